/* Part of the stand-in server (see StubServer): users, sign-in, sign-up, password recovery and careers. */
package stubserver;

import java.security.SecureRandom;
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

    /** The fields of a job row (seed.tsv) that the careers screen reads. */
    static final String[] JOB = {"jobid", "title", "location", "details"};

    private static final SecureRandom RANDOM = new SecureRandom();

    static Map<String, String> byMobile(String mobile) {
        return first("users", u -> u.get("mobile").equals(mobile));
    }

    static Map<String, String> byId(String sopnoid) {
        return first("users", u -> u.get("sopnoid").equals(sopnoid));
    }

    static List<Map<String, String>> tour(String message) {
        return Collections.singletonList(row("message", message));
    }

    /** A new recovery code for the number, kept until it is used; the one sent before it no longer counts. */
    static String newCode(String mobile) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        delete("codes", c -> c.get("mobile").equals(mobile));
        insert("codes", row("mobile", mobile, "code", code));
        return code;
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
        // recovery by e-mail: the code goes to the address the account holds and back to the app
        on("ap_new_select.php", r -> {
            Map<String, String> u = byMobile(r.p("MobileNumber"));
            if (u == null) {
                return obj("tour", Collections.singletonList(row("message", "This number is not registered", "getString", "")));
            }
            String typed = r.p("Email").trim();
            if (!typed.equalsIgnoreCase(u.get("userEmail")) && !typed.equals(u.get("mobile"))) {
                return obj("tour", Collections.singletonList(row("message", "This e-mail is not the account's", "getString", "")));
            }
            return obj("tour", Collections.singletonList(row("message", "success", "getString", newCode(u.get("mobile")))));
        });
        // recovery by OTP: the code is sent to the number itself (kept in "codes"; no SMS can go out from here)
        on("ap_new_verify.php", r -> {
            if (byMobile(r.p("MobileNumber")) == null) {
                return obj("tour", tour("This number is not registered"));
            }
            newCode(r.p("MobileNumber"));
            return obj("tour", tour("success"));
        });
        on("ap_new_pass.php", r -> {
            Map<String, String> u = byMobile(r.p("MobileNumber"));
            Map<String, String> c = first("codes", k -> k.get("mobile").equals(r.p("MobileNumber")));
            if (u == null || c == null || !c.get("code").equals(r.p("Code"))) {
                return obj("tour", tour("Wrong code"));
            }
            if (r.p("Password").isEmpty()) {
                return obj("tour", tour("Password is required"));
            }
            u.put("password", r.p("Password"));
            delete("codes", k -> k == c);
            return obj("tour", tour("success"));
        });
        on("get_all_job.php", r -> {
            List<Map<String, String>> jobs = new ArrayList<>();
            for (Map<String, String> j : find("jobs", j -> true)) {
                jobs.add(pick(j, JOB));
            }
            return obj("job", jobs);
        });
        on("apply_new.php", r -> {
            if (first("jobs", j -> j.get("jobid").equals(r.p("jobid"))) == null) {
                return obj("message", "This job is no longer open");
            }
            if (r.p("name").isEmpty() || r.p("MobileNumber").isEmpty()) {
                return obj("message", "Name and mobile number are required");
            }
            insert("applications", row("applyid", nextId(), "jobid", r.p("jobid"), "name", r.p("name"),
                    "mobile", r.p("MobileNumber"), "email", r.p("email"), "details", r.p("details")));
            return obj("message", "success");
        });
    }
}
