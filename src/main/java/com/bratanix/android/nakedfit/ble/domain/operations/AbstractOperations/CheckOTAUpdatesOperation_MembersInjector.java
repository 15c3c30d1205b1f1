/*
 * Dagger MembersInjector for CheckOTAUpdatesOperation. It keeps an IBLEManager provider, and each
 * injectMembers call takes one value from it and writes that value into the operation's
 * mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOTAUpdatesOperation_MembersInjector implements MembersInjector<CheckOTAUpdatesOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public CheckOTAUpdatesOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<CheckOTAUpdatesOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new CheckOTAUpdatesOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(CheckOTAUpdatesOperation instance) {
        // Each call asks the provider again, so whether operations share a manager is decided by
        // the provider's scope.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static assignment usable without a provider. It reaches the protected field because the
     * class lives in the operation's package.
     */
    public static void injectMBleManager(CheckOTAUpdatesOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
