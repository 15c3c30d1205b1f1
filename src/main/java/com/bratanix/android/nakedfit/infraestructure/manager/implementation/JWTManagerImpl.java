/*
 * Holds one token parsed with the auth0 JWT library. setToken must run before isExpired or getSub,
 * and isExpired uses zero seconds of leeway.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import com.auth0.android.jwt.JWT;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;

public class JWTManagerImpl implements JWTManager {
    JWT mJWT;

    @Override
    public void setToken(String token) {
        mJWT = new JWT(token);
    }

    @Override
    public boolean isExpired() {
        return mJWT.isExpired(0);
    }

    @Override
    public String getSub() {
        return mJWT.getSubject();
    }
}
