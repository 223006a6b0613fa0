/*
 * Drives the ad search screens under Robolectric against the in-process StubServer. Before each
 * test a user signs in and three ads are inserted that share a freshly numbered location, so a
 * search on that location can match only those three. Each test types into fields and clicks, or
 * sends touches, on AddFilter, AllAddNew or AddSearch. titles() then waits for the result adapter
 * to reach an exact size and reads each row's title through row(), which lays the list out so its
 * view holders exist. The tests check which ads come back and in what order, and which screen and
 * extras a result opens.
 */
package com.ralnemex.sopnobari.alldd;

import static com.ralnemex.sopnobari.TestSupport.assertSentOverTls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Searching ads: AddFilter's basic and advanced search, AddSearch's free text; a result opens its ad. */
@RunWith(RobolectricTestRunner.class)
public class AdSearchTest {

    /**
     * owner is the id that signIn returns and that each inserted ad carries; place is the location
     * shared by this test's three ads.
     */
    String owner, place;

    @Before
    public void ads() {
        owner = TestSupport.signIn("01752000001", "pw1", "Searcher Five");
        // Appending nextId makes the location unique to this test, so a location search returns
        // exactly the three ads below.
        place = "Pallabi" + StubServer.nextId();
        // The spot codes "1", "6" and "3" and the types basic, sell and rent differ per ad, and
        // only the family flat has bed and bath values. The family flat's city is written in
        // Bengali, so only a Bengali city search can find it.
        ad("Men's mess", "Dhaka", "1", "basic", "", "", "5000");
        ad("Women's hostel", "Dhaka", "6", "sell", "", "", "7000");
        ad("Family flat", "ঢাকা", "3", "rent", "3", "2", "20000");
    }

    /**
     * Both kind and sad_type receive the type, and caten is "sell" only for a sell ad; any other
     * type, basic included, gets "rent". For example, ad("Men's mess", …, "basic", …) is stored
     * with kind basic and caten rent.
     */
    void ad(String title, String city, String spot, String type, String bed, String bath, String rent) {
        StubServer.insert("ads", StubServer.row("adserial", StubServer.nextId(), "sopnoid", owner, "title", title,
                "sinfo", "", "rent", rent, "bed", bed, "bath", bath, "location", place, "city", city, "spot", spot,
                "sad_type", type, "kind", type, "caten", type.equals("sell") ? "sell" : "rent", "pimage", "",
                "timestamp", "2026-12-02"));
    }

