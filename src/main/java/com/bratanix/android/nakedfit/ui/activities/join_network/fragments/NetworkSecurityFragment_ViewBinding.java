/*
 * Binds the fragment's RecyclerView field to the view with id security_types in a given view tree
 * and clears that field on unbind.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class NetworkSecurityFragment_ViewBinding implements Unbinder {
  private NetworkSecurityFragment target;

  public NetworkSecurityFragment_ViewBinding(NetworkSecurityFragment target, View source) {
    this.target = target;

    // Throws if source has no view with that id or the view is not a RecyclerView, so the layout
    // must contain one.
    target.mSecurityTypesRv = Utils.findRequiredViewAsType(source, R.id.security_types, "field 'mSecurityTypesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NetworkSecurityFragment target = this.target;
    // unbind works only once; a second call fails because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityTypesRv = null;
  }
}
