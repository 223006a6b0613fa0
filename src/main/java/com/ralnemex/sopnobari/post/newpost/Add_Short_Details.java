package com.ralnemex.sopnobari.post.newpost;

import android.os.Bundle;

import com.ralnemex.sopnobari.Config;

/**
 * The last step of posting a short "basic" poster, started by Add_Short_Main: Add_Post_Details'
 * form, sent to Config.ADD_NEW_URI_POSTER.
 */
public class Add_Short_Details extends Add_Post_Details {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        url = Config.ADD_NEW_URI_POSTER;
        super.onCreate(savedInstanceState);
    }
}
