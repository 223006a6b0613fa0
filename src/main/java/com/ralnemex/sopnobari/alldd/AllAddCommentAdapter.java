/*
 * Binds an ad's comment and like rows and deletes comments on request. onBindViewHolder fills the
 * name, time, text and picture from each item, and shows a delete button only on the viewer's own
 * comments. A click starts DeleteComment, which posts the comment's identifiers to
 * Config.URI_COMMENT_DELETE off the main thread. On a "success" reply the item is taken out of the
 * list and its row is removed; any other reply shows a toast. The list belongs to the caller, so a
 * deletion here also changes the caller's data.
 */
package com.ralnemex.sopnobari.alldd;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.squareup.picasso.Picasso;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an ad's comments and likes, given the caller's list itself: who, what, when. The signed-in
 * user (the item's sender) may delete a comment of their own.
 */
public class AllAddCommentAdapter extends RecyclerView.Adapter<AllAddCommentAdapter.ViewHolder> {

    private ArrayList<AndroidVersiona> items;
    private Context context;

    public AllAddCommentAdapter(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_comment_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final AndroidVersiona item = items.get(i);
        // Names and comment text go through Html.fromHtml, so markup in them is rendered rather
        // than shown as plain text.
        viewHolder.tvName.setText(Html.fromHtml(item.getPosterName()));
        viewHolder.timestamp.setText(item.getTimestamp());
        // The literal text "null" in sinfo marks a row that has no text; its text view is hidden.
        if (item.getSinfo().equals("null")) {
            viewHolder.tvComment.setVisibility(View.GONE);
        } else {
            viewHolder.tvComment.setText(Html.fromHtml(item.getSinfo()));
            // Visibility is set in both branches because a recycled holder keeps the state of the
            // row it showed last.
            viewHolder.tvComment.setVisibility(View.VISIBLE);
        }
        // An empty picture address falls back to the bundled user drawable.
        if (item.getPosterPic().equals("")) {
            viewHolder.ivPoster.setImageResource(R.drawable.user);
        } else {
            Picasso.get().load(item.getPosterPic()).transform(new CircleTransform()).into(viewHolder.ivPoster);
        }
        // The button appears only for rows with text whose sender is non-empty and equal to the
        // item's sopnoid. An empty sender fails the middle check, so a viewer with no stored id
        // sees no delete buttons.
        if (!item.getSinfo().equals("null") && !item.getSender().equals("") && item.getSender().equals(item.getSopnoid())) {
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item itself goes to the task, not its position, because positions may
                    // shift before the reply arrives.
                    new DeleteComment(item).execute(Config.URI_COMMENT_DELETE);
                }
            });
        } else {
            viewHolder.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvComment, timestamp;
        ImageView ivPoster, btnDelete;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvComment = (TextView) view.findViewById(R.id.tvComment);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            ivPoster = (ImageView) view.findViewById(R.id.ivPoster);
            btnDelete = (ImageView) view.findViewById(R.id.btnDelete);
        }
    }

    class DeleteComment extends AsyncTask<String, Void, String> {
        AndroidVersiona item;

        DeleteComment(AndroidVersiona item) {
            this.item = item;
        }

        @Override
        protected String doInBackground(String... urls) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // The item's shift field carries the comment id; sender is sent as sopnoid and
                // senderName as userid.
                nameValuePairs.add(new BasicNameValuePair("comment_id", item.getShift()));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", item.getSender()));
                nameValuePairs.add(new BasicNameValuePair("userid", item.getSenderName()));
                nameValuePairs.add(new BasicNameValuePair("adSerial", item.getAdSerial()));
                HttpPost httppost = new HttpPost(urls[0]);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                // The status code is not checked. The body must be JSON with a "re" field, or the
                // exception path returns null.
                return new JSONObject(EntityUtils.toString(response.getEntity())).getString("re");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Comparing from the constant's side also treats a null result as a failure.
            if ("success".equals(result)) {
                // The position is looked up when the reply arrives, not at click time, so any
                // earlier removals that moved the row are taken into account.
                int position = items.indexOf(item);
                items.remove(item);
                notifyItemRemoved(position);
            } else {
                Toast.makeText(context, "Unable to delete the comment", Toast.LENGTH_LONG).show();
            }
        }
    }
}
