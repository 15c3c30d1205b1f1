/*
 * Dagger members injector for GetScaleChargingState that reads an IBLEManager from its Provider
 * and assigns it to the operation's mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetScaleChargingState_MembersInjector implements MembersInjector<GetScaleChargingState> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetScaleChargingState_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetScaleChargingState> create(Provider<IBLEManager> mBleManagerProvider) {
        // Static factory equivalent to calling the constructor; it returns the MembersInjector
        // interface type.
        return new GetScaleChargingState_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetScaleChargingState instance) {
        // The provider is asked once per injected instance, and its result is passed straight to
        // injectMBleManager.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GetScaleChargingState instance,
                                         IBLEManager mBleManager) {
        instance.mBleManager = mBleManager;
    }
}
