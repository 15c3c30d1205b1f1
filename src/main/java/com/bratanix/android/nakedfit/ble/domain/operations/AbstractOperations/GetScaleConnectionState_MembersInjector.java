/*
 * Dagger members injector for GetScaleConnectionState: it keeps a Provider of IBLEManager, and
 * injectMembers fetches a manager and sets the operation's mBleManager through the static
 * injectMBleManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetScaleConnectionState_MembersInjector implements MembersInjector<GetScaleConnectionState> {
    /**
     * Final and set once in the constructor, so one injector always draws from the same provider.
     */
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetScaleConnectionState_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetScaleConnectionState> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetScaleConnectionState_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetScaleConnectionState instance) {
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Replaces whatever manager the field held before.
     */
    public static void injectMBleManager(GetScaleConnectionState instance,
                                         IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
