/*
 * Connects an InitialSetupActivity to its layout by looking up views by resource id inside a root
 * view. Seven of those views are stored in the activity's fields, and seven get click listeners
 * that forward to a no-argument activity method. The constructor needs the views to already exist
 * under that root. unbind() may run at most once; afterwards the activity holds none of these
 * views and no listener points back at it.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class InitialSetupActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which also marks the binding as cleared.
   */
  private InitialSetupActivity target;

  /**
   * The seven view7f0a… fields keep every view that was given a click listener, so that unbind()
   * can detach each one, including the five views the activity never stores.
   */
  private View view7f0a01cf;

  private View view7f0a01ce;

  private View view7f0a0336;

  private View view7f0a01cd;

  private View view7f0a0337;

  private View view7f0a0339;

  private View view7f0a0338;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups find nothing.
   */
  public InitialSetupActivity_ViewBinding(InitialSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitialSetupActivity_ViewBinding(final InitialSetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source, and
    // the quoted text names the field in that message.
    target.mWelcomeTitleTextView = Utils.findRequiredViewAsType(source, R.id.welcomeActivity_welcomeTitleTv, "field 'mWelcomeTitleTextView'", TextView.class);
    target.mDemoCompletedImageView = Utils.findRequiredViewAsType(source, R.id.welcomeActivity_demoCompletedIv, "field 'mDemoCompletedImageView'", ImageView.class);
    target.mDemoImageView = Utils.findRequiredViewAsType(source, R.id.welcomeActivity_demoIv, "field 'mDemoImageView'", ImageView.class);
    target.mOOBECompletedImageView = Utils.findRequiredViewAsType(source, R.id.welcomeActivity_OOBECompletedIv, "field 'mOOBECompletedImageView'", ImageView.class);
    target.mOOBEImageView = Utils.findRequiredViewAsType(source, R.id.welcomeActivity_OOBEIv, "field 'mOOBEImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_menu_touch_interaction_view, "field 'mMoreMenuTouchInteractionView' and method 'onContainerClick'");
    target.mMoreMenuTouchInteractionView = view;
    view7f0a01cf = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // posted message, so a quick double tap calls onContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_menu, "field 'mMoreMenu' and method 'onMoreMenuClick'");
    // The raw View keeps the listener, while castView checks that it is a CardView and throws
    // IllegalStateException if the layout declares another type.
    target.mMoreMenu = Utils.castView(view, R.id.more_menu, "field 'mMoreMenu'", CardView.class);
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreMenuClick();
      }
    });
    // From here on the views live only in this class's fields, because the activity binds methods
    // to them but no fields.
    view = Utils.findRequiredView(source, R.id.welcomeActivity_doNotHaveScannerTv, "method 'onDoNotHaveScannerClick'");
    view7f0a0336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoNotHaveScannerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_bt, "method 'onMoreClick'");
    view7f0a01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcomeActivity_exploreRl, "method 'onDemoModeClick'");
    view7f0a0337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDemoModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcomeActivity_setupScannerRl, "method 'onOOBEClick'");
    view7f0a0339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOOBEClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcomeActivity_scanLl, "method 'onFirstScanFlowClick'");
    view7f0a0338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFirstScanFlowClick();
      }
    });
  }

  @Override
  public void unbind() {
    InitialSetupActivity target = this.target;
    // A second unbind() fails here, before it can reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity outlive its views without holding on to them.
    target.mWelcomeTitleTextView = null;
    target.mDemoCompletedImageView = null;
    target.mDemoImageView = null;
    target.mOOBECompletedImageView = null;
    target.mOOBEImageView = null;
    target.mMoreMenuTouchInteractionView = null;
    target.mMoreMenu = null;

    // Each listener closes over target, so detaching it stops the views from keeping the activity
    // reachable; the field is then nulled as well.
    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
    view7f0a0336.setOnClickListener(null);
    view7f0a0336 = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;
    view7f0a0337.setOnClickListener(null);
    view7f0a0337 = null;
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a0338.setOnClickListener(null);
    view7f0a0338 = null;
  }
}
