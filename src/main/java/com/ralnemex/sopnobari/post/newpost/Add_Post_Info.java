/*
 * Collects the price and size details of a new listing and hands them to Add_Post_Location. The
 * rent, advance, utility and size values come from four text fields. The floor, bedroom and
 * bathroom values come from rows of tappable cells, where a tap on one cell selects it and clears
 * the others in its row. onCreate first checks for a stored mobile number and sends a user without
 * one to BasicHome, then binds the views and attaches one listener per cell. The Next button reads
 * the extras passed in by the previous screen, checks that no value is empty, and starts the
 * location screen with the old extras and the new values together.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The form state lives in package-private fields rather than in locals. The cell listeners write
 * sFloor, Bed and Bath, getDataAll writes the four text values, and SendDataNext reads all of
 * them, so each value is seen by whichever method runs later.
 */
public class Add_Post_Info extends AppCompatActivity {
	
	@Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_post_info);
		
		// A thread policy built with permitAll and no detections turns off StrictMode's thread
		// checks for this thread, which is the main thread when onCreate runs.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);	
		
		// FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the layout
		// can draw under the status bar. The flag is only applied on KitKat and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window =getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		
		// btnNext must be bound before setOnClickListener below, or that call would throw a
		// NullPointerException.
		btnNext = (Button) findViewById(R.id.btnNext);
		// getUserData may call finish() when no mobile number is stored. finish() does not end
		// onCreate, so the listener and view setup below still run before the activity closes.
		getUserData();
		
		btnNext.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

                    // The extras are read on each tap, not once in onCreate. getIntent() returns
                    // the intent that started this activity, and SendDataNext forwards these
                    // fields unchanged.
                    Intent intent = getIntent();
                    adType = intent.getStringExtra("adType");
                    // String.valueOf on a missing extra gives the four-letter text "null" instead
                    // of a null reference. So hometype, stRentForDays, renttype and ptype are
                    // never null after this, while adType, Rtypec and Rtyp stay null when absent.
                    hometype = String.valueOf(intent.getStringExtra("hometype"));
                    stRentForDays =String.valueOf(intent.getStringExtra("stRentForDays"));
                    renttype = String.valueOf(intent.getStringExtra("renttype"));
                    ptype = String.valueOf(intent.getStringExtra("ptype"));
                    Rtypec = intent.getStringExtra("Rtypec");
                    Rtyp = intent.getStringExtra("Rtyp");
					// Validation and, on success, navigation both happen inside this call. A tap
					// with an empty field only marks the error view and stays on this screen.
					checkValidation();

				}
		});
		
		// These four calls come after getUserData, so view binding and listener setup happen
		// whether or not a mobile number was found.
		getAllID();
		getBathAll();
		getBedAll();
		getFloorAll();
		
	}
	
	/**
	 * Reads the signed-in user's details from Preferences into fields. A non-empty MOBILE value is
	 * the only test of being signed in. tMessage is filled here and later decides the message icon
	 * in updateMessageStatus.
	 */
	private void getUserData(){
		SharedPreferences dbs = getApplicationContext().getSharedPreferences("hisab_details", 0);
        final SharedPreferences.Editor hd = dbs.edit();
		
		uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE","");
		uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE","");
		Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW","");
		uName1 = Preferences.readString(getApplicationContext(), "NAME","");
		uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL","");
		uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY","");
		tMessage = Preferences.readString(getApplicationContext(), "MESSAGE","");
		
		if(!uMobile1.equals("")){
			 
			// Every signed-in user on this screen gets the type "general". Nothing here reads a
			// stored type.
			uType1 = "general";
			
			
			// Both formats use unpadded day and month. Day 5 of month 3 at 14:07 gives "5/3/" plus
			// the four-digit year for date, and "53" plus the year plus "1407" for date_all.
			DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
			DateFormat dateFormatAll = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
			// Each format call reads the clock on its own, so date and date_all can fall on
			// different minutes if the calls straddle a minute boundary.
			date = dateFormat.format(Calendar.getInstance().getTime());
			date_all = dateFormatAll.format(Calendar.getInstance().getTime());
			// adSl reuses the minute-resolution timestamp text from date_all as its value.
			adSl = date_all;
			
			// The toolbar is only set up for a signed-in user. A signed-out user is already being
			// sent to BasicHome.
			initInstancesDrawer();
			
		}else{
			Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
			// This opens the home screen and then finishes this activity, so pressing Back from
			// BasicHome does not return to the unfinished form.
			startActivity(new Intent(Add_Post_Info.this, BasicHome.class));
			finish();
		}	
	}
	
	/**
	 * Installs the layout's Toolbar as the action bar with an up arrow. The title is blanked
	 * before setSupportActionBar so the activity label is not shown.
	 */
	private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("");
        setSupportActionBar(toolbar);
		// getSupportActionBar is checked for null before the three display flags are set, so a
		// missing action bar does not crash here.
		if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
		// The listener is set after setSupportActionBar, which replaces the listener that call
		// installed. The toolbar's up arrow therefore finishes this activity directly instead of
		// going through onOptionsItemSelected.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_Post_Info.this.finish();
            }
        });
	}
	
	/**
	 * Pulls the current text field contents, then requires all seven values to be non-empty.
	 * Whitespace counts as content, so a rent of " " passes. Bed, Bath and sFloor are empty until
	 * the user taps a cell in each row.
	 */
	private void checkValidation(){
		
		// getDataAll must run first, because the fields otherwise still hold the values from the
		// previous tap or the initial empty strings.
		getDataAll();
		// The view is looked up again on each validation. The result is the same view each time
		// and is only used for the error marker.
		errorText = (TextView) findViewById(R.id.errorText);

		if (sRent.equals("") || sRent.length() == 0
				 || sAdvance.equals("") || sAdvance.length() == 0
				|| sUtility.equals("") || sUtility.length() == 0
				 || sSize.equals("") || sSize.length() == 0
				 || Bed.equals("") || Bath.equals("") || sFloor.equals(""))
				{
			
			// setError shows the error icon and message on this TextView. It does not block the
			// button, so the user can correct the form and tap Next again.
			errorText.setError("All fields are required.");

		}else {
			// Only reached when all seven values are non-empty. Nothing checks that the text
			// values are numbers.
			SendDataNext();
		}
		
	}
	
	/**
	 * Builds the intent for Add_Post_Location. It carries the seven extras received from the
	 * previous screen under the same keys, plus the seven values from this form. The receiving
	 * screen must read these exact key strings. This activity is not finished, so Back from the
	 * location screen returns here with the form still filled in.
	 */
	private void SendDataNext() {
		Intent i = new Intent(Add_Post_Info.this, Add_Post_Location.class);
		i.putExtra("adType", adType);
		i.putExtra("hometype", hometype);
		i.putExtra("stRentForDays", stRentForDays);
		i.putExtra("renttype", renttype);
		i.putExtra("ptype", ptype);
		i.putExtra("Rtypec", Rtypec);
		i.putExtra("Rtyp", Rtyp);

		i.putExtra("sRent", sRent);
		i.putExtra("sAdvance", sAdvance);
		i.putExtra("sUtility", sUtility);
		i.putExtra("sSize", sSize);
		i.putExtra("sFloor", sFloor);
		i.putExtra("Bed", Bed);
		i.putExtra("Bath", Bath);

		startActivity(i);
	
	}
	
	/**
	 * Copies the EditText contents into the string fields read by checkValidation and
	 * SendDataNext. It depends on getAllID having bound the four EditTexts, which onCreate does
	 * before any click can happen.
	 */
	private void getDataAll() {
		sRent = etRent.getText().toString();
		sAdvance = etAdvance.getText().toString();
		sSize = etSize.getText().toString();
		sUtility = etUtility.getText().toString();
	}
	
	/**
	 * Binds the fourteen floor cells and gives each a listener. A tap puts the cellborder drawable
	 * on that cell, paints the other thirteen white and stores the cell's displayed text in
	 * sFloor. Only one cell looks selected at a time. The text itself, not the cell's position, is
	 * the value sent on.
	 */
	private void getFloorAll() {
		tvFl1 = (TextView) findViewById(R.id.tvFl1);
		tvFl2 = (TextView) findViewById(R.id.tvFl2);
		tvFl3 = (TextView) findViewById(R.id.tvFl3);
		tvFl4 = (TextView) findViewById(R.id.tvFl4);
		tvFl5 = (TextView) findViewById(R.id.tvFl5);
		tvFl6 = (TextView) findViewById(R.id.tvFl6);
		tvFl7 = (TextView) findViewById(R.id.tvFl7);
		tvFl8 = (TextView) findViewById(R.id.tvFl8);
		tvFl9 = (TextView) findViewById(R.id.tvFl9);
		tvFl10 = (TextView) findViewById(R.id.tvFl10);
		tvFl11 = (TextView) findViewById(R.id.tvFl11);
		tvFl12 = (TextView) findViewById(R.id.tvFl12);
		tvFl13 = (TextView) findViewById(R.id.tvFl13);
		tvFl14 = (TextView) findViewById(R.id.tvFl14);
	
		tvFl1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Replacing the background with the cellborder drawable marks this cell as
				// selected. The white fills below remove the mark from whichever cell was selected
				// before.
				tvFl1.setBackground(ContextCompat.getDrawable(getApplicationContext(),
					R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				// sFloor takes whatever text the layout gives this cell. If that text were empty,
				// validation would treat the floor as not chosen.
				sFloor = tvFl1.getText().toString();
			}
		});

		tvFl2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl2.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);
				
				sFloor = "";
				// The same pattern applies to every cell. The tapped cell gets the border, all
				// others in the row go white, and the row's value becomes the tapped cell's text.
				sFloor = tvFl2.getText().toString();
			}
		});
		
		tvFl3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl3.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				sFloor = tvFl3.getText().toString();
			}
		});

		tvFl4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl4.setBackground(ContextCompat.getDrawable(getApplicationContext(),
					R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				sFloor = tvFl4.getText().toString();
			}
		});
		
		tvFl5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl5.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);
				
				sFloor = "";
				
                sFloor = tvFl5.getText().toString();
			}
		});
		
		tvFl6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl6.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);
				
				sFloor = "";
				sFloor = tvFl6.getText().toString();
			}
		});
		
		tvFl7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl7.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				sFloor = tvFl7.getText().toString();
			}
		});

		tvFl8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl8.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				sFloor = tvFl8.getText().toString();
			}
		});
		
		tvFl9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl9.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				sFloor = tvFl9.getText().toString();
			}
		});
		
		tvFl10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl10.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                               R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);
				
				sFloor = "";

				sFloor = tvFl10.getText().toString();
			}
		});
		
		tvFl11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl11.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                               R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				sFloor = tvFl11.getText().toString();
			}
		});
		
		tvFl12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl12.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                               R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);
				
				sFloor = "";

				sFloor = tvFl12.getText().toString();
			}
		});
		
		tvFl13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl13.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                               R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);
				tvFl14.setBackgroundColor(Color.WHITE);

				sFloor = "";

				// If a new floor cell is added, each existing listener must also whiten it, or two
				// cells could appear selected at once.
				sFloor = tvFl13.getText().toString();
			}
		});
		
		tvFl14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvFl14.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                               R.drawable.cellborder));
				tvFl2.setBackgroundColor(Color.WHITE);
				tvFl3.setBackgroundColor(Color.WHITE);
				tvFl4.setBackgroundColor(Color.WHITE);
				tvFl5.setBackgroundColor(Color.WHITE);
				tvFl6.setBackgroundColor(Color.WHITE);
				tvFl7.setBackgroundColor(Color.WHITE);
				tvFl8.setBackgroundColor(Color.WHITE);
				tvFl9.setBackgroundColor(Color.WHITE);
				tvFl10.setBackgroundColor(Color.WHITE);
				tvFl11.setBackgroundColor(Color.WHITE);
				tvFl12.setBackgroundColor(Color.WHITE);
				tvFl13.setBackgroundColor(Color.WHITE);
				tvFl1.setBackgroundColor(Color.WHITE);

				sFloor = "";

				// Tapping the already selected cell reapplies the border and stores the same text
				// again, so a selection cannot be cleared by tapping it.
				sFloor = tvFl14.getText().toString();
			}
		});
	}
	
	/**
	 * Binds the seven bathroom cells, tvBa0 to tvBa6, and wires them like the floor row. A tap
	 * borders the cell, whitens the other six and stores its text in Bath. The binding order here
	 * does not affect behaviour.
	 */
	private void getBathAll() {
		tvBa0 = (TextView) findViewById(R.id.tvBa0);
		tvBa6 = (TextView) findViewById(R.id.tvBa6);
		tvBa5 = (TextView) findViewById(R.id.tvBa5);
		tvBa4 = (TextView) findViewById(R.id.tvBa4);
		tvBa3 = (TextView) findViewById(R.id.tvBa3);
		tvBa2 = (TextView) findViewById(R.id.tvBa2);
		tvBa1 = (TextView) findViewById(R.id.tvBa1);

		tvBa0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa0.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);

				Bath = "";

				// Bath holds the tapped cell's text. It stays empty until a bathroom cell is
				// tapped, which is what blocks validation.
				Bath = tvBa0.getText().toString();
			}
		});

		tvBa1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa1.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				tvBa0.setBackgroundColor(Color.WHITE);

				Bath = "";

				Bath = tvBa1.getText().toString();
			}
		});

		tvBa2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa2.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				tvBa0.setBackgroundColor(Color.WHITE);

				Bath = "";

				Bath = tvBa2.getText().toString();
			}
		});

		tvBa3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa3.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				tvBa0.setBackgroundColor(Color.WHITE);

				Bath = "";

				Bath = tvBa3.getText().toString();
			}
		});

		tvBa4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa4.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				tvBa0.setBackgroundColor(Color.WHITE);

				Bath = "";

				Bath = tvBa4.getText().toString();
			}
		});

		tvBa5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa5.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				tvBa0.setBackgroundColor(Color.WHITE);

				Bath = "";

				Bath = tvBa5.getText().toString();
			}
		});

		tvBa6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvBa6.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                              R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa0.setBackgroundColor(Color.WHITE);

				Bath = "";

				Bath = tvBa6.getText().toString();
			}
		});
	}

	/**
	 * Binds the four text inputs. This must run before the first Next tap, because getDataAll
	 * reads them without a null check.
	 */
	private void getAllID() {
		etRent = (EditText) findViewById(R.id.etRent);
		etAdvance = (EditText) findViewById(R.id.etAdvance);
		etUtility = (EditText) findViewById(R.id.etUtility);
		etSize = (EditText) findViewById(R.id.etSize);
	
	}
	
	/**
	 * Binds the seven bedroom cells, tvB0 to tvB6, with the same one-selected-per-row listeners as
	 * the bathroom row. The tapped cell's text goes into Bed.
	 */
	private void getBedAll() {
		tvB0 = (TextView) findViewById(R.id.tvB0);
		tvB6 = (TextView) findViewById(R.id.tvB6);
		tvB5 = (TextView) findViewById(R.id.tvB5);
		tvB4 = (TextView) findViewById(R.id.tvB4);
		tvB3 = (TextView) findViewById(R.id.tvB3);
		tvB2 = (TextView) findViewById(R.id.tvB2);
		tvB1 = (TextView) findViewById(R.id.tvB1);

		tvB0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB0.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);

				Bed = "";

				// Bed keeps the last tapped cell's text until another bedroom cell is tapped.
				// Changing other rows never resets it.
				Bed = tvB0.getText().toString();
			}
		});

		tvB1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB1.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				tvB0.setBackgroundColor(Color.WHITE);

				Bed = "";

				Bed = tvB1.getText().toString();
			}
		});

		tvB2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB2.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB1.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				tvB0.setBackgroundColor(Color.WHITE);

				Bed = "";

				Bed = tvB2.getText().toString();
			}
		});

		tvB3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB3.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				tvB0.setBackgroundColor(Color.WHITE);

				Bed = "";

				Bed = tvB3.getText().toString();
			}
		});

		tvB4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB4.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				tvB0.setBackgroundColor(Color.WHITE);

				Bed = "";

				Bed = tvB4.getText().toString();
			}
		});

		tvB5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB5.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				tvB0.setBackgroundColor(Color.WHITE);

				Bed = "";

				Bed = tvB5.getText().toString();
			}
		});

		tvB6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				tvB6.setBackground(ContextCompat.getDrawable(getApplicationContext(),
				                                             R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB0.setBackgroundColor(Color.WHITE);

				Bed = "";

				Bed = tvB6.getText().toString();
			}
		});
	}
	

	/**
	 * Picks the orange mail icon when tMessage, read from the stored MESSAGE value, is non-empty,
	 * and the plain icon when it is empty. This depends on msgMenu, which is only set in
	 * onCreateOptionsMenu, so it must not run before the menu is created.
	 */
	public void updateMessageStatus() {
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);
        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }
        
    /**
     * Inflates the shared user menu and keeps the message item in msgMenu for updateMessageStatus.
     * The menu-opener and home icons are tinted black.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu_user, menu);

        msgMenu = menu.findItem(R.id.action_msg);
        MenuItem item3 = menu.findItem(R.id.menue);
        MenuItem itemHome = menu.findItem(R.id.action_home);

        // Called after msgMenu is assigned above, so the message icon reflects the stored message
        // flag as soon as the menu appears.
        updateMessageStatus();

		item3.setIconTintList(ColorStateList.valueOf(Color.BLACK));
		itemHome.setIconTintList(ColorStateList.valueOf(Color.BLACK));

		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		
		 int itemId = item.getItemId();
		
		// android.R.id.home is the action bar's up item. Here it behaves like the system Back key.
		if (itemId == android.R.id.home) {
			
			onBackPressed(); 

			return true;
		
		}else if (itemId == R.id.action_msg) {
			Intent intent = new Intent(getApplicationContext(), MessageAll.class);
			// With CLEAR_TOP and SINGLE_TOP, an existing MessageAll in this task is brought
			// forward and gets the intent through onNewIntent, and the activities above it,
			// possibly this form, are closed. If none exists, a new one is started.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			return true;
		}else if (itemId == R.id.action_home) {
			// The home item opens AllAdd with the same flags, so an existing instance in the task
			// is reused and the activities stacked above it, this form included, are removed.
			Intent intent = new Intent(getApplicationContext(), AllAdd.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			return true;
		}else if (itemId == R.id.menue) {
			// The menu item opens UserMenu with the same task-clearing flags as the other menu
			// targets.
			Intent intent = new Intent(getApplicationContext(), UserMenu.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			return true;
		}
		
		// Items not handled above go to the superclass, which returns false for unknown items.
		return super.onOptionsItemSelected(item);
	}
 
	/**
	 * User profile values. Only the mobile number, image, ID, name, email, verify flag and type
	 * are assigned, all in getUserData.
	 */
	String uCompany1,uProfession1,uNationality1,uLocation1,uEmail1,uAddress1,uDistrict1,
	uVerify1,uMobile1,uName1,uType1,uBnid1,uImage1,uImageCover1,Sopnoid1,uNID1,uFnid1,uPass1;
	
	/**
	 * The floor cells. Each listener refers to all fourteen, so all must be bound before the first
	 * tap.
	 */
	TextView tvFl1,tvFl2,tvFl3,tvFl4,tvFl5,tvFl6,tvFl7,tvFl8,tvFl9,tvFl10,tvFl11,tvFl12,tvFl13,tvFl14;
	
	/**
	 * The bedroom cells, with tvB0 as the first option in the row.
	 */
	TextView tvB1,tvB2,tvB3,tvB4,tvB5,tvB6,tvB0;
	
	/**
	 * The bathroom cells, with tvBa0 as the first option in the row.
	 */
	TextView tvBa1,tvBa2,tvBa3,tvBa4,tvBa5,tvBa6,tvBa0;
	Button btnNext;
	/**
	 * Bound lazily in checkValidation, not in onCreate.
	 */
	TextView errorText;
	
	EditText etRent,etAdvance,etUtility,etSize;
	/**
	 * Set in onCreateOptionsMenu. It is null until the options menu is created.
	 */
	MenuItem msgMenu;

	/**
	 * Starts null and is replaced in getUserData with the stored MESSAGE value.
	 */
	String tMessage = null;
	String date, date_all;
	String tShop;
	/**
	 * adSl is filled from date_all in getUserData for a signed-in user.
	 */
	String hk = "", pk = "", adSl = "";
	String uSplan1 = "", uCplan1 = "", uLstatus1 = "";
	/**
	 * The seven form values checked by checkValidation and sent by SendDataNext. They start as
	 * empty strings, so an untouched row fails the empty check instead of throwing on equals.
	 */
	String sRent = "", sAdvance = "", sUtility = "", sSize = "", sFloor = "", Bed = "", Bath = "", sRtype = "";
	String Rtyp = "", Rtypec = "", adType = "";
	/**
	 * Filled from the starting intent on each Next tap. They are null until the first tap and
	 * never null after it.
	 */
	String hometype, stRentForDays, renttype, ptype;
}
