package com.bratanix.android.nakedfit.ui.activities.body_model;

import static com.bratanix.android.nakedfit.AppTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.fresh.FreshGLSurfaceView;
import com.bratanix.android.nakedfit.fresh.FreshLibrary;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormatSymbols;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import standin.BackendStandIn;
import standin.UserPoolStandIn;

/**
 * A user with scans on the backend stand-in, made as the app makes them: signed up and in through
 * its user-pool client, registered and followed through each scan to completion through its
 * repository. Each scan is then dated the given number of days back (0 keeps it now).
 */
final class ScanHistory {

    private static final String PASSWORD = "Body-model1";
    private static final DateTimeFormatter CREATED_AT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static int sUsers;

    final String email = "body" + (++sUsers) + "@example.com";
    /** The scan codes, oldest first. */
    final List<String> scans = new ArrayList<>();

    /**
     * Scans made oldest first, each dated daysAgo[i] days back, at noon UTC (today's keep their
     * time).
     */
    static ScanHistory signIn(int... daysAgo) {
        ScanHistory history = new ScanHistory();
        AppComponent app = NakedApp.getAppComponent();
        await(app.userPoolManager().createAccount(history.email, PASSWORD));
        await(app.userPoolManager().wantToConfirmSignUp(history.email, UserPoolStandIn.getLastConfirmationCode(history.email)));
        await(app.userPoolManager().logInUser(history.email, PASSWORD));
        await(app.userRepository().register(history.email, "1990-01-01", "Body", "Model", "male", "MALE", "RECTANGLE",
                new Integer[]{1}, null, 175, "METRIC"));
        app.sessionRepository().updateUser(await(app.userRepository().getCurrentUser()));
        for (int days : daysAgo) {
            history.addScan(days);
        }
        return history;
    }

    /** Starts a scan on the backend, as the scan flow does, without following it. */
    void startScan() {
        await(NakedApp.getAppComponent().userRepository().getUserToken("hash-" + email));
    }

    void addScan(int daysAgo) {
        startScan();
        String code = null;
        for (int poll = 0; poll < 4; poll++) {
            code = await(NakedApp.getAppComponent().userRepository().getScanStatus()).getScanCode();
        }
        scans.add(code);
        if (daysAgo > 0) {
            Instant at = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).atTime(12, scans.size()).toInstant(ZoneOffset.UTC);
            backend(scans.size() - 1).addProperty("createdAt", CREATED_AT.format(at));
        }
    }

    JsonObject backend(int scan) {
        return BackendStandIn.getScan(email, scans.get(scan));
    }

    /**
     * The body model as the app opens it for a signed-in user. Its GL surface is created as soon as
     * the screen is (Robolectric has no GL thread to do it), so the renderer takes what it is handed.
     */
    static BodyModelActivity open(Intent intent) {
        Application application = RuntimeEnvironment.getApplication();
        application.registerActivityLifecycleCallbacks(new GlThread());
        return Robolectric.buildActivity(BodyModelActivity.class, intent).setup().get();
    }

    /** Creates the GL surface of a body model screen once the screen is created. */
    private static class GlThread implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof FreshGLSurfaceView) {
                ((FreshGLSurfaceView) content).mRenderer.onSurfaceCreated(null, null);
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    }

    static BodyModelActivity open() {
        return open(BodyModelActivity.newInstance(RuntimeEnvironment.getApplication(), false, false, null));
    }

    /** A tap, then the main looper run (the app's click listeners take one tap per turn). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Dec" for a createdAt in December (the app reads createdAt as local time). */
    static String monthCode(String createdAt) {
        return DateUtils.getMonthCode(DateUtils.getDateFromDateFormat(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    static int dayOfMonth(String createdAt) {
        return DateUtils.getDay(DateUtils.getDateFromDateFormat(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The measured points the graph of an expanded card shows. */
    static int points(View card) {
        return ((LineChart) card.findViewById(R.id.layoutGraph_chart)).getData().getDataSets().get(0).getValues().size();
    }

    /**
     * Taps the day that many days back (UTC) on the calendar shown, going to its month first.
     */
    static void tapDay(Activity activity, int daysAgo) {
        ViewGroup calendar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendar_container)).getChildAt(0);
        LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo);
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        String[] shown = ((TextView) header.getChildAt(1)).getText().toString().split(" ");
        int months = (Integer.parseInt(shown[1]) - day.getYear()) * 12
                + Arrays.asList(DateFormatSymbols.getInstance().getMonths()).indexOf(shown[0]) + 1 - day.getMonthValue();
        for (int i = 0; i < Math.abs(months); i++) {
            click(header.getChildAt(months > 0 ? 0 : 2));
        }
        for (int row = 2; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int cell = 0; cell < week.getChildCount(); cell++) {
                TextView text = (TextView) week.getChildAt(cell);
                if (text.getText().toString().split("\n")[0].equals(String.valueOf(day.getDayOfMonth()))) {
                    click(text);
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    static BodyModelPresenter presenter(BodyModelActivity activity) {
        return ReflectionHelpers.getField(activity, "mPresenter");
    }

    static FreshLibrary.Scene scene() {
        return FreshLibrary.getLastScene();
    }
}
