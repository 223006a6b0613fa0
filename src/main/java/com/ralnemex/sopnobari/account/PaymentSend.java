/*
 * Shows the signed-in user's payment history as tabbed pages. onCreate sets up the toolbar with a
 * fixed header first, then calls getUserData. getUserData treats an empty stored mobile number as
 * "not signed in", shows a toast, opens BasicHome and finishes. Otherwise it computes two date
 * strings and calls setViewPager, which attaches ViewPagerAdapter to the pager and links the
 * TabLayout to it. This activity makes no network request itself.
 */
package com.ralnemex.sopnobari.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentSend extends AppCompatActivity {
	String uMobile1, uPass1, uName1, uEmail1, message;
	String uImage1;
	String uVerify1, uType1, uImageCover1;
	String tMessage = null;
	String hk="",pk="",adSl="",uSplan1="",uCplan1="",uLstatus1="";
	String uNID1, uNationality1, uAddress1,uFnid1,uBnid1, uLocation1, uProfession1, uDistrict1, uCompany1 ;
	String date,Sopnoid1,date_all,tShop,tMsg,Cid,m_Textreq,AlertMsg;

	/*** Our Bottom Navigation View***/
	BottomNavigationView bottomNavigationView;
	private ViewPagerAdapter mViewPagerAdapter;
	private ViewPager mViewPager;
	private TabLayout mTabLayout;
	private Toolbar mToolbar;
	public Context context;


	//type face
	Typeface custom_font;

	final Context c = this;
	MenuItem msgMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_send);
		Utils.isnetworkekAvable(this);
		// From API 19, the window may lay out past the screen edges and draw behind the system
		// bars.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}

		Animation animShake = AnimationUtils.loadAnimation(this,R.anim.milkshake);
		custom_font= Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
		//set toolbar
		initInstancesDrawer();

		//get user inforamtion
		getUserData();

	}
	/**
	 * Reads the saved profile into fields; the stored mobile number alone decides whether the
	 * pager is built.
	 */
	private void getUserData()
	{
		//call details database
		SharedPreferences custom_prefprofile = getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE);
		SharedPreferences.Editor prefEditorProfile = custom_prefprofile.edit();

		uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
		uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
		Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
		uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
		uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
		uVerify1= Preferences.readString(getApplicationContext(), "VERIFY", "");
		tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

		// Unlike the receive screen, the toolbar is already set before this check. On the
		// signed-out path the header is drawn just before the activity finishes.
		if(!uMobile1.equals("")) {
			uType1 = "general";
			DateFormat dateFormatm = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
			date = dateFormatm.format(Calendar.getInstance().getTime());
			// date_all uses unpadded day and month, the year, then 24-hour hour and minute with no
			// separators, and adSl copies it.
			DateFormat dateFormat = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
			date_all = dateFormat.format(Calendar.getInstance().getTime());
			adSl = date_all;
			//set view pager
			setViewPager();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
			startActivity(new Intent(PaymentSend.this, BasicHome.class));
			finish();
		}

	}
	/***Set toolbar***/
	private void initInstancesDrawer() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView toolbarText = (TextView)findViewById(R.id.tool_header);
		// The header is fixed and does not depend on any intent extra.
		toolbarText.setText("Payment History");
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);

		}
		// The up arrow finishes this activity.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
	}
	/***Set view pager***/
	private void setViewPager() {

		// Runs only for a signed-in user, so the pager stays without an adapter if getUserData
		// takes the signed-out branch.
		mViewPager = findViewById(R.id.pager);
		// Uses the activity's support fragment manager, so the pages are fragments owned by this
		// activity.
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

		mViewPager.setAdapter(mViewPagerAdapter);
		mTabLayout = findViewById(R.id.tab);
		// setupWithViewPager creates one tab per adapter page, titled from the adapter's page
		// titles, and keeps the selected tab and the page in step.
		mTabLayout.setupWithViewPager(mViewPager);
	}

}
