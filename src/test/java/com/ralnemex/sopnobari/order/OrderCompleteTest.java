/*
 * Checks the my-orders screen OrderComplete, whose two fragment tabs list the signed-in user's
 * bookings from StubServer. A booking dated in the past lands in the Complete tab and one dated
 * ahead in the Pending tab. Each test books one of each, finds each tab's RecyclerView through
 * `list`, and waits for both adapters to fill. The second test holds StubServer's class lock while
 * the screen starts, so no answer can arrive while it counts the progress dialogs showing.
 */
package com.ralnemex.sopnobari.order;

import static com.ralnemex.sopnobari.TestSupport.assertSentOverTls;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** My orders: the user's bookings split into the Complete (day passed) and Pending tabs, and a booking's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderCompleteTest {

    @Test
    public void bookingsAreListedByStateAndOpenTheirDetails() {
        bookPastAndComing("01790000002", "pw9002", "Orderer");
        OrderComplete orders = Robolectric.buildActivity(OrderComplete.class).setup().get();
        RecyclerView complete = list(orders, OrderFragComplete.class);
        RecyclerView pending = list(orders, OrderFragPending.class);
        TestSupport.waitFor("both tabs", () -> complete.getAdapter().getItemCount() > 0
                && pending.getAdapter().getItemCount() > 0);
        assertEquals(1, complete.getAdapter().getItemCount());
        assertEquals(1, pending.getAdapter().getItemCount());
        // The orders were requested over TLS from PostGService.php.
        assertSentOverTls("PostGService.php");

        // The list is measured and laid out by hand so that a view holder exists at position 0 to
        // click.
        complete.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        complete.layout(0, 0, 1080, 2000);
        complete.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] next = new Intent[1];
        // Read from the application's shadow, which records activities started from any context,
        // including the tab's.
        TestSupport.waitFor("the order's details",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next[0]).setup().get();
        assertEquals("Deep cleaning", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        // The details show the stored date string unchanged, "2/3/2020".
        assertEquals("2/3/2020", ((TextView) details.findViewById(R.id.tvDate)).getText().toString());
    }

    /** Each tab's wait dialog stays up until its orders have arrived. */
    @Test
    public void tabsWaitForTheirOrders() {
        bookPastAndComing("01790000003", "pw9003", "Waiter");
        RecyclerView complete, pending;
        // The stand-in server answers only once the test lets go of its tables.
        synchronized (StubServer.class) {
            OrderComplete orders = Robolectric.buildActivity(OrderComplete.class).setup().get();
            complete = list(orders, OrderFragComplete.class);
            pending = list(orders, OrderFragPending.class);
            // With the server held back, each of the two tabs shows its own progress dialog.
            assertEquals(2, waiting());
        }
        TestSupport.waitFor("both tabs", () -> complete.getAdapter().getItemCount() > 0
                && pending.getAdapter().getItemCount() > 0);
        // Once both lists have rows, no progress dialog is still showing.
        assertEquals(0, waiting());
    }

    /** Signs in and books one service for a day passed and one for a day to come. */
    private static void bookPastAndComing(String mobile, String password, String name) {
        String id = TestSupport.signIn(mobile, password, name);
        // The dates 2/3/2020 and 2/3/2099 lie on either side of today, which puts one booking in
        // each tab.
        StubServer.insert("orders", StubServer.row("sopnoid", id, "mobile", mobile, "service_refer", "5003",
                "date", "2/3/2020", "price", "3000", "advance", "500", "due", "2500"));
        StubServer.insert("orders", StubServer.row("sopnoid", id, "mobile", mobile, "service_refer", "5005",
                "date", "2/3/2099", "price", "1500", "advance", "300", "due", "1200"));
    }

    private static long waiting() {
        // Of every dialog shown so far, counts the progress dialogs that are still on screen.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog && d.isShowing()).count();
    }

    private static RecyclerView list(OrderComplete orders, Class<? extends Fragment> tab) {
        Fragment[] page = new Fragment[1];
        TestSupport.waitFor(tab.getSimpleName(), () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // A tab counts only once its view exists. If several fragments match, the last one
                // found is used.
                if (tab.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0].getView().findViewById(R.id.recyclerHotDeal);
    }
}
