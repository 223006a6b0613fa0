/*
 * Walks password recovery under Robolectric, from Login's forgot button through ForgetPassword to
 * MakeSelection. From there it takes either the e-mail path to SetCode or the OTP path to
 * SelectionOTP. The code the app sent is read back from the stub server's codes table, a new
 * password is set, and signing in with it closes the test. A wrong code must leave the stored
 * password as it was. The helpers chain screens by building each next activity from the intent the
 * previous one started.
 */
package com.ralnemex.sopnobari.logup;

import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

/** Password recovery from Login's forgot button, by e-mail code and by OTP; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    /**
     * Asserts the started class first, so a wrong branch fails here with the class names rather
     * than later on a missing view.
     */
    private static <T extends Activity> T next(Activity from, Class<T> to) {
        Intent intent = nextStarted(from);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /** Login → forgot → the number → MakeSelection. */
    private static MakeSelection selection(String mobile) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.btnForget).performClick();
        ForgetPassword forget = next(login, ForgetPassword.class);
        type(forget, R.id.etMobile, mobile);
        forget.findViewById(R.id.btnCheck).performClick();
        return next(forget, MakeSelection.class);
    }

    private static SetCode byEmail(String mobile, String email) {
        MakeSelection selection = selection(mobile);
        type(selection, R.id.etEmail, email);
        selection.findViewById(R.id.btnNext).performClick();
        return next(selection, SetCode.class);
    }

    private static SelectionOTP byOtp(String mobile) {
        MakeSelection selection = selection(mobile);
        selection.findViewById(R.id.btnOTP).performClick();
        SelectionOTP otp = next(selection, SelectionOTP.class);
        // SelectionOTP is built before the code request answers, so the helper waits for the toast
        // naming the mobile before any code is read from the server.
        waitFor("the code sent", () -> ("A code is sent to " + mobile).equals(ShadowToast.getTextOfLatestToast()));
        return otp;
    }

    private static String sentCode(String mobile) {
        // Takes the first stored code for the mobile. Each test uses its own number, so codes sent
        // for other tests cannot match.
        return StubServer.first("codes", c -> c.get("mobile").equals(mobile)).get("code");
    }

    private static void setPassword(SetCode screen, String code, String password) {
        type(screen, R.id.etCode, code);
        type(screen, R.id.etPassword, password);
        screen.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void emailCodeSetsANewPasswordThatSignsIn() {
        TestSupport.account("01730000020", "old", "Rina");
        SetCode setCode = byEmail("01730000020", "rina@mail.example");
        // The e-mail path hands the code to SetCode as an intent extra, and it must equal the code
        // the server stored.
        String code = setCode.getIntent().getStringExtra("sString");
        assertEquals(sentCode("01730000020"), code);
        setPassword(setCode, code, "new1");
        next(setCode, Login.class);
        // Signing in with the new password is the final check that the change reached the server.
        TestSupport.signIn("01730000020", "new1", "Rina");
    }

    @Test
    public void otpSetsANewPasswordThatSignsIn() {
        TestSupport.account("01730000021", "old", "Mita");
        SelectionOTP otp = byOtp("01730000021");
        setPassword(otp, sentCode("01730000021"), "new2");
        next(otp, Login.class);
        TestSupport.signIn("01730000021", "new2", "Mita");
    }

    @Test
    public void wrongCodeIsRefused() {
        TestSupport.account("01730000022", "old", "Nila");
        SetCode setCode = byEmail("01730000022", "nila@mail.example");
        // Picks a six-digit code certain to differ from the sent one: if the sent code is 111111
        // the test uses 222222, otherwise 111111.
        String wrong = sentCode("01730000022").equals("111111") ? "222222" : "111111";
        setPassword(setCode, wrong, "new3");
        // On the e-mail path the mismatch is caught on the screen itself, as a field error, and no
        // next screen is started.
        assertEquals("Wrong code", ((EditText) setCode.findViewById(R.id.etCode)).getError().toString());
        assertNull(shadowOf(setCode).getNextStartedActivity());

        SelectionOTP otp = byOtp("01730000022");
        // The OTP path sends a new code, so the wrong value is compared again against that code
        // and swapped for 333333 if it happens to match.
        setPassword(otp, wrong.equals(sentCode("01730000022")) ? "333333" : wrong, "new3");
        // The OTP path refuses through a toast after a request, hence the wait.
        waitFor("the refusal", () -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        Map<String, String> user = StubServer.first("users", u -> u.get("mobile").equals("01730000022"));
        // Neither refusal changed the password stored for this number.
        assertEquals("old", user.get("password"));
    }
}
