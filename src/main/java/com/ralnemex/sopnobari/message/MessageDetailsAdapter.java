/*
 * Binds each message row by choosing either the left or the right half of one inflated row layout,
 * hiding the other half and filling the chosen half's text, time, picture and attachment views.
 * ViewHolder finds every view once when the row is created, so binding only picks among the stored
 * references. The count and the items are read from the caller's list on each call.
 */
package com.ralnemex.sopnobari.message;

import android.content.Context;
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
 * The messages of one conversation, given the caller's list itself. The user's own messages
 * (sender equal to the receiver field, which holds the user's id) show on the right with their
 * read state, the other side's on the left with that person's picture; a sent picture shows below
 * the text.
 */
public class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.ViewHolder> {

    private ArrayList<AndroidVersion> items;
    private Context context;

    public MessageDetailsAdapter(Context context, ArrayList<AndroidVersion> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_details_row, viewGroup, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        AndroidVersion item = items.get(i);
        // A message counts as the user's own when its sender equals its receiver field. getSender,
        // getMessageState, getReceiverFile and the image getters must not return null, since
        // equals is called on their results.
        boolean own = item.getSender().equals(item.getReceiver());
        // Both halves are set on every bind because rows are recycled: a holder last used for the
        // other side would otherwise keep its old visibility.
        viewHolder.layerLeft.setVisibility(own ? View.GONE : View.VISIBLE);
        viewHolder.layerRight.setVisibility(own ? View.VISIBLE : View.GONE);
        TextView tvMessage = own ? viewHolder.tvRightMessage : viewHolder.tvLeftMessage;
        TextView tvTime = own ? viewHolder.tvRightTime : viewHolder.tvLeftTime;
        ImageView ivFile = own ? viewHolder.ivRightFile : viewHolder.ivLeftFile;
        ImageView ivPic = own ? viewHolder.ivRight : viewHolder.ivLeft;
        // For the user's own messages the picture comes from the receiver image, which belongs to
        // the user; for the other side's messages it comes from the sender image.
        String pic = own ? item.getReceiverImage() : item.getSenderImage();

        tvMessage.setText(item.getMessage());
        // A message state of "1" on the user's own message adds the read time: sent "10:02" and
        // read "10:05" show as "10:02  Seen 10:05". Any other state, and every message from the
        // other side, shows only the send time.
        if (own && item.getMessageState().equals("1")) {
            tvTime.setText(item.getSenderTime() + "  Seen " + item.getReceiverTime());
        } else {
            tvTime.setText(item.getSenderTime());
        }
        // An empty address shows the bundled user icon; otherwise Picasso loads the picture and
        // passes it through CircleTransform.
        if (pic.equals("")) {
            ivPic.setImageResource(R.drawable.user);
        } else {
            Picasso.get().load(pic).transform(new CircleTransform()).into(ivPic);
        }
        // Both sides take the attachment from getReceiverFile. Visibility is set in both branches
        // so that a recycled row doesn't keep showing an earlier picture.
        if (item.getReceiverFile().equals("")) {
            ivFile.setVisibility(View.GONE);
        } else {
            ivFile.setVisibility(View.VISIBLE);
            Picasso.get().load(item.getReceiverFile()).into(ivFile);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layerLeft, layerRight;
        ImageView ivLeft, ivRight, ivLeftFile, ivRightFile;
        TextView tvLeftMessage, tvRightMessage, tvLeftTime, tvRightTime;

        public ViewHolder(View view) {
            super(view);
            layerLeft = (LinearLayout) view.findViewById(R.id.layerLeft);
            layerRight = (LinearLayout) view.findViewById(R.id.layerRight);
            ivLeft = (ImageView) view.findViewById(R.id.ivLeft);
            ivRight = (ImageView) view.findViewById(R.id.ivRight);
            ivLeftFile = (ImageView) view.findViewById(R.id.ivLeftFile);
            ivRightFile = (ImageView) view.findViewById(R.id.ivRightFile);
            tvLeftMessage = (TextView) view.findViewById(R.id.tvLeftMessage);
            tvRightMessage = (TextView) view.findViewById(R.id.tvRightMessage);
            tvLeftTime = (TextView) view.findViewById(R.id.tvLeftTime);
            tvRightTime = (TextView) view.findViewById(R.id.tvRightTime);
        }
    }
}
