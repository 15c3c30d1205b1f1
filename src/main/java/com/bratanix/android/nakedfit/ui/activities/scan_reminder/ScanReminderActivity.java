/*
 * Runs the scan-reminder settings screen: a switch shows or hides the settings, a time picker sets
 * the hour and minutes, and tapping a day row toggles it. On creation the screen loads the current
 * user's saved switch state, time and days from shared preferences, falling back to 8:00 and
 * Sunday. Day selection exists only as the visibility of each row's second child, which
 * getSelectedDays reads back. Pressing back saves the settings only if a time label is present and
 * at least one day is marked. It schedules the reminder when the switch is on and stops it when
 * the switch is off.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.ScanReminderManager;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.custom.CustomTimePickerDialog;
import com.bratanix.android.nakedfit.ui.util.AnimationUtils;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScanReminderActivity extends BaseActivity<ScanReminderPresenter> implements ScanReminder.View{

    public static final String TAG = "ScanReminderActivity";
    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Filled by the Dagger component; it must be set before initUI runs, because initUI reads the
     * saved state from it.
     */
    @Inject SharedPreferencesManager mSharedPreferencesManager;

    @BindView(R.id.reminder_settings) LinearLayout mSettingsContainer;
    @BindView(R.id.reminder_switch) SwitchCompat mSwitch;
    @BindView(R.id.time_tv) TextView mTimeTv;
    /**
     * Current reminder time, updated by saved data and by the time picker, and written into
     * ScanReminderData when saving.
     */
    private int mSelectedHour;
    private int mSelectedMinutes;
    @BindView(R.id.sundays_container) LinearLayout mSundaysContainer;
    @BindView(R.id.mondays_container) LinearLayout mMondaysContainer;
    @BindView(R.id.tuesdays_container) LinearLayout mTuesdaysContainer;
    @BindView(R.id.wednesdays_container) LinearLayout mWednesdaysContainer;
    @BindView(R.id.thursdays_container) LinearLayout mThursdaysContainer;
    @BindView(R.id.fridays_container) LinearLayout mFridaysContainer;
    @BindView(R.id.saturdays_container) LinearLayout mSaturdaysContainer;

    public static Intent newInstance(Context context, boolean clearBackStack) {
        return BaseActivity.newActivityInstance(context, clearBackStack, ScanReminderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_reminder);
        ButterKnife.bind(this);
        initializeToolbar(true, getString(R.string.scan_reminder_title));
        // These defaults must be set before initUI, because setScanReminderTime displays them when
        // this user has no saved configuration.
        mSelectedHour = 8;
        mSelectedMinutes = 0;
        initUI();
    }

    /**
     * Builds a new component that uses this activity as the scan-reminder view, then injects the
     * presenter, managers and session repository into its fields.
     */
    @Override
    protected void injectDependencies() {
        DaggerScanReminderActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ScanReminder.ViewModule(this))
                .build()
                .inject(this);
    }

    /**
     * Only changes what is shown; nothing is saved or scheduled until the user presses back.
     */
    @OnCheckedChanged(R.id.reminder_switch)
    protected void onSwitchChanged(CompoundButton switchView, boolean isChecked) {
        if(isChecked) {
            mSettingsContainer.setVisibility(android.view.View.VISIBLE);
            AnimationUtils.fadeInView(mSettingsContainer, 350, null);
        } else {
            mSettingsContainer.setVisibility(android.view.View.INVISIBLE);
            AnimationUtils.fadeOutView(mSettingsContainer, 350, null);
        }
    }

    @OnClick(R.id.time_container)
    protected void onTimeContainerClick() {
        // Opens the picker at the current selection, in the device's 12- or 24-hour mode; the
        // listener stores the chosen time and rewrites the label using the pattern HH:mm or hh:mm
        // a to match.
        CustomTimePickerDialog customTimePickerDialog = CustomTimePickerDialog.newInstance(mSelectedHour, mSelectedMinutes, DateFormat.is24HourFormat(this));
        customTimePickerDialog.setListener((hour, minute) -> {
            mSelectedHour = hour;
            mSelectedMinutes = minute;
            mTimeTv.setText(DateFormat.is24HourFormat(this) ? DateUtils.getTimeFormatted(hour, minute, "HH:mm") : DateUtils.getTimeFormatted(hour, minute, "hh:mm a"));
        });
        customTimePickerDialog.show(getSupportFragmentManager(), customTimePickerDialog.getTag());
    }

    @OnClick({R.id.sundays_container, R.id.mondays_container, R.id.tuesdays_container, R.id.wednesdays_container, R.id.thursdays_container, R.id.fridays_container, R.id.saturdays_container})
    protected void onDayContainerClick(android.view.View container) {
        // The row's second child serves as the check mark, and its visibility is the selection
        // state itself, so each tap flips the day between selected and unselected; the container
        // must be a LinearLayout with at least two children.
        android.view.View checkView = ((LinearLayout) container).getChildAt(1);
        checkView.setVisibility(checkView.getVisibility() == android.view.View.VISIBLE ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }

    private void initUI() {
        // Preference keys are per user: the user id is appended to the prefix, so user 42 reads
        // SPScanReminderActive42.
        if(mSharedPreferencesManager.getBoolean("SPScanReminderActive".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())))) {
            mSwitch.setChecked(true);
            mSettingsContainer.setVisibility(android.view.View.VISIBLE);
        } else {
            mSwitch.setChecked(false);
            mSettingsContainer.setVisibility(android.view.View.INVISIBLE);
        }

        setScanReminderTime();
    }

    private void setScanReminderTime() {
        // Saved data is used only when it exists and its stored user id equals the current user's;
        // otherwise the label shows the default time and only Sunday (day 1) is marked.
        ScanReminderData scanReminderData = mSharedPreferencesManager.get("SPScanReminderData".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())), ScanReminderData.class);
        if(scanReminderData != null && scanReminderData.getUserId() == mSessionRepository.getCurrentUser().getId()) {
            mSelectedHour = scanReminderData.getHour();
            mSelectedMinutes = scanReminderData.getMinutes();
            mTimeTv.setText(DateFormat.is24HourFormat(this) ? DateUtils.getTimeFormatted(mSelectedHour, mSelectedMinutes, "HH:mm") : DateUtils.getTimeFormatted(mSelectedHour, mSelectedMinutes, "hh:mm a"));
            selectDays(scanReminderData.getDays());
        } else {
            mTimeTv.setText(DateFormat.is24HourFormat(this) ? DateUtils.getTimeFormatted(mSelectedHour, mSelectedMinutes, "HH:mm") : DateUtils.getTimeFormatted(mSelectedHour, mSelectedMinutes, "hh:mm a"));
            ArrayList<Integer> selectedDays = new ArrayList<>();
            selectedDays.add(1);
            selectDays(selectedDays);
        }
    }

    private boolean isConfigurationValid() {
        // An empty label or zero marked days makes the configuration invalid; onBackPressed then
        // saves nothing, and the previously stored settings remain.
        boolean validTime = !mTimeTv.getText().toString().isEmpty();
        boolean validDaysCount = getSelectedDays().size() > 0;
        return validTime && validDaysCount;
    }

    private void saveConfiguration() {
        if(mSwitch.isChecked()) {
            scheduleReminder();
        } else {
            cancelReminder();
        }
    }

    private void scheduleReminder() {
        // Stores the data before marking the reminder active, then passes the same data to the
        // scheduler; these are the same per-user keys that initUI and setScanReminderTime read.
        ScanReminderData scanReminderData = new ScanReminderData(mSessionRepository.getCurrentUser().getId(), mSelectedHour, mSelectedMinutes, getSelectedDays());
        mSharedPreferencesManager.save("SPScanReminderData".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())), scanReminderData);
        mSharedPreferencesManager.save("SPScanReminderActive".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())), true);
        ScanReminderManager.scheduleReminder(this, scanReminderData);
    }

    /**
     * Stops the reminder and clears the active flag but keeps the stored time and days, so
     * reopening the screen still shows them, with the switch off.
     */
    private void cancelReminder() {
        ScanReminderManager.stopReminder(this);
        mSharedPreferencesManager.save("SPScanReminderActive".concat(String.valueOf(mSessionRepository.getCurrentUser().getId())), false);
    }

    /**
     * Numbers the days 1 for Sunday through 7 for Saturday, so marking Monday and Friday yields
     * [2, 6]; selectDays uses the same numbering.
     */
    private ArrayList<Integer> getSelectedDays() {
        ArrayList<Integer> selectedDays = new ArrayList<>();
        if(isDaySelected(mSundaysContainer)) selectedDays.add(1);
        if(isDaySelected(mMondaysContainer)) selectedDays.add(2);
        if(isDaySelected(mTuesdaysContainer)) selectedDays.add(3);
        if(isDaySelected(mWednesdaysContainer)) selectedDays.add(4);
        if(isDaySelected(mThursdaysContainer)) selectedDays.add(5);
        if(isDaySelected(mFridaysContainer)) selectedDays.add(6);
        if(isDaySelected(mSaturdaysContainer)) selectedDays.add(7);
        return selectedDays;
    }

    private boolean isDaySelected(ViewGroup daysContainer) {
        return daysContainer.getChildAt(1).getVisibility() == android.view.View.VISIBLE;
    }

    /**
     * Only marks rows and never unmarks them, so any row already marked stays marked; numbers
     * outside 1 to 7 are ignored.
     */
    private void selectDays(ArrayList<Integer> selectedDays) {
        if(selectedDays.contains(1)) selectDay(mSundaysContainer);
        if(selectedDays.contains(2)) selectDay(mMondaysContainer);
        if(selectedDays.contains(3)) selectDay(mTuesdaysContainer);
        if(selectedDays.contains(4)) selectDay(mWednesdaysContainer);
        if(selectedDays.contains(5)) selectDay(mThursdaysContainer);
        if(selectedDays.contains(6)) selectDay(mFridaysContainer);
        if(selectedDays.contains(7)) selectDay(mSaturdaysContainer);
    }

    private void selectDay(ViewGroup daysContainer) {
        daysContainer.getChildAt(1).setVisibility(android.view.View.VISIBLE);
    }

    /**
     * super.onBackPressed runs before saving, so what is saved is the state of the views at that
     * moment.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isConfigurationValid()){
            saveConfiguration();
        }
    }
}
