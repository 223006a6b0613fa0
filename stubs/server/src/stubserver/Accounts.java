/* Part of the stand-in server (see StubServer): users, sign-in, sign-up and password recovery. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class Accounts {

    /** The user fields that sign-in returns, in the row the app reads. */
    static final String[] PROFILE = {"uprofession", "unationality", "unid", "ucompany", "sopnoid", "userLocation",
            "userDistrict", "username", "userEmail", "userType", "verify", "userAddress", "userimage", "uMessage",
            "splan", "cplan", "lstatus", "uImageCover", "uFnid", "uBnid", "uReferID"};

    static Map<String, String> byMobile(String mobile) {
        return first("users", u -> u.get("mobile").equals(mobile));
    }

    static Map<String, String> byId(String sopnoid) {
        return first("users", u -> u.get("sopnoid").equals(sopnoid));
    }

    static List<Map<String, String>> tour(String message) {
        return Collections.singletonList(row("message", message));
    }

    static void register() {
        on("getuserdetailsAdvt_New.php", r -> {
            Map<String, String> u = byMobile(r.p("MobileNumber"));
            List<Map<String, String>> rows = new ArrayList<>();
            if (u != null && u.get("password").equals(r.p("Password"))) {
                rows.add(pick(u, PROFILE));
            }
            return obj("resultP", rows);
        });
        on("apreg_check.php", r -> obj("tour",
                tour(byMobile(r.p("MobileNumber")) == null ? "success" : "This number is already registered")));
        on("apreg_new_pic.php", r -> {
            String mobile = r.p("MobileNumber");
            if (mobile.isEmpty() || r.p("userPass").isEmpty()) {
                return obj("message", "Mobile number and password are required");
            }
            if (!r.p("userPass").equals(r.p("ConfirmPass"))) {
                return obj("message", "Both password doesn't match.");
            }
            synchronized (Accounts.class) {
                if (byMobile(mobile) != null) {
                    return obj("message", "This number is already registered");
                }
                insert("users", row("sopnoid", nextId(), "mobile", mobile, "password", r.p("userPass"),
                        "username", r.p("fullName"), "userEmail", r.p("email"), "gender", r.p("kgender"),
                        "uprofession", r.p("profession"), "ucompany", r.p("companyname"),
                        "userType", r.p("Type"), "subType", r.p("ksubType"), "userDistrict", r.p("Location"),
                        "userLocation", r.p("thana"), "unationality", r.p("nationality"), "unid", r.p("nid"),
                        "uFnid", saveBase64(r.p("knidfront")), "uBnid", saveBase64(r.p("knidback")),
                        "userimage", saveBase64(r.p("kncoded_string")), "verify", "0", "lstatus", "1",
                        "userAddress", "", "uMessage", "0", "splan", "", "cplan", "", "uImageCover", "",
                        "uReferID", ""));
            }
            return obj("message", "success");
        });
    }
}
