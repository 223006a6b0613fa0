/*
 * Shows one tenant's rental details, fetched from a remote endpoint, to a signed-in user. Launch
 * extras are read first, then stored sign-in values; with no stored mobile number the user is sent
 * to the basic home screen. Otherwise a background task posts the tenant, tent and landlord ids,
 * copies the JSON reply into activity fields and then fills the text views and images on the UI
 * thread. The options menu icon reflects whether a stored message string is present, and the menu
 * items open other screens.
 */
package com.ralnemex.sopnobari.tenant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.AllProfileGeneral;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.manager.ManagerProperty;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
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
 * Most fields are written by the background task's doInBackground and read later by setData on the
 * UI thread; AsyncTask's ordering between the two steps is what lets the plain fields carry the
 * data across threads.
 */
public class AllTenantDetails extends AppCompatActivity {
    /**
     * PayStates starts as an empty string rather than null, so the equals call in setData does not
     * throw when the fetch fails before it is assigned.
     */
    String PayStates = "", date, date_all;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Context context;
    ImageButton PickPicture;

    private static final int SELECT_PHOTO = 100;
    ImageView imageView, ivhome;
    TextView tvtName, tvtPerson, tvtEmail, tvtPhone, tvtAddress, tvtBed, tvtFloor, tvtBedRoom, tvtKitchen, tvtBathroom, tvtNID;
    TextView tvtThana, tvtDistrict, tvtNationality, tvtProfession, tvtCompany, tvtRent, tvtWater, tvtGas, tvtElectricity;
    TextView tvtService, tvtFacility, tvAddress, tvStatus, tvtType, tvtFood, tvtAdvance, tvtRentForDays;
    TextView tentImage, tentSl, tenantSl, tvtGTax;
    String sTenantImage, sRoomImage, pAddress, pThana, pDistrict, sBed, sBath, sKitchen, sBedRoom, sFloor;
    String sName, sLocation, sEmail, sAddress, sNationality, sProfession, sNID, sMobileNumber, sCompany, sRent, sWater, sElectricity,
            sService, sFacility, sFood, sGas, sDistrict, sPersonProom, sTentType, sRentForDays, sAdvance;
    Button btnViewProfile, cancel, upload;

