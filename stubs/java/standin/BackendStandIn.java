/*
 * Each request is handled by merging any form-encoded body into the query parameters and then
 * routing it while holding the lock on BackendStandIn.class, the same lock that the static
 * synchronized test hooks and scanAt take, so all of them see one consistent state. That state
 * lives in static maps and lasts for the whole process, shared by every handler instance. Any
 * HttpError thrown along the way becomes the JSON error reply with its status. Every route first
 * resolves the caller's identity from the headers. Only the races, register and available-roles
 * routes work before the caller has registered; all the other routes need that identity to have an
 * account. A scan's measurements exist only after POST me/scans and enough status polls to reach
 * COMPLETED. Its archive can be fetched only after GET me/scans/credentials, which gives
 * StorageStandIn a key for the prefix "profile id/". That prefix matches the s3 key that newScan
 * writes, "userId/scanCode".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's REST backend: the endpoints of UserServerImpl.IUserServer, served at the
 * root, with state per user (profile, races, scans and their status, baseline, tags, roles) and
 * per scanner (hardware). A caller is known by the header "type" ("user_pool": the "email" claim of
 * the "idToken" JWT; "google": the "email" claim of the "token" JWT; "facebook": the token itself).
 * A missing or expired token gives 401 (code 200002), as does an identity that has not registered
 * (code 200001). The birth date is kept as a date, sent as yyyy-MM-dd or in the backend's own form,
 * and answered in the backend's form. A scan started with POST me/scans moves one step on each GET
 * me/scans/status (CHECKING_FOR_ERRORS, PENDING, UPLOADING, COMPLETED) and becomes a scan, with
 * measurements worked out from the profile, when it completes; its archive is served by
 * {@link StorageStandIn}.
 */
public class BackendStandIn implements HttpHandler {

    static final String BUCKET = "naked-scans";
    /** The scanner firmware that a scanner first reports, and the one its update installs. */
    public static final String FIRMWARE = "1.0.0";
    public static final String UPDATED_FIRMWARE = "1.0.1";
    /** Race.Type names, ids in order from 1. */
    static final String[] RACES = {"WHITE", "BLACK", "ASIAN", "HISPANIC", "NATIVE_AMERICAN", "PACIFIC_ISLANDER", "OTHER"};
    private static final String[] ROLES = {"collectAnonymizedData"};
    private static final String[] BANDS = {"shoulder", "chest", "waist", "stomach", "hips", "upperThighLeft",
            "upperThighRight", "lowerThighLeft", "lowerThighRight", "calfLeft", "calfRight", "upperArmLeft", "upperArmRight"};
    /** Circumference of each band as a share of the height. */
    private static final double[] BAND_SHARES = {0.62, 0.55, 0.45, 0.48, 0.56, 0.32, 0.32, 0.25, 0.25, 0.21, 0.21, 0.18, 0.18};
    private static final String[] STAGES = {"CHECKING_FOR_ERRORS", "PENDING", "UPLOADING", "COMPLETED"};
    private static final int[] STAGE_PERCENT = {0, 50, 90, 100};
    private static final int INVALID_CREDENTIALS = 200001;
    private static final int INVALID_TOKEN = 200002;
    private static final DateTimeFormatter CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** A birth date as registration sends it, or in the backend's form as a profile edit does. */
    private static final DateTimeFormatter BIRTH_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd['T'HH:mm:ss.SSS'Z']");

    private static final Map<String, Account> sAccounts = new HashMap<>();
    private static final Map<String, JsonObject> sHardware = new HashMap<>();
    private static final Map<String, Integer> sHardwarePolls = new HashMap<>();
    private static int sNextId = 1001;

    private static class Account {
        JsonObject mProfile;
        List<JsonObject> mScans = new ArrayList<>();
        Integer mBaseline;
        JsonObject mCapture;
        int mStage;
        Set<Integer> mRoles = new LinkedHashSet<>();
    }

