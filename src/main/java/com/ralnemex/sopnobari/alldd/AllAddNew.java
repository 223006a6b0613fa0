/*
 * Drives a listings screen made of a hot-deal carousel, a grid of category shortcuts and eight
 * section rows, each row backed by its own list of AndroidVersiona and its own AllAddAdapter.
 * onCreate binds the views and adapters first. getUserData then does one of two things: it sends a
 * signed-out user to BasicHome, or it sets up the toolbar and calls ParseAllData, which shows a
 * progress dialog and queues eight AsyncTasks. Each task posts form fields, parses a JSON array
 * into a private list on a worker thread, then appends that list to its section on the main thread
 * and notifies the adapter. getServiceD fills the carousel from a SharedPreferences cache or from
 * a ninth task, and onClick routes taps to other activities with string extras.
 */
package com.ralnemex.sopnobari.alldd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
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
 * The activity is its own View.OnClickListener, so every category image, section button and the
 * search button goes through the single onClick switch. The task classes are inner classes, so
 * they read the activity's hk, pk, user strings, lists and adapters directly. That shared state is
 * why the lists and adapters must exist before any task is started.
 */
public class AllAddNew extends AppCompatActivity implements View.OnClickListener {
    //Adapter Obj
    AllAddAdapter
            AdapterRentBachelor,
            AdapterRentBasic,
            AdapterRentgirls,
            AdapterRentWomen,
            AdapterRentStudent,
            AdapterRentSell,
            AdapterRentOther,
            AdapterRentFamily,
            allAddAdapter;
    /**
     * Wraps HotDealA, the list that getServiceD or JSONAsyncTaskHot fills. The carousel runnable
     * asks this adapter for its item count on every tick, so the auto-scroll range grows as items
     * arrive.
     */
    CategoryAdapter adapterHotDeal;
    /**
     * onCreate looks up btnAllBasic under the layout id btnBasic. Each other button shares an
     * onClick case with the image of the same section, so the button and the image open the same
     * screen.
     */
    Button
            btnAllBasic,
            btnAgent,
            btnWomen,
            btnOthers,
            btnStudent,
            btnGirls,
            btnFamily,
            btnBachelor;
    //TextView Obj
    TextView
            tvAgent,
            tvBachelor,
            tvFamily,
            tvGirls,
            tvOthers,
            tvStudent,
            tvWomen;
    //Imageview Obj
    ImageView
            ivLand,
            ivFlat,
            ivSpace,
            ivFactory,
            ivCleaning,
            ivRepairing,
            ivShifting,
            ivInterior,
            ivResort,
            ivHostel,
            ivHotel,
            ivForeigner,
            ivCCenter,
            ivBachelor,
            ivWomen,
            ivGirls,
            ivFamily,
            ivStudent,
            ivOthers;
    //Sting Variable
    String
            uMobile1,
            uPass1,
            uType1,
            uImage1,
            uImageCover1,
            uName1,
            uBnid1,
            uNID1,
            uFnid1,
            Sopnoid1,
            uNationality1,
            uAddress1,
            uProfession1,
            uCompany1,
            uEmail1,
            uVerify1,
            uDistrict1,
            uLocation1,
            hk = "",
            pk = "",
            adSl = "",
            uSplan1 = "",
            uCplan1 = "",
            uLstatus1 = "",
            tMessage, date, date_all,
            arType = "0", BasicAdd = "0", bachelorJ1, sellJ1, familyJ1, girlsJ1, womenJ1, studentJ1, otherJ1, bachelorJd, sellJd, familyJd, girlsJd, womenJd, studentJd, otherJd, arCaten = "0",
            tShop;
    //EditText Obj
    EditText etSearch;
    //Image button obj
    ImageButton
            ibSearch;
    //COntext Obj
    final Context context = this;
    //Layout and CoordinateLayout
    ScrollView layScroll;
    LinearLayout layVert;
    private CoordinatorLayout coordinatorLayout;
    //JsonArray Obj

    JSONArray bachelorJ,
            familyJ,
            girlsJ,
            womenJ,
            studentJ,
            otherJ,
            sellJ;
    /**
     * recyclerHotDeal is the horizontal carousel, and each of the others shows one section.
     * onCreate pairs each recycler with the adapter whose backing list the matching task or cache
     * block fills.
     */
    RecyclerView recyclerHotDeal,
            recyclerbachelor,
            recyclerAgent,
            recyclerBasic,
            recyclerWomen,
            recyclerOthers,
            recyclerFamily,
            recyclerGirls,
            recyclerStudent,
            recyclerViewSell;
    private BasicRentAdapterBnList adapter;
    /**
     * These lists are handed to the adapters by reference. The tasks call addAll on these same
     * objects and then notify, so replacing a list with a new instance would cut it off from its
     * adapter. Nothing in this class clears them, so every further fetch or cache load appends
     * after the rows already there.
     */
    private ArrayList<AndroidVersiona>
            rentAgent,
            rentAgentbachelor,
            rentAgentbasic,
            rentAgentgirls,
            rentAgentwomen, rentAgentstudent, rentAgentsell, rentAgentothers, rentAgentfamily, HotDealA;

    //Drawer initial member
    public static final int X_25 = 25;
    /**
     * X_25 and X_200 are the x and y passed to smoothScrollTo in onCreate. X_25 is also the pixel
     * amount given to offsetTopAndBottom.
     */
    public static final int X_200 = 200;
    public static final float DEFAULT = 25.0f;
    //message notifier
    MenuItem msgMenu;
    /**
     * Main-thread handler on which the carousel runnable reposts itself every 4000 ms. onDestroy
     * removes all of its callbacks, which is the only thing that stops that loop.
     */
    Handler handler;
    /**
     * Created by ParseAllData and replaced on each call. JSONAsyncRentSell dismisses it when its
     * fetch ends, and onDestroy dismisses it when it is non-null. It stays null when getUserData
     * sends the user away before any fetch.
     */
    ProgressDialog loading;

