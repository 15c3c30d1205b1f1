/*
 * Tracks the user's location for the Moments service with LocationManager. init picks a provider,
 * starts updates and registers the fence receiver, and stopLocationServices undoes those steps
 * only after init has succeeded. Each buildGeofenceRequest adds a proximity alert whose broadcast
 * carries the trigger's extras. The receiver turns an entering broadcast into a FireTriggerEvent
 * on the EventBus. The returned Geofence only describes the fence; the alert kept in mFences is
 * what fires. getCurrentPlaces geocodes mLastLocation, which the listener keeps current.
 */
package com.prirelor.sdk.moments.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.places.Place;
import com.prirelor.sdk.events.moments.FireTriggerEvent;
import com.prirelor.sdk.models.triggers.LocationTrigger;
import com.prirelor.sdk.utilities.TriggerUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The location side of the Moments service, on Android's own location APIs: location updates go
 * to the listener, the places at the user's location come from the Geocoder, and each geofence is
 * a proximity alert whose entering broadcast fires its location trigger.
 */
public class MomentsLocationHelper {

    /**
     * The same action is set on every fence intent and on the receiver's filter, so the receiver
     * gets only these alerts.
     */
    private static final String ACTION_GEOFENCE_TRANSITION = "com.prirelor.sdk.GEOFENCE_TRANSITION";
    private static final String LOCATION_UPDATE_EVENT = "Location Update";
    /**
     * Passed as the minimum time and distance between updates: 300000 ms and 50 metres.
     */
    private static final long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(5);
    private static final float UPDATE_DISTANCE_METERS = 50f;
    private static final int MAX_PLACES = 5;

    /**
     * Receives what the helper finds.
     */
    public interface LocationHelperListener {
        void didConnect();

        /**
         * The location provider in use was switched off.
         */
        void didStopLocationServices();

        void didReceiveLocationUpdate(Location location, String eventName);

        void checkPlaceForTargetedBrands(Place place);
    }

