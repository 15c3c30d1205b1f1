/*
 * Drives ProfileActivity under Robolectric for a user signed in through SignedInUser. setUp builds
 * a fresh activity and waits until the loaded profile has filled the race row. Each test then acts
 * through toolbar menu items, view clicks and dialog fragments. The helpers read labels and
 * TextInputLayout errors, fire menu items, find the open DialogFragment and set NumberPicker
 * values the way a scroll would. Results are checked on screen and in the session repository's
 * current user, so a save is only taken as done once the session reflects it.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.more.SignedInUser;
import com.bratanix.android.nakedfit.ui.activities.welcome.WelcomeActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Calendar;

/**
 * The profile screen as the settings screen opens it, for a user signed in through the welcome
 * screen, against the backend stand-in.
 */
public class ProfileActivityTest extends AppTestBase {

    /**
     * The screen under test, rebuilt in setUp for every test so no edit mode or dialog carries
     * over from one test to the next.
     */
    private ProfileActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Signing in comes first so the session already holds a user when the activity is built.
        SignedInUser.signIn();
        mActivity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The race label reading White is the sign that the profile has loaded; the other labels
        // are then read without waiting.
        await(() -> text(R.id.account_info_race_tv).equals("White"));
    }

    @Test
    public void showsTheSignedInUsersDetails() {
        // Expected values are display forms: the birthday spelled out with the month name, the
        // height with its unit suffix, and units and reminder as labels.
        assertEquals("Ann Lee", text(R.id.account_info_name_tv));
        assertEquals("May 04, 1990", text(R.id.account_info_birthdate_tv));
        assertEquals("Male", text(R.id.account_info_gender_tv));
        assertEquals("180 cm", text(R.id.account_info_height_tv));
        assertEquals("Metric", text(R.id.account_info_units_tv));
        assertEquals("Off", text(R.id.account_info_scan_reminder_tv));
    }

    @Test
    public void theFormRefusesBadInput() throws Exception {
        // The edit item opens the form; from then on the save item validates it before anything is
        // sent.
        menu(R.id.action_edit);
        // Each pair holds a name and the error the name field must show after Save: empty, 51
        // characters long, and containing a punctuation mark.
        String[][] names = {{"", "This field is required"}, {"A".repeat(51), "Too long"}, {"Ann!", "Use letters only"}};
        for (String[] name : names) {
            ((EditText) mActivity.findViewById(R.id.edit_account_info_name)).setText(name[0]);
            // Saving on every pass re-runs validation, so the error read next belongs to this
            // input and not to the one before it.
            menu(R.id.action_save);
            assertEquals(name[1], error(R.id.edit_account_info_nameTextInput));
        }
        ((EditText) mActivity.findViewById(R.id.edit_account_info_name)).setText("Ann");
        // Being born on the 1st of January of the year 17 years back means the user has turned 17
        // but not 18 on every day of the current year, so the age rule fails whatever today's date
        // is.
        pickBirthday(Calendar.getInstance().get(Calendar.YEAR) - 17, 1, 1);
        menu(R.id.action_save);
        assertEquals("You must be at least 18 years old", error(R.id.edit_account_info_birthdateTextInput));
        // With a valid name its earlier error is gone, so errors are cleared on each save and not
        // only set.
        assertNull(error(R.id.edit_account_info_nameTextInput));
        // Nothing reached the backend: the form is still open.
        await(() -> true);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.layout_edit_account_info_container).getVisibility());
        // The session still holds the name from sign-in, so the refused save changed nothing.
        assertEquals("Ann", NakedApp.getAppComponent().sessionRepository().getCurrentUser().getName());
    }

    @Test
    public void editsAndSavesOnTheBackend() throws Exception {
        // The height, gender and race editors are each opened and closed before the final Save.
        menu(R.id.action_edit);
        ((EditText) mActivity.findViewById(R.id.edit_account_info_name)).setText("Bo");
        pickBirthday(1985, 2, 10);
        mActivity.findViewById(R.id.edit_account_info_height).performClick();
        await(() -> dialog() != null);
        pick(dialog().getView().findViewById(R.id.metric_picker), 172);
        dialog().getView().findViewById(R.id.custom_height_picker_confirm).performClick();
        // The dialog must be gone before the next click, because dialog() returns the first added
        // DialogFragment and a lingering one would be taken for the next dialog.
        await(() -> dialog() == null);

        // The gender options are found through the activity's views, not through a dialog, so
        // their presence is checked by id.
        mActivity.findViewById(R.id.edit_account_info_gender).performClick();
        await(() -> mActivity.findViewById(R.id.female_option) != null);
        mActivity.findViewById(R.id.female_option).performClick();
        // While the gender options are shown, the toolbar save item confirms them and closes them
        // instead of saving the profile.
        menu(R.id.action_save);
        await(() -> mActivity.findViewById(R.id.female_option) == null);

        mActivity.findViewById(R.id.edit_account_info_race).performClick();
        await(() -> mActivity.findViewById(R.id.races_container) != null);
        // checkRace only checks boxes, so the race loaded with the profile stays checked alongside
        // Asian. That is why the user ends up with two races and the label reads More than one
        // race.
        checkRace("Asian");
        menu(R.id.action_save);
        await(() -> mActivity.findViewById(R.id.races_container) == null);

        // The third save submits the form; the read-only layout coming back marks the backend's
        // answer as applied.
        menu(R.id.action_save);
        await(() -> mActivity.findViewById(R.id.layout_account_info_container).getVisibility() == View.VISIBLE);
        // The first name changed while the last name is kept from the loaded profile.
        assertEquals("Bo Lee", text(R.id.account_info_name_tv));
        assertEquals("February 10, 1985", text(R.id.account_info_birthdate_tv));
        assertEquals("172 cm", text(R.id.account_info_height_tv));
        assertEquals("Female", text(R.id.account_info_gender_tv));
        assertEquals("More than one race", text(R.id.account_info_race_tv));
        // The session holds the backend's answer.
        User saved = NakedApp.getAppComponent().sessionRepository().getCurrentUser();
        assertEquals("Bo", saved.getName());
        // The birthday is stored as an ISO-8601 string at midnight UTC.
        assertEquals("1985-02-10T00:00:00.000Z", saved.getBirthday());
        assertEquals("FEMALE", saved.getGender());
        assertEquals(172, saved.getHeight());
        assertEquals(2, saved.getRaces().size());
    }

    @Test
    public void theBirthdayPickerOffersOnlyTheMonthsDays() throws Exception {
        // Picking year 1900 and then month 2 must cap the days at 28, since 1900 is divisible by
        // 100 but not by 400 and so is not a leap year.
        menu(R.id.action_edit);
        mActivity.findViewById(R.id.edit_account_info_birthdate).performClick();
        await(() -> dialog() != null);
        View view = dialog().getView();
        pick(view.findViewById(R.id.year_picker), 1900);
        pick(view.findViewById(R.id.month_picker), 2);
        assertEquals(28, ((NumberPicker) view.findViewById(R.id.day_picker)).getMaxValue());

        // Day 31 is chosen in January, then the month is switched to April. The day must be
        // clamped to 30, the last day of April, rather than kept as an invalid date.
        pick(view.findViewById(R.id.year_picker), 1985);
        pick(view.findViewById(R.id.month_picker), 1);
        pick(view.findViewById(R.id.day_picker), 31);
        pick(view.findViewById(R.id.month_picker), 4);
        view.findViewById(R.id.custom_date_picker_confirm).performClick();
        await(() -> dialog() == null);
        // The form field shows the new date before anything is saved.
        assertEquals("April 30, 1985", text(R.id.edit_account_info_birthdate));
    }

    @Test
    public void logsOutBackToTheWelcomeScreen() throws Exception {
        mActivity.findViewById(R.id.layout_account_info_log_out).performClick();
        await(() -> dialog() != null);
        // The confirm button is looked up on the Dialog's window through getDialog() rather than
        // through getView().
        dialog().getDialog().findViewById(R.id.confirm_dialog_confirm).performClick();
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the welcome screen start in a cleared task, so back
        // cannot return to the profile.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(mActivity.isFinishing());
        // Logging out must also end the session, not only change screens.
        assertFalse(NakedApp.getAppComponent().sessionRepository().isUserLoggedIn());
    }

    private String text(int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private String error(int id) {
        // Returns null when no error is set, which lets tests use assertNull for a field that
        // passed.
        CharSequence error = ((TextInputLayout) mActivity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private void menu(int itemId) throws InterruptedException {
        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the activity's option-item handling as a tap would; the
        // await after it gives the queued work a chance to run before the caller asserts.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        await(() -> true);
    }

    private DialogFragment dialog() {
        // Returns the first added DialogFragment in the manager's order, or null when none is
        // added; tests use null to know a dialog has closed.
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private void pickBirthday(int year, int month, int day) throws InterruptedException {
        // The month is 1-based, as the leap-year test shows with month 2 having 28 days. Year and
        // month are set before the day so the day range already fits the month when the day is
        // picked.
        mActivity.findViewById(R.id.edit_account_info_birthdate).performClick();
        await(() -> dialog() != null);
        View view = dialog().getView();
        pick(view.findViewById(R.id.year_picker), year);
        pick(view.findViewById(R.id.month_picker), month);
        pick(view.findViewById(R.id.day_picker), day);
        view.findViewById(R.id.custom_date_picker_confirm).performClick();
        await(() -> dialog() == null);
    }

    /**
     * As a user's scroll does: sets the value and tells the picker's listener.
     */
    private static void pick(NumberPicker picker, int value) {
        // Calls the picker's private setValueInternal with true so the value-change listener
        // fires; the dialog's day range relies on that listener.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private void checkRace(String label) {
        // Matches rows by their checkbox label and checks every matching box while unchecking
        // none; an unknown label checks nothing and does not fail.
        ViewGroup container = mActivity.findViewById(R.id.races_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            CheckBox box = container.getChildAt(i).findViewById(R.id.race_checkbox);
            if (box.getText().toString().equals(label)) {
                box.setChecked(true);
            }
        }
    }
}
