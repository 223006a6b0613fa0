/*
 * Builds a home screen that fills eight horizontal listing rows and a self-scrolling service strip
 * from a web API. It also routes taps on category images, buttons, floating buttons and menu items
 * to other screens. onCreate creates each rentAgent* list and its AllAddAdapter and binds them to
 * RecyclerViews; ParseAllData then starts one AsyncTask per row. Each task POSTs form fields,
 * turns the reply's "tour" array into AndroidVersiona rows off the UI thread and appends them on
 * it. The service strip comes from JSON cached in SharedPreferences when present, otherwise from
 * JSONAsyncTaskHot. Account values read by getUserData decide where the floating buttons and the
 * home and menu items lead.
 */
package com.ralnemex.sopnobari.basic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import org.apache.http.ParseException;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.JsonReader;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.alldd.AddFilter;
import com.ralnemex.sopnobari.alldd.AddRent;
import com.ralnemex.sopnobari.alldd.AllAddAdapter;
import com.ralnemex.sopnobari.alldd.AllAddMap;
import com.ralnemex.sopnobari.alldd.AllAddPoster;
import com.ralnemex.sopnobari.alldd.AllAddSell;
import com.ralnemex.sopnobari.logup.Login;
import com.ralnemex.sopnobari.merchant.CategoryAdapter;
import com.ralnemex.sopnobari.merchant.ServiceCategory;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CustomLinearLayoutManager;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves every category image, audience button and the search button, because
 * onCreate registers this activity as their listener. The floating buttons and the toolbar use
 * their own anonymous listeners instead.
 */
public class BasicHome extends AppCompatActivity implements View.OnClickListener {
    /**
     * X_200 is the y offset handed to layScroll.smoothScrollTo in onCreate, paired there with a
     * literal x of 25.
     */
    public static final int X_200 = 200;
    public static final int X_25 = 25;
    public static final float DEFAULT = 25.0f;
    /**
     * The eight AdapterRent* adapters each wrap one rentAgent* list. onCreate pairs them by name
     * (AdapterRentgirls with rentAgentgirls, AdapterRentOther with rentAgentothers) and binds each
     * to its RecyclerView. Each fetch task notifies only its own adapter.
     */
    AllAddAdapter AdapterRentBachelor;
    AllAddAdapter AdapterRentBasic;
    AllAddAdapter AdapterRentFamily;
    AllAddAdapter AdapterRentOther;
    AllAddAdapter AdapterRentSell;
    AllAddAdapter AdapterRentStudent;
    AllAddAdapter AdapterRentWomen;
    AllAddAdapter AdapterRentgirls;
    /**
     * Backing list for adapterHotDeal. getServiceD fills it from cached JSON on the main thread,
     * or JSONAsyncTaskHot appends to it in onPostExecute. The auto-scroll runnable reads its size
     * through the adapter on every tick.
     */
    private ArrayList<AndroidVersiona> HotDealA;
    /**
     * Loaded from the "USER_ID_NEW" preference by getUserData and sent as the "sopnoid" field by
     * JSONAsyncTaskHot. That task's worker reads whatever the field holds at the moment it builds
     * the request.
     */
    String Sopnoid1;
    private BasicRentAdapterBnList adapter;
    CategoryAdapter adapterHotDeal;
    AllAddAdapter allAddAdapter;
    JSONArray bachelorJ;
    /**
     * The *J1 strings hold cached JSON text and the *Jd strings the matching "aId" value, both
     * read by getAddData. bachelorJ1 and bachelorJd are also overwritten by getServiceD with the
     * service cache, so the two methods share them.
     */
    String bachelorJ1;
    String bachelorJd;
    Button btnAgent;
    Button btnAllBasic;
    Button btnBachelor;
    Button btnFamily;
    Button btnGirls;
    Button btnOthers;
    Button btnStudent;
    Button btnWomen;
    String date;
    String date_all;
    EditText etSearch;
    FloatingActionButton fab_all;
    FloatingActionButton fab_home;
    FloatingActionButton fab_map;
    FloatingActionButton fab_menu;
    FloatingActionButton fab_rent;
    FloatingActionButton fab_sell;
    FloatingActionButton fab_short;
    JSONArray familyJ;
    String familyJ1;
    String familyJd;
    JSONArray girlsJ;
    String girlsJ1;
    String girlsJd;
    Button ibSearch;
    /**
     * Tracks whether the floating buttons are shown. It starts false, so the first tap on fab_all
     * calls showFABMenu and the next calls closeFABMenu.
     */
    boolean isFABOpen;
    ImageView ivBachelor;
    ImageView ivCCenter;
    ImageView ivCleaning;
    ImageView ivFactory;
    ImageView ivFamily;
    ImageView ivFlat;
    ImageView ivForeigner;
    ImageView ivGirls;
    ImageView ivHostel;
    ImageView ivHotel;
    ImageView ivInterior;
    ImageView ivLand;
    ImageView ivOthers;
    ImageView ivRepairing;
    ImageView ivResort;
    ImageView ivShifting;
    ImageView ivSpace;
    ImageView ivStudent;
    ImageView ivWomen;
    ScrollView layScroll;
    LinearLayout layVert;
    /**
     * Set in onCreateOptionsMenu. updateMessageStatus dereferences it, so that method must only
     * run after the options menu has been built.
     */
    MenuItem msgMenu;
    JSONArray otherJ;
    String otherJ1;
    String otherJd;
    RecyclerView recyclerAgent;
    RecyclerView recyclerBasic;
    RecyclerView recyclerFamily;
    RecyclerView recyclerGirls;
    RecyclerView recyclerHotDeal;
    RecyclerView recyclerOthers;
    RecyclerView recyclerStudent;
    RecyclerView recyclerViewSell;
    RecyclerView recyclerWomen;
    RecyclerView recyclerbachelor;
    private ArrayList<AndroidVersiona> rentAgent;
    private ArrayList<AndroidVersiona> rentAgentbachelor;
    private ArrayList<AndroidVersiona> rentAgentbasic;
    private ArrayList<AndroidVersiona> rentAgentfamily;
    private ArrayList<AndroidVersiona> rentAgentgirls;
    private ArrayList<AndroidVersiona> rentAgentothers;
    private ArrayList<AndroidVersiona> rentAgentsell;
    private ArrayList<AndroidVersiona> rentAgentstudent;
    private ArrayList<AndroidVersiona> rentAgentwomen;
    JSONArray sellJ;
    String sellJ1;
    String sellJd;
    private CoordinatorLayout coordinatorLayout;
    JSONArray studentJ;
    String studentJ1;
    String studentJd;
    TextView tvAgent;
    TextView tvBachelor;
    TextView tvFamily;
    TextView tvGirls;
    TextView tvOthers;
    TextView tvStudent;
    TextView tvWomen;
    String uAddress1;
    String uBnid1;
    String uCompany1;
    String uDistrict1;
    String uEmail1;
    String uFnid1;
    String uImage1;
    String uImageCover1;
    String uLocation1;
    String uMobile1;
    String uNID1;
    String uName1;
    String uNationality1;
    String uPass1;
    String uProfession1;
    String uType1;
    String uVerify1;
    JSONArray womenJ;
    String womenJ1;
    String womenJd;
    /**
     * Stays null until getUserData reads the "MESSAGE" preference. updateMessageStatus calls
     * equals on it to pick the message icon.
     */
    String tMessage = null;
    /**
     * Sent as the "hk" and "pk" form fields by every POST task here and as request headers by
     * refreshData. No code in this class assigns them after initialisation.
     */
    String hk = "";
    String pk = "";
    /**
     * Receives date_all at the end of getUserData.
     */
    String adSl = "";
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";
    /**
     * Holds "0" until JSONAsyncRentBasic or FetchDataBasic stores the text form of the whole
     * "tour" array. Both write it from their worker thread.
     */
    String BasicAdd = "0";
    /**
     * Scratch values for the category image clicks. onClick writes arType and arCaten, then calls
     * goRes, goServ or goResell, which read them because they take no arguments. The assignment
     * must therefore come first.
     */
    String arType = "0";
    String arCaten = "0";
    final Context context = this;
    String tShop;
    /**
     * Kept as a field so onDestroy can reach the handler that carries the hot deal auto-scroll
     * runnable.
     */
    private Handler hotDealHandler;

