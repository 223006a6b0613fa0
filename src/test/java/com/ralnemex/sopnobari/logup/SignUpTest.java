/*
 * Covers registration under Robolectric. LogupCheck tests the mobile number; a new number goes
 * through the Logup_New, Logup_Name, Logup_Profession, Logup_Address, Logup_Nid and Logup_Password
 * wizard and then the upload, while a registered number goes to MakeSelection. Each wizard screen
 * is built from the intent its predecessor started, so values typed early must travel as extras to
 * the upload at the end, which the stub server's users table confirms. Other tests check that
 * Previous returns to what was typed, and that an upload is refused when the number was registered
 * after the check.
 */
package com.ralnemex.sopnobari.logup;

import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.carrer.ConfirmationSuccess;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import stubserver.StubServer;

/** Sign-up: the number check, the wizard, the registration upload; a registered number goes to MakeSelection. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /** The screen the activity starts next, as started by that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> to) {
        Intent intent = nextStarted(from);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /**
     * Types one or two fields, then presses Next. Passing 0 as the second id skips the second
     * field. The same screen is returned so it can be handed to next.
     */
    private static <T extends Activity> T step(T screen, int id, String text, int id2, String text2) {
        type(screen, id, text);
        if (id2 != 0) {
            type(screen, id2, text2);
        }
        screen.findViewById(R.id.btnNext).performClick();
        return screen;
    }

    @Test
    public void newNumberSignsUpAndThenSignsIn() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.btnregister).performClick();
        LogupCheck check = next(login, LogupCheck.class);
        type(check, R.id.etMobile, "01730000010");
        check.findViewById(R.id.btnCheck).performClick();
        Logup_New email = step(next(check, Logup_New.class), R.id.etEmail, "rahim@mail.example", 0, null);
        // The name is typed in Bengali script, and the users table must later hold it unchanged
        // after it has passed through every extra and the upload.
        Logup_Name name = step(next(email, Logup_Name.class), R.id.etName, "রহিম", 0, null);
        // With no type chosen, the wizard carries General as sType by this step.
        assertEquals("General", name.getIntent().getStringExtra("sType"));
        // On this screen the second field, id etName, takes the company name.
        Logup_Profession job = step(next(name, Logup_Profession.class), R.id.etProfession, "Teacher", R.id.etName, "School");
        Logup_Address address = step(next(job, Logup_Address.class), R.id.etDistrict, "Dhaka", R.id.etThana, "Mirpur");
        Logup_Nid nid = next(address, Logup_Nid.class);
        step(nid, R.id.etNid, "1990123456", R.id.etCountry, "Bangladeshi");
        Logup_Password password = next(nid, Logup_Password.class);
        ((CheckBox) password.findViewById(R.id.terms_conditions)).setChecked(true);
        // The terms box is ticked first, and both password fields match, so Next starts the
        // upload.
        step(password, R.id.etPassword, "secret", R.id.etConfirmPassword, "secret");

        // The upload answers in the background with an alert carrying this title; only its
        // positive button moves on to ConfirmationSuccess.
        waitFor("the registration reply", () -> ShadowAlertDialog.getLatestAlertDialog() != null && "Response from Homebase"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConfirmationSuccess done = next(password, ConfirmationSuccess.class);
        assertEquals("You registered successfully", ((TextView) done.findViewById(R.id.tvStatus)).getText().toString());
        Map<String, String> user = StubServer.first("users", u -> u.get("mobile").equals("01730000010"));
        assertEquals("রহিম", user.get("username"));
        // userLocation holds the thana typed on the address step, not the district.
        assertEquals("Mirpur", user.get("userLocation"));

        // Signing in from the confirmation returns to Login, where the new credentials must then
        // lead to AllAdd.
        done.findViewById(R.id.btnSignin).performClick();
        Login again = next(done, Login.class);
        type(again, R.id.etid, "01730000010");
        type(again, R.id.etpassword, "secret");
        again.findViewById(R.id.btnlogin).performClick();
        assertEquals(AllAdd.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void guestMenuSignsUpAndPreviousGoesBackToWhatWasTyped() {
        // Starts from a guest screen's sign-up button instead of from Login.
        BasicAdContact guest = Robolectric.buildActivity(BasicAdContact.class).setup().get();
        guest.findViewById(R.id.btnSignup).performClick();
        LogupCheck check = next(guest, LogupCheck.class);
        type(check, R.id.etMobile, "01730000012");
        check.findViewById(R.id.btnCheck).performClick();
        Logup_New email = step(next(check, Logup_New.class), R.id.etEmail, "karim@mail.example", 0, null);
        Logup_Name name = next(email, Logup_Name.class);
        // Previous finishes the screen without starting another, so the earlier screen shows again
        // with its typed e-mail still in place.
        name.findViewById(R.id.btnPrevious).performClick();
        assertTrue(name.isFinishing());
        assertNull(shadowOf(name).getNextStartedActivity());
        assertEquals("karim@mail.example", ((TextView) email.findViewById(R.id.etEmail)).getText().toString());
        email.findViewById(R.id.btnPrevious).performClick();
        assertTrue(email.isFinishing());
        assertNull(shadowOf(email).getNextStartedActivity());
    }

    @Test
    public void registeredNumberGoesToMakeSelection() {
        TestSupport.account("01730000011", "pass", "Hasan");
        // LogupCheck is built directly, carrying an ftoken extra, without going through Login.
        LogupCheck check = Robolectric.buildActivity(LogupCheck.class,
                new Intent().putExtra("ftoken", "token")).setup().get();
        type(check, R.id.etMobile, "01730000011");
        check.findViewById(R.id.btnCheck).performClick();
        MakeSelection selection = next(check, MakeSelection.class);
        // The checked number is passed on to MakeSelection as sMobileNumber.
        assertEquals("01730000011", selection.getIntent().getStringExtra("sMobileNumber"));
    }

    @Test
    public void aNumberRegisteredMeanwhileIsRefusedAndTheUploadDialogCloses() {
        TestSupport.account("01730000013", "pass", "Jamil");
        // Every extra the wizard would have collected is supplied up front. The test therefore
        // starts at the last step with a number the account call above already registered.
        Intent wizard = new Intent().putExtra("sMobileNumber", "01730000013").putExtra("sType", "General")
                .putExtra("sSubType", "Tenant").putExtra("sEmail", "jamil@mail.example").putExtra("sName", "Jamil")
                .putExtra("sGender", "Male").putExtra("sProfession", "Teacher").putExtra("sCompany", "School")
                .putExtra("sDistrict", "Dhaka").putExtra("sThana", "Mirpur").putExtra("sNationality", "Bangladeshi")
                .putExtra("sNID", "1990123457");
        Logup_Password password = Robolectric.buildActivity(Logup_Password.class, wizard).setup().get();
        ((CheckBox) password.findViewById(R.id.terms_conditions)).setChecked(true);
        step(password, R.id.etPassword, "secret", R.id.etConfirmPassword, "secret");

        // The server's refusal arrives as an alert message and is waited for, since the upload
        // runs in the background.
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null && "This number is already registered"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The screen's upload progress dialog must be dismissed once the refusal arrives.
        assertFalse(password.dialog.isShowing());
    }
}
