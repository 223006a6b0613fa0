/*
 * Lets a signed-in owner add a seat or flat listing to one of their properties and send it to a
 * remote PHP endpoint as a form POST. On creation it reads the user from Preferences and fetches
 * the owner's properties in a background task. That task fills a spinner, and each selection
 * writes the chosen property's hostel_code, id and h_scaten into three text views. Check boxes act
 * as single-choice groups or a multi-choice facility list, and an optional camera or gallery photo
 * is scaled and Base64-encoded into shared fields. Upload runs GetData to copy the form into
 * fields, then checkValidation to derive occupancy and earnings, and only then starts the upload
 * task that reads those fields.
 */
package com.ralnemex.sopnobari.property;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.manager.ManagerProperty;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in package-private fields that the click handlers, the image result callback
 * and the two inner AsyncTasks read and write, so the order of calls decides what gets sent.
 */
public class OwnerHostelNewSeat extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Context context;
    Button btncancel, btnupload;
    TextView tvuName, tvbachelor, tvstudent, tvgstudent, tvwomen, tvfamily, tvsell, tvrent, tvothers, tvF_bill, tvSid;
    EditText etRent, etSQ, etSBlank, etAdvance, etService, etFloor;
    AutoCompleteTextView etdistrict;
    LinearLayout llImgHolder;
    /**
     * Check box groups looked up in getTextId; typeArray, homeArray and bArray each behave as a
     * single-choice group through their click handlers.
     */
    CheckBox[] homeArray, bArray, typeArray,fArray;
    CheckBox ckFood, ckNFood;
    CheckBox student, bachelor, gstudent, window, belcony, fridge, loker, gym, lift, generator, ac, parking, CCTV, swimming, water, others;
    CheckBox women, family, flat, commercial, appartment, concord, furnished, gas, customfood, singlefamily, otherh, intern, other, attachbath;
    /**
     * getUserData first sets date in d/M/yyyy form, then onCreate overwrites it with the compact
     * dMyyyyHHmm form, which GetData later copies into adSl.
     */
    String uMobile1, uName1, uType1, uEmail1, uImage1, uImageCover1, uVerify1, uNID1, uBnid1, uFnid1, date, Sopnoid1;
    String hs_stype, hs_category, sbath, sCaten;
    String hseat_id, h_ad_id, h_id;
    private ProgressDialog pDialog;
    /**
     * Hostel names shown by the spinner, in the order of the fetched property entries.
     */
    private ArrayList<String> students;
    /**
     * Property array from the property fetch; getName, getCourse and getSession use the spinner
     * position as the index into it.
     */
    private JSONArray result;
    MenuItem msgMenu;
    String tMessage=null, poster_id;
    String hk="", pk="";
    String adSl="",date_all;
    String uSplan1="", uCplan1="", uLstatus1="";
    Button pickimage;
    ImageView imageView;
    String[] districts = {"ঢাকা", "বরিশাল", "সিলেট", "রাজশাহী", "রংপুর", "খুলনা", "চট্টগ্রাম", "গোপালগঞ্জ",
            "Dhaka", "Comilla", "Chittagong", "Sylhet", "Gopalganj", "Rangpur", "Khulna", "Rajshahi", "Barishal"};
    private Spinner spinner;
    private TextView textViewName, textViewCourse, textViewSession;
    final Context activityContext = this;
    /**
     * Only assigned here, so tent_sl is sent as ST-0 on every upload.
     */
    private int tentSl=0;
    /**
     * Request codes that onActivityResult switches on to tell a camera result from a gallery pick.
     */
    private static final int GALLERY_PICTURE = 2;
    private static final int CAMERA_PICTURE = 1;
    String urlPost = "apreg_hsflat.php";
    TextView PostAd,EditPro;
    String ifacility;
    String filePath1=null, filePath2=null, filePath3=null;
    Button PickPicture;
    File destination=null;

    Bitmap bitmap;
     boolean bitmap1;

    Bitmap chosenImage;
    Bitmap yourSelectedImage;

    /**
     * img1Selected1 is set by pickImage before a pick and cleared when a result fills the image
     * slot; img1Selected2 then marks that the slot holds a picture.
     */
    String  img1Selected1=null,  img2Selected1=null, img3Selected1=null;
    String  img1Selected2=null,  img2Selected2=null, img3Selected2=null;

    /**
     * encoded_string holds the latest Base64 JPEG and is the value the upload sends; encoded_pic1
     * copies it only when the pick was started from pickImage.
     */
    String encoded_pic1, encoded_pic2, encoded_pic3, encoded_string;

    String CCTV1, window1, belcony1, fridge1, ac1, locker1, customfood1, furnished1;
    String  message;
    /**
     * hs_occupiy, hs_earn and hs_null are derived in checkValidation, and hs_facility is built in
     * GetData, before the upload task reads them.
     */
    String  hs_rent, hs_blank, hs_quantity, hs_occupiy, hs_advance, hs_service, hs_earn, hs_facility, hs_states, hs_null;
 String path2;
    String  Single1,
            Duel1, SingleRoom1, DoubleSingle1, others1, Double1, Tripple1;

    String withFood1, withoutFood1,
            gstudent1, student1, family1, bachelor1;

    String foodtype, withFood, withoutFood;

    String all1;

    String electricity1, gas1, water1, wifi1, attachbath1, punchcard1, women1, sfamily1;
    String uDistrict1, uCompany1, uProfession1, uNationality1, uLocation1, uPass1, uAddress1;
    String scommonbath1, sattachbath1;
    String stRent, stSQ, stAdvance, stService, setSBlank, sfloor, stCaten;
    String tShop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_hostel_new_seat);
        Utils.isnetworkekAvable(OwnerHostelNewSeat.this);
        // From API 19 the window may lay out beyond the screen decor, so content can draw behind
        // the system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        students = new ArrayList<String>();
        // The spinner, its listener and the three text views are set up before getUserData.
        // getUserData starts the property task, whose completion fills this spinner, and the
        // selection callback writes into these views.
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        textViewName = (TextView) findViewById(R.id.textViewName);
        textViewCourse = (TextView) findViewById(R.id.textViewCourse);
        textViewSession = (TextView) findViewById(R.id.textViewSession);
        getUserData();
        // Binds the form widgets and computes default selections from their initial checked state.
        getTextId();
        imageView = (ImageView) findViewById(R.id.imageView);
        tvuName = (TextView) findViewById(R.id.tvuName);
        tvSid = (TextView) findViewById(R.id.tvSid);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Replaces the d/M/yyyy value getUserData stored in date. GetData later sends this
        // day-month-year-hour-minute form, which has no separators, as adSl.
        date = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // uName1 and Sopnoid1 are filled because getUserData ran first; each falls back to an
        // empty string when the preference is missing.
        tvuName.setText(uName1);
        tvSid.setText(Sopnoid1);
    }

    /**
     * Loads the signed-in user from Preferences. A non-empty MOBILE counts as signed in, which
     * sets up the toolbar and starts the property fetch. Otherwise the user is sent to BasicHome
     * and this screen finishes.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        if (!uMobile1.equals("")) {
            // This is the only place uType1 is assigned, and onOptionsItemSelected branches on it.
            uType1 = "general";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = simpleDateFormat.format(Calendar.getInstance().getTime());
            date_all = simpleDateFormat1.format(Calendar.getInstance().getTime());
            // Initial serial; GetData replaces it with date before upload.
            adSl = date_all;
            initInstancesDrawer();
            // JSONAsyncProperty does not read the URL passed here; it posts to the address built
            // inside doInBackground.
            new JSONAsyncProperty().execute("https://api.listing.example/get_allproperty.php");
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(OwnerHostelNewSeat.this, BasicHome.class));
            finish();
        }
    }

    private void setUserData() {

    }

    /**
     * Fills the spinner with each entry's hostel_name and preselects the entry whose hostel_code
     * equals the h_ad_id intent extra. An entry that fails to parse is left out of the list but
     * stays in result, so spinner positions match result indices only when every entry parses.
     */
    private void getStudents(JSONArray j) {
        int caller = 0;
        //Traversing through all the items in the json array
        for (int i = 0; i < j.length(); i++) {
            try {
                //Getting json object
                JSONObject json = j.getJSONObject(i);

                //Adding the hostel name to array list
                students.add(json.getString("hostel_name"));
                // With several matches the last one wins, and with none, or no extra, caller stays
                // 0. For example, with codes H1, H2, H3 and extra H2, caller ends as 1.
                if (json.getString("hostel_code").equals(getIntent().getStringExtra("h_ad_id"))) caller = i;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //Setting adapter to show the items in the spinner
        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, students));
        // The resulting selection reaches onItemSelected, which copies that entry's fields into
        // the three text views.
        spinner.setSelection(caller);
    }

    //This method will fetch the hostel_code from the JSON array
    private String getName(int position) {
        // Stays empty when result has no object at position or the object lacks hostel_code.
        String hostel_code = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);

            //Fetching hostel_code from that object
            hostel_code = json.getString("hostel_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Returning the hostel_code
        return hostel_code;
    }

    //This method will fetch the id from the JSON array
    private String getCourse(int position) {
        // This local shadows the h_id field, so the field is not changed here.
        String h_id = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);

            //Fetching id from that object
            h_id = json.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Returning the h_id
        return h_id;
    }

    //This method will fetch the h_scaten from the JSON array
    private String getSession(int position) {
        // Stays empty when the entry is missing or has no h_scaten key.
        String h_scaten = "";
        try {
            //Getting object of given index
            JSONObject json = result.getJSONObject(position);

            //Fetching h_scaten from that object
            h_scaten = json.getString("h_scaten");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Returning the h_scaten
        return h_scaten;
    }

    //Method called on item selection in the spinner
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        //Setting the values to textviews for a selected item
        textViewName.setText(getName(i));
        // These views hand data to GetData, which reads them back as h_ad_id, h_id and sCaten for
        // the upload.
        textViewCourse.setText(getCourse(i));
        textViewSession.setText(getSession(i));
    }

    //When no item is selected this method would execute
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // With the views cleared, GetData would pick up empty property fields if upload were
        // pressed without a selection.
        textViewName.setText("");
        textViewCourse.setText("");
        textViewSession.setText("");
    }

    /**
     * Installs the toolbar as the action bar with an up arrow, and gives the toolbar a navigation
     * listener that finishes the activity.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked; the visible heading is the separate tool_header text
        // view.
        toolbar.setTitle("");
        TextView tv_title = (TextView) findViewById(R.id.tool_header);
        tv_title.setText("Add Flat/Seat");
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

    /**
     * Binds form widgets and registers this activity as the click listener for the photo, upload
     * and cancel buttons. It also computes hs_stype, hs_category and sbath from each box's checked
     * state when it runs in onCreate, before the user can tap. The group click handlers overwrite
     * those values later.
     */
    private void getTextId() {
        CCTV = (CheckBox) findViewById(R.id.ftcb1);
        window = (CheckBox) findViewById(R.id.ftcb2);
        belcony = (CheckBox) findViewById(R.id.ftcb3);
        fridge = (CheckBox) findViewById(R.id.ftcb4);
        ac = (CheckBox) findViewById(R.id.ftcb5);
        loker = (CheckBox) findViewById(R.id.ftcb6);
        customfood = (CheckBox) findViewById(R.id.ftcb7);
        furnished = (CheckBox) findViewById(R.id.ftcb8);
       

        etRent = (EditText) findViewById(R.id.etRent);
        etSBlank = (EditText) findViewById(R.id.etSBlank);
        etSQ = (EditText) findViewById(R.id.etSQ);
        etAdvance = (EditText) findViewById(R.id.etAdvance);
        etService = (EditText) findViewById(R.id.etService);
        etFloor = (EditText) findViewById(R.id.etFloor);
        PickPicture = (Button) findViewById(R.id.pickPhoto);
        PickPicture.setOnClickListener(this);


        btnupload = (Button) findViewById(R.id.btnupload);
        btnupload.setOnClickListener(this);

        btncancel = (Button) findViewById(R.id.btncancel);
        btncancel.setOnClickListener(this);



            typeArray = new CheckBox[7];
            typeArray[0] = (CheckBox) findViewById(R.id.rtcb1);
            typeArray[1] = (CheckBox) findViewById(R.id.rtcb2);
            typeArray[2] = (CheckBox) findViewById(R.id.rtcb3);
            typeArray[3] = (CheckBox) findViewById(R.id.rtcb4);
            typeArray[4] = (CheckBox) findViewById(R.id.rtcb5);
            typeArray[5] = (CheckBox) findViewById(R.id.rtcb6);
            typeArray[6] = (CheckBox) findViewById(R.id.rtcb7);

            homeArray = new CheckBox[6];
            homeArray[0] = (CheckBox) findViewById(R.id.stcb1);
            homeArray[1] = (CheckBox) findViewById(R.id.stcb2);
            homeArray[2] = (CheckBox) findViewById(R.id.stcb3);
            homeArray[3] = (CheckBox) findViewById(R.id.stcb4);
            homeArray[4] = (CheckBox) findViewById(R.id.stcb5);
            homeArray[5] = (CheckBox) findViewById(R.id.stcb6);

            bArray = new CheckBox[2];
            bArray[0] = (CheckBox) findViewById(R.id.btcb1);
            bArray[1] = (CheckBox) findViewById(R.id.btcb2);

            // Labels come from string resources, so the type defaults hold the app's localized
            // text.
            Single1=getString(R.string.Single);
            Double1=getString(R.string.Double);
            Tripple1=getString(R.string.Tripple);
            Duel1=getString(R.string.Duel);
            SingleRoom1=getString(R.string.SingleRoom);
            DoubleSingle1=getString(R.string.DoubleSingle);
            others1=getString(R.string.others);

            // Each check overwrites the previous one, so if several boxes start checked the last
            // in array order wins. With none checked the value stays a single space.
            hs_stype = " ";
            if (typeArray[0].isChecked()) {
                hs_stype=Single1;
            }
            if (typeArray[1].isChecked()) {
                hs_stype=Double1;
            }
            if (typeArray[2].isChecked()) {
                hs_stype=Tripple1;
            }
            if (typeArray[3].isChecked()) {
                hs_stype=Duel1;
            }
            if (typeArray[4].isChecked()) {
                hs_stype=SingleRoom1;
            }
            if (typeArray[5].isChecked()) {
                hs_stype=DoubleSingle1;
            }
            if (typeArray[6].isChecked()) {
                hs_stype=others1;
            }

            // The defaults here are the letters A to F, while androidSeatBoxClicked stores the
            // tapped box's visible text instead.
            hs_category = " ";
            if (homeArray[0].isChecked()) {
                hs_category="A";
            }
            if (homeArray[1].isChecked()) {
                hs_category="B";
            }
            if (homeArray[2].isChecked()) {
                hs_category="C";
            }
            if (homeArray[3].isChecked()) {
                hs_category="D";
            }
            if (homeArray[4].isChecked()) {
                hs_category="E";
            }
            if (homeArray[5].isChecked()) {
                hs_category="F";
            }

            // Common or Attach is only the default; androidbBoxClicked replaces it with the tapped
            // box's text.
            sbath = " ";
            if (bArray[0].isChecked()) {
                sbath="Common";
            }
            if (bArray[1].isChecked()) {
                sbath="Attach";
            }

    }

    /**
     * Copies the form into fields for checkValidation and the upload task. It runs on the UI
     * thread before either, because the background task only reads these fields.
     */
    public void GetData() {
     
        stRent = etRent.getText().toString();
        sfloor = etFloor.getText().toString();
        stSQ = etSQ.getText().toString();
        stAdvance = etAdvance.getText().toString();
        stService = etService.getText().toString();
        setSBlank = etSBlank.getText().toString();

        // Reads back what onItemSelected wrote, so the property sent is the spinner's current
        // choice.
        h_id = textViewCourse.getText().toString();
        h_ad_id = textViewName.getText().toString();
       sCaten = textViewSession.getText().toString();

        CCTV1 = getString(R.string.cctv);
        window1 = getString(R.string.window);
        belcony1 = getString(R.string.belcony);
        ac1 = getString(R.string.ac);
        locker1 = getString(R.string.locker);
        customfood1 = getString(R.string.customfood);
        punchcard1 = getString(R.string.punchcard);
        wifi1 = getString(R.string.wifi);
        fridge1 = getString(R.string.fridge);
        furnished1 = getString(R.string.furnished);

        // Starts with one space and appends each checked facility's label plus a newline. With
        // CCTV and AC checked the result is a space, the CCTV label, a newline, the AC label and a
        // newline. With nothing checked it stays a single space.
        hs_facility=" ";
        if (CCTV.isChecked()) {
            hs_facility+=CCTV1+"\n";
        }
        if (window.isChecked()) {
            hs_facility+=window1+"\n";
        }
        if (belcony.isChecked()) {
            hs_facility+=belcony1+"\n";
        }
        if (fridge.isChecked()) {
            hs_facility+=fridge1+"\n";
        }
        if (ac.isChecked()) {
            hs_facility+=ac1+"\n";
        }
        if (loker.isChecked()) {
            hs_facility+=locker1+"\n";
        }
        if (customfood.isChecked()) {
            hs_facility+=customfood1+"\n";
        }
        if (furnished.isChecked()) {
            hs_facility+=furnished1+"\n";
        }
        ifacility = hs_facility.toString();

        // adSl takes the compact date set in onCreate, replacing the value getUserData gave it.
        adSl=date.toString();
    }

    /**
     * Makes fArray act as a single-choice group: the tapped box, matched by view id, ends up
     * checked and every other box unchecked.
     */
    public void fcheck(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        int flat = view.getId();
        for (int i = 0; i < (fArray).length; i++) {
            CheckBox newView = fArray[i];
            if (newView.getId() == flat) {
                newView.setChecked(true);
            } else {
                newView.setChecked(false);
            }
        }
    }

    /**
     * Single-choice handler for homeArray. The tapped box is forced checked, so a second tap
     * cannot clear it. The other boxes are unchecked, and the tapped box's text becomes
     * hs_category.
     */
    public void androidSeatBoxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        int seatIic = view.getId();
        for (int i = 0; i < (homeArray).length; i++) {
            CheckBox newView = homeArray[i];
            if (newView.getId() == seatIic) {
                newView.setChecked(true);
                hs_category=newView.getText().toString();
            } else {
                newView.setChecked(false);
            }
        }

    }

    /**
     * Same single-choice rule for the two bath boxes; the tapped box's text becomes sbath.
     */
    public void androidbBoxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        int seatIic = view.getId();
        for (int i = 0; i < (bArray).length; i++) {
            CheckBox newView = bArray[i];
            if (newView.getId() == seatIic) {
                newView.setChecked(true);
                sbath=newView.getText().toString();
            } else {
                newView.setChecked(false);
            }
        }

    }

    /**
     * Same single-choice rule for the seven type boxes; the tapped box's text becomes hs_stype.
     */
    public void androidCheckBoxClicked(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        int tag = v.getId();
        for (int i = 0; i < (typeArray).length; i++) {
            CheckBox newView = typeArray[i];
            if (newView.getId() == tag) {
                newView.setChecked(true);
                hs_stype=newView.getText().toString();
            } else {
                newView.setChecked(false);
            }
        }
    }


    public void androidCheckBoxflicked(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        switch (v.getId()) {

            default:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pickPhoto:
                pickImage();
                break;
            case R.id.btncancel:
                // Cancel goes through onBackPressed, which opens ManagerProperty.
                onBackPressed();
                break;
            case R.id.btnupload:
                // GetData must run first, since checkValidation reads the strings it captures.
                GetData();
                checkValidation();
                break;
        }
    }

    private void pickImage() {
      
            // Marks that the next camera or gallery result should fill the image slot;
            // onActivityResult clears the mark again.
            img1Selected1="fulfilled";
           
        
        choosePictureAction();
    }

    private void choosePictureAction() {
        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(OwnerHostelNewSeat.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their label text. The capture intent carries no output
                // location, so the camera returns only a small bitmap.
                if (items[item].equals("Camera")) {
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePicture, CAMERA_PICTURE);
                } else if (items[item].equals("Gallery")) {
                    String permissions[] = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, GALLERY_PICTURE);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();

                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_PICTURE:
                if (resultCode == RESULT_OK) {
                    // Without an output location the camera puts a thumbnail Bitmap under the data
                    // extra.
                    chosenImage = (Bitmap) data.getExtras().get("data");
                    Matrix matrix = new Matrix();
                    // Maps the image into a 400 by 600 box, keeping the aspect ratio and scaling
                    // up or down. A 160 by 120 thumbnail scales by min(400/160, 600/120) = 2.5,
                    // giving 400 by 300.
                    matrix.setRectToRect(new RectF(0, 0, chosenImage.getWidth(), chosenImage.getHeight()),
                            new RectF(0, 0, 400, 600), Matrix.ScaleToFit.CENTER);

                    bitmap = Bitmap.createBitmap(chosenImage, 0, 0, chosenImage.getWidth(), chosenImage.getHeight(), matrix, true);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();

                    // Quality 100 JPEG. Flag 0 is Base64.DEFAULT, which breaks the output into
                    // lines.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                    encoded_string = Base64.encodeToString(bs.toByteArray(), 0);
                    // The same JPEG bytes are also saved to external storage, in a file named
                    // after the current time in milliseconds; filePath1 keeps that path.
                    destination = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");

                    if (img1Selected1 != null) {
                        byte[] imageBytes = bs.toByteArray();
                        encoded_pic1 = encoded_string;
                        filePath1 = destination.toString();
                    }
                    // try-with-resources closes the stream. A write failure is only logged, and
                    // the encoded image is still used.
                    try (FileOutputStream fo = new FileOutputStream(destination)) {
                        fo.write(bs.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        if (img1Selected1 != null&&bitmap!=null) {
                            imageView.setVisibility(View.VISIBLE);
                            // Consumes the pick flag, so only a pick started from pickImage
                            // updates the preview and encoded_pic1.
                            img1Selected1=null;
                            img1Selected2="fulfilled";
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }

                break;
            case GALLERY_PICTURE:
                if (resultCode == RESULT_OK) {

                    Uri selectedImage = data.getData();
                    // If no bitmap comes back, the case ends and the earlier image and
                    // encoded_string are kept.
                    yourSelectedImage = Utils.readPicked(this, selectedImage);
                    if (yourSelectedImage == null) {
                        break;
                    }

                    // Same 400 by 600 fit as the camera path, but the gallery path writes no file.
                    Matrix matrix = new Matrix();
                    matrix.setRectToRect(new RectF(0, 0, yourSelectedImage.getWidth(), yourSelectedImage.getHeight()),
                            new RectF(0, 0, 400, 600), Matrix.ScaleToFit.CENTER);

                    bitmap = Bitmap.createBitmap(yourSelectedImage, 0, 0, yourSelectedImage.getWidth(), yourSelectedImage.getHeight(), matrix, true);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();


                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                    encoded_string = Base64.encodeToString(bs.toByteArray(), 0);
                    if (bitmap != null) {
                        if (img1Selected1 != null) {
                            encoded_pic1 = encoded_string;
                            imageView.setVisibility(View.VISIBLE);
                            img1Selected1=null;
                            img1Selected2="fulfilled";
                            imageView.setImageBitmap(bitmap);

                        }
                    }
                }
                break;
        }

    }

    /**
     * Checks the fields in a fixed order and flags only the first empty one, so each press reports
     * one problem; floor is not required.
     */
    private void checkValidation() {
        if (stRent.equals("")) {
            etRent.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        } else if (stAdvance.equals("")) {
            etAdvance.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        } else if (stService.equals("")) {
            etService.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");

        } else if (stSQ.equals("")) {
            etSQ.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        } else if (setSBlank.equals("")) {
            etSBlank.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        } else  {
        if (!stRent.equals("") && !stSQ.equals("") && !stAdvance.equals("") && !stService.equals("")) {
                // With 10 seats, 3 blank and rent 2000: hs_occupiy is 7, hs_earn is 14000, the
                // full total is 20000 and hs_null is 6000, the rent not earned on blank seats.
                int stAti = Integer.parseInt(stSQ) - Integer.parseInt(setSBlank);
                hs_occupiy = String.valueOf(stAti);
                int sttArnE = (Integer.parseInt(stRent) * stAti);
                hs_earn = String.valueOf(sttArnE);
                int sttRent = (Integer.parseInt(stRent) * Integer.parseInt(stSQ));
                hs_null = String.valueOf((sttRent) - (sttArnE));
                // The upload starts only after all derived fields are set.
                InsertData();
            } else {
                Toast.makeText(OwnerHostelNewSeat.this, "All fields are required.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void InsertData() {
        // The task ignores this URL argument and posts to its own address.
        new JSONAsyncTask().execute("https://api.listing.example/apreg_hsflat_new.php");
    }
    /**
     * Posts the form fields and the encoded photo, then reports the outcome. It reads activity
     * fields on a background thread, so those fields should not change while it runs.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Each task instance creates its own dialog, so every upload shows a fresh one.
         */
        ProgressDialog dialog = new ProgressDialog(OwnerHostelNewSeat.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                // The auth and authk values come from string resources.
                pairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                pairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                pairs.add(new BasicNameValuePair("hk", hk));
                pairs.add(new BasicNameValuePair("pk", pk));
                pairs.add(new BasicNameValuePair("user", uMobile1));
                pairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                pairs.add(new BasicNameValuePair("userId", Sopnoid1));
                pairs.add(new BasicNameValuePair("adSl", adSl));
                pairs.add(new BasicNameValuePair("sour", "app"));


                pairs.add(new BasicNameValuePair("h_id", h_id));
                pairs.add(new BasicNameValuePair("tent_sl", "ST-"+tentSl));
                pairs.add(new BasicNameValuePair("h_ad_id", h_ad_id));
                pairs.add(new BasicNameValuePair("s_category", hs_category));
                pairs.add(new BasicNameValuePair("cat", sCaten));
                pairs.add(new BasicNameValuePair("rent", stRent));
                pairs.add(new BasicNameValuePair("roomq", stSQ));
                pairs.add(new BasicNameValuePair("bathty", sbath));
                pairs.add(new BasicNameValuePair("floor", sfloor));

                pairs.add(new BasicNameValuePair("facility", ifacility));

                pairs.add(new BasicNameValuePair("hs_earn", hs_earn));
                pairs.add(new BasicNameValuePair("sub_type", hs_stype));

                pairs.add(new BasicNameValuePair("advance", stAdvance));
                pairs.add(new BasicNameValuePair("service", stService));
                // The status field is sent as 0 on every upload.
                pairs.add(new BasicNameValuePair("hs_states", "0"));
                pairs.add(new BasicNameValuePair("hs_null", hs_null));
                pairs.add(new BasicNameValuePair("roomn", setSBlank));
                pairs.add(new BasicNameValuePair("hs_occupiy", hs_occupiy));

                pairs.add(new BasicNameValuePair("encoded_string", encoded_string));

                Log.e("adsrl", "adsrl");
                HttpPost httpPost = new HttpPost("https://api.listing.example/apreg_hsflat_new.php");
                httpPost.setEntity( new UrlEncodedFormEntity(pairs, "UTF-8") );
                // FirebasePerfHttpClient.execute runs the request through the given client and
                // records it for Firebase Performance Monitoring.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                // Only status 200 counts; any other status falls through to return false. In a 200
                // reply, each element of the tour array overwrites message, so the last one is
                // kept.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);
                    JSONObject obj = new JSONObject(server_response);
                    JSONArray recipeArray = obj.getJSONArray("tour");
                    for (int i = 0; i < recipeArray.length(); i++) {
                        JSONObject recipeObj = recipeArray.getJSONObject(i);
                        message = recipeObj.getString("message");
                        Log.e("success", message);
                    }
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The connection manager is shut down on every path, including errors.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }
        protected void onPostExecute(Boolean result) {
            // The dismiss is skipped once the activity is destroyed.
            if (!isDestroyed()) dialog.dismiss();
            // setData runs whether or not the request succeeded, so a server message can appear
            // alongside the failure toast.
            setData();
            if (result == null || !result) {
                Toast.makeText(OwnerHostelNewSeat.this, "Unable to send data", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setData() {
        // A message of success shows no toast; any other server message is shown as it came.
        if (message != null && !message.equals("success")) {
            Toast toast = Toast.makeText(getApplicationContext(), message.toString(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

@Override
public void onBackPressed() {
    // Opens ManagerProperty, reusing it if it is on top and clearing activities above it when it
    // is already in the task.
    Intent i = new Intent(getApplicationContext(), ManagerProperty.class);
    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(i);
}

    public void updateMessageStatus() {
        // Must run after msgMenu is assigned in onCreateOptionsMenu. An orange mail icon marks a
        // non-empty stored MESSAGE.
        if(tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);
        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user, menu);
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_msg) {
            Intent f = new Intent(getApplicationContext(), MessageAll.class);
            f.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(f);
            return true;
        } else if (id == R.id.action_home) {
            // uType1 is general only when a mobile number was stored; otherwise it stays null, and
            // getUserData has already finished the screen.
            if (uType1.equals("general")) {
                Intent f = new Intent(getApplicationContext(), AllAdd.class);
                f.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(f);
            } else {
                Intent f = new Intent(getApplicationContext(), BasicHome.class);
                f.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(f);
            }
            return true;
        } else if (id == R.id.menue) {
            if (uType1.equals("general")) {
                Intent f = new Intent(getApplicationContext(), UserMenu.class);
                f.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(f);
            } else {
                Intent f = new Intent(getApplicationContext(), BasicAdContact.class);
                f.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(f);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * Fetches the owner's properties by LandLordID and stores the array in the activity's result
     * field for the spinner.
     */
    protected class JSONAsyncProperty extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog = new ProgressDialog(OwnerHostelNewSeat.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                pairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                pairs.add(new BasicNameValuePair("LandLordID", Sopnoid1));

                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://api.listing.example/get_allproperty.php");

                httpPost.setEntity(new UrlEncodedFormEntity(pairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kake", server_response);
                    JSONObject jsonObject = new JSONObject(server_response);
                    // Stored in the outer field so getName, getCourse and getSession can index it
                    // by spinner position.
                    result = jsonObject.getJSONArray("property_id");
                    // The loop leaves h_id, h_ad_id and sCaten holding the last entry's values.
                    // onPostExecute treats a non-empty h_ad_id as the sign that at least one
                    // property came back.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonData = result.getJSONObject(i);
                        AndroidVersiona androidVersiona = new AndroidVersiona();
                        h_id = jsonData.getString("id");
                        h_ad_id = jsonData.getString("hostel_code");
                        sCaten = jsonData.getString("h_scaten");
                    }
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            // The task returns false on every path, so onPostExecute judges the outcome by h_ad_id
            // instead.
            return false;
        }
        protected void onPostExecute(Boolean result) {
            if (!isDestroyed()) dialog.dismiss();
            // An empty or missing h_ad_id, whether from an error or an empty array, shows a toast
            // and leaves the spinner unfilled.
            if(h_ad_id == null || h_ad_id.isEmpty()||h_ad_id.equals("")){
                Toast.makeText(getApplicationContext(), "Woops! something is wrong", Toast.LENGTH_LONG).show();
            } else {
                // The parameter named result shadows the JSONArray field, so the field is reached
                // through OwnerHostelNewSeat.this.
                getStudents(OwnerHostelNewSeat.this.result);
            }
            result.booleanValue();

        }
    }
}
