/*
 * ButterKnife binding that looks up the progress bar by R.id.dashed_progress and assigns it to the
 * activity's mProgress field, then clears that field again on unbind.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAccountActivity_ViewBinding(CreateAccountActivity target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.dashed_progress, "field 'mProgress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateAccountActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
  }
}
