package com.prirelor.sdk.moments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.prirelor.sdk.Moments;
import com.prirelor.sdk.database.Database;
import com.prirelor.sdk.events.moments.AddTriggerEvent;
import com.prirelor.sdk.events.moments.CancelTriggerEvent;
import com.prirelor.sdk.events.moments.EnableLocationTrackingEvent;
import com.prirelor.sdk.events.moments.FireTriggerEvent;
import com.prirelor.sdk.events.moments.GetActiveTriggersEvent;
import com.prirelor.sdk.events.moments.SendActiveTriggersEvent;
import com.prirelor.sdk.events.moments.SetUserIdEvent;
import com.prirelor.sdk.events.moments.TrackEvent;
import com.prirelor.sdk.models.triggers.LocationTrigger;
import com.prirelor.sdk.models.triggers.TimeTrigger;
import com.prirelor.sdk.models.triggers.Trigger;
import com.prirelor.sdk.moments.location.MomentsLocationHelper;
import com.prirelor.sdk.utilities.NotificationBuilder;
import com.prirelor.sdk.utilities.Prefs;
import com.prirelor.sdk.utilities.TriggerUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.places.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Started service that holds trigger state in memory alongside the database. It takes its commands
 * as EventBus events and returns no binder.
 */
public class MomentsAwarenessService extends Service {
    private HashMap<String, LocationTrigger> brandMap;
    private HashMap<String, Geofence> geofenceMap;
    private MomentsLocationHelper momentsLocationHelper;
    private ArrayList<LocationTrigger> locationTriggers;
    private ArrayList<PendingIntent> timeTriggerPendingIntents;
    private Database database;
    private String appID;
    private String appVersion;
    private Long userID;
    private MomentsFirebaseHelper mFirebaseHelper;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws if the same subscriber registers twice, and onCreate can run again after
        // the service is recreated.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        mFirebaseHelper.trackAppEvent(this, userID, "Service Stopped", null, appVersion);

        // The helper is null after location tracking is switched off. In that case stopping was
        // already done there.
        if (momentsLocationHelper != null) {
            momentsLocationHelper.stopLocationServices();
        }
        NotificationBuilder.cancelPersistentMomentsNotification(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command replaces the geofence map. The brand map is kept, since its entries
        // come back only when handleLocationTrigger runs again.
        if (brandMap == null) {
            brandMap = new HashMap<>();
        }
        geofenceMap = new HashMap<>();
        // The database must exist before the loads below, which read from it.
        database = new Database(this);
        loadExistingTimeTriggers();
        initMomentsLocationHelper();

        // With START_STICKY the system restarts the service with a null intent. The ids saved by
        // the previous start are then read back from Prefs.
        if (intent != null) {
            userID = Prefs.getUserID(this);
            appID = intent.getStringExtra(Moments.APP_ID);
            appVersion = intent.getStringExtra(Moments.PARENT_APP_VERSION);

            Prefs.setAppID(this, appID);
            Prefs.setAppVersion(this, appVersion);

        } else {
            userID = Prefs.getUserID(this);
            appID = Prefs.getAppID(this);
            appVersion = Prefs.getAppVersion(this);
        }

        // Created after the branch because it needs the resolved appID.
        mFirebaseHelper = new MomentsFirebaseHelper(appID);

        NotificationBuilder.buildPersistentMomentsNotification(this);
        return START_STICKY;
    }

    /**
     * Rebuilds PendingIntents for stored time triggers so that cancelAllAlarms and removeAlarm can
     * match them later.
     */
    private void loadExistingTimeTriggers() {
        timeTriggerPendingIntents = new ArrayList<>();

        for (TimeTrigger triggerObject : database.getTimeTriggers()) {
            PendingIntent pendingIntent = TriggerUtil.createIntentForTrigger(this, triggerObject);
            timeTriggerPendingIntents.add(pendingIntent);
        }
    }

