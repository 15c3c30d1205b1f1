/*
 * Shows a dialog with three number pickers where the user picks a day, a month and a year, and
 * reports the choice through a listener. The start date arrives as arguments from newInstance and
 * is read each time the view is built. The picker change listeners then write into mDay, mMonth
 * and mYear. A change of month or year calls setDays, which rebuilds the day range for that month
 * and keeps the day inside it. The pickers and fields hold the month 1-based, and onConfirm hands
 * it out 0-based.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

public class CustomDatePickerDialog extends DialogFragment {

    public static final String TAG = CustomDatePickerDialog.class.getSimpleName();
    /**
     * The month is stored exactly as given, so callers must pass it 1-based to match the month
     * picker's 1..12 range.
     */
    private static final String DAY_KEY = "day_key";
    private static final String MONTH_KEY = "month_key";
    private static final String YEAR_KEY = "year_key";

    @BindView(R.id.month_picker)
    NumberPicker mMonthPicker;
    @BindView(R.id.day_picker)
    NumberPicker mDayPicker;
    @BindView(R.id.year_picker)
    NumberPicker mYearPicker;

    /**
     * Current selection, kept in step with the pickers by their change listeners; mMonth is
     * 1-based.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    /**
     * Set only through setListener and never kept in arguments, so a dialog re-created by the
     * system has none, and confirm then only dismisses.
     */
    private CustomDatePickerListener mListener;

    public interface CustomDatePickerListener {
        void onConfirmDate(int day, int month, int year);
    }

    /**
     * Puts the start date into the fragment arguments; the month must be 1-based, for example 3
     * for March.
     */
    public static CustomDatePickerDialog newInstance(int day, int month, int year) {
        CustomDatePickerDialog mFragment = new CustomDatePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(DAY_KEY, day);
        bundle.putInt(MONTH_KEY, month);
        bundle.putInt(YEAR_KEY, year);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the window background transparent so only the inflated layout is drawn; both null
        // checks skip this when there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.layout_custom_date_picker, null);
        // Binding must come before initUI, which uses the picker fields.
        ButterKnife.bind(this, rootView);
        // These are read from the arguments on every view creation, and no selection is saved, so
        // a rebuilt view starts again from the original date.
        mDay = getArguments().getInt(DAY_KEY);
        mMonth = getArguments().getInt(MONTH_KEY);
        mYear = getArguments().getInt(YEAR_KEY);
        initUI();
        // getDialog is used without a null check, so the fragment must be shown as a dialog.
        getDialog().setCanceledOnTouchOutside(true);

        return rootView;
    }

    private void initUI() {
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH);
        int currentDay = now.get(Calendar.DAY_OF_MONTH);
        // Month values run 1..12 and show as names from the string array, matched by position from
        // the minimum value.
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setDisplayedValues(getResources().getStringArray(R.array.months_date_picker));
        mMonthPicker.setValue(mMonth);
        mMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mMonth = newVal;
            setDays();
        });
        // Fills the day range for the start month and year before the day listener exists.
        setDays();
        mDayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> mDay = newVal);

        // The lower bound is the start year minus 120 and the upper bound is the current year, so
        // the range depends on the argument and not only on today.
        mYearPicker.setMinValue(mYear - 120);
        mYearPicker.setMaxValue(currentYear);
        mYearPicker.setValue(mYear);
        mYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mYear = newVal;
            setDays();
        });
    }

    /**
     * Clears any label array so the day picker shows plain numbers, then sets the range to 1
     * through the days in that month and clamps mDay. For example, day 31 becomes 30 when the
     * month changes to 4, and day 29 becomes 28 when the year changes to one that is not a leap
     * year.
     */
    private void setDays() {
        mDayPicker.setDisplayedValues(null);
        mDayPicker.setMinValue(1);
        int maxDays = getMaxDaysFromMonth(mMonth, mYear);
        mDayPicker.setMaxValue(maxDays);
        mDay = Math.min(mDay, maxDays);
        mDayPicker.setValue(mDay);
    }

    /**
     * Takes a 1-based month. Through July the odd months have 31 days, and from August the even
     * ones do. For example, 7 gives 31, 8 gives 31 and 9 gives 30. February gets 29 in leap
     * years.
     */
    private int getMaxDaysFromMonth(int month, int year) {
        if (month == 2) {
            // A year divisible by 4 is a leap year unless it is a century year, and a century year
            // is a leap year only if it is divisible by 400. So 1900 gives 28 days and 2000 gives
            // 29.
            return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? 29 : 28;
        }
        if (month <= 7) {
            return month % 2 != 0 ? 31 : 30;
        } else {
            return (month % 2 != 0) ? 30 : 31;
        }
    }

    /**
     * A null argument is ignored, so this setter cannot clear a listener that is already set.
     */
    public void setListener(CustomDatePickerListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }

    @OnClick(R.id.custom_date_picker_cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.custom_date_picker_confirm)
    public void onConfirm() {
        if (mListener != null) {
            // The month is converted to 0-based, the same as Calendar.MONTH; for example, a picker
            // value of 3 is reported as 2.
            mListener.onConfirmDate(mDay, (mMonth - 1), mYear);
        }
        dismiss();
    }

}
