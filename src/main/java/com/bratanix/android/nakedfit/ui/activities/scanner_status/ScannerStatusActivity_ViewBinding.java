/*
 * Looks up every view ScannerStatusActivity uses, writes it into the activity's fields and hooks
 * the click handlers, all inside the constructor. Views that carry a click listener are also kept
 * in fields of this class, because unbind needs them to remove the listeners. Those buttons have
 * no activity field of their own. unbind clears the activity's fields and these listeners and
 * leaves the binding unusable.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

/**
 * Binds ScannerStatusActivity's views and its click handlers. unbind() undoes this and may run
 * only once.
 */
public class ScannerStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on a null value to detect a second
   * call.
   */
  private ScannerStatusActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners; they are null after
   * unbind.
   */
  private View wifiContainerView;
  private View additionalInformationContainerView;
  private View scannerStatusGodModeFactoryResetBtnView;
  private View scannerStatusGodModeRebootScaleBtnView;
  private View scannerStatusGodModeSetOobeCompletedBtnView;
  private View scannerStatusGodModePauseOtaBtnView;
  private View scannerStatusGodModeEnableOtaBtnView;

  public ScannerStatusActivity_ViewBinding(ScannerStatusActivity target) {
    // Uses the activity's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups use Utils.findRequiredView, which throws with the given description when an id is
   * missing, so a layout lacking any of these views fails right here and not on first use.
   */
  public ScannerStatusActivity_ViewBinding(final ScannerStatusActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description names both so an
    // error message points to each.
    view = Utils.findRequiredView(source, R.id.wifi_container, "field 'mWifiContainer' and method 'onWifiClick'");
    // castView checks that the found view really is a LinearLayout and throws with the field name
    // if not.
    target.mWifiContainer = Utils.castView(view, R.id.wifi_container, "field 'mWifiContainer'", LinearLayout.class);
    wifiContainerView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first has finished, so a
    // fast double tap runs onWifiClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiClick();
      }
    });
    target.mWifiTitleTv = Utils.findRequiredViewAsType(source, R.id.wifi_title, "field 'mWifiTitleTv'", TextView.class);
    target.mWifiIconIv = Utils.findRequiredViewAsType(source, R.id.wifi_icon, "field 'mWifiIconIv'", ImageView.class);
    target.mWifiNameTv = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'mWifiNameTv'", TextView.class);
    target.mBatteryContainer = Utils.findRequiredViewAsType(source, R.id.battery_container, "field 'mBatteryContainer'", RelativeLayout.class);
    target.mBatteryTitleTv = Utils.findRequiredViewAsType(source, R.id.battery_title, "field 'mBatteryTitleTv'", TextView.class);
    target.mBatteryDataTv = Utils.findRequiredViewAsType(source, R.id.battery_data, "field 'mBatteryDataTv'", TextView.class);
    target.mStatusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'mStatusContainer'", LinearLayout.class);
    // The LED is kept as a plain View, so it is looked up without a type check.
    target.mStatusLed = Utils.findRequiredView(source, R.id.status_led, "field 'mStatusLed'");
    target.mStatusLabelTv = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'mStatusLabelTv'", TextView.class);
    target.mStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'mStatusTitleTv'", TextView.class);
    // Same pattern as the wifi container: one lookup feeds the field, the stored view and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.additional_information_container, "field 'mAdditionalInformationContainer' and method 'onAdditionalInformationClick'");
    target.mAdditionalInformationContainer = Utils.castView(view, R.id.additional_information_container, "field 'mAdditionalInformationContainer'", LinearLayout.class);
    additionalInformationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalInformationClick();
      }
    });
    target.mAdditionalInformationTitleTv = Utils.findRequiredViewAsType(source, R.id.additional_information_title, "field 'mAdditionalInformationTitleTv'", TextView.class);
    // The scanner_status_god_mode views from here on are also required, so the layout must contain
    // them even when they are not shown.
    target.mGodModeContainer = Utils.findRequiredViewAsType(source, R.id.scanner_status_god_mode_container, "field 'mGodModeContainer'", LinearLayout.class);
    target.mOOBEStateTextView = Utils.findRequiredViewAsType(source, R.id.scanner_status_god_mode_oobe_state_tv, "field 'mOOBEStateTextView'", TextView.class);
    target.mOTAStateTextView = Utils.findRequiredViewAsType(source, R.id.scanner_status_god_mode_ota_state_tv, "field 'mOTAStateTextView'", TextView.class);
    target.mChargingStateTextView = Utils.findRequiredViewAsType(source, R.id.scanner_status_god_mode_charging_state_tv, "field 'mChargingStateTextView'", TextView.class);
    target.mScaleConnectionTextView = Utils.findRequiredViewAsType(source, R.id.scanner_status_god_mode_scale_connection_tv, "field 'mScaleConnectionTextView'", TextView.class);
    target.mHardwareInformationTextView = Utils.findRequiredViewAsType(source, R.id.scanner_status_god_mode_hardware_information_tv, "field 'mHardwareInformationTextView'", TextView.class);
    target.mStatusBatteryLed = Utils.findRequiredView(source, R.id.battery_scale_led, "field 'mStatusBatteryLed'");
    target.mScannerNameTv = Utils.findRequiredViewAsType(source, R.id.scanner_name, "field 'mScannerNameTv'", TextView.class);
    // The following buttons bind only a method: no activity field holds them, and their view is
    // kept solely in this class for unbind.
    view = Utils.findRequiredView(source, R.id.scanner_status_god_mode_factory_reset_btn, "method 'onFactoryResetClick'");
    scannerStatusGodModeFactoryResetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFactoryResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_status_god_mode_reboot_scale_btn, "method 'onRebootClick'");
    scannerStatusGodModeRebootScaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRebootClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_status_god_mode_set_oobe_completed_btn, "method 'onSetOOBECompletedClick'");
    scannerStatusGodModeSetOobeCompletedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetOOBECompletedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_status_god_mode_pause_ota_btn, "method 'onPauseOTA'");
    scannerStatusGodModePauseOtaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseOTA();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_status_god_mode_enable_ota_btn, "method 'onEnableOTA'");
    scannerStatusGodModeEnableOtaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableOTA();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerStatusActivity target = this.target;
    // A second unbind throws instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call to unbind sees the null and
    // throws.
    this.target = null;

    // Clearing the activity's fields drops its references to the views once the bindings are
    // released.
    target.mWifiContainer = null;
    target.mWifiTitleTv = null;
    target.mWifiIconIv = null;
    target.mWifiNameTv = null;
    target.mBatteryContainer = null;
    target.mBatteryTitleTv = null;
    target.mBatteryDataTv = null;
    target.mStatusContainer = null;
    target.mStatusLed = null;
    target.mStatusLabelTv = null;
    target.mStatusTitleTv = null;
    target.mAdditionalInformationContainer = null;
    target.mAdditionalInformationTitleTv = null;
    target.mGodModeContainer = null;
    target.mOOBEStateTextView = null;
    target.mOTAStateTextView = null;
    target.mChargingStateTextView = null;
    target.mScaleConnectionTextView = null;
    target.mHardwareInformationTextView = null;
    target.mStatusBatteryLed = null;
    target.mScannerNameTv = null;

    // Each listener is removed before its view is forgotten, because the listener holds the
    // activity and would keep it reachable through the view.
    wifiContainerView.setOnClickListener(null);
    wifiContainerView = null;
    additionalInformationContainerView.setOnClickListener(null);
    additionalInformationContainerView = null;
    scannerStatusGodModeFactoryResetBtnView.setOnClickListener(null);
    scannerStatusGodModeFactoryResetBtnView = null;
    scannerStatusGodModeRebootScaleBtnView.setOnClickListener(null);
    scannerStatusGodModeRebootScaleBtnView = null;
    scannerStatusGodModeSetOobeCompletedBtnView.setOnClickListener(null);
    scannerStatusGodModeSetOobeCompletedBtnView = null;
    scannerStatusGodModePauseOtaBtnView.setOnClickListener(null);
    scannerStatusGodModePauseOtaBtnView = null;
    scannerStatusGodModeEnableOtaBtnView.setOnClickListener(null);
    scannerStatusGodModeEnableOtaBtnView = null;
  }
}
