/*
 * Wires the ok view in the given layout to the fragment's onOkClick through a debouncing click
 * listener. unbind removes that listener so the view stops referring to the fragment.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class CheckingForErrorsFragment_ViewBinding implements Unbinder {
  private CheckingForErrorsFragment target;

  private View view7f0a01f0;

  public CheckingForErrorsFragment_ViewBinding(final CheckingForErrorsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckingForErrorsFragment target = this.target;
    // Cleared before the listener is removed, so a second unbind call throws instead of detaching
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
