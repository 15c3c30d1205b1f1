/*
 * Declares Intents that open an Instagram or Facebook link, and the LoginBehavior to use for
 * Facebook sign-in.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import android.content.Intent;

import com.facebook.login.LoginBehavior;

public interface SocialMediaManager {
    Intent getIntentForInstagram(String instagramLink);
    Intent getIntentForFacebook(String facebookLink);
    LoginBehavior getLoginBehaviorForFacebook();
}
