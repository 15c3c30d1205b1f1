/*
 * One test walks the whole wizard in order. At each step it first enters a value the step must
 * refuse and asserts the field error or the disabled Continue button, then enters an accepted
 * value and moves on. After the review it opens the pages that follow, agrees, and checks the
 * result in two places: the user held in the session, and the profile the backend returns for the
 * same e-mail. Each step's entries reappear in that profile, so a change to a step's mapping shows
 * up in the final assertions.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import static com.bratanix.android.nakedfit.ui.activities.AccountsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.PostCreateAccountActivity;
import com.bratanix.android.nakedfit.ui.activities.help_improve.HelpImproveActivity;
import com.bratanix.android.nakedfit.ui.custom.CustomDatePickerDialog;
import com.bratanix.android.nakedfit.ui.custom.CustomHeightPickerDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;

/**
 * Account creation for a new Google user: the five steps and their checks, the review, the pages
 * after it, agreeing, and the registration on the backend.
 */
public class CreateAccountTest extends AppTestBase {

    /**
     * System properties live for the whole JVM, so clearing this one after each test keeps its
     * value from reaching the next test.
     */
    @After
    public void signOutOfGoogle() {
        System.clearProperty(GoogleSignInApi.ACCOUNT_SETTING);
    }

    /**
     * Every step uses the same Continue button, so it is looked up again each time rather than
     * held in a field.
     */
    private static TextView continueButton(CreateAccountActivity activity) {
        return activity.findViewById(R.id.continue_bt);
    }

    @Test
    public void newUserCreatesAnAccountAndRegistersOnTheBackend() {
        String email = newEmail("create");
        signInWithGoogle(email);
        CreateAccountActivity activity = open(CreateAccountActivity.class);
        // Waits until the activity's race list is non-empty before any step runs; the race step
        // later expects to find the Other checkbox among races_container's children.
        await(() -> !activity.getRaces().isEmpty());

        // name: symbols are refused
        type(activity, R.id.name_et, "Ada!");
        type(activity, R.id.last_name_et, "Lovelace");
        // The name still holds the symbol, so this Continue must stay on the name step and set an
        // error on name_et.
        click(continueButton(activity));
        assertNotNull(((EditText) activity.findViewById(R.id.name_et)).getError());
        type(activity, R.id.name_et, "Ada");
        click(continueButton(activity));

        // birthday: under 18 is refused
        click(activity, R.id.birthday_et);
        CustomDatePickerDialog datePicker = shownDialog(activity, CustomDatePickerDialog.class);
        // Picks the current year minus ten, which makes the user about ten years old and under the
        // limit of 18.
        pick(datePicker.getView().findViewById(R.id.year_picker), Calendar.getInstance().get(Calendar.YEAR) - 10);
        click(datePicker.getView().findViewById(R.id.custom_date_picker_confirm));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.birthday_error).getVisibility());
        // While the birthday error is shown, Continue is disabled rather than showing its own
        // error.
        assertFalse(continueButton(activity).isEnabled());
        click(activity, R.id.birthday_et);
        datePicker = shownDialog(activity, CustomDatePickerDialog.class);
        // Only the year is changed here, yet the backend later expects 1990-01-01, so the month
        // and day must keep the values the dialog opens with.
        pick(datePicker.getView().findViewById(R.id.year_picker), 1990);
        click(datePicker.getView().findViewById(R.id.custom_date_picker_confirm));
        click(continueButton(activity));

        // height, in centimetres
        click(activity, R.id.height_et);
        CustomHeightPickerDialog heightPicker = shownDialog(activity, CustomHeightPickerDialog.class);
        // The unit picker is set to the ordinal of UnitType.METRIC, so reordering that enum would
        // change which unit this selects.
        pick(heightPicker.getView().findViewById(R.id.unit_picker), CustomHeightPickerDialog.UnitType.METRIC.ordinal());
        pick(heightPicker.getView().findViewById(R.id.metric_picker), 165);
        click(heightPicker.getView().findViewById(R.id.custom_height_picker_confirm));
        // The field shows "165 cm", while the backend gets the bare number 165, checked at the end
        // of the test.
        assertEquals("165 cm", ((TextView) activity.findViewById(R.id.height_et)).getText().toString());
        click(continueButton(activity));

        // gender: "other" needs a biological sex
        click(activity, R.id.other_option);
        // With "other" chosen and no sex picked, Continue is disabled; the backend later records
        // this gender as NON_CONFORMIST and the sex as FEMALE.
        assertFalse(continueButton(activity).isEnabled());
        click(activity, R.id.female_sex_option);
        click(continueButton(activity));

        // race: "Other" needs its text
        LinearLayout races = activity.findViewById(R.id.races_container);
        // Clicks every checkbox whose label equals the race_other string and leaves all the others
        // unchecked.
        for (int i = 0; i < races.getChildCount(); i++) {
            CheckBox race = (CheckBox) races.getChildAt(i);
            if (race.getText().toString().equals(activity.getString(R.string.race_other))) {
                click(race);
            }
        }
        // Checking Other alone is not enough: Continue stays disabled until the Other text is
        // filled in.
        assertFalse(continueButton(activity).isEnabled());
        type(activity, R.id.other_et, "Martian");
        assertTrue(continueButton(activity).isEnabled());
        click(continueButton(activity));

        // review
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The race line on the review shows the typed Other text instead of the checkbox label.
        assertEquals("Martian", ((TextView) activity.findViewById(R.id.race)).getText().toString());
        click(activity, R.id.confirm_bt);

        // the pages after it, then agree twice
        PostCreateAccountActivity post = open(PostCreateAccountActivity.class);
        ((ViewPager) post.findViewById(R.id.pager)).setCurrentItem(5, false);
        // The first agree on the last page hides the pager; only the second agree finishes the
        // screen and starts HelpImproveActivity.
        click(post, R.id.agree_bt);
        assertEquals(View.GONE, post.findViewById(R.id.pager).getVisibility());
        click(post, R.id.agree_bt);

        nextStarted(HelpImproveActivity.class);
        assertTrue(post.isFinishing());
        // Reads the name from the user held in the session, separately from the backend profile
        // read below.
        assertEquals("Ada", NakedApp.getAppComponent().sessionRepository().getCurrentUser().getName());
        // Fetches the "me" profile for the google provider and this e-mail with no body, then
        // parses the returned string as JSON.
        JsonObject profile = JsonParser.parseString(backend("GET", "me", "google", email, null)).getAsJsonObject();
        assertEquals("Ada", profile.get("firstName").getAsString());
        // The picked birthday comes back as midnight UTC in an ISO string.
        assertEquals("1990-01-01T00:00:00.000Z", profile.get("birthDate").getAsString());
        assertEquals(165, profile.get("height").getAsInt());
        assertEquals("NON_CONFORMIST", profile.get("gender").getAsString());
        assertEquals("FEMALE", profile.get("sex").getAsString());
        // The Other race text sits in a nested raceOther object under the key "other".
        assertEquals("Martian", profile.getAsJsonObject("raceOther").get("other").getAsString());
    }
}
