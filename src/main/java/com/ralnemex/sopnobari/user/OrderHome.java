/*
 * Shows a home's owner and rent from the launching intent and lets the signed-in user send a
 * request for that home. Sign-in is checked first by the stored mobile number. Without it the user
 * is sent to BasicHome and the activity finishes before any extras are read. Each tap of btnOrder
 * runs a background POST with task "request", carrying the home's details plus the user's id, name
 * and mobile. The last state and timestamp in the reply are shown in tvState.
 */
package com.ralnemex.sopnobari.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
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
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The requester's view of a home request, started by AddDetailsPosterOn with the home and its owner
 * ("agent"): asks the owner for the home through agentStatePost.php and shows the request's state.
 */
public class OrderHome extends AppCompatActivity {

    /**
     * Copied from the extras in onCreate, null where the launcher left them out, and sent
     * unchanged as form fields.
     */
    String agentID, homeSerial, agentName, agentPhone, agentPic, agentEmail, homeRent, homeAdvance, homeOthers,
            homeCity, homeAddress, homeLocation;
    /**
     * The first three come from preferences. state and timestamp are written by the background
     * task and read in onPostExecute.
     */
    String uMobile1, Sopnoid1, uName1, state, timestamp;
    TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_home);
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        // An empty stored mobile counts as not signed in. The return after finish stops onCreate
        // before any views are wired.
        if (uMobile1.equals("")) {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
            return;
        }
        // Extras are read only after the sign-in check passes.
        Intent intent = getIntent();
        agentID = intent.getStringExtra("agentID");
        homeSerial = intent.getStringExtra("homeSerial");
        agentName = intent.getStringExtra("agentName");
        agentPhone = intent.getStringExtra("agentPhone");
        agentPic = intent.getStringExtra("agentPic");
        agentEmail = intent.getStringExtra("agentEmail");
        homeRent = intent.getStringExtra("homeRent");
        homeAdvance = intent.getStringExtra("homeAdvance");
        homeOthers = intent.getStringExtra("homeOthers");
        homeCity = intent.getStringExtra("homeCity");
        homeAddress = intent.getStringExtra("homeAddress");
        homeLocation = intent.getStringExtra("homeLocation");

        ((TextView) findViewById(R.id.tvAgentName)).setText(agentName);
        ((TextView) findViewById(R.id.tvAgentPhone)).setText(agentPhone);
        ((TextView) findViewById(R.id.tvAgentEmail)).setText(agentEmail);
        ((TextView) findViewById(R.id.tvHomeRent)).setText("Rent: " + homeRent + " BDT");
        ImageView ivAgent = findViewById(R.id.ivAgent);
        // A null or empty picture address shows the default user drawable.
        if (agentPic == null || agentPic.equals("")) {
            ivAgent.setImageResource(R.drawable.user);
        } else {
            // Picasso loads the picture asynchronously with the project's CircleTransform applied.
            Picasso.get().load(agentPic).transform(new CircleTransform()).into(ivAgent);
        }
        tvState = findViewById(R.id.tvState);
        Button btnOrder = findViewById(R.id.btnOrder);
        // Each tap builds a new task, because one AsyncTask instance can execute only once, so
        // every tap sends the request again.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new JSONAsyncTask().execute(Config.USER_ORDER_HOME_URI);
            }
        });
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // OwnerOrderHome sends task "list" with the same homeSerial and agentID to read
                // these requests back.
                nameValuePairs.add(new BasicNameValuePair("task", "request"));
                nameValuePairs.add(new BasicNameValuePair("homeSerial", homeSerial));
                nameValuePairs.add(new BasicNameValuePair("agentID", agentID));
                // The requester's id, name and mobile come from the values read from preferences
                // in onCreate.
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("sName", uName1));
                nameValuePairs.add(new BasicNameValuePair("MobileNumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("homeRent", homeRent));
                nameValuePairs.add(new BasicNameValuePair("homeAdvance", homeAdvance));
                nameValuePairs.add(new BasicNameValuePair("homeOthers", homeOthers));
                nameValuePairs.add(new BasicNameValuePair("homeCity", homeCity));
                nameValuePairs.add(new BasicNameValuePair("homeAddress", homeAddress));
                nameValuePairs.add(new BasicNameValuePair("homeLocation", homeLocation));
                HttpPost httppost = new HttpPost(urls[0]);
                // UTF-8 form encoding keeps names and addresses with non-ASCII characters intact.
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    JSONArray ja = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    // Each element overwrites state and timestamp, so the last element wins; for
                    // example, elements with states "pending" then "accepted" show "accepted".
                    for (int i = 0; i < ja.length(); i++) {
                        state = ja.getJSONObject(i).getString("state");
                        timestamp = ja.getJSONObject(i).getString("timestamp");
                    }
                    // An empty array counts as failure, so the toast appears instead of a line
                    // built from null values.
                    return ja.length() > 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Connections are released on every path, including the returns inside try.
                httpclient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // For example, a state of "pending" shows "Request pending since " followed by the
            // returned timestamp.
            if (result) {
                tvState.setText("Request " + state + " since " + timestamp);
            } else {
                // Covers non-200 replies, parse errors, network errors and an empty array alike.
                Toast.makeText(getApplicationContext(), "Unable to send data to server", Toast.LENGTH_LONG).show();
            }
        }
    }
}
