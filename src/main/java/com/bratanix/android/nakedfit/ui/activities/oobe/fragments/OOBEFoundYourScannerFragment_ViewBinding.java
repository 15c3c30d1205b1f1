/*
 * Connects OOBEFoundYourScannerFragment to its inflated view. The constructor finds the header and
 * the paired button by id and sends clicks on that button to onPairedButtonClick; unbind clears
 * both fields and removes the listener.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEFoundYourScannerFragment_ViewBinding implements Unbinder {
  private OOBEFoundYourScannerFragment target;

  private View buttonPairedView;

  public OOBEFoundYourScannerFragment_ViewBinding(final OOBEFoundYourScannerFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderTv'", TextView.class);
    // One lookup fills both mPairedButton and buttonPairedView, so unbind can detach the listener
    // after the field is cleared.
    view = Utils.findRequiredView(source, R.id.button_paired, "field 'mPairedButton' and method 'onPairedButtonClick'");
    target.mPairedButton = view;
    buttonPairedView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one burst
    // of taps asks for the connected screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPairedButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEFoundYourScannerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTv = null;
    target.mPairedButton = null;

    buttonPairedView.setOnClickListener(null);
    buttonPairedView = null;
  }
}