    /** An error reply: the status and the body {"error":{"message","code"}}. */
    private static class HttpError extends RuntimeException {
        final int mStatus;
        final int mCode;

        HttpError(int status, int code, String message) {
            super(message);
            mStatus = status;
            mCode = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, List<String>> params = StandIns.params(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(StandIns.params(new String(StandIns.body(exchange), StandardCharsets.UTF_8)));
        }
        try {
            JsonElement reply;
            synchronized (BackendStandIn.class) {
                reply = route(method, path, params, exchange.getRequestHeaders());
            }
            StandIns.json(exchange, 200, reply);
        } catch (HttpError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("code", e.mCode);
            JsonObject body = new JsonObject();
            body.add("error", error);
            StandIns.json(exchange, e.mStatus, body);
        }
    }

    private static JsonElement route(String method, String path, Map<String, List<String>> params, Headers headers) {
        String identity = identity(headers);
        switch (method + " " + path) {
            case "GET /me/races":
                JsonObject races = new JsonObject();
                for (int i = 0; i < RACES.length; i++) {
                    races.addProperty(RACES[i], i + 1);
                }
                return races;
            case "POST /me/register":
                if (sAccounts.containsKey(identity)) {
                    throw new HttpError(409, 409, "User already registered");
                }
                Account created = new Account();
                created.mProfile = new JsonObject();
                created.mProfile.addProperty("id", sNextId++);
                setProfile(created.mProfile, params);
                sAccounts.put(identity, created);
                JsonObject id = new JsonObject();
                id.addProperty("id", created.mProfile.get("id").getAsInt());
                return id;
            case "GET /me/roles/available":
                JsonArray roles = new JsonArray();
                for (int i = 0; i < ROLES.length; i++) {
                    JsonObject role = new JsonObject();
                    role.addProperty("id", i + 1);
                    role.addProperty("name", ROLES[i]);
                    roles.add(role);
                }
                return roles;
            default:
                break;
        }
        Account account = sAccounts.get(identity);
        if (account == null) {
            throw new HttpError(401, INVALID_CREDENTIALS, "User not registered");
        }
        switch (method + " " + path) {
            case "GET /me":
                return profile(account);
            case "POST /me":
                setProfile(account.mProfile, params);
                return profile(account);
            case "GET /me/scans":
                return scans(account, params);
            case "GET /me/baseline":
                return baseline(account);
            case "POST /me/baseline":
                account.mBaseline = scan(account, "captureId", param(params, "captureId")).get("captureId").getAsInt();
                return new JsonObject();
            case "POST /me/scans/annotations":
                scan(account, "scanCode", param(params, "scanCode")).addProperty("annotations", param(params, "annotations"));
                return new JsonObject();
            case "POST /me/scans/annotations/remove":
                scan(account, "scanCode", param(params, "scanCode")).remove("annotations");
                return new JsonObject();
            case "DELETE /me/scans":
                JsonObject deleted = scan(account, "scanCode", param(params, "scanCode"));
                deleted.addProperty("status", "DELETED");
                if (params.containsKey("reason")) {
                    deleted.addProperty("deleteReason", param(params, "reason"));
                }
                if (deleted.get("captureId").getAsInt() == (account.mBaseline == null ? -1 : account.mBaseline)) {
                    account.mBaseline = null;
                }
                return new JsonObject();
            case "GET /me/scans/credentials":
                return credentials(account, scan(account, "scanCode", param(params, "scanCode")));
            case "POST /me/scans":
                return startScan(account, param(params, "deviceHash"));
            case "GET /me/scans/status":
                return scanStatus(account);
            case "GET /me/scans/graphs":
                return graphs(account, params);
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("/me/hardware/")) {
            return hardware(path.substring("/me/hardware/".length()));
        }
        if (path.startsWith("/me/roles/") && (method.equals("PUT") || method.equals("DELETE"))) {
            int role = Integer.parseInt(path.substring("/me/roles/".length()));
            if (role < 1 || role > ROLES.length) {
                throw new HttpError(404, 404, "Unknown role");
            }
            if (method.equals("PUT")) {
                account.mRoles.add(role);
            } else {
                account.mRoles.remove(role);
            }
            return new JsonObject();
        }
        throw new HttpError(404, 404, "No endpoint " + method + " " + path);
    }

