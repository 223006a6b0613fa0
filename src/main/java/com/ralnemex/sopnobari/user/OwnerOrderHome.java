/*
 * Lets a home's owner see who has requested that home. After the same sign-in check as OrderHome,
 * it reads the home's serial, owner id and rent from the extras, shows the rent, and immediately
 * starts a background POST with task "list". Each element of the reply's "tour" array becomes one
 * text row of requester name, mobile, state and timestamp. The rows are appended to the ListView's
 * backing list on the main thread, and tvState shows how many arrived.
 */
package com.ralnemex.sopnobari.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The owner's view of the requests for their own home, started by AddDetailsPosterOn when the owner
 * opens it: the requests agentStatePost.php holds for the home, with who asked and their state.
 */
public class OwnerOrderHome extends AppCompatActivity {

    /**
     * Read from the extras. agentID and homeSerial identify the home in the query, and homeRent is
     * only displayed.
     */
    String agentID, homeSerial, homeRent;
    /**
     * The adapter's backing list, filled only in onPostExecute.
     */
    ArrayList<String> orders = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_order_home);
        // Only the presence of a stored mobile is checked; the value itself is not sent.
        if (Preferences.readString(getApplicationContext(), "MOBILE", "").equals("")) {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
            // The return keeps the views from being wired and the fetch from starting after
            // finish.
            return;
        }
        Intent intent = getIntent();
        agentID = intent.getStringExtra("agentID");
        homeSerial = intent.getStringExtra("homeSerial");
        homeRent = intent.getStringExtra("homeRent");
        ((TextView) findViewById(R.id.tvHomeRent)).setText("Rent: " + homeRent + " BDT");
        tvState = findViewById(R.id.tvState);
        // The adapter is bound before the fetch starts, so the rows can simply be added to orders
        // later.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, orders);
        ((ListView) findViewById(R.id.listOrders)).setAdapter(adapter);
        // The requests are fetched once per creation of the activity.
        new JSONAsyncTask().execute(Config.OWNER_ORDER_HOME_GET_URI);
    }

    /**
     * Row strings are built on the background thread, so the main thread only appends and
     * notifies.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, ArrayList<String>> {
        @Override
        protected ArrayList<String> doInBackground(String... urls) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // "list" reads existing requests, where OrderHome sends "request" to create one.
                nameValuePairs.add(new BasicNameValuePair("task", "list"));
                nameValuePairs.add(new BasicNameValuePair("homeSerial", homeSerial));
                nameValuePairs.add(new BasicNameValuePair("agentID", agentID));
                HttpPost httppost = new HttpPost(urls[0]);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                // Any status other than 200 falls through to return null.
                if (response.getStatusLine().getStatusCode() == 200) {
                    JSONArray ja = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    ArrayList<String> rows = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject o = ja.getJSONObject(i);
                        // getString throws if any field is missing, which drops the whole list and
                        // shows the failure toast. For example, name A, mobile m, state pending
                        // and timestamp t give "A (m): pending, t".
                        rows.add(o.getString("sName") + " (" + o.getString("MobileNumber") + "): "
                                + o.getString("state") + ", " + o.getString("timestamp"));
                    }
                    return rows;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            // null signals every failure to onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<String> rows) {
            // On failure the list stays empty, and tvState keeps its layout text.
            if (rows == null) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
                return;
            }
            // Adds to orders, the adapter's own list, then notifies the adapter so the rows
            // appear.
            orders.addAll(rows);
            adapter.notifyDataSetChanged();
            // Three rows show "3 request(s)". An empty array is still a success and shows "No
            // request yet".
            tvState.setText(rows.isEmpty() ? "No request yet" : rows.size() + " request(s)");
        }
    }
}
