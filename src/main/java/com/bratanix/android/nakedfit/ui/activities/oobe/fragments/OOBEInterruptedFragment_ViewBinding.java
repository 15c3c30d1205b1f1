/*
 * Sends clicks on the reconnect button to OOBEInterruptedFragment.onReconnectClick, and unbind
 * removes that listener. No fragment field is set.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEInterruptedFragment_ViewBinding implements Unbinder {
  private OOBEInterruptedFragment target;

  private View buttonReconnectView;

  public OOBEInterruptedFragment_ViewBinding(final OOBEInterruptedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_reconnect, "method 'onReconnectClick'");
    buttonReconnectView = view;
    // Repeat clicks in quick succession are dropped, so a double tap starts pairing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReconnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEInterruptedFragment target = this.target;
    // Throws on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonReconnectView.setOnClickListener(null);
    buttonReconnectView = null;
  }
}