    MomentsLocationHelper.LocationHelperListener locationHelperListener = new MomentsLocationHelper.LocationHelperListener() {

        @Override
        public void didConnect() {
            // Reloaded on each connection, then every saved trigger is passed through
            // handleLocationTrigger again.
            locationTriggers = database.getLocationTriggers();
            setupGeofencesFromSavedTriggers();
        }

        @Override
        public void didStopLocationServices() {
            stopSelf();
        }

        @Override
        public void didReceiveLocationUpdate(Location location, String eventName) {
            // The place lookup only runs when at least one location trigger exists.
            if (locationTriggers.size() > 0) {
                momentsLocationHelper.getCurrentPlaces();
            }

            mFirebaseHelper.trackLocation(MomentsAwarenessService.this, location, userID, eventName, appVersion);
        }

        @Override
        public void checkPlaceForTargetedBrands(Place place) {
            checkForGeofencingNeeds(place);
        }
    };

    @Subscribe
    public void onEvent(FireTriggerEvent triggerEvent) {
        if (triggerEvent.isLocationTrigger()) {
            handleLocationTriggerFiring(triggerEvent);
        } else {
            handleTimeTriggerFiring(triggerEvent);
        }
    }

    /**
     * With a null action nothing happens, including alarm and database cleanup.
     */
    private void handleTimeTriggerFiring(FireTriggerEvent fireEvent) {
        if (fireEvent.getAction() != null) {
            // Execute the action for the user.
            fireEvent.getAction().performAction(this);

            if (fireEvent.shouldEndAlarm()) {
                // if the TimeTrigger should end, it is up to the service to cancel the system alarm broadcast
                // and to also remove the trigger from the database.
                int triggerID = Integer.parseInt(fireEvent.getTriggerID());
                TriggerUtil.endAlarm(this, fireEvent.getTriggerIntent(), triggerID);
                database.deleteTimeTriggerForId((long) triggerID);
            }
        }
    }

    /**
     * The 30-minute throttle is saved to the database, so it still holds after the service
     * restarts.
     */
    private void handleLocationTriggerFiring(FireTriggerEvent fireEvent) {
        Date currentTime = new Date();
        LocationTrigger trigger = database.getLocationTriggerForId(Long.valueOf(fireEvent.getTriggerID()));

        if (trigger != null) {
            if (trigger.shouldFireEvent(currentTime)) {
                fireEvent.getAction().performAction(this);
                trigger.setLastNotificationTimestamp(currentTime);
                database.saveLocationTrigger(trigger);
            }
        }
    }

    /**
     * An exact, case-sensitive match on the place name against brand names registered while
     * connected.
     */
    private boolean isNearATargetedBrand(String brandName) {
        boolean isNearABrand = false;

        if (brandMap.get(brandName) != null) {
            isNearABrand = true;
        }

        return isNearABrand;
    }

    private void checkForGeofencingNeeds(Place place) {
        // getName returns a CharSequence, so it is converted before the map lookup.
        String placeNameString = String.valueOf(place.getName());
        if (isNearATargetedBrand(placeNameString)) {
            // Only one fence is kept per place id. Later visits to the same place skip this step.
            if (geofenceMap.get(place.getId()) == null) {
                // The user is near a brand that has a geofence, but no fence has
                // been set for this business yet. Set one.
                LocationTrigger trigger = brandMap.get(placeNameString);
                Geofence geofence = momentsLocationHelper.buildGeofenceRequest(place, trigger);

                // Remember the fence set for this place id
                geofenceMap.put(place.getId(), geofence);
            }
        }
    }

    /**
     * Set a custom user id to track across events
     *
     * @param event {@link SetUserIdEvent}
     */
    @Subscribe
    public void onEvent(SetUserIdEvent event) {
        userID = event.getUserId();

        Prefs.setUserID(this, userID);

        if (mFirebaseHelper != null) {
            mFirebaseHelper.trackIdentity(this, userID, "", appVersion);
        }
    }

    /**
     * Adds a {@link Trigger}
     *
     * @param event addTrigger
     */
    @Subscribe
    public void onEvent(AddTriggerEvent event) {
        Trigger trigger = event.getTrigger();
        addTrigger(trigger);
    }

    /**
     * Track a custom event for any interaction within the app
     *
     * @param event {@link TrackEvent}
     */
    @Subscribe
    public void onEvent(TrackEvent event) {
        mFirebaseHelper.trackAppEvent(this, userID, event.getEvent(), event.getMetadata(), appVersion);
    }

