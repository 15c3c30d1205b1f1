package com.google.android.gms.location.places;

/**
 * Stand-in for the legacy Places API's place (play-services-places, not served): the members
 * that the code calls.
 */
public interface Place {

    CharSequence getName();

    String getId();
}
