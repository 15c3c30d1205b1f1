/*
 * Connects ReviewAccountInfoFragment to its inflated layout: the constructor assigns the seven
 * display views to the fragment's fields and routes debounced clicks on the confirm button to
 * onConfirmClick, and unbind clears them again.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ReviewAccountInfoFragment_ViewBinding implements Unbinder {
  private ReviewAccountInfoFragment target;

  private View confirmBtView;

  public ReviewAccountInfoFragment_ViewBinding(final ReviewAccountInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is absent from source, so the review layout must
    // contain every one of these ids.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.mBirthdateTv = Utils.findRequiredViewAsType(source, R.id.birthdate, "field 'mBirthdateTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height, "field 'mHeightTv'", TextView.class);
    target.mGenderTv = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderTv'", TextView.class);
    target.mBiologicalContainer = Utils.findRequiredViewAsType(source, R.id.biological_container, "field 'mBiologicalContainer'", RelativeLayout.class);
    target.mBiologicalTv = Utils.findRequiredViewAsType(source, R.id.biological, "field 'mBiologicalTv'", TextView.class);
    target.mRaceTv = Utils.findRequiredViewAsType(source, R.id.race, "field 'mRaceTv'", TextView.class);
    // The confirm button is looked up only for its click listener and kept in confirmBtView, since
    // the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'onConfirmClick'");
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewAccountInfoFragment target = this.target;
    // Throws on a repeated unbind because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mBirthdateTv = null;
    target.mHeightTv = null;
    target.mGenderTv = null;
    target.mBiologicalContainer = null;
    target.mBiologicalTv = null;
    target.mRaceTv = null;

    // Removing the listener drops the button's reference back to the fragment.
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
  }
}
