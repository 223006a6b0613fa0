/*
 * Exercises the landlord screens against tables in StubServer. Each test signs in with its own
 * mobile number, so rows left by other tests never match its owner. It then seeds rows through the
 * helpers at the end, builds an activity, and checks what the activity shows, what it starts and
 * what it stored. The seed helpers chain together. property returns the inserted properties row.
 * seat ties a seats row to that property by hid and hostel_code. tenancy creates the tenant's
 * account, takes one free seat and adds a tenants row. Dialog steps find the dialog's EditText
 * with input and confirm with press, which idles the main looper so the click's work finishes
 * before the next check.
 */
package com.ralnemex.sopnobari.property;

import static com.ralnemex.sopnobari.TestSupport.assertSentOverTls;
import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.AllProfileGeneral;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.account.AcClickEarn;
import com.ralnemex.sopnobari.alldd.AddSearch;
import com.ralnemex.sopnobari.alldd.AllAddSell;
import com.ralnemex.sopnobari.manager.ManagerAdd;
import com.ralnemex.sopnobari.manager.ManagerProperty;
import com.ralnemex.sopnobari.payment.PaymentMethod;
import com.ralnemex.sopnobari.post.MyAdd;
import com.ralnemex.sopnobari.post.NewSellAd;
import com.ralnemex.sopnobari.post.RequestAll;
import com.ralnemex.sopnobari.post.RequestNew;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Main;
import com.ralnemex.sopnobari.post.newpost.Add_Short_Main;
import com.ralnemex.sopnobari.tenant.AllTenant;
import com.ralnemex.sopnobari.tenant.AllTenantDetails;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;

import stubserver.StubServer;

