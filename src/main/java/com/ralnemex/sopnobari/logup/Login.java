/*
 * Signs a user in against a remote account service and keeps the returned profile in local
 * preferences. onCreate sets the locale and window flags, fetches the messaging token for later
 * registration, jumps straight to AllAdd when a stored user id exists, and wires the buttons.
 * Pressing login runs getDate, which checks both fields and starts JSONAsyncTask; its background
 * step posts the credentials, copies the first resultP record into fields and preferences, and
 * onPostExecute then routes by whether a user id came back. A single-thread scheduler runs
 * serviceChecker every five seconds from onCreate until onDestroy stops it.
 */
package com.ralnemex.sopnobari.logup;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.opengl.GLES10;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.carrer.CarrerJob;
import com.ralnemex.sopnobari.newfirebase.firebase.SharedPrefManager;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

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
 * Login screen activity; it also implements View.OnClickListener, but onCreate gives every button
 * its own anonymous listener, so the shared onClick below runs only for views that are registered
 * with this activity as their listener.
 */
public class Login extends AppCompatActivity implements View.OnClickListener{

    TextView tvWelcome,tvWelcome2,tvSignTo,tvSignTo2;
    Button login,Register,btnForget,btnNewAc,btnEN,btnBN,btnJob,btnskip;
    EditText lPhone,lPassword;
    /**
     * Fields shared across threads and callbacks: getDate fills PhoneN and Password on the UI
     * thread, doInBackground reads them and fills the u*1 profile fields on a worker thread, and
     * Sopnoid1 is read from preferences in onCreate, cleared in onPreExecute, set from the reply
     * and finally tested by setData.
     */
    String uPass1,uMobile1,uName1,uEmail1,Sopnoid1,uAddress1,ID,PhoneN,Password,uImage1,uVerify1,uProfession1,uNationality1,uCompany1;
    String uLocation1,uDistrict1,image2,uNID1,uType1,tMessage=null,uSplan1="",uCplan1="",uLstatus1="",uImageCover1,uFnid1,uBnid1,uRefer1,tShop;
    ImageView profileImage,logImage;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created in onServiceConnected during onCreate; onDestroy calls shutdownNow on it, so it must
     * exist by the time the activity is destroyed.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Default values only; onCreate overwrites both with the launching intent's hk and pk extras,
     * which getStringExtra returns as null when the intent does not carry them. Both are then sent
     * with the login request.
     */
    String  hk="1234",pk="1234";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The token is fetched asynchronously; on success it is saved through SharedPrefManager,
        // where the Register button later reads it. An empty or null token is only logged, so
        // Register then falls back to its own placeholder.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        Log.d("FirebaseMessaging", "token successfully retrieved : " + s);
                        storeToken(s);
                    }else{
                        Log.w("FirebaseMessaging", "token should not be null...");
                    }
                })
                .addOnFailureListener(e -> {

                })
                .addOnCanceledListener(() -> {})
                .addOnCompleteListener(task -> Log.v("FirebaseMessaging", "This is the token : " + (task.isSuccessful() ? task.getResult() : task.getException())));

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "name");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                // Forces English before setContentView so the layout inflates with English
                // resources, whatever locale the device or an earlier BN press left as default.
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());

                // On KitKat and later the window is drawn edge to edge behind the system bars,
                // orientation is locked, and the light-status-bar flag is OR-ed into the current
                // UI visibility so the fullscreen layout flag set just before is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    View decorView = getWindow().getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    int uiOptions1 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                    decorView.setSystemUiVisibility(uiOptions);


                    setRequestedOrientation(64);
                    View decorView1 = getWindow().getDecorView();
                    decorView1.setSystemUiVisibility(decorView1.getSystemUiVisibility() | uiOptions1);


        }

        // Shared shake animation: attached to the login button here and replayed on every press.
        final Animation myAnim = AnimationUtils.loadAnimation(Login.this, R.anim.milkshake);
        Animation animFadew = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        Animation animFadex = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height111 = displayMetrics.heightPixels;
        int widtha = displayMetrics.widthPixels;

        setContentView(R.layout.login);
        Utils.isnetworkekAvable(Login.this);
        Utils.getNetworkClass(this);

        int maxSize[] = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        tvWelcome2 = (TextView)findViewById(R.id.tvWelcome2);
        tvSignTo = (TextView)findViewById(R.id.tvSignTo);


        final SharedPreferences settings = getApplicationContext().getSharedPreferences("hisab_details", 0);
        final SharedPreferences.Editor editor = settings.edit();

        // Read once at startup; the value comes from an earlier successful login, which stores the
        // entered mobile number under MOBILE.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");

        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        // A non-empty stored USER_ID_NEW means a previous login succeeded, so AllAdd is opened at
        // once; Login is not finished, so the rest of onCreate still runs and the screen stays in
        // the back stack.
        if (!Sopnoid1.equals("")){
            Intent i = new Intent(Login.this, AllAdd.class);
            startActivity(i);
        }

        btnBN=(Button)findViewById(R.id.btnBN);
        btnEN=(Button)findViewById(R.id.btnEN);

        btnskip=(Button)findViewById(R.id.btnskip);
        btnForget=(Button)findViewById(R.id.btnForget);

        onServiceConnected();

        // The two apply calls are queued in order and the later one wins, so isServiceEnabled
        // always ends up true after onCreate.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.edit().putBoolean("isServiceEnabled",
                false).apply();
        sharedPreferences.edit().putBoolean("isServiceEnabled",
                true).apply();
        Intent intent=getIntent();
        // getIntent never returns null for a started activity, but the extras may be missing; see
        // the hk and pk field note above.
        hk=intent.getStringExtra("hk");
        pk=intent.getStringExtra("pk");

        btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Login.this,ForgetPassword.class);
                startActivity(i1);
            }
        });

        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(Login.this,BasicHome.class);
                startActivity(ii);
            }
        });
        // Switches the default locale and resource configuration to Bengali. Resources looked up
        // afterwards use it; views already inflated keep their text because the activity is not
        // recreated here.
        btnBN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale locale = new Locale("bn");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                Login.this.getResources().updateConfiguration(config, Login.this.getResources().getDisplayMetrics());

            }
        });
        // Same steps as the BN handler but back to English; the activity is not recreated either.
        btnEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                Login.this.getResources().updateConfiguration(config, Login.this.getResources().getDisplayMetrics());

            }
        });


        lPhone = (EditText)findViewById(R.id.etid);

        logImage=(ImageView)findViewById(R.id.logImage);
        ObjectAnimator animation = ObjectAnimator.ofFloat(logImage, "rotation", 0f, 360f);
        animation.setDuration(1000);

        lPhone.setShadowLayer(1.0f, 0.0f, 0.0f, Color.BLACK);
        lPassword = (EditText)findViewById(R.id.etpassword);
        lPassword.setShadowLayer(1.0f, 0.0f, 0.0f, Color.BLACK);

        // getCurrentFocus may be null this early in onCreate, in which case nothing is hidden; the
        // two SDK checks pass on every supported release, so the keyboard is dismissed whenever a
        // view has focus.
        View view = this.getCurrentFocus();
        if(view!=null){
            InputMethodManager inputMethodManager=null;
            if (Build.VERSION.SDK_INT >= 3) {
                 inputMethodManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= 3) {
                       inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        }

        login=(Button)findViewById(R.id.btnlogin);
        login.setAnimation(myAnim);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(myAnim);
                Login.this.getDate();
            }
        });


        Register=(Button)findViewById(R.id.btnregister);
        Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the token saved by storeToken; when none was saved yet, the user is told
                // and the literal notgenerate is passed as ftoken so LogupCheck always receives a
                // value.
                String token = SharedPrefManager.getInstance(Login.this).getDeviceToken();
                if (token == null){
                    Toast.makeText(Login.this, "Token not generated", Toast.LENGTH_LONG).show();
                    token="notgenerate";
                }
                Intent i = new Intent(Login.this,LogupCheck.class);
                i.putExtra("ftoken",token);
                startActivity(i);
            }
        });


        btnJob = (Button)findViewById(R.id.btnJob);
        // The job button is hidden at startup, so its listener only fires if something makes the
        // button visible later.
        btnJob.setVisibility(View.GONE);
        btnJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent b = new Intent(Login.this,CarrerJob.class);
                startActivity(b);
            }
        });
    }

    /**
     * Persists the messaging token so Register can read it even if the token arrives after the
     * screen is shown.
     */
    private void storeToken(String token){
        SharedPrefManager.getInstance(Login.this).saveDeviceToken(token);
    }

    /**
     * Shared listener for views registered with this activity: the profile image goes to AllAdd,
     * btnForget to ForgetPassword, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profileImage:
                Intent iu = new Intent(Login.this,AllAdd.class);
                startActivity(iu);
                break;

            case R.id.btnForget:
                Intent i1 = new Intent(Login.this,ForgetPassword.class);
                startActivity(i1);
                break;

            default:
                break;
        }
    }

    /**
     * Reads both fields fresh from the layout, stores them in PhoneN and Password for the
     * background task, and stops at the first empty field with an inline error, so at most one
     * field is flagged per press.
     */
    private void getDate() {
        EditText idTextBox = (EditText)this.findViewById(R.id.etid);
        PhoneN = idTextBox.getText().toString();

        EditText pwdTextBox = (EditText)this.findViewById(R.id.etpassword);
        Password = pwdTextBox.getText().toString();

        if (PhoneN.equals("")){
            lPhone.setError("fill it correctly");
            return;
        }
        if (Password.equals("")){
            lPassword.setError("fill it correctly");
            return;
        }

        // Both earlier checks have returned on empty input, so by this point both values are
        // non-empty and the else branch runs.
        if (PhoneN.equals("") || PhoneN.length()==0 || Password.equals("") || Password.length()==0) {
            lPhone.setError("All fields are required.");
            lPassword.setError("All fields are required.");

        } else {

            // doInBackground posts to its own copy of this address and does not read the execute
            // argument, so changing the address here alone does not change where the request goes.
            new JSONAsyncTask().execute("https://backend.example/api/getuserdetailsAdvt_New.php");


        }

    }
    protected void onServiceConnected() {
        //show a simple toast message to the user when the service is connected successfully
        Toast.makeText(this,
                "Connected_service!",
                Toast.LENGTH_SHORT).show();

        // One worker thread runs serviceChecker with no initial delay and then every five seconds;
        // the returned handle is not kept, so only shutdownNow in onDestroy stops the runs.
        scheduler = Executors.newScheduledThreadPool(1);
        //run the check every 5 seconds
        Runnable runnable = new Runnable() {
            public void run() {
                Login.this.serviceChecker();
            }
        };
        ScheduledFuture<?> handle = scheduler.scheduleAtFixedRate(runnable, 0, 5, TimeUnit.SECONDS);

    }
    @Override
    protected void onDestroy() {
        scheduler.shutdownNow();
        super.onDestroy();
    }

    /**
     * Runs on the scheduler thread, not the UI thread, so it must not touch views directly.
     */
    private void serviceChecker(){
        if (!isActivityRunning(Login.class)){
            int sdkVersion = Build.VERSION.SDK_INT;
        }
    }

    /**
     * Scans the running tasks through getRunningTasks and compares each task's base activity class
     * name with the canonical name of the given class, ignoring case; it returns true on the first
     * match and false when no task matches or the list is empty.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE))
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;

        return false;
    }
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Created when the task object is constructed, so each new JSONAsyncTask gets its own
         * dialog bound to this activity.
         */
        ProgressDialog pDialog = new ProgressDialog(Login.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A stored session's id must not answer for this sign-in; only the reply sets it.
            Sopnoid1 = "";
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // The dialog is cancelable, but cancelling it only hides it; the request keeps running
            // and onPostExecute still routes the result.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The auth value comes from the app_sa string resource and is sent with the
                // entered number and password, plus hk and pk, as a URL-encoded form body.
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("MobileNumber", PhoneN));
                params.add(new BasicNameValuePair("Password", Password));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl","adsrl");
                //sending the post request
                HttpPost httpPost = new HttpPost("https://backend.example/api/getuserdetailsAdvt_New.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));
                // Running the request through FirebasePerfHttpClient lets Firebase Performance
                // Monitoring record the request while it goes out through the same
                // DefaultHttpClient.
                HttpResponse httpRes = FirebasePerfHttpClient.execute(httpClient, httpPost);

                // Any status other than 200 skips parsing and falls through to return false;
                // network, parse and JSON errors are printed and also end in false.
                if(httpRes.getStatusLine().getStatusCode() == 200) {

                    String data = EntityUtils.toString(httpRes.getEntity());
                    Log.v("kkk", data);
                    JSONObject jobj = new JSONObject(data);
                    // A reply without a resultP array throws JSONException and yields false. With
                    // an empty array the loop body never runs and the method still returns true,
                    // but Sopnoid1 stays empty, so setData shows the error toast and no server
                    // toast appears.
                    JSONArray jarray = jobj.getJSONArray("resultP");
                    for (int i = 0; i < jarray.length(); i++) {
                        // Every pass reads element 0, so the stored profile always comes from the
                        // first record; any missing key makes getString throw before the
                        // preference writes of that pass.
                        JSONObject jobjj = jarray.getJSONObject(0);
                        uProfession1 = jobjj.getString("uprofession");
                        uNationality1= jobjj.getString("unationality");
                        uNID1 = jobjj.getString("unid");
                        uCompany1= jobjj.getString("ucompany");
                        Sopnoid1 = jobjj.getString("sopnoid");
                        uLocation1 = jobjj.getString("userLocation");
                        uDistrict1 = jobjj.getString("userDistrict");
                        uName1 = jobjj.getString("username");
                        uEmail1 = jobjj.getString("userEmail");
                        uType1 = jobjj.getString("userType");
                        uVerify1= jobjj.getString("verify");
                        uAddress1= jobjj.getString("userAddress");
                        uImage1 = jobjj.getString("userimage");
                        tMessage= jobjj.getString("uMessage");
                        uSplan1 = jobjj.getString("splan");
                        uCplan1 = jobjj.getString("cplan");
                        uLstatus1= jobjj.getString("lstatus");
                        uImageCover1= jobjj.getString("uImageCover");
                        uFnid1= jobjj.getString("uFnid");
                        uBnid1= jobjj.getString("uBnid");
                        uRefer1= jobjj.getString("uReferID");

                        // Every field from the reply is persisted under the keys listed here;
                        // MOBILE and UPASS store what the user typed rather than server values,
                        // and USER_ID_NEW is the key onCreate checks for auto-login on the next
                        // start.
                        Preferences.writeString(getApplicationContext(), "MESSAGE", tMessage);
                        Preferences.writeString(getApplicationContext(), "COVERIMAGE", uImageCover1);
                        Preferences.writeString(getApplicationContext(), "NAME", uName1);
                        Preferences.writeString(getApplicationContext(), "SHOPNAME", uCompany1);
                        Preferences.writeString(getApplicationContext(), "EMAIL", uEmail1);
                        Preferences.writeString(getApplicationContext(), "MOBILE", PhoneN);
                        Preferences.writeString(getApplicationContext(), "UPASS", Password);
                        Preferences.writeString(getApplicationContext(), "USER_ID_NEW", Sopnoid1);
                        Preferences.writeString(getApplicationContext(), "BNIDI", uBnid1);
                        Preferences.writeString(getApplicationContext(), "FNIDI", uFnid1);
                        Preferences.writeString(getApplicationContext(), "SPLAN", uSplan1);
                        Preferences.writeString(getApplicationContext(), "CPLAN", uCplan1);
                        Preferences.writeString(getApplicationContext(), "PIMAGE", uImage1);
                        Preferences.writeString(getApplicationContext(), "address", uAddress1);
                        Preferences.writeString(getApplicationContext(), "THANA", uLocation1);
                        Preferences.writeString(getApplicationContext(), "CITY", uDistrict1);
                        Preferences.writeString(getApplicationContext(), "NID", uNID1);
                        Preferences.writeString(getApplicationContext(), "VERIFY", uVerify1);
                        Preferences.writeString(getApplicationContext(), "PROFESSION", uProfession1);
                        Preferences.writeString(getApplicationContext(), "NATIONALITY", uNationality1);
                        Preferences.writeString(getApplicationContext(), "TYPE", uType1);
                        Preferences.writeString(getApplicationContext(), "STATAUS", uLstatus1);
                        Preferences.writeString(getApplicationContext(), "REFER", uRefer1);
                        Log.e("success",uName1);
                    }
                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, success or exception, so each request's connection manager
                // is released after its single use.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissal is skipped once the activity is destroyed, because the dialog's window no
            // longer exists; setData and the toast still run.
            if (!isDestroyed()) pDialog.dismiss();
            // Navigation is decided by setData from Sopnoid1, not by result, so a false result
            // shows both the error toasts when no id was set, while a true result with no id still
            // shows the wrong-credentials path.
            setData();
            if (!result) {
                Toast.makeText(Login.this, "Unable to link with server", Toast.LENGTH_LONG).show();

            }
        }

        private void setData(){
            // An empty id means no record supplied one, for example a failed request or an empty
            // resultP, so both fields are cleared and an error is shown; any id returned by the
            // reply opens AllAdd with Login left underneath.
            if(Sopnoid1.equals("")){
                lPhone.setText("");
                lPassword.setText("");
                Toast.makeText(Login.this,"Something is Wrong",Toast.LENGTH_LONG).show();
            }else {
                Intent intent = new Intent(Login.this, AllAdd.class);
                startActivity(intent);
            }



        }
    }


}
