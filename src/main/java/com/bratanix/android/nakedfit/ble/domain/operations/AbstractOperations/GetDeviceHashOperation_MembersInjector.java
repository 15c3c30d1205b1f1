/*
 * Dagger members injector for GetDeviceHashOperation: it holds a Provider of IBLEManager, and
 * injectMembers asks it for a manager and stores it in the operation's mBleManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetDeviceHashOperation_MembersInjector implements MembersInjector<GetDeviceHashOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetDeviceHashOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetDeviceHashOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetDeviceHashOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetDeviceHashOperation instance) {
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static, so it can be called with a ready manager without building an injector; it writes the
     * protected field directly, which works because the class shares the operation's package.
     */
    public static void injectMBleManager(GetDeviceHashOperation instance, IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
