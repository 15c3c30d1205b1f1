/*
 * Wires a ScannersListAdapter.RegularHolder to its row view. The constructor looks up the name,
 * progress, check and container views, hooks the container's click to onContainerClick, and loads
 * the two option-field backgrounds from the row's context. unbind detaches the views and the
 * listener, and may run only once per binding object.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScannersListAdapter$RegularHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ScannersListAdapter.RegularHolder target;

  private View containerView;

  public ScannersListAdapter$RegularHolder_ViewBinding(final ScannersListAdapter.RegularHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or of another type; the quoted text names
    // the member in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    // Looked up once and cast separately because the same view serves both the container field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onContainerClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    // Kept so unbind can remove the click listener from this same view.
    containerView = view;
    // The debouncing listener collapses rapid repeat taps into one onContainerClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContainerClick();
      }
    });
    Context context = source.getContext();
    target.mLastOptionFieldDrawable = ContextCompat.getDrawable(context, R.drawable.bg_options_field_empty);
    target.mOptionFieldDrawable = ContextCompat.getDrawable(context, R.drawable.bg_options_field);
  }

  @Override
  public void unbind() {
    ScannersListAdapter.RegularHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.progress = null;
    target.check = null;
    target.container = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
