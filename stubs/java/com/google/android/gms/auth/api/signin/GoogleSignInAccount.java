/*
 * Stand-in for Google Play services' GoogleSignInAccount (the Play services app is absent here).
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String mEmail;
    private final String mGivenName;
    private final String mFamilyName;
    private final String mIdToken;

    public GoogleSignInAccount(String email, String givenName, String familyName, String idToken) {
        mEmail = email;
        mGivenName = givenName;
        mFamilyName = familyName;
        mIdToken = idToken;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    /**
     * The stand-in's accounts have no photo.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    public String getIdToken() {
        return mIdToken;
    }
}
