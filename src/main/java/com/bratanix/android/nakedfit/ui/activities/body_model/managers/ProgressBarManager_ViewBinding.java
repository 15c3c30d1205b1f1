/*
 * Connects a ProgressBarManager to the views under a source view: each view is looked up by id and
 * cast to its field's type. The container and the close icon get debounced click listeners that
 * call onProgressBarClick and onProgressBarCloseClick. unbind reverses this by nulling the fields
 * and detaching both listeners.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ProgressBarManager_ViewBinding implements Unbinder {
  private ProgressBarManager target;

  /**
   * Kept so unbind can detach the container's listener; view7f0a0232 holds the close icon for the
   * same reason.
   */
  private View view7f0a0233;

  private View view7f0a0232;

  public ProgressBarManager_ViewBinding(final ProgressBarManager target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the id is
    // missing under source.
    view = Utils.findRequiredView(source, R.id.progress_bar_container, "field 'mProgressBarContainer' and method 'onProgressBarClick'");
    target.mProgressBarContainer = Utils.castView(view, R.id.progress_bar_container, "field 'mProgressBarContainer'", RelativeLayout.class);
    view7f0a0233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressBarClick();
      }
    });
    target.mProgressBarProcessingContainer = Utils.findRequiredViewAsType(source, R.id.scan_progress_processing_container, "field 'mProgressBarProcessingContainer'", LinearLayout.class);
    target.mProgressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'mProgressBarText'", TextView.class);
    target.mProgressBarStepNumber = Utils.findRequiredViewAsType(source, R.id.progress_bar_step_number, "field 'mProgressBarStepNumber'", TextView.class);
    target.mProgressBarDescription = Utils.findRequiredViewAsType(source, R.id.progress_bar_description, "field 'mProgressBarDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_bar_close, "field 'mProgressBarClose' and method 'onProgressBarCloseClick'");
    target.mProgressBarClose = Utils.castView(view, R.id.progress_bar_close, "field 'mProgressBarClose'", ImageView.class);
    view7f0a0232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressBarCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressBarManager target = this.target;
    // A second unbind throws here instead of failing on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBarContainer = null;
    target.mProgressBarProcessingContainer = null;
    target.mProgressBarText = null;
    target.mProgressBarStepNumber = null;
    target.mProgressBarDescription = null;
    target.mProgressBarClose = null;

    view7f0a0233.setOnClickListener(null);
    view7f0a0233 = null;
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
  }
}
