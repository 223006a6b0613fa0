package com.ralnemex.sopnobari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.logup.Login;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the Robolectric tests: the in-process stand-in server, waiting for requests, signing in. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void server() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (background requests finish on their own threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next screen the activity starts, once its request has answered. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("the next screen of " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The endpoint file was requested, and never over plain HTTP. */
    public static void assertSentOverTls(String file) {
        assertTrue(file + " was requested", StubServer.first("calls", q -> q.get("file").equals(file)) != null);
        assertTrue(file + " went over plain HTTP",
                StubServer.find("calls", q -> q.get("file").equals(file) && q.get("tls").equals("false")).isEmpty());
    }

    /** Makes sure the stand-in server knows this account. */
    public static void account(String mobile, String password, String name) {
        server();
        if (StubServer.first("users", u -> u.get("mobile").equals(mobile)) == null) {
            StubServer.insert("users", StubServer.row("sopnoid", StubServer.nextId(), "mobile", mobile,
                    "password", password, "username", name, "userEmail", name.toLowerCase() + "@mail.example",
                    "userimage", "", "userType", "general", "verify", "0", "uMessage", "0"));
        }
    }

    /** Signs in through the Login screen, as a person would, and returns the user's id. */
    public static String signIn(String mobile, String password, String name) {
        account(mobile, password, name);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.etid, mobile);
        type(login, R.id.etpassword, password);
        login.findViewById(R.id.btnlogin).performClick();
        Intent home = nextStarted(login);
        assertEquals(AllAdd.class.getName(), home.getComponent().getClassName());
        String id = Preferences.readString(login.getApplicationContext(), "USER_ID_NEW", "");
        assertTrue(!id.isEmpty());
        return id;
    }
}
