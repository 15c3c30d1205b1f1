/*
 * Binds the connected-screen fragment's header field and sends taps on the action text to
 * onDisclosureClick through a debounced listener. unbind clears the field and the listener, and
 * refuses a second call with IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEWifiNetworkConnectedFragment_ViewBinding implements Unbinder {
  private OOBEWifiNetworkConnectedFragment target;

  /**
   * Held only so unbind can clear its click listener, since the fragment keeps no field for this
   * view.
   */
  private View actionTextView;

  public OOBEWifiNetworkConnectedFragment_ViewBinding(
      final OOBEWifiNetworkConnectedFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_text, "method 'onDisclosureClick'");
    actionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDisclosureClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEWifiNetworkConnectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mHeaderTv = null;

    actionTextView.setOnClickListener(null);
    actionTextView = null;
  }
}
