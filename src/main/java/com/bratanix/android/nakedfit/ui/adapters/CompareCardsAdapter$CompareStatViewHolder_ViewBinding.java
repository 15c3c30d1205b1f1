/*
 * Connects a CompareStatViewHolder to the views of one compare row. The constructor looks up each
 * id in the source view and writes it into the holder's fields, and unbind sets those same fields
 * back to null. Every lookup is required, so construction fails with an exception naming the field
 * if the layout lacks one of these ids or holds a non-TextView under a text id.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class CompareCardsAdapter$CompareStatViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CompareCardsAdapter.CompareStatViewHolder target;

  public CompareCardsAdapter$CompareStatViewHolder_ViewBinding(CompareCardsAdapter.CompareStatViewHolder target,
      View source) {
    this.target = target;

    target.statValueBefore = Utils.findRequiredViewAsType(source, R.id.stat_value_before, "field 'statValueBefore'", TextView.class);
    target.statUnitBefore = Utils.findRequiredViewAsType(source, R.id.stat_unit_before, "field 'statUnitBefore'", TextView.class);
    target.statName = Utils.findRequiredViewAsType(source, R.id.stat_name, "field 'statName'", TextView.class);
    target.statDifferenceValue = Utils.findRequiredViewAsType(source, R.id.stat_difference_value, "field 'statDifferenceValue'", TextView.class);
    target.statDifferenceUnit = Utils.findRequiredViewAsType(source, R.id.stat_difference_unit, "field 'statDifferenceUnit'", TextView.class);
    target.statValueAfter = Utils.findRequiredViewAsType(source, R.id.stat_value_after, "field 'statValueAfter'", TextView.class);
    target.statUnitAfter = Utils.findRequiredViewAsType(source, R.id.stat_unit_after, "field 'statUnitAfter'", TextView.class);
    // The container is looked up as a plain View, so any view type with this id is accepted.
    target.container = Utils.findRequiredView(source, R.id.stat_compare_container, "field 'container'");
  }

  @Override
  public void unbind() {
    CompareCardsAdapter.CompareStatViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statValueBefore = null;
    target.statUnitBefore = null;
    target.statName = null;
    target.statDifferenceValue = null;
    target.statDifferenceUnit = null;
    target.statValueAfter = null;
    target.statUnitAfter = null;
    target.container = null;
  }
}
