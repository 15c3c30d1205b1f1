/*
 * Stand-in for Google sign-in (the Play services app is absent here). It answers as the account
 * named by the setting "naked.google.account" (a Java system property holding an e-mail address),
 * and as signed out when none is set or after signOut until the next interactive sign-in. The ID
 * token is a well-formed JWT, minted by standin.Jwt, carrying the account's email, sub, names, aud and exp.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Jwt;

public class GoogleSignInApi {
    public static final String ACCOUNT_SETTING = "naked.google.account";
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static boolean sSignedOut;

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getOptions(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API);
        return new Intent(ACTION_SIGN_IN).putExtra("audience", options != null ? options.getServerClientId() : null);
    }

    /**
     * The result of the interactive sign-in that the intent from getSignInIntent started.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = currentAccount(data != null ? data.getStringExtra("audience") : null);
        if (account != null) {
            sSignedOut = false;
        }
        return new GoogleSignInResult(account);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        GoogleSignInOptions options = client.getOptions(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API);
        GoogleSignInAccount account = sSignedOut ? null
                : currentAccount(options != null ? options.getServerClientId() : null);
        return new OptionalPendingResult<>(new GoogleSignInResult(account));
    }

    public void signOut(GoogleApiClient client) {
        sSignedOut = true;
    }

    private static GoogleSignInAccount currentAccount(String audience) {
        String email = System.getProperty(ACCOUNT_SETTING);
        if (email == null || email.isEmpty()) {
            return null;
        }
        String givenName = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", "accounts.google.com");
        claims.put("aud", audience);
        claims.put("sub", "google-" + email);
        claims.put("email", email);
        claims.put("given_name", givenName);
        claims.put("family_name", "");
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
        return new GoogleSignInAccount(email, givenName, "", Jwt.mint(claims));
    }
}
