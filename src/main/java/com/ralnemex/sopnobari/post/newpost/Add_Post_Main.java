/*
 * Collects the first step of a new listing and hands it to Add_Post_Info as short numeric codes.
 * The step records rent or sale, a tenant category tile, and four spinner choices. onCreate first
 * requires a stored mobile number (otherwise the user is sent to BasicHome), then wires the tile,
 * button and spinner views. Tile and button clicks write their codes into fields at once, but
 * spinner labels are read only when Next is pressed. At that point getSpinnerData turns each label
 * into a number and checkValidation decides whether to start the next screen. The toolbar menu
 * picks its message icon from a stored message string.
 */
package com.ralnemex.sopnobari.post.newpost;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
import java.util.Date;
import java.util.Locale;

public class Add_Post_Main extends AppCompatActivity{
    /**
     * Profile values; getUserData fills the mobile, image, id, name, email and verify entries from
     * Preferences, and sets uType1 to "general" only when a mobile number is present.
     */
    String uMobile1, uName1, uEmail1,uImage1, uVerify1, uPass1,uType1,
            uNationality1,uNID1,uProfession1,uLocation1,uDistrict1,uCompany1,
            uAddress1,Sopnoid1,uBnid1,uFnid1,uImageCover1;
    Button btRen,btSel,btnNext;
    MenuItem msgMenu;
    /**
     * tMessage holds the stored message text that updateMessageStatus tests for emptiness; date
     * and date_all are time stamps built in getUserData, and adSl is set to a copy of date_all.
     */
    String tMessage = null,hk="",pk="", date, date_all,adSl="",uSplan1="",uCplan1="",uLstatus1="";
    TextView tvRen,tvSel,errorText,tvMen,tvWomen,tvBoy,tvGirl,tvCouple,tvFamily,tvHFlat,
            tvHApart,tvHConcor,tvHOther,tvHCommer;
    Spinner s_Rtype,s_Ptype,s_Htype,s_Rday;
    /**
     * Numeric codes for the spinner choices; they stay null until getSpinnerData runs, so
     * SendDataNext must only be reached after that call.
     */
    Double ptype,renttype,hometype,stRentForDays;
    /**
     * adType is "1" for the rent side, "2" for the sell side and "" until one is tapped; Rtypec is
     * the code of the chosen tenant tile and Rtype its displayed text.
     */
    String sRtype = "",sPtype = "",sRday = "",Rtype="" ,Rtypec="",Rtyp="",
            Category ="",sHtype,adType="",sRentForDays="",tShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_post_main);
        // Lifts StrictMode's thread checks for this thread, so disk or network work done on the
        // main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, and it is only
        // applied from KitKat upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        /////////////////////// all button //////////////
        btnNext = (Button) findViewById(R.id.btnNext);
        // getUserData may call finish() when no user is stored, but finish() does not end
        // onCreate, so the wiring calls below still run on the closing activity.
        getUserData();
        getCategory();
        // The spinner fields are looked up here, before any click can reach checkValidation, which
        // reads their selections.
        addListenerOnSpinnerItemSelection();
        getType();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
    }
    /**
     * Loads the signed-in user's values from Preferences and uses an empty MOBILE entry as the
     * sign-in test. With a number present it stamps the post time and sets up the toolbar; without
     * one it shows a toast, opens BasicHome and closes this screen.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1= Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        if (!uMobile1.equals("")) {
            uType1 = "general";
            // The first pattern gives the day and month without zero padding; the second adds hour
            // and minute with no separators, and that stamp becomes adSl.
            DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            DateFormat dateFormat1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            Date date2 = Calendar.getInstance().getTime();
            date = dateFormat.format(date2);
            Date date3 = Calendar.getInstance().getTime();
            date_all = dateFormat1.format(date3);
            adSl=date_all;
            initInstancesDrawer();
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
        }
    }
    /**
     * Makes the layout toolbar the action bar with an up arrow. Its navigation click simply
     * finishes the activity, so no Intent is sent back to an earlier screen.
     */
    private void initInstancesDrawer(){
        /////    tool bar  //////
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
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
    }
    /**
     * Fills the four spinner codes first, then either flags errorText or moves on. The single |
     * operators evaluate every operand rather than stopping at the first true one. The spinner
     * Doubles are already non-null from getSpinnerData, and the test fails when no ad type or no
     * tenant tile has been picked.
     */
    private void checkValidation() {
        errorText=(TextView) findViewById(R.id.errorText);
        getSpinnerData();
        if (adType.equals("") | adType.length()==0 | hometype.equals("") |
                stRentForDays.equals("") | renttype.equals("") |
                ptype.equals("") | Rtypec.length()==0 | Rtypec.equals("")) {
            // setError puts the error icon and message on the TextView; no screen change happens,
            // so the user can pick the missing value and press Next again.
            errorText.setError("All fields are required.");
        }else {
            SendDataNext();
        }
    }
    /**
     * Sends the chosen values to Add_Post_Info. Each Double code is cut to its whole part, so a
     * hometype of 10.0 travels as "10". adType, Rtypec and Rtyp go as the strings they already
     * are.
     */
    private void SendDataNext() {
        Intent ii = new Intent(this, Add_Post_Info.class);
        ii.putExtra("adType", adType);
        ii.putExtra("hometype", String.valueOf(hometype.intValue()));
        // The codes go as whole-number text, which Add_Post_Info reads with getStringExtra.
        ii.putExtra("stRentForDays", String.valueOf(stRentForDays.intValue()));
        ii.putExtra("renttype", String.valueOf(renttype.intValue()));
        ii.putExtra("ptype", String.valueOf(ptype.intValue()));
        ii.putExtra("Rtypec", Rtypec);
        ii.putExtra("Rtyp", Rtyp);
        startActivity(ii);
    }
    /**
     * Wires the rent and sell choices. Each side has a TextView and a Button doing the same thing:
     * the tapped side gets the cellborder drawable, the other turns white, and adType becomes "1"
     * for rent or "2" for sell. A later tap overwrites an earlier one.
     */
    private void getType() {
        btRen=(Button) findViewById(R.id.btnRen);
        btSel=(Button) findViewById(R.id.btnSel);
        tvRen=(TextView) findViewById(R.id.tvRen);
        tvSel=(TextView) findViewById(R.id.tvSel);
        tvRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adType= "";
                tvRen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvSel.setBackgroundColor(Color.WHITE);
                adType="1";
            }
        });
        tvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adType= "";
                tvSel.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvRen.setBackgroundColor(Color.WHITE);
                adType="2";
            }
        });
        btRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adType= "";
                tvRen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvSel.setBackgroundColor(Color.WHITE);
                adType="1";
            }
        });
        btSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adType= "";
                tvSel.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvRen.setBackgroundColor(Color.WHITE);
                adType="2";
            }
        });
    }
    ////////////////  spinner methods /////////////
    public void addListenerOnSpinnerItemSelection() {
        s_Rtype = (Spinner) findViewById(R.id.s_Rtype);
        s_Ptype = (Spinner) findViewById(R.id.s_Ptype);
        s_Htype = (Spinner) findViewById(R.id.s_Htype);
        s_Rday = (Spinner) findViewById(R.id.s_Rday);
        // Each spinner gets its own CustomOnItemSelectedListener instance; the values used for
        // posting are still read directly from the spinners in getSpinnerData.
        s_Rtype.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        s_Ptype.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        s_Rday.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        s_Htype.setOnItemSelectedListener(new CustomOnItemSelectedListener());
    }
    /**
     * Turns each spinner label into a code by exact, case-sensitive string match. A label is
     * numbered by its place in its own chain, and anything unmatched becomes 0. For example,
     * "Shop" gives hometype 10 but ptype 7.
     */
    private void getSpinnerData() {
        // String.valueOf turns a null selection into the text "null", which matches no label and
        // so falls through to code 0.
        sRtype = String.valueOf(s_Rtype.getSelectedItem());
        sPtype = String.valueOf(s_Ptype.getSelectedItem());
        sRentForDays = String.valueOf(s_Rday.getSelectedItem());
        sHtype = String.valueOf(s_Htype.getSelectedItem());
        if (sHtype.equals("Flat")){
            hometype=Double.valueOf("1");
        }else if (sHtype.equals("Apartment")){
            hometype=Double.valueOf("2");
        }else if (sHtype.equals("Concord")){
            hometype=Double.valueOf("3");
        }else if (sHtype.equals("Commercial")){
            hometype=Double.valueOf("4");
        }else if (sHtype.equals("Tinshed")){
            hometype=Double.valueOf("5");
        }else if (sHtype.equals("Others")){
            hometype=Double.valueOf("6");
        }else if (sHtype.equals("Cottage")){
            hometype=Double.valueOf("7");
        }else if (sHtype.equals("Condomium")){
            hometype=Double.valueOf("8");
        }else if (sHtype.equals("Seat")){
            hometype=Double.valueOf("9");
        }else if (sHtype.equals("Shop")){
            hometype=Double.valueOf("10");
        }else if (sHtype.equals("Factory")){
            hometype=Double.valueOf("11");
        }else if (sHtype.equals("Office")){
            hometype=Double.valueOf("12");
        }else if (sHtype.equals("SingleDesk")){
            hometype=Double.valueOf("13");
        }else if (sHtype.equals("Cabin")){
            hometype=Double.valueOf("14");
        }else {
            hometype=Double.valueOf("0");
        }
        if (sPtype.equals("To-Let")){
            ptype=Double.valueOf("1");
        }else if (sPtype.equals("Sublet")){
            ptype=Double.valueOf("2");
        }else if (sPtype.equals("PG/Hostel")){
            ptype=Double.valueOf("3");
        }else if (sPtype.equals("Mes")){
            ptype=Double.valueOf("4");
        }else if (sPtype.equals("Office")){
            ptype=Double.valueOf("5");
        }else if (sPtype.equals("Shared")){
            ptype=Double.valueOf("6");
        }else if (sPtype.equals("Shop")){
            ptype=Double.valueOf("7");
        }else if (sPtype.equals("Other")){
            ptype=Double.valueOf("8");
        }else if (sPtype.equals("Foreigner")){
            ptype=Double.valueOf("9");
        }else if (sPtype.equals("Garaze")){
            ptype=Double.valueOf("10");
        }else if (sPtype.equals("Room")){
            ptype=Double.valueOf("11");
        }else if (sPtype.equals("Seat")){
            ptype=Double.valueOf("12");
        }else if (sPtype.equals("Resort")){
            ptype=Double.valueOf("13");
        }else if (sPtype.equals("Hotel")){
            ptype=Double.valueOf("14");
        }else if (sPtype.equals("Hall")){
            ptype=Double.valueOf("15");
        }else if (sPtype.equals("Land")){
            ptype=Double.valueOf("16");
        }else if (sPtype.equals("Factory")){
            ptype=Double.valueOf("17");
        }else if (sPtype.equals("OpenSpace")){
            ptype=Double.valueOf("18");
        }else if (sPtype.equals("Roommate")){
            ptype=Double.valueOf("19");
        } else {
            ptype=Double.valueOf("0");
        }
        if (sRtype.equals("Bachelor")){
            renttype=Double.valueOf("1");
        }else if (sRtype.equals("JobSeeker")){
            renttype=Double.valueOf("2");
        }else if (sRtype.equals("Single")){
            renttype=Double.valueOf("3");
        }else if (sRtype.equals("Student")){
            renttype=Double.valueOf("4");
        }else if (sRtype.equals("ServiceHolder")){
            renttype=Double.valueOf("5");
        }else if (sRtype.equals("Other")){
            renttype=Double.valueOf("6");
        }else if (sRtype.equals("Banker")){
            renttype=Double.valueOf("7");
        }else if (sRtype.equals("Doctor")){
            renttype=Double.valueOf("8");
        }else if (sRtype.equals("IT")){
            renttype=Double.valueOf("9");
        }else if (sRtype.equals("Business")){
            renttype=Double.valueOf("10");
        }else if (sRtype.equals("Foreigner")){
            renttype=Double.valueOf("11");
        }else if (sRtype.equals("Family")){
            renttype=Double.valueOf("12");
        }else {
            renttype=Double.valueOf("0");
        }
        // Rent period codes are positions, not day counts: "30 day" becomes 4 and "monthly"
        // becomes 5.
        if (sRentForDays.equals("1 day")){
            stRentForDays=Double.valueOf("1");
        }else if (sRentForDays.equals("7 day")){
            stRentForDays=Double.valueOf("2");
        }else if (sRentForDays.equals("15 day")){
            stRentForDays=Double.valueOf("3");
        }else if (sRentForDays.equals("30 day")){
            stRentForDays=Double.valueOf("4");
        }else if (sRentForDays.equals("monthly")){
            stRentForDays=Double.valueOf("5");
        }else if (sRentForDays.equals("6 month")){
            stRentForDays=Double.valueOf("6");
        }else if (sRentForDays.equals("1 year")){
            stRentForDays=Double.valueOf("7");
        }else if (sRentForDays.equals("others")){
            stRentForDays=Double.valueOf("8");
        }else {
            stRentForDays=Double.valueOf("0");
        }
    }
    /**
     * Wires the six tenant tiles as a single-choice group. Each click highlights the tapped tile,
     * whitens the other five, stores the tile's text in Rtype and sets a code in Rtypec. Couple
     * and Women both give "6", and Family and Girl both give "5", so Rtypec alone cannot tell
     * those pairs apart.
     */
    private void getCategory() {
        tvMen=(TextView) findViewById(R.id.tvMen);
        tvWomen=(TextView) findViewById(R.id.tvWomen);
        tvBoy=(TextView) findViewById(R.id.tvBoy);
        tvGirl=(TextView) findViewById(R.id.tvGirl);
        tvCouple=(TextView) findViewById(R.id.tvCouple);
        tvFamily=(TextView) findViewById(R.id.tvFamily);
        tvCouple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCouple.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvWomen.setBackgroundColor(Color.WHITE);
                tvMen.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                Rtype="";
                Rtypec="";
                Rtype=tvCouple.getText().toString();
                Rtypec="6";
            }
        });
        tvFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFamily.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvWomen.setBackgroundColor(Color.WHITE);
                tvMen.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                Rtype="";
                Rtypec="";
                Rtype=tvFamily.getText().toString();
                Rtypec="5";
            }
        });
        tvMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvWomen.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);
                Rtype="";
                Rtypec="";
                Rtype=tvMen.getText().toString();
                Rtypec="1";
            }
        });
        tvWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvWomen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvMen.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);
                Rtype="";
                Rtypec="";
                Rtype=tvWomen.getText().toString();
                Rtypec="6";
            }
        });
        tvBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBoy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvMen.setBackgroundColor(Color.WHITE);
                tvWomen.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);
                Rtype="";
                Rtypec="";
                Rtype=tvBoy.getText().toString();
                Rtypec="4";
            }
        });
        tvGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGirl.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvMen.setBackgroundColor(Color.WHITE);
                tvWomen.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);
                Rtype="";
                Rtypec="";
                Rtype=tvGirl.getText().toString();
                Rtypec="5";
            }
        });
        ////////////   2nd area ////////////////////
        if (Rtypec.equals("5") & Category.equals("13")){
            Rtyp="513";
        }else if (Rtypec.equals("5") & Category.equals("1")){
            Rtyp="51";
        }else if (Rtypec.equals("5") & Category.equals("3")){
            Rtyp="53";
        }else if (Rtypec.equals("5") & Category.equals("4")){
            Rtyp="54";
        }else if (Rtypec.equals("5") & Category.equals("10")){
            Rtyp="510";
        }else if (Rtypec.equals("1") & Category.equals("13")){
            Rtyp="113";
        }else if (Rtypec.equals("1") & Category.equals("1")){
            Rtyp="11";
        }else if (Rtypec.equals("1") & Category.equals("3")){
            Rtyp="13";
        }else if (Rtypec.equals("1") & Category.equals("4")){
            Rtyp="14";
        }else if (Rtypec.equals("1") & Category.equals("10")){
            Rtyp="110";
        }else if (Rtypec.equals("4") & Category.equals("13")){
            Rtyp="413";
        }else if (Rtypec.equals("4") & Category.equals("1")){
            Rtyp="41";
        }else if (Rtypec.equals("4") & Category.equals("3")){
            Rtyp="43";
        }else if (Rtypec.equals("4") & Category.equals("4")){
            Rtyp="44";
        }else if (Rtypec.equals("4") & Category.equals("10")){
            Rtyp="410";
        }else if (Rtypec.equals("6") & Category.equals("13")){
            Rtyp="613";
        }else if (Rtypec.equals("6") & Category.equals("1")){
            Rtyp="61";
        }else if (Rtypec.equals("6") & Category.equals("3")){
            Rtyp="63";
        }else if (Rtypec.equals("6") & Category.equals("4")){
            Rtyp="64";
        }else if (Rtypec.equals("6") & Category.equals("10")){
            Rtyp="610";
        }
    }
    ////// message all
    public void updateMessageStatus() {
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);
        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user, menu);
        msgMenu = menu.findItem(R.id.action_msg);
        MenuItem signout = menu.findItem(R.id.menue);
        MenuItem home = menu.findItem(R.id.action_home);
        updateMessageStatus();
        // Only the menu and home icons are tinted black; the message icon keeps the colours of the
        // drawable chosen above.
        signout.setIconTintList(ColorStateList.valueOf(Color.BLACK));
        home.setIconTintList(ColorStateList.valueOf(Color.BLACK));
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like the back key here.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_msg) {
            Intent mm = new Intent(getApplicationContext(), MessageAll.class);
            // With CLEAR_TOP and SINGLE_TOP, an instance of the target already in the task is
            // brought forward, and the activities above it are closed. That instance is given the
            // Intent rather than a new one being created, and the same flags are used for the home
            // and menu items below.
            mm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mm);
            return true;
        }
        if (id == R.id.action_home) {
            Intent hh = new Intent(getApplicationContext(), AllAdd.class);
            hh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(hh);
            return true;
        }
        if (id == R.id.menue) {
            Intent mmenu = new Intent(getApplicationContext(), UserMenu.class);
            mmenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mmenu);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
