package com.bratanix.android.nakedfit.ui.activities.body_model;

import static com.bratanix.android.nakedfit.ui.activities.body_model.ScanHistory.click;
import static com.bratanix.android.nakedfit.ui.activities.body_model.ScanHistory.open;
import static com.bratanix.android.nakedfit.ui.activities.body_model.ScanHistory.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.manager.TagsManager;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.ui.activities.body_model.calendar.CalendarFragment;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.bratanix.android.nakedfit.ui.dialog.DeleteScanDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prirelor.sdk.MomentsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The body model's jobs, from the start of the app, for a signed-in user with several scans on
 * the backend stand-in.
 */
public class BodyModelActivityTest extends AppTestBase {

    @Test
    public void opensTheLatestScan() {
        ScanHistory history = ScanHistory.signIn(20, 10, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);

        JsonObject latest = history.backend(2);
        assertTrue(new File(scene().bodyDataPath).isFile());
        assertTrue(scene().bodyBands.contains("upperThighLeft"));
        String day = latest.get("createdAt").getAsString();
        assertEquals(String.format("%s %s, %s", ScanHistory.monthCode(day), ScanHistory.dayOfMonth(day), day.substring(0, 4)),
                ((TextView) activity.findViewById(R.id.date_picker_label)).getText().toString());

        RecyclerView keyStats = activity.findViewById(R.id.side_left_cards);
        TextView weight = keyStats.getChildAt(1).findViewById(R.id.content);
        assertEquals(String.format(Locale.getDefault(), "%.1f", latest.get("weight").getAsFloat()), weight.getText().toString());
        ImageView arrow = keyStats.getChildAt(1).findViewById(R.id.arrow);
        assertEquals(R.drawable.ic_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        RecyclerView measures = activity.findViewById(R.id.bottom_cards);
        assertEquals(10, measures.getAdapter().getItemCount());
        assertEquals("0.8", ((TextView) measures.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void anInaccurateScanShowsDashesAndSaysSo() {
        ScanHistory history = ScanHistory.signIn(10, 0);
        history.backend(1).addProperty("hasAllBands", false);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);

        RecyclerView keyStats = activity.findViewById(R.id.side_left_cards);
        assertEquals("- - -", ((TextView) keyStats.getChildAt(0).findViewById(R.id.content)).getText().toString());
        assertEquals(activity.getString(R.string.not_accurate_dialog_body), ScanHistory.dialogMessage());
    }

    @Test
    public void switchesTabs() {
        ScanHistory.signIn(10, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        View views = activity.findViewById(R.id.avatar_iv_container);

        assertEquals(1, scene().view);
        tabs.getTabAt(1).select();
        assertEquals(2, scene().view);
        tabs.getTabAt(2).select();
        assertEquals(3, scene().view);
        tabs.getTabAt(3).select();
        assertEquals(View.VISIBLE, views.getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.avatar_iv)).getDrawable());
        tabs.getTabAt(0).select();
        assertEquals(1, scene().view);
        assertEquals(View.GONE, views.getVisibility());
    }

    @Test
    public void opensKeyStatAndMeasurementGraphsByInterval() {
        ScanHistory.signIn(200, 60, 20, 5, 0);
        BodyModelActivity activity = open();
        await(() -> !ScanHistory.presenter(activity).getKeyStatGraph(KeyStatType.WEIGHT).isEmpty());
        ViewGroup main = activity.findViewById(R.id.main_container);
        click(((RecyclerView) activity.findViewById(R.id.side_left_cards)).getChildAt(1));
        View card = main.getChildAt(main.getChildCount() - 1);
        assertEquals(3, ScanHistory.points(card));
        click(card.findViewById(R.id.graphLayout_secondSectionTv));
        assertEquals(4, ScanHistory.points(card));
        click(card.findViewById(R.id.graphLayout_baseLineSectionTv));
        assertEquals(5, ScanHistory.points(card));
        click(card.findViewById(R.id.graphLayout_allSectionTv));
        assertEquals(View.VISIBLE, card.findViewById(R.id.graphLayout_lockContainerLl).getVisibility());

        click(((RecyclerView) activity.findViewById(R.id.bottom_cards)).getChildAt(0));
        card = main.getChildAt(main.getChildCount() - 1);
        assertEquals(activity.getString(R.string.measure_waist_to_hip), ((TextView) card.findViewById(R.id.header)).getText().toString());
        assertEquals(3, ScanHistory.points(card));
    }

    @Test
    public void aGraphOfFewerThanFourScansIsEmpty() {
        ScanHistory.signIn(20, 10, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);
        ViewGroup main = activity.findViewById(R.id.main_container);
        click(((RecyclerView) activity.findViewById(R.id.side_left_cards)).getChildAt(0));
        View card = main.getChildAt(main.getChildCount() - 1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.graphLayout_lockContainerLl).getVisibility());
        assertEquals(activity.getString(R.string.graph_empty_description_few_scans, activity.getString(R.string.key_stats_body_fat)),
                ((TextView) card.findViewById(R.id.graph_layout_empty_description)).getText().toString());
    }

    @Test
    public void picksAScanFromTheCalendar() {
        ScanHistory history = ScanHistory.signIn(12, 3, 3, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);

        click(activity.findViewById(R.id.date_picker_content));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CalendarFragment);
        ScanHistory.tapDay(activity, 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(history.scans.get(3), ScanHistory.presenter(activity).getCurrentScan().getScanCode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CalendarFragment);

        ScanHistory.tapDay(activity, 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null);
        assertEquals(history.scans.get(0), ScanHistory.presenter(activity).getCurrentScan().getScanCode());

        click(activity.findViewById(R.id.date_picker_content));
        ScanHistory.tapDay(activity, 3);
        Fragment calendar = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView picked = ((DialogFragment) calendar.getChildFragmentManager().findFragmentByTag("MultipleScanDialog"))
                .getDialog().findViewById(R.id.multiple_scan_picker_list);
        assertEquals(2, picked.getAdapter().getItemCount());
        click(picked.getChildAt(1));
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null);
        assertEquals(history.scans.get(1), ScanHistory.presenter(activity).getCurrentScan().getScanCode());
    }

