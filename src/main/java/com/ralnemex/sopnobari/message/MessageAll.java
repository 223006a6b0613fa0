/*
 * Shows the signed-in user's messages in a RecyclerView. The list is filled from a cached JSON
 * string in the "sopno_message" preferences, or from a form POST to the message endpoint when the
 * cache lacks its keys. onCreate reads the user's profile first, then builds the adapter over the
 * shared toursad list, then calls getMessageData. The background task parses the response into its
 * own list and merges it into toursad on the UI thread. setMes then shows either the list layer or
 * the empty-state layer through the static updateMyCartFragment. Swipe-to-refresh clears the list
 * and fetches again, and the search menu passes the query to MessageSearchList.
 */
package com.ralnemex.sopnobari.message;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import org.apache.http.ParseException;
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
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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
 * Holds the profile values read from preferences, the list that backs the adapter, and two static
 * view references that updateMyCartFragment toggles.
 */
public class MessageAll extends AppCompatActivity{

    RecyclerView recyclerAgent;
    /**
     * Static so updateMyCartFragment can reach it without an instance; assigned in onCreate and
     * set back to null in onDestroy.
     */
    private static FrameLayout layerCart;
    private static FrameLayout noItemDefault;
    Button start_renting;
    /**
     * jarray holds the message array from the last server response and is reset to null in
     * onPreExecute; jarrayj holds the array parsed from the cache.
     */
    JSONArray jarray,jarrayj;
    SwipeRefreshLayout refreshView;
    CoordinatorLayout coordinatorLayout;
    TextView tvNotify;
    /**
     * hk and pk are not reassigned in this class and are sent as they are in the request; date,
     * date_all and adSl are set in getUserData.
     */
    String tMessage=null,hk="",pk="",date,date_all,adSl="";
    /**
     * The single list the adapter displays. The cache path and onPostExecute both append to it,
     * and a refresh clears it first.
     */
    private ArrayList<AndroidVersion> toursad;
    LinearLayoutManager mLayoutManager;
    private MessageListAdapter messageListAdapter;
    String tShop,uEmail1,uName1,uImage1,uMobile1,uBnid1,uCompany1,uDistrict1,uCplan1="",uSplan1="";
    String uImageCover1,uAddress1,uPass1,uFnid1,uLocation1,uNID1,uNationality1,uLstatus1="";
    String uProfession1,uVerify1,uType1,Sopnoid1;
    final Context context = this;
    /**
     * Overwritten with the "cid" of the first entry each time an array is parsed, from either the
     * cache or the server.
     */
    String Cid="";

