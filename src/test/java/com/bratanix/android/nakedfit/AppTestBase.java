package com.bratanix.android.nakedfit;

import androidx.work.impl.WorkManagerImpl;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

/**
 * Base of the tests that run the app as it starts (NakedApp is the Application). The stand-ins for
 * the outside services start before the first app of the run. Robolectric starts a new Application
 * for every test in one process, so what the app sets up once per process (WorkManager, the BLE
 * SDK's instance) is cleared after each test, as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @After
    public void clearProcessSingletons() {
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(NakedBleSDK.class, "mNakedBleSDKInstance", null);
    }
}