    /**
     * Builds the screen in a fixed order: layout and window flag, scroll position, the carousel
     * and its timer, click listeners, lists and adapters, then user data and listings. getServiceD
     * still runs after getUserData even when getUserData has called finish(), because finish()
     * does not end this method early.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_all);

        // let the window extend beyond the screen on kitkat devices and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passing the same value as both flag and mask changes only FLAG_LAYOUT_NO_LIMITS and
            // leaves every other window flag as it was.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        //load Animation
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        //Internet available checking
        Utils.isnetworkekAvable(this);

        //scroll view
        layScroll = findViewById(R.id.layScroll);
        layScroll.setSmoothScrollingEnabled(true);
        // Starts a smooth scroll to 25 pixels across and 200 pixels down. This is requested before
        // the first layout pass, so the final position depends on how much content the ScrollView
        // has once it is measured.
        layScroll.smoothScrollTo(X_25, X_200);
        // Moves the ScrollView view itself down 25 pixels within its parent, separate from the
        // scroll position of its content.
        layScroll.offsetTopAndBottom(X_25);




        //Hot_deal horizontal recyclerview
        HotDealA = new ArrayList<>();
        // The adapter receives the same list instance that getServiceD and JSONAsyncTaskHot add
        // to, so a notify is all that is needed to show new items. This first notify runs on a
        // list that is still empty.
        adapterHotDeal = new CategoryAdapter(this, HotDealA);
        adapterHotDeal.notifyDataSetChanged();
        recyclerHotDeal = findViewById(R.id.recyclerHotDeal);
        recyclerHotDeal.setAdapter(adapterHotDeal);
        handler = new Handler();
        // The first tick comes 4000 ms after onCreate. From then on the runnable reposts itself at
        // the end of every run, so it ticks every four seconds for as long as the activity lives.
        handler.postDelayed(new Runnable() {
            // count is the position last scrolled to and flag is the direction, where true moves
            // toward higher positions. Both are fields of this single anonymous runnable, so their
            // values carry over from one tick to the next.
            int count = 0;
            boolean flag = true;

            @Override
            public void run() {
                // With zero or one item there is nowhere to move, so the tick only reschedules
                // itself. Items that load later are picked up on the next tick, because the count
                // is read fresh each time.
                if (adapterHotDeal.getItemCount() > 1) {
                    // Makes the carousel bounce between its ends: at the last index the direction
                    // turns back, and at 0 it turns forward. With 3 items the positions scrolled
                    // to are 1, 2, 1, 0, 1, 2, one step per tick.
                    if (count == adapterHotDeal.getItemCount() - 1) {
                        flag = false;
                    } else if (count == 0) {
                        flag = true;
                    }
                    if (flag) count++;
                    else count--;

                    recyclerHotDeal.smoothScrollToPosition(count);
                }
                // The reschedule sits outside the item-count check, so the loop keeps running
                // while the carousel is empty and starts moving as soon as a second item exists.
                handler.postDelayed(this, 4000);
            }
        }, 4000);

        // Sets a horizontal, non-reversed layout for the carousel only. The section recyclers are
        // not given a layout manager anywhere in this class.
        recyclerHotDeal.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //category layout
        ivLand = findViewById(R.id.ivLand);
        // Every category image registers this activity as its listener. onClick then maps the view
        // id either to an arType and arCaten pair plus a routing helper, or to a helper with fixed
        // extras.
        ivLand.setOnClickListener(this);
        ivFlat = findViewById(R.id.ivFlat);
        ivFlat.setOnClickListener(this);
        ivSpace = findViewById(R.id.ivSpace);
        ivSpace.setOnClickListener(this);
        ivFactory = findViewById(R.id.ivFactory);
        ivFactory.setOnClickListener(this);
        ivCleaning = findViewById(R.id.ivCleaning);
        ivCleaning.setOnClickListener(this);
        ivRepairing = findViewById(R.id.ivRepairing);
        ivRepairing.setOnClickListener(this);
        ivShifting = findViewById(R.id.ivShifting);
        ivShifting.setOnClickListener(this);
        ivInterior = findViewById(R.id.ivInterior);
        ivInterior.setOnClickListener(this);
        ivResort = findViewById(R.id.ivResort);
        ivResort.setOnClickListener(this);
        ivHostel = findViewById(R.id.ivHostel);
        ivHostel.setOnClickListener(this);
        ivHotel = findViewById(R.id.ivHotel);
        ivHotel.setOnClickListener(this);
        ivForeigner = findViewById(R.id.ivForeigner);
        ivForeigner.setOnClickListener(this);
        ivCCenter = findViewById(R.id.ivCCenter);
        ivCCenter.setOnClickListener(this);
        ivBachelor = findViewById(R.id.ivBachelor);
        ivBachelor.setOnClickListener(this);
        ivGirls = findViewById(R.id.ivGirls);
        ivGirls.setOnClickListener(this);
        ivFamily = findViewById(R.id.ivFamily);
        ivFamily.setOnClickListener(this);
        ivWomen = findViewById(R.id.ivWomen);
        ivWomen.setOnClickListener(this);
        ivStudent = findViewById(R.id.ivStudent);
        ivStudent.setOnClickListener(this);
        ivOthers = findViewById(R.id.ivOthers);
        ivOthers.setOnClickListener(this);

        //container layout
        //get edittext
        etSearch = findViewById(R.id.etSearch);
        //getting search button component
        ibSearch = findViewById(R.id.ibSearch);
        // The search text is read only when the button is pressed, so AddSearch receives whatever
        // etSearch holds at that moment.
        ibSearch.setOnClickListener(this);
        //Right container layout
        btnWomen = findViewById(R.id.btnWomen);
        // These buttons open the same screens as the matching category images, through helper
        // methods shared in onClick.
        btnWomen.setOnClickListener(this);
        btnBachelor = findViewById(R.id.btnBachelor);
        btnBachelor.setOnClickListener(this);
        btnFamily = findViewById(R.id.btnFamily);
        btnFamily.setOnClickListener(this);
        btnGirls = findViewById(R.id.btnGirls);
        btnGirls.setOnClickListener(this);
        btnStudent = findViewById(R.id.btnStudent);
        btnStudent.setOnClickListener(this);
        btnOthers = findViewById(R.id.btnOthers);
        btnOthers.setOnClickListener(this);

        // The lists are created before the adapters so that each adapter holds the very list its
        // task or cache block will later fill.
        rentAgent = new ArrayList<>();
        rentAgentbachelor = new ArrayList<>();
        rentAgentbasic = new ArrayList<>();
        rentAgentgirls = new ArrayList<>();
        rentAgentwomen = new ArrayList<>();
        rentAgentstudent = new ArrayList<>();
        rentAgentsell = new ArrayList<>();
        rentAgentothers = new ArrayList<>();
        rentAgentfamily = new ArrayList<>();
        // One adapter per section, each built over its own list. allAddAdapter wraps rentAgent.
        AdapterRentBachelor = new AllAddAdapter(this, rentAgentbachelor);
        AdapterRentBasic = new AllAddAdapter(this, rentAgentbasic);
        AdapterRentgirls = new AllAddAdapter(this, rentAgentgirls);
        AdapterRentWomen = new AllAddAdapter(this, rentAgentwomen);
        AdapterRentStudent = new AllAddAdapter(this, rentAgentstudent);
        AdapterRentSell = new AllAddAdapter(this, rentAgentsell);
        AdapterRentOther = new AllAddAdapter(this, rentAgentothers);
        AdapterRentFamily = new AllAddAdapter(this, rentAgentfamily);
        allAddAdapter = new AllAddAdapter(this, rentAgent);
        //All basic
        btnAllBasic = findViewById(R.id.btnBasic);
        // btnAllBasic opens AllAddPoster through Sbasic. recyclerBasic shows the rows that
        // JSONAsyncRentBasic loads.
        btnAllBasic.setOnClickListener(this);
        recyclerBasic = findViewById(R.id.recyclerBasic);
        recyclerBasic.setAdapter(AdapterRentBasic);
        //all bachelor
        recyclerbachelor = findViewById(R.id.recyclerbachelor);
        recyclerbachelor.setAdapter(AdapterRentBachelor);
        //all family
        recyclerFamily = findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(AdapterRentFamily);
        //all girls
        recyclerGirls = findViewById(R.id.recyclerGirls);
        recyclerGirls.setAdapter(AdapterRentgirls);
        //all student
        recyclerStudent = findViewById(R.id.recyclerStudent);
        recyclerStudent.setAdapter(AdapterRentStudent);
        //all women
        recyclerWomen = findViewById(R.id.recyclerWomen);
        recyclerWomen.setAdapter(AdapterRentWomen);

        //other category
        recyclerOthers = findViewById(R.id.recyclerOthers);
        recyclerOthers.setAdapter(AdapterRentOther);
        //all sell
        recyclerViewSell = findViewById(R.id.recyclerViewSell);
        recyclerViewSell.setAdapter(AdapterRentSell);

        // Runs only after every adapter is attached, because this path can start tasks that write
        // to the lists and notify the adapters. getServiceD follows it, so the user's Sopnoid1 and
        // uMobile1 are already read if JSONAsyncTaskHot has to be started.
        getUserData();
        getServiceD();

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, which stops the
        // self-reposting carousel runnable so it cannot tick after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // loading is null when ParseAllData never ran, for example for a signed-out user.
        // Dismissing a dialog that is still showing before the activity is torn down avoids a
        // leaked-window error.
        if (loading != null) loading.dismiss();
        super.onDestroy();
    }

    /**
     * Runs the full eight-section fetch again. The section lists are not cleared first, so the
     * rows from the earlier fetch stay and the new rows are appended after them.
     */
    private void refreshData() {
        ParseAllData();
    }

