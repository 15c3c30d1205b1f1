/*
 * Binds the updating-scanner fragment's description TextView field and routes debounced clicks on
 * the disclosure view to onDisclosureClick. unbind reverses both steps and throws if it is called
 * twice.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEUpdatingScannerFragment_ViewBinding implements Unbinder {
  private OOBEUpdatingScannerFragment target;

  private View view7f0905ce;

  public OOBEUpdatingScannerFragment_ViewBinding(
      final OOBEUpdatingScannerFragment target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTextView = Utils
        .findRequiredViewAsType(source, R.id.fragment_oobe_updating_descriptionTv, "field 'mDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_oobe_downloading_disclosureTv, "method 'onDisclosureClick'");
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclosureClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because this.target is nulled before the fragment's view field is
    // cleared.
    OOBEUpdatingScannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTextView = null;

    // The click listener still holds the constructor's target, so it is removed explicitly to drop
    // that reference to the fragment.
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
  }
}
