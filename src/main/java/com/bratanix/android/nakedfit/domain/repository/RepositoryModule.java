/*
 * Dagger module that builds the four repository implementations. Each method is @Singleton, so a
 * Singleton-scoped component creates each repository once and reuses it. Dagger fills the method
 * parameters from other bindings in the graph. The RepositoryModule_Provide*Factory classes call
 * these methods and turn a null return into an exception, so none of them may return null.
 */
package com.bratanix.android.nakedfit.domain.repository;

import android.content.Context;

import com.bratanix.android.nakedfit.domain.repository.implementation.ScanRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.implementation.ScannerRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.implementation.UserRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScanRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    /**
     * Singleton scope matters here because the scanner repository holds the current and cached
     * scanner state. A second instance would not see values set on the first.
     */
    @Singleton
    @Provides
    public ScannerRepository provideScannerRepository() {
        // Takes no dependencies; the repository builds its own in-memory sample data when
        // constructed.
        return new ScannerRepositoryImpl();
    }

    @Singleton
    @Provides
    public ScanRepository provideScanRepository(ScanServer scanServer) {
        return new ScanRepositoryImpl(scanServer);
    }

    @Singleton
    @Provides
    public SessionRepository provideSessionRepository(Context context, SharedPreferencesManager sharedPreferencesManager,
                                                      NakedNotificationManager notificationManager) {
        // The three dependencies are handed to the constructor unchanged, in the same order as the
        // parameters.
        return new SessionRepositoryImpl(context, sharedPreferencesManager, notificationManager);
    }

    @Singleton
    @Provides
    public UserRepository provideUserRepository(UserServer userServer) {
        return new UserRepositoryImpl(userServer);
    }
}
