/*
 * Connects a HeightFragment to its layout. The height field and continue button are found by id
 * and stored on the fragment, and each gets a debounced click listener that forwards to
 * onHeightClick or onContinueClick. unbind clears both fragment fields, detaches both listeners,
 * and may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class HeightFragment_ViewBinding implements Unbinder {
  private HeightFragment target;

  /**
   * Both views are kept so unbind can remove their click listeners after the fragment fields are
   * nulled.
   */
  private View heightEtClickView;
  private View continueBtClickView;

  public HeightFragment_ViewBinding(final HeightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.height_et, "field 'mHeightEt' and method 'onHeightClick'");
    target.mHeightEt = Utils.castView(view, R.id.height_et, "field 'mHeightEt'", EditText.class);
    heightEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.continue_bt, "field 'mContinueBt'", TextView.class);
    continueBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    HeightFragment target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeightEt = null;
    target.mContinueBt = null;

    heightEtClickView.setOnClickListener(null);
    heightEtClickView = null;
    continueBtClickView.setOnClickListener(null);
    continueBtClickView = null;
  }
}
