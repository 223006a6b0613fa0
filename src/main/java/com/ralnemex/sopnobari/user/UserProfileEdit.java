/*
 * Shows the signed-in user's profile from stored preferences and lets the user edit text fields,
 * change the password, replace profile, cover and ID photos, or make the profile public. onCreate
 * reads every stored value into fields (getUserData), binds the views and fills them
 * (setUserData). Each click first sets taskRe, which names the pending action, and then opens a
 * dialog. A text save fills the et_* fields and starts UploadFileToServer, which posts them as a
 * multipart form, writes the accepted values back to preferences and restarts the activity through
 * showAlert. A chosen photo is saved to a file and passed with taskRe to AcUploadActivity.
 */
package com.ralnemex.sopnobari.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.account.AcUploadActivity;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.logup.Login;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidMultiPartEntity;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.zxing.integration.android.IntentIntegrator;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for every button and image button in the layout; onClick
 * dispatches on the view id.
 */
public class UserProfileEdit extends AppCompatActivity  implements  View.OnClickListener {

    CollapsingToolbarLayout collapsingToolbarLayout;
    ImageView ivProfile, ivQR, ivCover, ivFnid, ivBnid, ivPickP, ivPpic;
    TextView tvuName,tvsid,tvStatus;
    TextView uMobile,uLocation,uDistrict,uNID,uEmail,uAddress,uProfession,uCompany,uNationality;

    Button btnPuprofile, btnChangePass, btnBack;
    ImageButton pickPhoto,pickPhotoCover,pickPhotoFnid,pickPhotoBnid;
    ImageButton etRBasic,etRMobile,etRNationality,etRWorking,etRAddress,etREmail;
    /**
     * Values copied from preferences by getUserData before any view is bound. Uploads always send
     * Sopnoid1 and uMobile1, and password changes also send uPass1 and uType1.
     */
    String uPass1, uType1,uImage1,uImageCover1,uFnid1,uBnid1,uLocation1,uDistrict1,uName1,uNationality1,uCompany1,uProfession1,uSellAd1,uRentAd1,uRefer1,uEmail1,uAddress1,uVerify1,Sopnoid1,uMobile1,uNID1;

    /**
     * The three text values that UploadFileToServer posts. Every save path assigns all three,
     * using the literal string "null" for the parts a dialog does not use, so each multipart part
     * has a value.
     */
    String et_NameS,et_CategoryS,et_textNameS;

    String sname, smobile, sid, slocation, sDistrict, semail, saddress, sProfession, sCompany,sNationality,snid;
    String iPass, tShop;
    Typeface custom_font;
    String tMessage =null;
    /**
     * hk and pk are set to "2" in getUserData and sent with password changes. adSl is a timestamp
     * string that is posted with every upload.
     */
    String hk = "",pk = "", adSl = "",uSplan1 = "", uCplan1 = "",uLstatus1="";
    /**
     * taskRe names the pending action. changeInfo, onActivityResult, launchUploadActivity and
     * uploadFile all read it, so it must be set before any of them runs.
     */
    String ServerURL = "", taskRe="",taskReb="",taskRec="",taskRed="",taskReS="",taskRebS="",taskRecS="",taskRedS="";
    LinearLayout llImgHolder;
    private Context mContext;
    /**
     * Latest light reading in lux, written by the listener that takePhotoFromCamera registers.
     */
    private float mLightQuantity;
    private SensorManager mSensorManager;
    private Sensor mLightSensor;
    /**
     * Held so the listener can be unregistered in onDestroy or before a new one replaces it.
     */
    private SensorEventListener lightSensorListener;
    Context context;
    MenuItem msgMenu;

    ProgressBar progressBar;
    TextView txtPercentage;
    /**
     * Byte length of the multipart body. It is assigned before the request is sent so the progress
     * callback can turn bytes sent into a percentage.
     */
    long totalSize = 0;

    private String[] galleryPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Absolute path of the last gallery or camera image that was written to disk; it is passed to
     * AcUploadActivity as "filePath".
     */
    String filePath1 = null;
    String filePath2 = null;
    String filePath3 = null;
    File destination = null;
    String img1Selected1 = null, img2Selected1 = null, img3Selected1 = null, img1Selected2 = null, img2Selected2 = null, img3Selected2 = null;
    String  encoded_pic1, encoded_pic2,encoded_pic3;

    /**
     * Request codes that tell gallery results apart from camera results in onActivityResult.
     */
    private int GALLERY = 1, CAMERAA = 2;
    /**
     * Subdirectory of external storage where saveImage re-saves gallery picks as JPEG files.
     */
    private static final String IMAGE_DIRECTORY = "/BrightnestPic";

