/*
 * Fetches a list of records for the signed-in user and shows each one as a single line of text. A
 * subclass calls load with a title and an endpoint from its onCreate, after super.onCreate. load
 * sets the layout, reads the stored mobile number and user id, binds names to the ListView through
 * the adapter, and starts a background POST. The reply's "tour" array is kept in records and each
 * element is turned into a line by the subclass's row, so list position i matches records index i.
 */
package com.ralnemex.sopnobari.property;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;

import org.apache.http.HttpResponse;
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
 * The landlord's plain lists (staff, utility, tenants, earnings): a line of text a record, fetched from the
 * list endpoint the screen names for the signed-in user.
 */
public abstract class LandlordList extends AppCompatActivity {

    /**
     * Set in load from preferences, where an empty string means nothing is stored, and sent as the
     * "sopnoid" and "mobilenumber" form fields.
     */
    protected String Sopnoid1, uMobile1;
    /**
     * Starts empty and is replaced whole by the fetched array, whose indexes match the list rows.
     */
    protected JSONArray records = new JSONArray();
    protected ListView list;
    /**
     * The adapter's backing list; lines are appended here in onPostExecute on the main thread and
     * then the adapter is notified.
     */
    ArrayList<String> names = new ArrayList<>();
    ArrayAdapter<String> adapter;

    /** The line that shows one record. */
    protected abstract String row(JSONObject record);

    /**
     * Must be called from the subclass's onCreate before anything touches list, since list and
     * adapter are only assigned here.
     */
    protected void load(String title, String url) {
        setContentView(R.layout.list_all);
        setTitle(title);
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        // The POST runs off the main thread, and its result arrives in onPostExecute.
        new JSONAsyncTask().execute(url);
    }

    class JSONAsyncTask extends AsyncTask<String, Void, JSONArray> {
        @Override
        protected JSONArray doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Executes through the Firebase Performance wrapper, which times the request.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // Any status other than 200 falls through to return null, the same result as an
                // exception.
                if (response.getStatusLine().getStatusCode() == 200) {
                    // Expects a JSON object whose "tour" member is an array; a missing key or
                    // unparsable body throws and also yields null.
                    return new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Releases the client's connections on every path, including the early return of
                // the array.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            // A null result covers network, status and parse failures, and the list is left as it
            // was.
            if (result == null) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
                return;
            }
            // Kept so subclasses can map a clicked position back to the full record.
            records = result;
            for (int i = 0; i < result.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and row receives
                // that null.
                names.add(row(result.optJSONObject(i)));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
