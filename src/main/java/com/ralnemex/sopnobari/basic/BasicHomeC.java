/*
 * Builds a home screen of listings: a horizontal service strip at the top that scrolls itself, one
 * horizontal list per rental category plus a basic-ads list and a for-sale list, and a grid of
 * tiles and buttons that open other screens. onCreate wires the views, then starts eight
 * background fetches. Each fetch POSTs the form fields auth and authk, parses the "tour" array of
 * the reply into AndroidVersiona rows, and appends them on the UI thread to one category ArrayList
 * before notifying the adapter that list was passed to. The service strip is filled from
 * SharedPreferences when a saved copy exists, otherwise from a ninth fetch, and a Handler runnable
 * moves it one position every four seconds until onDestroy removes it. Clicks copy a category code
 * and a type word into Intent extras and start AddRent, ServiceCategory, AllAddPoster or
 * AddSearch.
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.alldd.AddRent;
import com.ralnemex.sopnobari.alldd.AddSearch;
import com.ralnemex.sopnobari.alldd.AllAddPoster;
import com.ralnemex.sopnobari.merchant.CategoryAdapter;
import com.ralnemex.sopnobari.merchant.ServiceCategory;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CustomLinearLayoutManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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
 * Serves as its own click listener. Every image tile, every category button and the search button
 * registered in onCreate routes to onClick, which tells them apart only by view id, so a view
 * added to the layout needs both a setOnClickListener(this) call and a case in the switch before a
 * tap does anything.
 */
