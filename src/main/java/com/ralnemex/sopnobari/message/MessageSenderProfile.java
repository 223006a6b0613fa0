package com.ralnemex.sopnobari.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The other side's profile, started by MessageDetails with that person's fields as extras.
 */
public class MessageSenderProfile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
