/*
 * Serves requests on ports 80 and 443 through one handler. GET requests return stored media. Other
 * methods look up the path in the route table and resolve the caller from the TOKEN header or the
 * token field; paths outside NO_LOGIN need a caller. The route's result or refusal is wrapped in a
 * JSON envelope with status, errorCode and message. Routes run one at a time under the store's
 * lock, and startOnce registers them before either server starts.
 */
package standin;

/*
 * Stand-in for the app's backend: one server for every host name of stubs/hosts, plain HTTP on
 * port 80 and HTTPS on port 443, answering from the in-memory Store (seeded from standin-data.json).
 * The certificate (SAN = every name in stubs/hosts), made in the project root with:
 *   SAN=$(awk '!/^#/ && NF==2 {printf "%sdns:%s", (n++?",":""), $2}' stubs/hosts)
 *   keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 36500 -dname CN=stand-in \
 *     -ext "SAN=$SAN" -storetype JKS -keystore stubs/server/stand-in.jks -storepass stand-in -keypass stand-in
 *   keytool -exportcert -alias stand-in -keystore stubs/server/stand-in.jks -storepass stand-in -file /tmp/stand-in.crt
 *   keytool -importcert -noprompt -alias stand-in-ca -file /tmp/stand-in.crt \
 *     -keystore stubs/server/stand-in.jks -storepass stand-in
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn implements HttpHandler {
    public static final String STORE_PASSWORD = "stand-in";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Route> POSTS = new HashMap<>();
    static final Set<String> NO_LOGIN = new HashSet<>();
    private static boolean started;

    interface Route {
        Object answer(Req q) throws Exception;
    }

    /** A refusal the app shows: status false with a message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(1000, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Upload {
        final String field, fileName, contentType;
        final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: its path, its fields (query, form or multipart), files and the caller. */
    static final class Req {
        final String path;
        final Map<String, String> fields = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        Long uid;

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            return fields.get(k);
        }

        boolean has(String k) {
            String v = fields.get(k);
            return v != null && !v.isEmpty() && !"null".equals(v);
        }

        long l(String k, long def) {
            return has(k) ? Long.parseLong(fields.get(k).trim()) : def;
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        JsonObject user() {
            return Store.get().user(uid);
        }

        List<Upload> files(String field) {
            List<Upload> out = new ArrayList<>();
            for (Upload u : files) if (u.field.equals(field)) out.add(u);
            return out;
        }
    }

    /** Starts the servers once per JVM (a second class loader, e.g. another Robolectric sandbox, finds them running). */
    public static synchronized void startOnce() {
        if (started || Boolean.getBoolean("standin.running")) return;
        try {
            Store.get();
            AccountRoutes.register();
            ProjectRoutes.register();
            ServiceRoutes.register();
            StandIn handler = new StandIn();
            HttpServer http = HttpServer.create(new InetSocketAddress(80), 64);
            http.createContext("/", handler);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-http");
                t.setDaemon(true);
                return t;
            }));
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", handler);
            https.setExecutor(http.getExecutor());
            http.start();
            https.start();
            started = true;
            System.setProperty("standin.running", "true");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server", e);
        }
        try {
            Class.forName("standin.im.ImStandIn").getMethod("start").invoke(null);
        } catch (ClassNotFoundException absent) {
            // the IM part is not there: HTTP alone
        } catch (Exception e) {
            throw new IllegalStateException("stand-in IM", e);
        }
    }

    public static void main(String[] args) {
        startOnce();
        System.out.println("stand-in backend on :80 and :443 (IM on :30402 when present); users:");
        for (JsonObject u : Store.get().rows("users"))
            System.out.println("  " + u.get("username").getAsString() + " / " + u.get("password").getAsString()
                    + "  " + u.get("name").getAsString());
    }

    /** A list page {list, count}: pageId from 1, pageSize as sent (10 when not sent). */
    static JsonObject page(List<JsonObject> all, Req q) {
        int size = q.i("pageSize", 10), page = Math.max(1, q.i("pageId", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("count", all.size());
        return o;
    }

    static JsonObject all(List<JsonObject> all) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject e : all) list.add(e);
        o.add("list", list);
        o.addProperty("count", all.size());
        return o;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(b.get(timeField).getAsLong(), a.get(timeField).getAsLong()));
        return out;
    }

    static boolean is(JsonObject row, String field, long value) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsLong() == value;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        InputStream in = StandIn.class.getResourceAsStream("/stand-in.jks");
        if (in == null) in = new FileInputStream("stubs/server/stand-in.jks");
        try (InputStream s = in) {
            ks.load(s, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        // Robolectric puts Conscrypt first among the providers for some tests and not for others; the JDK's
        // TLS then fails to initialise, so the server keeps its own Conscrypt when the class path has it
        SSLContext ctx;
        try {
            Provider conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            ctx = SSLContext.getInstance("TLS", conscrypt);
        } catch (ClassNotFoundException absent) {
            ctx = SSLContext.getInstance("TLS");
        }
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req q = new Req(path);
            parseForm(ex.getRequestURI().getRawQuery(), q.fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) parseMultipart(body, type, q);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), q.fields);
            if ("GET".equals(ex.getRequestMethod())) {
                Media.Served f = Media.get(q);
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.bytes);
                return;
            }
            Route route = POSTS.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            Store store = Store.get();
            synchronized (store) {
                String token = ex.getRequestHeaders().getFirst("TOKEN");
                if (token == null || token.isEmpty()) token = q.s("token");
                q.uid = store.userIdForToken(token);
                try {
                    if (q.uid == null && !NO_LOGIN.contains(path)) throw new Fail(1001, "登录已过期,请重新登录");
                    Object data;
                    try {
                        data = route.answer(q);
                    } catch (NumberFormatException bad) {
                        throw new Fail("参数错误: " + bad.getMessage());
                    }
                    envelope.add("data", GSON.toJsonTree(data));
                    envelope.addProperty("status", true);
                    envelope.addProperty("errorCode", 0);
                    envelope.addProperty("message", "成功");
                } catch (Fail f) {
                    envelope.add("data", null);
                    envelope.addProperty("status", false);
                    envelope.addProperty("errorCode", f.code);
                    envelope.addProperty("message", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become fields, parts with a file name become uploads. */
    static void parseMultipart(byte[] body, String type, Req q) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dash, 0);
        while (pos >= 0) {
            int start = pos + dash.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, dash, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            String partType = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            if (fileName == null) q.fields.put(name, new String(content, StandardCharsets.UTF_8));
            else q.files.add(new Upload(name, fileName, partType.equals(head) ? null : partType.trim(), content));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
