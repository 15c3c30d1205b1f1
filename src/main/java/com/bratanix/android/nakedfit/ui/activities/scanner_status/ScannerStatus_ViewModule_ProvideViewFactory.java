/*
 * Turns ScannerStatus.ViewModule's provideView() into a Factory<ScannerStatus.View>, the provider
 * type that ScannerStatusPresenter_Factory takes for its view. get(), provideInstance() and
 * proxyProvideView() form one chain that asks the module on every call, with no caching.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerStatus_ViewModule_ProvideViewFactory
        implements Factory<ScannerStatus.View> {
    private final ScannerStatus.ViewModule module;

    public ScannerStatus_ViewModule_ProvideViewFactory(ScannerStatus.ViewModule module) {
        this.module = module;
    }

    @Override
    public ScannerStatus.View get() {
        return provideInstance(module);
    }

    public static ScannerStatus.View provideInstance(ScannerStatus.ViewModule module) {
        return proxyProvideView(module);
    }

    public static ScannerStatus_ViewModule_ProvideViewFactory create(ScannerStatus.ViewModule module) {
        return new ScannerStatus_ViewModule_ProvideViewFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message when
     * provideView() returns null. A missing view thus fails at injection rather than later inside
     * the presenter.
     */
    public static ScannerStatus.View proxyProvideView(ScannerStatus.ViewModule instance) {
        return Preconditions
                .checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
