/*
 * Activity screen where a logged-in user fills in a hostel-type property form, optionally attaches
 * one photo, and posts the listing to a server. onCreate binds the views and reads the stored user
 * profile; a user with no saved mobile number is sent back to the home screen. Checkbox click
 * handlers keep each checkbox group to a single choice and record that choice in a field. The
 * upload button runs GetData to copy the form into fields, then checkValidation, which stops at
 * the first empty required field, then JSONAsyncTask, which posts everything, including the Base64
 * photo built in onActivityResult. setData then reacts to the server's message and opens the
 * listing screen on success.
 */
package com.ralnemex.sopnobari.property;

import android.Manifest;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralnemex.sopnobari.message.MessageAll;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerHostelNew extends AppCompatActivity implements View.OnClickListener {
    private ProgressDialog pDialog;
    Context context;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;

    /**
     * Plain-text copies of the form inputs, filled by GetData when upload is pressed and read by
     * checkValidation and the upload task.
     */
    String sttitle,sCaten, stowner, stmobile,stRoad, stThana,stCity, stSeatQ, stabout, stCountry, stBloack,stHome;
    EditText ettitle,etSeatQ,etabout,etowner,etmobile, etRoad, etThana, etdistrict, etBloack, etHome, etnearest_sign, etnearest_sign_name;
    /**
     * Each array groups checkboxes that the click handlers treat as a single-choice set, checking
     * the clicked box and clearing the rest.
     */
    CheckBox[] typeArray, homeArray, fArray, foodArray;

    String hostel_name;
    String hostel_type;
    String h_scaten ,h_seat_quantity,h_sub_type;
    CheckBox gstudent, student, women, bachelor, others, flat, appartment, concord, commercial, otherh, family, singlefamily;
    CheckBox parking, swimming, gym, gas, water, generator, intern, lift ;//ftcb
    String h_seat_category, h_fqacility;
    String home;
    String foodtype;

    /**
     * Localized labels from string resources, loaded in getTextId. GetData compares hostel_type
     * against them to choose the server category code.
     */
    String boysnbachelor1,girlsnwomen1,others1,bachelor1,gstudent1,student1,women1;
    String family1,sfamily1;
    String gas1,water1,electricity1;

    TextView tvuName, tvrent, tvsell, tvF_bill,   tvSid;
    TextView  tvbachelor, tvgstudent, tvstudent,  tvwomen, tvothers, tvfamily;
    ImageView imageView;
    TextView PostAd, EditPro;
    String uName1,uEmail1,uType1, Sopnoid1,uMobile1,uImage1;
    String uNID1,uBnid1,uFnid1,uCompany1,uProfession1,uAddress1,uLocation1,uDistrict1,uNationality1;
    String uImageCover1,uVerify1;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera result
     * from a gallery result.
     */
    private static final int CAMERA_PICTURE = 1;
    private static final int GALLERY_PICTURE = 2;

    String date,date_all,message,idAd;

    Button btnupload,btncancel;
    Bitmap bitmap, yourSelectedImage, chosenImage;
    boolean bitmap1;

    /**
     * encoded_string holds the Base64 JPEG of the latest processed photo, and it is the value
     * posted. encoded_pic1 keeps a copy when a pick started from pickImage.
     */
    String encoded_string, encoded_pic1, encoded_pic2, encoded_pic3;
    Button PickPicture;

    MenuItem msgMenu;
    CheckBox ckFood, ckNFood;
    String withFood, withoutFood, withFood1, withoutFood1 ;

    /**
     * District names in both Bengali and English script, used as the items of the ArrayAdapter
     * built in onCreate.
     */
    String [] districts ={"ঢাকা", "বরিশাল", "সিলেট", "রাজশাহী", "রংপুর", "খুলনা", "চট্টগ্রাম", "গোপালগঞ্জ",
            "Dhaka", "Comilla", "Chittagong", "Sylhet", "Gopalganj", "Rangpur", "Khulna", "Rajshahi", "Barishal" };
    /**
     * hk and pk start empty and are posted as they are. adSl is overwritten by getUserData and
     * again by GetData before posting.
     */
    String tMessage = null, hk = "",pk = "",uLstatus1 = "",adSl = "" ,uSplan1 = "",uCplan1 = "";
    final Context c = this;
    private int s = 0;
    /**
     * Endpoint that JSONAsyncTask posts the form to.
     */
    String urlPost = "https://portal.example/apreg_hostel.php";

    String filePath1 = null, filePath2 = null, filePath3 = null;
    File destination = null;

    Button pickimage;
    // after gallery/camera click

    String img1Selected1 = null;   //check that the photo has been selected
    /**
     * Set to "fulfilled" once a picked photo has been shown in the preview. The other flags here
     * are kept in the same way but only the first pair is used.
     */
    String img2Selected1 = null;
    String img3Selected1 = null;
    String img1Selected2 = null;   //check that the photo has been selected
    String img2Selected2 = null;
    String img3Selected2 = null;

    /**
     * Location fields that are not filled on this screen. The upload sends fixed values or the st*
     * fields instead.
     */
    String country, area, district, thana,road, location_type, nearest_sign, nearest_sign_name;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture){
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_hostel_new);
        Utils.isnetworkekAvable(this);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen bounds, under the system
        // bars, on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.milkshake);
        initInstancesDrawer();

        // Must run before any click handler fires, since the handlers and GetData read the
        // checkbox and EditText fields bound here.
        getTextId();

        final ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this,android.R.layout.select_dialog_item, districts);

        etdistrict =findViewById(R.id.etdistrict);

        imageView =findViewById(R.id.imageView);

        tvuName =findViewById(R.id.tvuName);
        tvSid =findViewById(R.id.tvSid);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Timestamp with no separators, written as day, month, year, hours and minutes.
        // getUserData, called next, overwrites date with the slash-separated day/month/year form
        // when a user is logged in.
        SimpleDateFormat sdf =new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
        Calendar calendar =Calendar.getInstance();
        date =sdf.format(calendar.getTime());

        // Fills the user fields that the two lines below display. If no mobile number is stored,
        // this also starts BasicHome and finishes the activity.
        getUserData();
        tvuName.setText(uName1);
        tvSid.setText(Sopnoid1);
        stCountry ="BANGLADESH";
    }

    /**
     * Reads the saved profile through Preferences. A non-empty stored mobile number counts as
     * being logged in, and it sets uType1 to "general", which the options menu later checks. date
     * gets the slash form, while date_all and adSl share the compact form.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        uMobile1 = Preferences.readString(getApplicationContext(),"MOBILE","");

        uImage1 =Preferences.readString(getApplicationContext(),"PIMAGE","");
        Sopnoid1 =Preferences.readString(getApplicationContext(),"USER_ID_NEW","");
        uName1 =Preferences.readString(getApplicationContext(),"NAME","");
        uEmail1 =Preferences.readString(getApplicationContext(),"EMAIL","");
        uVerify1 =Preferences.readString(getApplicationContext(),"VERIFY","");

        tMessage = Preferences.readString(getApplicationContext(),"MESSAGE","");

        if(!uMobile1.equals(""))
        {
            uType1 ="general";
            SimpleDateFormat sdf =new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf_all =new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            Calendar calendar =Calendar.getInstance();
            date =sdf.format(calendar.getTime());
            date_all = adSl =sdf_all.format(calendar.getTime());
            initInstancesDrawer();
        }
        else {
            Toast.makeText(getApplicationContext(),"You are not signin yet! Please login again",Toast.LENGTH_LONG).show();
            Intent back =new Intent(this,BasicHome.class);
            startActivity(back);finish();
        }
    }

    /**
     * Sets up the toolbar as the action bar with an empty title and the "Add Property" header
     * text. Tapping its navigation icon finishes the activity without posting.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tTextView =(TextView)findViewById(R.id.tool_header);
        tTextView.setText("Add Property");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               OwnerHostelNew.this.finish();
            }
        });
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Binds the form views and the three checkbox groups, attaches this activity as the click
     * listener for the pick, upload and cancel buttons, and loads the category labels.
     */
    private void getTextId() {
        //ftcb
        parking = findViewById(R.id.ftcb1);
        swimming = findViewById(R.id.ftcb2);
        gym = findViewById(R.id.ftcb3);
        gas = findViewById(R.id.ftcb4);
        water = findViewById(R.id.ftcb5);
        generator = findViewById(R.id.ftcb6);
        intern = findViewById(R.id.ftcb7);
        lift = findViewById(R.id.ftcb8);
        ettitle =findViewById(R.id.etTitle);
        etSeatQ = findViewById(R.id.etSeatQ);
        etabout = findViewById(R.id.etAbout);
        etowner = findViewById(R.id.etOwner);
        etmobile = findViewById(R.id.etMobile);
        etRoad =findViewById(R.id.etRoad);
        etThana = findViewById(R.id.etThana);

        PickPicture =findViewById(R.id.pickPhoto);
        PickPicture.setOnClickListener(this);
        btnupload =findViewById(R.id.btnupload);
        btnupload.setOnClickListener(this);
        btncancel=findViewById(R.id.btncancel);
        btncancel.setOnClickListener(this);

        typeArray = new CheckBox[7];
        typeArray[0] =(CheckBox) findViewById(R.id.rtcb1);
        typeArray[1] =(CheckBox) findViewById(R.id.rtcb2);
        typeArray[2] =(CheckBox) findViewById(R.id.rtcb3);
        typeArray[3] =(CheckBox) findViewById(R.id.rtcb4);
        typeArray[4] =(CheckBox) findViewById(R.id.rtcb5);
        typeArray[5] =(CheckBox) findViewById(R.id.rtcb6);
        typeArray[6] =(CheckBox) findViewById(R.id.rtcb7);

        homeArray = new CheckBox[5];
        homeArray[0] =(CheckBox) findViewById(R.id.htcb1);
        homeArray[1] =(CheckBox) findViewById(R.id.htcb2);
        homeArray[2] =(CheckBox) findViewById(R.id.htcb3);
        homeArray[3] =(CheckBox) findViewById(R.id.htcb4);
        homeArray[4] =(CheckBox) findViewById(R.id.htcb5);

        boysnbachelor1 = getString(R.string.boybachelor);
        girlsnwomen1 = getString(R.string.girlswomen);
        others1 = getString(R.string.Others);
        bachelor1 = getString(R.string.Bachelor);
        gstudent1= getString(R.string.Ghostel);
        student1=getString(R.string.Bhostel);
        women1=getString(R.string.wmHostel);

        // Reads the boxes' checked state at creation, starting from " ". When several boxes are
        // checked, the last one in array order wins, because each if overwrites the one before.
        // Later clicks update hostel_type through androidCheckBoxClicked.
        hostel_type =" ";
        if(typeArray[0].isChecked()) {
            hostel_type =bachelor1 ;}
        if(typeArray[1].isChecked()) {
            hostel_type =boysnbachelor1 ;}
        if(typeArray[2].isChecked()) {
            hostel_type =girlsnwomen1 ;}
        if(typeArray[3].isChecked()) {
            hostel_type =student1 ;}
        if(typeArray[4].isChecked()) {
            hostel_type =gstudent1 ;}
        if(typeArray[5].isChecked()) {
            hostel_type =women1 ;}
        if(typeArray[6].isChecked()) {
            hostel_type =others1 ;}
        // Same rule for the home sub-type: " " when nothing is checked, otherwise the label of the
        // last checked box in array order.
        h_sub_type=" ";
        if (homeArray[0].isChecked()){
            h_sub_type= getString(R.string.Flat);
        }
        if (homeArray[1].isChecked()){
            h_sub_type= getString(R.string.Apartment);
        }
        if (homeArray[2].isChecked()){
            h_sub_type= getString(R.string.Concord);
        }
        if (homeArray[3].isChecked()){
            h_sub_type= getString(R.string.Commercial);
        }
        if (homeArray[4].isChecked()){
            h_sub_type= getString(R.string.Others);
        }
    }
