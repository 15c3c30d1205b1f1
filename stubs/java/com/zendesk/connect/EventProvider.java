// Stand-in for the Zendesk Connect SDK's event API (the SDK is not served), written from the component and its factories.
package com.zendesk.connect;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends tracked events to the push service.
 */
interface EventProvider {

    @POST("track")
    Call<Void> track(@Body List<Event> events);
}
