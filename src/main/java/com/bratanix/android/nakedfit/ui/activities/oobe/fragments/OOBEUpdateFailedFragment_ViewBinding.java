/*
 * Wires the update-failed screen's disclosure text and support button to the fragment's
 * onDisclosureClick and onSupportButtonClick handlers, and undoes that wiring on unbind. The
 * constructor needs an inflated view tree that holds both ids, and unbind may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEUpdateFailedFragment_ViewBinding implements Unbinder {
  private OOBEUpdateFailedFragment target;

  private View view7f0905ce;

  private View view7f0904b6;

  public OOBEUpdateFailedFragment_ViewBinding(final OOBEUpdateFailedFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.disclosure_tv, "method 'onDisclosureClick'");
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclosureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_button, "method 'onSupportButtonClick'");
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. Both listeners are removed explicitly
    // because each anonymous listener holds the constructor's target, not this field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
  }
}