    /**
     * The key of the caller's account: the e-mail of the JWT it sends, or the opaque token.
     */
    private static String identity(Headers headers) {
        String type = headers.getFirst("type");
        String token = "user_pool".equals(type) ? headers.getFirst("idToken") : headers.getFirst("token");
        if (token == null || token.isEmpty() || !("user_pool".equals(type) || "google".equals(type) || "facebook".equals(type))) {
            throw new HttpError(401, INVALID_TOKEN, "Missing token");
        }
        if (type.equals("facebook")) {
            return "facebook:" + token;
        }
        JsonObject claims = Jwt.decode(token);
        if (claims == null || Jwt.isExpired(claims) || !claims.has("email")) {
            throw new HttpError(401, INVALID_TOKEN, "Invalid or expired token");
        }
        return claims.get("email").getAsString().toLowerCase();
    }

    private static void setProfile(JsonObject profile, Map<String, List<String>> params) {
        for (String field : new String[]{"email", "phone", "firstName", "lastName", "gender", "sex", "bodyShape", "units"}) {
            if (params.containsKey(field)) {
                profile.addProperty(field, param(params, field));
            }
        }
        if (params.containsKey("birthDate")) {
            try {
                LocalDate birthDate = LocalDate.parse(param(params, "birthDate"), BIRTH_DATE);
                profile.addProperty("birthDate", CREATED_AT.format(birthDate.atStartOfDay(ZoneOffset.UTC)));
            } catch (DateTimeParseException e) {
                throw new HttpError(400, 400, "Bad birthDate " + param(params, "birthDate"));
            }
        }
        if (params.containsKey("height")) {
            profile.addProperty("height", Integer.parseInt(param(params, "height")));
        }
        JsonArray races = new JsonArray();
        for (String race : params.getOrDefault("race", Collections.emptyList())) {
            int raceId = Integer.parseInt(race);
            if (raceId < 1 || raceId > RACES.length) {
                throw new HttpError(400, 400, "Unknown race " + race);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("id", raceId);
            dto.addProperty("name", RACES[raceId - 1]);
            races.add(dto);
        }
        profile.add("races", races);
        profile.remove("raceOther");
        if (params.containsKey("raceOther")) {
            JsonObject other = new JsonObject();
            other.addProperty("id", RACES.length);
            other.addProperty("name", RACES[RACES.length - 1]);
            other.addProperty("other", param(params, "raceOther"));
            profile.add("raceOther", other);
        }
    }

    private static JsonObject profile(Account account) {
        JsonObject profile = account.mProfile.deepCopy();
        profile.addProperty("hasScan", !liveScans(account).isEmpty());
        JsonObject roles = new JsonObject();
        roles.addProperty("isResearchUser", false);
        roles.addProperty("isDataCollector", account.mRoles.contains(1));
        roles.addProperty("isFactoryTest", false);
        roles.addProperty("showAllMeasurements", false);
        profile.add("roles", roles);
        return profile;
    }

    /**
     * The scans created between dateStart and dateEnd (MM-dd-yyyy, UTC, both included), deleted
     * ones too, ordered by creation in the given direction and cut at limit.
     */
    private static JsonArray scans(Account account, Map<String, List<String>> params) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM-dd-yyyy");
        LocalDate start = params.containsKey("dateStart") ? LocalDate.parse(param(params, "dateStart"), day) : LocalDate.MIN;
        LocalDate end = params.containsKey("dateEnd") ? LocalDate.parse(param(params, "dateEnd"), day) : LocalDate.MAX;
        List<JsonObject> scans = new ArrayList<>();
        for (JsonObject scan : account.mScans) {
            LocalDate created = createdAt(scan).atZone(ZoneOffset.UTC).toLocalDate();
            if (!created.isBefore(start) && !created.isAfter(end)) {
                scans.add(scan);
            }
        }
        if (!"ASC".equalsIgnoreCase(params.containsKey("direction") ? param(params, "direction") : "DESC")) {
            Collections.reverse(scans);
        }
        JsonArray reply = new JsonArray();
        int limit = params.containsKey("limit") ? Integer.parseInt(param(params, "limit")) : Integer.MAX_VALUE;
        for (JsonObject scan : scans.subList(0, Math.min(limit, scans.size()))) {
            reply.add(scan);
        }
        return reply;
    }

