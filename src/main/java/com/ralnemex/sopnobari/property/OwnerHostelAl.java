/*
 * Lists the signed-in owner's hostel properties by posting the cached user details to a server and
 * showing the returned rows through OwnerHostelAdapter. onCreate sets up the toolbar and reads the
 * cached login with getUserData. It then creates the empty shared list and adapter and starts
 * JSONAsyncTask1. The task builds rows on its background thread in its own list and hands them to
 * the shared list on the main thread in onPostExecute, where the adapter is notified. Without a
 * cached mobile number, the screen sends the user to BasicHome and finishes before any request.
 * The options menu opens the create screen, messages, home or the user menu, and back goes to
 * ManagerProperty.
 */
package com.ralnemex.sopnobari.property;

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
import com.ralnemex.sopnobari.account.ViewPagerAdapter;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.manager.ManagerProperty;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class OwnerHostelAl extends AppCompatActivity {

    Toolbar toolbar;

    /**
     * Cached login fields filled by getUserData; Sopnoid1 and uMobile1 are posted with the
     * request, and Sopnoid1, uMobile1, uName1 and uImage1 are copied into every row.
     */
    String Sopnoid1,uName1,uImage1,uMobile1,uEmail1,uType1,uVerify1,tMessage,tShop;

    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private TabLayout mTabLayout;

    String uname,uBnid1,uFnid1,uNID1,uPass1,uImageCover1,uAddress1,uProfession1,uDistrict1,uNationality1,uCompany1;
    String uLocation1,uaddress1,uemail1,uimage,ulocation1;
    TextView EditPro,PostAd;
    private Button mbutton;
    String iPass;
    /**
     * hk and pk are posted unchanged with every request; nothing in this class assigns them.
     */
    String hk = "";
    String pk = "";
    /**
     * adSl and date_all are set in getUserData from the current time in the pattern dMyyyyHHmm,
     * which has no zero padding on day or month, so their length varies.
     */
    String adSl="";
    String date,date_all;

    private OwnerHostelAdapter adapter;
    private ArrayList<AndroidVersiona> tours;
    private RecyclerView recyclerView;
    CollapsingToolbarLayout collapsingToolbarLayout;


    String uSplan1="",uCplan1="",uLstatus1="";
    MenuItem msgMenu;
    /**
     * Sent as the category parameter and copied into each row; onCreate fixes it to "hostel"
     * before the request.
     */
    String category;
    String encoded_string;
    String mobilenumber,sopnoid;

    final Context c = this;
    Context context = null;


    /**
     * Endpoint for the POST; doInBackground reads this field rather than the argument passed to
     * execute.
     */
    String url = "https://property-listings.example/api/PostGProperty.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_all_hostel);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;


        if(height > width) {
            setContentView(R.layout.owner_all_hostel);
        }else {
            setContentView(R.layout.owner_all_hostel);
        }

        // check whether internet is connected or not

        Utils.isnetworkekAvable(this);

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen edges, under the system
        // bars, on KitKat and later.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }

        Animation down = AnimationUtils.loadAnimation(OwnerHostelAl.this, R.anim.milkshake);

        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);

        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        // Toolbar setup runs here and again inside getUserData when a login is cached; each run
        // sets the same title, action bar flags and navigation listener.
        initInstancesDrawer();



        // Must run before the request starts, because the POST sends Sopnoid1 and uMobile1 read
        // here. If there is no login, this starts BasicHome and finishes, and onCreate returns.
        getUserData();
        if (isFinishing()) return;
        setListViewAdapter();

        // Because category is assigned just above, the empty check cannot pass here and the
        // request is always started.
        category = "hostel";
        if (category.equals("")) {
            Toast.makeText(getApplicationContext(), "Woops! something is wrong", Toast.LENGTH_LONG).show();
        } else {
            new JSONAsyncTask1().execute(url);
        }


    }
    /**
     * Reads the cached login from Preferences, with each key defaulting to an empty string, and
     * treats an empty MOBILE as not signed in.
     */
    private void getUserData() {
        // get Cached UserInfo after login
        SharedPreferences hisab_details = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor editor = hisab_details.edit();

        uMobile1 = (String) Preferences.readString(getApplicationContext(), "MOBILE","");
        uImage1 = (String) Preferences.readString(getApplicationContext(), "PIMAGE","");
        Sopnoid1 = (String) Preferences.readString(getApplicationContext(), "USER_ID_NEW","");
        uName1 = (String) Preferences.readString(getApplicationContext(), "NAME","");
        uEmail1 = (String) Preferences.readString(getApplicationContext(), "EMAIL","");
        uVerify1 = (String) Preferences.readString(getApplicationContext(), "VERIFY","");
        tMessage = (String) Preferences.readString(getApplicationContext(), "MESSAGE","");  //message or notice


        if(!uMobile1.equals("")) {

            // uType1 becomes "general" only on this branch; onOptionsItemSelected uses it to
            // choose between the general and the basic home and menu screens.
            uType1= "general";

            // date uses d/M/yyyy and date_all uses dMyyyyHHmm, both taken from the device clock in
            // the English locale; the second also becomes adSl.
            SimpleDateFormat postFormater = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat postFormater1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = postFormater.format(Calendar.getInstance().getTime());
            date_all = postFormater1.format(Calendar.getInstance().getTime());
            adSl=date_all;

            initInstancesDrawer();

        }else {
            Toast.makeText(getApplicationContext(),"You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            // Calling finish() here lets onCreate see isFinishing() and return before the adapter
            // and request are set up.
            startActivity(new Intent(OwnerHostelAl.this, BasicHome.class));
            finish();
        }
    }

    private void initInstancesDrawer() {

        // The results of findViewById are used without null checks, so the layout set in onCreate
        // must contain toolbar and tool_header.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("");
        TextView title = (TextView)findViewById(R.id.tool_header);
        title.setText("Property");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Tapping the navigation icon finishes this screen directly, unlike the back key, which
        // opens ManagerProperty.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OwnerHostelAl.this.finish();
            }
        });

        collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar_layout);// for initializing collapsingToolbarlayout

    }

    /**
     * tours is the one list shared with the adapter. The task's onPostExecute appends to it, so
     * it must not be replaced after this.
     */
    private void setListViewAdapter() {
        tours = new ArrayList();
        // for vertically scrolling ListView, need a LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());   // for listView
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the application context, which is why the launches it makes add
        // FLAG_ACTIVITY_NEW_TASK.
        adapter = new OwnerHostelAdapter(getApplicationContext(), tours);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Needs msgMenu, so it may run only after onCreateOptionsMenu has found the item. The icon
     * reflects whether a MESSAGE value was cached when getUserData ran.
     */
    public void updateMessageStatus(){
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);

        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public void onBackPressed() {

        // super is not called, so this screen is not finished here. CLEAR_TOP finishes it only if
        // a ManagerProperty instance already sits below it in the task; otherwise it stays beneath
        // the new screen.
        Intent intent = new Intent(getApplicationContext(), ManagerProperty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_new, menu);

        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();

        return super.onCreateOptionsMenu(menu);
    }
    // Menu item click listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up item routes through onBackPressed, so it also opens ManagerProperty rather than
        // finishing.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }else if (id == R.id.create) {
            Intent intent = new Intent(getApplicationContext(), OwnerHostelNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Applies the hold and push_out_to_bottom animations to the launch of OwnerHostelNew.
            overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
            return true;
        }
        else if (id == R.id.action_msg) {
            Intent intent = new Intent(getApplicationContext(), MessageAll.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }else if (id == R.id.action_home) {
            // Chooses AllAdd for the "general" type set by getUserData and BasicHome for any other
            // value.
            if(uType1.equals("general")) {
                Intent intent = new Intent(getApplicationContext(), AllAdd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }else  {
                Intent intent = new Intent(getApplicationContext(), BasicHome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            return true;

        }else if (id == R.id.menue) {
            if(uType1.equals("general")) {
                Intent intent = new Intent(getApplicationContext(), UserMenu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }else  {
                Intent intent = new Intent(getApplicationContext(), BasicAdContact.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            return true;

        }
        return super.onOptionsItemSelected(item);
    }





    /**
     * Runs the listing request on a background thread. It returns true only when the server
     * answers with HTTP 200 and the whole body parses; any other status, or a caught exception,
     * returns false.
     */
    protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean>{
        /**
         * The progress dialog is created along with the task, so each execute shows a new dialog
         * tied to this activity.
         */
        ProgressDialog pDialog = new ProgressDialog(OwnerHostelAl.this);
        /**
         * Rows are collected here off the main thread and merged into tours only in onPostExecute,
         * so the adapter's list is changed only on the main thread.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Cancelable, so the user can dismiss the dialog with back while the request keeps
            // running.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            HttpClient httpClient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // auth and authk come from string resources and are sent as form fields together
                // with category, the user ids, hk and pk.
                nameValuePairs.add(new BasicNameValuePair("auth",  getString(R.string.app_sa) ));


                nameValuePairs.add(new BasicNameValuePair("authk",  getString(R.string.app_key)));

                nameValuePairs.add(new BasicNameValuePair("category", category));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));


                Log.e("adsrl","success");

                // Url Encoding the Post parameters

                HttpPost httpPost = new HttpPost(url);

                try {

                    // Form-encodes the pairs as the POST body; an UnsupportedEncodingException
                    // from this is caught below and leads to false.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    // Making HTTP Request
                    try {
                        // FirebasePerfHttpClient executes the request on the given client and
                        // records it for Firebase Performance Monitoring.
                        HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                        // writing response to log

                        if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                            // Reached only for status 200; any other status skips parsing, and the
                            // method returns false with no rows.
                            String server_response = EntityUtils.toString(response.getEntity());
                            Log.v("kkk", server_response);

                            JSONObject json = new JSONObject(server_response);

                            // A missing "report_query" key or any missing field in a row throws
                            // JSONException. That ends the loop, but rows parsed before it are
                            // still added to tours.
                            JSONArray ja = json.getJSONArray("report_query");

                            // looping through All contacts
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject c = ja.getJSONObject(i);

                                // Server keys map to differently named fields: hostel_name to
                                // rent, hid to advance, hostel_type to location, h_manager to
                                // health and hostel_code to adSerial. The adapter and the details
                                // screen rely on this mapping.
                                AndroidVersiona tour = new AndroidVersiona();

                                //<<<< get data by JSON
                                String rent=c.getString("hostel_name");
                                tour.setRent(rent);

                                String hid=c.getString("hid");
                                tour.setAdvance(hid);

                                 String h_sub_type=c.getString("h_sub_type");
                                tour.setTitle(h_sub_type);

                                 String hostel_type=c.getString("hostel_type"); //location
                                tour.setLocation(hostel_type);

                                 String hl_owner=c.getString("h_manager");
                                tour.setHealth(hl_owner);

                                String hostel_code=c.getString("hostel_code");
                                tour.setAdSerial(hostel_code);

                                String hostel_pic=c.getString("hostel_pic");
                                tour.setPimage(hostel_pic);

                                String h_scaten=c.getString("h_scaten");
                                tour.setType(h_scaten);
                                // adState and rentState are fixed at "0" for every row instead of
                                // being read from the response.
                                String ads_state="0";
                                tour.setAdState(ads_state);
                                String rent_state="0";
                                tour.setRentState(rent_state);
                                String sopno=Sopnoid1;
                                tour.setSopnoid(sopno);

                                String h_fqacility=c.getString("h_fqacility");
                                tour.setSinfo(h_fqacility);

                                String h_sub_type1=c.getString("h_sub_type");
                                tour.setHome_type(h_sub_type1);

                                String h_manager_mobile=c.getString("h_manager_mobile");
                                tour.setPhone(h_manager_mobile);

                                // airport "hostel" becomes the ad_type and Category extras, and
                                // totalsize "property" keeps the adapter off its Staff branch.
                                String airport="hostel";
                                tour.setAirport(airport);
                                String flat="property";
                                tour.setTotalsize(flat);

                                // These values come from the cached login, not the response, so
                                // every row carries the same mobile, owner id, category, name and
                                // image.
                                String mobileNumber=uMobile1;
                                tour.setMobileNumber(mobileNumber);
                                String landLordId=Sopnoid1;
                                tour.setLandLordID(landLordId);
                                String mcategory=category;
                                tour.setCategory(mcategory);
                                String name=uName1;
                                tour.setName(name);
                                String shopName=uImage1;
                                tour.setImageA(shopName);

                                Log.e("success",name);

                                rows.add(tour);

                            }


                            // true is returned only after the whole array parsed; a JSONException
                            // partway through goes to the outer catch instead.
                            return true;
                        }

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


            } catch (JSONException e) {
                e.printStackTrace();

            } finally {
                // Runs on every path, including the returns inside the try, and releases the
                // client's connections.
                httpClient.getConnectionManager().shutdown();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissing is skipped once the activity is destroyed, since the dialog belongs to
            // it.
            if (!isDestroyed()) pDialog.dismiss();


            // Appending here on the main thread keeps the shared list and the adapter's notify in
            // step. When result is false, the toast below appears next to whatever rows were
            // added.
            tours.addAll(rows);
            adapter.notifyDataSetChanged();
            if(result == false)
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();

        }
    }



}
