/*
 * Reuses SetCode's screen, click handling and new-password request, and adds one request at start
 * asking URL_LOG_VERIFY to send a code to ePhone. When the intent carries no "sString" extra,
 * sString stays null, so SetCode's local code comparison is skipped and the typed code goes to
 * URL_LOG_NEWPASS for the server to check. SendCode's only output is a toast; the code itself
 * never reaches the app.
 */
package com.ralnemex.sopnobari.logup;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.R;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OTP way of password recovery, started by MakeSelection with "sMobileNumber": asks
 * URL_LOG_VERIFY to send a code to that number, then works as SetCode, the server checking the code.
 */
public class SelectionOTP extends SetCode {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so ePhone has already been read from the intent when
        // SendCode builds its request.
        new SendCode().execute(Config.URL_LOG_VERIFY);
    }

    class SendCode extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                nameValuePair.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("MobileNumber", ePhone));

                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                // Any other status falls through to the generic failure text at the end.
                if (response.getStatusLine().getStatusCode() == 200) {
                    // Only the last entry of the "tour" array counts. An empty array asks for
                    // index -1 and throws a JSONException, which also ends in the failure text.
                    JSONArray jArray = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    return jArray.getJSONObject(jArray.length() - 1).getString("message");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The client is shut down even when the try block returns the server's message.
                httpClient.getConnectionManager().shutdown();
            }
            return "Unable to send data";
        }

        @Override
        protected void onPostExecute(String result) {
            // "success" becomes a note naming the number the code went to. Any other text is shown
            // as it is, whether it is the server's own message or the failure text.
            Toast.makeText(getApplicationContext(), result.equals("success") ? "A code is sent to " + ePhone : result, Toast.LENGTH_LONG).show();
        }
    }
}
