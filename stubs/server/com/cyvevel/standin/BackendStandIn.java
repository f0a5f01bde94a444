/*
 * Stand-in for the school's REST server, which can't be had here. It listens on 127.0.0.1 and is
 * reached through the JVM's http.proxyHost/http.proxyPort setting, so the fixed addresses that
 * the app names stay as written and no request leaves the machine. It keeps its data in memory
 * (Store, seeded from seed/*.json) and does the work of the endpoints that the app calls; each
 * feature area registers its own endpoints in a class of com.cyvevel.standin.areas. The photos
 * that the areas take (Call.uploads) are served back at /upload/<ID>/<file name>.
 */
package com.cyvevel.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendStandIn {

    /** An endpoint's work. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /** The app id and secret that InterfaceConfig.TOKENTPATH sends. */
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_SECRET = "YOUR_APP_SECRET";

    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Handler> api = new ConcurrentHashMap<>();
    private final Map<String, Handler> services = new ConcurrentHashMap<>();
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();
    /** token -> expiry in ms since the epoch */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private volatile long tokenLifeSeconds = 7200;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        api("token", this::token);
        for (Area area : Area.all()) {
            area.register(this);
        }
    }

    /** Starts the stand-in on the given loopback port (0 for a free one). */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** An endpoint of the REST API on port 8201: the path after /api/v1/, matched without case. */
    public void api(String path, Handler handler) {
        api.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** A service method on port 8202, "Service/Method", answered with the Record* envelope. */
    public void service(String path, Handler handler) {
        services.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Any other path (pages, files), matched without case. */
    public void page(String path, Handler handler) {
        pages.put(path.toLowerCase(Locale.ROOT), handler);
    }

    public void setTokenLifeSeconds(long seconds) {
        tokenLifeSeconds = seconds;
    }

    /** Ends every token that has been issued, as if they had all aged. */
    public void expireTokens() {
        tokens.replaceAll((token, expiry) -> 0L);
    }

    public boolean isValidToken(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private void token(Call call) {
        if (!APP_ID.equals(call.param("appid")) || !APP_SECRET.equals(call.param("appsecret"))) {
            call.fail("appid或appsecret错误");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + tokenLifeSeconds * 1000);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("expires_in", tokenLifeSeconds);
        call.ok(data);
    }

    /** The bytes of an uploaded file (table uploads), by the ID in its address. */
    private void upload(Call call) {
        String[] parts = call.path().split("/");
        JsonObject file = parts.length > 2 ? store.first("uploads", "ID", parts[2]) : null;
        if (file == null) {
            call.text(404, "text/plain", "no such file: " + call.path());
            return;
        }
        call.file(Store.text(file, "FileName"), Store.text(file, "Content"));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call call;
        try {
            call = new Call(this, exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "bad request: " + e.getMessage());
            return;
        }
        try {
            String path = URLDecoder.decode(call.path(), "UTF-8");
            String key;
            Handler handler;
            if (path.toLowerCase(Locale.ROOT).startsWith("/api/v1/")) {
                key = path.substring("/api/v1/".length()).replaceAll("^/+", "").toLowerCase(Locale.ROOT);
                handler = api.get(key);
                if (handler != null && !"token".equals(key) && !isValidToken(call.header("access_token"))) {
                    call.reply(-1, "token失效", null);
                    return;
                }
            } else if (call.port() == 8202 && services.containsKey(path.substring(1).toLowerCase(Locale.ROOT))) {
                handler = services.get(path.substring(1).toLowerCase(Locale.ROOT));
            } else {
                handler = pages.get(path.toLowerCase(Locale.ROOT));
                if (handler == null && path.toLowerCase(Locale.ROOT).startsWith("/upload/")) {
                    handler = this::upload;
                }
            }
            if (handler == null) {
                send(exchange, 404, "text/plain", "no such endpoint: " + path);
                return;
            }
            handler.handle(call);
            if (!call.answered()) {
                call.fail("no reply");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!call.answered()) {
                send(exchange, 500, "text/plain", String.valueOf(e));
            }
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes("UTF-8"));
    }

    /** Runs the stand-in alone: java com.cyvevel.standin.BackendStandIn [port]. */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on 127.0.0.1:" + standIn.port());
        Thread.currentThread().join();
    }

    /** A folder on the class path (the stand-in runs from class folders, not a jar). */
    static File folder(String path) throws Exception {
        URL url = BackendStandIn.class.getClassLoader().getResource(path);
        return url == null ? new File("/nonexistent") : new File(url.toURI());
    }
}
