/*
 * Part of the stand-in server (see StubServer): home services, bookings and orders.
 * Tables: "service_types" (seeded: category, sr_caten = the code the screens send as t_spot, sr_category = the
 * type name they send as caten, sr_name, sr_pic) and "services" (seeded providers' offers, under the report_query
 * keys of SERVICE) are queried; "orders" holds the bookings that ScheduleDetails sends.
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class Services {

    /** The keys of one report_query row, as the service lists and the order lists read them. */
    static final String[] SERVICE = {"sr_price", "sr_advance", "sr_due", "sr_pic", "service_refer", "poster_sid",
            "sr_name", "sr_info", "sr_category", "sr_caten", "pName", "pMobileNumber", "thana", "district", "road",
            "area", "timeStamp", "puPicture", "pLocation", "pEmail"};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");

    /** A booking is complete once its service day has passed, pending until then. */
    static boolean complete(Map<String, String> order) {
        try {
            return LocalDate.parse(order.get("date"), DAY).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static List<Map<String, String>> orders(StubServer.Request r) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> o : find("orders", o -> o.get("sopnoid").equals(r.p("sopnoid"))
                && o.get("mobile").equals(r.p("mobilenumber")))) {
            if (r.p("hk").equals("1") && !complete(o) || r.p("hk").equals("2") && complete(o)) {
                continue;
            }
            Map<String, String> s = first("services", x -> x.get("service_refer").equals(o.get("service_refer")));
            Map<String, String> row = pick(s == null ? o : s, SERVICE);
            row.putAll(row("sr_price", o.get("price"), "sr_advance", o.get("advance"), "sr_due", o.get("due"),
                    "service_refer", o.get("service_refer"), "timeStamp", o.get("date")));
            rows.add(row);
        }
        return rows;
    }

    static void register() {
        on("PostGServiceType.php", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : find("service_types", t -> (r.p("category").isEmpty()
                    || t.get("category").equals(r.p("category")))
                    && (r.p("t_spot").isEmpty() || r.p("t_spot").equals("all") || t.get("sr_caten").equals(r.p("t_spot"))))) {
                rows.add(pick(t, SERVICE));
            }
            return obj("report_query", rows);
        });
        on("PostGService.php", r -> {
            if (r.p("category").equals("order")) {
                if (r.p("sopnoid").isEmpty() || r.p("service_id").isEmpty() || r.p("etDateS").isEmpty()) {
                    return obj("tour", Accounts.tour("Booking needs a signed-in user, a service and a date"));
                }
                insert("orders", row("order_id", nextId(), "sopnoid", r.p("sopnoid"), "mobile", r.p("mobilenumber"),
                        "service_refer", r.p("service_id"), "poster_sid", r.p("poster_id"), "pickup", r.p("etPickupS"),
                        "destination", r.p("etDestinationS"), "date", r.p("etDateS"), "price", r.p("price"),
                        "advance", r.p("advance"), "due", r.p("due"), "discount", r.p("discount"),
                        "agentCommission", r.p("agentCommission"), "appCommission", r.p("appCommission"),
                        "total", r.p("totalhomeC"), "ConCollect", r.p("ConCollect")));
                return obj("tour", Accounts.tour("success"));
            }
            if (r.p("category").equals("category")) {
                return obj("report_query", orders(r));
            }
            List<Map<String, String>> rows = new ArrayList<>();
            boolean filter = r.has("t_spot") || r.has("caten");
            for (Map<String, String> s : find("services", s -> !filter || s.get("sr_caten").equals(r.p("t_spot"))
                    || s.get("sr_category").equals(r.p("caten")))) {
                rows.add(pick(s, SERVICE));
            }
            return obj("report_query", rows);
        });
    }
}
