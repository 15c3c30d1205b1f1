/*
 * Dagger members injector that copies an IBLEManager from a Provider into the protected
 * mBleManager field of a GetDeviceExternalStateOperation; create wraps the provider, and
 * injectMembers fetches one manager per call and writes it through injectMBleManager.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetDeviceExternalStateOperation_MembersInjector implements MembersInjector<GetDeviceExternalStateOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public GetDeviceExternalStateOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<GetDeviceExternalStateOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new GetDeviceExternalStateOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(GetDeviceExternalStateOperation instance) {
        // get() is called once per injected instance, so the operation keeps whatever the provider
        // yields at that moment.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    public static void injectMBleManager(GetDeviceExternalStateOperation instance, IBLEManager mBleManager) {
        // A null instance throws NullPointerException here; the direct field write compiles
        // because this class shares the package of the protected field.
        instance.mBleManager = mBleManager;
    }
}
