/*
 * Stand-in for the app's PHP backend, which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver. It listens on 127.0.0.1 ports 80 (HTTP) and 443 (HTTPS, certificate made at
 * build time by keytool), answers every path the app calls whatever the host, keeps its data in memory
 * for the run, and serves uploaded pictures back (a plain placeholder picture for any other image path).
 * Each answered request is noted in the "calls" table with its endpoint and whether it came over TLS.
 * The app is pointed at it by settings alone: -Djdk.net.hosts.file=stubs/hosts and a trust store.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes each request by the last segment of its path: serve looks that name up among the handlers
 * the area classes add through on during start, parses the query string and any form or multipart
 * body into a Request, logs the call and writes the handler's result through Json.write. A path
 * with no handler is answered with an uploaded picture, then a generated grey 64 by 64 PNG for
 * image names, then a 404. Rows live in named tables created on first use; find returns the stored
 * maps themselves, so a change to a found row shows in every later lookup. Ids come from one
 * counter, the first being "1001", and a handler exception becomes a 500.
 */
public class StubServer {

    /** One endpoint: reads the request, answers with a JSON value (Map, List, String, Number). */
    public interface Api {
        Object handle(Request r) throws Exception;
    }

    /** The parameters of one request: query string, form fields and multipart parts. */
    public static class Request {
        public final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        /** The parameter's value, or "" when it was not sent. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return params.containsKey(name) || files.containsKey(name);
        }

        public byte[] file(String name) {
            return files.get(name);
        }
    }

    public static final String HOST = "http://rentportal.example";

    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> TABLES = new HashMap<>();
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(1000);
    private static byte[] placeholder;
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server listening on 127.0.0.1:80 and :443");
    }

    /** Starts both listeners once per JVM; a second call, or a port already taken by this run, is a no-op. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        Accounts.register();
        Ads.register();
        AdPages.register();
        Properties.register();
        Money.register();
        Services.register();
        Messages.register();
        Seed.load();
        String address = System.getProperty("stub.address", "127.0.0.1");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
            http.createContext("/", StubServer::serve);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", StubServer::serve);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (BindException e) {
            System.err.println("stand-in server: ports taken, using the one already running");
        }
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.keystore", "target/stub-server.jks");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public static void on(String file, Api api) {
        APIS.put(file, api);
    }

    // ---- storage -----------------------------------------------------------------------------

    public static String nextId() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    public static synchronized List<Map<String, String>> table(String name) {
        return TABLES.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static Map<String, String> insert(String table, Map<String, String> row) {
        table(table).add(row);
        return row;
    }

    public static List<Map<String, String>> find(String table, Predicate<Map<String, String>> where) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, String> row : table(table)) {
                if (where.test(row)) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    public static Map<String, String> first(String table, Predicate<Map<String, String>> where) {
        List<Map<String, String>> rows = find(table, where);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static void delete(String table, Predicate<Map<String, String>> where) {
        table(table).removeIf(where);
    }

    /** A row built from alternating keys and values. */
    public static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    /** A copy of the row holding only the given keys, each "" when the row lacks it. */
    public static Map<String, String> pick(Map<String, String> row, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            String v = row.get(k);
            m.put(k, v == null ? "" : v);
        }
        return m;
    }

    public static Map<String, Object> obj(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** Keeps an uploaded picture and returns the URL it is served back at. */
    public static String saveUpload(byte[] data, String ext) {
        String name = "uploads/" + nextId() + "." + ext;
        synchronized (UPLOADS) {
            UPLOADS.put("/" + name, data);
        }
        return HOST + "/" + name;
    }

    /** Keeps a Base64 picture as the app sends it; "" and "null" mean none. */
    public static String saveBase64(String encoded) {
        if (encoded == null || encoded.isEmpty() || encoded.equals("null")) {
            return "";
        }
        return saveUpload(java.util.Base64.getMimeDecoder().decode(encoded), "jpg");
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String file = path.substring(path.lastIndexOf('/') + 1);
            Api api = APIS.get(file);
            if (api == null) {
                byte[] image;
                synchronized (UPLOADS) {
                    image = UPLOADS.get(path);
                }
                if (image == null && file.matches("(?i).*\\.(jpe?g|png|gif|webp)$")) {
                    image = placeholder();
                }
                if (image != null) {
                    send(ex, 200, "image/png", image);
                } else {
                    System.err.println("stand-in server: no endpoint for " + path);
                    send(ex, 404, "application/json; charset=utf-8", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Request r = new Request(path);
            parse(ex, r);
            insert("calls", row("file", file, "tls", String.valueOf(ex instanceof HttpsExchange)));
            Object out = api.handle(r);
            send(ex, 200, "application/json; charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"message\":\"error\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parse(HttpExchange ex, Request r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, StandardCharsets.UTF_8, r);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        Charset cs = StandardCharsets.ISO_8859_1;
        int c = type.toLowerCase().indexOf("charset=");
        if (c >= 0) {
            cs = Charset.forName(type.substring(c + 8).split(";")[0].trim());
        }
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""), r);
        } else {
            form(new String(body, StandardCharsets.ISO_8859_1), cs, r);
        }
    }

    private static void form(String s, Charset cs, Request r) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), cs);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), cs);
            r.params.put(k, v);
        }
    }

    private static void multipart(byte[] body, String boundary, Request r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(m.group(1), raw);
            } else {
                r.params.put(m.group(1), new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, 0x9E9E9E);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
