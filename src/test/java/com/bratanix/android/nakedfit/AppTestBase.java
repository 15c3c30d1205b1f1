package com.bratanix.android.nakedfit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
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

    /**
     * Runs the main looper, where the app and the BLE SDK answer, until the condition holds; the
     * stand-ins answer on other threads in real time.
     */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The value the Single gives, the main looper running meanwhile. */
    public static <T> T await(Single<T> single) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(value::set, error::set);
        await(() -> value.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return value.get();
    }
}
