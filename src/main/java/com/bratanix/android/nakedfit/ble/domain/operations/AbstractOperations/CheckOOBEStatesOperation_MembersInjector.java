/*
 * Dagger MembersInjector for CheckOOBEStatesOperation. It stores an IBLEManager provider, and on
 * each injectMembers call it fetches a value from that provider and assigns it to the operation's
 * mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOOBEStatesOperation_MembersInjector implements MembersInjector<CheckOOBEStatesOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public CheckOOBEStatesOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<CheckOOBEStatesOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new CheckOOBEStatesOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(CheckOOBEStatesOperation instance) {
        // Asking the provider on every call means reuse of one manager across operations depends
        // on the provider's scope.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static setter that assigns the given manager as is. It can write the protected field because
     * it shares the operation's package.
     */
    public static void injectMBleManager(CheckOOBEStatesOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
