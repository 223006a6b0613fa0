/*
 * Activity screen that loads eight listing feeds plus a strip of service "hot deals" into
 * horizontal lists, and turns taps into launches of other screens with category extras. onCreate
 * wires the views and builds one ArrayList and AllAddAdapter pair per feed. ParseAllData then
 * starts a background loader for each feed. Each loader posts fixed form fields, parses the
 * returned "tour" array into AndroidVersiona rows, and on the UI thread appends them to its list
 * and refreshes its adapter. The hot-deal strip is filled either from cached JSON in shared
 * preferences or by JSONAsyncTaskHot, and a Handler runnable scrolls it every four seconds until
 * onDestroy clears the handler. getUserData loads the stored profile; an empty mobile number sends
 * the user to BasicHome and finishes this screen, and the same value decides where the home and
 * menu actions go.
 */
package com.ralnemex.sopnobari.alldd;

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
import android.view.Window;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.basic.BasicRentAdapterBnList;
import com.ralnemex.sopnobari.merchant.CategoryAdapter;
import com.ralnemex.sopnobari.merchant.ServiceCategory;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CustomLinearLayoutManager;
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
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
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
 * Implements View.OnClickListener so that a single onClick switch handles every image and button
 * registered in onCreate. The floating action buttons and the toolbar use their own anonymous
 * listeners instead.
 */
public class AllAdd extends AppCompatActivity implements View.OnClickListener {
    EditText etSearch;
    Button btnGirls, btnFamily, btnBachelor, btnWomen, btnStudent, btnOthers, btnAllBasic;
    Button btnAgent;
    Button ibSearch;

    /**
     * fab_all is the toggle; the other five are shown or hidden together by showFABMenu and
     * closeFABMenu and each opens its own screen.
     */
    FloatingActionButton fab_rent, fab_sell, fab_short, fab_map, fab_all, fab_menu, fab_home;

    ImageView ivBachelor, ivGirls, ivFamily, ivWomen, ivStudent, ivOthers,
            ivLand, ivFlat, ivSpace, ivFactory, ivCleaning, ivRepairing, ivShifting, ivInterior,
            ivResort, ivHostel, ivHotel, ivForeigner, ivCCenter;
    TextView tvBachelor, tvGirls, tvFamily, tvStudent, tvWomen, tvOthers, tvAgent;
    RecyclerView recyclerbachelor, recyclerGirls, recyclerFamily, recyclerWomen, recyclerStudent, recyclerOthers, recyclerAgent;
    RecyclerView recyclerBasic;
    RecyclerView recyclerViewSell;
    /**
     * One list per feed. Each list is passed by reference to its adapter in onCreate and
     * afterwards only grows, through addAll in a loader's onPostExecute or add in getAddData.
     * Because the lists are never replaced, the adapters keep seeing the same list objects.
     */
    private ArrayList<AndroidVersiona> rentAgent, rentAgentbachelor, rentAgentbasic, rentAgentgirls, rentAgentwomen, rentAgentstudent, rentAgentsell, rentAgentothers, rentAgentfamily;
    /**
     * Each of these adapters is bound to its RecyclerView in onCreate and is notified by the
     * matching loader after rows are appended.
     */
    AllAddAdapter AdapterRentBachelor, AdapterRentBasic, AdapterRentgirls, AdapterRentWomen, AdapterRentStudent, AdapterRentSell, AdapterRentOther, AdapterRentFamily;

    AllAddAdapter allAddAdapter;
    private BasicRentAdapterBnList adapter;

    /**
     * Backs adapterHotDeal. Rows come from the cached branch of getServiceD or from
     * JSONAsyncTaskHot, and the auto-scroll runnable reads the adapter's item count each time it
     * runs.
     */
    private ArrayList<AndroidVersiona> HotDealA;
    CategoryAdapter adapterHotDeal;
    RecyclerView recyclerHotDeal;
    ScrollView layScroll;
    LinearLayout layVert;

    /**
     * Filled only in the signed-in branch of getUserData: date with pattern d/M/yyyy and date_all
     * with dMyyyyHHmm, both from the current time.
     */
    String date, date_all;
    String Sopnoid1;

    /**
     * Profile values read from Preferences in getUserData. uMobile1 is the value tested against
     * the empty string to decide whether the user counts as signed in.
     */
    String uName1, uEmail1, uVerify1, tMessage = null;
    /**
     * hk and pk start as empty strings and are only read in this class. They are sent with every
     * request, as headers in refreshData and as form fields in the loaders. adSl takes a copy of
     * date_all.
     */
    String uNationality1, uNID1, uCompany1, uAddress1, hk = "", pk = "", uDistrict1, uLocation1, adSl = "";
    String uType1, uPass1, uMobile1, uImage1, uImageCover1, uSplan1 = "", uCplan1 = "", uFnid1, uBnid1, uProfession1, uLstatus1 = "";

    /**
     * The *J1 fields hold cached JSON text read from shared preferences and the *Jd fields the
     * matching "aId" value. getServiceD also reuses bachelorJ1 and bachelorJd for the service
     * cache, so they may hold either kind of value.
     */
    String tShop, bachelorJd, girlsJd, familyJd, studentJd, womenJd, otherJd, sellJd, bachelorJ1, girlsJ1, familyJ1, studentJ1, womenJ1, otherJ1, sellJ1;
    JSONArray bachelorJ, girlsJ, familyJ, studentJ, womenJ, otherJ, sellJ;
    private CoordinatorLayout coordinatorLayout;
    /**
     * X_25 and X_200 equal the offsets that onCreate passes to layScroll as literals. DEFAULT is
     * the same 25 as a float.
     */
    public static final int X_25 = 25;
    public static final int X_200 = 200;
    public static final float DEFAULT = X_25;
    /**
     * Null until onCreateOptionsMenu assigns it. updateMessageStatus depends on it being set.
     */
    MenuItem msgMenu;

    /**
     * Starts false, so the first tap on fab_all shows the menu and the second hides it.
     */
    boolean isFABOpen;
    /**
     * Starts as "0". JSONAsyncRentBasic and FetchDataBasic overwrite it from their background
     * threads with the text form of the whole "tour" array.
     */
    String BasicAdd = "0";
    /**
     * arType and arCaten are written by onClick just before goServ, goRes or goResell, which read
     * them. They keep their last values between taps.
     */
    String arType = "0";
    String arCaten = "0";
    final Context context = this;
    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity.
     * Its posted runnables therefore run on the UI thread, where touching recyclerHotDeal is
     * allowed.
     */
    final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the steps below matters. Views, lists and adapters must exist before
        // ParseAllData and getServiceD, because their results are appended to those lists and
        // notified through those adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_all_new);
        // A ThreadPolicy built with permitAll lets disk and network calls on the UI thread run
        // without StrictMode reporting them.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // On API 19 and above, FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges,
        // so the layout can draw under the system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            win.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        //Check Internet
        Utils.isnetworkekAvable(this);
        // Smooth scrolling is turned on before the scroll. smoothScrollTo targets x 25, y 200, and
        // offsetTopAndBottom then shifts the ScrollView itself 25 pixels down.
        layScroll = (ScrollView) findViewById(R.id.layScroll);
        layScroll.setSmoothScrollingEnabled(true);
        layScroll.smoothScrollTo(25, 200);
        layScroll.offsetTopAndBottom(25);

        // HotDealA and adapterHotDeal have to exist before the auto-scroll runnable first runs and
        // before getServiceD fills them. The notify call here acts on an empty list.
        HotDealA = new ArrayList<>();
        //recycle the views and call adapter
        adapterHotDeal = new CategoryAdapter(AllAdd.this, HotDealA);
        adapterHotDeal.notifyDataSetChanged();
        recyclerHotDeal = (RecyclerView) findViewById(R.id.recyclerHotDeal);
        recyclerHotDeal.setAdapter(adapterHotDeal);

