/*
 * Looks up the three views RejoinNetworkActivity declares with @BindView, writes them into its
 * fields and clears them on unbind. Lookup starts from the window's decor view unless a source
 * view is given. A missing view or one of the wrong type fails at binding time, naming the field
 * in the message.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;

public class RejoinNetworkActivity_ViewBinding implements Unbinder {
  private RejoinNetworkActivity target;

  @UiThread
  public RejoinNetworkActivity_ViewBinding(RejoinNetworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejoinNetworkActivity_ViewBinding(RejoinNetworkActivity target, View source) {
    this.target = target;

    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mPasswordTextInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordTextInput'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejoinNetworkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind reach the exception above.
    this.target = null;

    target.mNameEt = null;
    target.mPasswordEt = null;
    target.mPasswordTextInput = null;
  }
}
