/*
 * Dagger MembersInjector for GetDeviceAdditionalInformationOperation. It keeps a provider of
 * IBLEManager, and on each injectMembers call it requests a value and assigns it to the
 * operation's protected mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDeviceAdditionalInformationOperation_MembersInjector implements MembersInjector<GetDeviceAdditionalInformationOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetDeviceAdditionalInformationOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetDeviceAdditionalInformationOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetDeviceAdditionalInformationOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetDeviceAdditionalInformationOperation instance) {
        // Every call requests a new value from the provider, so whether one manager is shared
        // depends on how that provider is scoped.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static setter that stores the given manager as is. It is allowed to touch the protected
     * field because it is declared in the operation's own package.
     */
    public static void injectMBleManager(GetDeviceAdditionalInformationOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
