/*
 * Wires PhoneDownFragment's view fields and click handlers to views found in the inflated layout,
 * and is created when ButterKnife.bind is called on the fragment. The constructor looks up each
 * required view, assigns it to the fragment and installs debouncing click listeners that call the
 * fragment's handler methods. Each clicked view is also kept in its own field so that unbind can
 * detach its listener later. unbind clears the fragment fields and the listeners and may run only
 * once.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class PhoneDownFragment_ViewBinding implements Unbinder {
  private PhoneDownFragment target;

  private View view7f0a0206;

  private View view7f0a0079;

  private View view7f0a0075;

  @UiThread
  public PhoneDownFragment_ViewBinding(final PhoneDownFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mReminderCard = Utils.findRequiredViewAsType(source, R.id.reminder_card, "field 'mReminderCard'", LinearLayout.class);
    // The overlay is both the mOverlay field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay' and method 'onOverlayClick'");
    target.mOverlay = view;
    view7f0a0206 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    // card_container has no matching field in the fragment; it is kept here only so that its
    // listener can be removed in unbind.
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
  @CallSuper
  public void unbind() {
    PhoneDownFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mReminderCard = null;
    target.mOverlay = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // fragment.
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
