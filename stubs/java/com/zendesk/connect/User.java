// Stand-in for the Zendesk Connect SDK's user (the SDK is not served), written from the app's calls.
package com.zendesk.connect;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A user as the push service knows them. Built by {@link UserBuilder}.
 */
public class User {

    @SerializedName("user_id")
    private final String mUserId;

    @SerializedName("first_name")
    private final String mFirstName;

    @SerializedName("last_name")
    private final String mLastName;

    @SerializedName("email")
    private final String mEmail;

    @SerializedName("phone_number")
    private final String mPhoneNumber;

    @SerializedName("attributes")
    private final Map<String, Object> mUserAttributes;

    User(String userId, String firstName, String lastName, String email, String phoneNumber,
            Map<String, Object> userAttributes) {
        mUserId = userId;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        mPhoneNumber = phoneNumber;
        mUserAttributes = userAttributes;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getEmail() {
        return mEmail;
    }
}
