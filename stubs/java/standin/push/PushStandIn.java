// Stand-in for the push service that the Zendesk Connect SDK talks to (a server that can't be had here):
// plain JVM code on loopback, written from the Connect stand-in's calls (stubs/java/com/zendesk/connect).
package standin.push;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandIns;

/**
 * The push service: keeps the identified users and each user's push registration (device token,
 * on or off); tracked events and the messages' metrics are taken and not kept. Requests without
 * the app's key header are refused. {@link standin.StandIns#start()} serves it and points the SDK
 * at it.
 */
public final class PushStandIn implements HttpHandler {

    private static final PushStandIn INSTANCE = new PushStandIn();

    private final Map<String, JsonObject> mUsers = new HashMap<>();
    private final Map<String, JsonObject> mRegistrations = new HashMap<>();

    private PushStandIn() {
    }

    /** The service, served once the stand-ins have started. */
    public static PushStandIn get() {
        return INSTANCE;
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

    @Override
    public void handle(HttpExchange exchange) throws IOException {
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
        StandIns.json(exchange, status, new JsonObject());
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
            case "POST metrics/3":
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
            default:
                return 404;
        }
    }
}
