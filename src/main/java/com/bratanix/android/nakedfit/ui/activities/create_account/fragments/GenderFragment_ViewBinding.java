/*
 * Connects a GenderFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field, and routes taps on the continue button to
 * onContinueClick. unbind reverses all of this. Binding and unbinding are meant to be paired one
 * to one, and the target reference is the only state that records whether bindings are live.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class GenderFragment_ViewBinding implements Unbinder {
  private GenderFragment target;

  /**
   * Kept so unbind can detach the click listener from this same view after the fragment field has
   * been cleared.
   */
  private View continueBtClickView;

  public GenderFragment_ViewBinding(final GenderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id, so a layout
    // change that drops one of these views fails at bind time rather than later.
    target.mGenderOptions = Utils.findRequiredViewAsType(source, R.id.gender_options, "field 'mGenderOptions'", RadioGroup.class);
    target.mBiologicalContainer = Utils.findRequiredViewAsType(source, R.id.biological_options_container, "field 'mBiologicalContainer'", LinearLayout.class);
    target.mBiologicalOptions = Utils.findRequiredViewAsType(source, R.id.biological_options, "field 'mBiologicalOptions'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.continue_bt, "field 'mContinueBt'", TextView.class);
    continueBtClickView = view;
    // Rapid repeated taps are debounced before they reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.mGenderLegendTv = Utils.findRequiredViewAsType(source, R.id.gender_legend_tv, "field 'mGenderLegendTv'", TextView.class);
    target.mBiologicalSexLegendTv = Utils.findRequiredViewAsType(source, R.id.biological_sex_legend_tv, "field 'mBiologicalSexLegendTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GenderFragment target = this.target;
    // A second call to unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenderOptions = null;
    target.mBiologicalContainer = null;
    target.mBiologicalOptions = null;
    target.mContinueBt = null;
    target.mGenderLegendTv = null;
    target.mBiologicalSexLegendTv = null;

    continueBtClickView.setOnClickListener(null);
    continueBtClickView = null;
  }
}
