/*
 * Looks up the image and name views of an ErrorTipFragment and assigns them to its fields,
 * throwing an IllegalStateException if either id is missing or of the wrong class; unbind clears
 * both fields and may be called only once.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ErrorTipFragment_ViewBinding implements Unbinder {
  private ErrorTipFragment target;

  public ErrorTipFragment_ViewBinding(ErrorTipFragment target, View source) {
    this.target = target;

    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorTipFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIv = null;
    target.mNameTv = null;
  }
}
