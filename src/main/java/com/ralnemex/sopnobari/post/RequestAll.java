/*
 * Shows the signed-in user's list of requests, fetched from a server into a RecyclerView. onCreate
 * inflates the layout, sets up the toolbar, binds an empty list to the adapter and reads the
 * stored user fields. If no mobile number is stored it sends the user to BasicHome and finishes;
 * otherwise it starts JSONAsyncTask1. That task posts the user's fields, parses the reply's "req"
 * array on a background thread, and hands the items to the UI thread, which appends them to tours
 * and refreshes the adapter. The options menu picks its target screens from uType1.
 */
package com.ralnemex.sopnobari.post;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.alldd.AllAdd;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestAll extends AppCompatActivity {

    String uPass1, uAddress1, uEmail1, uName1, uNID1, uImage1,uFnid1,uVerify1,
            ulocation1, uaddress1, uimage, uname, uemail1, Usid, date, date_all, tShop,
            uCompany1,uMobile1;
    String uBnid1, uImageCover1, uLocation1, uDistrict1, uNationality1, uProfession1;
    TextView uMobile, uLocation, uAddress, tvuName, tvsid, uEmail, EditPro, PostAd, UserId;
    String tMessage = null;
    MenuItem msgMenu;
    ImageView uImageV, profileImage;
    private RecyclerView recyclerView;
    private RequestAdapter adapter;
    private ArrayList<AndroidVersiona> tours;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    String category, sopnoid,iPass,Sopnoid1;
    /**
     * hk and pk are never reassigned in this class, so they are posted unchanged; adSl receives
     * the timestamp built in getUserData.
     */
    String hk = "", pk = "",adSl = "", encoded_string;
    String uLstatus1="",uSplan1="",uCplan1="";
    /**
     * Set only in getUserData, and only when a mobile number is stored; onOptionsItemSelected
     * reads it for the home and menu items.
     */
    String uType1;
    private Button mbutton;
    String mobilenumber,h_id,h_ad_id;
    final Context c = this;
    Context context = null;
    String urlRequest = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_service_all);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;


        Utils.isnetworkekAvable(RequestAll.this);


        // On API 19 and above the window may extend past the screen's normal layout bounds, so
        // content can draw under the system bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        Animation myAni= AnimationUtils.loadAnimation(this, R.anim.milkshake);


        // Both branches inflate the same layout again; the views found below come from this last
        // inflation, not from the first setContentView.
        if (height > width)
        {
            setContentView(R.layout.merchant_service_all);
        }
        else
        {
            setContentView(R.layout.merchant_service_all);
        }

        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);


        String fontPath = "fonts/NotoSansBengali.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

        // Runs again from getUserData when the user is signed in, so the toolbar is set up twice
        // on that path.
        initInstancesDrawer();

        // Must run before the task starts, because onPostExecute appends to tours and notifies
        // adapter.
        setListViewAdapter();
        getUserData();
        // getUserData finishes the activity when no mobile number is stored; returning here keeps
        // the fetch from starting on a closing screen.
        if (isFinishing()) return;
        // doInBackground posts to its own fixed address and does not read this argument, so
        // changing it alone does not change the endpoint.
        new JSONAsyncTask1().execute("https://host.example/api/api_new/get_all_req.php");

    }

    private void getUserData() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor editor = preferences.edit();

        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1=Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        // A stored mobile number is the sign-in test. The second format has no separators and an
        // unpadded day and month, and adSl takes that compact string.
        if (!uMobile1.equals(""))
        {
            uType1="general";
            SimpleDateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat df1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = df.format(Calendar.getInstance().getTime());
            date_all=df1.format(Calendar.getInstance().getTime());
            adSl= date_all;
            initInstancesDrawer();
        } else
        {
            // No stored mobile: the user is told to log in, BasicHome opens, and this activity
            // finishes, which onCreate detects with isFinishing.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();

            Intent refresh = new Intent(this, BasicHome.class);
            startActivity(refresh);
            this.finish();
        }


    }


    private void initInstancesDrawer() {

        // This local variable shadows the toolbar field, which is not assigned here.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView uIconCover=(TextView) findViewById(R.id.tool_header);
        uIconCover.setText("request");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The toolbar's up arrow closes this screen directly; the home item in
        // onOptionsItemSelected reaches the same result through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestAll.this.finish();
            }
        });

        collapsingToolbarLayout = (CollapsingToolbarLayout)
                findViewById(R.id.collapsing_toolbar_layout);
    }

    private void setListViewAdapter() {
        // Starts empty; items arrive only when JSONAsyncTask1 finishes, through tours.addAll
        // followed by notifyDataSetChanged.
        tours = new ArrayList<AndroidVersiona>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(layoutManager);

        adapter = new RequestAdapter(getApplicationContext(), tours);

        // specify an adapter
        recyclerView.setAdapter(adapter);

    }


    /**
     * msgMenu must already be set, so this works only after onCreateOptionsMenu. An empty stored
     * MESSAGE shows the plain mail icon; any other value shows the orange one.
     */
    public void updateMessageStatus()
    {
        if (tMessage.equals("")) {
            msgMenu.setIcon(R.drawable.men_email);
        }
        else
        {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tenant, menu);
        // Assigned before updateMessageStatus, which dereferences it.
        msgMenu= (MenuItem) menu.findItem(R.id.action_msg);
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
        if (id == R.id.action_new) {

            // With CLEAR_TOP and SINGLE_TOP, an instance of the target already in the task is
            // brought forward and receives onNewIntent, and the activities above it are closed.
            // Without them, a new instance would be stacked.
            Intent refresh = new Intent(getApplicationContext(), RequestNew.class);
            refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(refresh);
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_msg) {

            Intent refresh = new Intent(getApplicationContext(), MessageAll.class);
            refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(refresh);
            return true;


        }

        if (id == R.id.action_home) {

            // uType1 is only ever assigned "general" in this class, so a signed-in user goes to
            // AllAdd.
            if (uType1.equals("general")) {

                Intent refresh = new Intent(getApplicationContext(), AllAdd.class);
                refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(refresh);

            }
            else
            {
                Intent refresh = new Intent(getApplicationContext(), BasicHome.class);
                refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(refresh);

            }

            return true;

        }

        //noinspection SimplifiableIfStatement
        if (id == R.id.menue) {

            // The same uType1 test as the home item: "general" opens UserMenu.
            if (uType1.equals("general")) {

                Intent refresh = new Intent(getApplicationContext(), UserMenu.class);
                refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(refresh);

            }
            else
            {
                Intent refresh = new Intent(getApplicationContext(), BasicAdContact.class);
                refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(refresh);
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs once per execute call: onPreExecute shows a progress dialog on the UI thread,
     * doInBackground does the network call and parsing, and onPostExecute publishes the results on
     * the UI thread.
     */
    protected class JSONAsyncTask1 extends AsyncTask<String, Void, Boolean> {

        ProgressDialog pDialog;
        /**
         * Filled only on the background thread and read only in onPostExecute, so tours itself is
         * changed only on the main thread.
         */
        private final ArrayList<AndroidVersiona> loaded = new ArrayList<AndroidVersiona>();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            pDialog = new ProgressDialog(RequestAll.this);
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Back can dismiss the dialog, but no cancel listener is set, so the request keeps
            // running.
            pDialog.setCancelable(true);
            pDialog.show();

        }

        // posts the request parameters and collects the "req" array of the reply in loaded, which onPostExecute adds to tours
        @Override
        protected Boolean doInBackground(String... urls) {

            // A new client is made for each run, and the finally block shuts its connection
            // manager down.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {

                List<NameValuePair> parameters = new ArrayList<NameValuePair>();
                // Both credentials come from string resources and are sent with every request.
                parameters.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                parameters.add(new BasicNameValuePair("authk", getString(R.string.app_key)));

                parameters.add(new BasicNameValuePair("category", category));
                parameters.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                parameters.add(new BasicNameValuePair("mobilenumber", uMobile1));
                parameters.add(new BasicNameValuePair("hk", hk));


                parameters.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", "success");

                HttpPost postmethod = new HttpPost("https://host.example/api/api_new/get_all_req.php");
                postmethod.setEntity(new UrlEncodedFormEntity(parameters));
                // Firebase Performance's wrapper runs the request through the same client and
                // records timing for it.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, postmethod);

                // Any status other than 200 skips parsing and reaches return false with loaded
                // empty.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());


                    Log.v("kkk", server_response);
                    // A reply without "req", or an item missing any key read below, throws
                    // JSONException. Items parsed before it stay in loaded: if the third item
                    // lacks "city", the first two are still shown and the failure toast also
                    // appears.
                    JSONObject jsonResponse = new JSONObject(server_response);

                    JSONArray androidtr = jsonResponse.getJSONArray("req");


                    for (int i = 0; i < androidtr.length(); i++) {


                        JSONObject jresponse1 = androidtr.getJSONObject(i);

                        AndroidVersiona androidVersion = new AndroidVersiona();
                        // The server's rent, Mxrent and needed fields are stored as crent, advance
                        // and utility; totalsize is always "0".
                        androidVersion.setCrent(jresponse1.getString("rent"));
                        androidVersion.setAdvance(jresponse1.getString("Mxrent"));
                        androidVersion.setUtility(jresponse1.getString("needed"));
                        androidVersion.setTotalsize(("0"));

                        androidVersion.setAdSerial((jresponse1.getString("adserial")));
                        androidVersion.setSopnoid(jresponse1.getString("sopnoid"));
                        androidVersion.setTitle(jresponse1.getString("title"));
                        androidVersion.setSinfo(jresponse1.getString("rental_type"));
                        androidVersion.setType(jresponse1.getString("home_type"));
                        // Category, time and airport are fixed values for every item, not read
                        // from the reply.
                        androidVersion.setCategory("Request");

                        // posterName fills both owner and posterName.
                        androidVersion.setOwner(jresponse1.getString("posterName"));
                        androidVersion.setTime("any day");
                        androidVersion.setAirport("request");
                        androidVersion.setPhone(jresponse1.getString("pmobile"));
                        androidVersion.setLocation(jresponse1.getString("thana"));
                        androidVersion.setCity(jresponse1.getString("city"));
                        androidVersion.setAddress(jresponse1.getString("area"));
                        androidVersion.setTimestamp(jresponse1.getString("timestamp"));
                        androidVersion.setPosterPic(jresponse1.getString("posterPic"));
                        androidVersion.setPosterName(jresponse1.getString("posterName"));
                        androidVersion.setPosterSID(jresponse1.getString("posterSID"));
                        androidVersion.setPosterMobile(jresponse1.getString("posterMobile"));
                        androidVersion.setPosterCity(jresponse1.getString("posterCity"));
                        androidVersion.setPosterEmail(jresponse1.getString("posterEmail"));
                        Log.e("success", uName1);

                        loaded.add(androidVersion);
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
                // Runs on every path, including after return true and after a caught exception.
                httpClient.getConnectionManager().shutdown();
            }

            // Reached after a non-200 status or a caught parse, I/O or JSON error; other runtime
            // exceptions are not caught here.
            return false;
        }

        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed only while the activity is alive, yet the list is still
            // updated with whatever was loaded.
            if (!isDestroyed()) pDialog.dismiss();

            tours.addAll(loaded);
            adapter.notifyDataSetChanged();
            // A false result shows the toast even when some items were added above.
            if (result == false)
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();

        }


    }


}
