/*
 * Opens WebViewActivity through its newInstance intent. It checks that the given title is in the
 * action bar, that the given URL is what the WebView loaded, and that the progress bar stays
 * visible until the screen's WebViewClient reports the page finished.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The web-view screen: its title, the page it loads, and the progress shown until the page has
 * loaded.
 */
public class WebViewActivityTest extends AppTestBase {

    @Test
    public void loadsThePageUnderItsTitle() {
        String url = "https://help.bodyscan.example/errors";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newInstance(RuntimeEnvironment.getApplication(), false, "Errors", url)).setup().get();
        android.webkit.WebView webView = activity.findViewById(R.id.webView);

        assertEquals("Errors", activity.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The progress bar is still visible at this point, because the page-finished callback has
        // not yet run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        // Calls the screen's own WebViewClient by hand, as a finished page load would, and the
        // progress bar must then be gone.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
