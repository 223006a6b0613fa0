package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Records an expense, started by PaymentMethod with "appDue", "task" and "category".
 */
public class ExpenseNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
