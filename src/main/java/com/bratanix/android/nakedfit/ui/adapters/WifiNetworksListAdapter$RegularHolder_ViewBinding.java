/*
 * Connects a WifiNetworksListAdapter.RegularHolder to its row. It looks up the name text and the
 * status image and routes container taps to onContainerClick. unbind clears these links and throws
 * if called a second time.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class WifiNetworksListAdapter$RegularHolder_ViewBinding implements Unbinder {
  private WifiNetworksListAdapter.RegularHolder target;

  /**
   * Kept only so unbind can detach the click listener from the container view.
   */
  private View containerView;

  public WifiNetworksListAdapter$RegularHolder_ViewBinding(final WifiNetworksListAdapter.RegularHolder target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, and the quoted text names the member in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mWifiStatusImageView = Utils.findRequiredViewAsType(source, R.id.wifi_status, "field 'mWifiStatusImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    containerView = view;
    // Rapid repeat taps collapse into a single onContainerClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    WifiNetworksListAdapter.RegularHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mWifiStatusImageView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
