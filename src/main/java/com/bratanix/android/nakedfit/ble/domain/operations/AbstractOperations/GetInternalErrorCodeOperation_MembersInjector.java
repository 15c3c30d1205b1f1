/*
 * Dagger members injector for GetInternalErrorCodeOperation that fills the operation's mBleManager
 * from a Provider of IBLEManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetInternalErrorCodeOperation_MembersInjector implements MembersInjector<GetInternalErrorCodeOperation> {
    /**
     * Kept for the injector's lifetime and queried afresh on every injectMembers call.
     */
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetInternalErrorCodeOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetInternalErrorCodeOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetInternalErrorCodeOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetInternalErrorCodeOperation instance) {
        // One get() per instance; the static injectMBleManager does the actual field write, so a
        // caller already holding a manager can skip the provider.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GetInternalErrorCodeOperation instance, IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