    /**
     * Loads the "others" row. doInBackground ignores its string argument and POSTs the auth and
     * authk string resources plus hk and pk to a fixed endpoint. On status 200 it maps each object
     * of the reply's "tour" array to an AndroidVersiona with its poster fields, and onPostExecute
     * appends the result to rentAgentothers. The women, student, girls, family and bachelor tasks
     * below follow the same steps against their own endpoint and list.
     */
    protected class JSONAsyncRentOthers extends AsyncTask<String, Void, Boolean> {
        /**
         * Owned by this task instance. AsyncTask finishes doInBackground before onPostExecute
         * starts, so the list is complete, or cut short by an exception, before the UI thread
         * reads it. rentAgentothers itself is only changed on the UI thread.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

        @Override
        protected Boolean doInBackground(String... params) {
            // A new client per run. The finally block shuts down its connection manager whether
            // the task returns true, returns false or passes through a caught exception.
            HttpClient WebClient = new DefaultHttpClient();
            try {
                // Four form fields, URL-encoded by UrlEncodedFormEntity in the order added: auth,
                // authk, hk, pk.
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                // The endpoint is fixed in code; the URL string ParseAllData passes to execute is
                // not read.
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_other_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                // Runs the request through the Firebase Performance wrapper so the call is
                // recorded as a network trace. An I/O failure here is caught below, and the task
                // returns false with no rows.
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                // Any status other than 200 skips parsing and reaches the final return false with
                // rows still empty, so onPostExecute appends nothing.
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    // The body must be a JSON object with a "tour" array; a missing key throws
                    // JSONException. If a later object lacks one of the keys read below, the rows
                    // built before it stay in rows. For example, if the third of five entries has
                    // no "floor", two rows are shown and the task returns false.
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every getString below throws when its key is absent and returns a JSON
                        // number as text, so a rent of 5000 becomes "5000". The "sad_type" value
                        // is stored through setAirport.
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        // A missing "Poster" object throws and ends parsing. The loop runs once
                        // per key in Poster, and every pass reads the same six keys, so the row
                        // ends with the values a single pass would give. An empty Poster object
                        // skips the loop and leaves the poster fields unset.
                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        // Rows are collected on the worker thread and added to the list in
                        // onPostExecute, just before notifyDataSetChanged.
                        this.rows.add(rentA);
                    }
                    // True only when every entry in the array parsed.
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                // Each failure is logged, the finally block shuts down the client, and control
                // reaches return false.
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread. Rows are appended whatever the result flag says, so a partial
            // parse still shows. Earlier rows in rentAgentothers are kept rather than replaced.
            BasicHome.this.rentAgentothers.addAll(this.rows);
            BasicHome.this.AdapterRentOther.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Same request and parse as JSONAsyncRentOthers, against the ar_women_n endpoint, filling
     * rentAgentwomen and refreshing AdapterRentWomen.
     */
    protected class JSONAsyncRentWomens extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_women_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appends on the UI thread regardless of the result flag, so rows parsed before a
            // failure still appear.
            BasicHome.this.rentAgentwomen.addAll(this.rows);
            BasicHome.this.AdapterRentWomen.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Same steps as JSONAsyncRentOthers against the ar_bstudent_n endpoint, filling
     * rentAgentstudent.
     */
    protected class JSONAsyncRentStudent extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bstudent_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended on the UI thread before the student adapter is told to redraw.
            BasicHome.this.rentAgentstudent.addAll(this.rows);
            BasicHome.this.AdapterRentStudent.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Same steps as JSONAsyncRentOthers against the ar_gstudent_n endpoint, filling
     * rentAgentgirls.
     */
    protected class JSONAsyncRentGirls extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_gstudent_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended on the UI thread; the lower-case AdapterRentgirls is the adapter bound to
            // recyclerGirls.
            BasicHome.this.rentAgentgirls.addAll(this.rows);
            BasicHome.this.AdapterRentgirls.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Same steps as JSONAsyncRentOthers against the ar_family_n endpoint, filling rentAgentfamily.
     */
    protected class JSONAsyncRentfamily extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_family_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended on the UI thread before the family adapter is refreshed.
            BasicHome.this.rentAgentfamily.addAll(this.rows);
            BasicHome.this.AdapterRentFamily.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Fetches the sell row from test.php with the same four form fields. Unlike the rent tasks, it
     * never reads "sad_type": setAirport always receives "sell". Entries without that key still
     * parse, while the other twenty-one keys are still required.
     */
    protected class JSONAsyncRentSell extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/test.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        // A fixed marker in place of the server's "sad_type", so every row from
                        // this task carries "sell".
                        rentA.setAirport("sell");

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended on the UI thread to rentAgentsell, which recyclerViewSell shows through
            // AdapterRentSell.
            BasicHome.this.rentAgentsell.addAll(this.rows);
            BasicHome.this.AdapterRentSell.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Same steps as JSONAsyncRentOthers against the ar_bachelor_n endpoint, filling
     * rentAgentbachelor.
     */
    protected class JSONAsyncRentBachelor extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bachelor_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended on the UI thread before the bachelor adapter is refreshed.
            BasicHome.this.rentAgentbachelor.addAll(this.rows);
            BasicHome.this.AdapterRentBachelor.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Fills the basic row from ar_bachelor_b using a different record layout. It reads c_number as
     * the phone, category as the rental type and a_id through setGTStates; it blanks bed, bath and
     * location and marks each row "basic". It also copies the raw "tour" array into BasicAdd
     * before building rows.
     */
    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bachelor_b.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("tour");
                    // Written on the worker thread before the loop, so BasicAdd holds the full
                    // array text even when a later entry fails to parse. String.valueOf gives the
                    // array's compact JSON, such as [{"title":"x",...}].
                    BasicHome.this.BasicAdd = String.valueOf(jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setPhone(jsonObject.getString("c_number"));
                        rentA.setRental_type(jsonObject.getString("category"));
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setGTStates(jsonObject.getString("a_id"));
                        // Empty strings instead of server values, so these rows carry no bed, bath
                        // or location even if the reply has them.
                        rentA.setBed("");
                        rentA.setBath("");
                        rentA.setLocation("");
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setAirport("basic");

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended on the UI thread to rentAgentbasic, the same list FetchDataBasic appends
            // to.
            BasicHome.this.rentAgentbasic.addAll(this.rows);
            BasicHome.this.AdapterRentBasic.notifyDataSetChanged();
            result.booleanValue();
        }
    }

    /**
     * Counts from 0 to 10, publishing each value (eleven updates) and sleeping interval × 100 ms
     * after each. An interval of 3 therefore spends about 3.3 seconds in total. onProgressUpdate
     * only calls the base method, so the published values change nothing on screen.
     */
    private static class MyAsyncTask extends AsyncTask<MyObject, Integer, Void> {
        private WeakReference<MyObject> myObjectWeakReference;

