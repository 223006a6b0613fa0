/*
 * Shows the conversations the server returns for a search text and searches again when a new query
 * arrives. onCreate reads the user's id and mobile number from Preferences and wires
 * MessageListAdapter to the toursad list. It then calls search, which reads "sQuery" from the
 * intent and starts a JSONAsyncTaskSearch. That task posts the query off the main thread and
 * builds its results in its own list. Back on the main thread, it copies them into toursad,
 * notifies the adapter and sets the empty or error notice.
 */
package com.ralnemex.sopnobari.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversations matching "sQuery", started by MessageAll's search. It lists them like MessageAll,
 * from the server's ChatBotSearchUser.php; a new query reaching this screen searches again.
 */
public class MessageSearchList extends AppCompatActivity {

    RecyclerView recyclerAgent;
    FrameLayout layerCart;
    TextView tvNotify, tvHeader;
    /**
     * These are written on the main thread before a task starts and read by that task's background
     * thread. sQuery is "" when the intent carries no query.
     */
    String sQuery = "", Sopnoid1, uMobile1;
    /**
     * This list backs the adapter. Only onPostExecute changes it, so the adapter never sees it
     * change off the main thread.
     */
    private ArrayList<AndroidVersion> toursad = new ArrayList<AndroidVersion>();
    private MessageListAdapter messageListAdapter;
    /**
     * Holds the most recently started task, so onDestroy can cancel it and close its dialog.
     */
    private JSONAsyncTaskSearch searchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_all_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvHeader = (TextView) findViewById(R.id.tool_header);
        tvNotify = (TextView) findViewById(R.id.tvNotify);
        layerCart = (FrameLayout) findViewById(R.id.layerCart);
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        messageListAdapter = new MessageListAdapter(this, toursad);
        recyclerAgent = (RecyclerView) findViewById(R.id.recyclerAgent);
        recyclerAgent.setLayoutManager(new LinearLayoutManager(this));
        recyclerAgent.setAdapter(messageListAdapter);
        search(getIntent());
    }

    @Override
    protected void onDestroy() {
        if (searchTask != null) {
            searchTask.cancel(true);
            // After cancel, AsyncTask skips onPostExecute, which is where the dialog would
            // otherwise be dismissed, so it is closed here.
            searchTask.pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this query rather than the one the activity was
        // created with.
        setIntent(intent);
        search(intent);
    }

    private void search(Intent intent) {
        // A missing extra becomes "", which is still sent to the server as the search text.
        sQuery = intent.getStringExtra("sQuery") == null ? "" : intent.getStringExtra("sQuery");
        tvHeader.setText(sQuery);
        searchTask = new JSONAsyncTaskSearch();
        searchTask.execute("https://rentportal.example/api/ChatBotSearchUser.php");
    }

    protected class JSONAsyncTaskSearch extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog = new ProgressDialog(MessageSearchList.this);
        /**
         * Results are gathered here rather than in toursad, so the background thread never touches
         * the list the adapter reads.
         */
        ArrayList<AndroidVersion> found = new ArrayList<AndroidVersion>();

        @Override
        protected void onPreExecute() {
            pDialog.setMessage("Please Wait...");
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httppost = new HttpPost(urls[0]);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // These form fields go with every search. The two auth values come from string
                // resources.
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("type", "general"));
                params.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                params.add(new BasicNameValuePair("mobilenumber", uMobile1));
                params.add(new BasicNameValuePair("search", sQuery));
                // The form is encoded as UTF-8 so a query with non-ASCII letters reaches the
                // server intact.
                httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                // FirebasePerfHttpClient runs the request through the given client and records it
                // for Firebase performance monitoring.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httppost);
                // Any status other than 200 skips parsing and reaches return false with found
                // still empty.
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    // The body must be a JSON object whose "message" array holds one object per
                    // conversation. A missing key makes getString throw, and the catch below turns
                    // that into a false result.
                    JSONArray jarray = new JSONObject(EntityUtils.toString(httpResponse.getEntity())).getJSONArray("message");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject explrObject = jarray.getJSONObject(i);
                        AndroidVersion android = new AndroidVersion();
                        android.setSenderName(explrObject.getString("sender_name"));
                        android.setCourse(explrObject.getString("cid"));
                        android.setSenderImage(explrObject.getString("sender_image"));
                        android.setMessage(explrObject.getString("message"));
                        android.setSender(explrObject.getString("sender"));
                        android.setMessageState(explrObject.getString("mState"));
                        android.setPort(explrObject.getString("port"));
                        android.setMobileNumber(explrObject.getString("pMobileNumber"));
                        android.setLocation(explrObject.getString("pLocation"));
                        android.setEmail(explrObject.getString("pEmail"));
                        android.setType(explrObject.getString("pType"));
                        android.setCompany(explrObject.getString("pCompanyName"));
                        android.setProfession(explrObject.getString("pProfession"));
                        android.setAddress(explrObject.getString("pAddress"));
                        android.setSenderTime(explrObject.getString("send_times"));
                        // course_code is not read from the response; it is set to the signed-in
                        // user's id.
                        android.setCourse_code(Sopnoid1);
                        found.add(android);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs on every path, including the return inside the try, so each task shuts
                // down its client's connections.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed here only while the activity still exists; after onDestroy
            // it has already been closed there.
            if (!isDestroyed()) pDialog.dismiss();
            // The contents are replaced in place because the adapter holds this same list object.
            toursad.clear();
            toursad.addAll(found);
            messageListAdapter.notifyDataSetChanged();
            layerCart.setVisibility(toursad.isEmpty() ? View.GONE : View.VISIBLE);
            // A failed request shows the server error text. Success with no rows shows "No
            // conversation found". Success with rows clears the notice.
            tvNotify.setText(!result ? "Unable to fetch data from server" : toursad.isEmpty() ? "No conversation found" : "");
            if (!result) {
                Log.e("fetcha", "Error on data load");
            }
        }
    }
}
