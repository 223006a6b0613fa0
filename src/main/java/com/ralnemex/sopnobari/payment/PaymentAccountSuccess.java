/*
 * Confirmation screen shown after a payment step. onCreate sets full-screen window flags, reads
 * the "category" and "states" extras to choose the payment logo and the status text, sets up the
 * toolbar, then runs getUserData. getUserData needs a stored mobile number; without one it opens
 * Login and finishes this activity. The back button opens AccountDetails, while the toolbar's
 * navigation icon finishes the activity.
 */
package com.ralnemex.sopnobari.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.account.AccountDetails;
import com.ralnemex.sopnobari.logup.Login;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentAccountSuccess extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;
    Button btnBack;
    String page_id = "";
    String product_ty = "user";
    String vendor_id = "";
    String task = "";
    String sopnoid = "";
    String MobileNumber = "";
    String tvCodeS = "";
    String p_id = "", tvIDS = "";
    TextView tvStatus, tvSign;
    ImageView ivPayType;

    String tShop;
    String m_Textreq;
    String AlertMsg;
    MenuItem msgMenu;
    String message;

    Typeface custom_font;
    String acType;
    String acStatus;

    public Context context;
    final Context c = this;
    String uName1;
    String uEmail1;
    String uMobile1;
    String uSellAd1;
    String uRentAd1;
    String uHostel1;
    String uNID1;
    String uNationality1;
    String uDistrict1;
    String uLocation1;
    String uAddress1;
    String uCompany1;
    String uProfession1;
    String uSubType1;
    String uType1;
    String tMessage = null;
    String uImage1;
    String uFnid1;
    String uBnid1;
    String uImageCover1;
    String adSl = "";
    String pk;
    String hk;

    String uVerify1;
    String uPass1;
    String Sopnoid1;

    String splan1;
    String cplan1;
    String lstatus1;

    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";

    String date, date_all;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_account_success);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Window flags are applied only on API level 19 and later.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(64);

            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // ORs fullscreen into the value set on the line before, so both layout flags stay set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiOptions);
        }
        //Check network availability
        Utils.isnetworkekAvable(PaymentAccountSuccess.this);

        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvSign = (TextView) findViewById(R.id.tvSign);
        ivPayType = (ImageView) findViewById(R.id.ivPayType);
        btnBack = (Button) findViewById(R.id.btnAccountCancel);
        // Starts AccountDetails without finishing, so this screen stays on the back stack beneath
        // it.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentAccountSuccess.this, AccountDetails.class);
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        // Callers must pass both "category" and "states"; without extras, or with a key missing,
        // the equals checks below throw NullPointerException.
        acType = intent.getExtras().getString("category");
        acStatus = intent.getExtras().getString("states");

        // "nagad", "bkash" and the empty string each pick an icon; any other value, such as
        // "card", leaves the layout's image and shows an error line in tvSign instead.
        if (acType.equals("nagad")) {
            Drawable res = this.getResources().getDrawable(R.drawable.ac_nagad);
            ivPayType.setImageDrawable(res);
        } else if (acType.equals("bkash")) {
            Drawable res = this.getResources().getDrawable(R.drawable.ac_bkash);
            ivPayType.setImageDrawable(res);
        } else if (acType.equals("")) {
            Drawable res = this.getResources().getDrawable(R.mipmap.ic_launcher);
            ivPayType.setImageDrawable(res);
        } else {
            tvSign.setText("Woops! Something is problem");
        }

        // "paymentAc" shows the account-added text; every other status shows the generic success
        // text.
        if (acStatus.equals("paymentAc")) {
            tvStatus.setText("You successfully added your \n" +
                    "Payment Method.");
        } else {
            tvStatus.setText("The work is done successfully! You will be notified ASAP");
        }

        // The toolbar is set up before getUserData because getUserData may finish the activity
        // straight away.
        initInstancesDrawer();
        getUserData();
    }

    private void getUserData() {
        SharedPreferences mSetting = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor editor = mSetting.edit();

        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        // The same stored keys fill several fields, so MOBILE sets both uMobile1 and MobileNumber,
        // and USER_ID_NEW sets sopnoid, page_id and Sopnoid1.
        MobileNumber = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        sopnoid = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        page_id = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");

        // An empty stored mobile number is treated as signed out.
        if (!uMobile1.equals("")) {
            // Day and month without leading zeros, four-digit year, then 24-hour hour and minute,
            // all with no separators.
            SimpleDateFormat sdf_time = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = sdf_time.format(Calendar.getInstance().getTime());
            adSl = date.toString();

        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();

            startActivity(new Intent(PaymentAccountSuccess.this, Login.class));
            // Finishing removes this screen, so pressing back from Login won't return here.
            finish();
        }
    }

    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Clears the title so the toolbar shows no text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The action bar can be null, so the up-button settings are applied only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen and returns to whatever activity started it.
                PaymentAccountSuccess.this.finish();
            }
        });
    }
}
