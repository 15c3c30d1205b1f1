// Stand-in for the Zendesk Connect SDK's identify API (the SDK is not served), written from the component and its factories.
package com.zendesk.connect;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends identified users to the push service.
 */
interface IdentifyProvider {

    @POST("identify")
    Call<Void> identify(@Body List<User> users);
}
