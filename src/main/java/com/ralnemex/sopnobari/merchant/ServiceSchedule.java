/*
 * Shows a booking summary for a service request and passes the booking on to ScheduleDetails once
 * a date is present. onCreate binds the views and copies the launching Intent's extras into
 * fields. It then calls getUserData, which reads the signed-in user from stored preferences and
 * either sets up the toolbar or sends a signed-out user to BasicHome. Next it switches the layout
 * between maintenance and shifting mode from the pickup value. The options menu reads tMessage,
 * which getUserData loads, to pick the message icon, and its items route to other screens
 * depending on whether a mobile number is stored.
 */
package com.ralnemex.sopnobari.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ServiceSchedule extends AppCompatActivity {
    Context context;
    String message = null;

    String ConCollect;
    String sr_Name;
    String sr_Info;
    String sr_Type;
    String sr_subType;

    /**
     * Booking inputs taken from the Intent; all three are dereferenced with equals in onCreate, so
     * the launching screen must supply each of them or a NullPointerException follows.
     */
    String etDateS;
    String etPickupS;
    String etDestinationS;
    /**
     * Stored message text loaded in getUserData; empty means no pending message and selects the
     * plain mail icon in updateMessageStatus.
     */
    String tMessage = null;

    String h_id;
    String h_ad_id;
    String homeSerial;
    String homeCity;
    String homeOthers;
    String homeLocation;
    String homeAddress;
    String homeRent;
    String homeAdvance;
    String Sopnoid1;

    String uCompany1;
    String uName1;
    String uMobile1;
    String uEmail1;
    String uType1;
    String uFnid1;
    String uBnid1;
    String uImage1;
    String uImageCover1;
    String uNationality1;
    String uLocation1;
    String uDistrict1;
    String uAddress1;
    String uProfession1;
    String uNID1;
    String uPass1;
    String uVerify1;
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";

    double totalC;
    String service_id;
    String price;
    String advance;
    String due;
    String pimage;
    String feedPos;
    String feedNeg;
    String pDay;
    String pTime;
    String poster;
    String posterPic;
    String posterSid;
    String posterMobile;
    String posterEmail;
    String mType;
    String discount;
    String tShop;
    String totalCost;
    String agentName;
    String agentPic;
    String agentPhone;
    String agentID;
    String poster_id;
    String agentAddress;
    String agentEmail;
    String agentCommission;
    String appCommission;
    String totalhomeC;
    String etScheduleS;
    String date;
    String date_all;
    /**
     * adSl is overwritten in getUserData with the compact minute timestamp when a mobile number is
     * stored; otherwise it keeps this empty value.
     */
    String hk = "";
    String pk = "";
    String adSl = "";
    String location;
    String city;

    Button btnContinue;

    ImageView ivServType;
    TextView tvStatus;
    TextView tvBookDate;
    TextView tvPickup;
    TextView tvDestUp;
    TextView tvFeedPos;
    TextView tvFeedNeg;
    TextView tvagentCommission;
    TextView tvtotalCost;
    TextView tvhomePrice;
    TextView tvhomeAdvance;
    TextView tvhomeOthers;
    CardView layerPick;
    CardView layerTo;
    CardView layerDestination;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null while onCreate runs.
     */
    MenuItem msgMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_schedule);
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        Utils.isnetworkekAvable(this);

        ivServType = (ImageView) findViewById(R.id.ivServType);
        tvBookDate = (TextView) findViewById(R.id.tvBookDate);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvPickup = (TextView) findViewById(R.id.tvPickup);
        tvDestUp = (TextView) findViewById(R.id.tvDestUp);
        layerPick = (CardView) findViewById(R.id.layerPick);
        layerTo = (CardView) findViewById(R.id.layerTo);
        layerDestination = (CardView) findViewById(R.id.layerDestination);

        final Intent myin = getIntent();
        // getStringExtra returns null for absent keys, so any extra missing here is later
        // forwarded to ScheduleDetails as null.
        etDateS = myin.getStringExtra("etDateS");
        etPickupS = myin.getStringExtra("etPickupS");
        etDestinationS = myin.getStringExtra("etDestinationS");
        poster_id = myin.getStringExtra("poster_id");
        service_id = myin.getStringExtra("service_id");
        price = myin.getStringExtra("price");
        advance = myin.getStringExtra("advance");
        due = myin.getStringExtra("due");
        pimage = myin.getStringExtra("pimage");
        sr_Name = myin.getStringExtra("sr_Name");
        sr_Info = myin.getStringExtra("sr_Info");
        sr_Type = myin.getStringExtra("sr_Type");
        location = myin.getStringExtra("location");
        city = myin.getStringExtra("city");
        poster = myin.getStringExtra("poster");
        posterPic = myin.getStringExtra("posterPic");
        posterSid = myin.getStringExtra("posterSid");
        posterMobile = myin.getStringExtra("posterMobile");
        posterEmail = myin.getStringExtra("posterEmail");
        mType = myin.getStringExtra("mType");
        pTime = myin.getStringExtra("pTime");
        pDay = myin.getStringExtra("pDay");
        discount = myin.getStringExtra("discount");
        sr_subType = myin.getStringExtra("sr_subType");

        // Must run before the pickup check so the toolbar exists and tMessage is loaded before the
        // menu is built. For a signed-out user it calls finish(), yet the rest of onCreate still
        // runs to its end.
        getUserData();

        // Maintenance bookings have no pickup/transfer leg to show
        if (etPickupS.equals("Mservice")) {
            // The value "Mservice" in etPickupS marks a maintenance booking. The pickup and
            // transfer cards are hidden, while the date and destination remain shown.
            layerPick.setVisibility(View.GONE);
            layerTo.setVisibility(View.GONE);
            tvStatus.setText("Maintenance Service");
            tvPickup.setText(etPickupS);
            tvBookDate.setText(etDateS);
            tvDestUp.setText(etDestinationS);
        } else {
            // Shifting mode sets both cards visible explicitly, so the layout's default visibility
            // does not decide what is shown.
            layerPick.setVisibility(View.VISIBLE);
            layerTo.setVisibility(View.VISIBLE);
            tvStatus.setText("Shifting Service");
            tvPickup.setText(etPickupS);
            tvDestUp.setText(etDestinationS);
            tvBookDate.setText(etDateS);
        }



        btnContinue = (Button) findViewById(R.id.btnContinue);
        // These checks run once at load and only flag the fields. An empty destination never
        // blocks the Continue button; only the date is checked again on click.
        if (etDestinationS.equals("")) {
            tvDestUp.setError("Please enter a destination address");
        }
        if (etDateS.equals("")) {
            tvBookDate.setError("Please enter a booking date");
        }
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // etDateS is fixed when onCreate runs and is never reassigned, so once it is empty
                // every click just re-shows this error.
                if (etDateS.equals("")) {
                    tvBookDate.setError("Please enter a booking date");
                } else {
                    Intent intent = new Intent(ServiceSchedule.this, ScheduleDetails.class);
                    // NEW_TASK is set on a launch from an Activity context, which does not need
                    // it, so it only changes task placement.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Extras are relayed under the same keys they arrived with. The user fields
                    // read in getUserData are not forwarded, so ScheduleDetails must read them
                    // itself.
                    intent.putExtra("etPickupS", etPickupS);
                    intent.putExtra("etDestinationS", etDestinationS);
                    intent.putExtra("etDateS", etDateS);
                    intent.putExtra("poster_id", poster_id);
                    intent.putExtra("service_id", service_id);
                    intent.putExtra("price", price);
                    intent.putExtra("advance", advance);
                    intent.putExtra("due", due);
                    intent.putExtra("pimage", pimage);
                    intent.putExtra("pTime", pTime);
                    intent.putExtra("pDay", pDay);
                    intent.putExtra("discount", discount);
                    intent.putExtra("sr_subType", sr_subType);
                    intent.putExtra("mType", mType);


                    intent.putExtra("sr_Name", sr_Name);
                    intent.putExtra("sr_Info", sr_Info);
                    intent.putExtra("sr_Type", sr_Type);
                    intent.putExtra("location", location);
                    intent.putExtra("city", city);
                    intent.putExtra("poster", poster);
                    intent.putExtra("posterPic", posterPic);
                    intent.putExtra("posterSid", posterSid);
                    intent.putExtra("posterMobile", posterMobile);
                    intent.putExtra("posterEmail", posterEmail);
                    startActivity(intent);
                }
            }
        });

    }

    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", MODE_PRIVATE).edit();
        // Each read passes an empty default. The signed-in test below treats an empty mobile
        // number as signed out.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        if (!uMobile1.equals("")) {
            uType1 = "general";
            // d and M are not zero-padded, so the display date has no fixed width.
            DateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            String date1 = df.format(Calendar.getInstance().getTime());
            date = date1;

            // Digits only, with no separators or zero padding on day and month, so the stamp is 10
            // to 12 characters long (1–2 for d, 1–2 for M, 4 for yyyy and 4 for HHmm). It has
            // minute resolution, so two bookings made in the same minute share it.
            DateFormat df_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            String date_all1 = df_all.format(Calendar.getInstance().getTime());
            date_all = date_all1;
            adSl = date_all1;
            // The toolbar is configured only on the signed-in path; a signed-out user leaves
            // before it is set up.
            initInstancesDrawer();

        } else {
            // Signed-out path: shows a toast, opens BasicHome and finishes this screen so Back
            // does not return here.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, BasicHome.class);
            startActivity(intent);
            finish();
        }

    }

    private void initInstancesDrawer() {
        final Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        // The built-in title is blanked so that only the custom tool_header text "Schedule" is
        // visible.
        toolbar1.setTitle("");
        TextView   tv1 = (TextView) findViewById(R.id.tool_header);
          tv1.setText("Schedule");

        // setSupportActionBar must come before getSupportActionBar, which otherwise has no toolbar
        // to return.
        setSupportActionBar(toolbar1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The navigation icon finishes directly. The android.R.id.home branch in
        // onOptionsItemSelected, by contrast, goes through onBackPressed.
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks the orange icon when tMessage holds any text and the plain one when it is empty. It
     * must run only after onCreateOptionsMenu has assigned msgMenu.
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user, menu);
        // Keeps the item so its icon can be swapped later without rebuilding the menu.
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        // Returns whatever the superclass returns; the inflated items stay in the menu either way.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the event is consumed. The message icon opens
        // MessageAll regardless of sign-in state.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_msg) {
            Intent intent = new Intent(getApplicationContext(), MessageAll.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the back
            // stack and removes the screens above it, rather than stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            return true;
        } else if (id == R.id.action_home) {
            // Uses uMobile1 as loaded in onCreate, not a fresh read. A stored number leads to
            // AllAdd, otherwise to BasicHome.
            if (!uMobile1.equals("")) {
                Intent intent = new Intent(getApplicationContext(), AllAdd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), BasicHome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            return true;
        } else if (id == R.id.menue) {
            // The same sign-in test chooses between UserMenu for a stored number and
            // BasicAdContact otherwise.
            if (!uMobile1.equals("")) {
                Intent intent = new Intent(getApplicationContext(), UserMenu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), BasicAdContact.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            return true;
        }


        // Item ids not matched above fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
