/*
 * Connects the final-prepare fragment's annotated fields and its next-button handler to views
 * found in the inflated layout, and undoes that on unbind. The constructor fills each field and
 * wires a debounced click listener. unbind clears the same fields and detaches the listener, and
 * it may run only once per binding.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ReminderCardsList;

public class FirstScanFinalPrepareFragment_ViewBinding implements Unbinder {
  private FirstScanFinalPrepareFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was set on.
   */
  private View view7f0a0130;

  public FirstScanFinalPrepareFragment_ViewBinding(final FirstScanFinalPrepareFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHelpCards = Utils.findRequiredViewAsType(source, R.id.fragment_first_scan_prepare_help_card, "field 'mHelpCards'", ReminderCardsList.class);
    target.mFooterContainer = Utils.findRequiredViewAsType(source, R.id.fragment_first_scan_prepare_footerFl, "field 'mFooterContainer'", FrameLayout.class);
    target.mPrepareConstraint = Utils.findRequiredViewAsType(source, R.id.final_prepare_constraint, "field 'mPrepareConstraint'", ConstraintLayout.class);
    target.mOverlayInside = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlayInside'");
    // Each lookup fails with the quoted description if the id is missing from the layout or, for
    // typed lookups, if the view is of another type.
    view = Utils.findRequiredView(source, R.id.fragment_first_scan_prepare_nextBtn, "method 'onAllSetClick'");
    view7f0a0130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSetClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstScanFinalPrepareFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpCards = null;
    target.mFooterContainer = null;
    target.mPrepareConstraint = null;
    target.mOverlayInside = null;

    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
  }
}
