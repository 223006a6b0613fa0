/*
 * Activity that only shows the order_states layout.
 */
package com.ralnemex.sopnobari.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;

public class OrderStates extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_states);
    }
}