    /**
     * Fills the carousel, using a cached response when there is one. The cached JSON is parsed
     * here only when the sopno_service preferences hold both serviceJ and sId; otherwise
     * JSONAsyncTaskHot fetches it. The item mapping below must stay field for field the same as
     * that task's, since both feed HotDealA and the same adapter.
     */
    private void getServiceD() {
        SharedPreferences sopno_service = getSharedPreferences("sopno_service", Context.MODE_PRIVATE);
        if (sopno_service.contains("serviceJ") && sopno_service.contains("sId")) {
            bachelorJ1 = sopno_service.getString("serviceJ", null);
            bachelorJd = sopno_service.getString("sId", null);
            // The equals call also rejects a null value. A cached empty string skips both the
            // parse and the notify, and in that case no network fetch is started either, so the
            // carousel stays empty.
            if (!"".equals(bachelorJ1)) {
                Log.v("kks", bachelorJ1);
                JSONObject jonI;
                try {
                    // This parse runs on the main thread. getString throws JSONException for any
                    // missing key, which ends the loop but keeps the items already added to
                    // HotDealA.
                    jonI = new JSONObject(bachelorJ1);
                    JSONArray bachelorJ = jonI.getJSONArray("report_query");
                    for (int i = 0; i < bachelorJ.length(); i++) {
                        JSONObject c = bachelorJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setCrent(c.getString("sr_price"));
                        android.setAdvance(c.getString("sr_advance"));
                        android.setUtility(c.getString("sr_due"));
                        // A service item has no size in this reply, so total size is set to "0".
                        // Category and time are also fixed strings rather than values read from
                        // the item.
                        android.setTotalsize("0");
                        android.setPimage(c.getString("sr_pic"));
                        android.setAdSerial(c.getString("service_refer"));
                        android.setSopnoid(c.getString("poster_sid"));
                        android.setTitle(c.getString("sr_name"));
                        android.setSinfo(c.getString("sr_info"));
                        android.setType(c.getString("sr_category"));
                        android.setCategory("allcategory");
                        android.setOwner(c.getString("pName"));
                        android.setTime("any day");
                        // sr_caten goes into the airport field, the same field the rental tasks
                        // fill from sad_type or from a fixed kind string.
                        android.setAirport(c.getString("sr_caten"));
                        android.setPhone(c.getString("pMobileNumber"));
                        android.setLocation(c.getString("thana"));
                        android.setCity(c.getString("district"));
                        // road and area are joined with a comma and a space: road "R1" and area
                        // "A2" give "R1, A2". Either key missing throws and ends the parse.
                        android.setAddress(c.getString("road") + ", " + c.getString("area"));

                        // Poster details come from flat fields on the same item. The rental
                        // sections instead read them from a nested Poster object.
                        android.setTimestamp(c.getString("timeStamp"));
                        android.setPosterPic(c.getString("puPicture"));
                        android.setPosterName(c.getString("pName"));
                        android.setPosterSID(c.getString("poster_sid"));
                        android.setPosterMobile(c.getString("pMobileNumber"));
                        android.setPosterCity(c.getString("pLocation"));
                        android.setPosterEmail(c.getString("pEmail"));

                        // Binds all strings into an array
                        HotDealA.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The notify sits after the try block, so any items parsed before a JSON error are
                // still shown.
                adapterHotDeal.notifyDataSetChanged();
            }
        } else {
            new JSONAsyncTaskHot().execute("https://rentals.example/api/PostGService.php");
        }
    }

    /**
     * Loads the rental sections from cache. For each section it opens that section's
     * SharedPreferences file, and when both the section's JSON key and aId are present it parses
     * the tour array into that section's list and notifies its adapter. Only the bachelor section
     * falls back to the network. Its fallback is ParseAllData, which fetches all eight sections at
     * once. The raw JSON strings and aId values are stored in the *J1 and *Jd fields.
     */
    private void getAddData() {
        SharedPreferences sopno_bache = getSharedPreferences("sopno_bache", Context.MODE_PRIVATE);
        SharedPreferences sopno_selle = getSharedPreferences("sopno_selle", Context.MODE_PRIVATE);
        SharedPreferences sopno_fame = getSharedPreferences("sopno_fame", Context.MODE_PRIVATE);
        SharedPreferences sopno_girle = getSharedPreferences("sopno_girle", Context.MODE_PRIVATE);
        SharedPreferences sopno_studente = getSharedPreferences("sopno_studente", Context.MODE_PRIVATE);
        SharedPreferences sopno_womene = getSharedPreferences("sopno_womene", Context.MODE_PRIVATE);
        SharedPreferences sopno_othere = getSharedPreferences("sopno_othere", Context.MODE_PRIVATE);

        if (sopno_bache.contains("bachelorJ") && sopno_bache.contains("aId")) {
            bachelorJ1 = sopno_bache.getString("bachelorJ", null);
            bachelorJd = sopno_bache.getString("aId", null);
            if (bachelorJ1 != "") {
                Log.v("kkk", bachelorJ1);
                JSONObject jonI;
                try {
                    // Uses the same item mapping as JSONAsyncRentBachelor, but runs on the main
                    // thread. A JSONException from a missing key ends this section's loop and
                    // keeps the items added so far. Because each section has its own try block,
                    // the next section is still processed.
                    jonI = new JSONObject(bachelorJ1);
                    JSONArray bachelorJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < bachelorJ.length(); i++) {
                        JSONObject c = bachelorJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        // Poster is a nested object. The inner loop runs once per key it holds and
                        // writes the same six values on every pass, so the result equals a single
                        // pass. An empty Poster object leaves the poster fields unset, while a
                        // Poster missing any of the six keys throws.
                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentbachelor.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentBachelor.notifyDataSetChanged();
            }
        } else {
            // Without a bachelor cache every section is fetched from the network. The cache blocks
            // below still run afterwards, so a section with both cached and fetched data ends up
            // showing both sets of rows.
            ParseAllData();
        }
        // The remaining sections are read from cache only. If a section has no cache, its list is
        // left exactly as it was and no fetch is triggered.
        if (sopno_selle.contains("sellJ") && sopno_selle.contains("aId")) {
            sellJ1 = sopno_selle.getString("sellJ", null);
            sellJd = sopno_selle.getString("aId", null);
            // Sell rows come from the sopno_selle file under sellJ and use the full rental
            // mapping, including sad_type. JSONAsyncRentSell, by contrast, stores the fixed kind
            // "sell".
            if (sellJ1 != "") {
                Log.v("kkk", sellJ1);
                JSONObject jonI;
                try {
                    jonI = new JSONObject(sellJ1);
                    JSONArray sellJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < sellJ.length(); i++) {
                        JSONObject c = sellJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentsell.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentSell.notifyDataSetChanged();
            }
        }
        // Family section, read from the sopno_fame file under familyJ. Mapping and error handling
        // are the same as the bachelor block.
        if (sopno_fame.contains("familyJ") && sopno_fame.contains("aId")) {
            familyJ1 = sopno_fame.getString("familyJ", null);
            familyJd = sopno_fame.getString("aId", null);
            if (familyJ1 != "") {
                Log.v("kkk", familyJ1);
                JSONObject jonI;
                try {
                    jonI = new JSONObject(familyJ1);
                    JSONArray familyJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < familyJ.length(); i++) {
                        JSONObject c = familyJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentfamily.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentFamily.notifyDataSetChanged();
            }
        }
        // Girls section, read from the sopno_girle file under girlsJ. Rows go to rentAgentgirls,
        // which AdapterRentgirls displays.
        if (sopno_girle.contains("girlsJ") && sopno_girle.contains("aId")) {
            girlsJ1 = sopno_girle.getString("girlsJ", null);
            girlsJd = sopno_girle.getString("aId", null);
            if (girlsJ1 != "") {
                Log.v("kkk", girlsJ1);
                JSONObject jonI;
                try {
                    jonI = new JSONObject(girlsJ1);
                    JSONArray girlsJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < girlsJ.length(); i++) {
                        JSONObject c = girlsJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentgirls.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentgirls.notifyDataSetChanged();
            }
        }
        // Student section, read from the sopno_studente file under studentJ, with the same mapping
        // and per-section error handling.
        if (sopno_studente.contains("studentJ") && sopno_studente.contains("aId")) {
            studentJ1 = sopno_studente.getString("studentJ", null);
            studentJd = sopno_studente.getString("aId", null);
            if (studentJ1 != "") {
                Log.v("kkk", studentJ1);
                JSONObject jonI;
                try {
                    jonI = new JSONObject(studentJ1);
                    JSONArray studentJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < studentJ.length(); i++) {
                        JSONObject c = studentJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentstudent.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentStudent.notifyDataSetChanged();
            }
        }
        // Women section, read from the sopno_womene file under womenJ, into rentAgentwomen.
        if (sopno_womene.contains("womenJ") && sopno_womene.contains("aId")) {
            womenJ1 = sopno_womene.getString("womenJ", null);
            womenJd = sopno_womene.getString("aId", null);
            if (womenJ1 != "") {
                Log.v("kkk", womenJ1);
                JSONObject jonI;
                try {
                    jonI = new JSONObject(womenJ1);
                    JSONArray womenJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < womenJ.length(); i++) {
                        JSONObject c = womenJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentwomen.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentWomen.notifyDataSetChanged();
            }
        }
        // Others section. The presence check tests the keys sopno_othere and aId, and the JSON
        // itself is read from the key otherJ.
        if (sopno_othere.contains("sopno_othere") && sopno_othere.contains("aId")) {
            otherJ1 = sopno_othere.getString("otherJ", null);
            otherJd = sopno_othere.getString("aId", null);
            if (otherJ1 != "") {
                Log.v("kkk", otherJ1);
                JSONObject jonI;
                try {
                    jonI = new JSONObject(otherJ1);
                    JSONArray otherJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < otherJ.length(); i++) {
                        JSONObject c = otherJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        rentAgentothers.add(android);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdapterRentOther.notifyDataSetChanged();
            }
        }

    }

    //parse all data from server
    private void ParseAllData() {
        // Shows a progress dialog and queues the eight section fetches. Context.getDrawable(int)
        // exists only from Lollipop onward, so older devices pass null to setProgressDrawable.
        Drawable yourDrawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            yourDrawable = getDrawable(R.drawable.custom_progressbar);
        } else {
            yourDrawable = null;
        }
        // A new dialog replaces whatever loading held before. It is cancelable, so the user can
        // close it with back while the tasks keep running and still fill their sections.
        loading = new ProgressDialog(this);
        loading.setProgressDrawable(yourDrawable);
        loading.setMessage("Please Wait...");
        loading.setIndeterminate(false);
        loading.setCancelable(true);
        loading.show();
        // Tasks started with execute run one at a time on AsyncTask's shared serial executor, in
        // the order written here. JSONAsyncRentSell is queued last and is the task that dismisses
        // the dialog, so its callback comes after every earlier section has finished its
        // background work. The carousel task from getServiceD is queued after these eight.
        new JSONAsyncRentBasic().execute("https://rentals.example/api/ar_bachelor_b.php");
        new JSONAsyncRentBachelor().execute("https://rentals.example/api/ar_bachelor_n.php");
        new JSONAsyncRentGirls().execute("https://rentals.example/api/ar_gstudent_n.php");
        new JSONAsyncRentStudent().execute("https://rentals.example/api/ar_bstudent_n.php");
        new JSONAsyncRentWomens().execute("https://rentals.example/api/ar_women_n.php");
        new JSONAsyncRentfamily().execute("https://rentals.example/api/ar_family_n.php");
        new JSONAsyncRentOthers().execute("https://rentals.example/api/ar_other_n.php");
        new JSONAsyncRentSell().execute("https://rentals.example/api/test.php");
    }

    @Override
    public void onClick(View v) {
        // Each case either sets arType and arCaten and calls a helper that reads them, or calls a
        // helper that carries its own fixed extras. Image and button pairs for the same section
        // share a helper. A view id with no case does nothing.
        switch (v.getId()) {
            case R.id.ivLand:
                // arType and arCaten are fields, not parameters. goResell reads them after these
                // assignments, so they must be set before the helper is called, and they keep the
                // last tapped values afterwards.
                arType = "land";
                arCaten = "18";
                goResell();
                break;
            case R.id.ivFlat:
                // Flat, space and factory all send arCaten "100" and differ only in arType, which
                // reaches AddRent as spot_b.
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
            case R.id.ivCleaning:
                // Cleaning, repairing, shifting and interior open ServiceCategory through goServ
                // instead of AddRent.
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
            case R.id.ivResort:
                // Resort, hostel, hotel, foreigner and the ivCCenter image go to AddRent through
                // goRes with caten "rent". ivCCenter sends the type string "hall".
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
            case R.id.ivOthers:
                // The cases from here on do not touch arType or arCaten. Each helper sends its own
                // fixed spot and spot_b values.
                Sothers();
                break;
            case R.id.btnOthers:
                Sothers();
                break;
            case R.id.ivStudent:
                Sstudent();
                break;
            case R.id.btnStudent:
                Sstudent();
                break;
            case R.id.ivBachelor:
                Sbachelor();
                break;
            case R.id.btnBachelor:
                Sbachelor();
                break;
            case R.id.ivFamily:
                Sfamily();
                break;
            case R.id.ivGirls:
                Sgstudent();
                break;
            case R.id.ivWomen:
                Swomen();
                break;
            case R.id.btnFamily:
                Sfamily();
                break;
            case R.id.btnGirls:
                Sgstudent();
                break;
            case R.id.btnWomen:
                Swomen();
                break;
            case R.id.btnBasic:
                Sbasic();
                break;
            case R.id.ibSearch:
                // The text is passed unchanged as the spot extra, including when it is empty. No
                // trimming or validation is done here.
                String search = etSearch.getText().toString();
                Intent iRent = new Intent(getApplicationContext(), AddSearch.class);
                iRent.putExtra("spot", search);
                startActivity(iRent);
                break;
        }
    }

    /**
     * Opens ServiceCategory with spot set to arCaten and spot_b set to arType. After an ivCleaning
     * tap that is spot "52" and spot_b "cleaning".
     */
    private void goServ() {
        Intent iServ = new Intent(getApplicationContext(), ServiceCategory.class);
        iServ.putExtra("spot", arCaten);
        iServ.putExtra("spot_b", arType);
        startActivity(iServ);
    }

    /**
     * Sends the same two extras as goServ, plus caten "rent", to AddRent. An ivHotel tap gives
     * spot "16", spot_b "hotel" and caten "rent".
     */
    private void goRes() {
        Intent iRent = new Intent(getApplicationContext(), AddRent.class);
        iRent.putExtra("spot", arCaten);
        iRent.putExtra("spot_b", arType);
        iRent.putExtra("caten", "rent");
        startActivity(iRent);
    }

    /**
     * Differs from goRes only in caten "sell". An ivLand tap gives spot "18", spot_b "land" and
     * caten "sell".
     */
    private void goResell() {
        Intent iRent = new Intent(getApplicationContext(), AddRent.class);
        iRent.putExtra("spot", arCaten);
        iRent.putExtra("spot_b", arType);
        iRent.putExtra("caten", "sell");
        startActivity(iRent);
    }

    /**
     * Fixed-section helper: AddRent gets spot "6", spot_b "women" and caten "rent". Both ivWomen
     * and btnWomen end up here.
     */
    private void Swomen() {
        Intent iWomen = new Intent(getApplicationContext(), AddRent.class);
        iWomen.putExtra("spot", "6");
        iWomen.putExtra("spot_b", "women");
        iWomen.putExtra("caten", "rent");
        startActivity(iWomen);
    }

    /**
     * Shared by ivFamily and btnFamily. Sends spot "3" with spot_b "family" and caten "rent".
     */
    private void Sfamily() {
        Intent iFamily = new Intent(getApplicationContext(), AddRent.class);
        iFamily.putExtra("spot", "3");
        iFamily.putExtra("spot_b", "family");
        iFamily.putExtra("caten", "rent");
        startActivity(iFamily);
    }

    /**
     * Shared by ivOthers and btnOthers. Sends spot "10" with spot_b "others" and caten "rent".
     */
    private void Sothers() {
        Intent iOthers = new Intent(getApplicationContext(), AddRent.class);
        iOthers.putExtra("spot", "10");
        iOthers.putExtra("spot_b", "others");
        iOthers.putExtra("caten", "rent");
        startActivity(iOthers);
    }

    /**
     * Goes to AllAddPoster rather than AddRent. spot and caten are both "basic", and no spot_b
     * extra is sent.
     */
    private void Sbasic() {
        Intent iBasic = new Intent(getApplicationContext(), AllAddPoster.class);
        iBasic.putExtra("spot", "basic");
        iBasic.putExtra("caten", "basic");
        startActivity(iBasic);
    }

    /**
     * Shared by ivBachelor and btnBachelor. Sends spot "1" with spot_b "bachelor" and caten
     * "rent".
     */
    private void Sbachelor() {
        Intent iBachelor = new Intent(getApplicationContext(), AddRent.class);
        iBachelor.putExtra("spot", "1");
        iBachelor.putExtra("spot_b", "bachelor");
        iBachelor.putExtra("caten", "rent");
        startActivity(iBachelor);
    }

    /**
     * Shared by ivGirls and btnGirls. Sends spot "5" with spot_b "gstudent" and caten "rent".
     */
    private void Sgstudent() {
        Intent iGstudent = new Intent(getApplicationContext(), AddRent.class);
        iGstudent.putExtra("spot", "5");
        iGstudent.putExtra("spot_b", "gstudent");
        iGstudent.putExtra("caten", "rent");
        startActivity(iGstudent);
    }

    /**
     * Shared by ivStudent and btnStudent. Sends spot "4" with spot_b "student" and caten "rent".
     */
    private void Sstudent() {
        Intent iStudent = new Intent(getApplicationContext(), AddRent.class);
        iStudent.putExtra("spot", "4");
        iStudent.putExtra("spot_b", "student");
        iStudent.putExtra("caten", "rent");
        startActivity(iStudent);
    }

    /**
     * Sends AddRent spot "all" with spot_b "0" and caten "rent". No onClick case calls it.
     */
    private void Sarent() {
        Intent iRRent = new Intent(getApplicationContext(), AddRent.class);
        iRRent.putExtra("spot_b", "0");
        iRRent.putExtra("spot", "all");
        iRRent.putExtra("caten", "rent");
        startActivity(iRRent);
    }

    /**
     * Reads the user's fields through Preferences.readString, passing an empty string as the
     * default each time, and treats a non-empty mobile number as signed in. When signed in, it
     * builds two timestamps, sets up the toolbar and starts the full listing fetch. Otherwise it
     * shows a toast, opens BasicHome and finishes this activity without fetching anything.
     */
    private void getUserData() {
        //get all data from shared preferences
        getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        // This mobile check decides everything that follows. onOptionsItemSelected makes the same
        // check later to choose between the signed-in and signed-out screens.
        if (!uMobile1.equals("")) {
            uType1 = "general";
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. d/M/yyyy uses no
            // zero padding, and dMyyyyHHmm writes day, month, year, hour and minute one after
            // another with no separators.
            SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = sdf.format(Calendar.getInstance().getTime());
            date_all = sdf_all.format(Calendar.getInstance().getTime());
            adSl = date_all;
            //Set up all toolbar and drawer view
            initInstancesDrawer();
            // The toolbar is set up before ParseAllData shows its dialog, and listings are fetched
            // only on this signed-in path.
            ParseAllData();
            Log.v("check", "cheka");
        } else {
            // finish() takes effect only after onCreate returns, so onCreate still goes on to call
            // getServiceD for a signed-out user.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent iLog = new Intent(this, BasicHome.class);
            startActivity(iLog);
            finish();
        }
    }

    /*
     * Drawer
     * */
    private void initInstancesDrawer() {
        //set up a Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // An empty title leaves the toolbar text to the tool_header TextView, which is set to
        // R.string.rent.
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tool_header)).setText(R.string.rent);
        setSupportActionBar(toolbar);

        // Home-as-up and show-home are turned off while the home button stays enabled. The
        // navigation click listener below finishes the activity directly instead of going through
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        if (getSupportActionBar() != null) getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

    }

    //Message alert update
    public void updateMessageStatus() {
        // Shows the plain mail icon when tMessage is empty and the orange one otherwise. msgMenu
        // is assigned in onCreateOptionsMenu just before this call, and tMessage is read once in
        // getUserData, so the icon reflects the value read when the activity started.
        if (tMessage.equals("")) msgMenu.setIcon(R.drawable.men_email);
        else msgMenu.setIcon(R.drawable.men_mail_orange);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        // Inflates the shared menu, then shows the sell entry and hides rent, because action_rent
        // leads back to this same activity class.
        getMenuInflater().inflate(R.menu.menu_agent_sell, paramMenu);
        msgMenu = paramMenu.findItem(R.id.action_msg);
        MenuItem mShop = paramMenu.findItem(R.id.action_sell);
        MenuItem rShop = paramMenu.findItem(R.id.action_rent);
        rShop.setVisible(false);
        mShop.setVisible(true);

        updateMessageStatus();
        return super.onCreateOptionsMenu(paramMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every navigation entry starts its target with CLEAR_TOP and SINGLE_TOP. An instance
        // already in the task is brought forward and the activities above it are removed, instead
        // of a new copy being stacked.
        int id = item.getItemId();
        // Handle action bar actions click
        if (id == android.R.id.home) {
            // android.R.id.home is handled the same way as the system back action.
            onBackPressed();
            return true;
        } else if (id == R.id.action_msg) {
            Intent iMsg = new Intent(getApplicationContext(), MessageAll.class);
            iMsg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(iMsg);
            return true;
        } else if (id == R.id.action_rent) {
            // Reopens this activity class. With these flags, an instance that is already at the
            // top receives the intent instead of a new one being created.
            Intent iRent = new Intent(getApplicationContext(), AllAddNew.class);
            iRent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(iRent);
            return true;
        } else if (id == R.id.action_sell) {
            Intent iSell = new Intent(getApplicationContext(), AllAddSell.class);
            iSell.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(iSell);
            return true;
        } else if (id == R.id.action_map) {
            Intent iSer = new Intent(getApplicationContext(), AllAddMap.class);
            iSer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(iSer);
            return true;
        } else if (id == R.id.action_home) {
            // home and menue pick their target by sign-in state. A non-empty uMobile1 leads to
            // AllAdd or UserMenu, and an empty one leads to BasicHome or BasicAdContact.
            if(!uMobile1.equals("")){
                Intent iHome = new Intent(getApplicationContext(), AllAdd.class);
                iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(iHome);
            } else {
                Intent iHome = new Intent(getApplicationContext(), BasicHome.class);
                iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(iHome);
            }
            return true;
        } else if (id == R.id.menue) {
            if(!uMobile1.equals("")){
                Intent iMenu = new Intent(getApplicationContext(), UserMenu.class);
                iMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(iMenu);
            } else {
                Intent iMenu = new Intent(getApplicationContext(), BasicAdContact.class);
                iMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(iMenu);
            }
            return true;
        }

        // Any id not handled above is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /*
       * All async tasks
       * */
    public interface AsyncResponse {
        /**
         * Callback contract that takes a parsed JSONObject and an int identifying which request
         * produced it.
         */
        void processFinish(JSONObject output, int method);
    }

    /**
     * Fetches the bachelor section. doInBackground builds every item into its own loaded list on a
     * worker thread. onPostExecute, on the main thread, appends them to rentAgentbachelor and
     * notifies the adapter, so the adapter's list is only ever changed on the main thread. The
     * result is true only for a 200 reply that parsed completely.
     */
    protected class JSONAsyncRentBachelor extends AsyncTask<String, Void, Boolean> {
        /**
         * Buffer private to one task instance. An AsyncTask can be executed only once, so this
         * list always starts empty for each fetch.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            // A fresh DefaultHttpClient is created for each request. The finally block shuts its
            // connection manager down on every path, including the successful return.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> params = new ArrayList<>();
                // The form body is auth and authk taken from string resources, plus hk and pk,
                // which are empty strings as declared and are not reassigned anywhere in this
                // class.
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bachelor_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                // FirebasePerfHttpClient.execute sends the request through the given client and
                // records it for Firebase Performance Monitoring. Network failures surface as
                // IOException.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                // Only status 200 is parsed. Any other code falls through to return false with
                // loaded still empty, and onPostExecute then shows the slow-network toast.
                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    // The whole body is read into a string before parsing. getJSONArray throws if
                    // the tour key is missing, which also leads to return false.
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    JSONArray bachelorJ = jonI.getJSONArray("tour");

                    for (int i = 0; i < bachelorJ.length(); i++) {

                        JSONObject c = bachelorJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        // Nested Poster handling is the same as in the cache path: the same six
                        // writes repeat once per key, and nothing is written for an empty object.
                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
                    }


                    // Returning from inside the try block still runs the finally shutdown before
                    // the value reaches onPostExecute.
                    return true;
                }
            } catch (ParseException e1) {
                // Exceptions are only printed. Items parsed before the failure stay in loaded and
                // are still appended in onPostExecute, so a section can show a partial list
                // alongside the failure toast.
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
            // Appends rather than replaces, so rows already in the section, such as cached ones,
            // stay ahead of the fetched rows.
            rentAgentbachelor.addAll(loaded);
            AdapterRentBachelor.notifyDataSetChanged();
            // Only this task and JSONAsyncTaskHot tell the user about a failure. The toast covers
            // a non-200 reply as well as network and parse errors.
            if (result == false) {
                Toast.makeText(getApplicationContext(), "Woops! Network is slow.", Toast.LENGTH_LONG).show();
            }
        }
    }

    //For All Rent Basic
    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {
        /**
         * Basic section task. The request is the same as the bachelor task, but each item carries
         * fewer fields, and the parsed array is also kept as text in BasicAdd.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bachelor_b.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    JSONArray bachelorJ = jonI.getJSONArray("tour");
                    // BasicAdd takes the array's JSON text, for example "[]" for an empty array.
                    // It is written from the worker thread and keeps its initial "0" unless a 200
                    // reply with a tour array arrives.
                    BasicAdd = String.valueOf(bachelorJ);

                    for (int i = 0; i < bachelorJ.length(); i++) {

                        JSONObject c = bachelorJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        // The phone number comes from c_number and the rental type from category,
                        // which are different keys from those the other sections use.
                        android.setPhone(c.getString("c_number"));
                        android.setRental_type(c.getString("category"));
                        android.setRent(c.getString("rent"));
                        // The a_id value is stored through setGTStates. No other section fills
                        // that field.
                        android.setGTStates(c.getString("a_id"));
                        // Bed, bath and location are set to empty strings rather than left unset,
                        // and the airport field gets the fixed kind "basic" instead of a value
                        // from the item.
                        android.setBed("");
                        android.setBath("");
                        android.setLocation("");

                        android.setTimestamp(c.getString("timestamp"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setAirport("basic");

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }

                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // A failure here shows no toast. The section simply keeps whatever rows it already
            // had.
            rentAgentbasic.addAll(loaded);
            AdapterRentBasic.notifyDataSetChanged();
        }
    }

    //For All Rent Sell
    protected class JSONAsyncRentSell extends AsyncTask<String, Void, Boolean> {
        /**
         * Sell section task. The request and parse match the bachelor task, except that the kind
         * stored in airport is always "sell". Its onPostExecute also closes the progress dialog.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> params = new ArrayList<>();

                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/test.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    JSONArray sellJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < sellJ.length(); i++) {
                        JSONObject c = sellJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();

                        // Reads the same keys as the bachelor task, only in a different order,
                        // which does not change the resulting item.
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));

                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setRent(c.getString("rent"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        // Stores the fixed kind "sell" instead of the item's sad_type, so every
                        // row fetched here is marked the same way.
                        android.setAirport("sell");

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // Appends to rentAgentsell, the list that AdapterRentSell displays in
            // recyclerViewSell.
            rentAgentsell.addAll(loaded);
            AdapterRentSell.notifyDataSetChanged();
            // Dismisses the dialog whether this fetch succeeded or not. With serial execution this
            // runs after the earlier-queued section tasks have completed their background work.
            // loading is always set here, because this task is started only by ParseAllData, which
            // assigns loading first.
            loading.dismiss();
        }
    }

    //all rent family
    protected class JSONAsyncRentfamily extends AsyncTask<String, Void, Boolean> {
        /**
         * Family section task. The request, parse and error handling match the bachelor task, the
         * results go to rentAgentfamily, and a failure shows no message.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // Sends the same four form fields as every rental section, including the empty hk
                // and pk.
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_family_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    // The family reply uses the same tour array and item keys as the other rental
                    // sections, so one mapping serves them all.
                    JSONArray familyJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < familyJ.length(); i++) {
                        JSONObject c = familyJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // Appends on the main thread after the worker thread has finished filling loaded, so
            // the adapter never sees a half-built list.
            rentAgentfamily.addAll(loaded);
            AdapterRentFamily.notifyDataSetChanged();
        }
    }

    //all rent for girls student
    protected class JSONAsyncRentGirls extends AsyncTask<String, Void, Boolean> {
        /**
         * Girls section task. It is shaped like the bachelor task, with results going to
         * rentAgentgirls and failures staying silent.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_gstudent_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                // Runs the blocking POST on AsyncTask's worker thread, which keeps network work
                // off the main thread.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    // A missing tour key throws JSONException, the loop never runs, and the
                    // section stays as it was.
                    JSONArray girlsJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < girlsJ.length(); i++) {
                        JSONObject c = girlsJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
                    }


                    return true;
                }
            } catch (ParseException e1) {
                // Prints and falls through to return false. Any items parsed before the error are
                // still appended.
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
            // Appends to rentAgentgirls, the list held by AdapterRentgirls, and then notifies that
            // adapter.
            rentAgentgirls.addAll(loaded);
            AdapterRentgirls.notifyDataSetChanged();
        }
    }

    //all rent for male student
    protected class JSONAsyncRentStudent extends AsyncTask<String, Void, Boolean> {
        /**
         * Student section task, built the same way as the bachelor task. Results go to
         * rentAgentstudent and failures stay silent.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_bstudent_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    // Parses the student reply's tour array with the shared rental mapping.
                    JSONArray studentJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < studentJ.length(); i++) {
                        JSONObject c = studentJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // Appends the loaded rows to rentAgentstudent and refreshes AdapterRentStudent.
            rentAgentstudent.addAll(loaded);
            AdapterRentStudent.notifyDataSetChanged();
        }
    }

    //all rent for women
    protected class JSONAsyncRentWomens extends AsyncTask<String, Void, Boolean> {
        /**
         * Women section task, shaped like the other rental tasks. Results go to rentAgentwomen.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_women_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    // Parses the women reply's tour array with the shared rental mapping.
                    JSONArray womenJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < womenJ.length(); i++) {
                        JSONObject c = womenJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // Appends the loaded rows and notifies AdapterRentWomen. No toast is shown on failure.
            rentAgentwomen.addAll(loaded);
            AdapterRentWomen.notifyDataSetChanged();
        }
    }

    //all rent for others
    protected class JSONAsyncRentOthers extends AsyncTask<String, Void, Boolean> {
        /**
         * Others section task, shaped like the other rental tasks, filling rentAgentothers.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_other_n.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    // Parses the others reply's tour array with the shared rental mapping.
                    JSONArray otherJ = jonI.getJSONArray("tour");
                    for (int i = 0; i < otherJ.length(); i++) {
                        JSONObject c = otherJ.getJSONObject(i);

                        AndroidVersiona android = new AndroidVersiona();
                        android.setRent(c.getString("rent"));
                        android.setAdvance(c.getString("advance"));
                        android.setUtility(c.getString("utility"));
                        android.setBed(c.getString("bed"));
                        android.setBath(c.getString("bath"));
                        android.setFloor(c.getString("floor"));
                        android.setTotalsize(c.getString("totalsize"));
                        android.setPimage(c.getString("pimage"));
                        android.setAdSerial(c.getString("adserial"));
                        android.setSopnoid(c.getString("sopnoid"));
                        android.setTitle(c.getString("title"));
                        android.setSinfo(c.getString("sinfo"));
                        android.setHome_type(c.getString("home_type"));
                        android.setRental_type(c.getString("rental_type"));
                        android.setFacility(c.getString("facility"));
                        android.setOwner(c.getString("owner"));
                        android.setPhone(c.getString("phone"));
                        android.setLocation(c.getString("location"));
                        android.setCity(c.getString("city"));
                        android.setAddress(c.getString("address"));

                        android.setTimestamp(c.getString("timestamp"));
                        android.setAirport(c.getString("sad_type"));

                        JSONObject sponsor = c.getJSONObject("Poster");
                        for (int j = 0; j < sponsor.length(); j++) {

                            android.setPosterPic(sponsor.getString("posterPic"));
                            android.setPosterName(sponsor.getString("posterName"));
                            android.setPosterSID(sponsor.getString("posterSID"));
                            android.setPosterMobile(sponsor.getString("posterMobile"));
                            android.setPosterCity(sponsor.getString("posterCity"));
                            android.setPosterEmail(sponsor.getString("posterEmail"));
                        }
                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // Appends the loaded rows to rentAgentothers and notifies AdapterRentOther.
            rentAgentothers.addAll(loaded);
            AdapterRentOther.notifyDataSetChanged();
        }
    }

    //All Hot Deal Data
    protected class JSONAsyncTaskHot extends AsyncTask<String, Void, Boolean> {
        /**
         * Network path for the carousel when getServiceD finds no cached service data. It posts
         * user-specific fields and parses report_query with the same mapping the cache path uses.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<>();

        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // Besides the shared auth fields, it sends category "service", t_spot "all", and
                // the user's Sopnoid1 and uMobile1. getUserData reads those two values before
                // getServiceD starts this task.
                params.add(new BasicNameValuePair("category", "service"));
                params.add(new BasicNameValuePair("t_spot", "all"));
                params.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                params.add(new BasicNameValuePair("mobilenumber", uMobile1));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/api_new/PostGServiceType.php");
                httpPost.setEntity(new UrlEncodedFormEntity(params));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                int status = httpResponse.getStatusLine().getStatusCode();
                // build jsonObject
                if (status == 200) {

                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", response);
                    JSONObject jonI = new JSONObject(response);
                    // Reads report_query instead of tour. A reply without that key throws, and the
                    // task returns false.
                    JSONArray bachelorJ = jonI.getJSONArray("report_query");
                    for (int i = 0; i < bachelorJ.length(); i++) {

                        JSONObject c = bachelorJ.getJSONObject(i);
                        AndroidVersiona android = new AndroidVersiona();
                        // The price goes into setCrent rather than setRent, and advance and due
                        // are read from sr_advance and sr_due.
                        android.setCrent(c.getString("sr_price"));
                        android.setAdvance(c.getString("sr_advance"));
                        android.setUtility(c.getString("sr_due"));
                        android.setTotalsize("0");
                        android.setPimage(c.getString("sr_pic"));
                        android.setAdSerial(c.getString("service_refer"));
                        android.setSopnoid(c.getString("poster_sid"));
                        android.setTitle(c.getString("sr_name"));
                        android.setSinfo(c.getString("sr_info"));
                        android.setType(c.getString("sr_category"));
                        android.setCategory("allcategory");
                        android.setOwner(c.getString("pName"));
                        android.setTime("any day");
                        android.setAirport(c.getString("sr_caten"));
                        android.setPhone(c.getString("pMobileNumber"));
                        android.setLocation(c.getString("thana"));
                        android.setCity(c.getString("district"));
                        // Joins road and area with a comma and a space, so road "R1" and area "A2"
                        // give "R1, A2".
                        android.setAddress(c.getString("road") + ", " + c.getString("area"));

                        android.setTimestamp(c.getString("timeStamp"));
                        // Poster fields are read from the flat item itself, with pName used both
                        // as owner and as poster name.
                        android.setPosterPic(c.getString("puPicture"));
                        android.setPosterName(c.getString("pName"));
                        android.setPosterSID(c.getString("poster_sid"));
                        android.setPosterMobile(c.getString("pMobileNumber"));
                        android.setPosterCity(c.getString("pLocation"));
                        android.setPosterEmail(c.getString("pEmail"));
                        Log.e("success", uName1);

                        // Binds all strings into an array
                        loaded.add(android);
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

        protected void onPostExecute(Boolean result) {
            // Appends to the list the carousel adapter wraps. Once it holds more than one item,
            // the next tick of the carousel runnable starts moving it.
            HotDealA.addAll(loaded);
            adapterHotDeal.notifyDataSetChanged();
            // A failed fetch adds no items (or only those parsed before an error) and shows the
            // slow-network toast.
            if (result == false) {
                Toast.makeText(getApplicationContext(), "Woops! Network is slow.", Toast.LENGTH_LONG).show();
            }
        }

    }

}
