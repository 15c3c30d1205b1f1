/*
 * Dagger MembersInjector for CancelScanOperation. It holds an IBLEManager provider, and each
 * injectMembers call pulls a value from it and stores that value in the operation's mBleManager
 * field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelScanOperation_MembersInjector implements MembersInjector<CancelScanOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public CancelScanOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<CancelScanOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new CancelScanOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(CancelScanOperation instance) {
        // A value is requested on every call, so sharing between operations follows the provider's
        // scope.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Direct static setter that writes whatever manager it receives. It can reach the protected
     * field because it sits in the same package as the operation.
     */
    public static void injectMBleManager(CancelScanOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
