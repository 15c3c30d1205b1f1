package com.bratanix.android.nakedfit.ui.activities.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.acknowledgements.AcknowledgmentsActivity;
import com.bratanix.android.nakedfit.ui.activities.privacy_policy.PrivacyPolicyActivity;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The About screen: the app's version and its links.
 */
public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTheVersionAndOpensItsLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.aboutActivity_buildVersionTextView)).getText().toString());

        assertEquals(PrivacyPolicyActivity.class.getName(), click(activity, R.id.aboutActivity_privacyContainerLl).getComponent().getClassName());
        Intent terms = click(activity, R.id.aboutActivity_termsContainerLl);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(activity.getString(R.string.about_screen_terms_conditions_web), terms.getStringExtra("key_url"));
        assertEquals(AcknowledgmentsActivity.class.getName(), click(activity, R.id.aboutActivity_acknowledgementsContainerLl).getComponent().getClassName());
        assertEquals(activity.getString(R.string.about_screen_facebook_naked), click(activity, R.id.aboutActivity_facebookIv).getDataString());
        assertEquals(activity.getString(R.string.about_screen_instagram_naked), click(activity, R.id.aboutActivity_instagramIv).getDataString());
    }

    @Test
    public void thePrivacyPolicyShowsItsPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        assertEquals("Privacy policy", activity.getSupportActionBar().getTitle().toString());
        assertEquals(activity.getString(R.string.help_screen_web_privacy),
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static Intent click(AboutActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