    /**
     * Static so it can be called without an instance of this screen. It does nothing until
     * onCreate has assigned both views or after onDestroy has cleared them, and it only toggles
     * the two layers, never the list contents.
     */
    public static void updateMyCartFragment(boolean showList){

        if (showList) {
            if (layerCart != null  && noItemDefault !=null) {
                layerCart.setVisibility(View.VISIBLE);
                noItemDefault.setVisibility(View.GONE);
            }
        } else {
            if (layerCart != null && noItemDefault!=null) {
                layerCart.setVisibility(View.GONE);
                noItemDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_all_list);

        // Replaces the main thread's StrictMode policy with one that permits all operations, so no
        // disk or network check fires on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        noItemDefault = (FrameLayout) findViewById(R.id.default_nodata);
        layerCart = (FrameLayout) findViewById(R.id.layerCart);
        start_renting = (Button) findViewById(R.id.start_renting);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.rootLayout);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mDeviceHeight = displayMetrics.heightPixels;
        int mDeviceWidth = displayMetrics.widthPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(64);
            View decorView = getWindow().getDecorView();
            // Each call ORs into the current flags, so the flags set by the earlier lines are
            // kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        tvNotify = (TextView) findViewById(R.id.tvNotify);
        // Must run before the list is built. It sets the user id, mobile number and type that the
        // request and every list entry use. If the user is not signed in it calls finish(), and
        // onCreate returns.
        getUserData();
        if (isFinishing()) return;
        // The adapter wraps this same list instance, so entries added later appear after
        // notifyDataSetChanged without building a new adapter.
        toursad = new ArrayList<AndroidVersion>();
        this.messageListAdapter = new MessageListAdapter(this,
                toursad);
        recyclerAgent = (RecyclerView) findViewById(R.id.recyclerAgent);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // onPostExecute uses refreshView, which is only assigned below. This works because
        // onPostExecute runs on the UI thread after onCreate has returned.
        getMessageData();

        refreshView = (SwipeRefreshLayout) findViewById(R.id.refreshView);
        refreshView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Clearing first keeps the addAll in onPostExecute from duplicating entries that
                // are already shown.
                toursad.clear();
                messageListAdapter.notifyDataSetChanged();
                // The URL argument is ignored, because doInBackground posts to its own fixed URL.
                new JSONAsyncTaskMessage().execute("https://messages.example/api/getAllMessage.php");
            }});

        // When the network path was taken, toursad is still empty here, so the empty layer shows
        // until setMes swaps it. A cached array of 3 entries gives size 3, so the adapter is
        // attached again and animated again. With exactly 1 cached entry none of these branches
        // runs.
        if(toursad.isEmpty()){
            updateMyCartFragment(false);
        }else if(toursad.equals(null)){
            updateMyCartFragment(false);
        }else if(toursad.size() > 1){
            recyclerAgent.setLayoutManager(mLayoutManager);
            recyclerAgent.setAdapter(messageListAdapter);
            runLayoutAnimation(recyclerAgent);
        }
        start_renting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens AllAdd and closes this screen, so Back from there does not return to this
                // list.
                Intent home = new Intent(MessageAll.this, AllAdd.class);
                startActivity(home);
                finish();
            }
        });
    }

    /**
     * Each value is read with "" as its default, and only the mobile number decides whether the
     * user counts as signed in.
     */
    private void getUserData(){
        SharedPreferences hisab = getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE);
        SharedPreferences.Editor user_info = hisab.edit();

        uMobile1 = Preferences.readString(getApplicationContext(),"MOBILE","");
        uImage1 = Preferences.readString(getApplicationContext(),"PIMAGE","");
        Sopnoid1 = Preferences.readString(getApplicationContext(),"USER_ID_NEW","");
        uName1 = Preferences.readString(getApplicationContext(),"NAME","");
        uEmail1= Preferences.readString(getApplicationContext(),"EMAIL","");
        uVerify1= Preferences.readString(getApplicationContext(),"VERIFY","");
        tMessage= Preferences.readString(getApplicationContext(),"MESSAGE","");

        if(!uMobile1.equals("")){
            uType1 ="general";

            // Day and month have no leading zeros, so date_all is 10 to 12 characters long: 1 or 2
            // for the day, 1 or 2 for the month, 4 for the year, and 2 each for hour and minute.
            SimpleDateFormat sdf1 = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf3 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);

            date=sdf1.format(Calendar.getInstance().getTime()) ;
            date_all=sdf3.format(Calendar.getInstance().getTime()) ;

            adSl=date_all;
            // The toolbar is set up only on the signed-in branch, so a signed-out user never
            // reaches it before finish.
            initInstancesDrawer();

        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent homem = new Intent(this, BasicHome.class);
            startActivity(homem);
            finish();
        }
    }

    /**
     * Callers must attach the adapter first, since getAdapter() is dereferenced. The notify call
     * rebinds every item so that the scheduled fall-down animation plays on the next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerAgent) {
        final Context context = recyclerAgent.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerAgent.setLayoutAnimation(controller);
        recyclerAgent.getAdapter().notifyDataSetChanged();
        recyclerAgent.scheduleLayoutAnimation();
    }

    public void getMessageData(){

        // Use the cached messages when present, otherwise load them from the server
        SharedPreferences sp = getSharedPreferences("sopno_message", MODE_PRIVATE);
        String value,value2;

        // Both keys must be present to use the cache; otherwise the list is always fetched from
        // the server.
        if (sp.contains("messageJ") && sp.contains("aId")
                ) {
            value = sp.getString("messageJ", null);
            value2 = sp.getString("aId", null);
            String value8 = sp.getString("Cid", null);

            // An empty cached string skips parsing and the view update entirely, so the list stays
            // empty and no layer is toggled here.
            if(!"".equals(value)){
                Log.v("kkk",   value);
                try {
                    JSONObject jObject = new JSONObject(value);
                    jarrayj = jObject.getJSONArray("message");
                    // Reads only index 0 to set Cid. On an empty array getJSONObject(0) throws,
                    // the catch below runs, and no entries are added.
                    for (int i = 0; i < 1; i++) {
                        JSONObject mObject = jarrayj.getJSONObject(i);
                        Cid = mObject.getString("cid");
                        Log.v("dk",   Cid);
                    }

                    // getString throws if any key is missing. That stops the loop, so entries
                    // added before the failing one stay in the list.
                    for (int i = 0; i < jarrayj.length(); i++) {
                        JSONObject explrObject = jarrayj.getJSONObject(i);
                        AndroidVersion android = new
                                AndroidVersion();
                        android.setSenderName(explrObject.getString("sender_name"));
                        android.setCourse(explrObject.getString("cid"));
                        android.setSenderImage(explrObject.getString("sender_image"));
                        android.setMessage(explrObject.getString("message"));
                        android.setSender(explrObject.getString("sender"));
                        android.setMessageState(explrObject.getString("mState"));
                        android.setSenderTime(explrObject.getString("send_times"));
                        android.setMobileNumber(explrObject.getString("pMobileNumber"));
                        android.setLocation(explrObject.getString("pLocation"));
                        android.setPort(explrObject.getString("port"));
                        android.setEmail(explrObject.getString("pEmail"));
                        android.setType(explrObject.getString("pType"));
                        android.setCompany(explrObject.getString("pCompanyName"));
                        android.setProfession(explrObject.getString("pProfession"));
                        android.setAddress(explrObject.getString("pAddress"));
                        // The course code is the signed-in user's own id, not a value from the
                        // JSON.
                        android.setCourse_code(
                                Sopnoid1);
                        toursad.add(android);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                 // Chooses by the parsed array, not by toursad. An empty array shows the empty
                 // layer. Otherwise the list is attached, but unlike setMes the layers' visibility
                 // is left unchanged.
                 if(jarrayj == null || jarrayj.length() == 0){
                    updateMyCartFragment(false);
                }else if(jarrayj.length() > 0){
                    recyclerAgent.setLayoutManager(mLayoutManager);
                    recyclerAgent.setAdapter(messageListAdapter);
                    runLayoutAnimation(recyclerAgent);
                    messageListAdapter.notifyDataSetChanged();
                }else {
                    updateMyCartFragment(false);
                }
            }

        } else {
            new JSONAsyncTaskMessage().execute("https://messages.example/api/getAllMessage.php");
        }

    }

    /**
     * The fetched entries are moved into the shared toursad list, and the view is updated, only
     * in onPostExecute on the UI thread.
     */
    protected class JSONAsyncTaskMessage extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDialog;
        /**
         * Filled on the background thread and read only in onPostExecute, so toursad itself is
         * never touched off the UI thread.
         */
        private final ArrayList<AndroidVersion> toursadNew = new ArrayList<AndroidVersion>();

        public JSONAsyncTaskMessage() {
            pDialog = new ProgressDialog(MessageAll.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared so that setMes sees null, and shows the empty layer, when the request fails
            // before any JSON is parsed.
            jarray = null;
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // The user can dismiss the dialog with Back, but the task keeps running and still
            // delivers its result.
            pDialog.setCancelable(true);
            pDialog.show();
        }
        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httppost = new HttpPost("https://messages.example/api/getAllMessage.php");

                //Making a list for the paramaters that are need to be passed
                //this paramaters will be ready by the server
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The two auth values come from string resources; the rest identify the user, and
                // hk and pk are sent as their current field values.
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                params.add(new BasicNameValuePair("type", uType1));
                params.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                params.add(new BasicNameValuePair("mobilenumber", uMobile1));

                //Url Encoding the POST parameters
                httppost.setEntity(new UrlEncodedFormEntity(params));
                Log.e("adsrl", "success");
                //making a http request

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient,httppost);

                HttpEntity httpEntity = httpResponse.getEntity();

                // A status other than 200 skips parsing and falls through to return false with
                // toursadNew empty and jarray still null.
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String data = EntityUtils.toString(httpEntity);
                    Log.v("kkk",   data);
                    JSONObject jObject = new JSONObject(data);
                    jarray = jObject.getJSONArray("message");
                    // As with the cache, an empty array makes getJSONObject(0) throw, so the
                    // result is false. jarray is already set with length 0, though, so setMes
                    // shows the empty layer.
                    for (int i = 0; i < 1; i++) {
                        JSONObject mObject = jarray.getJSONObject(i);
                        Cid = mObject.getString("cid");
                        Log.v("dk",   Cid);
                    }
                    // If entry 3 of 5 lacks a key, toursadNew keeps 2 entries and the result is
                    // false. jarray still has length 5, so setMes shows the list with those 2
                    // entries.
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject explrObject = jarray.getJSONObject(i);
                        AndroidVersion android = new
                                AndroidVersion();
                        android.setSenderName(explrObject.getString("sender_name"));
                        android.setCourse(explrObject.getString("cid"));
                        android.setSenderImage(explrObject.getString("sender_image"));
                        android.setMessage(explrObject.getString("message"));
                        android.setSender(explrObject.getString("sender"));
                        android.setMessageState(explrObject.getString("mState"));
                        android.setPort(explrObject.getString("port"));
                        android.setMobileNumber(explrObject.getString("pMobileNumber"));
                        android.setLocation(explrObject.getString("pLocation"));
                        android.setEmail(explrObject.getString("pEmail"));
                        android.setType(explrObject.getString("pType"));
                        android.setCompany(explrObject.getString("pCompanyName"));
                        android.setProfession(explrObject.getString("pProfession"));
                        android.setAddress(explrObject.getString("pAddress"));
                        android.setSenderTime(explrObject.getString("send_times"));
                        android.setCourse_code( Sopnoid1);
                        toursadNew.add(android);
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
                // Runs on every exit path, including the return true above, so the client's
                // connections are released each time.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }
        protected void onPostExecute(Boolean result) {
            // Skips the dismiss when the activity is already destroyed. The refresh spinner is
            // stopped on every result.
            if (!isDestroyed()) pDialog.dismiss();
            refreshView.setRefreshing(false);
            // Merges on the UI thread whatever was parsed, even when result is false.
            toursad.addAll(toursadNew);
            setMes();
            // A failed load is only logged; the layers have already been set by setMes.
            if (result == false) {
                Log.e("fetcha", "Error on data load");
            }
        }

        /**
         * Decides by jarray, so a response with entries shows the list layer even if toursad got
         * fewer of them.
         */
        private void setMes(){
            if(jarray == null || jarray.length() == 0){
                updateMyCartFragment(false);
            }else if(jarray.length() > 0){
                updateMyCartFragment(true);
                recyclerAgent.setLayoutManager(mLayoutManager);
                recyclerAgent.setAdapter(messageListAdapter);
                runLayoutAnimation(recyclerAgent);
                messageListAdapter.notifyDataSetChanged();
            }else {
                updateMyCartFragment(false);
            }

        }
    }

    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView thead =(TextView)  findViewById(R.id.tool_header);
        thead.setText("Message");
        ImageView userImage = (ImageView) findViewById(R.id.userImage);
        // An empty image value falls back to the bundled user drawable. Otherwise Picasso loads
        // the URL asynchronously and crops it to a circle.
        if(uImage1.equals("")){
            userImage.setImageDrawable(getResources().getDrawable(R.drawable.user));
        } else {
            Picasso.get().load(uImage1).transform(new CircleTransform()) .into(userImage);
        }

        // Must come before getSupportActionBar, which returns the toolbar only after this call.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The navigation icon closes the screen directly instead of going through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

    }

    @Override
    protected void onDestroy() {
        // Clearing the static views makes later calls to updateMyCartFragment do nothing and keeps
        // the destroyed views from being held by the class.
        super.onDestroy();
        layerCart = null;
        noItemDefault = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message, menu);
        MenuItem searchMenuItemAndroidActionBar = menu.findItem(R.id.action_search);
        // The action view comes from the menu resource, and the listener below depends on it being
        // a SearchView.
        final SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat
                .getActionView(searchMenuItemAndroidActionBar);

        searchViewAndroidActionBar
                .setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Focus is cleared before leaving, so the keyboard does not remain over
                        // the next screen.
                        searchViewAndroidActionBar.clearFocus();
                        Intent i =new Intent(getApplicationContext(), MessageSearchList.class);
                        // With these flags, an existing MessageSearchList in the back stack is
                        // brought to the top and reused instead of stacking a new copy.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The query reaches the search screen under the extra key "sQuery".
                        i.putExtra("sQuery",query);
                        startActivity(i);
                        return true;
                    }


                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Returning false leaves text changes to the SearchView's default
                        // handling, so no filtering happens while typing.
                        return false;
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button is routed through onBackPressed, so it closes the screen the
        // same way the Back key does.
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
