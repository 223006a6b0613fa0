/*
 * Robolectric tests of the payout-account screens and the account hub, run against the stub
 * server. Each test signs in through TestSupport.signIn with its own mobile number, so rows stored
 * by one test don't match another test's lookups. Tests drive the screens by clicking views and
 * typing into fields, and wait on the main looper while requests run on their own threads. They
 * then check what the screens show and the rows the server keeps in its payout and verify tables.
 */
package com.ralnemex.sopnobari.account;

import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.signIn;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.alldd.AddSearch;
import com.ralnemex.sopnobari.payment.PaymentAccountSuccess;
import com.ralnemex.sopnobari.user.UserProfileEdit;
import com.ralnemex.sopnobari.work.WorkComplete;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The payout account (AccountDetails, AccountNew, PaymentAccountSuccess) and the account hub (AccountMy). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Reads a view's current text; the id must name a TextView or the cast throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** AccountDetails with no account, the wallet chooser, AccountNew's save, the success screen, the account shown. */
    @Test
    public void addsAndShowsPayoutAccount() {
        signIn("01780000001", "pw1", "Rahim");
        AccountDetails details = Robolectric.buildActivity(AccountDetails.class).setup().get();
        // tvState turning visible marks that the account lookup has answered, so the create button
        // is pressed only after that.
        waitFor("the account", () -> details.findViewById(R.id.tvState).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.btnCreateNew).performClick();
        // Picks the first wallet in the chooser dialog; the form below expects that wallet's
        // lowercase type name in tvAcType.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivbKash).performClick();
        Intent next = nextStarted(details);
        assertEquals(AccountNew.class.getName(), next.getComponent().getClassName());

        AccountNew form = Robolectric.buildActivity(AccountNew.class, next).setup().get();
        assertEquals("bkash", text(form, R.id.tvAcType));
        type(form, R.id.mAcNumber, "01890000001");
        type(form, R.id.mPassword, "pw1");
        form.findViewById(R.id.btnAccountSave).performClick();
        // nextStarted pops the first intent the form started, the success screen; the chooser it
        // started after that is the next one popped.
        Intent success = nextStarted(form);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(form).getNextStartedActivity().getAction());
        assertEquals(PaymentAccountSuccess.class.getName(), success.getComponent().getClassName());
        PaymentAccountSuccess done = Robolectric.buildActivity(PaymentAccountSuccess.class, success).setup().get();
        assertEquals("You successfully added your \nPayment Method.", text(done, R.id.tvStatus));

        // A new AccountDetails fetches again, so the saved number showing here proves the server
        // stored it with its type and section.
        AccountDetails shown = Robolectric.buildActivity(AccountDetails.class).setup().get();
        waitFor("the account", () -> text(shown, R.id.mAcNumber).equals("01890000001"));
        assertEquals("bkash", text(shown, R.id.tvAcType));
        assertEquals("mwallet", text(shown, R.id.tvAcSection));
    }

    /** An empty number is refused on the form; a wrong password is refused by the server and nothing is stored. */
    @Test
    public void refusesEmptyNumberAndWrongPassword() {
        String id = signIn("01780000002", "pw2", "Karim");
        // Extras as the wallet chooser would pass them, so the form opens directly without going
        // through AccountDetails.
        Intent intent = new Intent().putExtra("category", "nagad").putExtra("section", "mwallet");
        AccountNew form = Robolectric.buildActivity(AccountNew.class, intent).setup().get();
        form.findViewById(R.id.btnAccountSave).performClick();
        // Saving with the number field empty must leave an error on that field.
        assertNotNull(((EditText) form.findViewById(R.id.mAcNumber)).getError());

        type(form, R.id.mAcNumber, "01890000002");
        type(form, R.id.mPassword, "wrong");
        form.findViewById(R.id.btnAccountSave).performClick();
        waitFor("the refusal", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // No screen started and no payout row for this user: the refused save left nothing behind.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(StubServer.first("payout", a -> a.get("sopnoid").equals(id)));
    }

    /** A name written in Bengali reaches the server as it is. */
    @Test
    public void sendsBengaliAccountName() {
        // The account name comes from the user's Bengali username, so the stored acName shows
        // whether the text kept its characters on the way to the server.
        String id = signIn("01780000005", "pw5", "রহিম");
        Intent intent = new Intent().putExtra("category", "nagad").putExtra("section", "mwallet");
        AccountNew form = Robolectric.buildActivity(AccountNew.class, intent).setup().get();
        type(form, R.id.mAcNumber, "01890000005");
        type(form, R.id.mPassword, "pw5");
        form.findViewById(R.id.btnAccountSave).performClick();
        // Polls the server's payout table because the form's save finishes on its own thread.
        waitFor("the account", () -> StubServer.first("payout", a -> a.get("sopnoid").equals(id)) != null);
        assertEquals("রহিম", StubServer.first("payout", a -> a.get("sopnoid").equals(id)).get("acName"));
    }

    /** The hub's tiles and searches open their screens; the payment tile shows the collections. */
    @Test
    public void hubOpensItsScreens() {
        signIn("01780000003", "pw3", "Salma");
        AccountMy hub = Robolectric.buildActivity(AccountMy.class).setup().get();
        // tiles and screens are parallel: tile i must open screens[i], and both payment views open
        // PaymentReceive.
        int[] tiles = {R.id.ivAccount, R.id.ivOrder, R.id.ivWork, R.id.ivProfile, R.id.ivPayment, R.id.tvPaymentAd};
        String[] screens = {AccountDetails.class.getName(), com.ralnemex.sopnobari.order.OrderComplete.class.getName(),
                WorkComplete.class.getName(), UserProfileEdit.class.getName(), PaymentReceive.class.getName(),
                PaymentReceive.class.getName()};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start its own click caused.
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getClassName());
            if (tiles[i] == R.id.ivPayment) {
                // Only the payment icon is checked for spot "1"; the other tiles' extras are not
                // checked.
                assertEquals("1", next.getStringExtra("spot"));
            }
        }
        WorkComplete work = Robolectric.buildActivity(WorkComplete.class).setup().get();
        // Building WorkComplete for the signed-in user must give its tab strip exactly two tabs.
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) work.findViewById(R.id.tab)).getTabCount());
        type(hub, R.id.et_home, "Mirpur");
        hub.findViewById(R.id.btnSearchHome).performClick();
        Intent search = shadowOf(hub).getNextStartedActivity();
        assertEquals(AddSearch.class.getName(), search.getComponent().getClassName());
        // The search field's text travels to AddSearch as the spot extra.
        assertEquals("Mirpur", search.getStringExtra("spot"));
    }

    /**
     * The verification request carries the user's password and type and is stored once; a second one is told it
     * is already there.
     */
    @Test
    public void requestsVerification() {
        String id = signIn("01780000004", "pw4", "Nila");
        AccountMy hub = Robolectric.buildActivity(AccountMy.class).setup().get();
        hub.findViewById(R.id.tvVerify).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the answer", () -> "success".equals(ShadowToast.getTextOfLatestToast()));
        // The stored type is the signed-in user's userType, which account() inserted as general.
        assertEquals("general", StubServer.first("verify", v -> v.get("sopnoid").equals(id)).get("type"));

        // A second request, started from ivVerify this time, must be refused by the server as
        // already received.
        hub.findViewById(R.id.ivVerify).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the answer", () -> "Your request is already received".equals(ShadowToast.getTextOfLatestToast()));
    }
}
