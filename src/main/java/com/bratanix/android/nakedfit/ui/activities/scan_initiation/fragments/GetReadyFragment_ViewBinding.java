/*
 * Connects GetReadyFragment to its layout. It stores the card list, footer and overlay views in
 * the fragment's fields, and attaches debounced click listeners that call onOverlayClick,
 * onCancelClick and onContinueClick. The three clickable views are also kept here so unbind can
 * remove their listeners. After unbind the fragment's view fields are null, and unbind may be
 * called only once.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ReminderCardsList;

public class GetReadyFragment_ViewBinding implements Unbinder {
  private GetReadyFragment target;

  private View view7f0a0206;

  private View view7f0a0075;

  private View view7f0a00ab;

  public GetReadyFragment_ViewBinding(final GetReadyFragment target, View source) {
    this.target = target;

    View view;
    // The view under help_cards must be a ReminderCardsList; any other class makes this lookup
    // throw an IllegalStateException.
    target.mCards = Utils.findRequiredViewAsType(source, R.id.help_cards, "field 'mCards'", ReminderCardsList.class);
    target.mFooterContainer = Utils.findRequiredViewAsType(source, R.id.footer_container, "field 'mFooterContainer'", RelativeLayout.class);
    // The overlay is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay' and method 'onOverlayClick'");
    target.mOverlay = view;
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    // cancel and continue_bt are click targets only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_bt, "method 'onContinueClick'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    GetReadyFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCards = null;
    target.mFooterContainer = null;
    target.mOverlay = null;

    // Detaching the listeners releases their captured reference to the fragment.
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
  }
}
