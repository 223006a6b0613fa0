/*
 * Gathers a rent request from seven text fields and two spinners. On open it checks that the user
 * is signed in; on submit it checks that every field but the area is filled. It then posts the
 * values, with the saved login, to Config.USER_REQUEST_NEW on a background task. checkValidation
 * fills nameValuePairs on the main thread, and the task copies that list before adding its own
 * keys. The reply's message decides between showing a toast and going back to RequestAll.
 */
package com.ralnemex.sopnobari.post;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new rent request ("I need a home"), started by RequestAll and the manager screens: the rent
 * range, the date it is needed from, the renter and home type and the place, posted to
 * Config.USER_REQUEST_NEW. A "success" reply opens the list of requests.
 */
public class RequestNew extends AppCompatActivity {

    EditText etTitle, etRent, etMxrent, etNeeded, etThana, etCity, etArea;
    Spinner s_Rtype, s_Htype;
    TextView errorText;
    Button btnSubmit;
    String uMobile1, Sopnoid1, hk = "", pk = "", message;
    /**
     * Cleared and rebuilt from the form on each submit.
     */
    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_new);
        etTitle = findViewById(R.id.etTitle);
        etRent = findViewById(R.id.etRent);
        etMxrent = findViewById(R.id.etMxrent);
        etNeeded = findViewById(R.id.etNeeded);
        etThana = findViewById(R.id.etThana);
        etCity = findViewById(R.id.etCity);
        etArea = findViewById(R.id.etArea);
        s_Rtype = findViewById(R.id.s_Rtype);
        s_Htype = findViewById(R.id.s_Htype);
        errorText = findViewById(R.id.errorText);
        btnSubmit = findViewById(R.id.btnSubmit);
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        // Returning here means the submit button never gets its listener while the screen closes.
        if (uMobile1.equals("")) {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
            return;
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
    }

    private void checkValidation() {
        // keys and fields pair up by index, so a new field must go in the same place in both
        // arrays.
        String[] keys = {"title", "rent", "Mxrent", "needed", "thana", "city", "area"};
        EditText[] fields = {etTitle, etRent, etMxrent, etNeeded, etThana, etCity, etArea};
        nameValuePairs.clear();
        for (int i = 0; i < keys.length; i++) {
            String value = fields[i].getText().toString();
            // The first empty required field stops the check and no request is sent. Area is the
            // only field that may be empty.
            if (value.equals("") && !keys[i].equals("area")) {
                errorText.setError("All fields are required.");
                return;
            }
            nameValuePairs.add(new BasicNameValuePair(keys[i], value));
        }
        // The spinners send the text of the chosen item, not its position.
        nameValuePairs.add(new BasicNameValuePair("rental_type", String.valueOf(s_Rtype.getSelectedItem())));
        nameValuePairs.add(new BasicNameValuePair("home_type", String.valueOf(s_Htype.getSelectedItem())));
        new JSONAsyncTask().execute(Config.USER_REQUEST_NEW);
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(RequestNew.this);
            pDialog.setMessage("Please Wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                // Copying keeps the login keys out of the shared list, so a second submit does not
                // send them twice.
                List<NameValuePair> parameters = new ArrayList<NameValuePair>(nameValuePairs);
                parameters.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                parameters.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                parameters.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                parameters.add(new BasicNameValuePair("mobilenumber", uMobile1));
                parameters.add(new BasicNameValuePair("hk", hk));
                parameters.add(new BasicNameValuePair("pk", pk));

                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(parameters, HTTP.UTF_8));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    // The reply must be an object with a "tour" array whose entries hold
                    // "message", and message ends as the last entry's.
                    JSONArray tour = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    for (int i = 0; i < tour.length(); i++) {
                        message = tour.getJSONObject(i).getString("message");
                        Log.e("success", message);
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Closes the client's connections whether the post succeeded, failed or threw.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissing a dialog of a destroyed activity can throw, so the dismiss is skipped
            // then.
            if (!isDestroyed()) pDialog.dismiss();
            // false covers a non-200 status, an IOException and a reply that is not the expected
            // JSON.
            if (!result) {
                Toast.makeText(RequestNew.this, "Unable to send data", Toast.LENGTH_LONG).show();
            } else if ("success".equals(message)) {
                Toast.makeText(getApplicationContext(), "Your request is posted", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), RequestAll.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a RequestAll is already in this task, the
                // screens above it are closed instead of a second copy being stacked. finish()
                // then removes this form too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                // Any other message from the server is shown to the user as it came.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