        // Scrolls the hot deal list back and forth, one item every 4 seconds
        // The runnable walks count back and forth over the hot-deal positions, one step per run,
        // and turns at both ends. With 4 items it scrolls to 1, 2, 3, 2, 1, 0, 1, 2 and so on, so
        // the first scroll goes to position 1, not 0.
        handler.postDelayed(new Runnable() {
            // true means the next run moves forward; it is flipped at the last index and at index
            // 0.
            private boolean flag = true;
            // Index last scrolled to. It is captured by this runnable alone, so it keeps its value
            // across reposts.
            private int count = 0;

            @Override
            public void run() {
                // This guard also decides whether the loop keeps going. If the list is still empty
                // on a run, 0 < 0 fails and the runnable is not posted again, so the strip stops
                // auto-scrolling even if rows arrive later. That happens when JSONAsyncTaskHot has
                // not delivered rows within the first four seconds.
                if (count < adapterHotDeal.getItemCount()) {
                    // With a single item, index 0 is also the last index. flag turns false, the
                    // count > 0 test keeps count at 0, and every run scrolls to position 0.
                    if (count == adapterHotDeal.getItemCount() - 1) {
                        flag = false;   //if reaches the last index then decreasing
                    } else if (count == 0) {
                        flag = true;    //if reaches the zero index then increasing
                    }
                    if (flag) count++;
                    else if (count > 0) count--;
                    recyclerHotDeal.smoothScrollToPosition(count);
                    // Reposting from inside run is what makes the loop repeat. onDestroy removes
                    // the pending post.
                    handler.postDelayed(this, 4000);
                }
            }
        }, 4000);
        // A horizontal, non-reversed CustomLinearLayoutManager. It is set after the adapter but
        // before the first scroll runs, four seconds later.
        recyclerHotDeal.setLayoutManager(new CustomLinearLayoutManager(AllAdd.this, LinearLayoutManager.HORIZONTAL, false));
        // Every image and button below is handled by onClick(View) according to its id. An id
        // registered here without a case in that switch reaches default and does nothing.
        ivLand = (ImageView) findViewById(R.id.ivLand);
        ivLand.setOnClickListener(this);
        ivFlat = (ImageView) findViewById(R.id.ivFlat);
        ivFlat.setOnClickListener(this);
        ivSpace = (ImageView) findViewById(R.id.ivSpace);
        ivSpace.setOnClickListener(this);
        ivFactory = (ImageView) findViewById(R.id.ivFactory);
        ivFactory.setOnClickListener(this);

        ivCleaning = (ImageView) findViewById(R.id.ivCleaning);
        ivCleaning.setOnClickListener(this);
        ivRepairing = (ImageView) findViewById(R.id.ivRepairing);
        ivRepairing.setOnClickListener(this);
        ivShifting = (ImageView) findViewById(R.id.ivShifting);
        ivShifting.setOnClickListener(this);
        ivInterior = (ImageView) findViewById(R.id.ivInterior);
        ivInterior.setOnClickListener(this);

        ivResort = (ImageView) findViewById(R.id.ivResort);
        ivResort.setOnClickListener(this);
        ivHostel = (ImageView) findViewById(R.id.ivHostel);
        ivHostel.setOnClickListener(this);
        ivHotel = (ImageView) findViewById(R.id.ivHotel);
        ivHotel.setOnClickListener(this);
        ivForeigner = (ImageView) findViewById(R.id.ivForeigner);
        ivForeigner.setOnClickListener(this);
        ivCCenter = (ImageView) findViewById(R.id.ivCCenter);
        ivCCenter.setOnClickListener(this);
        //Add section
        ivBachelor = (ImageView) findViewById(R.id.ivBachelor);
        ivBachelor.setOnClickListener(this);
        ivGirls = (ImageView) findViewById(R.id.ivGirls);
        ivGirls.setOnClickListener(this);
        ivFamily = (ImageView) findViewById(R.id.ivFamily);
        ivFamily.setOnClickListener(this);
        ivWomen = (ImageView) findViewById(R.id.ivWomen);
        ivWomen.setOnClickListener(this);
        ivStudent = (ImageView) findViewById(R.id.ivStudent);
        ivStudent.setOnClickListener(this);
        ivOthers = (ImageView) findViewById(R.id.ivOthers);
        ivOthers.setOnClickListener(this);
        ibSearch = (Button) findViewById(R.id.ibSearch);
        ibSearch.setOnClickListener(this);


        //Add section
        btnWomen = (Button) findViewById(R.id.btnWomen);
        btnWomen.setOnClickListener(this);
        btnBachelor = (Button) findViewById(R.id.btnBachelor);
        btnBachelor.setOnClickListener(this);
        btnFamily = (Button) findViewById(R.id.btnFamily);
        btnFamily.setOnClickListener(this);
        btnGirls = (Button) findViewById(R.id.btnGirls);
        btnGirls.setOnClickListener(this);
        btnStudent = (Button) findViewById(R.id.btnStudent);
        btnStudent.setOnClickListener(this);
        btnOthers = (Button) findViewById(R.id.btnOthers);
        btnOthers.setOnClickListener(this);


        //Add Home rental
        rentAgent = new ArrayList<AndroidVersiona>();
        rentAgentbachelor = new ArrayList<AndroidVersiona>();
        rentAgentbasic = new ArrayList<AndroidVersiona>();
        rentAgentgirls = new ArrayList<AndroidVersiona>();
        rentAgentwomen = new ArrayList<AndroidVersiona>();
        rentAgentstudent = new ArrayList<AndroidVersiona>();
        rentAgentsell = new ArrayList<AndroidVersiona>();
        rentAgentothers = new ArrayList<AndroidVersiona>();
        rentAgentfamily = new ArrayList<AndroidVersiona>();

        // Each adapter holds its list by reference. A later addAll on the list followed by
        // notifyDataSetChanged is how new rows reach the screen.
        AdapterRentBachelor = new AllAddAdapter(AllAdd.this, rentAgentbachelor);
        AdapterRentBasic = new AllAddAdapter(AllAdd.this, rentAgentbasic);
        AdapterRentgirls = new AllAddAdapter(AllAdd.this, rentAgentgirls);
        AdapterRentWomen = new AllAddAdapter(AllAdd.this, rentAgentwomen);
        AdapterRentStudent = new AllAddAdapter(AllAdd.this, rentAgentstudent);
        AdapterRentSell = new AllAddAdapter(AllAdd.this, rentAgentsell);
        AdapterRentOther = new AllAddAdapter(AllAdd.this, rentAgentothers);
        AdapterRentFamily = new AllAddAdapter(AllAdd.this, rentAgentfamily);
        //New Alladd
        allAddAdapter = new AllAddAdapter(AllAdd.this, rentAgent);

        // The view id is btnBasic; onClick maps it to Sbasic, which opens AllAddPoster.
        btnAllBasic = (Button) findViewById(R.id.btnBasic);
        btnAllBasic.setOnClickListener(this);

        // Binds each feed's adapter to its RecyclerView. A row appended to a list appears only in
        // the view bound here to that list's adapter.
        recyclerBasic = (RecyclerView) findViewById(R.id.recyclerBasic);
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

        recyclerViewSell = (RecyclerView) findViewById(R.id.recyclerViewSell);
        recyclerViewSell.setAdapter(AdapterRentSell);

