/*
 * Shows one chat thread between the signed-in user (Sopnoid1) and the other party whose id arrives
 * in the launching intent (sAgentID), and sends new text or image messages to the server. onCreate
 * loads the user's profile from Preferences, sets up a reversed RecyclerView over toursad, runs
 * one full fetch (JSONAsyncTaskAgent) and then schedules a one-second poll while the screen is on.
 * Each poll runs JSONAsyncTaskAgentNew, which saves the newest message id as "newkr" and then
 * compares it numerically with the "oldkr" id from the last full or incremental fetch. That
 * comparison chooses a full reload (JSONAsyncTaskAgent) or a one-row fetch (JSONAsyncTaskL), and
 * both then report a read state through sendInfo. Sending goes through PostMessage and InsertData,
 * and may attach the base64 JPEG made in onActivityResult.
 */
package com.ralnemex.sopnobari.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import org.apache.http.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.ralnemex.sopnobari.model.CommentKeyBoardFix;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields here are written by AsyncTask background threads and read on the main thread, or the
 * reverse. The ids "oldkr" (file "chId") and "newkr" (file "chIdn") in SharedPreferences are what
 * link the polling tasks together.
 */
public class MessageDetails extends AppCompatActivity {


    /**
     * hk and pk are sent unchanged as the "hk" and "pk" form fields of every request in this
     * class, and nothing here assigns them another value.
     */
    String hk="";
    String pk="";
    /**
     * Set in getUserData to the same compact timestamp as date_all.
     */
    String adSl="";
    String uSplan1 ="";
    String uCplan1 ="";
    String uLstatus1 ="";
    /**
     * onCreate first stores a compact "dMyyyyHHmm" timestamp here, and getUserData overwrites it
     * with the "d/M/yyyy" form when a user is signed in. For day 5 of month 3 at 14:07 that gives
     * "5", "3", the year, "14" and "07" run together, then "5/3/" plus the year. getFileUri uses
     * whatever value is current.
     */
    String date;
    String date_all;
    //Share preference
    String oldk = "";
    /**
     * newk holds the newest message id from the last-message poll. setLastData parses it as a
     * double and compares it with oldk.
     */
    String newk = "";
    String newChatArray;
    String chatArray;
    int chatlength;
    /**
     * Comes from the "port" intent extra and is sent as "port" with each new message.
     */
    String sPort = "";
    /**
     * jarray holds the last "resultPro" array and agentArray the last "resultLast" array.
     * Background tasks replace both, and setLastData reads agentArray on the main thread.
     */
    JSONArray jarray;
    JSONArray jsrrayNew;
    JSONArray agentArray;
    /**
     * Rows shown by the adapter. The code treats row 0 of a server response as the newest message;
     * with the reversed layout, list index 0 is drawn at the bottom.
     */
    private ArrayList<AndroidVersion> toursad;
    private ArrayList<AndroidVersion> newChatCar;
    private MessageDetailsAdapter messageDetailsAdapter;
    /**
     * Uses a vertical, reversed and stack-from-end layout, so the newest row (index 0) sits at the
     * bottom and the list is anchored to the input bar.
     */
    LinearLayoutManager mLayoutManager;
    final Context context = this;

    /**
     * Taken from the "mType" extra and only forwarded to MessageSenderProfile.
     */
    String mType=null;
    private EditText editText;
    private ImageButton btnSend;
    private ImageButton btnAttach;
    String tMessage=null;
    /**
     * Request code for the gallery pick. onActivityResult matches it to find the picked image.
     */
    private static final int SELECT_PHOTO = 100;
    /**
     * Android layout
     */
    RecyclerView recyclerWomen;
    RecyclerView recyclerbachelor;
    RecyclerView recyclerAgent;
    RecyclerView recyclerFamily;
    RecyclerView recyclerGirls;
    RecyclerView recyclerViewSell;
    RecyclerView recyclerOthers;
    RecyclerView recyclerStudent;
    TextView tvNam;
    TextView tvTyp;
    TextView tvIma;
    /**
     * tvId21 shows sAgentID, and PostMessage reads it back into agentId.
     */
    TextView tvId;
    TextView tvId21;
    String tShop;
    String sMessage;
    String sCid;
    String agentId;
    String sAgentID;
    String sAgentName;
    String sAgentPic;
    String getsAgentName;
    ImageView ivSend;
    /**
     * bitmap is the picked image scaled to fit 800x1280 and shown in ivSend. yourSelectedImage is
     * the decoded original it is scaled from.
     */
    Bitmap bitmap;
    boolean bitmap1;
    /*image choose from gallery*/
    private Uri selectedImage;
    Bitmap yourSelectedImage;
    /**
     * Base64 JPEG of the picked image. InsertData sends it with the next message, and its
     * onPostExecute sets it back to null so the image goes with only one message.
     */
    String encoded_string;
    /**
     * Handler to fetch new Message
     */

