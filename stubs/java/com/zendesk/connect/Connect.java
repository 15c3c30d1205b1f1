// Stand-in for the Zendesk Connect SDK's entry point (the SDK is not served): the members the app calls,
// written from its calls. It builds the SDK's object graph (DaggerConnectComponent, in src/main/java).
package com.zendesk.connect;

import android.app.Application;

/**
 * The push SDK: identifies the app's user to the push service and turns push on and off for them.
 * The service's address is read from the system property {@link #BASE_URL_PROPERTY}.
 */
public enum Connect {
    INSTANCE;

    /** The system property that points the SDK at its push service. */
    public static final String BASE_URL_PROPERTY = "connect.base.url";

    static final String DEFAULT_BASE_URL = "https://connect.push.example/";

    private volatile ConnectComponent mComponent;

    /**
     * Builds the SDK for this app and private key, then sends what earlier runs left in its queues.
     */
    public void init(Application application, String privateKey) {
        mComponent = DaggerConnectComponent.builder()
                .connectModule(new ConnectModule(application))
                .connectNetworkModule(new ConnectNetworkModule(privateKey,
                        System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)))
                .build();
        mComponent.client().flush();
    }

    public void identifyUser(User user) {
        mComponent.client().identifyUser(user);
    }

    /**
     * The identified user, or a user with no fields while nobody is identified.
     */
    public User getUser() {
        User user = mComponent.client().getUser();
        return user != null ? user : new UserBuilder(null).build();
    }

    public void registerForPush() {
        mComponent.client().registerForPush();
    }

    public void disablePush() {
        mComponent.client().disablePush();
    }

    public void logoutUser() {
        mComponent.client().logoutUser();
    }

    ConnectComponent component() {
        return mComponent;
    }
}
