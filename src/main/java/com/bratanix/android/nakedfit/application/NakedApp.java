/*
 * Application entry point that, in onCreate, builds the dependency component, starts the libraries
 * the app relies on, sets up logging with the package version and starts the notification manager.
 * The component and the current screen tag live in static fields, so other code reaches them
 * through static methods once onCreate has run. initializeServices must run first, because it
 * assigns mNakedNotificationManager, which initializeZendeskConnect calls last.
 */
package com.bratanix.android.nakedfit.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.zendesk.logger.Logger;

import javax.inject.Inject;

/**
 * Manages application resources and initialize services
 *
 */
public class NakedApp extends Application {

    public static final String TAG = "NakedApp";

    /**
     * Null until initializeServices runs, so getAppComponent returns null if it is called before
     * onCreate.
     */
    private static AppComponent mAppComponent;
    private static String sCurrentScreenTag;

    @Inject
    NakedNotificationManager mNakedNotificationManager;

    public static AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Stores the tag of the screen currently shown
     *
     * @param screenTag tag of the current screen
     */
    public static void setCurrentScreenTag(String screenTag) {
        sCurrentScreenTag = screenTag;
    }

    /**
     * Check if the application is running, i.e. a screen tag is set
     *
     * @return Application running?
     */
    public static boolean isApplicationRunning() {
        // True from the first non-null tag until a caller sets the tag back to null; nothing in
        // this class clears it.
        return !(sCurrentScreenTag == null);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initializeServices();

        initializeTimber();

        initializeLogDNA();

        AnalyticsManager.init(getApplicationContext());

        initializeZendeskConnect();

    }

    private void initializeZendeskConnect() {
        Logger.setLoggable(true);
        mNakedNotificationManager.onStartNotificationManager();
    }

    /**
     * Initialize the LogDNA appender with the app version
     */
    private void initializeLogDNA() {
        try {
            // Flag 0 asks for no extra package details; only the version code and name are needed.
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            LogDNA.initializeLogDNAAppender(getApplicationContext(), String.valueOf(packageInfo.versionCode),
                    packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogDNA.e("Error getting package info at LogDNA initialization", e);
            // Falls back to blank version values so the appender is still set up after the lookup
            // fails.
            LogDNA.initializeLogDNAAppender(getApplicationContext(), "", "");
        }
    }

    private void initializeTimber() {
    }

    /**
     * Initialize all the dependencies of the applications
     */
    private void initializeServices() {
        // AppModule receives this Application, and the builder supplies the other modules by
        // default. The notification field is then assigned straight from the component rather than
        // through injection.
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mNakedNotificationManager = mAppComponent.nakedNotificationManager();

        NakedBleSDK.init(this);
        AndroidThreeTen.init(this);
        FirebaseApp.initializeApp(this);
        WorkManager.initialize(this, new Configuration.Builder().build());
    }

}
