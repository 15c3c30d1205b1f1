/*
 * Dagger members injector for GetScanErrorOperation that takes an IBLEManager from a Provider and
 * writes it into the operation's protected mBleManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetScanErrorOperation_MembersInjector implements MembersInjector<GetScanErrorOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetScanErrorOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        // Stored without a null check; a null provider fails only when injectMembers calls get().
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetScanErrorOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetScanErrorOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetScanErrorOperation instance) {
        // Calls get() once per instance; if the provider throws, the exception propagates and the
        // field keeps its previous value.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GetScanErrorOperation instance, IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
