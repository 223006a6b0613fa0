/*
 * Lists the open jobs as a single-choice list, checks the applicant form, and posts the
 * application for the chosen job. onCreate starts JSONAsyncTask, which fills the parallel lists
 * jobIds and jobs off the main thread, and its onPostExecute builds the list's adapter from jobs.
 * onClick reads the checked row and the form fields into the shared String fields, then starts
 * ApplyTask, which reads those same fields. Both tasks send their requests through post, which
 * puts the two credentials in front of the caller's parameters and returns the body only for
 * status 200.
 */
package com.ralnemex.sopnobari.carrer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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
 * Job list and application, started by Login's job button: lists the open jobs (CARRIER_JOB),
 * sends the application for the chosen one (CARRIER_APPLY_URI), then shows ConfirmationSuccess.
 */
public class CarrerJob extends AppCompatActivity implements View.OnClickListener {

    ListView lvJob;
    EditText etName,etMobile,etEmail,etDetails;
    Button btnApply;
    /**
     * jobIds and jobs are filled in the same loop, so index i in each is the same job, and the
     * list's checked position can index jobIds directly.
     */
    ArrayList<String> jobIds = new ArrayList<String>();
    ArrayList<String> jobs = new ArrayList<String>();
    /**
     * Written by onClick on the main thread and read by ApplyTask's background work and
     * onPostExecute; message holds the server's reply to the application.
     */
    String sJobId="",sName="",sMobile="",sEmail="",sDetails="",message="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carrer_job);

        lvJob = (ListView)findViewById(R.id.lvJob);
        etName = (EditText)findViewById(R.id.etName);
        etMobile = (EditText)findViewById(R.id.etMobile);
        etEmail = (EditText)findViewById(R.id.etEmail);
        etDetails = (EditText)findViewById(R.id.etDetails);
        btnApply = (Button)findViewById(R.id.btnApply);
        btnApply.setOnClickListener(this);

        new JSONAsyncTask().execute(Config.CARRIER_JOB);
    }

    @Override
    public void onClick(View v) {
        // INVALID_POSITION (-1) comes back when no row is checked, for example before the job list
        // has loaded.
        int position = lvJob.getCheckedItemPosition();
        sName = etName.getText().toString();
        sMobile = etMobile.getText().toString();
        sEmail = etEmail.getText().toString();
        sDetails = etDetails.getText().toString();

        if (position == ListView.INVALID_POSITION){
            Toast.makeText(CarrerJob.this, "Please select a job", Toast.LENGTH_SHORT).show();
        }else if (sName.equals("")){
            etName.setError("অনুগ্রহ করে ঠিক করুন");
        }else if (sMobile.length() < 11){
            etMobile.setError("please enter your mobile number properly");
        }else {
            // The checked position is looked up in jobIds, which lines up with the rows shown from
            // jobs.
            sJobId = jobIds.get(position);
            new ApplyTask().execute(Config.CARRIER_APPLY_URI);
        }
    }

    /**
     * The two credentials are inserted at indexes 0 and 1 of the caller's list, so that list is
     * changed by the call. Any status other than 200 becomes an IOException, and the finally block
     * shuts down this call's own client whether the call returns or throws. The request runs
     * through FirebasePerfHttpClient.execute so Firebase Performance Monitoring records it.
     */
    private String post(String url, List<NameValuePair> params) throws IOException {
        params.add(0, new BasicNameValuePair("auth", getString(R.string.app_sa)));
        params.add(1, new BasicNameValuePair("authk", getString(R.string.app_key)));
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new IOException("Http Status Code: " + response.getStatusLine().getStatusCode());
            }
            String server_response = EntityUtils.toString(response.getEntity());
            Log.v("kkk", server_response);
            return server_response;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /** Reads the open jobs from the "job" array into the list. */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                // With an empty list only the two credentials are sent. The reply must be an
                // object with a "job" array; without one, a JSONException ends the task with
                // false.
                JSONArray jArray = new JSONObject(post(urls[0], new ArrayList<NameValuePair>())).getJSONArray("job");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject job = jArray.getJSONObject(i);
                    jobIds.add(job.getString("jobid"));
                    // Each entry needs jobid, title, location and details. For example, title
                    // "Clerk", location "Town" and details "Full time" show as "Clerk (Town)"
                    // above "Full time". A missing field throws partway through, and the entries
                    // added before it stay in both lists.
                    jobs.add(job.getString("title") + " (" + job.getString("location") + ")\n" + job.getString("details"));
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The adapter is set even after a failure, so the list shows whatever jobs were added
            // before it failed, possibly none.
            if (!result) {
                Toast.makeText(CarrerJob.this, "Unable to link with server", Toast.LENGTH_LONG).show();
            }
            lvJob.setAdapter(new ArrayAdapter<String>(CarrerJob.this, android.R.layout.simple_list_item_single_choice, jobs));
        }
    }

    /** Sends the application; on "success" the confirmation screen opens. */
    class ApplyTask extends AsyncTask<String, Void, Boolean> {
        /**
         * The dialog is built when the task object is created in onClick on the main thread,
         * before onPreExecute shows it.
         */
        ProgressDialog pDialog = new ProgressDialog(CarrerJob.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jobid", sJobId));
                params.add(new BasicNameValuePair("name", sName));
                params.add(new BasicNameValuePair("MobileNumber", sMobile));
                params.add(new BasicNameValuePair("email", sEmail));
                params.add(new BasicNameValuePair("details", sDetails));
                // The reply must be a JSON object with a "message" string; otherwise the
                // JSONException makes the task return false.
                message = new JSONObject(post(urls[0], params)).getString("message");
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is tied to this activity's window, so it is dismissed only while the
            // activity still exists.
            if (!isDestroyed()) pDialog.dismiss();
            if (!result) {
                Toast.makeText(CarrerJob.this, "Unable to send data", Toast.LENGTH_LONG).show();
            } else if (message.equals("success")) {
                Intent intent = new Intent(CarrerJob.this, ConfirmationSuccess.class);
                intent.putExtra("name", sName);
                intent.putExtra("item", "job");
                startActivity(intent);
                overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
            } else {
                Toast.makeText(CarrerJob.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
