/*
 * Robolectric tests of the ad page AddDetailsPosterOn, which is opened with extras naming a poster
 * id, an ad serial and an ad type. A class-wide owner account is made once. Before each test a
 * renter signs in and a basic ad of the owner's is inserted under a fresh serial, so every test
 * opens its own ad. Helpers open the page and wait for its title, skip permission requests when
 * reading the next started screen, fill and confirm text dialogs, and pad stored rows with every
 * key the server's rows carry. Tests then check the page's text, the intents its buttons start and
 * the rows the server stores.
 */
package com.ralnemex.sopnobari.alldd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.message.MessageDetails;
import com.ralnemex.sopnobari.post.ImageGalleryUpdate;
import com.ralnemex.sopnobari.user.OrderHome;
import com.ralnemex.sopnobari.user.OwnerOrderHome;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubserver.StubServer;

/** An ad's page (AddDetailsPosterOn): details, call, chat, request, pictures, sharing. */
@RunWith(RobolectricTestRunner.class)
public class AdPageTest {

    /**
     * Id of the owner account, looked up once after account(), so every test's ad belongs to the
     * same poster.
     */
    static String owner;
    String user, serial;

    @BeforeClass
    public static void server() {
        TestSupport.account("01751000001", "pw1", "Owner Five");
        owner = StubServer.first("users", u -> u.get("mobile").equals("01751000001")).get("sopnoid");
    }

    @Before
    public void ad() {
        // Picasso.get() takes its context from this provider, so the provider must be set up
        // before the page loads any picture.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        user = TestSupport.signIn("01751000002", "pw2", "Renter Five");
        // A fresh serial per test keeps this ad apart from those of earlier tests.
        serial = StubServer.nextId();
        StubServer.insert("ads", StubServer.row("adserial", serial, "sopnoid", owner, "title", "Seat in Banani",
                "sinfo", "Near the lake", "rent", "6000", "phone", "01751000009", "rental_type", "Bachelor",
                "pimage", "", "sad_type", "basic", "kind", "basic", "timestamp", "2026-12-01"));
    }

