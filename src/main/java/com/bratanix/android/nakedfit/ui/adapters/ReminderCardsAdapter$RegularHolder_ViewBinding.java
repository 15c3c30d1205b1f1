/*
 * Connects a RegularHolder to its small card views and sends taps on the card to the holder. The
 * container is looked up once and used both as a field and as the click target. The image, title
 * and subtitle are then bound. unbind clears everything it set, including the listener, and throws
 * if it is called again.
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

public class ReminderCardsAdapter$RegularHolder_ViewBinding implements Unbinder {
  private ReminderCardsAdapter.RegularHolder target;

  /**
   * Holds the container view so unbind can detach the listener it set.
   */
  private View containerView;

  public ReminderCardsAdapter$RegularHolder_ViewBinding(
      final ReminderCardsAdapter.RegularHolder target, View source) {
    this.target = target;

    View view;
    // If the container is missing, one error reports both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    containerView = view;
    // A tap passes through the debouncing listener to target.onClick with the view that was
    // clicked.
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
    ReminderCardsAdapter.RegularHolder target = this.target;
    // A null target means unbind already ran, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.title = null;
    target.subtitle = null;

    // Clearing the listener drops the anonymous class's captured reference to the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
