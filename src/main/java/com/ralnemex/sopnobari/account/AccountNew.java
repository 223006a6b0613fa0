package com.ralnemex.sopnobari.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.payment.PaymentAccountSuccess;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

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

public class AccountNew extends AppCompatActivity implements View.OnClickListener{
    String tMessage = null;
    Button btnAccountCancel, btnAccountSave;
    String AlertMsg, date, date_all, m_Textreq, acName, acNumber, acPass, acType, acSection, acSid;
    Typeface custom_font;
    TextView tvAc_Name, tvAcType;
    EditText mAcNumber, mPassword;
    String message;

    String catType, hk = "", pk = "", adSl = "";
    String Sopnoid1, Cid, tShop;
    String uName1, uMobile1, uType1, uImage1, uImageCover1, uNID1, uBnid1, uVerify1;
    String uEmail1, uCompany1, uPass1, uProfession1, uAddress1, uNationality1, uLocation1, uDistrict1, uFnid1;
    String uSplan1 = "", uCplan1 = "", uLstatus1 = "";
    public Context context;
    final Context c = this;
    String url = "";
    BottomNavigationView bottomNavigationView;
    MenuItem  msgMenu;

    String tMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_account_new);
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        //get font
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");

        initInstancesDrawer();
        getUserData();

        btnAccountCancel = (Button) this.findViewById(R.id.btnAccountCancel);
        btnAccountCancel.setOnClickListener(this);

        btnAccountSave = (Button) this.findViewById(R.id.btnAccountSave);
        btnAccountSave.setOnClickListener(this);

        tvAcType = (TextView) this.findViewById(R.id.tvAcType);
        tvAc_Name = (TextView) this.findViewById(R.id.tvAc_Name);

        mAcNumber = (EditText) this.findViewById(R.id.mAcNumber);
        mPassword = (EditText) this.findViewById(R.id.mPassword);


        Intent intent = getIntent();
        acType = intent.getExtras().getString("category");
        acSection = intent.getExtras().getString("section");
        if (!"".equals(acType)) {
            tvAcType.setText(acType);
            tvAc_Name.setText(uName1);
        }
    }

    private void getUserData(){
        SharedPreferences pref = getApplicationContext().getSharedPreferences("hisab_details", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        uMobile1 = Preferences.readString(getApplicationContext(),  "MOBILE", "");
        uPass1 = Preferences.readString(getApplicationContext(),  "UPASS", "");
        uImage1 = Preferences.readString(getApplicationContext(),  "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(),  "USER_ID_NEW", "");
        uName1  = Preferences.readString(getApplicationContext(),  "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(),  "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(),  "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(),  "MESSAGE", "");

        if (!uMobile1.equals("") ) {

            final DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            final DateFormat dateFormatAll = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            final Calendar now = Calendar.getInstance();
            date = dateFormat.format(now.getTime());
            date_all = dateFormatAll.format(now.getTime());
            adSl = date_all;

            initInstancesDrawer();

        }else{
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(AccountNew.this, BasicHome.class);
            startActivity(intent);
            finish();
        }
    }

    //initialise toolbar
    private void initInstancesDrawer() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView tvHome = (TextView) findViewById(R.id.tool_header);
        tvHome.setText("Account New");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAccountCancel:
                onBackPressed();
                break;
            case R.id.btnAccountSave:
                acNumber = mAcNumber.getText().toString();
                acPass = mPassword.getText().toString();
                acType = tvAcType.getText().toString();
                acName = tvAc_Name.getText().toString();
                checkValidation();
                break;
        }
    }

    //validates account number and password input
    private void checkValidation() {
        if (acNumber.equals(""))
        {
            mAcNumber.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        }
        else if (acPass.equals("")){
            mPassword.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        } else if (acNumber.equals("") || acPass.equals("")) {
            Toast.makeText(this, "All fields are required.", Toast.LENGTH_LONG).show();
        } else {
            createAccount();
        }
    }

    private void createAccount() {
        String regularLogin = "https://backend.example/api/aeAcPoint.php";
        new JSONAsyncTask().execute(regularLogin);
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog = new ProgressDialog(AccountNew.this);
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urlh) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> regParam = new ArrayList<>();
                regParam.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                regParam.add(new BasicNameValuePair("userPass", uPass1));
                regParam.add(new BasicNameValuePair("Sopnoid1", Sopnoid1));
                regParam.add(new BasicNameValuePair("MobileNumber", uMobile1));
                regParam.add(new BasicNameValuePair("acName", acName));
                regParam.add(new BasicNameValuePair("section", acSection));
                regParam.add(new BasicNameValuePair("acNumber", acNumber));
                regParam.add(new BasicNameValuePair("acType", acType));
                regParam.add(new BasicNameValuePair("userPassword", acPass));
                regParam.add(new BasicNameValuePair("hk", hk));
                regParam.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "adsrl");

                HttpPost httpPost = new HttpPost(urlh[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(regParam, "UTF-8"));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", server_response);
                    JSONObject jsonObject = new JSONObject(server_response);
                    JSONArray jArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonOb1 = jArray.getJSONObject(i);
                        message = jsonOb1.getString("message");
                        Log.e("success", message);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if (!isDestroyed()) pDialog.dismiss();
            if (result != null && result) {
                setData();
            } else {
                Toast.makeText(AccountNew.this, "Unable to send data", Toast.LENGTH_LONG).show();
            }
        }

        private void setData() {

            if ("success".equals(message)) {
                sendMail();
                Intent intent = new Intent(AccountNew.this, PaymentAccountSuccess.class);
                intent.putExtra("category", acType);
                intent.putExtra("states", "paymentAc");
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void sendMail() {
        String Subject = "#Sopnobari- Account Setup report";

        //Get device details
        String deviceDetails =
                "MyActivity" + "manufacturer " + Build.MANUFACTURER + " \n" +
                        " model " + Build.MODEL + " \n" +
                        " version " + Build.VERSION.SDK_INT + " \n" +
                        " versionRelease " + Build.VERSION.RELEASE;
        String referData = acNumber + "\n" + uName1 + uMobile1;
        String userInfo = "Please leave your feedback here.\nPlease do not edit the information below:\n" + referData + "\n" + deviceDetails;

        Uri uri = Uri.parse("mailto:" + uEmail1).buildUpon()
                .appendQueryParameter("subject", Subject)
                .appendQueryParameter("body", userInfo)
                .build();

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{uEmail1});
        sendIntent.setData(uri);
        startActivity(Intent.createChooser(sendIntent, "Account report..."));
    }
}
