/*
 * Fills the single text field of a RegularHolder from R.id.text as a required TextView, and unbind
 * sets it back to null.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ErrorDescriptionsListAdapter$RegularHolder_ViewBinding implements Unbinder {
  private ErrorDescriptionsListAdapter.RegularHolder target;

  public ErrorDescriptionsListAdapter$RegularHolder_ViewBinding(ErrorDescriptionsListAdapter.RegularHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorDescriptionsListAdapter.RegularHolder target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
