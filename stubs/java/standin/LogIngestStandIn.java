/*
 * Keeps each accepted line in memory for getLines instead of forwarding it anywhere, and never
 * drops old lines.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the log-ingestion service that the BLE SDK's LogDNAAppender sends to:
 * {@code POST /logs/ingest?hostname=<h>&now=<ms>} with HTTP basic auth (user = the ingest key) and
 * a body {@code {"lines":[{"timestamp","line","app","level","meta"}]}}. It keeps the lines in
 * memory, each with the "hostname" of its batch added.
 */
public class LogIngestStandIn implements HttpHandler {

    private static final List<JsonObject> sLines = new ArrayList<>();

    /**
     * The lines received so far, oldest first.
     */
    public static synchronized List<JsonObject> getLines() {
        return new ArrayList<>(sLines);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = StandIns.params(exchange.getRequestURI().getRawQuery());
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals("/logs/ingest")) {
            StandIns.json(exchange, 404, error("Not found"));
            return;
        }
        // Any non-empty user name in the basic-auth header passes as the key, unlike the real
        // ingestion service, which rejects a key it does not know, so a wrong ingest key goes
        // unnoticed here.
        if (ingestKey(exchange.getRequestHeaders().getFirst("Authorization")).isEmpty()) {
            StandIns.json(exchange, 401, error("Missing ingest key"));
            return;
        }
        if (!query.containsKey("hostname") || !query.containsKey("now")) {
            StandIns.json(exchange, 400, error("hostname and now are required"));
            return;
        }
        List<JsonObject> lines = new ArrayList<>();
        try {
            for (JsonElement line : JsonParser.parseString(new String(StandIns.body(exchange), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("lines")) {
                JsonObject copy = line.getAsJsonObject().deepCopy();
                if (!copy.has("line")) {
                    throw new IllegalStateException("line is required");
                }
                copy.addProperty("hostname", query.get("hostname").get(0));
                lines.add(copy);
            }
        } catch (RuntimeException e) {
            StandIns.json(exchange, 400, error("Invalid body: " + e.getMessage()));
            return;
        }
        synchronized (LogIngestStandIn.class) {
            sLines.addAll(lines);
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        StandIns.json(exchange, 200, ok);
    }

    /**
     * The user part of a basic-auth header, or "" when there is none.
     */
    private static String ingestKey(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return "";
        }
        try {
            String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = credentials.indexOf(':');
            return colon < 0 ? credentials : credentials.substring(0, colon);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }
}
