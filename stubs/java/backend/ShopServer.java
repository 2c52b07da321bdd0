/*
 * Stand-in of the app's HTTP backend: a small server on the JDK's com.sun.net.httpserver that
 * answers the app's `api.php/<controller>/<action>` GET calls from the in-memory Store (seeded
 * from backend/seed.json). Controller and action match case-insensitively, a trailing ".html"
 * is ignored. Every API reply is HTTP 200 with a JSON body, Content-Type application/json
 * (utf-8) and a Content-Length; an unknown path answers status 0 "接口不存在".
 * Login/sendValid.html answers a PNG picture code, /img/... a placeholder PNG (or an uploaded
 * avatar), /desc/... the HTML descriptions of products, clearance goods and news.
 *
 * Run: java backend.ShopServer [port]   (default 8080). Tests: ShopServer.start(0).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One API action. It returns a reply map (sent as JSON) or a Raw body. */
    interface Api {
        Object call(Req r);
    }

    /** A non-JSON reply body. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();

    private ShopServer(Store store, int port) throws IOException {
        this.store = store;
        new LoginApi(store).register(this);
        new IndexApi(store).register(this);
        new ProductApi(store).register(this);
        new CartApi(store).register(this);
        new OrderApi(store).register(this);
        new AddressApi(store).register(this);
        new MemberApi(store).register(this);
        new WalletApi(store).register(this);
        new ClearApi(store).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server with a fresh state from the seed on `port` (0 = any free port). */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(Store.load(), port);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:<port>" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop backend stand-in listening on " + s.url());
    }

    /** Registers an action under "controller/action" (matched case-insensitively). */
    void route(String path, Api api) {
        routes.put(path.toLowerCase(Locale.ROOT), api);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : url();
            Object reply;
            if (path.startsWith("/img/")) {
                reply = picture(path.substring(5));
            } else if (path.startsWith("/desc/")) {
                reply = page(path.substring(6));
            } else if (path.startsWith("/api.php/")) {
                String name = path.substring(9);
                if (name.endsWith("/")) name = name.substring(0, name.length() - 1);
                if (name.endsWith(".html")) name = name.substring(0, name.length() - 5);
                Api api = routes.get(name.toLowerCase(Locale.ROOT));
                if (api == null) {
                    reply = Req.fail("接口不存在");
                } else {
                    Req r = new Req(store, query(ex.getRequestURI().getRawQuery()), base);
                    synchronized (store) {
                        reply = api.call(r);
                    }
                }
            } else {
                reply = Req.fail("接口不存在");
            }
            if (reply instanceof Raw) {
                send(ex, ((Raw) reply).type, ((Raw) reply).body);
            } else {
                send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8", GSON.toJson(Req.fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private Object picture(String name) {
        synchronized (store) {
            if (name.startsWith("avatar/") && store.avatars.containsKey(name.substring(7))) {
                byte[] b = store.avatars.get(name.substring(7));
                boolean jpeg = b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8;
                return new Raw(jpeg ? "image/jpeg" : "image/png", b);
            }
            byte[] b = placeholders.get(name);
            if (b == null) placeholders.put(name, b = Pictures.placeholder(name));
            return new Raw("image/png", b);
        }
    }

    /** /desc/p<id>.html product, c<id>.html clearance good, n<id>.html news. */
    private Object page(String name) {
        String id = name.replace(".html", "");
        String body = null;
        synchronized (store) {
            if (id.startsWith("p") && store.product(id.substring(1)) != null) body = store.product(id.substring(1)).desc;
            if (id.startsWith("c") && store.clearance(id.substring(1)) != null) body = store.clearance(id.substring(1)).desc;
            if (id.startsWith("n") && store.news(id.substring(1)) != null) body = store.news(id.substring(1)).content;
        }
        if (body == null) return Req.fail("接口不存在");
        String html = "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
