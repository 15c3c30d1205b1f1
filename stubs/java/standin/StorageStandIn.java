package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the storage service (S3, path-style, as the AWS SDK's S3 client and TransferUtility
 * call it): serves {@code GET /<bucket>/<key>/scan.zip} for the scans that {@link BackendStandIn}
 * holds, a small zip with the scan's data as scan.json. A request must carry the temporary access
 * key and session token that the backend handed out with the scan's credentials.
 */
public class StorageStandIn implements HttpHandler {

    private static final Pattern ACCESS_KEY = Pattern.compile("(?:Credential=|^AWS )([A-Z0-9]+)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    /** Access key id to {session token, key prefix it may read}. */
    private static final Map<String, String[]> sGrants = new HashMap<>();

    /**
     * Lets the holder of the access key and session token read the objects under the prefix.
     */
    static synchronized void grant(String accessKeyId, String sessionToken, String keyPrefix) {
        sGrants.put(accessKeyId, new String[]{sessionToken, keyPrefix});
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        String bucket = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        Matcher accessKey = ACCESS_KEY.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        String[] grant;
        synchronized (StorageStandIn.class) {
            grant = accessKey.find() ? sGrants.get(accessKey.group(1)) : null;
        }
        // Only the access key id and the session token are compared and the request signature is
        // never checked, unlike S3, which answers SignatureDoesNotMatch; grants also never lapse,
        // where S3 rejects an expired session token.
        if (grant == null || !grant[0].equals(exchange.getRequestHeaders().getFirst("x-amz-security-token"))) {
            error(exchange, 403, "InvalidAccessKeyId", "The AWS Access Key Id you provided does not exist in our records.");
            return;
        }
        if (!bucket.equals(BackendStandIn.BUCKET)) {
            error(exchange, 404, "NoSuchBucket", "The specified bucket does not exist");
            return;
        }
        if (!key.startsWith(grant[1])) {
            error(exchange, 403, "AccessDenied", "Access Denied");
            return;
        }
        JsonObject scan = key.endsWith("/scan.zip") ? BackendStandIn.scanAt(key.substring(0, key.length() - "/scan.zip".length())) : null;
        // A HEAD request also gets 404 NoSuchKey here, unlike S3, which answers HEAD with the
        // object's headers.
        if (scan == null || !exchange.getRequestMethod().equals("GET")) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        byte[] zip = zip(scan);
        exchange.getResponseHeaders().set("ETag", "\"" + md5(zip) + "\"");
        // The time of each request is sent here, where S3 gives the time the object was stored.
        exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int status = 200;
        byte[] body = zip;
        Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        // A suffix range such as bytes=-100 does not match, so the whole zip comes back with 200,
        // unlike S3, which sends the last 100 bytes with 206.
        if (range.matches()) {
            int first = Integer.parseInt(range.group(1));
            int last = range.group(2).isEmpty() ? zip.length - 1 : Math.min(Integer.parseInt(range.group(2)), zip.length - 1);
            if (first > last) {
                error(exchange, 416, "InvalidRange", "The requested range is not satisfiable");
                return;
            }
            status = 206;
            body = java.util.Arrays.copyOfRange(zip, first, last + 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + zip.length);
        }
        StandIns.send(exchange, status, "application/zip", body);
    }

    private static byte[] zip(JsonObject scan) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("scan.json");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(new GsonBuilder().setPrettyPrinting().create().toJson(scan).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(content));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Long.toHexString(System.nanoTime()) + "</RequestId></Error>";
        StandIns.send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
