package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the token minting of the sign-in services (user pool, identity pool, Google): JSON
 * Web Tokens "header.payload.signature" with base64url parts, signed with HS256 under a key that
 * only the stand-ins know. The app only decodes them (auth0 jwtdecode, the AWS SDK's parser).
 */
public final class Jwt {

    private static final byte[] KEY = "naked stand-in signing key".getBytes(StandardCharsets.UTF_8);
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();

    private Jwt() {
    }

    /**
     * Mints a signed token whose payload holds the given claims; "exp" and "iat" are in seconds.
     */
    public static String mint(Map<String, ?> claims) {
        String header = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = encode(new Gson().toJson(claims));
        return header + "." + payload + "." + sign(header + "." + payload);
    }

    /**
     * Returns the claims of a token, without checking its signature, or null if it is no JWT.
     */
    public static JsonObject decode(String token) {
        try {
            String[] parts = token.split("\\.");
            JsonElement claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return parts.length == 3 && claims.isJsonObject() ? claims.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns the claims of a token that a stand-in minted and that has not expired, else null.
     */
    public static JsonObject verify(String token) {
        JsonObject claims = decode(token);
        if (claims == null || isExpired(claims)) {
            return null;
        }
        int dot = token.lastIndexOf('.');
        byte[] expected = sign(token.substring(0, dot)).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(expected, token.substring(dot + 1).getBytes(StandardCharsets.UTF_8)) ? claims : null;
    }

    /**
     * True when the claims carry no "exp" or an "exp" in the past.
     */
    public static boolean isExpired(JsonObject claims) {
        return !claims.has("exp") || claims.get("exp").getAsLong() * 1000 <= System.currentTimeMillis();
    }

    private static String encode(String json) {
        return ENCODER.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String sign(String content) {
        return ENCODER.encodeToString(hmac(KEY, content.getBytes(StandardCharsets.UTF_8)));
    }

    /** HMAC-SHA256 of the parts, in order, under the key. */
    static byte[] hmac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] part : parts) {
                mac.update(part);
            }
            return mac.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
