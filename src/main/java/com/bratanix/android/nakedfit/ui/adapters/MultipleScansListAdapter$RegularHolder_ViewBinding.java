/*
 * Wires a MultipleScansListAdapter.RegularHolder to its row view. The constructor looks up the
 * time label and attaches a debounced click listener to the container that calls onContainerClick.
 * unbind undoes both steps.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class MultipleScansListAdapter$RegularHolder_ViewBinding implements Unbinder {
  private MultipleScansListAdapter.RegularHolder target;

  /**
   * Holds the container view so that unbind can detach the listener set in the constructor.
   */
  private View view7f0a00a3;

  public MultipleScansListAdapter$RegularHolder_ViewBinding(final MultipleScansListAdapter.RegularHolder target,
      View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleScansListAdapter.RegularHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;

    // Removing the listener stops the container from calling back into a holder whose fields were
    // already cleared.
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
