// Stand-in for the app's main sales server (Api.HTTP_BASE_URL + the paths in
// com.galnovex.sh.common.constant.Api), on a loopback port, with its state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** One handler per path; it returns the envelope's data or throws ApiError. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** An answer with resultCode != 200, optionally with data. */
    public static class ApiError extends RuntimeException {
        final int code;
        final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** Paths answered without a token: the login, SMS and captcha calls, and served uploads. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "api/auth/login", "api/auth/login/bigLogin", "api/auth/login/getVerify",
            "api/auth/login/refreshVerification", "api/auth/login/sendSms", "api/auth/login/checkSMSCode",
            "api/auth/login/updatePassword", "api/auth/login/bindWeChart", "api/auth/version/getVersionDetail"));

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    public final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(Store store, HttpServer http) {
        this.store = store;
        this.http = http;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed data. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer s = new StubServer(Store.load(), http);
        AuthApi.register(s);
        BaseApi.register(s);
        ClueApi.register(s);
        ChanceApi.register(s);
        ReceptionApi.register(s);
        OrderApi.register(s);
        QuestionApi.register(s);
        http.createContext("/", s::serve);
        ImApi.register(http, s.store);
        WeChatApi.register(http, s.store);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening on " + s.baseUrl());
    }

    /** Answers the path (exactly) by the route, in place of the one it had. */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    private void serve(HttpExchange ex) throws IOException {
        long t0 = System.currentTimeMillis();
        // the request target as sent: "//api/..." (GET_VERSION_DETAIL) would parse as a host name
        String target = ex.getRequestURI().toString().split("\\?")[0];
        String path = target.replaceAll("^/+", "").replaceAll("/+$", "");
        try {
            if (path.startsWith("files/")) {
                byte[] file = store.files.get(path.substring(6));
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", envelope(404, "no such path: " + path, null, t0));
                return;
            }
            Req r = new Req(ex, path);
            Object data;
            synchronized (store) {
                if (!OPEN.contains(path)) {
                    r.session = store.sessions.get(ex.getRequestHeaders().getFirst("Authorization"));
                    if (r.session == null) {
                        throw new ApiError(40105, "登录已失效，请重新登录");
                    }
                    r.user = store.byId("users", "userId", r.session.get("userId").getAsString());
                }
                data = route.handle(r);
            }
            send(ex, 200, "application/json", envelope(200, "success", data, t0));
        } catch (ApiError e) {
            send(ex, 200, "application/json", envelope(e.code, e.getMessage(), e.data, t0));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json", envelope(500, "服务器错误: " + e, null, t0));
        }
    }

    private static byte[] envelope(int code, String msg, Object data, long t0) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("errMsg", msg);
        o.addProperty("elapsedMilliseconds", System.currentTimeMillis() - t0);
        o.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        // 502 and 503 (duplicate phone, wrong old password) are answers the screens read from a successful call.
        o.addProperty("success", code == 200 || code == 502 || code == 503);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Answers the exchange with that status, content type and body (none when it is empty). */
    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.contains("json") ? ";charset=UTF-8" : ""));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: query string, JSON body or multipart file, and the caller's session. */
    public static class Req {
        public final String path;
        public final String method;
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] file;
        public String fileName;
        public JsonObject session;
        public JsonObject user;

        Req(HttpExchange ex, String path) throws IOException {
            this.path = path;
            this.method = ex.getRequestMethod();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (raw.length > 0 && (type.contains("json") || raw[0] == '{')) {
                JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            } else if (raw.length > 0) {
                for (String kv : new String(raw, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        body.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"),
                                URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                    }
                }
            }
        }

        /** A parameter from the body or the query, as text; "" when absent or null. */
        public String s(String name) {
            JsonElement e = body.get(name);
            String v = e == null || e.isJsonNull() ? query.get(name)
                    : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        /** The first of these parameters that was given (names differ between callers), else "". */
        public String any(String... names) {
            for (String n : names) {
                if (!s(n).isEmpty()) {
                    return s(n);
                }
            }
            return "";
        }

        public int i(String name, int def) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter as it came (object, array or primitive), or null. */
        public JsonElement raw(String name) {
            JsonElement e = body.get(name);
            return e != null && !e.isJsonNull() ? e : query.containsKey(name) ? new JsonPrimitive(query.get(name)) : null;
        }

        public String role() {
            return session.get("role").getAsString();
        }

        public String employeeNo() {
            return user.get("employeeNo").getAsString();
        }

        public String userName() {
            return user.get("userName").getAsString();
        }

        public String need(String name) {
            String v = s(name);
            if (v.isEmpty()) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return v;
        }

        private void parseMultipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.contains("filename=")) {
                    continue;
                }
                String h = part.substring(0, head);
                int f = h.indexOf("filename=\"") + 10;
                fileName = h.substring(f, h.indexOf('"', f));
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
