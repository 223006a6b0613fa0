/*
 * Shows the signed-in user's saved payment account and lets them start setting up a new
 * mobile-wallet account. onCreate sets up the toolbar and views, reads the stored user values
 * through getUserData, and stops early if no mobile number is stored. Otherwise JSONAsyncTask
 * posts the stored credentials as a form to the server and copies the account fields from the JSON
 * reply into paNumber, paType, paSection and paRefer. It then calls setData on the UI thread,
 * which shows either the account cards or the empty-state text. The change and create buttons open
 * a chooser dialog that hands off to AccountNew.
 */
package com.ralnemex.sopnobari.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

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
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountDetails extends AppCompatActivity implements View.OnClickListener {

    BottomNavigationView bottomNavigationView;
    String message;
    public Context context;
    final Context c = this;
    TextView tvState, mPassword, tvAcType, mAcNumber, tvAcSection, tvAc_Name;
    CardView cardName, cardType, cardNumber, cardButton;
    Button btnAccountCancel, btnAccountChange, btnCreateNew;

    /**
     * paNumber starts as "" because setData treats an empty number as "no account", so it must
     * hold "" until the server supplies one.
     */
    String paType, paNumber = "", paSection, paRefer;

    Typeface custom_font;
    String hk = "", pk = "", Cid, Sopnoid1, adSl = "", tMsg, tShop, tMessage = null, url = "", acType, acPass, acNumber, acSid, acXtate,
            uCompany1, uLocation1, uEmail1, uMobile1, uImage1, uPass1, uName1, uType1, uImageCover1, uFnid1, uBnid1, uNationality1,
            uProfession1, uSplan1 = "", uCplan1 = "", uLstatus1 = "", uDistrict1, uAddress1, uNID1, uVerify1, catType,
            date, date_all, AlertMsg, m_Textreq, acName;
    MenuItem msgMenu;

    /**
     * Every read passes "" as the default, so a missing key yields "" rather than null and the
     * equals check on uMobile1 below cannot throw.
     */
    private void getUserData() {
        SharedPreferences sp1 = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor e = sp1.edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uPass1 = Preferences.readString(getApplicationContext(), "UPASS", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        if (!uMobile1.equals("")) {
            uType1 = "general";
            DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // This pattern has no separators or padding, so its length varies. For example, day 1
            // of month 12 and day 11 of month 2 both begin with "112", followed by the four-digit
            // year, the hour and the minute.
            DateFormat dateFormat_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = dateFormat.format(Calendar.getInstance().getTime());
            date_all = dateFormat_all.format(Calendar.getInstance().getTime());

            adSl = date_all;
            // This runs the toolbar setup a second time, since onCreate has already called
            // initInstancesDrawer before getUserData.
            initInstancesDrawer();
        } else {

            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(AccountDetails.this, BasicHome.class));
            // finish() does not return from onCreate, so onCreate returns once this has run.
            finish();
        }
    }

    public AccountDetails() {

    }


    /**
     * Blanks the toolbar's own title and shows the heading in tool_header instead; the up arrow
     * and the navigation click both end the activity.
     */
    private void initInstancesDrawer() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv_header = findViewById(R.id.tool_header);
        tv_header.setText("Account Details");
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


        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_account_details);

        btnCreateNew = findViewById(R.id.btnCreateNew);
        btnCreateNew.setOnClickListener(this);

        // The fetch below still starts whatever this returns, because the result is not checked.
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= 19) {
            // let the window extend beyond the screen bounds
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.milkshake);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        initInstancesDrawer();
        getUserData();
        // When getUserData found no stored mobile number it has already called finish, so this
        // skips the button wiring and the server request.
        if (isFinishing()) return;

        btnAccountCancel = findViewById(R.id.btnAccountCancel);
        btnAccountCancel.setOnClickListener(this);

        btnAccountChange = findViewById(R.id.btnAccountChange);
        btnAccountChange.setOnClickListener(this);

        cardNumber = findViewById(R.id.cardNumber);
        cardType = findViewById(R.id.cardType);
        cardName = findViewById(R.id.cardName);
        tvAcSection = findViewById(R.id.tvAcSection);

        cardButton = findViewById(R.id.cardButton);

        tvAcType = findViewById(R.id.tvAcType);
        tvAc_Name = findViewById(R.id.tvAc_Name);
        mAcNumber = findViewById(R.id.mAcNumber);
        tvState = findViewById(R.id.tvState);
        // Must run after getUserData and the findViewById calls: doInBackground reads Sopnoid1,
        // uMobile1 and uPass1, and onPostExecute calls setData, which writes to these views.
        new JSONAsyncTask().execute("https://api-host.example/api/aeAcDetl.php");

    }

    @Override
    public void onClick(View v) {
        // Change and Create New share one path, so both open the same wallet chooser.
        switch (v.getId()) {
            case R.id.btnAccountCancel:
                onBackPressed();
                break;
            case R.id.btnAccountChange:
            case R.id.btnCreateNew:
                createAccount();
                break;
        }
    }

    /**
     * Builds a cancelable chooser dialog. Tapping a wallet image opens AccountNew with that
     * category and the "mwallet" section.
     */
    private void createAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.req_account_cat_dialogue, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final HorizontalScrollView horizontalScrollView = view.findViewById(R.id.hsv);
        ImageView nagadImage = view.findViewById(R.id.ivNagad);
        ImageView bkashImage = view.findViewById(R.id.ivbKash);
        ImageView cancelImage = view.findViewById(R.id.btnCancel);

        nagadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catType = "nagad";

                Intent intent = new Intent(AccountDetails.this, AccountNew.class);
                intent.putExtra("category", catType);
                intent.putExtra("section", "mwallet");

                startActivity(intent);
                // Finishing here removes this screen from the back stack, so leaving AccountNew
                // does not return to the old details.
                finish();
            }
        });
        bkashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catType = "bkash";

                Intent intent = new Intent(AccountDetails.this, AccountNew.class);
                intent.putExtra("category", catType);
                intent.putExtra("section", "mwallet");

                startActivity(intent);
                finish();
            }
        });
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Runs on the UI thread after the fetch. The name shown comes from the stored preference
     * uName1, not from the server reply.
     */
    private void setData() {
        // An empty number covers two cases, no account entries in the reply and a failed fetch
        // before any entry was read, and both show the tvState message.
        if (paNumber.equals("")) {
            cardName.setVisibility(View.GONE);
            cardType.setVisibility(View.GONE);
            cardNumber.setVisibility(View.GONE);
            cardButton.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
            tvAcType.setText(paType);
            mAcNumber.setText(paNumber);
            tvAcSection.setText(paSection);
            tvAc_Name.setText(uName1);

            tvAcType.setVisibility(View.VISIBLE);
            tvAc_Name.setVisibility(View.VISIBLE);
            mAcNumber.setVisibility(View.VISIBLE);
            mAcNumber.setVisibility(View.VISIBLE);

        }
    }

    /**
     * A non-static inner class, so it reads and writes the activity's fields directly. The pa*
     * fields are filled in doInBackground and read in onPostExecute.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(AccountDetails.this);
            dialog.setMessage("Loading, please wait");
            dialog.setTitle("Connecting server");
            dialog.show();
            // Once shown, the dialog cannot be dismissed with back, so it stays up until
            // onPostExecute.
            dialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissing after the activity is destroyed would touch a dead window, so the dismiss
            // is skipped then, while setData still runs.
            if (!isDestroyed()) dialog.dismiss();
            setData();
            // false covers a non-200 status and any caught parse, I/O or JSON error. An empty
            // "AcDetl" array still counts as success and only shows the empty state.
            if (result == false)
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = null;
            try {
                List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
                nameValuePairList.add(new BasicNameValuePair("auth", AccountDetails.this.getString(R.string.app_sa)));
                nameValuePairList.add(new BasicNameValuePair("hk", hk));
                nameValuePairList.add(new BasicNameValuePair("pk", pk));
                nameValuePairList.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairList.add(new BasicNameValuePair("uMobile", uMobile1));
                nameValuePairList.add(new BasicNameValuePair("pass", uPass1));
                Log.e("adsrl", uMobile1);
                httpClient = new DefaultHttpClient();
                String url = "https://api-host.example/api/aeAcDetl.php";


                HttpPost request = new HttpPost(url);
                // Sends the six pairs as an application/x-www-form-urlencoded POST body.
                request.setEntity(new UrlEncodedFormEntity(nameValuePairList));

                // Firebase Performance wraps the call so the request is recorded as a network
                // trace; the response is the same one the client returns.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);


                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();

                // Only status 200 is parsed; any other code falls through to return false without
                // touching the pa* fields.
                if (statusCode == 200) {
                    String s = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", s);
                    acXtate = s;
                    JSONObject jsono = new JSONObject(s);
                    // getJSONArray throws JSONException when the key is missing or not an array,
                    // which the catch below turns into false.
                    JSONArray jarray = jsono.getJSONArray("AcDetl");
                    // Each pass overwrites the same four fields, so with several entries the last
                    // one is shown; for example, a three-entry array leaves the third entry's
                    // values.
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);

                        paNumber = object.getString("acNumber");
                        paType = object.getString("acType");
                        paSection = object.getString("acSection");
                        paRefer = object.getString("acRefer");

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
                // Runs on every path, including the return true above, so the client's connections
                // are released whether or not parsing succeeds.
                if (httpClient != null) httpClient.getConnectionManager().shutdown();
            }
            return false;
        }
    }


}
