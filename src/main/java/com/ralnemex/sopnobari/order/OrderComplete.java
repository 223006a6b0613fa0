/*
 * Hosts the order screen: it reads the signed-in user from stored preferences and, when a mobile
 * number is stored, sets up the toolbar and a tabbed pager backed by OrderViewPager. When no
 * mobile number is stored, it shows a toast, opens BasicHome and finishes, so neither the toolbar
 * nor the pager is set up. setContentView runs first in onCreate because both setup methods find
 * their views in that layout.
 */
package com.ralnemex.sopnobari.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OrderComplete extends AppCompatActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private OrderViewPager mViewPagerAdapter;
    private Toolbar mToolbar;
    String tMsg,tShop,uAddress1,uBnid1,uCompany1,uDistrict1,uEmail1,uFnid1,uImage1,uImageCover1,uLocation1,uMobile1,uNID1,uName1,uNationality1,uPass1,uProfession1,uType1,uVerify1;
    String date,date_all,Sopnoid1,AlertMsg,tMessage = null;

    public Context context;
    String hk="";
    String pk="";
    String adSl="";
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";
    String m_Textreq;
    final Context c = this;
    String Cid;
    String message;
    BottomNavigationView bottomNavigationView;
    MenuItem msgMenu;
    Typeface custom_font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_complete);
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the window may draw past the screen decor, such as under the
            // status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        getUserData();
    }

    private void getUserData(){
        getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        if(!uMobile1.equals("")){
            uType1 = "general";
            // Neither pattern pads the day or month, so the strings vary in length; date_all is
            // also copied into adSl.
            SimpleDateFormat sdf= new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf1= new SimpleDateFormat("dMyyyyHHmm",Locale.ENGLISH);
            date = sdf.format(Calendar.getInstance().getTime());
            date_all = sdf1.format(Calendar.getInstance().getTime());
            adSl = date_all;
            initInstancesDrawer();
            setViewPager();
        }
        else {
            Toast.makeText(getApplicationContext(),  "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(OrderComplete.this,BasicHome.class);
            startActivity(intent);
            // finish removes this screen, so Back from BasicHome does not return to an order page
            // that has no pager.
            finish();
        }
    }

    private void initInstancesDrawer() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The empty title keeps the action bar from showing its own label, which leaves the
        // tool_header text "Order" as the visible heading.
        mToolbar.setTitle("");
        TextView tool_head=findViewById(R.id.tool_header);
        tool_head.setText("Order");
        // Installed as the action bar before the null-checked getSupportActionBar calls below,
        // which configure the bar set here.
        setSupportActionBar(mToolbar);
        
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }

        // The up arrow closes this activity directly instead of going through the options menu.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

    }

    private void setViewPager() {
        //get and setup view pager main tab
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The pages are fragments owned by this activity's fragment manager.
        mViewPagerAdapter = new OrderViewPager(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        //set up tab layout
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        // setupWithViewPager builds one tab per page from the adapter's page titles and keeps tab
        // selection and swiping in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
