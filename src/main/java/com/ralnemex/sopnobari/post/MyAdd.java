/*
 * Shows the signed-in user's own listings in two lists that the user switches between, each filled
 * from its own server endpoint. onCreate reads the stored profile through getUserData, which sends
 * the user to BasicHome and finishes when no mobile number is stored. It then builds two
 * RecyclerViews, each backed by its own list and OwnerPostAdapter, and starts JSONAsyncTask1 and
 * JSONAsyncTaskB. Each task posts the same form fields on a background thread, parses the "tour"
 * array into AndroidVersiona rows and appends them on the UI thread. The toolbar menu opens a
 * new-post type dialog or other screens, and the message icon reflects whether a stored message
 * exists.
 */
package com.ralnemex.sopnobari.post;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Main;
import com.ralnemex.sopnobari.post.newpost.Add_Short_Main;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.property.OwnerPostAdapter;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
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
 * Activity that owns both listing lists, the profile header and the toolbar menu; all of its state
 * lives in the fields below and is set up in onCreate.
 */
public class MyAdd extends AppCompatActivity {


    public static String WRITE_EXTERNAL_STORAGE;

    TextView PostAd, UserId;

    /**
     * tours backs adapter and recyclerView, and toursB backs adapterB and recyclerViewB. The lists
     * are created in onCreate before the adapters, which hold these exact instances, so the tasks
     * must append to them rather than replace them.
     */
    private ArrayList<AndroidVersiona> tours, toursB;
    private OwnerPostAdapter adapter, adapterB;
    String uImage1, uMobile1, uCompany1, uName1, iPass, uPass1, uProfession1, uNationality1, uLocation1, uAddress1, uDistrict1,
            uNID1, uFnid1, uBnid1, uType1, date, category;
    private RecyclerView recyclerView, recyclerViewB;

    /**
     * hk and pk are sent as form fields with every request and stay empty strings in this class;
     * adSl receives the compact timestamp built in getUserData.
     */
    String hk = "", pk = "", adSl = "";

    /**
     * Requested together in onCreate on API 23 and above, using request code 200.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.CAMERA};

    final Context c = this;
    /**
     * Request code that onRequestPermissionsResult compares against before showing its camera
     * toast.
     */
    public static final int RequestPermissionCode = 1;
    Context context = null;
    private Button mbutton;
    TextView EditPro, tvsid;
    ImageView profileImage, uImageV;
    Button btnAdvance, btnPostA;
    TextView uEmail, uLocation, uMobile, uAddress;
    /**
     * Address of the endpoint used for the first list; the tasks post to literal addresses of
     * their own.
     */
    String url = "https://rentals.example/api/ar_postIn.php";
    CollapsingToolbarLayout collapsingToolbarLayout;

    Toolbar toolbar;

