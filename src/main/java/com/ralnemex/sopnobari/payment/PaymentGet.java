/*
 * Shows a payment form pre-filled from the starting intent and checks that the user is signed in.
 * On Save it posts the amount, account number, transaction id, purpose and category, with the
 * saved login, to url on a background task. The reply's message decides the outcome: "success"
 * moves on to PaymentConfirmation through done(), and anything else is shown as a toast. The form
 * values and the reply message are kept in activity fields that onClick fills and the task reads.
 */
package com.ralnemex.sopnobari.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * Records a received payment, started by PaymentMethod with "appDue", "task" and "category": the amount, the
 * payer's number, the transaction id and what it was for, in the chosen method, go to aeGetPoint.php and then
 * show under "Collection All". ExpenseNew and MoneySend are this form posting to their own endpoint.
 */
public class PaymentGet extends AppCompatActivity implements View.OnClickListener {

    /**
     * Defaults for the endpoint and the toolbar title. A subclass that changes them must do so
     * before onCreate reaches initInstancesDrawer for header, and before Save is pressed for url.
     */
    protected String url = Config.MON_GET_URI, header = "Collection New";
    protected String task, appDue, category;
    /**
     * message holds the reply message from the background task. hk and pk start empty and are
     * posted as they stand.
     */
    String message, hk = "", pk = "";
    String uMobile1, Sopnoid1, uPass1, amount, number, trnxId, details;
    protected TextView tvCategory;
    EditText etAmount, etNumber, etTrnxId, etDetails;
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_get);
        Utils.isnetworkekAvable(this);

        tvCategory = findViewById(R.id.tvCategory);
        etAmount = findViewById(R.id.etAmount);
        etNumber = findViewById(R.id.etNumber);
        etTrnxId = findViewById(R.id.etTrnxId);
        etDetails = findViewById(R.id.etDetails);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        Intent intent = getIntent();
        task = intent.getStringExtra("task");
        appDue = intent.getStringExtra("appDue");
        category = intent.getStringExtra("category");
        tvCategory.setText(category);
        // The due amount from the caller only pre-fills the field. The user may change it, and the
        // edited text is what gets sent and passed on.
        etAmount.setText(appDue);

        // Runs after the views and the listener are set up, because it may leave the screen at
        // once for BasicHome.
        getUserData();
    }

    private void getUserData() {
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uPass1 = Preferences.readString(getApplicationContext(), "UPASS", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        // An empty saved mobile number is treated as not signed in.
        if (!uMobile1.equals("")) {
            initInstancesDrawer();
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
        }
    }

    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The built-in title is cleared so only the tool_header text shows, and the navigation
        // arrow just closes this screen.
        toolbar.setTitle("");
        TextView tvHeader = findViewById(R.id.tool_header);
        tvHeader.setText(header);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            amount = etAmount.getText().toString();
            number = etNumber.getText().toString();
            trnxId = etTrnxId.getText().toString();
            details = etDetails.getText().toString();
            // Only the amount is required. Number, transaction id and details may be empty and are
            // then sent as empty strings.
            if (amount.equals("")) {
                etAmount.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            } else {
                // The four values were copied into fields above, so the background task reads them
                // without touching views.
                new JSONAsyncTask().execute(url);
            }
        }
    }

    /** After the record is stored: its statement, in PaymentConfirmation. */
    protected void done() {
        Intent intent = new Intent(this, PaymentConfirmation.class);
        intent.putExtra("task", task);
        // Passes on the amount as entered, under the same key the caller used for the due.
        intent.putExtra("appDue", amount);
        intent.putExtra("category", category);
        startActivity(intent);
        finish();
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Built when onClick creates the task on the main thread, where a dialog has to be made.
         */
        ProgressDialog pDialog = new ProgressDialog(PaymentGet.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            // Back can close the dialog, but nothing cancels the task, so the request still
            // completes and onPostExecute still runs.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urlh) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> regParam = new ArrayList<>();
                // The first two values come from string resources and go with every request, ahead
                // of the user's saved login and the form values.
                regParam.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                regParam.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                regParam.add(new BasicNameValuePair("userPass", uPass1));
                regParam.add(new BasicNameValuePair("Sopnoid1", Sopnoid1));
                regParam.add(new BasicNameValuePair("MobileNumber", uMobile1));
                regParam.add(new BasicNameValuePair("Amount", amount));
                regParam.add(new BasicNameValuePair("acNumber", number));
                regParam.add(new BasicNameValuePair("TrnxId", trnxId));
                regParam.add(new BasicNameValuePair("pType", details));
                regParam.add(new BasicNameValuePair("pCate", category));
                regParam.add(new BasicNameValuePair("hk", hk));
                regParam.add(new BasicNameValuePair("pk", pk));

                HttpPost httpPost = new HttpPost(urlh[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(regParam, "UTF-8"));
                // FirebasePerfHttpClient runs the request through the given client while recording
                // it for Firebase Performance Monitoring.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // Any status other than 200 falls through to false, the same as a network or parse
                // error.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", server_response);
                    // The reply is expected as an object with a "tour" array of objects, each
                    // holding "message". With several entries, message ends as the last one's;
                    // with none, it keeps its earlier value.
                    JSONArray jArray = new JSONObject(server_response).getJSONArray("tour");
                    for (int i = 0; i < jArray.length(); i++) {
                        message = jArray.getJSONObject(i).getString("message");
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
                // Runs on every path, including the return true above, so each request's
                // connections are closed.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {
            // Dismissing a dialog after its activity is destroyed can throw, so the dismiss is
            // skipped then.
            if (!isDestroyed()) pDialog.dismiss();
            // The result is true only when the server answered 200 with parsable JSON. Whether the
            // record was stored still depends on the message text.
            if (result != null && result) {
                if ("success".equals(message)) {
                    done();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PaymentGet.this, "Unable to send data", Toast.LENGTH_LONG).show();
            }
        }
    }
}
