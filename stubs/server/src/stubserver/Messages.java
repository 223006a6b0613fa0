/*
 * Part of the stand-in server (see StubServer): chat and the user's profile. The "chats" table holds one row per
 * message: cid (increasing number), sender, receiver, message, port, send_file, rAdSerial, rAdType, regtype, rPoster,
 * send_times, receive_time, message_states ("0" unread, "1" read), and the names/pictures the sender gave.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.*;

final class Messages {

    static final String[] MESSAGE = {"cid", "message", "sender", "port", "send_file", "rAdSerial", "rAdType",
            "regtype", "rPoster", "send_times", "receive_time", "message_states"};

    /** The user's picture fields that apre_up_pic.php sets, by the screen's task name. */
    static final Map<String, String> PICTURES = new LinkedHashMap<>();

    /** The user fields that ap_up_prodata.php sets from et_textNameS, et_CategoryS, et_NameS, by task name. */
    static final Map<String, String[]> FIELDS = new LinkedHashMap<>();

    static {
        FIELDS.put("proEmail", new String[]{"userEmail"});
        FIELDS.put("proName", new String[]{"username"});
        FIELDS.put("proNationality", new String[]{"unationality", "unid"});
        FIELDS.put("proProfession", new String[]{"uprofession", "ucompany"});
        FIELDS.put("proAddress", new String[]{"userDistrict", "userLocation", "userAddress"});
        FIELDS.put("proPublic", new String[]{"public"});
        PICTURES.put("photoProfile", "userimage");
        PICTURES.put("photoCover", "uImageCover");
        PICTURES.put("photoFnid", "uFnid");
        PICTURES.put("photoBnid", "uBnid");
    }

    static long cid(Map<String, String> m) {
        return Long.parseLong(m.get("cid"));
    }

    /** Messages between the two users, both directions, newest first. */
    static List<Map<String, String>> thread(String a, String b) {
        List<Map<String, String>> rows = find("chats", m -> (m.get("sender").equals(a) && m.get("receiver").equals(b))
                || (m.get("sender").equals(b) && m.get("receiver").equals(a)));
        rows.sort((x, y) -> Long.compare(cid(y), cid(x)));
        return rows;
    }

    /** One row per person the user talks with: the latest message, and that person's profile. */
    static List<Map<String, String>> conversations(String me, String query) {
        List<Map<String, String>> mine = find("chats", m -> m.get("sender").equals(me) || m.get("receiver").equals(me));
        mine.sort((x, y) -> Long.compare(cid(y), cid(x)));
        Map<String, Map<String, String>> latest = new LinkedHashMap<>();
        for (Map<String, String> m : mine) {
            latest.putIfAbsent(m.get("sender").equals(me) ? m.get("receiver") : m.get("sender"), m);
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : latest.entrySet()) {
            String other = e.getKey();
            Map<String, String> m = e.getValue();
            boolean fromOther = m.get("sender").equals(other);
            Map<String, String> u = Accounts.byId(other);
            if (u == null) {
                u = row("username", m.get(fromOther ? "sName" : "rName"), "userimage", m.get(fromOther ? "sImage" : "rPicture"));
            }
            boolean unread = mine.stream().anyMatch(x -> x.get("sender").equals(other) && x.get("message_states").equals("0"));
            Map<String, String> c = row("cid", m.get("cid"), "sender_name", u.get("username"),
                    "sender_image", u.get("userimage"), "message", m.get("message"), "sender", other,
                    "mState", unread ? "0" : "1", "send_times", m.get("send_times"), "port", m.get("port"),
                    "pMobileNumber", u.get("mobile"), "pLocation", u.get("userLocation"), "pEmail", u.get("userEmail"),
                    "pType", u.get("userType"), "pCompanyName", u.get("ucompany"), "pProfession", u.get("uprofession"),
                    "pAddress", u.get("userAddress"));
            String q = query.toLowerCase();
            if (q.isEmpty() || (c.get("sender_name") + " " + c.get("pMobileNumber") + " " + c.get("message")).toLowerCase().contains(q)) {
                out.add(c);
            }
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    static void register() {
        on("getAllMessage.php", r -> obj("message", conversations(r.p("sopnoid"), "")));
        on("ChatBotSearchUser.php", r -> obj("message", conversations(r.p("sopnoid"), r.p("search"))));
        on("chatBotGet.php", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> m : thread(r.p("senderID"), r.p("receiverID"))) {
                rows.add(pick(m, MESSAGE));
            }
            return obj("resultPro", rows);
        });
        // Like MAX(cid): one row, its cid "" when the two have no messages yet.
        on("chatBotGetLast.php", r -> {
            List<Map<String, String>> rows = thread(r.p("senderID"), r.p("receiverID"));
            return obj("resultLast", List.of(row("cid", rows.isEmpty() ? "" : rows.get(0).get("cid"))));
        });
        // The receiver has read the sender's messages up to Cid (all of them when Cid is "").
        on("chatState_Post.php", r -> {
            long upTo = r.p("Cid").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.p("Cid"));
            for (Map<String, String> m : thread(r.p("SenderId"), r.p("ReceiverId"))) {
                if (m.get("sender").equals(r.p("SenderId")) && cid(m) <= upTo && m.get("message_states").equals("0")) {
                    m.put("message_states", r.p("StateValue"));
                    m.put("receive_time", r.p("ReceiveDate"));
                }
            }
            return obj("message", "success");
        });
        // From the chat screen, and from an ad's page (first contact: adserial, RegType, adType, posterId).
        on("ChatBot.php", r -> {
            if (r.p("senderID").isEmpty() || r.p("receiverID").isEmpty() || r.p("message").isEmpty()) {
                return obj("message", "Sender, receiver and message are required");
            }
            String file = saveBase64(r.p("encoded_string"));
            insert("chats", row("cid", nextId(), "sender", r.p("senderID"), "receiver", r.p("receiverID"),
                    "message", r.p("message"), "port", r.p("port"), "send_file", file.isEmpty() ? r.p("sfile") : file,
                    "rAdSerial", r.p("adserial"), "rAdType", r.p("adType"), "regtype", r.p("RegType"),
                    "rPoster", r.p("posterId"), "sName", r.p("sName"), "sImage", r.p("sImage"), "rName", r.p("rName"),
                    "rPicture", r.p("rPicture"), "send_times", now(), "receive_time", "", "message_states", "0"));
            return obj("message", "success");
        });
        on("aUpdateUserPrass.php", r -> {
            Map<String, String> u = Accounts.byId(r.p("kid"));
            String message;
            if (u == null || !u.get("mobile").equals(r.p("kmobile")) || !u.get("password").equals(r.p("kpassword"))) {
                message = "Your account could not be verified";
            } else if (r.p("kpass").isEmpty()) {
                message = "Please enter the new password";
            } else {
                u.put("password", r.p("kpass"));
                message = "success";
            }
            return obj("tour", Accounts.tour(message));
        });
        on("ap_up_prodata.php", r -> {
            Map<String, String> u = Accounts.byId(r.p("sopnoid"));
            String[] fields = FIELDS.get(r.p("taskRe"));
            String[] values = {r.p("et_textNameS"), r.p("et_CategoryS"), r.p("et_NameS")};
            Map<String, Object> out = new LinkedHashMap<>();
            if (u == null || fields == null) {
                out.put("message", u == null ? "Your account could not be found" : "Nothing to update");
                out.put("mtype", "error");
                out.put("type", "");
                return out;
            }
            for (int k = 0; k < fields.length; k++) {
                u.put(fields[k], values[k]);
            }
            out.put("message", fields[0].equals("public") ? "Your profile is public now" : "Your profile is updated");
            out.put("mtype", "success");
            out.put("type", r.p("taskRe"));
            return out;
        });
        on("apre_up_pic.php", r -> {
            Map<String, String> u = Accounts.byId(r.p("sopnoid"));
            String field = PICTURES.get(r.p("taskRe"));
            byte[] image = r.file("image");
            Map<String, Object> out = new LinkedHashMap<>();
            if (u == null || field == null || image == null || image.length == 0) {
                out.put("message", "The picture could not be saved");
                out.put("url", "");
            } else {
                u.put(field, saveUpload(image, "jpg"));
                out.put("message", "success");
                out.put("url", u.get(field));
            }
            return out;
        });
    }
}