    @Test
    public void addsViewsEditsAndRemovesATag() {
        ScanHistory history = ScanHistory.signIn(10, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);

        click(activity.findViewById(R.id.tag_option));
        RecyclerView options = activity.findViewById(R.id.tag_options_dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(options.getChildAt(0));
        Dialog dialog = tagDialog(activity);
        ((EditText) dialog.findViewById(R.id.dialogAddTag_noteEt)).setText("After the race");
        click(dialog.findViewById(R.id.dialogAddTag_addNoteTv));
        await(() -> history.backend(1).has("annotations"));
        assertEquals("Good Day", TagsManager.getTagKey(history.backend(1).get("annotations").getAsString()));
        assertEquals("After the race", TagsManager.getTagNote(history.backend(1).get("annotations").getAsString()));

        click(activity.findViewById(R.id.tag_option));
        dialog = tagDialog(activity);
        assertEquals("After the race", ((TextView) dialog.findViewById(R.id.dialog_add_tag_noteTv)).getText().toString());
        click(dialog.findViewById(R.id.dialogAddTag_editNoteTv));
        ((EditText) dialog.findViewById(R.id.dialogAddTag_noteEt)).setText("Rest day");
        click(dialog.findViewById(R.id.dialogAddTag_addNoteTv));
        await(() -> "Rest day".equals(TagsManager.getTagNote(history.backend(1).get("annotations").getAsString())));

        click(activity.findViewById(R.id.tag_option));
        click(tagDialog(activity).findViewById(R.id.dialogAddTag_removeTv));
        await(() -> !history.backend(1).has("annotations"));
    }

    private static Dialog tagDialog(BodyModelActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTagDialog")).getDialog();
    }

    @Test
    public void setsABaselineButRefusesAnInaccurateScan() {
        ScanHistory history = ScanHistory.signIn(20, 10, 0);
        history.backend(2).addProperty("hasAllBands", false);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);
        UserRepository repository = NakedApp.getAppComponent().userRepository();
        int first = history.backend(0).get("captureId").getAsInt();
        await(() -> repository.getCachedBaseline() == first);

        click(activity.findViewById(R.id.more_options));
        click(activity.findViewById(R.id.set_as_baseline));
        assertEquals(activity.getString(R.string.baseline_no_measures_description), ScanHistory.dialogMessage());
        assertEquals(first, repository.getCachedBaseline());

        click(activity.findViewById(R.id.date_picker_content));
        ScanHistory.tapDay(activity, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> history.scans.get(1).equals(ScanHistory.presenter(activity).getCurrentScan().getScanCode()));
        click(activity.findViewById(R.id.more_options));
        click(activity.findViewById(R.id.set_as_baseline));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        int second = history.backend(1).get("captureId").getAsInt();
        await(() -> repository.getCachedBaseline() == second);
        assertEquals(second, (int) await(repository.getBaseline()).getCaptureId());
    }

