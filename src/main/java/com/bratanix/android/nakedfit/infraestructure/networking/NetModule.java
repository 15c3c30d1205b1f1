/*
 * Dagger module that binds the networking singletons: a RetrofitManager built from the
 * application, Gson, session repository, internet manager and user pool manager, and the
 * ScanServer and UserServer interfaces bound to their implementation classes. The @Singleton scope
 * makes the component reuse one instance of each binding, so every consumer shares the same
 * RetrofitManager and its HTTP cache.
 */
package com.bratanix.android.nakedfit.infraestructure.networking;

import android.app.Application;

import com.google.gson.Gson;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.infraestructure.networking.implementation.ScanServerImpl;
import com.bratanix.android.nakedfit.infraestructure.networking.implementation.UserServerImpl;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetModule {

    @Provides @Singleton
    public RetrofitManager provideRetrofitManager(Application application, Gson gson,
                                                  SessionRepository sessionRepository,
                                                  InternetManager internetManager,
                                                  UserPoolManager userPoolManager) {
        // The constructor only stores these dependencies; the Retrofit clients are built lazily on
        // the first getter call.
        return new RetrofitManager(application, gson, sessionRepository, internetManager, userPoolManager);
    }

    @Provides @Singleton
    public ScanServer provideScanServer(ScanServerImpl scanServer) {
        // Returns the injected implementation unchanged; Dagger must be able to build
        // ScanServerImpl itself, for example through an @Inject constructor, or the graph fails to
        // compile.
        return scanServer;
    }

    @Provides @Singleton
    public UserServer provideUserServer(UserServerImpl userServer) {
        // Same pattern as the scan server: the interface is bound to the injected UserServerImpl.
        return userServer;
    }
}
