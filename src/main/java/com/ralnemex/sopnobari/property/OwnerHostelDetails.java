/*
 * Shows a property's name, type, manager, facilities and picture, all read from the launching
 * intent's extras, and offers two buttons. Both buttons forward the same five identifying extras.
 * btnSeats opens OwnerHostelSeatAll, and any other view sent to onClick opens OwnerHostelNewSeat.
 */
package com.ralnemex.sopnobari.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.squareup.picasso.Picasso;

/**
 * A property's page, started by OwnerHostelAdapter with the property's fields as extras; it opens the property's
 * flats/seats and the form for a new one, as OwnerPostAdapter's hostel rows do.
 */
public class OwnerHostelDetails extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept from onCreate so onClick can copy the ids onward.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_hostel_details);
        intent = getIntent();
        setTitle(intent.getStringExtra("hostel_name"));
        ((TextView) findViewById(R.id.tvName)).setText(intent.getStringExtra("hostel_name"));
        ((TextView) findViewById(R.id.tvType)).setText(intent.getStringExtra("hostel_type") + ", " + intent.getStringExtra("h_sub_type"));
        ((TextView) findViewById(R.id.tvManager)).setText(intent.getStringExtra("h_manager") + " " + intent.getStringExtra("h_manager_mobile"));
        ((TextView) findViewById(R.id.tvFacility)).setText(intent.getStringExtra("h_fqacility"));
        ImageView ivPic = findViewById(R.id.ivPic);
        // A null or empty picture extra falls back to the launcher icon; otherwise Picasso loads
        // the address into the view asynchronously.
        if (intent.getStringExtra("hostel_pic") == null || intent.getStringExtra("hostel_pic").isEmpty()) {
            ivPic.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.get().load(intent.getStringExtra("hostel_pic")).into(ivPic);
        }
        // The activity itself is the listener for both buttons, so onClick tells them apart by
        // view id.
        findViewById(R.id.btnSeats).setOnClickListener(this);
        findViewById(R.id.btnNewSeat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnSeats is tested. The other registered view, btnNewSeat, goes to the new-seat
        // form.
        Intent next = new Intent(getApplicationContext(), v.getId() == R.id.btnSeats ? OwnerHostelSeatAll.class : OwnerHostelNewSeat.class);
        // Extras are copied under the same keys, so both targets read them unchanged, and a
        // missing one passes on as null.
        next.putExtra("h_ad_id", intent.getStringExtra("h_ad_id"));
        next.putExtra("h_id", intent.getStringExtra("h_id"));
        next.putExtra("sopnoi", intent.getStringExtra("sopnoi"));
        next.putExtra("ad_type", intent.getStringExtra("ad_type"));
        next.putExtra("sCaten", intent.getStringExtra("sCaten"));
        startActivity(next);
    }
}
