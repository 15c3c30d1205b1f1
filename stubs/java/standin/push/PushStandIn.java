// Stand-in for the push service that the Zendesk Connect SDK talks to (a server that can't be had here):
// plain JVM code on loopback, written from the Connect stand-in's calls (stubs/java/com/zendesk/connect).
package standin.push;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The push service: keeps the identified users, each user's push registration (device token,
 * on or off), the tracked events and the messages' metrics (received, opened). Requests without the
 * app's key header are refused. {@link #start()} points the SDK at it through the system property
 * {@link #URL_PROPERTY}.
 */
public final class PushStandIn {

    /** The system property the Connect stand-in reads its service address from. */
    public static final String URL_PROPERTY = "connect.base.url";

    private static PushStandIn sInstance;

    private final HttpServer mServer;
    private final Map<String, JsonObject> mUsers = new HashMap<>();
    private final Map<String, JsonObject> mRegistrations = new HashMap<>();
    private final List<JsonObject> mEvents = new ArrayList<>();
    private final List<JsonObject> mMetrics = new ArrayList<>();

    private PushStandIn() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts the service once and points the SDK at it; later calls return the running one. */
    public static synchronized PushStandIn start() {
        if (sInstance == null) {
            try {
                sInstance = new PushStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("Push stand-in could not start", e);
            }
            System.setProperty(URL_PROPERTY, sInstance.url());
        }
        return sInstance;
    }

    /** The running service, or null before {@link #start()}. */
    public static synchronized PushStandIn get() {
        return sInstance;
    }

    public String url() {
        return "http://" + mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort() + "/";
    }

    /** The user as last identified, or null. */
    public synchronized JsonObject user(String userId) {
        return mUsers.get(userId);
    }

    /** Whether push is on for the user. */
    public synchronized boolean pushEnabled(String userId) {
        JsonObject registration = mRegistrations.get(userId);
        return registration != null && registration.get("enabled").getAsBoolean();
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(mEvents);
    }

    public synchronized List<JsonObject> metrics() {
        return new ArrayList<>(mMetrics);
    }

    /**
     * The FCM data of a new push message for the user (what FCM would deliver to the app's
     * messaging service), or null when push is off for them.
     */
    public synchronized Map<String, String> message(String userId, String title, String body, String deeplink) {
        if (!pushEnabled(userId)) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        data.put("_oid", UUID.randomUUID().toString());
        data.put("title", title);
        data.put("body", body);
        if (deeplink != null) {
            data.put("deeplink", deeplink);
        }
        return data;
    }

    /** Forgets all users, registrations, events and metrics. */
    public synchronized void clear() {
        mUsers.clear();
        mRegistrations.clear();
        mEvents.clear();
        mMetrics.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String key = exchange.getRequestHeaders().getFirst("X-Connect-Key");
        if (key == null || key.isEmpty()) {
            status = 401;
        } else {
            JsonElement body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            synchronized (this) {
                status = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath().split("/"), body);
            }
        }
        byte[] response = "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }

    /** Applies one request; path is the split request path, so path[1] is its first segment. */
    private int answer(String method, String[] path, JsonElement body) {
        String route = method + " " + (path.length > 1 ? path[1] : "") + "/" + (path.length - 1);
        switch (route) {
            case "POST identify/1":
                for (JsonElement user : body.getAsJsonArray()) {
                    JsonElement userId = user.getAsJsonObject().get("user_id");
                    if (userId == null) {
                        return 400;
                    }
                    mUsers.put(userId.getAsString(), user.getAsJsonObject());
                }
                return 200;
            case "POST track/1":
                for (JsonElement event : body.getAsJsonArray()) {
                    mEvents.add(event.getAsJsonObject());
                }
                return 200;
            case "PUT users/4":
            case "DELETE users/4":
                if (!"push".equals(path[3])) {
                    return 404;
                }
                if (!mUsers.containsKey(path[2])) {
                    return 404;
                }
                JsonObject registration = new JsonObject();
                registration.addProperty("token", path[4]);
                registration.addProperty("enabled", method.equals("PUT"));
                mRegistrations.put(path[2], registration);
                return 200;
            case "POST metrics/3":
                JsonObject metric = new JsonObject();
                metric.addProperty("oid", path[2]);
                metric.addProperty("type", path[3]);
                mMetrics.add(metric);
                return 200;
            default:
                return 404;
        }
    }
}