/**
 * Must run before checkValidation, since it fills the st* fields that validation tests.
 * hostel_type holds checkbox text, and it is matched against the resource labels to pick the
 * server code. If nothing matches, as with the initial " ", sCaten keeps its earlier value, which
 * is null on the first upload.
 */
public void GetData(){
    if(boysnbachelor1.equals(hostel_type)){
        sCaten = "boysnbachelor";
    }
    if(girlsnwomen1.equals(hostel_type)){
        sCaten = "girlsnwomen";
    }
    if(others1.equals(hostel_type)){
        sCaten = "others";
    }
    if(bachelor1.equals(hostel_type)){
        sCaten = "bachelor";
    }
    if(gstudent1.equals(hostel_type)){
        sCaten = "gstudent";
    }
    if(student1.equals(hostel_type)){
        sCaten = "student";
    }
    if(women1.equals(hostel_type)){
        sCaten = "women";
    }
    // These three are fetched again by id rather than through the fields bound in getTextId. They
    // refer to the same views.
    sttitle = ((EditText) findViewById(R.id.etTitle)).getText().toString();
    stowner = ((EditText) findViewById(R.id.etOwner)).getText().toString();
    stmobile = ((EditText) findViewById(R.id.etMobile)).getText().toString();
    stabout =etabout.getText().toString();
    stRoad=etRoad.getText().toString();
    stThana=etThana.getText().toString();
    stSeatQ =etSeatQ.getText().toString();

    stCity = ((EditText) findViewById(R.id.etdistrict)).getText().toString();
    // Builds a newline-separated list that starts with a single space. For example, with parking
    // and gym checked the result is " " + Parking label + "\n" + Gym label + "\n".
    h_fqacility=" ";
    if(parking.isChecked())
        h_fqacility =h_fqacility +getString(R.string.Parking)+"\n";
    if(swimming.isChecked())
        h_fqacility =h_fqacility+getString(R.string.Spool)+"\n";
    if(gym.isChecked())
        h_fqacility =h_fqacility+getString(R.string.Gym)+"\n";
    if(gas.isChecked())
        h_fqacility =h_fqacility+getString(R.string.GasSupply)+"\n";
    if(water.isChecked())
        h_fqacility =h_fqacility+getString(R.string.WaterS)+"\n";
    if(generator.isChecked())
        h_fqacility =h_fqacility+getString(R.string.GeneratorS)+"\n";
    if(intern.isChecked())
        h_fqacility =h_fqacility+getString(R.string.Wifi)+"\n";
    if(lift.isChecked())
        h_fqacility =h_fqacility+getString(R.string.Lift)+"\n";

    // ifacility is the value posted under h_fqacility.
    ifacility = h_fqacility.toString();
    // adSl becomes the slash-formatted date from getUserData, replacing the compact timestamp set
    // there.
    adSl = date.toString();
}