    /**
     * Configure the tracking of location
     *
     * @param event {@link EnableLocationTrackingEvent}
     */
    @Subscribe
    public void onEvent(EnableLocationTrackingEvent event) {

        // Saved first so that a later start honours the choice in initMomentsLocationHelper.
        Prefs.setShouldTrackLocation(this, event.shouldToggleOn());
        if (event.shouldToggleOn()) {
            toggleLocationTrackingOn();
        } else {
            if (momentsLocationHelper != null) {
                momentsLocationHelper.stopLocationServices();
                // Cleared so that turning tracking back on builds a new helper.
                momentsLocationHelper = null;
            }
        }
    }

    private void toggleLocationTrackingOn() {
        // Create the helper if location tracking has not been set up yet
        if (momentsLocationHelper == null) {
            momentsLocationHelper = new MomentsLocationHelper(this, locationHelperListener);
        }

        // When a restart call occurs this statement will be skipped since we are still connected
        if (!momentsLocationHelper.isConnected()) {
            momentsLocationHelper.init();
        }
    }

    /**
     * Cancel {@link Trigger} that has been created
     *
     * @param event {@link CancelTriggerEvent}
     */
    @Subscribe
    public void onEvent(CancelTriggerEvent event) {
        if (event.shouldRemoveAll()) {
            cancelAllTriggers();
        } else {
            cancelTriggerWithId(event.getTargetId());
        }
    }

    @Subscribe
    public void onEvent(GetActiveTriggersEvent event){
        ArrayList<Trigger> activeTriggers = new ArrayList<>();
        activeTriggers.addAll(database.getTimeTriggers());
        activeTriggers.addAll(database.getLocationTriggers());
        // Time and location triggers come from separate tables and are interleaved by id.
        Collections.sort(activeTriggers);

        EventBus.getDefault().post(new SendActiveTriggersEvent(activeTriggers));
    }

    /**
     * Determine whether to add a specific trigger as a TimeTrigger or
     * as a LocationTrigger
     * @param trigger
     */
    private void addTrigger(Trigger trigger) {
        // Trigger types other than these two are ignored.
        if (trigger instanceof TimeTrigger) {
            handleTimeTriggers((TimeTrigger) trigger);
        } else if (trigger instanceof LocationTrigger) {
            handleLocationTrigger((LocationTrigger) trigger);
        }
    }

    /**
     * Validate the trigger, then schedule it - delivering it to an alarm manager,
     * and storing it as a Pending Intent.
     * @param trigger
     */
    private void handleTimeTriggers(TimeTrigger trigger) {
        // After the end time, scheduleTrigger returns null. That null is still added to the list,
        // and the trigger is still saved.
        if (database.canAddTimeTrigger(trigger)) {
            database.saveTimeTrigger(trigger);
            PendingIntent intent = trigger.scheduleTrigger(this);
            timeTriggerPendingIntents.add(intent);
        }
    }

    /**
     * Store location triggers in the member variable list. These
     * triggers are watched when a new location event is called.
     * @param trigger
     */
    private void handleLocationTrigger(LocationTrigger trigger) {
        // A trigger that cannot be added still gets geofence setup below. This is the path used
        // when saved triggers are replayed on connect.
        if (database.canAddLocationTrigger(trigger)) {
            locationTriggers.add(trigger);
            database.saveLocationTrigger(trigger);
        }

        // Brand triggers wait for a matching place lookup, while coordinate triggers are fenced
        // right away. When not connected, init leads to didConnect, which replays all saved
        // triggers. With tracking switched off there is no helper: the saved trigger is replayed
        // once tracking is switched on again.
        if (momentsLocationHelper == null) {
            return;
        }
        if (momentsLocationHelper.isConnected()) {
            // When both a brand name and coordinates are set, the brand name wins.
            if (trigger.getBrandName() != null) {
                brandMap.put(trigger.getBrandName(), trigger);
            } else if (trigger.didSetLatLng()) {
                momentsLocationHelper.buildGeofenceRequest(trigger);
            }
        } else {
            momentsLocationHelper.init();
        }
    }

