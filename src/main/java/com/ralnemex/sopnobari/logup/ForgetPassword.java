package com.ralnemex.sopnobari.logup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Password recovery, started by Login's forgot button.
 */
public class ForgetPassword extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
