// Stand-in for the Zendesk Connect SDK's metrics API (the SDK is not served), written from the component and its factories.
package com.zendesk.connect;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Reports what became of a push message ({@code received}, {@code opened}) to the push service.
 */
interface MetricsProvider {

    @POST("metrics/{oid}/{type}")
    Call<Void> send(@Path("oid") String oid, @Path("type") String type);
}
