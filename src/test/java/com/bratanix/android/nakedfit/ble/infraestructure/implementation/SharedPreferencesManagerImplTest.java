package com.bratanix.android.nakedfit.ble.infraestructure.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.ble.domain.scanner.ScannerDeviceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The one preferences store that the app and the BLE SDK share: strings kept as saved, models as
 * their JSON, and the SDK's device address, which starts empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesManagerImplTest {

    @Test
    public void keepsStringsRawModelsAsJsonAndTheDeviceAddress() {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferencesManagerImpl preferences = new SharedPreferencesManagerImpl(application, new ParserManagerImpl());

        // the session saves tokens with save(String, String) and reads them as String.class
        preferences.save("token", "eyJhbGciOi.x.y");
        assertEquals("eyJhbGciOi.x.y", preferences.get("token", String.class));
        preferences.save("version", ScannerDeviceFactory.SCANNER_VERSION.NAKED_V1);
        assertEquals(ScannerDeviceFactory.SCANNER_VERSION.NAKED_V1,
                preferences.get("version", ScannerDeviceFactory.SCANNER_VERSION.class));
        assertNull(preferences.get("missing", String.class));

        SessionRepositoryImpl session = new SessionRepositoryImpl(preferences);
        assertEquals("", session.getFitnessDeviceAddress());
        session.setFitnessDeviceAddress("C0:FF:EE:00:00:01");
        assertEquals("C0:FF:EE:00:00:01", new SessionRepositoryImpl(
                new SharedPreferencesManagerImpl(application, new ParserManagerImpl())).getFitnessDeviceAddress());
        session.cleanFitnessDeviceData();
        assertEquals("", session.getFitnessDeviceAddress());
    }
}
