/*
 * Binds the RecyclerView and the continue button of PickScannerFragment to the inflated layout. It
 * also routes clicks on the continue and cancel views to the fragment through debouncing
 * listeners. The clicked views are kept in fields so unbind can remove their listeners, and unbind
 * nulls the fragment's fields and can run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class PickScannerFragment_ViewBinding implements Unbinder {
  private PickScannerFragment target;

  private View view7f0a00ab;

  private View view7f0a0075;

  @UiThread
  public PickScannerFragment_ViewBinding(final PickScannerFragment target, View source) {
    this.target = target;

    View view;
    target.mScannersRv = Utils.findRequiredViewAsType(source, R.id.scanners, "field 'mScannersRv'", RecyclerView.class);
    // The continue button is both a field and a click target, so one required lookup serves both;
    // a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueButton' and method 'onContinueClick'");
    target.mContinueButton = view;
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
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
  @CallSuper
  public void unbind() {
    PickScannerFragment target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannersRv = null;
    target.mContinueButton = null;

    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
