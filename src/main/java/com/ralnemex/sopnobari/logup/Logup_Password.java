/*
 * Final sign-up step: reads a password and its confirmation, checks them and the terms checkbox,
 * then posts every registration value carried in from earlier screens to the backend as a
 * multipart form on a background thread. onCreate must run first, because it copies the Intent
 * extras into the fields that uploadFile later sends. UploadFileToServer opens a progress dialog
 * before the request, updates a percentage while the body is written, and passes the response text
 * to showAlert. showAlert reads the JSON "message" and, once the user presses OK, opens
 * ConfirmationSuccess on "success" or goes back otherwise. The dialog field is shared by
 * uploadProgress, onPostExecute and onDestroy.
 */
package com.ralnemex.sopnobari.logup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.carrer.ConfirmationSuccess;
import com.ralnemex.sopnobari.model.AndroidMultiPartEntity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Logup_Password extends AppCompatActivity implements View.OnClickListener{

    /**
     * In a Java multi-declaration the initializer applies only to the last name, so uimage starts
     * as "" and every other field here starts null until code assigns it.
     */
    String getThana,getType,getSubType,getMobileNumber,getEmailId,getFullName,getProfession,getCompany,getDistrict,
            getNationality,getNID,getPassword,getConfirmPassword,getRefer,getHome,getRoad,getArea,catType,
            getNIDFront,getNIDBack,hk,adSl,pk,encoded_string,message,getGender,date,uimage="";

    LinearLayout layerEmail;

    EditText etPassword,etConfirmPassword,etEmail;
    Button btnNext,btnPrevious;
    CheckBox terms_conditions;
    ProgressBar progressBar;
    TextView txtPercentage;
    AlertDialog dialog;
    /**
     * Byte length of the multipart body, read in uploadFile before the request is sent so the
     * progress listener has a denominator.
     */
    long totalSize = 0;
    /**
     * statusM keeps the raw server "message" because the OK handler reads it again after the
     * dialog is shown; statusMa is only the text displayed.
     */
    String statusM="",statusMa="";

    TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logup_password);

        etPassword = (EditText)findViewById(R.id.etPassword);
        etConfirmPassword = (EditText)findViewById(R.id.etConfirmPassword);

        btnNext = (Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(Logup_Password.this);
        btnPrevious = (Button)findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(Logup_Password.this);

        terms_conditions = (CheckBox)findViewById(R.id.terms_conditions);

        btnNext.setText("Next");

        // The bar and label are fixed at 90 to show how far this screen is through the sign-up
        // sequence.
        ProgressBar progress_horizontal = (ProgressBar) findViewById(R.id.progress_horizontal);;
        TextView value123 = (TextView) findViewById(R.id.value123);

        progress_horizontal.setProgress(90);

        // The keys must match the ones the previous screen puts; a missing extra leaves its field
        // null.
        Intent intent = getIntent();
        getMobileNumber = intent.getStringExtra("sMobileNumber");
        getType = intent.getStringExtra("sType");
        getSubType = intent.getStringExtra("sSubType");
        getEmailId = intent.getStringExtra("sEmail");
        getFullName = intent.getStringExtra("sName");
        getProfession = intent.getStringExtra("sProfession");
        getCompany = intent.getStringExtra("sCompany");
        getDistrict = intent.getStringExtra("sDistrict");
        getThana = intent.getStringExtra("sThana");
        getNationality = intent.getStringExtra("sNationality");
        getNID = intent.getStringExtra("sNID");
        getGender = intent.getStringExtra("sGender");

        value123.setText(String.valueOf(90));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnPrevious:
                finish();
                break;
        }
    }

    /**
     * Stops at the first failing check, in this order: empty confirmation, empty password,
     * mismatch, unchecked terms. Only when all pass does the upload start. Example: password "abc"
     * and confirmation "abd" are both non-empty, so the mismatch error appears on the confirmation
     * field.
     */
    private void checkValidation() {

        getConfirmPassword = etConfirmPassword.getText().toString();
        getPassword = etPassword.getText().toString();

        if(getConfirmPassword.equals("")){
            etConfirmPassword.setError("অনুগ্রহ করে ঠিক করুন");
        }else if(getPassword.equals("")){
            etPassword.setError("অনুগ্রহ করে ঠিক করুন");
        }else if(getPassword.equals("")|| getPassword.length()==0
                || getConfirmPassword.equals("")|| getConfirmPassword.length()==0){
            etPassword.setError("All fields are required.");
        }else if (!getConfirmPassword.equals(getPassword)){
            etConfirmPassword.setError("Both password doesn't match.");
        }else if (!terms_conditions.isChecked()){
            // CheckBox extends TextView, so setError shows the same error icon and message as on
            // the text fields.
            terms_conditions.setError("Please select Terms and Conditions.");
        }else{
            sendDataNext();
        }
    }

    /**
     * The registration step: uploads everything this screen received plus both password fields.
     */
    private void sendDataNext(){
        // Runs UploadFileToServer. Its uploadFile sends Type and ksubType as fixed values, not the
        // ones received in the extras.
        new UploadFileToServer().execute();
    }

   //uploadProgress.................
    private void uploadProgress(){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(Logup_Password.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.req_progress_dialogue, null);
        builder1.setView(dialogView);
        builder1.setCancelable(true);
        dialog = builder1.create();
        dialog.show();

        progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
        txtPercentage = (TextView) dialogView.findViewById(R.id.txtPercentage);
        ImageView btnCancel = (ImageView) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

     //UploadFileToServer........................
    class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            // setting progress bar to zero
            uploadProgress();

            // progressBar was only just assigned by uploadProgress; swapping these two lines would
            // dereference null.
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Making progress bar visible
            progressBar.setVisibility(View.VISIBLE);
            // updating progress bar value
            progressBar.setProgress(progress[0]);
            // updating percentage value
            txtPercentage.setText(String.valueOf(progress[0]) + "%");
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://backend.example/apreg_new_pic.php");

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Dividing by a float avoids integer division, which would give 0
                                // until the last byte. Example: totalSize 2000 and num 500 give
                                // 500 / 2000f = 0.25, so 25 is published.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });


                // hk, pk, both NID image fields and encoded_string are sent as the literal text
                // "null", and Type and SubType overwrite whatever the extras held.
                hk = "null";
                pk = "null";

                // The pattern has no separators and prints day and month without leading zeros, so
                // the result is 10 to 12 digits long. Locale.ENGLISH keeps the digits ASCII
                // whatever the device locale is.
                DateFormat dateFormat = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
                Calendar calobj = Calendar.getInstance();
                date = dateFormat.format(calobj.getTime());
                adSl = date.toString();


                getNIDFront = "null";
                getNIDBack = "null";
                encoded_string = "null";
                getType = "general";
                getSubType = "Tenant";


                // Both credentials come from string resources and go with every registration
                // request.
                entity.addPart("auth", new StringBody(getString(R.string.app_sa)));
                entity.addPart("authk", new StringBody(getString(R.string.app_key)));
                entity.addPart("userPass", new StringBody(getPassword));

                //ExtraDetails
                entity.addPart("profession", new StringBody(getProfession, Charset.forName("UTF-8")));
                entity.addPart("companyname", new StringBody(getCompany, Charset.forName("UTF-8")));

                entity.addPart("fullName", new StringBody(getFullName, Charset.forName("UTF-8")));
                entity.addPart("MobileNumber", new StringBody(getMobileNumber));
                entity.addPart("email", new StringBody(getEmailId));
                entity.addPart("ConfirmPass", new StringBody(getConfirmPassword));
                entity.addPart("kgender", new StringBody(getGender));

                entity.addPart("Type", new StringBody(getType));
                entity.addPart("ksubType", new StringBody(getSubType));
                entity.addPart("adSl", new StringBody(adSl));

                //Address and Family
                entity.addPart("Location", new StringBody(getDistrict, Charset.forName("UTF-8")));
                entity.addPart("thana", new StringBody(getThana, Charset.forName("UTF-8")));
                entity.addPart("nationality", new StringBody(getNationality, Charset.forName("UTF-8")));
                entity.addPart("nid", new StringBody(getNID));

                entity.addPart("knidfront", new StringBody(getNIDFront));
                entity.addPart("knidback", new StringBody(getNIDBack));
                entity.addPart("kncoded_string", new StringBody(encoded_string));

                entity.addPart("hk", new StringBody(hk));
                entity.addPart("pk", new StringBody(pk));

                Log.e("adsrl", "adsrl");

                // This must be read before the request runs, because the listener divides by it
                // while the entity is being written.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // A non-200 status or an I/O failure produces plain text rather than JSON, which
                // showAlert cannot parse and shows as a toast instead of the dialog.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Runs on success and on either exception, releasing the client's connections
                // after the body has already been read into responseString.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("TAG", "Response from Homebase: " + result);
            // Skips the dismiss if the activity is gone, since onDestroy has then already
            // dismissed the dialog and cleared the field.
            if (dialog != null && !isDestroyed()) {
                dialog.dismiss();
            }
            // showing the server response in an alert dialog
            showAlert(result);

            super.onPostExecute(result);
        }

    }

    //showAlert...........................
    private void showAlert(String message) {
        String jsonResponse = message;
        try {
            JSONObject json1 = new JSONObject(jsonResponse);

            statusM = json1.getString("message");
            if (statusM.equals("success")){
                statusMa = "Congratulation! you create your account successfully!!";
            }else{
                statusMa = statusM;
            }

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Logup_Password.this);
            builder.setMessage(statusMa)
                    .setTitle("Response from Homebase")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // On success this passes the full name and item "signup" to
                            // ConfirmationSuccess. Any other message is shown in a snackbar and
                            // the user is sent back to the previous screen.
                            if (statusM.equals("success")){
                                Intent intent = new Intent(Logup_Password.this, ConfirmationSuccess.class);
                                intent.putExtra("name",getFullName);
                                intent.putExtra("item","signup");
                                overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.hold);
                                startActivity(intent);
                                overridePendingTransition(R.anim.hold,R.anim.push_out_to_bottom);
                            }else {
                                Snackbar.make(getWindow().getDecorView().getRootView(), statusM, Snackbar.LENGTH_LONG).show();
                                onBackPressed();
                            }

                        }
                    });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
