/*
 * Checks a mobile number with a registration server before sign-up starts. onCreate sets up a
 * digits-only field and opens Login when the ftoken extra is empty. Tapping the check button runs
 * checkValidation, which starts JSONAsyncTask for an entry of 11 or more characters. The task
 * posts the number off the main thread and stores the reply's message in the shared message field.
 * onPostExecute then opens Logup_New on "success" or MakeSelection otherwise; the progress bar
 * starts at 0 here and later steps set 10, 30, 60 and 80.
 */
package com.ralnemex.sopnobari.logup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.opengl.GLES10;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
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

public class LogupCheck extends AppCompatActivity implements View.OnClickListener{

    String message;
    Button btnCheck;
    TextView tvSignin;
    String url = "https://registration.example/apreg_check.php";
    EditText etMobile;
    String cMobile,catType, ftoken = "";
    private String  blockCharacterSet = "+~#^|$%&*!";
    /**
     * Used with find(), so a single listed character anywhere in the text rejects the number; the
     * class includes '+', '-', '.' and '/'.
     */
    Pattern regex = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
    // Rejects any input that is not made of digits only
    private InputFilter filter = new InputFilter() {
        // Zero or more digits, so an empty slice, as in a deletion, also matches and the edit goes
        // through.
        private final Pattern restrictedChars = Pattern.compile("[0-9]*");
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The slice being inserted and the slice of current text it would replace; for a plain
            // insertion dstart equals dend, so the second is empty.
            CharSequence subsource = source.subSequence(start, end);
            CharSequence subdestination = dest.subSequence(dstart, dend);
            // Returning the replaced slice leaves the old text as it was. Typing 'a' inserts
            // nothing, and pasting "12a" over "5" leaves "5"; returning null accepts the edit.
            if (source != null && !((restrictedChars.matcher(subsource)).matches())) {
                return subdestination;
            }
            return null;
        }
    };
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logup_check);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, such as under
        // the status bar.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        Utils.isnetworkekAvable(LogupCheck.this);

        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        ProgressBar mProgress = (ProgressBar) findViewById(R.id.progress_horizontal);
        TextView tv = (TextView)findViewById(R.id.value123);
        mProgress.setProgress(0);
        tv.setText(String.valueOf(0));
        etMobile = (EditText)findViewById(R.id.etMobile);
        etMobile.setFilters(new InputFilter[]{filter});

        btnCheck = (Button)findViewById(R.id.btnCheck);
        tvSignin = (TextView)findViewById(R.id.tvSignin);

        btnCheck.setOnClickListener(this);
        tvSignin.setOnClickListener(this);



        // Without a token the user is sent to the login screen
        ftoken = getIntent().getStringExtra("ftoken");
        // When ftoken is non-empty the screen simply stays. In the else branch this activity is
        // not finished, so pressing back in Login returns here.
        if (!ftoken.equals("")){

        }else {
            Intent register = new Intent(this, Login.class);
            startActivity(register);
            this.overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheck:
                checkValidation();
                break;

            case R.id.tvSignin:
                Intent singin = new Intent(this, Login.class);
                startActivity(singin);
                break;
        }
    }
    private void checkValidation() {
        // Kept in a field because doInBackground and setData read cMobile after this method
        // returns.
        cMobile = etMobile.getText().toString();

        Matcher matcher = regex.matcher(cMobile);

        // Only the first failure is shown: punctuation first, then length. With the digits-only
        // filter, "0171234567" (10 digits) fails the length test and "01712345678" (11) passes;
        // longer numbers are not rejected.
        if (matcher.find()) {
            etMobile.setError("start your number from 0");
        } else if (cMobile.length() < 11) {
                etMobile.setError("please enter your mobile number properly");
        }else {
            cMobile = cMobile.replace("+","");
            // A new task object is made on each tap, since an AsyncTask can be executed only once.
            new JSONAsyncTask().execute(url);
        }

    }
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(LogupCheck.this);
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Cancelable, so back dismisses the dialog, but that does not stop the request.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                pairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                pairs.add(new BasicNameValuePair("MobileNumber", cMobile));
                Log.e("adsrl", "adsrl");
                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost) ;
                // Any status other than 200 skips parsing and falls through to return false.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);

                    JSONObject json = new JSONObject(server_response);
                    // The reply must be an object with a "tour" array; a missing key throws
                    // JSONException, which is caught below as a failure.
                    JSONArray detailArray = json.getJSONArray("tour");

                    // Each element overwrites message, so only the last one's "message" remains.
                    // An empty array leaves message as it was (null on the first run) and still
                    // returns true.
                    for (int i = 0; i < detailArray.length(); i++) {
                        JSONObject details = detailArray.getJSONObject(i);
                        message = details.getString("message");
                        Log.e("success", message);
                    }
                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (JSONException e3) {
                e3.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // isDestroyed() keeps this from dismissing a dialog whose activity is gone; the method
            // needs API 17.
            if (!isDestroyed()) pDialog.dismiss();
            // false covers non-200 replies and the caught parse, network and JSON errors alike.
            if (!result) {
                Toast.makeText(LogupCheck.this, "Unable to send data", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

            // Only a request that succeeded routes, and then by message.
            setData();

        }

        private void setData() {
            // The constant comes first, so a null message takes the else branch instead of
            // throwing.
            if("success".equals(message)) {
                // Logup_New reads only sMobileNumber from these extras.
                Intent motion = new Intent(LogupCheck.this, Logup_New.class);
                motion.putExtra("sMobileNumber",cMobile);
                motion.putExtra("ftoken", ftoken);
                startActivity(motion);
                overridePendingTransition(R.anim.hold,
                        R.anim.push_out_to_bottom);
            }
            else{
            Toast.makeText(getApplicationContext(), message,
                    Toast.LENGTH_SHORT).show();
                // Any other message, including null, leads to MakeSelection with the same two
                // extras.
                Intent motion = new Intent(LogupCheck.this, MakeSelection.class);
                motion.putExtra("sMobileNumber",cMobile);
                motion.putExtra("ftoken", ftoken);
                startActivity(motion);
            overridePendingTransition(R.anim.pull_up_from_bottom,
                    R.anim.hold);
    }
        }
    }
}
