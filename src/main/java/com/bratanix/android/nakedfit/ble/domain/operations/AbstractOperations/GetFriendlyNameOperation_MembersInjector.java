/*
 * Dagger members injector for GetFriendlyNameOperation: the constructor or create keeps a Provider
 * of IBLEManager, and injectMembers pulls one manager from it and hands it to injectMBleManager,
 * which sets the operation's protected field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetFriendlyNameOperation_MembersInjector implements MembersInjector<GetFriendlyNameOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetFriendlyNameOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetFriendlyNameOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetFriendlyNameOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetFriendlyNameOperation instance) {
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Overwrites any manager already in the field; a null instance makes it throw
     * NullPointerException.
     */
    public static void injectMBleManager(GetFriendlyNameOperation instance,
                                         IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
