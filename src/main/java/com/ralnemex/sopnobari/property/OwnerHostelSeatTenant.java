/*
 * Shows a landlord's hostel seats in a four-column grid, with one property at a time picked from a
 * spinner. On creation it reads the signed-in user from Preferences and leaves for BasicHome if no
 * mobile number is stored. It then builds the grid adapter and runs JSONAsyncProperty, which posts
 * the user id and keeps the returned property array in result. Filling the spinner from that array
 * triggers onItemSelected, which copies the chosen entry's hostel_code and id into h_ad_id and
 * h_id, empties the grid and starts JSONAsyncTask1 to post those ids and map each returned seat
 * into an AndroidVersiona row. The tasks and the spinner callbacks share h_ad_id, h_id and result,
 * and tours, the list the adapter draws, is changed only on the main thread.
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
import com.ralnemex.sopnobari.manager.ManagerProperty;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.SpacesItemDecoration;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * The activity is its own spinner listener, so onItemSelected and onNothingSelected below receive
 * every selection change on R.id.spinner.
 */
public class OwnerHostelSeatTenant extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private RecyclerView recyclerView;
    private OwnerHostelSeatAdapterOld adapter;
    ImageView profileImage;
    TextView PostAd, EditPro, tvsid;
    TextView UserId;
    TextView tvuName;
    private Button mbutton;
    /**
     * Property array from the JSONAsyncProperty run. It is written on the background thread, then
     * read on the main thread by getStudents and by getName, getCourse and getSession, which use
     * the spinner position as the index.
     */
    private JSONArray result;
    private Spinner spinner;
    /**
     * h_ad_id starts empty, which makes onCreate load the property list first. JSONAsyncProperty
     * and onItemSelected later overwrite it and h_id, and JSONAsyncTask1 posts both.
     */
    String h_ad_id = "", h_id, sCaten;
    private TextView textViewName, textViewCourse, textViewSession;
    String Usid, category;
    String tShop;
    /**
     * Spinner labels, one hostel_name for each property entry that has that key.
     */
    private ArrayList<String> students;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;

    String uname, uimage;
    TextView uMobile, uLocation, uAddress, uEmail;
    String uImage1,uImageCover1,
            uName1, uMobile1,
            uProfession1, uNID1, uCompany1,
            uLocation1, uAddress1, uDistrict1, uBnid1, uFnid1, uNationality1, uEmail1, uType1, uVerify1, tMessage = null,  hk = "", pk = "", adSl = "",
            uSplan1 = "", uCplan1 = "", uLstatus1 = "", Sopnoid1, uPass1; String uemail1, uaddress1,ulocation1, iPass;
    ImageView uImageV;
    final Context c = this;
    Context context = null;
    MenuItem msgMenu;
    String date,date_all,newTenant = "";
    /**
     * Backing list shared with the adapter. It is cleared in onItemSelected and extended in
     * JSONAsyncTask1.onPostExecute, both on the main thread, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<AndroidVersiona> tours;
    String encoded_string;
    String mobilenumber,sopnoid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.owner_all_hostel_seat);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        if (height > width) {
            this.setContentView(R.layout.owner_all_hostel_seat);
        } else {
            this.setContentView(R.layout.owner_all_hostel_seat);
        }
        Utils.isnetworkekAvable(OwnerHostelSeatTenant.this);

        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars, and it is set only
        // from API 19 upward.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        recyclerView = findViewById(R.id.card_recycler_view);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        GridLayoutManager mLayoutManagere = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mLayoutManagere);
        recyclerView.setHasFixedSize(true);
        // spanCount repeats the 4 given to GridLayoutManager above, so change both together.
        int spanCount = 4; // 4 columns
        int spacing = 12;
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new SpacesItemDecoration(spanCount, spacing, includeEdge));

        Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");

        // Created before any task runs, because getStudents appends to it.
        students = new ArrayList<>();
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        textViewName = (TextView) findViewById(R.id.textViewName);
        textViewCourse = (TextView) findViewById(R.id.textViewCourse);
        textViewSession = (TextView) findViewById(R.id.textViewSession);

        // Initializing toolbar
        initInstancesDrawer();
        // getUserData may start BasicHome and call finish(). The isFinishing check stops onCreate
        // there, so no adapter or request is set up for a user without a stored mobile number.
        getUserData();
        if (isFinishing()) return;
        // The adapter and tours must exist before either task or the spinner callback runs, since
        // all three touch them.
        setListViewAdapter();

        // Getting JSON From Server
        if (h_ad_id.equals("")) {
            // Nothing before this point assigns h_ad_id, so a fresh activity takes this branch and
            // loads the property list. The seat list then follows from the spinner selection.
            new JSONAsyncProperty().execute("https://admin.property.example/get_allproperty.php");
        } else {
            new JSONAsyncTask1().execute("https://www.property.example/api/api_new/PostGService_s.php");
        }

    } //end of onCreate method

    /**
     * Reads the signed-in user from Preferences, with an empty default for each key. A non-empty
     * mobile number counts as signed in: uType1 becomes general, which the home and menu items
     * test, and date and adSl are stamped from the current time. With an empty mobile number it
     * shows a toast, opens BasicHome and finishes.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        if (!uMobile1.equals("")) {
            uType1 = "general";

            DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // d and M are not zero-padded, so the stamp has no fixed length. Day 1 of month 11 and
            // day 11 of month 1 both start with 111, followed by the year, hour and minute.
            DateFormat dateFormat1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);

            date = dateFormat.format(Calendar.getInstance().getTime());
            date_all =dateFormat1.format(Calendar.getInstance().getTime());
            adSl = date_all;

            initInstancesDrawer();
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent basicHome = new Intent(OwnerHostelSeatTenant.this, BasicHome.class);
            startActivity(basicHome);
            finish();
        }
    }

    /**
     * Adds each entry's hostel_name to students, then sets that list as the spinner adapter. The
     * get* lookups index result by spinner position, so a label matches its entry only while every
     * entry has hostel_name; an entry without it is logged and skipped. Setting the adapter makes
     * Android report the spinner's first item through onItemSelected, which starts the seat load.
     */
    private void getStudents(JSONArray j) {
        //Traversing through all the items in the json array
        for (int i = 0; i < j.length(); i++) {
            try {
                //Getting json object
                JSONObject json = j.getJSONObject(i);

                //Adding the hostel name to array list
                students.add(json.getString("hostel_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //Setting adapter to show the items in the spinner
        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, students));
    }

    //This method will fetch the hostel code from the JSON array
    private String getName(int position) {
        // Returns empty when the index is out of range or the entry lacks hostel_code.
        // onItemSelected treats empty as no property and skips loading.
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

    //This method will fetch the id from the JSON array
    private String getCourse(int position) {
        // Same lookup as getName but with the id key. The value becomes h_id for the seat request.
        String course = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);

            //Fetching id from that object
            course = json.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Returning the id
        return course;
    }

    private String getSession(int position) {
        // h_scaten only goes to textViewSession here; the requests do not read it from this
        // lookup.
        String session = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);

            //Fetching category from that object
            session = json.getString("h_scaten");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Returning the category
        return session;
    }

    @Override
    public void onItemSelected(AdapterView<?> view, View spinner, int position, long id) {
        //Setting the values to textviews for a selected item
        textViewName.setText(getName(position));
        textViewCourse.setText(getCourse(position));
        textViewSession.setText(getSession(position));

        h_ad_id = textViewName.getText().toString();
        h_id = textViewCourse.getText().toString();


        if (!h_ad_id.equals("")) {
            tours.clear();
            adapter.notifyDataSetChanged();
            new JSONAsyncTask1().execute("https://www.property.example/api/api_new/PostGService_s.php");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> spinner) {
        // Clears only the text views. h_ad_id, h_id and the grid keep the last selection, so the
        // create menu item still uses it.
        textViewName.setText("");
        textViewCourse.setText("");
        textViewSession.setText("");
    }

    private void setUserData() {


    }

    /**
     * Posts the selected property ids and the user's id and mobile number, and parses the
     * report_seat array into rows off the main thread. The rows are then merged into tours on the
     * main thread.
     */
    protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean> {
        /**
         * Built when the task is constructed on the main thread. Because the dialog is cancelable,
         * the user can dismiss it, but that does not cancel the task and the rows still arrive.
         */
        ProgressDialog pDialog = new ProgressDialog(OwnerHostelSeatTenant.this);
        /**
         * Snapshot of h_ad_id taken at construction. onPostExecute compares it with the current
         * h_ad_id and drops the rows if another property has been selected since, so a late reply
         * cannot mix into the newer list.
         */
        private final String adId = h_ad_id;
        /**
         * Rows collect here rather than in tours, so the adapter's list is never changed from the
         * background thread.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Stays false unless the status is 200 and the whole array parses.
            boolean response = false;
            HttpClient httpClient = new DefaultHttpClient();
            try {
                //------------------Send Data & Parsing------------------------------------------

                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

                // Both credentials come from string resources and are sent with every request.
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("category", category));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("h_id", h_id));
                nameValuePairs.add(new BasicNameValuePair("h_ad_id", h_ad_id));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));

                Log.e("adsrl", "success");
                // Defined URL  where to send data
                // The URL passed to execute is not read; this fixed address is used instead.
                String URL = "https://www.property.example/api/api_new/PostGService_s.php";


                HttpPost httpPost = new HttpPost(URL);

                // Encoding POST data
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Goes through the Firebase Performance wrapper, which records timing for the
                // request while executing it on httpClient.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                // If status is OK 200
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    // Receiving the response data
                    String jSon = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", jSon);
                    // Creating a JSON Object

                    JSONObject reports = new JSONObject(jSon);

                    // getString throws when a key is missing. That ends the loop, keeps the rows
                    // parsed before it, and reports failure.
                    JSONArray countims = reports.getJSONArray("report_seat");


                    // Each seat object must carry every key read below. For example, hs_category 2
                    // becomes the health text Seat Category-2, and road R with area Q becomes the
                    // address R, Q. The total size field is always the fixed text Tenant.
                    for (int i = 0; i < countims.length(); i++) {
                        JSONObject person = countims.getJSONObject(i);

                        AndroidVersiona androidVersion = new AndroidVersiona();
                        androidVersion.setHealth("Seat Category-" + person.getString("hs_category"));
                        androidVersion.setRent(person.getString("hs_rent"));
                        androidVersion.setAdvance(person.getString("hs_advance"));
                        androidVersion.setUtility(person.getString("hs_service"));
                        androidVersion.setBed(person.getString("hs_available"));
                        androidVersion.setBath(person.getString("bath"));
                        androidVersion.setFloor(person.getString("floor"));
                        androidVersion.setTotalsize("Tenant");

                        androidVersion.setPimage(person.getString("hs_pic"));

                        //home info
                        androidVersion.setCourse_code(person.getString("hs_roomno"));
                        androidVersion.setCompany(person.getString("h_ad_id"));
                        androidVersion.setAdSerial(person.getString("hseat_id"));
                        androidVersion.setSeatSl(person.getString("seatSl"));

                        androidVersion.setSopnoid(person.getString("poster_id"));
                        androidVersion.setTitle(person.getString("hostel_type"));
                        androidVersion.setSinfo(person.getString("hs_facility"));
                        androidVersion.setHome_type(person.getString("h_sub_type"));

                        androidVersion.setRental_type(person.getString("hs_stype"));
                        androidVersion.setFacility(person.getString("h_fqacility"));

                        androidVersion.setType(person.getString("h_scaten"));
                        androidVersion.setOwner(person.getString("hostel_name"));
                        androidVersion.setTentID(person.getString("hid"));
                        androidVersion.setAirport(person.getString("hs_state"));

                        androidVersion.setPhone(person.getString("h_manager_mobile"));
                        androidVersion.setLocation(person.getString("thana"));
                        androidVersion.setCity(person.getString("district"));
                        androidVersion.setAddress(person.getString("road") + ", " + person.getString("area"));
                        androidVersion.setTimestamp(person.getString("createTime"));

                        androidVersion.setPosterPic(person.getString("puPicture"));
                        androidVersion.setPosterName(person.getString("pName"));
                        androidVersion.setPosterSID(person.getString("poster_sid"));
                        androidVersion.setPosterMobile(person.getString("pMobileNumber"));
                        androidVersion.setPosterCity(person.getString("pLocation"));
                        androidVersion.setPosterEmail(person.getString("pEmail"));

                        Log.e("success", uName1);
                        loaded.add(androidVersion);
                    }
                    response = true;
                }
            } catch (ParseException | IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();

            } finally {
                // Runs on every path, whether the request succeeds or throws, and releases the
                // client's connections.
                httpClient.getConnectionManager().shutdown();
            }
            return response;
        }


        /**
         * Runs on the main thread. The dialog is dismissed only while the activity is not
         * destroyed, because dismissing a dialog whose window is gone can throw.
         * notifyDataSetChanged runs even when no rows were merged, and a false result shows the
         * toast on top of any rows that were kept.
         */
        protected void onPostExecute(Boolean result) {

            if (!isDestroyed()) pDialog.dismiss();
            if (adId.equals(h_ad_id)) {
                tours.addAll(loaded);
            }
            adapter.notifyDataSetChanged();
            if (!result) {
                Toast t = Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG);
                t.show();
            }

        }

    }

    //Loads the landlord's properties for the spinner
    protected class JSONAsyncProperty extends AsyncTask<String, Void, Boolean> {
        /**
         * Same progress dialog setup as JSONAsyncTask1; dismissing it does not stop the request.
         */
        ProgressDialog pDialog = new ProgressDialog(OwnerHostelSeatTenant.this);


        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Posts only the credentials and LandLordID. doInBackground returns false on every
            // path, and onPostExecute ignores that flag and judges success by h_ad_id instead.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                //------------------Send Data & Parsing------------------------------------------

                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("LandLordID", Sopnoid1));
                Log.e("adsrl", "success");
                // Defined URL  where to send data
                final String URL = "https://admin.property.example/get_allproperty.php";

                HttpPost httpPost = new HttpPost(URL);

                // Encoding POST data
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                // If status is OK 200
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    // Receiving the response data
                    String jSon = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kake", jSon);
                    // Creating a JSON Object
                    JSONObject jObject = new JSONObject(jSon);
                    // Stored in the activity field so the spinner lookups can later reach each
                    // entry by position.
                    result = jObject.getJSONArray("property_id");

                    // Each pass overwrites h_id, h_ad_id and sCaten, so after the loop they hold
                    // the last entry's values. With three properties they come from the third
                    // until onItemSelected replaces them with the selected one, and an empty array
                    // leaves h_ad_id unchanged.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject person = result.getJSONObject(i);

                        new AndroidVersiona();
                        h_id = person.getString("id");
                        h_ad_id = person.getString("hostel_code");
                        sCaten = person.getString("h_scaten");
                    }
                }
            } catch (ParseException | IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();

            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }


        protected void onPostExecute(Boolean result) {
            if (!isDestroyed()) pDialog.dismiss();

            // h_ad_id is non-empty once a parsed entry has supplied a hostel code, and then the
            // spinner is filled. Otherwise, including after HTTP or parse failures, a toast is
            // shown and the grid stays empty. The Boolean parameter shadows the result field, so
            // the array is reached through OwnerHostelSeatTenant.this.
            if (!h_ad_id.isEmpty() && !h_ad_id.equals("")) {
                getStudents(OwnerHostelSeatTenant.this.result);
            } else {
                Toast.makeText(getApplicationContext(), "Woops! something is wrong", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Installs R.id.toolbar as the action bar, with an empty title and the header text Flat/Seat.
     * setSupportActionBar must run before getSupportActionBar, which is null until then. The
     * navigation button finishes the activity directly, unlike the back key, which goes through
     * onBackPressed.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");

        final TextView tool_header = (TextView) findViewById(R.id.tool_header);

        tool_header.setText("Flat/Seat");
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

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

    }


    private void setListViewAdapter() {
        // Creates tours and hands that same list object to the adapter. Later code changes tours
        // in place rather than replacing it, so the adapter keeps drawing the current contents.
        tours = new ArrayList<AndroidVersiona>();
        adapter = new OwnerHostelSeatAdapterOld(getApplicationContext(), tours);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onBackPressed() {
        // Does not call super, so this activity is not finished here. It starts ManagerProperty
        // with CLEAR_TOP and SINGLE_TOP, which removes the activities above ManagerProperty, this
        // one included, when ManagerProperty is already in the task.
        Intent basicHome = new Intent(getApplicationContext(), ManagerProperty.class);
        basicHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(basicHome);
    }

    public void updateMessageStatus() {
        // Uses tMessage as read in getUserData: empty shows the plain mail icon, and anything else
        // shows the orange one. It needs msgMenu, which is set only in onCreateOptionsMenu.
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);

        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //  Associate menu_create_new.xml to this activities menu
        getMenuInflater().inflate(R.menu.menu_create_new, menu);
        // msgMenu must be assigned before updateMessageStatus runs.
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The create item opens OwnerHostelNewSeat with the current property ids. The home and
        // menu items pick their screen by whether uType1 is general.
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (itemId == R.id.create) {
            Intent a = new Intent(getApplicationContext(), OwnerHostelNewSeat.class);
            // Carries the selection made in onItemSelected, or the last property entry's values if
            // no selection has happened yet. ad_type and sCaten both carry the category field.
            a.putExtra("h_ad_id", h_ad_id);
            a.putExtra("h_id", h_id);
            a.putExtra("sopnoi", sopnoid);
            a.putExtra("ad_type", category);
            a.putExtra("sCaten", category);

            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(a);
            overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
            return true;
        } else if (itemId == R.id.action_msg) {
            Intent a = new Intent(getApplicationContext(), MessageAll.class);
            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(a);
            return true;

        } else if (itemId == R.id.action_home) {
            // getUserData sets uType1 to general for a signed-in user. Any other value sends the
            // user to BasicHome instead of AllAdd.
            if (uType1.equals("general")) {
                Intent basicHome = new Intent(getApplicationContext(), AllAdd.class);
                basicHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(basicHome);
            } else {
                Intent basicHome = new Intent(getApplicationContext(), BasicHome.class);
                basicHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(basicHome);
            }
            return true;

        } else if (itemId == R.id.menue) {
            if (uType1.equals("general")) {
                Intent a = new Intent(getApplicationContext(), UserMenu.class);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(a);
            } else {
                Intent a = new Intent(getApplicationContext(), BasicAdContact.class);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(a);
            }
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
