/*
 * Shows the connected scanner's name, Wi-Fi, battery and status, and hands every request for
 * device data to the injected ScannerStatusPresenter, which answers through the ScannerStatus.View
 * methods implemented here. onCreate binds views, fills defaults from the repository and asks the
 * presenter for status, battery and, for factory test users, extra diagnostics. The
 * mDoNotDisconnect flag ties the click handlers to onPause: opening the Wi-Fi or additional
 * information screen keeps the scanner link, while any other pause terminates the presenter.
 * Idle-time values travel to those child screens in their intents and come back through
 * onActivityResult, and moving the app to the background backs out with result code 10.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.model.WifiStatus;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;
import com.bratanix.android.nakedfit.domain.model.Scanner;
import com.bratanix.android.nakedfit.domain.model.ScannerOption;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
import com.bratanix.android.nakedfit.ui.activities.scanner_additional_information.ScannerAdditionalInformationActivity;
import com.bratanix.android.nakedfit.ui.activities.scanner_wifi.ScannerWifiActivity;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import javax.inject.Inject;

/**
 * Implements ForegroundBackgroundInterface so the ForegroundBackgroundObserver, which onCreate
 * registers on the process lifecycle, can call onForeground and onBackground back on this
 * activity.
 */
public class ScannerStatusActivity extends BaseActivity<ScannerStatusPresenter> implements ScannerStatus.View, ForegroundBackgroundObserver.ForegroundBackgroundInterface {

    public static final String TAG = "ScannerStatusActivity";
    /**
     * Request codes for startActivityForResult; onActivityResult acts only on these two and
     * ignores any other code.
     */
    public static final int RC_WIFI_SCANNER = 102;
    public static final int RC_ADDITIONAL_INFORMATION = 103;

    public static final String EXTRA_SHOW_OOBE = "key_show_oobe";
    public static final String EXTRA_SHOW_BATTERY_LOW = "key_show_battery_low";
    public static final String EXTRA_SCANNER = "EScanner";
    /**
     * Result extras read in onActivityResult: a missing time defaults to 0 and a missing timeout
     * flag to false.
     */
    public static final String EXTRA_TIME_WITHOUT_INTERACTION = "key_extra_time_without_interaction";
    public static final String EXTRA_HAS_TIMING_OUT = "key_extra_has_timing_out";

    @Inject
    ScannerOptionsManager mScannerOptionsManager;
    @Inject
    ScannerRepository mScannerRepository;

    @BindView(R.id.wifi_container)
    LinearLayout mWifiContainer;
    @BindView(R.id.wifi_title)
    TextView mWifiTitleTv;
    @BindView(R.id.wifi_icon)
    ImageView mWifiIconIv;
    @BindView(R.id.wifi_name)
    TextView mWifiNameTv;
    @BindView(R.id.battery_container)
    RelativeLayout mBatteryContainer;
    @BindView(R.id.battery_title)
    TextView mBatteryTitleTv;
    @BindView(R.id.battery_data)
    TextView mBatteryDataTv;
    @BindView(R.id.status_container)
    LinearLayout mStatusContainer;
    @BindView(R.id.status_led)
    View mStatusLed;
    @BindView(R.id.status_label)
    TextView mStatusLabelTv;
    @BindView(R.id.status_title)
    TextView mStatusTitleTv;
    @BindView(R.id.additional_information_container)
    LinearLayout mAdditionalInformationContainer;
    @BindView(R.id.additional_information_title)
    TextView mAdditionalInformationTitleTv;

    @BindView(R.id.scanner_status_god_mode_container)
    LinearLayout mGodModeContainer;
    @BindView(R.id.scanner_status_god_mode_oobe_state_tv)
    TextView mOOBEStateTextView;
    @BindView(R.id.scanner_status_god_mode_ota_state_tv)
    TextView mOTAStateTextView;
    @BindView(R.id.scanner_status_god_mode_charging_state_tv)
    TextView mChargingStateTextView;
    @BindView(R.id.scanner_status_god_mode_scale_connection_tv)
    TextView mScaleConnectionTextView;
    @BindView(R.id.scanner_status_god_mode_hardware_information_tv)
    TextView mHardwareInformationTextView;

    @BindView(R.id.battery_scale_led)
    View mStatusBatteryLed;

    @BindView(R.id.scanner_name)
    TextView mScannerNameTv;

