/*
 * Shows a month calendar marked with the user's cached scans and lets the user pick a scan from a
 * past day, handing the choice to the hosting activity. onCreate reads the newInstance arguments;
 * onCreateView binds the views, builds the CalendarView and asks the presenter for scans, which
 * come straight back through setScansOnCalendar. A day tap asks the presenter for that day's
 * scans: a single scan is forwarded after a short delay, and several open a picker dialog. The
 * host must implement CalendarFragmentListener, and whether it gets the plain or the compare
 * callback depends on which newInstance built the fragment. One shared snackbar reports lost
 * connectivity.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.jpttrindade.calendarview.data.EventType;
import br.com.jpttrindade.calendarview.view.CalendarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.util.SnackBarData;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.custom.MultipleScanPickerDialog;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.SnackBarHelper;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CalendarFragment
        extends BaseFragment<CalendarPresenter>
        implements Calendar.View {

    /**
     * Plain variant: PARAM_COMPARE_BEFORE is not stored, so mFromCompare stays false and a picked
     * scan goes to the listener's onDateSelected.
     */
    public static CalendarFragment newInstance(Date date, int baselineCode) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_SELECTED_DATE, date);
        args.putInt(PARAM_BASELINE, baselineCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compare variant: storing PARAM_COMPARE_BEFORE, even as false, turns on compare mode in
     * onCreate, and a non-empty title replaces the formatted date in the header.
     */
    public static CalendarFragment newInstance(Date date, int baselineCode, String title, boolean isBeforeBaseline) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_SELECTED_DATE, date);
        args.putInt(PARAM_BASELINE, baselineCode);
        args.putString(PARAM_TITLE, title);
        args.putBoolean(PARAM_COMPARE_BEFORE, isBeforeBaseline);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String PARAM_SELECTED_DATE = "ParamSelectedDate";
    private static final String PARAM_BASELINE = "ParamBaselineCode";
    private static final String PARAM_TITLE = "ParamTitle";
    private static final String PARAM_COMPARE_BEFORE = "ParamCompareBefore";
    /**
     * Used both to show the picker and to find it again in the child fragment manager when a scan
     * is picked.
     */
    private static final String TAG_MULTIPLE_SCAN_DIALOG = "MultipleScanDialog";

    @BindView(R.id.progress)
    RelativeLayout mProgress;
    @BindView(R.id.selected_month_tv)
    TextView mSelectedDateTv;
    @BindView(R.id.calendar_container)
    RelativeLayout mCalendarContainer;
    /**
     * Not bound from the layout; initCalendar creates it and inserts it into mCalendarContainer.
     */
    CalendarView mCalendar;

    private CalendarFragmentListener mListener;

    //Internet connection
    @Inject
    protected InternetManager mInternetManager;
    /**
     * Created on first need and then reused, so repeated offline events show the same instance.
     */
    private Snackbar mNoInternetSnackbar;

    /**
     * Sets the opening month, the selected day and the header date; it must arrive in the
     * arguments before onCreateView, because initCalendar and setScansOnCalendar both read it.
     */
    private Date mSelectedDate;
    /**
     * mFromCompare is true when the compare key was present; mCompareBefore is then forwarded as
     * the isBefore flag.
     */
    private boolean mFromCompare = false;
    private boolean mCompareBefore = false;
    private String mTitle;
    private int mBaselineCode;

    /**
     * Contract for the host activity; onAttach throws for any context that does not implement it.
     * This fragment passes toPost as true on every call.
     */
    public interface CalendarFragmentListener {

        void onDateSelected(Scan item, boolean toPost);

        void onDateCompareSelected(Scan item, boolean toPost, boolean isBefore);

        Activity getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectedDate = (Date) getArguments().getSerializable(PARAM_SELECTED_DATE);
            mBaselineCode = getArguments().getInt(PARAM_BASELINE);
            // Assignment inside the condition: the key's presence alone sets mFromCompare, so a
            // stored false still means compare mode.
            if (mFromCompare = getArguments().containsKey(PARAM_COMPARE_BEFORE)) {
                mCompareBefore = getArguments().getBoolean(PARAM_COMPARE_BEFORE);
            }
            if (getArguments().containsKey(PARAM_TITLE)) {
                mTitle = getArguments().getString(PARAM_TITLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind mCalendarContainer and mSelectedDateTv before initCalendar uses
        // them, and mPresenter must already be injected because initCalendar calls getScans.
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, rootView);
        initCalendar();
        checkInternetConnection();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CalendarFragmentListener) {
            mListener = (CalendarFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement CalendarFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposes the presenter's subscriptions; clearing mListener makes a pending delayed tap
        // callback, which checks it, do nothing.
        mPresenter.stop();
        mListener = null;
    }

    @Override
    protected void injectDependencies() {
        // Registers this fragment as Calendar.View, which is how the presenter gets its mView;
        // this must run before mPresenter or mInternetManager are used.
        DaggerCalendarFragmentComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new Calendar.ViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        // Dismisses the offline snackbar, if one exists, before handing off to the activity's back
        // handling.
        closeScankbar();
        getActivity().onBackPressed();
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Each scan's createdAt is parsed as an ISO UTC timestamp with milliseconds, and its day gets
     * a SCAN marker, plus a TAG marker when it has annotations. Then mSelectedDate is selected and
     * the baseline day is highlighted.
     */
    @Override
    public void setScansOnCalendar(List<Scan> scans) {
        Date compareDate = null;
        if (scans != null) {
            for (Scan scan : scans) {
                Date scanDate = DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // The scan whose capture id equals mBaselineCode gives the baseline day; if
                // several match, the last one wins, and if none match, no baseline is drawn.
                if (scan.getCaptureId() == mBaselineCode) {
                    compareDate = scanDate;
                }
                mCalendar.addEvent(DateUtils.getDayAsInt(scanDate), DateUtils.getMonthAsInt(scanDate), DateUtils.getYearAsInt(scanDate), EventType.SCAN);
                // A null or empty annotation list adds no TAG marker; two scans on one day add two
                // SCAN events for that day.
                if (scan.getAnnotations() != null && !scan.getAnnotations().isEmpty()) {
                    mCalendar.addEvent(DateUtils.getDayAsInt(scanDate), DateUtils.getMonthAsInt(scanDate), DateUtils.getYearAsInt(scanDate), EventType.TAG);
                }
            }
        }
        // Runs even when scans is null, so the opening day is selected in every case.
        mCalendar.setSelectedDay(DateUtils.getDayAsInt(mSelectedDate),
                DateUtils.getMonthAsInt(mSelectedDate),
                DateUtils.getYearAsInt(mSelectedDate));
        if (compareDate != null) {
            mCalendar.setBaseline(DateUtils.getDayAsInt(compareDate), DateUtils.getMonthAsInt(compareDate), DateUtils.getYearAsInt(compareDate));
        }
    }

    /*
    ********************************************************************************************
     * INTERNET
     ********************************************************************************************
     */

    private void checkInternetConnection() {
        // Checked only once, when the view is created; later changes arrive through
        // onInternetServiceEnabled and onInternetServiceDisabled.
        if (!mInternetManager.isOnline()) {
            showInternetConnectionProblemsSnackbar();
        }
    }

    @Override
    public void onInternetServiceEnabled() {
        closeScankbar();
    }

    @Override
    public void onInternetServiceDisabled() {
        showInternetConnectionProblemsSnackbar();
    }

    /**
     * The first call builds the snackbar from getActivity(), so it needs the fragment attached;
     * later calls show the same instance again.
     */
    protected void showInternetConnectionProblemsSnackbar() {
        if (mNoInternetSnackbar == null) {
            SnackBarData snackBarData = new SnackBarData(SnackBarData.SnackBarType.NO_INTERNET, null);
            mNoInternetSnackbar = SnackBarHelper.createSnackBar(getActivity(), snackBarData);
        }
        mNoInternetSnackbar.show();
    }

    /**
     * Does nothing when the snackbar was never created.
     */
    private void closeScankbar() {
        if (mNoInternetSnackbar != null) {
            mNoInternetSnackbar.dismiss();
        }
    }

    /**
     * ********************************************************************************************
     * CALENDAR
     * ********************************************************************************************
     */

    private void initCalendar() {
        mCalendar = new CalendarView(getActivity(), DateUtils.getMonthNumber(mSelectedDate), DateUtils.getYear(mSelectedDate));
        // Index 0 puts the calendar first among the container's children, so the other children
        // draw on top of it.
        mCalendarContainer.addView(mCalendar, 0);
        mCalendar.setOnDayClickListener((day, month, year, isPastDay, isDateBeyond) -> {
            // Only past days with a scan react to taps. When offline, a tap only shows the snackbar.
            if (isPastDay && !mPresenter.getAllScansForDate(DateUtils.getDate(year, month, day)).isEmpty()) {
                if (mInternetManager.isOnline()) {
                    // setSelectedDay gets month + 1, while DateUtils.getDate gets the callback's
                    // month unchanged; the two calls expect different month numbering.
                    mCalendar.setSelectedDay(day, month + 1, year);
                    Date selectedDate = DateUtils.getDate(year, month, day);
                    if (!mPresenter.hasMultipleScans(selectedDate)) {
                        // Single-scan case: the day's first and only scan is forwarded 500 ms
                        // later, and the mListener check skips this if the fragment was detached
                        // in the meantime.
                        new Handler().postDelayed(() -> {
                            if (mListener != null) {
                                onDateSelected(mPresenter.getAllScansForDate(selectedDate).get(0));
                            }
                        }, 500);
                    } else {
                        // Two or more scans on that day: the user picks one in a dialog.
                        showMultipleScanDialog(selectedDate);
                    }
                } else {
                    showInternetConnectionProblemsSnackbar();
                }
            }
        });
        // The presenter calls setScansOnCalendar synchronously, so the markers and the selected
        // day are in place before this returns.
        mPresenter.getScans();
        // A non-empty title from the arguments wins; otherwise the header is filled with the
        // pattern "%s %s, %s" from mSelectedDate's month, day and year.
        if (!TextUtils.isEmpty(mTitle)) {
            mSelectedDateTv.setText(mTitle);
        } else {
            mSelectedDateTv.setText(String.format("%s %s, %s",
                    DateUtils.getMonth(mSelectedDate),
                    DateUtils.getDay(mSelectedDate),
                    DateUtils.getYear(mSelectedDate)));
        }
    }

    private void showMultipleScanDialog(Date selectedDate) {
        MultipleScanPickerDialog scanPickerDialog = MultipleScanPickerDialog.newInstance(selectedDate, mPresenter.getAllScansForDate(selectedDate));
        // On a pick, the dialog is found again by its tag and dismissed, and the scan is then
        // forwarded the same way as a single-scan tap.
        scanPickerDialog.setListener(scan -> {
            ((MultipleScanPickerDialog) getChildFragmentManager().findFragmentByTag(TAG_MULTIPLE_SCAN_DIALOG)).dismiss();
            onDateSelected(scan);
        });
        // Back presses and outside touches do not close the dialog; the pick listener dismisses
        // it.
        scanPickerDialog.setCancelable(false);
        scanPickerDialog.show(getChildFragmentManager(), TAG_MULTIPLE_SCAN_DIALOG);
    }

    /**
     * Sends the scan to the compare callback or the plain callback according to mFromCompare; it
     * dereferences mListener without a null check.
     */
    private void onDateSelected(Scan scan) {
        if (mFromCompare) {
            mListener.onDateCompareSelected(scan, true, mCompareBefore);
        } else {
            mListener.onDateSelected(scan, true);
        }
    }
}
