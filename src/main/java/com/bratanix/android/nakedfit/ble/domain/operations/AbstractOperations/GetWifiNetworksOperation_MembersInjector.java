/*
 * Dagger members injector for GetWifiNetworksOperation: create or the constructor keeps a Provider
 * of IBLEManager, and injectMembers gets a manager from it and stores it in the operation's
 * mBleManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetWifiNetworksOperation_MembersInjector implements MembersInjector<GetWifiNetworksOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetWifiNetworksOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetWifiNetworksOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetWifiNetworksOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetWifiNetworksOperation instance) {
        // The provider is queried here rather than at construction, so each injected operation
        // gets the provider's current result.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GetWifiNetworksOperation instance,
                                         IBLEManager mBleManager) {
        // The direct write is allowed by the shared package; a null instance throws
        // NullPointerException.
        instance.mBleManager = mBleManager;
    }
}
