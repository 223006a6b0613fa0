package com.ralnemex.sopnobari.post.newpost;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The last step of posting a rent or sale ad, started by Add_Post_Location.
 */
public class Add_Post_Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
