// Stands in for the portal API server (hosts portal.example, office.example and the other
// *.example API hosts of AppApiHelper): a small HTTP server on 127.0.0.1 that answers the
// app's paths from an in-memory Store seeded from stubs/portal/seed.json.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalServer {

    /** The system property that the networking stand-in reads for the portal address. */
    public static final String URL_PROPERTY = "portal.url";

    /** The system property that can point at another seed file. */
    public static final String SEED_PROPERTY = "portal.seed";

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private StompRelay relay;

    public PortalServer() {
        this(Paths.get(System.getProperty(SEED_PROPERTY, "stubs/portal/seed.json")));
    }

    public PortalServer(Path seed) {
        store = Store.load(seed);
        AccountApi.register(this, store);
        TaskApi.register(this, store);
        StatementApi.register(this, store);
        PaymentApi.register(this, store);
        CalendarApi.register(this, store);
        TimekeepApi.register(this, store);
        ReportApi.register(this, store);
        GroupTaskApi.register(this, store);
        ChatApi.register(this, store);
    }

    /** Adds a route; {name} in the path matches one segment. Open routes need no token. */
    void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    public synchronized PortalServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        relay = new StompRelay();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            relay.stop();
        }
    }

    /** The base address, for example http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's hosts at this server by setting the portal.url system property. */
    public PortalServer usePortalUrl() {
        System.setProperty(URL_PROPERTY, url());
        System.setProperty("portal.socket.url", relay.url());
        return this;
    }

    /** The chat socket's relay, for the chat API to push saved messages. */
    StompRelay relay() {
        return relay;
    }

    /** The store behind the server, for a test to read what the app sent (for example an OTP). */
    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        try {
            body = dispatch(exchange);
        } catch (PortalError e) {
            code = e.code;
            body = e.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = new PortalError(500, "Internal Server Error", String.valueOf(e)).body();
        }
        // a file's bytes go with the type that its name gives
        String type = body instanceof byte[] ? URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath())
                : "application/json; charset=utf-8";
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) continue;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) vars.put(route.names.get(i), m.group(i + 1));
            Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(), vars,
                    exchange.getRequestHeaders(), read(exchange.getRequestBody()));
            synchronized (store) {
                call.user = store.userForHeader(exchange.getRequestHeaders().getFirst("Authorization"));
                if (!route.open && call.user == null) {
                    throw new PortalError(401, "Unauthorized", "Full authentication is required to access this resource");
                }
                return route.handler.handle(call);
            }
        }
        System.err.println("portal stand-in: no route for " + method + " " + path);
        throw new PortalError(404, "Not Found", "No endpoint " + method + " " + path);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The envelope the app reads for success: status 1 with data. */
    static JsonObject ok(Object data) {
        return envelope(1, "Thành công", data);
    }

    /** The envelope the app reads for a refused request: any status other than 1, with a message. */
    static JsonObject fail(String message) {
        return envelope(0, message, null);
    }

    static JsonObject envelope(int status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** Runs the server alone: java -cp ... portal.PortalServer [seed.json] */
    public static void main(String[] args) throws InterruptedException {
        PortalServer portal = args.length > 0 ? new PortalServer(Paths.get(args[0])) : new PortalServer();
        portal.start();
        System.out.println("Portal stand-in on " + portal.url() + " (set -D" + URL_PROPERTY + "=" + portal.url() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(portal::stop));
        Thread.currentThread().join();
    }
}
