package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import static com.bratanix.android.nakedfit.AppTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.more.SignedInUser;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/**
 * What the scan-flow tests share: a signed-in user with the scan permissions, waiting on the main
 * looper, taps, and the record of the screens a flow shows.
 */
public final class ScanFlowTestSupport {

    private ScanFlowTestSupport() {
    }

    /**
     * Grants the location and Bluetooth permissions the scan flows ask for, then signs a new user
     * in from the welcome screen (see SignedInUser).
     */
    public static User signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        return SignedInUser.signIn();
    }

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void awaitScreen(FragmentActivity activity, Class<? extends Fragment> screen) {
        await(() -> screen.isInstance(shown(activity)));
    }

    /**
     * Taps a view of the screen shown (the view must be there).
     */
    public static void tap(FragmentActivity activity, int viewId) {
        tap(activity.getWindow().getDecorView(), viewId);
    }

    public static void tap(View parent, int viewId) {
        View view = parent.getId() == viewId ? parent : parent.findViewById(viewId);
        if (view == null) {
            throw new AssertionError("no view " + parent.getResources().getResourceEntryName(viewId));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The confirm dialog the activity shows, once it is there.
     */
    public static ConfirmDialogFragment awaitDialog(FragmentActivity activity) {
        AtomicReference<ConfirmDialogFragment> dialog = new AtomicReference<>();
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ConfirmDialogFragment && fragment.getView() != null) {
                    dialog.set((ConfirmDialogFragment) fragment);
                }
            }
            return dialog.get() != null;
        });
        return dialog.get();
    }

    public static String text(ConfirmDialogFragment dialog, int viewId) {
        return ((TextView) dialog.getView().findViewById(viewId)).getText().toString();
    }

    public static void tap(ConfirmDialogFragment dialog, int viewId) {
        dialog.getView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records the simple names of the screens the activity's container shows from now on.
     */
    public static List<String> recordScreens(FragmentActivity activity) {
        List<String> screens = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, android.os.Bundle state) {
                        if (f.getId() == R.id.container) {
                            screens.add(f.getClass().getSimpleName());
                        }
                    }
                }, false);
        return screens;
    }
}
