/*
 * Drives the ad-posting screens end to end under Robolectric. Each test builds an activity with
 * open, fills fields through type, clicks, then follows the started Intent with next, which checks
 * the target class before building that screen from the same Intent. Results are checked in two
 * ways: by reading the rows StubServer stored in its "ads" table through ad, or by laying out a
 * RecyclerView with row and reading its view holders. The server is started once for the class,
 * and every test runs signed in as one account whose id is kept in me. Two tests put AsyncTask
 * work on a PausedExecutorService, so background work runs only when the test releases it.
 */
package com.ralnemex.sopnobari.post;

import static com.ralnemex.sopnobari.TestSupport.assertSentOverTls;
import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.signIn;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.alldd.AddDetailsPosterOn;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Details;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Info;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Location;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Main;
import com.ralnemex.sopnobari.post.newpost.Add_Short_Details;
import com.ralnemex.sopnobari.post.newpost.Add_Short_Main;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Map;

import stubserver.StubServer;

/** My ads, posting rent, sale and basic ads, rent requests. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * Id returned by signIn for the signed-in account. Tests compare it with the sopnoid column of
     * stored ads and use it to seed ads owned by this user.
     */
    private String me;

    /**
     * Runs once before any test, so all tests share one server and the rows earlier tests left in
     * its tables.
     */
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Signs in before each test with the same number, so every test starts with a session and the
     * same me.
     */
    @Before
    public void signedIn() {
        me = signIn("01760000001", "pass6", "Poster Six");
    }

    /**
     * Builds the activity and takes it through setup before returning it, so its views exist and
     * the work started in its lifecycle callbacks has been issued.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes the Intent the from screen started and fails if it names a class other than screen. It
     * then builds that screen from the same Intent, so the extras pass from one wizard step to the
     * next.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Returns the first stored ad with this exact title; aMissingRequiredFieldSendsNothing asserts
     * that this is null when nothing was stored.
     */
    private static Map<String, String> ad(String title) {
        return StubServer.first("ads", a -> title.equals(a.get("title")));
    }

    /** The list's row views, once the server has answered and the list has laid them out. */
    static RecyclerView.ViewHolder row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // The list is filled from a server reply, so the test waits until the adapter holds more
        // than position items; position 0 needs at least one row.
        waitFor("the list's rows", () -> rv.getAdapter().getItemCount() > position);
        // The RecyclerView is measured and laid out by hand in a 1080 by 4000 box because view
        // holders exist only after layout. Without layout, findViewHolderForAdapterPosition gives
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void rentAdWizardStoresTheAdAndOpensMyAds() {
        Add_Post_Main main = open(Add_Post_Main.class, new Intent());
        // These clicks and the spinner index pick the first-step options. Index 1 is stored as
        // home_type "2" and the chosen options as spot "1", as asserted at the end.
        main.findViewById(R.id.tvRen).performClick();
        main.findViewById(R.id.tvMen).performClick();
        ((Spinner) main.findViewById(R.id.s_Htype)).setSelection(1);
        main.findViewById(R.id.btnNext).performClick();

        Add_Post_Info info = next(main, Add_Post_Info.class);
        type(info, R.id.etRent, "9000");
        type(info, R.id.etAdvance, "18000");
        type(info, R.id.etUtility, "500");
        type(info, R.id.etSize, "900");
        info.findViewById(R.id.tvFl2).performClick();
        info.findViewById(R.id.tvB2).performClick();
        info.findViewById(R.id.tvBa1).performClick();
        info.findViewById(R.id.btnNext).performClick();

        Add_Post_Location location = next(info, Add_Post_Location.class);
        type(location, R.id.etDistrict, "Dhaka");
        type(location, R.id.etLocation, "Mirpur");
        type(location, R.id.etAddress, "Road 2");
        type(location, R.id.etNearest_sign_name, "Mirpur School");
        location.findViewById(R.id.btnNext).performClick();

        Add_Post_Details details = next(location, Add_Post_Details.class);
        type(details, R.id.etTitle, "Flat for bachelors");
        type(details, R.id.etDescription, "Two rooms");
        // Submitting must start MyAdd. Only the Intent's target is checked; MyAdd itself is not
        // built.
        details.findViewById(R.id.btnSubmit).performClick();
        assertEquals(MyAdd.class.getName(), nextStarted(details).getComponent().getClassName());

        // The stored row is found by its unique title and checked against the input. bed is
        // compared with the label shown on the tvB2 option rather than with a fixed value.
        Map<String, String> ad = ad("Flat for bachelors");
        assertEquals(me, ad.get("sopnoid"));
        assertEquals("rent", ad.get("kind"));
        assertEquals("1", ad.get("spot"));
        assertEquals("2", ad.get("home_type"));
        assertEquals("9000", ad.get("rent"));
        assertEquals(((TextView) info.findViewById(R.id.tvB2)).getText().toString(), ad.get("bed"));
        assertEquals("Mirpur", ad.get("location"));
    }

    @Test
    public void posterWizardStoresABasicAd() {
        // The "poster" Category extra sends this form down the basic-ad path, so the stored kind
        // is "basic".
        Add_Short_Main main = open(Add_Short_Main.class, new Intent().putExtra("Category", "poster"));
        main.findViewById(R.id.tvSel).performClick();
        main.findViewById(R.id.tvGirl).performClick();
        type(main, R.id.etRent, "3000");
        main.findViewById(R.id.btnNext).performClick();

        Add_Short_Details details = next(main, Add_Short_Details.class);
        type(details, R.id.etTitle, "Seat for a girl");
        type(details, R.id.etDescription, "Near the college");
        details.findViewById(R.id.btnSubmit).performClick();
        // The started Intent is taken off the queue without checking where it leads.
        nextStarted(details);

        Map<String, String> ad = ad("Seat for a girl");
        assertEquals("basic", ad.get("kind"));
        assertEquals("3000", ad.get("rent"));
        // c_number is never typed on these forms; it must equal the signed-in mobile, so it comes
        // from the session.
        assertEquals("01760000001", ad.get("c_number"));
    }

    @Test
    public void saleAdFromTheAdManagerIsStoredAsASale() {
        NewSellAd sell = open(NewSellAd.class, new Intent());
        type(sell, R.id.etRent, "2500000");
        ((Spinner) sell.findViewById(R.id.s_Ptype)).setSelection(15);
        type(sell, R.id.etLocation, "Savar");
        type(sell, R.id.etDistrict, "Dhaka");
        type(sell, R.id.etAddress, "Block C");
        type(sell, R.id.etTitle, "Land for sale");
        type(sell, R.id.etDescription, "Five katha");
        sell.findViewById(R.id.btnSubmit).performClick();
        nextStarted(sell);

        Map<String, String> ad = ad("Land for sale");
        assertEquals("sell", ad.get("kind"));
        assertEquals("18", ad.get("spot"));
        assertEquals("Savar", ad.get("location"));
    }

    @Test
    public void aMissingRequiredFieldSendsNothing() {
        NewSellAd sell = open(NewSellAd.class, new Intent());
        type(sell, R.id.etTitle, "Sale without a price");
        type(sell, R.id.etDescription, "No price given");
        sell.findViewById(R.id.btnSubmit).performClick();
        assertEquals("All fields are required.", ((TextView) sell.findViewById(R.id.errorText)).getError().toString());

        Add_Post_Main main = open(Add_Post_Main.class, new Intent());
        main.findViewById(R.id.btnNext).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ad("Sale without a price"));
    }

    @Test
    public void rentRequestIsPostedListedAndOpened() {
        RequestNew form = open(RequestNew.class, new Intent());
        type(form, R.id.etTitle, "Need a flat in Banani");
        type(form, R.id.etRent, "10000");
        type(form, R.id.etMxrent, "15000");
        type(form, R.id.etNeeded, "1/1/2027");
        type(form, R.id.etThana, "Banani");
        type(form, R.id.etCity, "Dhaka");
        form.findViewById(R.id.btnSubmit).performClick();

        // Submitting the request leads to RequestAll, whose list fetch must have gone over TLS to
        // get_all_req.php.
        RequestAll all = next(form, RequestAll.class);
        RecyclerView.ViewHolder request = row(all, R.id.card_recycler_view, 0);
        assertSentOverTls("get_all_req.php");
        assertEquals("Need a flat in Banani", ((TextView) request.itemView.findViewById(R.id.tvHeadline)).getText().toString());
        request.itemView.findViewById(R.id.btnDetails).performClick();

        // The details button's Intent is read from the application's shadow, not the activity's,
        // and is used to build the details screen.
        RequestHomeDetails details = open(RequestHomeDetails.class, shadowOf(all.getApplication()).getNextStartedActivity());
        assertEquals("Poster Six", ((TextView) details.findViewById(R.id.tvPoster)).getText().toString());
        assertEquals("01760000001", ((TextView) details.findViewById(R.id.tvMobile)).getText().toString());
        // The two typed rents are shown as a range, so 10000 and 15000 give "10000 - 15000 BDT".
        assertEquals("10000 - 15000 BDT", ((TextView) details.findViewById(R.id.tvRent)).getText().toString());
    }

    @Test
    public void myAdsListOwnRentAndPosterAdsAndOpenThem() {
        // Seeds three ads: a rent ad and a basic ad owned by me, and a rent ad owned by someone
        // else, which must not appear.
        StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", me, "title", "My own flat",
                "rent", "7000", "bed", "2", "bath", "1", "location", "Uttara", "kind", "rent", "spot", "3",
                "sad_type", "rent", "adCaten", "rent", "adState", "1", "rentState", "0"));
        StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", me, "title", "My poster",
                "rent", "2000", "kind", "basic", "spot", "basic", "sad_type", "basic"));
        StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", "someone else",
                "title", "Not mine", "kind", "rent", "spot", "3"));

        MyAdd mine = open(MyAdd.class, new Intent());
        RecyclerView.ViewHolder rent = row(mine, R.id.card_recycler_view, 0);
        assertEquals("My own flat", ((TextView) rent.itemView.findViewById(R.id.tvHeadline)).getText().toString());
        assertEquals("7000", ((TextView) rent.itemView.findViewById(R.id.tvRent)).getText().toString());
        // btnPostA switches to the second list, card_recycler_viewB, which holds the basic ad with
        // rent 2000.
        mine.findViewById(R.id.btnPostA).performClick();
        RecyclerView.ViewHolder poster = row(mine, R.id.card_recycler_viewB, 0);
        assertEquals("2000", ((TextView) poster.itemView.findViewById(R.id.tvRent)).getText().toString());
        // The first list's expected size is counted from the table: ads owned by me whose kind is
        // rent or sell. Ads that earlier tests left for the same account therefore count too.
        int own = StubServer.find("ads", a -> me.equals(a.get("sopnoid")) && String.valueOf(a.get("kind")).matches("rent|sell")).size();
        assertEquals(own, ((RecyclerView) mine.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
        assertSentOverTls("ar_postIn.php");

        rent.itemView.findViewById(R.id.btnDetails).performClick();
        Intent open = shadowOf(mine.getApplication()).getNextStartedActivity();
        assertEquals(AddDetailsPosterOn.class.getName(), open.getComponent().getClassName());
        // Checks that the details screen, built from the row's Intent, does not finish itself
        // during setup.
        assertFalse(Robolectric.buildActivity(AddDetailsPosterOn.class, open).setup().get().isFinishing());

        // action_new opens a choice dialog; its negative button must lead to Add_Post_Main.
        mine.onOptionsItemSelected(new RoboMenuItem(R.id.action_new));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // MyAdd first starts an Intent with no component for its permission request. Started
        // Intents are therefore taken until one names an activity.
        do {
            started = shadowOf(mine).getNextStartedActivity();  // past MyAdd's permission request
        } while (started.getComponent() == null);
        assertEquals(Add_Post_Main.class.getName(), started.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void myAdsRowReusedFromAHostelLosesItsSeatButtons() {
        // Seeds two ads for me that differ only in sad_type: one "hostel" and one "rent".
        for (String[] ad : new String[][] {{"Seat hostel", "hostel"}, {"Plain flat", "rent"}}) {
            StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", me, "title", ad[0],
                    "rent", "5000", "kind", "rent", "spot", "3", "sad_type", ad[1], "adState", "1", "rentState", "0"));
        }
        MyAdd mine = open(MyAdd.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.card_recycler_view);
        waitFor("my ads", () -> list.getAdapter().getItemCount() > 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is created and rebound to every position, as recycling does. The loop finds
        // both ads' positions by title instead of assuming an order.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        int hostel = -1, flat = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(row, i);
            String title = ((TextView) row.itemView.findViewById(R.id.tvHeadline)).getText().toString();
            if (title.equals("Seat hostel")) hostel = i;
            if (title.equals("Plain flat")) flat = i;
        }
        // The hostel binding hides btnDetails. Rebinding the same holder to the flat must show it
        // again, reset btnAdState to the ad string and leave no click listener on either state
        // button.
        adapter.bindViewHolder(row, hostel);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btnDetails).getVisibility());
        adapter.bindViewHolder(row, flat);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btnDetails).getVisibility());
        TextView seat = row.itemView.findViewById(R.id.btnAdState);
        assertEquals(mine.getString(R.string.ad), seat.getText().toString());
        assertFalse(seat.hasOnClickListeners() || row.itemView.findViewById(R.id.btnRentState).hasOnClickListeners());
    }

    @Test
    public void pictureGalleryClosedBeforeItsPicturesArriveDoesNotCrash() {
        // Background tasks go to a paused executor, so the gallery can be destroyed before its
        // picture fetch runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent pictures = new Intent().putExtra("usid", me).putExtra("adserial", "1").putExtra("userpic", "");
        ActivityController<ImageGalleryUpdate> gallery = Robolectric.buildActivity(ImageGalleryUpdate.class, pictures).setup();
        // Ends the activity's lifecycle while the fetch is still queued.
        gallery.pause().stop().destroy();
        // Exactly one task was queued. Running it and then idling the main looper delivers its
        // result to the destroyed activity, and the test passes if nothing throws.
        assertEquals(1, background.runAll());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
