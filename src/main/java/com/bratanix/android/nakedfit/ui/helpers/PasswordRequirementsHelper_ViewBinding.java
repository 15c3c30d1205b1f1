/*
 * Binds the three requirement icons of a PasswordRequirementsHelper to image views found under a
 * root view. Binding throws if any id is missing or a view is not an ImageView. No listeners are
 * set, so unbind only clears the target and the three fields; a second call throws
 * IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class PasswordRequirementsHelper_ViewBinding implements Unbinder {
  private PasswordRequirementsHelper target;

  public PasswordRequirementsHelper_ViewBinding(PasswordRequirementsHelper target, View source) {
    this.target = target;

    target.mOneNumberImageView = Utils.findRequiredViewAsType(source, R.id.password_at_least_oneNumberIv, "field 'mOneNumberImageView'", ImageView.class);
    target.mOneLetterImageView = Utils.findRequiredViewAsType(source, R.id.password_at_least_oneLetterIv, "field 'mOneLetterImageView'", ImageView.class);
    target.mMinCharacterImageView = Utils.findRequiredViewAsType(source, R.id.password_minCharacterIv, "field 'mMinCharacterImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PasswordRequirementsHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, a repeated unbind fails at the check above.
    this.target = null;

    target.mOneNumberImageView = null;
    target.mOneLetterImageView = null;
    target.mMinCharacterImageView = null;
  }
}