    /** The titles the result list holds once it holds n of them. */
    static String titles(RecyclerView list, int n) {
        // The wait needs exactly n rows, so a list left at another size by an earlier search makes
        // it wait rather than pass.
        TestSupport.waitFor(n + " results", () -> list.getAdapter().getItemCount() == n);
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) {
            // Each title is followed by ';', so one result reads "Women's hostel;" and three are
            // joined in row order.
            b.append(((TextView) row(list, k).findViewById(R.id.tv_name)).getText()).append(';');
        }
        return b.toString();
    }

    /** The view of row k, laid out. */
    static View row(RecyclerView list, int k) {
        // An exact 1080×8000 measure and layout makes the RecyclerView bind its rows. Without a
        // layout, findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(k).itemView;
    }

    /**
     * basicSearch types the city and the area, clicks the given kind view and then the basic
     * search button. It returns the same activity, so a caller can search again on it.
     */
    static AddFilter basicSearch(AddFilter f, String city, String place, int kind) {
        TestSupport.type(f, R.id.etbCity, city);
        TestSupport.type(f, R.id.etbLoca, place);
        f.findViewById(kind).performClick();
        f.findViewById(R.id.ibSearchb).performClick();
        return f;
    }

    @Test
    public void basicSearchFindsByCityAreaAndKindAndForgetsTheLastResults() {
        AddFilter f = Robolectric.buildActivity(AddFilter.class).setup().get();
        RecyclerView list = f.findViewById(R.id.recyclerSearch);
        basicSearch(f, "Dhaka", place, R.id.tvbWomen);
        assertEquals("Women's hostel;", titles(list, 1));
        // The second search runs on the same screen and must leave exactly one row, so the hostel
        // from the first search must be gone.
        basicSearch(f, "Dhaka", place, R.id.tvbMen);
        assertEquals("Men's mess;", titles(list, 1));
    }

    @Test
    public void advancedSearchMatchesEveryChoiceInBengaliToo() {
        AddFilter f = Robolectric.buildActivity(AddFilter.class).setup().get();
        // tvnAdvance is clicked first, and the advanced search then uses its own fields etCity and
        // etLoca rather than the basic etbCity and etbLoca.
        f.findViewById(R.id.tvnAdvance).performClick();
        TestSupport.type(f, R.id.etCity, "ঢাকা");
        TestSupport.type(f, R.id.etLoca, place);
        // tvB3 and tvFamily are the choices the family flat (bed "3", spot "3") is expected to
        // satisfy alongside the Bengali city.
        f.findViewById(R.id.tvB3).performClick();
        f.findViewById(R.id.tvFamily).performClick();
        f.findViewById(R.id.ibSearch).performClick();
        assertEquals("Family flat;", titles(f.findViewById(R.id.recyclerSearch), 1));
        assertSentOverTls("ar_search_advance.php");
    }

    @Test
    public void eachAdTypeOpensTheAdPage() {
        AddFilter f = Robolectric.buildActivity(AddFilter.class).setup().get();
        // Only the location is typed and no kind is clicked, so all three ads are expected, newest
        // first: the reverse of their insertion order.
        TestSupport.type(f, R.id.etbLoca, place);
        f.findViewById(R.id.ibSearchb).performClick();
        RecyclerView list = f.findViewById(R.id.recyclerSearch);
        assertEquals("Family flat;Women's hostel;Men's mess;", titles(list, 3));
        // The types follow the row order above: family flat rent, hostel sell, mess basic. Each
        // row's layerBasic click must start AddDetailsPosterOn with that type as ad_type.
        String[] types = {"rent", "sell", "basic"};
        for (int k = 0; k < types.length; k++) {
            row(list, k).findViewById(R.id.layerBasic).performClick();
            Intent page = shadowOf(f).getNextStartedActivity();
            assertEquals(AddDetailsPosterOn.class.getName(), page.getComponent().getClassName());
            assertEquals(types[k], page.getStringExtra("ad_type"));
        }
    }

    @Test
    public void freeTextSearchFindsByPlaceAndSaysNothingWhenNoneMatch() {
        AllAddNew home = Robolectric.buildActivity(AllAddNew.class).setup().get();
        TestSupport.type(home, R.id.etSearch, place);
        View button = home.findViewById(R.id.ibSearch);
        // Real ACTION_DOWN and ACTION_UP events 50 ms apart stand in for a finger tap. Idling the
        // main looper then runs whatever the tap posted.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(place, i.getStringExtra("spot"));
        // A second started activity would mean one tap began two searches.
        assertNull("one tap opens one search", shadowOf(home).getNextStartedActivity());
        // The intent the home screen built, holding spot = place, is fed to AddSearch, which must
        // list all three ads.
        AddSearch s = Robolectric.buildActivity(AddSearch.class, i).setup().get();
        RecyclerView list = s.findViewById(R.id.recyclerFamily);
        TestSupport.waitFor("3 results", () -> list.getAdapter().getItemCount() == 3);

        // Resetting the toasts keeps one raised by the first search from counting against the
        // empty search.
        ShadowToast.reset();
        i.putExtra("spot", place + " nowhere");
        AddSearch none = Robolectric.buildActivity(AddSearch.class, i).setup().get();
        // The search's progress dialog closing marks the reply as handled. Only then can zero rows
        // and no toast be asserted.
        TestSupport.waitFor("the search", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerFamily)).getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advancedSearchKeepsToTheHighestRentOfTheRange() {
        AddFilter f = Robolectric.buildActivity(AddFilter.class).setup().get();
        f.findViewById(R.id.tvnAdvance).performClick();
        TestSupport.type(f, R.id.etLoca, place);
        ((RangeSlider) f.findViewById(R.id.slider_rent)).setValues(4000f, 10000f);
        f.findViewById(R.id.ibSearch).performClick();
        assertEquals("Women's hostel;Men's mess;", titles(f.findViewById(R.id.recyclerSearch), 2));
    }
}