/** The landlord's side: manager dashboards, properties, seats, tenants and staff, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PropertyManagerTest {

    /**
     * Starts the server once for all tests; its tables keep their rows across tests.
     */
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void managerShowsCountsAndOpensEachTile() {
        // One property with one seat held by one tenant, so both the tenant count and the property
        // count should read "1".
        String me = TestSupport.signIn("01770000001", "pw", "Karim");
        Map<String, String> p = property(me, "Lake View");
        tenancy(me, p, seat(p, "3000", "2"), "01770000091", "Rahim");
        ManagerProperty m = Robolectric.buildActivity(ManagerProperty.class).setup().get();
        TextView tenants = m.findViewById(R.id.tvTenantT);
        waitFor("the counts", () -> "1".equals(tenants.getText().toString()));
        assertEquals("1", ((TextView) m.findViewById(R.id.tvPropertyT)).getText().toString());
        // Each tile's view id paired with the activity its click must start.
        Object[][] tiles = {{R.id.ivAddTenant, OwnerHostelSeatTenant.class}, {R.id.ivTenant, AllTenant.class},
                {R.id.ivProperty, OwnerHostelAl.class}, {R.id.ivNewProperty, OwnerHostelNew.class},
                {R.id.ivNewFlat, OwnerHostelNewSeat.class}, {R.id.ivAllFlat, OwnerHostelSeatAll.class},
                {R.id.ivAllStaff, StaffAll.class}, {R.id.ivNewStaff, PropertyAll.class},
                {R.id.ivGetPayment, PaymentMethod.class}, {R.id.ivUtility, UtilityAll.class},
                {R.id.ivNotice, NoticeAll.class}, {R.id.ivNoticeNew, NoticeNew.class}};
        for (Object[] tile : tiles) {
            m.findViewById((Integer) tile[0]).performClick();
            Intent next = shadowOf(m).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            // Only these three screens are also built from the started Intent, so their setup runs
            // with it and must not throw.
            if (tile[1] == NoticeAll.class || tile[1] == NoticeNew.class || tile[1] == UtilityAll.class) {
                Robolectric.buildActivity((Class<? extends Activity>) tile[1], next).setup();
            }
        }
        // The seeded tenancy gives one utility record. Its rent 3000 and the 500 match the seat's
        // hs_service and appear with two spaces between them.
        UtilityAll utility = Robolectric.buildActivity(UtilityAll.class).setup().get();
        ListView list = utility.findViewById(R.id.list);
        waitFor("the utility records", () -> list.getCount() == 1);
        assertTrue(((String) list.getItemAtPosition(0)).contains("Rent 3000  Utility 500"));
    }

    @Test
    public void adManagerCountsEarnAndSearch() {
        String me = TestSupport.signIn("01770000002", "pw", "Nila");
        // Two rent ads and one sell ad, so tvAdL must reach "2" and tvsellAd "1".
        for (String kind : new String[]{"rent", "rent", "sell"}) {
            StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", me, "kind", kind));
        }
        Map<String, String> p = property(me, "Green Nest");
        // tenancy sets hs_earn to the rent and hs_null to the rent times the free seats left. 2
        // free minus 1 leaves 1, so 2500 times 1 is 2500, and the row reads "Earned 2500  Unearned
        // 2500".
        tenancy(me, p, seat(p, "2500", "2"), "01770000092", "Babu");
        ManagerAdd m = Robolectric.buildActivity(ManagerAdd.class).setup().get();
        TextView rent = m.findViewById(R.id.tvAdL);
        waitFor("the ad counts", () -> "2".equals(rent.getText().toString()));
        assertEquals("1", ((TextView) m.findViewById(R.id.tvsellAd)).getText().toString());

        m.findViewById(R.id.ivEarn).performClick();
        Intent earn = shadowOf(m).getNextStartedActivity();
        assertEquals(AcClickEarn.class.getName(), earn.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(AcClickEarn.class, earn).setup().get().findViewById(R.id.list);
        waitFor("the earnings", () -> list.getCount() == 1);
        assertEquals("Green Nest\nEarned 2500  Unearned 2500", list.getItemAtPosition(0));

        Object[][] tiles = {{R.id.ivAddMy, MyAdd.class}, {R.id.ivAllReq, RequestAll.class}, {R.id.ivAllSell, AllAddSell.class},
                {R.id.ivNewBasic, Add_Short_Main.class}, {R.id.ivNewReq, RequestNew.class}, {R.id.ivNewSell, NewSellAd.class},
                {R.id.ivNewrent, Add_Post_Main.class}};
        for (Object[] tile : tiles) {
            m.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        }
        // The text entered in the search dialog must reach AddSearch as the spot extra.
        m.findViewById(R.id.ivSearch).performClick();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        input(search).setText("Mirpur");
        press(search);
        Intent found = shadowOf(m).getNextStartedActivity();
        assertEquals(AddSearch.class.getName(), found.getComponent().getClassName());
        assertEquals("Mirpur", found.getStringExtra("spot"));
    }

    @Test
    public void newPropertyWithPhotoShowsInMyPropertiesAndOpensItsPage() {
        String me = TestSupport.signIn("01770000003", "pw", "Jamal");
        OwnerHostelNew form = Robolectric.buildActivity(OwnerHostelNew.class).setup().get();
        type(form, R.id.etTitle, "Sunrise Hostel");
        type(form, R.id.etOwner, "Jamal");
        type(form, R.id.etMobile, "01770000003");
        type(form, R.id.etRoad, "Road 5");
        type(form, R.id.etThana, "Mirpur");
        type(form, R.id.etdistrict, "Dhaka");
        type(form, R.id.etAbout, "Near the lake");
        // rtcb2 is the choice stored as h_scaten "boysnbachelor".
        form.findViewById(R.id.rtcb2).performClick();
        form.findViewById(R.id.pickPhoto).performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picker item 1 starts an image pick. Three bytes are registered for a content Uri and
        // returned as a RESULT_OK result, so the upload carries a picture and hostel_pic is
        // non-empty.
        pick.getListView().performItemClick(null, 1, 1);
        Uri photo = Uri.parse("content://media/photo/1");
        shadowOf(form.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        form.findViewById(R.id.btnupload).performClick();
        Intent mine = nextStarted(form);
        assertEquals(OwnerHostelAl.class.getName(), mine.getComponent().getClassName());
        Map<String, String> stored = StubServer.first("properties", h -> h.get("sopnoid").equals(me));
        assertEquals("boysnbachelor", stored.get("h_scaten"));
        assertEquals("Near the lake", stored.get("about"));
        assertFalse(stored.get("hostel_pic").isEmpty());

        // Registers Picasso's provider under the application's authority, so image loading in the
        // property list can set itself up.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ralnemex.sopnobari.com.squareup.picasso");
        OwnerHostelAl list = Robolectric.buildActivity(OwnerHostelAl.class, mine).setup().get();
        RecyclerView rows = list.findViewById(R.id.card_recycler_view);
        // Waits for the fetched row to be laid out as a child before clicking it.
        waitFor("my properties", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        OwnerHostelDetails details = Robolectric.buildActivity(OwnerHostelDetails.class, page).setup().get();
        assertEquals("Sunrise Hostel", ((TextView) details.findViewById(R.id.tvName)).getText().toString());
        details.findViewById(R.id.btnNewSeat).performClick();
        // The new-seat button must pass the property's hostel_code on as h_ad_id, the same extra
        // the seat form is opened with below.
        assertEquals(stored.get("hostel_code"), shadowOf(details).getNextStartedActivity().getStringExtra("h_ad_id"));
    }

    @Test
    public void newSeatGoesToTheCallersPropertyAndShowsInItsSeats() {
        String me = TestSupport.signIn("01770000004", "pw", "Salma");
        // Two properties, so the form must use the one named in its Intent rather than the owner's
        // first.
        property(me, "First");
        Map<String, String> second = property(me, "Second");
        Intent forSecond = new Intent().putExtra("h_ad_id", second.get("hostel_code"));
        OwnerHostelNewSeat form = Robolectric.buildActivity(OwnerHostelNewSeat.class, forSecond).setup().get();
        TextView code = form.findViewById(R.id.textViewName);
        // Typing starts only once the form shows the second property's code, meaning its lookup
        // has finished.
        waitFor("the caller's property", () -> second.get("hostel_code").equals(code.getText().toString()));
        type(form, R.id.etRent, "3000");
        type(form, R.id.etAdvance, "6000");
        type(form, R.id.etService, "500");
        type(form, R.id.etSQ, "4");
        type(form, R.id.etSBlank, "1");
        type(form, R.id.etFloor, "2");
        form.findViewById(R.id.rtcb1).performClick();
        form.findViewById(R.id.btnupload).performClick();
        // Storing the seat is asynchronous, so the test waits for a seats row owned by this user.
        waitFor("the seat", () -> StubServer.first("seats", s -> me.equals(s.get("poster_id"))) != null);
        Map<String, String> seat = StubServer.first("seats", s -> me.equals(s.get("poster_id")));
        assertEquals(second.get("hostel_code"), seat.get("h_ad_id"));
        // The stored hs_earn must be 9000, three times the typed rent of 3000, for the seat counts
        // typed above.
        assertEquals("9000", seat.get("hs_earn"));
        assertSentOverTls("apreg_hsflat_new.php");

        OwnerHostelSeatAll all = Robolectric.buildActivity(OwnerHostelSeatAll.class).setup().get();
        Spinner spinner = all.findViewById(R.id.spinner);
        waitFor("the property picker", () -> spinner.getCount() == 2);
        // Selecting index 1 must show the second property's code and list its seats over TLS from
        // PostGService_s.php.
        spinner.setSelection(1);
        TextView chosen = all.findViewById(R.id.textViewName);
        RecyclerView rows = all.findViewById(R.id.card_recycler_view);
        // Robolectric's spinner reports the new choice twice (setSelection and layout), so the seat can come twice
        waitFor("the seats of the second property", () -> rows.getAdapter().getItemCount() >= 1);
        assertEquals(second.get("hostel_code"), chosen.getText().toString());
        assertSentOverTls("PostGService_s.php");
    }

    @Test
    public void seatListChangedWhileAFetchIsQueuedShowsOnlyTheChosenPropertysSeat() {
        String me = TestSupport.signIn("01770000010", "pw", "Rina");
        // Each property gets one seat, at rents 1500 and 2500, so the shown rent tells whose seats
        // arrived.
        seat(property(me, "North Wing"), "1500", "1");
        seat(property(me, "South Wing"), "2500", "1");
        PausedExecutorService background = new PausedExecutorService();
        // Pauses background tasks, so fetches queue until runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(background);
        OwnerHostelSeatAll all = Robolectric.buildActivity(OwnerHostelSeatAll.class).setup().get();
        // Runs the startup fetches and delivers their results, so the spinner has both properties.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The property is set only around setSelection and is cleared in finally, so other tests
        // keep the default double callback.
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // one callback per choice, as on a device
        try {
            ((Spinner) all.findViewById(R.id.spinner)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Both queued seat fetches, the earlier one and the one for the new choice, finish only
        // now. The list must end with a single row showing rent 2500.
        assertEquals(2, background.runAll());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = all.findViewById(R.id.card_recycler_view);
        // Lays the list out by hand so that getChildCount reflects the adapter.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals(1, rows.getChildCount());
        assertEquals("2500", ((TextView) rows.getChildAt(0).findViewById(R.id.tvRent)).getText().toString());
    }

    @Test
    public void seatGoesToATenantOnceAndOnlyToAKnownNumber() {
        String me = TestSupport.signIn("01770000005", "pw", "Hasan");
        // A registered account whose number the seat can be given to.
        TestSupport.account("01770000095", "pw", "Mitu");
        Map<String, String> p = property(me, "River Side");
        Map<String, String> seat = seat(p, "2000", "1");
        OwnerHostelSeatTenant screen = Robolectric.buildActivity(OwnerHostelSeatTenant.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.card_recycler_view);
        waitFor("the seats", () -> rows.getChildCount() == 1);

        // First an unregistered number is refused. Then the registered one is accepted and the
        // seeded seat map reads hs_state "1". A second grant of the same seat is refused, and
        // exactly one tenants row results for this landlord.
        giveSeat(rows, "01770000000");
        assertEquals("This number is not registered", ShadowToast.getTextOfLatestToast());
        giveSeat(rows, "01770000095");
        assertEquals("Tenant added", ShadowToast.getTextOfLatestToast());
        assertEquals(AllTenant.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", seat.get("hs_state"));
        giveSeat(rows, "01770000095");
        assertEquals("This seat is already taken", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.find("tenants", t -> me.equals(t.get("landlordId"))).size());
    }

    @Test
    public void staffAddedByNumberShowsInStaffList() {
        String me = TestSupport.signIn("01770000006", "pw", "Rafiq");
        TestSupport.account("01770000096", "pw", "Selim");
        property(me, "Hill Top");
        PropertyAll screen = Robolectric.buildActivity(PropertyAll.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.card_recycler_view);
        waitFor("the properties", () -> rows.getChildCount() == 1);
        // Tapping the property opens a number dialog. Confirming starts StaffNew with that number,
        // and building StaffNew starts StaffAll.
        rows.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog).setText("01770000096");
        press(dialog);
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(StaffNew.class.getName(), add.getComponent().getClassName());
        StaffNew staffNew = Robolectric.buildActivity(StaffNew.class, add).setup().get();
        assertEquals(StaffAll.class.getName(), nextStarted(staffNew).getComponent().getClassName());
        ListView list = Robolectric.buildActivity(StaffAll.class).setup().get().findViewById(R.id.list);
        waitFor("the staff", () -> list.getCount() == 1);
        // Each staff entry reads name and mobile, then the property name on a second line.
        assertEquals("Selim (01770000096)\nHill Top", list.getItemAtPosition(0));
    }

    @Test
    public void tenantDetailsAndGeneralProfile() {
        String me = TestSupport.signIn("01770000007", "pw", "Dipu");
        Map<String, String> p = property(me, "Blue House");
        tenancy(me, p, seat(p, "4000", "1"), "01770000097", "Shapla");
        AllTenant tenants = Robolectric.buildActivity(AllTenant.class).setup().get();
        ListView list = tenants.findViewById(R.id.list);
        waitFor("the tenants", () -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(tenants).getNextStartedActivity();
        AllTenantDetails details = Robolectric.buildActivity(AllTenantDetails.class, open).setup().get();
        TextView name = details.findViewById(R.id.tvtName);
        waitFor("the tenant's details", () -> "Shapla".equals(name.getText().toString()));
        assertEquals("4000", ((TextView) details.findViewById(R.id.tvtRent)).getText().toString());
        // The seeded tenancy has PayStates "0", which shows as "UnPaid".
        assertEquals("UnPaid", ((TextView) details.findViewById(R.id.tvStatus)).getText().toString());
        details.findViewById(R.id.btnViewProfile).performClick();
        Intent profile = shadowOf(details).getNextStartedActivity();
        // The profile screen is built from the details screen's Intent and must come to show the
        // tenant's phone.
        AllProfileGeneral general = Robolectric.buildActivity(AllProfileGeneral.class, profile).setup().get();
        TextView phone = general.findViewById(R.id.tvtPhone);
        waitFor("the profile", () -> "01770000097".equals(phone.getText().toString()));
    }

    @Test
    public void myAdDeletedFromMyAds() {
        String me = TestSupport.signIn("01770000008", "pw", "Tuli");
        String serial = StubServer.nextId();
        StubServer.insert("ads", StubServer.row("adserial", serial, "sopnoid", me, "title", "Old flat", "rent", "5000",
                "kind", "rent", "spot", "3"));
        MyAdd mine = Robolectric.buildActivity(MyAdd.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.card_recycler_view);
        waitFor("my ads", () -> rows.getChildCount() == 1);
        // Delete asks for confirmation. press confirms and idles, and then the toast, the empty
        // adapter and the missing table row are checked.
        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        press((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(StubServer.find("ads", a -> serial.equals(a.get("adserial"))).isEmpty());
    }

    @Test
    public void propertyAndSeatFormsPickFromTheGalleryAndAPhotoThatCannotBeOpenedIsLeftOut() {
        TestSupport.signIn("01770000009", "pw", "Kamal");
        // Both forms share the photo picker. Item 1 must launch a gallery pick on the external
        // images Uri.
        Activity[] forms = {Robolectric.buildActivity(OwnerHostelNew.class).setup().get(),
                Robolectric.buildActivity(OwnerHostelNewSeat.class).setup().get()};
        Intent[] galleries = new Intent[forms.length];
        for (int i = 0; i < forms.length; i++) {
            forms[i].findViewById(R.id.pickPhoto).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            galleries[i] = shadowOf(forms[i]).getNextStartedActivity();
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galleries[i].getData());
        }
        // A file Uri in the temp directory that the test never creates. Returning it must leave
        // imageView without a drawable.
        Uri gone = Uri.fromFile(new File(System.getProperty("java.io.tmpdir"), "deleted-photo.jpg"));
        shadowOf(forms[0]).receiveResult(galleries[0], Activity.RESULT_OK, new Intent().setData(gone));
        assertNull(((ImageView) forms[0].findViewById(R.id.imageView)).getDrawable());
    }

    /**
     * Taps the first row, types the mobile into the dialog that opens and confirms. The rows must
     * already be laid out.
     */
    private static void giveSeat(RecyclerView rows, String mobile) {
        rows.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog).setText(mobile);
        press(dialog);
    }

    /**
     * Confirms and then runs the main looper's pending work, so toasts and started activities from
     * the click are there for the next check.
     */
    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the first EditText in the dialog window's views, or null if there is none.
     */
    private static EditText input(Dialog dialog) {
        return find((ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order, so the first EditText reached wins, however deeply it is nested.
     */
    private static EditText find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            EditText e = v instanceof EditText ? (EditText) v : v instanceof ViewGroup ? find((ViewGroup) v) : null;
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Inserts a hostel row with a fresh hid and a hostel_code of "H" plus that hid, so hid 7 gives
     * "H7". The returned map lets seat and tenancy read hid, hostel_code and sopnoid.
     */
    private static Map<String, String> property(String owner, String name) {
        String hid = StubServer.nextId();
        return StubServer.insert("properties", StubServer.row("hid", hid, "hostel_code", "H" + hid, "sopnoid", owner,
                "category", "hostel", "hostel_name", name, "hostel_type", "Bachelor", "road", "Road 1", "thana", "Mirpur"));
    }

    /**
     * The seat belongs to its property through both h_id and h_ad_id, and to the owner through
     * poster_id. It starts with service 500, no occupants and hs_state "0".
     */
    private static Map<String, String> seat(Map<String, String> p, String rent, String free) {
        return StubServer.insert("seats", StubServer.row("hseat_id", StubServer.nextId(), "h_id", p.get("hid"),
                "h_ad_id", p.get("hostel_code"), "poster_id", p.get("sopnoid"), "hs_rent", rent, "hs_service", "500",
                "hs_available", free, "hs_occupiy", "0", "hs_state", "0"));
    }

    /**
     * Creates the tenant's account and looks up its sopnoid by mobile, then edits the seat map and
     * adds an unpaid tenants row. For example, rent 3000 with 2 free seats leaves 1 free, with
     * hs_earn 3000 and hs_null 3000.
     */
    private static void tenancy(String landlord, Map<String, String> p, Map<String, String> seat, String mobile, String name) {
        TestSupport.account(mobile, "pw", name);
        String tenant = StubServer.first("users", u -> u.get("mobile").equals(mobile)).get("sopnoid");
        int rent = Integer.parseInt(seat.get("hs_rent"));
        // hs_available is lowered before hs_null is computed, so the unearned amount counts only
        // the seats still free.
        seat.put("hs_available", String.valueOf(Integer.parseInt(seat.get("hs_available")) - 1));
        seat.put("hs_earn", String.valueOf(rent));
        seat.put("hs_null", String.valueOf(rent * Integer.parseInt(seat.get("hs_available"))));
        StubServer.insert("tenants", StubServer.row("tentId", StubServer.nextId(), "tenantId", tenant,
                "landlordId", landlord, "h_id", p.get("hid"), "h_ad_id", p.get("hostel_code"),
                "hseat_id", seat.get("hseat_id"), "PayStates", "0"));
    }
}
