package com.ralnemex.sopnobari.logup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The OTP way of password recovery, started by MakeSelection with "sMobileNumber".
 */
public class SelectionOTP extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
