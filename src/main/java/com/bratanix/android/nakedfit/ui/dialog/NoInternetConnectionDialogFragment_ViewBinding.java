/*
 * Wires the try-again button of a NoInternetConnectionDialogFragment layout to the fragment's
 * onTryAgainClick through a debounced click listener. unbind removes that listener and may be
 * called only once.
 */
package com.bratanix.android.nakedfit.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class NoInternetConnectionDialogFragment_ViewBinding implements Unbinder {
  private NoInternetConnectionDialogFragment target;

  private View tryAgainButton;

  public NoInternetConnectionDialogFragment_ViewBinding(NoInternetConnectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if no_internet_try_again is missing from source, so the layout must contain
    // it.
    view = Utils.findRequiredView(source, R.id.no_internet_try_again, "method 'onTryAgainClick'");
    tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoInternetConnectionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
