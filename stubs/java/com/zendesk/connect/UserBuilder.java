// Stand-in for the Zendesk Connect SDK's user builder (the SDK is not served), written from the app's calls.
package com.zendesk.connect;

import java.util.Map;

/**
 * Builds a {@link User} keyed by the app's user id.
 */
public class UserBuilder {

    private final String mUserId;
    private String mFirstName;
    private String mLastName;
    private String mEmail;
    private String mPhoneNumber;
    private Map<String, Object> mUserAttributes;

    public UserBuilder(String userId) {
        mUserId = userId;
    }

    public UserBuilder setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public UserBuilder setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public UserBuilder setEmail(String email) {
        mEmail = email;
        return this;
    }

    public UserBuilder setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        return this;
    }

    public UserBuilder setUserAttributes(Map<String, Object> userAttributes) {
        mUserAttributes = userAttributes;
        return this;
    }

    public User build() {
        return new User(mUserId, mFirstName, mLastName, mEmail, mPhoneNumber, mUserAttributes);
    }
}