    Handler handler;
    /**
     * handler and runnable drive the one-second poll. onDestroy removes the callbacks.
     */
    Runnable runnable;
    /*
    *  Swipe To Refresh
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    /*Reciever Information*/
    String sReceiver;
    /**
     * Profile values of the signed-in user, read from Preferences in getUserData. Sopnoid1 is the
     * user's id in every request.
     */
    String sReceiverImg;
    String Sopnoid1;
    String uName1;
    String uEmail1;
    String uVerify1;
    String uMobile1;
    String uImage1;
    String uImageCover1;
    String uPass1;
    String uType1;
    String uCompany1;
    String uNID1;
    String uBnid1;
    String uFnid1;
    String uNationality1;
    String uDistrict1;
    String uProfession1;
    String uLocation1;
    String uAddress1;


    ///Agent Detailes
    String pMobile;
    /**
     * Details of the other party taken from intent extras and only forwarded to
     * MessageSenderProfile.
     */
    String pLocation;
    String pEmail;
    String pType;
    String pCompany;
    String pProfession;
    String pAddress;

    Button cancel;
    Button upload;
    /**
     * Set together by getFileUri from the current value of date.
     */
    private File filek;
    private Uri file_uri;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_details);


        Utils.isnetworkekAvable(MessageDetails.this);

        // Window flags and orientation are set only on API 19 and above. The second
        // setRequestedOrientation call replaces the locked orientation set just before it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_ATTACHED_IN_DECOR, WindowManager.LayoutParams.FLAG_LAYOUT_ATTACHED_IN_DECOR);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.setRequestedOrientation(64);
        }
        // Built only for what its constructor does; the instance is not kept.
        new CommentKeyBoardFix(MessageDetails.this);
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        tvId21 = (TextView) findViewById(R.id.tvId21);
       /** findViewById to adjust xml value*/
        ivSend = (ImageView) findViewById(R.id.ivSend);

        /** get data from Intent*/
        Intent intent = getIntent();
        sAgentID = intent.getStringExtra("agentID");
        sAgentName = intent.getStringExtra("agentN");
        sAgentPic = intent.getStringExtra("imageAgent");
        mType = intent.getStringExtra("mType");
        sPort = intent.getStringExtra("port");

        ///Data from agent
        pMobile = intent.getStringExtra("pMobileNumber");
        pLocation = intent.getStringExtra("pLocation");
        pEmail = intent.getStringExtra("pEmail");
        pType = intent.getStringExtra("pType");
        pCompany = intent.getStringExtra("pCompanyName");
        pProfession = intent.getStringExtra("pProfession");
        pAddress = intent.getStringExtra("pAddress");

        // Gives date its compact form in case getUserData does not overwrite it (it returns early
        // when no mobile number is stored).
        SimpleDateFormat sdf = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
        Date todayDate = Calendar.getInstance().getTime();
        date = sdf.format(todayDate);
        getUserData();
        // getUserData calls finish() and opens BasicHome when no user is signed in. Returning here
        // stops the list setup, the fetch and the poll from running on an activity that is
        // closing.
        if (isFinishing()) return;


        toursad = new ArrayList<>();
        messageDetailsAdapter = new MessageDetailsAdapter(MessageDetails.this,toursad);
        recyclerAgent=(RecyclerView)findViewById(R.id.recyclerAgent);
        mLayoutManager = new LinearLayoutManager(MessageDetails.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With stackFromEnd and reverseLayout both set, toursad index 0 shows at the bottom.
        // JSONAsyncTaskL adds new rows at index 0 so they appear under the older ones.
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setReverseLayout(true);
        recyclerAgent.setLayoutManager(mLayoutManager);
        recyclerAgent.setItemAnimator(new DefaultItemAnimator());
        recyclerAgent.setAdapter(messageDetailsAdapter);
        recyclerAgent.scrollToPosition(toursad.size() - 1);

        /**
         * Message Sending Data
         */
        editText = (EditText) findViewById(R.id.editText);
        btnSend = (ImageButton) findViewById(R.id.btnSend);
        btnAttach=(ImageButton) findViewById(R.id.btnAttach);

        // The attach button only picks and previews an image. The image is sent later, with the
        // next text message.
        btnAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });




        btnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A message needs non-empty text. An attached image alone is not sent.
                PostMessage();
            }
        });


        // The poll runnable uses this to stop when the screen turns off.
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE); //for checking if screen is on or off

        // An empty id ends the screen with a toast before any request is made.
        if (sAgentID.equals("")) {
            Toast.makeText(getApplicationContext(), "woops something is wrong", Toast.LENGTH_LONG).show();
            finish();
        } else {

            // Binds the toolbar a second time; getUserData has already called it for a signed-in
            // user.
            initInstancesDrawer();
            tvId21.setText(sAgentID);

            // Empties the list before the first full fetch fills it.
            toursad.clear();
            messageDetailsAdapter.notifyDataSetChanged();
            /**
             * Handler for fetch Data
             */


            new JSONAsyncTaskAgent().execute("https://messaging.example/api/chatBotGet.php");


            // On each tick with the screen on, it copies the stored "oldkr" and "newkr" into
            // Pkoldk and newD, starts a last-message fetch and posts itself again 1000 ms later.
            // AsyncTask.execute queues tasks on one serial executor, so a slow server builds a
            // queue instead of running them in parallel. When the screen is off the runnable is
            // not posted again, so polling ends for this activity.
            runnable = new Runnable() {
                public void run() {
                    Log.e("HANDLER", "run: Outside Runnable");
                    if (pm.isScreenOn()) {

                        SharedPreferences prefs98 = getSharedPreferences("chId", MODE_PRIVATE);
                        if (prefs98.contains("oldkr")) {
                            String name = prefs98.getString("oldkr", null);
                            Pkoldk=name;
                        }
                        SharedPreferences prefs981 = getSharedPreferences("chIdn", MODE_PRIVATE);
                        if (prefs981.contains("newkr")) {
                            String name = prefs981.getString("newkr", null);
                            newD=name;
                        }

                        new JSONAsyncTaskAgentNew().execute("https://messaging.example/api/chatBotGetLast.php");
                        handler.postDelayed(this, 1000);

                    }

                    else {
                        handler.removeCallbacks(this);
                    }
                }
            };
            // The Handler is created on the main thread, so the runnable runs there. It is
            // assigned before the first post, so handler is set by the time run() calls
            // postDelayed.
            handler = new Handler();
            handler.postDelayed(runnable, 1000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler stays null when onCreate returned early (not signed in, or empty agent id).
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
    /**
     * Copies of the stored ids, defaulting to "0". The poll runnable and JSONAsyncTaskL overwrite
     * them.
     */
    String Pkoldk="0";
    String newD="0";
    /**
     * A stored mobile number counts as being signed in. With one, the method fills the user
     * fields, resets date and date_all and binds the toolbar. Without one, it shows a toast, opens
     * BasicHome and finishes, and onCreate checks isFinishing right after this call.
     */
    private void getUserData() {
        SharedPreferences.Editor prefs = getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");

        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");

        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");


        if (!uMobile1.equals("")) {

            uType1 = "general";
            SimpleDateFormat formalldate = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            Date todayDate = Calendar.getInstance().getTime();
            date = formalldate.format(todayDate);
            adSl=date_all = sdf.format(todayDate);
            initInstancesDrawer();

        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent i = new Intent(MessageDetails.this, BasicHome.class);
            startActivity(i);
            finish();

        }
    }


    /**
     * Sending photos with file compress
     */

    private void pickImage() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        getFileUri();
        startActivityForResult(intent, SELECT_PHOTO);


    }

    /**
     * Creating file uri to store Image
     */
    private void getFileUri() {
        // Builds a path in the shared Pictures directory named after the current value of date.
        file_uri = Uri.fromFile(filek = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + date));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    yourSelectedImage = Utils.readPicked(this, selectedImage);
                    // When Utils.readPicked gives no bitmap, the preview and encoded_string stay
                    // as they were.
                    if (yourSelectedImage == null) {
                        break;
                    }
                    int viewWidth = 800;
                    int viewHeight = 1280;

                    Matrix matrix = new Matrix();
                    // CENTER also centres the image in the box, but createBitmap sizes the result
                    // from the transformed bounds, so only the scale affects the output size.
                    matrix.setRectToRect(
                            new RectF(0, 0,
                                    yourSelectedImage.getWidth(),
                                    yourSelectedImage.getHeight()),
                            new RectF(0, 0,
                                    viewWidth,
                                    viewHeight),
                            Matrix.ScaleToFit.CENTER);

                    bitmap =
                            Bitmap.createBitmap(
                                    yourSelectedImage,
                                    0, 0,
                                    yourSelectedImage.getWidth(),
                                    yourSelectedImage.getHeight(),
                                    matrix,
                                    true);


                    ivSend.setImageBitmap(bitmap);
                    ivSend.setVisibility(View.VISIBLE);



                    ByteArrayOutputStream baos = new  ByteArrayOutputStream();
                    Bitmap bm=bitmap ;
                    // Quality 100 gives the largest JPEG. The whole Base64 text is sent as one
                    // form field, and Base64.DEFAULT breaks it into lines.
                    bm.compress(Bitmap.CompressFormat.JPEG,100, baos); //bm is the bitmap object
                    byte[] b = baos.toByteArray();

                    encoded_string = Base64.encodeToString(b, Base64.DEFAULT);
                }
        }
    }
    /**
     * Shows the other party's name, id and picture in the custom toolbar. The picture is cut to a
     * circle by Picasso, or the launcher icon is used when the URL is empty. Tapping the picture
     * or the title opens MessageSenderProfile with every forwarded extra plus "tenantId". An id of
     * "0" or "" shows a toast instead.
     */
    private void initInstancesDrawer() {

        /** tool bar*/

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title=(TextView)findViewById(R.id.tool_header);
        TextView idTxt=(TextView)findViewById(R.id.tool_id);
        ImageView iPro=(ImageView)findViewById(R.id.iPro);

        title.setText(sAgentName);
        idTxt.setText(sAgentID);

        if(sAgentPic.isEmpty()){
            iPro.setImageResource(R.drawable.ic_launcher);
        }else{
            Picasso.get().load(sAgentPic)
                    .transform(new CircleTransform())
                    .into(iPro);
        }


        iPro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(sAgentID.equals("0") || sAgentID.equals("")){
                    Toast.makeText(getApplicationContext(), "You have no active Message here", Toast.LENGTH_LONG).show();
                }else{
                    Intent nIntent=new Intent(getApplicationContext(),MessageSenderProfile.class);
                    nIntent.putExtra("agentN",sAgentName);
                    nIntent.putExtra("imageAgent",sAgentPic);
                    nIntent.putExtra("mType",mType);
                    nIntent.putExtra("agentID",sAgentID);
                    nIntent.putExtra("tenantId",Sopnoid1);

                    nIntent.putExtra("pMobileNumber",pMobile);
                    nIntent.putExtra("pLocation",pLocation);
                    nIntent.putExtra("pEmail",pEmail);
                    nIntent.putExtra("pType",pType);
                    nIntent.putExtra("pCompanyName",pCompany);
                    nIntent.putExtra("pProfession",pProfession);
                    nIntent.putExtra("pAddress",pAddress);
                    startActivity(nIntent);
                    // Only the picture tap sets this exit animation; the title tap below opens the
                    // same screen without it.
                    MessageDetails.this.overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);

                }
            }
        });
        title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(sAgentID.equals("0") || sAgentID.equals("")){
                    Toast.makeText(getApplicationContext(), "You have no active Message here", Toast.LENGTH_LONG).show();
                }else{
                    Intent nIntent=new Intent(getApplicationContext(),MessageSenderProfile.class);
                    nIntent.putExtra("agentN",sAgentName);
                    nIntent.putExtra("imageAgent",sAgentPic);
                    nIntent.putExtra("mType",mType);
                    nIntent.putExtra("agentID",sAgentID);
                    nIntent.putExtra("tenantId",Sopnoid1);

                    nIntent.putExtra("pMobileNumber",pMobile);
                    nIntent.putExtra("pLocation",pLocation);
                    nIntent.putExtra("pEmail",pEmail);
                    nIntent.putExtra("pType",pType);
                    nIntent.putExtra("pCompanyName",pCompany);
                    nIntent.putExtra("pProfession",pProfession);
                    nIntent.putExtra("pAddress",pAddress);
                    startActivity(nIntent);

                }

            }
        });
        setSupportActionBar(toolbar);

        if (getSupportActionBar()!= null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Set after setSupportActionBar, this listener replaces the toolbar's own navigation
        // handler, so the back arrow just finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * A full-fetch variant that adds each row at index 0 of toursad as it parses, which reverses
     * the server order. It records row 0's id only in oldk, not in preferences. Nothing in this
     * class starts it.
     */
    protected class JSONAsyncTaskM extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                Log.e("adsrl", "success");
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("senderID", sAgentID));
                nameValuePairs.add(new BasicNameValuePair("receiverID", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("hk",hk));
                nameValuePairs.add(new BasicNameValuePair("pk",pk));


                DefaultHttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost("https://messaging.example/api/chatBotGet.php");
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs);
                post.setEntity(entity);
                HttpResponse response = FirebasePerfHttpClient.execute(client, post);

                // Any status other than 200 skips parsing and the task returns false.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String d = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", d);
                    JSONObject jsonObject = new JSONObject(d);

                    jarray = jsonObject.getJSONArray("resultPro");
                    SharedPreferences.Editor prefs = getSharedPreferences("chat_details", MODE_PRIVATE).edit();

                    prefs.putString(chatArray, jarray.toString()).commit();
                    prefs.putString("chatArraylength", String.valueOf(jarray.length())).commit();
                    prefs.apply();
                    // Reads only index 0. On an empty array getJSONObject(0) throws JSONException,
                    // which is caught, and the task returns false with toursad unchanged.
                    for (int i = 0; i < 1; i++) {

                        JSONObject jpro = jarray.getJSONObject(i);
                        if (jpro.getString("cid").equals("")) {
                            oldk = "0";
                        } else {
                            oldk = jpro.getString("cid");
                            Log.v("dk", oldk);
                        }
                    }
                    for (int i = 0; i < jarray.length(); i++) {

                        JSONObject jpro = jarray.getJSONObject(i);
                        chatlength = jarray.length();
                        AndroidVersion androidVersion = new AndroidVersion();
                        androidVersion.setMessage(jpro.getString("message"));
                        androidVersion.setSender(jpro.getString("sender"));
                        androidVersion.setPort(jpro.getString("port"));
                        androidVersion.setCourse_code(jpro.getString("cid"));
                        androidVersion.setReceiverFile(jpro.getString("send_file"));
                        androidVersion.setReceiverAdSl(jpro.getString("rAdSerial"));
                        androidVersion.setReceiverAdType(jpro.getString("rAdType"));
                        androidVersion.setRegType(jpro.getString("regtype"));
                        androidVersion.setReceiverPoster(jpro.getString("rPoster"));
                        androidVersion.setSenderImage(sAgentPic);
                        androidVersion.setSenderName(sAgentName);
                        androidVersion.setReceiverImage(uImage1);
                        androidVersion.setSenderTime(jpro.getString("send_times"));
                        androidVersion.setReceiverTime(jpro.getString("receive_time"));
                        androidVersion.setMessageState(jpro.getString("message_states"));
                        androidVersion.setReceiver(Sopnoid1);

                        toursad.add(0, androidVersion);
                    }
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The adapter is refreshed whether or not the fetch succeeded.
            messageDetailsAdapter.notifyDataSetChanged();

            if (!result) {

                Log.e("fetcha", "Error on data load");
            }

        }
    }
    /**
     * Incremental fetch. It downloads the full list but looks only at row 0, and keeps it when its
     * id differs from the stored "oldkr". For example, with "oldkr" = "41" and row 0 id "42", it
     * stores "42" and prepends that one message. The next call sees "42" equal to "42" and adds
     * nothing. When "oldkr" is missing, nothing is added.
     */
    protected class JSONAsyncTaskL extends AsyncTask<String, Void, Boolean> {
        /**
         * Rows are collected on the background thread and merged into toursad in onPostExecute, so
         * the adapter's list is changed only on the main thread.
         */
        private final ArrayList<AndroidVersion> rows = new ArrayList<>();

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient client = new DefaultHttpClient();
            try {

                List<NameValuePair> nameValuePairs = new ArrayList<>();
                Log.e("adsrl", "success");
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("senderID", sAgentID));
                nameValuePairs.add(new BasicNameValuePair("receiverID", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("hk",hk));
                nameValuePairs.add(new BasicNameValuePair("pk",pk));


                HttpPost post = new HttpPost("https://messaging.example/api/chatBotGet.php");
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs);
                post.setEntity(entity);
                HttpResponse response = FirebasePerfHttpClient.execute(client, post);

                if (response.getStatusLine().getStatusCode() == 200) {
                    String d = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", d);
                    JSONObject jsonObject = new JSONObject(d);

                    jarray = jsonObject.getJSONArray("resultPro");
                    SharedPreferences.Editor prefs1 =
                            getSharedPreferences("chat_details", MODE_PRIVATE).edit();

                    prefs1.putString(chatArray, jarray.toString()).commit();
                    prefs1.putString("chatArraylength", String.valueOf(jarray.length())).commit();
                    prefs1.apply();
                    for (int i = 0; i < 1; i++) {

                        JSONObject jpro = jarray.getJSONObject(i);
                        chatlength = jarray.length();

                        // Without a stored "oldkr" the row is skipped. JSONAsyncTaskAgent is what
                        // writes the first value.
                        SharedPreferences prefs98 = getSharedPreferences("chId", MODE_PRIVATE);
                        if (prefs98.contains("oldkr")) {
                            String name = prefs98.getString("oldkr", null);
                            Pkoldk=name;
                            newD=jpro.getString("cid");
                            if (jpro.getString("cid").equals(Pkoldk)) {
                                //Already on list.
                                continue;
                            }
                            else {
                                // The "chId" file is cleared before the new id is written, so it
                                // holds only "oldkr".
                                SharedPreferences.Editor prefs99 = getSharedPreferences("chId", MODE_PRIVATE).edit();
                                prefs99.clear();
                                prefs99.commit();

                                SharedPreferences.Editor prefs97 = getSharedPreferences("chId", MODE_PRIVATE).edit();
                                prefs97.putString("oldkr", jpro.getString("cid")).commit();
                                prefs97.apply();
                                Log.v("dk",jpro.getString("cid"));

                                AndroidVersion androidVersion = new AndroidVersion();
                                androidVersion.setMessage(jpro.getString("message"));
                                androidVersion.setSender(jpro.getString("sender"));
                                androidVersion.setCourse_code(jpro.getString("cid"));
                                androidVersion.setPort(jpro.getString("port"));
                                androidVersion.setReceiverFile(jpro.getString("send_file"));
                                androidVersion.setReceiverAdSl(jpro.getString("rAdSerial"));
                                androidVersion.setReceiverAdType(jpro.getString("rAdType"));
                                androidVersion.setRegType(jpro.getString("regtype"));
                                androidVersion.setReceiverPoster(jpro.getString("rPoster"));
                                androidVersion.setSenderImage(sAgentPic);
                                androidVersion.setSenderName(sAgentName);
                                androidVersion.setReceiverImage(uImage1);
                                androidVersion.setSenderTime(jpro.getString("send_times"));
                                androidVersion.setReceiverTime(jpro.getString("receive_time"));
                                androidVersion.setMessageState(jpro.getString("message_states"));
                                androidVersion.setReceiver(Sopnoid1);
                                rows.add(0, androidVersion);
                            }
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
                // Shuts down the client's connections whether the request succeeded or not.
                client.getConnectionManager().shutdown();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Index 0 is the bottom of the reversed list, so the new message appears under the
            // existing ones.
            toursad.addAll(0, rows);
            messageDetailsAdapter.notifyDataSetChanged();
            // A read state is posted after every incremental fetch, even one that failed or added
            // nothing.
            sendInfo();

            if (!result) {
                Log.e("fetcha", "Error on data load");
            }


        }
    }


    /**
     * Posts StateValue "1" for the conversation, with the current oldk as "Cid", the user's mobile
     * number, a device description and the current local time. For maker M, model X1, SDK 30 and
     * release "11", DeviceIP is "M-X1" and DSID is "M-X1-30-11".
     */
    private void sendInfo() {

        String deviceIP;
        String deviceSystemID;
        String userMobile;
        String cDate;

        sCid=oldk;
        String manufacturer=Build.MANUFACTURER;
        String model=Build.MODEL;
        int    version= Build.VERSION.SDK_INT;
        String versioinRelase=Build.VERSION.RELEASE;
        deviceIP=manufacturer+"-"+model;
        deviceSystemID=deviceIP+"-"+version+"-"+versioinRelase;
        userMobile=uMobile1;

        // Month and day have no leading zeros, so the 5th of March at 14:07:09 becomes the year,
        // "-3-5 14:07:09".
        SimpleDateFormat formalldate = new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.ENGLISH);
        Date todayDate = Calendar.getInstance().getTime();
        cDate=formalldate.format(todayDate);


        // The local class can use deviceIP, deviceSystemID, userMobile and cDate because each is
        // assigned exactly once. It reads sCid and the other fields when it runs.
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
            @Override
            protected String doInBackground(String... params) {

                List<NameValuePair> valuePairs = new ArrayList<>();
                valuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                valuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                valuePairs.add(new BasicNameValuePair("hk",hk));
                valuePairs.add(new BasicNameValuePair("pk",pk));
                valuePairs.add(new BasicNameValuePair("ReceiverId",Sopnoid1));
                valuePairs.add(new BasicNameValuePair("DeviceIP",deviceIP));
                valuePairs.add(new BasicNameValuePair("DSID",deviceSystemID));
                valuePairs.add(new BasicNameValuePair("Cid",sCid));
                valuePairs.add(new BasicNameValuePair("SenderId",sAgentID));
                valuePairs.add(new BasicNameValuePair("UserMobile",userMobile));
                valuePairs.add(new BasicNameValuePair("ReceiveDate",cDate));
                valuePairs.add(new BasicNameValuePair("StateValue","1"));



                // Default HttpClient
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                try {
                    HttpPost httpPost = new HttpPost("https://messaging.example/api/chatState_Post.php");
                    httpPost.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));

                    HttpResponse response = FirebasePerfHttpClient.execute(defaultHttpClient,httpPost);
                    // The response body is never read, an IOException is dropped, and the task
                    // returns "" in every case.
                    response.getEntity();

                } catch (IOException e) {} finally {
                    defaultHttpClient.getConnectionManager().shutdown();
                }

                Log.e("Data", "Success");
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                Log.e("Data", "Success");

            }
        }
        // The execute arguments are not read; doInBackground uses the captured locals and fields.
        new SendPostReqAsyncTask().execute(newk,deviceIP,cDate,Sopnoid1, sAgentID,deviceSystemID,userMobile,"1");
    }


    public static List<String> extractUrls(String input)
    {
        List<String> result = new ArrayList<>();

        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);

        while (m.find())
        {
            result.add(input.substring(m.start(0), m.end(0)));
        }

        return result;
    }

    String sUrl;
    /**
     * Sends the typed text, and an empty field gets an inline error with nothing posted. Before
     * sending, each URL in the text is requested for its Content-Type header. An image type stores
     * that URL in sUrl, which InsertData sends as "sfile", and any other type sets sUrl to "".
     * When several URLs are present, the last one checked decides sUrl.
     */
    private void PostMessage() {

        agentId = tvId21.getText().toString();
        sMessage = editText.getText().toString();

        if (sMessage.equals("")) {
            editText.setError("অনুগ্রহ করে শূণ্যস্থানটি পূরণ করুন");
        } else {
            String lineSeparator = System.getProperty("line.separator");


            // The pattern here is a backslash followed by a newline, and each one is replaced with
            // the system line separator before URLs are searched.
            List<String> detectedUrls = extractUrls(sMessage.replace("\\\n",lineSeparator));

            for(String url: detectedUrls) {
                Log.e("log_url",url);
                if(url!=""){
                    // The URL check runs on the main thread. Lifting StrictMode's thread policy
                    // stops the platform's main-thread network check from throwing.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }

                    try {
                        URLConnection ucon = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                        String mimeType = ucon.getHeaderField("Content-Type");
                        if(mimeType.startsWith("image/")){
                            sUrl=url;

                        }else{
                            sUrl="";

                        }
                    }  catch (MalformedURLException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Clearing the field does not change sMessage, which the background post reads.
            InsertData();
            editText.getText().clear();
        }
    }

    /**
     * Call for Post method.
     */
    public void InsertData() {

        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {

                List<NameValuePair> valuePairs = new ArrayList<>();
                valuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                valuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                valuePairs.add(new BasicNameValuePair("hk",hk));
                valuePairs.add(new BasicNameValuePair("pk",pk));
                valuePairs.add(new BasicNameValuePair("receiverID",sAgentID));
                valuePairs.add(new BasicNameValuePair("message",sMessage));
                valuePairs.add(new BasicNameValuePair("port",sPort));
                valuePairs.add(new BasicNameValuePair("rName",sAgentName));
                valuePairs.add(new BasicNameValuePair("rPicture",sAgentPic));
                valuePairs.add(new BasicNameValuePair("senderID",Sopnoid1));
                valuePairs.add(new BasicNameValuePair("sName",uName1));
                valuePairs.add(new BasicNameValuePair("sImage",uImage1));
                valuePairs.add(new BasicNameValuePair("MobileNumber",uMobile1));
                valuePairs.add(new BasicNameValuePair("sfile",sUrl));
                valuePairs.add(new BasicNameValuePair("encoded_string",encoded_string));


                // Default HttpClient
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                try {
                    HttpPost httpPost = new HttpPost("https://messaging.example/api/ChatBot.php");
                    httpPost.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));

                    HttpResponse response = FirebasePerfHttpClient.execute(defaultHttpClient,httpPost);
                    response.getEntity();

                } catch (IOException e) {} finally {
                    defaultHttpClient.getConnectionManager().shutdown();
                }

                Log.e("Data", "Success");
           // This value is returned even when the post failed, because the IOException is dropped.
           return "Data  send Successfully";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Resetting the image and hiding the preview after the post ensures a picked image
                // is attached to one message only.
                encoded_string = null;
                ivSend.setVisibility(View.GONE);
            }
        }
        // The execute arguments are not read; doInBackground uses the activity fields as they are
        // when it runs.
        new SendPostReqAsyncTask().execute(sUrl,sMessage, sAgentID, encoded_string, Sopnoid1,uMobile1,sAgentName, sAgentPic,uName1,uImage1);
    }


    /*
    New Agent Message Fetch Message again
     */
    protected class JSONAsyncTaskAgentNew extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                Log.e("adsrl", "success");
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("senderID", sAgentID));
                nameValuePairs.add(new BasicNameValuePair("receiverID", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("hk",hk));
                nameValuePairs.add(new BasicNameValuePair("pk",pk));


                HttpPost post = new HttpPost("https://messaging.example/api/chatBotGetLast.php");
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs);
                post.setEntity(entity);
                HttpResponse response = FirebasePerfHttpClient.execute(client, post);


                if (response.getStatusLine().getStatusCode() == 200) {
                    String d = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", d);
                    JSONObject jsonObject = new JSONObject(d);

                    agentArray = jsonObject.getJSONArray("resultLast");

                    if (agentArray.equals("")){

                        newk="0";

                    }
                    else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads only index 0. An empty "resultLast" throws inside the
                                // runnable, which only logs it, and newk keeps its previous value.
                                for (int i = 0; i < 1; i++) {

                                    JSONObject jpro = null;
                                    try {
                                        jpro = agentArray.getJSONObject(i);

                                        if (jpro.getString("cid").equals("")) {
                                            newk = "0";
                                        } else {

                                            newk = jpro.getString("cid");
                                            SharedPreferences.Editor prefs97 = getSharedPreferences("chIdn", MODE_PRIVATE).edit();
                                            prefs97.clear();
                                            prefs97.putString("newkr", jpro.getString("cid")).commit();
                                            prefs97.apply();
                                            Log.v("datk",newk);
                                        }
                                        Log.v("datk",newk);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        return true;
                    }
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Shuts down the client's connections whether the request succeeded or not.
                client.getConnectionManager().shutdown();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            setLastData();

            if (!result) {

                Log.e("fetcha2", "Error on data load2");
            }

        }
        /**
         * Compares newk with the stored "oldkr" as numbers, not as strings, so "9" is lower than
         * "10". Newer (e.g. 42 > 41) starts the one-row JSONAsyncTaskL. Lower starts a full
         * JSONAsyncTaskAgent reload, and equal starts nothing. Without a stored "oldkr" no fetch
         * starts.
         */
        private void setLastData(){



            agentArray.length();
            double ds=Double.parseDouble(newk);


            SharedPreferences prefs98 = getSharedPreferences("chId", MODE_PRIVATE);
            if (prefs98.contains("oldkr")) {
                String name = prefs98.getString("oldkr", null);

                oldk=name;
                double o=Double.parseDouble(oldk);

                if(oldk.equals("")){

                    new JSONAsyncTaskAgent().execute("https://messaging.example/api/chatBotGet.php");


                }
                else if (ds>o) {

                    new JSONAsyncTaskL().execute("https://messaging.example/api/chatBotGet.php");


                }
                else if(ds<o){

                    new JSONAsyncTaskAgent().execute("https://messaging.example/api/chatBotGet.php");

                }



            }

        }
    }

    /**
     * Full fetch. It saves row 0's id as "oldkr" in "chId" (clearing that file first), or sets
     * oldk to "0" when the id is empty. It then turns every row into an AndroidVersion in response
     * order. onPostExecute appends them to toursad, refreshes the adapter and posts the read
     * state.
     */
    protected class JSONAsyncTaskAgent extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersion> rows = new ArrayList<>();

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient client = new DefaultHttpClient();
            try {

                List<NameValuePair> nameValuePairs = new ArrayList<>();
                Log.e("adsrl", "success");
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("senderID", sAgentID));
                nameValuePairs.add(new BasicNameValuePair("receiverID", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("hk",hk));
                nameValuePairs.add(new BasicNameValuePair("pk",pk));


                HttpPost post = new HttpPost("https://messaging.example/api/chatBotGet.php");
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs);
                post.setEntity(entity);
                HttpResponse response = FirebasePerfHttpClient.execute(client, post);

                if (response.getStatusLine().getStatusCode() == 200) {
                    String d = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", d);
                    JSONObject jsonObject = new JSONObject(d);

                    jarray = jsonObject.getJSONArray("resultPro");
                    SharedPreferences.Editor prefs = getSharedPreferences("chat_details", MODE_PRIVATE).edit();

                    prefs.putString(chatArray, jarray.toString()).commit();
                    prefs.putString("chatArraylength", String.valueOf(jarray.length())).commit();
                    prefs.apply();
                    // Reads only index 0. An empty array throws JSONException, which is caught, so
                    // no rows are added and the task returns false.
                    for (int i = 0; i < 1; i++) {

                        JSONObject jpro = jarray.getJSONObject(i);
                        if (jpro.getString("cid").equals("")) {
                            oldk = "0";
                        } else {
                            SharedPreferences.Editor prefs98 = getSharedPreferences("chId", MODE_PRIVATE).edit();
                            prefs98.clear();
                            prefs98.putString("oldkr", jpro.getString("cid")).commit();
                            prefs98.apply();
                            Log.v("dk",jpro.getString("cid"));


                        }
                    }
                    for (int i = 0; i < jarray.length(); i++) {

                        JSONObject jpro = jarray.getJSONObject(i);
                        chatlength = jarray.length();
                        AndroidVersion androidVersion = new AndroidVersion();
                        androidVersion.setMessage(jpro.getString("message"));
                        androidVersion.setSender(jpro.getString("sender"));
                        androidVersion.setCourse_code(jpro.getString("cid"));
                        androidVersion.setPort(jpro.getString("port"));
                        androidVersion.setReceiverFile(jpro.getString("send_file"));
                        androidVersion.setReceiverAdSl(jpro.getString("rAdSerial"));
                        androidVersion.setReceiverAdType(jpro.getString("rAdType"));
                        androidVersion.setReceiverPoster(jpro.getString("rPoster"));
                        androidVersion.setRegType(jpro.getString("regtype"));
                        androidVersion.setSenderImage(sAgentPic);
                        androidVersion.setSenderName(sAgentName);
                        androidVersion.setReceiverImage(uImage1);
                        androidVersion.setSenderTime(jpro.getString("send_times"));
                        androidVersion.setReceiverTime(jpro.getString("receive_time"));
                        androidVersion.setMessageState(jpro.getString("message_states"));
                        androidVersion.setReceiver(Sopnoid1);

                        // Rows keep the response order, so row 0, treated as the newest, lands at
                        // the bottom of the reversed list.
                        rows.add(androidVersion);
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
                client.getConnectionManager().shutdown();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Rows are appended to what toursad already holds, and this runs after a failed fetch
            // too, when rows is empty.
            toursad.addAll(rows);
            messageDetailsAdapter.notifyDataSetChanged();
            sendInfo();

            if (!result) {

                Log.e("fetcha", "Error on data load");
            }


        }
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent intent = new Intent(MessageDetails.this, MessageAll.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the items of menu_blink to the toolbar.
        getMenuInflater().inflate(R.menu.menu_blink, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            super.onStop();
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
