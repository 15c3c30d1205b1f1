/*
 * Binds the views and click handlers of an ErrorGenericFragment to its layout, and later releases
 * them. The constructor looks up each required view in the source view and stores ten of them in
 * the fragment's fields. It also wires four click listeners that forward to onRetryClick,
 * onOverlayClick, onReminderCardClick and onCancelClick. The four clickable views are kept in this
 * object's own fields so unbind can detach their listeners. unbind may run only once, and
 * afterwards the fragment's view fields are null.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ErrorGenericFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ErrorGenericFragment target;

  private View view7f0a0246;

  private View view7f0a0206;

  private View view7f0a0079;

  private View view7f0a0075;

  public ErrorGenericFragment_ViewBinding(final ErrorGenericFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class, so a layout lacking one of these ids fails
    // here rather than later.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionTv'", TextView.class);
    target.mErrorCodeTv = Utils.findRequiredViewAsType(source, R.id.error_code, "field 'mErrorCodeTv'", TextView.class);
    target.mReminderCard = Utils.findRequiredViewAsType(source, R.id.reminder_card, "field 'mReminderCard'", LinearLayout.class);
    target.mCardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'mCardImage'", ImageView.class);
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'mCardTitle'", TextView.class);
    target.mCardDescription = Utils.findRequiredViewAsType(source, R.id.card_description, "field 'mCardDescription'", TextView.class);
    // The retry view is looked up once and used twice: it is cast into mRetryBt and it is given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.retry_bt, "field 'mRetryBt' and method 'onRetryClick'");
    target.mRetryBt = Utils.castView(view, R.id.retry_bt, "field 'mRetryBt'", TextView.class);
    view7f0a0246 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onRetryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay' and method 'onOverlayClick'");
    target.mOverlay = view;
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    // card_container and cancel get only click handlers; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.card_container, "method 'onReminderCardClick'");
    view7f0a0079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReminderCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorGenericFragment target = this.target;
    // A second call throws instead of dereferencing the listener fields that the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitleTv = null;
    target.mDescriptionTv = null;
    target.mErrorCodeTv = null;
    target.mReminderCard = null;
    target.mCardImage = null;
    target.mCardTitle = null;
    target.mCardDescription = null;
    target.mRetryBt = null;
    target.mOverlay = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // the views no longer keep it reachable.
    view7f0a0246.setOnClickListener(null);
    view7f0a0246 = null;
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
