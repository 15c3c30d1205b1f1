/*
 * Dagger MembersInjector for AlignScaleOperation. It keeps an IBLEManager provider, and each
 * injectMembers call takes a value from that provider and writes it into the operation's
 * mBleManager field.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlignScaleOperation_MembersInjector implements MembersInjector<AlignScaleOperation> {
    private final Provider<IBLEManager> mBleManagerProvider;

    public AlignScaleOperation_MembersInjector(Provider<IBLEManager> mBleManagerProvider) {
        this.mBleManagerProvider = mBleManagerProvider;
    }

    public static MembersInjector<AlignScaleOperation> create(Provider<IBLEManager> mBleManagerProvider) {
        return new AlignScaleOperation_MembersInjector(mBleManagerProvider);
    }

    @Override
    public void injectMembers(AlignScaleOperation instance) {
        // The provider is asked on every call, so whether two operations share one manager depends
        // on how the provider is scoped.
        injectMBleManager(instance, mBleManagerProvider.get());
    }

    /**
     * Static, so a component can assign the field directly. This works because the class shares
     * the operation's package and can reach the protected field.
     */
    public static void injectMBleManager(AlignScaleOperation instance, IBLEManager bleManager) {
        instance.mBleManager = bleManager;
    }
}
