// Stand-in for the app's server (main API, matching chat backend and web pages) on this machine:
// an HTTP server on 127.0.0.1 (port 18080, or -Dstandin.port / start(port)) with state in memory.
// It answers in the app's envelopes: {"data": ...} on success, {"code": "XX000", "message": ...}
// with a non-2xx status on failure. Each area's endpoints are in a *Routes class of this package
// (SessionRoutes, ...) with a static register(Routes, State); they are found and registered at start.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class StandInServer {

    public static final int DEFAULT_PORT = 18080;

    /** Answers one request: returns the value put under "data", a {@link Reply}, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error answer in the app's envelope. */
    public static final class ApiError extends RuntimeException {
        public final int status;
        public final String code;

        public ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A full answer: status and body (a JSON value, a String, or bytes), and any headers of its own. */
    public static final class Reply {
        public final int status;
        public final Object body;
        public final String contentType;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply data(int status, Object data) {
            return new Reply(status, envelope(data), "application/json; charset=utf-8");
        }

        public static Reply html(String html) {
            return new Reply(200, html, "text/html; charset=utf-8");
        }
    }

    /** The route table: method + path pattern ("v3/users/{seq}", no leading slash; a last "{*rest}" takes the rest of the path) -> handler. */
    public static final class Routes {
        private final List<Route> routes = new ArrayList<>();

        public void add(String method, String pattern, Handler handler) {
            routes.add(new Route(method.toUpperCase(Locale.ROOT), split(pattern), handler));
        }

        public void get(String pattern, Handler h) { add("GET", pattern, h); }
        public void post(String pattern, Handler h) { add("POST", pattern, h); }
        public void put(String pattern, Handler h) { add("PUT", pattern, h); }
        public void patch(String pattern, Handler h) { add("PATCH", pattern, h); }
        public void delete(String pattern, Handler h) { add("DELETE", pattern, h); }

        Route find(String method, String[] path, Map<String, String> params) {
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = r.match(path);
                if (p == null) continue;
                pathKnown = true;
                if (r.method.equals(method)) {
                    params.putAll(p);
                    return r;
                }
            }
            if (pathKnown) throw new ApiError(405, "CO001", "method not allowed");
            return null;
        }
    }

    static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String[] pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            boolean rest = pattern.length > 0 && pattern[pattern.length - 1].startsWith("{*");
            if (rest ? path.length < pattern.length - 1 : path.length != pattern.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String seg = pattern[i];
                if (rest && i == pattern.length - 1) {
                    params.put(seg.substring(2, seg.length() - 1), String.join("/", Arrays.copyOfRange(path, i, path.length)));
                    break;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final State state;
        private JSONObject json;

        Call(String method, String path, Map<String, String> params, Map<String, String> query,
             Map<String, List<String>> headers, byte[] body, State state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.state = state;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "CO001", "bad path parameter " + name);
            }
        }

        public String query(String name) {
            return query.get(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body (an empty object when there is none or it is not JSON, e.g. multipart). */
        public JSONObject json() {
            if (json == null) {
                try {
                    String text = bodyText().trim();
                    json = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
                } catch (JSONException e) {
                    throw new ApiError(400, "CO001", "malformed JSON body");
                }
            }
            return json;
        }

        /** The Authorization header's token, without a scheme word ("user", "Bearer") before it. */
        public String token() {
            String value = header("Authorization");
            if (value == null) return null;
            value = value.trim();
            int space = value.lastIndexOf(' ');
            if (space >= 0) value = value.substring(space + 1);
            return value.isEmpty() || value.equals("null") ? null : value;
        }

        /** The user the access token belongs to; 401 with an empty code when there is no token (the app then creates an anonymous user). */
        public State.User user() {
            return state.userForAccessToken(token());
        }

        /** A signed-up user (not anonymous), or CO002 "please log in". */
        public State.User member() {
            State.User user = user();
            if (user.isAnonymous()) throw new ApiError(403, "CO002", "login required");
            return user;
        }
    }

    private static final String SERVER_PROPERTY = "standin.server.running";

    private static StandInServer running;

    private final HttpServer server;
    private final Routes routes = new Routes();
    public final State state;
    /** A test's switch: the next request whose address contains this text is refused (503), as by a server briefly down. */
    public final AtomicReference<String> refuseNext = new AtomicReference<>();

    private StandInServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** Starts the server on the configured port once; later calls (in this class loader) return the running one. */
    public static synchronized StandInServer start() throws IOException {
        return start(Integer.getInteger("standin.port", DEFAULT_PORT));
    }

    public static synchronized StandInServer start(int port) throws IOException {
        if (running != null) return running;
        // A server started by another class loader of this JVM (another Robolectric sandbox) is
        // stopped, so that this loader's code sees its own state.
        Object other = System.getProperties().get(SERVER_PROPERTY);
        if (other instanceof HttpServer) {
            ((HttpServer) other).stop(0);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer s = new StandInServer(http, State.seeded());
        s.registerAreas();
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.getProperties().put(SERVER_PROPERTY, http);
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            System.getProperties().remove(SERVER_PROPERTY);
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized StandInServer current() {
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Routes routes() {
        return routes;
    }

    /** Registers every *Routes class of this package (each area in its own file). */
    private void registerAreas() {
        for (String name : areaClassNames()) {
            try {
                Class<?> c = Class.forName(name, true, StandInServer.class.getClassLoader());
                Method m = c.getMethod("register", Routes.class, State.class);
                m.invoke(null, routes, state);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    private static TreeSet<String> areaClassNames() {
        TreeSet<String> names = new TreeSet<>();
        String pkg = StandInServer.class.getPackage().getName();
        String dir = pkg.replace('.', '/');
        try {
            Enumeration<URL> urls = StandInServer.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files == null) continue;
                    for (String f : files) addArea(names, pkg, f);
                } else if ("jar".equals(url.getProtocol())) {
                    String jarPath = url.getPath().substring(5, url.getPath().indexOf('!'));
                    try (JarFile jar = new JarFile(URLDecoder.decode(jarPath, "UTF-8"))) {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            String entry = en.nextElement().getName();
                            if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                                addArea(names, pkg, entry.substring(dir.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the stand-in server's areas", e);
        }
        names.add(pkg + ".SessionRoutes");
        return names;
    }

    private static void addArea(TreeSet<String> names, String pkg, String file) {
        if (file.endsWith("Routes.class") && !file.contains("$")) {
            names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = error(e.status, e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "CO000", String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body instanceof byte[] ? (byte[]) reply.body
                : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath();
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String refused = refuseNext.get();
        if (refused != null && uri.toString().contains(refused) && refuseNext.compareAndSet(refused, null)) {
            throw new ApiError(503, "CO000", "refused once: " + path);
        }
        Map<String, String> params = new HashMap<>();
        Route route = routes.find(method, split(path), params);
        if (route == null) throw new ApiError(404, "CO404", "no stand-in for " + method + " " + path);
        Call call = new Call(method, path, params, parseQuery(uri.getRawQuery()),
                exchange.getRequestHeaders(), readAll(exchange.getRequestBody()), state);
        Object result = route.handler.handle(call);
        if (result instanceof Reply) return (Reply) result;
        return Reply.data(200, result);
    }

    /** {"data": value}; null stands for JSON null. */
    public static JSONObject envelope(Object data) {
        try {
            return new JSONObject().put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reply error(int status, String code, String message) {
        JSONObject body = new JSONObject();
        try {
            if (code != null) body.put("code", code);
            body.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(status, body, "application/json; charset=utf-8");
    }

    /** Builds a JSON object from key, value pairs: obj("seq", 1, "name", "x"). */
    public static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                Object v = keyValues[i + 1];
                o.put((String) keyValues[i], v == null ? JSONObject.NULL : v);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public static JSONArray array(Iterable<?> values) {
        JSONArray a = new JSONArray();
        for (Object v : values) a.put(v);
        return a;
    }

    static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) parts.add(s);
        }
        return parts.toArray(new String[0]);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server until the process ends: java standin.server.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", DEFAULT_PORT));
        System.out.println("stand-in server at " + s.url());
        Thread.currentThread().join();
    }
}
