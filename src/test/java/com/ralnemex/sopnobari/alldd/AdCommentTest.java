/*
 * Robolectric tests of the comment, like and share controls on the ad rows that AddFilter lists.
 * Before each test a user signs in, two ads are inserted under a place name made unique by a fresh
 * id, and the search for that place runs until the list holds both. Row 0 is then the later ad
 * (second) and row 1 the earlier (first). Tests click controls in those rows, or in the popups and
 * dialogs they open, and check the server's comments and likes tables through the on predicate.
 */
package com.ralnemex.sopnobari.alldd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Map;
import java.util.function.Predicate;

import stubserver.StubServer;

/** Comments, likes and sharing on the ads a search lists (AddFilterAdapter rows). */
@RunWith(RobolectricTestRunner.class)
public class AdCommentTest {

    String user, first, second; // the list shows second (the newer) above first
    RecyclerView list;

    @Before
    public void search() {
        user = TestSupport.signIn("01753000001", "pw1", "Commenter Five");
        // The fresh id keeps this search from matching ads that earlier tests inserted under the
        // same place.
        String place = "Uttara" + StubServer.nextId();
        first = ad(place);
        second = ad(place);
        AddFilter f = Robolectric.buildActivity(AddFilter.class).setup().get();
        TestSupport.type(f, R.id.etbLoca, place);
        f.findViewById(R.id.ibSearchb).performClick();
        list = f.findViewById(R.id.recyclerSearch);
        // Exactly two rows: the two ads just inserted and nothing else.
        TestSupport.waitFor("the ads", () -> list.getAdapter().getItemCount() == 2);
    }

    /**
     * Inserts a basic ad owned by the signed-in user at the given place and returns its serial,
     * which also makes the title, as in "Flat " plus serial.
     */
    String ad(String place) {
        String serial = StubServer.nextId();
        StubServer.insert("ads", StubServer.row("adserial", serial, "sopnoid", user, "title", "Flat " + serial,
                "sinfo", "", "rent", "9000", "location", place, "sad_type", "basic", "kind", "basic", "pimage", "", "timestamp", "2026-12-03"));
        return serial;
    }

    View row(int k) {
        return AdSearchTest.row(list, k);
    }

    /**
     * Presses the latest dialog's positive button and waits until the dialog is no longer showing
     * before the caller checks the server.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the confirmation", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Matches stored rows by ad serial; comments and likes both carry adserial.
     */
    static Predicate<Map<String, String>> on(String serial) {
        return c -> c.get("adserial").equals(serial);
    }

    /** Opens row k's comments and returns the popup's list once its fetch has come with n comments. */
    RecyclerView comments(int k, int n) {
        row(k).findViewById(R.id.btnComment).performClick();
        // The comments open in a popup window, not a dialog, so they are reached through the
        // application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView c = popup.findViewById(R.id.recyclerLike);
        boolean[] fetched = {false};
        // Watching onChanged tells an answered fetch apart from the empty starting list: with n of
        // 0 the count alone would match before any data came.
        c.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                fetched[0] = true;
            }
        });
        TestSupport.waitFor(n + " comments", () -> fetched[0] && c.getAdapter().getItemCount() == n);
        return c;
    }

    @Test
    public void commentIsPostedReadAndDeletedByItsWriter() {
        // getRootView climbs from the list to the popup's root, where the text field and post
        // button are.
        View popup = comments(0, 0).getRootView();
        ((EditText) popup.findViewById(R.id.writeComment)).setText("Is gas included?");
        popup.findViewById(R.id.btnPost).performClick();
        confirm();
        // Row 0 shows the ad second, so the comment must be stored against second.
        Map<String, String> stored = StubServer.first("comments", on(second));
        assertEquals("Is gas included?", stored.get("comment_text"));
        assertEquals(user, stored.get("sopnoid"));

        // Opening the popup again fetches anew and must now list one comment.
        RecyclerView c = comments(0, 1);
        View item = AdSearchTest.row(c, 0);
        assertEquals("Is gas included?", ((TextView) item.findViewById(R.id.tvComment)).getText().toString());
        assertEquals("Commenter Five", ((TextView) item.findViewById(R.id.tvName)).getText().toString());
        item.findViewById(R.id.btnDelete).performClick();
        TestSupport.waitFor("the comment deleted", () -> c.getAdapter().getItemCount() == 0);
        // Deleting from the popup empties both the list and the server's rows for that ad.
        assertEquals(0, StubServer.find("comments", on(second)).size());
    }

    @Test
    public void aLateCommentFetchStaysOutOfTheNextPopup() {
        // A comment stored only on first, which is row 1: row 0's popup should list none, row 1's
        // one.
        StubServer.insert("comments", StubServer.row("comment_id", StubServer.nextId(), "adserial", first, "sopnoid", user,
                "userid", "01753000001", "poster_SID", user, "comment_text", "Near the school?", "timestamp", "2026-12-03"));
        PausedExecutorService network = new PausedExecutorService();
        // Queued AsyncTask work waits in this executor, so row 0's fetch cannot answer before row
        // 1's popup opens.
        ShadowPausedAsyncTask.overrideExecutor(network);
        row(0).findViewById(R.id.btnComment).performClick(); // its comments are still on their way
        row(1).findViewById(R.id.btnComment).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Runs both queued fetches; row 0's answer lands after its popup has been replaced by row
        // 1's, which must still hold only row 1's single comment.
        network.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) popup.findViewById(R.id.recyclerLike)).getAdapter().getItemCount());
    }

    @Test
    public void commentFromInsideTheSecondRow() {
        ((EditText) row(1).findViewById(R.id.etPost)).setText("Still free?");
        row(1).findViewById(R.id.btnPost).performClick();
        confirm();
        assertEquals("Still free?", StubServer.first("comments", on(first)).get("comment_text"));
    }

    @Test
    public void likeTogglesAndShowsWhoLiked() {
        row(1).findViewById(R.id.btnLike).performClick();
        // One like stores both the user's id and their mobile number.
        Map<String, String> like = StubServer.first("likes", on(first));
        assertEquals(user, like.get("sopnoid"));
        assertEquals("01753000001", like.get("userid"));

        row(1).findViewById(R.id.tvLike).performClick();
        // Tapping the like count opens a dialog listing who liked the ad.
        RecyclerView likers = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerLike);
        TestSupport.waitFor("the likers", () -> likers.getAdapter().getItemCount() == 1);
        assertEquals("Commenter Five", ((TextView) AdSearchTest.row(likers, 0).findViewById(R.id.tvName)).getText().toString());

        // A second press of the same button removes the like, so the button toggles.
        row(1).findViewById(R.id.btnLike).performClick();
        assertEquals(0, StubServer.find("likes", on(first)).size());
    }

    @Test
    public void sharingARowSharesThatRowsAd() {
        // Sharing from row 0 must use row 0's ad, second, in the shared text.
        row(0).findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whatsapp).performClick();
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        // The shared text is the ad's title followed by a newline.
        assertEquals("Flat " + second + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
