/*
 * Shows one user's profile. onCreate sets the layout and starts JSONAsyncTask, which runs off the
 * main thread. The task posts two app values from string resources and the "LandLordId" extra to
 * Config.USER_PROFILE_ALL. It returns the last entry of the reply's "resultP" array, or null on
 * any failure. onPostExecute then either shows an error toast or fills the name, phone, email,
 * address and picture views.
 */
package com.ralnemex.sopnobari;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.squareup.picasso.Picasso;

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
 * A user's general profile, started by AllTenantDetails with the tenant's id under "LandLordId"; loaded from
 * Config.USER_PROFILE_ALL.
 */
public class AllProfileGeneral extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_general);
        setTitle("Profile");
        // The layout is set before the task starts, because onPostExecute looks up its views by id
        // in that layout.
        new JSONAsyncTask().execute(Config.USER_PROFILE_ALL);
    }

    class JSONAsyncTask extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", getIntent().getStringExtra("LandLordId")));
                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    // When "resultP" holds several rows, only the last one is shown: with three
                    // rows that is index 2. An empty array gives null, which onPostExecute reports
                    // as a fetch failure, just like a non-200 status or an exception.
                    JSONArray rows = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("resultP");
                    return rows.length() > 0 ? rows.getJSONObject(rows.length() - 1) : null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and failure, so the client's connections are released
                // before the result is handed back.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject u) {
            if (u == null) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
                return;
            }
            ((TextView) findViewById(R.id.tvtName)).setText(u.optString("username"));
            ((TextView) findViewById(R.id.tvtPhone)).setText(u.optString("mobile"));
            ((TextView) findViewById(R.id.tvtEmail)).setText(u.optString("userEmail"));
            ((TextView) findViewById(R.id.tvAddress)).setText(u.optString("uprofession") + " " + u.optString("ucompany")
                    + "\n" + u.optString("userLocation") + " " + u.optString("userDistrict"));
            // Picasso is asked for the picture only when the reply has a non-empty address for it;
            // otherwise the layout's own image stays.
            if (!u.optString("userimage").isEmpty()) {
                Picasso.get().load(u.optString("userimage")).transform(new CircleTransform()).into((ImageView) findViewById(R.id.ImageProfile));
            }
        }
    }
}
