/*
 * Shows a booking summary for a shifting or maintenance service that arrives through intent
 * extras, works out the advance plus commission, and posts the order to a server before handing
 * over to a payment screen. onCreate reads the extras into fields and picks the shifting or
 * maintenance layout from the "Mservice" pickup value. It then loads the signed-in user from
 * Preferences through getUserData and fills the order panel through setOrderData. Those fields are
 * shared state: btnBookEdit forwards them to an editing screen, and JSONAsyncBook reads them,
 * including the commission strings, when the confirm button is tapped. The options menu reads
 * tMessage and uMobile1, so getUserData has to have run before the menu is built or an item is
 * picked.
 */
package com.ralnemex.sopnobari.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.account.MoneySend;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ScheduleDetails extends AppCompatActivity {
    /**
     * Filled from the launching intent's extras in onCreate, each under its own key name.
     * btnBookEdit forwards them unchanged, and JSONAsyncBook posts most of them. An extra the
     * caller leaves out stays null.
     */
    String service_id,etPickupS,etDestinationS,etDateS,pimage,pTime,pDay,discount,sr_subType,mType,
            poster_id,price,advance,due,sr_Info,sr_Type,location,city,poster,posterPic,posterSid,posterMobile,posterEmail,sr_Name;

    /**
     * The signed-in user's values, read from Preferences in getUserData. Sopnoid1 and uMobile1 are
     * posted with the order, and tMessage picks the message icon.
     */
    String  tMessage=null,Sopnoid1,uName1,uMobile1,uImage1,uEmail1,uVerify1;
    /**
     * Set in onCreateOptionsMenu. updateMessageStatus dereferences it, so that method may only run
     * once the menu has been inflated.
     */
    MenuItem msgMenu;
    Context context;
    RelativeLayout layerPick,layerDestination;
    TextView tvPickup,tvStatus,tvDestUp,tvBookDate,tvagentCommission
            ,tvhomePrice,tvhomeAdvance,tvhomeOthers,tvtotalCost,tvFeedPos,tvFeedNeg;
    Button btnBookEdit,btnConCollect;
    ImageView ivService,ivLocationMap;
    String tShop;
    /**
     * hk and pk are posted as empty strings with every booking.
     */
    String hk = "";
    String pk = "";
    /**
     * Set by getUserData to the dMyyyyHHmm timestamp.
     */
    String adSl = "";
    /**
     * Only date and date_all are assigned in this class, both in getUserData. The last three start
     * as "" rather than null.
     */
    String date_all,date,uFnid1,uBnid1,uNID1,uType1,uNationality1,uCompany1,uProfession1,
            uPass1,uImageCover1,uDistrict1,uLocation1,uAddress1,uLstatus1="",uSplan1="",uCplan1="";
    double totalC;
    /**
     * agentCommission, appCommission and totalhomeC are written by setOrderData from the advance
     * and read later by JSONAsyncBook. totalhomeC also reaches MoneySend as "appDue".
     */
    String totalCost,agentCommission,appCommission,totalhomeC,agentID,agentName,agentPhone,agentEmail
            ,agentAddress,agentPic,homeRent,homeAdvance,homeOthers,homeSerial,homeLocation,homeCity,homeAddress
            ,feedPos,feedNeg;
    /**
     * Stays null until the confirm button sets it to "1" just before the POST, so every posted
     * booking carries "1".
     */
    String ConCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_schedule_details);


        // Loaded once and attached to the confirm button further down.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.milkshake);
        // Checks network availability
        Utils.isnetworkekAvable(this);

        tvBookDate = (TextView)findViewById(R.id.tvBookDate);
        tvStatus = (TextView)findViewById(R.id.tvStatus);
        tvPickup = (TextView)findViewById(R.id.tvPickup);
        tvDestUp = (TextView)findViewById(R.id.tvDestUp);
        layerPick = (RelativeLayout)findViewById(R.id.layerPick);
        layerDestination = (RelativeLayout)findViewById(R.id.layerDestination);

        btnConCollect = (Button)findViewById(R.id.btnConCollect);
        btnConCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new JSONAsyncBook, so tapping again posts the same booking
                // again.
                ConCollect = "1";
                btnConCollect.setBackgroundColor(Color.GREEN);
                // The booking is sent first; MoneySend opens once the server has stored it.
                new JSONAsyncBook().execute(Config.ServiceuUrl);
            }
        });
        btnConCollect.setAnimation(myAnim);
      btnBookEdit = (Button)findViewById(R.id.btnBookEdit);
        btnBookEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A maintenance booking ("Mservice" pickup) goes to ServiceBook and any other
                // value goes to MoversBook. Both branches forward the same set of extras.
                if (etPickupS.equals("Mservice")) {
                    Intent iMoversBook = new Intent(ScheduleDetails.this, ServiceBook.class);
                    // The target is started in a new task, so it does not stack on this activity
                    // in the usual way.
                    iMoversBook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    iMoversBook.putExtra("etPickupS", etPickupS);
                    iMoversBook.putExtra("etDestinationS", etDestinationS);
                    iMoversBook.putExtra("etDateS", etDateS);
                    iMoversBook.putExtra("poster_id", poster_id);
                    iMoversBook.putExtra("service_id", service_id);
                    iMoversBook.putExtra("price", price);
                    iMoversBook.putExtra("advance", advance);
                    iMoversBook.putExtra("due", due);
                    iMoversBook.putExtra("pimage", pimage);
                    iMoversBook.putExtra("pTime", pTime);
                    iMoversBook.putExtra("pDay", pDay);
                    iMoversBook.putExtra("discount", discount);
                    iMoversBook.putExtra("sr_subType", sr_subType);
                    iMoversBook.putExtra("mType", mType);
                    iMoversBook.putExtra("sr_Name", sr_Name);
                    iMoversBook.putExtra("sr_Info", sr_Info);
                    iMoversBook.putExtra("sr_Type", sr_Type);
                    iMoversBook.putExtra("location", location);
                    iMoversBook.putExtra("city", city);
                    iMoversBook.putExtra("poster", poster);
                    iMoversBook.putExtra("posterPic", posterPic);
                    iMoversBook.putExtra("posterSid", posterSid);
                    iMoversBook.putExtra("posterMobile", posterMobile);
                    iMoversBook.putExtra("posterEmail", posterEmail);
                    startActivity(iMoversBook);
                }else {
                    Intent iMoversBook = new Intent(ScheduleDetails.this, MoversBook.class);
                    iMoversBook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    iMoversBook.putExtra("etPickupS", etPickupS);
                    iMoversBook.putExtra("etDestinationS", etDestinationS);
                    iMoversBook.putExtra("etDateS", etDateS);
                    iMoversBook.putExtra("poster_id", poster_id);
                    iMoversBook.putExtra("service_id", service_id);
                    iMoversBook.putExtra("price", price);
                    iMoversBook.putExtra("advance", advance);
                    iMoversBook.putExtra("due", due);
                    iMoversBook.putExtra("pimage", pimage);
                    iMoversBook.putExtra("pTime", pTime);
                    iMoversBook.putExtra("pDay", pDay);
                    iMoversBook.putExtra("discount", discount);
                    iMoversBook.putExtra("sr_subType", sr_subType);
                    iMoversBook.putExtra("mType", mType);
                    iMoversBook.putExtra("sr_Name", sr_Name);
                    iMoversBook.putExtra("sr_Info", sr_Info);
                    iMoversBook.putExtra("sr_Type", sr_Type);
                    iMoversBook.putExtra("location", location);
                    iMoversBook.putExtra("city", city);
                    iMoversBook.putExtra("poster", poster);
                    iMoversBook.putExtra("posterPic", posterPic);
                    iMoversBook.putExtra("posterSid", posterSid);
                    iMoversBook.putExtra("posterMobile", posterMobile);
                    iMoversBook.putExtra("posterEmail", posterEmail);
                    startActivity(iMoversBook);
                }
            }
        });



        // The listeners above read the fields only when clicked, so filling the fields after
        // wiring the listeners still gives them the current values.
        Intent intent = getIntent();
        etDateS = intent.getStringExtra("etDateS");
        etPickupS = intent.getStringExtra("etPickupS");
        etDestinationS = intent.getStringExtra("etDestinationS");
        poster_id = intent.getStringExtra("poster_id");
        service_id = intent.getStringExtra("service_id");
        price = intent.getStringExtra("price");
        advance = intent.getStringExtra("advance");
        due = intent.getStringExtra("due");
        pimage = intent.getStringExtra("pimage");
        sr_Name = intent.getStringExtra("sr_Name");
        sr_Info = intent.getStringExtra("sr_Info");
        sr_Type = intent.getStringExtra("sr_Type");
        location = intent.getStringExtra("location");
        city = intent.getStringExtra("city");
        poster = intent.getStringExtra("poster");
        posterPic = intent.getStringExtra("posterPic");
        posterSid = intent.getStringExtra("posterSid");
        posterMobile = intent.getStringExtra("posterMobile");
        posterEmail = intent.getStringExtra("posterEmail");
        mType = intent.getStringExtra("mType");
        pTime = intent.getStringExtra("pTime");
        pDay = intent.getStringExtra("pDay");
        discount = intent.getStringExtra("discount");
        sr_subType = intent.getStringExtra("sr_subType");

        // Expects the price extra to be present. A "Negotiable" price becomes "0" so that parseInt
        // in setOrderData, and the posted price, both see a number.
        if(price.equals("Negotiable")){
            price ="0";
        }


        // A maintenance booking has a single location, which travels in etDestinationS and is
        // shown in tvPickup while the pickup layer is hidden. A shifting booking shows pickup and
        // destination in separate views.
        if(etPickupS.equals("Mservice")){
            layerPick.setVisibility(View.GONE);
            tvStatus.setText("Maintenance Service");
            tvPickup.setText(etDestinationS);
            tvBookDate.setText(etDateS);
        }else {
            layerPick.setVisibility(View.VISIBLE);
            tvStatus.setText("Shifting Service");
            tvPickup.setText(etPickupS);
            tvDestUp.setText(etDestinationS);
            tvBookDate.setText(etDateS);
        }


        // When nobody is signed in, getUserData starts BasicHome and calls finish(). finish() does
        // not return early, so onCreate still goes on to bind views and call setOrderData.
        getUserData();
        //////////////////////////////Order layer////////////////////
        tvhomePrice = (TextView)findViewById(R.id.tvhomePrice);
        tvhomeAdvance = (TextView)findViewById(R.id.tvhomeAdvance);
        tvhomeOthers = (TextView)findViewById(R.id.tvhomeOthers);
        tvtotalCost = (TextView)findViewById(R.id.tvtotalCost);
        tvagentCommission= (TextView)findViewById(R.id.tvagentCommission);

        // Must run after the order views are bound, because it writes into tvagentCommission,
        // tvtotalCost, tvhomeAdvance, tvhomePrice and the confirm button's label.
        setOrderData();

    }

    /**
     * Needs price and advance to hold plain integer strings or "", or parseInt throws
     * NumberFormatException; an empty due, price or advance is parsed as "0".
     * Commissions use only advance: with advance 1000, agentCommission is 1000*0.15 = "150.0",
     * appCommission is 1000*0.15*0.25 = "37.5" and totalhomeC is "1150.0". String.valueOf on a
     * double always keeps the ".0" part.
     */
    private void setOrderData() {
        // Only due gets rewritten to "0". price and advance keep "" and are swapped for "0" just
        // while parsing, so the empty-string checks below still see "".
        if(due.equals("")){due="0";}
        int m = Integer.parseInt(price.equals("") ? "0" : price);
        int v = Integer.parseInt(advance.equals("") ? "0" : advance);
        int n = Integer.parseInt(due);
        Integer.parseInt("2");
        // The agent rate is 15% of the advance. The price plays no part in any commission.
        double au = 0.15;
        totalC = au;
        agentCommission = String.valueOf(v*au);
        tvagentCommission.setText(" "+agentCommission);
        double asu = 0.25;
        appCommission = String.valueOf(v*au*asu);
        // The payable total is the advance plus the agent commission. An advance of 0 gives "0.0".
        totalhomeC=String.valueOf(v+v*au);
        Log.e("price",totalhomeC);
        if(totalhomeC.equals("")){
            tvtotalCost.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Woops!! Something is wrong",Toast.LENGTH_LONG).show();
            onBackPressed();
        }else {
            // Html.fromHtml renders the plain text "1150.0/-" for a total of "1150.0". The button
            // label then reads "Send 1150.0 BDT".
            tvtotalCost.setText(Html.fromHtml(totalhomeC + "/-"));
            btnConCollect.setText("Send "+totalhomeC+" BDT");
        }
        // The "others" amount is always shown as 0, whatever the extras hold.
        tvhomeOthers.setText(Html.fromHtml(0 + "/-"));

        // An empty advance hides its row instead of showing "0/-". The same holds for price, but
        // only when its extra was "". A "Negotiable" price was already turned into "0".
        if(advance.equals("")){
            tvhomeAdvance.setVisibility(View.GONE);
        }else {
            tvhomeAdvance.setText(Html.fromHtml(advance + "/-"));
        }
        if(price.equals("")){
            tvhomePrice.setVisibility(View.GONE);
        }else {
            tvhomePrice.setText(Html.fromHtml(price + "/-"));
        }


    }
    /**
     * Copies the stored profile values into fields. An empty mobile number counts as not signed in
     * and sends the user to BasicHome. Otherwise it stamps today's date and sets up the toolbar.
     */
    private void getUserData() {
        SharedPreferences userdetails = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor edituserdetails = userdetails.edit();
        // Each value falls back to "" when missing, so the equals checks later never meet null
        // from these reads.
        uMobile1 = Preferences.readString(getApplicationContext(),"MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(),"PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(),"USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(),"NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(),"EMAIL", "");
        uVerify1= Preferences.readString(getApplicationContext(),"VERIFY", "");
        tMessage =  Preferences.readString(getApplicationContext(),"MESSAGE", "");

        if (uMobile1.equals("")){
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent duze = new Intent(ScheduleDetails.this, BasicHome.class);
            startActivity(duze);
            finish();
        }else {
            uType1 = "general";
            // "d/M/yyyy" gives day and month without leading zeros. "dMyyyyHHmm" runs date and
            // time together with no separators. Locale.ENGLISH keeps Western digits whatever the
            // device locale.
            SimpleDateFormat dF = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat dFall = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);

            date = dF.format(Calendar.getInstance().getTime());
            date_all = dFall.format(Calendar.getInstance().getTime());
            adSl=date_all;
            // The toolbar is set up only for a signed-in user, because the not-signed-in branch
            // finishes the activity instead.
            initInstancesDrawer();
                            }

    }


    /**
     * Installs the toolbar as the action bar with the title "Details" and an up arrow. It clears
     * the tool_header text.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Details");
        TextView tv = (TextView)findViewById(R.id.tool_header);
        tv.setText("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The navigation click calls finish() directly. The android.R.id.home case in
        // onOptionsItemSelected calls onBackPressed, so both paths close this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Shows the orange mail icon when the stored MESSAGE preference is non-empty and the plain
     * icon otherwise. It relies on tMessage having been read by getUserData.
     */
    public void updateMessageStatus() {

        if (tMessage.equals("")) {

            msgMenu.setIcon(R.drawable.men_email);
        } else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }


    /**
     * Inflates menu_user, keeps the message item in msgMenu and sets its icon at once.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_user, menu);

        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home and menu send a signed-in user (non-empty uMobile1) to AllAdd or UserMenu, and anyone
     * else to BasicHome or BasicAdContact. CLEAR_TOP with SINGLE_TOP brings an existing instance
     * of the target forward, dropping what sits above it, rather than stacking a new one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }else
        if (id == R.id.action_msg) {
            Intent intent= new Intent(getApplicationContext(), MessageAll.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }else
        if (id == R.id.action_home) {
            if (!uMobile1.equals("")) {
                Intent intent1= new Intent(getApplicationContext(), AllAdd.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            } else {
                Intent intent1= new Intent(getApplicationContext(), BasicHome.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            }
            return true;
        }else
        if (id == R.id.menue) {
            if (!uMobile1.equals("")) {
                Intent intent1= new Intent(getApplicationContext(), UserMenu.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            } else {
                Intent intent1= new Intent(getApplicationContext(), BasicAdContact.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Sends the booking (the service, the user, pickup, destination, date and the amounts worked
     * out in setOrderData) to the services endpoint, which keeps it for the user's orders. On
     * "success" it opens MoneySend for the advance with commission (totalhomeC).
     */
    protected class JSONAsyncBook extends AsyncTask<String, Void, Boolean> {
        /**
         * Holds the "message" of the last element in the response's "tour" array. It stays null if
         * the array is empty.
         */
        String message;

        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                // Both authentication values come from string resources and travel with every
                // request.
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // The category value "order" selects the order action on the endpoint.
                nameValuePairs.add(new BasicNameValuePair("category", "order"));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("service_id", service_id));
                nameValuePairs.add(new BasicNameValuePair("poster_id", poster_id));
                nameValuePairs.add(new BasicNameValuePair("etPickupS", etPickupS));
                nameValuePairs.add(new BasicNameValuePair("etDestinationS", etDestinationS));
                nameValuePairs.add(new BasicNameValuePair("etDateS", etDateS));
                nameValuePairs.add(new BasicNameValuePair("price", price));
                nameValuePairs.add(new BasicNameValuePair("advance", advance));
                nameValuePairs.add(new BasicNameValuePair("due", due));
                nameValuePairs.add(new BasicNameValuePair("discount", discount));
                nameValuePairs.add(new BasicNameValuePair("agentCommission", agentCommission));
                nameValuePairs.add(new BasicNameValuePair("appCommission", appCommission));
                nameValuePairs.add(new BasicNameValuePair("totalhomeC", totalhomeC));
                // ConCollect was set to "1" by the click handler before execute, so it is never
                // null here.
                nameValuePairs.add(new BasicNameValuePair("ConCollect", ConCollect));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));

                // urls[0] is the Config.ServiceuUrl passed by the confirm button.
                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                // FirebasePerfHttpClient.execute runs the request on httpClient and records it for
                // Firebase Performance Monitoring.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // Any status other than 200 skips parsing and ends in false.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    // Expects a body of the form {"tour":[{"message":...}]}. An IOException or
                    // JSONException is printed and the method returns false.
                    JSONArray array = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    for (int i = 0; i < array.length(); i++) {
                        message = array.getJSONObject(i).getString("message");
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including success and both catches, so the connection
                // manager is always shut down.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // false covers a network failure, a non-200 status and unparseable JSON. All three get
            // the same toast.
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to send data", Toast.LENGTH_LONG).show();
            } else if ("success".equals(message)) {
                Intent intenti = new Intent(ScheduleDetails.this, MoneySend.class);
                intenti.putExtra("appDue", totalhomeC);
                startActivity(intenti);
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
