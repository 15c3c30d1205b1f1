/*
 * Declares Google sign-in as an Intent to launch, and a method that turns the Intent returned from
 * that launch into a UserSocialResponse.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import android.content.Intent;

import com.bratanix.android.nakedfit.domain.model.UserSocialResponse;

public interface GoogleAuthManager {
    Intent startGoogleSignIn();
    UserSocialResponse onGoogleResult(Intent intent);
}
