/*
 * Shows the pre-scan screen: a horizontal list of reminder cards plus buttons to cancel or
 * continue. The hosting activity must implement ScanInitiation.View. onAttach stores it as
 * mListener, and every action is delegated to it, including the user's sex, which picks the
 * reminder texts. On a first scan onCreate shows a confirm dialog whose buttons come back through
 * the ConfirmDialogListener methods. onCreateView builds the reminders and the adapter, then hands
 * the list, adapter and overlay to a ReminderCardsManager that expands and collapses the cards.
 * Losing internet either hands off the scan or ends the connection, then opens the generic error
 * screen.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.domain.model.ReminderBullet;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ReminderCardsList;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ReminderCardsManager;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.adapters.ReminderCardsAdapter;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GetReadyFragment extends BaseFragment implements
        ConfirmDialogFragment.ConfirmDialogListener {
    public static final String TAG = "GetReadyFragment";
    private static final String SHOW_OOBE_KEY = "key_show_oobe";
    /**
     * The dialog is shown under this tag, and onCreateView uses it to find the dialog again after
     * recreation.
     */
    private static final String OOBE_DIALOG_TAG = "GetReadyFragment_oobe_dialog";

    @BindView(R.id.help_cards)
    ReminderCardsList mCards;
    @BindView(R.id.footer_container)
    RelativeLayout mFooterContainer;
    @BindView(R.id.overlay)
    View mOverlay;

    /**
     * Host activity, set in onAttach and null after onDetach.
     */
    private ScanInitiation.View mListener;
    private ReminderCardsAdapter mCardsAdapter;
    private LinearLayoutManager mCardsLayoutManager;
    /**
     * Seven reminders, rebuilt by buildReminders on every onCreateView; the adapter is built from
     * this list.
     */
    private List<Reminder> mReminders;
    /**
     * Created at the end of onCreateView, after the adapter exists. The card click lambda and
     * onOverlayClick read it, so they rely on clicks arriving only after the view is built.
     */
    private ReminderCardsManager mReminderCardsManager;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Get Ready.
     */
    public static GetReadyFragment newInstance(boolean isFirstScan) {
        // isFirstScan is stored under SHOW_OOBE_KEY and read back in onCreate to decide
        // whether to show the dialog.
        GetReadyFragment fragment = new GetReadyFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_OOBE_KEY, isFirstScan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh creation: on recreation from saved state the fragment manager
        // restores the earlier dialog, and showing another would stack a duplicate. getBoolean
        // falls back to false, so a missing key shows no dialog.
        if (savedInstanceState == null && getArguments() != null) {
            showOOBEDialog(getArguments().getBoolean(SHOW_OOBE_KEY, false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_ready, container, false);
        // Bind first, then run initCards, which uses the bound mCards and mFooterContainer.
        ButterKnife.bind(this, view);
        initCards();

        // A dialog restored by the fragment manager gets this fragment as its listener again.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(OOBE_DIALOG_TAG) instanceof ConfirmDialogFragment) {
            ((ConfirmDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(OOBE_DIALOG_TAG)).setListener(this);
        }
        // Built after initCards because it needs mCardsAdapter.
        mReminderCardsManager = new ReminderCardsManager(getActivity(), mCards, mCardsAdapter, mOverlay);

        return view;
    }

    @Override
    protected void injectDependencies() {
    }

    private void showOOBEDialog(boolean isFirstScan) {
        if (isFirstScan) {
            // The dialog is attached to the activity's fragment manager, which is where
            // onCreateView later looks it up by tag. The three trailing booleans are passed to
            // ConfirmDialogFragment unchanged.
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.oobe_required_title),
                    getString(R.string.oobe_required_scan_description), getString(R.string.oobe_required_cancel),
                    getString(R.string.oobe_required_set_up), false, true, true);
            dialogFragment.setListener(this);
            dialogFragment.show(getActivity().getSupportFragmentManager(), OOBE_DIALOG_TAG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the interface, since
        // every button depends on it.
        if (context instanceof ScanInitiation.View) {
            mListener = (ScanInitiation.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ScanInitiation.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.overlay)
    public void onOverlayClick() {
        // Tapping the overlay collapses the expanded cards.
        mReminderCardsManager.collapseCards();
    }

    @Override
    public void onConfirmClick() {
        // Guarded because a dialog callback can arrive while the fragment is detached and
        // mListener is null; confirming starts the OOBE flow.
        if (mListener != null) {
            mListener.startOOBE();
        }
    }

    @Override
    public void onCancelDialogClick() {
        if (mListener != null) {
            // Declining the dialog cancels with false, whereas the screen's own cancel button
            // passes true.
            mListener.cancel(false);
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        mListener.cancel(true);
    }

    @OnClick(R.id.continue_bt)
    public void onContinueClick() {
        // Continue moves on to scale alignment only if the device is bonded; otherwise the host
        // shows a not-bonded dialog instead.
        if (mListener.isDeviceBonded()) {
            mListener.initScaleAlignFragment();
        } else {
            mListener.showNotBondedDialog();

        }
    }

    /**
     * Third ConfirmDialogListener callback; this screen takes no action for it.
     */
    @Override
    public void onExtraClick() {
    }

    private void initCards() {
        // The reminders must exist before the adapter is built from them.
        buildReminders();

        // setHasFixedSize tells RecyclerView that changes in adapter content do not change the
        // list's own size.
        mCards.setHasFixedSize(true);
        mCardsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mCards.setLayoutManager(mCardsLayoutManager);
        // mListener.getUserSex is read here, so initCards needs onAttach to have run. The click
        // lambda expands the tapped position only when the cards are collapsed, so a tap while
        // expanded does nothing here; the overlay collapses them.
        mCardsAdapter = new ReminderCardsAdapter(mReminders, mListener.getUserSex(),
                (view, position) -> {
                    if (!mReminderCardsManager.isExpanded()) {
                        mReminderCardsManager.expandCards(position, false);
                    }
                }, false);
        mCards.setAdapter(mCardsAdapter);

        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the footer reports its
        // natural height even before layout. The cards are then raised by that height; for
        // example, a footer measuring 150 px moves them 150 px up.
        mFooterContainer.measure(0, 0);
        mCards.setY(mCards.getY() - mFooterContainer.getMeasuredHeight());
    }

    private void buildReminders() {
        // Each call makes a new list, so the reminders follow the current user sex and strings.
        mReminders = new ArrayList<>();

        // Each reminder is a type plus an ordered list of bullet strings; battery, scanning and
        // routine get three bullets each, and lighting gets four.
        final Reminder batteryTips = new Reminder();
        batteryTips.setType(Reminder.Type.BATTERY);
        final List<ReminderBullet> batteryBullets = new ArrayList<>();
        final ReminderBullet batteryBullet1 = new ReminderBullet(getString(R.string.reminder_battery_bullet_1));
        batteryBullets.add(batteryBullet1);
        final ReminderBullet batteryBullet2 = new ReminderBullet(getString(R.string.reminder_battery_bullet_2));
        batteryBullets.add(batteryBullet2);
        final ReminderBullet batteryBullet3 = new ReminderBullet(getString(R.string.reminder_battery_bullet_3));
        batteryBullets.add(batteryBullet3);
        batteryTips.setBullets(batteryBullets);

        final Reminder scanningTips = new Reminder();
        scanningTips.setType(Reminder.Type.SCANNING);
        final List<ReminderBullet> scanningBullets = new ArrayList<>();
        final ReminderBullet scanningBullet1 = new ReminderBullet(getString(R.string.reminder_scanning_bullet_1));
        scanningBullets.add(scanningBullet1);
        final ReminderBullet scanningBullet2 = new ReminderBullet(getString(R.string.reminder_scanning_bullet_2));
        scanningBullets.add(scanningBullet2);
        final ReminderBullet scanningBullet3 = new ReminderBullet(getString(R.string.reminder_scanning_bullet_3));
        scanningBullets.add(scanningBullet3);
        scanningTips.setBullets(scanningBullets);

        final Reminder lightingTips = new Reminder();
        lightingTips.setType(Reminder.Type.LIGHTING);
        final List<ReminderBullet> lightingBullets = new ArrayList<>();
        final ReminderBullet lightingBullet1 = new ReminderBullet(getString(R.string.reminder_lighting_bullet_1));
        lightingBullets.add(lightingBullet1);
        final ReminderBullet lightingBullet2 = new ReminderBullet(getString(R.string.reminder_lighting_bullet_2));
        lightingBullets.add(lightingBullet2);
        final ReminderBullet lightingBullet3 = new ReminderBullet(getString(R.string.reminder_lighting_bullet_3));
        lightingBullets.add(lightingBullet3);
        final ReminderBullet lightingBullet4 = new ReminderBullet(getString(R.string.reminder_lighting_bullet_4));
        lightingBullets.add(lightingBullet4);

        lightingTips.setBullets(lightingBullets);

        final Reminder clothingTips = new Reminder();
        clothingTips.setType(Reminder.Type.CLOTHING);
        final List<ReminderBullet> clothingBullets = new ArrayList<>();

        // The comparison ignores case, so "male" or "MALE" match; any other value gets the female
        // bullets.
        if (mListener.getUserSex().toUpperCase().equals("Male".toUpperCase())) {
            final ReminderBullet clothingBullet1 = new ReminderBullet(getString(R.string.reminder_clothing_male_bullet_1));
            clothingBullets.add(clothingBullet1);
            final ReminderBullet clothingBullet2 = new ReminderBullet(getString(R.string.reminder_clothing_male_bullet_2));
            clothingBullets.add(clothingBullet2);
            final ReminderBullet clothingBullet3 = new ReminderBullet(getString(R.string.reminder_clothing_male_bullet_3));
            clothingBullets.add(clothingBullet3);
            final ReminderBullet clothingBullet4 = new ReminderBullet(getString(R.string.reminder_clothing_male_bullet_4));
            clothingBullets.add(clothingBullet4);
        } else {
            final ReminderBullet clothingBullet1 = new ReminderBullet(getString(R.string.reminder_clothing_female_bullet_1));
            clothingBullets.add(clothingBullet1);
            final ReminderBullet clothingBullet2 = new ReminderBullet(getString(R.string.reminder_clothing_female_bullet_2));
            clothingBullets.add(clothingBullet2);
            final ReminderBullet clothingBullet3 = new ReminderBullet(getString(R.string.reminder_clothing_female_bullet_3));
            clothingBullets.add(clothingBullet3);
            final ReminderBullet clothingBullet4 = new ReminderBullet(getString(R.string.reminder_clothing_female_bullet_4));
            clothingBullets.add(clothingBullet4);
        }
        clothingTips.setBullets(clothingBullets);

        final Reminder hairTips = new Reminder();
        hairTips.setType(Reminder.Type.HAIR);
        final List<ReminderBullet> hairBullets = new ArrayList<>();
        // Same sex test as for clothing; hair gets three bullets either way.
        if (mListener.getUserSex().toUpperCase().equals("Male".toUpperCase())) {
            final ReminderBullet hairBullet1 = new ReminderBullet(getString(R.string.reminder_hair_male_bullet_1));
            hairBullets.add(hairBullet1);
            final ReminderBullet hairBullet2 = new ReminderBullet(getString(R.string.reminder_hair_male_bullet_2));
            hairBullets.add(hairBullet2);
            final ReminderBullet hairBullet3 = new ReminderBullet(getString(R.string.reminder_hair_male_bullet_3));
            hairBullets.add(hairBullet3);
        } else {
            final ReminderBullet hairBullet1 = new ReminderBullet(getString(R.string.reminder_hair_female_bullet_1));
            hairBullets.add(hairBullet1);
            final ReminderBullet hairBullet2 = new ReminderBullet(getString(R.string.reminder_hair_female_bullet_2));
            hairBullets.add(hairBullet2);
            final ReminderBullet hairBullet3 = new ReminderBullet(getString(R.string.reminder_hair_female_bullet_3));
            hairBullets.add(hairBullet3);
        }
        hairTips.setBullets(hairBullets);

        // POSE stays in the list with an empty bullet list.
        final Reminder poseTips = new Reminder();
        poseTips.setType(Reminder.Type.POSE);
        final List<ReminderBullet> poseBullets = new ArrayList<>();
        // No bullets
        poseTips.setBullets(poseBullets);

        final Reminder routineTips = new Reminder();
        routineTips.setType(Reminder.Type.ROUTINE);
        final List<ReminderBullet> routineBullets = new ArrayList<>();
        final ReminderBullet routineBullet1 = new ReminderBullet(getString(R.string.reminder_routine_bullet_1));
        routineBullets.add(routineBullet1);
        final ReminderBullet routineBullet2 = new ReminderBullet(getString(R.string.reminder_routine_bullet_2));
        routineBullets.add(routineBullet2);
        final ReminderBullet routineBullet3 = new ReminderBullet(getString(R.string.reminder_routine_bullet_3));
        routineBullets.add(routineBullet3);
        routineTips.setBullets(routineBullets);

        // The order of adding here is the order of mReminders handed to the adapter: battery,
        // scanning, lighting, clothing, hair, pose, routine.
        mReminders.add(batteryTips);
        mReminders.add(scanningTips);
        mReminders.add(lightingTips);
        mReminders.add(clothingTips);
        mReminders.add(hairTips);
        mReminders.add(poseTips);
        mReminders.add(routineTips);
    }

    @Override
    public boolean shouldFragmentHandleInternetIssues() {
        // Reports that this fragment handles internet issues; its own response is
        // onInternetServiceDisabled below.
        return true;
    }

    @Override
    public void onInternetServiceDisabled() {
        // If the scanner is connected, the host handles the loss during the scan; otherwise the
        // connection is terminated. Either way the generic error screen follows.
        if (mListener.isScannerConnected()) {
            mListener.handleNoInternetOnScan();
        } else {
            mListener.terminateConnection();
        }

        // The error type is DEVICE_NO_INTERNET, and in this call the description text comes before
        // the title text.
        mListener.initErrorGenericAfterCancelled(ErrorGenericFragment.ErrorViewType.DEVICE_NO_INTERNET,
                getString(R.string.scan_flow_error_internet_connectivity), null, "",
                getString(R.string.scan_flow_error_internet_connectivity_title));
    }
}