    /**
     * The baseline scan: the one set, else the first scan.
     */
    private static JsonObject baseline(Account account) {
        for (JsonObject scan : liveScans(account)) {
            if (account.mBaseline == null || scan.get("captureId").getAsInt() == account.mBaseline) {
                return scan;
            }
        }
        throw new HttpError(404, 404, "No baseline");
    }

    private static JsonObject credentials(Account account, JsonObject scan) {
        String keyId = "ASIA" + HexFormat.of().withUpperCase().formatHex(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        String secret = UUID.randomUUID().toString();
        String sessionToken = UUID.randomUUID().toString() + UUID.randomUUID();
        StorageStandIn.grant(keyId, sessionToken, account.mProfile.get("id").getAsInt() + "/");
        JsonObject sts = new JsonObject();
        sts.addProperty("AccessKeyId", keyId);
        sts.addProperty("SecretAccessKey", secret);
        sts.addProperty("SessionToken", sessionToken);
        sts.addProperty("Expiration", CREATED_AT.format(Instant.now().plusSeconds(3600)));
        JsonObject credentials = new JsonObject();
        credentials.add("Credentials", sts);
        JsonArray captures = new JsonArray();
        captures.add(scan);
        JsonObject reply = new JsonObject();
        reply.add("credentials", credentials);
        reply.add("captures", captures);
        return reply;
    }

    private static JsonObject startScan(Account account, String deviceHash) {
        JsonObject capture = new JsonObject();
        capture.addProperty("hardwareId", hardwareRecord(deviceHash).get("id").getAsInt());
        capture.addProperty("scanCode", String.format("SC%07d", account.mProfile.get("id").getAsInt() * 1000 + account.mScans.size() + 1));
        capture.addProperty("userId", account.mProfile.get("id").getAsInt());
        account.mCapture = capture;
        account.mStage = 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("userToken", UUID.randomUUID().toString());
        return reply;
    }

    /**
     * The status of the last scan started; each call moves it one step on, and the first call that
     * answers COMPLETED adds the scan.
     */
    private static JsonObject scanStatus(Account account) {
        if (account.mCapture == null) {
            throw new HttpError(404, 404, "No scan started");
        }
        int stage = Math.min(account.mStage, STAGES.length - 1);
        JsonObject status = account.mCapture.deepCopy();
        status.addProperty("status", stage < 0 ? "ERRORED" : STAGES[stage]);
        status.addProperty("percent", stage < 0 ? 0 : STAGE_PERCENT[stage]);
        if (account.mStage == STAGES.length - 1) {
            account.mScans.add(newScan(account));
        }
        if (account.mStage >= 0 && account.mStage < STAGES.length) {
            account.mStage++;
        }
        return status;
    }

    /**
     * A completed scan of the current capture, its measurements worked out from the profile's
     * height and sex, a little leaner with each scan.
     */
    private static JsonObject newScan(Account account) {
        JsonObject profile = account.mProfile;
        int userId = profile.get("id").getAsInt();
        int count = account.mScans.size();
        // The app sends the height in centimetres whatever the user's units.
        double height = profile.has("height") ? profile.get("height").getAsInt() : 0;
        height = height > 0 ? height : 170;
        boolean female = profile.has("sex") && profile.get("sex").getAsString().equalsIgnoreCase("female");
        double weight = round(22 * height * height / 10000 - 0.4 * count);
        double bfp = round((female ? 28 : 20) - 0.3 * count);
        double fatMass = round(weight * bfp / 100);
        JsonObject scan = account.mCapture.deepCopy();
        scan.addProperty("scanId", count + 1);
        scan.addProperty("captureId", userId * 1000 + count + 1);
        scan.addProperty("weight", weight);
        scan.addProperty("height", round(height));
        scan.addProperty("volume", (int) Math.round(weight));
        scan.addProperty("formulaId", 1);
        scan.addProperty("scanStatus", "COMPLETED");
        scan.addProperty("status", "COMPLETED");
        scan.addProperty("researchUser", 0);
        String now = CREATED_AT.format(Instant.now());
        scan.addProperty("createdAt", now);
        scan.addProperty("updatedAt", now);
        scan.addProperty("bfp", bfp);
        scan.addProperty("fatMass", fatMass);
        scan.addProperty("leanMass", round(weight - fatMass));
        JsonObject s3 = new JsonObject();
        s3.addProperty("bucket", BUCKET);
        s3.addProperty("key", userId + "/" + scan.get("scanCode").getAsString());
        scan.add("s3", s3);
        JsonObject userBands = new JsonObject();
        JsonObject bands = new JsonObject();
        for (int i = 0; i < BANDS.length; i++) {
            JsonObject band = new JsonObject();
            band.addProperty("circumference", round(height * BAND_SHARES[i] * (1 - 0.004 * count)));
            band.addProperty("position", i + 1);
            userBands.add(BANDS[i], band);
            bands.add(BANDS[i], band);
        }
        scan.add("userBands", userBands);
        scan.add("bands", bands);
        double waistHip = Math.round(100 * BAND_SHARES[2] / BAND_SHARES[4]) / 100.0;
        JsonObject calculated = new JsonObject();
        JsonObject ratio = new JsonObject();
        ratio.addProperty("ratio", waistHip);
        ratio.addProperty("value", waistHip);
        calculated.add("waistHip", ratio);
        scan.add("calculatedBands", calculated);
        scan.addProperty("hasAllBands", true);
        return scan;
    }

    /**
     * One entry per live scan, newest first: its stats as {raw, value} and its day at the given
     * offset ("+02:00", "-0500" or minutes).
     */
    private static JsonArray graphs(Account account, Map<String, List<String>> params) {
        String offset = params.containsKey("timezoneOffset") ? param(params, "timezoneOffset") : "Z";
        ZoneOffset zone;
        try {
            zone = offset.matches("-?\\d+") ? ZoneOffset.ofTotalSeconds(Integer.parseInt(offset) * 60) : ZoneOffset.of(offset);
        } catch (RuntimeException e) {
            zone = ZoneOffset.UTC;
        }
        List<JsonObject> scans = liveScans(account);
        scans.sort(Comparator.comparing(BackendStandIn::createdAt).reversed());
        Map<LocalDate, Integer> perDay = new HashMap<>();
        for (JsonObject scan : scans) {
            perDay.merge(createdAt(scan).atOffset(zone).toLocalDate(), 1, Integer::sum);
        }
        JsonArray reply = new JsonArray();
        int limit = params.containsKey("limit") ? Integer.parseInt(param(params, "limit")) : Integer.MAX_VALUE;
        for (JsonObject scan : scans.subList(0, Math.min(limit, scans.size()))) {
            LocalDate day = createdAt(scan).atOffset(zone).toLocalDate();
            JsonObject graph = new JsonObject();
            graph.add("scanCode", scan.get("scanCode"));
            graph.add("createdAt", scan.get("createdAt"));
            graph.addProperty("createdDay", day.toString());
            graph.addProperty("createdTimestamp", createdAt(scan).toEpochMilli());
            for (String stat : new String[]{"bfp", "leanMass", "fatMass", "weight"}) {
                graph.add(stat, stat(scan.get(stat).getAsDouble()));
            }
            for (String band : BANDS) {
                graph.add(band, stat(scan.getAsJsonObject("userBands").getAsJsonObject(band).get("circumference").getAsDouble()));
            }
            graph.add("waistHip", stat(scan.getAsJsonObject("calculatedBands").getAsJsonObject("waistHip").get("value").getAsDouble()));
            graph.addProperty("scansOnDay", perDay.get(day));
            graph.add("hasAllBands", scan.get("hasAllBands"));
            reply.add(graph);
        }
        return reply;
    }

    /**
     * A scanner's record: ONLINE on the installed firmware for two polls, SHUTTING_DOWN while its
     * update installs, then ONLINE on the updated firmware with its setup finished.
     */
    private static JsonObject hardware(String deviceHash) {
        JsonObject record = hardwareRecord(deviceHash);
        int polls = sHardwarePolls.merge(deviceHash, 1, Integer::sum);
        record.addProperty("coordinatorStatus", polls == 3 ? "SHUTTING_DOWN" : "ONLINE");
        record.addProperty("osVersion", polls > 3 ? UPDATED_FIRMWARE : FIRMWARE);
        record.addProperty("needsOobe", polls > 3 ? 2 : 1);
        record.addProperty("lastStatusUpdate", CREATED_AT.format(Instant.now()));
        return record;
    }

    private static JsonObject hardwareRecord(String deviceHash) {
        return sHardware.computeIfAbsent(deviceHash, hash -> {
            JsonObject record = new JsonObject();
            record.addProperty("id", sHardware.size() + 1);
            record.addProperty("coordinatorStatus", "ONLINE");
            record.addProperty("firstUseDate", CREATED_AT.format(Instant.now()));
            record.addProperty("lastStatusUpdate", CREATED_AT.format(Instant.now()));
            record.addProperty("needsOobe", 1);
            record.addProperty("osVersion", FIRMWARE);
            record.addProperty("serialNumber", String.format("NK%08X", hash.hashCode()));
            return record;
        });
    }

    /**
     * The live scan, with the given key under the given s3 key, that {@link StorageStandIn} serves.
     */
    static synchronized JsonObject scanAt(String s3Key) {
        for (Account account : sAccounts.values()) {
            for (JsonObject scan : liveScans(account)) {
                if (scan.getAsJsonObject("s3").get("key").getAsString().equals(s3Key)) {
                    return scan.deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * The scan (deleted ones too) with the given scan code of the user known by the e-mail, as kept
     * here, for a test to read or to shape the user's history: date it earlier, or mark its bands
     * as not all measured. Null when there is none.
     */
    public static synchronized JsonObject getScan(String email, String scanCode) {
        for (JsonObject scan : sAccounts.get(email.toLowerCase()).mScans) {
            if (scan.get("scanCode").getAsString().equals(scanCode)) {
                return scan;
            }
        }
        return null;
    }

    /**
     * Makes the scan the user known by the e-mail last started fail in the cloud, as a capture that
     * can't be processed does: its status reads ERRORED from now on. For a test to call.
     */
    public static synchronized void failCurrentScan(String email) {
        sAccounts.get(email.toLowerCase()).mStage = -1;
    }

    private static JsonObject scan(Account account, String field, String value) {
        for (JsonObject scan : liveScans(account)) {
            if (scan.get(field).getAsString().equals(value)) {
                return scan;
            }
        }
        throw new HttpError(404, 404, "No scan with " + field + " " + value);
    }

    private static List<JsonObject> liveScans(Account account) {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject scan : account.mScans) {
            if (!scan.get("status").getAsString().equals("DELETED")) {
                live.add(scan);
            }
        }
        return live;
    }

    private static Instant createdAt(JsonObject scan) {
        return Instant.from(CREATED_AT.parse(scan.get("createdAt").getAsString()));
    }

    private static JsonObject stat(double value) {
        JsonObject stat = new JsonObject();
        stat.addProperty("raw", value);
        stat.addProperty("value", round(value));
        return stat;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String param(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        if (values == null) {
            throw new HttpError(400, 400, name + " is required");
        }
        return values.get(0);
    }
}
