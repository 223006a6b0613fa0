/*
 * Runs the "My Account" screen for a signed-in user. On creation it reads the user's stored
 * values, sends the user back to BasicHome when no mobile number is stored, and routes taps on
 * paired image and text views to other screens. Either search box passes its text to AddSearch
 * under the "spot" extra. Verify asks for confirmation, then JSONAsyncTask posts the stored user
 * values as a form, keeps the "message" from the reply's "tour" array and shows it in a toast. The
 * fields that getUserData fills are later read on the background thread by that task.
 */
package com.ralnemex.sopnobari.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.alldd.AddSearch;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.order.OrderComplete;
import com.ralnemex.sopnobari.user.UserProfileEdit;
import com.ralnemex.sopnobari.work.WorkComplete;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

/**
 * One click listener serves every tappable view, and onClick tells them apart by view id.
 */
public class AccountMy extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences pref;
    SharedPreferences prf;
    SharedPreferences prefer;
    Typeface custom_font;
    ImageView ivPayment, ivAccount, ivProfile, ivVerify, ivOrder, ivWork;
    TextView tvOrder, tvWork, tvAccount, tvProfile, tvVerify, tvPaymentAd;
    String tMessage = null;
    String tShop;
    String tMsg;
    /**
     * getUserData fills uMobile1, uImage1, Sopnoid1, uName1, uEmail1, uVerify1, uPass1 and uType1;
     * message is written by JSONAsyncTask on its background thread and read by goVerify and
     * setData.
     */
    String uName1,uMobile1,uEmail1,uImageCover1,uLocation1,uFnid1,uNationality1,uCompany1,uProfession1,uAddress1, uBnid1,uPass1,uType1,uNID1, uDistrict1, uVerify1,uSplan1 = "",uCplan1 = "",uLstatus1 = "", uImage1, message;
    String date_all, date;
    public Context context;
    Button btnSearchHome, btnSearchSer;
    String Sopnoid1;
    EditText et_home, et_service;
    String get_home, get_service;
    MenuItem msgMenu;
    BottomNavigationView bottomNavigationView;
    String m_Textreq,Cid;
    /**
     * hk and pk start empty and are sent as they are in the verify request; adSl takes the
     * timestamp built in getUserData.
     */
    String hk = "", pk = "",adSl = "",AlertMsg;
    final Context c = this;

    String urlVerifyReq = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initInstancesDrawer and the findViewById calls below, or
        // they would find no views.
        setContentView(R.layout.payment_account_my);
        Utils.isnetworkekAvable(this);

        // On API 19 and up the window may draw past the screen decorations, for example under the
        // status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");

        // Sets up the toolbar before getUserData runs, and getUserData sets it up again when a
        // user is found.
        initInstancesDrawer();

        //><!----------------- get shared value--------------------->
        getUserData();

        // finish() inside getUserData does not stop onCreate, so these views are still wired even
        // for a user who is being sent to BasicHome.
        btnSearchHome = findViewById(R.id.btnSearchHome);
        btnSearchHome.setOnClickListener(this);
        btnSearchSer = findViewById(R.id.btnSearchSer);
        btnSearchSer.setOnClickListener(this);

        //>-----------------EditText-------------------------------<!
        et_service = findViewById(R.id.et_service);
        et_home = findViewById(R.id.et_home);

        //>------------------Image view button------------------------<!
        ivAccount = findViewById(R.id.ivAccount);
        ivAccount.setOnClickListener(this);
        ivProfile = findViewById(R.id.ivProfile);
        ivProfile.setOnClickListener(this);
        ivVerify = findViewById(R.id.ivVerify);
        ivVerify.setOnClickListener(this);
        ivOrder = findViewById(R.id.ivOrder);
        ivOrder.setOnClickListener(this);
        ivWork = findViewById(R.id.ivWork);
        ivWork.setOnClickListener(this);
        ivPayment = findViewById(R.id.ivPayment);
        ivPayment.setOnClickListener(this);

        //>------------------textView------------------------<!
        tvOrder = findViewById(R.id.tvOrder);
        tvOrder.setOnClickListener(this);
        tvWork = findViewById(R.id.tvWork);
        tvWork.setOnClickListener(this);
        tvAccount = findViewById(R.id.tvAccount);
        tvAccount.setOnClickListener(this);
        tvProfile = findViewById(R.id.tvProfile);
        tvProfile.setOnClickListener(this);
        tvVerify = findViewById(R.id.tvVerify);
        tvVerify.setOnClickListener(this);
        tvPaymentAd = findViewById(R.id.tvPaymentAd);
        tvPaymentAd.setOnClickListener(this);

    }//Oncreated

    //Get User Data from its own SharedPreferences
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();

        // Each read falls back to an empty string, so a missing key gives "" rather than null, and
        // the sign-in check below depends on that.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE","");
        uPass1 = Preferences.readString(getApplicationContext(), "UPASS","");
        uType1 = Preferences.readString(getApplicationContext(), "TYPE","");


        // An empty stored mobile number counts as signed out: a toast is shown, BasicHome opens
        // and this screen closes.
        if (uMobile1.equals("")) {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(AccountMy.this, BasicHome.class));
            finish();
        }else {
            //Date & time
            DateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);

            // The same pattern without separators, plus hours and minutes, makes a compact
            // digits-only stamp that fills both adSl and date_all.
            DateFormat dfAll = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);

            date = df.format(Calendar.getInstance().getTime());

            adSl = dfAll.format(Calendar.getInstance().getTime());
            date_all = adSl;

            //Toolbar setup
            initInstancesDrawer();

        }
    }

    //<!------------------------------- Header Menu --------------------------->
    private void initInstancesDrawer() {
        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The built-in title is blanked because the heading is shown in the separate tool_header
        // TextView.
        toolbar.setTitle("");
        TextView tv_tool_header = findViewById(R.id.tool_header);
        tv_tool_header.setText("My Account");
        setSupportActionBar(toolbar);
        // The action bar can be absent, so the up-button settings are applied only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //home button go back
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }
    //<!------------------------------- Action performing --------------------------->

    @Override
    public void onClick(View view) {
        // Each menu item has an image and a text view, and both ids in a pair call the same go
        // method.
        switch (view.getId()){

            case R.id.btnSearchHome:
                searchHome();
                break;
            case R.id.btnSearchSer:
                searchService();
                break;
            case R.id.ivAccount:
                goAccount();
                break;
            case R.id.ivOrder:
                goOrder();
                break;
            case R.id.ivPayment:
                goPayment();
                break;
            case R.id.ivProfile:
                goProfile();
                break;
            case R.id.ivVerify:
                goVerify();
                break;
            case R.id.ivWork:
                goWork();
                break;
            case R.id.tvAccount:
                goAccount();
                break;
            case R.id.tvOrder:
                goOrder();
                break;
            case R.id.tvPaymentAd:
                goPayment();
                break;
            case R.id.tvProfile:
                goProfile();
                break;
            case R.id.tvVerify:
                goVerify();
                break;
            case R.id.tvWork:
                goWork();
                break;
            default:
                break;
        }
    }

    /**
     * Both search methods send their text under the same "spot" key, so the intent carries only
     * the text and not which box it came from; an empty box sends "".
     */
    private void searchService() {
        String service = et_service.getText().toString();

        Intent intent = new Intent(getApplicationContext(), AddSearch.class);
        intent.putExtra("spot", service);
        startActivity(intent);
    }

    private void searchHome() {
        String home = et_home.getText().toString();

        Intent intent = new Intent(getApplicationContext(), AddSearch.class);
        intent.putExtra("spot", home);
        startActivity(intent);
    }

    //Menu button actions
    private void goVerify() {
        // The dialog's text is the field message, which holds the reply from the last verify
        // request, or no text before any request has finished.
        AlertDialog.Builder builder = new AlertDialog.Builder(AccountMy.this);
        builder.setMessage(message)
                .setTitle("Notice")
                .setCancelable(false)
                .setPositiveButton("Verify",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                    // m_Textreq must be set before the task starts, because
                                    // doInBackground reads it as the "Req" form value.
                                    m_Textreq = "1";
                                    new JSONAsyncTask().execute("https://app.example/api/verifyReq.php");
                            }
                        });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the dialog without sending any request.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void goWork() {
        startActivity(new Intent(getApplicationContext(), WorkComplete.class));
    }

    private void goProfile() {
        startActivity(new Intent(getApplicationContext(), UserProfileEdit.class));
    }

    private void goOrder() {
        startActivity(new Intent(getApplicationContext(), OrderComplete.class));
    }
    private void goAccount() {
        startActivity(new Intent(getApplicationContext(), AccountDetails.class));
    }
    private void goPayment() {
        // Payment passes "1" under the same "spot" key used by the search intents.
        startActivity(new Intent(getApplicationContext(), PaymentReceive.class).putExtra("spot", "1"));
    }

    //get Data from End Point Background Thread
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Each task builds its own progress dialog on the activity, and each confirmed Verify tap
         * starts a new task.
         */
        ProgressDialog pDialog = new ProgressDialog(AccountMy.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }


        @Override
        protected Boolean doInBackground(String... urls) {
            // A new client is made for each request, and the finally block shuts its connection
            // manager down on every path, including a return from inside the switch.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {

                String getUrl = "https://app.example/api/verifyReq.php";
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

                // The auth value comes from a string resource; the other values are the fields
                // read from preferences, plus the empty hk and pk.
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("userPass", uPass1));
                nameValuePairs.add(new BasicNameValuePair("Sopnoid1", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("MobileNumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("Type", uType1));
                nameValuePairs.add(new BasicNameValuePair("Req", m_Textreq));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "adsrl");

                HttpPost httpPost = new HttpPost(getUrl);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // FirebasePerfHttpClient.execute runs the request through Firebase Performance
                // Monitoring so the call is recorded, and returns the normal response.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int responseStatus = response.getStatusLine().getStatusCode();
                // Only status 200 returns true; every other status leaves the switch and falls to
                // return false.
                switch (responseStatus) {
                    case 200:
                        String entity = EntityUtils.toString(response.getEntity());
                        Log.v("kkk", entity);
                        JSONObject root = new JSONObject(entity);
                        JSONArray array = root.getJSONArray("tour");
                        // Every element overwrites message, so the last one wins: with two
                        // elements only the second's text is kept. An empty array leaves message
                        // as it was and still returns true.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            message = object.getString("message");

                            Log.e("success", message);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed only while the activity is not destroyed, because a dismiss
            // on a destroyed window can throw.
            if (!isDestroyed()) pDialog.dismiss();
            // The null check guards the unboxing of result.
            if (result != null && result) {
                setData();
            } else {
                Toast.makeText(AccountMy.this, "Unable to send data", Toast.LENGTH_LONG).show();
            }
        }

        private void setData() {


            // Both branches show the server's message as a short toast, whatever its text.
            if ("success".equals(message))
            {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
