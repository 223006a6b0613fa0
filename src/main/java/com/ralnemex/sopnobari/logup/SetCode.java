/*
 * Sets a new password using a recovery code. onCreate reads the expected code and the phone number
 * from the intent. onClick checks the typed code and password and starts JSONAsyncTask, which
 * posts the number, code and password with the two credentials and stores the server's message.
 * ePhone, eCode, ePassword and message are shared by the click handler, the task and the subclass
 * SelectionOTP, which sends its own request to ePhone. Only a "success" reply leads back to Login.
 */
package com.ralnemex.sopnobari.logup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
 * The e-mail code way of password recovery, started by MakeSelection with "sString" (the code the
 * server made and sent), "sMobileNumber" and "sEmail". The typed code must be that code; the new
 * password then goes to URL_LOG_NEWPASS with the code, and the user signs in again.
 */
public class SetCode extends AppCompatActivity implements View.OnClickListener {

    EditText etCode,etPassword;
    Button btnNext;
    /**
     * sString is null when the intent has no "sString" extra, and that turns off the local code
     * check. ePhone is also read by SelectionOTP.
     */
    String sString,ePhone="",eCode="",ePassword="",message="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_set_code);

        etCode = (EditText)findViewById(R.id.etCode);
        etPassword = (EditText)findViewById(R.id.etPassword);
        btnNext = (Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        Intent intent = getIntent();
        sString = intent.getStringExtra("sString");
        ePhone = intent.getStringExtra("sMobileNumber");
    }

    @Override
    public void onClick(View view) {
        // The code is trimmed, so spaces typed around it don't fail the comparison; the password
        // is not, so any spaces in it are kept.
        eCode = etCode.getText().toString().trim();
        ePassword = etPassword.getText().toString();

        if (eCode.equals("")){
            etCode.setError("অনুগ্রহ করে ঠিক করুন");
        }else if (ePassword.equals("")){
            etPassword.setError("অনুগ্রহ করে ঠিক করুন");
        }else if (sString != null && !eCode.equals(sString)){
            etCode.setError("Wrong code");
        }else {
            // Each click builds a new task, because an AsyncTask can be executed only once.
            new JSONAsyncTask().execute(Config.URL_LOG_NEWPASS);
        }
    }

    /** Posts the number, the code and the new password; reads message from the "tour" array. */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog = new ProgressDialog(SetCode.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                nameValuePair.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("MobileNumber", ePhone));
                nameValuePair.add(new BasicNameValuePair("Code", eCode));
                nameValuePair.add(new BasicNameValuePair("Password", ePassword));

                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk",server_response);
                    JSONArray jArray = new JSONObject(server_response).getJSONArray("tour");
                    // Each pass overwrites message, so the last entry's message is kept. An empty
                    // array leaves message as it was (initially empty) and still returns true.
                    for (int i=0; i < jArray.length(); i++) {
                        message = jArray.getJSONObject(i).getString("message");
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            // Reached for any status other than 200 and after any caught exception.
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if (!isDestroyed()) pDialog.dismiss();
            if (!result){
                Toast.makeText(SetCode.this, "Unable to send data", Toast.LENGTH_LONG).show();
            }else if (message.equals("success")){
                Toast.makeText(getApplicationContext(), "Your password is changed, please sign in", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(SetCode.this, Login.class);
                // FLAG_ACTIVITY_CLEAR_TOP means that if a Login is already in this task's back
                // stack, the screens above it are cleared and it is brought forward. finish()
                // closes this screen either way.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
