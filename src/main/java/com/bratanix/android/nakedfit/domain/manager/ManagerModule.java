package com.bratanix.android.nakedfit.domain.manager;

import com.bratanix.android.nakedfit.domain.manager.implementation.ScannerOptionsManagerImpl;
import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Domain managers. The method's name says repository, but it provides the scanner options manager.
 */
@dagger.Module
public class ManagerModule {

    @Singleton
    @Provides
    public ScannerOptionsManager provideScannerRepository() {
        return new ScannerOptionsManagerImpl();
    }
}
