/*
 * Collects the location step of a new post in a multi-screen posting flow. On creation it reads
 * the signed-in user from preferences, keeps the values passed in by the earlier step, and wires
 * the spinners and the Next button. Pressing Next reads the four text fields and both spinners,
 * turns each spinner label into a numeric code, checks that nothing is blank, then forwards the
 * earlier values plus the new location values to Add_Post_Details. The toolbar menu opens
 * messages, the ad list or the user menu, and its message icon reflects whether a stored message
 * is pending.
 */
package com.ralnemex.sopnobari.post.newpost;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.CustomOnItemSelectedListener;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Add_Post_Location extends AppCompatActivity {

    /**
     * Input views read by getDataI on each Next press; errorText is looked up only when validation
     * runs.
     */
    TextView etDistrict, etLocation, etAddress, etNearest_sign_name, errorText;
    MenuItem msgMenu;
    String tMessage=null;
    Spinner s_Atypeq,s_Nearq;
    Button btnNext;
    /**
     * adSl and date_all receive the same compact timestamp in getUserData; the s-prefixed location
     * strings are refilled from the views on every Next press.
     */
    String adType="",
            hk="",pk="", adSl="", sDistrict, sLocation, sAddress, sNearest_sign_name, uSplan1="", uCplan1="",uLstatus1="",
            sAtypeq="",sNearq="",date,date_all,tShop;
    String uName1,uEmail1,uMobile1,uType1, uVerify1, uImage1, uImageCover1, Sopnoid1,
            uCompany1, uProfession1, uAddress1, uLocation1, uDistrict1, uBnid1, uFnid1, uNationality1, uPass1, uNID1;

    /**
     * Numeric codes from 1 to 9 derived from the spinner labels in getSpinnerData and sent onward
     * as Double extras.
     */
    Double nearest_sign, location_type;

    /**
     * Values received from the previous step and passed through unchanged to Add_Post_Details.
     */
    String hometype,stRentForDays,renttype,ptype,Rtyp="",Rtypec="",sRent="",sAdvance="",sUtility="",sSize="",sFloor="",Bed="",Bath="";
    String sRtype="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getUserData, because initInstancesDrawer looks up the
        // toolbar in it.
        setContentView(R.layout.add_post_location);
        // Lets this thread run any operation, such as disk or network access, without StrictMode
        // reporting it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        if (Build.VERSION.SDK_INT>=19) {
            // Lets the window draw outside the screen insets, behind the status and navigation
            // bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        btnNext=findViewById(R.id.btnNext);
        getUserData();
        Intent intent = getIntent();
        adType = intent.getStringExtra("adType");

        // String.valueOf turns a missing extra into the text "null" for these four, while the
        // extras read directly below stay null when absent.
        hometype= String.valueOf(intent.getStringExtra("hometype"));
        stRentForDays= String.valueOf(intent.getStringExtra("stRentForDays"));
        renttype= String.valueOf(intent.getStringExtra("renttype"));
        ptype= String.valueOf(intent.getStringExtra("ptype"));
        Rtypec= intent.getStringExtra("Rtypec");
        Rtyp= intent.getStringExtra("Rtyp");
        sRent=intent.getStringExtra("sRent");
        sAdvance=intent.getStringExtra("sAdvance");
        sUtility=intent.getStringExtra("sUtility");
        sSize=intent.getStringExtra("sSize");
        sFloor=intent.getStringExtra("sFloor");
        Bed=intent.getStringExtra("Bed");
        Bath=intent.getStringExtra("Bath");

        addListenerOnSpinnerItemSelection();
        getIdAll();

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();
            }
        });

    }

    /**
     * Reads the stored user profile. A non-empty mobile number counts as signed in and sets up
     * timestamps and the toolbar; otherwise it sends the user to BasicHome and finishes. finish()
     * does not return early, so the rest of onCreate still runs afterwards.
     */
    private void getUserData() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        if(!uMobile1.equals("")){
            uType1 = "general";
            // Without zero padding, so single-digit days and months stay one character long.
            DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            DateFormat dateFormat1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = dateFormat.format(Calendar.getInstance().getTime());
            adSl=date_all=dateFormat1.format(Calendar.getInstance().getTime());

            initInstancesDrawer();
        }else{
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this,BasicHome.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Hides the toolbar title and shows an up arrow; both the arrow listener and the
     * android.R.id.home menu case close this screen.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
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
    }

    /**
     * Refreshes the spinner codes and text values first, so the check always sees what is on
     * screen at the moment Next is pressed. Any blank text field shows an error on errorText and
     * nothing is sent.
     */
    private void checkValidation(){
        getSpinnerData();
        getDataI();
        errorText = findViewById(R.id.errorText);
        if(sDistrict.equals("")||sDistrict.length()==0
        ||sLocation.equals("")||sLocation.length()==0
                || sAddress.equals("")||sAddress.length()==0
                ||sNearest_sign_name.equals("")||sNearest_sign_name.length()==0
                ||location_type.equals("")
                ||nearest_sign.equals("")){
            errorText.setError("All fields are required.");
        }else {
            SendDataNext();
        }
    }

    /**
     * Every value travels as an extra, and the receiving screen must read the same keys. This
     * activity stays on the back stack, so going back returns here with the entered values intact.
     */
    private void SendDataNext(){
        Intent intent = new Intent(this, Add_Post_Details.class);
        intent.putExtra("nearest_sign", nearest_sign);
        intent.putExtra("location_type", location_type);
        intent.putExtra("sDistrict", sDistrict);
        intent.putExtra("sLocation", sLocation);
        intent.putExtra("sAddress", sAddress);
        intent.putExtra("sNearest_sign_name", sNearest_sign_name);
        intent.putExtra("adType", adType);
        intent.putExtra("hometype", hometype);
        intent.putExtra("stRentForDays", stRentForDays);
        intent.putExtra("renttype", renttype);
        intent.putExtra("ptype", ptype);
        intent.putExtra("Rtypec", Rtypec);
        intent.putExtra("Rtyp", Rtyp);
        intent.putExtra("sRent", sRent);
        intent.putExtra("sAdvance", sAdvance);
        intent.putExtra("sUtility", sUtility);
        intent.putExtra("sSize", sSize);
        intent.putExtra("sFloor", sFloor);
        intent.putExtra("Bed", Bed);
        intent.putExtra("Bath", Bath);
        startActivity(intent);
    }

    private void getIdAll(){
        etDistrict=findViewById(R.id.etDistrict);
        etLocation=findViewById(R.id.etLocation);
        etAddress=findViewById(R.id.etAddress);
        etNearest_sign_name=findViewById(R.id.etNearest_sign_name);
    }

    /**
     * Copies the current text of each field into the matching string field; an empty field yields
     * an empty string.
     */
    private void getDataI(){
        sDistrict= etDistrict.getText().toString();
        sLocation= etLocation.getText().toString();
        sAddress= etAddress.getText().toString();
        sNearest_sign_name= etNearest_sign_name.getText().toString();
    }

    /**
     * Both spinners share the same listener type; their selected values are read directly later in
     * getSpinnerData, not taken from the listener.
     */
    public void addListenerOnSpinnerItemSelection() {
        s_Atypeq =  findViewById(R.id.s_Atypeq);
        s_Nearq =  findViewById(R.id.s_Nearq);
        s_Atypeq.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        s_Nearq.setOnItemSelectedListener(new CustomOnItemSelectedListener());
    }

    /**
     * Shows each selected label briefly, then maps it to a code. For example, "Bank" gives
     * nearest_sign 5.0 and "Village" gives location_type 5.0. A label not in the list leaves the
     * code as it was: null before any match, or the value from an earlier press.
     */
    private void getSpinnerData(){
        sAtypeq = String.valueOf(s_Atypeq.getSelectedItem());
        sNearq = String.valueOf(s_Nearq.getSelectedItem());
        Toast.makeText(this, sAtypeq, Toast.LENGTH_SHORT).show();
        Toast.makeText(this, sNearq, Toast.LENGTH_SHORT).show();
        // "Other" maps to 8 in both lists, but the two lists use different words for code 9.
        if(sNearq.equals("School")) {
            nearest_sign=Double.valueOf("1");
        }else if(sNearq.equals("College")) {
            nearest_sign=Double.valueOf("2");
        }else if(sNearq.equals("University")) {
            nearest_sign=Double.valueOf("3");
        }else if(sNearq.equals("Medical")) {
            nearest_sign=Double.valueOf("4");
        }else if(sNearq.equals("Bank")) {
            nearest_sign=Double.valueOf("5");
        }else if(sNearq.equals("Bazar")) {
            nearest_sign=Double.valueOf("6");
        }else if(sNearq.equals("Govt.Office")) {
            nearest_sign=Double.valueOf("7");
        }else if(sNearq.equals("Other")) {
            nearest_sign=Double.valueOf("8");
        }else if(sNearq.equals("Industry")) {
            nearest_sign=Double.valueOf("9");
        }
        if(sAtypeq.equals("Residential")) {
            location_type=Double.valueOf("1");
        }else if(sAtypeq.equals("Commercial")) {
            location_type=Double.valueOf("2");
        }else if(sAtypeq.equals("CityTown")) {
            location_type=Double.valueOf("3");
        }else if(sAtypeq.equals("Riverside")) {
            location_type=Double.valueOf("4");
        }else if(sAtypeq.equals("Village")) {
            location_type=Double.valueOf("5");
        }else if(sAtypeq.equals("Mofossol")) {
            location_type=Double.valueOf("6");
        }else if(sAtypeq.equals("Farm")) {
            location_type=Double.valueOf("7");
        }else if(sAtypeq.equals("Other")) {
            location_type=Double.valueOf("8");
        }else if(sAtypeq.equals("Industrial")) {
            location_type=Double.valueOf("9");
        }

    }

    //Menu

    public void updateMessageStatus(){
        // An empty stored message shows the plain mail icon, and any other text shows the orange
        // one. msgMenu must already be set, so this is called only from onCreateOptionsMenu.
        if (tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);

        }else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user, menu);
        // Keeps the message item so updateMessageStatus can change its icon.
        msgMenu = menu.findItem(R.id.action_msg);
        MenuItem itemMenue = menu.findItem(R.id.menue);
        MenuItem itemHome = menu.findItem(R.id.action_home);
        updateMessageStatus();
        // Tints the menu and home icons black and leaves the message icon with its own drawable
        // colours.
        itemMenue.setIconTintList(ColorStateList.valueOf(Color.BLACK));
        itemHome.setIconTintList(ColorStateList.valueOf(Color.BLACK));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts like the back button and returns to the previous step.
        if (id==android.R.id.home){
            onBackPressed();
            return  true;
        }else if (id==R.id.action_msg){
            Intent intent = new Intent(getApplicationContext(), MessageAll.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target and clears
            // the activities above it, instead of stacking a new copy; the same flags are used for
            // the home and menu items below.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return  true;
        }else if (id==R.id.action_home){
                Intent intent = new Intent(getApplicationContext(), AllAdd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return  true;
            }else if (id==R.id.menue){
            Intent intent = new Intent(getApplicationContext(), UserMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return  true;
        }

        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
