/*
 * Exercises the home screens, category lists, poster feed, map and both menus under Robolectric
 * against the StubServer. Eleven ads are inserted once for the whole class, and count() reads the
 * stub store when it is called, so expected row counts track whatever ads exist then, including
 * one a test adds. rows() waits for a list to fill and returns its real size, so equality
 * assertions also catch extra rows. started(), click() and menu() report which activity a screen
 * started. Some tests hold back the screens' AsyncTask fetches with a PausedExecutorService, and
 * the adapter tests bind a row twice by hand to check a recycled row.
 */
package com.ralnemex.sopnobari.alldd;

import static com.ralnemex.sopnobari.TestSupport.assertSentOverTls;
import static com.ralnemex.sopnobari.TestSupport.nextStarted;
import static com.ralnemex.sopnobari.TestSupport.signIn;
import static com.ralnemex.sopnobari.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.basic.BasicHomeC;
import com.ralnemex.sopnobari.basic.BasicRentAdapterBnList;
import com.ralnemex.sopnobari.logup.Login;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.user.UserMenu;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/** The home screens, the ad lists, the poster feed, the map and the two menus. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @BeforeClass
    public static void ads() {
        // The owner's sopnoid is found by mobile number, so the ads below belong to this account.
        TestSupport.account("01740000001", "pass4", "Owner Four");
        String owner = StubServer.first("users", u -> u.get("mobile").equals("01740000001")).get("sopnoid");
        // Each pair is {kind, spot} and also forms the title, e.g. "rent ad 1". Two ads share rent
        // spot "1", so count("rent", "1") is 2. The seed holds 8 rent, 2 sell and 1 basic ad, and
        // only the basic ad gets an empty bed.
        String[][] ads = {{"rent", "1"}, {"rent", "1"}, {"rent", "3"}, {"rent", "4"}, {"rent", "5"}, {"rent", "6"},
                {"rent", "10"}, {"rent", "15"}, {"sell", "18"}, {"sell", "100"}, {"basic", "basic"}};
        for (String[] ad : ads) {
            StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", owner,
                    "title", ad[0] + " ad " + ad[1], "rent", "5000", "bed", ad[0].equals("basic") ? "" : "2",
                    "bath", "1", "location", "Mirpur", "kind", ad[0], "spot", ad[1], "sad_type", ad[0]));
        }
    }

    /**
     * A null spot counts every ad of the kind. Because the count is taken at call time, an ad
     * inserted by another test before this call is included.
     */
    private static int count(String kind, String spot) {
        return StubServer.find("ads", a -> kind.equals(a.get("kind")) && (spot == null || spot.equals(a.get("spot")))).size();
    }

    /** The list's row count once at least the expected rows have come. */
    private static int rows(Activity screen, int list, int expected) {
        RecyclerView rv = screen.findViewById(list);
        // The wait needs only at least the expected rows, but the returned size is exact, so a
        // caller's equality check fails if rows were duplicated.
        waitFor("the list's rows", () -> rv.getAdapter().getItemCount() >= expected);
        return rv.getAdapter().getItemCount();
    }

    private static View firstRow(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        // A measure spec of 0 is UNSPECIFIED with size 0. The following layout gives the list
        // 1080×4000 so that row 0 is bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start
        // in order.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return started(screen);
    }

    private static String menu(Activity screen, int item) {
        // A RoboMenuItem carrying only the id calls the screen's menu handler directly, without a
        // tap on the toolbar.
        screen.onOptionsItemSelected(new RoboMenuItem(item));
        return started(screen);
    }

    @Test
    public void guestHomeFillsEveryRowAndOpensItsScreens() {
        BasicHome home = open(BasicHome.class, new Intent());
        // Each guest home list is checked against one spot code: recyclerbachelor "1",
        // recyclerFamily "3", recyclerGirls "5", recyclerStudent "4", recyclerWomen "6" and
        // recyclerOthers "10". The sell and basic lists take every ad of their kind.
        assertEquals(count("rent", "1"), rows(home, R.id.recyclerbachelor, count("rent", "1")));
        assertEquals(count("rent", "3"), rows(home, R.id.recyclerFamily, count("rent", "3")));
        assertEquals(count("rent", "5"), rows(home, R.id.recyclerGirls, count("rent", "5")));
        assertEquals(count("rent", "4"), rows(home, R.id.recyclerStudent, count("rent", "4")));
        assertEquals(count("rent", "6"), rows(home, R.id.recyclerWomen, count("rent", "6")));
        assertEquals(count("rent", "10"), rows(home, R.id.recyclerOthers, count("rent", "10")));
        assertEquals(count("sell", null), rows(home, R.id.recyclerViewSell, count("sell", null)));
        assertEquals(count("basic", null), rows(home, R.id.recyclerBasic, count("basic", null)));
        // The hot deal strip is expected to hold one item per service_types row whose category is
        // "service".
        int services = StubServer.find("service_types", t -> "service".equals(t.get("category"))).size();
        rows(home, R.id.recyclerHotDeal, services);
        // A further real second passes after the strip first fills. A repeated fetch that appended
        // the services again would then show a larger count than services.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("a second fetch, if any", () -> System.currentTimeMillis() > settled);
        assertEquals("the hot deals are fetched once", services, rows(home, R.id.recyclerHotDeal, services));

        // The bachelor image passes spot "1" and caten "rent" to the screen it starts.
        home.findViewById(R.id.ivBachelor).performClick();
        Intent bachelor = shadowOf(home).getNextStartedActivity();
        assertEquals("1", bachelor.getStringExtra("spot"));
        assertEquals("rent", bachelor.getStringExtra("caten"));
        assertEquals(AllAddPoster.class.getName(), click(home, R.id.btnBasic));
        // fab_all is clicked first, and no started screen is checked for it. The next three fab
        // clicks each start the screen asserted.
        home.findViewById(R.id.fab_all).performClick();
        assertEquals(AllAddMap.class.getName(), click(home, R.id.fab_map));
        assertEquals(AllAddSell.class.getName(), click(home, R.id.fab_sell));
        // For a guest, fab_menu leads to Login.
        assertEquals(Login.class.getName(), click(home, R.id.fab_menu));
        assertTrue(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().size() > 0);
        assertEquals(AllAddPoster.class.getName(), menu(home, R.id.action_poster));
        assertEquals(BasicAdContact.class.getName(), menu(home, R.id.menue));
    }

    @Test
    public void signedInHomesFillTheirRowsAndShowUnreadMessages() {
        signIn("01740000002", "pass4", "Reader Four");
        // With MESSAGE set to "1" before the screen opens, the message action's icon is expected
        // to be the men_mail_orange drawable. The shadow reports the resource the icon was created
        // from.
        Preferences.writeString(RuntimeEnvironment.getApplication(), "MESSAGE", "1");
        AllAdd home = open(AllAdd.class, new Intent());
        assertEquals(count("rent", "1"), rows(home, R.id.recyclerbachelor, count("rent", "1")));
        assertEquals(count("sell", null), rows(home, R.id.recyclerViewSell, count("sell", null)));
        assertEquals(R.drawable.men_mail_orange, shadowOf(((Toolbar) home.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_msg).getIcon()).getCreatedFromResId());
        assertEquals(UserMenu.class.getName(), menu(home, R.id.menue));

        AllAddNew other = open(AllAddNew.class, new Intent());
        assertEquals(count("rent", "1"), rows(other, R.id.recyclerbachelor, count("rent", "1")));
        // The bachelor row's request must have been sent over TLS.
        assertSentOverTls("ar_bachelor_n.php");
        assertEquals(AllAddMap.class.getName(), menu(other, R.id.action_map));
    }

    @Test
    public void guestReachingTheSignedInHomeIsSentToTheGuestHome() {
        // Without a sign-in in this test, AllAdd is expected to start BasicHome and finish itself.
        AllAdd home = open(AllAdd.class, new Intent());
        assertEquals(BasicHome.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryListsShowTheirCodesAdsAndOpenThem() {
        // spot, spot_b and caten select the list. The first row shows "rent ad 1", and its btnGo
        // opens AddDetailsPosterOn.
        AddRent rent = open(AddRent.class, new Intent().putExtra("spot", "1").putExtra("spot_b", "bachelor").putExtra("caten", "rent"));
        assertEquals(count("rent", "1"), rows(rent, R.id.recyclerFamily, count("rent", "1")));
        assertEquals("rent ad 1", ((TextView) firstRow(rent, R.id.recyclerFamily).findViewById(R.id.tv_title)).getText().toString());
        firstRow(rent, R.id.recyclerFamily).findViewById(R.id.btnGo).performClick();
        assertEquals(AddDetailsPosterOn.class.getName(), shadowOf(rent.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The spot values map to sets of ads: "18" with sell gives only the sell ads at 18, and
        // "all" with sell gives every sell ad. "others" with rent gives only spot 10, and "family"
        // with sell (see below) gives every sell ad.
        AddRent land = open(AddRent.class, new Intent().putExtra("spot", "18").putExtra("caten", "sell"));
        assertEquals(count("sell", "18"), rows(land, R.id.recyclerFamily, count("sell", "18")));
        AddRent allSales = open(AddRent.class, new Intent().putExtra("spot", "all").putExtra("caten", "sell"));
        assertEquals(count("sell", null), rows(allSales, R.id.recyclerFamily, count("sell", null)));
        AddRent others = open(AddRent.class, new Intent().putExtra("spot", "others").putExtra("caten", "rent"));
        assertEquals(count("rent", "10"), rows(others, R.id.recyclerFamily, count("rent", "10")));

        AllAddSell overview = open(AllAddSell.class, new Intent());
        assertEquals(count("sell", null), rows(overview, R.id.recyclerFamily, count("sell", null)));
        assertEquals(count("rent", null), rows(overview, R.id.recyclerViewRent, count("rent", null)));
        // btnFamily on the sales overview passes spot "family", and that spot is then opened
        // directly.
        overview.findViewById(R.id.btnFamily).performClick();
        assertEquals("family", shadowOf(overview).getNextStartedActivity().getStringExtra("spot"));
        AddRent family = open(AddRent.class, new Intent().putExtra("spot", "family").putExtra("caten", "sell"));
        assertEquals(count("sell", null), rows(family, R.id.recyclerFamily, count("sell", null)));
    }

    @Test
    public void aCategoryWithoutAdsShowsAnEmptyList() {
        // No ad has spot "16". The wait for the progress dialog to close means the reply has
        // arrived, so rows(…, 0) returns the real size at once.
        AddRent hotel = open(AddRent.class, new Intent().putExtra("spot", "16").putExtra("caten", "rent"));
        waitFor("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows(hotel, R.id.recyclerFamily, 0));
        // An empty reply must not show the text used when a fetch fails.
        assertTrue(!"Unable to fetch data from server".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void posterFeedListsBasicAdsWithOrWithoutExtras() {
        // The feed is opened with spot and caten extras and again with none, and both must list
        // every basic ad.
        AllAddPoster feed = open(AllAddPoster.class, new Intent().putExtra("spot", "basic").putExtra("caten", "basic"));
        assertEquals(count("basic", null), rows(feed, R.id.recyclerFamily, count("basic", null)));
        firstRow(feed, R.id.recyclerFamily).findViewById(R.id.layerBasic).performClick();
        assertEquals(AddDetailsPosterOn.class.getName(), shadowOf(feed.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AllAddPoster plain = open(AllAddPoster.class, new Intent());
        assertEquals(count("basic", null), rows(plain, R.id.recyclerFamily, count("basic", null)));
    }

    @Test
    public void posterFeedRowCommentsAndSharesItsOwnAd() {
        String owner = StubServer.first("users", u -> u.get("mobile").equals("01740000001")).get("sopnoid");
        // This basic ad has an sinfo, so the share text checked below has a second line. Together
        // with the seeded basic ad, the feed has 2 rows to wait for.
        StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", owner, "title", "Poster by the lake",
                "sinfo", "Two rooms", "rent", "3000", "location", "Mirpur", "kind", "basic", "spot", "basic", "sad_type", "basic"));
        AllAddPoster feed = open(AllAddPoster.class, new Intent());
        rows(feed, R.id.recyclerFamily, 2);
        View first = firstRow(feed, R.id.recyclerFamily); // every row is drawn, the first one before the others
        // rentAgentbasic's first item is taken as the ad behind the first row. Its comment is
        // inserted after the feed loads, so the popup must fetch it when opened.
        AndroidVersiona ad = feed.rentAgentbasic.get(0);
        StubServer.insert("comments", StubServer.row("comment_id", StubServer.nextId(), "adserial", ad.getAdSerial(),
                "sopnoid", ad.getSopnoid(), "userid", "", "comment_text", "Is it free?", "timestamp", "2026-12-16"));
        first.findViewById(R.id.btnComment).performClick();
        // The comment button opens a popup whose recyclerLike list must reach exactly one comment.
        RecyclerView comments = shadowOf(feed.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerLike);
        waitFor("the row's comment", () -> comments.getAdapter().getItemCount() == 1);
        assertSentOverTls("ar_comment_all.php");

        first.findViewById(R.id.btnShare).performClick();
        // The share dialog's whatsapp option starts an intent whose EXTRA_TEXT is the ad's title,
        // a newline, then its sinfo.
        ShadowDialog.getLatestDialog().findViewById(R.id.whatsapp).performClick();
        Intent send = shadowOf(feed.getApplication()).getNextStartedActivity();
        assertEquals(ad.getTitle() + "\n" + ad.getSinfo(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mapListsEveryAdByItsPlaceAndOpensIt() {
        AllAddMap map = open(AllAddMap.class, new Intent());
        // The map must end up with every rent and sell ad and no basic ad. The wait is only for
        // the rent count, but the returned size is compared with both kinds together.
        assertEquals(count("rent", null) + count("sell", null), rows(map, R.id.recyclerFamily, count("rent", null)));
        View row = firstRow(map, R.id.recyclerFamily);
        assertTrue(((TextView) row.findViewById(R.id.tv_rental)).getText().toString().length() > 0);
        row.findViewById(R.id.btnGo).performClick();
        // Only the class name prefix is checked, so any AddDetails screen is accepted.
        assertTrue(shadowOf(map.getApplication()).getNextStartedActivity().getComponent().getClassName().startsWith("com.ralnemex.sopnobari.alldd.AddDetails"));
    }

    @Test
    public void theTwoMenusOpenTheUsersAndTheGuestsScreens() {
        UserMenu menu = open(UserMenu.class, new Intent());
        // buttons and screens are parallel arrays. Each click must start the class at the same
        // index under the com.ralnemex.sopnobari package.
        int[] buttons = {R.id.btnProfile, R.id.btnMyAdd, R.id.btnManagerAdd, R.id.btnManagerProperty, R.id.btnAccount,
                R.id.btnPayment, R.id.btnService, R.id.btnOrderPending, R.id.btnOrderStates, R.id.btnRequest,
                R.id.btnMessage, R.id.btnAllAdd};
        String[] screens = {"user.UserProfileEdit", "post.MyAdd", "manager.ManagerAdd", "manager.ManagerProperty",
                "account.AccountMy", "account.PaymentSend", "merchant.ServiceHome", "order.OrderPending",
                "order.OrderStates", "post.RequestAll", "message.MessageAll", "alldd.AllAddNew"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals("com.ralnemex.sopnobari." + screens[i], click(menu, buttons[i]));
        }
        // The guest contact screen's three buttons lead to Login, LogupCheck and BasicHomeC.
        BasicAdContact guest = open(BasicAdContact.class, new Intent());
        assertEquals(Login.class.getName(), click(guest, R.id.btnlogin));
        assertEquals("com.ralnemex.sopnobari.logup.LogupCheck", click(guest, R.id.btnSignup));
        assertEquals("com.ralnemex.sopnobari.basic.BasicHomeC", click(guest, R.id.btnAllAdd));
    }

    @Test
    public void aReusedRowShowsBedAndBathAgain() {
        // The first item has empty bed and bath, the second has "3". A row bound to the empty item
        // and then to the second must show both views.
        ArrayList<AndroidVersiona> items = new ArrayList<>();
        for (String bed : new String[]{"", "3"}) {
            AndroidVersiona ad = new AndroidVersiona();
            ad.setBed(bed);
            ad.setBath(bed);
            items.add(ad);
        }
        assertReusedRowShows(new AllAddAdapter(RuntimeEnvironment.getApplication(), items), R.id.tvBed, R.id.tvBath);
    }

    /** With one cached hot service, each home's strip keeps ticking and asks for no position it lacks. */
    @Test
    public void aSingleHotServiceKeepsEveryHomesStripTicking() {
        signIn("01740000003", "pass4", "Carousel Four");
        // The cached service JSON holds one report_query item under "serviceJ", with "sId" set to
        // "1", committed before any home opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("sopno_service", 0).edit().putString("sId", "1")
                .putString("serviceJ", "{\"report_query\":[{\"sr_price\":\"3000\",\"sr_advance\":\"500\",\"sr_due\":\"2500\","
                        + "\"sr_pic\":\"\",\"service_refer\":\"7001\",\"poster_sid\":\"1\",\"sr_name\":\"Shifting\",\"sr_info\":\"\","
                        + "\"sr_category\":\"shifting\",\"pName\":\"Mover\",\"sr_caten\":\"53\",\"pMobileNumber\":\"01740000009\","
                        + "\"thana\":\"Mirpur\",\"district\":\"Dhaka\",\"road\":\"1\",\"area\":\"2\",\"timeStamp\":\"2026-12-01\","
                        + "\"puPicture\":\"\",\"pLocation\":\"Dhaka\",\"pEmail\":\"\"}]}").commit();
        // The homes' own fetches are held back: the strip shows only the cached service.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        // The same check runs on all four homes in turn.
        for (Class<? extends Activity> screen : Arrays.asList(AllAdd.class, AllAddNew.class, BasicHome.class, BasicHomeC.class)) {
            Activity home = open(screen, new Intent());
            RecyclerView strip = home.findViewById(R.id.recyclerHotDeal);
            // With the fetches paused, the strip's single item comes from the cache as soon as
            // setup returns.
            assertEquals(1, strip.getAdapter().getItemCount());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9)); // two ticks
            // After the ticks the strip must not be mid-scroll and the screen must not have
            // finished.
            assertFalse(strip.getLayoutManager().isSmoothScrolling());
            assertFalse(home.isFinishing());
        }
    }

    /** Each home's FetchDataBasic requests its url and hands its listener the basic ads listed there. */
    @Test
    public void fetchDataBasicHandsItsListenerTheRequestedAds() throws Exception {
        signIn("01740000003", "pass4", "Carousel Four");
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService()); // the homes' own fetches wait
        AllAdd allAdd = open(AllAdd.class, new Intent());
        BasicHome basic = open(BasicHome.class, new Intent());
        BasicHomeC basicC = open(BasicHomeC.class, new Intent());
        // From here AsyncTasks run on one real background thread, so the three fetches below run
        // one at a time. The homes' own fetches remain held back.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        JSONObject[] replies = new JSONObject[3];
        String url = Config.ALL_ADD_URI_BASIC;
        // Each listener stores its reply at the index passed as its code (0, 1, 2), so the wait
        // can tell which replies have arrived.
        allAdd.new FetchDataBasic(url, "GET").setListener((r, code) -> replies[code] = r, 0).execute();
        basic.new FetchDataBasic(url, "GET").setListener((r, code) -> replies[code] = r, 1).execute();
        basicC.new FetchDataBasic(url, "GET").setListener((r, code) -> replies[code] = r, 2).execute();
        waitFor("the three replies", () -> replies[0] != null && replies[1] != null && replies[2] != null);
        for (JSONObject reply : replies) {
            // Each reply's "tour" array must hold every basic ad in the store.
            assertEquals(count("basic", null), reply.getJSONArray("tour").length());
        }
    }

    @Test
    public void pullingTheSalesOverviewDownFetchesEachAdOnceAndStops() throws Exception {
        AllAddSell overview = open(AllAddSell.class, new Intent());
        rows(overview, R.id.recyclerFamily, count("sell", null));
        rows(overview, R.id.recyclerViewRent, count("rent", null));
        // The first load must finish before the refresh starts, so the two loads don't overlap.
        waitFor("the first load", () -> !ShadowDialog.getLatestDialog().isShowing());
        SwipeRefreshLayout pull = overview.findViewById(R.id.refreshView);
        // No pull gesture is available here, so the private mListener field is read by reflection
        // and its onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true); // what the pull gesture does before it calls the listener
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Refreshing must be switched off once the refresh load completes.
        waitFor("the refresh to end", () -> !pull.isRefreshing());
        // Passing 0 returns the size at once, so a refresh that appended the ads a second time
        // would fail the equality.
        assertEquals(count("sell", null), rows(overview, R.id.recyclerFamily, 0));
        assertEquals(count("rent", null), rows(overview, R.id.recyclerViewRent, 0));
    }

    @Test
    public void aReusedSearchOrBasicRowShowsItsValuesAgain() {
        ArrayList<AndroidVersiona> items = new ArrayList<>();
        // Both items set every shown field, first to "" and then to "3". Each adapter below is
        // checked on its own view ids.
        for (String value : new String[]{"", "3"}) {
            AndroidVersiona ad = new AndroidVersiona();
            ad.setRent(value);
            ad.setTitle(value);
            ad.setBed(value);
            ad.setBath(value);
            ad.setLocation(value);
            items.add(ad);
        }
        assertReusedRowShows(new AddListAdapterShow(RuntimeEnvironment.getApplication(), items),
                R.id.tv_rent, R.id.tv_title, R.id.tv_bedinfo, R.id.tv_rental);
        assertReusedRowShows(new AddListAdapter(RuntimeEnvironment.getApplication(), items),
                R.id.tvRent, R.id.tvHeadline, R.id.tvBed, R.id.tvBath, R.id.tvLocation);
        assertReusedRowShows(new BasicRentAdapterBnList(RuntimeEnvironment.getApplication(), items),
                R.id.tvRent, R.id.tvHeadline, R.id.tvBed, R.id.tvBath);
    }

    /** Binds one row to the first item, then reuses it for the second, whose views must all show. */
    private static <H extends RecyclerView.ViewHolder> void assertReusedRowShows(RecyclerView.Adapter<H> adapter, int... ids) {
        // The RecyclerView with a LinearLayoutManager serves only as the parent for creating the
        // holder.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // View type 0 is passed, and the same holder is bound to position 0 and then position 1,
        // as when a scrolled-off row is recycled.
        H row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        for (int id : ids) {
            // Each listed view must be VISIBLE after the second bind, even if the empty first item
            // had hidden it.
            assertEquals(View.VISIBLE, row.itemView.findViewById(id).getVisibility());
        }
    }
}
