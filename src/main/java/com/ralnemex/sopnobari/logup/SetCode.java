package com.ralnemex.sopnobari.logup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The e-mail code way of password recovery, started by MakeSelection with "sString",
 * "sMobileNumber" and "sEmail".
 */
public class SetCode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
