/*
 * Shows a dialog for choosing a height, either in centimetres or as an imperial label from a
 * lookup table, with a unit picker that decides which of the two value pickers is visible. Before
 * the dialog is shown the caller sets the unit, the height and the listener. setDataInView builds
 * the three pickers from that state and the table. From then on, each picker's change handler
 * keeps mSelectedHeight, mSelectedRepresentation and the other value picker in step. The unit and
 * height survive re-creation through saved state, but the listener does not. On confirm the
 * listener receives the unit, the height in centimetres and the display text.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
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
import com.bratanix.android.nakedfit.ui.util.HeightUtils;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomHeightPickerDialog extends DialogFragment {

    public static final String TAG = CustomHeightPickerDialog.class.getSimpleName();
    private static final String EDIT_MODE_KEY = "edit_mode_key";
    private static final String UNIT_SELECTED_KEY = "unit_selected_key";
    private static final String SELECTED_HEIGHT_KEY = "selected_height_key";

    @BindView(R.id.unit_picker)
    NumberPicker mTypePicker;
    @BindView(R.id.imperial_picker)
    NumberPicker mImperialPicker;
    @BindView(R.id.metric_picker)
    NumberPicker mMetricPicker;

    protected CustomHeightPickerListener mDialogListener;
    private String[] typeArray;
    /**
     * Each row holds a height in centimetres and an imperial label; row i corresponds to value i
     * of the imperial picker.
     */
    private Pair[] mCentimetersFootTable;
    /**
     * This must be non-null before the view is built, because setDataInView reads its ordinal. It
     * comes from setUnitSelected or from saved state.
     */
    private UnitType mUnitSelected;
    private int mSelectedHeight;
    /**
     * Text sent on confirm: the number followed by " cm" in metric, or the row label in imperial.
     */
    private String mSelectedRepresentation;
    private Context mContext;

    public interface CustomHeightPickerListener {
        void onHeightSelected(UnitType unitSelected, int height, String representation);
    }

    public enum UnitType {
        IMPERIAL, METRIC
    }

    /**
     * editMode only hides the unit picker; the unit and height still come from the setters.
     */
    public static CustomHeightPickerDialog newInstance(boolean editMode) {
        CustomHeightPickerDialog mFragment = new CustomHeightPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EDIT_MODE_KEY, editMode);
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
        View view = inflater.inflate(R.layout.layout_custom_height_picker, null);
        mContext = inflater.getContext();
        ButterKnife.bind(this, view);
        boolean isEditMode = getArguments().getBoolean(EDIT_MODE_KEY);
        // In edit mode the unit cannot change, so the unit given to setUnitSelected stays in
        // force.
        if (isEditMode) {
            mTypePicker.setVisibility(View.GONE);
        }
        // The table has to be loaded before setDataInView, which sizes the imperial picker from it
        // and looks values up in it.
        mCentimetersFootTable = HeightUtils.getCentimetersFootsTable();
        // When saved state is present it overrides the setter values, and a missing height keeps
        // the current field. The display text is not saved because setDataInView recomputes it
        // from the pickers.
        if (savedInstanceState != null && savedInstanceState.containsKey(UNIT_SELECTED_KEY)) {
            mUnitSelected = (UnitType) savedInstanceState.getSerializable(UNIT_SELECTED_KEY);
            mSelectedHeight = savedInstanceState.getInt(SELECTED_HEIGHT_KEY, mSelectedHeight);
        }
        setDataInView();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only once a unit is known, which matches the containsKey check made when
        // it is restored.
        if (mUnitSelected != null) {
            outState.putSerializable(UNIT_SELECTED_KEY, mUnitSelected);
            outState.putInt(SELECTED_HEIGHT_KEY, mSelectedHeight);
        }
    }

    public void setDialogListener(CustomHeightPickerListener listener) {
        this.mDialogListener = listener;
    }

    public void setUnitSelected(UnitType unitSelected) {
        this.mUnitSelected = unitSelected;
    }

    public void setSelectedHeight(int height) {
        this.mSelectedHeight = height;
    }

    public void setSelectedRepresentation(String representation) {
        this.mSelectedRepresentation = representation;
    }

    @OnClick(R.id.custom_height_picker_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.custom_height_picker_confirm)
    public void onSelectClick() {
        // A dialog the system re-created has no listener, so its choice is then dropped.
        if (mDialogListener != null) {
            mDialogListener.onHeightSelected(mUnitSelected, mSelectedHeight, mSelectedRepresentation);
        }
        dismiss();
    }

    private void setDataInView() {
        typeArray = new String[]{getString(R.string.dialog_height_imperial), getString(R.string.dialog_height_metric)};

        mMetricPicker.setMinValue(HeightUtils.getMinValue());
        mMetricPicker.setMaxValue(HeightUtils.getMaxValue());
        // Shows each metric value with a unit suffix, for example 170 becomes "170 cm".
        mMetricPicker.setFormatter(value -> String.valueOf(value).concat(" cm"));
        mMetricPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            handleMetricPickerChange(newVal);
        });
        mMetricPicker.setValue(mSelectedHeight);
        handleFormatter(mMetricPicker);

        mImperialPicker.setMinValue(0);
        // Imperial picker values are table row indexes from 0 to length-1, and one label per row
        // is expected.
        mImperialPicker.setMaxValue(mCentimetersFootTable.length - 1);
        mImperialPicker.setDisplayedValues(HeightUtils.getInchesDisplayedValues());
        mImperialPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            handleImperialPickerChange(newVal);
        });
        // Converts the centimetre height to its table row; a height that is not in the table
        // selects row 0.
        mImperialPicker.setValue(getIndexByValue(mSelectedHeight));

        // Unit picker values are enum ordinals, 0 for imperial and 1 for metric, and typeArray
        // labels them in the same order.
        mTypePicker.setMinValue(UnitType.IMPERIAL.ordinal());
        mTypePicker.setMaxValue(UnitType.METRIC.ordinal());
        mTypePicker.setDisplayedValues(typeArray);
        mTypePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            handleTypePickerChange(newVal);
        });
        mTypePicker.setValue(mUnitSelected.ordinal());
        // The handler is called directly so the chosen unit, height and text are applied
        // immediately from the visible picker.
        handleTypePickerChange(mUnitSelected.ordinal());
        handleMetricImperialVisibility(mUnitSelected.ordinal());
    }

    /**
     * Switching units takes the height and text from the picker that is now visible. For example,
     * switching to imperial while the metric picker shows a height missing from the table gives
     * the height and label of row 0.
     */
    private void handleTypePickerChange(int index) {
        handleMetricImperialVisibility(index);
        mUnitSelected = UnitType.values()[index];
        if (mUnitSelected == UnitType.IMPERIAL) {
            handleImperialPickerChange(mImperialPicker.getValue());
        } else {
            handleMetricPickerChange(mMetricPicker.getValue());
        }
    }

    /**
     * Also moves the imperial picker to the row with exactly this centimetre value, or to row 0 if
     * no row has it.
     */
    private void handleMetricPickerChange(int value) {
        mSelectedHeight = value;
        mSelectedRepresentation = String.valueOf(value).concat(" cm");
        mImperialPicker.setValue(getIndexByValue(mSelectedHeight));
    }

    /**
     * Takes the centimetres and label from the row and moves the metric picker to those
     * centimetres, so both pickers show the same height.
     */
    private void handleImperialPickerChange(int index) {
        mSelectedHeight = (int) mCentimetersFootTable[index].first;
        mSelectedRepresentation = (String) mCentimetersFootTable[index].second;
        mMetricPicker.setValue(mSelectedHeight);
    }

    private void handleMetricImperialVisibility(int index) {
        // Index 0 (imperial) shows the imperial picker, and any other index shows the metric
        // picker.
        if (index == 0) {
            mMetricPicker.setVisibility(View.GONE);
            mImperialPicker.setVisibility(View.VISIBLE);
        } else {
            mImperialPicker.setVisibility(View.GONE);
            mMetricPicker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A linear search where the first exact centimetre match wins; if nothing matches it returns
     * 0, the first row.
     */
    private int getIndexByValue(int value) {
        for (int i = 0; i < mCentimetersFootTable.length; i++) {
            if ((int) mCentimetersFootTable[i].first == value) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Calls changeValueByOne(true) by reflection. getDeclaredMethod searches only the picker's own
     * runtime class, and the four caught exception types are only printed, so the dialog still
     * opens.
     */
    private void handleFormatter(NumberPicker numberPicker) {
        try {
            final Method method = numberPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(numberPicker, true);
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