    /**
     * True between onSaveInstanceState and the next onResume or onRestoreInstanceState. While it is true, dialogs are
     * not shown, because committing a fragment after the state is saved throws
     * IllegalStateException.
     */
    private boolean mInstanceSaved;
    /**
     * Last network passed to showWifiStatus and handed on to the Wi-Fi screen; it stays null until
     * the presenter has reported a Wi-Fi status.
     */
    private WifiNetwork mWifiNetwork;
    /**
     * Model whose status decides, through mScannerOptionsManager, which sections are enabled;
     * onCreate takes it as the first entry of getDummyScanners and marks it connected.
     */
    private Scanner mScanner;
    /**
     * The repository's current scanner, read only by setDataToView for the displayed name.
     */
    private BaseScanner mExtraScanner;
    /**
     * Set by the click handlers just before they start a child screen, so the following onPause
     * keeps the scanner link; onResume clears it again.
     */
    private boolean mDoNotDisconnect = false;

    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    /**
     * Builds the launch intent. The scanner is stored as a Serializable extra, and the two flags
     * are read back by showDialogs and showBatteryLowDialog, where both default to false when
     * absent.
     */
    public static Intent newInstance(Context context, boolean animate, BaseScanner scanner, boolean showOOBE, boolean showBatteryLow) {
        Intent intent = BaseActivity.newActivityInstance(context, animate, ScannerStatusActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_SCANNER, scanner);
        extras.putBoolean(EXTRA_SHOW_OOBE, showOOBE);
        extras.putBoolean(EXTRA_SHOW_BATTERY_LOW, showBatteryLow);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_status);

        // The observer sits on ProcessLifecycleOwner, so it reacts to the whole app moving between
        // foreground and background; onDestroy must remove it, because that lifecycle outlives
        // this activity and would otherwise keep calling into a destroyed screen.
        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

        // Views must be bound before initUI and setDataToView, which both touch bound fields.
        ButterKnife.bind(this);

        initUI();

        initializeToolbar(true, getString(R.string.scanner_status_title));
        // Both scanner fields must be set before setDataToView, which reads the name from
        // mExtraScanner and the option gating from mScanner's status.
        mScanner = mScannerRepository.getDummyScanners().get(0);
        mScanner.setConnected(true);
        mExtraScanner = mScannerRepository.getCurrentScanner();
        setDataToView();
        mPresenter.getScannerStatus();
        mPresenter.observeInteractionWithUI();

