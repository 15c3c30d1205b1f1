/*
 * Shows a dialog built around the platform TimePicker. The start hour, minute and 24-hour flag
 * come in as arguments and are applied to the picker when the view is built. The dialog keeps no
 * change listeners of its own; the picker holds the selection until confirm, and then its current
 * hour and minute go to the listener.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;

public class CustomTimePickerDialog extends DialogFragment {

    public static final String TAG = CustomDatePickerDialog.class.getSimpleName();
    private static final String HOUR = "ParamHour";
    private static final String MINUTE = "ParamMinute";
    private static final String IS_24_HOURS = "Is24Hours";

    @BindView(R.id.time_picker)
    TimePicker mTimePicker;

    private int mHour;
    private int mMinute;
    private boolean mIs24Hours;

    private CustomTimePickerListener mListener;

    public interface CustomTimePickerListener {
        void onConfirmTime(int hour, int minute);
    }

    /**
     * The hour uses the TimePicker's 0..23 range whatever is24hours is set to; the flag only
     * changes how the time is shown.
     */
    public static CustomTimePickerDialog newInstance(int hour, int minute, boolean is24hours) {
        CustomTimePickerDialog mFragment = new CustomTimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(HOUR, hour);
        bundle.putInt(MINUTE, minute);
        bundle.putBoolean(IS_24_HOURS, is24hours);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_custom_time_picker, null);
        ButterKnife.bind(this, view);
        // These are read from the arguments on every view creation, so a rebuilt view starts again
        // from the original time.
        mHour = getArguments().getInt(HOUR);
        mMinute = getArguments().getInt(MINUTE);
        mIs24Hours = getArguments().getBoolean(IS_24_HOURS);
        initUI();
        // getDialog is used without a null check, so the fragment must be shown as a dialog.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void initUI() {
        mTimePicker.setIs24HourView(mIs24Hours);
        // setCurrentHour always takes 0..23, even when the picker shows a 12-hour clock.
        mTimePicker.setCurrentHour(mHour);
        mTimePicker.setCurrentMinute(mMinute);
    }

    /**
     * A null argument is ignored, so this setter cannot clear a listener that is already set.
     */
    public void setListener(CustomTimePickerListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.confirm)
    public void onConfirm() {
        if (mListener != null) {
            // Reads the picker directly, so any change made since the dialog opened is sent; the
            // hour is in the 0..23 range.
            mListener.onConfirmTime(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        }
        dismiss();
    }
}
