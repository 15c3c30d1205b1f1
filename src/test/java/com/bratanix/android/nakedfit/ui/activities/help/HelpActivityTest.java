/*
 * A single test builds the Help screen once and, for each row, taps it, runs the main looper and
 * pops the next started intent. It then checks that intent's target class and its title and URL
 * extras.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The Help screen: each row opens its page in the web-view screen.
 */
public class HelpActivityTest extends AppTestBase {

    @Test
    public void eachRowOpensItsPage() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Each row holds the container to tap, the expected title string and the expected URL
        // string, in that order.
        int[][] rows = {
                {R.id.helpActivity_usingNakedContainerLl, R.string.help_screen_using_naked, R.string.help_screen_web_using_naked},
                {R.id.helpActivity_errorsContainerLl, R.string.help_screen_errors, R.string.help_screen_web_errors},
                {R.id.helpActivity_nakedAppContainerLl, R.string.help_screen_naked_app, R.string.help_screen_web_naked_app},
                {R.id.helpActivity_nakedWorksContainerLl, R.string.help_screen_naked_works, R.string.help_screen_web_naked_works},
                {R.id.helpActivity_privacyContainerLl, R.string.help_screen_privacy, R.string.help_screen_web_privacy},
                {R.id.helpActivity_allHelpContainerLl, R.string.help_screen_help_articles, R.string.help_screen_web_help_articles}};
        for (int[] row : rows) {
            activity.findViewById(row[0]).performClick();
            // Idling the main looper lets the click's posted work run before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(activity.getString(row[1]), page.getStringExtra("key_title"));
            // The URL is passed under the key "key_url" as the resolved string, not as a resource
            // id.
            assertEquals(activity.getString(row[2]), page.getStringExtra("key_url"));
        }
    }
}
