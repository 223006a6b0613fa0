package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;

/**
 * Shows the seat update layout. No views are bound here and no data is loaded.
 */
public class OwnerHostelSeatUpdate extends AppCompatActivity  {

    /** Called when the activity is first created. */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.owner_hostel_seat_update);

    } //end of onCreate method

}
