/*
 * Binds each conversation in the caller's list to a row built from message_list_row. Tapping a row
 * starts MessageDetails with that conversation's fields as extras. The adapter keeps no copy of
 * the data: onBindViewHolder and getItemCount read the caller's list when they run. So the caller
 * changes that list and then notifies the adapter, as MessageSearchList does on the main thread.
 */
package com.ralnemex.sopnobari.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of the user's conversations, given the caller's list itself. A row shows the other person
 * and the latest message, in bold while unread ("mState" 0), and opens the thread in MessageDetails.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * This is the same list object the caller holds, so the caller must replace its contents in
     * place for the adapter to see new data.
     */
    private ArrayList<AndroidVersion> items;
    private Context context;

    public MessageListAdapter(Context context, ArrayList<AndroidVersion> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_list_row, viewGroup, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The item is final so the click listener below captures this row's item. The listener is
        // set again on every bind, so a recycled row opens its current conversation.
        final AndroidVersion item = items.get(i);
        viewHolder.tvName.setText(item.getSenderName());
        viewHolder.tvMessage.setText(item.getMessage());
        viewHolder.tvTime.setText(item.getSenderTime());
        // Both styles are set because rows are recycled. A row once bound to an unread item ("0")
        // would otherwise stay bold when it later shows a read one.
        viewHolder.tvMessage.setTypeface(null, item.getMessageState().equals("0") ? Typeface.BOLD : Typeface.NORMAL);
        // An empty image value shows the bundled user drawable. Any other value is loaded by
        // Picasso and cut to a circle by CircleTransform.
        if (item.getSenderImage().equals("")) {
            viewHolder.ivSender.setImageResource(R.drawable.user);
        } else {
            Picasso.get().load(item.getSenderImage()).transform(new CircleTransform()).into(viewHolder.ivSender);
        }
        viewHolder.layerMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MessageSenderProfile reads these same keys (agentN, agentID, imageAgent and the
                // p-prefixed fields), so a key renamed here must be renamed there too.
                Intent intent = new Intent(context, MessageDetails.class);
                intent.putExtra("agentID", item.getSender());
                intent.putExtra("agentN", item.getSenderName());
                intent.putExtra("imageAgent", item.getSenderImage());
                intent.putExtra("mType", item.getMessageState());
                intent.putExtra("port", item.getPort());
                intent.putExtra("pMobileNumber", item.getMobileNumber());
                intent.putExtra("pLocation", item.getLocation());
                intent.putExtra("pEmail", item.getEmail());
                intent.putExtra("pType", item.getType());
                intent.putExtra("pCompanyName", item.getCompany());
                intent.putExtra("pProfession", item.getProfession());
                intent.putExtra("pAddress", item.getAddress());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layerMessage;
        ImageView ivSender;
        TextView tvName, tvMessage, tvTime;

        public ViewHolder(View view) {
            super(view);
            layerMessage = (LinearLayout) view.findViewById(R.id.layerMessage);
            ivSender = (ImageView) view.findViewById(R.id.ivSender);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvMessage = (TextView) view.findViewById(R.id.tvMessage);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
        }
    }
}
