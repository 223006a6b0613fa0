/*
 * Part of the stand-in server (see StubServer): properties, seats, tenants, staff.
 * Tables: "properties" (hid, hostel_code, sopnoid = the landlord, the fields apreg_hostel.php posts, hostel_pic),
 * "seats" (hseat_id, h_id, h_ad_id, poster_id = the landlord, the fields apreg_hsflat_new.php posts, hs_available =
 * free places, hs_state "1" once none is free), "tenants" (tentId, tenantId = the tenant's user id, landlordId,
 * h_id, h_ad_id, hseat_id) and "staff" (staffId, staffUser, mobile, landlordId, h_id, h_ad_id).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

/**
 * Answers the property, seat, tenant and staff endpoints from the shared in-memory tables:
 * register binds each path to a handler that reads parameters with p, selects rows and returns a
 * map built by obj. Tables are joined by hostel_code, which seats keep as h_ad_id; seatItem and
 * tenancy substitute an empty row for a missing property, poster or tenant, so a broken link
 * yields "" fields instead of a failure. add_tenant.php locks the class while it takes one free
 * place: hs_available "3", rent "500" and one occupant become "2", hs_occupiy "2", hs_earn "1000"
 * and hs_null "1000".
 */
final class Properties {

    static final String[] PROPERTY = {"hostel_name", "hid", "h_sub_type", "hostel_type", "h_manager", "hostel_code",
            "hostel_pic", "h_scaten", "h_fqacility", "h_manager_mobile"};

    static final String[] SEAT = {"hseat_id", "seatSl", "h_ad_id", "poster_id", "hs_category", "hs_rent", "hs_advance",
            "hs_service", "hs_available", "bath", "floor", "hs_pic", "hs_roomno", "hs_facility", "hs_stype", "hs_state",
            "createTime"};

    static Map<String, String> property(String code) {
        return first("properties", h -> h.get("hostel_code").equals(code));
    }

    /** A seat as the seat lists answer it: its own fields, its property's and its poster's. */
    static Map<String, Object> seatItem(Map<String, String> s) {
        Map<String, String> h = property(s.get("h_ad_id"));
        Map<String, String> u = Accounts.byId(s.get("poster_id"));
        Map<String, Object> m = new java.util.LinkedHashMap<>(pick(s, SEAT));
        m.putAll(pick(h == null ? row() : h, "hostel_type", "h_sub_type", "h_fqacility", "h_scaten", "hostel_name",
                "h_manager_mobile", "thana", "district", "road", "area"));
        m.put("hid", s.get("h_id"));
        m.putAll(pick(u == null ? row() : u, "userimage", "username", "sopnoid", "mobile", "userDistrict", "userEmail"));
        m.put("puPicture", m.remove("userimage"));
        m.put("pName", m.remove("username"));
        m.put("poster_sid", m.remove("sopnoid"));
        m.put("pMobileNumber", m.remove("mobile"));
        m.put("pLocation", m.remove("userDistrict"));
        m.put("pEmail", m.remove("userEmail"));
        return m;
    }