    private void setupGeofencesFromSavedTriggers() {
        for (LocationTrigger trigger : locationTriggers) {
            handleLocationTrigger(trigger);
        }
    }

    private void initMomentsLocationHelper() {
        if (momentsLocationHelper == null) {
            momentsLocationHelper = new MomentsLocationHelper(this, locationHelperListener);
            // Load saved triggers
            locationTriggers = database.getLocationTriggers();

            // Location services start only if there are saved triggers or the user enabled
            // tracking.
            if (locationTriggers.size() > 0 || Prefs.getShouldTrackLocation(this)) {
                momentsLocationHelper.init();
            }
        }
    }

    private void cancelAllAlarms() {
        AlarmManager triggerAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        for (PendingIntent alarmIntent : timeTriggerPendingIntents) {
            triggerAlarmManager.cancel(alarmIntent);
        }

        // A fresh list replaces the old one, so earlier references keep the cancelled intents.
        timeTriggerPendingIntents = new ArrayList<>();
    }

    private void cancelAlarm(PendingIntent alarmIntent) {
        AlarmManager triggerAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        triggerAlarmManager.cancel(alarmIntent);
    }

    private void cancelTriggerWithId(Long targetId) {
        // Location triggers are searched in memory, and time triggers in the database.
        Trigger trigger = checkLocationTriggersForId(targetId);

        if (trigger != null) {
            database.deleteLocationTriggerForId(targetId);
            removeOtherLocationTriggerInstances((LocationTrigger) trigger);
        } else {
            checkTimeTriggersForId(targetId);
        }
    }

    private void removeOtherLocationTriggerInstances(LocationTrigger trigger) {
        locationTriggers.remove(trigger);
        // Without a helper, tracking is off and stopLocationServices already removed every fence.
        if (momentsLocationHelper != null) {
            momentsLocationHelper.removeGeofenceFromTrigger(trigger);
        }

        if (trigger.getBrandName() != null && brandMap.containsKey(trigger.getBrandName())) {
            brandMap.remove(trigger.getBrandName());
        }
    }

    private void cancelAllTriggers() {
        ArrayList<TimeTrigger> databaseTimeTriggers = database.getTimeTriggers();
        ArrayList<LocationTrigger> databaseLocationTriggers = database.getLocationTriggers();

        for (LocationTrigger trigger : databaseLocationTriggers) {
            database.deleteLocationTriggerForId(trigger.getId());
            removeOtherLocationTriggerInstances(trigger);
        }

        for (TimeTrigger trigger : databaseTimeTriggers) {
            database.deleteTimeTriggerForId(trigger.getId());
            removeAlarm(trigger);
        }
    }

    private Trigger checkLocationTriggersForId(Long targetId) {
        for (LocationTrigger trigger : locationTriggers) {
            if (trigger.getId() == targetId) {
                return trigger;
            }
        }

        return null;
    }

    private void checkTimeTriggersForId(Long targetId) {
        TimeTrigger targetTrigger = null;
        ArrayList<TimeTrigger> databaseTimeTriggers;
        databaseTimeTriggers = database.getTimeTriggers();

        for (TimeTrigger trigger : databaseTimeTriggers) {
            // There is no break, so the last match wins.
            if (trigger.getId() == targetId) {
                targetTrigger = trigger;
            }
        }

        if (targetTrigger != null) {
            database.deleteTimeTriggerForId(targetTrigger.getId());
            removeAlarm(targetTrigger);
        }
    }

    private void removeAlarm(TimeTrigger trigger) {
        // The id becomes the int request code. Ids beyond the int range wrap.
        int idCast = (int) trigger.getId();
        Intent intent = TriggerUtil.makeAlarmIntent(this, trigger);
        // The flags of TriggerUtil return a PendingIntent equal to the one created earlier for the
        // same request code and intent. Alarms not in the list are left scheduled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, idCast, intent, TriggerUtil.FLAGS);
        if (timeTriggerPendingIntents.contains(pendingIntent)) {
            cancelAlarm(pendingIntent);
            timeTriggerPendingIntents.remove(pendingIntent);
        }
    }
}
