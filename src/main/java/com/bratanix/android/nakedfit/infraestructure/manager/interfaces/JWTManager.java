/*
 * Declares a JWT holder: a token string is set first, then its expiry and its sub value can be
 * read.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

public interface JWTManager {

    void setToken(String token);

    boolean isExpired();

    String getSub();
}
