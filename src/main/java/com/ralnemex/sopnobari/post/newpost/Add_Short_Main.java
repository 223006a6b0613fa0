/*
 * Collects the first step of a new listing: whether it is for rent or sale, a renter category
 * tile, three spinner choices turned into numeric codes, and a rent amount, then passes them to
 * Add_Short_Details. onCreate reads the signed-in user from Preferences and redirects to BasicHome
 * when no mobile number is stored, then wires the tile, spinner and button listeners. Click
 * handlers keep the current choices in fields such as adType, Rtype and Rtypec, and the Next
 * button reads them, converting spinner labels to codes in getSpinnerData just before validation.
 * The options menu tints its icons and picks the message icon from whether a stored message
 * exists.
 */
package com.ralnemex.sopnobari.post.newpost;

import android.content.Intent;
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
import android.widget.EditText;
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

public class Add_Short_Main extends AppCompatActivity{

  	/**
  	 * User profile strings filled from Preferences in getUserData; date, date_all and adSl hold
  	 * the timestamp strings built there for a signed-in user.
  	 */
  	String  tMessage = null,uName1,uImage1,uNID1,uFnid1,uBnid1,uCompany1,uAddress1, uNationality1,uMobile1,uEmail1,uPass1,uLstatus1 = "",uLocation1,uDistrict1,uType1,Sopnoid1,uSplan1 = "",uCplan1 = "",uVerify1,uProfession1,uImageCover1,date_all,hk = "",pk = "",adSl = "";
    Button btnNext,btRen,btSel;
	EditText etRent;
	/**
	 * Numeric codes derived from the spinner labels by getSpinnerData; they are null until Next is
	 * first pressed, and after that each holds a code, since every mapping chain ends in a 0
	 * fallback.
	 */
	Double hometype, renttype,ptype;
    TextView tvRen,tvSel,tvHFlat,tvHApart,tvHConcor,tvHCommer,tvHOther,tvMen,tvWomen,tvBoy,tvGirl,tvFamily,tvCouple;

    /**
     * adType is "1" after the rent tile is tapped, "2" after the sell tile, and "" before either;
     * Rtype holds the tapped category tile's text and Rtypec that tile's code.
     */
    String sRtype = "",sPtype = "",sHtype,sRent,sRday = "",Rtype = "",Rtypec ="" ,Rtyp = "",Category = "",tShop,adType = "",date,sRentForDays = "";
	Spinner s_Rtype, s_Ptype,s_Htype,s_Rday;
	Double stRentForDays;
	MenuItem msgMenu;
	TextView errorText;

