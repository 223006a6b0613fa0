package com.ralnemex.sopnobari.post;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A new sale ad, started by ManagerAdd.
 */
public class NewSellAd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
