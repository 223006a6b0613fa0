/*
 * Robolectric tests that drive the signed-in user's profile screen against the stub server and
 * check each change in two places: the app's preferences, read by pref, and the server's user row,
 * read by user. Each test signs in through profile() with its own mobile number, so tests sharing
 * one server never touch each other's rows. Each test then clicks the screen's buttons, fills the
 * dialogs they open and answers the activities the screen starts. Work that finishes after a click
 * is awaited with TestSupport.waitFor before the server row is read.
 */
package com.ralnemex.sopnobari.user;

import static com.ralnemex.sopnobari.TestSupport.assertSentOverTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.account.AcUploadActivity;
import com.ralnemex.sopnobari.logup.Login;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The signed-in user's own profile: details, editing a field, photos, password, going public. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileEditTest {

    /**
     * Runs once for the class, so every test talks to the same server and its accumulated rows;
     * the distinct numbers 01710000081 to 01710000086 keep their users apart.
     */
    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** Robolectric creates no content providers of the manifest, so Picasso's is made here. */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Looks the user up by sopnoid; first gives null when no row matches, which the null checks in
     * Accounts rely on.
     */
    private static Map<String, String> user(String id) {
        return StubServer.first("users", u -> u.get("sopnoid").equals(id));
    }

    private static UserProfileEdit profile(String mobile, String name) {
        // Every user gets the password pass1234, which anEmptyFieldOrPasswordChangesNothing later
        // expects to find unchanged on the server.
        TestSupport.signIn(mobile, "pass1234", name);
        UserProfileEdit screen = Robolectric.buildActivity(UserProfileEdit.class).setup().get();
        // Consumed here so that later getNextStartedActivity calls see only the activities the
        // test's own clicks start.
        shadowOf(screen).getNextStartedActivity(); // the screen's permission request
        return screen;
    }

    private static String pref(String key) {
        // A missing key reads as "", so a check such as !pref("PIMAGE").isEmpty() stays false
        // until the value is written.
        return Preferences.readString(org.robolectric.RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Depth-first and in child order, so it returns the first matching view; a leaf view fails the
     * instanceof check and skips the loop, giving null unless it matches itself.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a small PNG from the gallery as the profile photo. */
    private static void pickPhoto(UserProfileEdit screen, String media) throws Exception {
        // A real 8×8 RGB PNG is written, so the screen receives bytes that decode as an image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The media number gives each test its own content URI, so a stream registered by one test
        // is not read by another.
        Uri picked = Uri.parse("content://media/external/images/media/" + media);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Clicking opens a chooser; item 0 is picked, and the activity this starts is answered
        // with RESULT_OK and the registered URI as its data.
        screen.findViewById(R.id.pickPhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void editingTheNameSavesItOnServerAndInPreferences() {
        UserProfileEdit screen = profile("01710000081", "Omar");
        // The id stored at sign-in is the server's sopnoid, which user(id) needs.
        String id = pref("USER_ID_NEW");
        assertEquals("Omar", ((TextView) screen.findViewById(R.id.tvuName)).getText().toString());
        assertEquals("01710000081", ((TextView) screen.findViewById(R.id.uMobile)).getText().toString());
        assertEquals(id, ((TextView) screen.findViewById(R.id.tvsid)).getText().toString());

        // Each field opens the same kind of dialog with the text box et_textName; the email test
        // uses it too. The Bengali name checks that non-ASCII text survives the round trip to
        // preferences and server.
        screen.findViewById(R.id.etRBasic).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_textName)).setText("ওমর ফারুক");
        edit.findViewById(R.id.btnSave).performClick();
        // Waits on the preference first, because the save completes only after the click returns.
        TestSupport.waitFor("the saved name", () -> "ওমর ফারুক".equals(pref("NAME")));
        assertEquals("ওমর ফারুক", user(id).get("username"));

        // Confirming the success dialog starts a new UserProfileEdit and finishes this one, which
        // reloads the shown details.
        android.app.AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your profile is updated", shadowOf(answer).getMessage().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(UserProfileEdit.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldOrPasswordChangesNothing() {
        UserProfileEdit screen = profile("01710000082", "Parvin");
        String id = pref("USER_ID_NEW");
        screen.findViewById(R.id.etREmail).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText email = edit.findViewById(R.id.et_textName);
        email.setText("");
        edit.findViewById(R.id.btnSave).performClick();
        assertNotNull(email.getError());

        screen.findViewById(R.id.btnChangePass).performClick();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the password dialog with its box left empty gives the toast and leaves the
        // stored password at pass1234.
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the refusal", () -> "Please enter the new password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("parvin@mail.example", user(id).get("userEmail"));
        assertEquals("pass1234", user(id).get("password"));
    }

    @Test
    public void aNewProfilePhotoGoesThroughTheUploadScreen() throws Exception {
        UserProfileEdit screen = profile("01710000083", "Rafiq");
        String id = pref("USER_ID_NEW");
        pickPhoto(screen, "9");
        // A picked photo is handed on to AcUploadActivity with taskRe "photoProfile" instead of
        // being uploaded by this screen.
        Intent upload = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("photoProfile", upload.getStringExtra("taskRe"));

        // Building the upload screen from that exact Intent performs the upload; PIMAGE must then
        // equal the server's userimage, and the screen finishes.
        AcUploadActivity uploading = Robolectric.buildActivity(AcUploadActivity.class, upload).setup().get();
        TestSupport.waitFor("the uploaded photo", () -> !pref("PIMAGE").isEmpty());
        assertEquals(user(id).get("userimage"), pref("PIMAGE"));
        assertTrue(uploading.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeSavedIsNotSentToTheUploadScreen() throws Exception {
        UserProfileEdit screen = profile("01710000086", "Nasrin");
        // With this file in place, saving the photo fails, so the screen shows "Failed!" and
        // starts no upload activity.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BrightnestPic").createNewFile()); // a file where the folder goes
        pickPhoto(screen, "10");
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void changingThePasswordSavesItAndOpensLogin() {
        UserProfileEdit screen = profile("01710000084", "Sadia");
        String id = pref("USER_ID_NEW");
        screen.findViewById(R.id.btnChangePass).performClick();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        // The new-password box is reached as the first AutoCompleteTextView in the dialog's view
        // tree rather than by an id.
        find(change.getWindow().getDecorView(), AutoCompleteTextView.class).setText("newpass99");
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = TestSupport.nextStarted(screen);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("newpass99", user(id).get("password"));
        // Besides opening Login and storing newpass99, the change must have gone to
        // aUpdateUserPrass.php over TLS.
        assertSentOverTls("aUpdateUserPrass.php");

        // still signed in, the profile opened again changes it a second time
        UserProfileEdit again = Robolectric.buildActivity(UserProfileEdit.class).setup().get();
        // Built without profile(), so the session from the first change is reused; the second
        // change is awaited on the server row instead of on a started activity.
        again.findViewById(R.id.btnChangePass).performClick();
        change = (AlertDialog) ShadowDialog.getLatestDialog();
        find(change.getWindow().getDecorView(), AutoCompleteTextView.class).setText("newpass100");
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the second change", () -> "newpass100".equals(user(id).get("password")));
    }

    @Test
    public void publicProfileIsSavedOnServer() {
        UserProfileEdit screen = profile("01710000085", "Tania");
        String id = pref("USER_ID_NEW");
        // assertFalse also passes when the field is absent, since "1".equals(null) is false.
        assertFalse("1".equals(user(id).get("public")));
        screen.findViewById(R.id.btnPuprofile).performClick();
        // The null check covers the time before any alert exists; the message is what tells this
        // answer apart from an earlier dialog.
        TestSupport.waitFor("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null && "Your profile is public now"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals("1", user(id).get("public"));
    }
}
