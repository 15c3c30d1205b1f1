package com.bratanix.android.nakedfit.domain.model;

/**
 * The service a session was signed in with. getPackageName() is the value sent to the backend in the
 * "type" header, so each provider has a distinct one.
 */
public enum SignInProvider {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    USER_POOL("user_pool");

    private final String mPackageName;

    SignInProvider(String packageName) {
        mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
