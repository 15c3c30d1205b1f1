/*
 * Connects an ExpandedHolder to the views of its inflated card, and later releases them. The
 * constructor looks up six child views of the source view by id and stores each one in the
 * matching holder field. unbind clears every field and the stored target, so it works once per
 * binding. The holder has no click handler here, so only view references are set.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class ReminderCardsAdapter$ExpandedHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind, which marks this binding as already
   * cleared.
   */
  private ReminderCardsAdapter.ExpandedHolder target;

  public ReminderCardsAdapter$ExpandedHolder_ViewBinding(ReminderCardsAdapter.ExpandedHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another class;
    // the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.textAnimationView = Utils.findRequiredViewAsType(source, R.id.text_animation_view, "field 'textAnimationView'", LottieAnimationView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bullets = Utils.findRequiredViewAsType(source, R.id.bullets, "field 'bullets'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReminderCardsAdapter.ExpandedHolder target = this.target;
    // A second unbind call fails here rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.animationView = null;
    target.textAnimationView = null;
    target.title = null;
    target.bullets = null;
  }
}
