/*
 * Checks the push flow through NakedApp and PushStandIn. signIn logs a user in through the app's
 * SessionRepository and waits until the push service shows push enabled for that id. receive
 * builds a message with the push service, hands it to NakedMessagingService and returns the single
 * notification shown. tap sends that notification's content intent, runs the service it starts,
 * and returns the activity that service opens. Each test uses its own user id, so state kept in
 * the push service cannot mix between tests.
 */
package com.bratanix.android.nakedfit.infraestructure.pushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.pushNotification.zendesk.NakedMessagingService;
import com.bratanix.android.nakedfit.infraestructure.pushNotification.zendesk.NakedNotificationActionService;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.zendesk.connect.Connect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.push.PushStandIn;

/**
 * The app's push jobs, through NakedApp as it starts and the push service stand-in: push on after
 * sign-in, off on sign-out, a message shown, and a tap opening the body model.
 */
public class PushNotificationsTest extends AppTestBase {

    @Test
    public void signInIdentifiesTheUserAndRegistersForPush() throws Exception {
        // Registration is awaited inside signIn, so the user record is already there to read.
        signIn(101, "ana@example.com");

        assertEquals("ana@example.com", PushStandIn.get().user("101").get("email").getAsString());
    }

    @Test
    public void signOutDisablesPushAndForgetsTheUser() throws Exception {
        SessionRepository session = signIn(102, "ben@example.com");

        session.logOut();

        // Logging out turns push off for that id asynchronously, so the test waits on it.
        await(() -> !PushStandIn.get().pushEnabled("102"));
        // The Connect SDK's current user is also cleared, leaving no id.
        assertNull(Connect.INSTANCE.getUser().getUserId());
    }

    @Test
    public void aMessageIsShownAsANotification() throws Exception {
        signIn(103, "cai@example.com");

        Notification notification = receive("103", "naked://scan?scanCode=SC-103");

        assertEquals("Your scan is ready", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void tappingTheNotificationOpensTheBodyModelOnItsScan() throws Exception {
        signIn(104, "dee@example.com");

        // A scan deep link opens BodyModelActivity, marked completed and carrying the link itself.
        Intent done = tap("104", "naked://scan?scanCode=SC-104");
        assertEquals(BodyModelActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("is_scan_completed_key", false));
        assertEquals("naked://scan?scanCode=SC-104", done.getStringExtra("deep_link_scan_key"));

        // The error link opens the same activity, but marked not completed and with an empty link
        // extra.
        Intent failed = tap("104", "naked://scan/error");
        assertEquals(BodyModelActivity.class.getName(), failed.getComponent().getClassName());
        assertFalse(failed.getBooleanExtra("is_scan_completed_key", true));
        assertEquals("", failed.getStringExtra("deep_link_scan_key"));
    }

    /** Signs the user in as the app does, and waits for their push registration (3 s later). */
    private static SessionRepository signIn(int id, String email) throws InterruptedException {
        // The id is set apart from the constructor, and the push service keys its records by it as
        // a string.
        User user = new User("Name", "Last", null, email, null);
        user.setId(id);
        SessionRepository session = NakedApp.getAppComponent().sessionRepository();
        session.logIn(user, "access-token", SignInProvider.USER_POOL);
        // The wait runs the main looper so that the app's delayed registration can go out.
        await(() -> PushStandIn.get().pushEnabled(String.valueOf(id)));
        return session;
    }

    /** Delivers the push service's message to the app's messaging service; the notification shown. */
    private static Notification receive(String userId, String deeplink) {
        // The data map is built by the push service in the form the messaging service reads.
        Map<String, String> data = PushStandIn.get().message(userId, "Your scan is ready", "Open it", deeplink);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notifications are cleared so that exactly one is expected below.
        manager.cancelAll();
        // setupService creates the service under Robolectric before the message is delivered.
        Robolectric.setupService(NakedMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("x@fcm").setData(data).build());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** Taps the notification of a message, runs the service it starts; the activity that starts. */
    private static Intent tap(String userId, String deeplink) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sending the content intent starts a service, not an activity; the shadow records that
        // start.
        receive(userId, deeplink).contentIntent.send();
        // getNextStartedService consumes the service intent recorded by the send.
        Intent open = shadowOf(app).getNextStartedService();
        // startCommand runs the service on that intent, which is what starts the activity read
        // next.
        Robolectric.buildService(NakedNotificationActionService.class, open).create().startCommand(0, 1);
        return shadowOf(app).getNextStartedActivity();
    }
}
