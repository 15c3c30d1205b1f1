/*
 * Connects CustomDatePickerDialog to its inflated layout. The constructor finds the three number
 * pickers and the cancel and confirm buttons in the given root view, puts the pickers into the
 * dialog's fields, and sends button clicks to onCancel and onConfirm. unbind undoes this exactly
 * once by clearing the fields and removing the click listeners, so the views stop referring to the
 * dialog.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.shawnlin.numberpicker.NumberPicker;

public class CustomDatePickerDialog_ViewBinding implements Unbinder {
  private CustomDatePickerDialog target;

  /**
   * The two buttons are kept here only so unbind can remove their click listeners.
   */
  private View view7f0a00b5;

  private View view7f0a00b6;

  @UiThread
  public CustomDatePickerDialog_ViewBinding(CustomDatePickerDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with a message naming the field, if the id is missing or the view
    // has another type.
    target.mMonthPicker = Utils.findRequiredViewAsType(source, R.id.month_picker, "field 'mMonthPicker'", NumberPicker.class);
    target.mDayPicker = Utils.findRequiredViewAsType(source, R.id.day_picker, "field 'mDayPicker'", NumberPicker.class);
    target.mYearPicker = Utils.findRequiredViewAsType(source, R.id.year_picker, "field 'mYearPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.custom_date_picker_cancel, "method 'onCancel'");
    view7f0a00b5 = view;
    // A DebouncingOnClickListener ignores a quick repeat click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_date_picker_confirm, "method 'onConfirm'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDatePickerDialog target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthPicker = null;
    target.mDayPicker = null;
    target.mYearPicker = null;

    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
  }
}
