/* Part of the stand-in server (see StubServer): an ad's page: details, comments, likes, pictures, search, requests for a home. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class AdPages {

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    static String v(Map<String, String> row, String key) {
        String s = row.get(key);
        return s == null ? "" : s;
    }

    static Map<String, String> ad(String adserial) {
        return first("ads", a -> v(a, "adserial").equals(adserial));
    }

    /** An ad, or a hostel seat (Properties' "seats") under the ad's keys: the pages open both by serial. */
    static Map<String, String> adOrSeat(String adserial) {
        Map<String, String> a = ad(adserial);
        Map<String, String> s = a != null ? null : first("seats", x -> v(x, "hseat_id").equals(adserial));
        if (s == null) {
            return a;
        }
        Map<String, String> h = Properties.property(v(s, "h_ad_id"));
        return row("pimage", v(s, "hs_pic"), "adserial", v(s, "hseat_id"), "sopnoid", v(s, "poster_id"),
                "title", h == null ? "" : v(h, "hostel_type"), "phone", h == null ? "" : v(h, "h_manager_mobile"),
                "rental_type", v(s, "hs_stype"), "rent", v(s, "hs_rent"), "timestamp", v(s, "createTime"),
                "sinfo", v(s, "hs_facility"), "sad_type", "hostelSeat");
    }

    /** Does the ad's value under one of the keys contain the text (no text: yes)? */
    static boolean has(Map<String, String> ad, String text, String... keys) {
        if (text.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (v(ad, k).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    static boolean is(Map<String, String> ad, String key, String value) {
        return value.isEmpty() || v(ad, key).equals(value);
    }

    static boolean atMost(Map<String, String> ad, String key, String max) {
        if (max.isEmpty()) {
            return true;
        }
        try {
            return Double.parseDouble(v(ad, key)) <= Double.parseDouble(max);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The matching ads, newest first, as the lists answer them. */
    static Map<String, Object> ads(Predicate<Map<String, String>> where) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> a : find("ads", where)) {
            out.add(Ads.item(a));
        }
        Collections.reverse(out);
        return obj("tour", out);
    }

    /** The pictures kept for an ad: its main picture. */
    static List<Object> pictures(Map<String, String> ad) {
        List<Object> out = new ArrayList<>();
        if (ad != null && !v(ad, "pimage").isEmpty()) {
            out.add(row("image", v(ad, "pimage")));
        }
        return out;
    }

    static Map<String, Object> withPoster(Map<String, String> fields, String sopnoid) {
        Map<String, Object> m = new LinkedHashMap<>(fields);
        m.put("Poster", Ads.poster(sopnoid));
        return m;
    }

    static void register() {
        on("ar_add_del_poster.php", r -> {
            List<Object> out = new ArrayList<>();
            Map<String, String> a = adOrSeat(r.p("adserial"));
            if (a != null && is(a, "sopnoid", r.p("sopnoid"))) {
                out.add(withPoster(row("pimage", v(a, "pimage"), "adserial", v(a, "adserial"), "sopnoid", v(a, "sopnoid"),
                        "title", v(a, "title"), "c_number", v(a, "phone"), "category", v(a, "rental_type"),
                        "rent", v(a, "rent"), "timestamp", v(a, "timestamp"), "sinfo", v(a, "sinfo")), v(a, "sopnoid")));
            }
            return obj("tour", out);
        });
        on("searchImg_new.php", r -> obj("tour", pictures(adOrSeat(r.p("adserial")))));
        // The gallery names the ad by its main picture (t_spot) and its poster (sidMobile).
        on("searchImg.php", r -> obj("tour", r.p("t_spot").isEmpty() ? new ArrayList<>() : pictures(first("ads",
                a -> v(a, "pimage").equals(r.p("t_spot")) && is(a, "sopnoid", r.p("sidMobile"))))));

        on("ai_comment.php", r -> {
            insert("comments", row("comment_id", nextId(), "adserial", r.p("adSerial"), "sopnoid", r.p("sopnoid"),
                    "userid", r.p("userid"), "poster_SID", r.p("poster_SID"), "comment_text", r.p("comment"),
                    "timestamp", now()));
            return obj("re", "success");
        });
        on("ar_comment_all.php", r -> {
            Map<String, String> a = ad(r.p("storyID"));
            List<Object> out = new ArrayList<>();
            for (Map<String, String> c : find("comments", c -> v(c, "adserial").equals(r.p("storyID")))) {
                Map<String, String> u = Accounts.byId(v(c, "sopnoid"));
                out.add(0, withPoster(row("pimage", a == null ? "" : v(a, "pimage"), "adserial", v(c, "adserial"),
                        "comment_id", v(c, "comment_id"), "sopnoid", v(c, "sopnoid"), "cm_id", v(c, "userid"),
                        "commentPseudo", u == null ? "" : v(u, "username"), "timestamp", v(c, "timestamp"),
                        "comment_text", v(c, "comment_text"), "sad_type", a == null ? "" : v(a, "sad_type")), v(c, "sopnoid")));
            }
            return obj("tour", out);
        });
        on("ai_comment_delt.php", r -> {
            Predicate<Map<String, String>> own = c -> v(c, "comment_id").equals(r.p("comment_id"))
                    && v(c, "sopnoid").equals(r.p("sopnoid"));
            boolean found = first("comments", own) != null;
            delete("comments", own);
            return obj("re", found ? "success" : "not found");
        });

        // A like from a user who already likes the ad takes it back.
        on("ai_comment_like.php", r -> {
            Predicate<Map<String, String>> mine = l -> v(l, "adserial").equals(r.p("adSerial"))
                    && v(l, "sopnoid").equals(r.p("sopnoid"));
            synchronized (AdPages.class) {
                if (first("likes", mine) != null) {
                    delete("likes", mine);
                    return obj("re", "unliked");
                }
                insert("likes", row("like_id", nextId(), "adserial", r.p("adSerial"), "sopnoid", r.p("sopnoid"),
                        "userid", r.p("userid"), "poster_SID", r.p("poster_SID"), "like", r.p("like"), "timestamp", now()));
            }
            return obj("re", "liked");
        });
        on("ai_comment_like_lst.php", r -> {
            Map<String, String> a = ad(r.p("storyID"));
            List<Map<String, String>> likes = find("likes", l -> v(l, "adserial").equals(r.p("storyID")));
            List<Object> out = new ArrayList<>();
            for (Map<String, String> l : likes) {
                out.add(withPoster(row("adserial", v(l, "adserial"), "like_total", String.valueOf(likes.size()),
                        "sopnoid", v(l, "sopnoid"), "cm_id", v(l, "like_id"), "like_i", v(l, "like"),
                        "timestamp", v(l, "timestamp"), "sad_type", a == null ? "" : v(a, "sad_type")), v(l, "sopnoid")));
            }
            return obj("tour", out);
        });

        on("ar_search_basic.php", r -> ads(a -> has(a, r.p("bCity"), "city") && has(a, r.p("bLocation"), "location", "address")
                && is(a, "spot", r.p("Rtypec")) && is(a, "kind", r.p("adType"))));
        on("ar_search_advance.php", r -> ads(a -> has(a, r.p("Location"), "location", "address") && has(a, r.p("City"), "city")
                && atMost(a, "rent", r.p("Range")) && is(a, "spot", r.p("Rtypec")) && is(a, "bed", r.p("Bed"))
                && is(a, "bath", r.p("Bath")) && is(a, "spot", r.p("Category"))
                && has(a, r.p("Nearby"), "location", "address", "sinfo", "facility")));
        on("Searchrent.php", r -> ads(a -> has(a, r.p("t_spot"), "location", "city", "address", "title")
                && is(a, "caten", r.p("caten"))));

        // A request for a home: "request" stores the requester's (one per home and requester), "list" gives the
        // owner the requests for the home.
        on("agentStatePost.php", r -> {
            if (r.p("task").equals("list")) {
                return obj("tour", find("home_requests", q -> v(q, "homeSerial").equals(r.p("homeSerial"))
                        && v(q, "agentID").equals(r.p("agentID"))));
            }
            if (r.p("homeSerial").isEmpty() || r.p("sopnoid").isEmpty()) {
                return obj("tour", new ArrayList<>());
            }
            synchronized (AdPages.class) {
                delete("home_requests", q -> v(q, "homeSerial").equals(r.p("homeSerial")) && v(q, "sopnoid").equals(r.p("sopnoid")));
                return obj("tour", Collections.singletonList(insert("home_requests", row("orderID", nextId(),
                        "homeSerial", r.p("homeSerial"), "agentID", r.p("agentID"), "sopnoid", r.p("sopnoid"),
                        "sName", r.p("sName"), "MobileNumber", r.p("MobileNumber"), "homeRent", r.p("homeRent"),
                        "state", "pending", "timestamp", now()))));
            }
        });
    }
}
