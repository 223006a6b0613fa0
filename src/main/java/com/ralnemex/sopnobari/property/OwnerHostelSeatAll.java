/*
 * An Android screen that shows the seats of a signed-in landlord's hostels as cards in a
 * four-column grid. onCreate reads the user from stored preferences and leaves for the home screen
 * if no mobile number is stored. If the intent names a hostel, its seats are fetched at once.
 * Otherwise JSONAsyncProperty fetches the landlord's properties into result and fills the spinner
 * with hostel names, and each selection starts JSONAsyncTask1, which posts the chosen ids and
 * loads the "report_seat" rows into tours. The fields h_ad_id and h_id hold the current hostel and
 * are read by the tasks, the spinner callbacks and the create menu item.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.SpacesItemDecoration;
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
 * Also acts as the spinner's selection listener, so picking a hostel here drives the seat reload
 * in onItemSelected.
 */
public class OwnerHostelSeatAll extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private RecyclerView recyclerView;
    TextView uEmail,uAddress,uLocation,uMobile,EditPro,PostAd,tvsid,tvuName,UserId;
    private ArrayList<AndroidVersiona> tours;
    /**
     * Shows tours; both are created in setListViewAdapter, which must run before any task finishes
     * because each onPostExecute uses them.
     */
    private OwnerHostelSeatAdapterOld adapter;
    String uImage1,uaddress1,uemail1,uNID1,ulocation1,uMobile1,uImageCover1,uEmail1,uBnid1,uFnid1,encoded_string,Usid,sopnoid,date,category,iPass,mobilenumber,uname,uimage;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    ImageView profileImage,uImageV;
    String uPass1,uType1,uName1,Sopnoid1,uCompany1,uAddress1,uLocation1,uDistrict1,date_all,uNationality1,uProfession1,uVerify1,uSplan1 = "";
    String uCplan1 = "",uLstatus1 = "",sCaten,tShop,tMessage = null;
    private Button mbutton;
    MenuItem msgMenu;

    private TextView textViewName;
    private TextView textViewCourse;
    private TextView textViewSession;
    private Spinner spinner;

    /**
     * Key of the property array in the JSONAsyncProperty response.
     */
    private static final String JSON_ARRAY = "property_id";

    String hk = "",pk = "";

    String adSl="";
    final Context c = this;
    Context context = null;
    /**
     * h_ad_id starts as "" so the equals checks in onCreate and onPostExecute work when no intent
     * extra is given; it is replaced later by the intent, the last fetched property or the spinner
     * selection.
     */
    String h_ad_id="",h_id;

    /**
     * Property array from the last JSONAsyncProperty response; spinner position i is looked up as
     * element i, so it stays null until that response parses.
     */
    private JSONArray result;
    /**
     * Hostel names shown in the spinner, appended once per element of result and never cleared.
     */
    private ArrayList<String> students;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_all_hostel_seat);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (metrics.heightPixels > metrics.widthPixels) {
            setContentView(R.layout.owner_all_hostel_seat);
        } else {
            setContentView(R.layout.owner_all_hostel_seat);
        }

        Utils.isnetworkekAvable(this);

        // From API 19 the window may lay out past the screen decorations, for example behind the
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.milkshake);
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        // Four cards per row; the decoration receives the same column count so its spacing matches
        // the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4, 12, false));


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        students = new ArrayList<>();
        spinner = (Spinner) findViewById(R.id.spinner);
        // Selections call back into this activity's onItemSelected.
        spinner.setOnItemSelectedListener(this);
        textViewName = (TextView) findViewById(R.id.textViewName);
        textViewCourse = (TextView) findViewById(R.id.textViewCourse);
        textViewSession = (TextView) findViewById(R.id.textViewSession);

        initInstancesDrawer();
        getUserData();
        // getUserData calls finish() for a signed-out user; returning here stops the adapter setup
        // and any network request for that case.
        if (isFinishing()) return;
        setListViewAdapter();
        // An intent from a caller that already knows the hostel skips the property lookup and the
        // spinner step.
        if (getIntent().hasExtra("h_ad_id")) {
            h_ad_id = getIntent().getStringExtra("h_ad_id");
            h_id = getIntent().getStringExtra("h_id");
        }

        // With no hostel id, the landlord's property list is fetched first; the spinner then picks
        // the hostel whose seats are loaded.
        if(h_ad_id.equals("")){
            new JSONAsyncProperty().execute("https://admin.api-host.example/get_allproperty.php");
        }else {
            new JSONAsyncTask1().execute("https://api-host.example/api/api_new/PostGService_s.php");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Loads the stored profile values into fields used by the requests and the menu, and stamps
     * the current time.
     */
    private void getUserData(){
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        uMobile1= Preferences.readString( getApplicationContext(), "MOBILE", "" );
        uImage1= Preferences.readString( getApplicationContext(), "PIMAGE", "" );
        Sopnoid1= Preferences.readString( getApplicationContext(), "USER_ID_NEW", "" );
        uName1= Preferences.readString( getApplicationContext(), "NAME", "" );
        uEmail1= Preferences.readString( getApplicationContext(), "EMAIL", "" );
        uVerify1=Preferences.readString( getApplicationContext(), "VERIFY","");
        tMessage=Preferences.readString( getApplicationContext(), "MESSAGE", "" );

        // A stored mobile number counts as signed in; only then is uType1 set to "general", which
        // the home and menu items check.
        if(!uMobile1.equals("")){
            uType1="general";
            SimpleDateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            String formattedDate = df.format(Calendar.getInstance().getTime());
            String tt=formattedDate;
            date=tt;
            // Neither d nor M is zero-padded, so date and date_all vary in length; day 5 of month
            // 3 gives "5/3/" and "53" followed by the year, and date_all then adds the hour and
            // minute.
            SimpleDateFormat df2 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            String formattedDate2 = df2.format(Calendar.getInstance().getTime());
            date_all =formattedDate2;
            adSl=date_all;
            initInstancesDrawer();
        }else{
            // direct to home page if not signed in
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            // Sends a signed-out user to BasicHome and closes this screen; onCreate sees
            // isFinishing() and stops.
            Intent i = new Intent(OwnerHostelSeatAll.this, BasicHome.class);
            startActivity(i);
            finish();

        }
    }

    /**
     * Fills the spinner from the property array, one hostel_name per element, in array order.
     */
    private void getStudents(JSONArray j){
        //Traversing through all the items in the json array

        for(int i=0;i<j.length();i++){
            try {
                //Getting json object
                JSONObject json = j.getJSONObject(i);
                //Adding the hostel name to array list
                students.add(json.getString("hostel_name"));

            } catch (JSONException e) {
                // An element that has no hostel_name is skipped, so positions after it no longer
                // line up with indexes in result.
                e.printStackTrace();
            }
        }

        //Setting adapter to show the items in the spinner
        spinner.setAdapter(new ArrayAdapter<String>(OwnerHostelSeatAll.this, android.R.layout.simple_spinner_dropdown_item, students));
    }

    //This method will fetch the hostel code from the JSON
    private String getName(int position) {
        // Returns "" when the element or its key is missing; JSONArray.getJSONObject throws
        // JSONException for an index outside the array.
        String name = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);
            //Fetching hostel code from that object
            name = json.getString("hostel_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //Returning the hostel code
        return name;
    }

    //This method will fetch the id from the JSON
    private String getCourse(int position) {
        // Same lookup as getName but for "id", which becomes h_id; "" when absent.
        String name = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);
            //Fetching id from that object
            name = json.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //Returning the id
        return name;
    }


    //This method will fetch the category from the JSON
    private String getSession(int position) {
        // Same lookup for "h_scaten"; its value is only shown in textViewSession.
        String name = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);
            //Fetching category from that object
            name = json.getString("h_scaten");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //Returning the category
        return name;
    }
    /**
     * Reads hostel_code and id for the chosen position through the text views and makes them the
     * current h_ad_id and h_id.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //Setting the values to textviews for a selected item
        textViewName.setText(getName(position));
        textViewCourse.setText(getCourse(position));
        textViewSession.setText(getSession(position));

        h_ad_id= textViewName.getText().toString();
        h_id= textViewCourse.getText().toString();

        // An empty code, for example from a failed lookup, keeps the seats shown so far and makes
        // no request.
        if (!h_ad_id.equals("")) {
            // Clears the old hostel's cards at once; the new rows arrive later in
            // JSONAsyncTask1.onPostExecute.
            tours.clear();
            adapter.notifyDataSetChanged();
            new JSONAsyncTask1().execute("https://api-host.example/api/api_new/PostGService_s.php");
        }
    }

    /**
     * Clears only the text views; h_ad_id, h_id and the grid keep the last selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        textViewName.setText("");
        textViewCourse.setText("");
        textViewSession.setText("");
    }

    /**
     * Sets up the toolbar as the action bar with an empty title and an up arrow; it runs in
     * onCreate and again in getUserData for a signed-in user.
     */
    private void initInstancesDrawer(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView uHeader = (TextView) findViewById(R.id.tool_header);
        uHeader.setText("all Flat/Seat");

        // setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The navigation icon closes this activity through this listener instead of going through
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    private void setListViewAdapter() {

        // tours is the list the adapter shows, so later clear and addAll calls on it change the
        // grid once notifyDataSetChanged runs.
        tours = new ArrayList<AndroidVersiona>();

        adapter = new OwnerHostelSeatAdapterOld(getApplicationContext(), tours);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Goes back to OwnerHostelAl instead of calling super; CLEAR_TOP and SINGLE_TOP reuse that
     * screen if it is already in the task.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), OwnerHostelAl.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * Orange icon when a MESSAGE value was stored at getUserData time, plain icon when it was
     * empty; msgMenu must be set first.
     */
    public void updateMessageStatus() {

        if(tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);
        }else{
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu and finds the message item before updateMessageStatus, which sets that
        // item's icon.
        getMenuInflater().inflate(R.menu.menu_create_new, menu);
        msgMenu =menu.findItem(R.id.action_msg);
        updateMessageStatus();

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each handled item returns true; unknown ids fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if (id == R.id.create) {
            // Opens the new-seat form for the hostel currently in h_ad_id and h_id; category is
            // sent under both "ad_type" and "sCaten".
            Intent i = new Intent(getApplicationContext(), OwnerHostelNewSeat.class);
            i.putExtra("h_ad_id", h_ad_id);
            i.putExtra("h_id", h_id);
            i.putExtra("sopnoi", sopnoid);
            i.putExtra("ad_type", category);
            i.putExtra("sCaten", category);

            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
            return true;
        }

        else if (id == R.id.action_msg) {
            Intent i = new Intent(getApplicationContext(), MessageAll.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            return true;
        }

        else if (id == R.id.action_home) {

            // uType1 equals "general" only when getUserData found a stored mobile number; any
            // other value goes to BasicHome.
            if(uType1.equals("general")){
                Intent i = new Intent(getApplicationContext(), AllAdd.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }else{
                Intent i = new Intent(getApplicationContext(), BasicHome.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
            return true;
        }

        else if (id == R.id.menue) {
            // Same split as the home item: UserMenu for "general" users, BasicAdContact otherwise.
            if(uType1.equals("general")){
                Intent i = new Intent(getApplicationContext(), UserMenu.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }else{
                Intent i = new Intent(getApplicationContext(), BasicAdContact.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUserData(){
    }


    // get data
    protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Fetches the seats of one hostel; the dialog is created here but only shown in
         * onPreExecute.
         */
        ProgressDialog pDialog = new ProgressDialog(OwnerHostelSeatAll.this);
        /**
         * Captures the hostel id at construction, before a later selection can change h_ad_id.
         */
        private final String adId = h_ad_id;
        /**
         * Rows are built here off the UI thread and handed to tours only in onPostExecute.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }
        /**
         * Posts the auth values, user ids and current hostel ids as a form and turns each
         * "report_seat" object into one card; true only on HTTP 200 with every row parsed.
         */
        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                // Setup the parameters
                List<NameValuePair> datas = new ArrayList<>();
                datas.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                datas.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                datas.add(new BasicNameValuePair("category", category));
                datas.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                datas.add(new BasicNameValuePair("h_id", h_id));
                datas.add(new BasicNameValuePair("h_ad_id", adId));
                datas.add(new BasicNameValuePair("mobilenumber", uMobile1));

                Log.e("adsrl","success");

                // Build the HTTP request
                HttpClient client = new DefaultHttpClient();
                try {
                HttpPost post = new HttpPost(
                        "https://api-host.example/api/api_new/PostGService_s.php");
                post.setEntity(new UrlEncodedFormEntity(datas));
                HttpResponse response = FirebasePerfHttpClient.execute(client, post);

                // Verify response if any
                if ((response.getStatusLine().getStatusCode() == 200)) {
                    // Get the server response
                    String servline = EntityUtils.toString(response.getEntity());

                    // Logs the raw body before parsing, so a body that is not JSON can be seen in
                    // the log.
                    Log.v("kkk", servline );
                    JSONObject all = new JSONObject(servline);
                     JSONArray ads_array = all.getJSONArray("report_seat");

                    // getString throws JSONException for any missing key, which ends the loop and
                    // makes the task return false with the rows parsed so far.
                    for (int i=0; i<ads_array.length();i++) {

                        JSONObject obj = ads_array.getJSONObject(i);
                        AndroidVersiona androidVersion = new AndroidVersiona();

                     // Adds a label to the category; the other fields are stored as the server
                     // sends them.
                     androidVersion.setHealth("Seat Category-" + obj.getString("hs_category"));
                     androidVersion.setRent(obj.getString("hs_rent"));
                     androidVersion.setAdvance(obj.getString("hs_advance"));
                     androidVersion.setUtility(obj.getString("hs_service"));
                     androidVersion.setBed(obj.getString("hs_available"));
                     androidVersion.setBath(obj.getString("bath"));
                     androidVersion.setFloor(obj.getString("floor"));
                     androidVersion.setTotalsize("AllType");
                     androidVersion.setCompany(obj.getString("h_ad_id"));
                     androidVersion.setPimage(obj.getString("hs_pic"));
                     androidVersion.setCourse_code( obj.getString("hs_roomno"));
                     androidVersion.setAdSerial( obj.getString("hseat_id"));
                     androidVersion.setSopnoid( obj.getString("poster_id"));
                     androidVersion.setTitle(obj.getString("hostel_type"));
                     androidVersion.setSinfo( obj.getString("hs_facility"));

                     androidVersion.setHome_type(obj.getString("h_sub_type"));
                     androidVersion.setRental_type(obj.getString("hs_stype"));
                     androidVersion.setFacility(obj.getString("h_fqacility"));
                     androidVersion.setType(obj.getString("h_scaten"));
                     androidVersion.setOwner(obj.getString("hostel_name"));
                    androidVersion.setAirport(obj.getString("hs_state"));

                    androidVersion.setPhone(obj.getString("h_manager_mobile"));
                    androidVersion.setLocation(obj.getString("thana"));
                    androidVersion.setCity(obj.getString("district"));
                    // Road and area are joined with ", ", for example "Road 4" and "Block B" give
                    // "Road 4, Block B".
                    androidVersion.setAddress( obj.getString("road")+", "+obj.getString("area"));
                    androidVersion.setTimestamp( obj.getString("createTime"));

                        androidVersion.setPosterPic(obj.getString("puPicture"));
                        androidVersion.setPosterName(obj.getString("pName"));
                        androidVersion.setPosterSID(obj.getString("poster_sid"));
                        androidVersion.setPosterMobile(obj.getString("pMobileNumber"));
                        androidVersion.setPosterCity(obj.getString("pLocation"));
                        androidVersion.setPosterEmail(obj.getString("pEmail"));


                    Log.e("success",uName1);
                        // Collected locally; tours is not touched on the background thread.
                        loaded.add(androidVersion);
                    }
                    return true;
                } else {
                    return false;
                }
                } finally {
                    // Shuts the client down on every path, including non-200 responses and
                    // exceptions thrown while parsing.
                    client.getConnectionManager().shutdown();
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only after one of the caught exceptions.
            return false;
        }
        /**
         * Runs on the UI thread after doInBackground.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog's window belongs to the activity, so dismissing it is skipped once the
            // activity is destroyed.
            if (!isDestroyed()) pDialog.dismiss();
            // Rows are dropped if the user picked another hostel while this request ran, so an old
            // response cannot mix into the new list; with 2 quick selections only the rows of the
            // second are kept.
            if (adId.equals(h_ad_id)) {
                tours.addAll(loaded);
            }
            // Notifies even when nothing was added, so the grid matches tours after the clear in
            // onItemSelected.
            adapter.notifyDataSetChanged();

            // Shown for non-200 responses and for parse or I/O failures, even when some rows were
            // added.
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }


    // get data
    protected class JSONAsyncProperty extends AsyncTask<String, Void, Boolean> {
        /**
         * Fetches the landlord's property list once, from onCreate, to fill the hostel spinner.
         */
        ProgressDialog pDialog = new ProgressDialog(OwnerHostelSeatAll.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }
        /**
         * Posts the auth values and the stored user id as LandLordID; the outcome is signalled
         * through result and h_ad_id, not through the return value.
         */
        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                // Setup the parameters
                List<NameValuePair> datas = new ArrayList<>();
                datas.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                datas.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                datas.add(new BasicNameValuePair("LandLordID", Sopnoid1));

                Log.e("adsrl","success");

                // Build the HTTP request
                HttpClient client = new DefaultHttpClient();
                try {
                HttpPost post = new HttpPost(
                        "https://admin.api-host.example/get_allproperty.php");
                post.setEntity(new UrlEncodedFormEntity(datas));
                HttpResponse response = FirebasePerfHttpClient.execute(client, post);

                // Verify response if any
                if ((response.getStatusLine().getStatusCode() == 200)) {
                    // Get the server response
                    String servline = EntityUtils.toString(response.getEntity());

                    Log.v("kake", servline );

                    // A response without the property_id array throws JSONException, leaving
                    // result null and h_ad_id empty.
                    JSONObject j = new JSONObject(servline);
                    //Storing the Array of JSON String to our JSONArray
                    result = j.getJSONArray(JSON_ARRAY);

                    // Keep the ids of the last property in the list
                    for(int I=0;I<result.length();I++) {
                        // With 3 properties the loop ends holding the id, hostel_code and h_scaten
                        // of the third, which stay current until the spinner reports its first
                        // selection.
                        JSONObject Json = result.getJSONObject(I);
                        AndroidVersiona androidVersion = new AndroidVersiona();
                        h_id = Json.getString("id");
                        h_ad_id=Json.getString("hostel_code");
                        sCaten=Json.getString("h_scaten");
                    }
                }
                } finally {
                    client.getConnectionManager().shutdown();
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Always false, even on success; onPostExecute ignores it.
            return false;
        }
        /**
         * Dismisses the dialog and fills the spinner when the request produced at least one
         * property.
         */
        @Override
        protected void onPostExecute(Boolean resulta) {
            if (!isDestroyed()) pDialog.dismiss();

            // h_ad_id is "" before this task runs, so it is still empty only if no property was
            // read: a non-200 status, an empty or missing array, or a failure before the first
            // element.
            if(h_ad_id.isEmpty()|| h_ad_id.equals("")){

                Toast.makeText(getApplicationContext(), "Woops! something is wrong", Toast.LENGTH_LONG).show();
            }else {
                // Filling the spinner leads to onItemSelected for position 0, which starts the
                // seat request for that hostel.
                getStudents(result);
            }
        }
    }

}
