/*
 * Connects a FirstScanViewHolder to its card views and wires the card's click to the holder. The
 * constructor finds the container, attaches a click listener to it and looks up the image, title
 * and subtitle. unbind clears those fields, removes the listener and drops its own references, and
 * it can run only once.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ReminderCardsAdapter$FirstScanViewHolder_ViewBinding implements Unbinder {
  private ReminderCardsAdapter.FirstScanViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View containerView;

  public ReminderCardsAdapter$FirstScanViewHolder_ViewBinding(
      final ReminderCardsAdapter.FirstScanViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // container is missing.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    containerView = view;
    // ButterKnife's debouncing listener sends a tap to doClick, which passes the tapped view on to
    // the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderCardsAdapter.FirstScanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.title = null;
    target.subtitle = null;

    // Removing the listener stops the view from keeping a reference to the holder through the
    // anonymous class.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
