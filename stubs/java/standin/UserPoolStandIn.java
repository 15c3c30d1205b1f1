/*
 * Keeps users, codes, SRP challenges, refresh tokens and identities only in memory, and ignores
 * the ClientId, IdentityPoolId and region that requests carry.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;


/**
 * Stand-in for the user-pool sign-in service and the identity pool, in the JSON protocol that the
 * AWS Android SDK (2.13) speaks to them ({@code X-Amz-Target} names the operation). The user pool
 * signs up, confirms with a code (readable through {@link #getLastConfirmationCode(String)}),
 * resends it, signs in with the SDK's SRP flow (it checks the password proof against the verifier
 * kept at sign-up), resets a password with a code and refreshes tokens. The identity pool gives an
 * identity, its credentials and its OpenID token to a holder of a valid user-pool id token. All
 * tokens are JWTs from {@link Jwt} that expire.
 */
public class UserPoolStandIn implements HttpHandler {

    /** The one pool served: the SDK mixes the part after "_" into the password proof. */
    static final String USER_POOL_ID = "YOUR_USER_POOL_ID";
    private static final String POOL_NAME = USER_POOL_ID.split("_", 2)[1];
    private static final BigInteger N = new BigInteger("FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD1"
            + "29024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245"
            + "E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3D"
            + "C2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D"
            + "670C354E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9"
            + "DE2BCBF6955817183995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64"
            + "ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6B"
            + "F12FFA06D98A0864D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E208E24FA074E5AB31"
            + "43DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    private static final BigInteger K = new BigInteger(1, sha256(N.toByteArray(), G.toByteArray()));
    private static final int TOKEN_SECONDS = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, Account> sAccounts = new HashMap<>();
    private static final Map<String, String> sLastCodes = new HashMap<>();
    private static final Map<String, Challenge> sChallenges = new HashMap<>();
    private static final Map<String, String> sRefreshTokens = new HashMap<>();
    /** Identity id to the user name it belongs to ("" for an unauthenticated identity). */
    private static final Map<String, String> sIdentities = new HashMap<>();

    private static class Account {
        String mSub = UUID.randomUUID().toString();
        BigInteger mSalt;
        BigInteger mVerifier;
        boolean mConfirmed;
        String mCode;
    }

    private static class Challenge {
        String mUserName;
        BigInteger mA;
        BigInteger mB;
        BigInteger mSecretB;
        String mSecretBlock;
    }

    /** An error reply in the service's JSON error shape. */
    private static class ServiceException extends RuntimeException {
        final String mType;

        ServiceException(String type, String message) {
            super(message);
            mType = type;
        }
    }

    /**
     * The last code sent to the user (sign-up, resend or forgotten password), or null.
     */
    public static synchronized String getLastConfirmationCode(String userName) {
        return sLastCodes.get(userName);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject reply;
        try {
            JsonElement request = JsonParser.parseString(new String(StandIns.body(exchange), StandardCharsets.UTF_8));
            reply = call(target.substring(target.indexOf('.') + 1), request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
        } catch (ServiceException e) {
            JsonObject error = new JsonObject();
            error.addProperty("__type", e.mType);
            error.addProperty("message", e.getMessage());
            exchange.getResponseHeaders().set("x-amzn-ErrorType", e.mType);
            StandIns.send(exchange, 400, "application/x-amz-json-1.1", error.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandIns.send(exchange, 200, "application/x-amz-json-1.1", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized JsonObject call(String operation, JsonObject request) {
        switch (operation) {
            case "SignUp":
                return signUp(string(request, "Username"), string(request, "Password"));
            case "ConfirmSignUp":
                checkCode(account(string(request, "Username")), string(request, "ConfirmationCode")).mConfirmed = true;
                return new JsonObject();
            case "ResendConfirmationCode":
                return resendCode(string(request, "Username"));
            case "ForgotPassword":
                return forgotPassword(string(request, "Username"));
            case "ConfirmForgotPassword":
                setPassword(checkCode(account(string(request, "Username")), string(request, "ConfirmationCode")),
                        string(request, "Username"), string(request, "Password"));
                return new JsonObject();
            case "InitiateAuth":
                return initiateAuth(string(request, "AuthFlow"), request.getAsJsonObject("AuthParameters"));
            case "RespondToAuthChallenge":
                return respondToAuthChallenge(string(request, "Session"), request.getAsJsonObject("ChallengeResponses"));
            case "GetId":
                return getId(request);
            case "GetCredentialsForIdentity":
                return getCredentialsForIdentity(request);
            case "GetOpenIdToken":
                return getOpenIdToken(request);
            default:
                throw new ServiceException("UnknownOperationException", "Unknown operation " + operation);
        }
    }

    /**
     * No password policy is applied, unlike the user pool, which answers InvalidPasswordException
     * for a password that breaks its policy; a client secret hash is not checked either.
     */
    private static JsonObject signUp(String userName, String password) {
        if (sAccounts.containsKey(userName)) {
            throw new ServiceException("UsernameExistsException", "User already exists");
        }
        Account account = new Account();
        setPassword(account, userName, password);
        sAccounts.put(userName, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("UserConfirmed", false);
        reply.addProperty("UserSub", account.mSub);
        reply.add("CodeDeliveryDetails", sendCode(userName, account));
        return reply;
    }

    private static JsonObject resendCode(String userName) {
        Account account = account(userName);
        if (account.mConfirmed) {
            throw new ServiceException("InvalidParameterException", "User is already confirmed.");
        }
        JsonObject reply = new JsonObject();
        reply.add("CodeDeliveryDetails", sendCode(userName, account));
        return reply;
    }

    private static JsonObject forgotPassword(String userName) {
        Account account = account(userName);
        if (!account.mConfirmed) {
            throw new ServiceException("InvalidParameterException",
                    "Cannot reset password for the user as there is no registered/verified email or phone_number");
        }
        JsonObject reply = new JsonObject();
        reply.add("CodeDeliveryDetails", sendCode(userName, account));
        return reply;
    }

    private static JsonObject initiateAuth(String flow, JsonObject parameters) {
        // Refresh tokens here never expire and are never revoked, unlike the user pool's refresh
        // tokens, which expire after the app client's set lifetime.
        if (flow.equals("REFRESH_TOKEN_AUTH") || flow.equals("REFRESH_TOKEN")) {
            String userName = sRefreshTokens.get(string(parameters, "REFRESH_TOKEN"));
            if (userName == null) {
                throw new ServiceException("NotAuthorizedException", "Invalid Refresh Token");
            }
            return authenticationResult(userName, null);
        }
        if (!flow.equals("USER_SRP_AUTH")) {
            throw new ServiceException("InvalidParameterException", "Unsupported auth flow " + flow);
        }
        String userName = string(parameters, "USERNAME");
        Account account = account(userName);
        if (!account.mConfirmed) {
            throw new ServiceException("UserNotConfirmedException", "User is not confirmed.");
        }
        Challenge challenge = new Challenge();
        challenge.mUserName = userName;
        challenge.mA = new BigInteger(string(parameters, "SRP_A"), 16);
        if (challenge.mA.mod(N).signum() == 0) {
            throw new ServiceException("InvalidParameterException", "SRP_A cannot be zero");
        }
        challenge.mSecretB = new BigInteger(1024, RANDOM).mod(N);
        challenge.mB = K.multiply(account.mVerifier).add(G.modPow(challenge.mSecretB, N)).mod(N);
        challenge.mSecretBlock = Base64.getEncoder().encodeToString(randomBytes(64));
        String session = UUID.randomUUID().toString();
        sChallenges.put(session, challenge);

        JsonObject parametersOut = new JsonObject();
        parametersOut.addProperty("USERNAME", userName);
        parametersOut.addProperty("USER_ID_FOR_SRP", userName);
        parametersOut.addProperty("SRP_B", challenge.mB.toString(16));
        parametersOut.addProperty("SALT", account.mSalt.toString(16));
        parametersOut.addProperty("SECRET_BLOCK", challenge.mSecretBlock);
        JsonObject reply = new JsonObject();
        reply.addProperty("ChallengeName", "PASSWORD_VERIFIER");
        reply.addProperty("Session", session);
        reply.add("ChallengeParameters", parametersOut);
        return reply;
    }

    /**
     * Checks the password proof: HMAC-SHA256, under the key both sides derive from the SRP secret,
     * of the pool name, user id, secret block and timestamp.
     */
    private static JsonObject respondToAuthChallenge(String session, JsonObject responses) {
        Challenge challenge = sChallenges.remove(session);
        if (challenge == null || !challenge.mSecretBlock.equals(string(responses, "PASSWORD_CLAIM_SECRET_BLOCK"))) {
            throw new ServiceException("NotAuthorizedException", "Invalid session for the user.");
        }
        Account account = account(challenge.mUserName);
        BigInteger u = new BigInteger(1, sha256(challenge.mA.toByteArray(), challenge.mB.toByteArray()));
        BigInteger secret = challenge.mA.multiply(account.mVerifier.modPow(u, N)).modPow(challenge.mSecretB, N);
        byte[] prk = Jwt.hmac(u.toByteArray(), secret.toByteArray());
        byte[] key = Arrays.copyOf(Jwt.hmac(prk, "Caldera Derived Key".getBytes(StandardCharsets.UTF_8), new byte[]{1}), 16);
        byte[] expected = Jwt.hmac(key, POOL_NAME.getBytes(StandardCharsets.UTF_8), challenge.mUserName.getBytes(StandardCharsets.UTF_8),
                Base64.getDecoder().decode(challenge.mSecretBlock), string(responses, "TIMESTAMP").getBytes(StandardCharsets.UTF_8));
        if (!MessageDigest.isEqual(Base64.getEncoder().encodeToString(expected).getBytes(StandardCharsets.UTF_8),
                string(responses, "PASSWORD_CLAIM_SIGNATURE").getBytes(StandardCharsets.UTF_8))) {
            throw new ServiceException("NotAuthorizedException", "Incorrect username or password.");
        }
        String refreshToken = UUID.randomUUID().toString() + UUID.randomUUID();
        sRefreshTokens.put(refreshToken, challenge.mUserName);
        JsonObject reply = authenticationResult(challenge.mUserName, refreshToken);
        reply.add("ChallengeParameters", new JsonObject());
        return reply;
    }

    private static JsonObject authenticationResult(String userName, String refreshToken) {
        long now = System.currentTimeMillis() / 1000;
        String issuer = System.getProperty(StandIns.USER_POOL_URL) + "/" + USER_POOL_ID;
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("sub", account(userName).mSub);
        id.put("email_verified", true);
        id.put("iss", issuer);
        id.put("cognito:username", userName);
        id.put("token_use", "id");
        id.put("auth_time", now);
        id.put("iat", now);
        id.put("exp", now + TOKEN_SECONDS);
        id.put("email", userName);
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("sub", account(userName).mSub);
        access.put("token_use", "access");
        access.put("scope", "aws.cognito.signin.user.admin");
        access.put("iss", issuer);
        access.put("auth_time", now);
        access.put("iat", now);
        access.put("exp", now + TOKEN_SECONDS);
        access.put("jti", UUID.randomUUID().toString());
        access.put("username", userName);
        JsonObject result = new JsonObject();
        result.addProperty("AccessToken", Jwt.mint(access));
        result.addProperty("IdToken", Jwt.mint(id));
        if (refreshToken != null) {
            result.addProperty("RefreshToken", refreshToken);
        }
        result.addProperty("ExpiresIn", TOKEN_SECONDS);
        result.addProperty("TokenType", "Bearer");
        JsonObject reply = new JsonObject();
        reply.add("AuthenticationResult", result);
        return reply;
    }

    /**
     * IdentityPoolId is never read, so any pool id is accepted, unlike the identity pool service,
     * which answers ResourceNotFoundException for an unknown pool.
     */
    private static JsonObject getId(JsonObject request) {
        String userName = userOfLogins(request);
        String identityId = null;
        for (Map.Entry<String, String> identity : sIdentities.entrySet()) {
            if (userName != null && identity.getValue().equals(userName)) {
                identityId = identity.getKey();
            }
        }
        if (identityId == null) {
            identityId = "us-east-2:" + UUID.randomUUID();
            sIdentities.put(identityId, userName == null ? "" : userName);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("IdentityId", identityId);
        return reply;
    }

    private static JsonObject getCredentialsForIdentity(JsonObject request) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "ASIA" + HexFormat.of().withUpperCase().formatHex(randomBytes(8)));
        credentials.addProperty("SecretKey", Base64.getEncoder().encodeToString(randomBytes(30)));
        credentials.addProperty("SessionToken", Base64.getEncoder().encodeToString(randomBytes(60)));
        credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        JsonObject reply = new JsonObject();
        reply.addProperty("IdentityId", identity(request));
        reply.add("Credentials", credentials);
        return reply;
    }

    /**
     * The token carries amr as a single string and has no aud claim, while the identity pool's
     * OpenID token gives amr as an array and aud as the identity pool id.
     */
    private static JsonObject getOpenIdToken(JsonObject request) {
        String identityId = identity(request);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", System.getProperty(StandIns.IDENTITY_URL));
        claims.put("sub", identityId);
        claims.put("amr", sIdentities.get(identityId).isEmpty() ? "unauthenticated" : "authenticated");
        claims.put("iat", now);
        claims.put("exp", now + 600);
        JsonObject reply = new JsonObject();
        reply.addProperty("IdentityId", identityId);
        reply.addProperty("Token", Jwt.mint(claims));
        return reply;
    }

    /**
     * The identity a request names, which must exist and, when logins come with it, belong to them.
     */
    private static String identity(JsonObject request) {
        String identityId = string(request, "IdentityId");
        String owner = sIdentities.get(identityId);
        if (owner == null) {
            throw new ServiceException("ResourceNotFoundException", "Identity '" + identityId + "' not found.");
        }
        String userName = userOfLogins(request);
        if (userName != null && !userName.equals(owner)) {
            throw new ServiceException("NotAuthorizedException", "Logins don't match. Please include at least one valid login for this identity or identity pool.");
        }
        return identityId;
    }

    /**
     * The user of the user-pool id token in the request's logins, or null when it has no logins.
     */
    private static String userOfLogins(JsonObject request) {
        JsonObject logins = request.has("Logins") ? request.getAsJsonObject("Logins") : new JsonObject();
        String userName = null;
        for (Map.Entry<String, JsonElement> login : logins.entrySet()) {
            JsonObject claims = Jwt.verify(login.getValue().getAsString());
            if (!login.getKey().endsWith("/" + USER_POOL_ID) || claims == null || !claims.has("cognito:username")) {
                throw new ServiceException("NotAuthorizedException", "Invalid login token.");
            }
            userName = claims.get("cognito:username").getAsString();
        }
        return userName;
    }

    private static Account account(String userName) {
        Account account = sAccounts.get(userName);
        if (account == null) {
            throw new ServiceException("UserNotFoundException", "User does not exist.");
        }
        return account;
    }

    /**
     * A code stays valid until it is used or replaced, and wrong tries are never limited, unlike
     * the user pool, whose codes expire and which answers ExpiredCodeException or
     * LimitExceededException.
     */
    private static Account checkCode(Account account, String code) {
        if (account.mCode == null || !account.mCode.equals(code)) {
            throw new ServiceException("CodeMismatchException", "Invalid verification code provided, please try again.");
        }
        account.mCode = null;
        return account;
    }

    private static JsonObject sendCode(String userName, Account account) {
        // No mail is sent; tests read the code through getLastConfirmationCode, and the masked
        // destination is only a sketch of the service's format.
        account.mCode = String.format("%06d", RANDOM.nextInt(1000000));
        sLastCodes.put(userName, account.mCode);
        JsonObject delivery = new JsonObject();
        int at = userName.indexOf('@');
        delivery.addProperty("Destination", userName.charAt(0) + "***" + (at < 0 ? "" : userName.substring(at)));
        delivery.addProperty("DeliveryMedium", "EMAIL");
        delivery.addProperty("AttributeName", "email");
        return delivery;
    }

    /**
     * Keeps a new salt and the SRP verifier g^x, x = H(salt | H(poolName | user | ":" | password)).
     */
    private static void setPassword(Account account, String userName, String password) {
        account.mSalt = new BigInteger(1, randomBytes(16));
        byte[] userHash = sha256((POOL_NAME + userName + ":" + password).getBytes(StandardCharsets.UTF_8));
        BigInteger x = new BigInteger(1, sha256(account.mSalt.toByteArray(), userHash));
        account.mVerifier = G.modPow(x, N);
    }

    private static String string(JsonObject object, String name) {
        if (object == null || !object.has(name) || object.get(name).isJsonNull()) {
            throw new ServiceException("InvalidParameterException", name + " is required");
        }
        return object.get(name).getAsString();
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
