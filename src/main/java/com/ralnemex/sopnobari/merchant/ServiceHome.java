/*
 * Builds a home-services screen with thirteen tappable banner images in a flipper, eight category
 * icons and two horizontal lists filled from a remote service. onCreate first calls getUserData to
 * read the signed-in user from preferences. That call either sets up the toolbar or, when no
 * mobile number is stored, opens BasicHome and finishes. onCreate then wires the views, starts two
 * repeating handler loops that slide each list back and forth, and launches two AsyncTasks. Each
 * task POSTs a form to one endpoint, parses the "report_query" array into AndroidVersiona rows and
 * hands the rows to its list on the main thread. onClick turns a tap into a category key and title
 * and opens either ServiceCategory or another ServiceHome, and onDestroy clears the shared handler
 * so the loops stop with the activity.
 */
package com.ralnemex.sopnobari.merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CustomLinearLayoutManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Implements View.OnClickListener so that a single onClick handles every banner and category icon,
 * telling them apart by view id.
 */
public class ServiceHome extends AppCompatActivity implements View.OnClickListener {

    private  static final String TAG = "ServiceHome";
    private static final int BASE_ANIMATION_TIME = 50;
    private static final int MAX_ANIMATION_TIME_INCREMENT = 100;
    String tMessage = null;
    /**
     * hk and pk start empty and both tasks post them unchanged. adSl receives the same minute
     * stamp as date_all in getUserData.
     */
    String hk = "", pk = "", adSl = "";
    String uNationality1, uProfession1,uAddress1,uLocation1, uDistrict1, uCompany1,uSplan1="", uCplan1="",uLstatus1 = "";
    /**
     * spCat and spTitle are per-tap scratch state. onClick sets both just before calling
     * goShopping or goBrandOffer, which read them straight away, so their values only matter
     * within one tap.
     */
    String spCat = "", spTitle = "";
    int onStartCount = 0;
    String date, date_all, Sopnoid1,tShop,uImage1;
    String uName1,uEmail1,uPass1,uMobile1,uVerify1; String uNID1,uBnid1,uFnid1,uImageCover1,uType1,category;
    LinearLayoutManager llm,llmG,llmk,llmt;
    RecyclerView recyclerHotDeal,recyclerVegetable;
    /**
     * These are the backing lists handed to the two CategoryAdapters. They start empty and only
     * grow, through addAll in each task's onPostExecute on the main thread, and the matching
     * adapter is notified right after.
     */
    private ArrayList<AndroidVersiona> HotDealA,VegetableA;
    TextView tvVegetable,tvFish,tvFrozen,tvMeat,tvBeverage,tvGrocery;
    Button btnHotDeal,btnAllVegetable,btnAllFrozen,btnAllGrocery,btnAllAmish,tvFamilyPack,btnMore;

    ImageView ivVegetable,ivFish,ivFrozen,ivGrocery,ivBeverage,ivMeat,
            ivCooking,ivCleaning,ivPestControl,ivApplience,ivHealth,ivBeauty,ivBabyCare,ivPetCare;
    String urlHot = "https://items.shop.example/api/BazarLagbe/a_get_item_all_home.php";
    JSONObject jsono;JSONArray jarray; String finaljson;
    CategoryAdapter adapterHotDeal,adapterVegetable;
    String apList;
    ImageView PAd1,PAd2,PAd3,PAd4,PAd5,PAd6,PAd7,PAd8,PAd9,PAd10,PAd11,PAd12,PAd13;
    String Ad1,Ad2,Ad3,Ad4,Ad5,Ad6,Ad7,Ad8,Ad9,Ad10,Ad11,Ad12,Ad13;
    private ViewPager viewPager;
    /**
     * Holds 0 while the flipper is stopped and 1 once it is flipping. A new activity instance
     * starts at 0, so onCreate takes the startFlipping branch and sets it to 1.
     */
    int mFlipping = 0;
    RecyclerView recyclerMore;RecyclerView recyclerGrocery,recyclerFamilyPack,recyclerFrozen,recyclerAmish,shoppingRecyclerView;
    EditText etSearch; ImageView ivSearch;
    Context context = null;
    Menu customMenu;
    private int cartProductNumber = 0;

