// Stand-in for the app's backend (an Appwrite server, which can't be had here): a small HTTP server on
// this machine that keeps accounts, sessions, documents per collection, uploaded files and realtime
// subscribers in memory. Its content is loaded from one data file, stubs/backend/data.json.
// The SDK stand-in (stubs/io/appwrite) talks to it; other HTTP calls of the app are added with route(...).
// On PORT + 1 it answers the same over https (direct videos are https:// links), with a certificate of its
// own made by the JDK's keytool, which this JVM's https connections are set to trust.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class BackendServer {
    public static final int PORT = 8790;

    /** A route's work: returns a Map or List (sent as JSON), a Raw (sent as is), or null (204). */
    public interface Route { Object handle(Req req) throws Exception; }

    /** A non-JSON answer, e.g. a stored file. */
    public record Raw(String type, byte[] bytes) {}

    /** An error answer, sent as {"message", "code", "type"} the way the SDK reads it. */
    public static final class Fail extends RuntimeException {
        final int code;
        final String type;
        public Fail(int code, String type, String message) { super(message); this.code = code; this.type = type; }
    }

    /** One request: path variables ({name} in the route's pattern), query parameters, body. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, List<String>> query;
        public final Headers headers;
        public final byte[] body;

        Req(String method, String path, Map<String, List<String>> query, Headers headers, byte[] body) {
            this.method = method; this.path = path; this.query = query; this.headers = headers; this.body = body;
        }
        public String param(String name) { List<String> v = query.get(name); return v == null ? null : v.get(0); }
        @SuppressWarnings("unchecked")
        public Map<String, Object> json() {
            return body.length == 0 ? new LinkedHashMap<>() : (Map<String, Object>) parseJson(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static final Object LOCK = new Object();
    private static final List<Object[]> routes = new ArrayList<>(); // {method, pattern, route}
    private static final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    private static final Map<String, String> sessions = new HashMap<>(); // session secret -> user id
    private static final Map<String, String> codes = new HashMap<>();    // user id -> one-time code
    private static final Map<String, Raw> files = new HashMap<>();
    private static final Map<String, Raw> media = new HashMap<>();          // name -> generated clip
    private static final Map<String, Object> youtube = new HashMap<>();     // video id -> its player data
    private static final List<Object[]> subscribers = new CopyOnWriteArrayList<>(); // {channels, exchange, id}
    private static final SecureRandom random = new SecureRandom();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx").withZone(ZoneOffset.UTC);
    private static String database = "main";
    private static int port = PORT;
    private static HttpServer server;
    private static HttpsServer tlsServer;

    // the data file's images (course covers, slides, banners): a plain solid picture, its colour taken from its name
    private static Raw placeholderImage(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 64, 36);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(image, "png", png); } catch (IOException e) { throw new Fail(500, "general_unknown", e.getMessage()); }
        return new Raw("image/png", png.toByteArray());
    }

    /** Adds a route; pattern segments in braces are variables, e.g. "/v1/orders/{id}". */
    public static void route(String method, String pattern, Route route) {
        synchronized (LOCK) { routes.add(new Object[]{method, trim(pattern).split("/"), route}); }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }

    /** Starts the server on PORT unless this class already runs it; a port held elsewhere is used as is. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) return;
        try {
            start(PORT);
        } catch (BindException e) {
            System.out.println("[backend] port " + PORT + " is busy; using the server already there");
            tls();
        }
    }

    public static synchronized void start(int port) throws IOException {
        // a server started by another class loader in this JVM (e.g. a test sandbox) gives way
        if (System.getProperties().get("backend.stop") instanceof Runnable other) other.run();
        BackendServer.port = port;
        reset();
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        ExecutorService threads = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        s.setExecutor(threads);
        s.createContext("/v1/realtime", BackendServer::subscribe);
        s.createContext("/", BackendServer::dispatch);
        HttpsServer t = HttpsServer.create(new InetSocketAddress("localhost", port + 1), 0);
        t.setHttpsConfigurator(new HttpsConfigurator(tls()));
        t.setExecutor(threads);
        t.createContext("/", BackendServer::dispatch);
        s.start();
        t.start();
        server = s;
        tlsServer = t;
        System.getProperties().put("backend.stop", (Runnable) BackendServer::stop);
        System.out.println("[backend] listening on http://localhost:" + port + "/v1");
    }

    public static synchronized void stop() {
        if (server == null) return;
        for (Object[] sub : subscribers) ((HttpExchange) sub[1]).close();
        subscribers.clear();
        server.stop(0);
        tlsServer.stop(0);
        server = null;
        tlsServer = null;
        System.getProperties().remove("backend.stop");
    }

    /** Forgets everything written and loads the data file again. */
    @SuppressWarnings("unchecked")
    public static void reset() throws IOException {
        synchronized (LOCK) {
            collections.clear(); accounts.clear(); sessions.clear(); codes.clear(); files.clear(); media.clear(); youtube.clear();
            // the data file's own addresses (localhost:8790, and 8791 for https, also URL-encoded) follow the port in use
            Map<String, Object> data = (Map<String, Object>) parseJson(readData()
                    .replace("//localhost:" + PORT + "/", "//localhost:" + port + "/").replace("//localhost:" + (PORT + 1) + "/", "//localhost:" + (port + 1) + "/")
                    .replace("%2F%2Flocalhost%3A" + (PORT + 1) + "%2F", "%2F%2Flocalhost%3A" + (port + 1) + "%2F"));
            ((Map<String, Object>) data.get("media")).forEach((name, seconds) -> media.put(name, new Raw("audio/wav", wav(((Number) seconds).doubleValue()))));
            youtube.putAll((Map<String, Object>) data.get("youtube"));
            database = (String) data.getOrDefault("database", database);
            for (Object a : (List<Object>) data.get("accounts")) {
                Map<String, Object> acc = (Map<String, Object>) a;
                acc.putIfAbsent("$createdAt", now());
                accounts.put((String) acc.get("$id"), acc);
            }
            ((Map<String, Object>) data.get("collections")).forEach((col, list) -> {
                List<Object> docs = (List<Object>) list;
                long t = System.currentTimeMillis();
                for (int i = 0; i < docs.size(); i++) {
                    Map<String, Object> doc = (Map<String, Object>) docs.get(i);
                    doc.replaceAll((k, v) -> relative(v));
                    // without a given time, later entries of the file count as newer
                    doc.putIfAbsent("$createdAt", ISO.format(Instant.ofEpochMilli(t - (docs.size() - i) * 60_000L)));
                    stamp(doc, col, (String) doc.getOrDefault("$id", newId()));
                    docs(col).add(doc);
                }
            });
            // stored files (e.g. the notes' PDFs), given as text
            for (Object f : (List<Object>) data.getOrDefault("files", List.of())) {
                Map<String, Object> file = (Map<String, Object>) f;
                files.put((String) file.get("$id"), new Raw((String) file.get("mimeType"),
                        ((String) file.get("text")).getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    /** The last one-time code sent to this phone number (the SMS stand-in also prints it). */
    public static String lastCode(String phone) {
        synchronized (LOCK) {
            Map<String, Object> acc = accountBy("phone", phone);
            return acc == null ? null : codes.get((String) acc.get("$id"));
        }
    }

    private static String readData() throws IOException {
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        if (Files.exists(file)) return Files.readString(file);
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("no data file at " + file.toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- the app's backend calls ----

    static {
        String docs = "/v1/databases/{db}/collections/{col}/documents";

        route("GET", "/v1/account", r -> publicAccount(me(r)));
        route("POST", "/v1/account/tokens/phone", r -> {
            Map<String, Object> b = r.json();
            String phone = (String) b.get("phone");
            Map<String, Object> acc = accountBy("phone", phone);
            if (acc == null) {
                String id = (String) b.get("userId");
                acc = new LinkedHashMap<>(Map.of("$id", id == null || id.equals("unique()") ? newId() : id,
                        "$createdAt", now(), "name", "", "email", "", "phone", phone, "status", true));
                acc.put("labels", new ArrayList<>());
                acc.put("prefs", new LinkedHashMap<>());
                accounts.put((String) acc.get("$id"), acc);
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put((String) acc.get("$id"), code);
            System.out.println("[backend] SMS to " + phone + ": your code is " + code);
            // The phone code stays valid until it is used or the data is reset, and expire is
            // empty here; Appwrite's phone tokens carry an expiry time.
            return map("$id", newId(), "$createdAt", now(), "userId", acc.get("$id"), "secret", "", "expire", "");
        });
        route("PUT", "/v1/account/sessions/phone", r -> {
            Map<String, Object> b = r.json();
            String userId = (String) b.get("userId");
            String code = codes.get(userId);
            if (code == null || !code.equals(b.get("secret")))
                throw new Fail(401, "user_invalid_token", "Invalid token passed in the request.");
            codes.remove(userId);
            accounts.get(userId).put("phoneVerification", true);
            return session(userId, "phone");
        });
        route("POST", "/v1/account/sessions/email", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> acc = accountBy("email", b.get("email"));
            if (acc == null || !String.valueOf(acc.get("password")).equals(b.get("password")))
                throw new Fail(401, "user_invalid_credentials", "Invalid credentials. Please check the email and password.");
            return session((String) acc.get("$id"), "email");
        });
        route("DELETE", "/v1/account/sessions", r -> {
            String id = (String) me(r).get("$id");
            sessions.values().removeIf(id::equals);
            return null;
        });
        route("PATCH", "/v1/account/name", r -> {
            Map<String, Object> acc = me(r);
            acc.put("name", r.json().get("name"));
            return publicAccount(acc);
        });
        route("PATCH", "/v1/account/prefs", r -> {
            Map<String, Object> acc = me(r);
            acc.put("prefs", r.json().get("prefs"));
            return publicAccount(acc);
        });

        // No session or permission check: in this stub any caller lists any collection, unlike
        // Appwrite, which returns only the documents the caller may read.
        route("GET", docs, r -> list(docs(r.vars.get("col")), r.query.getOrDefault("queries[]", List.of())));
        route("GET", docs + "/{id}", r -> document(r.vars.get("col"), r.vars.get("id")));
        route("POST", docs, r -> {
            Map<String, Object> b = r.json();
            String col = r.vars.get("col"), id = (String) b.get("documentId");
            if (id == null || id.equals("unique()")) id = newId();
            if (find(col, id) != null)
                throw new Fail(409, "document_already_exists", "Document with the requested ID already exists.");
            @SuppressWarnings("unchecked")
            Map<String, Object> doc = new LinkedHashMap<>((Map<String, Object>) b.get("data"));
            doc.put("$createdAt", now());
            stamp(doc, col, id);
            docs(col).add(doc);
            push(col, doc, "create");
            return doc;
        });
        route("PATCH", docs + "/{id}", r -> {
            String col = r.vars.get("col");
            Map<String, Object> doc = document(col, r.vars.get("id"));
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) r.json().get("data");
            if (data != null) data.forEach((k, v) -> { if (!k.startsWith("$")) doc.put(k, v); });
            doc.put("$updatedAt", now());
            push(col, doc, "update");
            return doc;
        });

        // media files (the links of direct videos and of YouTube streams) and YouTube's watch lookup
        route("GET", "/media/{name}", r -> {
            Raw clip = media.get(r.vars.get("name"));
            if (clip == null) throw new Fail(404, "media_not_found", "No media named " + r.vars.get("name"));
            return clip;
        });
        route("GET", "/watch", r -> {
            Object player = youtube.get(r.param("v"));
            if (player == null) throw new Fail(404, "video_unavailable", "Video unavailable: " + r.param("v"));
            return player;
        });

        // Takes the raw request body and the fileId query parameter, while Appwrite's upload is a
        // multipart form carrying fileId and the file.
        route("POST", "/v1/storage/buckets/{bucket}/files", r -> {
            String id = r.param("fileId");
            if (id == null || id.equals("unique()")) id = newId();
            String type = r.headers.getFirst("Content-Type");
            files.put(id, new Raw(type == null ? "application/octet-stream" : type, r.body));
            return map("$id", id, "bucketId", r.vars.get("bucket"), "$createdAt", now(),
                    "name", r.param("filename"), "mimeType", type, "sizeOriginal", r.body.length);
        });
        route("GET", "/v1/storage/buckets/{bucket}/files/{id}/view", r -> {
            Raw file = files.get(r.vars.get("id"));
            // A missing id ending in .png gets a generated image in this stub; Appwrite answers
            // 404 for any file it does not hold.
            if (file == null && r.vars.get("id").endsWith(".png")) file = placeholderImage(r.vars.get("id"));
            if (file == null) throw new Fail(404, "storage_file_not_found", "The requested file could not be found.");
            return file;
        });

        // the external questions call: {"qids": [...]} -> {"documents": [...]} from the data file's "ext_questions"
        route("POST", "/v3/btests/questions", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : (List<?>) r.json().getOrDefault("qids", List.of()))
                if (find("ext_questions", String.valueOf(id)) != null) out.add(find("ext_questions", String.valueOf(id)));
            return map("documents", out);
        });

        // the order creation before checkout: {"amount" (paise), "currency"} -> a new order id and the checkout
        // key for it, derived from the order and the request
        route("POST", "/v3/rzp/app/create-order", r -> {
            Map<String, Object> b = r.json();
            String order = "order_" + newId();
            String key = "rzp_test_" + Integer.toHexString((order + b.get("amount") + b.get("currency")).hashCode());
            return map("order_id", order, "rzp_key", key, "amount", b.get("amount"), "currency", b.get("currency"));
        });
    }

    private static Map<String, Object> me(Req r) {
        // Only the X-Appwrite-Session header identifies the caller, and the project header is not
        // checked; Appwrite also accepts its session cookie and requires a project.
        String userId = sessions.get(String.valueOf(r.headers.getFirst("X-Appwrite-Session")));
        if (userId == null) throw new Fail(401, "general_unauthorized_scope", "User (role: guests) missing scope (account)");
        Map<String, Object> acc = accounts.get(userId);
        if (Boolean.FALSE.equals(acc.get("status"))) throw new Fail(401, "user_blocked", "The current user has been blocked.");
        return acc;
    }

    private static Map<String, Object> publicAccount(Map<String, Object> acc) {
        Map<String, Object> out = new LinkedHashMap<>(acc);
        out.remove("password");
        return out;
    }

    private static Map<String, Object> accountBy(String field, Object value) {
        for (Map<String, Object> acc : accounts.values()) if (value != null && value.equals(acc.get(field))) return acc;
        return null;
    }

    /**
     * These sessions last until deleted or reset and report an empty expire, unlike Appwrite's,
     * which carry an expiry date.
     */
    private static Map<String, Object> session(String userId, String provider) {
        String secret = newId() + newId();
        sessions.put(secret, userId);
        return map("$id", newId(), "$createdAt", now(), "userId", userId, "secret", secret, "provider", provider, "expire", "");
    }

    private static List<Map<String, Object>> docs(String col) {
        return collections.computeIfAbsent(col, c -> new ArrayList<>());
    }

    private static Map<String, Object> find(String col, String id) {
        for (Map<String, Object> d : docs(col)) if (id.equals(d.get("$id"))) return d;
        return null;
    }

    private static Map<String, Object> document(String col, String id) {
        Map<String, Object> d = find(col, id);
        if (d == null) throw new Fail(404, "document_not_found", "Document with the requested ID could not be found.");
        return d;
    }

    private static void stamp(Map<String, Object> doc, String col, String id) {
        doc.put("$id", id);
        doc.put("$collectionId", col);
        doc.put("$databaseId", database);
        doc.putIfAbsent("$updatedAt", doc.get("$createdAt"));
        doc.putIfAbsent("$permissions", new ArrayList<>());
    }

    /** A clip of a 440 Hz tone as a WAV file (8 kHz, mono, 16 bit): the stand-in's media, as no video encoder is at hand. */
    private static byte[] wav(double seconds) {
        int rate = 8000, n = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** The https side's certificate (for localhost), made once by the JDK's keytool into target/backend-tls.p12;
     *  sets this JVM's https connections to trust it and returns the server's TLS context. */
    private static SSLContext tls() throws IOException {
        Path store = Path.of(System.getProperty("backend.tls", "target/backend-tls.p12"));
        char[] pass = "backend".toCharArray();
        try {
            if (!Files.exists(store)) {
                Files.createDirectories(store.toAbsolutePath().getParent());
                Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "backend", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
                        "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "3650", "-storetype", "PKCS12",
                        "-keystore", store.toString(), "-storepass", "backend", "-keypass", "backend").inheritIO().start();
                if (keytool.waitFor() != 0) throw new IOException("keytool could not make " + store);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) { keys.load(in, pass); }
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", keys.getCertificate("backend"));
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(trusted);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tm.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            SSLContext server = SSLContext.getInstance("TLS");
            server.init(km.getKeyManagers(), null, null);
            return server;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    // ---- queries ----

    /** Applies the SDK's queries ({"method", "attribute", "values"}): filters, then order, then limit. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> list(List<Map<String, Object>> all, List<String> queries) {
        List<Map<String, Object>> out = new ArrayList<>(all);
        Comparator<Map<String, Object>> order = null;
        int limit = 25, offset = 0;
        for (String q : queries) {
            Map<String, Object> query = (Map<String, Object>) parseJson(q);
            String method = (String) query.get("method"), attr = (String) query.get("attribute");
            List<Object> values = (List<Object>) query.getOrDefault("values", List.of());
            switch (method) {
                case "limit" -> limit = ((Number) values.get(0)).intValue();
                case "offset" -> offset = ((Number) values.get(0)).intValue();
                case "orderAsc", "orderDesc" -> {
                    boolean desc = method.equals("orderDesc");
                    Comparator<Map<String, Object>> c = (a, b) -> {
                        Object x = a.get(attr), y = b.get(attr);
                        if (x == null || y == null) return x == y ? 0 : x == null ? 1 : -1; // missing values last
                        return desc ? compare(y, x) : compare(x, y);
                    };
                    order = order == null ? c : order.thenComparing(c);
                }
                default -> out.removeIf(d -> !matches(method, d.get(attr), values));
            }
        }
        if (order != null) out.sort(order);
        int total = out.size();
        out = out.subList(Math.min(offset, total), Math.min(total, offset + limit));
        return map("total", total, "documents", new ArrayList<>(out));
    }

    private static boolean matches(String method, Object value, List<Object> values) {
        List<?> items = value instanceof List<?> l ? l : Collections.singletonList(value);
        return switch (method) {
            case "equal" -> items.stream().anyMatch(v -> v != null && values.stream().anyMatch(x -> eq(v, x)));
            case "notEqual" -> !matches("equal", value, values);
            case "contains" -> value instanceof String s
                    ? values.stream().anyMatch(x -> s.contains(String.valueOf(x)))
                    : matches("equal", value, values);
            case "lessThan" -> value != null && compare(value, values.get(0)) < 0;
            case "greaterThan" -> value != null && compare(value, values.get(0)) > 0;
            case "lessThanEqual" -> value != null && compare(value, values.get(0)) <= 0;
            case "greaterThanEqual" -> value != null && compare(value, values.get(0)) >= 0;
            // Appwrite also accepts further query methods (for example isNull, startsWith,
            // between, search, select and cursor queries); this stub answers each of them with
            // 400.
            default -> throw new Fail(400, "general_query_invalid", "Invalid query method: " + method);
        };
    }

    private static boolean eq(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return x.doubleValue() == y.doubleValue();
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** Numbers by value, dates (e.g. $createdAt) by instant, anything else as text. */
    private static int compare(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return Double.compare(x.doubleValue(), y.doubleValue());
        String s = String.valueOf(a), t = String.valueOf(b);
        try {
            return OffsetDateTime.parse(s).toInstant().compareTo(OffsetDateTime.parse(t).toInstant());
        } catch (RuntimeException notDates) {
            return s.compareTo(t);
        }
    }

    // ---- realtime: a streaming response, one JSON line per event ----

    private static void subscribe(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("DELETE")) { // DELETE /v1/realtime/<id>: the client ends its subscription
            String id = ex.getRequestURI().getPath().substring("/v1/realtime/".length());
            synchronized (LOCK) {
                for (Object[] sub : subscribers) {
                    if (sub[2].equals(id)) { subscribers.remove(sub); ((HttpExchange) sub[1]).close(); }
                }
            }
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        // A subscription here is a plain HTTP request whose response stays open. Appwrite speaks
        // WebSocket on this path, taking the same channels[] query.
        String id = newId();
        List<String> channels = parseQuery(ex.getRequestURI().getRawQuery()).getOrDefault("channels[]", List.of());
        ex.getResponseHeaders().set("Content-Type", "application/x-ndjson");
        ex.sendResponseHeaders(200, 0);
        ex.getResponseBody().write(toJson(map("type", "connected", "id", id)).concat("\n").getBytes(StandardCharsets.UTF_8));
        ex.getResponseBody().flush();
        subscribers.add(new Object[]{channels, ex, id}); // left open until the client ends it or goes away
    }

    @SuppressWarnings("unchecked")
    private static void push(String col, Map<String, Object> doc, String action) {
        String base = "databases." + database + ".collections." + col + ".documents";
        List<String> events = List.of(base + "." + doc.get("$id") + "." + action, base + ".*." + action,
                "databases.*.collections.*.documents.*." + action);
        List<String> channels = List.of("documents", base, base + "." + doc.get("$id"));
        byte[] line = (toJson(map("type", "event", "data", map("events", events, "channels", channels,
                "timestamp", now(), "payload", doc))) + "\n").getBytes(StandardCharsets.UTF_8);
        for (Object[] sub : subscribers) {
            if (Collections.disjoint((List<String>) sub[0], channels)) continue;
            HttpExchange ex = (HttpExchange) sub[1];
            try {
                ex.getResponseBody().write(line);
                ex.getResponseBody().flush();
            } catch (IOException gone) {
                subscribers.remove(sub);
                ex.close();
            }
        }
    }

    // ---- HTTP plumbing ----

    private static void dispatch(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String method = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override"); // HttpURLConnection has no PATCH
            if (method == null) method = ex.getRequestMethod();
            Req req = new Req(method, trim(ex.getRequestURI().getPath()), parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), in.readAllBytes());
            Object out;
            try {
                synchronized (LOCK) { out = find(req).handle(req); }
                send(ex, 200, out);
            } catch (Fail f) {
                send(ex, f.code, map("message", f.getMessage(), "code", f.code, "type", f.type));
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, map("message", String.valueOf(e), "code", 500, "type", "general_unknown"));
            }
        } finally {
            ex.close();
        }
    }

    private static Route find(Req req) {
        String[] parts = req.path.split("/");
        for (Object[] r : routes) {
            String[] pattern = (String[]) r[1];
            if (!r[0].equals(req.method) || pattern.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; ok && i < parts.length; i++) {
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                else ok = pattern[i].equals(parts[i]);
            }
            if (ok) { req.vars.putAll(vars); return (Route) r[2]; }
        }
        throw new Fail(404, "general_route_not_found", "The requested route was not found: " + req.method + " " + req.path);
    }

    private static void send(HttpExchange ex, int status, Object out) throws IOException {
        if (out == null) { ex.sendResponseHeaders(204, -1); return; }
        byte[] bytes;
        if (out instanceof Raw raw) {
            ex.getResponseHeaders().set("Content-Type", raw.type());
            bytes = raw.bytes();
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json");
            bytes = toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    // ---- small helpers ----

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String newId() {
        return Long.toHexString(System.currentTimeMillis()) + String.format("%07x", random.nextInt(0x10000000));
    }

    public static String now() { return ISO.format(Instant.now()); }

    /** "@daysAgo:N" in the data file: noon of the day N days ago as a timestamp; "@daysAgo:N:ms" in
     *  epoch milliseconds; "@daysAgo:N:PATTERN" formatted (e.g. d/M/yyyy). N may be negative. */
    private static Object relative(Object v) {
        if (!(v instanceof String s) || !s.startsWith("@daysAgo:")) return v;
        String[] p = s.split(":", 3);
        ZonedDateTime t = LocalDate.now().minusDays(Long.parseLong(p[1])).atTime(12, 0).atZone(ZoneId.systemDefault());
        if (p.length == 2) return ISO.format(t);
        if (p[2].equals("ms")) return t.toInstant().toEpochMilli();
        return DateTimeFormatter.ofPattern(p[2]).format(t);
    }

    /** JSON through org.json, as the app and the SDK stand-in read it: objects as LinkedHashMap, arrays as ArrayList. */
    public static Object parseJson(String text) {
        try {
            return fromJson(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object fromJson(Object v) {
        if (v instanceof JSONObject o) {
            Map<String, Object> m = new LinkedHashMap<>();
            o.keys().forEachRemaining(k -> m.put(k, fromJson(o.opt(k))));
            return m;
        }
        if (v instanceof JSONArray a) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(fromJson(a.opt(i)));
            return l;
        }
        return v == JSONObject.NULL ? null : v;
    }

    /** Written here, not by org.json, which prints a whole double as an integer while the app's models read doubles. */
    public static String toJson(Object v) { StringBuilder b = new StringBuilder(); toJson(v, b); return b.toString(); }

    private static void toJson(Object v, StringBuilder b) {
        if (v == null) b.append("null");
        else if (v instanceof Map<?, ?> m) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (!first) b.append(',');
                first = false;
                b.append(JSONObject.quote(String.valueOf(e.getKey()))).append(':');
                toJson(e.getValue(), b);
            }
            b.append('}');
        } else if (v instanceof Collection<?> l) {
            b.append('[');
            boolean first = true;
            for (Object o : l) { if (!first) b.append(','); first = false; toJson(o, b); }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) b.append(v);
        else b.append(JSONObject.quote(v.toString()));
    }
}
