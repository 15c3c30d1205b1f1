/*
 * Bundles the result of a social sign-in: the user, an access token and the sign-in provider. It
 * has no JSON annotations and, unlike the other models, does not implement Serializable.
 */
package com.bratanix.android.nakedfit.domain.model;

public class UserSocialResponse {

    private User mUser;
    private String mAccessToken;
    private SignInProvider mSignInProvider;

    public UserSocialResponse(User user, String accessToken, SignInProvider signInProvider) {
        mUser = user;
        mAccessToken = accessToken;
        mSignInProvider = signInProvider;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public SignInProvider getSignInProvider() {
        return mSignInProvider;
    }

    public void setSignInProvider(SignInProvider signInProvider) {
        mSignInProvider = signInProvider;
    }
}