        @Override
        protected Void doInBackground(MyObject... myObjects) {
            // Only the first argument is used; it is held weakly while the loop runs.
            this.myObjectWeakReference = new WeakReference<>(myObjects[0]);
            for (int i = 0; i <= 10; i++) {
                publishProgress(new Integer[]{Integer.valueOf(i)});
                try {
                    // An interval of 8 gives 800 ms per step. An interrupt is logged, and the loop
                    // moves on to the next value.
                    Thread.sleep((long) (((MyObject) this.myObjectWeakReference.get()).interval * 100));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Pairs the task object returned by a fetch task's execute call with the step interval that
     * MyAsyncTask multiplies by 100 ms.
     */
    private class MyObject {
        private AsyncTask<String, Void, Boolean> progressBar;
        private int interval;

        MyObject(AsyncTask<String, Void, Boolean> progressBar, int interval) {
            this.progressBar = progressBar;
            this.interval = interval;
        }
    }

    /**
     * Fetches the service strip. Besides the auth fields, it sends fixed category "service" and
     * t_spot "all" plus the user's Sopnoid1 and uMobile1. It reads a "report_query" array instead
     * of "tour". Each entry's poster data comes from flat keys on the entry itself rather than
     * from a nested Poster object.
     */
    protected class JSONAsyncTaskHot extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

        @Override
        protected Boolean doInBackground(String... params) {
            HttpClient WebClient = new DefaultHttpClient();
            try {
                List nameValuePair = new ArrayList();
                nameValuePair.add(new BasicNameValuePair("auth", BasicHome.this.getString(R.string.app_sa)));
                nameValuePair.add(new BasicNameValuePair("authk", BasicHome.this.getString(R.string.app_key)));
                nameValuePair.add(new BasicNameValuePair("category", "service"));
                nameValuePair.add(new BasicNameValuePair("t_spot", "all"));
                nameValuePair.add(new BasicNameValuePair("sopnoid", BasicHome.this.Sopnoid1));
                nameValuePair.add(new BasicNameValuePair("mobilenumber", BasicHome.this.uMobile1));
                nameValuePair.add(new BasicNameValuePair("hk", BasicHome.this.hk));
                nameValuePair.add(new BasicNameValuePair("pk", BasicHome.this.pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/api_new/PostGServiceType.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = FirebasePerfHttpClient.execute(WebClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                if (statusLine.getStatusCode() == 200) {
                    String strResponse = EntityUtils.toString(response.getEntity());

                    Log.v("kkk", strResponse);
                    JSONArray jsonArray = new JSONObject(strResponse).getJSONArray("report_query");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        // sr_price goes to setCrent, sr_advance to advance and sr_due to utility.
                        // totalsize, category and time get fixed values, and sr_caten is stored
                        // through setAirport.
                        rentA.setCrent(jsonObject.getString("sr_price"));
                        rentA.setAdvance(jsonObject.getString("sr_advance"));
                        rentA.setUtility(jsonObject.getString("sr_due"));
                        rentA.setTotalsize("0");
                        rentA.setPimage(jsonObject.getString("sr_pic"));
                        rentA.setAdSerial(jsonObject.getString("service_refer"));
                        rentA.setSopnoid(jsonObject.getString("poster_sid"));
                        rentA.setTitle(jsonObject.getString("sr_name"));
                        rentA.setSinfo(jsonObject.getString("sr_info"));
                        rentA.setType(jsonObject.getString("sr_category"));
                        rentA.setCategory("allcategory");
                        rentA.setOwner(jsonObject.getString("pName"));
                        rentA.setTime("any day");
                        rentA.setAirport(jsonObject.getString("sr_caten"));
                        rentA.setPhone(jsonObject.getString("pMobileNumber"));
                        rentA.setLocation(jsonObject.getString("thana"));
                        rentA.setCity(jsonObject.getString("district"));
                        // Joined as road, a comma and a space, then area: road "x" and area "y"
                        // give "x, y". Either key missing throws and stops the loop.
                        rentA.setAddress(jsonObject.getString("road") + ", " + jsonObject.getString("area"));
                        rentA.setTimestamp(jsonObject.getString("timeStamp"));
                        rentA.setPosterPic(jsonObject.getString("puPicture"));
                        rentA.setPosterName(jsonObject.getString("pName"));
                        rentA.setPosterSID(jsonObject.getString("poster_sid"));
                        rentA.setPosterMobile(jsonObject.getString("pMobileNumber"));
                        rentA.setPosterCity(jsonObject.getString("pLocation"));
                        rentA.setPosterEmail(jsonObject.getString("pEmail"));
                        // Logs the user's name once per parsed entry.
                        Log.e("success", BasicHome.this.uName1);
                        this.rows.add(rentA);
                    }
                    return Boolean.valueOf(true);
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                WebClient.getConnectionManager().shutdown();
            }
            return Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Rows are appended before the result check, so a failed run still shows whatever was
            // parsed. The toast appears only when doInBackground returned false.
            BasicHome.this.HotDealA.addAll(this.rows);
            BasicHome.this.adapterHotDeal.notifyDataSetChanged();
            if (!result.booleanValue()) {
                Toast.makeText(BasicHome.this.getApplicationContext(), "Woops! Network is slow.", 1).show();
            }
        }
    }

    /**
     * Requests url with method, sending payload when there is one, and parses the reply in the
     * same field layout as JSONAsyncRentBasic into rentAgentbasic, then hands the parsed object
     * to an AsyncResponse listener. The listener and requestCode are set
     * through setListener.
     */
    public class FetchDataBasic extends AsyncTask<String, Integer, JSONObject> {
        /**
         * Filled on the worker thread and moved into rentAgentbasic only in onPostExecute.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        /**
         * Stays null unless setListener is called before execute; with no listener, the result
         * object is dropped.
         */
        AsyncResponse delegate = null;
        String method;
        /**
         * Null means no request body and no setDoOutput call.
         */
        String payload = null;
        int requestCode;
        String url;
        /**
         * Opened anew in each doInBackground run.
         */
        HttpURLConnection urlConnection;

        /**
         * The JSON body is turned into text once, here; passing null leaves payload null.
         */
        public FetchDataBasic(String url, String method, JSONObject json) {
            this.url = url;
            this.method = method;
            if (json != null) {
                this.payload = json.toString();
            }
        }

        /**
         * Delegates with a null body, for requests that send nothing.
         */
        public FetchDataBasic(String url, String method) {
            this(url, method, null);
        }

        /**
         * Returns this so the calls chain, as in new FetchDataBasic(u, "POST").setListener(l,
         * 7).execute(); the listener later receives 7 back.
         */
        public FetchDataBasic setListener(AsyncResponse listener, int requestCode) {
            this.delegate = listener;
            this.requestCode = requestCode;
            return this;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject jsonobj = null;
            try {
                // Opens the url field; the strings passed to execute are not read.
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod(method);
                if (payload != null) {
                    // setDoOutput must come before getOutputStream. The body goes out as UTF-8
                    // bytes.
                    urlConnection.setDoOutput(true);
                    urlConnection.getOutputStream().write(payload.getBytes("UTF-8"));
                }
                // HttpURLConnection throws IOException here for error statuses, so jsonobj stays
                // null and the listener receives null.
                String strResponse = EntityUtils.toString(new InputStreamEntity(urlConnection.getInputStream()), "UTF-8");

                Log.v("kkk", strResponse);
                // jsonobj is assigned before "tour" is looked up. A reply without that array
                // therefore still reaches the listener as a parsed object, with no rows added.
                jsonobj = new JSONObject(strResponse);
                JSONArray jsonArray = jsonobj.getJSONArray("tour");
                BasicHome.this.BasicAdd = String.valueOf(jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AndroidVersiona rentA = new AndroidVersiona();
                    rentA.setPimage(jsonObject.getString("pimage"));
                    rentA.setAdSerial(jsonObject.getString("adserial"));
                    rentA.setSopnoid(jsonObject.getString("sopnoid"));
                    rentA.setTitle(jsonObject.getString("title"));
                    rentA.setPhone(jsonObject.getString("c_number"));
                    rentA.setRental_type(jsonObject.getString("category"));
                    rentA.setRent(jsonObject.getString("rent"));
                    rentA.setGTStates(jsonObject.getString("a_id"));
                    rentA.setBed("");
                    rentA.setBath("");
                    rentA.setLocation("");
                    rentA.setTimestamp(jsonObject.getString("timestamp"));
                    rentA.setSinfo(jsonObject.getString("sinfo"));
                    rentA.setAirport("basic");

                    JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                    for (int j = 0; j < jsonPoster.length(); j++) {
                        rentA.setPosterPic(jsonPoster.getString("posterPic"));
                        rentA.setPosterName(jsonPoster.getString("posterName"));
                        rentA.setPosterSID(jsonPoster.getString("posterSID"));
                        rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                        rentA.setPosterCity(jsonPoster.getString("posterCity"));
                        rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                    }
                    rows.add(rentA);
                }
            } catch (IOException|JSONException e) {
                // Both I/O and JSON errors are logged; jsonobj keeps whatever it held at the
                // moment of failure.
                e.printStackTrace();
            }
            // Null when the connection or the top-level parse failed; otherwise the parsed reply,
            // even if a row further in failed.
            return jsonobj;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // Runs on the UI thread. Rows are appended for every outcome, including a null result.
            BasicHome.this.rentAgentbasic.addAll(rows);
            // Without a listener the rows are added but the adapter is not refreshed.
            if (this.delegate != null) {
                BasicHome.this.AdapterRentBasic.notifyDataSetChanged();
                // Called after the adapter refresh, with the requestCode given to setListener.
                this.delegate.processFinish(jsonObject, this.requestCode);
            }
        }
    }

    /**
     * Callback for FetchDataBasic. result may be null when the request or the top-level parse
     * failed. requestCode lets one listener tell several requests apart.
     */
    public interface AsyncResponse {
        void processFinish(JSONObject result, int requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_all_new);
        // Replaces the thread policy with one that permits every operation, so StrictMode applies
        // no penalty to disk or network work done on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(512, 512);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        Utils.isnetworkekAvable(this);
        this.layScroll = (ScrollView) findViewById(R.id.layScroll);
        this.layScroll.setSmoothScrollingEnabled(true);
        // Asks for a smooth scroll to x 25, y X_200 (200) and shifts the view by 25 pixels before
        // any content is loaded.
        this.layScroll.smoothScrollTo(25, X_200);
        this.layScroll.offsetTopAndBottom(25);
        // HotDealA and its adapter must exist before the scroll runnable's first tick and before
        // getServiceD, since both read the adapter.
        this.HotDealA = new ArrayList<>();
        this.adapterHotDeal = new CategoryAdapter(this, this.HotDealA);
        this.adapterHotDeal.notifyDataSetChanged();
        this.recyclerHotDeal = (RecyclerView) findViewById(R.id.recyclerHotDeal);
        this.recyclerHotDeal.setAdapter(this.adapterHotDeal);
        // Stored in hotDealHandler so onDestroy can clear it; the local final copy lets the
        // runnable repost itself.
        final Handler handler = this.hotDealHandler = new Handler();
        // Milliseconds before the first tick and between later ticks.
        final int delay = 4000;
        // Auto-scrolls the hot deal list back and forth
        handler.postDelayed(new Runnable() {
            // flag is the direction (true moves right) and count is the position last scrolled to.
            // Both live in this runnable instance, so the walk continues across ticks.
            boolean flag = true;
            int count = 0;

            @Override
            public void run() {
                // A tick with fewer than two items scrolls nothing but still posts the next tick,
                // so a list that fills later starts scrolling. onDestroy removes pending ticks.
                if (this.count < BasicHome.this.adapterHotDeal.getItemCount() && BasicHome.this.adapterHotDeal.getItemCount() > 1) {
                    // Bounces between the ends. With three items the positions visited are 1, 2,
                    // 1, 0, 1, 2 and so on. Reaching the last index turns flag false, reaching 0
                    // turns it true, and the step happens after that check.
                    if (this.count == BasicHome.this.adapterHotDeal.getItemCount() - 1) {
                        this.flag = false;
                    } else if (this.count == 0) {
                        this.flag = true;
                    }
                    if (this.flag) {
                        this.count++;
                    } else {
                        this.count--;
                    }
                    // Animates toward the new count; the next tick is scheduled without waiting
                    // for the scroll to finish.
                    BasicHome.this.recyclerHotDeal.smoothScrollToPosition(this.count);
                }
                // Reposted unconditionally, 4000 ms later each time.
                handler.postDelayed(this, (long) delay);
            }
        }, (long) delay);
        this.recyclerHotDeal.setLayoutManager(new CustomLinearLayoutManager(this, 0, false));
        // Every image and button wired here uses this activity as its listener, so their taps
        // arrive in onClick by view id.
        this.ivLand = (ImageView) findViewById(R.id.ivLand);
        this.ivLand.setOnClickListener(this);
        this.ivFlat = (ImageView) findViewById(R.id.ivFlat);
        this.ivFlat.setOnClickListener(this);
        this.ivSpace = (ImageView) findViewById(R.id.ivSpace);
        this.ivSpace.setOnClickListener(this);
        this.ivFactory = (ImageView) findViewById(R.id.ivFactory);
        this.ivFactory.setOnClickListener(this);
        this.ivCleaning = (ImageView) findViewById(R.id.ivCleaning);
        this.ivCleaning.setOnClickListener(this);
        this.ivRepairing = (ImageView) findViewById(R.id.ivRepairing);
        this.ivRepairing.setOnClickListener(this);
        this.ivShifting = (ImageView) findViewById(R.id.ivShifting);
        this.ivShifting.setOnClickListener(this);
        this.ivInterior = (ImageView) findViewById(R.id.ivInterior);
        this.ivInterior.setOnClickListener(this);
        this.ivResort = (ImageView) findViewById(R.id.ivResort);
        this.ivResort.setOnClickListener(this);
        this.ivHostel = (ImageView) findViewById(R.id.ivHostel);
        this.ivHostel.setOnClickListener(this);
        this.ivHotel = (ImageView) findViewById(R.id.ivHotel);
        this.ivHotel.setOnClickListener(this);
        this.ivForeigner = (ImageView) findViewById(R.id.ivForeigner);
        this.ivForeigner.setOnClickListener(this);
        this.ivCCenter = (ImageView) findViewById(R.id.ivCCenter);
        this.ivCCenter.setOnClickListener(this);
        this.ivBachelor = (ImageView) findViewById(R.id.ivBachelor);
        this.ivBachelor.setOnClickListener(this);
        this.ivGirls = (ImageView) findViewById(R.id.ivGirls);
        this.ivGirls.setOnClickListener(this);
        this.ivFamily = (ImageView) findViewById(R.id.ivFamily);
        this.ivFamily.setOnClickListener(this);
        this.ivWomen = (ImageView) findViewById(R.id.ivWomen);
        this.ivWomen.setOnClickListener(this);
        this.ivStudent = (ImageView) findViewById(R.id.ivStudent);
        this.ivStudent.setOnClickListener(this);
        this.ivOthers = (ImageView) findViewById(R.id.ivOthers);
        this.ivOthers.setOnClickListener(this);
        this.ibSearch = (Button) findViewById(R.id.ibSearch);
        this.ibSearch.setOnClickListener(this);
        this.btnWomen = (Button) findViewById(R.id.btnWomen);
        this.btnWomen.setOnClickListener(this);
        this.btnBachelor = (Button) findViewById(R.id.btnBachelor);
        this.btnBachelor.setOnClickListener(this);
        this.btnFamily = (Button) findViewById(R.id.btnFamily);
        this.btnFamily.setOnClickListener(this);
        this.btnGirls = (Button) findViewById(R.id.btnGirls);
        this.btnGirls.setOnClickListener(this);
        this.btnStudent = (Button) findViewById(R.id.btnStudent);
        this.btnStudent.setOnClickListener(this);
        this.btnOthers = (Button) findViewById(R.id.btnOthers);
        this.btnOthers.setOnClickListener(this);
        // Each list is created before the adapter that wraps it and is later appended to by its
        // fetch task, which then notifies that adapter. Keep each field pointing at the list
        // passed here.
        this.rentAgent = new ArrayList<>();
        this.rentAgentbachelor = new ArrayList<>();
        this.rentAgentbasic = new ArrayList<>();
        this.rentAgentgirls = new ArrayList<>();
        this.rentAgentwomen = new ArrayList<>();
        this.rentAgentstudent = new ArrayList<>();
        this.rentAgentsell = new ArrayList<>();
        this.rentAgentothers = new ArrayList<>();
        this.rentAgentfamily = new ArrayList<>();
        this.AdapterRentBachelor = new AllAddAdapter(this, this.rentAgentbachelor);
        this.AdapterRentBasic = new AllAddAdapter(this, this.rentAgentbasic);
        this.AdapterRentgirls = new AllAddAdapter(this, this.rentAgentgirls);
        this.AdapterRentWomen = new AllAddAdapter(this, this.rentAgentwomen);
        this.AdapterRentStudent = new AllAddAdapter(this, this.rentAgentstudent);
        this.AdapterRentSell = new AllAddAdapter(this, this.rentAgentsell);
        this.AdapterRentOther = new AllAddAdapter(this, this.rentAgentothers);
        this.AdapterRentFamily = new AllAddAdapter(this, this.rentAgentfamily);
        this.allAddAdapter = new AllAddAdapter(this, this.rentAgent);
        // The btnBasic view is held as btnAllBasic; onClick matches it by R.id.btnBasic.
        this.btnAllBasic = (Button) findViewById(R.id.btnBasic);
        this.btnAllBasic.setOnClickListener(this);
        // Adapters are attached before ParseAllData starts the fetches, so each task's
        // notifyDataSetChanged has a bound view to refresh.
        this.recyclerBasic = (RecyclerView) findViewById(R.id.recyclerBasic);
        this.recyclerBasic.setAdapter(this.AdapterRentBasic);
        this.recyclerbachelor = (RecyclerView) findViewById(R.id.recyclerbachelor);
        this.recyclerbachelor.setAdapter(this.AdapterRentBachelor);
        this.recyclerFamily = (RecyclerView) findViewById(R.id.recyclerFamily);
        this.recyclerFamily.setAdapter(this.AdapterRentFamily);
        this.recyclerGirls = (RecyclerView) findViewById(R.id.recyclerGirls);
        this.recyclerGirls.setAdapter(this.AdapterRentgirls);
        this.recyclerStudent = (RecyclerView) findViewById(R.id.recyclerStudent);
        this.recyclerStudent.setAdapter(this.AdapterRentStudent);
        this.recyclerWomen = (RecyclerView) findViewById(R.id.recyclerWomen);
        this.recyclerWomen.setAdapter(this.AdapterRentWomen);
        this.recyclerOthers = (RecyclerView) findViewById(R.id.recyclerOthers);
        this.recyclerOthers.setAdapter(this.AdapterRentOther);
        this.recyclerViewSell = (RecyclerView) findViewById(R.id.recyclerViewSell);
        this.recyclerViewSell.setAdapter(this.AdapterRentSell);
        try {
            // The fetches append to the rent lists and adapters set above. If starting them
            // throws, the exception is logged and the rest of onCreate still runs.
            ParseAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initInstancesDrawer installs the toolbar, and getServiceD fills or fetches the service
        // strip. getUserData then loads the account values and wires the floating buttons; their
        // handlers read uMobile1, which it assigns first.
        initInstancesDrawer();
        getServiceD();
        getUserData();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy. A null token removes every callback and message queued on
        // hotDealHandler.
        this.hotDealHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens an instrumented HTTPS connection to ar_bachelor_b and sends auth, authk, hk and pk as
     * request headers rather than form fields. On status 200 it installs a 100000-byte HTTP
     * response cache in the app cache directory. It then streams the body with JsonReader and logs
     * the value under the first top-level "tour" name. Everything runs on the calling thread.
     */
    private void refreshData() {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://rentals.example/api/ar_bachelor_b.php").openConnection());
            connection.setRequestProperty("auth", getString(R.string.app_sa));
            connection.setRequestProperty("authk", getString(R.string.app_key));
            connection.setRequestProperty("hk", this.hk);
            connection.setRequestProperty("pk", this.pk);
            // getResponseCode sends the request; no method is set, so it is a GET. Any other
            // status skips the reading block.
            if (connection.getResponseCode() == 200) {
                HttpResponseCache responseCache = HttpResponseCache.install(getCacheDir(), 100000);
                InputStream inputStream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
                JsonReader jsonReader = new JsonReader(reader);
                responseCache.getHitCount();
                jsonReader.beginObject();
                // Walks the top-level names, stopping at the end of the object or at the first
                // "tour". Each other value is skipped whole so the reader stays positioned at the
                // next name.
                while (true) {
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    if (jsonReader.nextName().equals("tour")) {
                        // nextString reads the value of "tour", and the loop ends right after
                        // logging it, leaving the rest of the object unread.
                        Log.d("testGet", "refreshData: " + jsonReader.nextString());
                        break;
                    }
                    jsonReader.skipValue();
                }
                // Closing the JsonReader also closes the reader and stream beneath it before the
                // connection is released.
                jsonReader.close();
                connection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * POSTs the literal body message=Hello to ar_bachelor_b and installs the same 100000-byte
     * response cache. It writes the body but reads no status or reply in this method; failures are
     * only logged.
     */
    private void anotherMethod() {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://rentals.example/api/ar_bachelor_b.php").openConnection());
            // The method is set and setDoOutput enabled before getOutputStream, which those calls
            // require.
            connection.setRequestMethod("POST");
            Log.d("testGet", "refreshData: " + "message=Hello");
            connection.setDoOutput(true);
            connection.getOutputStream().write("message=Hello".getBytes());
            HttpResponseCache.install(getCacheDir(), 100000).getHitCount();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Fills the service strip from the "sopno_service" preferences when both "serviceJ" and "sId"
     * exist, parsing on the main thread with the same mapping as JSONAsyncTaskHot. Otherwise it
     * starts that task. The cached text and id land in bachelorJ1 and bachelorJd.
     */
    private void getServiceD() {
        SharedPreferences settings = getSharedPreferences("sopno_service", 0);
        if (settings.contains("serviceJ") && settings.contains("sId")) {
            this.bachelorJ1 = settings.getString("serviceJ", null);
            this.bachelorJd = settings.getString("sId", null);
            // A stored empty string counts as present: nothing is parsed and no network fetch
            // starts, so the strip stays empty.
            if (!"".equals(this.bachelorJ1)) {
                Log.v("kks", this.bachelorJ1);
                try {
                    JSONArray jsonArray = new JSONObject(this.bachelorJ1).getJSONArray("report_query");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setCrent(jsonObject.getString("sr_price"));
                        rentA.setAdvance(jsonObject.getString("sr_advance"));
                        rentA.setUtility(jsonObject.getString("sr_due"));
                        rentA.setTotalsize("0");
                        rentA.setPimage(jsonObject.getString("sr_pic"));
                        rentA.setAdSerial(jsonObject.getString("service_refer"));
                        rentA.setSopnoid(jsonObject.getString("poster_sid"));
                        rentA.setTitle(jsonObject.getString("sr_name"));
                        rentA.setSinfo(jsonObject.getString("sr_info"));
                        rentA.setType(jsonObject.getString("sr_category"));
                        rentA.setCategory("allcategory");
                        rentA.setOwner(jsonObject.getString("pName"));
                        rentA.setTime("any day");
                        rentA.setAirport(jsonObject.getString("sr_caten"));
                        rentA.setPhone(jsonObject.getString("pMobileNumber"));
                        rentA.setLocation(jsonObject.getString("thana"));
                        rentA.setCity(jsonObject.getString("district"));
                        rentA.setAddress(jsonObject.getString("road") + ", " + jsonObject.getString("area"));
                        rentA.setTimestamp(jsonObject.getString("timeStamp"));
                        rentA.setPosterPic(jsonObject.getString("puPicture"));
                        rentA.setPosterName(jsonObject.getString("pName"));
                        rentA.setPosterSID(jsonObject.getString("poster_sid"));
                        rentA.setPosterMobile(jsonObject.getString("pMobileNumber"));
                        rentA.setPosterCity(jsonObject.getString("pLocation"));
                        rentA.setPosterEmail(jsonObject.getString("pEmail"));
                        // Appended on the main thread, so the adapter sees every row before the
                        // refresh below.
                        this.HotDealA.add(rentA);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Refreshed after the try block, so rows parsed before a JSONException are still
                // shown.
                this.adapterHotDeal.notifyDataSetChanged();
            }
        } else {
            // The URL argument is not read by JSONAsyncTaskHot.
            new JSONAsyncTaskHot().execute(new String[]{"https://rentals.example/api/PostGService.php"});
        }
    }

    /**
     * Restores seven listing rows from JSON cached in seven preference files. For each file
     * holding its JSON key and "aId", the text is parsed with the rent tasks' field mapping and
     * appended to the matching list, and that adapter is then refreshed. Because rows are
     * appended, running this as well as the fetch tasks puts both sets into the lists.
     */
    private void getAddData() {
        SharedPreferences settings = getSharedPreferences("sopno_bache", 0);
        SharedPreferences settings2 = getSharedPreferences("sopno_selle", 0);
        SharedPreferences settings3 = getSharedPreferences("sopno_fame", 0);
        SharedPreferences settings4 = getSharedPreferences("sopno_girle", 0);
        SharedPreferences settings5 = getSharedPreferences("sopno_studente", 0);
        SharedPreferences settings6 = getSharedPreferences("sopno_womene", 0);
        SharedPreferences settings7 = getSharedPreferences("sopno_othere", 0);
        // The bachelor row: "bachelorJ" and "aId" from "sopno_bache" feed rentAgentbachelor.
        if (settings.contains("bachelorJ") && settings.contains("aId")) {
            this.bachelorJ1 = settings.getString("bachelorJ", null);
            this.bachelorJd = settings.getString("aId", null);

        if (this.bachelorJ1 != "") {
            Log.v("kkk", this.bachelorJ1);
            try {
                JSONObject jsonObj = new JSONObject(this.bachelorJ1);
                JSONArray jsonArray = jsonObj.getJSONArray("tour");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < jsonPoster.length(); j++) {
                            rentA.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA.setPosterName(jsonPoster.getString("posterName"));
                            rentA.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rentAgentbachelor.add(rentA);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Refreshed even after a JSONException, so rows parsed before the failure show.
            this.AdapterRentBachelor.notifyDataSetChanged();
        }
        }
        // The sell row. Here "sad_type" is read as in the other rows, unlike JSONAsyncRentSell,
        // which stores a fixed "sell".
        if (settings2.contains("sellJ") && settings2.contains("aId")) {
            this.sellJ1 = settings2.getString("sellJ", null);
            this.sellJd = settings2.getString("aId", null);
        if (this.sellJ1 != "") {
            Log.v("kkk", this.sellJ1);
            try {
                JSONArray jsonArray = new JSONObject(this.sellJ1).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona rentA = new AndroidVersiona();
                        rentA.setRent(jsonObject.getString("rent"));
                        rentA.setAdvance(jsonObject.getString("advance"));
                        rentA.setUtility(jsonObject.getString("utility"));
                        rentA.setBed(jsonObject.getString("bed"));
                        rentA.setBath(jsonObject.getString("bath"));
                        rentA.setFloor(jsonObject.getString("floor"));
                        rentA.setTotalsize(jsonObject.getString("totalsize"));
                        rentA.setPimage(jsonObject.getString("pimage"));
                        rentA.setAdSerial(jsonObject.getString("adserial"));
                        rentA.setSopnoid(jsonObject.getString("sopnoid"));
                        rentA.setTitle(jsonObject.getString("title"));
                        rentA.setSinfo(jsonObject.getString("sinfo"));
                        rentA.setHome_type(jsonObject.getString("home_type"));
                        rentA.setRental_type(jsonObject.getString("rental_type"));
                        rentA.setFacility(jsonObject.getString("facility"));
                        rentA.setOwner(jsonObject.getString("owner"));
                        rentA.setPhone(jsonObject.getString("phone"));
                        rentA.setLocation(jsonObject.getString("location"));
                        rentA.setCity(jsonObject.getString("city"));
                        rentA.setAddress(jsonObject.getString("address"));
                        rentA.setTimestamp(jsonObject.getString("timestamp"));
                        rentA.setAirport(jsonObject.getString("sad_type"));

                    JSONObject jsonPoster = jsonObject.getJSONObject("Poster");
                    for (int j = 0; j < jsonPoster.length(); j++) {
                        rentA.setPosterPic(jsonPoster.getString("posterPic"));
                        rentA.setPosterName(jsonPoster.getString("posterName"));
                        rentA.setPosterSID(jsonPoster.getString("posterSID"));
                        rentA.setPosterMobile(jsonPoster.getString("posterMobile"));
                        rentA.setPosterCity(jsonPoster.getString("posterCity"));
                        rentA.setPosterEmail(jsonPoster.getString("posterEmail"));

                    }
                        this.rentAgentsell.add(rentA);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            this.AdapterRentSell.notifyDataSetChanged();
        }
        }
        // The family row from "sopno_fame" feeds rentAgentfamily with the same parse-then-refresh
        // pattern.
        if (settings3.contains("familyJ") && settings3.contains("aId")) {
            this.familyJ1 = settings3.getString("familyJ", null);
            this.familyJd = settings3.getString("aId", null);
        if (this.familyJ1 != "") {
            Log.v("kkk", this.familyJ1);
            try {
                JSONArray jsonArray2 = new JSONObject(this.familyJ1).getJSONArray("tour");
                        for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                            AndroidVersiona rentA2 = new AndroidVersiona();
                            rentA2.setRent(jsonObject2.getString("rent"));
                            rentA2.setAdvance(jsonObject2.getString("advance"));
                            rentA2.setUtility(jsonObject2.getString("utility"));
                            rentA2.setBed(jsonObject2.getString("bed"));
                            rentA2.setBath(jsonObject2.getString("bath"));
                            rentA2.setFloor(jsonObject2.getString("floor"));
                            rentA2.setTotalsize(jsonObject2.getString("totalsize"));
                            rentA2.setPimage(jsonObject2.getString("pimage"));
                            rentA2.setAdSerial(jsonObject2.getString("adserial"));
                            rentA2.setSopnoid(jsonObject2.getString("sopnoid"));
                            rentA2.setTitle(jsonObject2.getString("title"));
                            rentA2.setSinfo(jsonObject2.getString("sinfo"));
                            rentA2.setHome_type(jsonObject2.getString("home_type"));
                            rentA2.setRental_type(jsonObject2.getString("rental_type"));
                            rentA2.setFacility(jsonObject2.getString("facility"));
                            rentA2.setOwner(jsonObject2.getString("owner"));
                            rentA2.setPhone(jsonObject2.getString("phone"));
                            rentA2.setLocation(jsonObject2.getString("location"));
                            rentA2.setCity(jsonObject2.getString("city"));
                            rentA2.setAddress(jsonObject2.getString("address"));
                            rentA2.setTimestamp(jsonObject2.getString("timestamp"));
                            rentA2.setAirport(jsonObject2.getString("sad_type"));

                            JSONObject jsonPoster = jsonObject2.getJSONObject("Poster");
                            for (int k = 0; k < jsonPoster.length(); k++) {
                                rentA2.setPosterPic(jsonPoster.getString("posterPic"));
                                rentA2.setPosterName(jsonPoster.getString("posterName"));
                                rentA2.setPosterSID(jsonPoster.getString("posterSID"));
                                rentA2.setPosterMobile(jsonPoster.getString("posterMobile"));
                                rentA2.setPosterCity(jsonPoster.getString("posterCity"));
                                rentA2.setPosterEmail(jsonPoster.getString("posterEmail"));

                            }
                        this.rentAgentfamily.add(rentA2);
                            }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            this.AdapterRentFamily.notifyDataSetChanged();
        }
    }
        // The girls row from "sopno_girle" feeds rentAgentgirls.
        if (settings4.contains("girlsJ") && settings4.contains("aId")) {
            this.girlsJ1 = settings4.getString("girlsJ", null);
            this.girlsJd = settings4.getString("aId", null);
            if (this.girlsJ1 != "") {
                Log.v("kkk", this.girlsJ1);
                try {
                    JSONArray jsonArray3 = new JSONObject(this.girlsJ1).getJSONArray("tour");
                    for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                        JSONObject jsonObject3 = jsonArray3.getJSONObject(i3);
                        AndroidVersiona rentA3 = new AndroidVersiona();
                        rentA3.setRent(jsonObject3.getString("rent"));
                        rentA3.setAdvance(jsonObject3.getString("advance"));
                        rentA3.setUtility(jsonObject3.getString("utility"));
                        rentA3.setBed(jsonObject3.getString("bed"));
                        rentA3.setBath(jsonObject3.getString("bath"));
                        rentA3.setFloor(jsonObject3.getString("floor"));
                        rentA3.setTotalsize(jsonObject3.getString("totalsize"));
                        rentA3.setPimage(jsonObject3.getString("pimage"));
                        rentA3.setAdSerial(jsonObject3.getString("adserial"));
                        rentA3.setSopnoid(jsonObject3.getString("sopnoid"));
                        rentA3.setTitle(jsonObject3.getString("title"));
                        rentA3.setSinfo(jsonObject3.getString("sinfo"));
                        rentA3.setHome_type(jsonObject3.getString("home_type"));
                        rentA3.setRental_type(jsonObject3.getString("rental_type"));
                        rentA3.setFacility(jsonObject3.getString("facility"));
                        rentA3.setOwner(jsonObject3.getString("owner"));
                        rentA3.setPhone(jsonObject3.getString("phone"));
                        rentA3.setLocation(jsonObject3.getString("location"));
                        rentA3.setCity(jsonObject3.getString("city"));
                        rentA3.setAddress(jsonObject3.getString("address"));
                        rentA3.setTimestamp(jsonObject3.getString("timestamp"));
                        rentA3.setAirport(jsonObject3.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject3.getJSONObject("Poster");
                        for (int l = 0; l < jsonPoster.length(); l++) {
                            rentA3.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA3.setPosterName(jsonPoster.getString("posterName"));
                            rentA3.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA3.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA3.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA3.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rentAgentgirls.add(rentA3);
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                this.AdapterRentgirls.notifyDataSetChanged();
            }
        }
        // The student row from "sopno_studente" feeds rentAgentstudent.
        if (settings5.contains("studentJ") && settings5.contains("aId")) {
            this.studentJ1 = settings5.getString("studentJ", null);
            this.studentJd = settings5.getString("aId", null);
            if (this.studentJ1 != "") {
                Log.v("kkk", this.studentJ1);
                try {
                    JSONArray jsonArray4 = new JSONObject(this.studentJ1).getJSONArray("tour");
                    for (int i4 = 0; i4 < jsonArray4.length(); i4++) {
                        JSONObject jsonObject4 = jsonArray4.getJSONObject(i4);
                        AndroidVersiona rentA4 = new AndroidVersiona();
                        rentA4.setRent(jsonObject4.getString("rent"));
                        rentA4.setAdvance(jsonObject4.getString("advance"));
                        rentA4.setUtility(jsonObject4.getString("utility"));
                        rentA4.setBed(jsonObject4.getString("bed"));
                        rentA4.setBath(jsonObject4.getString("bath"));
                        rentA4.setFloor(jsonObject4.getString("floor"));
                        rentA4.setTotalsize(jsonObject4.getString("totalsize"));
                        rentA4.setPimage(jsonObject4.getString("pimage"));
                        rentA4.setAdSerial(jsonObject4.getString("adserial"));
                        rentA4.setSopnoid(jsonObject4.getString("sopnoid"));
                        rentA4.setTitle(jsonObject4.getString("title"));
                        rentA4.setSinfo(jsonObject4.getString("sinfo"));
                        rentA4.setHome_type(jsonObject4.getString("home_type"));
                        rentA4.setRental_type(jsonObject4.getString("rental_type"));
                        rentA4.setFacility(jsonObject4.getString("facility"));
                        rentA4.setOwner(jsonObject4.getString("owner"));
                        rentA4.setPhone(jsonObject4.getString("phone"));
                        rentA4.setLocation(jsonObject4.getString("location"));
                        rentA4.setCity(jsonObject4.getString("city"));
                        rentA4.setAddress(jsonObject4.getString("address"));
                        rentA4.setTimestamp(jsonObject4.getString("timestamp"));
                        rentA4.setAirport(jsonObject4.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject4.getJSONObject("Poster");
                        for (int l = 0; l < jsonPoster.length(); l++) {
                            rentA4.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA4.setPosterName(jsonPoster.getString("posterName"));
                            rentA4.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA4.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA4.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA4.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rentAgentstudent.add(rentA4);
                    }
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                this.AdapterRentStudent.notifyDataSetChanged();
            }
        }
        // The women row from "sopno_womene" feeds rentAgentwomen.
        if (settings6.contains("womenJ") && settings6.contains("aId")) {
            this.womenJ1 = settings6.getString("womenJ", null);
            this.womenJd = settings6.getString("aId", null);
            if (this.womenJ1 != "") {
                Log.v("kkk", this.womenJ1);
                try {
                    JSONArray jsonArray5 = new JSONObject(this.womenJ1).getJSONArray("tour");
                    for (int i5 = 0; i5 < jsonArray5.length(); i5++) {
                        JSONObject jsonObject5 = jsonArray5.getJSONObject(i5);
                        AndroidVersiona rentA5 = new AndroidVersiona();
                        rentA5.setRent(jsonObject5.getString("rent"));
                        rentA5.setAdvance(jsonObject5.getString("advance"));
                        rentA5.setUtility(jsonObject5.getString("utility"));
                        rentA5.setBed(jsonObject5.getString("bed"));
                        rentA5.setBath(jsonObject5.getString("bath"));
                        rentA5.setFloor(jsonObject5.getString("floor"));
                        rentA5.setTotalsize(jsonObject5.getString("totalsize"));
                        rentA5.setPimage(jsonObject5.getString("pimage"));
                        rentA5.setAdSerial(jsonObject5.getString("adserial"));
                        rentA5.setSopnoid(jsonObject5.getString("sopnoid"));
                        rentA5.setTitle(jsonObject5.getString("title"));
                        rentA5.setSinfo(jsonObject5.getString("sinfo"));
                        rentA5.setHome_type(jsonObject5.getString("home_type"));
                        rentA5.setRental_type(jsonObject5.getString("rental_type"));
                        rentA5.setFacility(jsonObject5.getString("facility"));
                        rentA5.setOwner(jsonObject5.getString("owner"));
                        rentA5.setPhone(jsonObject5.getString("phone"));
                        rentA5.setLocation(jsonObject5.getString("location"));
                        rentA5.setCity(jsonObject5.getString("city"));
                        rentA5.setAddress(jsonObject5.getString("address"));
                        rentA5.setTimestamp(jsonObject5.getString("timestamp"));
                        rentA5.setAirport(jsonObject5.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject5.getJSONObject("Poster");
                        for (int l = 0; l < jsonPoster.length(); l++) {
                            rentA5.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA5.setPosterName(jsonPoster.getString("posterName"));
                            rentA5.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA5.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA5.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA5.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rentAgentwomen.add(rentA5);
                    }
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
                this.AdapterRentWomen.notifyDataSetChanged();
            }
        }
        // The others row reads "otherJ" and "aId" from "sopno_othere" into rentAgentothers.
        if (settings7.contains("sopno_othere") && settings7.contains("aId")) {
            this.otherJ1 = settings7.getString("otherJ", null);
            this.otherJd = settings7.getString("aId", null);
            if (this.otherJ1 != "") {
                Log.v("kkk", this.otherJ1);
                try {
                    JSONArray jsonArray6 = new JSONObject(this.otherJ1).getJSONArray("tour");
                    for (int i6 = 0; i6 < jsonArray6.length(); i6++) {
                        JSONObject jsonObject6 = jsonArray6.getJSONObject(i6);
                        AndroidVersiona rentA6 = new AndroidVersiona();
                        rentA6.setRent(jsonObject6.getString("rent"));
                        rentA6.setAdvance(jsonObject6.getString("advance"));
                        rentA6.setUtility(jsonObject6.getString("utility"));
                        rentA6.setBed(jsonObject6.getString("bed"));
                        rentA6.setBath(jsonObject6.getString("bath"));
                        rentA6.setFloor(jsonObject6.getString("floor"));
                        rentA6.setTotalsize(jsonObject6.getString("totalsize"));
                        rentA6.setPimage(jsonObject6.getString("pimage"));
                        rentA6.setAdSerial(jsonObject6.getString("adserial"));
                        rentA6.setSopnoid(jsonObject6.getString("sopnoid"));
                        rentA6.setTitle(jsonObject6.getString("title"));
                        rentA6.setSinfo(jsonObject6.getString("sinfo"));
                        rentA6.setHome_type(jsonObject6.getString("home_type"));
                        rentA6.setRental_type(jsonObject6.getString("rental_type"));
                        rentA6.setFacility(jsonObject6.getString("facility"));
                        rentA6.setOwner(jsonObject6.getString("owner"));
                        rentA6.setPhone(jsonObject6.getString("phone"));
                        rentA6.setLocation(jsonObject6.getString("location"));
                        rentA6.setCity(jsonObject6.getString("city"));
                        rentA6.setAddress(jsonObject6.getString("address"));
                        rentA6.setTimestamp(jsonObject6.getString("timestamp"));
                        rentA6.setAirport(jsonObject6.getString("sad_type"));

                        JSONObject jsonPoster = jsonObject6.getJSONObject("Poster");
                        for (int l = 0; l < jsonPoster.length(); l++) {
                            rentA6.setPosterPic(jsonPoster.getString("posterPic"));
                            rentA6.setPosterName(jsonPoster.getString("posterName"));
                            rentA6.setPosterSID(jsonPoster.getString("posterSID"));
                            rentA6.setPosterMobile(jsonPoster.getString("posterMobile"));
                            rentA6.setPosterCity(jsonPoster.getString("posterCity"));
                            rentA6.setPosterEmail(jsonPoster.getString("posterEmail"));

                        }
                        this.rentAgentothers.add(rentA6);
                    }
                } catch (JSONException e7) {
                    e7.printStackTrace();
                }
                this.AdapterRentOther.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts the eight listing fetches. Each execute call goes to AsyncTask's serial executor, so
     * the tasks run one after another on one background thread in the order written. Each is
     * paired with a MyAsyncTask on the thread pool, with intervals 1 to 8, so those timers run
     * alongside the fetches rather than queuing behind them. Each URL argument names the endpoint
     * its task already hard-codes.
     */
    private void ParseAllData() {
        if (Build.VERSION.SDK_INT >= 21) {
            getDrawable(R.drawable.custom_progressbar);
        }
        // execute returns the task itself, which MyObject holds. obj through obj8 give intervals 1
        // to 8, so the last timer runs about 8.8 seconds (eleven steps of 800 ms).
        MyObject obj = new MyObject(new JSONAsyncRentBasic().execute(new String[]{"https://rentals.example/api/ar_bachelor_b.php"}), 1);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj});
        MyObject obj2 = new MyObject(new JSONAsyncRentBachelor().execute(new String[]{"https://rentals.example/api/ar_bachelor_n.php"}), 2);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj2});
        MyObject obj3 = new MyObject(new JSONAsyncRentGirls().execute(new String[]{"https://rentals.example/api/ar_gstudent_n.php"}), 3);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj3});
        MyObject obj4 = new MyObject(new JSONAsyncRentStudent().execute(new String[]{"https://rentals.example/api/ar_bstudent_n.php"}), 4);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj4});
        MyObject obj5 = new MyObject(new JSONAsyncRentWomens().execute(new String[]{"https://rentals.example/api/ar_women_n.php"}), 5);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj5});
        MyObject obj6 = new MyObject(new JSONAsyncRentfamily().execute(new String[]{"https://rentals.example/api/ar_family_n.php"}), 6);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj6});
        MyObject obj7 = new MyObject(new JSONAsyncRentOthers().execute(new String[]{"https://rentals.example/api/ar_other_n.php"}), 7);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj7});
        MyObject obj8 = new MyObject(new JSONAsyncRentSell().execute(new String[]{"https://rentals.example/api/test.php"}), 8);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MyObject[]{obj8});
    }

    /**
     * Routes taps by view id. An audience's button and image share one method (btnWomen and
     * ivWomen both call Swomen). Category images first set arType and arCaten, then pick a target:
     * goRes for rentals, goServ for services, goResell for sale listings. Ids not listed return
     * without doing anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBasic:
                Sbasic();
                return;
            case R.id.btnWomen:
                Swomen();
                return;
            case R.id.btnFamily:
                Sfamily();
                return;
            case R.id.btnStudent:
                Sstudent();
                return;
            case R.id.btnBachelor:
                Sbachelor();
                return;
            case R.id.btnGirls:
                Sgstudent();
                return;
            case R.id.btnOthers:
                Sothers();
                return;
            // Opens AddFilter with a slide transition.
            case R.id.ibSearch:
                startActivity(new Intent(getApplicationContext(), AddFilter.class));
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                return;
            case R.id.ivBachelor:
                Sbachelor();
                return;
            // Example: ivCCenter sets "hall" and "17", and goRes starts AddRent with spot "17",
            // spot_b "hall" and caten "rent".
            case R.id.ivCCenter:
                this.arType = "hall";
                this.arCaten = "17";
                goRes();
                return;
            // Service images go through goServ to ServiceCategory, which gets spot and spot_b but
            // no caten.
            case R.id.ivCleaning:
                this.arType = "cleaning";
                this.arCaten = "52";
                goServ();
                return;
            // ivFactory, ivFlat and ivSpace all send arCaten "100" and differ only in arType,
            // while ivLand sends "18". All four open AddRent with caten "sell".
            case R.id.ivFactory:
                this.arType = "factory";
                this.arCaten = "100";
                goResell();
                return;
            case R.id.ivFamily:
                Sfamily();
                return;
            case R.id.ivFlat:
                this.arType = "flat";
                this.arCaten = "100";
                goResell();
                return;
            case R.id.ivForeigner:
                this.arType = "foreigner";
                this.arCaten = "11";
                goRes();
                return;
            case R.id.ivGirls:
                Sgstudent();
                return;
            case R.id.ivHostel:
                this.arType = "hostel";
                this.arCaten = "4";
                goRes();
                return;
            case R.id.ivHotel:
                this.arType = "hotel";
                this.arCaten = "16";
                goRes();
                return;
            case R.id.ivInterior:
                this.arType = "interior";
                this.arCaten = "51";
                goServ();
                return;
            case R.id.ivLand:
                this.arType = "land";
                this.arCaten = "18";
                goResell();
                return;
            case R.id.ivOthers:
                Sothers();
                return;
            case R.id.ivRepairing:
                this.arType = "repairing";
                this.arCaten = "57";
                goServ();
                return;
            case R.id.ivResort:
                this.arType = "resort";
                this.arCaten = "15";
                goRes();
                return;
            case R.id.ivShifting:
                this.arType = "shifting";
                this.arCaten = "53";
                goServ();
                return;
            case R.id.ivSpace:
                this.arType = "space";
                this.arCaten = "100";
                goResell();
                return;
            case R.id.ivStudent:
                Sstudent();
                return;
            case R.id.ivWomen:
                Swomen();
                return;
            default:
                return;
        }
    }

    /**
     * Opens ServiceCategory with arCaten as "spot" and arType as "spot_b"; onClick must set both
     * first.
     */
    private void goServ() {
        Intent p = new Intent(getApplicationContext(), ServiceCategory.class);
        p.putExtra("spot", this.arCaten);
        p.putExtra("spot_b", this.arType);
        startActivity(p);
    }

    /**
     * Same extras as goServ plus caten "rent", sent to AddRent.
     */
    private void goRes() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", this.arCaten);
        p.putExtra("spot_b", this.arType);
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    /**
     * Like goRes, but with caten "sell".
     */
    private void goResell() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", this.arCaten);
        p.putExtra("spot_b", this.arType);
        p.putExtra("caten", "sell");
        startActivity(p);
    }

    /**
     * The audience launchers below send AddRent fixed pairs, each with caten "rent": spot "1"
     * bachelor, "3" family, "4" student, "5" gstudent, "6" women, "10" others.
     */
    private void Swomen() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", "6");
        p.putExtra("spot_b", "women");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    private void Sfamily() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", "3");
        p.putExtra("spot_b", "family");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    private void Sothers() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", "10");
        p.putExtra("spot_b", "others");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    /**
     * Opens AllAddPoster with spot and caten both "basic" and no spot_b.
     */
    private void Sbasic() {
        Intent p = new Intent(getApplicationContext(), AllAddPoster.class);
        p.putExtra("spot", "basic");
        p.putExtra("caten", "basic");
        startActivity(p);
    }

    private void Sbachelor() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", "1");
        p.putExtra("spot_b", "bachelor");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    private void Sgstudent() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", "5");
        p.putExtra("spot_b", "gstudent");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    private void Sstudent() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot", "4");
        p.putExtra("spot_b", "student");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    /**
     * Asks AddRent for every rental: spot "all", spot_b "0", caten "rent".
     */
    private void Sarent() {
        Intent p = new Intent(getApplicationContext(), AddRent.class);
        p.putExtra("spot_b", "0");
        p.putExtra("spot", "all");
        p.putExtra("caten", "rent");
        startActivity(p);
    }

    /**
     * Loads the account values from Preferences with "" as each default, then finds the floating
     * buttons and attaches their listeners. It finishes by stamping date, date_all and adSl from
     * the current time. Its listeners test uMobile1, which is assigned before any of them.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        this.uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        this.uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        this.Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        this.uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        this.uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        this.uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        this.tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        this.fab_all = (FloatingActionButton) findViewById(R.id.fab_all);
        this.fab_map = (FloatingActionButton) findViewById(R.id.fab_map);
        this.fab_sell = (FloatingActionButton) findViewById(R.id.fab_sell);
        this.fab_short = (FloatingActionButton) findViewById(R.id.fab_short);
        this.fab_menu = (FloatingActionButton) findViewById(R.id.fab_menu);
        // fab_menu starts hidden; showFABMenu makes it visible again.
        this.fab_menu.setVisibility(View.GONE);
        this.fab_home = (FloatingActionButton) findViewById(R.id.fab_home);
        // fab_all toggles the other five floating buttons through isFABOpen.
        this.fab_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BasicHome.this.isFABOpen) {
                    BasicHome.this.showFABMenu();
                } else {
                    BasicHome.this.closeFABMenu();
                }
            }
        });
        // fab_short, fab_map and fab_sell open AllAddPoster, AllAddMap and AllAddSell, using the
        // same flag value and slide transition as the menu items.
        this.fab_short.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BasicHome.this.getApplicationContext(), AllAddPoster.class);
                i.setFlags(603979776);
                BasicHome.this.startActivity(i);
                BasicHome.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        this.fab_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BasicHome.this.getApplicationContext(), AllAddMap.class);
                i.setFlags(603979776);
                BasicHome.this.startActivity(i);
                BasicHome.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        this.fab_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BasicHome.this.getApplicationContext(), AllAddSell.class);
                i.setFlags(603979776);
                BasicHome.this.startActivity(i);
                BasicHome.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        this.fab_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty mobile number opens UserMenu; an empty one hides this button and
                // opens Login.
                if (!BasicHome.this.uMobile1.equals("")) {
                    Intent i = new Intent(BasicHome.this.getApplicationContext(), UserMenu.class);
                    i.setFlags(603979776);
                    BasicHome.this.startActivity(i);
                    BasicHome.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                } else {
                    BasicHome.this.fab_menu.setVisibility(View.GONE);
                    Intent i2 = new Intent(BasicHome.this.getApplicationContext(), Login.class);
                    i2.setFlags(603979776);
                    BasicHome.this.startActivity(i2);
                    BasicHome.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
            }
        });
        this.fab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as fab_menu: AllAdd for a stored mobile number; otherwise this button
                // hides and Login opens, here without a transition.
                if (!BasicHome.this.uMobile1.equals("")) {
                    Intent i = new Intent(BasicHome.this.getApplicationContext(), AllAdd.class);
                    i.setFlags(603979776);
                    BasicHome.this.startActivity(i);
                } else {
                    BasicHome.this.fab_home.setVisibility(View.GONE);
                    Intent i2 = new Intent(BasicHome.this.getApplicationContext(), Login.class);
                    i2.setFlags(603979776);
                    BasicHome.this.startActivity(i2);
                }
            }
        });
        // uType1 is set only when a mobile number is stored; otherwise a toast asks the user to
        // sign in.
        if (!this.uMobile1.equals("")) {
            this.uType1 = "general";
            Log.v("check", "cheka");
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", 1).show();
        }
        // Neither pattern pads day or month, so date has 8 to 10 characters and date_all 10 to 12.
        // Both use the English locale, so the digits do not depend on the device locale.
        DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        DateFormat dateFormat0 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
        this.date = dateFormat.format(Calendar.getInstance().getTime());
        this.date_all = dateFormat0.format(Calendar.getInstance().getTime());
        this.adSl = this.date_all;
    }

    /**
     * Marks the menu open first, then animates each button's translationY back to 0 so any earlier
     * offset is undone, and makes all five visible.
     */
    private void showFABMenu() {
        this.isFABOpen = true;
        this.fab_short.animate().translationY(0.0f);
        this.fab_map.animate().translationY(0.0f);
        this.fab_sell.animate().translationY(0.0f);
        this.fab_menu.animate().translationY(0.0f);
        this.fab_home.animate().translationY(0.0f);
        this.fab_short.setVisibility(View.VISIBLE);
        this.fab_map.setVisibility(View.VISIBLE);
        this.fab_sell.setVisibility(View.VISIBLE);
        this.fab_menu.setVisibility(View.VISIBLE);
        this.fab_home.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the five buttons at once, with no animation, and marks the menu closed.
     */
    private void closeFABMenu() {
        this.isFABOpen = false;
        this.fab_short.setVisibility(View.GONE);
        this.fab_map.setVisibility(View.GONE);
        this.fab_sell.setVisibility(View.GONE);
        this.fab_menu.setVisibility(View.GONE);
        this.fab_home.setVisibility(View.GONE);
    }

    /**
     * Installs the toolbar as the action bar with an empty title and the home and up affordances
     * off. A tap on its navigation icon finishes the activity.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tool_header);
        setSupportActionBar(toolbar);
        // getSupportActionBar is checked for null before its display options are changed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicHome.this.finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Shows the plain mail icon when the "MESSAGE" preference was empty and the orange one
     * otherwise; both tMessage and msgMenu must be set.
     */
    public void updateMessageStatus() {
        if (this.tMessage.equals("")) {
            this.msgMenu.setIcon(R.drawable.men_email);
        } else {
            this.msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hides the rent item and shows sell, then sets the message icon once msgMenu has been
        // found.
        getMenuInflater().inflate(R.menu.menu_agent_sell, menu);
        this.msgMenu = menu.findItem(R.id.action_msg);
        MenuItem sell = menu.findItem(R.id.action_sell);
        MenuItem rent = menu.findItem(R.id.action_rent);
        menu.findItem(R.id.action_poster);
        menu.findItem(R.id.action_map);
        menu.findItem(R.id.action_home);
        rent.setVisible(false);
        sell.setVisible(true);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps each menu item to a screen, all opened with the same flag value. Up calls
     * onBackPressed. The home item opens AllAdd for a stored mobile number and otherwise reopens
     * BasicHome.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_msg) {
            Intent intent = new Intent(getApplicationContext(), MessageAll.class);
            intent.setFlags(603979776);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_rent) {
            Intent intent2 = new Intent(getApplicationContext(), BasicHome.class);
            intent2.setFlags(603979776);
            startActivity(intent2);
            return true;
        } else if (id == R.id.action_sell) {
            Intent intent3 = new Intent(getApplicationContext(), AllAddSell.class);
            intent3.setFlags(603979776);
            startActivity(intent3);
            return true;
        } else if (id == R.id.action_poster) {
            Intent intent4 = new Intent(getApplicationContext(), AllAddPoster.class);
            intent4.setFlags(603979776);
            startActivity(intent4);
            return true;
        } else if (id == R.id.action_map) {
            Intent intent5 = new Intent(getApplicationContext(), AllAddMap.class);
            intent5.setFlags(603979776);
            startActivity(intent5);
            return true;
        } else if (id == R.id.action_home) {
            if (!this.uMobile1.equals("")) {
                Intent intent7 = new Intent(getApplicationContext(), AllAdd.class);
                intent7.setFlags(603979776);
                startActivity(intent7);
            } else {
                Intent intent8 = new Intent(getApplicationContext(), BasicHome.class);
                intent8.setFlags(603979776);
                startActivity(intent8);
            }
            return true;
        } else if (id != R.id.menue) {
            return super.onOptionsItemSelected(item);
        } else {
            if (!this.uMobile1.equals("")) {
                Intent intent9 = new Intent(getApplicationContext(), UserMenu.class);
                intent9.setFlags(603979776);
                startActivity(intent9);
            } else {
                Intent i = new Intent(getApplicationContext(), BasicAdContact.class);
                i.setFlags(603979776);
                startActivity(i);
            }
            return true;
        }
    }
}
