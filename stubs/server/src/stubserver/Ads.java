/*
 * Part of the stand-in server (see StubServer): ads. The "ads" table holds one row per ad, under the keys the
 * list endpoints answer with: adserial, sopnoid (the poster's user id), title, sinfo, rent, advance, utility,
 * bed, bath, floor, totalsize, pimage, home_type, rental_type, facility, owner, phone, location, city, address,
 * timestamp, sad_type; plus kind ("rent", "sell" or "basic"), spot (the category code the screens send) and caten.
 * Basic posters also hold c_number, a_id and category; every ad holds adState and rentState. The "requests"
 * table holds the rent requests (get_all_req.php's keys).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class Ads {

    static final String[] ITEM = {"rent", "advance", "utility", "bed", "bath", "floor", "totalsize", "pimage",
            "adserial", "sopnoid", "title", "sinfo", "home_type", "rental_type", "facility", "owner", "phone",
            "location", "city", "address", "timestamp", "sad_type"};
    static final String[] BASIC = {"pimage", "adserial", "sopnoid", "title", "c_number", "category", "rent", "a_id",
            "timestamp", "sinfo", "sad_type"};
    static final String[] REQUEST = {"rent", "Mxrent", "needed", "adserial", "sopnoid", "title", "rental_type",
            "home_type", "pmobile", "thana", "city", "area", "timestamp"};
    static final String[] POSTER = {"posterPic", "posterName", "posterSID", "posterMobile", "posterCity", "posterEmail"};

    /** The rent category feeds of the home screens and the category code each answers. */
    static final String[][] FEEDS = {{"ar_bachelor_n.php", "1"}, {"ar_gstudent_n.php", "5"}, {"ar_bstudent_n.php", "4"},
            {"ar_women_n.php", "6"}, {"ar_family_n.php", "3"}, {"ar_other_n.php", "10"}};

    /** An ad as the lists answer it, with its poster as the nested "Poster" object. */
    static Map<String, Object> item(Map<String, String> ad) {
        Map<String, Object> m = new LinkedHashMap<>(pick(ad, ITEM));
        m.put("Poster", poster(ad.get("sopnoid")));
        return m;
    }

    /** The poster's six fields, or {} when the user is not known. */
    static Map<String, String> poster(String sopnoid) {
        Map<String, String> u = Accounts.byId(sopnoid == null ? "" : sopnoid);
        if (u == null) {
            return new LinkedHashMap<>();
        }
        return row("posterPic", u.get("userimage"), "posterName", u.get("username"), "posterSID", u.get("sopnoid"),
                "posterMobile", u.get("mobile"), "posterCity", u.get("userDistrict"), "posterEmail", u.get("userEmail"));
    }

    /** The ads that match, newest first. */
    static List<Map<String, String>> ads(Predicate<Map<String, String>> where) {
        List<Map<String, String>> rows = find("ads", where);
        Collections.reverse(rows);
        return rows;
    }

    static Map<String, Object> tour(List<Map<String, String>> rows, String... extra) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> ad : rows) {
            Map<String, Object> m = new LinkedHashMap<>(pick(ad, is(ad, "kind", "basic") ? BASIC : ITEM));
            m.putAll(pick(ad, extra));
            m.put("Poster", poster(ad.get("sopnoid")));
            out.add(m);
        }
        return obj("tour", out);
    }

    static boolean is(Map<String, String> row, String key, String value) {
        return value.equals(row.get(key));
    }

    /**
     * Rent or sale ads of one category code; "all" is every one. The sale screens send words: "others" is the
     * rent code "10", "family" the rent code "3" and, for sales, every sale (the overview's own list).
     */
    static Map<String, Object> category(String kind, String spot) {
        String code = spot.equals("others") ? "10" : spot.equals("family") ? (kind.equals("sell") ? "all" : "3") : spot;
        return tour(ads(a -> is(a, "kind", kind) && (code.equals("all") || is(a, "spot", code))));
    }

    /**
     * The list a posted ad belongs to, from the codes the posting screens send: a sale of land (property type 16)
     * is "18", other sales "100"; a PG/hostel, foreigner, resort, hotel or hall place goes to that tile's code;
     * renter type Foreigner (11) or Family (12) to "11" or "3"; else the renter category tapped (1 men, 4 boys,
     * 5 girls, 6 women), and "10" (others) when none fits.
     */
    static String spot(String kind, Request r) {
        String ptype = r.p("ptype");
        if (kind.equals("sell")) {
            return ptype.equals("16") ? "18" : "100";
        }
        String[][] places = {{"3", "4"}, {"9", "11"}, {"13", "15"}, {"14", "16"}, {"15", "17"}};
        for (String[] p : places) {
            if (ptype.equals(p[0])) {
                return p[1];
            }
        }
        if (r.p("renttype").equals("11") || r.p("renttype").equals("12")) {
            return r.p("renttype").equals("11") ? "11" : "3";
        }
        return r.p("Rtypec").matches("1|4|5|6") ? r.p("Rtypec") : "10";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static Object done(String missing) {
        return obj("tour", Accounts.tour(missing.isEmpty() ? "success" : missing + " is required"));
    }

    static void register() {
        for (String[] feed : FEEDS) {
            on(feed[0], r -> category("rent", feed[1]));
        }
        on("test.php", r -> category("sell", "all"));
        on("asell.php", r -> category("sell", r.p("t_spot")));
        on("arent_all.php", r -> category(r.p("caten").isEmpty() ? "rent" : r.p("caten"), "all"));
        on("arent_all_map.php", r -> tour(ads(a -> is(a, "kind", "rent") || is(a, "kind", "sell"))));
        Api any = r -> category(r.p("caten"), r.p("t_spot"));
        on("ar_any.php", any);
        on("arent.php", any);
        on("ar_bachelor_b.php", r -> tour(ads(a -> is(a, "kind", "basic"))));
        on("ar_postIn.php", r -> tour(ads(a -> (is(a, "kind", "rent") || is(a, "kind", "sell")) && is(a, "sopnoid", r.p("sopnoid"))),
                "adState", "rentState", "adCaten"));
        on("ar_bachelor_b_own.php", r -> tour(ads(a -> is(a, "kind", "basic") && is(a, "sopnoid", r.p("sopnoid")))));

        // Add_Post_Details / NewSellAd (adType "2" is a sale) and Add_Short_Details (a basic poster).
        on("aInsertPro.php", r -> insertAd(r, r.p("adType").equals("2") ? "sell" : "rent"));
        on("aInsertPoster.php", r -> insertAd(r, "basic"));

        on("apreg_hreq.php", r -> {
            if (Accounts.byId(r.p("sopnoid")) == null || r.p("title").isEmpty() || r.p("rent").isEmpty()) {
                return done(Accounts.byId(r.p("sopnoid")) == null ? "A signed-in user" : "A title and rent");
            }
            insert("requests", row("adserial", nextId(), "sopnoid", r.p("sopnoid"), "title", r.p("title"),
                    "rent", r.p("rent"), "Mxrent", r.p("Mxrent"), "needed", r.p("needed"),
                    "rental_type", r.p("rental_type"), "home_type", r.p("home_type"), "pmobile", r.p("mobilenumber"),
                    "thana", r.p("thana"), "city", r.p("city"), "area", r.p("area"), "timestamp", now()));
            return done("");
        });
        on("get_all_req.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> q : find("requests", q -> true)) {
                Map<String, String> m = pick(q, REQUEST);
                m.putAll(pick(poster(q.get("sopnoid")), POSTER));
                out.add(0, m);
            }
            return obj("req", out);
        });
    }

    static Object insertAd(Request r, String kind) {
        Map<String, String> user = Accounts.byId(r.p("sopnoid"));
        if (user == null || r.p("title").isEmpty()) {
            return done(user == null ? "A signed-in user" : "A title");
        }
        String id = nextId();
        insert("ads", row("adserial", id, "a_id", id, "sopnoid", r.p("sopnoid"), "title", r.p("title"),
                "sinfo", r.p("sinfo"), "rent", r.p("sRent"), "advance", r.p("sAdvance"), "utility", r.p("sUtility"),
                "bed", r.p("Bed"), "bath", r.p("Bath"), "floor", r.p("sFloor"), "totalsize", r.p("sSize"),
                "pimage", saveBase64(r.p("encoded_string")), "home_type", r.p("hometype"),
                "rental_type", r.p("renttype"), "category", r.p("renttype"), "facility", r.p("facility"),
                "owner", r.p("owner"), "phone", r.p("sid"), "c_number", r.p("sid"), "location", r.p("sLocation"),
                "city", r.p("sDistrict"), "address", r.p("sAddress"), "timestamp", now(), "sad_type", kind,
                "kind", kind, "spot", kind.equals("basic") ? "basic" : spot(kind, r), "caten", kind,
                "adCaten", kind, "adState", "1", "rentState", "0"));
        return done("");
    }
}