        // ParseAllData starts tasks that append to the rentAgent* lists and notify the Adapter*
        // fields assigned above. Anything it throws synchronously is printed, and onCreate
        // carries on.
        try {
            ParseAllData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Installs the toolbar as the support action bar. That bar carries the menu built in
        // onCreateOptionsMenu.
        initInstancesDrawer();

        // getServiceD needs adapterHotDeal from above. It either fills HotDealA from the cache at
        // once or starts JSONAsyncTaskHot.
        getServiceD();
        // Runs last. When no mobile number is stored it finishes the activity, after all the
        // loaders above have already been started.
        getUserData();

    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pending post on this handler, including the
        // hot-deal scroll runnable, so nothing touches recyclerHotDeal after destruction. Loaders
        // that are still running are not cancelled here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Makes a blocking GET on the calling thread, sending the two string resources and hk and pk
     * as request headers. It reads only the "tour" entry of the top-level JSON object and logs it.
     */
    private void refreshData() {
        URL url = null;
        try {
            url = new URL("https://listings.example/api/ar_bachelor_b.php");
            // Firebase Performance's instrument wraps the connection so its timing is recorded.
            // The cast to HttpsURLConnection holds because the URL uses https.
            HttpsURLConnection urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestProperty("auth", getString(R.string.app_sa));
            urlConnection.setRequestProperty("authk", getString(R.string.app_key));
            urlConnection.setRequestProperty("hk", hk);
            urlConnection.setRequestProperty("pk", pk);
            // getResponseCode sends the request and waits for the status line. Any status other
            // than 200 skips all reading.
            int status = urlConnection.getResponseCode();
            if (status == HttpsURLConnection.HTTP_OK) {
                // Installs an HttpResponseCache of 100000 bytes under getCacheDir, but only after
                // a 200 has already been received.
                HttpResponseCache cache = HttpResponseCache.install(getCacheDir(), 100000);
                InputStream in = urlConnection.getInputStream();
                InputStreamReader isReader = new InputStreamReader(in, "UTF-8");
                JsonReader jsonReader = new JsonReader(isReader);
                cache.getHitCount();
                // Streams the top-level object key by key. Keys other than "tour" are skipped with
                // skipValue, and reading stops at the first "tour", which is read as a string.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (name.equals("tour")) {
                        Log.d("testGet", "refreshData: " + jsonReader.nextString());
                        break;
                    } else {
                        jsonReader.skipValue();
                    }
                }
                // Closing the reader also closes the input stream it wraps, and then the
                // connection is disconnected. Both happen only on the 200 path.
                jsonReader.close();
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a POST, writes the form body message=Hello and installs the response cache of 100000
     * bytes. It reads no response and returns nothing.
     */
    private void anotherMethod() {
        URL url = null;

        try {
            url = new URL("https://listings.example/api/ar_bachelor_b.php");
            HttpsURLConnection urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestMethod("POST");
            // setDoOutput(true) must be set before getOutputStream. Otherwise the connection
            // refuses to hand out an output stream.
            urlConnection.setDoOutput(true);
            Log.d("testGet", "refreshData: " + "message=" + "Hello");
            urlConnection.getOutputStream().write(("message=" + "Hello").getBytes());
            HttpResponseCache cache = HttpResponseCache.install(getCacheDir(), 100000);
            cache.getHitCount();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Starts each category loader, each paired with a MyAsyncTask on the thread pool
    private void ParseAllData() {

        if (Build.VERSION.SDK_INT >= 21) {
            getDrawable(R.drawable.custom_progressbar);
        }
        // Each feed follows the same pattern. execute(url) starts the loader on AsyncTask's
        // default serial executor and returns that same task, so the eight loaders run one after
        // another. MyObject pairs the task with an interval, and a MyAsyncTask runs on the thread
        // pool with it. No loader reads the url argument; each posts to its own fixed address.
        JSONAsyncRentBasic taskbasic = new JSONAsyncRentBasic();
        // Interval 1: the paired MyAsyncTask sleeps 100 ms on each of its 11 passes, about 1.1 s
        // in total. It reads only the interval and neither waits for nor cancels the loader.
        MyObject myObjectBasic = new MyObject(taskbasic.execute("https://listings.example/api/ar_bachelor_b.php"), 1);
        MyAsyncTask asyncTaskBasic = new MyAsyncTask();
        asyncTaskBasic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObjectBasic);

        JSONAsyncRentBachelor task = new JSONAsyncRentBachelor();
        // Bachelor feed, interval 2: 200 ms per pass, about 2.2 s for the paired MyAsyncTask. Its
        // rows go to rentAgentbachelor.
        MyObject myObject = new MyObject(task.execute("https://listings.example/api/ar_bachelor_n.php"), 2);
        MyAsyncTask asyncTask = new MyAsyncTask();
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject);

        JSONAsyncRentGirls task0 = new JSONAsyncRentGirls();
        // Girls feed, interval 3, filling rentAgentgirls. MyAsyncTask sleeps 300 ms per pass.
        MyObject myObject0 = new MyObject(task0.execute("https://listings.example/api/ar_gstudent_n.php"), 3);
        MyAsyncTask asyncTask0 = new MyAsyncTask();
        asyncTask0.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject0);

        JSONAsyncRentStudent task1 = new JSONAsyncRentStudent();
        // Student feed, interval 4, filling rentAgentstudent.
        MyObject myObject1 = new MyObject(task1.execute("https://listings.example/api/ar_bstudent_n.php"), 4);
        MyAsyncTask asyncTask1 = new MyAsyncTask();
        asyncTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject1);

        JSONAsyncRentWomens task2 = new JSONAsyncRentWomens();
        // Women feed, interval 5, filling rentAgentwomen.
        MyObject myObject2 = new MyObject(task2.execute("https://listings.example/api/ar_women_n.php"), 5);
        MyAsyncTask asyncTask2 = new MyAsyncTask();
        asyncTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject2);

