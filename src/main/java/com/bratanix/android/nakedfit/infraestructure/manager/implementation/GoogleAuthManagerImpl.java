package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserSocialResponse;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;

import javax.inject.Inject;

/**
 * Handles Google sign-in for the app. startGoogleSignIn builds the sign-in Intent from the
 * GoogleApiClient held by SessionRepository. onGoogleResult then takes the returned Intent and
 * maps a successful account into a User inside a UserSocialResponse with the id token and the
 * GOOGLE provider. Callers must launch the Intent and pass its result data to onGoogleResult,
 * which returns null when sign-in fails.
 */
public class GoogleAuthManagerImpl implements GoogleAuthManager {
    @Inject
    SessionRepository mSessionRepository;


    public GoogleAuthManagerImpl(SessionRepository sessionRepository) {
        mSessionRepository = sessionRepository;
    }

    @Override
    public Intent startGoogleSignIn() {
        // The GoogleApiClient comes from SessionRepository, so it must be set up there before this
        // is called.
        return Auth.GoogleSignInApi.getSignInIntent(mSessionRepository.getGoogleApiClient());
    }

    @Override
    public UserSocialResponse onGoogleResult(Intent data) {
        return handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
    }

    private UserSocialResponse handleSignInResult(GoogleSignInResult result) {
        // A failed result, or a successful one without an account, falls through to the null
        // return below, so callers must check for null.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();

            if (acct != null) {
                User googleUser = new User();
                googleUser.setName(acct.getGivenName());
                googleUser.setLastName(acct.getFamilyName());
                // With no profile photo the avatar stays null rather than an empty string.
                googleUser.setAvatar(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null);
                googleUser.setEmail(acct.getEmail());
                googleUser.setPhone("");

                // The id token, not an access token, is what the response carries for Google.
                return new UserSocialResponse(googleUser, acct.getIdToken(), SignInProvider.GOOGLE);
            }
        } else {
            Log.d("Login error! " ,"");
        }

        return null;
    }
}