        // Runs last, so the OOBE prompt, or the battery request when no prompt is needed, starts
        // only after the screen has been filled.
        showDialogs();
    }
    /**
     * The god mode panel is visible only to factory test users; setDataToView requests its data
     * under the same check.
     */
    private void initUI(){
        mGodModeContainer.setVisibility(mPresenter.isFactoryTestUser() ? View.VISIBLE : View.GONE);
    }
    @Override
    protected void injectDependencies() {
        DaggerScannerStatusActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ScannerStatus.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here so dialogs guarded by this flag can be shown again.
        mInstanceSaved = false;

        // Connection listening and the Wi-Fi refresh run only while the link is up; otherwise the
        // presenter's disconnect handling runs instead.
        if (mPresenter.isConnectedToScanner()) {
            mPresenter.listenToConnectionChanges();
            mPresenter.getScannerWifiStatus();
        } else {
            mPresenter.onDisconnected();
        }

        // Reset after the checks, so the next pause terminates the presenter unless a click
        // handler sets the flag again.
        mDoNotDisconnect = false;

    }

    @Override
    protected void onPause() {
        // A pause caused by opening a child screen only stops listening for connection changes and
        // keeps the link for that screen; any other pause terminates the presenter.
        if (!mDoNotDisconnect) {
            mPresenter.terminate();
        } else {
            mPresenter.stopListeningToConnectionChanges();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * With EXTRA_SHOW_OOBE set, asks the user to run OOBE: confirming terminates the presenter and
     * opens OOBEActivity, dismissing falls back to fetching the battery level. Without the flag
     * the battery level is fetched at once, so when an intent is present one of the two paths
     * always runs.
     */
    private void showDialogs() {
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra(EXTRA_SHOW_OOBE, false)) {
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                        getString(R.string.oobe_required_title),
                        getString(R.string.oobe_required_more_description),
                        getString(R.string.oobe_set_up_dismiss),
                        getString(R.string.oobe_required_set_up),
                        false,
                        true
                );

                dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.terminate();
                        startActivity(OOBEActivity.newInstance(
                                ScannerStatusActivity.this,
                                false));
                    }

                    @Override
                    public void onCancelDialogClick() {
                        mPresenter.getScannerBatteryLevel();
                    }

                    @Override
                    public void onExtraClick() {

                    }
                });
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }else{
                mPresenter.getScannerBatteryLevel();
            }
        }
    }

    @Override
    public void showBatteryLowDialog() {
        // Shown only when the launch intent asked for it, with the presenter's cached battery
        // level in the title. After confirming, the screen also closes if the scanner link is
        // already gone.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_BATTERY_LOW, false)) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                    String.format(getString(R.string.post_check_battery_low_dialog_title), mPresenter.getCachedScannerBatteryLevel().toString()),
                    getString(R.string.post_check_battery_low_dialog_message),
                    null,
                    getString(R.string.post_check_battery_low_dialog_ok),
                    false,
                    false
            );

            dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    dialog.dismiss();
                    if(!mPresenter.isConnectedToScanner())
                        finish();
                }

                @Override
                public void onCancelDialogClick() {
                }

                @Override
                public void onExtraClick() {

                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * Opens the Wi-Fi screen only while connected; otherwise the click does nothing. The flag is
     * set before the child starts so onPause keeps the link, and the idle time, narrowed to int,
     * travels with the timeout flag so the child receives the current interaction state.
     */
    @OnClick(R.id.wifi_container)
    public void onWifiClick() {
        if (mPresenter.isConnectedToScanner()) {
        mPresenter.destroy();
        mDoNotDisconnect = true;
        startActivityForResult(ScannerWifiActivity.newInstance(
                this,
                mWifiNetwork,
                false,
                (int) mPresenter.getTimeWithoutInteraction(),
                mPresenter.getHasTimingOut()),
                RC_WIFI_SCANNER
        );
        }
    }

    @OnClick(R.id.additional_information_container)
    public void onAdditionalInformationClick() {
        // Unlike the Wi-Fi click, this does not check the connection first; it passes mScanner
        // together with the same interaction values.
        mPresenter.destroy();
        mDoNotDisconnect = true;
        startActivityForResult(ScannerAdditionalInformationActivity.newInstance(
                this, mScanner, false,
                (int) mPresenter.getTimeWithoutInteraction(), mPresenter.getHasTimingOut()),
                RC_ADDITIONAL_INFORMATION);
    }

    @Override
    public void showWifiStatus(WifiNetwork wifiNetwork) {
        // Stored first so a later Wi-Fi click hands the latest network to the child screen.
        mWifiNetwork = wifiNetwork;
        // View changes go through runOnUiThread, so this method can be called from any thread.
        runOnUiThread(() -> {
            if (wifiNetwork.getWifiStatus().getConnectionStatus() == WifiStatus.WifiConnectionStatus.CONNECTED) {
                mWifiIconIv.setVisibility(View.VISIBLE);
                // Signal types 'C', 'O' and 'P' pick the full, medium and low icon; any other
                // value keeps whatever icon was shown before.
                switch (mWifiNetwork.getSignalStrengthType()) {
                    case 'C':
                        mWifiIconIv.setImageDrawable(UIUtils.getDrawable(ScannerStatusActivity.this, R.drawable.ic_wi_fi_full));
                        break;
                    case 'O':
                        mWifiIconIv.setImageDrawable(UIUtils.getDrawable(ScannerStatusActivity.this, R.drawable.ic_wi_fi_medium));
                        break;
                    case 'P':
                        mWifiIconIv.setImageDrawable(UIUtils.getDrawable(ScannerStatusActivity.this, R.drawable.ic_wi_fi_low));
                        break;
                }

                // This branch does not change the visibility or enabled state of the name and
                // container, so they keep what setDataToView set; if the WIFI option was
                // unavailable, the name stays hidden.
                mWifiNameTv.setText(wifiNetwork.getNetworkSSID());
                mWifiNameTv.setTextColor(ContextCompat.getColor(ScannerStatusActivity.this, R.color.bottom_bar));
            } else {
                // This branch enables the section regardless of the WIFI option check in
                // setDataToView.
                mWifiContainer.setEnabled(true);
                mWifiTitleTv.setEnabled(true);
                mWifiIconIv.setVisibility(View.GONE);
                mWifiNameTv.setVisibility(View.VISIBLE);
                mWifiNameTv.setText(getString(R.string.not_connected));
                mWifiNameTv.setTextColor(ContextCompat.getColor(ScannerStatusActivity.this, R.color.secondary));
            }

        });
    }

    @Override
    public void showBatteryLevel(int batteryLevel) {
        // Gated on the BATTERY option for the scanner's status; when unavailable the section is
        // disabled, the value hidden and the LED left as it was.
        if (!mScannerOptionsManager.isScannerOptionAvailableForStatus(mScanner.getStatus(), ScannerOption.BATTERY)) {
            mBatteryContainer.setEnabled(false);
            mBatteryTitleTv.setEnabled(false);
            mBatteryDataTv.setVisibility(View.GONE);
        } else {
            mBatteryContainer.setEnabled(true);
            mBatteryTitleTv.setEnabled(true);
            mBatteryDataTv.setVisibility(View.VISIBLE);
            mBatteryDataTv.setText(String.valueOf(batteryLevel).concat("%"));
            // Thresholds come from integer resources and are checked from high down: at or above
            // high_battery_level is green, at or above medium_battery_level yellow, anything lower
            // red.
            if (batteryLevel >= getResources().getInteger(R.integer.high_battery_level)) {
                mStatusBatteryLed.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.scanner_status_green));
            } else if (batteryLevel >= getResources().getInteger(R.integer.medium_battery_level)) {
                mStatusBatteryLed.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.scanner_status_yellow));
            } else {
                mStatusBatteryLed.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.scanner_status_red));

                // Level 0 means no scale and replaces the percentage text, but only when 0 is
                // below medium_battery_level. setDataToView calls this with 0, so the screen
                // starts in that state until another level is passed in.
                if (batteryLevel == 0) {// no scale
                    mBatteryDataTv.setText(getString(R.string.scanner_status_scale_not_detected));
                }

            }
        }
    }

    @Override
    public void showScannerState(DeviceState deviceState) {

        // Fully qualified because the simple name ScannerStatus in this package is the screen's
        // contract that declares View and ViewModule. A DeviceState with no matching status leaves
        // the section unchanged.
        com.bratanix.android.nakedfit.domain.model.ScannerStatus status = com.bratanix.android.nakedfit.domain.model.ScannerStatus.getByDeviceState(deviceState);
        if (status != null) {
            // Gated on the STATUS option; when available, the LED tint and the title both come
            // from the matched status.
            if (!mScannerOptionsManager.isScannerOptionAvailableForStatus(mScanner.getStatus(), ScannerOption.STATUS)) {
                mStatusContainer.setEnabled(false);
                mStatusLabelTv.setEnabled(false);
                mStatusLed.setVisibility(View.GONE);
                mStatusTitleTv.setVisibility(View.GONE);
            } else {
                mStatusContainer.setEnabled(true);
                mStatusLabelTv.setEnabled(true);
                mStatusLed.setVisibility(View.VISIBLE);
                mStatusTitleTv.setVisibility(View.VISIBLE);
                mStatusLed.setBackgroundTintList(ContextCompat.getColorStateList(this, status.getColor()));
                mStatusTitleTv.setText(getString(status.getStringKey()));

            }
        }
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(ScannerStatusActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showConnectionLostMessage() {
        // When the state is already saved the dialog is skipped and nothing retries it; confirming
        // a shown dialog closes the screen.
        if (!mInstanceSaved) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                    getString(R.string.bluetooth_lost_title),
                    getString(R.string.bluetooth_lost_message),
                    "",
                    getString(R.string.bluetooth_lost_confirm),
                    false,
                    false
            );
            dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelDialogClick() {

                }

                @Override
                public void onExtraClick() {

                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * The name falls back from the BLE device name to the platform BluetoothDevice name and then
     * to "Unnamed"; for example an empty BLE name with a device name of "Scale" shows "Scale".
     */
    private void setDataToView() {
        String scannerName = mExtraScanner.getBLEDevice().getName();
        if (TextUtils.isEmpty(scannerName)) {
            if (TextUtils.isEmpty(mExtraScanner.getBLEDevice().getBluetoothDevice().getName())) {
                scannerName = "Unnamed";
            } else {
                scannerName = mExtraScanner.getBLEDevice().getBluetoothDevice().getName();
            }
        }
        mScannerNameTv.setText(String.format(getString(R.string.scanner_name_title), scannerName));
        // Resets the battery display; see showBatteryLevel for what 0 shows.
        showBatteryLevel(0);

        // Both branches hide the Wi-Fi icon; the available branch shows not connected in red until
        // showWifiStatus reports a state.
        if (!mScannerOptionsManager.isScannerOptionAvailableForStatus(mScanner.getStatus(), ScannerOption.WIFI)) {
            mWifiContainer.setEnabled(false);
            mWifiTitleTv.setEnabled(false);
            mWifiIconIv.setVisibility(View.GONE);
            mWifiNameTv.setVisibility(View.GONE);
        } else {
            mWifiContainer.setEnabled(true);
            mWifiTitleTv.setEnabled(true);
            mWifiIconIv.setVisibility(View.GONE);
            mWifiNameTv.setVisibility(View.VISIBLE);
            mWifiNameTv.setText(getString(R.string.not_connected));
            mWifiNameTv.setTextColor(ContextCompat.getColor(this, R.color.red_cancel));
        }

        // Disabled views do not fire their OnClick handlers, which is how these enabled states
        // gate onAdditionalInformationClick and, above, onWifiClick.
        mAdditionalInformationContainer.setEnabled(mScannerOptionsManager.isScannerOptionAvailableForStatus(mScanner.getStatus(), ScannerOption.ADDITIONAL_INFO));
        mAdditionalInformationTitleTv.setEnabled(mScannerOptionsManager.isScannerOptionAvailableForStatus(mScanner.getStatus(), ScannerOption.ADDITIONAL_INFO));

        // Each answer is displayed by the matching show method further down, such as showOOBEState
        // or showHardwareDetails.
        if (mPresenter.isFactoryTestUser()) {
            mPresenter.getOOBEStatus();
            mPresenter.getOTAStatus();
            mPresenter.getScaleChargingState();
            mPresenter.getScaleConnectionState();
            mPresenter.getHardwareDetails();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Both child screens report back the same way: on RESULT_OK their idle time and timeout
        // flag go into the presenter before interaction observing restarts. Result code 10, the
        // value onBackground passes to setResult, makes this screen back out as well, so a child
        // returning it closes this screen too.
        if (requestCode == RC_WIFI_SCANNER || requestCode == RC_ADDITIONAL_INFORMATION) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {

                    int timeWithoutInteraction = data.getExtras().getInt(EXTRA_TIME_WITHOUT_INTERACTION, 0);
                    boolean hasTimingOut = data.getExtras().getBoolean(EXTRA_HAS_TIMING_OUT);
                    mPresenter.updateValuesInteractionManager(timeWithoutInteraction, hasTimingOut);

                }

                mPresenter.observeInteractionWithUI();
            } else if (resultCode == 10) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mPresenter.onInteraction();
    }

    /**
     * The god mode buttons, visible only to factory test users, each forward straight to one
     * presenter command.
     */
    @OnClick(R.id.scanner_status_god_mode_factory_reset_btn)
    public void onFactoryResetClick() {
        mPresenter.doFactoryReset();
    }

    @OnClick(R.id.scanner_status_god_mode_reboot_scale_btn)
    public void onRebootClick() {
        mPresenter.doRebootScan();
    }

    @OnClick(R.id.scanner_status_god_mode_set_oobe_completed_btn)
    public void onSetOOBECompletedClick() {
        mPresenter.doOOBECompleted();
    }

    @OnClick(R.id.scanner_status_god_mode_pause_ota_btn)
    public void onPauseOTA() {
        mPresenter.doPauseOTA();
    }

    @OnClick(R.id.scanner_status_god_mode_enable_ota_btn)
    public void onEnableOTA() {
        mPresenter.doEnableOTA();
    }

    @Override
    public void showOOBEState(Integer oobeStatus) {
        // Maps 1 to needs OOBE, 2 to finished and every other value to invalid, all inside the
        // same god_mode_oobe_state template.
        if (oobeStatus == 1) {
            mOOBEStateTextView.setText(getString(R.string.god_mode_oobe_state, getString(R.string.god_mode_oobe_state_needs_oobe)));
        } else if (oobeStatus == 2) {
            mOOBEStateTextView.setText(getString(R.string.god_mode_oobe_state, getString(R.string.god_mode_oobe_state_finished)));
        } else {
            mOOBEStateTextView.setText(getString(R.string.god_mode_oobe_state, getString(R.string.god_mode_oobe_state_invalid)));
        }
    }

    @Override
    public void showOTAStatus(int textRes) {
        mOTAStateTextView.setText(getString(R.string.god_mode_ota_state, getString(textRes)));
    }

    @Override
    public void showScaleChargingState(int textRes) {
        mChargingStateTextView.setText(getString(R.string.god_mode_charging_state, getString(textRes)));
    }

    @Override
    public void showScaleConnectionState(int textRes) {
        mScaleConnectionTextView.setText(getString(R.string.god_mode_scale_connection_state, getString(textRes)));
    }

    @Override
    public void showHardwareDetails(String details) {
        mHardwareInformationTextView.setText(getString(R.string.god_mode_scale_hardware_information, details));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mInstanceSaved = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mInstanceSaved = false;
    }

    @Override
    public void onForeground() {
    }

    /**
     * When the app goes to the background the presenter is terminated and result 10 is set before
     * backing out, matching how this screen itself treats result 10 from its children.
     */
    @Override
    public void onBackground() {
        mPresenter.terminate();
        setResult(10);
        onBackPressed();
    }

    /**
     * Returns the activity itself for the view contract.
     */
    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
