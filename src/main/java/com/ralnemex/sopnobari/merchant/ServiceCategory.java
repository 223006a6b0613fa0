/*
 * Shows a list of home-service listings that a server returns for the spot and category passed in
 * the starting intent. onCreate builds the layout, toolbar and an empty list bound to a
 * ServiceAdapter, then getUserData reads the signed-in user from Preferences. If no mobile number
 * is stored, getUserData sends the user to BasicHome and closes this screen. Otherwise it starts
 * JSONAsyncTask1, which posts the user and filter fields, parses the reply into AndroidVersiona
 * rows off the main thread, and then appends them to the adapter's list on the main thread. The
 * options menu opens different screens depending on whether a mobile number is stored.
 */
package com.ralnemex.sopnobari.merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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

public class ServiceCategory extends AppCompatActivity {

	Toolbar toolbar;
	String sopnoid;

	CollapsingToolbarLayout collapsingToolbarLayout;
	
	String uname,uimage;
	
	ImageView profileImage, uImageV;
	
	String Usid,date,date_all;
	
	TextView EditPro,PostAd,UserId;
	
	private ArrayList<AndroidVersiona> tours;
	private ServiceAdapter adapter;
	/**
	 * Held so onDestroy can dismiss its dialog; it stays null when no mobile number is stored,
	 * because getUserData creates it only on the signed-in path.
	 */
	private JSONAsyncTask1 serviceTask;

	private RecyclerView recyclerView;
	private Button mbutton;
	
	// cover image
	String uImageCover1, Sopnoid1, uBnid1, uNID1, uNationality1, uaddress1;
	String uSplan1 = "", uProfession1, uLocation1, uCompany1;
	String uMobile1, uEmail1, uImage1, uName1, encoded_string;
	/**
	 * tMessage comes from the "MESSAGE" preference; updateMessageStatus picks the mail icon on
	 * whether it is empty.
	 */
	String uDistrict1, uPass1, uType1, uAddress1, uVerify1, tMessage = null;
	String uFnid1, iPass, uemail1, ulocation1;

	/**
	 * spot and caten come from the intent extras "spot" and "spot_b" and are sent to the server as
	 * t_spot and caten.
	 */
	String spot, hk ="", pk = "", adSl ="", caten, h_id, h_ad_id;
	String uCplan1 = "", uLstatus1 = "";
	MenuItem msgMenu;
	final Context c = this;
	Context context = null;

	TextView uMobile, uEmail, uAddress, uLocation, tvuName, tvsid;
	String urlServiceAll="", category, tShop;
	
	String mobilenumber;