    /**
     * Set in onCreateOptionsMenu; updateMessageStatus dereferences it, so that method must not run
     * before the menu has been created.
     */
    MenuItem msgMenu;
    /**
     * Profile values such as Sopnoid1 and uEmail1 are read from Preferences in getUserData;
     * date_all holds the compact timestamp.
     */
    String Usid, sopnoid, uLstatus1 = "", uSplan1 = "", uCplan1 = "", Sopnoid1, uVerify1, uimage, uaddress1, uemail1, uname, ulocation1, mobilenumber, date_all, uEmail1, uImageCover1;
    /**
     * tMessage holds the stored "MESSAGE" preference; an empty value selects the plain mail icon
     * in the menu.
     */
    String tMessage = null, encoded_string, tShop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order: layout, window flags, views, toolbar, profile check,
        // lists, buttons and finally the two network tasks.
        super.onCreate(savedInstanceState);
        /*Getting Screen Height and Width*/
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size is compared only to choose a layout, and both branches inflate the same one.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        if (screenHeight > screenWidth) {
            setContentView(R.layout.myadd_all_post);
        } else {
            setContentView(R.layout.myadd_all_post);
        }
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_LAYOUT_NO_LIMITS on API 19 and above lets the window lay out beyond the screen
            // decorations such as the status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Installs a VmPolicy built with no detections or penalties, replacing any earlier VM
        // policy for the process.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 200);
        }
        //View Animation
        AnimationUtils.loadAnimation(MyAdd.this, R.anim.milkshake);
        // Views are looked up before initInstancesDrawer and setUserData, which write into them.
        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerViewB = findViewById(R.id.card_recycler_viewB);
        Typeface tFace = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        profileImage = findViewById(R.id.imageView);
        tvuName = findViewById(R.id.tvuName);
        tvsid = findViewById(R.id.tvsid);
        tvuName.setTypeface(tFace);
        // initInstancesDrawer sets up the toolbar before getUserData, which may finish the
        // activity for a signed-out user.
        initInstancesDrawer();
        getUserData();
        // When getUserData has called finish, this returns before any list or network task is
        // built, so no request is sent for a user with no stored mobile number.
        if (isFinishing()) return;
        // Lists must exist before the adapters below, because each adapter is given these
        // references and the tasks later fill them.
        tours = new ArrayList<AndroidVersiona>();
        toursB = new ArrayList<AndroidVersiona>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager layoutManagerB = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewB.setLayoutManager(layoutManagerB);
        adapter = new OwnerPostAdapter(getApplicationContext(), tours);
        adapterB = new OwnerPostAdapter(getApplicationContext(), toursB);
        recyclerView.setAdapter(adapter);
        // The first list starts visible and the second hidden, matching the red and dark-gray
        // button colors set below.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewB.setVisibility(View.GONE);
        recyclerViewB.setAdapter(adapterB);
        btnAdvance = findViewById(R.id.btnAdvance);
        // Shows the first list and hides the second; it reads btnPostA, which is assigned a few
        // lines later, before any click can arrive.
        btnAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewB.setVisibility(View.GONE);
                btnAdvance.setBackgroundColor(Color.RED);
                btnPostA.setBackgroundColor(Color.DKGRAY);
            }
        });
        // Initial colors mark btnAdvance as the selected tab, since the first list is the one
        // shown.
        btnPostA = findViewById(R.id.btnPostA);
        btnAdvance.setBackgroundColor(Color.RED);
        btnPostA.setBackgroundColor(Color.DKGRAY);
        // Mirror of the btnAdvance handler: shows the second list, hides the first and swaps the
        // two button colors.
        btnPostA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                recyclerViewB.setVisibility(View.VISIBLE);
                btnAdvance.setBackgroundColor(Color.DKGRAY);
                btnPostA.setBackgroundColor(Color.RED);
            }
        });
        // category is set to "rent" just before the check, so the else branch runs; the value is
        // also sent as the "category" form field by both tasks.
        category = "rent";
        if (category.equals("")) {
            Toast.makeText(getApplicationContext(), "Woops! something is wrong", Toast.LENGTH_LONG).show();
        } else {
            // The two tasks run independently and each fills only its own list; the URL argument
            // passed here is not read by doInBackground, which posts to its own literal address.
            new JSONAsyncTask1().execute("https://rentals.example/api/ar_postIn.php");
            new JSONAsyncTaskB().execute("https://rentals.example/api/ar_bachelor_b_own.php");
            // Fills the header straight away from the stored profile, without waiting for either
            // task to finish.
            setUserData();
        }
    }

    /**
     * Fills the profile header: an empty stored image path shows the bundled user drawable,
     * otherwise Picasso loads the image and crops it to a circle through CircleTransform.
     */
    private void setUserData() {
        if (uImage1.equals("")) {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.user));
        } else {
            Picasso.get().load(uImage1).transform(new CircleTransform()).into(profileImage);
        }

        tvuName.setText(uName1);
        tvsid.setText(Sopnoid1);
    }

    /**
     * Name label in the header, set in the Bengali font in onCreate and filled by setUserData.
     */
    TextView tvuName;

    /**
     * Loads the signed-in user's profile from Preferences into fields that the header and both
     * tasks read later, so it must run before setUserData and before the tasks start.
     */
    private void getUserData() {
        SharedPreferences mPrefs = getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");


        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        // An empty stored mobile number is treated as not signed in: a toast, a jump to BasicHome
        // and finish, which onCreate detects through isFinishing.
        if (uMobile1.equals("")) {

            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(MyAdd.this, BasicHome.class);
            startActivity(intent);
            finish();
        } else {
            uType1 = "general";
            // Neither pattern pads day or month, and the compact one has no separators, so
            // date_all is 10 to 12 characters long (for example day 5, month 3 gives one digit
            // each, 4 for the year and 4 for hours and minutes, 10 in all).
            SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            date = currentDateandTime;
            date_all = sdf_all.format(Calendar.getInstance().getTime());
            adSl = date_all;
            // Runs the toolbar setup a second time for a signed-in user, after the call already
            // made in onCreate.
            initInstancesDrawer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestPermissionCode) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted, Now your application can access CAMERA.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Permission Canceled, Now your application cannot access CAMERA.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sets the toolbar as the action bar with an empty title, shows the header text in a separate
     * TextView, and makes the navigation icon finish this activity.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView toolHeader = findViewById(R.id.tool_header);
        toolHeader.setText("all post");
        setSupportActionBar(toolbar);

        // getSupportActionBar is checked for null before enabling the up button, since it is only
        // non-null after setSupportActionBar succeeds.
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
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
    }


    /**
     * Asks which kind of post to create: "Poster" opens Add_Short_Main with Category extra
     * "poster", "Regular" opens Add_Post_Main with no extra, and "Cancel" just closes the dialog.
     */
    private void adCategory() {

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Add Type");

        // A permitAll thread policy lets the main thread do network and disk work, and it stays in
        // effect after the dialog closes.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });

        builder.setPositiveButton("Poster", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getApplicationContext(), Add_Short_Main.class);
                intent.putExtra("Category", "poster");
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity in
                // the task instead of stacking a new one on top of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);


            }
        });
        builder.setNegativeButton("Regular", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getApplicationContext(), Add_Post_Main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);


            }
        });
        builder.show();

    }

    /**
     * Chooses the orange mail icon when a stored message exists and the plain icon when tMessage
     * is empty; it needs msgMenu, so it is only called once the menu exists.
     */
    public void updateMessageStatus() {
        {
            if (tMessage.equals("")) {
                msgMenu.setIcon(R.drawable.men_email);
            } else {
                msgMenu.setIcon(R.drawable.men_mail_orange);
            }
        }
    }


    /**
     * Inflates the menu, keeps the message item in msgMenu and sets its icon right away from the
     * stored message state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_tenant, menu);
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to consume the event; any other id falls through to the
        // superclass.
        switch (item.getItemId()) {
            // The up arrow behaves like the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            // The new-post item opens the type dialog instead of a screen directly.
            case R.id.action_new:
                adCategory();
                return true;
            case R.id.action_msg:
                Intent msgIntent = new Intent(getApplicationContext(), MessageAll.class);
                msgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(msgIntent);
                return true;
            case R.id.action_home:
                Intent myIntent = new Intent(getApplicationContext(), AllAdd.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(myIntent);
                return true;
            case R.id.menue:
                Intent menueIntent = new Intent(getApplicationContext(), UserMenu.class);
                menueIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(menueIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Posts the same form fields as JSONAsyncTask1 and parses the "tour" array, but appends each
     * row straight into tours inside doInBackground and fills the owner fields with the signed-in
     * user's mobile, id, name and image, with category stored through setAirport.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Progress dialog bound to this activity; it is shown in onPreExecute and dismissed in
         * onPostExecute only while the activity is not destroyed.
         */
        ProgressDialog pDialog = new ProgressDialog(MyAdd.this);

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
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("category", category));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", "adsrl");

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost1 = new HttpPost("https://rentals.example/api/ar_postIn.php");
                httpPost1.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost1);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);

                    JSONObject cjsonObj = new JSONObject(server_response);
                    JSONArray cjsonArray = cjsonObj.getJSONArray("tour");
                    for (int i1 = 0; i1 < cjsonArray.length(); i1++) {
                        JSONObject cjsonObject = cjsonArray.getJSONObject(i1);
                        AndroidVersiona androidVersion = new AndroidVersiona();
                        androidVersion.setRent(cjsonObject.getString("rent"));
                        androidVersion.setAdvance(cjsonObject.getString("advance"));
                        androidVersion.setUtility(cjsonObject.getString("utility"));
                        androidVersion.setBed(cjsonObject.getString("bed"));
                        androidVersion.setBath(cjsonObject.getString("bath"));
                        androidVersion.setFloor(cjsonObject.getString("floor"));
                        androidVersion.setTotalsize(cjsonObject.getString("totalsize"));
                        androidVersion.setPimage(cjsonObject.getString("pimage"));
                        androidVersion.setAdSerial(cjsonObject.getString("adserial"));
                        androidVersion.setSopnoid(cjsonObject.getString("sopnoid"));
                        androidVersion.setTitle(cjsonObject.getString("title"));
                        androidVersion.setSinfo(cjsonObject.getString("sinfo"));
                        androidVersion.setHome_type(cjsonObject.getString("home_type"));
                        androidVersion.setRental_type(cjsonObject.getString("rental_type"));
                        androidVersion.setFacility(cjsonObject.getString("facility"));
                        androidVersion.setOwner(cjsonObject.getString("owner"));
                        androidVersion.setPhone(cjsonObject.getString("phone"));
                        androidVersion.setLocation(cjsonObject.getString("location"));
                        androidVersion.setCity(cjsonObject.getString("city"));
                        androidVersion.setAddress(cjsonObject.getString("address"));
                        androidVersion.setTimestamp(cjsonObject.getString("timestamp"));
                        androidVersion.setBatch(uMobile1);
                        androidVersion.setBatch_2(Sopnoid1);
                        androidVersion.setAirport(category); // As Category
                        androidVersion.setName(uName1);
                        androidVersion.setImageA(uImage1);
                        Log.e("success", uName1);

                        tours.add(androidVersion);
                    }
                    adapter.notifyDataSetChanged();
                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return false;
        }

        protected void onPostExecute(Boolean result) {
            // Skipping dismiss on a destroyed activity avoids touching a window that no longer
            // exists.
            if (!isDestroyed()) pDialog.dismiss();
            if (result == null) {
                Toast.makeText(MyAdd.this, "Unable to send data to server", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Fetches the first list: it posts the user's form fields, turns each element of the "tour"
     * array into an AndroidVersiona in the private rows buffer, and only onPostExecute, on the UI
     * thread, copies them into tours and refreshes the adapter.
     */
    protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog = new ProgressDialog(MyAdd.this);
        /**
         * Background-side buffer, so tours is touched only on the UI thread by this task.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls1) {
            // Created outside the try so that the finally block can shut down its connection
            // manager on every path, including exceptions.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                // auth and authk come from string resources, then category, the user id, mobile
                // number and the hk and pk values are sent as URL-encoded form fields.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("category", category));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", "success");

                HttpPost httpPost1 = new HttpPost("https://rentals.example/api/ar_postIn.php");
                httpPost1.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost1);
                // Any status other than 200 skips parsing and reaches the final return false,
                // which makes onPostExecute show the fetch-error toast.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String server_response1 = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response1);

                    JSONObject cjsonObj = new JSONObject(server_response1);
                    // A missing "tour" key or a missing field in any element throws JSONException;
                    // rows parsed before that element stay in rows, so with a bad third element
                    // the first two listings still appear alongside the error toast.
                    JSONArray cjsonArray = cjsonObj.getJSONArray("tour");
                    for (int i2 = 0; i2 < cjsonArray.length(); i2++) {
                        JSONObject cjsonObject1 = cjsonArray.getJSONObject(i2);
                        AndroidVersiona androidVersion1 = new AndroidVersiona();
                        androidVersion1.setRent(cjsonObject1.getString("rent"));
                        androidVersion1.setAdvance(cjsonObject1.getString("advance"));
                        androidVersion1.setUtility(cjsonObject1.getString("utility"));
                        androidVersion1.setBed(cjsonObject1.getString("bed"));
                        androidVersion1.setBath(cjsonObject1.getString("bath"));
                        androidVersion1.setFloor(cjsonObject1.getString("floor"));
                        androidVersion1.setTotalsize(cjsonObject1.getString("totalsize"));
                        androidVersion1.setPimage(cjsonObject1.getString("pimage"));
                        androidVersion1.setAdSerial(cjsonObject1.getString("adserial"));
                        androidVersion1.setSopnoid(cjsonObject1.getString("sopnoid"));
                        androidVersion1.setTitle(cjsonObject1.getString("title"));
                        // Health receives the same "title" value as Title.
                        androidVersion1.setHealth(cjsonObject1.getString("title"));
                        androidVersion1.setSinfo(cjsonObject1.getString("sinfo"));
                        androidVersion1.setHome_type(cjsonObject1.getString("home_type"));
                        androidVersion1.setRental_type(cjsonObject1.getString("rental_type"));
                        androidVersion1.setFacility(cjsonObject1.getString("facility"));
                        androidVersion1.setAdState(cjsonObject1.getString("adState"));
                        androidVersion1.setRentState(cjsonObject1.getString("rentState"));
                        androidVersion1.setOwner(cjsonObject1.getString("owner"));
                        androidVersion1.setPhone(cjsonObject1.getString("phone"));
                        androidVersion1.setLocation(cjsonObject1.getString("location"));
                        androidVersion1.setCity(cjsonObject1.getString("city"));
                        androidVersion1.setAddress(cjsonObject1.getString("address"));
                        androidVersion1.setTimestamp(cjsonObject1.getString("timestamp"));
                        // Airport takes the "sad_type" field of each row.
                        androidVersion1.setAirport(cjsonObject1.getString("sad_type"));
                        // Category is first set from "adCaten" and then set again below from
                        // category, so the second value is the one each row keeps, "rent" here.
                        androidVersion1.setCategory(cjsonObject1.getString("adCaten"));
                        // Mobile number and landlord id come from the stored profile, not from the
                        // server row.
                        androidVersion1.setMobileNumber(uMobile1);
                        androidVersion1.setLandLordID(Sopnoid1);

                        androidVersion1.setCategory(category);
                        androidVersion1.setName(uName1);
                        androidVersion1.setImageA(uImage1);
                        Log.e("success", uName1);
                        rows.add(androidVersion1);


                    }

                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

            return false;
        }


        /**
         * Runs on the UI thread: dismisses the progress dialog, merges whatever rows were parsed
         * and refreshes the adapter before reporting failure.
         */
        protected void onPostExecute(Boolean result) {
            if (!isDestroyed()) pDialog.dismiss();
            tours.addAll(rows);
            adapter.notifyDataSetChanged();
            // doInBackground returns true or false on every path it completes, so result is not
            // null when unboxed here.
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Fetches the second list from its own endpoint with the same form fields; rows are built from
     * a smaller set of server keys plus fixed values, buffered in rows and merged into toursB on
     * the UI thread.
     */
    protected class JSONAsyncTaskB extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog = new ProgressDialog(MyAdd.this);
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls1) {
            // As in JSONAsyncTask1, the client is shut down in finally whether or not the request
            // succeeds.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("category", category));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", "success");

                // Posts to the second list's endpoint instead of the first list's.
                HttpPost httpPost1 = new HttpPost("https://rentals.example/api/ar_bachelor_b_own.php");
                httpPost1.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost1);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String server_response1 = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response1);

                    JSONObject cjsonObj = new JSONObject(server_response1);
                    JSONArray cjsonArray = cjsonObj.getJSONArray("tour");
                    for (int i2 = 0; i2 < cjsonArray.length(); i2++) {
                        JSONObject cjsonObject1 = cjsonArray.getJSONObject(i2);
                        AndroidVersiona androidVersion1 = new AndroidVersiona();
                        // Rows carry only image, serial, id, title, rent, timestamp and info from
                        // the server; the fields that JSONAsyncTask1 reads and this task does not
                        // are left unset.
                        androidVersion1.setPimage(cjsonObject1.getString("pimage"));
                        androidVersion1.setAdSerial(cjsonObject1.getString("adserial"));
                        androidVersion1.setSopnoid(cjsonObject1.getString("sopnoid"));
                        androidVersion1.setTitle(cjsonObject1.getString("title"));
                        androidVersion1.setHealth(cjsonObject1.getString("title"));
                        androidVersion1.setRent(cjsonObject1.getString("rent"));
                        // Phone comes from "c_number" and GTStates from "a_id".
                        androidVersion1.setPhone(cjsonObject1.getString("c_number"));
                        androidVersion1.setGTStates(cjsonObject1.getString("a_id"));
                        // Fixed values are set for every row: AdState "1", RentState "0" and empty
                        // bed, bath and location, plus category "basic" below.
                        androidVersion1.setAdState("1");
                        androidVersion1.setRentState("0");
                        androidVersion1.setBed("");
                        androidVersion1.setBath("");
                        androidVersion1.setLocation("");
                        androidVersion1.setTimestamp(cjsonObject1.getString("timestamp"));
                        androidVersion1.setSinfo(cjsonObject1.getString("sinfo"));

                        // Sender receives the stored user id and SenderName the stored mobile
                        // number.
                        androidVersion1.setSender(Sopnoid1);
                        androidVersion1.setSenderName(uMobile1);
                        androidVersion1.setAirport(cjsonObject1.getString("sad_type"));
                        androidVersion1.setCategory("basic");
                        // Each row must hold a nested "Poster" object; if it is missing, or any of
                        // its six keys is absent, JSONException ends the task with false, while
                        // rows parsed earlier are still shown.
                        JSONObject poster = cjsonObject1.getJSONObject("Poster");
                        for (int i4 = 0; i4 < poster.length(); i4++) {
                            androidVersion1.setPosterPic(poster.getString("posterPic"));
                            androidVersion1.setPosterName(poster.getString("posterName"));
                            androidVersion1.setPosterSID(poster.getString("posterSID"));
                            androidVersion1.setPosterMobile(poster.getString("posterMobile"));
                            androidVersion1.setPosterCity(poster.getString("posterCity"));
                            androidVersion1.setPosterEmail(poster.getString("posterEmail"));
                        }
                        rows.add(androidVersion1);

                    }

                    return true;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

            return false;
        }


        /**
         * Same UI-thread merge as JSONAsyncTask1, but into toursB and adapterB, so the hidden list
         * fills even while the first list is showing.
         */
        protected void onPostExecute(Boolean result) {
            if (!isDestroyed()) pDialog.dismiss();
            toursB.addAll(rows);
            adapterB.notifyDataSetChanged();
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }

        }

    }
}
