/*
 * Checks the screen shown after the first scan: its slides, and the progress banner, which follows
 * the backend's scan status until the archive is downloaded or the scan fails. setUp signs in and
 * fetches the user token first, because the status calls come after that step. Each test then
 * builds the activity with start and waits for the banner text. Tapping the banner leads to the
 * body model once the scan has finished, and back to the first scan after an error.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.signIn;
import static com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.FileManagerImpl;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.BackendStandIn;

/**
 * After the first scan: the slides, and the banner following the backend's scan status (polled
 * every 10 s) to the downloaded archive, or to the error.
 */
public class PostFirstScanActivityTest extends AppTestBase {

    /**
     * The user repository from the app component, used for the token and scan status calls.
     */
    private UserRepository mUsers;

    @Before
    public void setUp() {
        signIn();
        mUsers = NakedApp.getAppComponent().userRepository();
        // the first scan was started on the scanner: the backend gave its token
        await(mUsers.getUserToken("a1b2c3"));
    }

    /**
     * Builds the intent with the flag true, and runs the activity through create, start and
     * resume.
     */
    private PostFirstScanActivity start() {
        return Robolectric.buildActivity(PostFirstScanActivity.class,
                PostFirstScanActivity.newInstance(RuntimeEnvironment.getApplication(), true)).setup().get();
    }

    private static String bannerText(PostFirstScanActivity activity) {
        // Throws ClassCastException if the banner text view is replaced by another kind of view.
        return ((TextView) activity.findViewById(R.id.progress_bar_text)).getText().toString();
    }

    @Test
    public void whenTheScanIsReadyItsArchiveIsDownloadedAndTheBannerOpensTheBodyModel() {
        // the backend is already past its first two steps
        await(mUsers.getScanStatus());
        // Each call moves the backend's status one step, so the activity's own polls every 10 s
        // start from the third.
        await(mUsers.getScanStatus());
        PostFirstScanActivity activity = start();
        ViewPager slides = activity.findViewById(R.id.postFirstScan_viewPager);
        // The slide adapter holds 24 pages, and the first title is shown first.
        assertEquals(24, slides.getAdapter().getCount());
        assertEquals(activity.getString(R.string.post_first_scan_title_1),
                ((TextView) activity.findViewById(R.id.post_first_scan_title)).getText().toString());

        await(() -> activity.getString(R.string.body_model_scan_uploading).equals(bannerText(activity)));
        // The finished text is only awaited after the uploading text has been seen, so the banner
        // must pass through both in that order.
        await(() -> activity.getString(R.string.body_model_scan_fsf_progress_finished).equals(bannerText(activity)));
        // The archive's file must exist and not be empty; its path is the assertion message if the
        // check fails.
        File archive = NakedApp.getAppComponent().fileManager().createFileScan(FileManagerImpl.FILE_SCAN);
        assertTrue(archive.getPath(), archive.exists() && archive.length() > 0);

        tap(activity, R.id.progress_bar_container);
        // Tapping the finished banner starts the body model screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BodyModelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anErroredScanLeadsBackToTheFirstScan() {
        // Fails the current scan for the account named in the sign-in system property, before the
        // activity starts polling.
        BackendStandIn.failCurrentScan(System.getProperty(GoogleSignInApi.ACCOUNT_SETTING));
        PostFirstScanActivity activity = start();

        // The error text shows on the banner, and tapping it leads back to the first scan screen.
        await(() -> activity.getString(R.string.body_model_scan_progress_error_processing).equals(bannerText(activity)));
        tap(activity, R.id.progress_bar_container);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstScanActivity.class.getName(), next.getComponent().getClassName());
    }
}