    MenuItem msgMenu;
    String category, message, sTenant, tShop, tType, iName;
    String tMessage = "", uAddress1, uCompany1, uEmail1, uImage1, uImageCover1, uMobile1, uNationality1, uLocation1, uType1, uPass1;
    String uFnid1, uBnid1, uNID1, tentPic;
    String hk = "", mobilenumber, encoded_string, pk = "", iLandLord, iTenant, iMg, sid, sopnoid, adSl = "", sGTax1, sTent, uSplan1 = "", uCplan1 = "", uName1;
    boolean bitmap1;
    Bitmap bitmap, yourSelectedImage;
    private File file;
    private Uri file_uri, selectedImage;
    int visitCount;
    String sSID, uDistrict1, uProfession1;
    Typeface custom_font;
    String uname, iTent, uimage;
    String uaddress1, uemail1, ulocation1;
    final Context c = this;
    String Sopnoid1, uLstatus1 = "", uVerify1 = "1", sMobile;
    String urlbr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tenant_details_all);
        Utils.isnetworkekAvable(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        initInstancesDrawer();

        Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");

        imageView = findViewById(R.id.ImageProfile);
        ivhome = findViewById(R.id.ivhome);
        tvtName = findViewById(R.id.tvtName);
        tvtEmail = findViewById(R.id.tvtEmail);
        tvtPhone = findViewById(R.id.tvtPhone);
        tvStatus = findViewById(R.id.tvStatus);
        tvtRent = findViewById(R.id.tvtRent);
        tvtRentForDays = findViewById(R.id.tvtRentForDays);

        tvtFloor = findViewById(R.id.tvtFloor);
        tvtBedRoom = findViewById(R.id.tvtBedRoom);
        tvtKitchen = findViewById(R.id.tvtKitchen);
        tvtBathroom = findViewById(R.id.tvtBathroom);
        btnViewProfile = findViewById(R.id.btnViewProfile);
        tvAddress = findViewById(R.id.tvAddress);

        // Must run before getUserData, because the request built in doInBackground reads iTent and
        // iTenant from these extras.
        GetData();

        cancel = findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        upload = findViewById(R.id.btnNext);
        upload.setVisibility(View.GONE);
        // The button is hidden on the line above, so this handler only runs if the button is made
        // visible again.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter lives in this activity's private preferences and survives restarts,
                // so each tap moves on from the last stored value.
                SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                visitCount = prefs.getInt("VISIT_COUNT", 0);
                visitCount++;
                // Keeps the counter in the range 0 to 9, so it adds exactly one digit to the id: a
                // stored 3 becomes 4, while a stored 9 becomes 10 and is reset to 0.
                if (visitCount == 10) {
                    visitCount = 0;
                }
                // The pattern pads day, month, hour, minute and second to two digits, so together
                // with the four-digit year the timestamp is always 14 characters. With "hh" the
                // hour is on a 12-hour clock with no AM/PM marker.
                DateFormat form2 = new SimpleDateFormat("ddMMyyyyhhmmss");
                String newDate = form2.format(Calendar.getInstance().getTime());
                // The id is the timestamp followed by the counter digit, so taps within the same
                // second can still differ in their last character.
                sid = newDate + visitCount;
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putInt("VISIT_COUNT", visitCount);
                editor.apply();
                sSID = String.valueOf(visitCount);
            }
        });

        // Runs last in onCreate, after every view and extra it needs has been set.
        getUserData();
    }


    /**
     * Loads the signed-in user's stored values and acts as a gate: an empty mobile number ends
     * this screen, while any other value starts the fetch and wires the profile button. Sopnoid1
     * and uMobile1 must be set here before the task starts, because they are sent as the landlord
     * id and landlord mobile.
     */
    private void getUserData() {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");

        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        // An empty mobile number is taken to mean no sign-in; finish() removes this screen so that
        // going back does not return to it.
        if (uMobile1.equals("")) {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(AllTenantDetails.this, BasicHome.class));
            finish();
        } else {
            uType1 = "general";

            //curent date publish
            DateFormat formatter = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // Neither pattern pads its fields, so a given date_all value can come from different
            // day and month pairs; adSl copies that value.
            DateFormat form2 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = formatter.format(Calendar.getInstance().getTime());
            date_all = form2.format(Calendar.getInstance().getTime());
            adSl = date_all;


            initInstancesDrawer();
            // The task posts to its own fixed address inside doInBackground, so the URL passed
            // here does not change where the request goes.
            new JSONAsyncTask().execute("https://rental.example/api/getAllTenant_details.php");

            btnViewProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AllTenantDetails.this, AllProfileGeneral.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The tenant id from the launch extras is passed under the key "LandLordId",
                    // which is the key the profile screen receives.
                    intent.putExtra("LandLordId", iTenant);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Sets up the toolbar with an empty title and a fixed header text, enables the up arrow, and
     * makes a tap on the navigation icon finish this screen.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tool_header = findViewById(R.id.tool_header);
        tool_header.setText("Details");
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

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Reads the launch extras; any extra that is missing stays null and is sent as-is in the
     * request.
     */
    public void GetData() {
        Intent intent = getIntent();
        iLandLord = intent.getStringExtra("landlordId");
        iTenant = intent.getStringExtra("tenantId");
        iTent = intent.getStringExtra("tentId");
        iMg = intent.getStringExtra("img");
        iName = intent.getStringExtra("uName");
    }

    /**
     * Picks the menu icon from whether the stored message string is empty. msgMenu must already be
     * assigned, so it is only safe to call after onCreateOptionsMenu has inflated the menu.
     */
    public void updateMessageStatus() {
        if (tMessage.equals("")) {
            msgMenu.setIcon(com.ralnemex.sopnobari.R.drawable.men_email);
        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    /**
     * Inflates the menu and keeps a reference to the message item so updateMessageStatus can set
     * its icon straight away.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tenant, menu);
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up goes back; each other handled item opens its screen with CLEAR_TOP and SINGLE_TOP, so an
     * existing instance of that screen in the task is reused rather than stacked. Unhandled ids
     * fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_new) {
            // The new intent carries no extras, so a freshly created instance would read null ids
            // in GetData.
            Intent loggedIn = new Intent(getApplicationContext(), AllTenantDetails.class);
            loggedIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(loggedIn);
            return true;
        }

        if (id == R.id.action_msg) {
            Intent loggedIn = new Intent(getApplicationContext(), MessageAll.class);
            loggedIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(loggedIn);
            return true;
        }

        if (id == R.id.action_home) {
            Intent loggedIn = new Intent(getApplicationContext(), ManagerProperty.class);
            loggedIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(loggedIn);
            return true;
        }

        if (id == R.id.menue) {
            Intent loggedIn = new Intent(getApplicationContext(), UserMenu.class);
            loggedIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(loggedIn);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog, performs the blocking POST off the UI thread, and returns true only
     * when a 200 response is parsed without error; onPostExecute then fills the views.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog;

        /**
         * The dialog is created here, so this task has to be constructed on the UI thread with a
         * live activity.
         */
        public JSONAsyncTask() {
            pDialog = new ProgressDialog(AllTenantDetails.this);
        }

        /**
         * The dialog can be cancelled by the user, but that only hides it; the request keeps
         * running.
         */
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

                // Form parameters are URL-encoded into the POST body; the two auth values come
                // from string resources.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("tentId", iTent));
                nameValuePairs.add(new BasicNameValuePair("tenantId", iTenant));
                nameValuePairs.add(new BasicNameValuePair("landlordId", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("landlordMobile", uMobile1));

                Log.e("adsrl", "adsrl");

                HttpPost httpPost = new HttpPost("https://rental.example/api/getAllTenant_details.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Sends the request through the Firebase Performance wrapper, which records timing
                // for the call while performing the same execute.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                String jsonResult = "";
                // Any status other than 200 skips parsing and falls through to return false,
                // leaving the fields unchanged.
                if (response.getStatusLine().getStatusCode() == 200) {
                    jsonResult = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", jsonResult);
                    JSONObject jsonResponse = new JSONObject(jsonResult);
                    JSONArray jsonarray = jsonResponse.getJSONArray("tour");
                    // Each element overwrites the same fields, so with several entries only the
                    // last one is shown. An empty array still returns true but leaves the fields
                    // as they were. getString throws JSONException for any missing key, which ends
                    // the loop and makes the task return false.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        tentPic = jsonobject.getString("tentPic");
                        message = jsonobject.getString("message");
                        sRent = jsonobject.getString("sRent");
                        sFood = jsonobject.getString("sFood");
                        sGas = jsonobject.getString("sGas");
                        sWater = jsonobject.getString("sWater");
                        sElectricity = jsonobject.getString("sElectricity");
                        sService = jsonobject.getString("sService");
                        sRentForDays = jsonobject.getString("sRentForDays");
                        sAdvance = jsonobject.getString("sAdvance");
                        sPersonProom = jsonobject.getString("sPersonProom");
                        sBed = jsonobject.getString("sBed");
                        sBath = jsonobject.getString("sBath");
                        sKitchen = jsonobject.getString("sKitchen");
                        sBedRoom = jsonobject.getString("sBedRoom");
                        sFloor = jsonobject.getString("sFloor");
                        sTentType = jsonobject.getString("sTentType");
                        sFacility = jsonobject.getString("sFacility");
                        sRoomImage = jsonobject.getString("sRoomImage");
                        pAddress = jsonobject.getString("pAddress");
                        pThana = jsonobject.getString("pThana");
                        pDistrict = jsonobject.getString("pDistrict");
                        sProfession = jsonobject.getString("sProfession");
                        sNationality = jsonobject.getString("sNationality");
                        sCompany = jsonobject.getString("sCompany");
                        sName = jsonobject.getString("sName");
                        sLocation = jsonobject.getString("sLocation");
                        sEmail = jsonobject.getString("sEmail");
                        sAddress = jsonobject.getString("sAddress");
                        sNID = jsonobject.getString("sNID");
                        sMobileNumber = jsonobject.getString("sMobileNumber");
                        sTenantImage = jsonobject.getString("sTenantImage");
                        sDistrict = jsonobject.getString("sDistrict");
                        PayStates = jsonobject.getString("PayStates");
                    }
                    // Reached only after the whole body has parsed; a failure partway through
                    // leaves the fields set from earlier elements.
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return, so the connection manager is
                // always shut down.
                httpClient.getConnectionManager().shutdown();
            }
            // Reached after a non-200 status or a caught exception; runtime exceptions are not
            // caught and would propagate.
            return false;
        }

        /**
         * setData runs for both outcomes; after a failure the views show whatever the fields hold,
         * and the toast follows.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissing a dialog attached to a destroyed activity can throw, so the check guards
            // against the user leaving during the request.
            if (!isDestroyed()) pDialog.dismiss();
            setData();
            if (result == null || !result) {
                Toast.makeText(AllTenantDetails.this, "Unable to send data", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Copies the fetched strings into the views; a null field sets empty text.
         */
        private void setData() {
            // Both images are cropped to a circle by CircleTransform. The empty-string test skips
            // loading when the server sends an empty path.
            if (!"".equals(sTenantImage)) Picasso.get().load(sTenantImage).transform(new CircleTransform()).into(imageView);
            if (!"".equals(tentPic)) Picasso.get().load(tentPic).transform(new CircleTransform()).into(ivhome);

            tvtName.setText(sName);
            tvtEmail.setText(sEmail);
            tvtPhone.setText(sMobileNumber);
            tvtRent.setText(sRent);
            tvtRentForDays.setText(sRentForDays);
            tvtBedRoom.setText(sBedRoom);
            tvtKitchen.setText(sKitchen);
            tvtBathroom.setText(sBath);
            tvtFloor.setText(sFloor);

            tvAddress.setText(pAddress);
            tType = "Tenant";
            // Only the exact string "1" counts as paid; anything else, including an empty value,
            // shows the unpaid label.
            if (PayStates.equals(String.valueOf(1))) {
                tvStatus.setText("Paid");
            } else {
                tvStatus.setText("UnPaid");
            }
        }
    }
}
