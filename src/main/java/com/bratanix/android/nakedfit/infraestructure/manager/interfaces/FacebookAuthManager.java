package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.login.LoginBehavior;
import com.bratanix.android.nakedfit.domain.model.UserSocialResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Declares the Facebook sign-in contract: sign-in starts from a FragmentActivity with a
 * LoginBehavior, the activity result comes in as request code, result code and Intent, and an
 * AccessToken arrives as an RxJava Maybe that getFacebookData turns into a UserSocialResponse.
 */
public interface FacebookAuthManager {
    void setFacebookLoggingBehavior();
    void startFacebookSignIn(FragmentActivity activity, LoginBehavior loginBehavior);
    Maybe<AccessToken> initFacebookCallbacks();
    void onFacebookResult(int requestCode, int resultCode, Intent data);
    Single<UserSocialResponse> getFacebookData(AccessToken token);
}
