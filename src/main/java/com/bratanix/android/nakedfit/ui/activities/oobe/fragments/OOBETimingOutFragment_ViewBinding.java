/*
 * Wires the continue button in the timing-out fragment's layout to the fragment's onBackToFlow
 * handler through a debounced click listener, and removes that listener on unbind. Only a method
 * binding exists; no fragment field is assigned.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBETimingOutFragment_ViewBinding implements Unbinder {
  private OOBETimingOutFragment target;

  /**
   * Kept so unbind can clear the listener, which holds a reference to the fragment.
   */
  private View buttonContinueView;

  public OOBETimingOutFragment_ViewBinding(final OOBETimingOutFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onBackToFlow'");
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToFlow();
      }
    });
  }

  @Override
  public void unbind() {
    OOBETimingOutFragment target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}