    private final Context mContext;
    private final LocationHelperListener mListener;
    private final LocationManager mLocationManager;
    /** The proximity alert of each fenced trigger, by trigger id. */
    private final Map<Long, PendingIntent> mFences = new HashMap<>();
    /**
     * Set by init and null when no provider is enabled; it tells whether a disabled provider is
     * the one in use.
     */
    private String mProvider;
    /**
     * Seeded from the last known fix in init, then replaced by each update; getCurrentPlaces does
     * nothing while it is null.
     */
    private Location mLastLocation;
    /**
     * Guards stopLocationServices, since unregistering a receiver that was never registered
     * throws.
     */
    private boolean mConnected;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stored before the listener is told, so a getCurrentPlaces call from the callback
            // already uses this fix.
            mLastLocation = location;
            mListener.didReceiveLocationUpdate(location, LOCATION_UPDATE_EVENT);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Other providers switching off are ignored; losing the one in use tears everything
            // down, and init must run again to resume.
            if (provider.equals(mProvider)) {
                stopLocationServices();
                mListener.didStopLocationServices();
            }
        }
    };

    private final BroadcastReceiver mGeofenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Alerts fire on both entering and leaving; only entering, with the extra true, fires
            // the trigger.
            if (intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)) {
                EventBus.getDefault().post(new FireTriggerEvent(intent, true));
            }
        }
    };

    public MomentsLocationHelper(Context context, LocationHelperListener listener) {
        mContext = context;
        mListener = listener;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Starts location updates from the best enabled provider and reports the connection. Without
     * an enabled provider or the location permission it stays unconnected.
     */
    public void init() {
        // Criteria with no requirements and enabledOnly true gives the best enabled provider, or
        // null if none is enabled.
        mProvider = mLocationManager.getBestProvider(new Criteria(), true);
        if (mProvider == null) {
            Timber.e("No location provider is enabled");
            return;
        }
        try {
            // Callbacks run on the main looper, so mLastLocation and the listener are updated on
            // the main thread.
            mLocationManager.requestLocationUpdates(mProvider, UPDATE_INTERVAL, UPDATE_DISTANCE_METERS,
                    mLocationListener, Looper.getMainLooper());
            // May be null when the provider has no fix yet.
            mLastLocation = mLocationManager.getLastKnownLocation(mProvider);
        } catch (SecurityException e) {
            // On refusal init returns before registering the receiver or setting mConnected, so
            // stopLocationServices stays a no-op.
            Timber.e(e, "Location permission is missing");
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_GEOFENCE_TRANSITION);
        // From Android 13 a runtime receiver must state whether other apps may reach it; this one
        // stays unexported because the fence intents name this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mGeofenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mGeofenceReceiver, filter);
        }
        // Set only once updates and the receiver are both in place.
        mConnected = true;
        mListener.didConnect();
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Stops the updates and removes every geofence.
     */
    public void stopLocationServices() {
        // Repeat calls, or calls after a failed init, return here, so removal and unregistering
        // run once per successful init.
        if (!mConnected) {
            return;
        }
        mConnected = false;
        mLocationManager.removeUpdates(mLocationListener);
        // Every alert added since init is cancelled before the map is cleared.
        for (PendingIntent fence : mFences.values()) {
            mLocationManager.removeProximityAlert(fence);
        }
        mFences.clear();
        mContext.unregisterReceiver(mGeofenceReceiver);
    }

    /**
     * Looks up the places at the last location and hands each named one to the listener.
     */
    public void getCurrentPlaces() {
        // Without a fix, or where the platform has no geocoding backend, no places are reported.
        if (mLastLocation == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(
                    mLastLocation.getLatitude(), mLastLocation.getLongitude(), MAX_PLACES);
            // A null result is treated as no addresses.
            for (Address address : addresses == null ? Collections.<Address>emptyList() : addresses) {
                // Addresses without a feature name are skipped, since that name is what an
                // AddressPlace reports.
                if (address.getFeatureName() != null) {
                    mListener.checkPlaceForTargetedBrands(new AddressPlace(address));
                }
            }
        } catch (IOException e) {
            Timber.e(e, "Could not look up the current places");
        }
    }

    /**
     * Fences the trigger around a place that {@link #getCurrentPlaces()} handed out.
     */
    public Geofence buildGeofenceRequest(Place place, LocationTrigger trigger) {
        // The cast holds only for places made by getCurrentPlaces; any other Place throws
        // ClassCastException.
        Address address = ((AddressPlace) place).mAddress;
        return addFence(trigger, address.getLatitude(), address.getLongitude());
    }

    /**
     * Fences the trigger around its own coordinates.
     */
    public Geofence buildGeofenceRequest(LocationTrigger trigger) {
        return addFence(trigger, trigger.getLatitude(), trigger.getLongitude());
    }

    public void removeGeofenceFromTrigger(LocationTrigger trigger) {
        // Removing from the map first means a second call for the same trigger finds nothing and
        // does nothing.
        PendingIntent fence = mFences.remove(trigger.getId());
        if (fence != null) {
            mLocationManager.removeProximityAlert(fence);
        }
    }

    private Geofence addFence(LocationTrigger trigger, double latitude, double longitude) {
        // Mirrors the proximity alert: same id, centre and radius, never expiring, entering only.
        // It is returned for the caller and is not registered here.
        Geofence geofence = new Geofence.Builder()
                .setRequestId(String.valueOf(trigger.getId()))
                .setCircularRegion(latitude, longitude, trigger.getFenceRadius())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build();
        // The trigger's extras travel in the intent, so the receiver can build the event from the
        // broadcast alone.
        Intent intent = TriggerUtil.putTriggerExtras(new Intent(ACTION_GEOFENCE_TRANSITION), trigger)
                .setPackage(mContext.getPackageName());
        // Mutable, so that the system can add whether the user enters or leaves.
        int mutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // The trigger id, cut to int, is the request code, so each trigger maps to one
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras when it is fenced again.
        PendingIntent fence = PendingIntent.getBroadcast(mContext, (int) trigger.getId(), intent,
                mutable | PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            // An expiration of -1 keeps the alert until it is removed.
            mLocationManager.addProximityAlert(latitude, longitude, trigger.getFenceRadius(), -1, fence);
            // Stored only when the alert was added, though the Geofence is still returned after a
            // refusal.
            mFences.put(trigger.getId(), fence);
        } catch (SecurityException e) {
            Timber.e(e, "Location permission is missing");
        }
        return geofence;
    }

    /**
     * A place found by the Geocoder: its feature name, and its coordinates as its id.
     */
    private static class AddressPlace implements Place {
        private final Address mAddress;

        AddressPlace(Address address) {
            mAddress = address;
        }

        @Override
        public CharSequence getName() {
            return mAddress.getFeatureName();
        }

        @Override
        public String getId() {
            // Six decimals of each coordinate, e.g. "40.712800,-74.006000", so addresses at the
            // same point share an id; Locale.US keeps the decimal point a dot.
            return String.format(Locale.US, "%.6f,%.6f", mAddress.getLatitude(), mAddress.getLongitude());
        }
    }
}
