/*
 * Declares session state: sign-in status and provider (Google, Facebook or email and password),
 * the current user, several tokens and a Cognito email, and one-off flags for onboarding, demo
 * mode, the location prompt, scan reminders and an error flag. It also exposes the Facebook
 * callback manager and Google API client objects, and a mission object alongside the flags.
 */
package com.bratanix.android.nakedfit.domain.repository.interfaces;

import com.facebook.CallbackManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.bratanix.android.nakedfit.domain.model.PrirelorMission;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;

public interface SessionRepository {

    boolean isUserLoggedIn();
    boolean isLoggedInWithGoogle();
    boolean isLoggedInWithFacebook();
    boolean isLoggedInWithEmailAndPassword();
    SignInProvider getSignInProvider();
    void setSignInProvider(SignInProvider signInProvider);
    void logIn(User currentUser, String email, SignInProvider signInProvider);
    void logOut();
    void googleLogOut();
    User getCurrentUser();
    void updateUser(User updatedUser);
    CallbackManager getFacebookCallbackManager();
    GoogleApiClient getGoogleApiClient();
    void googleSilentSignIn();
    /**
     * The listener type is nested in SessionRepositoryImpl, so this interface depends on its own
     * implementation class.
     */
    void googleSilentSignIn(SessionRepositoryImpl.GoogleSilentSignInListener listener);
    boolean isOOBECompleted ();
    void setIsOOBECompleted(boolean isOOBECompleted);
    boolean wasPermissionLocationShowed();
    void setPermissionLocationShowed(boolean permissionLocationShowed);
    void updateAccessToken(String accessToken);
    String getAccessToken();
    void setIdToken(String idToken);
    String getIdToken();
    void setEmailCognito(String emailCognito);
    String getEmailCognito();
    boolean isDemoModeCompleted ();
    void setIsDemoModeCompleted(boolean demoModeCompleted);
    void setOpenIdToken (String openIdToken);
    String getOpenIdToken ();
    void setIsScanReminder (boolean isScanReminder);
    boolean getIsScanReminder ();
    ScanReminderData getScanReminderData();

    /* PRIRELOR */
    void setPrirelorMission(PrirelorMission mission);
    PrirelorMission getPrirelorMission();

    boolean getErrorOnFSF();
    void setErrorOnFSF(boolean errorOnFSF);

    /**
     * This refresh token is stored apart from the access, id and OpenID tokens and is named for
     * the email and password sign-in.
     */
    void setRefreshTokenEmailAndPassword(String refreshToken);
    String getRefreshTokenEmailAndPassword();
}
