/*
 * Shows an ad-management screen whose image buttons open the app's ad, sell, request, earnings and
 * search screens, and whose two labels show rent and sell values fetched from a server. onCreate
 * binds the views, and then getUserData reads the saved login from Preferences. With no stored
 * mobile number, getUserData sends the user to BasicHome and finishes; otherwise it stamps the
 * dates and starts JSONAsyncStates. That task posts the user's id and mobile number in the
 * background and fills stRent and stSell, and onPostExecute hands them to setProp on the main
 * thread. The options menu uses tMessage, loaded by getUserData, to pick the message icon.
 */
package com.ralnemex.sopnobari.manager;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.account.AcClickEarn;
import com.ralnemex.sopnobari.alldd.AddSearch;
import com.ralnemex.sopnobari.alldd.AllAddSell;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.post.MyAdd;
import com.ralnemex.sopnobari.post.NewSellAd;
import com.ralnemex.sopnobari.post.RequestAll;
import com.ralnemex.sopnobari.post.RequestNew;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Main;
import com.ralnemex.sopnobari.post.newpost.Add_Short_Main;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.DateFormat;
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
 * The activity is both the screen and the single click listener for every image button, so onClick
 * dispatches on the view id.
 */
public class ManagerAdd extends AppCompatActivity implements View.OnClickListener{
    /**
     * Stored user id, sent as the sopnoid form field by the background task; it is an empty string
     * when nothing was saved.
     */
    String Sopnoid1;
    /**
     * Of these profile fields, only uType1, uName1, uEmail1, uMobile1, uImage1 and uVerify1 are
     * assigned here, and uMobile1 alone decides whether the user counts as signed in.
     */
    String uType1, uName1, uLocation1,uAddress1,uDistrict1, uFnid1, uBnid1, uNID1, uEmail1,uMobile1,uPass1,uImage1,uImageCover1,uCompany1,
            uNationality1, uProfession1, uSplan1 = "", uCplan1 = "", uLstatus1 = "", uVerify1 = "1";
    TextView tvAdL, tvsellAd;
    /**
     * stRent and stSell are written on the background thread and read by setProp on the main
     * thread after the task ends; a non-empty tMessage switches the message icon to orange.
     */
    String tShop, hk = "", pk = "", adSl = "", stRent, stSell, tMessage = "";
    /**
     * date holds the current day as d/M/yyyy, and date_all holds the compact dMyyyyHHmm stamp that
     * is also copied into adSl.
     */
    String date, date_all;
    Typeface custom_font;
    ImageView ivAddMy, ivNewrent, ivNewBasic, ivNewSell, ivSearch, ivAllSell, ivEarn, ivAllReq, ivNewReq;
    /**
     * Message action item, captured in onCreateOptionsMenu so that updateMessageStatus can change
     * its icon.
     */
    MenuItem msgMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.manager_add);
        Utils.isnetworkekAvable(this);
        // From API 19 on, the window may draw outside its normal bounds, under the system bars.
        if(Build.VERSION.SDK_INT >= 19){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        // The font is loaded from the app assets; createFromAsset throws if the file is missing.
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        initInstancesDrawer();
        tvsellAd=(TextView) findViewById(R.id.tvsellAd);
        tvAdL=(TextView) findViewById(R.id.tvAdL);
        ivAddMy=(ImageView) findViewById(R.id.ivAddMy);
        // Each button registers this activity as its listener, so onClick needs a case for each of
        // these ids.
        ivAddMy.setOnClickListener(this);
        ivNewrent=(ImageView) findViewById(R.id.ivNewrent);
        ivNewrent.setOnClickListener(this);
        ivNewBasic=(ImageView) findViewById(R.id.ivNewBasic);
        ivNewBasic.setOnClickListener(this);
        ivNewSell=(ImageView) findViewById(R.id.ivNewSell);
        ivNewSell.setOnClickListener(this);
        ivAllSell=(ImageView) findViewById(R.id.ivAllSell);
        ivAllSell.setOnClickListener(this);
        ivEarn=(ImageView) findViewById(R.id.ivEarn);
        ivEarn.setOnClickListener(this);
        ivAllReq=(ImageView) findViewById(R.id.ivAllReq);
        ivAllReq.setOnClickListener(this);
        ivNewReq=(ImageView) findViewById(R.id.ivNewReq);
        ivNewReq.setOnClickListener(this);
        ivSearch=(ImageView) findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(this);

        // This is called last because the sign-in check may finish the activity, and the fetched
        // values go into tvAdL and tvsellAd, which must already be bound.
        getUserData();
    }

    @SuppressLint("SimpleDateFormat")
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        // Every read defaults to an empty string, so a missing key never leaves these fields null.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage= Preferences.readString(getApplicationContext(), "MESSAGE", "");
        // A non-empty mobile number is the only sign-in test here; the user id and the other
        // fields are not checked.
        if (!uMobile1.equals("")) {
            uType1="general";
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            DateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            DateFormat df_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            // Using DateFormat format method we can create a string
            // representation of the current date with the defined format.
            date = df.format(Calendar.getInstance().getTime());
            // HH gives a 24-hour hour; because day and month are not zero-padded, the stamp's
            // length varies with the date.
            date_all = df_all.format(Calendar.getInstance().getTime());
            adSl=date_all;
            initInstancesDrawer();

            // Starts the network fetch; its result arrives later in onPostExecute, so tvAdL and
            // tvsellAd stay unchanged until then.
            new JSONAsyncStates().execute(new String[]{"https://homes-portal.example/api/api_new/getAllAddList.php"});
        } else {
            // When the user is not signed in, they are told so and sent to the basic home screen,
            // and this activity is finished so that Back does not return to it.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
        }
    }
    /**
     * Sets up the toolbar as the action bar.
     */
    @SuppressLint("SetTextI18n")
    private void initInstancesDrawer() {
        // Initializing Toolbar and setting it as the actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The empty title hides the default action bar title; the visible heading comes from
        // tool_header instead.
        toolbar.setTitle("");

        TextView toolHeader = (TextView)findViewById(R.id.tool_header);
        toolHeader.setText("Ad Manager");

        // getSupportActionBar returns null until setSupportActionBar has run, hence this order and
        // the null check.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }
        // This is set after setSupportActionBar so that it handles the navigation arrow, which
        // just finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
    /**
     * Copies the values the background task stored into the two labels; it must run on the main
     * thread, as it does when called from onPostExecute.
     */
    private void setProp(){
        tvAdL.setText(stRent);
        tvsellAd.setText(stSell);

    }

    @Override

    public void onClick(View v) {


        // The ids here must match the listeners set in onCreate; an unmatched id falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.ivAddMy:
                Intent intentAddMy = new Intent(getApplicationContext(), MyAdd.class);
                startActivity(intentAddMy);
                break;
            case R.id.ivAllReq:
                RequestNew();

                break;
            case R.id.ivAllSell:
                Intent intentSAll = new Intent(getApplicationContext(), AllAddSell.class);
                // SINGLE_TOP with CLEAR_TOP reuses an instance of the target already on the back
                // stack and removes the activities above it, instead of stacking a duplicate.
                intentSAll.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentSAll);
                break;
            case R.id.ivEarn:
                userEarn();
                break;
            case R.id.ivNewBasic:
                Intent intentNewBasic = new Intent(getApplicationContext(), Add_Short_Main.class);
                // Passes the value poster under the key Category to the short-ad screen.
                intentNewBasic.putExtra("Category","poster");
                intentNewBasic.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentNewBasic);
                break;
            case R.id.ivNewReq:
                RequestN();

                break;
            case R.id.ivNewSell:
                Intent intentSell = new Intent(getApplicationContext(), NewSellAd.class);
                intentSell.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentSell);
                break;
            case R.id.ivNewrent:
                Intent intentAddPost = new Intent(getApplicationContext(), Add_Post_Main.class);
                intentAddPost.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentAddPost);
                break;
            case R.id.ivSearch:
                SearchDial();
                break;
            case R.id.tvEarn:
                userEarn();
                break;
            case R.id.tvSearch:
                SearchDial();
                break;
            default:
                break;
        }

    }
    /**
     * Opens RequestNew; the hold and push_out_to_bottom animations replace the default transition
     * and have to be applied right after startActivity.
     */
    private void RequestN(){
        Intent intent =new Intent(getApplicationContext(), RequestNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
    }

    /**
     * Opens RequestAll, the target of the ivAllReq button, with the same flags and transition as
     * RequestN.
     */
    private void RequestNew(){
        Intent intent =new Intent(getApplicationContext(), RequestAll.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
    }
    private void goMessage(){
        Intent intent =new Intent(getApplicationContext(), MessageAll.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Opens the click-earnings screen with no intent flags, unlike most of the other targets.
     */
    private void userEarn() {
        startActivity(new Intent(getApplicationContext(), AcClickEarn.class));

    }
    @SuppressLint("SetTextI18n")
    private void SearchDial() {


        AlertDialog.Builder builder = new AlertDialog.Builder(ManagerAdd.this);
        builder.setTitle("Search Home");

        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        final AutoCompleteTextView input = new  AutoCompleteTextView(ManagerAdd.this);

        input.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        input.setHint("search home for rent");
        // Suggestions come from the location string array, but the user may still type text that
        // is not in it.
        String[] array = getResources().getStringArray(R.array.location);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, array);
        input.setAdapter(adapter);
        builder.setView(input);

        builder.setPositiveButton("Search", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                String spot="";
                // The text is passed as typed, so an empty field sends an empty spot extra to
                // AddSearch.
                spot = input.getText().toString();


                Intent intent = new Intent(getApplicationContext(), AddSearch.class);
                intent.putExtra("spot", spot);
                ManagerAdd.this.startActivity(intent);
            }
        });


        // The neutral button only cancels, while the dialog also closes on its own after the
        // positive button.
        builder.setNeutralButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();


            }
        });

        builder.show();
    }

    /**
     * Picks the plain or orange mail icon from tMessage, and relies on onCreateOptionsMenu having
     * already set msgMenu.
     */
    public void updateMessageStatus(){
        if(tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);
        }else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }
    /**
     * The menu is created after onCreate, so tMessage is already loaded when the icon is chosen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user, menu);
        msgMenu=menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        int id = item.getItemId();

        // The home arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_msg) {
            Intent intent = new Intent(getApplicationContext(), MessageAll.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        // Signed-in users go to the full ad list, and others go to the basic home screen.
        if (id == R.id.action_home) {
            if (!uMobile1.equals("")) {
                Intent intent = new Intent(getApplicationContext(), AllAdd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getApplicationContext(), BasicHome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
            return true;
        }

        // Uses the same sign-in split: the user menu for signed-in users, the contact screen
        // otherwise.
        if (id == R.id.menue) {
            if (!uMobile1.equals("")) {
                Intent intent = new Intent(getApplicationContext(), UserMenu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), BasicAdContact.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }



    /**
     * Fetches the user's ad summary off the main thread; true means a 200 response was parsed, and
     * false covers a non-200 status and every caught exception.
     */
    protected class JSONAsyncStates extends AsyncTask<String, Void, Boolean> {
        @SuppressLint({ "WrongThread", "WrongThread" })
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient client = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // Credentials come from string resources and are sent together with the user id
                // and mobile number as a form-encoded POST.
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                Log.e("adsrl","success");

                HttpResponse response;
                HttpPost post = new HttpPost("https://homes-portal.example/api/api_new/getAllAddList.php");
                post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // The request goes through Firebase Performance, so it is timed and recorded.
                response = FirebasePerfHttpClient.execute(client, post);
                // Any status other than 200 skips parsing and falls through to return false.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String line = EntityUtils.toString(response.getEntity());
                    Log.v("kkk",line);
                    JSONObject siteObject = new JSONObject(line);
                    // Expects an object with an array named property_id whose entries carry RentT
                    // and SellT; a missing key throws JSONException, and the task then returns
                    // false.
                    JSONArray jsonArray = siteObject.getJSONArray("property_id");
                    // Each entry overwrites stRent and stSell, so with entries A then B the labels
                    // show B's values; an empty array leaves them as they were and still returns
                    // true.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject e = jsonArray.getJSONObject(i);
                        new AndroidVersiona();

                        stRent = e.getString("RentT");
                        stSell = e.getString("SellT");
                    }
                    // The finally block still runs on this return, so the connection manager is
                    // shut down on success as well as on failure.
                    return true;
                }


            } catch (ParseException e1) {
                // Exceptions are only printed; the UI learns of the failure through the false
                // result.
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
            // setProp runs before the result check, so the labels are set even when the fetch
            // failed, using whatever stRent and stSell held at that point.
            setProp();

            if (!result) {
                // A failure only shows a toast; no retry is attempted.
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }

        }
    }


}
