/*
 * Builds most of the app's managers for the graph, mostly over the Application held since
 * construction. Only the Application, the Context, the TaskManager and the UserPoolManager are
 * @Singleton. Every other method runs again for each injection and returns a new object, except
 * NakedBleSDK, which comes from the SDK. SessionRepository is not bound here, so the Facebook,
 * Google and user-pool managers rely on another module of the component for it.
 */
package com.bratanix.android.nakedfit.application;

import android.app.Application;
import android.content.Context;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.manager.implementation.GraphManagerImpl;
import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.SystemManager;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.FacebookAuthManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.FileManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.GoogleAuthManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.InteractionManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.JWTManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.NakedNotificationManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.ParserManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.SettingsManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.SharedPreferencesManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.SocialMediaManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.TaskManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.implementation.UserPoolManagerImpl;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.ParserManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.broadcast.OTAStatusReceiver;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide bindings. The module keeps the Application, which the managers without a parameter are
 * built with. Scoping is decided by DaggerAppComponent.
 */
@dagger.Module
public class AppModule {

    /**
     * The component builder needs this module passed in, since Dagger can't create a module whose
     * constructor takes an argument.
     */
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides @Singleton
    Application providesApplication() {
        return mApplication;
    }

    /**
     * Context is the same Application object, so anything injected with Context gets the
     * application context, never an Activity.
     */
    @Provides @Singleton
    Context providesContext() {
        return mApplication;
    }

    /**
     * One TaskManagerImpl for the whole graph; it takes no Application.
     */
    @Provides @Singleton
    TaskManager providesTaskManager() {
        return new TaskManagerImpl();
    }

    /**
     * Unscoped, so each ParserManager gets its own new Gson, and so does each
     * SharedPreferencesManager through its parser.
     */
    @Provides
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    ParserManager providesParserManager(Gson gson) {
        return new ParserManagerImpl(gson);
    }

    /**
     * Builds a new store for each injection, over the same Application and a freshly built parser
     * and Gson.
     */
    @Provides
    SharedPreferencesManager providesSharedPreferencesManager(Application application, ParserManager parserManager) {
        return new SharedPreferencesManagerImpl(application, parserManager);
    }

    /**
     * The notification, file and settings managers use the held Application directly rather than
     * the injected one; both are the same object.
     */
    @Provides
    NakedNotificationManager providesNotificationManager() {
        return new NakedNotificationManagerImpl(mApplication);
    }

    @Provides
    InternetManager providesInternetManager(Application application) {
        return new InternetManager(application);
    }

    @Provides
    JWTManager providesJWTManager() {
        return new JWTManagerImpl();
    }

    /**
     * Scoped, so this manager, and the session repository and JWT manager it was built with, are
     * shared by all who inject it. Other injections of JWTManager get new instances.
     */
    @Provides @Singleton
    UserPoolManager providesUserPoolManager(SessionRepository sessionRepository, JWTManager jwtManager) {
        return new UserPoolManagerImpl(mApplication, sessionRepository, jwtManager);
    }

    /**
     * The SDK keeps one instance of itself.
     */
    @Provides
    NakedBleSDK providesNakedBleSDK() {
        return NakedBleSDK.getInstance();
    }

    @Provides
    SocialMediaManager providesSocialManager() {
        return new SocialMediaManagerImpl();
    }

    @Provides
    InteractionManager providesInteractionManager() {
        return new InteractionManagerImpl();
    }

    @Provides
    FileManager providesFileManager() {
        return new FileManagerImpl(mApplication);
    }

    /**
     * The Facebook and Google managers are rebuilt for each injection and share only the
     * SessionRepository, whose scope its own module sets.
     */
    @Provides
    FacebookAuthManager providesFacebookAuthManager(SessionRepository sessionRepository) {
        return new FacebookAuthManagerImpl(sessionRepository);
    }

    @Provides
    GoogleAuthManager providesGoogleAuthManager(SessionRepository sessionRepository) {
        return new GoogleAuthManagerImpl(sessionRepository);
    }

    @Provides
    DateUtilsThreeten providesDateUtils() {
        return new DateUtilsThreeten();
    }

    /**
     * Each GraphManagerImpl gets a DateUtilsThreeten of its own, since providesDateUtils is
     * unscoped.
     */
    @Provides
    GraphManager providesGraphManager(DateUtilsThreeten dateUtils) {
        return new GraphManagerImpl(dateUtils);
    }

    @Provides
    SettingsManager providesSettingManager() {
        return new SettingsManagerImpl(mApplication);
    }

    @Provides
    OTAStatusReceiver providesOTAStatusReceiver() {
        return new OTAStatusReceiver();
    }

    /**
     * AppComponent has no method for SystemManager, so only injections inside this graph can get
     * it, not components that depend on AppComponent.
     */
    @Provides
    SystemManager providesSystemManager(Application application) {
        return new SystemManager(application);
    }
}
