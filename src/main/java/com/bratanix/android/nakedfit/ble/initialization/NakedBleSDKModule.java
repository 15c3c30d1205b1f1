/*
 * Supplies the Dagger bindings for the SDK: it keeps the Application handed to its constructor and
 * builds the scanner manager, BLE manager, session repository, parser and shared-preferences
 * manager on top of it. Dependencies flow upward in a chain: the parser feeds the preferences
 * manager, the preferences manager feeds the session repository, and the session repository, the
 * BLE manager and the Application feed the scanner manager. Only the Application, BLE manager and
 * scanner manager providers are scoped.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.ble.domain.repository.interfaces.ISessionRepository;
import com.bratanix.android.nakedfit.ble.infraestructure.implementation.BLEImplementation;
import com.bratanix.android.nakedfit.ble.infraestructure.implementation.ParserManagerImpl;
import com.bratanix.android.nakedfit.ble.infraestructure.implementation.SharedPreferencesManagerImpl;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.ParserManager;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ble.internal.implementation.NakedScannerManagerImpl;
import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NakedBleSDKModule {

    /**
     * The only source of the Application binding; every other provider here depends on it directly
     * or through another binding.
     */
    protected Application mApplication;

    public NakedBleSDKModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return mApplication;
    }

    /**
     * Scoped, so the component keeps one scanner manager and all injected operations see the same
     * one.
     */
    @Provides
    @Singleton
    public INakedScannerManager providesFitnessDeviceManager(IBLEManager bleManager, ISessionRepository sessionRepository,
                                                      Application application) {
        return new NakedScannerManagerImpl(bleManager, sessionRepository, application);
    }

    @Provides
    @Singleton
    public IBLEManager providesBLEManager(Application application) {
        return new BLEImplementation(application);
    }

    /**
     * Unscoped, like the parser and preferences providers below, so each request builds a new
     * repository and, through the graph, a new preferences manager and a new parser.
     */
    @Provides
    public ISessionRepository providesSessionRepository(SharedPreferencesManager sharedPreferencesManager) {
        return new SessionRepositoryImpl(sharedPreferencesManager);
    }

    @Provides
    public ParserManager providesParserManager() {
        return new ParserManagerImpl();
    }

    @Provides
    public SharedPreferencesManager providesSharedPreferencesManager(Application application, ParserManager parserManager) {
        return new SharedPreferencesManagerImpl(application, parserManager);
    }

}
