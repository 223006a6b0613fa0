/*
 * Builds a menu screen whose buttons each open one activity. After the layout is set, onCreate
 * walks the two parallel arrays BUTTONS and SCREENS together, so the view id at index i is wired
 * to the activity class at the same index. Adding a screen means adding to both arrays at the same
 * position: a shorter SCREENS throws an index error, and a longer one leaves its extra classes
 * unused.
 */
package com.ralnemex.sopnobari.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.account.AccountMy;
import com.ralnemex.sopnobari.account.PaymentSend;
import com.ralnemex.sopnobari.alldd.AllAddNew;
import com.ralnemex.sopnobari.manager.ManagerAdd;
import com.ralnemex.sopnobari.manager.ManagerProperty;
import com.ralnemex.sopnobari.merchant.ServiceHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.order.OrderPending;
import com.ralnemex.sopnobari.order.OrderStates;
import com.ralnemex.sopnobari.post.MyAdd;
import com.ralnemex.sopnobari.post.RequestAll;

/**
 * The signed-in user's menu, started by every screen's menu item: one button for each of the
 * user's own screens.
 */
public class UserMenu extends AppCompatActivity {

    /**
     * View ids of the menu's buttons, in the same order as SCREENS. Every id must be in user_menu,
     * or findViewById returns null and setting the listener throws.
     */
    static final int[] BUTTONS = {R.id.btnProfile, R.id.btnMyAdd, R.id.btnManagerAdd, R.id.btnManagerProperty,
            R.id.btnAccount, R.id.btnPayment, R.id.btnService, R.id.btnOrderPending, R.id.btnOrderStates,
            R.id.btnRequest, R.id.btnMessage, R.id.btnAllAdd};
    static final Class<?>[] SCREENS = {UserProfileEdit.class, MyAdd.class, ManagerAdd.class, ManagerProperty.class,
            AccountMy.class, PaymentSend.class, ServiceHome.class, OrderPending.class, OrderStates.class,
            RequestAll.class, MessageAll.class, AllAddNew.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_menu);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a final local so the anonymous listener keeps this pass's class and not
            // the changing loop index, which it could not capture.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the paired activity from the application context, so it needs no
                    // reference to this menu once it is clicked.
                    startActivity(new Intent(getApplicationContext(), screen));
                }
            });
        }
    }
}
