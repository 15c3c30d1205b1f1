/*
 * Runs the app's launcher activity under Robolectric and prints the visible texts of each screen,
 * then follows the activity that screen starts, stopping at MAX_SCREENS, at a null intent, or at
 * an intent with no component. For each screen, the activity is built and set up, and the main
 * looper is idled for a fixed real-time span so that answers from other threads land. Texts are
 * then gathered from the window's view tree and from each shown dialog fragment's window. The next
 * started activity, taken from the shadow, becomes the intent for the next round.
 */
package com.bratanix.android.nakedfit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command, not a test (surefire's default pattern leaves it out): runs NakedApp and the
 * launcher activity under Robolectric with the stand-ins running, and prints what each screen shows,
 * following the screens the app opens by itself (up to a few).
 * Run: mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 * Settings such as -Dnaked.google.account=ann@example.com go on the same command line
 * (surefire passes them through as argLine properties with -DargLine).
 */
public class StartProgram extends AppTestBase {

    /**
     * Caps the walk, so that screens opening each other in a loop still end the run; at most four
     * screens print.
     */
    private static final int MAX_SCREENS = 4;
    /**
     * Real time given to each screen before its texts are read; the looper is idled throughout,
     * not only once.
     */
    private static final long SETTLE_MILLIS = 3000;

    @Test
    public void start() throws Exception {
        // If the manifest declares no launcher activity, this is null and the loop never runs, so
        // nothing prints.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            // The class is loaded from the component's name at run time, which is why the cast is
            // unchecked.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, and makes it visible,
            // so its views are laid out before the text walk.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
            settle();
            Activity activity = controller.get();
            System.out.println("== " + activityClass.getSimpleName());
            for (String text : visibleTexts(activity)) {
                System.out.println("  " + text);
            }
            // Only the first activity this screen started is followed; any later ones stay unread.
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent names no class to load, so it is printed as it is and the walk
            // ends here.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> opens " + intent);
                intent = null;
            }
        }
    }

    /**
     * Always waits the full SETTLE_MILLIS, even if the looper is already idle. With 3000 and a 50
     * ms sleep, that is about 60 idles per screen.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The texts come in view-tree order from the decor view, then from each shown dialog's window
     * after a "[dialog]" marker.
     */
    private static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A dialog fragment whose getDialog() is null has no window to read, so it is
                // skipped.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    texts.add("[dialog]");
                    collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
                }
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE cuts off its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields are TextViews too, so their labels and
        // contents are collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
