package com.bratanix.android.nakedfit.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;

import org.junit.Test;

public class NakedAppTest extends AppTestBase {

    @Test
    public void appStartsWithItsGraph() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); try { Thread.sleep(1500); } catch (Exception e) {} System.out.println("TEST lines=" + standin.LogIngestStandIn.getLines().size());
        AppComponent component = NakedApp.getAppComponent();
        assertNotNull(component.sessionRepository());
        assertSame(NakedBleSDK.getInstance(), component.nakedBleSdk());
    }

    @Test
    public void second() {
        System.out.println("TEST2 api=" + System.getProperty("naked.api.url"));
        assertNotNull(NakedApp.getAppComponent().userRepository());
    }
}
