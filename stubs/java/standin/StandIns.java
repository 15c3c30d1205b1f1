package standin;

import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNAAppender;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zendesk.connect.Connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.push.PushStandIn;

/**
 * Starts the stand-ins for the app's outside services, each an HTTP server on loopback on an
 * ephemeral port, and points the app at them through Java system properties:
 * {@code naked.api.url} (REST backend), {@code naked.userpool.url} (user-pool sign-in),
 * {@code naked.identity.url} (identity pool), {@code naked.storage.url} (scan storage) and
 * {@code naked.logs.url} (log ingestion), and the push service ({@code connect.base.url}). Tests and the start command call {@link #start()} before
 * the app starts.
 */
public final class StandIns {

    public static final String API_URL = "naked.api.url";
    public static final String USER_POOL_URL = "naked.userpool.url";
    public static final String IDENTITY_URL = "naked.identity.url";
    public static final String STORAGE_URL = "naked.storage.url";

    private static boolean sStarted;

    private StandIns() {
    }

    /**
     * Starts every stand-in once (later calls do nothing) and sets the settings. The servers run on
     * daemon threads, so they never keep the JVM alive.
     */
    public static synchronized void start() {
        if (sStarted) {
            return;
        }
        IOException[] failure = new IOException[1];
        // The servers' dispatcher threads take the daemon flag of the thread that starts them.
        Thread starter = new Thread(() -> {
            try {
                System.setProperty(API_URL, serve(new BackendStandIn()) + "/");
                String userPool = serve(new UserPoolStandIn());
                System.setProperty(USER_POOL_URL, userPool);
                System.setProperty(IDENTITY_URL, userPool);
                System.setProperty(STORAGE_URL, serve(new StorageStandIn()));
                System.setProperty(LogDNAAppender.LOGS_URL_PROPERTY, serve(new LogIngestStandIn()));
                System.setProperty(Connect.BASE_URL_PROPERTY, serve(PushStandIn.get()) + "/");
            } catch (IOException e) {
                failure[0] = e;
            }
        }, "stand-ins");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("Could not start the stand-ins", failure[0]);
        }
        sStarted = true;
    }

    /**
     * Serves the handler at the root of a new loopback server and returns its base URL.
     */
    private static String serve(HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                JsonObject error = new JsonObject();
                error.addProperty("message", String.valueOf(e));
                json(exchange, 500, error);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void json(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Parses a query string or form body; a key sent more than once keeps all its values in order.
     */
    static Map<String, List<String>> params(String encoded) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        return params;
    }
}
