/*
 * Connects JoinNetworkActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id, stores it in the activity's field and attaches a click
 * listener to the security row, and unbind reverses all of it. The one-argument constructor
 * searches from the window's decor view, so it must run after setContentView. A missing view, or
 * one of the wrong type, makes the lookup throw and names the field or method that needed it.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;

public class JoinNetworkActivity_ViewBinding implements Unbinder {
  private JoinNetworkActivity target;

  /**
   * Kept so unbind can remove the security row's click listener.
   */
  private View view2131362441;

  public JoinNetworkActivity_ViewBinding(JoinNetworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinNetworkActivity_ViewBinding(final JoinNetworkActivity target, View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mSecurityTypeTv = Utils.findRequiredViewAsType(source, R.id.security, "field 'mSecurityTypeTv'", TextView.class);
    target.mPasswordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'mPasswordContainer'", TextInputLayout.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.security_container, "method 'onSecurityClick'");
    view2131362441 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending
    // on the main thread, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSecurityClick();
      }
    });
  }

  @Override
  public void unbind() {
    JoinNetworkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mSecurityTypeTv = null;
    target.mPasswordContainer = null;
    target.mPasswordEt = null;

    view2131362441.setOnClickListener(null);
    view2131362441 = null;
  }
}
