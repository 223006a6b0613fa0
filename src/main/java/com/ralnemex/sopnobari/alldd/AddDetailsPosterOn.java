package com.ralnemex.sopnobari.alldd;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import org.apache.http.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageDetails;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.ralnemex.sopnobari.post.ImageGalleryUpdate;
import com.ralnemex.sopnobari.user.OrderHome;
import com.ralnemex.sopnobari.user.OwnerOrderHome;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class AddDetailsPosterOn extends AppCompatActivity implements View.OnClickListener{
    TextView tvposter,tvRent, tvRent_Type;
    ImageView ivposter, ivhome;
    TextView ttitle, ttime, tposter, taddress, tvsinfo, tvadvance;
    TextView tvutility, tvbed, tvbath,tvfacility, tvowner, tvphone, tvmail, tbath, trent;
    TextView tvhome_details, tvhome_type, tvsize;
    Toolbar toolbar;
    Button btnReq, btnCall, btnMsg, btnChat;
    LinearLayout LinCard, LinFrag;
     String m_Text = null;
     String tMessage = null;

    File imageFile;
    File filesDir;
    Uri uri;
    Bitmap bm;
    TextView tvfloor, tbed, tfloor;
    ImageView itwitter, iwhatsapp, ifacebook, imessenger, icoShare;
    Typeface custom_font;
    ShareDialog shareDialog;
    MessageDialog messageDialog;
    CallbackManager callbackManager;
    Button bCall;
    String homeLocation,homeAddress,homeCity, homeRent,homeAdvance, homeInfoTek,homeInfo,  homeImagePath,homeSerial, homeOthers;
    String getType,tShop, homeDetails, hk="", pk="";

    String agentName, agentPhone, agentPic,activity, agentEmail, agentID, Sopnoid1, adSl="", uLstatus1="", uSplan1="",uCplan1="",totalCost,sopnoi,date,date_all,caten,uNID1,uPass1,uImage1,uCompany1,uNationality1,uLocation1, uProfession1,uEmail1,uVerify1, uImageCover1, uType1, uName1, uMobile1, uAddress1, uFnid1, uBnid1, uDistrict1, adserial;
    double latitude,longitude;
    Double lat, lng;
    String aposter,autility, aowner, abed, ahome_type, arent_type, arent, aposterID, aserial, aphone, apphone, apmail, asinfo;
    String afloor, athana, acity, atime, asize, locad;
    ImageView ivowner;
    String aihome, aiposter, aadress;
    String abath, aadvance, appCommission, agentAddress, appHash, atitle, afacility;
    final Context c = this;
    final Context context = this;
    MenuItem msgMenu;

    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE","");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE","");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW","");
        uName1 = Preferences.readString(getApplicationContext(), "NAME","");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL","");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY","");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE","");
        if (!uMobile1.equals("")){
            uType1="general";
            SimpleDateFormat smt = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat smt1 = new SimpleDateFormat("dMyyyyHHmm",Locale.ENGLISH);
            Date ldt = Calendar.getInstance().getTime();
            Date ldt1 = Calendar.getInstance().getTime();
            date = smt.format(ldt);
            adSl=date_all = smt1.format(ldt1);
            initInstancesDrawer();
        }else {
            Toast.makeText(getApplicationContext(),"You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent basicll = new Intent(this, BasicHome.class);
            startActivity(basicll);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        int screenWidth;
        int screenHeight;
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        if (screenHeight>screenWidth){
            setContentView(R.layout.add_details_poster_new);
        }else {
            setContentView(R.layout.add_details_poster_new);
        }
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},1);
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        FacebookSdk.sdkInitialize(getApplicationContext());
        shareDialog = new ShareDialog(this);
        messageDialog = new MessageDialog(this);
        getUserData();
        if (isFinishing()) return;
        getTextId();
    }

    private void getTextId() {
        icoShare = (ImageView)findViewById(R.id.icoShare);
        icoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSopnobari();
            }
        });
        tvRent = (TextView)findViewById(R.id.tvRent);
        tvRent_Type = (TextView)findViewById(R.id.tvRent_Type);
        btnReq = (Button) findViewById(R.id.btnReq);
        btnReq.setOnClickListener(this);
        custom_font = Typeface.createFromAsset(c.getAssets(), "fonts/NotoSansBengali.ttf");
        ttitle = findViewById(R.id.tvTitle);
        ttime = findViewById(R.id.ttime);
        tposter = findViewById(R.id.tposter);
        tvsinfo = findViewById(R.id.tvDetails);
        tvposter = findViewById(R.id.tvposter);
        tvphone = findViewById(R.id.tvphone);
        tvmail = findViewById(R.id.tvmail);
        ivhome = findViewById(R.id.ivhome);
        ivhome.setOnClickListener(this);
        ivposter = findViewById(R.id.ivposter);
        btnCall = findViewById(R.id.btnCall);
        btnCall.setOnClickListener(this);
        btnMsg = findViewById(R.id.btnMsg);
        btnMsg.setOnClickListener(this);
        btnChat = findViewById(R.id.btnChat);
        btnChat.setOnClickListener(this);
        btnChat.setVisibility(View.VISIBLE);
        Intent intent =getIntent();
        sopnoi = intent.getStringExtra("sopnoi");
        adserial = intent.getStringExtra("adserial2");
        caten = intent.getStringExtra("ad_type");
        if (!adserial.isEmpty()&&!caten.isEmpty()){
            new JSONAsyncTask().execute("https://rentals.example/api/ar_add_del.php");
            new JSONAsyncImageAll().execute("https://rentals.example/page/searchImg_new.php");
        }else {
            Snackbar.make(findViewById(android.R.id.content),"Woops!! Your device may not support it. Please Contact with us.", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED).show();
            onBackPressed();
        }
        RelativeLayout re= (RelativeLayout) findViewById(R.id.custom22);
        int version = Build.VERSION.SDK_INT;
    }

    private void shareSopnobari() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddDetailsPosterOn.this);
        View _view = getLayoutInflater().inflate(R.layout.req_share_dialogue, null);
        builder.setView(_view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        HorizontalScrollView shareH = _view.findViewById(R.id.hsv);
        ImageView ihometab11 = _view.findViewById(R.id.facebook);
        ImageView ihometab31 = _view.findViewById(R.id.messenger);
        ImageView ihometab41 = _view.findViewById(R.id.whatsapp);
        ImageView ihometab51 = _view.findViewById(R.id.imessage);
        ImageView ihometab61 = _view.findViewById(R.id.imail);
        ImageView ihometab91 = _view.findViewById(R.id.btnCancel);
        ihometab11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHome();
                dialog.cancel();
            }
        });
        ihometab31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHomeTw();
                dialog.cancel();
            }
        });
        ihometab41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBitFIle();
                shareHomeW();
                dialog.cancel();
            }
        });
        agentName = aposter;
        agentPhone = apphone;
        agentPic = aiposter;
        agentEmail = apmail;
        ihometab51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg();
                dialog.cancel();
            }
        });
        ihometab61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsgMail();
                dialog.cancel();
            }
        });
        ihometab91.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    private void sendMsgMail() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(true);
        alert.setTitle("Message");
        alert.setMessage("Please insert a Email");
        final EditText input = new EditText(context);
        final EditText input1 = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("eg: 'info@rentals.example'");
        input1.setText(atitle);
        alert.setView(input);
        alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                String message = input1.getText().toString();
                homeDetails = "\nRent:"+arent + "BDT \n" + message;
                try {
                    String[] recipients = {m_Text};
                    Uri mailUri = Uri.parse("mailto:" + m_Text).buildUpon()
                            .appendQueryParameter("subject", atitle + "in SopnoBari")
                            .appendQueryParameter("body", "\nPlease do not edit the information below:\n" + homeDetails)
                            .build();
                    Intent email = new Intent(Intent.ACTION_SENDTO, mailUri);
                    email.putExtra(Intent.EXTRA_EMAIL, recipients);
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "something is happen", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.create().show();
    }

    private void sendMsg() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(true);
        alert.setTitle("Message");
        alert.setMessage("Please insert your friend Number");
        final EditText input = new EditText(context);
        final EditText input1 = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("eg: '01700000000'");
        input1.setText(atitle);
        alert.setView(input);
        alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                homeDetails = input1.getText().toString();
                try {
                    SmsManager sms = SmsManager.getDefault();
                    sms.sendTextMessage(m_Text, null, homeDetails, null, null);
                    Toast.makeText(getApplicationContext(), "Message Sent", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.create().show();
    }

    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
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
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(AddDetailsPosterOn.this);
            dialog.setMessage("Loading, please wait");
            dialog.setTitle("Connecting server");
            dialog.show();
            dialog.setCancelable(false);
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", sopnoi));
                nameValuePairs.add(new BasicNameValuePair("adserial", adserial));
                nameValuePairs.add(new BasicNameValuePair("category", caten));
                Log.e("adsrl", adserial);
                HttpPost httppost = new HttpPost("https://rentals.example/api/ar_add_del_poster.php");
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);
                    JSONObject json = new JSONObject(server_response);
                    JSONArray ja = null;
                    ja = json.getJSONArray("tour");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jsonObject = ja.getJSONObject(i);
                        aihome = jsonObject.getString("pimage");
                        homeSerial = jsonObject.getString("adserial");
                        agentID = jsonObject.getString("sopnoid");
                        atitle = jsonObject.getString("title");
                        aphone = jsonObject.getString("c_number");
                        arent_type = jsonObject.getString("category");
                        homeRent = arent = jsonObject.getString("rent");
                        atime = jsonObject.getString("timestamp");
                        asinfo = jsonObject.getString("sinfo");
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Poster");
                        for (int k = 0; k < jsonObject1.length(); k++) {
                            aiposter = jsonObject1.getString("posterPic");
                            aposter = jsonObject1.getString("posterName");
                            aposterID = jsonObject1.getString("posterSID");
                            apphone = jsonObject1.getString("posterMobile");
                            apmail = jsonObject1.getString("posterEmail");
                        }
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
                httpclient.getConnectionManager().shutdown();
            }
            return false;
        }
        protected void onPostExecute(Boolean result) {
            if (dialog.isShowing() && !isDestroyed()) {
                dialog.dismiss();
            }
            if (result && aiposter != null) {
                setDataAll();
            } else {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void setDataAll() {
        if (aiposter.equals("")) {
            ivposter.setImageDrawable(getResources().getDrawable(R.drawable.user));
        }else{
            Picasso.get()
                    .load(aiposter)
                    .transform(new CircleTransform())
                    .into(ivposter);
        }
        if (atitle.equals("")) {
            ttitle.setVisibility(View.GONE);
        } else {
            ttitle.setText(Html.fromHtml(atitle));
            ttitle.setVisibility(View.VISIBLE);
        }
        if (asinfo.equals("")||asinfo.equals("0")) {
            tvsinfo.setVisibility(View.GONE);
        } else {
            tvsinfo.setText(asinfo);
            tvsinfo.setVisibility(View.VISIBLE);
        }
        if (aihome.equals("")) {
            ivhome.setImageDrawable(getResources().getDrawable(R.drawable.noimage));
        }
        else {
            Picasso.get()
                    .load(aihome)
                    .into(ivhome);
        }
        if (atime.equals("")||atime.equals("0")) {
            ttime.setVisibility(View.GONE);
        } else {
            ttime.setText(atime);
            ttime.setVisibility(View.VISIBLE);
        }
        if (aposter.equals("")) {
            tposter.setVisibility(View.GONE);
        } else {
            tvposter.setText(aposter);
            tvposter.setVisibility(View.VISIBLE);
        }
        if (aphone.equals("")) {
            tvphone.setVisibility(View.GONE);
        } else {
            tvphone.setText(aphone);
            tvphone.setVisibility(View.GONE);
        }
        if (apmail.equals("")) {
            tvmail.setVisibility(View.GONE);
        } else {
            tvmail.setText(apmail);
        }

        if (apmail.equals("")) {
            tvmail.setVisibility(View.GONE);
        } else {
            tvmail.setText(apmail);
        }
        if (arent_type.equals("")) {
            tvRent_Type.setText("Other");
        } else if (arent_type.equals("null")) {
            tvRent_Type.setText("Other");
        } else {
            tvRent_Type.setText(arent_type);
        }
        if (arent.equals("")) {
            tvRent.setText("Request Quote");
        } else if (arent.equals("0")) {
            tvRent.setText("Request Quote");
        } else if (arent.equals("1")) {
            tvRent.setText("Request Quote");
        } else if (arent.equals("Other")) {
            tvRent.setText("Request Quote");
        } else {
            tvRent.setText("Rent: "+arent + "BDT");
        }
        ttitle.setTypeface(custom_font);
        ttime.setTypeface(custom_font);
        tvsinfo.setTypeface(custom_font);
        homeInfo=homeInfoTek=atitle ;
        homeImagePath="http://rentals.example/detailn_basic.php?sid="+adserial+"&adt=basic";
    }

    private void reqHome() {
        agentName = aposter;
        agentPhone = apphone;
        agentPic = aiposter;
        agentEmail = apmail;
        homeAdvance = "0";
        homeOthers = "0";
        homeCity = "none";
        homeAddress = "0";
        homeLocation = "0";
        if (agentPhone.equals(uMobile1)){
            Intent i = new Intent(getApplicationContext(), OwnerOrderHome.class);
            i.putExtra("agentID", agentID);
            i.putExtra("homeSerial", homeSerial);
            i.putExtra("agentName", agentName);
            i.putExtra("agentPhone", agentPhone);
            i.putExtra("agentPic", agentPic);
            i.putExtra("agentEmail", agentEmail);
            i.putExtra("homeRent", homeRent);
            i.putExtra("homeAdvance", homeAdvance);
            i.putExtra("homeOthers", homeOthers);
            i.putExtra("homeCity", homeCity);
            i.putExtra("homeAddress", homeAddress);
            i.putExtra("homeLocation", homeLocation);
            startActivity(i);
        }else {
            Intent i = new Intent(getApplicationContext(), OrderHome.class);
            i.putExtra("agentID", agentID);
            i.putExtra("homeSerial", homeSerial);
            i.putExtra("agentName", agentName);
            i.putExtra("agentPhone", agentPhone);
            i.putExtra("agentPic", agentPic);
            i.putExtra("agentEmail", agentEmail);
            i.putExtra("homeRent", homeRent);
            i.putExtra("homeAdvance", homeAdvance);
            i.putExtra("homeOthers", homeOthers);
            i.putExtra("homeCity", homeCity);
            i.putExtra("homeAddress", homeAddress);
            i.putExtra("homeLocation", homeLocation);
            startActivity(i);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReq:
                if (uType1.equals("") ){
                    reqSignIn();
                }else if (uType1.equals(null)){
                    reqSignIn();
                }else {
                    reqHome();
                }
                break;
            case R.id.btnCall:
                if (uType1.equals("")){
                    reqSignIn();
                }else if (uType1.equals(null)){
                    reqSignIn();
                }else {
                    callN();
                }
                break;
            case R.id.btnChat:
                if (uType1.equals("")){
                    reqSignIn();
                }else if (uType1.equals(null)){
                    reqSignIn();
                }else {
                    ChatOn();
                }
                break;
            case R.id.icoShare:
                shareSopnobari();
                break;
            case R.id.ivhome:
                if (caten.equals("hostelSeat")){
                }else {
                    Intent intent = new Intent(v.getContext(), ImageGalleryUpdate.class);
                    intent.putExtra("spot", spot);
                    intent.putExtra("adserial",homeSerial);
                    intent.putExtra("usid",aposterID);
                    intent.putExtra("userpic",aihome);
                    intent.putExtra("Ad11", aihome);
                    intent.putExtra("crImage",aihome);
                    v.getContext().startActivity(intent);
                }
                break;
        }
    }
    String sender, sendernumber, senderpic, receiver, receiverpic, receivername, serndername;
    private void ChatOn() {
        agentName = aposter;
        agentPhone = apphone;
        agentPic = aiposter;
        agentEmail = apmail;
        receiver = aposterID;
        receivername = agentName;
        receiverpic = agentPic;
        sender = Sopnoid1;
        serndername = uName1;
        senderpic = uImage1;
        sendernumber = uMobile1;
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(true);
        alert.setTitle("Message");
        alert.setMessage("Are you want to send a message?");
        final EditText input = new EditText(context);
        final EditText input1 = new EditText(context);
        getType = "rent";
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("Write Something like 'I am interested on Your Property'");
        input1.setText(atitle);
        alert.setView(input);
        alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                homeDetails = input1.getText().toString();
                homeDetails = m_Text + " \n" + homeDetails;
                if (Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }
                class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
                    @Override
                    protected String doInBackground(String... params) {
                        List<NameValuePair> nameValuePairs = new ArrayList<>();
                        nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                        nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                        nameValuePairs.add(new BasicNameValuePair("receiverID", params[2]));
                        nameValuePairs.add(new BasicNameValuePair("message", params[1]));
                        nameValuePairs.add(new BasicNameValuePair("rName", params[3]));
                        nameValuePairs.add(new BasicNameValuePair("rPicture", params[4]));
                        nameValuePairs.add(new BasicNameValuePair("senderID", params[5]));
                        nameValuePairs.add(new BasicNameValuePair("sName", params[6]));
                        nameValuePairs.add(new BasicNameValuePair("adserial", params[7]));
                        nameValuePairs.add(new BasicNameValuePair("RegType", "basic"));
                        nameValuePairs.add(new BasicNameValuePair("adType", params[8]));
                        nameValuePairs.add(new BasicNameValuePair("posterId", params[9]));
                        nameValuePairs.add(new BasicNameValuePair("sImage", params[10]));
                        nameValuePairs.add(new BasicNameValuePair("sfile", params[0]));
                        nameValuePairs.add(new BasicNameValuePair("MobileNumber", params[11]));
                        nameValuePairs.add(new BasicNameValuePair("hk", hk));
                        nameValuePairs.add(new BasicNameValuePair("pk", pk));
                        // Instantiate an HttpClient
                        HttpClient httpclient = new DefaultHttpClient();
                        HttpPost httppost = new HttpPost("https://rentals.example/api/ChatBot.php");
                        try {
                            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                            HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                            response.getEntity();
                        } catch (IOException e) {
                            // send failures are reported to the user
                            Log.e("DataInsert", "Failed", e);
                            return null;
                        } finally {
                            httpclient.getConnectionManager().shutdown();
                        }
                        Log.e("DataInsert", "Success");
                        return "Data  send Successfully";
                    }
                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        if (result == null) {
                            Toast.makeText(getApplicationContext(), "Unable to send message", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Log.e("Data", "Success");
                        Intent i = new Intent(context, MessageDetails.class);
                        i.putExtra("mType", "newMessage");
                        i.putExtra("imageAgent", receiverpic);
                        i.putExtra("agentN", receivername);
                        i.putExtra("agentID", receiver);
                        context.startActivity(i);
                    }
                }
                new SendPostReqAsyncTask().execute(aihome, homeDetails, receiver, receivername, receiverpic, sender, serndername, adserial, getType, aposterID, senderpic, sendernumber);
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.create().show();
    }

    private void reqSignIn() {
        Toast.makeText(getApplicationContext(), "Sorry sir!! you need to login first", Toast.LENGTH_LONG).show();
    }

    private void shareHome() {
        ShareHashtag shareHashtag = new ShareHashtag.Builder()
                .setHashtag("#Sopnobari")
                .build();
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setShareHashtag(shareHashtag)
                .setContentTitle(homeInfoTek)
                .setQuote(homeInfo)
                .setContentUrl(Uri.parse(homeImagePath))
                .build();
        ShareDialog.show(this, content);
    }

    private void getBitFIle() {
        ivhome.invalidate();
        BitmapDrawable drawable = (BitmapDrawable) ivhome.getDrawable();
        bm = drawable.getBitmap();
        filesDir = getApplicationContext().getFilesDir();
        imageFile = new File(filesDir, "sopnobari_home" + ".png");
        OutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        uri = FileProvider.getUriForFile(this, "com.ralnemex.sopnobari", imageFile);
    }

    private void shareHomeW() {
        String smsSubString = homeImagePath + "\n" + homeInfo;
        Intent sEverywhere = new Intent();
        sEverywhere.setType("image/*");
        sEverywhere.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri phoneContact = Uri.parse("smsto:+8801700000000");
        sEverywhere.setAction(Intent.ACTION_SEND);
        sEverywhere.setType("text/plain");
        sEverywhere.putExtra(Intent.EXTRA_TEXT, smsSubString);
        sEverywhere.putExtra(Intent.EXTRA_STREAM, uri);
        sEverywhere.setPackage("com.whatsapp");
        sEverywhere.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(sEverywhere);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void shareHomeTw() {
        ShareHashtag shareHashtag1 = new ShareHashtag.Builder()
                .setHashtag("#Sopnobari")
                .build();
        ShareLinkContent.Builder contentBuilder = new ShareLinkContent.Builder()
                .setShareHashtag(shareHashtag1)
                .setContentTitle(homeInfoTek)
                .setContentDescription(homeInfoTek)
                .setQuote(homeInfo)
                .setContentUrl(Uri.parse(homeImagePath));
        contentBuilder.setImageUrl(Uri.parse(homeImagePath));
        messageDialog.show(contentBuilder.build());
    }

    private void callN() {
        String number = aphone;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        menu.findItem(R.id.menue);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }else if (id == R.id.menue) {
            Intent in = new Intent(getApplicationContext(), UserMenu.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(in);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    String spot = "";
    protected class JSONAsyncImageAll extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("adserial", homeSerial));
                nameValuePairs.add(new BasicNameValuePair("poster", aposterID));
                Log.e("adsrl", String.valueOf(homeSerial));
                HttpPost httppost = new HttpPost("https://rentals.example/page/searchImg_new.php");
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("imagek", server_response);
                    JSONObject json = new JSONObject(server_response);
                    JSONArray ja = new JSONArray(json.getString("tour"));
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jsonObject = ja.getJSONObject(i);
                        AndroidVersion agents = new AndroidVersion();
                        spot = String.valueOf(json);
                    }return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if (result == false)
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
        }
    }
}