    @Test
    public void deletesScansWithAReasonAndTheLastLeadsToSetup() {
        ScanHistory history = ScanHistory.signIn(10, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);

        Dialog delete = deleteDialog(activity);
        click(delete.findViewById(R.id.dialog_delete_scan_poor));
        click(delete.findViewById(R.id.dialog_delete_scan_deleteBtn));
        await(() -> "DELETED".equals(history.backend(1).get("status").getAsString()));
        assertEquals(activity.getString(R.string.delete_scan_reason_poor), history.backend(1).get("deleteReason").getAsString());
        await(() -> history.scans.get(0).equals(ScanHistory.presenter(activity).getCurrentScan().getScanCode()));

        click(deleteDialog(activity).findViewById(R.id.dialog_delete_scan_deleteBtn));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(InitialSetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("DELETED", history.backend(0).get("status").getAsString());
    }

    private static Dialog deleteDialog(BodyModelActivity activity) {
        click(activity.findViewById(R.id.more_options));
        click(activity.findViewById(R.id.delete_scan));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeleteScanDialog) {
                return ((DeleteScanDialog) fragment).getDialog();
            }
        }
        throw new AssertionError("no delete dialog");
    }

    @Test
    public void exportsAScanByEmail() {
        ScanHistory history = ScanHistory.signIn(10, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);

        click(activity.findViewById(R.id.more_options));
        click(activity.findViewById(R.id.export_scan));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        JsonObject scan = history.backend(1);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.key_stats_weight) + ": "
                + String.format("%.1f kg", scan.get("weight").getAsFloat())));
        File pictures = new File(Environment.getExternalStorageDirectory(), "NakedScans");
        assertEquals(1, pictures.list().length);
    }

    @Test
    public void comparesTwoScans() {
        ScanHistory history = ScanHistory.signIn(20, 10, 0);
        BodyModelActivity activity = open();
        await(() -> scene().bodyDataPath != null);
        int first = history.backend(0).get("captureId").getAsInt();
        await(() -> NakedApp.getAppComponent().userRepository().getCachedBaseline() == first);

        click(activity.findViewById(R.id.compare_nav));
        await(() -> ScanHistory.presenter(activity).areBothScansLoaded());
        assertTrue(new File(scene().compareDataPaths[0]).isFile());
        assertTrue(new File(scene().compareDataPaths[1]).isFile());
        assertBodyFat(activity, history.backend(0), history.backend(2));

        click(activity.findViewById(R.id.date_picker_content_before));
        ScanHistory.tapDay(activity, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> history.scans.get(1).equals(ScanHistory.presenter(activity).getCompareScanBefore().getScanCode())
                && ScanHistory.presenter(activity).areBothScansLoaded());
        assertBodyFat(activity, history.backend(1), history.backend(2));
    }

    /** The body-fat row of the comparison: before, after and the difference. */
    private static void assertBodyFat(BodyModelActivity activity, JsonObject before, JsonObject after) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = ((RecyclerView) activity.findViewById(R.id.stats_recycler)).findViewHolderForAdapterPosition(0).itemView;
        Locale locale = activity.getResources().getConfiguration().locale;
        float difference = after.get("bfp").getAsFloat() - before.get("bfp").getAsFloat();
        assertEquals(activity.getString(R.string.key_stats_body_fat), ((TextView) row.findViewById(R.id.stat_name)).getText().toString());
        assertEquals(String.format(locale, "%.1f", before.get("bfp").getAsFloat()), ((TextView) row.findViewById(R.id.stat_value_before)).getText().toString());
        assertEquals(String.format(locale, "%.1f", after.get("bfp").getAsFloat()), ((TextView) row.findViewById(R.id.stat_value_after)).getText().toString());
        assertEquals(String.format(locale, "%.1f", difference), ((TextView) row.findViewById(R.id.stat_difference_value)).getText().toString());
    }

    @Test
    public void followsAScanInProgressUntilItIsShownAndOffersItsMissionOnce() {
        ScanHistory history = ScanHistory.signIn(10);
        history.startScan();
        MomentsTest.installPrirelor();
        UserRepository repository = NakedApp.getAppComponent().userRepository();
        BodyModelActivity activity = open();
        TextView title = activity.findViewById(R.id.progress_bar_text);
        TextView step = activity.findViewById(R.id.progress_bar_step_number);
        // the banner counts the cloud's steps in order: checking the pose, processing, uploading
        for (int number = 1; number <= 3; number++) {
            String expected = String.format(activity.getString(R.string.body_model_scan_progress_step_number), number, 4);
            await(() -> expected.equals(step.getText().toString()));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_container).getVisibility());
        }

        await(() -> activity.getString(R.string.body_model_scan_progress_finished).equals(title.getText().toString()));
        TextView date = activity.findViewById(R.id.date_picker_label);
        String shown = date.getText().toString();
        click(activity.findViewById(R.id.progress_bar_container));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_container).getVisibility());
        assertTrue(!shown.equals(date.getText().toString()));
        assertEquals(2, repository.getCachedScans().size());
        String scanCode = repository.getCachedScans().get(0).getScanCode();
        assertEquals(scanCode, ScanHistory.presenter(activity).getCurrentScan().getScanCode());

        // the scan seen PENDING is opened: its mission is offered, and taken up in Prirelor
        assertEquals(1, missionDialogs(activity).size());
        click(missionDialogs(activity).get(0).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent prirelor = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.vokal.prirelor", prirelor.getComponent().getPackageName());
        assertTrue(prirelor.getStringExtra("deep_link_uri").contains("scan=" + scanCode));

        // opened again, it offers nothing
        open();
        await(() -> scene().bodyDataPath != null);
        assertEquals(1, missionDialogs(activity).size());
    }

    private static List<AlertDialog> missionDialogs(BodyModelActivity activity) {
        List<AlertDialog> missions = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && activity.getString(R.string.mission_dialog_body).equals(message.getText().toString())) {
                missions.add((AlertDialog) dialog);
            }
        }
        return missions;
    }

    @Test
    public void aPushDeepLinkOpensItsScan() {
        ScanHistory history = ScanHistory.signIn(10, 0);
        // as NakedNotificationActionService opens a tapped notification about a finished scan
        BodyModelActivity activity = open(BodyModelActivity.newInstance(RuntimeEnvironment.getApplication(), true, true,
                "naked://scan?scanCode=" + history.scans.get(0)));
        await(() -> scene().bodyDataPath != null);
        assertEquals(history.scans.get(0), ScanHistory.presenter(activity).getCurrentScan().getScanCode());
    }

    @Test
    public void aDeepLinkToAScanThatIsGoneOpensTheLatest() {
        ScanHistory history = ScanHistory.signIn(10, 0);
        BodyModelActivity activity = open(BodyModelActivity.newInstance(RuntimeEnvironment.getApplication(), true, true,
                "naked://scan?scanCode=GONE"));
        await(() -> scene().bodyDataPath != null);
        assertEquals(history.scans.get(1), ScanHistory.presenter(activity).getCurrentScan().getScanCode());
    }
}
