/*
 * Stand-in for Google Play services' Api type (the Play services app is absent here): names an API
 * that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api<O> {

    public Api(String name) {
    }
}
