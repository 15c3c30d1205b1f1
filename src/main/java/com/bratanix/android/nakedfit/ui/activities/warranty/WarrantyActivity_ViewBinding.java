/*
 * Binds WarrantyActivity's three view fields to views found by id under a root view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class WarrantyActivity_ViewBinding implements Unbinder {
  private WarrantyActivity target;

  public WarrantyActivity_ViewBinding(WarrantyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarrantyActivity_ViewBinding(WarrantyActivity target, View source) {
    this.target = target;

    // The status LED is bound as a plain View, while the two text fields must also be TextViews; a
    // missing id or a wrong type throws with the field name in the message.
    target.mStatusLed = Utils.findRequiredView(source, R.id.status_led, "field 'mStatusLed'");
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusTv'", TextView.class);
    target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WarrantyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLed = null;
    target.mStatusTv = null;
    target.mStartDateTv = null;
  }
}
