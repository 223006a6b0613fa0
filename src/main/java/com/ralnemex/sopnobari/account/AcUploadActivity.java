package com.ralnemex.sopnobari.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Uploads a profile picture, started by UserProfileEdit with "filePath", "isImage" and
 * "taskRe".
 */
public class AcUploadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