    static List<Map<String, String>> tour(String message) {
        List<Map<String, String>> out = new ArrayList<>();
        out.add(row("message", message));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void register() {
        on("apreg_hostel.php", r -> {
            if (r.p("hostel_name").isEmpty() || Accounts.byId(r.p("sopnoid")) == null) {
                return obj("tour", tour("Please sign in and give the property a name"));
            }
            String hid = nextId();
            insert("properties", row("hid", hid, "hostel_code", "H" + hid, "sopnoid", r.p("sopnoid"),
                    "sid", r.p("sid"), "category", "hostel", "hostel_name", r.p("hostel_name"),
                    "hostel_type", r.p("hostel_type"), "h_scaten", r.p("h_scaten"),
                    "h_seat_quantity", r.p("h_seat_quantity"), "h_sub_type", r.p("h_sub_type"),
                    "h_fqacility", r.p("h_fqacility"), "h_manager", r.p("h_manager"),
                    "h_manager_mobile", r.p("MobileNumber"), "about", r.p("about"), "road", r.p("road"),
                    "area", r.p("area"), "thana", r.p("thana"), "district", r.p("district"),
                    "country", r.p("country"), "hostel_pic", saveBase64(r.p("encoded_string")), "createTime", now()));
            return obj("tour", tour("success"));
        });
        on("PostGProperty.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> h : find("properties", h -> h.get("sopnoid").equals(r.p("sopnoid"))
                    && (r.p("category").isEmpty() || h.get("category").equals(r.p("category"))))) {
                out.add(pick(h, PROPERTY));
            }
            return obj("report_query", out);
        });
        on("get_allproperty.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> h : find("properties", h -> h.get("sopnoid").equals(r.p("LandLordID")))) {
                out.add(row("id", h.get("hid"), "hostel_code", h.get("hostel_code"), "h_scaten", h.get("h_scaten"),
                        "hostel_name", h.get("hostel_name")));
            }
            return obj("property_id", out);
        });
        on("apreg_hsflat_new.php", r -> {
            Map<String, String> h = property(r.p("h_ad_id"));
            if (h == null || !h.get("sopnoid").equals(r.p("sopnoid"))) {
                return obj("tour", tour("Please choose one of your properties"));
            }
            String id = nextId();
            insert("seats", row("hseat_id", id, "h_id", h.get("hid"), "h_ad_id", h.get("hostel_code"),
                    "poster_id", r.p("sopnoid"), "seatSl", "S" + id, "hs_category", r.p("s_category"),
                    "hs_rent", r.p("rent"), "hs_roomno", r.p("roomq"), "bath", r.p("bathty"), "floor", r.p("floor"),
                    "hs_facility", r.p("facility"), "hs_earn", r.p("hs_earn"), "hs_stype", r.p("sub_type"),
                    "hs_advance", r.p("advance"), "hs_service", r.p("service"), "hs_null", r.p("hs_null"),
                    "hs_available", r.p("roomn"), "hs_occupiy", r.p("hs_occupiy"),
                    "hs_state", num(r.p("roomn")) > 0 ? r.p("hs_states") : "1",
                    "hs_pic", saveBase64(r.p("encoded_string")), "createTime", now()));
            return obj("tour", tour("success"));
        });
        on("PostGService_s.php", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> s : find("seats", s -> s.get("h_ad_id").equals(r.p("h_ad_id"))
                    || s.get("h_id").equals(r.p("h_id")) && r.p("h_ad_id").isEmpty())) {
                out.add(seatItem(s));
            }
            return obj("report_seat", out);
        });
        // the seats still free, of the properties of one kind (t_spot, "all" or none for every kind)
        on("ar_aget_cat.php", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> s : find("seats", s -> !"0".equals(s.get("hs_available")))) {
                Map<String, Object> m = seatItem(s);
                if (r.p("t_spot").isEmpty() || r.p("t_spot").equals("all") || r.p("t_spot").equals(m.get("h_scaten"))) {
                    m.put("hs_blank", s.get("hs_available"));
                    out.add(m);
                }
            }
            return obj("tour", out);
        });
        on("add_tenant.php", r -> {
            Map<String, String> tenant = Accounts.byMobile(r.p("newTenant"));
            Map<String, String> seat = first("seats", s -> s.get("hseat_id").equals(r.p("seatId"))
                    && s.get("poster_id").equals(r.p("sopnoi")));
            if (tenant == null) {
                return obj("tour", tour("This number is not registered"));
            }
            if (seat == null) {
                return obj("tour", tour("Seat not found"));
            }
            synchronized (Properties.class) {
                int free = num(seat.get("hs_available"));
                if (free <= 0) {
                    return obj("tour", tour("This seat is already taken"));
                }
                seat.put("hs_available", String.valueOf(free - 1));
                seat.put("hs_occupiy", String.valueOf(num(seat.get("hs_occupiy")) + 1));
                seat.put("hs_state", free - 1 > 0 ? "0" : "1");
                int rent = num(seat.get("hs_rent"));
                seat.put("hs_earn", String.valueOf(rent * num(seat.get("hs_occupiy"))));
                seat.put("hs_null", String.valueOf(rent * (free - 1)));
                insert("tenants", row("tentId", nextId(), "tenantId", tenant.get("sopnoid"),
                        "landlordId", r.p("sopnoi"), "h_id", seat.get("h_id"), "h_ad_id", seat.get("h_ad_id"),
                        "hseat_id", seat.get("hseat_id"), "PayStates", "0", "createTime", now()));
            }
            return obj("tour", tour("success"));
        });
        on("getAllTenant.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> t : find("tenants", t -> t.get("landlordId").equals(r.p("sopnoid")))) {
                out.add(tenancy(t));
            }
            return obj("tour", out);
        });
        on("getAllTenant_details.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> t : find("tenants", t -> t.get("tentId").equals(r.p("tentId"))
                    && t.get("tenantId").equals(r.p("tenantId")) && t.get("landlordId").equals(r.p("landlordId")))) {
                out.add(tenancy(t));
            }
            return obj("tour", out);
        });
        on("getAllTenantList.php", r -> obj("property_id", List.of(row(
                "TenantT", String.valueOf(find("tenants", t -> t.get("landlordId").equals(r.p("sopnoid"))).size()),
                "PropertyT", String.valueOf(find("properties", h -> h.get("sopnoid").equals(r.p("sopnoid"))).size())))));
        on("getAllAddList.php", r -> obj("property_id", List.of(row(
                "RentT", String.valueOf(find("ads", a -> r.p("sopnoid").equals(a.get("sopnoid")) && "rent".equals(a.get("kind"))).size()),
                "SellT", String.valueOf(find("ads", a -> r.p("sopnoid").equals(a.get("sopnoid")) && "sell".equals(a.get("kind"))).size())))));
        on("arent_delete_seat.php", r -> {
            String code = r.p("h_ad_id");
            String owner = r.p("sopnoi");
            int before = table("ads").size() + table("properties").size() + table("seats").size();
            if (r.p("ad_type").equals("hostel")) {
                delete("properties", h -> h.get("hostel_code").equals(code) && h.get("sopnoid").equals(owner));
                delete("seats", s -> s.get("h_ad_id").equals(code) && s.get("poster_id").equals(owner));
            } else if (r.p("ad_type").equals("hostelSeat")) {
                delete("seats", s -> s.get("hseat_id").equals(code) && s.get("poster_id").equals(owner));
            } else {
                delete("ads", a -> code.equals(a.get("adserial")) && owner.equals(a.get("sopnoid")));
            }
            boolean gone = table("ads").size() + table("properties").size() + table("seats").size() < before;
            return obj("re", gone ? "Deleted" : "Nothing to delete");
        });
        on("getAllEarn.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> h : find("properties", h -> h.get("sopnoid").equals(r.p("sopnoid")))) {
                int earn = 0, none = 0;
                for (Map<String, String> s : find("seats", s -> s.get("h_ad_id").equals(h.get("hostel_code")))) {
                    earn += num(s.get("hs_earn"));
                    none += num(s.get("hs_null"));
                }
                out.add(row("hostel_name", h.get("hostel_name"), "hs_earn", String.valueOf(earn), "hs_null", String.valueOf(none)));
            }
            return obj("tour", out);
        });
        on("add_staff.php", r -> {
            Map<String, String> user = Accounts.byMobile(r.p("newTenant"));
            Map<String, String> h = property(r.p("h_ad_id"));
            if (user == null) {
                return obj("tour", tour("This number is not registered"));
            }
            if (h == null || !h.get("sopnoid").equals(r.p("sopnoi"))) {
                return obj("tour", tour("Property not found"));
            }
            insert("staff", row("staffId", nextId(), "staffUser", user.get("sopnoid"), "mobile", user.get("mobile"),
                    "landlordId", r.p("sopnoi"), "h_id", h.get("hid"), "h_ad_id", h.get("hostel_code")));
            return obj("tour", tour("success"));
        });
        on("getAllStaff.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> s : find("staff", s -> s.get("landlordId").equals(r.p("sopnoid")))) {
                Map<String, String> u = Accounts.byId(s.get("staffUser"));
                Map<String, String> h = property(s.get("h_ad_id"));
                out.add(row("sName", u == null ? "" : u.get("username"), "sMobileNumber", s.get("mobile"),
                        "hostel_name", h == null ? "" : h.get("hostel_name")));
            }
            return obj("tour", out);
        });
        on("getAllGeneralProfile.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> u = Accounts.byId(r.p("sopnoid"));
            if (u != null) {
                out.add(pick(u, "username", "mobile", "userEmail", "userimage", "userLocation", "userDistrict",
                        "uprofession", "ucompany"));
            }
            return obj("resultP", out);
        });
    }

    /** One tenancy with its tenant, seat and property, under the keys AllTenantDetails reads. */
    static Map<String, String> tenancy(Map<String, String> t) {
        Map<String, String> u = Accounts.byId(t.get("tenantId"));
        Map<String, String> s = first("seats", x -> x.get("hseat_id").equals(t.get("hseat_id")));
        Map<String, String> h = property(t.get("h_ad_id"));
        u = u == null ? row() : u;
        s = s == null ? row() : s;
        h = h == null ? row() : h;
        return row("tentId", t.get("tentId"), "tenantId", t.get("tenantId"), "hostel_name", h.get("hostel_name"),
                "tentPic", h.get("hostel_pic"), "message", "success", "sRent", s.get("hs_rent"), "sFood", "",
                "sGas", "", "sWater", "", "sElectricity", "", "sService", s.get("hs_service"), "sRentForDays", "",
                "sAdvance", s.get("hs_advance"), "sPersonProom", s.get("hs_roomno"), "sBed", s.get("hs_stype"),
                "sBath", s.get("bath"), "sKitchen", "", "sBedRoom", s.get("hs_category"), "sFloor", s.get("floor"),
                "sTentType", s.get("hs_stype"), "sFacility", s.get("hs_facility"), "sRoomImage", s.get("hs_pic"),
                "pAddress", h.isEmpty() ? "" : h.get("road") + ", " + h.get("thana"),
                "pThana", h.get("thana"), "pDistrict", h.get("district"), "sProfession", u.get("uprofession"),
                "sNationality", u.get("unationality"), "sCompany", u.get("ucompany"), "sName", u.get("username"),
                "sLocation", u.get("userLocation"), "sEmail", u.get("userEmail"), "sAddress", u.get("userAddress"),
                "sNID", u.get("unid"), "sMobileNumber", u.get("mobile"), "sTenantImage", u.get("userimage"),
                "sDistrict", u.get("userDistrict"), "PayStates", t.get("PayStates"));
    }
}
