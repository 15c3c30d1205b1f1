/*
 * Connects the activity's fields to views in its layout and sends clicks on the continue button to
 * onContinueClick; unbind undoes all of it. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set when binding happens.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class HelpImproveActivity_ViewBinding implements Unbinder {
  private HelpImproveActivity target;

  private View view2131361963;

  public HelpImproveActivity_ViewBinding(HelpImproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpImproveActivity_ViewBinding(final HelpImproveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the quoted description
    // names the field involved.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.options, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.continue_bt, "field 'mContinueBt'", TextView.class);
    view2131361963 = view;
    // The debouncing listener ignores a click that follows too closely after a handled one, which
    // limits duplicate presenter calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpImproveActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mContinueBt = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
  }
}