    private Gson gson;private int[] interpolatedAnimationTimes; private int finalX,screenWidth;private int startX;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Kept as a field so that onDestroy can reach the one Handler on which both scrolling loops
     * are posted.
     */
    private Handler hotDealHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_home);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;

        // window flags, orientation and system UI visibility on 4.4+
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(64);
            // Each of the following calls ORs one flag into the current visibility value, so the
            // three layout flags add up. The two plain setSystemUiVisibility calls above each
            // replace the whole value instead.
            final View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // getUserData runs before any view wiring. When no mobile number is stored, it starts
        // BasicHome and calls finish(). finish() does not return from onCreate, so the views are
        // still wired, but onCreate returns before the two network tasks.
        getUserData();

        /*-------------------------------Ad--------------------------------------------------------*/
        Ad1 = "http://admin.shop.example/admin/page/0000000000/8jvtwsd6y/9m8qgxlazdh4n5s3.jpeg";
        // The thirteen banners cycle through four image addresses. Ad1, Ad5, Ad9 and Ad13 share
        // one, and each later slot repeats the address four positions before it.
        Ad2 = "http://admin.shop.example/admin/page/0000000000/6pcq7i3e8/Rnfecjz9glhpqdx3.jpeg";
        Ad3 = "http://admin.shop.example/admin/page/0000000000/paxms2vkj/G4jskb820nw5ytx3.jpeg";
        Ad4 = "http://admin.shop.example/admin/page/0000000000/0dtrfnghz/Ae4v39d2l1g7ift3.jpeg";
        Ad5 = "http://admin.shop.example/admin/page/0000000000/8jvtwsd6y/9m8qgxlazdh4n5s3.jpeg";
        Ad6 = "http://admin.shop.example/admin/page/0000000000/6pcq7i3e8/Rnfecjz9glhpqdx3.jpeg";
        Ad7 = "http://admin.shop.example/admin/page/0000000000/paxms2vkj/G4jskb820nw5ytx3.jpeg";
        Ad8 = "http://admin.shop.example/admin/page/0000000000/0dtrfnghz/Ae4v39d2l1g7ift3.jpeg";
        Ad9 = "http://admin.shop.example/admin/page/0000000000/8jvtwsd6y/9m8qgxlazdh4n5s3.jpeg";
        Ad10 = "http://admin.shop.example/admin/page/0000000000/6pcq7i3e8/Rnfecjz9glhpqdx3.jpeg";
        Ad11 = "http://admin.shop.example/admin/page/0000000000/paxms2vkj/G4jskb820nw5ytx3.jpeg";
        Ad12 = "http://admin.shop.example/admin/page/0000000000/0dtrfnghz/Ae4v39d2l1g7ift3.jpeg";
        Ad13 = "http://admin.shop.example/admin/page/0000000000/8jvtwsd6y/9m8qgxlazdh4n5s3.jpeg";
        // Every banner registers this activity as its click listener, so onClick maps its id to a
        // title, and Picasso loads the image address into the view in the background.
        PAd1 = (ImageView) findViewById(R.id.PAd1);
        PAd1.setOnClickListener(this);
        Picasso.get().load(Ad1).into(PAd1);
        PAd2 = (ImageView) findViewById(R.id.PAd2);
        PAd2.setOnClickListener(this);
        Picasso.get().load(Ad2).into(PAd2);
        PAd3 = (ImageView) findViewById(R.id.PAd3);
        PAd3.setOnClickListener(this);
        Picasso.get().load(Ad3).into(PAd3);
        PAd4 = (ImageView) findViewById(R.id.PAd4);
        PAd4.setOnClickListener(this);
        Picasso.get().load(Ad4).into(PAd4);
        PAd5 = (ImageView) findViewById(R.id.PAd5);
        PAd5.setOnClickListener(this);
        Picasso.get().load(Ad5).into(PAd5);
        PAd6 = (ImageView) findViewById(R.id.PAd6);
        PAd6.setOnClickListener(this);
        Picasso.get().load(Ad6).into(PAd6);
        PAd7 = (ImageView) findViewById(R.id.PAd7);
        PAd7.setOnClickListener(this);
        Picasso.get().load(Ad7).into(PAd7);
        PAd8 = (ImageView) findViewById(R.id.PAd8);
        PAd8.setOnClickListener(this);
        Picasso.get().load(Ad8).into(PAd8);
        PAd9 = (ImageView) findViewById(R.id.PAd9);
        PAd9.setOnClickListener(this);
        Picasso.get().load(Ad9).into(PAd9);
        PAd10 = (ImageView) findViewById(R.id.PAd10);
        PAd10.setOnClickListener(this);
        Picasso.get().load(Ad10).into(PAd10);
        PAd11 = (ImageView) findViewById(R.id.PAd11);
        PAd11.setOnClickListener(this);
        Picasso.get().load(Ad11).into(PAd11);
        PAd12 = (ImageView) findViewById(R.id.PAd12);
        PAd12.setOnClickListener(this);
        Picasso.get().load(Ad12).into(PAd12);
        PAd13 = (ImageView) findViewById(R.id.PAd13);
        PAd13.setOnClickListener(this);
        Picasso.get().load(Ad13).into(PAd13);
        final ViewFlipper flipper = (ViewFlipper) findViewById( R.id.flipper1 );

        // This check is made once per onCreate, so it decides only the flipper's starting state
        // for this instance.
        if(mFlipping==0 )
        {
            flipper.startFlipping();
            mFlipping=1;
        }else{
            flipper.stopFlipping();
            mFlipping=0;
        }
        Animation in = new AlphaAnimation(0.0f, 2.0f);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        in.setDuration(1000);
        in.setInterpolator(new LinearInterpolator());
        in.setRepeatCount(2);
        in.setRepeatMode(Animation.RESTART);
        // Fades from full opacity to transparent over 1000 ms. With REVERSE and INFINITE repeat it
        // then fades back, so the flipper pulses on a two-second cycle.
        Animation out = new AlphaAnimation(1.0f, 0.0f);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        out.setDuration(1000);
        out.setInterpolator(new LinearInterpolator());
        out.setRepeatCount(Animation.INFINITE);
        out.setRepeatMode(Animation.REVERSE);

        // The fade runs on the flipper view itself, so it dims and restores whichever banner is
        // showing, separately from the flipping between children.
        flipper.startAnimation(out);

        // Get ImageView from XML
        ivCooking = (ImageView) findViewById(R.id.ivCooking);
        // Each category icon gets a drawable and sends its taps to onClick, which maps the icon id
        // to a category key for goShopping.
        ivCooking.setOnClickListener(this);
        ivCooking.setImageResource(R.drawable.iv_cooking);
        ivCleaning = (ImageView) findViewById(R.id.ivCleaning);
        ivCleaning.setOnClickListener(this);
        ivCleaning.setImageResource(R.drawable.iv_cleaning);

        ivPestControl = (ImageView) findViewById(R.id.ivPestControl);
        ivPestControl.setOnClickListener(this);
        ivPestControl.setImageResource(R.drawable.iv_pest);
        ivApplience = (ImageView) findViewById(R.id.ivApplience);
        ivApplience.setOnClickListener(this);
        ivApplience.setImageResource(R.drawable.iv_kitchen);
        ivHealth = (ImageView) findViewById(R.id.ivHealth);
        ivHealth.setOnClickListener(this);
        ivHealth.setImageResource(R.drawable.iv_health);
        ivBeauty = (ImageView) findViewById(R.id.ivBeauty);
        ivBeauty.setOnClickListener(this);
        ivBeauty.setImageResource(R.drawable.iv_beauty);
        ivBabyCare = (ImageView) findViewById(R.id.ivBabyCare);
        ivBabyCare.setOnClickListener(this);
        ivBabyCare.setImageResource(R.drawable.iv_child);
        ivPetCare = (ImageView) findViewById(R.id.ivPetCare);
        ivPetCare.setOnClickListener(this);
        ivPetCare.setImageResource(R.drawable.iv_pet);

        /*--------------------HotDeal--------------------------------------------*/
        HotDealA = new ArrayList<>();

        /*--------------------Vegetable--------------------------------------------*/
        VegetableA = new ArrayList<>();

        // At this point the lists are empty, so these notify calls change nothing. The
        // notifications that redraw rows come after each task appends its results in
        // onPostExecute.
        adapterHotDeal = new CategoryAdapter(this,HotDealA);
        adapterHotDeal.notifyDataSetChanged();

        adapterVegetable = new CategoryAdapter(this,VegetableA);
        adapterVegetable.notifyDataSetChanged();

        llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        llmG = new LinearLayoutManager(this);
        llmG.setOrientation(LinearLayoutManager.HORIZONTAL);

        llmt = new LinearLayoutManager(this);
        llmt.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(this);
        linearLayoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        // recyclerHotDeal gets its adapter here, before any layout manager. Its horizontal manager
        // is set further down, before the first rows arrive.
        recyclerHotDeal = findViewById(R.id.recyclerHotDeal);
        recyclerHotDeal.setAdapter(adapterHotDeal);

        recyclerVegetable = findViewById(R.id.recyclerVegetable);
        // setHasFixedSize(true) tells RecyclerView that item changes do not alter the view's own
        // size, so adding rows does not force a relayout of the parent.
        recyclerVegetable.setLayoutManager(linearLayoutManager);
        recyclerVegetable.setHasFixedSize(true);

        recyclerVegetable.setAdapter(adapterVegetable);

        // Auto-scrolls both lists back and forth every four seconds
        final Handler handler = hotDealHandler = new Handler();
        handler.postDelayed(new Runnable() {
            // count is the position last scrolled to, and flag is the direction of travel, with
            // true meaning forward. Both live in the Runnable, so they survive from one tick to
            // the next.
            int count = 0;
            boolean flag = true;
            @Override
            public void run() {
                // The next tick is posted on every run. While the list holds fewer than two items
                // the tick only waits, so rows that arrive later still start the strip.
                if (adapterHotDeal.getItemCount() > 1 && count < adapterHotDeal.getItemCount()) {
                    // The counter turns around at both ends. With 3 items it goes 0→1→2; at 2 flag
                    // becomes false, so the next ticks go 1→0; at 0 flag becomes true again,
                    // giving 1, 2, 1, 0, 1 and so on.
                    if (count == adapterHotDeal.getItemCount() - 1) {
                        flag = false;
                    } else if (count == 0) {
                        flag = true;
                    }
                    if (flag) count++;
                    else count--;

                    // smoothScrollToPosition animates the list until position count is on screen.
                    // The layout manager set further down handles the scroll.
                    recyclerHotDeal.smoothScrollToPosition(count);
                }
                // Re-posting this Runnable on the same handler is what keeps the loop going every
                // four seconds. Only removeCallbacksAndMessages in onDestroy stops it.
                handler.postDelayed(this, 4000);
            }
        }, 4000);
        // The vegetable loop is posted once, on the same handler, which onDestroy clears. It keeps
        // its own counter and direction, which start at 0 and true, and like the hot-deal tick it
        // posts its next run every time, scrolling only while its adapter holds more than one item.
        handler.postDelayed(new Runnable() {
            int countVeg = 0;
            boolean flagVeg = true;
            @Override
            public void run() {
                if (adapterVegetable.getItemCount() > 1 && countVeg < adapterVegetable.getItemCount()) {
                    if (countVeg == adapterVegetable.getItemCount() - 1) {
                        flagVeg = false;
                    } else if (countVeg == 0) {
                        flagVeg = true;
                    }
                    if (flagVeg) countVeg++;
                    else countVeg--;

                    recyclerVegetable.smoothScrollToPosition(countVeg);
                }
                handler.postDelayed(this, 4000);
            }
        }, 4000);

        // Both lists get a horizontal CustomLinearLayoutManager here. For recyclerVegetable this
        // replaces the plain horizontal manager set earlier.
        recyclerHotDeal.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerVegetable.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (isFinishing()) return;
        // The try only covers building and starting the tasks. Network and parsing failures are
        // caught inside doInBackground and reported through its false result.
        try {
            // AsyncTask.execute runs tasks one at a time on the serial executor, so the vegetable
            // request starts only after the hot-deal task's background work ends. The address
            // passed here is not read, because doInBackground posts to its own fixed address.
            new JSONAsyncTaskHot().execute("https://api.shop.example/api/PostGService.php");
            new JSONAsyncTaskVegetable().execute("https://api.shop.example/api/PostGService.php");
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending Runnable and message on this handler, which stops
        // both scrolling loops. Without this they would keep re-posting and touching the adapters
        // and views after the activity is gone.
        hotDealHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*----------------------Vegetable-----------------------------------*/
    protected class JSONAsyncTaskVegetable extends AsyncTask<String, Void, Boolean> {
        /**
         * rows is filled on the background thread and read only in onPostExecute, after
         * doInBackground has returned. VegetableA is therefore only changed on the main thread.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

        @Override
        protected  Boolean doInBackground(String... urls) {
            // A new client is made for each request, and the finally block shuts down its
            // connection manager on every way out: success, a non-200 reply or a caught exception.
            HttpClient httpclient = new DefaultHttpClient();
            try {

                // The form holds two credential strings from resources, the category field, the
                // stored user id and mobile number, and hk and pk. The hot-deal task sends exactly
                // the same fields.
                ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
                param.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                param.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                param.add(new BasicNameValuePair("category",category));
                param.add(new BasicNameValuePair("sopnoid",Sopnoid1));
                param.add(new BasicNameValuePair("mobilenumber", uMobile1));
                param.add(new BasicNameValuePair("hk", hk));
                param.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", "success");
                HttpPost httppost = new HttpPost("https://api.shop.example/api/PostGService.php");
                httppost.setEntity(new UrlEncodedFormEntity(param));
                // FirebasePerfHttpClient.execute sends the request through Firebase Performance's
                // wrapper, which records its timing, and returns the response the plain client
                // would return.
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                // Any status other than 200 skips parsing and falls through to return false. The
                // list then gets no rows and the error toast is shown.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);
                    JSONObject jsonObject = new JSONObject(server_response);
                    // The reply must be a JSON object holding a "report_query" array. A missing
                    // key or a missing field in any row throws JSONException, and the task then
                    // returns false. Rows parsed before the failing one are still added to the
                    // list.
                    JSONArray jsonArray = jsonObject.getJSONArray("report_query");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        AndroidVersiona androidVersionList = new AndroidVersiona();
                        // Each getString throws JSONException when its key is absent, which ends
                        // the loop at that row.
                        androidVersionList.setCrent(jo.getString("sr_price"));
                        androidVersionList.setAdvance(jo.getString("sr_advance"));
                        androidVersionList.setUtility(jo.getString("sr_due"));
                        // Total size, category, time and airport are fixed values set on every
                        // row, whatever the server sends.
                        androidVersionList.setTotalsize("0");
                        androidVersionList.setPimage(jo.getString("sr_pic"));
                        androidVersionList.setAdSerial(jo.getString("service_refer"));
                        androidVersionList.setSopnoid(jo.getString("poster_sid"));
                        androidVersionList.setTitle(jo.getString("sr_name"));
                        androidVersionList.setSinfo(jo.getString("sr_info"));
                        androidVersionList.setType(jo.getString("sr_category"));
                        androidVersionList.setCategory("Home Service");
                        androidVersionList.setOwner(jo.getString("pName"));
                        androidVersionList.setTime("any day");
                        androidVersionList.setAirport("service");
                        androidVersionList.setPhone(jo.getString("pMobileNumber"));
                        androidVersionList.setLocation(jo.getString("thana"));
                        androidVersionList.setCity(jo.getString("district"));
                        // Joins two reply fields with a comma and a space; for example, road "Road
                        // 5" and area "Block C" give "Road 5, Block C".
                        androidVersionList.setAddress(jo.getString("road") +", "+ jo.getString("area"));
                        androidVersionList.setTimestamp(jo.getString("timeStamp"));
                        androidVersionList.setPosterPic(jo.getString("puPicture"));
                        androidVersionList.setPosterName(jo.getString("pName"));
                        androidVersionList.setPosterSID(jo.getString("poster_sid"));
                        androidVersionList.setPosterMobile(jo.getString("pMobileNumber"));
                        androidVersionList.setPosterCity(jo.getString("pLocation"));
                        androidVersionList.setPosterEmail(jo.getString("pEmail"));

                        // Logs the signed-in user's name once for each parsed row.
                        Log.e("success", uName1);
                        rows.add(androidVersionList);
                    }
                    // Returns true only after every row has parsed. An empty "report_query" array
                    // also gives true, with no rows added.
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

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread. Rows are appended even when result is false, so a partly
            // parsed reply still shows its good rows alongside the toast.
            VegetableA.addAll(rows);
            adapterVegetable.notifyDataSetChanged();
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*----------------------Hot Deal-----------------------------------*/
    protected class JSONAsyncTaskHot extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();

        /**
         * The dialog is built when the task object is constructed, which happens in onCreate on
         * the main thread, and it belongs to this activity.
         */
        ProgressDialog pDialog = new ProgressDialog(ServiceHome.this);
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Being cancelable lets the user dismiss the dialog with back. That only hides it; the
            // request keeps running.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected  Boolean doInBackground(String... urls) {
            HttpClient httpclient = new DefaultHttpClient();
            try {

                ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
                param.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                param.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                param.add(new BasicNameValuePair("category",category));
                param.add(new BasicNameValuePair("sopnoid",Sopnoid1));
                param.add(new BasicNameValuePair("mobilenumber", uMobile1));
                param.add(new BasicNameValuePair("hk", hk));
                param.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", "success");
                HttpPost httppost = new HttpPost("https://api.shop.example/api/PostGService.php");
                httppost.setEntity(new UrlEncodedFormEntity(param));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);
                    JSONObject jsonObject = new JSONObject(server_response);
                    JSONArray jsonArray = jsonObject.getJSONArray("report_query");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        AndroidVersiona androidVersionList = new AndroidVersiona();
                        androidVersionList.setCrent(jo.getString("sr_price"));
                        androidVersionList.setAdvance(jo.getString("sr_advance"));
                        androidVersionList.setUtility(jo.getString("sr_due"));
                        androidVersionList.setTotalsize("0");
                        androidVersionList.setPimage(jo.getString("sr_pic"));
                        androidVersionList.setAdSerial(jo.getString("service_refer"));
                        androidVersionList.setSopnoid(jo.getString("poster_sid"));
                        androidVersionList.setTitle(jo.getString("sr_name"));
                        androidVersionList.setSinfo(jo.getString("sr_info"));
                        androidVersionList.setType(jo.getString("sr_category"));
                        androidVersionList.setCategory("Home Service");
                        androidVersionList.setOwner(jo.getString("pName"));
                        androidVersionList.setTime("any day");
                        androidVersionList.setAirport("service");
                        androidVersionList.setPhone(jo.getString("pMobileNumber"));
                        androidVersionList.setLocation(jo.getString("thana"));
                        androidVersionList.setCity(jo.getString("district"));
                        androidVersionList.setAddress(jo.getString("road") +", "+ jo.getString("area"));
                        androidVersionList.setTimestamp(jo.getString("timeStamp"));
                        androidVersionList.setPosterPic(jo.getString("puPicture"));
                        androidVersionList.setPosterName(jo.getString("pName"));
                        androidVersionList.setPosterSID(jo.getString("poster_sid"));
                        androidVersionList.setPosterMobile(jo.getString("pMobileNumber"));
                        androidVersionList.setPosterCity(jo.getString("pLocation"));
                        androidVersionList.setPosterEmail(jo.getString("pEmail"));

                        Log.e("success", uName1);
                        rows.add(androidVersionList);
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

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed only while the activity is not destroyed. The rows are
            // appended and the adapter notified in either case.
            if (!isDestroyed()) pDialog.dismiss();
            HotDealA.addAll(rows);
            adapterHotDeal.notifyDataSetChanged();
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }

    /* Reads the stored user data from preferences */
    private void getUserData(){
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        // Every read defaults to an empty string, and an empty uMobile1 is the test for whether a
        // user is signed in.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        if (!uMobile1.equals("")) {
            // uType1 is set only on the signed-in path. The two date fields below are also only
            // filled on that path.
            uType1 = "general";
            //set date time
            SimpleDateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat dfa = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = df.format(Calendar.getInstance().getTime());
            adSl = date_all = dfa.format(Calendar.getInstance().getTime());

            // The toolbar is set up only on the signed-in path. On the other path the activity is
            // finishing anyway.
            initInstancesDrawer();

        } else {
            // Tells the user to sign in, opens BasicHome and finishes this activity. onCreate
            // checks isFinishing before starting the network tasks, so no request is sent on this
            // path.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ServiceHome.this, BasicHome.class));
            finish();
        }
    }


    private void initInstancesDrawer() {
        //init toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked, and the header text is shown through the separate
        // tool_header TextView instead.
        toolbar.setTitle("");

        TextView tvHeader = (TextView) findViewById(R.id.tool_header);
        tvHeader.setText("Service All");

        // The toolbar must be set as the support action bar first; otherwise getSupportActionBar
        // would not return it and the up-button settings would not apply to it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Tapping the navigation icon finishes this activity, which returns to whatever screen
        // started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    @Override
    public void onClick(View v) {

        // The default case is written first, but Java matches by value, so every listed id still
        // reaches its own case.
        switch (v.getId()) {
            default:
                break;

            // Category icons send a short key to ServiceCategory through goShopping. spTitle is
            // set too, but goShopping does not pass it on.
            case R.id.ivCooking: spCat="cooking"; spTitle = "Cooking"; goShopping(); break;
            case R.id.ivCleaning: spCat="cleaning"; spTitle = "Cleaning"; goShopping(); break;
            case R.id.ivPestControl: spCat="pest_control"; spTitle = "Pest Control"; goShopping(); break;
            case R.id.ivApplience: spCat="applience"; spTitle = "ServiceHome Applience"; goShopping(); break;
            case R.id.ivHealth: spCat="health"; spTitle = "Health Item"; goShopping(); break;
            case R.id.ivBeauty: spCat="beauty"; spTitle = "Beauty Product"; goShopping(); break;
            case R.id.ivBabyCare: spCat="babycare"; spTitle = "Baby Product"; goShopping(); break;
            case R.id.ivPetCare: spCat="petcare"; spTitle = "petcare"; goShopping(); break;

            // Every banner uses the key "more" with its own title, and all of them lead to
            // goBrandOffer.
            case R.id.PAd1: spCat="more"; spTitle = "Mira"; goBrandOffer(); break;
            case R.id.PAd3: spCat="more"; spTitle = "Lina-2"; goBrandOffer(); break;
            case R.id.PAd2: spCat="more"; spTitle = "Lina"; goBrandOffer(); break;
            case R.id.PAd4: spCat="more"; spTitle = "Dora"; goBrandOffer(); break;
            case R.id.PAd5: spCat="more"; spTitle = "Ivy"; goBrandOffer(); break;
            case R.id.PAd6: spCat="more"; spTitle = "Nora"; goBrandOffer(); break;
            case R.id.PAd7: spCat="more"; spTitle = "Nell Moor"; goBrandOffer(); break;
            case R.id.PAd8: spCat="more"; spTitle = "Tess Vale"; goBrandOffer(); break;
            case R.id.PAd9: spCat="more"; spTitle = "Sela"; goBrandOffer(); break;
            case R.id.PAd10: spCat="more"; spTitle = "Tara Lin"; goBrandOffer(); break;
            case R.id.PAd11: spCat="more"; spTitle = "Elin"; goBrandOffer(); break;
            case R.id.PAd12: spCat="more"; spTitle = "Mira New"; goBrandOffer(); break;
            case R.id.PAd13: spCat="more"; spTitle = "Rosa Venn"; goBrandOffer(); break;

        }
    }

    private void goBrandOffer(){
        // Opens a new instance of this same screen on top of the current one, carrying spCat and
        // spTitle as extras; back returns here.
        Intent goHome = new Intent(ServiceHome.this, ServiceHome.class);
        goHome.putExtra("spCat", spCat);
        goHome.putExtra("spTitle", spTitle);
        startActivity(goHome);
    }

    /**
     * Hands the chosen category key to ServiceCategory under "spot" and "spot_b", the keys it
     * reads and posts as t_spot and caten.
     */
    private void goShopping(){
        Intent goShopping = new Intent(ServiceHome.this, ServiceCategory.class);
        goShopping.putExtra("spot", spCat);
        goShopping.putExtra("spot_b", spCat);
        startActivity(goShopping);
    }

    private void goSearch(){
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