    /**
     * A non-empty title marks that the ad's fetch has answered and the page is filled.
     */
    static AddDetailsPosterOn open(String sopnoi, String serial) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddDetailsPosterOn.class)
                .putExtra("sopnoi", sopnoi).putExtra("adserial2", serial).putExtra("ad_type", "basic");
        AddDetailsPosterOn a = Robolectric.buildActivity(AddDetailsPosterOn.class, i).setup().get();
        TextView title = a.findViewById(R.id.tvTitle);
        TestSupport.waitFor("the ad", () -> title.getText().length() > 0);
        return a;
    }

    /** The next screen the page starts, past its request for the SMS permission. */
    static Intent next(Activity a) {
        Intent[] i = new Intent[1];
        // Permission requests also show up as started activities; since each call removes the
        // intent it returns, the loop discards them until a real screen comes.
        TestSupport.waitFor("the next screen", () -> (i[0] = shadowOf(a).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(i[0].getAction()));
        return i[0];
    }

    /**
     * Puts an empty value under each space-separated key the row lacks and returns the same map;
     * e.g. a row with only hostel_code gains hid as "".
     */
    static Map<String, String> full(Map<String, String> row, String keys) {
        for (String k : keys.split(" ")) {
            row.putIfAbsent(k, "");
        }
        return row;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the dialog's text field and presses its positive button. */
    static void answer(String text) {
        // find fills the first EditText in the dialog's view tree; its result is not checked, so a
        // dialog without one just has its positive button pressed.
        find((ViewGroup) dialog().getWindow().getDecorView(), text);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog closes, so callers read results only after the answer has been
        // handled.
        TestSupport.waitFor("the dialog's answer", () -> !dialog().isShowing());
    }

    /**
     * Searches depth first and stops at the first EditText it fills, returning true up the
     * recursion.
     */
    static boolean find(ViewGroup group, String text) {
        for (int k = 0; k < group.getChildCount(); k++) {
            View c = group.getChildAt(k);
            if (c instanceof EditText) {
                ((EditText) c).setText(text);
                return true;
            }
            if (c instanceof ViewGroup && find((ViewGroup) c, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheAdAndDialsItsNumber() {
        AddDetailsPosterOn a = open(owner, serial);
        // The stored rent is shown with a prefix and a currency suffix: 6000 becomes "Rent:
        // 6000BDT".
        assertEquals("Rent: 6000BDT", ((TextView) a.findViewById(R.id.tvRent)).getText().toString());
        // The poster's name comes from the owner account's username, not from the ad row.
        assertEquals("Owner Five", ((TextView) a.findViewById(R.id.tvposter)).getText().toString());
        a.findViewById(R.id.btnCall).performClick();
        Intent dial = next(a);
        // The call button starts a dial intent with the ad's phone number, which needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01751000009", dial.getDataString());
    }

    @Test
    public void aHostelSeatOpensItsPageToo() {
        // The seat's id is used as the ad serial; the seat row links through h_ad_id to the
        // property "H" plus that id, and the page shows the property's hostel_type as title.
        String seat = StubServer.nextId();
        // rows as Properties' endpoints store them, every key present
        StubServer.insert("properties", full(StubServer.row("hostel_code", "H" + seat, "hostel_type", "Girls hostel",
                "h_manager_mobile", "01751000008"), "hid sopnoid sid category hostel_name h_scaten h_seat_quantity "
                + "h_sub_type h_fqacility h_manager about road area thana district country hostel_pic createTime"));
        StubServer.insert("seats", full(StubServer.row("hseat_id", seat, "h_ad_id", "H" + seat, "poster_id", owner,
                "hs_rent", "3500", "hs_stype", "Single", "hs_facility", "Wifi", "createTime", "2026-12-05"), "h_id seatSl "
                + "hs_category hs_roomno bath floor hs_earn hs_advance hs_service hs_null hs_available hs_occupiy hs_state hs_pic"));
        AddDetailsPosterOn a = open(owner, seat);
        assertEquals("Girls hostel", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // The rent comes from the seat's hs_rent, formatted like an ad's.
        assertEquals("Rent: 3500BDT", ((TextView) a.findViewById(R.id.tvRent)).getText().toString());
    }

    @Test
    public void chatOpensTheThreadWithThePoster() {
        AddDetailsPosterOn a = open(owner, serial);
        a.findViewById(R.id.btnChat).performClick();
        // The chat button opens a text dialog; answering it with a message leads on to the chat
        // screen.
        answer("Is it free?");
        Intent chat = next(a);
        assertEquals(MessageDetails.class.getName(), chat.getComponent().getClassName());
        assertEquals(owner, chat.getStringExtra("agentID"));
        assertEquals("Owner Five", chat.getStringExtra("agentN"));
        // The chat screen is told who the poster is and that this is a new message.
        assertEquals("newMessage", chat.getStringExtra("mType"));
    }

    @Test
    public void requestIsStored() {
        AddDetailsPosterOn a = open(owner, serial);
        // For a renter, the request button opens OrderHome, where the request is placed.
        a.findViewById(R.id.btnReq).performClick();
        Intent order = next(a);
        assertEquals(OrderHome.class.getName(), order.getComponent().getClassName());
        OrderHome home = Robolectric.buildActivity(OrderHome.class, order).setup().get();
        home.findViewById(R.id.btnOrder).performClick();
        TextView state = home.findViewById(R.id.tvState);
        TestSupport.waitFor("the request", () -> state.getText().toString().startsWith("Request pending"));
        // Exactly one request row for this ad and this user, so one press stored one request.
        assertEquals(1, StubServer.find("home_requests", q -> q.get("homeSerial").equals(serial)
                && q.get("sopnoid").equals(user)).size());
    }

    @Test
    public void theOwnerSeesTheRequestsForTheirHome() {
        // Reassigning the ad to the signed-in user and opening it with that id makes the page the
        // owner's own, where the request button lists requests instead.
        StubServer.first("ads", ad -> ad.get("adserial").equals(serial)).put("sopnoid", user);
        StubServer.insert("home_requests", StubServer.row("orderID", StubServer.nextId(), "homeSerial", serial,
                "agentID", user, "sopnoid", "1", "sName", "Asker", "MobileNumber", "01751000005", "state", "pending",
                "timestamp", "2026-12-04"));
        AddDetailsPosterOn own = open(user, serial);
        own.findViewById(R.id.btnReq).performClick();
        Intent ownerView = next(own);
        assertEquals(OwnerOrderHome.class.getName(), ownerView.getComponent().getClassName());
        OwnerOrderHome list = Robolectric.buildActivity(OwnerOrderHome.class, ownerView).setup().get();
        TextView count = list.findViewById(R.id.tvState);
        // The owner's screen shows the count as "1 request(s)" once the request list has arrived.
        TestSupport.waitFor("the requests", () -> count.getText().toString().equals("1 request(s)"));
        assertEquals("Asker (01751000005): pending, 2026-12-04",
                ((ListView) list.findViewById(R.id.listOrders)).getAdapter().getItem(0).toString());
    }

    @Test
    public void picturesOpenInTheGallery() {
        // Pointing pimage at an image on the stub server gives the page a picture to list.
        StubServer.first("ads", ad -> ad.get("adserial").equals(serial)).put("pimage", StubServer.HOST + "/img/banani.jpg");
        AddDetailsPosterOn a = open(owner, serial);
        // The page's spot list must be filled before the picture is clicked.
        TestSupport.waitFor("the pictures' list", () -> !a.spot.isEmpty());
        a.findViewById(R.id.ivhome).performClick();
        Intent gallery = next(a);
        assertEquals(ImageGalleryUpdate.class.getName(), gallery.getComponent().getClassName());
        assertEquals(serial, gallery.getStringExtra("adserial"));
        ImageGalleryUpdate g = Robolectric.buildActivity(ImageGalleryUpdate.class, gallery).setup().get();
        Gallery strip = g.findViewById(R.id.gallery);
        TestSupport.waitFor("the pictures", () -> strip.getAdapter().getCount() == 1);
        // The gallery shows the ad's serial it was opened with.
        assertEquals(serial, ((TextView) g.findViewById(R.id.adS)).getText().toString());
    }

    @Test
    public void sharesToEachApp() {
        // FileProvider keeps its roots, made from an earlier test's data folder, in a static cache.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        AddDetailsPosterOn a = open(owner, serial);
        String[] apps = {"com.facebook.orca", "com.whatsapp", "com.facebook.katana"};
        int[] icons = {R.id.messenger, R.id.whatsapp, R.id.facebook};
        // The dialog is reopened on every pass; each app gets a send intent whose text carries the
        // ad's serial as sid.
        for (int k = 0; k < icons.length; k++) {
            a.findViewById(R.id.icoShare).performClick();
            dialog().findViewById(icons[k]).performClick();
            Intent send = next(a);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[k], send.getPackage());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("sid=" + serial));
            // Only on the first pass, SMS and mail are tried too: the SMS goes through SmsManager
            // with the ad's title as text.
            if (k == 0) {
                a.findViewById(R.id.icoShare).performClick();
                dialog().findViewById(R.id.imessage).performClick();
                answer("01751000003");
                assertEquals("Seat in Banani", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
                a.findViewById(R.id.icoShare).performClick();
                dialog().findViewById(R.id.imail).performClick();
                answer("friend@mail.example");
                // Mail is started through a chooser, so the mail intent itself sits in the
                // chooser's EXTRA_INTENT.
                Intent mail = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("friend@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
                // The subject is the URL-encoded title: spaces become %20.
                assertTrue(mail.getDataString().startsWith("mailto:?subject=Seat%20in%20Banani"));
            }
        }
    }

    @Test
    public void sharingOnFacebookClosesTheDialogAndKeepsThePage() {
        AddDetailsPosterOn a = open(owner, serial);
        a.findViewById(R.id.icoShare).performClick();
        Dialog share = dialog();
        share.findViewById(R.id.facebook).performClick();
        assertEquals("com.facebook.katana", next(a).getPackage());
        // Choosing an app closes the share dialog while the page stays open.
        assertFalse(share.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anAdNoLongerHeldSaysSoInsteadOfCrashing() {
        // A fresh id matches no stored ad, so the page's fetch finds nothing.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddDetailsPosterOn.class)
                .putExtra("sopnoi", owner).putExtra("adserial2", StubServer.nextId()).putExtra("ad_type", "basic");
        Robolectric.buildActivity(AddDetailsPosterOn.class, i).setup();
        TestSupport.waitFor("the answer", () -> "Unable to fetch data from server".equals(ShadowToast.getTextOfLatestToast()));
        // The page must answer with the toast and leave the latest dialog no longer showing.
        assertFalse(dialog().isShowing());
    }
}
