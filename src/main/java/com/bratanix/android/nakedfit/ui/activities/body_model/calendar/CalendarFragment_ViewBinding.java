/*
 * Finds the fragment's required views in the inflated layout, assigns them to the annotated fields
 * and wires the close button to onCloseClick; unbind clears the fields and removes the listener.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * The close button view, kept so unbind can remove its click listener.
   */
  private View view2131361931;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or has another type, and the field name
    // goes into the error message.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RelativeLayout.class);
    target.mSelectedDateTv = Utils.findRequiredViewAsType(source, R.id.selected_month_tv, "field 'mSelectedDateTv'", TextView.class);
    target.mCalendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'mCalendarContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view2131361931 = view;
    // The debouncing listener ignores extra clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mSelectedDateTv = null;
    target.mCalendarContainer = null;

    view2131361931.setOnClickListener(null);
    view2131361931 = null;
  }
}
