/*
 * Wraps a Cognito user pool for the app's account flows: sign-up, confirmation, login, password
 * reset and sign-out. It also exchanges the pool's id token for an identity-pool OpenID token.
 * Each flow turns an asynchronous SDK handler into an RxJava Single or Observable, so the SDK call
 * starts only when the caller subscribes, and the handler's callback becomes the stream's value or
 * error. Login writes the lowercase email, the tokens and the sign-in provider to the session
 * repository. getCognitoUserSession and getOpenTokenId later read these back, so a login must come
 * first for either to yield a usable token. checkError maps the SDK's exceptions to ErrorTypes
 * codes for callers.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenRequest;
import com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenResult;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserPoolManagerImpl implements UserPoolManager {

    /**
     * The pool and client ids build mCognitoUserPool, and USER_POOL_ID also forms LOGINS_KEY; the
     * identity pool id is used only in getOpenTokenId.
     */
    private static final String USER_POOL_ID = "YOUR_USER_POOL_ID";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID";
    private static final Regions COGNITO_REGION = Regions.US_EAST_2;
    /**
     * The system properties naked.userpool.url and naked.identity.url override the endpoints;
     * otherwise they are built from the region, e.g. US_EAST_2 gives
     * "cognito-idp.us-east-2.amazonaws.com".
     */
    private static final String USER_POOL_ENDPOINT = System.getProperty("naked.userpool.url", "cognito-idp." + COGNITO_REGION.getName() + ".amazonaws.com");
    private static final String IDENTITY_ENDPOINT = System.getProperty("naked.identity.url", "cognito-identity." + COGNITO_REGION.getName() + ".amazonaws.com");
    /**
     * Provider key in the logins map sent to the identity pool, of the form
     * "cognito-idp.<region>.amazonaws.com/<user pool id>"; it must name the same pool that issued
     * the id token.
     */
    private static final String LOGINS_KEY =
            "cognito-idp.".concat(COGNITO_REGION.getName()).concat(".amazonaws.com/").concat(USER_POOL_ID);

    /**
     * Codes returned by checkError; one code can stand for several exceptions, e.g. USER_NOT_FOUND
     * is returned for both UserNotFoundException and NotAuthorizedException.
     */
    public enum ErrorTypes {
        USER_NOT_FOUND(1),
        USER_NOT_VERIFIED(2),
        USER_EXISTS_ALREADY(3),
        USER_NOT_VERIFIED_FORGOT_PASSWORD(4),
        WRONG_VERIFICATION_CODE_NEW_PASSWORD(5),

        ERROR_UNDEFINED(-1);

        int mValue;

        ErrorTypes(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Values are compared with the SDK's code delivery medium in createAccount; NONE's empty
     * string is what createAccount emits when no confirmation step is needed.
     */
    public enum ConfirmationType {
        EMAIL("EMAIL"),
        SMS("SMS"),
        NONE("");

        String mValue;

        ConfirmationType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

    }

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    private CognitoUserPool mCognitoUserPool;

    /**
     * Both fields are written by the constructor and can also be written by
     * UserPoolManagerImpl_MembersInjector; whichever runs last wins.
     */
    @Inject
    SessionRepository mSessionRepository;

    @Inject
    JWTManager mJWTManager;

    private Context mContext;

    /**
     * The pool is built with no client secret and with an identity provider client that carries
     * anonymous credentials and points at USER_POOL_ENDPOINT.
     */
    public UserPoolManagerImpl(Context context, SessionRepository sessionRepository, JWTManager jwtManager) {
        mContext = context;
        mCognitoUserPool = new CognitoUserPool(context, USER_POOL_ID, CLIENT_ID,
            null, getAmazonCognitoIdentityProvider());

        mSessionRepository = sessionRepository;
        mJWTManager = jwtManager;
    }

    /**
     * Set only by a successful logInUser; getCognitoUserSession does not read it and rebuilds the
     * session from the preference cache instead.
     */
    CognitoUserSession mCognitoUserSession;

    @Override
    public CognitoUserSession getCognitoUserSession() {
        LogDNA.d("UserPoolManagerImpl::getCognitoUserSession");
        CognitoUserSession cognitoUserSession = new CognitoUserSession(null, null,
                null);
        try {
            // The cache keys follow "CognitoIdentityProvider.<client id>.<email>.<token>", so the
            // email must be lowercase as stored by logInUser.
            SharedPreferences pref = mContext.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
            String email = mSessionRepository.getEmailCognito();
            String idTokenKey = "CognitoIdentityProvider." + CLIENT_ID + "." + email + ".idToken";
            String accessTokenKey = "CognitoIdentityProvider." + CLIENT_ID + "." + email + ".accessToken";
            String refreshTokenKey = "CognitoIdentityProvider." + CLIENT_ID + "." + email + ".refreshToken";
            if (pref.contains(idTokenKey)) {

                CognitoIdToken cognitoidToken = new CognitoIdToken(pref.getString(idTokenKey,
                        null));
                CognitoAccessToken cognitoAccessToken = new CognitoAccessToken(pref.getString(accessTokenKey, null));
                CognitoRefreshToken cognitoRefreshToken = new CognitoRefreshToken(pref.getString(refreshTokenKey, null));
                cognitoUserSession = new CognitoUserSession(cognitoidToken, cognitoAccessToken,
                        cognitoRefreshToken);
            }
        } catch (Exception e) {
           // The error is logged and swallowed, so callers receive the empty session built above.
           LogDNA.e("UserPoolManagerImpl::getCognitoUserSession catch", e);
        }

        return cognitoUserSession;
    }

    @Override
    public Single<String> getOpenTokenId(Activity activity) {

        return Single.create(emitter -> {
            if (!mSessionRepository.getSignInProvider().equals(SignInProvider.USER_POOL)) {

                emitter.onSuccess("");
            } else {
                String currentIdToken = null,
                        openIdToken = null;

                if (mSessionRepository.getOpenIdToken() != null) {

                    // JWTManager holds one token at a time: setToken must come before isExpired,
                    // and each setToken replaces what the next check examines.
                    mJWTManager.setToken(mSessionRepository.getOpenIdToken());
                    if (!mJWTManager.isExpired()) {
                        emitter.onSuccess(mSessionRepository.getOpenIdToken());
                    } else {

                        CognitoUserSession currentSession = getCognitoUserSession();

                        currentIdToken = currentSession.getIdToken().getJWTToken();
                        mJWTManager.setToken(currentIdToken);
                        if (mJWTManager.isExpired()) {
                            // This relies on refreshToken having written fresh tokens to the
                            // preference cache, which is why the session is read again; if the id
                            // token is still expired, the Single fails and stops here.
                            refreshToken();
                            currentSession = getCognitoUserSession();
                            currentIdToken = currentSession.getIdToken().getJWTToken();
                            mJWTManager.setToken(currentIdToken);
                            if (mJWTManager.isExpired()) {
                                emitter.onError(new Exception("Unable to refresh the id token"));
                                return;
                            }
                        }

                        Map<String, String> logins = new HashMap<>();
                        logins.put(LOGINS_KEY, currentIdToken);
                        // A new provider is built on each call around the anonymous identity
                        // client; clear() drops any cached identity id and credentials, so
                        // refresh() obtains an identity for exactly these logins.
                        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                                mContext, null, IDENTITY_POOL_ID, null, null, getAmazonCognitoIdentityClient(), null);

                        try {
                            credentialsProvider.clear();
                            credentialsProvider.setLogins(logins);
                            credentialsProvider.refresh();
                            AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(credentialsProvider);
                            client.setEndpoint(IDENTITY_ENDPOINT);

                            GetOpenIdTokenRequest openIdTokenRequest = new GetOpenIdTokenRequest();
                            // The identity id is available here because refresh() above fetched
                            // and cached it.
                            openIdTokenRequest.setIdentityId(credentialsProvider.getCachedIdentityId());
                            openIdTokenRequest.setLogins(logins);

                            GetOpenIdTokenResult tokenResult = client.getOpenIdToken(openIdTokenRequest);
                            openIdToken = tokenResult.getToken();
                            // Caching the token lets later calls return it directly until
                            // JWTManager reports it expired.
                            mSessionRepository.setOpenIdToken(tokenResult.getToken());
                            emitter.onSuccess(openIdToken);
                        } catch (Exception exception) {
                            emitter.onError(exception);
                        }
                    }

                } else {

                    // No OpenID token is cached yet, so this runs the same id-token check and
                    // identity-pool exchange as the expired branch above.
                    CognitoUserSession currentSession = getCognitoUserSession();

                    currentIdToken = currentSession.getIdToken().getJWTToken();
                    mJWTManager.setToken(currentIdToken);
                    if (mJWTManager.isExpired()) {
                        refreshToken();
                        currentSession = getCognitoUserSession();
                        currentIdToken = currentSession.getIdToken().getJWTToken();
                        mJWTManager.setToken(currentIdToken);
                        if (mJWTManager.isExpired()) {
                            emitter.onError(new Exception("Unable to refresh the id token"));
                            return;
                        }
                    }

                    Map<String, String> logins = new HashMap<>();
                    logins.put(LOGINS_KEY, currentIdToken);
                    CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                            mContext, null, IDENTITY_POOL_ID, null, null, getAmazonCognitoIdentityClient(), null);

                    try {
                        credentialsProvider.clear();
                        credentialsProvider.setLogins(logins);
                        credentialsProvider.refresh();
                        AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(credentialsProvider);
                        client.setEndpoint(IDENTITY_ENDPOINT);

                        GetOpenIdTokenRequest openIdTokenRequest = new GetOpenIdTokenRequest();
                        openIdTokenRequest.setIdentityId(credentialsProvider.getCachedIdentityId());
                        openIdTokenRequest.setLogins(logins);

                        GetOpenIdTokenResult tokenResult = client.getOpenIdToken(openIdTokenRequest);
                        openIdToken = tokenResult.getToken();
                        mSessionRepository.setOpenIdToken(tokenResult.getToken());
                        emitter.onSuccess(openIdToken);
                    } catch (Exception exception) {
                        emitter.onError(exception);
                    }
                }
            }
        });
    }

    @Override
    public Single<String> createAccount(String username, String password) {
        // The username is lowercased so it matches the email that the other flows lowercase and
        // that keys the token cache.
        String usernameFinal = username.toLowerCase();
        return Single.create(emitter ->
            mCognitoUserPool.signUpInBackground(usernameFinal, password, new CognitoUserAttributes(),
                null, new SignUpHandler() {
                    @Override
                    public void onSuccess(CognitoUser user, boolean signUpConfirmationState, CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                        if (!signUpConfirmationState) {
                            if (cognitoUserCodeDeliveryDetails.getDeliveryMedium().equals(ConfirmationType.EMAIL.getValue())) {
                                emitter.onSuccess(ConfirmationType.EMAIL.getValue());
                            } else if (cognitoUserCodeDeliveryDetails.getDeliveryMedium().equals(ConfirmationType.SMS.getValue())) {
                                emitter.onSuccess(ConfirmationType.SMS.getValue());
                            }
                        } else {
                            emitter.onSuccess(ConfirmationType.NONE.getValue());
                        }

                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Log.d("UserPool", "FailCreateAccount" + exception.getMessage());
                        emitter.onError(exception);
                    }
                }));
    }


    @Override
    public Single<Boolean> wantToConfirmSignUp(String email, String verificationCode) {
        String emailFinal = email.toLowerCase();
        return Single.create(emitter -> getUser(emailFinal).
                confirmSignUpInBackground(verificationCode, false, new GenericHandler() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    @Override
    public Single<Boolean> wantToResendConfirmationCode(String email) {
        String emailFinal = email.toLowerCase();
        return Single.create(emitter -> getUser(emailFinal).resendConfirmationCodeInBackground(new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                emitter.onSuccess(true);
            }

            @Override
            public void onFailure(Exception exception) {
                emitter.onError(exception);
            }
        }));
    }

    @Override
    public Single<Boolean> logInUser(String email, String password) {
        String emailFinal = email.toLowerCase();
        return Single.create(emitter -> getUser(emailFinal)
                .getSessionInBackground(new AuthenticationHandler() {
                    @Override
                    public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                        Log.d("Cognito", "AccessToken received");
                        mCognitoUserSession = userSession;
                        // The stored lowercase email is what getCognitoUserSession and signOut use
                        // to find the cached tokens and the user.
                        mSessionRepository.setEmailCognito(emailFinal);
                        mSessionRepository.updateAccessToken(userSession.getAccessToken().getJWTToken());
                        mSessionRepository.setIdToken(userSession.getIdToken().getJWTToken());
                        // Marking USER_POOL here is what makes getOpenTokenId exchange tokens
                        // instead of emitting "".
                        mSessionRepository.setSignInProvider(SignInProvider.USER_POOL);
                        mSessionRepository.setRefreshTokenEmailAndPassword(mCognitoUserSession.getRefreshToken().getToken());

                        emitter.onSuccess(true);
                    }

                    @Override
                    public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String s) {
                        AuthenticationDetails authenticationDetails = new AuthenticationDetails(emailFinal, password, null);
                        authenticationContinuation.setAuthenticationDetails(authenticationDetails);
                        authenticationContinuation.continueTask();
                    }

                    @Override
                    public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
                        emitter.onError(new Exception("Multi-factor authentication is not supported"));
                    }

                    @Override
                    public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
                        Log.d("MFA", challengeContinuation.getChallengeName());
                        emitter.onError(new Exception("Unsupported challenge: " + challengeContinuation.getChallengeName()));
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    @Override
    public Observable<Boolean> forgotPassword(String email) {
        String emailFinal = email.toLowerCase();
        return Observable.create(emitter -> getUser(emailFinal).forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                emitter.onNext(true);
                emitter.onComplete();
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
                emitter.onNext(false);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Exception exception) {
                emitter.onError(exception);
            }
        }));
    }

    @Override
    public Single<Boolean> confirmNewPassword(String verificationCode, String email, String newPassword) {
        String emailFinal = email.toLowerCase();
        return Single.create(emitter -> getUser(emailFinal).confirmPasswordInBackground(verificationCode, newPassword, new ForgotPasswordHandler() {

            @Override
            public void onSuccess() {
                emitter.onSuccess(true);
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
            }

            @Override
            public void onFailure(Exception exception) {
                emitter.onError(exception);
            }
        }));
    }

    @Override
    public void refreshToken() {

        if (mCognitoUserPool != null) {
            mCognitoUserPool.getCurrentUser().getSession(new AuthenticationHandler() {
                @Override
                public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {

                }

                @Override
                public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String s) {

                }

                @Override
                public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {

                }

                @Override
                public void authenticationChallenge(ChallengeContinuation challengeContinuation) {

                }

                @Override
                public void onFailure(Exception exception) {

                }
            });
        }
    }

    @Override
    public void signOut() {
        String emailLocal = mSessionRepository.getEmailCognito();
        if (emailLocal != null) {
            getUser(emailLocal).signOut();
        }
    }

    @Override
    public ErrorTypes checkError(Throwable e) {
        if (e instanceof UserNotFoundException) {
            return ErrorTypes.USER_NOT_FOUND;
        } else if (e instanceof UserNotConfirmedException) {
            return ErrorTypes.USER_NOT_VERIFIED;
        } else if (e instanceof UsernameExistsException) {
            return ErrorTypes.USER_EXISTS_ALREADY;
        } else if (e instanceof NotAuthorizedException) {
            return ErrorTypes.USER_NOT_FOUND;
        } else if (e instanceof InvalidParameterException) {
            return ErrorTypes.USER_NOT_VERIFIED_FORGOT_PASSWORD;
        } else if (e instanceof CodeMismatchException) {
            return ErrorTypes.WRONG_VERIFICATION_CODE_NEW_PASSWORD;
        }
        return ErrorTypes.ERROR_UNDEFINED;
    }

    /**
     * The client carries no AWS signing credentials; it is used only by mCognitoUserPool against
     * USER_POOL_ENDPOINT.
     */
    private AmazonCognitoIdentityProvider getAmazonCognitoIdentityProvider() {
        AmazonCognitoIdentityProvider client = new AmazonCognitoIdentityProviderClient(new AnonymousAWSCredentials(), new ClientConfiguration());
        client.setEndpoint(USER_POOL_ENDPOINT);
        return client;
    }

    /**
     * Serves as the identity client inside the caching credentials provider in getOpenTokenId,
     * aimed at IDENTITY_ENDPOINT.
     */
    private AmazonCognitoIdentityClient getAmazonCognitoIdentityClient() {
        AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
        client.setEndpoint(IDENTITY_ENDPOINT);
        return client;
    }

    private CognitoUser getUser() {
        return mCognitoUserPool.getUser();
    }

    /**
     * Callers pass the lowercase email, so the user object matches the one logInUser authenticated
     * and whose tokens are cached.
     */
    private CognitoUser getUser(String userId) {
        return mCognitoUserPool.getUser(userId);
    }
}
