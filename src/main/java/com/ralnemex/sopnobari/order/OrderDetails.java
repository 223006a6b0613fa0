/*
 * Shows one order's title, service, time, place, price and provider, all taken from the Intent
 * extras that OrderAdapter sets when a card is tapped. getUserData runs first and, when no mobile
 * number is stored, starts BasicHome and calls finish.
 */
package com.ralnemex.sopnobari.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OrderDetails extends AppCompatActivity {

    String tShop,uAddress1,uBnid1,uCompany1,uDistrict1,uEmail1,uFnid1,uImage1,uImageCover1,uLocation1,uMobile1,uNID1,uName1,uNationality1,uPass1,uProfession1,uType1,uVerify1;
    String date,date_all,Sopnoid1,tMessage = null;

    String hk="";
    String pk="";
    String adSl="";
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";
    TextView tvTitle, tvService, tvDate, tvRefer, tvPrice, tvPoster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details);
        getUserData();
        // The order as OrderAdapter hands it on: the service, its day, place, amounts and provider.
        Intent intent = getIntent();
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Each getStringExtra returns null when OrderAdapter did not set that key.
        tvTitle.setText(intent.getStringExtra("sr_Name"));
        tvService = (TextView) findViewById(R.id.tvService);
        // String concatenation turns a missing extra into the text "null", so an Intent without
        // sr_Type shows "null: " before the info.
        tvService.setText(intent.getStringExtra("sr_Type") + ": " + intent.getStringExtra("sr_Info"));
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvDate.setText(intent.getStringExtra("pTime"));
        tvRefer = (TextView) findViewById(R.id.tvRefer);
        // Worked through: location "A" and city "B" give "A, B".
        tvRefer.setText(intent.getStringExtra("location") + ", " + intent.getStringExtra("city"));
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        // Worked through: price "500" and advance "100" give "Price 500/-  Advance 100/-". The
        // values are shown as passed, not parsed as numbers.
        tvPrice.setText("Price " + intent.getStringExtra("price") + "/-  Advance " + intent.getStringExtra("advance") + "/-");
        tvPoster = (TextView) findViewById(R.id.tvPoster);
        // The provider's name and mobile number are joined by one space.
        tvPoster.setText(intent.getStringExtra("poster") + " " + intent.getStringExtra("posterMobile"));
    }

    private void getUserData(){
        getApplicationContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        // An empty MOBILE value counts as signed out and sends the user to BasicHome.
        if(!uMobile1.equals("")){
            uType1 = "general";
            SimpleDateFormat sdf= new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf1= new SimpleDateFormat("dMyyyyHHmm",Locale.ENGLISH);
            date = sdf.format(Calendar.getInstance().getTime());
            date_all = sdf1.format(Calendar.getInstance().getTime());
            adSl = date_all;
        }
        else {
            Toast.makeText(getApplicationContext(),  "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(OrderDetails.this,BasicHome.class);
            startActivity(intent);
            // finish only marks the activity to close, so onCreate still goes on to fill the views
            // after getUserData returns.
            finish();
        }
    }
}
