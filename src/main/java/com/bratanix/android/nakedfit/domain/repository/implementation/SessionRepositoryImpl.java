/*
 * Keeps the signed-in session: the current user, tokens, sign-in provider and several one-time
 * flags, each held in a field and mirrored in SharedPreferencesManager. Setters write the field
 * and the preference together. Getters read preferences only while the field is still null, so
 * each field acts as a per-instance cache. The constructor prepares a Facebook callback manager
 * and a Google API client, which logOut, googleLogOut and the silent sign-in path use later. logIn
 * fills the session and schedules push registration. logOut tears the session down and keeps only
 * the per-user scan reminder preferences.
 */
package com.bratanix.android.nakedfit.domain.repository.implementation;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.domain.manager.ScanReminderManager;
import com.bratanix.android.nakedfit.domain.model.PrirelorMission;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SessionRepositoryImpl implements SessionRepository {
    private static final String TAG = "SessionRepository";
    /**
     * Preference keys for the session values. None of them contains the scan reminder prefixes
     * that logOut keeps, so every one of these entries is removed on logout.
     */
    public static final String SHARED_PREFERENCES_ACCESS_TOKEN_KEY = "AccessToken";
    public static final String SHARED_PREFERENCES_EMAIL_KEY = "EmailKey";
    public static final String SHARED_PREFERENCES_ID_TOKEN_TOKEY = "IdToken";
    public static final String SHARED_PREFERENCES_ID_OPEN_ID_TOKEN_KEY = "OpenIdToken";
    public static final String SHARED_PREFERENCES_REFRESH_TOKEN = "RefreshToken";
    public static final String SHARED_PREFERENCES_SIGN_IN_PROVIDER = "SignInProvider";
    public static final String SHARED_PREFERENCES_SCAN_REMINDER = "ScanReminderData";
    public static final String SHARED_PREFERENCES_PERMISSION_LOCATION_REQUESTED = "PermissionLocationRequested";
    public static final String SHARED_PREFERENCES_OOBE = "OOBECompleted";
    public static final String SHARED_PREFERENCES_DEMO_MODE = "DemoModeCompleted";
    public static final String SHARED_PREFERENCES_ERROR_ON_FSF = "ErrorOnFSF";

    /**
     * Callbacks for googleSilentSignIn. onSignedIn fires after a successful result whose account
     * ID token was stored. onError fires on an unsuccessful result.
     */
    public interface GoogleSilentSignInListener{
        void onSignedIn();
        void onError();
    }


    /**
     * In-memory copies of the persisted values, where null means not yet read from preferences.
     * For that reason the flags are Boolean rather than boolean.
     */
    private User mCurrentUser;
    private String mAccessToken;
    private SignInProvider mSignInProvider;
    private String mIdToken;
    private String mRefreshToken;
    private String mUserId;
    private String mOpenIdToken;
    private Boolean mIsScanReminder;
    private Boolean mIsDemoModeCompleted;
    private Boolean mIsOOBECompleted;
    private Boolean mPermissionLocationRequested;
    /**
     * Held only in memory: it is never persisted and logOut leaves it as is.
     */
    private PrirelorMission mPrirelorMission;
    private CallbackManager mCallbackManager;
    private GoogleApiClient mGoogleApiClient;
    private SharedPreferencesManager mSharedPreferencesManager;
    private NakedNotificationManager mNakedNotificationManager;
    private Context mContext;

    /**
     * Builds both provider clients at construction. The Google client is only built here;
     * silentSignIn connects it later.
     */
    public SessionRepositoryImpl(Context context, SharedPreferencesManager sharedPreferencesManager, NakedNotificationManager nakedNotificationManager){
        mContext = context;
        mSharedPreferencesManager = sharedPreferencesManager;
        mNakedNotificationManager = nakedNotificationManager;
        initFacebook();
        initGoogle();
    }

    @Override
    public boolean isUserLoggedIn() {
        // getCurrentUser falls back to preferences, so a user stored by an earlier run counts as
        // logged in.
        return getCurrentUser() != null;
    }

    @Override
    public void logOut() {

        // The provider checks must run before mSignInProvider is cleared below, because they read
        // it. Google sign-out is skipped when the client is not connected.
        if (isLoggedInWithFacebook()){
            LoginManager.getInstance().logOut();
        } else if (isLoggedInWithGoogle() && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }

        // Erase local members
        mCurrentUser = null;
        mAccessToken = null;
        mSignInProvider = null;
        mIdToken = null;
        mRefreshToken = null;
        mUserId = null;
        mOpenIdToken = null;
        LogDNA.clearUserId();
        // Cleared so the next getIsScanReminder reloads the flag under the next user's id.
        mIsScanReminder = null;
        mNakedNotificationManager.disablePushNotifications();
        mNakedNotificationManager.logoutUser();

        //Erase shared preferences
        for (Map.Entry<String, ?> preference : mSharedPreferencesManager.getAllPrefs().entrySet()) {
            if (!preference.getKey().contains("SPScanReminderData") && !preference.getKey().contains("SPScanReminderActive")){
                mSharedPreferencesManager.remove(preference.getKey());
            }
        }

        ScanReminderManager.stopReminder(mContext);
    }

    @Override
    public void logIn(User user, String accessToken, SignInProvider signInProvider) {
        // save needs a non-null user because it reads its id.
        save(user);
        setAccessToken(accessToken);
        setSignInProvider(signInProvider);
        mNakedNotificationManager.identifyUser(user);

        // Single.timer emits on RxJava's computation scheduler by default, so registerForPush runs
        // there about three seconds after login.
        Single.timer(3, TimeUnit.SECONDS).subscribe(delay -> mNakedNotificationManager.registerForPush());

    }

    @Override
    public void googleLogOut() {
        // Ends only the Google sign-in. The stored user, tokens and provider stay in place.
        if (isLoggedInWithGoogle() && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }

    }

    @Override
    public User getCurrentUser() {
        if(mCurrentUser == null){
            mCurrentUser = mSharedPreferencesManager.get(User.SHARED_PREFERENCE_KEY, User.class);
        }
        return mCurrentUser;
    }

    @Override
    public void updateUser(User user) {
        save(user);
    }

    @Override
    public void updateAccessToken(String token) {
        setAccessToken(token);
    }

    @Override
    public String getAccessToken() {
        // Compares the field directly, not getSignInProvider, so the Facebook branch is taken only
        // once the provider has been set or loaded in this instance; otherwise the stored token is
        // returned. For Facebook the token comes from the SDK's current access token, not from
        // preferences.
        if(mSignInProvider == SignInProvider.FACEBOOK){
            return AccessToken.getCurrentAccessToken().getToken();
        }
        else {
            if(mAccessToken == null){
                mAccessToken = mSharedPreferencesManager.get(SHARED_PREFERENCES_ACCESS_TOKEN_KEY, String.class);
            }
            return mAccessToken;
        }

    }

    /**
     * Overwrites both the cache and the stored token. handleSignInResult also arrives here, with a
     * Google ID token.
     */
    public void setAccessToken(String token){
        mAccessToken = token;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_ACCESS_TOKEN_KEY, token);
    }

    @Override
    public SignInProvider getSignInProvider() {
        if (mSignInProvider == null){
            mSignInProvider = mSharedPreferencesManager.get(SHARED_PREFERENCES_SIGN_IN_PROVIDER, SignInProvider.class);
        }

        return mSignInProvider;
    }

    @Override
    public CallbackManager getFacebookCallbackManager() {
        return mCallbackManager;
    }

    @Override
    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public boolean isLoggedInWithFacebook() {
        // Each isLoggedInWith check loads the provider on demand and logs the answer.
        boolean isLogged = getSignInProvider() == SignInProvider.FACEBOOK;
        LogDNA.d("isLoggedInWithFacebook = " + isLogged);
        return isLogged;
    }

    @Override
    public boolean isLoggedInWithGoogle() {
        boolean isLogged = getSignInProvider() == SignInProvider.GOOGLE;
        LogDNA.d("isLoggedInWithGoogle = " + isLogged);
        return isLogged;
    }

    @Override
    public boolean isLoggedInWithEmailAndPassword() {
        boolean isLogged = getSignInProvider() == SignInProvider.USER_POOL;
        LogDNA.d("isLoggedInWithEmailAndPassword = " + isLogged);
        return isLogged;
    }

    @Override
    public void googleSilentSignIn(){
        LogDNA.d("googleSilentSignIn");
        silentSignIn(null);
    }

    @Override
    public void googleSilentSignIn(GoogleSilentSignInListener listener){
        silentSignIn(listener);
    }

    @Override
    public void setPrirelorMission(PrirelorMission prirelorMission) {
        mPrirelorMission = prirelorMission;
    }

    @Override
    public PrirelorMission getPrirelorMission() {
        return mPrirelorMission;
    }

    @Override
    public void setIsScanReminder(boolean isScanReminder) {
        mIsScanReminder = isScanReminder;
        // Requires a current user, because the flag is stored per user id under the
        // active-reminder prefix.
        mSharedPreferencesManager.save(ScanReminderData.SHARED_PREFERENCES_ACTIVE.concat(String.valueOf(getCurrentUser().getId())), isScanReminder);
    }

    /**
     * Requires a current user. On first read the flag comes from the per-user entry that
     * setIsScanReminder and the scan reminder screen write. For user id 42 the key read is
     * "SPScanReminderActive42".
     */
    @Override
    public boolean getIsScanReminder() {
        if (mIsScanReminder == null) {
            mIsScanReminder = mSharedPreferencesManager.getBoolean(ScanReminderData.SHARED_PREFERENCES_ACTIVE.concat(String.valueOf(getCurrentUser().getId())));
        }
        return mIsScanReminder;
    }


    @Override
    public void setIsDemoModeCompleted(boolean isDemoModeCompleted) {
        mIsDemoModeCompleted = isDemoModeCompleted;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_DEMO_MODE, isDemoModeCompleted);
    }

    @Override
    public boolean isDemoModeCompleted() {
        // false is used when the preference is absent, and the result is cached after the first
        // read.
        if (mIsDemoModeCompleted == null) {
            mIsDemoModeCompleted = mSharedPreferencesManager.getBoolean(SHARED_PREFERENCES_DEMO_MODE,false);
        }
        return mIsDemoModeCompleted;
    }
    @Override
    public void setIsOOBECompleted(boolean isOOBECompleted) {
        mIsOOBECompleted = isOOBECompleted;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_OOBE, isOOBECompleted);
    }

    @Override
    public boolean isOOBECompleted() {
        if (mIsOOBECompleted == null) {
            mIsOOBECompleted = mSharedPreferencesManager.getBoolean(SHARED_PREFERENCES_OOBE, false);
        }
        return mIsOOBECompleted;
    }

    @Override
    public void setIdToken(String idToken){
        mIdToken = idToken;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_ID_TOKEN_TOKEY, idToken);
    }

    @Override
    public String getIdToken(){
        if(mIdToken == null){
            mIdToken = mSharedPreferencesManager.get(SHARED_PREFERENCES_ID_TOKEN_TOKEY, String.class);
        }
        return mIdToken;
    }

    @Override
    public void setRefreshTokenEmailAndPassword(String refreshToken) {
        mRefreshToken = refreshToken;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_REFRESH_TOKEN, refreshToken);
    }

    @Override
    public String getRefreshTokenEmailAndPassword() {
        if(mRefreshToken == null){
            mRefreshToken = mSharedPreferencesManager.get(SHARED_PREFERENCES_REFRESH_TOKEN, String.class);
        }
        return mRefreshToken;
    }

    @Override
    public String getEmailCognito() {
        // The email is cached in mUserId and stored under the email key.
        if(mUserId == null){
            mUserId = mSharedPreferencesManager.get(SHARED_PREFERENCES_EMAIL_KEY, String.class);
        }
        LogDNA.d("getEmailCognito userId = " + mUserId);
        return mUserId;
    }

    @Override
    public void setEmailCognito(String email) {
        mUserId = email;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_EMAIL_KEY, email);
    }

    @Override
    public String getOpenIdToken() {
        if(mOpenIdToken == null){
            mOpenIdToken = mSharedPreferencesManager.get(SHARED_PREFERENCES_ID_OPEN_ID_TOKEN_KEY, String.class);
        }
        // Logs only whether the token exists, never its value.
        LogDNA.d("getOpenIdToken mOpenIdToken present = " + (mOpenIdToken != null));
        return mOpenIdToken;
    }

    @Override
    public void setOpenIdToken(String token) {
        mOpenIdToken = token;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_ID_OPEN_ID_TOKEN_KEY, token);
    }

    @Override
    public ScanReminderData getScanReminderData() {
        // Requires a current user. Reads the per-user entry made from the "SPScanReminderData"
        // prefix plus the user id, which is one of the entries logOut keeps.
        int id = getCurrentUser().getId();
        return mSharedPreferencesManager.get("SPScanReminderData".concat(String.valueOf(id)), ScanReminderData.class);
    }

    @Override
    public void setPermissionLocationShowed(boolean value) {
        mPermissionLocationRequested = value;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_PERMISSION_LOCATION_REQUESTED, value);
    }

    @Override
    public boolean getErrorOnFSF() {
        // Not cached: each call reads the preference.
        return mSharedPreferencesManager.getBoolean(SHARED_PREFERENCES_ERROR_ON_FSF, false);
    }

    @Override
    public void setErrorOnFSF(boolean error) {
        mSharedPreferencesManager.save(SHARED_PREFERENCES_ERROR_ON_FSF, error);
    }

    @Override
    public boolean wasPermissionLocationShowed() {
        if (mPermissionLocationRequested == null) {
            mPermissionLocationRequested = mSharedPreferencesManager.getBoolean(SHARED_PREFERENCES_PERMISSION_LOCATION_REQUESTED,false);
        }
        return mPermissionLocationRequested;
    }

    @Override
    public void setSignInProvider(SignInProvider provider) {
        mSignInProvider = provider;
        mSharedPreferencesManager.save(SHARED_PREFERENCES_SIGN_IN_PROVIDER, provider);
    }

    /**
     * Sets the cached user and tags LogDNA and AnalyticsManager with its id before persisting it
     * under User.SHARED_PREFERENCE_KEY.
     */
    private void save(User user){
        mCurrentUser = user;
        LogDNA.setUserId(mCurrentUser.getId());
        AnalyticsManager.setUserId(String.valueOf(mCurrentUser.getId()));
        mSharedPreferencesManager.save(User.SHARED_PREFERENCE_KEY, user);
    }

    private void initFacebook(){
        mCallbackManager = CallbackManager.Factory.create();
    }

    private void initGoogle(){
        // Requests the email and an ID token for the web client id resource. That ID token is what
        // handleSignInResult stores as the access token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(mContext.getString(R.string.web_client_id))
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void silentSignIn(GoogleSilentSignInListener googleSilentSignInListener) {
        // connect() returns before the connection completes, and the silent sign-in request is
        // issued right after it.
        getGoogleApiClient().connect();
        OptionalPendingResult<GoogleSignInResult> pendingResult =
                Auth.GoogleSignInApi.silentSignIn(getGoogleApiClient());
        // A cached valid sign-in can give an immediate result; otherwise the callback delivers it
        // later. Both paths go through handleSignInResult, so the listener sees the same outcome
        // either way.
        if (pendingResult.isDone()) {
            GoogleSignInResult result = pendingResult.get();
            handleSignInResult(result, googleSilentSignInListener);
        } else {
            pendingResult.setResultCallback(googleSignInResult -> handleSignInResult(googleSignInResult, googleSilentSignInListener));
        }
    }

    private void handleSignInResult(GoogleSignInResult result, GoogleSilentSignInListener googleSilentSignInListener) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // On success the Google ID token becomes the session access token through
            // updateAccessToken, which also persists it. If the account is null, neither listener
            // callback fires.
            if (acct != null){
                updateAccessToken(acct.getIdToken());

                if (googleSilentSignInListener != null){
                    googleSilentSignInListener.onSignedIn();
                }
                LogDNA.d("GoogleSignInResult token refreshed ");
                Timber.tag(TAG).d("token refreshed");
            }
        } else {
            if (googleSilentSignInListener != null){
                googleSilentSignInListener.onError();
            }
            LogDNA.d("GoogleSignInResult Silent sign in error ");
            Timber.tag(TAG).d("Silent sign in error");
        }
    }
}
