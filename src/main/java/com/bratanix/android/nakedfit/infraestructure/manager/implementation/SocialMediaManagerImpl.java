/*
 * Turns brand page links into view intents and fixes the Facebook sign-in mode; it keeps no state
 * between calls.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.content.Intent;
import android.net.Uri;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.facebook.login.LoginBehavior;

/**
 * Builds the intents that open the brand's social pages, and picks how Facebook sign-in runs.
 */
public class SocialMediaManagerImpl implements SocialMediaManager {

    @Override
    public Intent getIntentForInstagram(String instagramLink) {
        // ACTION_VIEW leaves the choice of app to the system, which resolves it from the URI when
        // the intent is started.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(instagramLink));
    }

    @Override
    public Intent getIntentForFacebook(String facebookLink) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(facebookLink));
    }

    @Override
    public LoginBehavior getLoginBehaviorForFacebook() {
        // Uses the Facebook app when it is installed, otherwise falls back to a web sign-in
        // dialog.
        return LoginBehavior.NATIVE_WITH_FALLBACK;
    }
}
