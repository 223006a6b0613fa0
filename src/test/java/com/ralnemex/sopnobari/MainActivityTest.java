/*
 * Robolectric test of the app's launch path. It gives the app's package a signature and builds
 * MainActivity. It then moves the main looper's clock five seconds so the splash's delayed step
 * runs, and checks that Login was started with hk and pk extras while the splash finishes. Last,
 * it builds Login from that intent to check that the login screen inflates. The stub server is
 * started once, before any test of the class.
 */
package com.ralnemex.sopnobari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.ralnemex.sopnobari.logup.Login;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app's start: the splash fades out, then Login opens with the signing hash and package info. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void splashFadesIntoLogin() {
        // an installed app is signed; Robolectric's package has no signature until the host gives it one
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ralnemex.sopnobari");
        // The bytes only have to form a Signature; the assertions below check that hk is present,
        // not what it holds.
        info.signatures = new Signature[]{new Signature("308201a2")};
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity splash = controller.get();
        // idleFor moves the paused looper's clock forward and runs runnables posted with delays up
        // to five seconds; a plain idle() would leave delayed ones queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash starts the next screen", next);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("hk"));
        assertTrue(next.hasExtra("pk"));
        assertTrue(splash.isFinishing());

        // Building Login from the captured intent gives it the same extras the splash passed.
        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btnlogin));
    }
}
