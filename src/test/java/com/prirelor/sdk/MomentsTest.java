/*
 * Exercises the Moments SDK's public calls under Robolectric with a plain Application.
 * startMoments calls init, then builds MomentsAwarenessService by hand from the service intent
 * init started, because Robolectric records started services without running them. After each call
 * the helpers advance the main looper by deliverEvents so the service acts before anything is
 * asserted. Results are read back from Robolectric's alarm manager, notification manager, log and
 * package manager. Active triggers come back as a SendActiveTriggersEvent on the default EventBus,
 * which activeTriggers subscribes this test to. stopMoments unregisters the service and the test,
 * so neither stays on the bus for the next test.
 */
package com.prirelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.prirelor.sdk.events.moments.SendActiveTriggersEvent;
import com.prirelor.sdk.models.actions.NotificationAction;
import com.prirelor.sdk.models.triggers.LocationTrigger;
import com.prirelor.sdk.models.triggers.TimeTrigger;
import com.prirelor.sdk.models.triggers.Trigger;
import com.prirelor.sdk.moments.MomentsAwarenessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK's public calls, each through Moments and the service that Moments.init starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentsTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final Moments mMoments = Moments.getInstance();
    private MomentsAwarenessService mService;
    /**
     * Set only by onEvent, so it stays null until activeTriggers has registered this test and the
     * service has answered.
     */
    private List<Trigger> mActiveTriggers;

    @Before
    public void startMoments() {
        mMoments.init(mApp, "api-key");
        // Takes the start request that init made off the queue. The service is built from that
        // very intent.
        Intent started = shadowOf(mApp).getNextStartedService();
        // Runs create and then onStartCommand with flags 0 and start id 1, as the system would for
        // a first start.
        mService = Robolectric.buildService(MomentsAwarenessService.class, started).create().startCommand(0, 1).get();
    }

    @After
    public void stopMoments() {
        EventBus.getDefault().unregister(mService);
        // This test is registered only once activeTriggers has run, so it is checked before it is
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(SendActiveTriggersEvent event) {
        // Keeps the latest list the service posted. activeTriggers returns it after delivering
        // events.
        mActiveTriggers = event.getTriggers();
    }

    @Test
    public void initStartsTheServiceWithItsNotification() {
        assertTrue(mMoments.isActive());
        assertNotNull(notificationTitled("Moments"));
        // Masks the ongoing flag out of the notification's flags. A nonzero result means the
        // service's notification cannot be swiped away.
        assertTrue((notificationTitled("Moments").flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void timeTriggersSetOneAlarmEachThatShowsItsNotification() {
        addTrigger("Stretch");
        addTrigger("Scan");
        ShadowAlarmManager alarms = shadowOf(mApp.getSystemService(AlarmManager.class));
        // Each time trigger schedules its own alarm: two triggers give two alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // Fires alarm index 1 and idles the looper so its work runs. The assertions show it
        // belongs to Scan, the second trigger added.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(1));
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = notificationTitled("Scan");
        assertNotNull(shown);
        assertEquals("Body of Scan", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(notificationTitled("Stretch"));
    }

    @Test
    public void cancelledTriggersLoseTheirAlarmAndRow() {
        TimeTrigger stretch = addTrigger("Stretch");
        TimeTrigger scan = addTrigger("Scan");
        addTrigger("Walk");
        ShadowAlarmManager alarms = shadowOf(mApp.getSystemService(AlarmManager.class));

        // Cancelling Stretch leaves two alarms and two rows. Scan, the earlier of the two left,
        // comes first.
        mMoments.cancelTriggerWithId(stretch.getId());
        deliverEvents();
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(2, activeTriggers().size());
        assertEquals(scan.getId(), activeTriggers().get(0).getId());

        // After cancelAllTriggers, both the alarms and the active list are empty.
        mMoments.cancelAllTriggers();
        deliverEvents();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(activeTriggers().isEmpty());
    }

    @Test
    public void activeTriggersComeInIdOrderWithTheirActions() {
        addTrigger("Stretch");
        addTrigger("Scan");

        List<Trigger> active = activeTriggers();

        assertEquals(2, active.size());
        // Ids ascend in the list, and the second trigger still carries its NotificationAction with
        // title Scan.
        assertTrue(active.get(0).getId() < active.get(1).getId());
        assertEquals("Scan", ((NotificationAction) active.get(1).getAction()).getTitle());
    }

    @Test
    public void trackedEventsAreRecordedWithTheUserId() {
        mMoments.setUserId(42L);
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("screen", "body model");
        mMoments.trackEvent("Opened", metadata);
        deliverEvents();

        // The last MomentsFirebaseHelper log entry carries the tracked event's name, its metadata
        // and the user id set before it.
        String record = lastRecord();
        assertTrue(record, record.startsWith("com_bratanix_android_nakedfit event "));
        assertTrue(record, record.contains("\"userId\":42"));
        assertTrue(record, record.contains("\"event\":\"Opened\""));
        assertTrue(record, record.contains("\"screen\":\"body model\""));
    }

    @Test
    public void theUserIdIsSavedAndIdentified() {
        mMoments.setUserId(7L);
        deliverEvents();

        // Setting the id writes an identity record that contains userId 7.
        assertTrue(lastRecord(), lastRecord().matches("com_bratanix_android_nakedfit identity .*\"userId\":7.*"));
        // a restarted service reads it back
        mService.onStartCommand(null, 0, 2);
        mMoments.trackEvent("Restarted", null);
        deliverEvents();
        assertTrue(lastRecord(), lastRecord().contains("\"userId\":7"));
    }

    @Test
    public void stoppingAfterTrackingWasSwitchedOffTakesTheNotificationDown() {
        // With tracking switched off, onDestroy removes the service's notification and takes the
        // service off the bus.
        mMoments.toggleLocationTracking(false);
        deliverEvents();
        mService.onDestroy();
        assertNull(notificationTitled("Moments"));
        assertFalse(EventBus.getDefault().isRegistered(mService));
    }

    @Test
    public void triggersComeAndGoAfterTrackingWasSwitchedOff() {
        mMoments.toggleLocationTracking(false);
        deliverEvents();
        addTrigger("Stretch");
        // A location trigger with a 100 radius, added next to a time trigger. Both count as
        // active, and cancelAllTriggers clears them and leaves no alarm.
        mMoments.addTrigger(new LocationTrigger.Builder(100f,
                new NotificationAction("https://example.com/gym", "Gym", "Body of Gym", 0)).setLatLong(41.4f, 2.2f).build());
        deliverEvents();
        assertEquals(2, activeTriggers().size());

        mMoments.cancelAllTriggers();
        deliverEvents();
        assertTrue(shadowOf(mApp.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        assertTrue(activeTriggers().isEmpty());
    }

    @Test
    public void aMissionDeeplinkOpensInPrirelorOrItsStorePage() {
        HashMap<String, String> data = new HashMap<>();
        data.put("scan", "scan 1");
        String deeplink = mMoments.buildDeeplinkToMission("mission-9", data);
        // The mission id becomes the path and the data becomes the query. The space in "scan 1" is
        // encoded as %20.
        assertEquals("prirelor://mission/mission-9?scan=scan%201", deeplink);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        mMoments.openPrirelorWithDeeplink(host, deeplink);
        // With nothing installed to open the deeplink, the call opens the app's store page
        // instead.
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.vokal.prirelor", store.getDataString());

        installPrirelor();
        mMoments.openPrirelorWithDeeplink(host, deeplink);
        Intent opened = shadowOf(host).getNextStartedActivity();
        // Once the launcher activity is registered, the deeplink opens that package, with the link
        // and a deeplink flag as extras.
        assertEquals("com.vokal.prirelor", opened.getComponent().getPackageName());
        assertEquals(deeplink, opened.getStringExtra("deep_link_uri"));
        assertTrue(opened.getBooleanExtra("is_deep_link_flag", false));
    }

    private TimeTrigger addTrigger(String title) {
        // Each trigger's window starts one minute from now and ends one hour from now. Its action
        // is named after the title: Scan gives body "Body of Scan", which test 552 checks.
        long now = System.currentTimeMillis();
        TimeTrigger trigger = new TimeTrigger.Builder(new Date(now + 60_000), new Date(now + 3_600_000),
                new NotificationAction("https://example.com/" + title, title, "Body of " + title, 0)).build();
        mMoments.addTrigger(trigger);
        deliverEvents();
        return trigger;
    }

    private List<Trigger> activeTriggers() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list is not returned by this call. It arrives through onEvent once the events are
        // delivered.
        mMoments.getActiveTriggers();
        deliverEvents();
        return mActiveTriggers;
    }

    /** Moments posts each call to the service after Moments.eventDelay. */
    private static void deliverEvents() {
        // idleFor moves the paused main looper's clock forward by the delay and runs every task
        // that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Moments.eventDelay));
    }

    private Notification notificationTitled(String title) {
        for (Notification notification : shadowOf(mApp.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // String.valueOf turns a missing title into "null" instead of throwing, so untitled
            // notifications are simply skipped.
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return notification;
            }
        }
        return null;
    }

    private static String lastRecord() {
        List<ShadowLog.LogItem> records = ShadowLog.getLogsForTag("MomentsFirebaseHelper");
        // Throws IndexOutOfBoundsException when nothing has been logged under that tag.
        return records.get(records.size() - 1).msg;
    }

    /** Puts Prirelor on the phone: its launcher activity in Robolectric's package manager. */
    public static void installPrirelor() {
        // The launcher intent is limited to the target package, so only lookups for that package
        // resolve to the registered activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.vokal.prirelor");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.vokal.prirelor";
        info.activityInfo.name = "com.vokal.prirelor.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }
}
