/*
 * Binds the connecting fragment's body text view into its mBodyTv field and sends clicks on the
 * cancel view to onCancelClick, using a listener that ignores clicks in rapid succession. unbind
 * clears the field and the listener and throws if it is called a second time.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ConnectingFragment_ViewBinding implements Unbinder {
  private ConnectingFragment target;

  private View view7f0a0075;

  public ConnectingFragment_ViewBinding(final ConnectingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the body view is missing or is not a TextView, so a layout mismatch shows up as
    // soon as the view is bound.
    target.mBodyTv = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBodyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyTv = null;

    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
