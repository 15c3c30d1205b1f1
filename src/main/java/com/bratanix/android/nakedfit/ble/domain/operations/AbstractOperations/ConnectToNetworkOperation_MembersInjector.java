/*
 * Dagger MembersInjector for ConnectToNetworkOperation. It holds an IBLEManager provider, and
 * every injectMembers call gets a value from it and places that value in the operation's
 * mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectToNetworkOperation_MembersInjector implements MembersInjector<ConnectToNetworkOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public ConnectToNetworkOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<ConnectToNetworkOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new ConnectToNetworkOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(ConnectToNetworkOperation instance) {
        // The provider is consulted on every call, so manager sharing follows its scope.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static setter that writes the given manager directly. It can reach the protected field
     * because both classes share one package.
     */
    public static void injectMBleManager(ConnectToNetworkOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
