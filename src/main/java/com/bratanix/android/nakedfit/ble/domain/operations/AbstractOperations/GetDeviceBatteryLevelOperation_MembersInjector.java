/*
 * Dagger MembersInjector for GetDeviceBatteryLevelOperation. It holds an IBLEManager provider, and
 * each injectMembers call takes a value from it and writes that value into the operation's
 * mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDeviceBatteryLevelOperation_MembersInjector implements MembersInjector<GetDeviceBatteryLevelOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetDeviceBatteryLevelOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetDeviceBatteryLevelOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetDeviceBatteryLevelOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetDeviceBatteryLevelOperation instance) {
        // The provider is queried on every call, so its scope decides whether operations share a
        // manager.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static direct assignment of the manager, including null if that is what is passed. It
     * reaches the protected field because it shares the operation's package.
     */
    public static void injectMBleManager(GetDeviceBatteryLevelOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
