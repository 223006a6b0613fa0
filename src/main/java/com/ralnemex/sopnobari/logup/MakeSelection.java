/*
 * Sign-up branch screen with two actions. Next posts the number typed into etEmail, together with
 * the phone number received in the extras, to a selection endpoint. On a "success" reply that
 * carries a non-empty getString it opens SetCode. The OTP button sends the received phone number
 * to SelectionOTP. JSONAsyncTask writes message and getString on its worker thread, and
 * onPostExecute and setData read them afterwards on the main thread.
 */
package com.ralnemex.sopnobari.logup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.opengl.GLES10;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeSelection extends AppCompatActivity implements View.OnClickListener {

    Button btnOTP,btnNext,btnPrevious;
    EditText etEmail;
    /**
     * eMail holds the etEmail text, which is validated and labelled as a mobile number. ePhone
     * comes from the extras. message and getString are filled from the server reply.
     */
    String eMail="",ePhone="",message="",getString="",url="";

    Animation animation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_make_selection);

        // On API 19 and above the window is allowed to extend past the screen's decor areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        Utils.isnetworkekAvable(MakeSelection.this);
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        etEmail = (EditText)findViewById(R.id.etEmail);

        btnOTP = (Button)findViewById(R.id.btnOTP);
        btnOTP.setOnClickListener(MakeSelection.this);

        btnNext = (Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(MakeSelection.this);

        btnPrevious = (Button)findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(MakeSelection.this);

        Intent intent = getIntent();
        // This number is used both by the OTP button and as MobileNumber in the POST.
        ePhone = intent.getStringExtra("sMobileNumber");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnOTP:
                checkValidationb();
                break;
            case R.id.btnPrevious:
                onBackPressed();
                break;
        }
    }

    /**
     * Fewer than 11 characters sends the user back; otherwise the number goes to SelectionOTP.
     * Example: a 10-character "0171234567" triggers onBackPressed.
     */
    private void checkValidationb() {

        if(ePhone.length()<11){
            onBackPressed();
        }else {
            Intent intent = new Intent(MakeSelection.this, SelectionOTP.class);
            intent.putExtra("sMobileNumber", ePhone);
            startActivity(intent);
            overridePendingTransition(R.anim.hold,R.anim.push_out_to_bottom);
        }
    }

    private void checkValidation() {

        eMail = etEmail.getText().toString();

        // Only the length is checked; any 11 or more characters pass.
        if(eMail.length()<11){
            etEmail.setError("please enter your mobile number properly");
        }else {
            new JSONAsyncTask().execute("https://backend.example/ap_new_select.php");
        }
    }

    /**
     * Builds an 18-character string from the 36 letters and digits. nextFloat returns a value in
     * [0, 1), so index stays within 0..35. Example: 0.5 × 36 = 18, which selects 'S'.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 18) {
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        String saltStr = salt.toString();

        return saltStr;
    }

    /**
     * Returns true only for HTTP 200 with a JSON body that contains a "tour" array. pDialog is
     * created when the task is constructed, which happens on the main thread in checkValidation.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog = new ProgressDialog(MakeSelection.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog before sending http request
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = null;
            try {

                // Building post parameters, key and value pair
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);

                // The form is URL-encoded as UTF-8 and carries the resource credentials plus both
                // numbers.
                nameValuePair.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("MobileNumber", ePhone));
                nameValuePair.add(new BasicNameValuePair("Email", eMail));

                Log.e("adsrl","adsrl");

                //Url Post Params
                httpClient = new DefaultHttpClient();

                HttpPost httpPost = new HttpPost("https://backend.example/ap_new_select.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));

                //Making HTTP Request
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk",server_response);

                    JSONObject jsonObj = new JSONObject(server_response);
                    JSONArray jArray = jsonObj.getJSONArray("tour");
                    // Each array element overwrites message and getString, so the last element
                    // wins. Example: elements with "fail" then "success" leave "success". An empty
                    // array changes neither field but still returns true.
                    for (int i=0; i < jArray.length(); i++)
                    {
                        JSONObject oneObject = jArray.getJSONObject(i);

                        message = oneObject.getString("message"); //fail or success
                        getString = oneObject.getString("getString");

                        Log.e("success",message);
                    }
                    return true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // httpClient is still null if an exception occurred before it was constructed.
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {

            // Dismissing a dialog attached to a destroyed activity is avoided.
            if (!isDestroyed()) pDialog.dismiss();
            // On failure the user sees a generic toast and setData is skipped, so the fields'
            // stale values are not acted on.
            if (result == null || !result) {
                Toast.makeText(MakeSelection.this, "Unable to send data", Toast.LENGTH_LONG).show();
                return;
            }
            // The server message is shown before setData, which may show it again.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            setData();
        }

        /**
         * Continues to SetCode only when message is "success" and getString is non-empty;
         * otherwise it shows message as a toast. It runs only after a request that succeeded.
         */
        private void setData() {
            if (message.equals("success")){
                if (!getString.equals("")){
                    // SetCode receives the server string as sString, the received phone number as
                    // sMobileNumber and the typed number as sEmail.
                    Intent intent = new Intent(MakeSelection.this, SetCode.class);
                    intent.putExtra("sString",getString);
                    intent.putExtra("sMobileNumber",ePhone);
                    intent.putExtra("sEmail",eMail);
                    startActivity(intent);
                    overridePendingTransition(R.anim.hold,R.anim.push_out_to_bottom);
                }else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
