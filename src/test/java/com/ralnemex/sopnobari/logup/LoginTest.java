/*
 * Exercises Login's branches under Robolectric: a correct sign-in that stores the user and later
 * sends a reopened Login straight to AllAdd, the empty-field and wrong-password refusals, and the
 * guest skip to BasicHome. It also covers the language buttons and the shutdown of the screen's
 * scheduler on destroy. Accounts are created on the stub server per test with distinct mobile
 * numbers, so tests sharing the one class-level server do not collide. A separate test checks that
 * screens needing a session close at once, with no queued background request and no dialog.
 */
package com.ralnemex.sopnobari.logup;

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
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.account.AccountDetails;
import com.ralnemex.sopnobari.alldd.AddDetailsPosterOn;
import com.ralnemex.sopnobari.alldd.AddFilter;
import com.ralnemex.sopnobari.alldd.AddRentList;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.merchant.ServiceHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.message.MessageDetails;
import com.ralnemex.sopnobari.post.ImageGalleryUpdate;
import com.ralnemex.sopnobari.post.MyAdd;
import com.ralnemex.sopnobari.post.RequestAll;
import com.ralnemex.sopnobari.property.OwnerHostelAl;
import com.ralnemex.sopnobari.property.OwnerHostelSeatAll;
import com.ralnemex.sopnobari.property.OwnerHostelSeatTenant;
import com.ralnemex.sopnobari.property.PropertyAll;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/** Login: signing in, the wrong-password and empty-field branches, guest browsing, language. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Built through setup, so the screen is created, started and resumed. A stored session can
     * make it start AllAdd right away, which several tests rely on.
     */
    private static Login login() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    @Test
    public void signInStoresTheUserAndReopeningGoesStraightHome() {
        TestSupport.account("01730000001", "pass1", "Karim");
        Login login = login();
        type(login, R.id.etid, "01730000001");
        type(login, R.id.etpassword, "pass1");
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals(AllAdd.class.getName(), nextStarted(login).getComponent().getClassName());
        // The sign-in request must have gone over TLS to that endpoint, not merely produced the
        // next screen.
        assertSentOverTls("getuserdetailsAdvt_New.php");
        Context app = login.getApplicationContext();
        assertEquals("Karim", Preferences.readString(app, "NAME", ""));
        assertEquals("01730000001", Preferences.readString(app, "MOBILE", ""));

        // A second Login, built after the sign-in, reads the stored session and starts AllAdd
        // immediately without any typing.
        Login reopened = login();
        assertEquals(AllAdd.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutScreensCloseWithoutARequestOrProgressDialog() {
        // Registered before the loop, as in the services landing test, so that screens which load
        // images can be created.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // With a paused executor, AsyncTasks submitted by the screens are queued rather than run,
        // so hasQueuedTasks shows whether any screen tried to start a request.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        for (Class<? extends Activity> screen : Arrays.asList(RequestAll.class, MyAdd.class, AccountDetails.class,
                PropertyAll.class, OwnerHostelSeatAll.class, OwnerHostelAl.class, OwnerHostelSeatTenant.class,
                MessageDetails.class, MessageAll.class, AddFilter.class, AddRentList.class, ServiceHome.class,
                ImageGalleryUpdate.class, AddDetailsPosterOn.class)) {
            // Only create is run, since these screens are expected to finish from onCreate when
            // nobody is signed in, before any work starts.
            Activity closed = Robolectric.buildActivity(screen).create().get();
            assertTrue(screen.getSimpleName(), closed.isFinishing());
            assertFalse(screen.getSimpleName() + " started a request", requests.hasQueuedTasks());
        }
        // Checked once after the loop: none of the fourteen screens showed a dialog, progress or
        // otherwise.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void closingLoginStopsItsServiceCheck() {
        ActivityController<Login> screen = Robolectric.buildActivity(Login.class).setup();
        // The scheduler field is read by reflection. It must be live after setup and shut down
        // once the activity is destroyed, so the periodic service check cannot outlive the screen.
        ExecutorService check = ReflectionHelpers.getField(screen.get(), "scheduler");
        assertFalse(check.isShutdown());
        screen.pause().stop().destroy();
        assertTrue(check.isShutdown());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() {
        TestSupport.account("01730000002", "pass2", "Salma");
        Login login = login();
        // With both fields empty, only the id field is flagged. The password field is flagged once
        // an id is typed, which shows the checks run in that order.
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals("fill it correctly", ((EditText) login.findViewById(R.id.etid)).getError().toString());
        type(login, R.id.etid, "01730000002");
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals("fill it correctly", ((EditText) login.findViewById(R.id.etpassword)).getError().toString());

        type(login, R.id.etpassword, "wrong");
        login.findViewById(R.id.btnlogin).performClick();
        // The refusal comes back from the server request, so the test waits for the toast instead
        // of asserting at once.
        waitFor("the refusal", () -> "Something is Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused sign-in clears the id field and stores no user id.
        assertEquals("", ((EditText) login.findViewById(R.id.etid)).getText().toString());
        assertEquals("", Preferences.readString(login.getApplicationContext(), "USER_ID_NEW", ""));

        // Back on Login with a session stored, a wrong password is refused all the same.
        TestSupport.signIn("01730000002", "pass2", "Salma");
        Login again = login();
        assertEquals(AllAdd.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        type(again, R.id.etid, "01730000002");
        type(again, R.id.etpassword, "wrong");
        // Clears earlier toasts, so the wait below can only match the refusal from this click and
        // not the one from the first half.
        ShadowToast.reset();
        again.findViewById(R.id.btnlogin).performClick();
        waitFor("the second refusal", () -> "Something is Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void skipBrowsesAsGuest() {
        Login login = login();
        login.findViewById(R.id.btnskip).performClick();
        assertEquals(BasicHome.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenLanguageShowsOnTheNextScreen() {
        TestSupport.account("01730000003", "pass3", "Rahim");
        Login login = login();
        // The Bengali button is pressed before signing in, so the home screen's menu is built in
        // that language.
        login.findViewById(R.id.btnBN).performClick();
        type(login, R.id.etid, "01730000003");
        type(login, R.id.etpassword, "pass3");
        login.findViewById(R.id.btnlogin).performClick();
        Intent home = nextStarted(login);
        assertEquals("বিক্রি", sellTitle(home));

        // After switching to English, a new AllAdd is built from the same intent. The changed
        // title shows the choice is read when AllAdd is created, not carried in the intent.
        login.findViewById(R.id.btnEN).performClick();
        assertEquals("Sell", sellTitle(home));
    }

    /**
     * Builds a fresh AllAdd from the intent on each call and reads the title of its sell item from
     * the options menu.
     */
    private static String sellTitle(Intent home) {
        AllAdd screen = Robolectric.buildActivity(AllAdd.class, home).setup().get();
        return shadowOf(screen).getOptionsMenu().findItem(R.id.action_sell).getTitle().toString();
    }
}
