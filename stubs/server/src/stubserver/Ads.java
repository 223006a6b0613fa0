/*
 * Part of the stand-in server (see StubServer): ads. The "ads" table holds one row per ad, under the keys the
 * list endpoints answer with: adserial, sopnoid (the poster's user id), title, sinfo, rent, advance, utility,
 * bed, bath, floor, totalsize, pimage, home_type, rental_type, facility, owner, phone, location, city, address,
 * timestamp, sad_type; plus kind ("rent", "sell" or "basic"), spot (the category code the screens send) and caten.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.*;

final class Ads {

    static final String[] ITEM = {"rent", "advance", "utility", "bed", "bath", "floor", "totalsize", "pimage",
            "adserial", "sopnoid", "title", "sinfo", "home_type", "rental_type", "facility", "owner", "phone",
            "location", "city", "address", "timestamp", "sad_type"};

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

    static void register() {
    }
}
