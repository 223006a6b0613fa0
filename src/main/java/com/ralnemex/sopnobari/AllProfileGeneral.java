package com.ralnemex.sopnobari;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A tenant's general profile, started by AllTenantDetails.
 */
public class AllProfileGeneral extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
