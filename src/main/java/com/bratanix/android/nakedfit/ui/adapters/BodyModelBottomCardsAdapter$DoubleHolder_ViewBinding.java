/*
 * Connects a DoubleHolder to the views of its inflated two-box card and sends taps on either box
 * to the holder's click methods. The constructor looks up each required view by id and stores it
 * in the holder's fields, failing at once if an id is missing. It keeps the two box views so that
 * unbind can later detach their listeners. unbind clears the holder fields and the listeners, and
 * can run only once per binding.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class BodyModelBottomCardsAdapter$DoubleHolder_ViewBinding implements Unbinder {
  private BodyModelBottomCardsAdapter.DoubleHolder target;

  /**
   * Kept because the local `view` is reused for the second box; unbind needs this reference to
   * remove the first box's listener.
   */
  private View firstBoxView;

  private View secondBoxView;

  public BodyModelBottomCardsAdapter$DoubleHolder_ViewBinding(
      final BodyModelBottomCardsAdapter.DoubleHolder target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.header1 = Utils.findRequiredViewAsType(source, R.id.header1, "field 'header1'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.unit1 = Utils.findRequiredViewAsType(source, R.id.unit1, "field 'unit1'", TextView.class);
    target.header2 = Utils.findRequiredViewAsType(source, R.id.header2, "field 'header2'", TextView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
    target.unit2 = Utils.findRequiredViewAsType(source, R.id.unit2, "field 'unit2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_box, "method 'onFirstItemClick'");
    firstBoxView = view;
    // The debouncing listener swallows a rapid repeat tap, so one quick double tap calls
    // onFirstItemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_box, "method 'onSecondItemClick'");
    secondBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyModelBottomCardsAdapter.DoubleHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.header1 = null;
    target.arrow = null;
    target.content1 = null;
    target.unit1 = null;
    target.header2 = null;
    target.arrow2 = null;
    target.content2 = null;
    target.unit2 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the holder, so the
    // detached holder is no longer reachable through the box views.
    firstBoxView.setOnClickListener(null);
    firstBoxView = null;
    secondBoxView.setOnClickListener(null);
    secondBoxView = null;
  }
}