/**
 * Makes foodArray behave as a single choice: the clicked box stays checked and every other box in
 * the array is cleared. Unlike the handlers below, it records no value.
 */
public void fcheck(View v){
        boolean checked = ((CheckBox) v).isChecked();
        int id = v.getId();
        for (int i = 0; i < foodArray.length; i++) {
            CheckBox cb = foodArray[i];
            if (cb.getId() == id) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);

            }
        }
    }

    /**
     * Click handler for the home sub-type boxes. It keeps exactly the clicked box checked, even
     * when the click had just unchecked it, and stores that box's text in h_sub_type.
     */
    public void apcheck(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        int id = v.getId();
        for (int j = 0; j < homeArray.length; j++) {
            CheckBox cb = homeArray[j];
            if (cb.getId() == id) {
                cb.setChecked(true);
                h_sub_type = cb.getText().toString();
            } else {cb.setChecked(false);}
        }
    }

    /**
     * Click handler for the hostel type boxes, with the same single-choice rule. The stored text
     * must equal one of the category label resources for GetData to map it to a category code.
     */
    public void androidCheckBoxClicked(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        int id = v.getId();
        for (int i = 0; i < typeArray.length; i++) {
            CheckBox cb = typeArray[i];
            if (cb.getId() == id) {
                cb.setChecked(true);
                hostel_type = cb.getText().toString();
            } else {
                cb.setChecked(false);

            }
        }
    }

    /**
     * Feedback only. It toasts the facility label joined directly to "Selected" or "Deselected",
     * with no space between them. GetData reads the checkbox states itself when building the
     * facility list.
     */
    public void androidCheckBoxflicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        String tmp="";
        switch(view.getId()) {
            case R.id.ftcb1:
                if (checked) tmp = getString(R.string.Parking)+"Selected";
                else tmp = getString(R.string.Parking)+"Deselected";
                break;
            case R.id.ftcb2:
                if (checked) tmp = getString(R.string.Spool)+"Selected";
                else tmp = getString(R.string.Spool)+"Deselected";
                break;
            case R.id.ftcb3:
                if (checked) tmp = getString(R.string.Gym)+"Selected";
                else tmp = getString(R.string.Gym)+"Deselected";
                break;
            case R.id.ftcb4:
                if (checked) tmp = getString(R.string.GasSupply)+"Selected";
                else tmp = getString(R.string.GasSupply)+"Deselected";
                break;
            case R.id.ftcb5:
                if (checked) tmp = getString(R.string.WaterS)+"Selected";
                else tmp = getString(R.string.WaterS)+"Deselected";
                break;
            case R.id.ftcb6:
                if (checked) tmp = getString(R.string.GeneratorS)+"Selected";
                else tmp = getString(R.string.GeneratorS)+"Deselected";
                break;
            case R.id.ftcb7:
                if (checked) tmp = getString(R.string.Wifi)+"Selected";
                else tmp = getString(R.string.Wifi)+"Deselected";
                break;
            case R.id.ftcb8:
                if (checked) tmp = getString(R.string.Lift)+"Selected";
                else tmp = getString(R.string.Lift)+"Deselected";
                break;
            default: tmp = "";

        }
        Toast.makeText(getApplicationContext(),""+tmp,Toast.LENGTH_SHORT).show();
    }
    String ifacility;


    /**
     * Upload runs GetData before checkValidation so that validation sees the current form values.
     * Cancel goes back without posting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.pickPhoto:
             pickImage();
                break;

            case R.id.btnupload:
                GetData();
                checkValidation();
                break;
            case R.id.btncancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Marks that the next picked image goes to the single preview slot. onActivityResult clears
     * the flag after a successful pick; if the dialog or picker is cancelled, it stays set.
     */
    private void pickImage() {
        img1Selected1 =  "fulfilled";
        choosePictureAction();
    }

    // only for  gallery/camera
    private void choosePictureAction(){
        // Actions are matched by comparing item text, so renaming an entry here also requires
        // changing the matching branch below.
        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Camera")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_PICTURE);
                } else if (items[item].equals("Gallery")) {
                    // The permissions array is built but never passed to any request; the gallery
                    // intent is started directly.
                    String []permissions= {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    Intent intent = new Intent (Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult (intent, GALLERY_PICTURE);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent imageReturnedIntent){
        super.onActivityResult (requestCode, resultCode, imageReturnedIntent);
        if (requestCode == CAMERA_PICTURE && resultCode == RESULT_OK) {
            // The camera intent is started without an output file, so the result carries its image
            // as a bitmap in the "data" extra.
            chosenImage = (Bitmap) imageReturnedIntent.getExtras().get ("data");

            // if there are any resolution problems then we have to set all our images resolution same because we have to show the preview in our app through image view.
            //  we are using setRectToRect for it
            Matrix m = new Matrix();
            // scale the bitmap to fit within 400 width 600 height
            m.setRectToRect(new RectF(0, 0, chosenImage.getWidth(), chosenImage.getHeight()), new RectF(0, 0, 400, 600), Matrix.ScaleToFit.CENTER);
            // With ScaleToFit.CENTER the scale is the smaller of 400/width and 600/height. A
            // 160x120 image scales by min(2.5, 5) = 2.5 and becomes 400x300; a 200x300 image
            // scales by 2 and becomes 400x600.
            bitmap = Bitmap.createBitmap(chosenImage, 0, 0, chosenImage.getWidth(), chosenImage.getHeight(), m, true);
            // here we convert our image into a JPEG byte stream at quality 100 for posting
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output. The string is
            // sent in a form field, where URL encoding carries those breaks along.
            encoded_string = Base64.encodeToString(imageBytes, 0);

            // Named by the current time in milliseconds in the root of external storage; its path
            // is kept in filePath1 when the pick came from pickImage.
            destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            if (img1Selected1 != null) {
                byte[] bytes = byteArrayOutputStream.toByteArray();
                encoded_pic1 = encoded_string;
                filePath1 = destination.toString();
            }
            // Try-with-resources closes the stream after writing. A write failure is only logged,
            // so the preview and encoded_string are still set.
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(byteArrayOutputStream.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                if (img1Selected1 != null) {
                    imageView.setVisibility(View.VISIBLE);
                    img1Selected1 = null;
                    img1Selected2 = "fulfilled";

                    imageView.setImageBitmap(bitmap);

                }
            }
        } else if (requestCode == CAMERA_PICTURE && resultCode == RESULT_CANCELED) {

        } else if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK) {
            Uri imageUri = imageReturnedIntent.getData ();
            // Utils.readPicked decodes the chosen content URI. A null result ends handling,
            // leaving the preview, the flags and encoded_string unchanged.
            yourSelectedImage = Utils.readPicked (this, imageUri);
            if (yourSelectedImage == null) {
                return;
            }
            // if there are any resolution problems then we have to set all our images resolution same because we have to show the preview in our app through image view.
            //  we are using setRectToRect for it
            Matrix m = new Matrix ();
            // scale the bitmap to fit within 400 width 600 height
            m.setRectToRect (new RectF (0, 0, yourSelectedImage.getWidth (), yourSelectedImage.getHeight ()), new RectF (0, 0, 400, 600), Matrix.ScaleToFit.CENTER);
            bitmap = Bitmap.createBitmap (yourSelectedImage, 0, 0, yourSelectedImage.getWidth (), yourSelectedImage.getHeight (), m, true);
            // here we convert our image into a JPEG byte stream at quality 100 for posting
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream ();
            bitmap.compress (Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray ();
            encoded_string = Base64.encodeToString (imageBytes, 0);
            if (bitmap != null) {
                if (img1Selected1 != null) {
                    encoded_pic1 = encoded_string;
                    imageView.setVisibility(View.VISIBLE);
                    img1Selected1 = null;
                    img1Selected2 = "fulfilled";

                    imageView.setImageBitmap(bitmap);

                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order: title, owner, mobile, thana, district, road. It marks
     * only the first empty one with an error on its EditText and returns. Seat count and
     * description are not checked.
     */
    private void checkValidation() {
        if (sttitle.equals("")) {
            ettitle.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            return;
        }

        if (stowner.equals("")) {
            etowner.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            return;
        }
        if (stmobile.equals("")) {
            etmobile.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            return;
        }

        if (stThana.equals("")) {
            etThana.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            return;
        }

        if (stCity.equals("")) {
            etdistrict.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            return;
        }

        if (stRoad.equals("")) {
            etRoad.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
            return;
        }
        if (!stowner.equals("") && !stRoad.equals("") && !stmobile.equals("")) {
            InsertData();
        } else {
            Toast.makeText(OwnerHostelNew.this, "All fields are required.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the upload on a background task. Each call creates a new task, so repeated taps on
     * upload can post the form more than once.
     */
    public void InsertData() {
        new JSONAsyncTask().execute(urlPost);
    }

    /**
     * Posts the form fields off the main thread and saves the server's reply in the activity's
     * message field for setData.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            message = null;
            pDialog = new ProgressDialog(OwnerHostelNew.this);
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // The dialog is cancelable, so the user can dismiss it while the request keeps
            // running.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            // The form is sent URL-encoded as UTF-8, so the Bengali text in the fields goes
            // through as entered.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs =new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));
                nameValuePairs.add(new BasicNameValuePair("sid", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("adSl", adSl));
                nameValuePairs.add(new BasicNameValuePair("sour", "app"));
                nameValuePairs.add(new BasicNameValuePair("hostel_name", sttitle));
                // Built from s, which starts at 0 and is not changed in this class, so the value
                // sent is "ST-0".
                nameValuePairs.add(new BasicNameValuePair("tent_sl", "ST-"+s));
                nameValuePairs.add(new BasicNameValuePair("hostel_type", hostel_type));
                nameValuePairs.add(new BasicNameValuePair("h_scaten", sCaten));
                nameValuePairs.add(new BasicNameValuePair("h_seat_quantity", stSeatQ));
                nameValuePairs.add(new BasicNameValuePair("h_sub_type", h_sub_type));
                // h_seat_category is not assigned anywhere in this class, so it is posted as it
                // stands.
                nameValuePairs.add(new BasicNameValuePair("h_seat_category", h_seat_category));
                nameValuePairs.add(new BasicNameValuePair("h_fqacility", ifacility));
                nameValuePairs.add(new BasicNameValuePair("MobileNumber", stmobile));
                // home and area are sent as the fixed value "0".
                nameValuePairs.add(new BasicNameValuePair("home", "0"));
                nameValuePairs.add(new BasicNameValuePair("road", stRoad));
                nameValuePairs.add(new BasicNameValuePair("area", "0"));
                nameValuePairs.add(new BasicNameValuePair("thana", stThana));
                nameValuePairs.add(new BasicNameValuePair("district", stCity));
                nameValuePairs.add(new BasicNameValuePair("country", stCountry));
                nameValuePairs.add(new BasicNameValuePair("h_manager", stowner));
                nameValuePairs.add(new BasicNameValuePair("about", stabout));
                nameValuePairs.add(new BasicNameValuePair("encoded_string", encoded_string));
                Log.e("adsrl", "adsrl");

                HttpPost httpPost = new HttpPost(urlPost);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

                // FirebasePerfHttpClient.execute runs the request through the given HttpClient and
                // records it for Firebase Performance Monitoring.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int statusCode = response.getStatusLine().getStatusCode();

                // Any status other than 200 falls through to return false without reading the
                // body.
                if (statusCode == 200) {
                    String entity = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", entity);
                    JSONObject json = new JSONObject(entity);
                    // Expects a body shaped like {"tour":[{"message":...}]}. message ends up
                    // holding the last element's value. An empty array still returns true, with
                    // message left null.
                    JSONArray playerArry = json.getJSONArray("tour");

// looping through All nodes
                    for (int i = 0; i < playerArry.length(); i++) {
                        JSONObject c = playerArry.getJSONObject(i);

                        // Storing each json item in variable

                        message = c.getString("message");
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
                // Runs on every path, including exceptions, so each task releases its client's
                // connections.
                httpClient.getConnectionManager().shutdown();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissing after the activity is destroyed could fail, so the dismiss is skipped in
            // that case.
            if (!isDestroyed()) pDialog.dismiss();//dismiss progress dialog.

            // setData runs even after a failure. message is cleared in onPreExecute, so it holds
            // only a value stored by this post.
            setData();
            if (result == null || !result) {
                Toast.makeText(OwnerHostelNew.this, "Unable to send data",
                        Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * A message of exactly "success" opens OwnerHostelAl with Category set to "rent"; this
     * activity stays open beneath it. Any other non-null message is shown as a short toast. A null
     * message does nothing here.
     */
    private void setData() {

        if ("success".equals(message)) {
                Intent back = new Intent(getApplicationContext(), OwnerHostelAl.class);
                back.putExtra("Category", "rent");
                startActivity(back);
        }
        else if (message != null) {
            Toast.makeText(getApplicationContext(), message.toString(), Toast.LENGTH_SHORT).show();
        }
        }

    /**
     * Must run after onCreateOptionsMenu has set msgMenu. tMessage comes from preferences in
     * getUserData, and any non-empty value shows the orange mail icon.
     */
    public void updateMessageStatus() {
        if (tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);
        }else {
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

    /**
     * uType1 is "general" whenever getUserData found a stored mobile number, so both home and menu
     * send logged-in users to AllAdd and UserMenu. CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance of the target and closes the activities above it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_msg) {
            Intent mIntent =new Intent(getApplicationContext(),MessageAll.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mIntent);
            return true;
        }
        if (id == R.id.action_home) {
            if (uType1.equals("general")){
                Intent mIntent =new Intent(getApplicationContext(),AllAdd.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            }else {
                Intent mIntent =new Intent(getApplicationContext(),BasicHome.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            }
            return true;
        }
        if (id == R.id.menue) {
            if (uType1.equals("general")){
                Intent mIntent =new Intent(getApplicationContext(),UserMenu.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            }else {
                Intent mIntent =new Intent(getApplicationContext(),BasicAdContact.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