        JSONAsyncRentfamily task3 = new JSONAsyncRentfamily();
        // Family feed, interval 6, filling rentAgentfamily.
        MyObject myObject3 = new MyObject(task3.execute("https://listings.example/api/ar_family_n.php"), 6);
        MyAsyncTask asyncTask3 = new MyAsyncTask();
        asyncTask3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject3);

        JSONAsyncRentOthers task4 = new JSONAsyncRentOthers();
        // Others feed, interval 7, filling rentAgentothers.
        MyObject myObject4 = new MyObject(task4.execute("https://listings.example/api/ar_other_n.php"), 7);
        MyAsyncTask asyncTask4 = new MyAsyncTask();
        asyncTask4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject4);

        JSONAsyncRentSell task5 = new JSONAsyncRentSell();
        // Sell feed, interval 8, so the paired MyAsyncTask sleeps 800 ms per pass, about 8.8 s in
        // total. Unlike the other feeds, its loader marks every row "sell".
        MyObject myObject5 = new MyObject(task5.execute("https://listings.example/api/test.php"), 8);
        MyAsyncTask asyncTask5 = new MyAsyncTask();
        asyncTask5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myObject5);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Images and buttons for the same rent category
        // call the same method; for example ivBachelor and btnBachelor both call Sbachelor.
        switch (v.getId()) {
            // The six rent shortcuts send fixed spot values: bachelor 1, family 3, student 4,
            // gstudent 5, women 6, others 10.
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
//For sell
            case R.id.ivLand:
                // Sell targets: land uses 18, while flat, space and factory all use 100. AddRent
                // can tell those three apart only by spot_b, which carries arType.
                arType = "land";
                arCaten = "18";
                goResell();
                break;
            case R.id.ivFlat:
                arType = "flat";
                arCaten = "100";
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
//For service
            case R.id.ivCleaning:
                // Service targets go to ServiceCategory with cleaning 52, shifting 53, interior 51
                // and repairing 57. No caten extra is sent.
                arType = "cleaning";
                arCaten = "52";
                goServ();
                break;
            case R.id.ivRepairing:
                arType = "repairing";
                arCaten = "57";
                goServ();
                break;
            case R.id.ivShifting:
                arType = "shifting";
                arCaten = "53";
                goServ();
                break;
            case R.id.ivInterior:
                arType = "interior";
                arCaten = "51";
                goServ();
                break;
//For rest
            case R.id.ivResort:
                // For example, a tap on ivHotel sets arType "hotel" and arCaten "16". goRes then
                // opens AddRent with spot "16", spot_b "hotel" and caten "rent".
                arType = "resort";
                arCaten = "15";
                goRes();
                break;
            case R.id.ivHostel:
                arType = "hostel";
                arCaten = "4";
                goRes();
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
            case R.id.ivCCenter:
                arType = "hall";
                arCaten = "17";
                goRes();
                break;
            case R.id.ibSearch:
                // Opens AddFilter and plays the slide animations in place of the default
                // transition.
                startActivity(new Intent(getApplicationContext(), AddFilter.class));
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                break;
            case R.id.btnWomen:
                Swomen();
                break;
            case R.id.btnBasic:
                Sbasic();
                break;

            case R.id.btnBachelor:
                Sbachelor();
                break;
            case R.id.btnGirls:
                Sgstudent();
                break;
            case R.id.btnFamily:
                Sfamily();

                break;
            case R.id.btnStudent:
                Sstudent();
                break;
            case R.id.btnOthers:
                Sothers();
                break;
            default:
                break;
        }
    }

    /**
     * Reads arType and arCaten, so it has to be called only after onClick has set them for the
     * current tap.
     */
    private void goServ()
    {
        Intent m = new Intent(getApplicationContext(), ServiceCategory.class);
        m.putExtra("spot", arCaten);
        m.putExtra("spot_b", arType);
        startActivity(m);
    }

    /**
     * Same extras as goServ plus caten "rent", but it opens AddRent.
     */
    private void goRes() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", arCaten);
        m.putExtra("spot_b", arType);
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    /**
     * Same as goRes except caten is "sell".
     */
    private void goResell() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", arCaten);
        m.putExtra("spot_b", arType);
        m.putExtra("caten", "sell");
        startActivity(m);
    }

    /**
     * Fixed extras for the women category, with spot "6". The other rent shortcuts below differ
     * only in spot and spot_b.
     */
    private void Swomen() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", "6");
        m.putExtra("spot_b", "women");
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    private void Sfamily() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", "3");
        m.putExtra("spot_b", "family");
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    private void Sothers() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", "10");
        m.putExtra("spot_b", "others");
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    /**
     * Opens AllAddPoster instead of AddRent, sending "basic" as both spot and caten and no spot_b.
     */
    private void Sbasic() {
        Intent m = new Intent(getApplicationContext(), AllAddPoster.class);
        m.putExtra("spot", "basic");
        m.putExtra("caten", "basic");
        startActivity(m);
    }

    private void Sbachelor() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", "1");
        m.putExtra("spot_b", "bachelor");
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    private void Sgstudent() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", "5");
        m.putExtra("spot_b", "gstudent");
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    private void Sstudent() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot", "4");
        m.putExtra("spot_b", "student");
        m.putExtra("caten", "rent");
        startActivity(m);
    }

    /**
     * Here spot carries "all" and spot_b carries "0", the reverse of the number-and-name layout
     * the other shortcuts use.
     */
    private void Sarent() {
        Intent m = new Intent(getApplicationContext(), AddRent.class);
        m.putExtra("spot_b", "0");
        m.putExtra("spot", "all");
        m.putExtra("caten", "rent");
        startActivity(m);
    }
    //---------------------------------USER DATA----------------------------------//

    private void getUserData() {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Each readString call passes "" as its default, and the signed-in tests below compare
        // uMobile1 against "".
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        //----------------Float button---------------------------

        fab_all = (FloatingActionButton) findViewById(R.id.fab_all);
        // Finds the five FABs that fab_all toggles, so they must be looked up before their
        // listeners are set below.
        fab_map = (FloatingActionButton) findViewById(R.id.fab_map);
        fab_sell = (FloatingActionButton) findViewById(R.id.fab_sell);
        fab_short = (FloatingActionButton) findViewById(R.id.fab_short);
        fab_menu = (FloatingActionButton) findViewById(R.id.fab_menu);
        fab_home = (FloatingActionButton) findViewById(R.id.fab_home);

        // Toggles on isFABOpen; showFABMenu and closeFABMenu each flip the flag themselves.
        fab_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFABOpen) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });
        // Opens AllAddPoster. CLEAR_TOP with SINGLE_TOP reuses an instance already in the task:
        // the activities above it are removed and it receives the intent through onNewIntent
        // instead of being created again.
        fab_short.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), AllAddPoster.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        // Opens AllAddMap with the same reuse flags and slide animation.
        fab_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), AllAddMap.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
        // Opens AllAddSell with the same reuse flags and slide animation.
        fab_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), AllAddSell.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Signed-in users go to UserMenu, everyone else to BasicAdContact. uMobile1 is read at tap
        // time, so it is already set by then.
        fab_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!uMobile1.equals("")) {
                    Intent m = new Intent(getApplicationContext(), UserMenu.class);
                    m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(m);
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

                } else {
                    Intent m = new Intent(getApplicationContext(), BasicAdContact.class);
                    m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(m);
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
            }
        });
        // Signed in, this reopens AllAdd itself. If this instance is on top, SINGLE_TOP means no
        // new copy is created. Otherwise BasicHome opens.
        fab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!uMobile1.equals("")) {
                    Intent m = new Intent(getApplicationContext(), AllAdd.class);
                    m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(m);

                } else {
                    Intent m = new Intent(getApplicationContext(), BasicHome.class);
                    m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(m);
                }
            }
        });
        // The signed-in branch records uType1 "general" and stamps date, date_all and adSl from
        // the current time.
        if (!uMobile1.equals("")) {
            uType1 = "general";
            // Example: day 5 of month 3 at 14:07 in year yyyy gives date "5/3/yyyy" and date_all
            // "53yyyy1407". Day and month are not zero-padded.
            DateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = df.format(Calendar.getInstance().getTime());
            date_all = sdf.format(Calendar.getInstance().getTime());
            adSl = date_all;
            Log.v("check", "cheka");
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(AllAdd.this, BasicHome.class));
            finish();
        }
    }

    /**
     * Sets the flag first, then animates each FAB's translationY back to 0 and makes it visible.
     */
    private void showFABMenu() {
        isFABOpen = true;
        fab_short.animate().translationY(0);
        fab_map.animate().translationY(0);
        fab_sell.animate().translationY(0);
        fab_menu.animate().translationY(0);
        fab_home.animate().translationY(0);
        fab_short.setVisibility(View.VISIBLE);
        fab_map.setVisibility(View.VISIBLE);
        fab_sell.setVisibility(View.VISIBLE);
        fab_menu.setVisibility(View.VISIBLE);
        fab_home.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the FABs at once with GONE and no animation. Their translationY is left as it is.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        fab_short.setVisibility(View.GONE);
        fab_map.setVisibility(View.GONE);
        fab_sell.setVisibility(View.GONE);
        fab_menu.setVisibility(View.GONE);
        fab_home.setVisibility(View.GONE);
    }

    //-----------------------Initialize Title & Toolbar--------------------//
    private void initInstancesDrawer() {
        // The title is cleared so that the toolbar shows no default activity title.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv = (TextView) findViewById(R.id.tool_header);

        // Must run before the getSupportActionBar calls, which return null until a bar is set.
        // Home and up display are then switched off.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }


        //Close the Toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires only when the toolbar shows a navigation button; it closes this screen.
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Precondition: msgMenu must already be assigned by onCreateOptionsMenu, because it is
     * dereferenced unchecked. An empty tMessage gives the plain mail icon; any other value gives
     * the orange one.
     */
    public void updateMessageStatus() {
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);

        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // msgMenu is looked up right after inflating and before updateMessageStatus, which needs
        // it.
        getMenuInflater().inflate(R.menu.menu_agent_sell, menu);
        msgMenu = menu.findItem(R.id.action_msg);
        final MenuItem sell = menu.findItem(R.id.action_sell);
        final MenuItem menue = menu.findItem(R.id.action_rent);
        final MenuItem alladd = menu.findItem(R.id.action_poster);
        final MenuItem map = menu.findItem(R.id.action_map);
        final MenuItem home = menu.findItem(R.id.action_home);
        // The rent item is hidden because it would reopen this screen, and the sell item is shown.
        // The other items found above are left as inflated.
        menue.setVisible(false);
        sell.setVisible(true);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the selection; unmatched ids go to the
        // superclass.
        int id = item.getItemId();
        // android.R.id.home is the id of the action-bar home button. It behaves like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_msg) {
            Intent m = new Intent(getApplicationContext(), MessageAll.class);
            m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(m);
            return true;
        }
        if (id == R.id.action_rent) {
            Intent m = new Intent(getApplicationContext(), AllAdd.class);
            m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(m);
            return true;
        }
        if (id == R.id.action_sell) {
            Intent m = new Intent(getApplicationContext(), AllAddSell.class);
            m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(m);
            return true;
        }
        if (id == R.id.action_poster) {
            Intent m = new Intent(getApplicationContext(), AllAddPoster.class);
            m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(m);
            return true;
        }
        if (id == R.id.action_map) {
            Intent m = new Intent(getApplicationContext(), AllAddMap.class);
            m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(m);
            return true;
        }
        if (id == R.id.action_home) {
            // Same rule as fab_home: signed-in users reopen AllAdd, others go to BasicHome.
            if (!uMobile1.equals("")) {
                Intent m = new Intent(getApplicationContext(), AllAdd.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);

            } else {
                Intent m = new Intent(getApplicationContext(), BasicHome.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);
            }
            return true;
        }
        // Same rule as fab_menu: UserMenu when signed in, BasicAdContact otherwise.
        if (id == R.id.menue) {
            if (!uMobile1.equals("")) {
                Intent m = new Intent(getApplicationContext(), UserMenu.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);

            } else {
                Intent m = new Intent(getApplicationContext(), BasicAdContact.class);
                m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(m);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //---------------Get All Add Others---------------//
    protected class JSONAsyncRentOthers extends AsyncTask<String, Void, Boolean> {
        /**
         * Filled on the background thread and handed to the UI thread only in onPostExecute. A
         * task instance runs once, so each run starts with an empty list.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // A new client is created per run and shut down in the finally block. Its connections
            // are released on the success path too, because finally runs after return true.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                // Besides auth, the form carries authk from a string resource and the hk and pk
                // fields, which are unchanged in this class.
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Posts to its own fixed address. The url passed to execute in ParseAllData is not
                // read here.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_other_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                // Firebase Performance's execute runs the request through the same client and
                // records its timing.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Only a 200 is parsed. Any other status falls through to return false with rows
                // still empty.
                if (status == HttpStatus.SC_OK) {
                    // Reads the whole body into one string. EntityUtils.toString can throw the
                    // org.apache.http ParseException caught below.
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // getJSONArray throws JSONException when "tour" is missing or is not an array.
                    // The catch below turns that into false with no rows.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // One AndroidVersiona per array entry. getString throws if a key is
                        // missing, which ends the loop, and the rows built before that entry are
                        // kept.
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setAdvance(jsonObject.getString("advance"));
                        allAdd.setUtility(jsonObject.getString("utility"));
                        allAdd.setBed(jsonObject.getString("bed"));
                        allAdd.setBath(jsonObject.getString("bath"));
                        allAdd.setFloor(jsonObject.getString("floor"));
                        allAdd.setTotalsize(jsonObject.getString("totalsize"));
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setHome_type(jsonObject.getString("home_type"));
                        allAdd.setRental_type(jsonObject.getString("rental_type"));
                        allAdd.setFacility(jsonObject.getString("facility"));
                        allAdd.setOwner(jsonObject.getString("owner"));
                        allAdd.setPhone(jsonObject.getString("phone"));
                        allAdd.setLocation(jsonObject.getString("location"));
                        allAdd.setCity(jsonObject.getString("city"));
                        allAdd.setAddress(jsonObject.getString("address"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        // The sad_type value is stored through setAirport.
                        allAdd.setAirport(jsonObject.getString("sad_type"));
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // The loop runs pObj.length() times but sets the same six keys on every
                        // pass, so the result equals a single pass. An empty Poster object leaves
                        // the poster fields unset, and a Poster lacking one of the keys throws
                        // JSONException.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
                    }
                    // true only after every entry has parsed; onPostExecute does not look at it.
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

        /**
         * Runs on the UI thread after doInBackground returns. rows is added whatever the result
         * was: after a failed request it is empty, and after a failure in the middle of parsing it
         * holds the entries parsed before the bad one.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentothers.addAll(rows);
            // Without this notify the RecyclerView would not redraw for rows added to the list it
            // already holds.
            AdapterRentOther.notifyDataSetChanged();
        }
    }

    //---------------Get All Add Women---------------//
    protected class JSONAsyncRentWomens extends AsyncTask<String, Void, Boolean> {
        /**
         * Women loader, same flow as the others loader. Its rows go to rentAgentwomen.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // One client per run, shut down in the finally block below on every path.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed women endpoint; the url given to execute is not used.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_women_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//getting http response
                // Only a 200 leads to parsing; anything else returns false with no rows.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // A missing "tour" array throws JSONException and ends the task with no rows.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setAdvance(jsonObject.getString("advance"));
                        allAdd.setUtility(jsonObject.getString("utility"));
                        allAdd.setBed(jsonObject.getString("bed"));
                        allAdd.setBath(jsonObject.getString("bath"));
                        allAdd.setFloor(jsonObject.getString("floor"));
                        allAdd.setTotalsize(jsonObject.getString("totalsize"));
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setHome_type(jsonObject.getString("home_type"));
                        allAdd.setRental_type(jsonObject.getString("rental_type"));
                        allAdd.setFacility(jsonObject.getString("facility"));
                        allAdd.setOwner(jsonObject.getString("owner"));
                        allAdd.setPhone(jsonObject.getString("phone"));
                        allAdd.setLocation(jsonObject.getString("location"));
                        allAdd.setCity(jsonObject.getString("city"));
                        allAdd.setAddress(jsonObject.getString("address"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        // sad_type goes into the airport field, as in the other rent loaders.
                        allAdd.setAirport(jsonObject.getString("sad_type"));
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // Repeats the same six poster keys pObj.length() times; an empty Poster
                        // leaves those fields unset.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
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

        /**
         * Appends whatever rows were built, including a partial set when parsing stopped early,
         * then notifies AdapterRentWomen.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentwomen.addAll(rows);
            AdapterRentWomen.notifyDataSetChanged();
        }
    }

    //--------Get----Student Rent---------------------------//
    protected class JSONAsyncRentStudent extends AsyncTask<String, Void, Boolean> {
        /**
         * Student loader, same flow. Its rows go to rentAgentstudent and AdapterRentStudent.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Released in the finally block on success and failure alike.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed student endpoint; the execute argument is ignored.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_bstudent_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Non-200 statuses skip parsing and return false.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // Requires a top-level "tour" array; without it the catch returns false and no
                    // rows are built.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setAdvance(jsonObject.getString("advance"));
                        allAdd.setUtility(jsonObject.getString("utility"));
                        allAdd.setBed(jsonObject.getString("bed"));
                        allAdd.setBath(jsonObject.getString("bath"));
                        allAdd.setFloor(jsonObject.getString("floor"));
                        allAdd.setTotalsize(jsonObject.getString("totalsize"));
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setHome_type(jsonObject.getString("home_type"));
                        allAdd.setRental_type(jsonObject.getString("rental_type"));
                        allAdd.setFacility(jsonObject.getString("facility"));
                        allAdd.setOwner(jsonObject.getString("owner"));
                        allAdd.setPhone(jsonObject.getString("phone"));
                        allAdd.setLocation(jsonObject.getString("location"));
                        allAdd.setCity(jsonObject.getString("city"));
                        allAdd.setAddress(jsonObject.getString("address"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setAirport(jsonObject.getString("sad_type"));
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // The six poster keys are set once per key in Poster, all to the same
                        // values.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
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

        /**
         * Called on the UI thread; an empty rows list adds nothing but still triggers the notify.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentstudent.addAll(rows);
            AdapterRentStudent.notifyDataSetChanged();
        }
    }

    //--------AllAddAdapter AdapterRentgirls-Rent Girls---------------------------//
    protected class JSONAsyncRentGirls extends AsyncTask<String, Void, Boolean> {
        /**
         * Girls loader, same flow. Its rows feed rentAgentgirls and AdapterRentgirls.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Client lifetime is one run; see the finally block.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed gstudent endpoint, which is what the girls list shows.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_gstudent_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Parsing happens only on status 200.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // The array key is "tour" here as in all the rent and sell loaders.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setAdvance(jsonObject.getString("advance"));
                        allAdd.setUtility(jsonObject.getString("utility"));
                        allAdd.setBed(jsonObject.getString("bed"));
                        allAdd.setBath(jsonObject.getString("bath"));
                        allAdd.setFloor(jsonObject.getString("floor"));
                        allAdd.setTotalsize(jsonObject.getString("totalsize"));
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setHome_type(jsonObject.getString("home_type"));
                        allAdd.setRental_type(jsonObject.getString("rental_type"));
                        allAdd.setFacility(jsonObject.getString("facility"));
                        allAdd.setOwner(jsonObject.getString("owner"));
                        allAdd.setPhone(jsonObject.getString("phone"));
                        allAdd.setLocation(jsonObject.getString("location"));
                        allAdd.setCity(jsonObject.getString("city"));
                        allAdd.setAddress(jsonObject.getString("address"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setAirport(jsonObject.getString("sad_type"));
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // Same repeated poster assignment; an empty Poster object leaves those
                        // fields unset.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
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

        /**
         * Appends to rentAgentgirls, which recyclerGirls shows through AdapterRentgirls.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentgirls.addAll(rows);
            AdapterRentgirls.notifyDataSetChanged();
        }
    }

    //------------------JSONASyncRentfamily family rent backend------------------//
    protected class JSONAsyncRentfamily extends AsyncTask<String, Void, Boolean> {
        /**
         * Family loader, same flow. Its rows feed rentAgentfamily and AdapterRentFamily.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Shut down in the finally block below.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed family endpoint; the execute argument is not read.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_family_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Only a 200 is decoded.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // A missing or non-array "tour" ends the run with false and no rows.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setAdvance(jsonObject.getString("advance"));
                        allAdd.setUtility(jsonObject.getString("utility"));
                        allAdd.setBed(jsonObject.getString("bed"));
                        allAdd.setBath(jsonObject.getString("bath"));
                        allAdd.setFloor(jsonObject.getString("floor"));
                        allAdd.setTotalsize(jsonObject.getString("totalsize"));
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setHome_type(jsonObject.getString("home_type"));
                        allAdd.setRental_type(jsonObject.getString("rental_type"));
                        allAdd.setFacility(jsonObject.getString("facility"));
                        allAdd.setOwner(jsonObject.getString("owner"));
                        allAdd.setPhone(jsonObject.getString("phone"));
                        allAdd.setLocation(jsonObject.getString("location"));
                        allAdd.setCity(jsonObject.getString("city"));
                        allAdd.setAddress(jsonObject.getString("address"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setAirport(jsonObject.getString("sad_type"));
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // Poster fields are set from the same keys on each pass.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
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

        /**
         * Adds the parsed rows, possibly partial, then notifies the family adapter.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentfamily.addAll(rows);
            AdapterRentFamily.notifyDataSetChanged();
        }
    }

    //------------------JSONASyncRentSell-----------//
    protected class JSONAsyncRentSell extends AsyncTask<String, Void, Boolean> {
        /**
         * Sell loader. It reads the same keys as the rent loaders in a different order but marks
         * each row "sell" instead of storing sad_type.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Per-run client, released in the finally block.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed endpoint for the sell feed; the execute argument is ignored.
                HttpPost httpPost = new HttpPost("https://listings.example/api/test.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // A status other than 200 returns false with rows empty.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // Expects the same "tour" array shape as the rent feeds.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona msell = new AndroidVersiona();
                        msell.setAdvance(jsonObject.getString("advance"));
                        msell.setUtility(jsonObject.getString("utility"));
                        msell.setFloor(jsonObject.getString("floor"));
                        msell.setTotalsize(jsonObject.getString("totalsize"));
                        msell.setPimage(jsonObject.getString("pimage"));
                        msell.setAdSerial(jsonObject.getString("adserial"));
                        msell.setSopnoid(jsonObject.getString("sopnoid"));
                        msell.setTitle(jsonObject.getString("title"));
                        msell.setSinfo(jsonObject.getString("sinfo"));
                        msell.setHome_type(jsonObject.getString("home_type"));
                        msell.setRental_type(jsonObject.getString("rental_type"));
                        msell.setFacility(jsonObject.getString("facility"));
                        msell.setOwner(jsonObject.getString("owner"));
                        msell.setPhone(jsonObject.getString("phone"));
                        msell.setRent(jsonObject.getString("rent"));
                        msell.setBed(jsonObject.getString("bed"));
                        msell.setBath(jsonObject.getString("bath"));
                        msell.setLocation(jsonObject.getString("location"));
                        msell.setCity(jsonObject.getString("city"));
                        msell.setAddress(jsonObject.getString("address"));
                        msell.setTimestamp(jsonObject.getString("timestamp"));
                        // A fixed "sell" replaces the sad_type value the rent loaders store here,
                        // so every sell row carries the same marker.
                        msell.setAirport("sell");
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // Same repeated poster assignment as in the rent loaders.
                        for (int j = 0; j < pObj.length(); j++) {
                            msell.setPosterPic(pObj.getString("posterPic"));
                            msell.setPosterName(pObj.getString("posterName"));
                            msell.setPosterSID(pObj.getString("posterSID"));
                            msell.setPosterMobile(pObj.getString("posterMobile"));
                            msell.setPosterCity(pObj.getString("posterCity"));
                            msell.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(msell);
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

        /**
         * Fills rentAgentsell, shown by recyclerViewSell through AdapterRentSell.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentsell.addAll(rows);
            AdapterRentSell.notifyDataSetChanged();
        }
    }

    //--------AllAddAdapter AdapterRentBachelor-Rent------------------------//
    protected class JSONAsyncRentBachelor extends AsyncTask<String, Void, Boolean> {
        /**
         * Bachelor loader, same flow as the others loader. Its rows feed rentAgentbachelor.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Shut down in the finally block below on every path.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed bachelor endpoint; the execute argument is unused here.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_bachelor_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Parsing runs only for status 200.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // A missing "tour" array ends the task with false and no rows.
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setAdvance(jsonObject.getString("advance"));
                        allAdd.setUtility(jsonObject.getString("utility"));
                        allAdd.setBed(jsonObject.getString("bed"));
                        allAdd.setBath(jsonObject.getString("bath"));
                        allAdd.setFloor(jsonObject.getString("floor"));
                        allAdd.setTotalsize(jsonObject.getString("totalsize"));
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setHome_type(jsonObject.getString("home_type"));
                        allAdd.setRental_type(jsonObject.getString("rental_type"));
                        allAdd.setFacility(jsonObject.getString("facility"));
                        allAdd.setOwner(jsonObject.getString("owner"));
                        allAdd.setPhone(jsonObject.getString("phone"));
                        allAdd.setLocation(jsonObject.getString("location"));
                        allAdd.setCity(jsonObject.getString("city"));
                        allAdd.setAddress(jsonObject.getString("address"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setAirport(jsonObject.getString("sad_type"));
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // Poster fields are written once per key in Poster, each time with the
                        // same values.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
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

        /**
         * Appends the parsed rows, possibly partial, to rentAgentbachelor and refreshes its
         * adapter.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentbachelor.addAll(rows);
            AdapterRentBachelor.notifyDataSetChanged();
        }
    }

    //--------AllAddAdapter AdapterRentBasic---------------------------//
    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {
        /**
         * Basic loader. It parses a smaller record than the rent feeds and maps several keys into
         * different fields.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Per-run client, shut down in the finally block.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed endpoint for the basic feed; the url given to execute is not read.
                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_bachelor_b.php");
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Only a 200 is decoded; other statuses return false.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    JSONArray jsonArray = jsonResponse.getJSONArray("tour");
                    // Writes the text form of the whole array into the shared BasicAdd field from
                    // this background thread, before any entry is parsed.
                    BasicAdd = String.valueOf(jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        // Mapping for basic rows: c_number is stored as phone, category as
                        // rental_type and a_id through setGTStates. Bed, bath and location are set
                        // to empty strings, and airport is fixed to "basic".
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setPhone(jsonObject.getString("c_number"));
                        allAdd.setRental_type(jsonObject.getString("category"));
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setGTStates(jsonObject.getString("a_id"));
                        allAdd.setBed("");
                        allAdd.setBath("");
                        allAdd.setLocation("");
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setAirport("basic");
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        // Same repeated poster assignment as the other loaders.
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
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

        /**
         * Fills rentAgentbasic, which recyclerBasic shows through AdapterRentBasic.
         */
        protected void onPostExecute(Boolean result) {
            rentAgentbasic.addAll(rows);
            AdapterRentBasic.notifyDataSetChanged();
        }
    }

    //for thread pool execution
    private class MyObject {
        /**
         * The loader started in ParseAllData. MyAsyncTask does not read this field.
         */
        private AsyncTask<String, Void, Boolean> pObj;
        /**
         * The multiplier for MyAsyncTask's sleep, 1 to 8 in ParseAllData order: n gives n × 100 ms
         * per pass.
         */
        private int interval;

        MyObject(AsyncTask<String, Void, Boolean> pObj, int interval) {
            this.pObj = pObj;
            this.interval = interval;
        }
    }

    /**
     * Static, so it holds no hidden reference to the activity. Its only link to MyObject is the
     * weak reference set in doInBackground.
     */
    private static class MyAsyncTask extends AsyncTask<MyObject, Integer, Void> {

        private WeakReference<MyObject> weakReference;

        @Override
        protected Void doInBackground(MyObject... params) {
            // The MyObject is taken from the first argument only; further arguments are ignored.
            weakReference = new WeakReference<>(params[0]);
            // Runs i = 0 through 10, eleven passes, publishing i before each sleep. Interval 4
            // gives 400 ms per pass, about 4.4 s in total.
            for (int i = 0; i <= 10; i++) {
                publishProgress(i);
                try {
                    // The sleep reads interval through the weak reference on every pass. An
                    // interrupt only prints the trace, and the loop goes on to the next pass.
                    Thread.sleep(weakReference.get().interval * 100);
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
     * Callback for FetchDataBasic: receives the parsed response object, or null when reading or
     * parsing failed, together with the request code given to setListener.
     */
    public interface AsyncResponse {
        void processFinish(JSONObject output, int requestCode);
    }

    /**
     * Requests the url with the method, sending the payload text when there is one. The delegate
     * and the request code come from setListener.
     */
    public class FetchDataBasic extends AsyncTask<String, Integer, JSONObject> {
        /**
         * Built on the background thread and added to rentAgentbasic in onPostExecute, using the
         * same mapping as JSONAsyncRentBasic.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        /**
         * Assigned in doInBackground. The connection is not disconnected in this class.
         */
        HttpURLConnection urlConnection;
        String url;
        String method;
        /**
         * Stays null when no payload object is given, and then no request body is written.
         */
        String payload = null;
        AsyncResponse delegate = null;
        int requestCode;

        /**
         * Chains to the three-argument constructor with a null payload.
         */
        public FetchDataBasic(String url, String method) {
            this(url, method, null);
        }

        /**
         * The payload is turned into text once, here, and that text is sent as the request body.
         */
        public FetchDataBasic(String url, String method, JSONObject payload) {
            this.url = url;
            this.method = method;
            if (payload != null) {
                this.payload = payload.toString();
            }
        }

        /**
         * Returns this, so it can be chained after the constructor and before execute.
         */
        public FetchDataBasic setListener(AsyncResponse asyncResponse, int requestCode) {
            this.delegate = asyncResponse;
            this.requestCode = requestCode;
            return this;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject jObject = null;
            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod(method);
                // With a payload, output is enabled and the text is written as UTF-8 before the
                // response is read.
                if (payload != null) {
                    urlConnection.setDoOutput(true);
                    urlConnection.getOutputStream().write(payload.getBytes("UTF-8"));
                }
                // getInputStream sends the request and throws IOException on an error status. The
                // catch below then leaves jObject null. The InputStreamEntity has no content type,
                // so the UTF-8 default is used for decoding.
                String responseString = EntityUtils.toString(new InputStreamEntity(urlConnection.getInputStream()), "UTF-8");
                Log.v("kkk", responseString);
                // If the body is not a JSON object, this throws, the outer catch runs and null is
                // returned.
                jObject = new JSONObject(responseString);
                // The inner try separates the two failures: a bad "tour" entry keeps jObject and
                // any rows parsed so far, while a failure of the outer parse returns null.
                try {
                    JSONArray jsonArray = jObject.getJSONArray("tour");
                    // Writes BasicAdd from the background thread, as JSONAsyncRentBasic does.
                    BasicAdd = String.valueOf(jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        // Same field mapping as JSONAsyncRentBasic: c_number to phone, category to
                        // rental_type, a_id through setGTStates, and a fixed "basic" airport.
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        allAdd.setPhone(jsonObject.getString("c_number"));
                        allAdd.setRental_type(jsonObject.getString("category"));
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setGTStates(jsonObject.getString("a_id"));
                        allAdd.setBed("");
                        allAdd.setBath("");
                        allAdd.setLocation("");
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        allAdd.setAirport("basic");
                        //all Details of Poster
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Returns the parsed top-level object even when the "tour" part failed. It is null
            // only if the request or the outer parse failed.
            return jObject;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            // The rows are added before the delegate check, so the list grows even when no
            // listener is set.
            super.onPostExecute(result);
            rentAgentbasic.addAll(rows);
            // Without a listener the rows are added but the adapter is not refreshed.
            if (delegate != null) {
                AdapterRentBasic.notifyDataSetChanged();
                // The delegate is called on the UI thread after the adapter has been notified.
                delegate.processFinish(result, requestCode);
            }
        }
    }

    //-----------ADD service hot deal Category  Adapter-----------//
// --------------- set the connection and fetching JSON from php backend---------//
    protected class JSONAsyncTaskHot extends AsyncTask<String, Void, Boolean> {
        /**
         * Service hot-deal loader. Its form and response shape differ from the listing loaders;
         * its rows go to HotDealA.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            // Per-run client, shut down in the finally block on every path.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> value = new ArrayList<NameValuePair>();
                //Constant Post Data
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // Besides the two string resources, the form sends category "service", t_spot
                // "all", the stored user id and mobile number, and hk and pk.
                value.add(new BasicNameValuePair("category", "service"));
                value.add(new BasicNameValuePair("t_spot", "all"));
                // Sopnoid1 and uMobile1 are read when this background step runs; getUserData
                // assigns them in onCreate.
                value.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                value.add(new BasicNameValuePair("mobilenumber", uMobile1));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                // Fixed endpoint. The url that getServiceD passes to execute is not read.
                HttpPost httpPost = new HttpPost("https://listings.example/api/api_new/PostGServiceType.php");

                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                int status = httpResponse.getStatusLine().getStatusCode();//gettingHttpResponse
                // Only a 200 is parsed; other statuses return false, which onPostExecute reports
                // with a toast.
                if (status == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());// all JSON Data from php
                    Log.v("kkk", responseString);
                    //Decode
                    JSONObject jsonResponse = new JSONObject(responseString);
                    // The array key here is "report_query", not "tour".
                    JSONArray jsonArray = jsonResponse.getJSONArray("report_query");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        // sr_price goes to Crent, sr_advance to advance and sr_due to utility, and
                        // totalsize is fixed at "0". Category is fixed to "allcategory" and time
                        // to "any day".
                        allAdd.setCrent(jsonObject.getString("sr_price"));
                        allAdd.setAdvance(jsonObject.getString("sr_advance"));
                        allAdd.setUtility(jsonObject.getString("sr_due"));
                        allAdd.setTotalsize("0");
                        allAdd.setPimage(jsonObject.getString("sr_pic"));
                        allAdd.setAdSerial(jsonObject.getString("service_refer"));
                        allAdd.setSopnoid(jsonObject.getString("poster_sid"));
                        allAdd.setTitle(jsonObject.getString("sr_name"));

                        allAdd.setSinfo(jsonObject.getString("sr_info"));
                        allAdd.setType(jsonObject.getString("sr_category"));
                        allAdd.setCategory("allcategory");
                        allAdd.setOwner(jsonObject.getString("pName"));
                        allAdd.setTime("any day");
                        allAdd.setAirport(jsonObject.getString("sr_caten"));
                        allAdd.setPhone(jsonObject.getString("pMobileNumber"));
                        allAdd.setLocation(jsonObject.getString("thana"));
                        allAdd.setCity(jsonObject.getString("district"));
                        // Road and area are joined with a comma and a space, for example "Road 5"
                        // and "North" give "Road 5, North".
                        allAdd.setAddress(jsonObject.getString("road") + ", " + jsonObject.getString("area"));
                        // This feed spells the key timeStamp, with a capital S, unlike the
                        // "timestamp" of the listing feeds.
                        allAdd.setTimestamp(jsonObject.getString("timeStamp"));
                        allAdd.setPosterPic(jsonObject.getString("puPicture"));
                        allAdd.setPosterName(jsonObject.getString("pName"));
                        allAdd.setPosterSID(jsonObject.getString("poster_sid"));
                        allAdd.setPosterMobile(jsonObject.getString("pMobileNumber"));
                        allAdd.setPosterCity(jsonObject.getString("pLocation"));
                        allAdd.setPosterEmail(jsonObject.getString("pEmail"));
                        // Logs uName1 once for each entry parsed.
                        Log.e("success", uName1);
                        // HotDealA is only appended to. Cached rows from getServiceD and every
                        // JSONAsyncTaskHot run add up.
                        rows.add(allAdd);
                    }
                    // true only when every entry parsed. A failure in the middle of the loop
                    // returns false but keeps the rows built before it.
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

        protected void onPostExecute(Boolean result) {
            // The rows are appended before the result check, so a partial set is shown along with
            // the slow-network toast.
            HotDealA.addAll(rows);
            adapterHotDeal.notifyDataSetChanged();
            if (!result) {
                // The toast appears for any false result, whether from a non-200 status, an I/O
                // error or a JSON error.
                Toast.makeText(getApplicationContext(), "Woops! Network is slow.", Toast.LENGTH_LONG).show();
            }
        }

    }

    //------------------------------------------------------Get Service Data---------------------
// --------------- fetching from Preferences, otherwise from the php backend-----------//
    private void getServiceD() {
        // Reads the "sopno_service" preferences file in private mode (0). This method only reads
        // the file and never writes it.
        SharedPreferences aId = getSharedPreferences("sopno_service", 0);
        // The cache is used only when both "serviceJ" and "sId" are present. If either is missing,
        // the network loader runs instead and this method adds nothing itself.
        if (!aId.contains("serviceJ") || !aId.contains("sId")) {
            JSONAsyncTaskHot koja = new JSONAsyncTaskHot();
            // The hot-deal rows then arrive later, in JSONAsyncTaskHot's onPostExecute.
            koja.execute("https://listings.example/api/PostGService.php");
        } else {
            // These reuse the bachelor fields to hold the cached service JSON and its "sId" value.
            bachelorJ1 = aId.getString("serviceJ", null);
            bachelorJd = aId.getString("sId", null);
            if (!"".equals(bachelorJ1)) {
                Log.v("kks", bachelorJ1);
                try {
                    // The cached text is parsed on the UI thread, with the same "report_query"
                    // shape and field mapping as JSONAsyncTaskHot.
                    JSONObject jsonObject = new JSONObject(bachelorJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("report_query");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        {
                            AndroidVersiona allAdd = new AndroidVersiona();
                            allAdd.setCrent(jsonObject1.getString("sr_price"));
                            allAdd.setAdvance(jsonObject1.getString("sr_advance"));
                            allAdd.setUtility(jsonObject1.getString("sr_due"));
                            allAdd.setTotalsize("0");
                            allAdd.setPimage(jsonObject1.getString("sr_pic"));
                            allAdd.setAdSerial(jsonObject1.getString("service_refer"));
                            allAdd.setSopnoid(jsonObject1.getString("poster_sid"));
                            allAdd.setTitle(jsonObject1.getString("sr_name"));

                            allAdd.setSinfo(jsonObject1.getString("sr_info"));
                            allAdd.setType(jsonObject1.getString("sr_category"));
                            allAdd.setCategory("allcategory");
                            allAdd.setOwner(jsonObject1.getString("pName"));
                            allAdd.setTime("any day");
                            allAdd.setAirport(jsonObject1.getString("sr_caten"));
                            allAdd.setPhone(jsonObject1.getString("pMobileNumber"));
                            allAdd.setLocation(jsonObject1.getString("thana"));
                            allAdd.setCity(jsonObject1.getString("district"));
                            allAdd.setAddress(jsonObject1.getString("road") + ", " + jsonObject1.getString("area"));
                            allAdd.setTimestamp(jsonObject1.getString("timeStamp"));
                            allAdd.setPosterPic(jsonObject1.getString("puPicture"));
                            allAdd.setPosterName(jsonObject1.getString("pName"));
                            allAdd.setPosterSID(jsonObject1.getString("poster_sid"));
                            allAdd.setPosterMobile(jsonObject1.getString("pMobileNumber"));
                            allAdd.setPosterCity(jsonObject1.getString("pLocation"));
                            allAdd.setPosterEmail(jsonObject1.getString("pEmail"));
                            // Rows are added straight into HotDealA, one by one, instead of being
                            // collected first.
                            HotDealA.add(allAdd);
                        }
                    }
                } catch (JSONException e) {
                    // A bad entry stops the loop; earlier entries stay in HotDealA.
                    e.printStackTrace();
                }
                // Runs after the try, so the adapter is refreshed even when parsing stopped
                // partway.
                adapterHotDeal.notifyDataSetChanged();
            }
        }
    }

    // --------------- fetching from Preferences-----------//
    private void getAddData() {

        // Seven preferences files, one per feed except basic. Each needs both its JSON key and
        // "aId" before it is read.
        SharedPreferences bache = getSharedPreferences("sopno_bache", 0);
        SharedPreferences sell = getSharedPreferences("sopno_selle", 0);
        SharedPreferences fame = getSharedPreferences("sopno_fame", 0);
        SharedPreferences girle = getSharedPreferences("sopno_girle", 0);
        SharedPreferences studente = getSharedPreferences("sopno_studente", 0);
        SharedPreferences womene = getSharedPreferences("sopno_womene", 0);
        SharedPreferences othere = getSharedPreferences("sopno_othere", 0);
        // Bachelor cache: both keys are required. The text is parsed with the same "tour" mapping
        // as the network loaders and appended to the same list, so rows already delivered by a
        // loader stay in it.
        if (bache.contains("bachelorJ") && bache.contains("aId")) {
            bachelorJ1 = bache.getString("bachelorJ", null);
            bachelorJd = bache.getString("aId", null);
            if (bachelorJ1 != "") {
                Log.v("kkk", bachelorJ1);
                try {
                    JSONObject jsonObject = new JSONObject(bachelorJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        // Same repeated poster assignment as in the network loaders; an empty
                        // Poster leaves those fields unset.
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentbachelor.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentBachelor.notifyDataSetChanged();
            }
        }
        // Sell
        if (sell.contains("sellJ") && sell.contains("aId")) {
            sellJ1 = sell.getString("sellJ", null);
            sellJd = sell.getString("aId", null);
            if (sellJ1 != "") {
                Log.v("kkk", sellJ1);
                try {
                    JSONObject jsonObject = new JSONObject(sellJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentsell.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Notified after the try, so partial sell rows are shown too.
                AdapterRentSell.notifyDataSetChanged();
            }
        }
        // Family cache, appended to rentAgentfamily under the same rules as the bachelor block.
        if (fame.contains("familyJ") && fame.contains("aId")) {
            familyJ1 = fame.getString("familyJ", null);
            familyJd = fame.getString("aId", null);
            if (familyJ1 != "") {
                Log.v("kkk", familyJ1);
                try {
                    JSONObject jsonObject = new JSONObject(familyJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentfamily.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentFamily.notifyDataSetChanged();
            }
        }

        // Girls cache, appended to rentAgentgirls.
        if (girle.contains("girlsJ") && girle.contains("aId")) {
            girlsJ1 = girle.getString("girlsJ", null);
            girlsJd = girle.getString("aId", null);
            if (girlsJ1 != "") {
                Log.v("kkk", girlsJ1);
                try {
                    JSONObject jsonObject = new JSONObject(girlsJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentgirls.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentgirls.notifyDataSetChanged();
            }
        }
        // Student cache, appended to rentAgentstudent.
        if (studente.contains("studentJ") && studente.contains("aId")) {
            studentJ1 = studente.getString("studentJ", null);
            studentJd = studente.getString("aId", null);
            if (studentJ1 != "") {
                Log.v("kkk", studentJ1);
                try {
                    JSONObject jsonObject = new JSONObject(studentJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentstudent.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentStudent.notifyDataSetChanged();
            }
        }
        // Women cache, appended to rentAgentwomen.
        if (womene.contains("womenJ") && womene.contains("aId")) {
            womenJ1 = womene.getString("womenJ", null);
            womenJd = womene.getString("aId", null);
            if (womenJ1 != "") {
                Log.v("kkk", womenJ1);
                try {
                    JSONObject jsonObject = new JSONObject(womenJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentwomen.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentWomen.notifyDataSetChanged();
            }
        }
        // Others cache, appended to rentAgentothers. After this last block, every cached feed
        // present has been added and notified.
        if (othere.contains("otherJ") && othere.contains("aId")) {
            otherJ1 = othere.getString("otherJ", null);
            otherJd = othere.getString("aId", null);
            if (otherJ1 != "") {
                Log.v("kkk", otherJ1);
                try {
                    JSONObject jsonObject = new JSONObject(otherJ1);
                    JSONArray jsonArray = jsonObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setRent(jsonObject1.getString("rent"));
                        allAdd.setAdvance(jsonObject1.getString("advance"));
                        allAdd.setUtility(jsonObject1.getString("utility"));
                        allAdd.setBed(jsonObject1.getString("bed"));
                        allAdd.setBath(jsonObject1.getString("bath"));
                        allAdd.setFloor(jsonObject1.getString("floor"));
                        allAdd.setTotalsize(jsonObject1.getString("totalsize"));
                        allAdd.setPimage(jsonObject1.getString("pimage"));
                        allAdd.setAdSerial(jsonObject1.getString("adserial"));
                        allAdd.setSopnoid(jsonObject1.getString("sopnoid"));
                        allAdd.setTitle(jsonObject1.getString("title"));
                        allAdd.setSinfo(jsonObject1.getString("sinfo"));
                        allAdd.setHome_type(jsonObject1.getString("home_type"));
                        allAdd.setRental_type(jsonObject1.getString("rental_type"));
                        allAdd.setFacility(jsonObject1.getString("facility"));
                        allAdd.setOwner(jsonObject1.getString("owner"));
                        allAdd.setPhone(jsonObject1.getString("phone"));
                        allAdd.setLocation(jsonObject1.getString("location"));
                        allAdd.setCity(jsonObject1.getString("city"));
                        allAdd.setAddress(jsonObject1.getString("address"));
                        allAdd.setTimestamp(jsonObject1.getString("timestamp"));
                        allAdd.setAirport(jsonObject1.getString("sad_type"));
                        JSONObject pObj = jsonObject1.getJSONObject("Poster");
                        for (int j = 0; j < pObj.length(); j++) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rentAgentothers.add(allAdd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentOther.notifyDataSetChanged();
            }
        }
    }
}