    public static final int RequestPermissionCode = 1;
    String encoded_string;
    String date,date_all;
    Bitmap bitmap;
    private Uri uriFilePath;
    /**
     * Requested all at once in onCreate on API 23 and later, with request code 200.
     */
    private String [] permissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.CAMERA",
    };
    Bitmap chosenImage;
    String message;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_edit);
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the window may extend past the screen decorations so the layout can
            // draw behind the system bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // A VM policy built with no detections turns off StrictMode VM checks for the process,
        // including the file-URI exposure check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is asynchronous, so onCreate goes on binding views while the permission
            // prompt is showing.
            requestPermissions(permissions,200);

        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        initInstancesDrawer();

        //getting data from SharedPref
        getUserData();


        // The bundled font is applied to the name, location, address, profession, company and
        // nationality views, which show user-entered text.
        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/NotoSansBengali.ttf");

        ivProfile = (ImageView) findViewById(R.id.imageView);
        ivCover = (ImageView) findViewById(R.id.ivCover);
        ivFnid = (ImageView) findViewById(R.id.ivFnid);
        ivBnid = (ImageView) findViewById(R.id.ivBnid);

        tvuName = (TextView) findViewById(R.id.tvuName);
        uDistrict = (TextView) findViewById(R.id.uDistrict);
        uNID = (TextView) findViewById(R.id.uNID);
        tvsid = (TextView) findViewById(R.id.tvsid);
        tvuName.setTypeface(type);
        uMobile = (TextView) findViewById(R.id.uMobile);

        uLocation = (TextView) findViewById(R.id.uLocation);
        uLocation.setTypeface(type);

        uEmail = (TextView) findViewById(R.id.uEmail);
        uAddress = (TextView) findViewById(R.id.uAddress);
        uAddress.setTypeface(type);

        uProfession = (TextView) findViewById(R.id.uProfession);
        uProfession.setTypeface(type);

        uCompany = (TextView) findViewById(R.id.uCompany);
        uCompany.setTypeface(type);

        uNationality = (TextView) findViewById(R.id.uNationality);
        uNationality.setTypeface(type);

        // Each button registers the activity itself, so all clicks arrive at onClick.
        btnPuprofile = (Button) findViewById(R.id.btnPuprofile);
        btnPuprofile.setOnClickListener(this);

        btnChangePass = (Button) findViewById(R.id.btnChangePass);
        btnChangePass.setOnClickListener(this);

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        pickPhoto = (ImageButton) findViewById(R.id.pickPhoto);
        pickPhoto.setOnClickListener(this);

        pickPhotoCover = (ImageButton) findViewById(R.id.pickPhotoCover);
        pickPhotoCover.setOnClickListener(this);
        pickPhotoFnid = (ImageButton) findViewById(R.id.pickPhotoFnid);
        pickPhotoFnid.setOnClickListener(this);
        pickPhotoBnid = (ImageButton) findViewById(R.id.pickPhotoBnid);
        pickPhotoBnid.setOnClickListener(this);

        etRBasic = (ImageButton) findViewById(R.id.etRBasic);
        etRBasic.setOnClickListener(this);

        etRMobile = (ImageButton) findViewById(R.id.etRMobile);
        etRMobile.setOnClickListener(this);

        etREmail = (ImageButton) findViewById(R.id.etREmail);
        etREmail.setOnClickListener(this);

        etRAddress = (ImageButton) findViewById(R.id.etRAddress);
        etRAddress.setOnClickListener(this);

        etRWorking = (ImageButton) findViewById(R.id.etRWorking);
        etRWorking.setOnClickListener(this);

        etRNationality = (ImageButton) findViewById(R.id.etRNationality);
        etRNationality.setOnClickListener(this);

        // The pattern gives an English day-of-week abbreviation, then day, month and year without
        // zero padding, then 24-hour time, all joined by dots.
        SimpleDateFormat date_formate = new SimpleDateFormat("E.dMyyyy.HH:mm", Locale.ENGLISH);
        String curent_date = date_formate.format(Calendar.getInstance().getTime());
        date = curent_date;
        // This overwrites the adSl value set inside getUserData, because getUserData ran earlier
        // in onCreate; uploads therefore send this format.
        adSl = curent_date;

        CatchImage();

        // Must follow getUserData, because it calls equals on the image fields, and those are
        // non-null only after the preferences have been read.
        setUserData();

    }

    @Override
    protected void onDestroy() {
        // The listener exists only after the camera option has been used once, so both references
        // are checked before unregistering.
        if (mSensorManager != null && lightSensorListener != null) {
            mSensorManager.unregisterListener(lightSensorListener);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Photo and text actions share taskRe. Each case sets it before opening its dialog because
        // the later steps read it, not the clicked view.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnPuprofile:
                goPublic();
                break;
            case R.id.btnChangePass:
                taskRe ="Passord";taskReb = "";taskRec ="";taskRed ="";
                changePass();
                break;
            case R.id.pickPhoto:
                // onActivityResult reads this value to pick which preview to update, and it is
                // forwarded to the upload activity.
                taskRe ="photoProfile";
                changePic();
                break;
            case R.id.pickPhotoCover:
                taskRe ="photoCover";
                changePic();
                break;
            case R.id.pickPhotoFnid:
                taskRe ="photoFnid";
                changePic();
                break;
            case R.id.pickPhotoBnid:
                taskRe ="photoBnid";
                changePic();
                break;
            case R.id.etRBasic:
                // Opens the single-field name dialog in changeInfo.
                taskRe ="proName";taskReb = "proAcType";taskRec ="";taskRed ="";
                changeInfo();
                break;
            case R.id.etRMobile:
                taskRe ="proMobile";taskReb = "";taskRec ="";taskRed ="";
                // Mobile edits are refused with a Snackbar, and changeInfo is not called for this
                // button.
                Snackbar.make(v, "Sorry You cannot change the mobile number", Snackbar.LENGTH_LONG)
                        .setAction("skep", null).show();
                break;
            case R.id.etREmail:
                taskRe ="proEmail";taskReb = "";taskRec ="";taskRed ="";
                changeInfo();
                break;
            case R.id.etRAddress:
                // Opens the three-field dialog for city, thana and street address.
                taskRe ="proAddress";taskReb = "proThana";taskRec ="proCity";taskRed ="";
                changeInfo();
                break;
            case R.id.etRWorking:
                taskRe ="proProfession";taskReb = "proCompany";taskRec ="";taskRed ="";
                changeInfo();
                break;
            case R.id.etRNationality:
                taskRe ="proNationality";taskReb = "proNID";taskRec ="";taskRed ="";
                changeInfo();
                break;

            default:
                break;
        }
    }


    /**
     * Builds and shows the edit dialog for whichever text field taskRe names. The layout has three
     * layers: layer1rd holds one field (email, name), layer2rd holds two (nationality and ID,
     * profession and company), and layer3rd holds three (city, thana, address). Each save handler
     * checks that its fields are non-empty, copies them into the et_* fields and starts an upload.
     */
    private void changeInfo() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View parentView = getLayoutInflater().inflate(R.layout.req_profile_edit_dialogue, null);
        alertDialog.setView(parentView);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        final RelativeLayout layer3rd = (RelativeLayout) parentView.findViewById(R.id.layer3rdIn);
        final RelativeLayout layer2rd = (RelativeLayout) parentView.findViewById(R.id.layer2rdIn);
        final RelativeLayout layer1rd = (RelativeLayout) parentView.findViewById(R.id.layer1rdIn);

        // All layers start hidden so that exactly one becomes visible in the branch below.
        layer3rd.setVisibility(View.GONE);layer2rd.setVisibility(View.GONE);layer1rd.setVisibility(View.GONE);

        final TextView titleView = (TextView) parentView.findViewById(R.id.tvHeadTitle);

        final EditText et_City = (EditText) parentView.findViewById(R.id.et_City);
        final EditText et_Thana = (EditText) parentView.findViewById(R.id.et_Thana);
        final EditText et_Address = (EditText) parentView.findViewById(R.id.et_Address);

        final EditText et_Name = (EditText) parentView.findViewById(R.id.et_Name);
        final EditText et_Category = (EditText) parentView.findViewById(R.id.et_Category);

        final EditText et_textName = (EditText) parentView.findViewById(R.id.et_textName);

        final Button cancelButton = (Button) parentView.findViewById(R.id.btnCancel);
        final Button saveButton = (Button) parentView.findViewById(R.id.btnSave);

        if(taskRe.equals("proMobile")) {
            // the mobile number cannot be changed here
        }else if(taskRe.equals("proEmail")){
            titleView.setText("Update Email Address");
            layer3rd.setVisibility(View.GONE);layer2rd.setVisibility(View.GONE);layer1rd.setVisibility(View.VISIBLE);
            et_textName.setHint("Email Id");
            et_textName.setText(uEmail1);
            taskRe="proEmail";
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text is read when save is tapped, not when the dialog opens, so any edits
                    // the user made are sent.
                    et_textNameS = et_textName.getText().toString();
                    // taskRe is set again at save time, so the upload posts this dialog's action
                    // even if taskRe has changed since the dialog opened.
                    taskRe="proEmail";
                    // Only the empty string is rejected; a value made only of spaces passes.
                    if(et_textNameS.equals("")){
                        et_textName.setError("fill it correctly");
                    }else{
                        et_CategoryS ="null";
                        et_NameS ="null";
                        // The dialog is not dismissed here, and each tap on save starts another
                        // upload task.
                        new UploadFileToServer().execute();
                    }
                }
            });
        }else if(taskRe.equals("proName")){
            titleView.setText("Update Profile Name");
            layer3rd.setVisibility(View.GONE);layer2rd.setVisibility(View.GONE);layer1rd.setVisibility(View.VISIBLE);
            et_textName.setText(uName1);
            et_textName.setHint("Name");
            taskRe="proName";
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_textNameS = et_textName.getText().toString();
                    taskRe="proName";
                    if(et_textNameS.equals("")){
                        et_textName.setError("fill it correctly");
                    }else{
                        et_CategoryS ="null";
                        et_NameS ="null";
                        new UploadFileToServer().execute();
                    }
                }
            });
        }else if(taskRe.equals("proNationality")) {
            titleView.setText("Update Nationality & ID Number");
            layer3rd.setVisibility(View.GONE);layer2rd.setVisibility(View.VISIBLE);layer1rd.setVisibility(View.GONE);
            // Nationality goes in et_Name and the ID number in et_Category. On save they travel as
            // et_textNameS and et_CategoryS, which onPostExecute stores under NATIONALITY and NID.
            et_Name.setText(uNationality1);
            et_Name.setHint("Nationality/Country");
            et_Category.setText(uNID1);
            et_Category.setHint("NID/SS/Student-ID/PASSPORT Number");
            taskRe="proNationality";
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two-field layer reuses et_textNameS for the first field, leaving
                    // et_NameS as the placeholder.
                    et_textNameS = et_Name.getText().toString();
                    et_CategoryS = et_Category.getText().toString();
                    taskRe="proNationality";
                    if(et_textNameS.equals("")){
                        et_Name.setError("fill it correctly");
                    }else if(et_CategoryS.equals("")){
                        et_Category.setError("fill it correctly");
                    }else{
                        et_NameS ="null";
                        new UploadFileToServer().execute();
                    }
                }
            });
        }else if(taskRe.equals("proProfession")) {
            titleView.setText("Update Professional Info");
            layer3rd.setVisibility(View.GONE);layer2rd.setVisibility(View.VISIBLE);layer1rd.setVisibility(View.GONE);
            // Profession maps to et_textNameS, stored as PROFESSION, and company maps to
            // et_CategoryS, stored under the SHOPNAME key.
            et_Name.setText(uProfession1);
            et_Name.setHint("Profession");
            et_Category.setText(uCompany1);
            et_Category.setHint("Company/Institute");
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_textNameS = et_Name.getText().toString();
                    et_CategoryS = et_Category.getText().toString();
                    taskRe="proProfession";
                    if(et_textNameS.equals("")){
                        et_Name.setError("fill it correctly");
                    }else if(et_CategoryS.equals("")){
                        et_Category.setError("fill it correctly");
                    }else{
                        et_NameS ="null";
                        new UploadFileToServer().execute();
                    }
                }
            });
        }else if(taskRe.equals("proAddress")) {
            titleView.setText("Update Present Address");
            layer3rd.setVisibility(View.VISIBLE);layer2rd.setVisibility(View.GONE);layer1rd.setVisibility(View.GONE);
            // City travels as et_textNameS (CITY), thana as et_CategoryS (THANA) and street
            // address as et_NameS ("address"), matching the keys written back after upload.
            et_City.setText(uDistrict1);
            et_Thana.setText(uLocation1);
            et_Address.setText(uAddress1);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_textNameS = et_City.getText().toString();
                    et_CategoryS = et_Thana.getText().toString();
                    et_NameS = et_Address.getText().toString();
                    taskRe="proAddress";
                    // Fields are checked in order, city, thana, then address, and only the first
                    // empty one gets an error mark.
                    if(et_textNameS.equals("")){
                        et_City.setError("fill it correctly");
                    }else if(et_CategoryS.equals("")){
                        et_Thana.setError("fill it correctly");
                    }else if(et_NameS.equals("")){
                        et_Address.setError("fill it correctly");
                    }else{
                        new UploadFileToServer().execute();
                    }
                }
            });
        }

        // Cancel closes the dialog without touching taskRe or the et_* fields.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });


    }


    /**
     * taskRe was already set by onClick, so only the source picker is needed here.
     */
    private void changePic() {
        showPictureDialog();
    }
    /**
     * Asks for a new password and posts it together with the stored credentials. If the server
     * replies "success", the new password is saved and the login screen opens; otherwise any
     * server message is shown as a toast.
     */
    private void changePass(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Change Password");
        if (Build.VERSION.SDK_INT > 8) {
            // Lifts every StrictMode thread check for the calling thread, including the
            // network-on-main-thread detection.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        final AutoCompleteTextView input = new AutoCompleteTextView(this);
        input.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        input.setHint("Enter New Password");
        // The auto-complete suggestions come from the location string array resource.
        String[] areas = getResources().getStringArray(R.array.location);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, areas);
        input.setAdapter(adapter);
        alert.setView(input);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            alert.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Read once when Change is tapped and captured by the task class below, which
                    // uses it as the new password.
                    String m_Text = input.getText().toString();
                    // password change request task
                    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
                        ProgressDialog pDialog = new ProgressDialog(UserProfileEdit.this);

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // Cleared so setData acts only on the message from this response.
                            message = null;

                            pDialog.setMessage("Please Wait...");
                            pDialog.setIndeterminate(false);
                            pDialog.setCancelable(true);
                            pDialog.show();
                        }

                        @Override
                        protected Boolean doInBackground(String... urls) {

                            DefaultHttpClient httpClient = new DefaultHttpClient();
                            try {
                                List<NameValuePair> params = new ArrayList<NameValuePair>();
                                // The form sends the two string-resource values, the user id, the
                                // mobile number, the current stored password, the type (forced to
                                // "general" by getUserData), the new password, hk and pk.
                                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                                params.add(new BasicNameValuePair("kid", Sopnoid1));
                                params.add(new BasicNameValuePair("kmobile", uMobile1));
                                params.add(new BasicNameValuePair("kpassword", uPass1));
                                params.add(new BasicNameValuePair("ktype", uType1));
                                params.add(new BasicNameValuePair("kpass", m_Text));
                                params.add(new BasicNameValuePair("hk", hk));
                                params.add(new BasicNameValuePair("pk", pk));
                                Log.e("adsrl","adsrl");

                                // Http Post Request
                                HttpPost httpPost = new HttpPost("https://api.site.example/aUpdateUserPrass.php");
                                httpPost.setEntity(new UrlEncodedFormEntity(params));
                                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                                // A status other than 200 falls through to return false without
                                // reading the body.
                                if (response.getStatusLine().getStatusCode() == 200) {
                                    String server_response = EntityUtils.toString(response.getEntity());
                                    Log.v("kkk", server_response);
                                    final JSONObject json1 = new JSONObject(server_response);
                                    // The reply must contain a "tour" array. The last element's
                                    // message wins: with [{"message":"x"},{"message":"success"}],
                                    // message ends as "success".
                                    JSONArray jsonArray = json1.getJSONArray("tour");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject explrObject = jsonArray.getJSONObject(i);
                                        message = (explrObject.getString("message"));
                                        Log.e("success", message);
                                    }
                                    // Returns true even for an empty array, in which case message
                                    // stays null and setData does nothing.
                                    return true;
                                }

                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                // A new DefaultHttpClient is built for each request, so its
                                // connection manager is shut down in every case.
                                httpClient.getConnectionManager().shutdown();
                            }
                            return false;
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {

                            // The progress dialog is dismissed only while the activity still
                            // exists.
                            if (!isDestroyed()) pDialog.dismiss();
                            // setData runs on failure as well; with a null message it has no
                            // effect, so only the toast below is shown.
                            setData();
                            if (!result) {
                                Toast.makeText(UserProfileEdit.this, "Unable to send data", Toast.LENGTH_LONG).show();
                            }
                        }

                        private void setData() {

                            // Only the exact string "success" counts as success; any other
                            // non-null message is shown to the user as is.
                            if ("success".equals(message)) {
                                // the next change sends this password as the old one
                                uPass1 = m_Text;
                                // Both the in-memory and the stored password are updated so they
                                // stay the same. This activity is not finished when Login opens.
                                Preferences.writeString(getApplicationContext(), "UPASS", m_Text);
                                Intent intent = new Intent(UserProfileEdit.this, Login.class);
                                startActivity(intent);
                            } else if (message != null) {

                                Toast toas = Toast.makeText(getApplicationContext(),
                                        message, Toast.LENGTH_SHORT);
                                toas.show();
                            }

                        }

                    }
                    new JSONAsyncTask().execute();
                }
            });
        }

        alert.setNeutralButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Hands the saved file path and the current taskRe to AcUploadActivity, which gets them as
     * intent extras.
     */
    private void launchUploadActivity(boolean isImage) {

        Intent i_signup = new Intent(UserProfileEdit.this, AcUploadActivity.class);
        i_signup.putExtra("filePath", filePath1);
        i_signup.putExtra("isImage", "isImage");
        i_signup.putExtra("taskRe", taskRe);
        startActivity(i_signup);
    }
    /**
     * Item index 0 opens the gallery and index 1 opens the camera; the chosen action returns to
     * onActivityResult.
     */
    private void showPictureDialog(){

        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select Action");
        String[] pictureDialogItems = {
                "Select photo from gallery",
                "Capture photo from camera" };
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallary();
                                break;
                            case 1:
                                takePhotoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back as a content URI in onActivityResult under request code
        // GALLERY.
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Registers a light-sensor listener and then launches the camera. Any earlier listener is
     * unregistered first, so at most one from this method stays registered.
     */
    private void takePhotoFromCamera() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensorListener != null) {
            mSensorManager.unregisterListener(lightSensorListener);
        }
        lightSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                mLightQuantity = event.values[0];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        mSensorManager.registerListener(lightSensorListener, mLightSensor, SensorManager.SENSOR_DELAY_UI);
        // No EXTRA_OUTPUT is set, so the camera returns only a small thumbnail bitmap in the
        // "data" extra instead of writing a full-size file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
        startActivityForResult(intent, CAMERAA);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here, so no file is written and no upload starts.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if(requestCode  == GALLERY){
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // Loads the full-size picked image. saveImage re-encodes it at JPEG quality
                    // 90, and an empty returned path signals that the write failed.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    String path = saveImage(bitmap);
                    if (path.equals("")) {
                        Toast.makeText(getApplicationContext(), "Failed!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    filePath1 = path;

                    // Must compress the Image to reduce image size to make upload easy
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Base64 flag 0 is DEFAULT, which wraps the output with line breaks.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                    // Encode Image to String
                    encoded_string = Base64.encodeToString(byte_arr, 0);

                    Toast.makeText(getApplicationContext(), "Image Saved!", Toast.LENGTH_SHORT).show();

                    // taskRe decides which preview shows the image. Any value other than the four
                    // photo actions leaves the previews alone and starts no upload.
                    if (taskRe.equals("photoProfile")) {
                        ivProfile.setImageBitmap(bitmap);
                        launchUploadActivity(true);
                    } else if (taskRe.equals("photoCover")) {
                        ivCover.setImageBitmap(bitmap);
                        launchUploadActivity(true);
                    } else if (taskRe.equals("photoFnid")) {
                        ivFnid.setImageBitmap(bitmap);
                        launchUploadActivity(true);
                    } else if (taskRe.equals("photoBnid")) {
                        ivBnid.setImageBitmap(bitmap);
                        launchUploadActivity(true);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        }else if(requestCode  == CAMERAA && resultCode == RESULT_OK){

            // The thumbnail that the camera app placed in the result extras.
            chosenImage = (Bitmap) data.getExtras().get("data");
            float desiredWidth = 400;
            float desiredHeight = 600;

            Matrix m = new Matrix();
            // Scales to fit inside 400x600 and keeps the aspect ratio. A 160x120 thumbnail gets
            // scale min(400/160, 600/120) = 2.5 and becomes 400x300.
            m.setRectToRect(new RectF(0, 0, chosenImage.getWidth(), chosenImage.getHeight()), new RectF(0, 0, desiredWidth, desiredHeight), Matrix.ScaleToFit.CENTER);
            bitmap = Bitmap.createBitmap(chosenImage, 0, 0, chosenImage.getWidth(), chosenImage.getHeight(), m, true);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            encoded_string = Base64.encodeToString(byte_arr, 0);

            // Camera images are written as <millis>.jpg at the root of external storage, not in
            // IMAGE_DIRECTORY, using the quality-100 bytes already in stream.
            destination = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(stream.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed!", Toast.LENGTH_SHORT).show();
                // A failed write returns before filePath1 changes, so the upload activity is not
                // launched.
                return;
            }

            if (bitmap != null) {
                img1Selected1 = null;
                img1Selected2 = "fulfilled";
                // The path of the file just written; the upload activity receives it through
                // launchUploadActivity.
                filePath1 = destination.toString();

                if (taskRe.equals("photoProfile")) {
                    ivProfile.setImageBitmap(bitmap);
                    launchUploadActivity(true);
                } else if (taskRe.equals("photoCover")) {
                    ivCover.setImageBitmap(bitmap);
                    launchUploadActivity(true);
                } else if (taskRe.equals("photoFnid")) {
                    ivFnid.setImageBitmap(bitmap);
                    launchUploadActivity(true);
                } else if (taskRe.equals("photoBnid")) {
                    ivBnid.setImageBitmap(bitmap);
                    launchUploadActivity(true);
                }
            }


        }


    }
    /**
     * Writes the bitmap as a JPEG at quality 90 to IMAGE_DIRECTORY/<millis>.jpg and registers it
     * with the media scanner. It returns the file's absolute path, or "" if writing fails.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            // The mkdirs result is not checked; if the directory cannot be made, the
            // FileOutputStream throws and the method returns "".
            wallpaperDirectory.mkdirs();
        }

        File f = new File(wallpaperDirectory, Calendar.getInstance()
                .getTimeInMillis() + ".jpg");
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(bytes.toByteArray());
            // The scan runs asynchronously and has no callback, so the path is returned before the
            // scan finishes.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            Log.d("TAG", "File Saved::---&gt;" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Shows the progress dialog and assigns the progressBar and txtPercentage fields, which the
     * upload task uses next. Cancelling only closes the dialog; the upload goes on.
     */
    private void uploadProgress() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(UserProfileEdit.this);
        View parentView = getLayoutInflater().inflate(R.layout.req_progress_dialogue, null);
        alertDialog.setView(parentView);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        progressBar = (ProgressBar) parentView.findViewById(R.id.progressBar);
        txtPercentage = (TextView) parentView.findViewById(R.id.txtPercentage);

        ImageView cancelButton = (ImageView) parentView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Posts the current et_* values and taskRe as a multipart form and returns the body text. On
     * success it updates preferences and restarts the activity through showAlert.
     */
    class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            // setting progress bar to zero
            uploadProgress();
            // Depends on uploadProgress having just assigned progressBar.
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Making progress bar visible
            progressBar.setVisibility(View.VISIBLE);

            // updating progress bar value
            progressBar.setProgress(progress[0]);

            // updating percentage value
            txtPercentage.setText(String.valueOf(progress[0]) + "%");
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        private String uploadFile() {
            String responseString = null;
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://api.site.example/ap_up_prodata.php");

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Percentage of bytes sent, truncated. Example: 512 of 2048 bytes
                                // gives (512/2048)*100 = 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                // The user-entered parts are encoded as UTF-8 so non-ASCII text such as Bengali
                // survives; the other parts use StringBody's default.
                entity.addPart("et_textNameS", new StringBody(et_textNameS, Charset.forName("UTF-8")));
                entity.addPart("et_CategoryS", new StringBody(et_CategoryS, Charset.forName("UTF-8")));
                entity.addPart("et_NameS", new StringBody(et_NameS, Charset.forName("UTF-8")));
                // Tells the server which field to change, for example "proEmail", "proAddress" or
                // "proPublic".
                entity.addPart("taskRe", new StringBody(taskRe));
                entity.addPart("adSl", new StringBody(adSl));

                entity.addPart("auth", new StringBody(getString(R.string.app_sa)));
                entity.addPart("authk", new StringBody(getString(R.string.app_key)));
                entity.addPart("sopnoid", new StringBody(Sopnoid1));
                entity.addPart("MobileNumber", new StringBody(uMobile1));
                entity.addPart("website", new StringBody("http://site.example"));


                // Assigned before the request is sent, so the progress callback divides by the
                // real body length.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // A status other than 200 becomes readable error text. onPostExecute then fails to
                // parse it as JSON and shows it verbatim.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                // Transport and protocol failures are returned as the exception's text instead of
                // being thrown, so onPostExecute always gets a string.
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("TAG", "Response from Brightnest: " + result);
            try {
                // The reply must have "message", "mtype" and "type". A missing key throws
                // JSONException and the raw result is shown instead.
                JSONObject jsonObj = new JSONObject(result);
                String message = jsonObj.getString("message");
                jsonObj.getString("mtype");
                String type = jsonObj.getString("type");
                // type echoes the action the server handled, and the values that were sent are
                // written under the preference keys that getUserData reads. "proPublic" matches no
                // branch, so nothing is stored for it.
                if(type.equals("proEmail")){
                    Preferences.writeString(getApplicationContext(), "EMAIL",et_textNameS);
                }else if(type.equals("proName")){
                    Preferences.writeString(getApplicationContext(), "NAME",et_textNameS);
                }else if(type.equals("proNationality")){
                    Preferences.writeString(getApplicationContext(), "NID",et_CategoryS);
                    Preferences.writeString(getApplicationContext(), "NATIONALITY",et_textNameS);
                }else if(type.equals("proProfession")){
                    Preferences.writeString(getApplicationContext(), "SHOPNAME",et_CategoryS);
                    Preferences.writeString(getApplicationContext(), "PROFESSION",et_textNameS);
                }else if(type.equals("proAddress")){
                    Preferences.writeString(getApplicationContext(), "address",et_NameS);
                    Preferences.writeString(getApplicationContext(), "THANA",et_CategoryS);
                    Preferences.writeString(getApplicationContext(), "CITY",et_textNameS);
                }
                // The alert's OK button restarts the activity, and getUserData then re-reads the
                // preferences that were just updated.
                showAlert(message);
            } catch (JSONException e) {
                e.printStackTrace();
                showAlert(result);
            }

            super.onPostExecute(result);
        }


    }
    /**
     * Shows a dialog that cannot be cancelled. Its only button starts a fresh copy of this
     * activity and finishes the current one, so the screen reloads from preferences.
     */
    private void showAlert(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message).setTitle("Response from Brightnest")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(UserProfileEdit.this, UserProfileEdit.class);
                        startActivity(intent);
                        finish();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Fills the views from the fields that getUserData loaded. An empty profile URL shows the
     * bundled user drawable; otherwise Picasso loads it with CircleTransform. Cover and ID images
     * load only when their URL is non-empty and keep the layout default otherwise.
     */
    private void setUserData() {

        if (uImage1.equals("")) {
            ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.user));
        }else{
            Picasso.get()
                    .load(uImage1)
                    .transform(new CircleTransform())
                    .into(ivProfile);
        }
        if(!uImageCover1.equals("")){
            Picasso.get().load(uImageCover1).into(ivCover);
        }
        if(!uFnid1.equals("")){
            Picasso.get().load(uFnid1).into(ivFnid);
        }
        if(!uBnid1.equals("")){
            Picasso.get().load(uBnid1).into(ivBnid);
        }
        uProfession.setText(uProfession1);
        uNationality.setText(uNationality1);
        uCompany.setText(uCompany1);
        tvuName.setText(uName1);
        tvsid.setText(Sopnoid1);

        uNID.setText(uNID1);
        uMobile.setText(uMobile1);
        uLocation.setText(uLocation1);
        uDistrict.setText(uDistrict1);
        uEmail.setText(uEmail1);
        uAddress.setText(uAddress1);
    }

    /**
     * Every read uses "" as the default, so all of these fields are non-null afterwards and
     * setUserData can call equals on them.
     */
    private void getUserData() {

        getApplicationContext().getSharedPreferences("hisab_details", 0).edit(); // 0 - for private mode
        uProfession1 = Preferences.readString(getApplicationContext(), "PROFESSION","");
        uCompany1 = Preferences.readString(getApplicationContext(), "SHOPNAME","");
        uNID1 = Preferences.readString(getApplicationContext(), "NID","");
        uNationality1 = Preferences.readString(getApplicationContext(), "NATIONALITY","");
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE","");
        uPass1 = Preferences.readString(getApplicationContext(), "UPASS","");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE","");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW","");
        uLocation1 = Preferences.readString(getApplicationContext(), "THANA","");
        uDistrict1 = Preferences.readString(getApplicationContext(), "CITY","");
        uRentAd1 = "2";
        uSellAd1 = "2";
        uName1 = Preferences.readString(getApplicationContext(), "NAME","");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL","");
        uType1 = Preferences.readString(getApplicationContext(), "TYPE","");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY","");
        uAddress1 = Preferences.readString(getApplicationContext(), "address","");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE","");
        uImageCover1 = Preferences.readString(getApplicationContext(), "COVERIMAGE","");
        uFnid1 = Preferences.readString(getApplicationContext(), "FNIDI","");
        uBnid1 = Preferences.readString(getApplicationContext(), "BNIDI","");

        // uType1 is overwritten with "general", so the TYPE value read above is never sent with a
        // password change.
        hk = "2";
        pk = "2";
        uType1 = "general";
        // An empty mobile number is treated as not signed in. finish() does not stop onCreate, so
        // the remaining view binding still runs before the activity closes.
        if (!uMobile1.equals("")) {
            // Neither pattern pads with zeros: "d/M/yyyy" gives day/month/year, and "dMyyyyHHmm"
            // joins day, month, year, hour and minute with no separators.
            SimpleDateFormat date_formate = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat date_formate_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            String curent_date = date_formate.format(Calendar.getInstance().getTime());
            date_all = date_formate_all.format(Calendar.getInstance().getTime());
            adSl = date_all;
            date = curent_date;
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent4 = new Intent(UserProfileEdit.this, BasicHome.class);
            startActivity(intent4);
            finish();
        }
    }

    /**
     * Sets up the toolbar with a custom "Profile" header and a back action that finishes the
     * activity, then looks up the collapsing toolbar.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tool_header); // TextView in the layout that holds the ActionBar text
        tvTitle.setText("Profile");



        // Tries to fetch uImage1 and show it beside the header text. Any exception is caught and
        // printed, so the rest of the toolbar setup still runs.
        try {
            URL thumb_u = new URL(uImage1);
            Bitmap image = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(thumb_u.openConnection())).getInputStream());
            BitmapDrawable bdrawable = new BitmapDrawable(context.getResources(), image);
            tvTitle.setCompoundDrawables(bdrawable, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }



        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The navigation icon closes this activity directly, while the home item in
        // onOptionsItemSelected goes through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

    }


    /**
     * Copies the current text of each profile view into the matching s* field.
     */
    public void GetData() {

        sProfession = uProfession.getText().toString();
        sNationality = uNationality.getText().toString();
        sCompany = uCompany.getText().toString();
        smobile = uMobile.getText().toString();
        sname = tvuName.getText().toString();
        snid = uNID.getText().toString();
        slocation = uLocation.getText().toString();
        sDistrict = uDistrict.getText().toString();
        semail = uEmail.getText().toString();
        saddress = uAddress.getText().toString();
    }

    private void CatchImage() {
    }

    public void InsertData() {



    }

    /**
     * Posts action "proPublic" with "1" as its value. onPostExecute stores nothing for this type
     * and only shows the server message.
     */
    private void goPublic() {
        taskRe = "proPublic";
        et_textNameS = "1";
        et_CategoryS = "null";
        et_NameS = "null";
        new UploadFileToServer().execute();
    }

    /**
     * Needs msgMenu to be set, so it is called from onCreateOptionsMenu after the item lookup. The
     * orange icon shows whenever a stored MESSAGE value is non-empty.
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
        }
        if (id == R.id.action_msg) {

            // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task and removes the
            // activities above it instead of stacking a new copy.
            Intent i2 = new Intent(getApplicationContext(), MessageAll.class);
            i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i2);
            return true;

        }
        if (id == R.id.action_home) {
            // A non-empty mobile number counts as signed in and leads to AllAdd; otherwise
            // BasicHome opens.
            if (!uMobile1.equals("")) {
                Intent i2 = new Intent(getApplicationContext(), AllAdd.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i2);
            } else {
                Intent i2 = new Intent(getApplicationContext(), BasicHome.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i2);
            }
            return true;
        }
        if (id == R.id.menue) {

            // Signed-in users go to UserMenu and others to BasicAdContact, using the same
            // mobile-number check as the home item.
            if(!uMobile1.equals("")){
                Intent i2 = new Intent(getApplicationContext(), UserMenu.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i2);
            }else{
                Intent i2 = new Intent(getApplicationContext(), BasicAdContact.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i2);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
