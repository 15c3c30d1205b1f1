/*
 * Dagger members injector for GetDeviceStateOperation that takes an IBLEManager from its Provider
 * and writes it into the operation's mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetDeviceStateOperation_MembersInjector implements MembersInjector<GetDeviceStateOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetDeviceStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetDeviceStateOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        // Each call builds a new injector around the given provider; the provider is stored as is,
        // without a null check.
        return new GetDeviceStateOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetDeviceStateOperation instance) {
        // The manager is fetched before the write, so a provider that throws leaves the field
        // untouched.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GetDeviceStateOperation instance, IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
