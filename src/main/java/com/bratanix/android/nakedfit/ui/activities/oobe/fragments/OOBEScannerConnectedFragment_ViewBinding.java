/*
 * Routes clicks on continue_button to OOBEScannerConnectedFragment.onContinueButton; no fragment
 * field receives the view. unbind removes the listener and throws if it is called again.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEScannerConnectedFragment_ViewBinding implements Unbinder {
  private OOBEScannerConnectedFragment target;

  /**
   * Kept only so unbind can clear the listener.
   */
  private View continueButtonView;

  public OOBEScannerConnectedFragment_ViewBinding(final OOBEScannerConnectedFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if continue_button is missing from the layout; the quoted text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinueButton'");
    continueButtonView = view;
    // Debounced so rapid taps cannot reach onContinueButton more than once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButton();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEScannerConnectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
