/*
 * Connects CustomHeightPickerDialog to its inflated layout. The constructor finds the unit,
 * imperial and metric number pickers and the cancel and confirm buttons, puts the pickers into the
 * dialog's fields, and sends clicks to onCancelClick and onSelectClick. unbind undoes this exactly
 * once, clearing the fields and removing both click listeners.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.shawnlin.numberpicker.NumberPicker;

public class CustomHeightPickerDialog_ViewBinding implements Unbinder {
  private CustomHeightPickerDialog target;

  /**
   * The two buttons are kept here only so unbind can remove their click listeners.
   */
  private View view7f0a00b7;

  private View view7f0a00b8;

  @UiThread
  public CustomHeightPickerDialog_ViewBinding(CustomHeightPickerDialog target, View source) {
    this.target = target;

    View view;
    // A lookup that fails, because the id is missing or the view has another type, throws with a
    // message naming the field.
    target.mTypePicker = Utils.findRequiredViewAsType(source, R.id.unit_picker, "field 'mTypePicker'", NumberPicker.class);
    target.mImperialPicker = Utils.findRequiredViewAsType(source, R.id.imperial_picker, "field 'mImperialPicker'", NumberPicker.class);
    target.mMetricPicker = Utils.findRequiredViewAsType(source, R.id.metric_picker, "field 'mMetricPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.custom_height_picker_cancel, "method 'onCancelClick'");
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_height_picker_confirm, "method 'onSelectClick'");
    view7f0a00b8 = view;
    // Debouncing ignores a quick repeat click, so one double tap cannot send the height twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomHeightPickerDialog target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypePicker = null;
    target.mImperialPicker = null;
    target.mMetricPicker = null;

    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
  }
}