public class BasicHomeC extends AppCompatActivity implements View.OnClickListener {
    /**
     * Raw JSON text (the ...J1 fields) and ids (the ...Jd fields) read back from SharedPreferences
     * by getAddData, one pair per category. getServiceD also writes its saved service JSON and id
     * into bachelorJ1 and bachelorJd, so the two readers share that pair and whichever runs last
     * leaves its value there.
     */
    String bachelorJ1,familyJ1,sellJ1,otherJ1,womenJ1,studentJ1,girlsJ1,bachelorJd,familyJd,
           sellJd,otherJd,womenJd,studentJd,girlsJd;
    MenuItem msgMenu;
    ImageView ivBachelor,ivWomen,ivLand,ivFlat,ivSpace,ivFactory,ivCleaning,ivRepairing,ivShifting,ivInterior,ivCCenter,
            ivResort,ivHostel,ivHotel,ivForeigner,ivGirls,ivFamily,ivStudent,ivOthers;
    EditText etSearch;
    ImageButton ibSearch;
    Button  btnAllBasic, btnBachelor,btnFamily,btnWomen,btnOthers,btnGirls,btnStudent;
    ScrollView layScroll;
    LinearLayout layVert;
    BasicRentAdapterBnList AdapterRentBasic,AdapterRentBachelor,AdapterRentStudent, BasicRentAdapterBn,
            AdapterRentFamily,AdapterRentOther,AdapterRentSell,AdapterRentWomen,AdapterRentgirls,allAddAdapter;
    JSONArray bachelorJ, familyJ,  otherJ,  sellJ,womenJ,studentJ,girlsJ;
    CategoryAdapter adapterHotDeal;
    /**
     * Backing list for the service strip. getServiceD and JSONAsyncTaskHot append rows to it on
     * the main thread and then notify adapterHotDeal, the adapter it was passed to; the slider
     * runnable reads its item count from that adapter on every tick.
     */
    private ArrayList<AndroidVersiona> HotDealA;
    BasicRentAdapterBnList adapterAgentRentwomen,adapterAgentRentsell,adapterAgentRentbachelor,
    adapterAgentRentfamily,adapterAgentRentgirls,adapterAgentRentstudent,adapterAgentRentothers;
    /**
     * One list per category, each passed to a single BasicRentAdapterBnList in onCreate, with
     * rentAgent going to allAddAdapter. The fetch tasks and getAddData only ever append to these
     * lists and then notify the matching adapter; nothing in this class clears them, so loading
     * the same category twice lists its rows twice.
     */
    private ArrayList<AndroidVersiona> rentAgent,rentAgentbachelor,rentAgentbasic,rentAgentgirls,rentAgentwomen,rentAgentstudent,rentAgentsell,rentAgentothers,rentAgentfamily;
    /**
     * BasicAdd starts as "0" and is replaced by the JSON text of the "tour" array from a basic-ads
     * reply. arType and arCaten carry the type word and category code from onClick into goServ,
     * goRes and goResell; each branch that calls one of those helpers sets both fields first, so
     * no value from an earlier tap can reach an Intent.
     */
    String BasicAdd="0",arType="0",arCaten="0";
    private CoordinatorLayout coordinatorLayout;
    final Context context = this;
    RecyclerView recyclerbachelor,recyclerFamily,recyclerOthers,recyclerViewSell,recyclerWomen,recyclerGirls,recyclerBasic,recyclerStudent,recyclerAgent,recyclerHotDeal;
    TextView tvBachelor,tvWomen,tvGirls,tvStudent,tvFamily,tvAgent,tvOthers;
    public static final float DEFAULT = 25;
    /**
     * Pixel offsets used once in onCreate: the scroll view smooth-scrolls to x 25, y 200, and X_25
     * is also the 25 px shift passed to offsetTopAndBottom right after.
     */
    public static final int X_200 = 200;
    public static final int X_25 = 25;
    // rent ready
    String urlbachelor="https://rentals.example/api/ar_bachelor_n.php";
    /**
     * Endpoint addresses, one per category, read by the matching JSONAsyncRent task inside
     * doInBackground. ParseAllData passes the same strings to execute(), but the tasks do not read
     * that argument, so changing one of these fields is what redirects a request.
     */
    String urlfamily="https://rentals.example/api/ar_family_n.php";
    String urlothers="https://rentals.example/api/ar_other_n.php";
    /**
     * The for-sale list comes from this address through JSONAsyncRentSell, which tags every row
     * with airport "sell" instead of reading sad_type from the reply.
     */
    String urlsell="https://rentals.example/api/test.php";
    String urlwomen="https://rentals.example/api/ar_women_n.php";
    String urlgirls="https://rentals.example/api/ar_gstudent_n.php";
    String urlstudent="https://rentals.example/api/ar_bstudent_n.php";
    /**
     * Kept in a field so onDestroy can drop the slider runnable, which posts itself again on every
     * tick and would otherwise never stop.
     */
    private Handler hotDealHandler;
    @Override
    protected void onCreate(Bundle savedInstance){
        // Order matters in this method. The service list and its adapter are created before
        // getServiceD fills them. ParseAllData starts its fetches before the category lists and
        // adapters are assigned further down, which works because an AsyncTask delivers
        // onPostExecute through the main looper, and that cannot run until onCreate has returned,
        // so every list and adapter exists by the time a result is appended.
        super.onCreate(savedInstance);
        setContentView(R.layout.add_all);
        Utils.isnetworkekAvable(this);
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges, so on API 19
            // and later the content can extend under the system bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.milkshake);
        // permitAll turns off every StrictMode thread check for the main thread, so disk or
        // network calls made on it, such as those in refreshData and anotherMethod, are not
        // flagged or penalized.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // hot layout slider-------------------
        layScroll = (ScrollView) findViewById(R.id.layScroll);
        // Smooth scrolling is switched on first so the smoothScrollTo call that follows animates
        // to its target instead of jumping there.
        layScroll.setSmoothScrollingEnabled(true);
        layScroll.smoothScrollTo(X_25, X_200);
        layScroll.offsetTopAndBottom(X_25);
        // The list and adapter start empty here; rows arrive later from getServiceD, either at
        // once from the saved copy or after JSONAsyncTaskHot finishes, and each arrival is
        // followed by notifyDataSetChanged.
        HotDealA = new ArrayList<>();
        adapterHotDeal = new CategoryAdapter(this, HotDealA);
        adapterHotDeal.notifyDataSetChanged();
        recyclerHotDeal = (RecyclerView) findViewById(R.id.recyclerHotDeal);
        recyclerHotDeal.setAdapter(adapterHotDeal);
        // The Handler is created on the main thread and so is bound to the main looper, which
        // means every tick runs on the UI thread and may call smoothScrollToPosition directly. The
        // same Handler is stored in hotDealHandler so onDestroy can reach it.
        final Handler handler = hotDealHandler = new Handler();
        // Tick period in milliseconds; the first tick also waits this long after onCreate, so the
        // strip never moves in its first four seconds.
        final int delay = 4000;
        // Scrolls the hot deal list back and forth, one item per tick.
        handler.postDelayed(new Runnable() {
            // count is the position last scrolled to and flag the direction, with true meaning
            // forward. Both are fields of the anonymous Runnable, and because the same instance is
            // reposted each time they keep their values from one tick to the next.
            int count =0;
            boolean flag = true;
            public void run() {
                // The next tick is posted on every run. While the list holds fewer than two items
                // the tick only waits, so rows that arrive later still start the slider.
                if(adapterHotDeal.getItemCount()>1 && count<adapterHotDeal.getItemCount())
                {
                    // Direction flips at the two ends, giving a back-and-forth sweep. With 3 items
                    // and count starting at 0: tick 1 sees count 0, keeps going forward and
                    // scrolls to 1; tick 2 scrolls to 2; tick 3 sees count 2, the last index,
                    // turns back and scrolls to 1; tick 4 scrolls to 0; tick 5 sees 0, turns
                    // forward again and scrolls to 1.
                    if(count==adapterHotDeal.getItemCount()-1)
                        flag =false;
                    else if(count==0)
                        flag=true;
                    if(flag)count++;
                    else
                        count--;
                    // Because the guard also requires count to be below the item count, the slider
                    // stands still instead of scrolling to a position that does not exist if the
                    // list ever holds fewer rows than count plus one.
                    recyclerHotDeal.smoothScrollToPosition(count);
                }
                handler.postDelayed(this, delay);
            }
        }, delay);
        // Horizontal and not reversed. RecyclerView skips layout until it has a layout manager, so
        // setting it after the adapter still shows the rows once the first layout pass runs.
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(BasicHomeC.this, CustomLinearLayoutManager.HORIZONTAL, false);
        recyclerHotDeal.setLayoutManager(mLayoutManager);
        // Each tile registers this activity as its listener and onClick tells tiles apart by view
        // id, so a new tile needs its own case in onClick or taps on it do nothing.
        ivLand=(ImageView) findViewById(R.id.ivLand);
        ivLand.setOnClickListener(this);
        ivFlat=(ImageView) findViewById(R.id.ivFlat);
        ivFlat.setOnClickListener(this);
        ivSpace=(ImageView) findViewById(R.id.ivSpace);
        ivSpace.setOnClickListener(this);
        ivFactory=(ImageView) findViewById(R.id.ivFactory);
        ivFactory.setOnClickListener(this);
        ivCleaning=(ImageView) findViewById(R.id.ivCleaning);
        ivCleaning.setOnClickListener(this);
        ivRepairing=(ImageView) findViewById(R.id.ivRepairing);
        ivRepairing.setOnClickListener(this);
        ivShifting=(ImageView) findViewById(R.id.ivShifting);
        ivShifting.setOnClickListener(this);
        ivInterior=(ImageView) findViewById(R.id.ivInterior);
        ivInterior.setOnClickListener(this);
        ivResort=(ImageView) findViewById(R.id.ivResort);
        ivResort.setOnClickListener(this);
        ivHostel=(ImageView) findViewById(R.id.ivHostel);
        ivHostel.setOnClickListener(this);
        ivHotel=(ImageView) findViewById(R.id.ivHotel);
        ivHotel.setOnClickListener(this);
        ivForeigner=(ImageView) findViewById(R.id.ivForeigner);
        ivForeigner.setOnClickListener(this);
        ivCCenter=(ImageView) findViewById(R.id.ivCCenter);
        ivCCenter.setOnClickListener(this);
        ivBachelor=(ImageView) findViewById(R.id.ivBachelor);
        ivBachelor.setOnClickListener(this);
        ivGirls=(ImageView) findViewById(R.id.ivGirls);
        ivGirls.setOnClickListener(this);
        ivFamily=(ImageView) findViewById(R.id.ivFamily);
        ivFamily.setOnClickListener(this);
        ivWomen=(ImageView) findViewById(R.id.ivWomen);
        ivWomen.setOnClickListener(this);
        ivStudent=(ImageView) findViewById(R.id.ivStudent);
        ivStudent.setOnClickListener(this);
        ivOthers=(ImageView) findViewById(R.id.ivOthers);
        ivOthers.setOnClickListener(this);

        //edit text manager. Search work.
        etSearch = (EditText) findViewById(R.id.etSearch);
        // Only the button starts a search. The text is read at click time in onClick, and an empty
        // field is passed on as an empty spot rather than being blocked.
        ibSearch=(ImageButton)findViewById(R.id.ibSearch);
        ibSearch.setOnClickListener(this);
        //Parse all data.
        try {
            // Starts the network fetches. Any exception thrown while starting them is printed and
            // onCreate carries on, so a failed start leaves the category lists empty instead of
            // closing the screen.
            ParseAllData();
        } catch (Exception e) { e.printStackTrace();}
        //Button layout manager.
        btnWomen=(Button)findViewById(R.id.btnWomen);
        // Category buttons share handlers with the matching image tiles; for example btnBachelor
        // and ivBachelor both end in Sbachelor, so the two always open the same screen with the
        // same extras.
        btnWomen.setOnClickListener(this);
        btnBachelor=(Button)findViewById(R.id.btnBachelor);
        btnBachelor.setOnClickListener(this);
        btnFamily=(Button)findViewById(R.id.btnFamily);
        btnFamily.setOnClickListener(this);
        btnGirls=(Button)findViewById(R.id.btnGirls);
        btnGirls.setOnClickListener(this);
        btnStudent=(Button)findViewById(R.id.btnStudent);
        btnStudent.setOnClickListener(this);
        btnOthers=(Button)findViewById(R.id.btnOthers);
        btnOthers.setOnClickListener(this);
        // The lists are created here, after ParseAllData has already started the fetches; the
        // fetch results only reach them in onPostExecute, after onCreate returns, so they exist by
        // then.
        rentAgent = new ArrayList<>();
        rentAgentbachelor = new ArrayList<>();
        rentAgentbasic= new ArrayList<>();
        rentAgentgirls= new ArrayList<>();
        rentAgentwomen= new ArrayList<>();
        rentAgentstudent= new ArrayList<>();
        rentAgentsell= new ArrayList<>();
        rentAgentothers= new ArrayList<>();
        rentAgentfamily= new ArrayList<>();
        // Each adapter receives the list that its fetch task and its saved-copy block append to,
        // so these pairs must match the pairs used in each onPostExecute and in getAddData, for
        // example rentAgentbachelor with AdapterRentBachelor and rentAgentsell with
        // AdapterRentSell.
        AdapterRentBachelor = new BasicRentAdapterBnList(BasicHomeC.this,rentAgentbachelor);
        AdapterRentBasic = new BasicRentAdapterBnList(BasicHomeC.this,rentAgentbasic);
        AdapterRentgirls= new BasicRentAdapterBnList(BasicHomeC.this,rentAgentgirls);
        AdapterRentWomen= new BasicRentAdapterBnList(BasicHomeC.this,rentAgentwomen);
        AdapterRentStudent= new BasicRentAdapterBnList(BasicHomeC.this,rentAgentstudent);
        AdapterRentSell= new BasicRentAdapterBnList(BasicHomeC.this,rentAgentsell);
        AdapterRentOther= new BasicRentAdapterBnList(BasicHomeC.this,rentAgentothers);
        AdapterRentFamily= new BasicRentAdapterBnList(BasicHomeC.this,rentAgentfamily);
        allAddAdapter= new BasicRentAdapterBnList(BasicHomeC.this,rentAgent);
        /* adapter manager*/
        btnAllBasic=(Button) findViewById(R.id.btnBasic);
        btnAllBasic.setOnClickListener(this);
        recyclerBasic = (RecyclerView) findViewById(R.id.recyclerBasic);
        // recyclerBasic shows AdapterRentBasic, whose list rentAgentbasic is fed both by
        // JSONAsyncRentBasic and by FetchDataBasic.
        recyclerBasic.setAdapter(AdapterRentBasic);
        recyclerbachelor = (RecyclerView) findViewById(R.id.recyclerbachelor);
        recyclerbachelor.setAdapter(AdapterRentBachelor);
        recyclerFamily = (RecyclerView) findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(AdapterRentFamily);
        recyclerGirls = (RecyclerView) findViewById(R.id.recyclerGirls);
        recyclerGirls.setAdapter(AdapterRentgirls);
        recyclerStudent = (RecyclerView) findViewById(R.id.recyclerStudent);
        recyclerStudent.setAdapter(AdapterRentStudent);
        recyclerWomen = (RecyclerView) findViewById(R.id.recyclerWomen);
        recyclerWomen.setAdapter(AdapterRentWomen);
        recyclerOthers = (RecyclerView) findViewById(R.id.recyclerOthers);
        recyclerOthers.setAdapter(AdapterRentOther);
        recyclerViewSell  = (RecyclerView) findViewById(R.id.recyclerViewSell);
        recyclerViewSell.setAdapter(AdapterRentSell);
        // Called last, after adapterHotDeal and HotDealA exist. It either fills the service strip
        // at once from SharedPreferences on the main thread or starts JSONAsyncTaskHot, whose
        // result arrives after onCreate returns.
        getServiceD();

    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback and message of this Handler, including the slider
        // runnable. Without it that runnable would keep running every four seconds after the
        // screen closes and keep the activity reachable through its captured references.
        hotDealHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Synchronous request on the calling thread. It opens the basic-ads address through the
     * Firebase Performance wrapper and sends the two string resources as request headers named
     * auth and authk, not as form fields. On status 200 it streams the JSON reply, logs the value
     * of the first top-level "tour" key and stops reading; any other status leaves the connection
     * unread. Errors are printed, not thrown.
     */
    private void refreshData() {
        try {
            URL postUrl = new URL("https://rentals.example/api/ar_bachelor_b.php");
            HttpsURLConnection connection = (HttpsURLConnection)  FirebasePerfUrlConnection.instrument( postUrl.openConnection());
            connection.setRequestProperty("auth", getString(R.string.app_sa));
            connection.setRequestProperty("authk", getString(R.string.app_key));
            if(connection.getResponseCode() == 200) {
                // Installs the process-wide HttpURLConnection response cache in the app's cache
                // directory with a cap of 100000 bytes, about 98 KB; a later install call replaces
                // the cache installed before it.
                HttpResponseCache responseCache = HttpResponseCache.install(this.getCacheDir(), 100000L);
                InputStream responseBody = connection.getInputStream();
                InputStreamReader responseBodyReader = new InputStreamReader(responseBody, "UTF-8");
                JsonReader jsonReader = new JsonReader(responseBodyReader);
                responseCache.getHitCount();
                jsonReader.beginObject(); // Start processing the JSON object
                // Every key is either consumed with nextString or skipped with skipValue, which
                // keeps the reader positioned on the next name; reading a name and leaving its
                // value unconsumed would make the following nextName call fail.
                while (jsonReader.hasNext()) { // Loop through all keys
                    if (jsonReader.nextName().equals("tour")) { // Check if desired key
                        // Fetch the value as a String
                        String message = jsonReader.nextString();
                        Log.d("testGet", "refreshData: "+message);
                        break; // Break out of the loop
                    } else {
                        jsonReader.skipValue(); // Skip values of other keys
                    }
                }
                jsonReader.close();
                connection.disconnect();
            }

        } catch(MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a POST with the body message=Hello to the basic-ads address on the calling thread.
     * setDoOutput must be called before getOutputStream, and writing to that stream is what turns
     * the connection into a request with a body. getBytes uses the platform default charset, which
     * for this plain ASCII text gives the same bytes as UTF-8. Errors are printed, not thrown.
     */
    private void anotherMethod() {
        try {
            URL postUrl = new URL("https://rentals.example/api/ar_bachelor_b.php");
            HttpsURLConnection connection = (HttpsURLConnection)  FirebasePerfUrlConnection.instrument( postUrl.openConnection());
            connection.setRequestMethod("POST");
            String postParameters = "message=" + "Hello";
            Log.d("testGet", "refreshData: "+postParameters);
            connection.setDoOutput(true);
            connection.getOutputStream().write(postParameters.getBytes());
            HttpResponseCache responseCache = HttpResponseCache.install(this.getCacheDir(), 100000L);
            responseCache.getHitCount();
        } catch(MalformedURLException e) {
            e.printStackTrace();
        } catch(ProtocolException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hot services: read from the saved copy if present, otherwise fetched from the server.
     */
    private void getServiceD() {
        // Mode 0 is MODE_PRIVATE. Both keys must be present for the saved copy to be used; if
        // either one is missing, the strip is fetched from the network instead.
        SharedPreferences s= getSharedPreferences("sopno_service", 0);
        if(s.contains("serviceJ")&&s.contains("sId"))
        {
            bachelorJ1 = s.getString("serviceJ",null);
            bachelorJd = s.getString("sId",null);
            // An empty saved string skips parsing and leaves the strip empty, and no network fetch
            // is started in that case either.
            if (!"".equals(bachelorJ1)) {
                Log.v("kks",bachelorJ1);
                try {
                    String jsonString = bachelorJ1;
                    JSONObject obj = new JSONObject(jsonString);
                    // The saved text must be a JSON object holding a "report_query" array, the
                    // same shape JSONAsyncTaskHot reads from the network.
                    JSONArray mJsonArray = obj.getJSONArray("report_query");
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObject = mJsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        // Each row maps service fields onto the shared AndroidVersiona model:
                        // sr_price goes to Crent, sr_advance to advance, sr_due to utility and
                        // sr_caten to airport, while totalsize, category and time get fixed
                        // values. The poster fields repeat the row's own pName, poster_sid and
                        // pMobileNumber, so owner and poster name are always the same text here.
                        sd.setCrent(jsonObject.getString("sr_price"));
                        sd.setAdvance(jsonObject.getString("sr_advance"));
                        sd.setUtility(jsonObject.getString("sr_due"));
                        sd.setTotalsize("0");
                        sd.setPimage(jsonObject.getString("sr_pic"));
                        sd.setAdSerial(jsonObject.getString("service_refer"));
                        sd.setSopnoid(jsonObject.getString("poster_sid"));
                        sd.setTitle(jsonObject.getString("sr_name"));
                        sd.setSinfo(jsonObject.getString("sr_info"));
                        sd.setType(jsonObject.getString("sr_category"));
                        sd.setCategory("allcategory");
                        sd.setOwner(jsonObject.getString("pName"));
                        sd.setTime("any day");
                        sd.setAirport(jsonObject.getString("sr_caten"));
                        sd.setPhone(jsonObject.getString("pMobileNumber"));
                        sd.setLocation(jsonObject.getString("thana"));
                        sd.setCity(jsonObject.getString("district"));
                        // Joined as road, a comma and a space, then area; for road "12" and area
                        // "North" the address becomes "12, North".
                        sd.setAddress(jsonObject.getString("road")+", "+jsonObject.getString("area"));
                        sd.setTimestamp(jsonObject.getString("timeStamp"));
                        sd.setPosterPic(jsonObject.getString("puPicture"));
                        sd.setPosterName(jsonObject.getString("pName"));
                        sd.setPosterSID(jsonObject.getString("poster_sid"));
                        sd.setPosterMobile(jsonObject.getString("pMobileNumber"));
                        sd.setPosterCity(jsonObject.getString("pLocation"));
                        sd.setPosterEmail(jsonObject.getString("pEmail"));
                        HotDealA.add(sd);
                    }
                } catch (JSONException e) {
                    // A missing key or a malformed row throws JSONException and ends the loop;
                    // rows added before it stay in HotDealA, and the adapter is still notified
                    // below because the notification sits outside the try.
                    e.printStackTrace();
                }
                // Runs on the main thread because getServiceD is only called from onCreate, which
                // is where adapter notifications have to happen.
                adapterHotDeal.notifyDataSetChanged();
            }
        }
        else{
            new JSONAsyncTaskHot().execute("https://rentals.example/api/PostGService.php");
        }
    }

    /**
     * Ads from the saved copies of the server data.
     */
    private void getAddData() {
        // Each category has its own preferences file that holds that category's JSON text under a
        // category key, plus an "aId" entry. A category is loaded only when both entries exist,
        // and each category is checked on its own, so a missing one does not stop the others.
        SharedPreferences preferenceBache= getSharedPreferences("sopno_bache", 0);
        SharedPreferences preferenceSel= getSharedPreferences("sopno_selle", 0);
        SharedPreferences preferenceFam= getSharedPreferences("sopno_fame", 0);
        SharedPreferences preferenceGir= getSharedPreferences("sopno_girle", 0);
        SharedPreferences preferenceStd= getSharedPreferences("sopno_studente", 0);
        SharedPreferences preferenceWom= getSharedPreferences("sopno_womene", 0);
        SharedPreferences preferenceOth= getSharedPreferences("sopno_othere", 0);
        if(preferenceBache.contains("bachelorJ")&&preferenceBache.contains("aId"))
        {
            bachelorJ1 = preferenceBache.getString("bachelorJ",null);
            bachelorJd = preferenceBache.getString("aId",null);
            // The saved text is a root object whose "tour" array carries the same 22 row keys the
            // rental fetch tasks read, so rows read from a saved copy fill AndroidVersiona the
            // same way as fetched ones.
            if (bachelorJ1!="") {
                Log.v("kkk",bachelorJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(bachelorJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        // The inner loop runs once per key of Poster but sets the same six values
                        // on every pass, so the result equals a single pass. An empty Poster
                        // object leaves the poster fields unset, and a Poster missing any one of
                        // the six keys throws JSONException.
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        // Appends rather than replaces, so a second call to getAddData would add
                        // every saved row again, and rows from a later fetch land after these.
                        rentAgentbachelor.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The notification follows the try, so the adapter is also refreshed when parsing
                // stopped early and only some of the rows were added.
                AdapterRentBachelor.notifyDataSetChanged();
            }
        }
        // Sale block: file sopno_selle, key sellJ, list rentAgentsell and AdapterRentSell. Unlike
        // JSONAsyncRentSell, this reader takes airport from sad_type instead of fixing it to
        // "sell", so rows from the saved copy and rows from the network can differ in that field.
        if(preferenceSel.contains("sellJ")&&preferenceSel.contains("aId"))
        {
            sellJ1 = preferenceSel.getString("sellJ",null);
            sellJd = preferenceSel.getString("aId",null);
            if (sellJ1!="") {
                Log.v("kkk",sellJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(sellJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rentAgentsell.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentSell.notifyDataSetChanged();
            }
        }
        // Family block: file sopno_fame, key familyJ, list rentAgentfamily. Each category block
        // has its own try, so a parse error in one category does not stop the blocks after it.
        if(preferenceFam.contains("familyJ")&&preferenceFam.contains("aId"))
        {
            familyJ1 = preferenceFam.getString("familyJ",null);
            familyJd = preferenceFam.getString("aId",null);
            if (familyJ1!="") {
                Log.v("kkk",familyJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(familyJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rentAgentfamily.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentFamily.notifyDataSetChanged();
            }
        }
        // Girls block: file sopno_girle, key girlsJ. It fills rentAgentgirls, the same list
        // JSONAsyncRentGirls appends to, so saved and fetched rows end up side by side in one
        // list.
        if(preferenceGir.contains("girlsJ")&&preferenceGir.contains("aId"))
        {
            girlsJ1 = preferenceGir.getString("girlsJ",null);
            girlsJd = preferenceGir.getString("aId",null);
            if (girlsJ1!="") {
                Log.v("kkk",girlsJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(girlsJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rentAgentgirls.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentgirls.notifyDataSetChanged();
            }
        }
        // Student block: file sopno_studente, key studentJ, list rentAgentstudent and
        // AdapterRentStudent.
        if(preferenceStd.contains("studentJ")&&preferenceStd.contains("aId"))
        {
            studentJ1 = preferenceStd.getString("studentJ",null);
            studentJd = preferenceStd.getString("aId",null);
            if (studentJ1!="") {
                Log.v("kkk",studentJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(studentJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rentAgentstudent.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentStudent.notifyDataSetChanged();
            }
        }
        // Women block: file sopno_womene, key womenJ, list rentAgentwomen and AdapterRentWomen.
        if(preferenceWom.contains("womenJ")&&preferenceWom.contains("aId"))
        {
            womenJ1 = preferenceWom.getString("womenJ",null);
            womenJd = preferenceWom.getString("aId",null);
            if (womenJ1!="") {
                Log.v("kkk",womenJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(womenJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rentAgentwomen.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentWomen.notifyDataSetChanged();
            }
        }
        // Others block: file sopno_othere, key otherJ, list rentAgentothers. There is no
        // saved-copy block for basic ads, so that list is filled only by JSONAsyncRentBasic and
        // FetchDataBasic.
        if(preferenceOth.contains("otherJ")&&preferenceOth.contains("aId"))
        {
            otherJ1 = preferenceOth.getString("otherJ",null);
            otherJd = preferenceOth.getString("aId",null);
            if (otherJ1!="") {
                Log.v("kkk",otherJ1);
                try{
                    JSONObject jsonRootObject = new JSONObject(otherJ1);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jsonObject.getString("rent"));
                        sd.setAdvance(jsonObject.getString("advance"));
                        sd.setUtility(jsonObject.getString("utility"));
                        sd.setBed(jsonObject.getString("bed"));
                        sd.setBath(jsonObject.getString("bath"));
                        sd.setFloor(jsonObject.getString("floor"));
                        sd.setTotalsize(jsonObject.getString("totalsize"));
                        sd.setPimage(jsonObject.getString("pimage"));
                        sd.setAdSerial(jsonObject.getString("adserial"));
                        sd.setSopnoid(jsonObject.getString("sopnoid"));
                        sd.setTitle(jsonObject.getString("title"));
                        sd.setSinfo(jsonObject.getString("sinfo"));
                        sd.setHome_type(jsonObject.getString("home_type"));
                        sd.setRental_type(jsonObject.getString("rental_type"));
                        sd.setFacility(jsonObject.getString("facility"));
                        sd.setOwner(jsonObject.getString("owner"));
                        sd.setPhone(jsonObject.getString("phone"));
                        sd.setLocation(jsonObject.getString("location"));
                        sd.setCity(jsonObject.getString("city"));
                        sd.setAddress(jsonObject.getString("address"));
                        sd.setTimestamp(jsonObject.getString("timestamp"));
                        sd.setAirport(jsonObject.getString("sad_type"));
                        JSONObject p = jsonObject.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rentAgentothers.add(sd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentOther.notifyDataSetChanged();
            }
        }
    }

    /**
     * ALL Data accessed   from server.
     */
    private void ParseAllData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDrawable(R.drawable.custom_progressbar);
        }

        // Each fetch is started with execute(), which runs AsyncTasks one at a time on the shared
        // serial executor, so the eight requests go out in this order: basic, bachelor, girls,
        // student, women, family, others, sell. execute() returns the task itself, which is
        // wrapped together with a number from 1 to 8 in a MyObject.
        MyObject element=new MyObject(new JSONAsyncRentBasic().execute("https://rentals.example/api/ar_bachelor_b.php"),1);
        // MyAsyncTask runs on THREAD_POOL_EXECUTOR, in parallel with the serial fetches, and only
        // waits: with interval 1 it sleeps 100 ms eleven times, about 1.1 s in all, and with
        // interval 8 about 8.8 s.
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element);
        MyObject element1=new MyObject(new JSONAsyncRentBachelor().execute(urlbachelor),2);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element1);
        MyObject element2=new MyObject(new JSONAsyncRentGirls().execute(urlgirls),3);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element2);
        MyObject element3=new MyObject(new JSONAsyncRentStudent().execute(urlstudent),4);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element3);
        MyObject element4=new MyObject(new JSONAsyncRentWomens().execute(urlwomen),5);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element4);
        MyObject element5=new MyObject(new JSONAsyncRentfamily().execute(urlfamily),6);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element5);
        MyObject element6=new MyObject(new JSONAsyncRentOthers().execute(urlothers),7);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element6);
        MyObject element7=new MyObject(new JSONAsyncRentSell().execute(urlsell),8);
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,element7);
    }

    @Override
    public void onClick(View v) {
        // Buttons and image tiles for the same rental category call the same method. The remaining
        // tiles set arType and arCaten and then pick a target: goResell for land, flat, space and
        // factory; goRes for resort, hall, hostel, hotel and foreigner; goServ for shifting,
        // interior, cleaning and repairing.
        switch (v.getId()){
            case R.id.btnBachelor:
                Sbachelor();
                break;
            case R.id.btnWomen:
                Swomen();
                break;
            case R.id.btnFamily:
                Sfamily();
                break;
            case R.id.btnGirls:
                Sgstudent();
                break;
            case R.id.btnStudent:
                Sstudent();
                break;
            case R.id.btnOthers:
                Sothers();
                break;
            case R.id.ivBachelor:
                Sbachelor();
                break;
            case R.id.ivGirls:
                Sgstudent();
                break;
            case R.id.ivFamily:
                Sfamily();
                break;
            case R.id.ivWomen:
                Swomen();
                break;
            case R.id.ivStudent:
                Sstudent();
                break;
            case R.id.ivOthers:
                Sothers();
                break;
            case R.id.btnBasic:
                Sbasic();
                break;
            // Whatever is in the search box, even an empty string, is passed to AddSearch under
            // the extra "spot".
            case R.id.ibSearch: String spot = etSearch.getText().toString();
                Intent inten = new Intent(getApplicationContext(), AddSearch.class);
                inten.putExtra("spot", spot);
                startActivity(inten);
                break;
            case R.id.ivFlat:
                // Example: tapping the flat tile sends spot "100", spot_b "flat" and caten "sell"
                // to AddRent. Space and factory send the same code, so spot_b is the only extra
                // that tells these three tiles apart.
                arType = "flat";
                arCaten = "100";
                goResell();
                break;
            case R.id.ivShifting:
                arType = "shifting";
                arCaten = "53";
                goServ();
                break;
            case R.id.ivResort:
                // Resort, hall, hostel, hotel and foreigner go through goRes, which adds caten
                // "rent" and opens the same AddRent screen that the sale tiles reach through
                // goResell.
                arType = "resort";
                arCaten = "15";
                goRes();
                break;
            case R.id.ivLand:
                arType = "land";
                arCaten = "18";
                goResell();
                break;
            case R.id.ivSpace:
                arType = "space";
                arCaten = "100";
                goResell();
                break;
            case R.id.ivFactory:
                arType = "factory";
                arCaten = "100";
                goResell();
                break;
            case R.id.ivInterior:
                arType = "interior";
                arCaten = "51";
                goServ();
                break;
            case R.id.ivCleaning:
                arType = "cleaning";
                arCaten = "52";
                goServ();
                break;
            case R.id.ivCCenter:
                arType = "hall";
                arCaten = "17";
                goRes();
                break;
            case R.id.ivHostel:
                arType = "hostel";
                arCaten = "4";
                goRes();
                break;
            case R.id.ivRepairing:
                arType = "repairing";
                arCaten = "57";
                goServ();
                break;
            case R.id.ivHotel:
                arType = "hotel";
                arCaten = "16";
                goRes();
                break;
            case R.id.ivForeigner:
                arType = "foreigner";
                arCaten = "11";
                goRes();
                break;
        }
    }
    /**
     * Opens ServiceCategory with the category code as spot and the type word as spot_b; unlike
     * goRes and goResell it adds no caten extra.
     */
    private void goServ(){
        Intent intent = new Intent(getApplicationContext(), ServiceCategory.class);
        intent.putExtra("spot", arCaten);
        intent.putExtra("spot_b", arType);
        startActivity(intent);
    }
    /**
     * Same two extras as goResell but with caten "rent", so AddRent gets the spot code and type
     * word in the same places and tells rent from sale by caten alone.
     */
    private void goRes(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", arCaten);
        intent.putExtra("spot_b", arType);
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    private void goResell(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", arCaten);
        intent.putExtra("spot_b", arType);
        intent.putExtra("caten", "sell");
        startActivity(intent);
    }
    /**
     * The fixed rental categories send a code and a word without touching arType or arCaten: women
     * 6, family 3, others 10, bachelor 1, girl students 5 with the word "gstudent", students 4,
     * all with caten "rent".
     */
    private void Swomen(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", "6");
        intent.putExtra("spot_b", "women");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    private void Sfamily() {
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", "3");
        intent.putExtra("spot_b", "family");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    private void Sothers(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", "10");
        intent.putExtra("spot_b", "others");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    /**
     * Opens AllAddPoster with spot and caten both set to "basic" and no spot_b, unlike the
     * launchers that open AddRent.
     */
    private void Sbasic(){
        Intent intent = new Intent(getApplicationContext(), AllAddPoster.class);
        intent.putExtra("spot", "basic");
        intent.putExtra("caten", "basic");
        startActivity(intent);
    }
    private void Sbachelor(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", "1");
        intent.putExtra("spot_b", "bachelor");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    private void Sgstudent(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", "5");
        intent.putExtra("spot_b", "gstudent");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    private void Sstudent(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot", "4");
        intent.putExtra("spot_b", "student");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    /**
     * Asks AddRent for every rental by sending spot "all", with spot_b set to "0" and caten
     * "rent".
     */
    private void Sarent(){
        Intent intent = new Intent(getApplicationContext(), AddRent.class);
        intent.putExtra("spot_b", "0");
        intent.putExtra("spot", "all");
        intent.putExtra("caten", "rent");
        startActivity(intent);
    }
    /**
     * Sets an empty toolbar title so only the tool_header TextView shows the rent label, then
     * installs the toolbar as the action bar. The home display options are turned off, and a click
     * on the navigation icon finishes the activity.
     */
    private void initInstancesDrawer() {
        String title="";
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        TextView tool_txt = (TextView)findViewById(R.id.tool_header);
        tool_txt.setText(R.string.rent);//set your content
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
        }  toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); //finish when clicked the Navigation icon
            }} );
        CollapsingToolbarLayout collapsingToolbar =findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Pairs a started fetch task with a step number from 1 to 8; MyAsyncTask reads only the
     * number, which sets how long each of its sleeps lasts.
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
     * Static, so it holds no implicit reference to the activity. It keeps its MyObject through a
     * WeakReference and publishes progress values 0 through 10, sleeping after each one;
     * onProgressUpdate only calls the default, so nothing on screen changes.
     */
    private static class MyAsyncTask extends AsyncTask<MyObject, Integer, Void> {
        private WeakReference<MyObject> myObjectWeakReference;
        @Override
        protected Void doInBackground(MyObject... params) {
            myObjectWeakReference = new WeakReference<>(params[0]);
            for (int i = 0; i <= 10; i++) {
                publishProgress(i);
                try {
                    // Sleeps interval times 100 ms: for interval 5 that is 500 ms per step and 5.5
                    // s over the eleven steps. An interrupt only cuts one sleep short, and the
                    // loop carries on with the next step.
                    Thread.sleep(myObjectWeakReference.get().interval * 100);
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
     * Other rentals.
     */
    protected class JSONAsyncRentOthers extends AsyncTask<String, Void, Boolean> {
        /**
         * Rows are built into this task-owned list on the worker thread and moved into
         * rentAgentothers only in onPostExecute on the main thread, so the list held by the
         * adapter never changes off the UI thread.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            // A new DefaultHttpClient for each task; the finally block shuts down its connection
            // manager on every path, including a non-200 reply and parse errors.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                // The request is a form-encoded POST with two string resources as the fields auth
                // and authk. The address comes from the urlothers field, not from the argument
                // passed to execute().
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost(urlothers);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                // Only status 200 is parsed; any other status falls through to return false with
                // no rows.
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    // A reply without a "tour" array, or a row missing any key read below, throws
                    // JSONException; rows parsed before the failure stay in rows and are still
                    // appended in onPostExecute.
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jo.getString("rent"));
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport(jo.getString("sad_type"));
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
                    }
                    // true means every row in the array parsed, including the case of an empty
                    // array, which adds nothing.
                    return true;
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
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread whatever the result, so a failed fetch appends nothing, or
            // only the rows parsed before an error, and still refreshes AdapterRentOther. No
            // message is shown on failure, unlike the service strip task.
            rentAgentothers.addAll(rows);
            AdapterRentOther.notifyDataSetChanged();
        }
    }
    /**
     * Rentals for women.
     */
    protected class JSONAsyncRentWomens extends AsyncTask<String, Void, Boolean> {
        /**
         * Same request fields and row mapping as the others task; rows are collected here and end
         * up in rentAgentwomen.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                // This task is started fifth in ParseAllData, so on the serial executor its
                // request waits until the basic, bachelor, girls and student tasks have finished.
                HttpPost httpPost = new HttpPost(urlwomen);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jo.getString("rent"));
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport(jo.getString("sad_type"));
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }
        @Override
        protected void onPostExecute(Boolean result) {
            // Appends to the list that was passed to AdapterRentWomen in onCreate; onCreate has
            // returned by the time this runs, so both the list and the adapter exist.
            rentAgentwomen.addAll(rows);
            AdapterRentWomen.notifyDataSetChanged();
        }
    }
    /**
     * Rentals for students.
     */
    protected class JSONAsyncRentStudent extends AsyncTask<String, Void, Boolean> {
        /**
         * Student rentals from urlstudent, with the same form fields and the same mapping of
         * "tour" rows.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost(urlstudent);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                // A non-200 status means no parsing and a false result; the connection manager is
                // still shut down in the finally block.
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jo.getString("rent"));
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport(jo.getString("sad_type"));
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // These rows join any already in rentAgentstudent, such as those getAddData reads from
            // the saved copy, in the order they arrive.
            rentAgentstudent.addAll(rows);
            AdapterRentStudent.notifyDataSetChanged();
        }
    }
    /**
     * Rentals for girl students.
     */
    protected class JSONAsyncRentGirls extends AsyncTask<String, Void, Boolean> {
        /**
         * Rentals for girl students from urlgirls; this is the third request on the serial
         * executor.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                // The address is the urlgirls field, not the execute() argument, even though
                // ParseAllData passes the same string.
                HttpPost httpPost = new HttpPost(urlgirls);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jo.getString("rent"));
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport(jo.getString("sad_type"));
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Rows go to rentAgentgirls and AdapterRentgirls; note the lower-case g in the adapter
            // name when pairing them.
            rentAgentgirls.addAll(rows);
            AdapterRentgirls.notifyDataSetChanged();
        }
    }
    /**
     * Rentals for families.
     */
    protected class JSONAsyncRentfamily extends AsyncTask<String, Void, Boolean> {
        /**
         * Family rentals from urlfamily, sixth in the serial order set by ParseAllData.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                // Same POST body as the other category tasks: only the auth and authk fields, with
                // no category or filter fields.
                HttpPost httpPost = new HttpPost(urlfamily);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jo.getString("rent"));
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport(jo.getString("sad_type"));
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended and refreshed on the main thread, whether the fetch succeeded, failed
            // before any row or stopped partway.
            rentAgentfamily.addAll(rows);
            AdapterRentFamily.notifyDataSetChanged();
        }
    }
    /**
     * Properties for sale.
     */
    protected class JSONAsyncRentSell extends AsyncTask<String, Void, Boolean> {
        /**
         * Sale listings, fetched last of the eight. The request is the same form POST, but each
         * row's airport is fixed to "sell" rather than read from the reply.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost(urlsell);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        // It reads the same keys as the rental tasks except sad_type, only in a
                        // different order, so a reply without sad_type still parses here while any
                        // other missing key still fails the row.
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setRent(jo.getString("rent"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport("sell");
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Rows from the sale endpoint go to rentAgentsell and AdapterRentSell, the pair shown
            // in recyclerViewSell.
            rentAgentsell.addAll(rows);
            AdapterRentSell.notifyDataSetChanged();
        }
    }
    /**
     * Rentals for bachelors.
     */
    protected class JSONAsyncRentBachelor extends AsyncTask<String, Void, Boolean> {
        /**
         * Bachelor rentals from urlbachelor, second in the serial order, right after the basic-ads
         * task.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                // The address comes from the urlbachelor field; the string passed to execute() is
                // ignored.
                HttpPost httpPost = new HttpPost(urlbachelor);
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setRent(jo.getString("rent"));
                        sd.setAdvance(jo.getString("advance"));
                        sd.setUtility(jo.getString("utility"));
                        sd.setBed(jo.getString("bed"));
                        sd.setBath(jo.getString("bath"));
                        sd.setFloor(jo.getString("floor"));
                        sd.setTotalsize(jo.getString("totalsize"));
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setHome_type(jo.getString("home_type"));
                        sd.setRental_type(jo.getString("rental_type"));
                        sd.setFacility(jo.getString("facility"));
                        sd.setOwner(jo.getString("owner"));
                        sd.setPhone(jo.getString("phone"));
                        sd.setLocation(jo.getString("location"));
                        sd.setCity(jo.getString("city"));
                        sd.setAddress(jo.getString("address"));
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setAirport(jo.getString("sad_type"));
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Appended to rentAgentbachelor, the list that getAddData's bachelor block also fills
            // from the saved copy.
            rentAgentbachelor.addAll(rows);
            AdapterRentBachelor.notifyDataSetChanged();
        }
    }
    /**
     * Basic ads.
     */
    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {
        /**
         * Basic ads, first in the serial order. The rows use a smaller field set than the rental
         * tasks and are marked with airport "basic".
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                Log.e("adsrl", "success");
                // The address is written inline rather than taken from a field; refreshData and
                // anotherMethod use the same address.
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bachelor_b.php");
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();

                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    JSONArray agentuJ = jsonObject.getJSONArray("tour");
                    // BasicAdd is assigned here on the worker thread with the whole array's JSON
                    // text, for example [] for an empty reply. It is set before any row is parsed,
                    // so it reflects the reply even if a later row fails.
                    BasicAdd = String.valueOf(agentuJ);
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        // Basic ads map phone from c_number, rental type from category and
                        // GTStates from a_id, while bed, bath and location are set to empty
                        // strings instead of being read from the reply.
                        sd.setPimage(jo.getString("pimage"));
                        sd.setAdSerial(jo.getString("adserial"));
                        sd.setSopnoid(jo.getString("sopnoid"));
                        sd.setTitle(jo.getString("title"));
                        sd.setPhone(jo.getString("c_number"));
                        sd.setRental_type(jo.getString("category"));
                        sd.setRent(jo.getString("rent"));
                        sd.setGTStates(jo.getString("a_id"));
                        sd.setBed("");
                        sd.setBath("");
                        sd.setLocation("");
                        sd.setTimestamp(jo.getString("timestamp"));
                        sd.setSinfo(jo.getString("sinfo"));
                        sd.setAirport("basic");
                        JSONObject p = jo.getJSONObject("Poster");
                        for (int ip = 0; ip < p.length(); ip++) {
                            sd.setPosterPic(p.getString("posterPic"));
                            sd.setPosterName(p.getString("posterName"));
                            sd.setPosterSID(p.getString("posterSID"));
                            sd.setPosterMobile(p.getString("posterMobile"));
                            sd.setPosterCity(p.getString("posterCity"));
                            sd.setPosterEmail(p.getString("posterEmail"));
                        }
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The rows go to rentAgentbasic, the same list FetchDataBasic fills, so both sources
            // appear together in recyclerBasic.
            rentAgentbasic.addAll(rows);
            AdapterRentBasic.notifyDataSetChanged();
        }
    }
    /**
     * A reusable fetch for basic ads that takes its URL, HTTP method and optional JSON body at
     * construction instead of reading them from fields. It parses the reply the same way as
     * JSONAsyncRentBasic, appends the rows to rentAgentbasic, and hands the raw JSON object to an
     * optional AsyncResponse listener.
     */
    public class FetchDataBasic extends AsyncTask<String, Integer, JSONObject> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        String url,method,payload = null;
        HttpURLConnection urlConnection;
        /**
         * delegate stays null until setListener is called; while it is null, onPostExecute neither
         * notifies AdapterRentBasic nor calls back.
         */
        AsyncResponse delegate = null;
        int requestCode;
        /**
         * A null payload means no request body; otherwise the text of the JSON object is kept and
         * sent later as UTF-8.
         */
        public FetchDataBasic(String url, String method, JSONObject payload) {
            super();
            this.url = url;
            this.method = method;
            if (payload != null)
                this.payload = payload.toString();
        }
        public FetchDataBasic(String url, String method) {
            this(url, method, null);
        }
        /**
         * Returns this so a caller can chain it, for example new FetchDataBasic(url,
         * "GET").setListener(listener, 1).execute(). requestCode comes back unchanged in
         * processFinish, so one listener can tell several requests apart.
         */
        public FetchDataBasic setListener(AsyncResponse asyncResponse, int requestCode) {
            this.delegate = asyncResponse;
            this.requestCode = requestCode;
            return this;
        }
        @Override
        protected JSONObject doInBackground(String... args) {
            JSONObject jsonObject = null;
            try {
                // Uses a plain HttpURLConnection, without the Firebase Performance wrapper and
                // without the auth form fields that the other requests send.
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod(method);
                // setDoOutput must come before getOutputStream, and the body is written before
                // getInputStream, which sends the request and waits for the reply.
                if (payload != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.getOutputStream().write(payload.getBytes("UTF-8"));
                }
                // getInputStream throws IOException for HTTP error statuses of 400 and above,
                // which lands in the catch below. The stream is wrapped as an entity so
                // EntityUtils can read it into one String, with UTF-8 as the fallback charset.
                String responseJ = EntityUtils.toString(new InputStreamEntity(urlConnection.getInputStream()), "UTF-8");
                Log.v("kkk", responseJ);
                jsonObject = new JSONObject(responseJ);
            } catch (IOException | JSONException e1) {
                e1.printStackTrace();
                // On a network or JSON error the task returns null; onPostExecute then adds no
                // rows and passes null to the listener.
                return jsonObject;
            }
            // Row parsing has its own try, so a bad row keeps the rows already parsed and the
            // whole reply object is still returned.
            try {
                JSONArray agentuJ = jsonObject.getJSONArray("tour");
                BasicAdd = String.valueOf(agentuJ);
                for (int i = 0; i < agentuJ.length(); i++) {
                    JSONObject jo = agentuJ.getJSONObject(i);
                    // setter getter
                    AndroidVersiona sd = new AndroidVersiona();
                    sd.setPimage(jo.getString("pimage"));
                    sd.setAdSerial(jo.getString("adserial"));
                    sd.setSopnoid(jo.getString("sopnoid"));
                    sd.setTitle(jo.getString("title"));
                    sd.setPhone(jo.getString("c_number"));
                    sd.setRental_type(jo.getString("category"));
                    sd.setRent(jo.getString("rent"));
                    sd.setGTStates(jo.getString("a_id"));
                    sd.setBed("");
                    sd.setBath("");
                    sd.setLocation("");
                    sd.setTimestamp(jo.getString("timestamp"));
                    sd.setSinfo(jo.getString("sinfo"));
                    sd.setAirport("basic");
                    JSONObject p = jo.getJSONObject("Poster");
                    for (int ip = 0; ip < p.length(); ip++) {
                        sd.setPosterPic(p.getString("posterPic"));
                        sd.setPosterName(p.getString("posterName"));
                        sd.setPosterSID(p.getString("posterSID"));
                        sd.setPosterMobile(p.getString("posterMobile"));
                        sd.setPosterCity(p.getString("posterCity"));
                        sd.setPosterEmail(p.getString("posterEmail"));
                    }
                    rows.add(sd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
        @Override
        protected void onPostExecute(JSONObject response) {
            super.onPostExecute(response);
            // Runs on the main thread, the same thread the adapter works on, so appending to
            // rentAgentbasic here is in step with it.
            rentAgentbasic.addAll(rows);
            // If we have a listener, callback
            if (delegate != null) {
                // The basic adapter is refreshed only when a listener was set. Without one, the
                // rows added here stay hidden until another refresh.
                AdapterRentBasic.notifyDataSetChanged();
                delegate.processFinish(response, requestCode);
            }
        }
    }
    /**
     * Callback for FetchDataBasic. It receives the parsed reply object, or null after a failure,
     * together with the requestCode given to setListener, and it is called on the main thread from
     * onPostExecute.
     */
    public interface AsyncResponse {
        void processFinish(JSONObject response, int requestCode);
    }
    /**
     * Hot slider services.
     */
    protected class JSONAsyncTaskHot extends AsyncTask<String, Void, Boolean> {
        /**
         * Fills the service strip from the network when getServiceD found no saved copy; rows are
         * collected here and appended to HotDealA on the main thread.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        @Override
        protected Boolean doInBackground(final String... arg0) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> Rq = new ArrayList<NameValuePair>();
                Rq.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                Rq.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // Besides auth and authk, this request sends category "service" and t_spot "all".
                // The URL argument from getServiceD is not read; the request goes to the address
                // written a few lines below.
                Rq.add(new BasicNameValuePair("category", "service"));
                Rq.add(new BasicNameValuePair("t_spot", "all"));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/api_new/PostGServiceType.php");
                httpPost.setEntity(new UrlEncodedFormEntity(Rq));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = response.getStatusLine().getStatusCode();
                if (status == 200) {
                    String responseJ = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", responseJ);
                    JSONObject jsonObject = new JSONObject(responseJ);
                    // The service reply keeps its rows under "report_query", not "tour", and
                    // carries the poster fields flat on each row rather than in a nested Poster
                    // object.
                    JSONArray agentuJ = jsonObject.getJSONArray("report_query");
                    for (int i = 0; i < agentuJ.length(); i++) {
                        JSONObject jo = agentuJ.getJSONObject(i);
                        // setter getter
                        AndroidVersiona sd = new AndroidVersiona();
                        sd.setCrent(jo.getString("sr_price"));
                        sd.setAdvance(jo.getString("sr_advance"));
                        sd.setUtility(jo.getString("sr_due"));
                        sd.setTotalsize("0");
                        sd.setPimage(jo.getString("sr_pic"));
                        sd.setAdSerial(jo.getString("service_refer"));
                        sd.setSopnoid(jo.getString("poster_sid"));
                        sd.setTitle(jo.getString("sr_name"));
                        sd.setSinfo(jo.getString("sr_info"));
                        sd.setType(jo.getString("sr_category"));
                        sd.setCategory("allcategory");
                        sd.setOwner(jo.getString("pName"));
                        sd.setTime("any day");
                        sd.setAirport(jo.getString("sr_caten"));
                        sd.setPhone(jo.getString("pMobileNumber"));
                        sd.setLocation(jo.getString("thana"));
                        sd.setCity(jo.getString("district"));
                        sd.setAddress(jo.getString("road")+", "+jo.getString("area"));
                        sd.setTimestamp(jo.getString("timeStamp"));
                        sd.setPosterPic(jo.getString("puPicture"));
                        sd.setPosterName(jo.getString("pName"));
                        sd.setPosterSID(jo.getString("poster_sid"));
                        sd.setPosterMobile(jo.getString("pMobileNumber"));
                        sd.setPosterCity(jo.getString("pLocation"));
                        sd.setPosterEmail(jo.getString("pEmail"));
                        // Rows are collected here and moved on the UI thread into the list the
                        // slider adapter holds. The slider runnable reads its count from that
                        // adapter on each tick.
                        rows.add(sd);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Rows are appended before the failure check, so rows parsed before an error still
            // appear in the strip alongside the message.
            HotDealA.addAll(rows);
            adapterHotDeal.notifyDataSetChanged();
            // result is false for any non-200 status and for parse or network errors, and the same
            // slow-network toast is shown for all of them.
            if (!result) {
                Toast.makeText(getApplicationContext(), "Woops! Network is slow.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
