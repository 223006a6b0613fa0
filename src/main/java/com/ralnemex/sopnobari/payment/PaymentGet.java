package com.ralnemex.sopnobari.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Records a received payment, started by PaymentMethod with "appDue", "task" and "category".
 */
public class PaymentGet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
