package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.payment.PaymentGet;

/**
 * Records an expense, started by PaymentMethod with "appDue", "task" and "category": PaymentGet's form, where
 * the number is the one paid, posted to aeWiPoint.php; it then shows under "Expense All".
 */
public class ExpenseNew extends PaymentGet {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        url = Config.MON_WITHDRAW_URI;
        header = "Expense New";
        super.onCreate(savedInstanceState);
    }
}
