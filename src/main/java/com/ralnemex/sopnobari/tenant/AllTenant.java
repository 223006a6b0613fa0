package com.ralnemex.sopnobari.tenant;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The landlord's tenants, started by ManagerProperty.
 */
public class AllTenant extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
