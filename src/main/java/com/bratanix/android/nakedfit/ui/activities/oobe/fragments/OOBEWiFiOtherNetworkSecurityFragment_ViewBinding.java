/*
 * Attaches debounced click listeners for the security picker. The back view goes to onBackClick,
 * and the none, WEP, WPA and WPA2 option views each go to onSelectNetworkSecurity, which receives
 * the tapped view so it can read that view's label. No fragment fields are set, so unbind only
 * detaches the five listeners and throws if the bindings are already cleared.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEWiFiOtherNetworkSecurityFragment_ViewBinding implements Unbinder {
  private OOBEWiFiOtherNetworkSecurityFragment target;

  private View view7f0902a1;

  private View view7f0905a9;

  private View view7f0905aa;

  private View view7f0905ac;

  private View view7f0905ab;

  public OOBEWiFiOtherNetworkSecurityFragment_ViewBinding(
      final OOBEWiFiOtherNetworkSecurityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other_network_back, "method 'onBackClick'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Each option view gets its own listener instance and its own stored field, and all of them
    // call the same handler with the view that was clicked.
    view = Utils.findRequiredView(source, R.id.other_network_security_noneTv, "method 'onSelectNetworkSecurity'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNetworkSecurity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_network_security_wepTv, "method 'onSelectNetworkSecurity'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNetworkSecurity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_network_security_wpaTv, "method 'onSelectNetworkSecurity'");
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNetworkSecurity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_network_security_wpa2Tv, "method 'onSelectNetworkSecurity'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNetworkSecurity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No fragment fields need clearing, so the target is nulled in place instead of being copied
    // first. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener holds the constructor's target, so all five are removed to break the views'
    // references to the fragment.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
  }
}
