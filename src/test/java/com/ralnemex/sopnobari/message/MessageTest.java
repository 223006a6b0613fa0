/*
 * Drives the chat screens against StubServer, with the real screens built and run by Robolectric.
 * Each test first signs in every person it needs so their ids are known. It then has people write
 * to one another through MessageDetails and finally signs in as the viewer. It checks what
 * MessageAll, MessageSearchList, MessageDetails and MessageSenderProfile show, and the rows the
 * server's "chats" table holds. Network answers arrive asynchronously, so every check waits
 * through TestSupport.waitFor, or through poll when the chat screen's timer must run. Sign-ins
 * share one preference file, so each switch of person goes through `as`.
 */
package com.ralnemex.sopnobari.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Chat between two people: the inbox, its search, a thread, sending, and the other person's profile. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Starts the server once before any test in the class. Each test signs in with its own mobile
     * numbers, so its inbox and counts hold only its own conversations.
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

    /** Signs in as this person after whoever was signed in before. */
    private static String as(String mobile, String name) {
        // Wiping the whole preference file drops the previous person's session. commit() writes
        // synchronously, so the sign-in and the next screen see the emptied file. The id returned
        // is the one later passed as "agentID" when writing to this person.
        RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.PREF_NAME, 0).edit().clear().commit();
        return TestSupport.signIn(mobile, "pass1234", name);
    }

    /**
     * Opens a chat with the given partner, taken through create, start and resume by setup(). An
     * empty string is passed for the partner's picture.
     */
    private static ActivityController<MessageDetails> thread(String otherId, String otherName) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageDetails.class)
                .putExtra("agentID", otherId).putExtra("agentN", otherName).putExtra("imageAgent", "");
        return Robolectric.buildActivity(MessageDetails.class, i).setup();
    }

    /**
     * Types the text, presses send, then waits for the server row. The row is matched on message
     * text alone, so every text a test sends must differ from the texts in the other tests.
     */
    private static Map<String, String> say(MessageDetails chat, String text) {
        TestSupport.type(chat, R.id.editText, text);
        chat.findViewById(R.id.btnSend).performClick();
        // A one-element array carries the row out of the lambda, which cannot assign a local
        // variable.
        Map<String, String>[] row = new Map[1];
        TestSupport.waitFor("the message stored", () -> (row[0] = StubServer.first("chats", m -> m.get("message").equals(text))) != null);
        return row[0];
    }

    /** The signed-in person writes to the other one from the chat screen, which then closes. */
    private static void send(String mobile, String name, String toId, String toName, String text) {
        as(mobile, name);
        ActivityController<MessageDetails> chat = thread(toId, toName);
        say(chat.get(), text);
        // The chat is taken through its whole lifecycle so it is closed before the next sign-in
        // changes who is signed in.
        chat.pause().stop().destroy();
    }

    /**
     * Rows exist only once the RecyclerView has laid them out. This waits for the layout manager
     * to hold a view at the position and never returns null; a position that never appears ends in
     * waitFor's timeout.
     */
    private static View row(RecyclerView list, int position) {
        TestSupport.waitFor("row " + position, () -> list.getLayoutManager() != null
                && list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A null typeface counts as normal. Only a style exactly equal to BOLD counts, so bold-italic
     * would read as not bold.
     */
    private static boolean bold(View row) {
        TextView message = row.findViewById(R.id.tvMessage);
        return message.getTypeface() != null && message.getTypeface().getStyle() == Typeface.BOLD;
    }

    /**
     * Opens the inbox, clicks its first row, and builds MessageDetails from the intent that click
     * started. The test then receives the same extras the inbox puts on it.
     */
    private static MessageDetails openFromInbox() {
        MessageAll inbox = Robolectric.buildActivity(MessageAll.class).setup().get();
        row(inbox.findViewById(R.id.recyclerAgent), 0).performClick();
        return Robolectric.buildActivity(MessageDetails.class, TestSupport.nextStarted(inbox)).setup().get();
    }

    /** Runs the chat screen's one-second polling until the condition holds. */
    private static void poll(String what, java.util.function.BooleanSupplier condition) {
        TestSupport.waitFor(what, () -> {
            // Each check moves the main looper 500 ms forward, so two checks cover one second of
            // the chat screen's polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void inboxListsOneConversationUnreadThenReadAfterRefresh() throws Exception {
        // Both accounts are created first because each side's id is needed before either can
        // write. The sign-in as the receiver after sending makes the receiver the one who reads
        // the inbox.
        String amina = as("01710000011", "Amina");
        String babul = as("01710000012", "Babul");
        send("01710000012", "Babul", amina, "Amina", "Is the flat still free?");
        as("01710000011", "Amina");

        MessageAll inbox = Robolectric.buildActivity(MessageAll.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.recyclerAgent);
        View first = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Babul", text(first, R.id.tvName));
        assertEquals("Is the flat still free?", text(first, R.id.tvMessage));
        // The conversation has not been opened yet, so its last message is drawn bold.
        assertTrue("unread shows bold", bold(first));

        first.performClick();
        Intent open = TestSupport.nextStarted(inbox);
        assertEquals(MessageDetails.class.getName(), open.getComponent().getClassName());
        assertEquals(babul, open.getStringExtra("agentID"));
        assertEquals("Babul", open.getStringExtra("agentN"));
        // The partner's mobile number travels with the intent along with the partner's id and
        // name.
        assertEquals("01710000012", open.getStringExtra("pMobileNumber"));
        // Opening the thread is what changes message_states to "1" on the server. The wait below
        // proves this.
        Robolectric.buildActivity(MessageDetails.class, open).setup();
        TestSupport.waitFor("the thread marked read", () -> "1".equals(StubServer.first("chats",
                m -> m.get("message").equals("Is the flat still free?")).get("message_states")));

        SwipeRefreshLayout refresh = inbox.findViewById(R.id.refreshView);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private mListener and calls it as a pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so that waiting for isRefreshing to turn false means the
        // listener's reload has finished.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestSupport.waitFor("the refresh to end", () -> !refresh.isRefreshing());
        assertFalse("read shows normal", bold(row(list, 0)));
        // Still one row after the refresh: the reload replaces the list instead of appending to
        // it.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyInboxShowsTheEmptyView() {
        // A fresh account that has no conversations.
        as("01710000021", "Chaya");
        MessageAll inbox = Robolectric.buildActivity(MessageAll.class).setup().get();
        TestSupport.waitFor("the empty view", () -> inbox.findViewById(R.id.default_nodata).getVisibility() == View.VISIBLE);
        // While the empty view shows, the list's layer stays hidden.
        assertEquals(View.GONE, inbox.findViewById(R.id.layerCart).getVisibility());
    }

    @Test
    public void searchListsTheMatchingConversations() {
        String dipu = as("01710000031", "Dipu");
        // Two different senders write to the same receiver, so the inbox holds two conversations
        // for the search to choose from.
        send("01710000032", "Emon", dipu, "Dipu", "Hello from Emon");
        send("01710000033", "Farid", dipu, "Dipu", "Hello from Farid");
        as("01710000031", "Dipu");

        MessageAll inbox = Robolectric.buildActivity(MessageAll.class).setup().get();
        Toolbar toolbar = inbox.findViewById(R.id.toolbar);
        // The toolbar menu is inflated after setup returns, so the test waits for the search item.
        TestSupport.waitFor("the search menu", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("farid", true);
        Intent search = TestSupport.nextStarted(inbox);
        assertEquals("farid", search.getStringExtra("sQuery"));

        MessageSearchList found = Robolectric.buildActivity(MessageSearchList.class, search).setup().get();
        RecyclerView list = found.findViewById(R.id.recyclerAgent);
        assertEquals("Farid", text(row(list, 0), R.id.tvName));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void threadShowsBothSidesMarksReadAndShowsNewMessages() {
        String gita = as("01710000041", "Gita");
        String hasan = as("01710000042", "Hasan");
        send("01710000041", "Gita", hasan, "Hasan", "When can I visit?");
        send("01710000042", "Hasan", gita, "Gita", "Tomorrow at ten");
        as("01710000041", "Gita");

        // The thread lists newest first, so position 0 is the latest message.
        MessageDetails chat = openFromInbox();
        RecyclerView list = chat.findViewById(R.id.recyclerAgent);
        View newest = row(list, 0);
        View older = row(list, 1);
        // A message from the partner sits in the left layer and the signed-in person's own message
        // in the right layer.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.layerLeft).getVisibility());
        assertEquals("Tomorrow at ten", text(newest, R.id.tvLeftMessage));
        assertEquals(View.VISIBLE, older.findViewById(R.id.layerRight).getVisibility());
        assertEquals("When can I visit?", text(older, R.id.tvRightMessage));
        TestSupport.waitFor("the thread marked read", () -> "1".equals(StubServer.first("chats",
                m -> m.get("message").equals("Tomorrow at ten")).get("message_states")));
        // The partner opened this thread to reply, which marked the viewer's earlier message read,
        // so its time line carries "Seen".
        assertTrue("Hasan has read it", text(older, R.id.tvRightTime).contains("Seen"));

        // The partner writes while the viewer's chat is still open. poll runs that chat's timer
        // until the list grows from two rows to three.
        send("01710000042", "Hasan", gita, "Gita", "Please bring your NID");
        poll("the new message", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Please bring your NID", text(row(list, 0), R.id.tvLeftMessage));
    }

    @Test
    public void sendTextAndPictureReachesThreadAndOtherInbox() throws Exception {
        String imran = as("01710000051", "Imran");
        String jamal = as("01710000052", "Jamal");
        send("01710000052", "Jamal", imran, "Imran", "Can you send a photo?");
        as("01710000051", "Imran");
        MessageDetails chat = openFromInbox();

        // An 8x8 RGB image encoded as PNG in memory gives real image bytes to attach.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registering the bytes with the shadow content resolver lets the chat open the content
        // URI as if it were a gallery picture.
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        chat.findViewById(R.id.btnAttach).performClick();
        // The attach button starts a picker. receiveResult hands the registered URI back as a
        // successful pick, and the preview then shows.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ivSend).getVisibility());

        Map<String, String> sent = say(chat, "Photo of the gate");
        assertEquals(imran, sent.get("sender"));
        assertEquals(jamal, sent.get("receiver"));
        // A picture went with this message, so the stored row's send_file is not empty.
        assertFalse(sent.get("send_file").isEmpty());
        RecyclerView list = chat.findViewById(R.id.recyclerAgent);
        poll("the sent message in the thread", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Photo of the gate", text(row(list, 0), R.id.tvRightMessage));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivRightFile).getVisibility());

        // the picture goes once: the preview closes and the next message has none
        TestSupport.waitFor("the preview closed", () -> chat.findViewById(R.id.ivSend).getVisibility() == View.GONE);
        // The second message carries no file, so its send_file is the empty string.
        assertEquals("", say(chat, "And the road").get("send_file"));

        // The receiver's inbox shows the latest message, "And the road", not the captioned
        // picture, and shows it bold because it is unread.
        as("01710000052", "Jamal");
        MessageAll inbox = Robolectric.buildActivity(MessageAll.class).setup().get();
        View first = row(inbox.findViewById(R.id.recyclerAgent), 0);
        assertEquals("Imran", text(first, R.id.tvName));
        assertEquals("And the road", text(first, R.id.tvMessage));
        assertTrue("unread shows bold", bold(first));
    }

    @Test
    public void emptyMessageIsNotSent() {
        as("01710000061", "Kamal");
        MessageDetails chat = thread("1", "Lima").get();
        // Counts every chat row on the server before the press, so the check holds whatever rows
        // other tests left.
        int before = StubServer.find("chats", m -> true).size();
        chat.findViewById(R.id.btnSend).performClick();
        // Runs the tasks the press posted before checking the field's error and the unchanged row
        // count.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) chat.findViewById(R.id.editText)).getError());
        assertEquals(before, StubServer.find("chats", m -> true).size());
    }

    @Test
    public void senderProfileShowsTheThreadPartner() {
        String mina = as("01710000071", "Mina");
        send("01710000072", "Nasir", mina, "Mina", "Hi Mina");
        as("01710000071", "Mina");

        MessageDetails chat = openFromInbox();
        // The header of the chat opens the partner's profile. The name, mobile and email shown
        // there are the ones the partner signed in with.
        chat.findViewById(R.id.tool_header).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(MessageSenderProfile.class.getName(), profile.getComponent().getClassName());
        MessageSenderProfile shown = Robolectric.buildActivity(MessageSenderProfile.class, profile).setup().get();
        assertEquals("Nasir", ((TextView) shown.findViewById(R.id.tvName)).getText().toString());
        assertEquals("01710000072", ((TextView) shown.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals("nasir@mail.example", ((TextView) shown.findViewById(R.id.tvEmail)).getText().toString());
    }

    @Test
    public void aSingleCachedConversationIsListed() {
        as("01710000081", "Omar");
        // Before the inbox opens, its own preference file holds one conversation as cached JSON.
        // The account just signed in has no chats on the server, so the listed row and the hidden
        // empty view can only come from this cache.
        RuntimeEnvironment.getApplication().getSharedPreferences("sopno_message", 0).edit().putString("aId", "1")
                .putString("messageJ", "{\"message\":[{\"cid\":\"5\",\"sender_name\":\"Putul\",\"sender_image\":\"\","
                        + "\"message\":\"Is the room free?\",\"sender\":\"7\",\"mState\":\"1\",\"send_times\":\"\","
                        + "\"pMobileNumber\":\"01710000082\",\"pLocation\":\"\",\"port\":\"\",\"pEmail\":\"\","
                        + "\"pType\":\"general\",\"pCompanyName\":\"\",\"pProfession\":\"\",\"pAddress\":\"\"}]}")
                .commit();
        MessageAll inbox = Robolectric.buildActivity(MessageAll.class).setup().get();
        assertEquals(View.GONE, inbox.findViewById(R.id.default_nodata).getVisibility());
        assertEquals("Putul", text(row(inbox.findViewById(R.id.recyclerAgent), 0), R.id.tvName));
    }
}
