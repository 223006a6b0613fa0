/*
 * Drives the home-services screens under Robolectric: ServiceHome's strips and icons, AllAdd's hot
 * deals, ServiceCategory lists, and booking through MoversBook or ServiceBook, ServiceSchedule and
 * ScheduleDetails to MoneySend. Each test first signs in, keeping the user id so a stored order
 * can be matched to it. Adapters start screens from the application context, so started polls the
 * application's started intents and open builds whatever class the intent names. Prices and orders
 * are checked against the stub server's tables, and one test binds the adapters directly to check
 * reused rows.
 */
package com.ralnemex.sopnobari.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.account.MoneySend;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.model.AndroidVersiona;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer;

/** Home services: the landing page, a category's services, and booking movers or maintenance. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBookingTest {

    /**
     * The id returned by the sign-in; the movers test finds its order on the server by it.
     */
    private String userId;

    @Before
    public void signIn() {
        userId = TestSupport.signIn("01790000001", "pw9001", "Booker");
    }

    @Test
    public void landingListsServicesAndItsIconOpensTheCategory() {
        // Picasso finds its context through its provider, which Robolectric creates only on request
        Robolectric.setupContentProvider(PicassoProvider.class);
        ServiceHome home = Robolectric.buildActivity(ServiceHome.class).setup().get();
        // Both strips must show one row per service in the server table, whatever that count is.
        int services = StubServer.find("services", s -> true).size();
        RecyclerView hot = home.findViewById(R.id.recyclerHotDeal);
        RecyclerView second = home.findViewById(R.id.recyclerVegetable);
        TestSupport.waitFor("both service strips", () -> hot.getAdapter().getItemCount() == services
                && second.getAdapter().getItemCount() == services);
        // The second strip scrolls once a tick, on one loop that the hot-deal ticks do not add to
        int[] scrolls = {0};
        // Swapped in after the strips fill, so scroll requests are counted instead of performed.
        // The one-element array lets the anonymous class change the count.
        second.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView list, RecyclerView.State state, int position) {
                scrolls[0]++;
            }
        });
        // Advancing the main looper by 18 seconds of fake time runs the timer ticks; exactly four
        // scroll requests on the second strip are expected in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertEquals(4, scrolls[0]);

        home.findViewById(R.id.ivCleaning).performClick();
        ServiceCategory list = open(started(ServiceCategory.class));
        // The cleaning category holds two services on the stub server.
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void hotDealOfTheHomeScreenOpensItsCategory() {
        AllAdd allAdd = Robolectric.buildActivity(AllAdd.class).setup().get();
        RecyclerView hot = allAdd.findViewById(R.id.recyclerHotDeal);
        TestSupport.waitFor("the hot deals", () -> hot.getAdapter().getItemCount() > 0);
        tap(hot, R.id.ivPic);
        Intent intent = started(ServiceCategory.class);
        // The first hot deal leads to category 53, shifting, passed as spot and spot_b.
        assertEquals("53", intent.getStringExtra("spot"));
        assertEquals("shifting", intent.getStringExtra("spot_b"));
        assertEquals(2, rows(open(intent)).getAdapter().getItemCount());
    }

    @Test
    public void moversBookingIsEditedThenSentAndOpensThePayment() {
        // Tapping row 0's image in the shifting category opens MoversBook for that service.
        tap(rows(category("53", "shifting")), R.id.ivPic);
        MoversBook book = open(started(MoversBook.class));
        TestSupport.type(book, R.id.etPickup, "Mirpur 2");
        TestSupport.type(book, R.id.etDestination, "Banani 11");
        TestSupport.type(book, R.id.etDate, "5/5/2099");
        book.findViewById(R.id.btnContinue).performClick();
        ServiceSchedule schedule = open(started(ServiceSchedule.class));
        assertEquals("Shifting Service", text(schedule, R.id.tvStatus));
        schedule.findViewById(R.id.btnContinue).performClick();
        Intent toDetails = started(ScheduleDetails.class);
        assertNotNull(toDetails.getStringExtra("mType"));
        ScheduleDetails details = open(toDetails);
        assertEquals("Mirpur 2", text(details, R.id.tvPickup));
        assertEquals("Banani 11", text(details, R.id.tvDestUp));
        // The total for this service, reached through the whole booking; the direct test below
        // expects the same 1150.0.
        assertEquals("1150.0/-", text(details, R.id.tvtotalCost));

        // Edit reopens MoversBook with the typed values filled back in from the extras.
        details.findViewById(R.id.btnBookEdit).performClick();
        MoversBook edit = open(started(MoversBook.class));
        assertEquals("Banani 11", text(edit, R.id.etDestination));

        // Confirming stores the order on the server and starts MoneySend with the total as appDue.
        details.findViewById(R.id.btnConCollect).performClick();
        assertEquals("1150.0", started(MoneySend.class).getStringExtra("appDue"));
        Map<String, String> order = StubServer.first("orders", o -> o.get("sopnoid").equals(userId));
        // The order keeps service reference 5001 along with the date and pickup typed on the
        // booking screen.
        assertEquals("5001", order.get("service_refer"));
        assertEquals("5/5/2099", order.get("date"));
        assertEquals("Mirpur 2", order.get("pickup"));
    }

    @Test
    public void maintenanceBookingGoesThroughServiceBookAndBackForEdits() {
        tap(rows(category("52", "cleaning")), R.id.ivPic);
        ServiceBook book = open(started(ServiceBook.class));
        book.findViewById(R.id.btnContinue).performClick();
        // With no address typed, Continue sets this error on the destination field and starts
        // nothing.
        assertEquals("Enter the service address", ((TextView) book.findViewById(R.id.etDestination)).getError());
        TestSupport.type(book, R.id.etDestination, "House 7, Road 3, Uttara");
        TestSupport.type(book, R.id.etDate, "9/9/2099");
        book.findViewById(R.id.btnContinue).performClick();
        Intent toSchedule = started(ServiceSchedule.class);
        // ServiceBook fills the pickup extra with the fixed value Mservice instead of a typed
        // pickup. ScheduleDetails below still shows the typed address in its pickup view.
        assertEquals("Mservice", toSchedule.getStringExtra("etPickupS"));
        ServiceSchedule schedule = open(toSchedule);
        assertEquals("Maintenance Service", text(schedule, R.id.tvStatus));
        schedule.findViewById(R.id.btnContinue).performClick();
        ScheduleDetails details = open(started(ScheduleDetails.class));
        assertEquals("House 7, Road 3, Uttara", text(details, R.id.tvPickup));

        details.findViewById(R.id.btnBookEdit).performClick();
        ServiceBook edit = open(started(ServiceBook.class));
        assertEquals("9/9/2099", text(edit, R.id.etDate));
    }

    @Test
    public void negotiablePriceIsHiddenInTheListAndBookedAsZero() {
        RecyclerView list = rows(category("53", "shifting"));
        // Row 1 of the shifting list is the negotiable service, whose price headline is hidden in
        // the list.
        RecyclerView.ViewHolder office = holder(list, 1);
        assertEquals(View.GONE, office.itemView.findViewById(R.id.tvHeadline).getVisibility());
        office.itemView.findViewById(R.id.ivPic).performClick();
        MoversBook book = open(started(MoversBook.class));
        TestSupport.type(book, R.id.etPickup, "Motijheel");
        TestSupport.type(book, R.id.etDestination, "Tejgaon");
        TestSupport.type(book, R.id.etDate, "1/2/2099");
        book.findViewById(R.id.btnContinue).performClick();
        open(started(ServiceSchedule.class)).findViewById(R.id.btnContinue).performClick();
        ScheduleDetails details = open(started(ScheduleDetails.class));
        // The negotiable service is booked with a home price of 0, while the total shown is
        // 2300.0.
        assertEquals("0/-", text(details, R.id.tvhomePrice));
        assertEquals("2300.0/-", text(details, R.id.tvtotalCost));
    }

    @Test
    public void collectButtonNamesTheAmountThatIsCharged() {
        // With price 5000, advance 1000 and due 4000 passed in, the total is still 1150.0, and the
        // collect button names that figure rather than any passed amount.
        ScheduleDetails details = open(new Intent(RuntimeEnvironment.getApplication(), ScheduleDetails.class)
                .putExtra("etPickupS", "Mirpur 2").putExtra("etDestinationS", "Banani 11")
                .putExtra("etDateS", "5/5/2099").putExtra("price", "5000").putExtra("advance", "1000")
                .putExtra("due", "4000"));
        assertEquals("1150.0/-", text(details, R.id.tvtotalCost));
        assertEquals("Send 1150.0 BDT", text(details, R.id.btnConCollect));
    }

    @Test
    public void aRowReusedAfterAHiddenTitleOrPriceShowsItsOwn() {
        // The first item is a group row (category allcategory), for which each adapter hides the
        // checked view. The second is a service with a title and price, which must show the view
        // again.
        AndroidVersiona group = new AndroidVersiona();
        group.setCategory("allcategory");
        group.setType("Shifting");
        AndroidVersiona service = new AndroidVersiona();
        service.setCategory("Home Service");
        service.setTitle("Mini truck");
        service.setCrent("5000");
        ArrayList<AndroidVersiona> items = new ArrayList<>(Arrays.asList(group, service));
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertEquals(View.VISIBLE, shownAfterReuse(new ServiceAdapter(app, items), R.id.tvHeadline));
        assertEquals(View.VISIBLE, shownAfterReuse(new CategoryAdapter(app, items), R.id.tvCat));
        assertEquals(View.VISIBLE, shownAfterReuse(new ServiceAdapterAnimated(app, items), R.id.tvCat));
    }

    /** Binds one row view to the first item (which hides the view), then reuses it for the second. */
    private static <H extends RecyclerView.ViewHolder> int shownAfterReuse(RecyclerView.Adapter<H> adapter, int id) {
        // A bare FrameLayout serves as the parent, so the row is created without any RecyclerView
        // around it.
        H row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // The first bind must hide the view, or the reuse check proves nothing.
        assertEquals(View.GONE, row.itemView.findViewById(id).getVisibility());
        adapter.onBindViewHolder(row, 1);
        return row.itemView.findViewById(id).getVisibility();
    }

    private static ServiceCategory category(String spot, String type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), ServiceCategory.class)
                .putExtra("spot", spot).putExtra("spot_b", type));
    }

    /** The screen's list once its request has answered. */
    private static RecyclerView rows(ServiceCategory list) {
        RecyclerView rows = list.findViewById(R.id.card_recycler_view);
        TestSupport.waitFor("the services", () -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /**
     * Measuring and laying out at 1080 by 4000 pixels makes the list create and bind its rows;
     * without it the holder lookup finds none.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void tap(RecyclerView list, int id) {
        holder(list, 0).itemView.findViewById(id).performClick();
    }

    /** The next screen of that class started from anywhere in the app (adapters start from the application). */
    private static Intent started(Class<? extends Activity> screen) {
        // A one-element array, so the lambda can keep the match between polls.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(screen.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other classes are taken off the queue and dropped while polling, so the
            // first intent of the wanted class is returned.
            if (i != null && i.getComponent().getClassName().equals(screen.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The class is read from the intent's component, so callers can open whatever screen
            // started found. The unchecked cast relies on the caller's target type.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class means the intent names a screen the test cannot build, so the test
            // fails here.
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
