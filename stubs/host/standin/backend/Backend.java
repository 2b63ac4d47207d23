/*
 * Stand-in for the app's backend (not app code). The real api, passport, gateway, weixin, park and pay
 * servers can't be had here, so this is a small HTTP server on 127.0.0.1, one port per host role, that
 * the start command and the tests run:
 * - it answers each request from the bodies its caller gives, keyed by method and path;
 * - any other request gets an empty success body in the envelope that host's callers expect
 *   (NetConnection: body code 0 on the plain hosts, 200 on the gateway), except the pay host's
 *   payment-result query (/Gateway/PayResult), which answers not paid (code 1), so only a caller's
 *   own answer makes an order paid; a web-page request (a browser asking for text/html, or a path
 *   ending in .html) gets a plain HTML page;
 * - it keeps every request it got (method, path, query, form or JSON body) for the caller to read.
 * AppHosts points the app's SolneVexConfig hosts at it.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    /** The host roles of SolneVexConfig. */
    public static final String API = "api", PASSPORT = "passport", GATEWAY = "gateway",
            WEIXIN = "weixin", PARK = "park", PAY = "pay", WEB = "web";
    private static final String[] ROLES = {API, PASSPORT, GATEWAY, WEIXIN, PARK, PAY, WEB};

    private static Backend instance;

    /** One request as the server got it. */
    public static final class Request {
        public final String role, method, path, query, contentType, body;
        public final Map<String, String> params;

        Request(String role, String method, String path, String query, String contentType, String body) {
            this.role = role;
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType;
            this.body = body;
            Map<String, String> p = new LinkedHashMap<>(parseForm(query));
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(parseForm(body));
            }
            this.params = Collections.unmodifiableMap(p);
        }

        /** A query or form parameter, or null. */
        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return role + " " + method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final Map<String, HttpServer> servers = new LinkedHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private Backend() throws IOException {
        for (String role : ROLES) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> handle(role, exchange));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-" + role);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            servers.put(role, server);
        }
    }

    /** Starts the servers once; later calls return the running backend with its answers and requests cleared. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        instance.reset();
        return instance;
    }

    public void reset() {
        answers.clear();
        requests.clear();
    }

    /** Base URL of a host role, e.g. http://127.0.0.1:40123 */
    public String url(String role) {
        HttpServer s = servers.get(role);
        return "http://127.0.0.1:" + s.getAddress().getPort();
    }

    /** Answers METHOD path on a host role with this whole body. */
    public Backend answer(String role, String method, String path, String body) {
        answers.put(key(role, method, path), body);
        return this;
    }

    /** Answers METHOD path with a success envelope of that role holding data (JSON text, or null). */
    public Backend answerData(String role, String method, String path, String dataJson) {
        return answer(role, method, path, envelope(role, dataJson));
    }

    /** The success envelope that a host's callers expect. */
    public static String envelope(String role, String dataJson) {
        int code = GATEWAY.equals(role) ? 200 : 0;
        return "{\"code\":" + code + ",\"message\":\"\",\"data\":" + (dataJson == null ? "null" : dataJson) + "}";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests to METHOD path on any host, oldest first. */
    public List<Request> requests(String method, String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The newest request to METHOD path, or null. */
    public Request last(String method, String path) {
        List<Request> list = requests(method, path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private void handle(String role, HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = read(ex.getRequestBody());
        requests.add(new Request(role, method, decode(path), query, ex.getRequestHeaders().getFirst("Content-Type"), body));

        String answer = answers.get(key(role, method, decode(path)));
        String type = "application/json; charset=utf-8";
        if (answer == null) {
            String accept = ex.getRequestHeaders().getFirst("Accept");
            if (path.endsWith(".html") || (accept != null && accept.contains("text/html"))) {
                answer = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + role + "</title></head>"
                        + "<body><p>" + role + " page " + decode(path) + "</p></body></html>";
                type = "text/html; charset=utf-8";
            } else if (PAY.equals(role) && "/Gateway/PayResult".equals(decode(path))) {
                answer = "{\"code\":1,\"message\":\"未支付\",\"data\":null}";
            } else {
                answer = envelope(role, null);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String key(String role, String method, String path) {
        return role + " " + method.toUpperCase() + " " + path;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString(StandardCharsets.UTF_8.name());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                out.put(decode(pair), "");
            } else {
                out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return out;
    }
}
