// Stand-in for the Zendesk Connect SDK's storage controller (the SDK is not served), written from the
// component and its factories.
package com.zendesk.connect;

import javax.inject.Inject;

import dagger.Reusable;

/**
 * Keeps the identified user across app starts.
 */
@Reusable
class StorageController {

    private static final String USER_KEY = "user";

    private final BaseStorage mStorage;

    @Inject
    StorageController(BaseStorage storage) {
        mStorage = storage;
    }

    void saveUser(User user) {
        mStorage.put(USER_KEY, user);
    }

    /** The identified user, or null. */
    User getUser() {
        return mStorage.get(USER_KEY, User.class);
    }

    void clearUser() {
        mStorage.remove(USER_KEY);
    }
}
