/*
 * Shows the signed-in user's payment records as a list that is loaded from a server. onCreate
 * binds a vertical RecyclerView to an empty list through PaymentAdapter. It then calls
 * getUserData, which checks the stored sign-in. getUserData either sends the user to BasicHome or
 * reads the "spot" extra into hk, sets the toolbar header and starts JSONAsyncHotDeal behind a
 * progress dialog. The task posts the credentials and hk as a form and parses the "report_point"
 * array off the main thread. onPostExecute then dismisses the dialog, appends the rows to the
 * adapter's list and refreshes it, showing a toast when loading did not complete.
 */
package com.ralnemex.sopnobari.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentReceive extends AppCompatActivity {
	String uMobile1, uPass1, uName1, uEmail1, message;
	String uImage1;
	String uVerify1, uType1, uImageCover1;
	String tMessage = null;
	/**
	 * hk starts as "1", but getUserData replaces it with the "spot" extra before the toolbar or
	 * the task reads it. pk stays empty and is posted as an empty field.
	 */
	String hk="1",pk="",adSl="",uSplan1="",uCplan1="",uLstatus1="";
	String uNID1, uNationality1, uAddress1,uFnid1,uBnid1, uLocation1, uProfession1, uDistrict1, uCompany1 ;
	String date,Sopnoid1,date_all,tShop,tMsg,Cid,m_Textreq,AlertMsg;

	/*** Our Bottom Navigation View***/
	BottomNavigationView bottomNavigationView;
	private ViewPagerAdapter mViewPagerAdapter;
	private ViewPager mViewPager;
	private TabLayout mTabLayout;
	private Toolbar mToolbar;
	public Context context;

	//recycle offer
	RecyclerView recyclerHotDeal;
	private ArrayList<AndroidVersiona> hotDealArray;

	private RecyclerView.LayoutManager mLayoutManager;
	//adapter
	PaymentAdapter paymentAdapter;
	ProgressDialog pd;
	//type face
	Typeface custom_font;

	final Context c = this;
	MenuItem msgMenu;
	String urProduct="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_receive);
		Utils.isnetworkekAvable(this);
		// On API 19 and above, FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen
		// edges, so content can draw behind the system bars.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}

		Animation animShake = AnimationUtils.loadAnimation(this,R.anim.milkshake);
		custom_font= Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
		//<<<<<<<<<<<<<<<<create hotdeal>>>>>>>>>>>>>
		//define recyclerView ID
		recyclerHotDeal = findViewById(R.id.card_recycler_view);
		// The RecyclerView's own size does not depend on its contents, so adding rows later only
		// rebinds items and does not relayout the view itself.
		recyclerHotDeal.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
		recyclerHotDeal.setLayoutManager(mLayoutManager);
		// onPostExecute adds the task's rows to this same list object and then notifies the
		// adapter, so the field must keep pointing at this list.
		hotDealArray = new ArrayList<>();
		paymentAdapter = new PaymentAdapter(PaymentReceive.this, hotDealArray);
		paymentAdapter.notifyDataSetChanged();
		recyclerHotDeal.setAdapter(paymentAdapter);

		//get user inforamtion
		getUserData();

	}
	/**
	 * Reads the saved profile values into fields. An empty stored mobile number is treated as "not
	 * signed in".
	 */
	private void getUserData()
	{
		//call details database
		SharedPreferences custom_prefprofile = getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE);
		SharedPreferences.Editor prefEditorProfile = custom_prefprofile.edit();

		uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
		uPass1 = Preferences.readString(getApplicationContext(), "UPASS", "");
		uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
		Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
		uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
		uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
		uVerify1= Preferences.readString(getApplicationContext(), "VERIFY", "");
		tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

		// Order matters in this branch: hk must be read from the intent before initInstancesDrawer
		// picks the header and before ParseAllData posts hk.
		if(!uMobile1.equals("")) {
			uType1 = "general";
			DateFormat dateFormatm = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
			date = dateFormatm.format(Calendar.getInstance().getTime());
			// This pattern has no separators or zero padding: day, month, four-digit year, then
			// 24-hour hour and minute. adSl receives the same string.
			DateFormat dateFormat = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
			date_all = dateFormat.format(Calendar.getInstance().getTime());
			adSl = date_all;
			hk=getIntent().getExtras().getString("spot");
			//set toolbar and load payments
			initInstancesDrawer();
			ParseAllData();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
			startActivity(new Intent(PaymentReceive.this, BasicHome.class));
			finish();
		}

	}
	/***Set toolbar***/
	private void initInstancesDrawer() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView toolbarText = (TextView)findViewById(R.id.tool_header);
		// Exactly "1" gives the collection header, and any other value gives the expense header.
		if(hk.equals("1"))
		{
			toolbarText.setText("Collection All");

		}
		else
		{
			toolbarText.setText("Expense All");
		}
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);

		}
		// The up arrow closes this activity instead of navigating to a parent.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);

	}
	/**
	 * Shows the progress dialog first, so it is visible while the request runs; onPostExecute
	 * dismisses it.
	 */
	private void ParseAllData()
	{

		Drawable drawable = getDrawable(R.drawable.custom_progressbar);

		pd = new ProgressDialog(PaymentReceive.this);
		pd.setProgressDrawable(drawable);

		pd.setMessage("Please Wait...");
		pd.setIndeterminate(false);
		// Because the dialog is cancelable, the user can close it with back. The task keeps
		// running and still fills the list when it finishes.
		pd.setCancelable(true);
		pd.show();
		new JSONAsyncHotDeal().execute("https://homeportal.example/api/api_new/aeGetPointAll.php");

	}
	/**
	 * Builds its results in a private list on the background thread and hands them over only in
	 * onPostExecute. This way the adapter's list is changed only on the main thread.
	 */
	protected class JSONAsyncHotDeal extends AsyncTask<String, Void, Boolean> {
		private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

		@Override
		protected Boolean doInBackground(String... urlh) {

			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			try {

				ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
				Log.e("adsrl", "success");
				// auth and authk come from string resources. The remaining fields come from the
				// activity's fields as set by getUserData.
				nameValuePair.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
				nameValuePair.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
				nameValuePair.add(new BasicNameValuePair("hk", hk));
				nameValuePair.add(new BasicNameValuePair("pk", pk));
				nameValuePair.add(new BasicNameValuePair("sopnoid", Sopnoid1));
				nameValuePair.add(new BasicNameValuePair("uMobile", uMobile1));
				nameValuePair.add(new BasicNameValuePair("pass", uPass1));
				Log.e("adsrl", "success");

				HttpPost httpPost = new HttpPost("https://homeportal.example/api/api_new/aeGetPointAll.php");
				// The pairs are sent as a URL-encoded form body in UTF-8.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, HTTP.UTF_8));

				// FirebasePerfHttpClient.execute runs the request through the given client and
				// records it for Firebase Performance Monitoring.
				HttpResponse httpResponse = FirebasePerfHttpClient.execute(defaultHttpClient,httpPost);
				int status = httpResponse.getStatusLine().getStatusCode();
				// Any status other than 200 skips parsing and reaches the final return false with
				// no rows.
				if (status == 200) {

					HttpEntity httpEntity = httpResponse.getEntity();
					String data = EntityUtils.toString(httpEntity);

					Log.v("kkk", data);
					JSONObject myAwesomeData = new JSONObject(data);

					JSONArray fixtureArray = myAwesomeData.getJSONArray("report_point");

					// Each entry must carry all eight keys. A missing key throws JSONException and
					// stops the loop, but rows parsed before it are still added to the list.
					for (int i = 0; i <fixtureArray.length(); i++) {
						JSONObject jsonobject = fixtureArray.getJSONObject(i);

						AndroidVersiona androidVersiona = new AndroidVersiona();

						androidVersiona.setRent(jsonobject.getString("Amount"));
						androidVersiona.setTnxNumber(jsonobject.getString("ToNumber"));
						androidVersiona.setMobileNumber(jsonobject.getString("FromNumber"));
						androidVersiona.setPayStates(jsonobject.getString("pState"));
						androidVersiona.setCategory(jsonobject.getString("pCate"));
						androidVersiona.setType(jsonobject.getString("pType"));
						androidVersiona.setTrain(jsonobject.getString("TrnxId"));
						androidVersiona.setPayDate(jsonobject.getString("timeStamp"));
						androidVersiona.setSopnoid(Sopnoid1);
						// Every row gets the current user's id and the constant type "payment";
						// neither value comes from the response.
						androidVersiona.setAirport("payment");

						rows.add(androidVersiona);
					}
					// Returns true only when the status is 200 and every array entry parsed. A
					// JSONException partway through returns false, but the rows parsed before it
					// remain in rows.
					return true;
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and on every caught exception, shutting the client's connections
				// either way.
				defaultHttpClient.getConnectionManager().shutdown();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Skips dismissing the dialog once the activity is destroyed.
			if (!isDestroyed()) pd.dismiss();
			// Rows are appended even when result is false, so a partly parsed response is shown
			// together with the error toast.
			hotDealArray.addAll(rows);
			paymentAdapter.notifyDataSetChanged();
			if (!result) {
				Toast.makeText(PaymentReceive.this, "oops! data network is slow", Toast.LENGTH_LONG).show();
			}

		}

	}



}
