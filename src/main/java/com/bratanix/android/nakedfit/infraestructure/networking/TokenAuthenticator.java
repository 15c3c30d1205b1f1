package com.bratanix.android.nakedfit.infraestructure.networking;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.JWTManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * This is the authenticator to refresh expired tokens for OkHTTP requests
 * This class refreshes the user session depending on the current sign in provider
 * (user pool or Google).
 */
public class TokenAuthenticator implements Authenticator {

    private JWTManager mJWTManager;
    private SessionRepository mSessionRepository;
    private UserPoolManager mUserPoolManager;

    public TokenAuthenticator(SessionRepository sessionRepository, UserPoolManager userPoolManager) {
        this.mSessionRepository = sessionRepository;
        this.mUserPoolManager = userPoolManager;
        this.mJWTManager = new JWTManagerImpl();
    }

    /**
     * Refreshes the token of the current sign in provider if it has expired and retries the request
     * with the new token headers; returns null when no retry is made.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // OkHttp calls this after a 401. Returning a request retries with it, and returning null
        // gives up and delivers the 401.
        LogDNA.d("TokenAuthenticator::authenticate SignInProvider = " + mSessionRepository.getSignInProvider());
        // Providers are matched by package name, so two providers sharing a name would take the
        // same branch.
        if (mSessionRepository.getSignInProvider().getPackageName().equals(SignInProvider.USER_POOL.getPackageName())) {
            // The token must be set before isExpired, because mJWTManager holds only the last
            // token set.
            CognitoUserSession currentTokens = mUserPoolManager.getCognitoUserSession();
            // With nothing cached, getCognitoUserSession answers a session without tokens.
            if (currentTokens == null || currentTokens.getAccessToken() == null) {
                return null;
            }
            mJWTManager.setToken(currentTokens.getAccessToken().getJWTToken());

            LogDNA.d("TokenAuthenticator::authenticate isExpired=" + mJWTManager.isExpired());

            // A 401 with a still-valid token is not retried and falls through to null.
            if (mJWTManager.isExpired()) {
                // Refresh the current tokens.
                mUserPoolManager.refreshToken();

                CognitoUserSession newTokens = mUserPoolManager.getCognitoUserSession();

                // Add new header to rejected request and retry it
                String type = mSessionRepository.getSignInProvider().getPackageName();
                // header() replaces any same-named header on the rejected request. An empty string
                // is sent when no session exists after the refresh.
                return response.request().newBuilder()
                        .header("idToken", newTokens != null ? newTokens.getIdToken().getJWTToken() : "")
                        .header("accessToken", newTokens != null ? newTokens.getAccessToken().getJWTToken() : "")
                        .header("type", type)
                        .build();
            }
        } else if (mSessionRepository.getSignInProvider().getPackageName().equals(SignInProvider.GOOGLE.getPackageName())) {
            mJWTManager.setToken(mSessionRepository.getAccessToken());

            if (mJWTManager.isExpired()) {
                LogDNA.d("TokenAuthenticator -- authenticate: JWT expired");

                mSessionRepository.googleSilentSignIn();

                // The access token is read again after the silent sign-in, so the retry carries
                // whatever the repository holds then.
                return response.request().newBuilder()
                        .header("token", mSessionRepository.getAccessToken() != null ? mSessionRepository.getAccessToken() : "")
                        .header("type",mSessionRepository.getSignInProvider().getPackageName())
                        .build();
            }
        }

        return null;
    }
}
