/*
 * Binds the disclosure overlay of an OOBEActivity to its field and routes clicks on it to
 * onCloseDisclosure; unbind reverses both. The one-argument constructor binds against the window's
 * decor view.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEActivity_ViewBinding implements Unbinder {
  private OOBEActivity target;

  private View viewOverlayDisclosure;

  public OOBEActivity_ViewBinding(OOBEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OOBEActivity_ViewBinding(final OOBEActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.overlay_disclosure, "field 'mOverlayDisclosureView' and method 'onCloseDisclosure'");
    target.mOverlayDisclosureView = view;
    viewOverlayDisclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseDisclosure();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEActivity target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOverlayDisclosureView = null;

    viewOverlayDisclosure.setOnClickListener(null);
    viewOverlayDisclosure = null;
  }
}
