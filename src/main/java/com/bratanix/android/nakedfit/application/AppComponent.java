/*
 * Exposes the app-wide objects of a singleton Dagger graph built from AppModule, RepositoryModule,
 * NetModule, ManagerModule and BLEModule. A component that depends on this one can inject only the
 * types listed here. A binding added to a module therefore also needs a method here before such a
 * component can use it. Whether a call returns a shared object or a new one follows the binding's
 * scope in its module, not this interface.
 */
package com.bratanix.android.nakedfit.application;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.manager.ManagerModule;
import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;
import com.bratanix.android.nakedfit.domain.repository.RepositoryModule;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScanRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.ble.BLEModule;
import com.bratanix.android.nakedfit.infraestructure.ble.interfaces.BLEManager;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.infraestructure.networking.NetModule;
import com.bratanix.android.nakedfit.ui.broadcast.OTAStatusReceiver;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's graph. Screen and service components depend on it and reach the app-wide objects
 * through these provision methods.
 */
@Singleton
@Component(modules = {AppModule.class, RepositoryModule.class, NetModule.class, ManagerModule.class, BLEModule.class})
public interface AppComponent {
    Application application();

    // InternetManager is unscoped in AppModule, so each call builds a new one over the
    // Application.
    InternetManager internetManager();

    SharedPreferencesManager sharedPreferencesManager();

    // Scoped @Singleton in AppModule, like userPoolManager, so every call returns the same
    // instance while the component lives.
    TaskManager taskManager();

    UserRepository userRepository();

    SessionRepository sessionRepository();

    ScannerRepository scannerRepository();

    ScanRepository scanRepository();

    ScannerOptionsManager scannerOptionsManager();

    BLEManager BLEManager();

    // Always the SDK's getInstance result, even though the binding is unscoped.
    NakedBleSDK nakedBleSdk();

    SocialMediaManager socialMediaManager();

    InteractionManager interactionManager();

    FileManager fileManager();

    JWTManager jwtManager();

    UserPoolManager userPoolManager();

    FacebookAuthManager facebookAuthManager();

    GoogleAuthManager googleAuthManager();

    DateUtilsThreeten dateUtilsThreeten();

    // Each call builds a new GraphManagerImpl over a new DateUtilsThreeten, since neither binding
    // is scoped.
    GraphManager graphManager();

    SettingsManager settingsManager();

    // Unscoped, so each call returns a new receiver. One registered with Android must be
    // unregistered with that same object, not with another call's result.
    OTAStatusReceiver otaStatusReceiver();

    NakedNotificationManager nakedNotificationManager();
}
