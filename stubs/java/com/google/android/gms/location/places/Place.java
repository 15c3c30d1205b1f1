// Stand-in for Google Play services' legacy com.google.android.gms.location.places.Place, as this
// app calls it: a place with a name and an id. Whoever looks up places implements it.
package com.google.android.gms.location.places;

/**
 * A place found near the user.
 */
public interface Place {

    CharSequence getName();

    String getId();
}
