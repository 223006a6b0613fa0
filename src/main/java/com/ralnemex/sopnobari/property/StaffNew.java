/*
 * Adds a staff member as soon as the screen opens, with no form. onCreate starts a background POST
 * built from the launching intent's "newTenant", "h_id", "h_ad_id" and "sopnoi" extras. The
 * reply's "tour" array is scanned for a "message", and only the text "success" counts as added,
 * which opens StaffAll. Every outcome shows a toast and then finishes the activity.
 */
package com.ralnemex.sopnobari.property;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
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
 * Adds the user with the mobile number typed in OwnerHostelAdapter's dialog ("newTenant") as staff of the property
 * h_id/h_ad_id of the landlord "sopnoi", then shows the staff list.
 */
public class StaffNew extends AppCompatActivity {

    /**
     * Written on the background thread and read in onPostExecute. It holds the message of the last
     * element of "tour", or stays null if no element arrived.
     */
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Add Staff");
        // No layout is set; the activity only shows its title while the request runs.
        new JSONAsyncTask().execute("https://panel.rentportal.example/add_staff.php");
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                Intent intent = getIntent();
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // The extras become form fields under the same names.
                nameValuePairs.add(new BasicNameValuePair("newTenant", intent.getStringExtra("newTenant")));
                nameValuePairs.add(new BasicNameValuePair("h_id", intent.getStringExtra("h_id")));
                nameValuePairs.add(new BasicNameValuePair("h_ad_id", intent.getStringExtra("h_ad_id")));
                nameValuePairs.add(new BasicNameValuePair("sopnoi", intent.getStringExtra("sopnoi")));
                HttpPost httpPost = new HttpPost(urls[0]);
                // UTF-8 form encoding keeps non-ASCII values intact.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    JSONArray tour = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    // Each element overwrites message, so only the last one counts; for example,
                    // [{"message":"exists"},{"message":"success"}] is treated as success.
                    for (int i = 0; i < tour.length(); i++) {
                        message = tour.getJSONObject(i).getString("message");
                    }
                    // true only means a 200 reply with a parsable "tour", whatever the message
                    // says.
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Putting the constant first means a null message, from a failure or an empty array,
            // takes the else branch without throwing.
            if ("success".equals(message)) {
                Toast.makeText(getApplicationContext(), "Staff added", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), StaffAll.class));
            } else {
                // With result true, the server's own message is shown; false means there was no
                // usable reply.
                Toast.makeText(getApplicationContext(), result ? message : "Unable to send data", Toast.LENGTH_LONG).show();
            }
            // Both branches finish. On success, StaffAll is started first, so it takes this
            // screen's place.
            finish();
        }
    }
}
