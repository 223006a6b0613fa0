/*
 * Shows the signed-in user's hostel listings in a scrolling list, fetched from a server. onCreate
 * builds the toolbar and reads the user's details from Preferences; if no mobile number is stored,
 * it sends the user to BasicHome and stops. Otherwise it attaches an OwnerHostelAdapter to the
 * shared tours list and starts JSONAsyncTask1. That task posts the user's id and mobile number in
 * a form, turns each "report_query" entry into an AndroidVersiona off the main thread, and hands
 * the rows back to tours on the main thread. The options menu opens the create, message, home and
 * menu screens, choosing targets by the user type set during sign-in checks.
 */
package com.ralnemex.sopnobari.property;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.Window;
import android.view.WindowManager;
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
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyAll extends AppCompatActivity {
// Declare Variables
    String category, hk="", pk="", date, date_all, encoded_string, adSl="", uSplan1="", uCplan1="", uLstatus1="", Sopnoid1;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private Toolbar mToolbar;
    private Button mbutton;

    /**
     * Endpoint for the listing request; doInBackground posts to this field directly rather than to
     * the URL passed to execute.
     */
    String url="https://property-api.example/api/PostGProperty.php";

    Context context=null;

    TextView EditPro, PostAd;
    MenuItem msgMenu;
    /**
     * List shared by reference with the adapter: it is created in setListViewAdapter and only
     * filled in onPostExecute, so it must exist before any fetch finishes.
     */
    private ArrayList<com.ralnemex.sopnobari.model.AndroidVersiona> tours;

    Toolbar toolbar;

    CollapsingToolbarLayout collapsingToolbarLayout;

    // User Details from SignIn
    String uName1, uEmail1, uMobile1, uImage1, uImageCover1, uCompany1, uAddress1, uNID1, uFnid1, uBnid1, uPass1, mobilenumber, uLocation1, uProfession1, uDistrict1, uNationality1, uVerify1, uType1, uname, uemail1, uaddress1, ulocation1, tShop, tMessage = null, uimage;
    private RecyclerView recyclerView;

    /**
     * Built over tours, so notifyDataSetChanged after tours changes is enough to redraw the list.
     */
    private OwnerHostelAdapter adapter;

    String iPass, sopnoid;

    /**
     * Holds the activity itself rather than the application context.
     */
    final Context c = this;

    /////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById runs in initInstancesDrawer and for the
        // recycler view below.
        setContentView(R.layout.owner_all_hostel);
        /////////////////////////////////////////////////

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Both branches set the same layout, so the screen looks the same in portrait and
        // landscape.
        if (height > width) {
            // portrait orientation
            setContentView(R.layout.owner_all_hostel);
        } else {
            // landscape orientation
            setContentView(R.layout.owner_all_hostel);
        }
        ////////////////////////////////////////////////
        Utils.isnetworkekAvable(this);

        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen edges, under the status bar,
        // and is only applied from API 19 on.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        //Initialize
        recyclerView = findViewById(R.id.card_recycler_view);
        //Load the custom font
        Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");

        ////__Initial Data__////
        initInstancesDrawer();

        ////__DATA From LocalPreference __////
        getUserData();
        // getUserData finishes the activity when no user is signed in; returning here skips
        // building the list and starting a fetch for that closing screen.
        if (isFinishing()) return;

        ////__List View ListView__////
        setListViewAdapter();

        ////__Schedule Title Category__////

        category = "hostel";

        // category has just been set to "hostel", so the fetch branch is the one taken.
        if (category.equals("")){
            Toast.makeText(getApplicationContext(), "Woops! something is wrong", Toast.LENGTH_LONG).show();

        } else {
            // Runs the task on a fresh instance, since an AsyncTask can only be executed once.
            new PropertyAll.JSONAsyncTask1().execute(url);
        }

    }

    /////__Fetch Data__////
    protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean> {

        /**
         * Created when the task is built in onCreate, on the main thread, so the dialog belongs to
         * this activity's window.
         */
        ProgressDialog pDialog = new ProgressDialog(PropertyAll.this);
        /**
         * Rows are gathered here, not in tours, because doInBackground runs off the main thread
         * and the adapter's list may only change on the main thread in onPostExecute.
         */
        private final ArrayList<com.ralnemex.sopnobari.model.AndroidVersiona> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Back can dismiss the dialog, but that does not cancel the task; its results still
            // reach the list.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            // A new client per run; the finally block shuts its connection manager down, so it is
            // never reused.
            HttpClient httpclient = new DefaultHttpClient();
            try {
                // The form fields are auth and authk from string resources, the fixed category,
                // the user's id and mobile from preferences, and hk and pk, which stay at their
                // initial empty strings.
                List nameValuePairs = new ArrayList();
                // Added Parameters

                nameValuePairs.add(new BasicNameValuePair("auth",
                        getString(R.string.app_sa)));

                nameValuePairs.add(new BasicNameValuePair("authk",
                        getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("category",
                        category));

                nameValuePairs.add(new BasicNameValuePair("sopnoid",
                        Sopnoid1));

                nameValuePairs.add(new BasicNameValuePair("mobilenumber",
                        uMobile1));

                nameValuePairs.add(new BasicNameValuePair("hk",
                        hk));

                nameValuePairs.add(new BasicNameValuePair("pk",
                        pk));

                Log.e("adsrl", "success");

                HttpPost httppost = new HttpPost(url);

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Sends the request through the Firebase Performance wrapper, which records timing
                // for the call and then runs it on httpclient.
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                StatusLine statusLine = response.getStatusLine();

                int statusCode = statusLine.getStatusCode();
                // Any status other than 200 skips parsing and falls through to return false, so
                // onPostExecute shows the failure toast with no rows.
                if (statusCode == 200) {
                    HttpEntity entity = response.getEntity();
                    // Reads the whole body into one string; with no charset in the response,
                    // HttpClient decodes it as ISO-8859-1.
                    String data = EntityUtils.toString(entity);
                    Log.v("kkk", data.toString());
                    //This is the array "report_query"
                    com.ralnemex.sopnobari.model.AndroidVersiona androidVersionO;

                    JSONObject jsonRootObject = new JSONObject(
                            data);

                    JSONArray jsonArray = jsonRootObject
                            .getJSONArray("report_query");
                    // A missing key in any entry throws JSONException and ends the loop. Entries
                    // parsed before it are still added to tours, so the list can show part of the
                    // response while the failure toast appears.
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject;
                        jsonObject = jsonArray
                                .getJSONObject(k);
                        // A new object per entry, so each row in rows is a separate
                        // AndroidVersiona.
                        androidVersionO = new com.ralnemex.sopnobari.model.AndroidVersiona();

                        // The model's general setters hold hostel fields: setRent takes
                        // hostel_name, setAdvance the hid, setTitle and setHome_type both
                        // h_sub_type, and setLocation the hostel_type.
                        androidVersionO
                                .setRent(jsonObject.getString("hostel_name"));
                        androidVersionO
                                .setAdvance(jsonObject.getString("hid"));
                        androidVersionO
                                .setTitle(jsonObject.getString("h_sub_type"));
                        androidVersionO
                                .setLocation(jsonObject.getString("hostel_type"));
                        androidVersionO
                                .setHealth(jsonObject.getString("h_manager"));
                        androidVersionO
                                .setAdSerial(jsonObject.getString("hostel_code"));
                        androidVersionO
                                .setPimage(jsonObject.getString("hostel_pic"));
                        androidVersionO
                                .setType(jsonObject.getString("h_scaten"));

                        // These values are fixed for every row: states "0", size "Staff", the
                        // "hostel" label, and the owner's id, mobile, name and image from
                        // preferences.
                        androidVersionO
                                .setAdState("0");
                        androidVersionO
                                .setRentState("0");
                        androidVersionO
                                .setSopnoid(Sopnoid1);
                        androidVersionO
                                .setSinfo(jsonObject.getString("h_fqacility"));
                        androidVersionO
                                .setHome_type(jsonObject.getString("h_sub_type"));
                        androidVersionO
                                .setPhone(jsonObject.getString("h_manager_mobile"));
                        androidVersionO
                                .setTotalsize("Staff");
                        androidVersionO
                                .setAirport("hostel");
                        androidVersionO
                                .setMobileNumber(uMobile1);
                        androidVersionO
                                .setLandLordID(Sopnoid1);
                        androidVersionO
                                .setCategory(category);
                        androidVersionO
                                .setName(uName1);
                        androidVersionO
                                .setImageA(uImage1);

                        Log.e("success", uName1);

                        rows.add(androidVersionO);

                    }

                    // Only a fully parsed 200 response reaches true; each exception below, and a
                    // non-200 status, ends at return false.
                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on every caught or uncaught failure, releasing the client's
                // connections.
                httpclient.getConnectionManager().shutdown();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A destroyed activity's window is gone, so dismissing its dialog then is skipped.
            if (!isDestroyed()) pDialog.dismiss();
            // The rows are added even when result is false, so entries parsed before a failure
            // still appear.
            tours.addAll(rows);
            adapter.notifyDataSetChanged();

            if (result == false){
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();

            }
        }
    }

    /////__Initial Data__////
    private void initInstancesDrawer() {

        // Title is blanked so only the tool_header text shows as the heading.
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView toolHeader = (TextView)findViewById(R.id.tool_header);
        toolHeader.setText("Property");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The toolbar's navigation icon closes this activity and returns to the one below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go back to the previous Activity
                PropertyAll.this.finish();
            }
        });

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

    }

    private void getUserData() {

        // Opening an editor without changing or applying it leaves "hisab_details" unchanged.
        getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();

        uMobile1 =  Preferences.readString( getApplicationContext(), "MOBILE", "");
         uImage1 =  Preferences.readString( getApplicationContext(), "PIMAGE", "");
        Sopnoid1 =  Preferences.readString( getApplicationContext(), "USER_ID_NEW", "");
         uName1 =  Preferences.readString( getApplicationContext(), "NAME", "");
         uEmail1 =  Preferences.readString( getApplicationContext(), "EMAIL", "");
         uVerify1 =  Preferences.readString( getApplicationContext(), "VERIFY", "");
         tMessage =  Preferences.readString( getApplicationContext(), "MESSAGE", "");

        // A non-empty stored mobile number counts as signed in; every other field is used as read.
        if (!uMobile1.equals("")){

            // Every signed-in user gets "general", which the home and menu items use to pick
            // AllAdd and UserMenu.
            uType1 = "general";

            SimpleDateFormat dfg = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // Day and month are not zero-padded, so different dates can give the same leading
            // digits: day 1 of month 12 and day 11 of month 2 both begin "112".
            SimpleDateFormat df = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);

            date = dfg.format(Calendar.getInstance().getTime());
            date_all = df.format(Calendar.getInstance().getTime());
            adSl = date_all;

            // This runs initInstancesDrawer a second time after onCreate's call, setting the
            // toolbar up again.
            initInstancesDrawer();


        } else {
            /////////////////////__ GoTO BASIC HOME __/////////////////////////////////////////
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            // Sends a user with no stored mobile to BasicHome; finish closes this screen so back
            // does not return to it.
            Intent s = new Intent(this, BasicHome.class);
            startActivity(s);
            finish();

        }

    }

    /**
     * Must run after the recycler view is found and before any fetch completes, since
     * onPostExecute writes into tours and notifies this adapter.
     */
    private void setListViewAdapter() {
        tours = new ArrayList<com.ralnemex.sopnobari.model.AndroidVersiona>();

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(llm);

        //Create our list adapter
        adapter = new OwnerHostelAdapter(getApplicationContext(), tours);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Uses msgMenu, so it only works once onCreateOptionsMenu has found the item; an empty stored
     * message shows the plain mail icon, anything else the orange one.
     */
    public void updateMessageStatus(){

        if (tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);

        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_create_new, menu);
        ///========================================================///

        msgMenu = menu.findItem(R.id.action_msg);
        // Runs right after msgMenu is assigned, so the icon reflects the message stored when the
        // user data was read.
        updateMessageStatus();
        ///========================================================///
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home-as-up button set up in initInstancesDrawer lands here and behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (id == R.id.create) {

            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task,
            // clearing activities above it and passing it this intent instead of starting a new
            // copy.
            Intent s = new Intent(getApplicationContext(), OwnerHostelNew.class);
            s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(s);
            // Keeps this screen still while the hold and push_out_to_bottom animations play for
            // the switch.
            overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);

            return true;

        } else if (id == R.id.action_msg) {

            Intent s = new Intent(getApplicationContext(), MessageAll.class);
            s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(s);

            return true;

        }  else if (id == R.id.action_home) {

            // uType1 is "general" for any user who got past getUserData, so AllAdd is the target
            // reached on this screen.
            if (uType1.equals("general")){
                Intent s = new Intent(getApplicationContext(), AllAdd.class);
                s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(s);

            } else {
                Intent s = new Intent(getApplicationContext(), BasicHome.class);
                s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(s);

            }

            return true;
        }   else if (id == R.id.menue) {

            // As with home, a signed-in user opens UserMenu, and BasicAdContact is for any other
            // user type.
            if (uType1.equals("general")){
                Intent s = new Intent(getApplicationContext(), UserMenu.class);
                s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(s);

            } else {
                Intent s = new Intent(getApplicationContext(), BasicAdContact.class);
                s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(s);

            }

            return true;

        }

        // Other items go to the default handling, which returns false when nothing else consumes
        // them.
        return super.onOptionsItemSelected(item);
    }

}
