package com.bratanix.android.nakedfit.ui.activities.oobe;

import static com.bratanix.android.nakedfit.AppTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.Role;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanFlowTestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The phone the scanner screens run on, for tests based on AppTestBase: a user signed in through
 * the welcome screen with the BLE permissions (ScanFlowTestSupport), and location service, Wi-Fi
 * and a validated network on; and the waits the screens need (their delayed steps, the stand-ins'
 * answers).
 */
public final class ScannerScene {

    private ScannerScene() {
    }

    public static User signedInPhone(boolean factoryTest) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        User user = ScanFlowTestSupport.signIn();
        // the screen the sign-in opened is not the one under test
        shadowOf(app).clearNextStartedActivities();
        if (factoryTest) {
            user.setRoles(new Role(false, false, true, false));
            NakedApp.getAppComponent().sessionRepository().updateUser(user);
        }
        return user;
    }

    /**
     * Lets the screens' delayed steps (Handler posts, WorkManager delays) come due.
     */
    public static void later(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Taps the row of the screen's list whose name reads the text, after the list's delayed steps.
     */
    public static void tapRow(Activity activity, int listId, String text) {
        later(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.findViewById(R.id.container).performClick();
                later(Duration.ofMillis(100));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Real time for what runs on other threads on a real clock (Rx timers, the BLE stand-in).
     */
    public static void sleep(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
