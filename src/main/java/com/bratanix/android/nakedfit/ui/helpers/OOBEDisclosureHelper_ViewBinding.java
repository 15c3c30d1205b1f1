/*
 * Binds an OOBEDisclosureHelper's title, description and sliding-panel fields to views found under
 * a root view. Clicks on the close view go to the helper's onCloseClick through a debouncing
 * listener. unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OOBEDisclosureHelper_ViewBinding implements Unbinder {
  private OOBEDisclosureHelper target;

  /**
   * Holds the close view only so unbind can remove its listener; the helper has no field for it.
   */
  private View view2131362290;

  public OOBEDisclosureHelper_ViewBinding(final OOBEDisclosureHelper target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.oobe_disclosure_layout_titleTv, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.oobe_disclosure_layout_descriptionTv, "field 'mDescriptionTextView'", TextView.class);
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.oobe_sliding_panel, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // A missing close id makes this lookup throw, even though no field receives the view.
    view = Utils.findRequiredView(source, R.id.oobe_disclosure_layout_closeIv, "method 'onCloseClick'");
    view2131362290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEDisclosureHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mSlidingUpPanelLayout = null;

    view2131362290.setOnClickListener(null);
    view2131362290 = null;
  }
}
