package com.ralnemex.sopnobari.post.newpost;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The last step of posting a basic poster, started by Add_Short_Main.
 */
public class Add_Short_Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
