/*
 * Connects the MoreFragment to the views of its inflated layout. The constructor looks up each
 * view in source by id, stores it in one of the fragment's fields, and attaches click listeners
 * that forward to the fragment's handler methods. Each view that has a click handler is also kept
 * in a field of this object, so that unbind can later detach its listener. The constructor must
 * run before the fragment touches its view fields, and unbind may run only once, when the layout
 * is discarded.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

/**
 * Implements Unbinder so the owner can release every reference taken here with one unbind call.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is also how a second unbind call is
   * detected.
   */
  private MoreFragment target;

  /**
   * Each view field below holds one clickable view found in the constructor, kept only so unbind
   * can clear its listener; each field is paired with its view by the assignment just before that
   * view's setOnClickListener call.
   */
  private View view2131362658;

  private View view2131362663;

  private View view2131362665;

  private View view2131362660;

  private View view2131362657;

  private View view2131362637;

  private View view2131362646;

  private View view2131362643;

  private View view2131362640;

  private View view2131362636;

  private View view2131362649;

  /**
   * source is the root of the fragment's layout. Each required lookup throws if its id is missing
   * or the view has the wrong type, and the quoted text names the field or method in that error
   * message.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener: the same view
    // is assigned to the target, stored here and given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mNameShortTv = Utils.findRequiredViewAsType(source, R.id.name_short_tv, "field 'mNameShortTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // Bound in two steps, find then cast, because the untyped view is also needed for the listener
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.scanner_status_container, "field 'mScannerStatusContainer' and method 'onScannerStatusContainerClick'");
    target.mScannerStatusContainer = Utils.castView(view, R.id.scanner_status_container, "field 'mScannerStatusContainer'", LinearLayout.class);
    view2131362665 = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the last one, so a quick double tap calls the handler once. The anonymous class
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerStatusContainerClick();
      }
    });
    target.mScannerStatusLabel = Utils.findRequiredViewAsType(source, R.id.scanner_status_label, "field 'mScannerStatusLabel'", TextView.class);
    target.mStatusScannerProgress = Utils.findRequiredViewAsType(source, R.id.scanner_status_progress, "field 'mStatusScannerProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.scanner_connected_container, "field 'mScannerConnectedContainer' and method 'onScannerConnectedContainerClick'");
    target.mScannerConnectedContainer = Utils.castView(view, R.id.scanner_connected_container, "field 'mScannerConnectedContainer'", LinearLayout.class);
    view2131362663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerConnectedContainerClick();
      }
    });
    target.mScannerFailedContainer = Utils.findRequiredViewAsType(source, R.id.scanner_failed_container, "field 'mScannerFailedContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scanner_retry, "field 'mScannerRetry' and method 'onRetryClick'");
    target.mScannerRetry = Utils.castView(view, R.id.scanner_retry, "field 'mScannerRetry'", TextView.class);
    view2131362660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.mScannerConnectedLabel = Utils.findRequiredViewAsType(source, R.id.scanner_connected_label, "field 'mScannerConnectedLabel'", TextView.class);
    // Looked up without a type, so mStatusLed is filled as a plain View and any view type in the
    // layout is accepted.
    target.mStatusLed = Utils.findRequiredView(source, R.id.status_led, "field 'mStatusLed'");
    view = Utils.findRequiredView(source, R.id.bluetooth_status_container, "field 'mBluetoothStatusContainer' and method 'onBluetoothStatusClick'");
    target.mBluetoothStatusContainer = Utils.castView(view, R.id.bluetooth_status_container, "field 'mBluetoothStatusContainer'", LinearLayout.class);
    view2131362658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBluetoothStatusClick();
      }
    });
    target.mLocationServiceContainer = Utils.findRequiredViewAsType(source, R.id.location_service_disabled_container, "field 'mLocationServiceContainer'", LinearLayout.class);
    target.mLocationServiceDeviceContainer = Utils.findRequiredViewAsType(source, R.id.location_service_device_disabled_container, "field 'mLocationServiceDeviceContainer'", LinearLayout.class);
    // Only the click handler is bound for this view and no fragment field is filled, so unbind has
    // nothing to clear on the fragment for it.
    view = Utils.findRequiredView(source, R.id.account_info_container, "method 'onShowAccountInfo'");
    view2131362657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAccountInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreFragment_helpContainer, "method 'onHelpClick'");
    view2131362637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreFragment_contactContainer, "method 'onContactClick'");
    view2131362646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreFragment_aboutContainer, "method 'onAboutClick'");
    view2131362643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_settings, "method 'onPermissionSettingsClick'");
    view2131362640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_device_settings, "method 'onLocationSettingsClick'");
    view2131362636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreFragment_newScannerContainerLl, "method 'onNewScannerClick'");
    view2131362649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewScannerClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call to unbind fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the discarded views be collected while the fragment
    // object lives on; each of the fifteen fields set in the constructor is reset here.
    target.mToolbar = null;
    target.mScroll = null;
    target.mNameShortTv = null;
    target.mNameTv = null;
    target.mScannerStatusContainer = null;
    target.mScannerStatusLabel = null;
    target.mStatusScannerProgress = null;
    target.mScannerConnectedContainer = null;
    target.mScannerFailedContainer = null;
    target.mScannerRetry = null;
    target.mScannerConnectedLabel = null;
    target.mStatusLed = null;
    target.mBluetoothStatusContainer = null;
    target.mLocationServiceContainer = null;
    target.mLocationServiceDeviceContainer = null;

    // Removing each listener drops the anonymous class, and the fragment it captured, from the
    // view; the stored view reference is then cleared too. All eleven listener views set in the
    // constructor are handled.
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
    view2131362663.setOnClickListener(null);
    view2131362663 = null;
    view2131362660.setOnClickListener(null);
    view2131362660 = null;
    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362657.setOnClickListener(null);
    view2131362657 = null;
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
    view2131362646.setOnClickListener(null);
    view2131362646 = null;
    view2131362643.setOnClickListener(null);
    view2131362643 = null;
    view2131362640.setOnClickListener(null);
    view2131362640 = null;
    view2131362636.setOnClickListener(null);
    view2131362636 = null;
    view2131362649.setOnClickListener(null);
    view2131362649 = null;
  }
}
