/*
 * Collects the pickup address, destination and shifting date for a movers booking, then passes
 * them to ServiceSchedule together with the service and poster details it received from its own
 * intent. onCreate registers the date picker and Continue listeners first, then copies the
 * incoming extras into fields and pre-fills the three inputs. The Continue listener reads those
 * fields only when tapped. getUserData runs last: with no stored mobile number it sends the user
 * to BasicHome and closes, and otherwise it sets the toolbar.
 */
package com.ralnemex.sopnobari.merchant;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MoversBook extends AppCompatActivity {

    /**
     * User profile values are filled from Preferences by getUserData, and adSl holds a
     * timestamp-style serial built there.
     */
    String uName1, uType1, uImage1, uMobile1, uNID1, uCompany1, tShop, hk = "", pk = "", Sopnoid1, uImageCover1, date_all, date, uEmail1, uVerify1,
            uProfession1, uBnid1, uAddress1, uPass1, uNationality1, uFnid1, uLocation1, uDistrict1, adSl = "",
            uSplan1 = "", uCplan1 = "", uLstatus1 = "", tMessage = null;
    DatePickerDialog picker;
    Context context;
    EditText etPickup, etDestination, etDate;
    Button btnContinue;
    String etPickupS, etDestinationS, etDateS, etScheduleS;

    /**
     * Values copied from the launching intent and forwarded unchanged to ServiceSchedule.
     */
    String poster_id, service_id, price, advance, due, pimage, pTime, pDay,
            sr_Name, sr_Info, sr_Type, location, city, poster, posterPic, posterSid, posterMobile, posterEmail, mType, sr_subType,
            discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_movers_book);
        etPickup = (EditText)findViewById(R.id.etPickup);
        etDestination = (EditText)findViewById(R.id.etDestination);
        etDate = (EditText)findViewById(R.id.etDate);
        // TYPE_NULL keeps the soft keyboard from opening, so the date is set only through the
        // picker.
        etDate.setInputType(InputType.TYPE_NULL);
        etDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on the current day, month and year.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(java.util.Calendar.DAY_OF_MONTH);
                int month = cldr.get(java.util.Calendar.MONTH);
                int year = cldr.get(java.util.Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(MoversBook.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so month index 2 is written as 3,
                                // giving a d/M/yyyy string.
                                etDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        btnContinue = (Button) findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPickupS = etPickup.getText().toString();
                etDestinationS = etDestination.getText().toString();
                etDateS = etDate.getText().toString();
                // Fields are checked in order; the first empty one gets an error and the tap ends,
                // so only one error shows at a time.
                if(etPickupS.equals("")){
                    etPickup.setError("Enter a Pickup address");
                    return;
                } else if(etDestinationS.equals("")){
                    etDestination.setError("Enter a Destination address");
                    return;
                }else if(etDateS.equals("")){
                    etDate.setError("Select shifting date");
                    return;
                }

                if (!etPickupS.equals("") && etPickupS.length() != 0 &&
                        !etDestinationS.equals("") && etDestinationS.length() != 0 &&
                        !etDateS.equals("") && etDateS.length() != 0) {
                        Context context = MoversBook.this;
                        Intent intent = new Intent(MoversBook.this, ServiceSchedule.class);
                        // The typed values are put first, then every pass-through field, under the
                        // same keys they were read with.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
                        intent.putExtra("mType", mType);
                        intent.putExtra("sr_subType", (sr_subType));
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
                } else {
                    etDate.setError("All fields are required.");
                }

            }
        });
        // The extras are read after the listeners are set, which works because the Continue
        // listener reads these fields only at click time.
        Intent intent = getIntent();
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
        // An edit from ScheduleDetails brings the booking's own pickup, destination and date.
        etPickup.setText(intent.getStringExtra("etPickupS"));
        etDestination.setText(intent.getStringExtra("etDestinationS"));
        etDate.setText(intent.getStringExtra("etDateS"));
        // This runs last because it may finish the activity and redirect when no user is stored.
        getUserData();
    }
    /**
     * An empty stored mobile number counts as not signed in.
     */
    private void getUserData() {
        getApplicationContext().getSharedPreferences("hisab_details", 0).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");

        if (!uMobile1.equals("")) {
            uType1 = "general";
            // date uses the same d/M/yyyy pattern as the picker output; date_all runs day, month,
            // year, hour and minute together with no separators.
            SimpleDateFormat dateformat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat dateformatAll = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = dateformat.format(java.util.Calendar.getInstance().getTime());
            date_all = dateformatAll.format(java.util.Calendar.getInstance().getTime());
            // The compact timestamp becomes the serial adSl.
            adSl = date_all;
                initInstancesDrawer();

        } else {
            // The user is sent to BasicHome and this screen is finished, so the booking form
            // cannot be used without a stored login.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(MoversBook.this, BasicHome.class);
            startActivity(intent);
            finish();

        }
    }
    /**
     * The toolbar title is cleared so that only the "Booking" header text view shows, and the
     * toolbar is installed as the action bar.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView toolHeader = (TextView) findViewById(R.id.tool_header);
        toolHeader.setText("Booking");
        setSupportActionBar(toolbar);



            // getSupportActionBar can return null, so the up-button settings apply only when an
            // action bar exists.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }

        // The navigation icon closes this screen instead of going to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * The default back handling runs first, then finish() makes sure the screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