    @Override
	protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.merchant_service_all);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		boolean netCheck = Utils.isnetworkekAvable(ServiceCategory.this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen bounds, under the system
			// bars; the check limits this to API 19 and above.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}

		Animation blinkAnim = AnimationUtils.loadAnimation(this, R.anim.milkshake);

		// Both branches set the same layout, and the findViewById calls below bind to the views of
		// this last inflation.
		if (height > width) {
			// portrait
			setContentView(R.layout.merchant_service_all);
		}
		else {
			// landscape
			setContentView(R.layout.merchant_service_all);
		}

		recyclerView = findViewById(R.id.card_recycler_view);

		Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");

		// This runs again in getUserData for a signed-in user, calling setSupportActionBar on the
		// same toolbar a second time.
		initInstancesDrawer();

		//setup list view layout
        setListViewAdapter();
		//get user data
		getUserData();

	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from leaking the destroyed window; the task itself is
		// not cancelled, so its onPostExecute can still run later.
		if (serviceTask != null) serviceTask.pDialog.dismiss();
		super.onDestroy();
	}



	// get user data
	private void getUserData() {

		SharedPreferences sp2 = this.getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp2.edit();

		// Each read defaults to "", so a missing key gives an empty string rather than null, which
		// the sign-in check below relies on.
		uMobile1 = Preferences.readString(getApplicationContext(),
				"MOBILE", "");
		uImage1 = Preferences.readString(getApplicationContext(),
				"PIMAGE", "");
		Sopnoid1 = Preferences.readString(getApplicationContext(),
				"USER_ID_NEW", "");
		uName1 = Preferences.readString(getApplicationContext(),
				"NAME", "");
		uEmail1 = Preferences.readString(getApplicationContext(),
				"EMAIL", "");
		uVerify1 = Preferences.readString(getApplicationContext(),
				"VERIFY", "");

		tMessage = Preferences.readString(getApplicationContext(),
				"MESSAGE", "");


		// The stored mobile number alone decides whether the user counts as signed in.
		if (!uMobile1.equals("")) {

			uType1 = "general";

			// date and time
			SimpleDateFormat time_date = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
			// Day and month are not zero-padded, so the string length varies; day 1 of month 12
			// and day 11 of month 2 both begin with "112".
			SimpleDateFormat time_date_a = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
			date = time_date.format(Calendar.getInstance().getTime());
			date_all = time_date_a.format(Calendar.getInstance().getTime());
			adSl = date_all;

			Intent intent = getIntent();
			// getExtras returns null when the intent carries no extras, so this path expects the
			// starting intent to supply "spot" and "spot_b".
			spot = intent.getExtras().getString("spot");
			caten = intent.getExtras().getString("spot_b");
			initInstancesDrawer();
			serviceTask = new JSONAsyncTask1();
			// doInBackground posts to a URL written in its own body and does not read this
			// argument.
			serviceTask.execute("https://service-listings.example/api/api_new/PostGService.php");
		}
		else{

			Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
			// finish removes this screen, so Back from BasicHome does not return to it.
			Intent j6 = new Intent(ServiceCategory.this, BasicHome.class);
			startActivity(j6);
			finish();

		}

	}


	private void initInstancesDrawer() {

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView toolbarT = findViewById(R.id.tool_header);
		toolbarT.setText("Service All");
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		}

		//toolbar navigation click
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The navigation icon closes this screen, the same as the home item handled in
				// onOptionsItemSelected.
				finish();
			}
		});

		collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);

	}



	// setup list view layout
	private void setListViewAdapter() {

		// tours must exist before getUserData's task adds rows to it in onPostExecute.
		tours = new ArrayList<>();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		adapter = new ServiceAdapter(getApplicationContext(), tours);
		recyclerView.setAdapter(adapter);

	}



	public void updateMessageStatus() {

		// Needs msgMenu, so it is called from onCreateOptionsMenu only after the menu item has
		// been looked up.
		if(tMessage.equals("")){

			msgMenu.setIcon(R.drawable.men_email);

		} else {

			msgMenu.setIcon(R.drawable.men_mail_orange);

		}

	}



    @Override
	public boolean onCreateOptionsMenu(Menu menu) {

		//Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_user, menu);
		msgMenu = menu.findItem(R.id.action_msg);
		updateMessageStatus();

		return super.onCreateOptionsMenu(menu);
	}



    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		} else if (id == R.id.action_msg) {
			Intent p = new Intent(getApplicationContext(), MessageAll.class);
			// With CLEAR_TOP and SINGLE_TOP, an existing instance of the target in this task is
			// brought forward, and the activities above it are cleared, instead of a new copy
			// being started.
			p.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(p);
			return true;
		} else if (id == R.id.action_home) {
			// uMobile1 is set in getUserData; when it is non-empty, home goes to AllAdd, and when
			// it is empty, home goes to BasicHome.
			if (!uMobile1.equals("")) {
				Intent m = new Intent(getApplicationContext(), AllAdd.class);
				m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(m);
			} else {
				Intent m = new Intent(getApplicationContext(), BasicHome.class);
				m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(m);
			}
			return true;
		} else if (id == R.id.menue) {
			// The menu item follows the same rule: UserMenu when a mobile number is stored,
			// BasicAdContact when it is not.
			if (!uMobile1.equals("")) {
				Intent m1 = new Intent(getApplicationContext(), UserMenu.class);
				m1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(m1);
			} else {
				Intent s1 = new Intent(getApplicationContext(),
						BasicAdContact.class);
				s1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(s1);
			}
			return true;
		}

		return super.onOptionsItemSelected(item);

	}




	/////////// fetch the service list from the server ///////////
	protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean> {

		/**
		 * The dialog is built with the activity context when the task object is created in
		 * getUserData on the main thread; being cancelable, Back can hide it while the request
		 * keeps running.
		 */
		ProgressDialog pDialog = new ProgressDialog(ServiceCategory.this);
		/**
		 * Rows are collected here on the background thread and handed to tours only in
		 * onPostExecute, so the adapter's list is changed only on the main thread.
		 */
		private final ArrayList<AndroidVersiona> fetched = new ArrayList<>();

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
			HttpClient httpClient = new DefaultHttpClient();
			try {
				List<NameValuePair> nameValuePairs =  new ArrayList<NameValuePair>();
				// auth and authk come from string resources and are sent with every request.
				nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
				nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
				nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
				nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
				nameValuePairs.add(new BasicNameValuePair("t_spot", spot));
				nameValuePairs.add(new BasicNameValuePair("caten", caten));

				Log.e("adsrl", spot);

				//http post
				HttpPost httpPost = new HttpPost("https://service-listings.example/api/api_new/PostGService.php");
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// FirebasePerfHttpClient.execute runs the request through the given client while
				// recording it for Firebase Performance Monitoring.
				HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
				// Any status other than 200 skips parsing and reaches return false, so no rows are
				// added and the failure toast is shown.
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					String server_response = EntityUtils.toString(response.getEntity());
					Log.v ("kkk",server_response);

					JSONObject json = new JSONObject(server_response);
					// The response must be a JSON object holding a "report_query" array. A missing
					// key in any element throws JSONException and ends the loop, so rows parsed
					// before it still reach tours while the task reports failure.
					JSONArray jsonarray = json.getJSONArray("report_query");

					for (int i=0; i<jsonarray.length(); i++) {
						JSONObject object = jsonarray.getJSONObject(i);

						AndroidVersiona today = new AndroidVersiona();
						// The sr_caten value set as airport here is replaced by "service" further
						// down.
						today.setCrent(object.getString("sr_price"));
						today.setAdvance(object.getString("sr_advance"));
						today.setUtility(object.getString("sr_due"));
						today.setAirport(object.getString("sr_caten"));
						// Total size is fixed at "0" because the reply carries no size field.
						today.setTotalsize("0");

						today.setPimage(object.getString("sr_pic"));
						today.setAdSerial(object.getString("service_refer")); // ad serial
						today.setSopnoid(object.getString("poster_sid"));
						today.setTitle(object.getString("sr_name")); // headline
						today.setSinfo(object.getString("sr_info")); // service details
						today.setType(object.getString("sr_category")); // ad type (catgory)
						today.setCategory("Home Service"); // ad catgory

						today.setOwner(object.getString("pName")); // poster name
						today.setTime("any day"); // startime
						today.setAirport("service"); // for display

						today.setPhone(object.getString("pMobileNumber")); // poster mobile number
						today.setLocation(object.getString("thana")); // ad location (thana)
						today.setCity(object.getString("district")); // district
						// Road and area are joined with a comma and a space, so "Road 5" and
						// "Block C" give "Road 5, Block C".
						today.setAddress(object.getString("road")+", "+object.getString("area")); // road and area to show as address
						today.setTimestamp(object.getString("timeStamp"));

						today.setPosterPic(object.getString("puPicture")); // poster image
						today.setPosterName(object.getString("pName")); // poster name
						today.setPosterSID(object.getString("poster_sid")); // poster sopnoid
						today.setPosterMobile(object.getString("pMobileNumber")); // poster mobile number
						today.setPosterCity(object.getString("pLocation")); // poster city
						today.setPosterEmail(object.getString("pEmail")); // poster email address


						Log.e("success", uName1);

						// adding service to the list
						fetched.add(today);
					}

					// An empty report_query array still returns true, which leaves the list empty
					// and shows no toast.
					return true;
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on every exit, including the return true above, releasing the client's
				// connections.
				httpClient.getConnectionManager().shutdown();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// The dialog may already be hidden if the user cancelled it or if onDestroy dismissed
			// it, so it is dismissed only while it is still showing and the activity is alive.
			if (pDialog.isShowing() && !isDestroyed()) pDialog.dismiss();
			// Runs even when result is false, so rows parsed before a failure still show.
			tours.addAll(fetched);
			adapter.notifyDataSetChanged();
			// The toast uses the application context, so it can still appear after this screen is
			// gone.
			if(result==false)
				Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();

		}

	}

}
