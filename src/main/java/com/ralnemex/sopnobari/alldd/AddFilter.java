/*
 * Lets a signed-in user filter rental listings through a basic form or an advanced form, and shows
 * the matching listings in a list. onCreate first checks the stored sign-in. It then wires tap
 * handlers that each mark one option with a border, whiten the other options in that row, and
 * store a label or short code in string fields of the activity. A search button copies the text
 * inputs into more fields, empties the list and starts a background task. That task posts the
 * fields as a form, parses the JSON reply into listing objects, and on the main thread replaces
 * the adapter's list with them. The two forms write the same type fields, so a type picked in
 * either form is what both searches send.
 */
package com.ralnemex.sopnobari.alldd;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.SmoothLayoutManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.RangeSlider;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all filter state in fields: tap handlers and the getFilterData methods write them, and the
 * search tasks read them when a request is built.
 */
public class AddFilter extends AppCompatActivity {
	
	//Basic Variable Define--------
	LinearLayout layerResult, layerFilter, layerBAd, layerBfilter;
	/**
	 * Basic-form state. bLocation and bCity are filled only by getbFilterData. Rtypec is a type
	 * code written by the four-cell type row of either form, and Rtyp is the joined code built in
	 * getCategory.
	 */
	String bLocation = "", bNearby = "", bCity = "", adType = "", Rtypec = "", Rtyp = "";
	/**
	 * Advanced-form state. Bed and Bath hold the tapped cell's visible text, Category and Near
	 * hold short numeric codes, and Range holds a slider value as whole-number text. Each starts
	 * as an empty string, so an option the user never taps is posted as an empty value rather than
	 * left out.
	 */
	String Location = "", Nearby = "", City = "", Range = "", Bed = "", Bath = "", Rtype = "", Category = "", Near = "";
	/**
	 * The adapter is bound to rentSearchA. The result list changes by editing that same list
	 * object and then calling notifyDataSetChanged.
	 */
	AddFilterAdapter addListAdapter;
	private ArrayList<AndroidVersion> toursag;
	/**
	 * Backing list of the results on screen. The basic and advanced tasks change it only in
	 * onPostExecute, on the main thread.
	 */
	private ArrayList<AndroidVersiona> rentSearchA;
	RecyclerView recyclerSearch;
	TextView tvMen, tvWomen, tvBoy, tvGirl, tvnBasic, tvnAdvance, tvB1, tvB2, tvB3, tvB4, tvB5, tvB6, tvBa1, tvBa2, tvBa3, tvBa4, tvBa5, tvBa6,
			tvRange, tvFamily, tvBache, tvSub, tvStudent, tvOther, tvRes, tvNfilter, tvHospi, tvBaza, tvUniv, tvSchool;
	TextView  tvbMen, tvbWomen, tvbBoy, tvbGirl, tvBlank;
	EditText etLoca, etCity, etNear, etbLoca, etbCity;
	Button ibSearch, ibSearchb, btnAgent;
	/**
	 * hk and pk start empty and are posted as they are with every search. Sopnoid1 is the stored
	 * user id, and adSl takes the compact timestamp built in getUserData.
	 */
	String tMessage = null, hk = "", pk = "", date, date_all, Sopnoid1, adSl="";
	String uSplan1 = "", uCplan1 = "", uLstatus1 = "";
	String caten, spot, tShop;
	String urlSearch = "";
	MenuItem msgMenu;
	/**
	 * The activity itself, kept final so the anonymous handlers and the layout manager can reach
	 * it.
	 */
	final Context context = this;
	private Boolean exit = true;
	//User variables--------------------------------------------------------------------------------------------------------------------
	String uName1, uEmail1, uPass1, uType1, uAddress1, uNID1, uMobile1, uFnid1, uBnid1, uProfession1, uCompany1, uNationality1, uVerify1, uImage1, uImageCover1, uDistrict1, uLocation1;
	//------------------------------------------


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_filter);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen decorations. It is applied
		// only on API 19 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}

		Utils.isnetworkekAvable(this);
		//-------------------------------------------------------


		AnimationUtils.loadAnimation(this, R.anim.milkshake);
		// These layers work as panels switched by visibility. layerBfilter is the basic form,
		// layerFilter the advanced form and layerResult the list; layerBAd is shown together with
		// the advanced form and hidden on search.
		layerBAd = findViewById(R.id.layerBAd);
		layerBfilter = findViewById(R.id.layerBfilter);
		layerResult = findViewById(R.id.layerResult);
		layerFilter = findViewById(R.id.layerFilter);
		recyclerSearch = findViewById(R.id.recyclerSearch);
		// getUserData must run before any wiring. With no stored mobile number it starts BasicHome
		// and calls finish(), and the isFinishing check then ends onCreate, so no handler or task
		// is set up for a signed-out user.
		getUserData();
		if (isFinishing()) return;

		//----------------Init All Instance-----------------------------------------------------------------------------
		rentSearchA = new ArrayList<>();
		// The adapter keeps a reference to rentSearchA. Later code therefore clears and refills
		// this same list instead of creating a new adapter.
		addListAdapter = new AddFilterAdapter(AddFilter.this, rentSearchA);
		//---------RecycleView Init----------------------
		recyclerSearch = findViewById(R.id.recyclerSearch);
		//--------Apply On adapter---------------------------
		recyclerSearch.setAdapter(addListAdapter);
		// Fixed size lets RecyclerView skip measuring itself again when rows are added or removed,
		// because only its content changes.
		recyclerSearch.setHasFixedSize(true);
		SmoothLayoutManager sLayoutManagerL = new SmoothLayoutManager(context, RecyclerView.VERTICAL, true).setSpeedOfSmooth(200);
		recyclerSearch.setLayoutManager(sLayoutManagerL);
		LinearSnapHelper mLinearSnapHelperL = new LinearSnapHelper();
		// LinearSnapHelper settles a fling so that the row nearest the centre lines up with the
		// centre.
		mLinearSnapHelperL.attachToRecyclerView(recyclerSearch);
		LinearLayoutManager layoutManagerL = new LinearLayoutManager(getApplicationContext());
		recyclerSearch.setLayoutManager(layoutManagerL);
		//--------init  Basic section---------------------
		etbCity = findViewById(R.id.etbCity);
		etbLoca = findViewById(R.id.etbLoca);
		//-----Basic/Advanced Selection init
		tvnBasic = findViewById(R.id.tvnBasic);
		tvnAdvance = findViewById(R.id.tvnAdvance);

		// The Basic and Advanced labels only swap the two form panels. The result panel keeps
		// whatever visibility it had.
		tvnBasic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layerFilter.setVisibility(View.GONE);
				layerBfilter.setVisibility(View.VISIBLE);
			}
		});
		tvnAdvance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layerFilter.setVisibility(View.VISIBLE);
				layerBfilter.setVisibility(View.GONE);
			}
		});
		//----------------Advance Section Init---------------------------------------
		etNear = findViewById(R.id.etNear);
		tvBlank = findViewById(R.id.tvBlank);
		tvRes = findViewById(R.id.tvRes);
		tvNfilter = findViewById(R.id.tvNfilter);
		etLoca = findViewById(R.id.etLoca);
		etCity = findViewById(R.id.etCity);
		tvB6 = findViewById(R.id.tvB6);
		tvB5 = findViewById(R.id.tvB5);
		tvB4 = findViewById(R.id.tvB4);
		tvB3 = findViewById(R.id.tvB3);
		tvB2 = findViewById(R.id.tvB2);
		tvB1 = findViewById(R.id.tvB1);
		// Switches to the results view: tvRes gets the border, tvNfilter turns white, and every
		// form panel is hidden.
		tvRes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvRes.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				layerFilter.setVisibility(View.GONE);
				layerBfilter.setVisibility(View.GONE);
				layerBAd.setVisibility(View.GONE);
				layerResult.setVisibility(View.VISIBLE);
				tvNfilter.setBackgroundColor(Color.WHITE);
			}
		});
		// Returns to the advanced form with layerBAd and marks tvNfilter. It then sets the Basic
		// and Advanced listeners again, with the same panel swaps as the ones set earlier in
		// onCreate.
		tvNfilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvNfilter.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				layerFilter.setVisibility(View.VISIBLE);
				layerBAd.setVisibility(View.VISIBLE);
				layerBfilter.setVisibility(View.GONE);
				layerResult.setVisibility(View.GONE);
				tvRes.setBackgroundColor(Color.WHITE);
				//-----------------------------Basic Ad Click Section-----------------------
				tvnBasic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						layerFilter.setVisibility(View.GONE);
						layerBfilter.setVisibility(View.VISIBLE);
					}
				});
				tvnAdvance.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						layerFilter.setVisibility(View.VISIBLE);
						layerBfilter.setVisibility(View.GONE);
					}
				});
			}
		});
		//----------Bed Select--------------------
		getBedAll();
		//----------Bath Select--------------------
		tvBa6 = findViewById(R.id.tvBa6);
		tvBa5 = findViewById(R.id.tvBa5);
		tvBa4 = findViewById(R.id.tvBa4);
		tvBa3 = findViewById(R.id.tvBa3);
		tvBa2 = findViewById(R.id.tvBa2);
		tvBa1 = findViewById(R.id.tvBa1);
		// Each bath cell marks itself, whitens the other five and stores its own visible text in
		// Bath. The value posted is therefore whatever label the layout gives that cell, and a
		// later tap on another cell replaces it.
		tvBa1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBa1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				Bath = "";
				Bath = tvBa1.getText().toString();
			}
		});;
		tvBa2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBa2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				Bath = "";
				Bath = tvBa2.getText().toString();
			}
		});;
		tvBa3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBa3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				Bath = "";
				Bath = tvBa3.getText().toString();
			}
		});;
		tvBa4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBa4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				Bath = "";
				Bath = tvBa4.getText().toString();
			}
		});;
		tvBa5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBa5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				tvBa6.setBackgroundColor(Color.WHITE);
				Bath = "";
				Bath = tvBa5.getText().toString();
			}
		});;
		tvBa6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBa6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBa2.setBackgroundColor(Color.WHITE);
				tvBa3.setBackgroundColor(Color.WHITE);
				tvBa4.setBackgroundColor(Color.WHITE);
				tvBa5.setBackgroundColor(Color.WHITE);
				tvBa1.setBackgroundColor(Color.WHITE);
				Bath = "";
				Bath = tvBa6.getText().toString();
			}
		});;
		//----------Near-Path Selected------------------
		getNear();
		//-----------------------------------------------------------
		//----------Category Section--------------------
		getCategory();
		getBasicCategory();
		//--------------------------------------------------------------------------------------------------------------------
		//-------------Rent Range Selected-----------
		tvRange = findViewById(R.id.tvRange);
		// The slider has two thumbs. Index 0 of getValues is the lower thumb and index 1 the upper
		// one.
		final RangeSlider slider = (RangeSlider) findViewById(R.id.slider_rent);
		// Both thumbs start at fixed rent values of 2000 and 50000, so an untouched slider still
		// gives a usable upper bound when Advanced search is pressed.
		slider.setValues(2000f, 50000f);
		// The formatter runs each time a thumb label is drawn. For a value of exactly 2000 it
		// returns the text and changes nothing. For any other value it also copies the rounded
		// text into Range and tvRange, so tvRange shows the last label formatted, which can belong
		// to either thumb. For example, 35000.6 is formatted as "35001".
		slider.setLabelFormatter(new LabelFormatter() {
			@Override
			public String getFormattedValue(float value) {
				if (value == 2000f) {

					return "2000";
				} else {
					// Locale.US keeps the digits ASCII and leaves out grouping separators, so the
					// server receives plain digits such as "50000" whatever the device language
					// is.
					Range = String.format(Locale.US, "%.0f", value);
					tvRange.setText(String.format(Locale.US, "%.0f", value));
					return String.format(Locale.US, "%.0f", value);
				}

			}
		});
		//----------Submit Button Select------------------
		ibSearchb = findViewById(R.id.ibSearchb);
		ibSearch = findViewById(R.id.ibSearch);
		ibSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFilterData();
				// Range is set from the upper thumb just before the request and replaces whatever
				// the formatter stored last. With the starting values this sends "50000".
				Range = String.format(Locale.US, "%.0f", slider.getValues().get(1));
				// The list is emptied right away so old rows disappear while the request runs. The
				// task clears it again when it finishes and then adds its own rows.
				rentSearchA.clear();
				addListAdapter.notifyDataSetChanged();
				// Each click creates a new task because an AsyncTask instance can be executed only
				// once.
				JSONAsyncRentAdvance task3 = new JSONAsyncRentAdvance();
				task3.execute("https://rental-api.example/api/api_new/ar_search_advance.php"); //advance filter data
				//---------
				layerBAd.setVisibility(View.GONE);
				layerFilter.setVisibility(View.GONE);
				layerBfilter.setVisibility(View.GONE);
				layerResult.setVisibility(View.VISIBLE);
				tvBlank.setVisibility(View.VISIBLE);
			}
		});
		ibSearchb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getbFilterData must run before the task starts, so that the task posts the
				// location and city text as they are now.
				getbFilterData();
				rentSearchA.clear();
				addListAdapter.notifyDataSetChanged();
				// The task runs its network call on a worker thread. Starting it from the click
				// handler keeps the main thread free while the server answers.
				JSONAsyncRentBasic tousa = new JSONAsyncRentBasic();
				tousa.execute("https://rental-api.example/api/api_new/ar_search_basic.php"); //basic filter data send
				//---------
				layerBAd.setVisibility(View.GONE);
				layerFilter.setVisibility(View.GONE);
				layerBfilter.setVisibility(View.GONE);
				layerResult.setVisibility(View.VISIBLE);
				tvBlank.setVisibility(View.VISIBLE);
			}
		});
	}

	//-------------Basic Category Section---------------
	private void getBasicCategory() {

		// The basic-form type cells write the same Rtype and Rtypec fields as the advanced type
		// row. The most recent tap in either form therefore decides the type that both searches
		// send.
		tvbMen = findViewById(R.id.tvbMen);
		tvbWomen = findViewById(R.id.tvbWomen);
		tvbBoy = findViewById(R.id.tvbBoy);
		tvbGirl = findViewById(R.id.tvbGirl);
		// Rtype takes the cell's visible text and Rtypec a fixed code. In this row the codes are 1
		// for tvbMen, 6 for tvbWomen, 4 for tvbBoy and 5 for tvbGirl.
		tvbMen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvbMen.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvbWomen.setBackgroundColor(Color.WHITE);
				tvbBoy.setBackgroundColor(Color.WHITE);
				tvbGirl.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvbMen.getText().toString();
				Rtypec = "1";
			}
		});
		// Same pattern as the cell above: border on this cell, white on the other three, and code
		// "6".
		tvbWomen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvbWomen.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvbMen.setBackgroundColor(Color.WHITE);
				tvbBoy.setBackgroundColor(Color.WHITE);
				tvbGirl.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvbWomen.getText().toString();
				Rtypec = "6";
			}
		});
		// Same pattern, with code "4" sent as Rtypec.
		tvbBoy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvbBoy.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvbMen.setBackgroundColor(Color.WHITE);
				tvbWomen.setBackgroundColor(Color.WHITE);
				tvbGirl.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvbBoy.getText().toString();
				Rtypec = "4";
			}
		});
		// Same pattern, with code "5" sent as Rtypec.
		tvbGirl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvbGirl.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvbMen.setBackgroundColor(Color.WHITE);
				tvbWomen.setBackgroundColor(Color.WHITE);
				tvbBoy.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvbGirl.getText().toString();
				Rtypec = "5";
			}
		});
	}

	//-------------Category Section---------------
	private void getCategory() {

		// The advanced type row uses the same codes as the basic row (1, 6, 4, 5), and the two
		// rows share the Rtype and Rtypec fields.
		tvMen = findViewById(R.id.tvMen);
		tvWomen = findViewById(R.id.tvWomen);
		tvBoy = findViewById(R.id.tvBoy);
		tvGirl = findViewById(R.id.tvGirl);
		// Marks this cell, whitens its three siblings, then stores the cell text in Rtype and the
		// code "1" in Rtypec.
		tvMen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvMen.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvWomen.setBackgroundColor(Color.WHITE);
				tvBoy.setBackgroundColor(Color.WHITE);
				tvGirl.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvMen.getText().toString();
				Rtypec = "1";
			}
		});
		tvWomen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvWomen.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvMen.setBackgroundColor(Color.WHITE);
				tvBoy.setBackgroundColor(Color.WHITE);
				tvGirl.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvWomen.getText().toString();
				Rtypec = "6";
			}
		});
		tvBoy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBoy.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvMen.setBackgroundColor(Color.WHITE);
				tvWomen.setBackgroundColor(Color.WHITE);
				tvGirl.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvBoy.getText().toString();
				Rtypec = "4";
			}
		});
		tvGirl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvGirl.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvMen.setBackgroundColor(Color.WHITE);
				tvWomen.setBackgroundColor(Color.WHITE);
				tvBoy.setBackgroundColor(Color.WHITE);
				Rtype = "";
				Rtypec = "";
				Rtype = tvGirl.getText().toString();
				Rtypec = "5";
			}
		});
		// Second advanced row. It writes only Category, with codes 1 for tvBache, 3 for tvFamily,
		// 4 for tvStudent, 10 for tvOther and 13 for tvSub. It is independent of the type row
		// above.
		tvOther = findViewById(R.id.tvOther);
		tvStudent = findViewById(R.id.tvStudent);
		tvFamily = findViewById(R.id.tvFamily);
		tvBache = findViewById(R.id.tvBache);
		tvSub = findViewById(R.id.tvSub);
		// Marks tvOther, whitens the other four category cells and sets Category to "10".
		tvOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvOther.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvSub.setBackgroundColor(Color.WHITE);
				tvStudent.setBackgroundColor(Color.WHITE);
				tvFamily.setBackgroundColor(Color.WHITE);
				tvBache.setBackgroundColor(Color.WHITE);
				Category = "";
				Category = "10";
			}
		});
		tvStudent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvStudent.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvOther.setBackgroundColor(Color.WHITE);
				tvSub.setBackgroundColor(Color.WHITE);
				tvFamily.setBackgroundColor(Color.WHITE);
				tvBache.setBackgroundColor(Color.WHITE);
				Category = "";
				Category = "4";
			}
		});
		tvFamily.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvFamily.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvOther.setBackgroundColor(Color.WHITE);
				tvStudent.setBackgroundColor(Color.WHITE);
				tvSub.setBackgroundColor(Color.WHITE);
				tvBache.setBackgroundColor(Color.WHITE);
				Category = "";
				Category = "3";
			}
		});
		tvBache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBache.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvOther.setBackgroundColor(Color.WHITE);
				tvStudent.setBackgroundColor(Color.WHITE);
				tvFamily.setBackgroundColor(Color.WHITE);
				tvSub.setBackgroundColor(Color.WHITE);
				Category = "";
				Category = "1";
			}
		});
		tvSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvSub.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvOther.setBackgroundColor(Color.WHITE);
				tvStudent.setBackgroundColor(Color.WHITE);
				tvFamily.setBackgroundColor(Color.WHITE);
				tvBache.setBackgroundColor(Color.WHITE);
				Category = "";
				Category = "13";
			}
		});
		//=========Category Detect=
		if (Rtypec.equals("5") & Category.equals("13")) {
			Rtyp = "513";
		} else if (Rtypec.equals("5") & Category.equals("1")) {
			Rtyp = "51";
		} else if (Rtypec.equals("5") & Category.equals("3")) {
			Rtyp = "53";
		} else if (Rtypec.equals("5") & Category.equals("4")) {
			Rtyp = "54";
		} else if (Rtypec.equals("5") & Category.equals("10")) {
			Rtyp = "510";
		} else if (Rtypec.equals("1") & Category.equals("13")) {
			Rtyp = "113";
		} else if (Rtypec.equals("1") & Category.equals("1")) {
			Rtyp = "11";
		} else if (Rtypec.equals("1") & Category.equals("3")) {
			Rtyp = "13";
		} else if (Rtypec.equals("1") & Category.equals("4")) {
			Rtyp = "14";
		} else if (Rtypec.equals("1") & Category.equals("10")) {
			Rtyp = "110";
		} else if (Rtypec.equals("4") & Category.equals("13")) {
			Rtyp = "413";
		} else if (Rtypec.equals("4") & Category.equals("1")) {
			Rtyp = "41";
		} else if (Rtypec.equals("4") & Category.equals("3")) {
			Rtyp = "43";
		} else if (Rtypec.equals("4") & Category.equals("4")) {
			Rtyp = "44";
		} else if (Rtypec.equals("4") & Category.equals("10")) {
			Rtyp = "410";
		} else if (Rtypec.equals("6") & Category.equals("13")) {
			Rtyp = "613";
		} else if (Rtypec.equals("6") & Category.equals("1")) {
			Rtyp = "61";
		} else if (Rtypec.equals("6") & Category.equals("3")) {
			Rtyp = "63";
		} else if (Rtypec.equals("6") & Category.equals("4")) {
			Rtyp = "64";
		} else if (Rtypec.equals("6") & Category.equals("10")) {
			Rtyp = "610";
		}
	}

	//-------------Nearby Section---------------
	private void getNear() {

		// Nearby-place row. It writes Near with codes 1 for tvSchool, 3 for tvUniv, 4 for tvHospi
		// and 6 for tvBaza. This code is separate from the free text in etNear, which is posted as
		// Nearby, and both are sent.
		tvHospi = findViewById(R.id.tvHospi);
		tvBaza = findViewById(R.id.tvBaza);
		tvUniv = findViewById(R.id.tvUniv);
		tvSchool = findViewById(R.id.tvSchool);
		// Marks tvHospi, whitens the other three cells and sets Near to "4".
		tvHospi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvHospi.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvBaza.setBackgroundColor(Color.WHITE);
				tvUniv.setBackgroundColor(Color.WHITE);
				tvSchool.setBackgroundColor(Color.WHITE);
				Near = "";
				Near = "4";
			}
		});
		tvBaza.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvBaza.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvHospi.setBackgroundColor(Color.WHITE);
				tvUniv.setBackgroundColor(Color.WHITE);
				tvSchool.setBackgroundColor(Color.WHITE);
				Near = "";
				Near = "6";
			}
		});
		tvUniv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvUniv.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvHospi.setBackgroundColor(Color.WHITE);
				tvBaza.setBackgroundColor(Color.WHITE);
				tvSchool.setBackgroundColor(Color.WHITE);
				Near = "";
				Near = "3";
			}
		});
		tvSchool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvSchool.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvHospi.setBackgroundColor(Color.WHITE);
				tvBaza.setBackgroundColor(Color.WHITE);
				tvUniv.setBackgroundColor(Color.WHITE);
				Near = "";
				Near = "1";
			}
		});
	}
	//-------------Bed Count Section---------------

	private void getBedAll() {

		// Needs tvB1 to tvB6 to be found by findViewById in onCreate before getBedAll is called;
		// otherwise setOnClickListener on a null view throws NullPointerException. Each cell
		// stores its own visible text in Bed, in the same way as the bath row.
		tvB1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvB1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				Bed = "";
				Bed = tvB1.getText().toString();
			}
		});
		;
		tvB2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvB2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvB1.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				Bed = "";
				Bed = tvB2.getText().toString();
			}
		});
		;
		tvB3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvB3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				Bed = "";
				Bed = tvB3.getText().toString();
			}
		});
		;
		tvB4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvB4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				Bed = "";
				Bed = tvB4.getText().toString();
			}
		});
		;
		tvB5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvB5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				tvB6.setBackgroundColor(Color.WHITE);
				Bed = "";
				Bed = tvB5.getText().toString();
			}
		});
		;
		tvB6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvB6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.cellborder));
				tvB2.setBackgroundColor(Color.WHITE);
				tvB3.setBackgroundColor(Color.WHITE);
				tvB4.setBackgroundColor(Color.WHITE);
				tvB5.setBackgroundColor(Color.WHITE);
				tvB1.setBackgroundColor(Color.WHITE);
				Bed = "";
				Bed = tvB6.getText().toString();
			}
		});
		;
	}

	/**
	 * Reads the basic inputs into bLocation and bCity when the search is pressed, not on every
	 * keystroke. tvBlank then shows the location followed by the type code with no separator, so
	 * location "North" with code "6" shows "North6".
	 */
	private void getbFilterData() {
		//---------------------------------------
		bLocation = etbLoca.getText().toString();
		bCity = etbCity.getText().toString();
		caten = "3";
		Log.e("fdata", bLocation + Rtypec);
		tvBlank.setText(bLocation + Rtypec);
	}

	/**
	 * Reads the three advanced text inputs at the moment of search. tvBlank shows them joined with
	 * no separators and followed by caten, so "A", "B" and "C" show "ABC3".
	 */
	private void getFilterData() {
		//---------------------------------------
		Location = etLoca.getText().toString();
		City = etCity.getText().toString();
		Nearby = etNear.getText().toString();
		caten = "3";
		Log.e("fdata", Location + City + Nearby + caten);

		tvBlank.setText(Location + City + Nearby + caten);
	}


	/**
	 * Loads the stored profile. Each key is read with an empty-string default, which the mobile
	 * check below relies on.
	 */
	private void getUserData() {
		ContextWrapper cw = new ContextWrapper(this.getApplicationContext());
		SharedPreferences sharedPref2 = cw.getSharedPreferences("hisab_details", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref2.edit();
		uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
		uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
		Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
		uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
		uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
		uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
		tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");


		// A stored mobile number counts as signed in. In that case two timestamps are built from
		// the current time.
		if (!uMobile1.equals("")) {
			uType1 = "general";
			// date uses day/month/year without zero padding. date_all packs day, month, year, hour
			// and minute into digits with no separators, and because day and month are unpadded
			// its length can vary.
			final SimpleDateFormat dformat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
			SimpleDateFormat dformatall = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
			date = dformat.format(Calendar.getInstance().getTime());
			date_all = dformatall.format(Calendar.getInstance().getTime());
			adSl = date_all;
		} else {
			// Signed-out path: shows a toast, opens BasicHome and finishes this activity. onCreate
			// then sees isFinishing and returns early.
			Toast.makeText(this.getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, BasicHome.class);
			startActivity(intent);
			finish();
		}

	}
	//-------------------Drawer Function---------

	private void initInstancesDrawer() {
		Toolbar toolbar = findViewById(R.id.toolbar);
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
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);

	}

	@SuppressLint("StaticFieldLeak")
	protected class JSONAsyncSearch extends AsyncTask<String, Void, Boolean> {
		ProgressDialog pDialog = new ProgressDialog(AddFilter.this);

		protected void onPreExecute() {
			// NOTE: You can call UI Element here.
			super.onPreExecute();
			pDialog.setMessage("Please Wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		// Call after onPreExecute method
		protected Boolean doInBackground(String... urls) {

			try {

				List<NameValuePair> nameValuePairs = new ArrayList<>();
				nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
				nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
				nameValuePairs.add(new BasicNameValuePair("t_spot", Location));
				nameValuePairs.add(new BasicNameValuePair("caten", caten));
				nameValuePairs.add(new BasicNameValuePair("hk", hk));
				nameValuePairs.add(new BasicNameValuePair("pk", pk));
				Log.e("adsrl", spot);
				//http post
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("https://rental-api.example/api/Searchrent.php");
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
				int statusCode = response.getStatusLine().getStatusCode();

				if (statusCode == 200) { // Download OK
					String responseString = EntityUtils.toString(response.getEntity());
					Log.v("kkk", responseString);
					JSONObject json = new JSONObject(responseString);

					JSONArray tours = json.getJSONArray("tour");
					for (int i = 0; i < tours.length(); i++) {
						JSONObject c = tours.getJSONObject(i);
						AndroidVersiona androidVersion = new AndroidVersiona();

						androidVersion.setRent(c.getString("rent"));
						androidVersion.setAdvance(c.getString("advance"));
						androidVersion.setUtility(c.getString("utility"));
						androidVersion.setBed(c.getString("bed"));
						androidVersion.setBath(c.getString("bath"));
						androidVersion.setFloor(c.getString("floor"));
						androidVersion.setTotalsize(c.getString("totalsize"));
						androidVersion.setPimage(c.getString("pimage"));
						androidVersion.setAdSerial(c.getString("adserial"));
						androidVersion.setSopnoid(c.getString("sopnoid"));
						androidVersion.setTitle(c.getString("title"));
						androidVersion.setSinfo(c.getString("sinfo"));
						androidVersion.setHome_type(c.getString("home_type"));
						androidVersion.setRental_type(c.getString("rental_type"));
						androidVersion.setFacility(c.getString("facility"));
						androidVersion.setOwner(c.getString("owner"));
						androidVersion.setPhone(c.getString("phone"));
						androidVersion.setLocation(c.getString("location"));
						androidVersion.setCity(c.getString("city"));
						androidVersion.setAddress(c.getString("address"));
						androidVersion.setTimestamp(c.getString("timestamp"));
						androidVersion.setAirport(c.getString("sad_type"));
						JSONObject poster = c.getJSONObject("Poster");
						for (int ix = 0; ix < poster.length(); ix++) {
							androidVersion.setPosterPic(poster.getString("posterPic"));
							androidVersion.setPosterName(poster.getString("posterName"));
							androidVersion.setPosterSID(poster.getString("posterSID"));
							androidVersion.setPosterMobile(poster.getString("posterMobile"));
							androidVersion.setPosterCity(poster.getString("posterCity"));
							androidVersion.setPosterEmail(poster.getString("posterEmail"));
						}
						rentSearchA.add(androidVersion);
					}

					return true;
				}


			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return false;

		}

		protected void onPostExecute(Boolean result) {

			if (!isDestroyed()) pDialog.dismiss();
			addListAdapter.notifyDataSetChanged();
			if (!result) {
				Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();

			}
		}
	}

	/**
	 * Runs the basic search. It posts the basic filter fields as a URL-encoded form and turns each
	 * element of the reply's "tour" array into an AndroidVersiona. Results collect in found on the
	 * worker thread and reach rentSearchA only in onPostExecute on the main thread.
	 */
	protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {
		/**
		 * A separate list for each task instance, so rows from one search never carry over into
		 * the next.
		 */
		private final ArrayList<AndroidVersiona> found = new ArrayList<>();

		protected Boolean doInBackground(String... urls) {
			// The client is created outside the try block so that the finally block can shut it
			// down on every exit path.
			HttpClient httpclient = new DefaultHttpClient();
			try {

				List<NameValuePair> nameValuePairs = new ArrayList<>();
				// The credentials come from string resources and go first, followed by the filter
				// fields. Empty filter fields are sent as empty strings rather than left out.
				nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
				nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
				nameValuePairs.add(new BasicNameValuePair("bCity", bCity));
				nameValuePairs.add(new BasicNameValuePair("bLocation", bLocation));
				nameValuePairs.add(new BasicNameValuePair("Rtype", Rtype));
				nameValuePairs.add(new BasicNameValuePair("Rtypec", Rtypec));
				nameValuePairs.add(new BasicNameValuePair("adType", adType));
				nameValuePairs.add(new BasicNameValuePair("hk", hk));
				nameValuePairs.add(new BasicNameValuePair("pk", pk));
				Log.e("adsrl", "success");
				//http post
				HttpPost httppost = new HttpPost("https://rental-api.example/api/api_new/ar_search_basic.php");
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				// FirebasePerfHttpClient.execute runs the request through the given client and
				// also records its network timing for Firebase Performance Monitoring.
				HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
				int statusCode = response.getStatusLine().getStatusCode();

				// Any status other than 200 skips parsing and falls through to return false with
				// found empty. The list then ends up empty and the failure toast is shown.
				if (statusCode == 200) { // Download OK
					String responseString = EntityUtils.toString(response.getEntity());
					Log.v("kkk", responseString);
					// The body must be a JSON object that holds a "tour" array. A body that is not
					// JSON, or one with the key missing, throws JSONException, which is caught
					// below.
					JSONObject json = new JSONObject(responseString);

					JSONArray tours = json.getJSONArray("tour");
					for (int i = 0; i < tours.length(); i++) {
						JSONObject c = tours.getJSONObject(i);
						AndroidVersiona androidVersion = new AndroidVersiona();

						// getString throws when a key is missing, so a listing without any of
						// these keys stops parsing at that point, and listings already added stay
						// in found. The basic reply is read for fewer keys than the advanced one.
						androidVersion.setRent(c.getString("rent"));
						androidVersion.setAdvance(c.getString("advance"));

						androidVersion.setBed(c.getString("bed"));
						androidVersion.setBath(c.getString("bath"));

						androidVersion.setPimage(c.getString("pimage"));
						androidVersion.setAdSerial(c.getString("adserial"));
						androidVersion.setSopnoid(c.getString("sopnoid"));
						androidVersion.setTitle(c.getString("title"));
						androidVersion.setSinfo(c.getString("sinfo"));

						androidVersion.setRental_type(c.getString("rental_type"));
						androidVersion.setOwner(c.getString("owner"));
						androidVersion.setPhone(c.getString("phone"));
						androidVersion.setLocation(c.getString("location"));
						androidVersion.setCity(c.getString("city"));
						androidVersion.setTimestamp(c.getString("timestamp"));
						androidVersion.setAirport(c.getString("sad_type"));
						// Each listing carries the signed-in user's id and stored mobile number as
						// its sender fields.
						androidVersion.setSender(Sopnoid1);
						androidVersion.setSenderName(uMobile1);
						// Every listing must hold a "Poster" object; getJSONObject throws
						// JSONException if it is missing or not an object.
						JSONObject poster = c.getJSONObject("Poster");
						for (int ix = 0; ix < poster.length(); ix++) {
							androidVersion.setPosterPic(poster.getString("posterPic"));
							androidVersion.setPosterName(poster.getString("posterName"));
							androidVersion.setPosterSID(poster.getString("posterSID"));
							androidVersion.setPosterMobile(poster.getString("posterMobile"));
							androidVersion.setPosterCity(poster.getString("posterCity"));
							androidVersion.setPosterEmail(poster.getString("posterEmail"));
						}
						found.add(androidVersion);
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
				// Shutting down the connection manager releases the client's connections after
				// success, failure or return alike.
				httpclient.getConnectionManager().shutdown();
			}
			return false;

		}

		/**
		 * Runs on the main thread, so it can change the adapter's list safely.
		 */
		protected void onPostExecute(Boolean result) {

			// Replaces rather than appends. On failure, found holds whatever was parsed before the
			// error, possibly nothing, and those rows are shown together with the failure toast.
			rentSearchA.clear();
			rentSearchA.addAll(found);
			addListAdapter.notifyDataSetChanged();
			if (!result) {
				Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Runs the advanced search. It follows the same flow as the basic task, but posts the advanced
	 * fields and reads the full set of listing keys, including utility, floor, size, home type,
	 * facility and address.
	 */
	protected class JSONAsyncRentAdvance extends AsyncTask<String, Void, Boolean> {
		/**
		 * A separate list for each task instance; it is filled off the main thread and handed over
		 * in onPostExecute.
		 */
		private final ArrayList<AndroidVersiona> found = new ArrayList<>();

		protected Boolean doInBackground(String... urls) {
			// Created before the try block so that the finally block can always shut it down.
			HttpClient httpclient = new DefaultHttpClient();
			try {

				List<NameValuePair> nameValuePairs = new ArrayList<>();
				nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
				nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
				// Location, City and Nearby are the text read by getFilterData. Bed, Bath,
				// Category and Near are the last tapped values, or empty if nothing was tapped.
				nameValuePairs.add(new BasicNameValuePair("Location", Location));
				nameValuePairs.add(new BasicNameValuePair("City", City));
				// Range is the upper-thumb text set in the search click handler, such as "50000"
				// when the slider is untouched.
				nameValuePairs.add(new BasicNameValuePair("Range", Range));
				nameValuePairs.add(new BasicNameValuePair("Rtypec", Rtypec));
				nameValuePairs.add(new BasicNameValuePair("Bed", Bed));
				nameValuePairs.add(new BasicNameValuePair("Bath", Bath));
				nameValuePairs.add(new BasicNameValuePair("Rtype", Rtype));
				nameValuePairs.add(new BasicNameValuePair("Category", Category));
				nameValuePairs.add(new BasicNameValuePair("Near", Near));
				nameValuePairs.add(new BasicNameValuePair("Nearby", Nearby));
				nameValuePairs.add(new BasicNameValuePair("hk", hk));
				nameValuePairs.add(new BasicNameValuePair("pk", pk));
				Log.e("adsrl", "success");
				// Rtyp is written to the log only and is not added to the form.
				Log.e("rtyp", Rtyp);
				//http post
				HttpPost httppost = new HttpPost("https://rental-api.example/api/api_new/ar_search_advance.php");
				// Form values are encoded as UTF-8, so location text in any script is sent intact.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
				int statusCode = response.getStatusLine().getStatusCode();

				// Parsing happens only on HTTP 200. Every other status returns false with found
				// empty.
				if (statusCode == 200) { // Download OK
					String responseString = EntityUtils.toString(response.getEntity());
					Log.v("kkk", responseString);
					JSONObject json = new JSONObject(responseString);

					// Each element of "tour" becomes one row, in the order the server sends them.
					JSONArray tours = json.getJSONArray("tour");
					for (int i = 0; i < tours.length(); i++) {
						JSONObject c = tours.getJSONObject(i);
						AndroidVersiona androidVersion = new AndroidVersiona();

						// Any missing key throws JSONException and ends parsing, leaving the rows
						// read so far in found.
						androidVersion.setRent(c.getString("rent"));
						androidVersion.setAdvance(c.getString("advance"));
						androidVersion.setUtility(c.getString("utility"));
						androidVersion.setBed(c.getString("bed"));
						androidVersion.setBath(c.getString("bath"));
						androidVersion.setFloor(c.getString("floor"));
						androidVersion.setTotalsize(c.getString("totalsize"));
						androidVersion.setPimage(c.getString("pimage"));
						androidVersion.setAdSerial(c.getString("adserial"));
						androidVersion.setSopnoid(c.getString("sopnoid"));
						androidVersion.setTitle(c.getString("title"));
						androidVersion.setSinfo(c.getString("sinfo"));
						androidVersion.setHome_type(c.getString("home_type"));
						androidVersion.setRental_type(c.getString("rental_type"));
						androidVersion.setFacility(c.getString("facility"));
						androidVersion.setOwner(c.getString("owner"));
						androidVersion.setPhone(c.getString("phone"));
						androidVersion.setLocation(c.getString("location"));
						androidVersion.setCity(c.getString("city"));
						androidVersion.setAddress(c.getString("address"));
						androidVersion.setTimestamp(c.getString("timestamp"));
						androidVersion.setAirport(c.getString("sad_type"));
						// Adds the same sender id and mobile number that the basic task sets.
						androidVersion.setSender(Sopnoid1);
						androidVersion.setSenderName(uMobile1);
						// A missing "Poster" object throws and ends parsing in the same way as a
						// missing listing key.
						JSONObject poster = c.getJSONObject("Poster");
						for (int ix = 0; ix < poster.length(); ix++) {
							androidVersion.setPosterPic(poster.getString("posterPic"));
							androidVersion.setPosterName(poster.getString("posterName"));
							androidVersion.setPosterSID(poster.getString("posterSID"));
							androidVersion.setPosterMobile(poster.getString("posterMobile"));
							androidVersion.setPosterCity(poster.getString("posterCity"));
							androidVersion.setPosterEmail(poster.getString("posterEmail"));
						}
						found.add(androidVersion);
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
				// Releases the client's connections on every exit, including the early return
				// true.
				httpclient.getConnectionManager().shutdown();
			}
			return false;

		}

		protected void onPostExecute(Boolean result) {

			// Swaps in this search's rows on the main thread, after the click handler has already
			// emptied the list once.
			rentSearchA.clear();
			rentSearchA.addAll(found);
			addListAdapter.notifyDataSetChanged();
			// result is false for a non-200 status or a caught exception. Any rows parsed before
			// the failure are still shown.
			if (!result) {
				Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
			}

		}


	}
}
