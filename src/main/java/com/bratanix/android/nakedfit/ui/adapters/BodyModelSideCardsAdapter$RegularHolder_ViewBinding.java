/*
 * Wires the RegularHolder's five view fields to the matching children of an inflated card layout,
 * and clears them again on unbind. The constructor must run before unbind, and unbind works only
 * once: a second call throws because the stored target is already null.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class BodyModelSideCardsAdapter$RegularHolder_ViewBinding implements Unbinder {
  private BodyModelSideCardsAdapter.RegularHolder target;

  @UiThread
  public BodyModelSideCardsAdapter$RegularHolder_ViewBinding(BodyModelSideCardsAdapter.RegularHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at binding time.
    target.container = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'container'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyModelSideCardsAdapter.RegularHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.header = null;
    target.arrow = null;
    target.content = null;
    target.unit = null;
  }
}