    @Override
	protected void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.add_short_main);
		// Installs a thread policy that permits every operation, so StrictMode reports nothing for
		// work done on this activity's main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
        if (Build.VERSION.SDK_INT >= 19) {
            // Lets the window extend past the screen decor so the layout can draw under the system
            // bars; the flag is only set from API 19 on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
		btnNext = (Button) findViewById(R.id.btnNext);

        // getUserData runs first because it may close the activity; finish() does not return from
        // onCreate, so the listener wiring below still runs in that case.
        getUserData();
        getCategory();
        addListenerOnSpinnerItemSelection();
        getType();
        etRent = (EditText) findViewById(R.id.etRent);
        btnNext.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                    // Validation reads the spinners and the rent field only at click time, so
                    // whatever is selected at that moment is what gets sent.
                    checkValidation();
                }
            });
	  }

    private void getUserData() {

        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        // Each lookup defaults to "", so a missing key reads as an empty string rather than null,
        // which the equals checks below and in updateMessageStatus rely on.
        uMobile1 = Preferences.readString(getApplicationContext(),"MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(),"PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(),"USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(),"NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(),"EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(),"MESSAGE","");

        // A stored mobile number is the sign-in test here; no other value is checked.
        if(!uMobile1.equals("")){
            uType1 = "general";
            // date is day/month/year without leading zeros; date_all packs day, month, year, hour
            // and minute into one digit string with no separators, so its length varies with the
            // date, and adSl reuses that same string.
            final DateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            final DateFormat df2 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            final Date date1 = Calendar.getInstance().getTime();
            final Date date2 = Calendar.getInstance().getTime();
            date = df.format(date1);
            date_all = df2.format(date2);
            adSl = date_all;
            // The toolbar is only set up for a signed-in user.
            initInstancesDrawer();

        }else{
            Toast.makeText(getApplicationContext(),"You are not signin yet! Please login again",Toast.LENGTH_LONG).show();
            // Without a stored mobile number the user is sent to BasicHome and this activity is
            // closed.
            startActivity(new Intent(this, BasicHome.class));
            finish();
        }

    }

    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // Clearing the title leaves the toolbar showing just the navigation arrow and the inflated
        // menu items.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }
        // The navigation arrow closes this activity, returning to whatever activity started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private void checkValidation() {
        errorText = (TextView)findViewById(R.id.errorText);
        // getSpinnerData must run before the check so the three codes are filled in; it always
        // assigns a Double, using 0 for an unmatched label, so it is adType, the rent text and
        // Rtypec that can stop the step here.
        getSpinnerData();
        sRent = etRent.getText().toString();

        if(adType.equals("") || adType.length() == 0 || hometype.equals("") || sRent.equals("") || renttype.equals("") || ptype.equals("")|| Rtypec.length() == 0|| Rtypec.equals("")) {
            // setError on the error TextView marks the message on that view instead of showing a
            // Toast; nothing is sent and the user stays on this screen.
            errorText.setError("All fields are required.");
        }else{

            SendDataNext();

        }
    }

	private void SendDataNext() {
         // Hands the chosen values to Add_Short_Details under fixed keys, which the next screen
         // must read back under the same names; Rtyp is forwarded exactly as getCategory left it.
         Intent intent = new Intent(this, Add_Short_Details.class);

        intent.putExtra("adType", adType);
        intent.putExtra("hometype", hometype);
        intent.putExtra("renttype", renttype);
        intent.putExtra("ptype", ptype);
        intent.putExtra("Rtypec", Rtypec);
        intent.putExtra("Rtyp", Rtyp);
        intent.putExtra("sRent", sRent);

        startActivity(intent);

    }


    /**
     * Rent and sell each have a button and a text tile wired to the same effect, so tapping either
     * one of a pair sets adType and moves the highlight.
     */
    private void getType() {
        etRent  = (EditText) findViewById(R.id.etRent);
	 	btRen = (Button) findViewById(R.id.btnRen);
        btSel = (Button) findViewById(R.id.btnSel);
        tvRen = (TextView) findViewById(R.id.tvRen);
	    tvSel = (TextView) findViewById(R.id.tvSel);

	    btRen.setOnClickListener(new View.OnClickListener() {
		public void onClick(View view) {
			adType = "";
			// Highlights the rent tile with the cellborder drawable and resets the sell tile to
			// white, so only one of the pair looks selected before "1" is recorded.
			tvRen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
			tvSel.setBackgroundColor(Color.WHITE);
			adType = "1";
            	}
	    });

        tvRen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adType = "";
                tvRen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvSel.setBackgroundColor(Color.WHITE);
                adType = "1";
            }
        });

        btSel.setOnClickListener(new View.OnClickListener() {
		public void onClick(View view) {
			adType = "";
			// Mirror of the rent handlers: highlights the sell tile, whitens the rent tile and
			// records "2".
			tvSel.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
			tvRen.setBackgroundColor(Color.WHITE);
			adType = "2";
            	}
            });

        tvSel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adType = "";
                tvSel.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvRen.setBackgroundColor(Color.WHITE);
                adType = "2";
            }
        });
	
	}

    /**
     * Each of the three spinners gets its own CustomOnItemSelectedListener; the selections
     * themselves are read later, in getSpinnerData, through getSelectedItem.
     */
    public void addListenerOnSpinnerItemSelection() {
	    s_Rtype = (Spinner) findViewById(R.id.s_Rtype);
	    s_Ptype = (Spinner) findViewById(R.id.s_Ptype);
        s_Htype = (Spinner) findViewById(R.id.s_Htype);

	    s_Rtype.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        s_Ptype.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        s_Htype.setOnItemSelectedListener(new CustomOnItemSelectedListener());

	}
    private void getSpinnerData() {
        // String.valueOf turns a null selection into the text "null", which matches no label below
        // and so falls through to the 0 code.
        sRtype = String.valueOf(s_Rtype.getSelectedItem());
        sPtype = String.valueOf(s_Ptype.getSelectedItem());
        sHtype = String.valueOf(s_Htype.getSelectedItem());

        // Each label must match the spinner entry exactly, case included; anything unlisted
        // becomes 0. For example, selecting "Tinshed" gives hometype 5.0 and "Cabin" gives 14.0.
        if(sHtype.equals("Flat")){ hometype = Double.valueOf("1");}
        else if(sHtype.equals("Apartment")){ hometype = Double.valueOf("2");}
        else if(sHtype.equals("Concord")){ hometype = Double.valueOf("3");}
        else if(sHtype.equals("Commercial")){ hometype = Double.valueOf("4");}
        else if(sHtype.equals("Tinshed")){ hometype = Double.valueOf("5");}
        else if(sHtype.equals("Others")){ hometype = Double.valueOf("6");}
        else if(sHtype.equals("Cottage")){ hometype = Double.valueOf("7");}
        else if(sHtype.equals("Condomium")){ hometype = Double.valueOf("8");}
        else if(sHtype.equals("Seat")){ hometype = Double.valueOf("9");}
        else if(sHtype.equals("Shop")){ hometype = Double.valueOf("10");}
        else if(sHtype.equals("Factory")){ hometype = Double.valueOf("11");}
        else if(sHtype.equals("Office")){ hometype = Double.valueOf("12");}
        else if(sHtype.equals("SingleDesk")){ hometype = Double.valueOf("13");}
        else if(sHtype.equals("Cabin")){ hometype = Double.valueOf("14");}
        else{ hometype = Double.valueOf("0"); }


        // Same scheme for the property type: "To-Let" gives 1.0, "Roommate" gives 19.0, and an
        // unknown label 0.0.
        if(sPtype.equals("To-Let")){ ptype = Double.valueOf("1");}
        else if(sPtype.equals("Sublet")){ ptype = Double.valueOf("2");}
        else if(sPtype.equals("PG/Hostel")){ ptype = Double.valueOf("3");}
        else if(sPtype.equals("Mes")){ ptype = Double.valueOf("4");}
        else if(sPtype.equals("Office")){ ptype = Double.valueOf("5");}
        else if(sPtype.equals("Shared")){ ptype = Double.valueOf("6");}
        else if(sPtype.equals("Shop")){ ptype = Double.valueOf("7");}
        else if(sPtype.equals("Other")){ ptype = Double.valueOf("8");}
        else if(sPtype.equals("Foreigner")){ ptype = Double.valueOf("9");}
        else if(sPtype.equals("Garaze")){ ptype = Double.valueOf("10");}
        else if(sPtype.equals("Room")){ ptype = Double.valueOf("11");}
        else if(sPtype.equals("Seat")){ ptype = Double.valueOf("12");}
        else if(sPtype.equals("Resort")){ ptype = Double.valueOf("13");}
        else if(sPtype.equals("Hotel")){ ptype = Double.valueOf("14");}
        else if(sPtype.equals("Hall")){ ptype = Double.valueOf("15");}
        else if(sPtype.equals("Land")){ ptype = Double.valueOf("16");}
        else if(sPtype.equals("Factory")){ ptype = Double.valueOf("17");}
        else if(sPtype.equals("OpenSpace")){ ptype = Double.valueOf("18");}
        else if(sPtype.equals("Roommate")){ ptype = Double.valueOf("19");}
        else{ ptype = Double.valueOf("0"); }


        // Same scheme for the renter type: "Bachelor" gives 1.0, "Family" gives 12.0, and anything
        // else 0.0.
        if(sRtype.equals("Bachelor")) {renttype = Double.valueOf("1");}
        else if(sRtype.equals("JobSeeker")) {renttype = Double.valueOf("2");}
        else if(sRtype.equals("Single")) {renttype = Double.valueOf("3");}
        else if(sRtype.equals("Student")) {renttype = Double.valueOf("4");}
        else if(sRtype.equals("ServiceHolder")) {renttype = Double.valueOf("5");}
        else if(sRtype.equals("Other")) {renttype = Double.valueOf("6");}
        else if(sRtype.equals("Banker")) {renttype = Double.valueOf("7");}
        else if(sRtype.equals("Doctor")) {renttype = Double.valueOf("8");}
        else if(sRtype.equals("IT")) {renttype = Double.valueOf("9");}
        else if(sRtype.equals("Business")) {renttype = Double.valueOf("10");}
        else if(sRtype.equals("Foreigner")) {renttype = Double.valueOf("11");}
        else if(sRtype.equals("Family")) {renttype = Double.valueOf("12");}
        else{ renttype = Double.valueOf("0"); }

        // sRentForDays is mapped the same way, from 1 for "1 day" up to 8 for "others", with 0 for
        // any other text, including "".
        if(sRentForDays.equals("1 day")) {stRentForDays = Double.valueOf("1");}
        else if(sRentForDays.equals("7 day")) {stRentForDays = Double.valueOf("2");}
        else if(sRentForDays.equals("15 day")) {stRentForDays = Double.valueOf("3");}
        else if(sRentForDays.equals("30 day")) {stRentForDays = Double.valueOf("4");}
        else if(sRentForDays.equals("monthly")) {stRentForDays = Double.valueOf("5");}
        else if(sRentForDays.equals("6 month")) {stRentForDays = Double.valueOf("6");}
        else if(sRentForDays.equals("1 year")) {stRentForDays = Double.valueOf("7");}
        else if(sRentForDays.equals("others")) {stRentForDays = Double.valueOf("8");}
        else{ stRentForDays = Double.valueOf("0"); }

    }

    private void getCategory() {

        // Six category tiles behave as one single-choice group: each click highlights the tapped
        // tile, whitens the other five and stores the tile's text and code.
        tvMen = (TextView) findViewById(R.id.tvMen);
        tvWomen = (TextView) findViewById(R.id.tvWomen);
        tvBoy = (TextView) findViewById(R.id.tvBoy);
        tvGirl = (TextView) findViewById(R.id.tvGirl);
        tvCouple = (TextView) findViewById(R.id.tvCouple);
        tvFamily = (TextView) findViewById(R.id.tvFamily);

        tvCouple.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                tvCouple.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvWomen.setBackgroundColor(Color.WHITE);
                tvMen.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);

                // Both fields are cleared and then set within the same handler, so other code
                // never sees a half-updated pair.
                Rtype = "";
                Rtypec = "";

                Rtype = tvCouple.getText().toString();
                // Codes are shared between tiles: Couple and Women both give 6, Family and Girl
                // both give 5, so only Rtype's text tells those pairs apart.
                Rtypec = "6";

            }
        });
        tvFamily.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                tvFamily.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvWomen.setBackgroundColor(Color.WHITE);
                tvMen.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);

                Rtype = "";
                Rtypec = "";

                Rtype = tvFamily.getText().toString();
                Rtypec = "5";
            }
        });
        tvMen.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                tvMen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvWomen.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);

                Rtype = "";
                Rtypec = "";

                Rtype = tvMen.getText().toString();
                // Men is the only tile that gives code 1; Boy alone gives 4.
                Rtypec = "1";

            }
        });

        tvWomen.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                tvWomen.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvMen.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);

                Rtype = "";
                Rtypec = "";

                Rtype = tvWomen.getText().toString();
                Rtypec = "6";

            }
        });
        tvBoy.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                tvBoy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvMen.setBackgroundColor(Color.WHITE);
                tvWomen.setBackgroundColor(Color.WHITE);
                tvGirl.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);

                Rtype = "";
                Rtypec = "";

                Rtype = tvBoy.getText().toString();
                Rtypec = "4";

            }
        });
        tvGirl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                tvGirl.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cellborder));
                tvMen.setBackgroundColor(Color.WHITE);
                tvWomen.setBackgroundColor(Color.WHITE);
                tvBoy.setBackgroundColor(Color.WHITE);
                tvFamily.setBackgroundColor(Color.WHITE);
                tvCouple.setBackgroundColor(Color.WHITE);

                Rtype = "";
                Rtypec = "";

                Rtype = tvGirl.getText().toString();
                Rtypec = "5";

            }
        });
        // Rtyp is the renter category code followed by the property category code
        if(Rtypec.equals("5") & Category.equals("13")){ Rtyp = "513"; }
        else if(Rtypec.equals("5") & Category.equals("1")){ Rtyp = "51"; }
        else if(Rtypec.equals("5") & Category.equals("3")){ Rtyp = "53"; }
        else if(Rtypec.equals("5") & Category.equals("4")){ Rtyp = "54"; }
        else if(Rtypec.equals("5") & Category.equals("10")){ Rtyp = "510"; }
        else if(Rtypec.equals("1") & Category.equals("13")){ Rtyp = "113";}
        else if(Rtypec.equals("1") & Category.equals("1")){ Rtyp = "11";}
        else if(Rtypec.equals("1") & Category.equals("3")){ Rtyp = "13";}
        else if(Rtypec.equals("1") & Category.equals("4")){ Rtyp = "14";}
        else if(Rtypec.equals("1") & Category.equals("10")){ Rtyp = "110";}
        else if(Rtypec.equals("4") & Category.equals("13")){ Rtyp = "413"; }
        else if(Rtypec.equals("4") & Category.equals("1")){ Rtyp = "41"; }
        else if(Rtypec.equals("4") & Category.equals("3")){ Rtyp = "43"; }
        else if(Rtypec.equals("4") & Category.equals("4")){ Rtyp = "44"; }
        else if(Rtypec.equals("4") & Category.equals("10")){ Rtyp = "410"; }
        else if(Rtypec.equals("6") & Category.equals("13")){ Rtyp = "613"; }
        else if(Rtypec.equals("6") & Category.equals("1")){ Rtyp = "61"; }
        else if(Rtypec.equals("6") & Category.equals("3")){ Rtyp = "63"; }
        else if(Rtypec.equals("6") & Category.equals("4")){ Rtyp = "64"; }
        else if(Rtypec.equals("6") & Category.equals("10")){ Rtyp = "610"; }

    }

    /**
     * Needs msgMenu, so it can only run after onCreateOptionsMenu has looked that item up;
     * tMessage is read once in getUserData, so any non-empty MESSAGE value stored at creation
     * decides the icon.
     */
    public void updateMessageStatus(){

        // orange mail icon while a message is pending
        if(tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);
        }else{
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user, menu);
        //----------------------Change menu icon color----------------------//
        msgMenu = menu.findItem(R.id.action_msg);
        // The menu and home items are tinted black below; the home tint is only applied on API 26
        // and later.
        MenuItem menuItem2 = menu.findItem(R.id.menue);
        MenuItem menuItem3 = menu.findItem(R.id.action_home);
        // Called right after msgMenu is assigned, because updateMessageStatus dereferences it.
        updateMessageStatus();
        menuItem2.setIconTintList(ColorStateList.valueOf(Color.BLACK));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menuItem3.setIconTintList(ColorStateList.valueOf(Color.BLACK));
        }
        // Returning the superclass result keeps the default behaviour of showing the inflated
        // menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow behaves like the back key.
            onBackPressed();
            return true;
        }
        else if (id == R.id.action_msg) {
            Intent intent = new Intent(getApplicationContext(),MessageAll.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity in this
            // task and drops the activities above it, instead of stacking a new copy; the home and
            // menu entries below use the same flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(),AllAdd.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.menue) {
            Intent intent = new Intent(getApplicationContext(),UserMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }

        // Items not handled above go to the superclass, which returns false for ids it does not
        // know.
        return super.onOptionsItemSelected(item);
    }

	}
