/*
 * Wraps Facebook login and profile lookup in RxJava types for sign-in. initFacebookCallbacks
 * registers a login callback on the CallbackManager held by SessionRepository and emits the access
 * token. startFacebookSignIn launches the login with email and public_profile read permissions.
 * onFacebookResult hands the activity result to that same CallbackManager so it can reach the
 * callback. getFacebookData then queries the Graph "me" request and maps the reply into a User
 * inside a UserSocialResponse tagged FACEBOOK. The Maybe must be subscribed before sign-in starts,
 * because the callback is registered only on subscription.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserSocialResponse;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONException;

import timber.log.Timber;

public class FacebookAuthManagerImpl implements FacebookAuthManager {
    @Inject
    SessionRepository mSessionRepository;


    public FacebookAuthManagerImpl(SessionRepository sessionRepository) {
        mSessionRepository = sessionRepository;
    }

    @Override
    public Maybe<AccessToken> initFacebookCallbacks() {
        // The callback is registered each time this Maybe is subscribed, not when the method is
        // called.
        return Maybe.create(fbEmitter -> LoginManager.getInstance().registerCallback(mSessionRepository.getFacebookCallbackManager(),
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Timber.tag("Login success! Token: ").d(loginResult.getAccessToken().toString());
                        // The Maybe completes with the token, which the caller can then pass to
                        // getFacebookData.
                        fbEmitter.onSuccess(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        fbEmitter.setCancellable(() -> {});
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Timber.d(exception.getMessage());
                        // After its message is logged, the Facebook exception ends the Maybe as an
                        // error.
                        fbEmitter.onError(exception);
                    }
                }));
    }

    @Override
    public void startFacebookSignIn(FragmentActivity activity, LoginBehavior behavior) {
        // The behavior is set on the shared LoginManager singleton, so it also applies to later
        // logins until it is changed again.
        LoginManager.getInstance().setLoginBehavior(behavior);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    @Override
    public void setFacebookLoggingBehavior() {
    }

    @Override
    public Single<UserSocialResponse> getFacebookData(AccessToken fbAccessToken) {
        // The Graph request is built and sent only on subscription, and the Single is settled from
        // the request's asynchronous callback.
        return Single.create(singleFacebookUser -> {
            Bundle parameters = new Bundle();
            // Only these fields are requested; birthday may be missing from the reply and is
            // handled on its own below.
            parameters.putString("fields", "id, first_name, last_name, email, birthday");
            GraphRequest request = GraphRequest.newMeRequest(fbAccessToken,
                    (object, response) -> {
                        // A null JSON object means the request failed; the response's error is
                        // turned into text for the FacebookException.
                        if (object == null) {
                            singleFacebookUser.onError(new FacebookException(String.valueOf(response.getError())));
                            return;
                        }
                        try {
                            // org.json's getString throws JSONException when a key is absent, so a
                            // reply without id, names or email ends the Single through the catch
                            // below instead of yielding a partial user.
                            String id = object.getString("id");
                            String firstName = object.getString("first_name");
                            String lastName = object.getString("last_name");
                            // The avatar is the Graph picture address for this id at large size,
                            // built from the id without a second request.
                            String avatar = String.format("https://graph.facebook.com/%s/picture?type=large", id);
                            String email = object.getString("email");
                            String birthday = object.has("birthday") ? object.getString("birthday") : "";

                            User fbUser = new User();
                            fbUser.setName(firstName);
                            fbUser.setLastName(lastName);
                            fbUser.setAvatar(avatar);
                            fbUser.setEmail(email);
                            // Birthday is parsed only when present: the "MM/dd/yy" text is stored
                            // as "yyyy-MM-dd", and also as a "month day, year" display string.
                            if (!birthday.isEmpty()) {
                                Date date = DateUtils.getDateFromDateFormat(birthday, "MM/dd/yy");
                                fbUser.setBirthday(DateUtils.getFormatString(date, "yyyy-MM-dd"));
                                fbUser.setBirthdayMasked(String.format("%s %s, %s", DateUtils.getMonth(date), DateUtils.getDay(date), DateUtils.getYear(date)));
                            }
                            // No phone is requested from Facebook, so an empty string is stored.
                            fbUser.setPhone("");

                            // The response carries the raw token string together with the FACEBOOK
                            // provider, so the caller can pass both on.
                            singleFacebookUser.onSuccess(new UserSocialResponse(fbUser, fbAccessToken.getToken(), SignInProvider.FACEBOOK));
                        } catch (JSONException e) {
                            singleFacebookUser.onError(e);
                        }
                    });

            request.setParameters(parameters);
            request.executeAsync();
        });
    }

    @Override
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {
        // Forwards the login activity result to the shared CallbackManager, which dispatches it to
        // the callback registered in initFacebookCallbacks.
        mSessionRepository.getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

}
