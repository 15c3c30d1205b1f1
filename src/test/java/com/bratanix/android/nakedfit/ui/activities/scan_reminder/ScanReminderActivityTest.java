/*
 * Tests ScanReminderActivity for a signed-in user. Each test opens the activity, toggles the
 * switch, picks a time and toggles day rows, then presses back. After back the settings are
 * checked as saved and the alarm as scheduled or cancelled. Results are read from
 * SharedPreferencesManager under keys suffixed with the user id, and from Robolectric's shadow
 * AlarmManager. NotificationPublisher and BootReceiver are invoked directly, with the alarm's
 * saved intent or a boot intent.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.more.SignedInUser;
import com.bratanix.android.nakedfit.ui.broadcast.BootReceiver;
import com.bratanix.android.nakedfit.ui.broadcast.NotificationPublisher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The scan reminder, as the profile screen's reminder row opens it: saved per user, an alarm that
 * NotificationPublisher turns into a notification, set again after boot.
 */
public class ScanReminderActivityTest extends AppTestBase {

    private Application mApp;
    private AlarmManager mAlarmManager;
    private SharedPreferencesManager mPreferences;
    /**
     * The signed-in user, whose id suffixes every reminder preference key.
     */
    private User mUser;

    @Before
    public void setUp() throws Exception {
        mUser = SignedInUser.signIn();
        mApp = RuntimeEnvironment.getApplication();
        mAlarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        mPreferences = NakedApp.getAppComponent().sharedPreferencesManager();
    }

    @Test
    public void switchedOnWithTimeAndDaysIsSavedAndSetsAnAlarm() throws Exception {
        ScanReminderActivity activity = open();
        activity.findViewById(R.id.reminder_switch).performClick();
        pickTime(activity, 14, 30);
        // Sunday is chosen at first, so adding Monday gives days [1, 2], matching Calendar.SUNDAY
        // and Calendar.MONDAY.
        click(activity, R.id.mondays_container);
        activity.onBackPressed();

        ScanReminderData data = savedData();
        assertEquals(Arrays.asList(1, 2), data.getDays());
        assertEquals(14, data.getHour());
        assertEquals(30, data.getMinutes());
        assertTrue(mPreferences.getBoolean(ScanReminderData.SHARED_PREFERENCES_ACTIVE + mUser.getId()));
        // The alarm repeats daily; its trigger time is read in the local calendar and must land on
        // 14:30.
        ScheduledAlarm alarm = shadowOf(mAlarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent must target NotificationPublisher, which turns it into the
        // notification.
        assertEquals(NotificationPublisher.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theAlarmPostsTheReminderNotification() throws Exception {
        switchOnEveryDay();
        // Robolectric does not fire alarms, so the test hands the alarm's saved intent to the
        // receiver itself.
        Intent alarm = shadowOf(shadowOf(mAlarmManager).getNextScheduledAlarm().operation).getSavedIntent();

        new NotificationPublisher().onReceive(mApp, alarm);

        Notification notification = shadowOf((NotificationManager) mApp.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // Only the first posted notification is checked.
        assertEquals("Time to scan", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void bootSetsTheAlarmAgain() throws Exception {
        switchOnEveryDay();
        // A restart clears the alarms.
        mAlarmManager.cancel(shadowOf(mAlarmManager).getNextScheduledAlarm().operation);
        assertNull(shadowOf(mAlarmManager).getNextScheduledAlarm());

        // BootReceiver must rebuild the alarm from the saved reminder alone.
        new BootReceiver().onReceive(mApp, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertNotNull(shadowOf(mAlarmManager).getNextScheduledAlarm());
    }

    @Test
    public void switchedOffCancelsTheAlarm() throws Exception {
        switchOnEveryDay();
        ScanReminderActivity activity = open();
        // The new activity reopens with the saved reminder on, so this click turns it off.
        activity.findViewById(R.id.reminder_switch).performClick();
        activity.onBackPressed();

        assertNull(shadowOf(mAlarmManager).getNextScheduledAlarm());
        // Switching off also clears the per-user active flag, not only the alarm.
        assertFalse(mPreferences.getBoolean(ScanReminderData.SHARED_PREFERENCES_ACTIVE + mUser.getId()));
    }

    @Test
    public void withNoDayNothingIsSaved() throws Exception {
        ScanReminderActivity activity = open();
        activity.findViewById(R.id.reminder_switch).performClick();
        // Sunday is chosen at first; taking it away leaves no day.
        click(activity, R.id.sundays_container);
        activity.onBackPressed();

        // With no day chosen, neither the data nor an alarm is stored.
        assertNull(savedData());
        assertNull(shadowOf(mAlarmManager).getNextScheduledAlarm());
    }

    private ScanReminderActivity open() {
        return Robolectric.buildActivity(ScanReminderActivity.class,
                ScanReminderActivity.newInstance(mApp, false)).setup().get();
    }

    private ScanReminderData savedData() {
        // Returns null when nothing has been saved for this user.
        return mPreferences.get(ScanReminderData.SHARED_PREFERENCES_KEY + mUser.getId(), ScanReminderData.class);
    }

    private void switchOnEveryDay() throws Exception {
        ScanReminderActivity activity = open();
        activity.findViewById(R.id.reminder_switch).performClick();
        // Sunday is preset, so these six clicks complete all seven days.
        for (int day : new int[]{R.id.mondays_container, R.id.tuesdays_container, R.id.wednesdays_container,
                R.id.thursdays_container, R.id.fridays_container, R.id.saturdays_container}) {
            click(activity, day);
        }
        activity.onBackPressed();
    }

    private static void click(ScanReminderActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        await(() -> true);
    }

    private static void pickTime(ScanReminderActivity activity, int hour, int minute) throws InterruptedException {
        click(activity, R.id.time_container);
        // The last fragment in the manager's list is taken to be the time dialog.
        DialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            dialog = (DialogFragment) fragment;
        }
        TimePicker picker = dialog.getView().findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getView().findViewById(R.id.confirm).performClick();
        // Polls until the time label no longer begins with 08, the test's sign that the picked
        // time has been applied.
        await(() -> !((TextView) activity.findViewById(R.id.time_tv)).getText().toString().startsWith("08"));
    }
}
