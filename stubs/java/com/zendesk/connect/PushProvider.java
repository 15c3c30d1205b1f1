// Stand-in for the Zendesk Connect SDK's push registration API (the SDK is not served), written from the component and its factories.
package com.zendesk.connect;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Turns push on and off for a user's device token on the push service.
 */
interface PushProvider {

    @PUT("users/{userId}/push/{token}")
    Call<Void> register(@Path("userId") String userId, @Path("token") String token);

    @DELETE("users/{userId}/push/{token}")
    Call<Void> disable(@Path("userId") String userId, @Path("token") String token);
}
