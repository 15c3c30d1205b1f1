/*
 * Connects a SingleHolder to the views of its one-box card and sends taps on the card container to
 * the holder's onItemClick. The container is both a bound field and the click target, so one
 * lookup serves both. unbind clears the fields and the listener, and may run only once.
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

public class BodyModelBottomCardsAdapter$SingleHolder_ViewBinding implements Unbinder {
  private BodyModelBottomCardsAdapter.SingleHolder target;

  private View containerClickView;

  public BodyModelBottomCardsAdapter$SingleHolder_ViewBinding(
      final BodyModelBottomCardsAdapter.SingleHolder target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click handler; castView then fails if the view under
    // this id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onItemClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", RelativeLayout.class);
    // Kept so unbind can detach the listener after target.container has been nulled.
    containerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyModelBottomCardsAdapter.SingleHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.header = null;
    target.arrow = null;
    target.content = null;
    target.unit = null;

    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
