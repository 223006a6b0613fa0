/*
 * Exercises the money screens for a signed-in user against the shared server. PaymentMethod opens
 * a form for the card chosen: the task "GET" leads to PaymentGet and any other task to ExpenseNew.
 * `save` fills a form, which must start PaymentConfirmation. PaymentReceive lists collections or
 * expenses by its "spot" extra. PaymentSend's FragPending and FragComplete pages show the payment
 * history, and PaymentConfirmation writes a PDF statement. The helpers `shown`, `receive` and
 * `page` flatten a list's rows into one pipe-separated string, so the tests can check whole rows
 * with contains.
 */
package com.ralnemex.sopnobari.payment;

import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.signIn;
import static com.ralnemex.sopnobari.TestSupport.type;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RobolectricTestRunner;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.account.FragComplete;
import com.ralnemex.sopnobari.account.FragPending;
import com.ralnemex.sopnobari.account.MoneySend;
import com.ralnemex.sopnobari.account.PaymentReceive;
import com.ralnemex.sopnobari.account.PaymentSend;
import com.ralnemex.sopnobari.property.ExpenseNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

/** Recording collections and expenses, their lists, the payment history, sending an advance, the statement. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void server() {
        // Starts the shared server once for the class. Each test then signs in a mobile number of
        // its own.
        TestSupport.server();
    }

    /** PaymentMethod's card for the task, then the form it opens, filled and saved; returns the statement intent. */
    private static Intent record(String spot, int card, String amount, String number) {
        // The "spot" extra is the task. The card clicked sets the method the form records.
        PaymentMethod method = Robolectric.buildActivity(PaymentMethod.class, new Intent().putExtra("spot", spot)).setup().get();
        method.findViewById(card).performClick();
        Intent next = shadowOf(method).getNextStartedActivity();
        // The expected form follows from the task: "GET" gives PaymentGet and every other value
        // gives ExpenseNew. The assertion below checks that the card started that class.
        Class<? extends PaymentGet> kind = spot.equals("GET") ? PaymentGet.class : ExpenseNew.class;
        Activity form = Robolectric.buildActivity(kind, next).setup().get();
        assertEquals(next.getComponent().getClassName(), form.getClass().getName());
        return save(form, amount, number);
    }

    private static Intent save(Activity form, String amount, String number) {
        type(form, R.id.etAmount, amount);
        type(form, R.id.etNumber, number);
        // The transaction id is built from the number, so "01891000001" gives "TX01891000001",
        // which keeps each recorded row's id distinct within a test.
        type(form, R.id.etTrnxId, "TX" + number);
        type(form, R.id.etDetails, "Rent");
        form.findViewById(R.id.btnSave).performClick();
        // Saving a valid form must start the statement screen, whose intent the callers read
        // extras from.
        Intent statement = nextStarted(form);
        assertEquals(PaymentConfirmation.class.getName(), statement.getComponent().getClassName());
        return statement;
    }

    /** Every text the list shows, once its rows are laid out. */
    private static String shown(RecyclerView list) {
        // Rows are only created by layout. A 4000 px tall list is enough for the few rows these
        // tests make; rows past the height would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.tvAmount, R.id.tvCategory, R.id.tvNumber, R.id.tvTrnx, R.id.tvState}) {
                // Each row adds its five fields, each followed by '|', for example
                // "5000/-|...|Received|".
                out.append(((TextView) row.findViewById(id)).getText()).append('|');
            }
        }
        return out.toString();
    }

    private static String receive(String spot, String expect) {
        PaymentReceive list = Robolectric.buildActivity(PaymentReceive.class, new Intent().putExtra("spot", spot)).setup().get();
        RecyclerView rv = list.findViewById(R.id.card_recycler_view);
        waitFor("the list", () -> rv.getAdapter().getItemCount() > 0);
        // The header depends on the spot: "1" shows "Collection All" and "2" shows "Expense All".
        assertEquals(expect, ((TextView) list.findViewById(R.id.tool_header)).getText().toString());
        return shown(rv);
    }

    private static String page(FragmentActivity host, Class<? extends Fragment> kind) {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("the page", () -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.recyclerHotDeal);
                }
            }
            // Waits for both the page's view and a non-empty adapter. If several fragments match,
            // the last one found is used.
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return shown(rv[0]);
    }

    /** A collection and an expense, each recorded in its method, show in their own list only. */
    @Test
    public void recordsCollectionsAndExpenses() {
        signIn("01781000001", "pw", "Hasan");
        // The statement intent carries the amount as "appDue" and the card's method name as
        // "category".
        Intent statement = record("GET", R.id.cardbkash, "5000", "01891000001");
        assertEquals("5000", statement.getStringExtra("appDue"));
        assertEquals("bkash", statement.getStringExtra("category"));
        record("POST", R.id.cardCash, "700", "01891000002");

        String collections = receive("1", "Collection All");
        // For a collection, the row shows the payer's number followed by the signed-in user's
        // mobile. The amount ends in "/-", and the method and details share one field.
        assertTrue(collections, collections.contains("5000/-|bkash Rent|01891000001 → 01781000001|TX01891000001|Received|"));
        assertTrue(collections, !collections.contains("700/-"));
        String expenses = receive("2", "Expense All");
        // For an expense, the direction is reversed: the signed-in user's mobile comes before the
        // payee's number.
        assertTrue(expenses, expenses.contains("700/-|cash Rent|01781000001 → 01891000002|TX01891000002|Paid|"));
        assertTrue(expenses, !expenses.contains("5000/-"));
    }

    /** An amount left empty is refused on the form and nothing is sent. */
    @Test
    public void refusesEmptyAmount() {
        signIn("01781000002", "pw", "Mitu");
        // The form is opened directly with a task and category. No amount is typed, so saving sets
        // an error on the field and starts nothing.
        Intent intent = new Intent().putExtra("task", "GET").putExtra("category", "nagad");
        PaymentGet form = Robolectric.buildActivity(PaymentGet.class, intent).setup().get();
        form.findViewById(R.id.btnSave).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.etAmount)).getError());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** ScheduleDetails' collect sends the advance; it waits in the history's Pending page, a collection is Complete. */
    @Test
    public void sendsAdvanceIntoPaymentHistory() {
        signIn("01781000003", "pw", "Jamal");
        record("GET", R.id.cardNagad, "2500", "01891000003");
        // The amount field is prefilled with the "appDue" extra exactly as given, "1150.0".
        MoneySend send = Robolectric.buildActivity(MoneySend.class, new Intent().putExtra("appDue", "1150.0")).setup().get();
        assertEquals("1150.0", ((EditText) send.findViewById(R.id.etAmount)).getText().toString());
        save(send, "1150.0", "01891000004");

        PaymentSend history = Robolectric.buildActivity(PaymentSend.class).setup().get();
        String pending = page(history, FragPending.class);
        // The advance is recorded under "mwallet" and waits as Pending, while the earlier
        // collection shows only in Complete.
        assertTrue(pending, pending.contains("1150.0/-|mwallet Rent|01781000003 → 01891000004|TX01891000004|Pending|"));
        assertTrue(pending, !pending.contains("2500/-"));
        String complete = page(history, FragComplete.class);
        assertTrue(complete, complete.contains("2500/-|nagad Rent|"));
        assertTrue(complete, !complete.contains("1150.0/-"));
    }

    /** The statement's download writes the PDF and offers it to a viewer. */
    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void downloadsStatement() {
        // FileProvider keeps its roots, made from an earlier test's data folder, in a static cache.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        signIn("01781000004", "pw", "Ruma");
        Intent statement = new Intent().putExtra("task", "GET").putExtra("appDue", "5000").putExtra("category", "bkash");
        PaymentConfirmation done = Robolectric.buildActivity(PaymentConfirmation.class, statement).setup().get();
        done.findViewById(R.id.btnDownload).performClick();
        Intent view = nextStarted(done);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The PDF sits in the Hisab_Subscription folder of the app's external files dir, under the
        // name that ends the viewer's content URI. It must start with "HisabStatement" and not be
        // empty.
        File pdf = new File(new File(done.getExternalFilesDir(null), "Hisab_Subscription"), view.getData().getLastPathSegment());
        assertTrue(pdf.getPath(), pdf.getName().startsWith("HisabStatement") && pdf.length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pdf saved at "));
    }

    /** A statement whose file cannot be written says so and opens no viewer. */
    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void reportsStatementNotWritten() throws Exception {
        signIn("01781000005", "pw", "Rina");
        Intent statement = new Intent().putExtra("task", "GET").putExtra("appDue", "5000").putExtra("category", "bkash");
        PaymentConfirmation done = Robolectric.buildActivity(PaymentConfirmation.class, statement).setup().get();
        // A file stands where the statements' folder goes, so the PDF cannot be written.
        File blocked = new File(done.getExternalFilesDir(null), "Hisab_Subscription");
        // createNewFile returning true shows the path was free before the test blocked it.
        assertTrue(blocked.createNewFile());
        try {
            done.findViewById(R.id.btnDownload).performClick();
            waitFor("the error", () -> "Error in Pdf creation".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(done).getNextStartedActivity());
        } finally {
            // Removed even when an assertion fails, so the folder's name is free again afterwards.
            blocked.delete();
        }
    }

    /** Refusing the storage permission, which the statement's own folder does not need, leaves the screen open. */
    @Test
    public void refusedStoragePermissionKeepsStatementOpen() {
        signIn("01781000006", "pw", "Tania");
        Intent statement = new Intent().putExtra("task", "GET").putExtra("appDue", "5000").putExtra("category", "bkash");
        PaymentConfirmation done = Robolectric.buildActivity(PaymentConfirmation.class, statement).setup().get();
        // 123 is the screen's request code for the storage permissions.
        done.onRequestPermissionsResult(123,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The screen stays open after both permissions are refused.
        assertFalse(done.isFinishing());
    }
}
