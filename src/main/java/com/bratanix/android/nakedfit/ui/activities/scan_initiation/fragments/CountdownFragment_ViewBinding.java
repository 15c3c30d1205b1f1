/*
 * Binds the countdown fragment's seconds text view into mSecondsTv and routes clicks on the cancel
 * view to onCancelClick through a listener that drops rapid repeat clicks. A missing or wrongly
 * typed view throws during construction.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class CountdownFragment_ViewBinding implements Unbinder {
  private CountdownFragment target;

  private View view7f0a0075;

  public CountdownFragment_ViewBinding(final CountdownFragment target, View source) {
    this.target = target;

    View view;
    target.mSecondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'mSecondsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CountdownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling this field and the listener below removes this binding's references to the fragment
    // and its view; the null target set above makes any later unbind call throw.
    target.mSecondsTv = null;

    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
