/*
 * Drives the careers flow end to end under Robolectric. Login's job button starts CarrerJob, whose
 * list is filled from the stub server. An application is then typed and sent, and the resulting
 * ConfirmationSuccess screen is built from the intent it started. Each screen is created from the
 * intent the previous screen started, so the extras the app passes along are exercised as well.
 */
package com.ralnemex.sopnobari.carrer;

import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.logup.Login;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Careers, from Login's (hidden) job button: the open jobs, an application, the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CarrerJobTest {

    @BeforeClass
    public static void server() {
        // Runs once before the tests, so the stub server that the later lookups query is already
        // in place.
        TestSupport.server();
    }

    @Test
    public void listsJobsAndSendsAnApplication() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.btnJob).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(CarrerJob.class.getName(), open.getComponent().getClassName());
        CarrerJob careers = Robolectric.buildActivity(CarrerJob.class, open).setup().get();
        ListView list = careers.findViewById(R.id.lvJob);
        // The list is filled by a request, so the test waits until the adapter exists and has at
        // least one row before it reads row 0.
        waitFor("the job list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Field agent (Dhaka)"));

        // Picking row 0 makes the stored application carry job id 1, which is checked against the
        // server record below.
        shadowOf(list).performItemClick(0);
        type(careers, R.id.etName, "Jamal");
        type(careers, R.id.etMobile, "01730000030");
        careers.findViewById(R.id.btnApply).performClick();
        Intent done = nextStarted(careers);
        assertEquals(ConfirmationSuccess.class.getName(), done.getComponent().getClassName());
        assertEquals("job", done.getStringExtra("item"));
        // A stored record with this mobile and job id proves that the application request reached
        // the server, not just that the screen moved on.
        assertNotNull(StubServer.first("applications", a -> a.get("mobile").equals("01730000030") && a.get("jobid").equals("1")));
        ConfirmationSuccess confirmation = Robolectric.buildActivity(ConfirmationSuccess.class, done).setup().get();
        assertEquals("Your application submitted successfully",
                ((TextView) confirmation.findViewById(R.id.tvStatus)).getText().toString());
    }
}
