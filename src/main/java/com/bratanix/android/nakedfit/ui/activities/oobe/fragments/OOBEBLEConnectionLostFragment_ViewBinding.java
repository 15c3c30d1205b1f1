/*
 * Connects the retry button in the fragment's view to onRetryClick and removes that link on
 * unbind. The constructor does the binding, and unbind may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEBLEConnectionLostFragment_ViewBinding implements Unbinder {
  private OOBEBLEConnectionLostFragment target;

  private View buttonRetryView;

  public OOBEBLEConnectionLostFragment_ViewBinding(final OOBEBLEConnectionLostFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no button_retry. The string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'onRetryClick'");
    buttonRetryView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap starts a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEBLEConnectionLostFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener lets the view stop referring to the fragment through this binding.
    buttonRetryView.setOnClickListener(null);
    buttonRetryView = null;
  }
}
