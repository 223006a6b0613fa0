/*
 * Part of the stand-in server (see StubServer): payout accounts, verification requests and payment records.
 * "payout": one mobile-wallet account a user (sopnoid, mobile, acNumber, acType, acSection, acRefer).
 * "verify": the users' verification requests (sopnoid, mobile, type, req, timeStamp).
 * "payments": the users' payment records under the keys the lists read (Amount, ToNumber, FromNumber, pState,
 * pCate, pType, TrnxId, timeStamp), plus sopnoid (whose record) and hk, the list a record is in: "1" money
 * received (collections; the history's "Complete" page), "2" money paid out (expenses and advances sent; the
 * history's "Pending" page), as aeGetPointAll.php is asked by hk.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.*;

final class Money {

    static final String[] RECORD = {"Amount", "ToNumber", "FromNumber", "pState", "pCate", "pType", "TrnxId", "timeStamp"};

    /** The signed-in user the request names by id and mobile number, or null. */
    static Map<String, String> user(String sopnoid, String mobile) {
        Map<String, String> u = Accounts.byId(sopnoid);
        return u != null && u.get("mobile").equals(mobile) ? u : null;
    }

    static String now() {
        return new SimpleDateFormat("d/M/yyyy hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /** Stores one payment record of the user; "in" says whether the typed number paid the user or was paid. */
    static Object record(Request r, String hk, String state, boolean in) {
        String mobile = r.p("MobileNumber");
        if (user(r.p("Sopnoid1"), mobile) == null) {
            return obj("tour", Accounts.tour("You are not signin yet! Please login again"));
        }
        if (!r.p("Amount").matches("\\d+(\\.\\d+)?") || Double.parseDouble(r.p("Amount")) <= 0) {
            return obj("tour", Accounts.tour("Enter the amount"));
        }
        insert("payments", row("sopnoid", r.p("Sopnoid1"), "hk", hk, "Amount", r.p("Amount"),
                "FromNumber", in ? r.p("acNumber") : mobile, "ToNumber", in ? mobile : r.p("acNumber"),
                "pState", state, "pCate", r.p("pCate"), "pType", r.p("pType"), "TrnxId", r.p("TrnxId"),
                "timeStamp", now()));
        return obj("tour", Accounts.tour("success"));
    }

    static void register() {
        on("aeAcDetl.php", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> a : find("payout", a -> a.get("sopnoid").equals(r.p("sopnoid"))
                    && a.get("mobile").equals(r.p("uMobile")))) {
                rows.add(pick(a, "acNumber", "acType", "acSection", "acRefer"));
            }
            return obj("AcDetl", rows);
        });
        on("aeAcPoint.php", r -> {
            Map<String, String> u = user(r.p("Sopnoid1"), r.p("MobileNumber"));
            if (u == null) {
                return obj("tour", Accounts.tour("You are not signin yet! Please login again"));
            }
            if (!u.get("password").equals(r.p("userPassword"))) {
                return obj("tour", Accounts.tour("Wrong password"));
            }
            if (r.p("acNumber").isEmpty() || r.p("acType").isEmpty()) {
                return obj("tour", Accounts.tour("Account number and type are required"));
            }
            synchronized (Money.class) {
                delete("payout", a -> a.get("sopnoid").equals(r.p("Sopnoid1")));
                insert("payout", row("sopnoid", r.p("Sopnoid1"), "mobile", r.p("MobileNumber"), "acName", r.p("acName"),
                        "acNumber", r.p("acNumber"), "acType", r.p("acType"), "acSection", r.p("section"),
                        "acRefer", nextId()));
            }
            return obj("tour", Accounts.tour("success"));
        });
        on("verifyReq.php", r -> {
            Map<String, String> u = user(r.p("Sopnoid1"), r.p("MobileNumber"));
            if (u == null) {
                return obj("tour", Accounts.tour("You are not signin yet! Please login again"));
            }
            if (!u.get("password").equals(r.p("userPass"))) {
                return obj("tour", Accounts.tour("Wrong password"));
            }
            synchronized (Money.class) {
                if (first("verify", v -> v.get("sopnoid").equals(r.p("Sopnoid1"))) != null) {
                    return obj("tour", Accounts.tour("Your request is already received"));
                }
                insert("verify", row("sopnoid", r.p("Sopnoid1"), "mobile", r.p("MobileNumber"), "type", r.p("Type"),
                        "req", r.p("Req"), "timeStamp", now()));
            }
            return obj("tour", Accounts.tour("success"));
        });
        on("aeGetPointAll.php", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> p : find("payments", p -> p.get("sopnoid").equals(r.p("sopnoid"))
                    && p.get("hk").equals(r.p("hk")))) {
                rows.add(pick(p, RECORD));
            }
            Collections.reverse(rows);
            return obj("report_point", rows);
        });
        on("aeGetPoint.php", r -> record(r, "1", "Received", true));
        on("aeWiPoint.php", r -> record(r, "2", "Paid", false));
        on("aeRePoint.php", r -> record(r, "2", "Pending", false));
    }
}
