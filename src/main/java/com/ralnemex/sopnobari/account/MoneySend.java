package com.ralnemex.sopnobari.account;

import android.os.Bundle;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.payment.PaymentGet;

/**
 * Sends a booking's advance, started by ScheduleDetails with "appDue": PaymentGet's form with the amount filled
 * in, where the number is the provider's mobile wallet, posted to aeRePoint.php; the payment then waits in the
 * history's "Pending" page.
 */
public class MoneySend extends PaymentGet {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        url = Config.MON_SEND_URI;
        header = "Send Money";
        super.onCreate(savedInstanceState);
        task = "SEND";
        category = "mwallet";
        tvCategory.setText(category);
    }
}
