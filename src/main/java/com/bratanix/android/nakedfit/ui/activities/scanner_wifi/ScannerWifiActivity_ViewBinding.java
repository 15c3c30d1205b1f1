/*
 * Connects a ScannerWifiActivity to the views in its layout through Butter Knife. The constructor
 * looks up four required views by id, stores them in the activity's fields, and wires a debounced
 * click on the "other" view to onOtherClick. unbind reverses all of this, but only once per
 * binding: it clears target first, so a second call throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScannerWifiActivity_ViewBinding implements Unbinder {
  private ScannerWifiActivity target;

  private View otherView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public ScannerWifiActivity_ViewBinding(ScannerWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerWifiActivity_ViewBinding(final ScannerWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type, and the quoted field name appears in that error.
    target.mConnectedNetworkContainer = Utils.findRequiredViewAsType(source, R.id.connected_network_container, "field 'mConnectedNetworkContainer'", LinearLayout.class);
    target.mConnectedNetworkNameTv = Utils.findRequiredViewAsType(source, R.id.connected_network_name, "field 'mConnectedNetworkNameTv'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", LinearLayout.class);
    target.mWifiNetworksRv = Utils.findRequiredViewAsType(source, R.id.wifi_networks, "field 'mWifiNetworksRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.other, "method 'onOtherClick'");
    // Kept so unbind can later remove the click listener from this same view.
    otherView = view;
    // The debouncing listener ignores taps that come in while an earlier tap is still being
    // handled, so a rapid double tap calls onOtherClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectedNetworkContainer = null;
    target.mConnectedNetworkNameTv = null;
    target.mProgress = null;
    target.mWifiNetworksRv = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through the captured target.
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
