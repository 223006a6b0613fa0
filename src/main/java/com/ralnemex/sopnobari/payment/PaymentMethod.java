/*
 * Lets the user pick one of six payment channels and sends them to the next screen. Each channel
 * card sets MoneyCategory and then starts PaymentGet when the "spot" extra equals "GET", or
 * ExpenseNew for any other value, passing appDue, task and category. onCreate wires the cards,
 * sets the window flags, checks the network and calls getUserData, which reads the stored user. If
 * no mobile number is stored, getUserData sends the user to BasicHome and finishes; otherwise it
 * stamps the dates, sets uType1 and builds the toolbar. The options menu relies on uType1 and on
 * msgMenu being set before its icon is updated.
 */
package com.ralnemex.sopnobari.payment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.property.ExpenseNew;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentMethod extends AppCompatActivity implements View.OnClickListener{
    MenuItem msgMenu;
    /**
     * An empty value selects the plain mail icon in updateMessageStatus; any other text selects
     * the orange one.
     */
    String tMessage="";
    String hk = "";
    String pk ="";
    String adSl = "";
    String date, date_all;
    String uMobile1;
    String uName1;
    String uEmail1;
    String uImage1;
    String uImageCover1;
    String uType1;
    String uNID1;
    String uFnid1;
    String uBnid1;
    String uCompany1;
    String uNationality1;
    String uLocation1;
    String uProfession1;
    String uDistrict1;
    String uAddress1;
    String uPass1;
    String uVerify1;
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";
    String page_id = "";
    /**
     * Holds "Vendor" here, while PaymentConfirmation uses "Payment" for the same field.
     */
    String product_ty = "Vendor";
    String vendor_id = "";
    String userId;
    String task = "";
    String name = "";
    String sopnoid = "";
    String MobileNumber = "";
    String tvCodeS = "";
    String p_id = "";
    String tvIDS = "";
    String Sopnoid1;
    String MoneyAmount, MoneyCategory;
    // Qr code reader
    String KashCode;
    String userPhone;
    String userName;
    String userPassword;
    String message;
    String tShop;
    String sendAmount;
    
    /**
     * One card per channel; onClick maps each card's id to the go method that sets the matching
     * category.
     */
    CardView cardCash, cardNagad, cardbkash, cardRocket, cardMwallet, cardBank;

    /**
     * finish() inside getUserData does not end onCreate early, so the "spot" extra is still read
     * afterwards even when the user is being sent to BasicHome.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_method);

        cardCash = (CardView) findViewById(R.id.cardCash);
        cardCash.setOnClickListener(this);

        cardNagad = (CardView) findViewById(R.id.cardNagad);
        cardNagad.setOnClickListener(this);

        cardbkash = (CardView) findViewById(R.id.cardbkash);
        cardbkash.setOnClickListener(this);

        cardRocket = (CardView) findViewById(R.id.cardRocket);
        cardRocket.setOnClickListener(this);

        cardMwallet = (CardView) findViewById(R.id.cardMwallet);
        cardMwallet.setOnClickListener(this);

        cardBank = (CardView) findViewById(R.id.cardBank);
        cardBank.setOnClickListener(this);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height1 = displayMetrics.heightPixels;
        int width1 = displayMetrics.widthPixels;
        ///FULL SCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            // Each plain setSystemUiVisibility call replaces the whole value, so VISIBLE on the
            // next line clears HIDE_NAVIGATION again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(64);
            /// FULL SCREEN
            if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                // These two calls OR the new flag into the current value, so the decor ends with
                // both layout flags set.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        Utils.isnetworkekAvable(PaymentMethod.this);

        //here update the userData card
        getUserData();

        Intent extras = this.getIntent();
        // task decides the route in every go method: "GET" leads to PaymentGet, and any other
        // value leads to ExpenseNew.
        task = extras.getExtras().getString("spot");
    }


    /**
     * Reads the logged-in user's fields from Preferences; a stored mobile number counts as being
     * signed in.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE).edit();

        //get the authorized user data
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        MobileNumber = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        sopnoid = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        page_id = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        // An empty string is the default that readString returns here, so an empty or absent
        // mobile number both take the login branch.
        if (!uMobile1.equals("")) {
            // The options menu tests this value to choose between the general-user screens and the
            // basic ones.
            uType1 = "general";

            DateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // Neither d nor M is zero-padded, while HH and mm are two digits each, so date_all is
            // 10 to 12 characters long depending on the day and month.
            DateFormat sdf4 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = sdf.format(Calendar.getInstance().getTime());
            date_all = sdf4.format(Calendar.getInstance().getTime());
            // adSl takes the compact timestamp, which has no separators, unlike date with its
            // slashes.
            adSl = date_all;

            // The toolbar is set up only for a signed-in user; on the other path the activity is
            // already finishing.
            initInstancesDrawer();

        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again",
                    Toast.LENGTH_LONG).show();
            // Finishing right after starting BasicHome removes this screen, so Back does not
            // return to it.
            startActivity(new Intent(this, BasicHome.class));
            this.finish();
        }
    }


    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The built-in title is blanked because the text is shown in the custom tool_header view
        // instead.
        toolbar.setTitle("");
        TextView tool_title = findViewById(R.id.tool_header);
        tool_title.setText("Payment Method");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The navigation arrow closes this screen directly rather than going through
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any view id not listed here does nothing.
        switch (v.getId()) {
            case R.id.cardCash:
                goCash();
                break;
            case R.id.cardNagad:
                goNagad();
                break;
            case R.id.cardbkash:
                gobkash();
                break;
            case R.id.cardRocket:
                goRocket();
                break;
            case R.id.cardMwallet:
                goWallet();
                break;
            case R.id.cardBank:
                goBank();
                break;
        }
    }


    /**
     * Every go method follows the same pattern: set MoneyCategory, pick the target from task, then
     * pass the same three extras.
     */
    private void goCash(){
        MoneyCategory = "cash";
        if (task.equals("GET")){
            Intent intent= new Intent(PaymentMethod.this, PaymentGet.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
        else {
            Intent intent= new Intent(PaymentMethod.this, ExpenseNew.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
    }

    private void goNagad(){
        // The category string is the only thing that differs from goCash.
        MoneyCategory = "nagad";
        if (task.equals("GET")){
            Intent intent= new Intent(PaymentMethod.this, PaymentGet.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
        else {
            Intent intent= new Intent(PaymentMethod.this, ExpenseNew.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
    }

    private void gobkash(){
        // Routes with category "bkash", the same way as goCash.
        MoneyCategory = "bkash";
        if (task.equals("GET")){
            Intent intent= new Intent(PaymentMethod.this, PaymentGet.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
        else{
            Intent intent= new Intent(PaymentMethod.this, ExpenseNew.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
    }

    private void goRocket(){
        // Routes with category "rocket", the same way as goCash.
        MoneyCategory = "rocket";
        if (task.equals("GET")){
            Intent intent= new Intent(PaymentMethod.this, PaymentGet.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
            else{
            Intent intent= new Intent(PaymentMethod.this, ExpenseNew.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
    }

    private void goWallet() {
        // Routes with category "wallet", the same way as goCash.
        MoneyCategory = "wallet";
        if (task.equals("GET")){
            Intent intent= new Intent(PaymentMethod.this, PaymentGet.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
        else{
            Intent intent= new Intent(PaymentMethod.this, ExpenseNew.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
    }

    private void goBank() {
        // Routes with category "bank", the same way as goCash.
        MoneyCategory = "bank";
        if (task.equals("GET")){
            Intent intent= new Intent(PaymentMethod.this, PaymentGet.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
        else{
            Intent intent= new Intent(PaymentMethod.this, ExpenseNew.class);
            intent.putExtra("appDue", MoneyAmount);
            intent.putExtra("task", task);
            intent.putExtra("category", MoneyCategory);
            startActivity(intent);
        }
    }

    private void ScanQR() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null when the request code does not belong to the barcode
        // integrator, so other results fall through to the else branch.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            // we have a result
            if (scanningResult.getContents() == null) {
                Log.e("Scan*******", "Cancelled scan");
            } else {
                Log.e("Scan", "Scanned");
                scanningResult.getContents().toString();
                // The scanned text is only shown in a toast; it is not stored in any field.
                Toast toast = Toast.makeText(this, "Scanned: " + scanningResult.getContents(), Toast.LENGTH_LONG);
                toast.show();

            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * msgMenu must already be set, which onCreateOptionsMenu does just before calling this.
     */
    public void updateMessageStatus(){
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);
        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user, menu);
        // The menu item is kept so updateMessageStatus can change its icon later.
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up button acts like Back.
            onBackPressed();
            return true;
        }

        if (id == R.id.action_msg) {
            Intent intent= new Intent(getApplicationContext(),MessageAll.class);
            // If MessageAll is already in the task, CLEAR_TOP closes the activities above it, and
            // SINGLE_TOP hands it the intent instead of creating a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_home) {
            // getUserData sets uType1 to "general" whenever a mobile number is stored, so in the
            // code shown this branch is the one taken.
            if (uType1.equals("general")) {
                Intent intent= new Intent(getApplicationContext(),AllAdd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                Intent intent= new Intent(getApplicationContext(),BasicHome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            return true;
        }
        if (id == R.id.menue) {
           // Uses the same uType1 test as the home item, choosing UserMenu for general users and
           // BasicAdContact otherwise.
           if (uType1.equals("general")) {
               Intent intent= new Intent(getApplicationContext(),UserMenu.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
               startActivity(intent);

           } else {
               Intent intent= new Intent(getApplicationContext(),BasicAdContact.class);
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
               startActivity(intent);
           }
           return true;
        }
        // Items that are not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
