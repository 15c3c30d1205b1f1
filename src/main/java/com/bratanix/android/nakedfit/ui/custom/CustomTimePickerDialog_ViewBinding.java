/*
 * Connects CustomTimePickerDialog to its inflated layout. The constructor finds the TimePicker and
 * the cancel and confirm buttons, and sends clicks to onCancel and onConfirm. unbind undoes this
 * exactly once, clearing the picker field and removing both click listeners.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class CustomTimePickerDialog_ViewBinding implements Unbinder {
  private CustomTimePickerDialog target;

  /**
   * The two buttons are kept here only so unbind can remove their click listeners.
   */
  private View view7f0a0075;

  private View view7f0a0099;

  @UiThread
  public CustomTimePickerDialog_ViewBinding(CustomTimePickerDialog target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the field, if the time_picker id is missing or is not a
    // TimePicker.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    CustomTimePickerDialog target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;

    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
  }
}
