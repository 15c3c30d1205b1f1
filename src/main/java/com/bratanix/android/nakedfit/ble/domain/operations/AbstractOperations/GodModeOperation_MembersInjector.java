/*
 * Dagger members injector for GodModeOperation that pulls an IBLEManager from its Provider and
 * sets the operation's protected mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GodModeOperation_MembersInjector implements MembersInjector<GodModeOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GodModeOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GodModeOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GodModeOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GodModeOperation instance) {
        // The static injectMBleManager does the write, so the same assignment is available without
        // an injector instance.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GodModeOperation instance, IBLEManager mBleManager) {
        // Any earlier value is overwritten; a null instance throws NullPointerException.
        instance.mBleManager = mBleManager;
    }
}
