/*
 * Declares account operations against an Amazon Cognito user pool, with results as RxJava Single
 * or Observable: login, password reset, sign-up confirmation and code resend, account creation and
 * an OpenID token fetched with an Activity. It also exposes the current CognitoUserSession,
 * sign-out and token refresh.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import android.app.Activity;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.UserPoolManagerImpl;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface UserPoolManager {

    Single<Boolean> logInUser(String email, String password);

    Observable<Boolean> forgotPassword(String email);

    Single<Boolean> wantToConfirmSignUp(String email, String code);

    Single<Boolean> wantToResendConfirmationCode(String email);

    Single<Boolean> confirmNewPassword(String code, String email, String newPassword);

    Single<String> createAccount(String profileName, String signUpEmail);

    Single<String> getOpenTokenId(Activity activity);

    /**
     * Returns a type nested in UserPoolManagerImpl, so this interface depends on that
     * implementation class.
     */
    UserPoolManagerImpl.ErrorTypes checkError(Throwable e);

    CognitoUserSession getCognitoUserSession();

    void signOut();

    void refreshToken();
}
