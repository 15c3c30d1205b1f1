/*
 * Runs a guided first body scan by swapping full-screen fragments into one container as the
 * presenter reports progress. The steps run from intro and Bluetooth scanner discovery through
 * connection, scale alignment, scanning and error checks, then on to the post-first-scan screen.
 * The presenter drives it by calling the init/show methods, and most of them do nothing once
 * mScanInterrupted is set. Fragments slid in from the right record their tag in mCurrentFragment,
 * so proceedTimingOut can rebuild the last step after the timing-out screen. Location permission
 * and location-service checks come before discovery, and onResume picks up returns from settings
 * through two flags. A Bluetooth receiver and a process-wide foreground observer turn Bluetooth
 * loss or backgrounding during the scan into error screens.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.domain.model.ScannerError;
import com.bratanix.android.nakedfit.domain.util.PermissionsUtils;
import com.bratanix.android.nakedfit.infraestructure.manager.PermissionsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanAlignScaleFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanCheckFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanConnectFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanIntroFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanPoseFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanStepOffFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.FirstScanTheScanFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare.FirstScanPrepareFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
import com.bratanix.android.nakedfit.ui.activities.post_first_scan.PostFirstScanActivity;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiationPresenter;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.CheckingForErrorsFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ConnectingFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.CountdownFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ErrorFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ErrorGenericFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.GetReadyFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.NoScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.PhoneDownFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.PickScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ScaleAlignFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ScanSuccessFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ScanningFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.SearchingFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.StepOffFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.TimedOutFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.TimingOutFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.WarmingUpFragment;
import com.bratanix.android.nakedfit.ui.broadcast.BluetoothReceiver;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates FirstScanActivityPermissionsDispatcher from these annotations.
 * It is used below so that discoverDevices runs only once fine location is granted, and so that
 * denial or "never ask again" reaches the annotated handlers.
 */
@RuntimePermissions
public class FirstScanActivity extends BaseActivity<ScanInitiationPresenter>
        implements FirstScanListener, BluetoothReceiver.BluetoothConnectionListener,
        ConfirmDialogFragment.ConfirmDialogListener, ForegroundBackgroundObserver.ForegroundBackgroundInterface {

    public static final String TAG = "FirstScanActivity";

    /**
     * Tags passed to startFragmentFromRight. They are the values mCurrentFragment takes and
     * several are cases in proceedTimingOut. CONTAINER_TIMING_OUT is the one tag that is not
     * recorded.
     */
    private static final String CONTAINER_TIMING_OUT = "TimingOutFragment";
    private static final String CONTAINER_ERROR_GENERIC = "ErrorGenericFragment";
    private static final String CONTAINER_READY_TO_SCAN = "FirstScanCheckFragment";
    private static final String CONTAINER_SCALE_ALIGN = "FirstScanAlignScaleFragment";
    private static final String CONTAINER_SCAN = "FirstScanPoseFragment";
    private static final String CONTAINER_TIMED_OUT = "TimedOutFragment";

    /**
     * Set by showInterruptedError and cleared only by searchForScanner. While true, most step
     * methods return without replacing the fragment, so late presenter callbacks cannot cover the
     * interrupted error.
     */
    private boolean mScanInterrupted = false;
    /**
     * Armed by initGetReadyFragment and disarmed by initCheckingForErrorsFragment or
     * searchForScanner. In that window, sending the app to the background ends the scan with an
     * interrupted error.
     */
    private boolean mShowScannerInterrupted = false;
    /**
     * True between onPause and onResume; the presenter reads it through isActivityPaused.
     */
    private boolean mActivityPaused = false;
    /**
     * Set once the user cancels or the scan is cancelled for lack of internet. After that, generic
     * errors and the timing-out screen are suppressed and onDestroy skips its own terminate call.
     */
    private boolean mScanCancelled = false;
    /**
     * Passed to GetReadyFragment; reset to false in onCreate and replaced by
     * initGetReadyFragment(boolean).
     */
    private boolean mShowOOBE;
    /**
     * Becomes true the first time discoverDevices creates and registers the receiver. Before that,
     * mBluetoothReceiver is null, so onStart, onStop and discoverDevices check this flag before
     * registering or unregistering.
     */
    private boolean mConnectionStart = false;

    /**
     * Only when true are user touches forwarded to the presenter's interaction handling;
     * searchForScanner clears it along with resetting the interaction timer.
     */
    private boolean mStartUserInteraction = false;

    /**
     * Set when the error check starts, so that turning Bluetooth off after that point no longer
     * shows a connection-lost error.
     */
    private boolean mStopListeningBLE = false;

    /**
     * Tag of the last step shown through startFragmentFromRight or initErrorGenericFragment,
     * starting at "SearchingFragment". proceedTimingOut switches on it, and
     * initErrorGenericFragment uses it to ignore errors while the error screen is already up.
     */
    private String mCurrentFragment = "SearchingFragment";
    /**
     * The last error's type and reason, kept so proceedTimingOut can replay it through
     * ErrorGenericFragment.proceedError.
     */
    private ErrorGenericFragment.ErrorViewType mCurrentErrorViewType ;
    private String mCurrentErrorReason;

    /**
     * Mark that a settings screen was opened from one of the dialogs below; onResume clears the
     * flag it finds and repeats the matching check once.
     */
    private boolean mComesFromSettingsScreen = false;
    private boolean mComesFromLocationTurnOnSettings = false;

    /**
     * The rest of the last error's details, stored together with the view type above.
     */
    private ScanError mCurrentScanError;
    private String mCurrentInternalErrorCode;

    /**
     * Created together in initBluetoothReceiver and replaced on every discoverDevices call.
     */
    private BluetoothReceiver mBluetoothReceiver;
    private IntentFilter mBluetoothFilter;

    /**
     * Added to the process lifecycle in onCreate and removed in onDestroy. That lifecycle outlives
     * the activity, so without the removal it would keep calling a destroyed activity.
     */
    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    /**
     * Filled by the Dagger component in injectDependencies; supplies the intents that open
     * app-permission and location settings.
     */
    @Inject
    SettingsManager mSettingsManager;

    /**
     * Builds the launch intent through the base class helper, passing clearTop through unchanged.
     */
    public static Intent newInstance(Context context, boolean clearTop) {
        return newActivityInstance(context, clearTop, FirstScanActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so the screen does not sleep during
        // the timed scan steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SystemUtils.fullScreenMode(this);

        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        // Subscribes to app-wide foreground/background changes, which arrive in onForeground and
        // onBackground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

        setContentView(R.layout.activity_first_scan);
        ButterKnife.bind(this);
        mShowOOBE = false;
        // The intro is the first step; showing it through startFragmentFromRight records its tag.
        showIntroFirstScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void injectDependencies() {
        // Builds the screen's component with this activity as the ScanInitiation view, then
        // injects the annotated fields.
        DaggerFirstScanComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ScanInitiation.ViewModule(this))
                .build().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers the receiver when the activity returns to the foreground, but only once
        // discovery has created it; this pairs with the unregister in onStop.
        if(mConnectionStart){
            registerReceiver(mBluetoothReceiver, mBluetoothFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityPaused = false;
        // Back from app settings: if the permission is now granted, discovery starts directly.
        // Otherwise the settings dialog is shown again, whose dismiss button finishes the
        // activity.
        if (mComesFromSettingsScreen) {
            mComesFromSettingsScreen = false;
            if (PermissionsManager.hasPermission(this, NakedConfiguration.BLE_PERMISSIONS)) {
                discoverDevices();
            } else {
                createSettingsDialog();
            }
        } else if (mComesFromLocationTurnOnSettings) {
            mComesFromLocationTurnOnSettings = false;
            checkPermissionsForConnectToScanner();
        }
    }

    /**
     * Decision tree before discovery. Example: location on and permission granted leads to the
     * dispatcher, which runs discoverDevices. Location on, permission missing and never requested
     * leads to the rationale dialog. Already requested with onNeverAskAgainEnabled true goes
     * straight to the dispatcher; if false, the rationale dialog is shown again. Location off
     * leads to the device-location dialog.
     */
    private void checkPermissionsForConnectToScanner() {
        if (PermissionsUtils.canGetLocation(this)) {
            if (!PermissionsManager.hasPermission(this, NakedConfiguration.BLE_PERMISSIONS)) {
                if (!mPresenter.wasPermissionRequested()) {
                    createRationalDialog();
                } else {
                    if (PermissionsManager.onNeverAskAgainEnabled(this, NakedConfiguration.BLE_PERMISSIONS[0])) {
                        FirstScanActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(this);
                    } else {
                        createRationalDialog();
                    }
                }
            } else {
                FirstScanActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(this);
            }
        } else {
            createRequestLocationServiceOfDevice();
        }
    }

    /**
     * Ends the presenter's session and sets the interrupted flag before the error screen is shown,
     * so step callbacks that follow are ignored until searchForScanner.
     */
    private void showInterruptedError() {
        mPresenter.terminate();
        mScanInterrupted = true;
        initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.SCAN_FLOW_INTERRUPTED, "", null, "");
    }

    @Override
    protected void onPause() {
        // Connection-change listening is started again only by showGetReadyFragment, not by
        // onResume.
        mActivityPaused = true;
        mPresenter.stopListeningToConnectionChanges();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: unregistering a receiver that was never registered would throw.
        if(mConnectionStart){
            unregisterReceiver(mBluetoothReceiver);
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        // The cancel paths handle the presenter themselves, so terminate runs here only when the
        // scan was not cancelled.
        if (!mScanCancelled) {
            mPresenter.terminate();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default exit animation with a vertical slide.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
    }

    /**
     * Bond and Bluetooth-on broadcasts need no action here; only Bluetooth turning off changes the
     * flow.
     */
    @Override
    public void onBondCancelled() {

    }

    @Override
    public void onBonded() {

    }

    @Override
    public void onBluetoothOn() {

    }

    @Override
    public void onBluetoothOff() {
        LogDNA.d(TAG + " - onBluetoothOff: mStopListeningBLE " + String.valueOf(mStopListeningBLE));
        // After the error check starts, losing Bluetooth is ignored. Before that, it shows the
        // connection-lost error, which initErrorGenericFragment drops if an error screen is
        // already up or the scan was cancelled.
        if(!mStopListeningBLE){
            initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.BLE_CONNECTION_LOST, "", null, "");
        }
    }

    @Override
    public boolean isActivityPaused() {
        return mActivityPaused;
    }

    @Override
    public void cancel(boolean showConfirmDialog) {
        // The dialog reports to this activity: its onCancelDialogClick cancels and finishes, while
        // its onConfirmClick is empty, so resuming leaves the flow as it was.
        if (showConfirmDialog) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.cancel_scan_title),
                    getString(R.string.cancel_scan_description),
                    getString(R.string.cancel_scan_cancel),
                    getString(R.string.cancel_scan_resume),
                    true, true);
            confirmDialogFragment.setListener(this);
            confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
        }else{
            onCancelDialogClick();
        }
    }

    @Override
    public void cancelDeviceSearching(){
        // Discovery stops and the activity finishes without a presenter cancel. mScanCancelled
        // stays false, so onDestroy still calls terminate.
        mPresenter.stopDiscovering();
        finish();
    }

    @Override
    public void handleNoInternetOnScan() {
        // The flag is set before the presenter cancel so that errors raised by the cancellation do
        // not open error screens, and onDestroy will not terminate again.
        mScanCancelled = true;
        mPresenter.cancel(null);
    }

    @Override
    public void terminateConnection() {
        mPresenter.terminate();
    }

    @Override
    public boolean isDeviceBonded() {
        return mPresenter.isDeviceBonded();
    }

    @Override
    public void showNotBondedDialog() {
        // The body text picks the imperial wording only when the unit string is exactly
        // "Imperial"; any other value gets the metric wording. Retry ends the current session
        // before discovery starts again, while cancel skips the confirmation.
        showAlertDialog(getString(R.string.not_bonded_dialog_title),
                String.format(getString(R.string.not_bonded_dialog_body),
                        mPresenter.getUserUnit().equals("Imperial") ?
                                getString(R.string.not_bonded_dialog_body_imperial) :
                                getString(R.string.not_bonded_dialog_body_metric)) ,
                getString(R.string.not_bonded_ok_button),
                (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.terminate();
                    onRetryDiscovery();
                },
                getString(R.string.not_bonded_cancel_button),
                (dialog, which) -> {
                    dialog.dismiss();
                    cancel(false);
                    },
                false);
    }

    @Override
    public void showInvalidDeviceHashDialog() {
        // The single button finishes the activity; the presenter is then terminated by onDestroy
        // because the scan was not marked cancelled.
        showAlertDialog(getString(R.string.invalid_device_hash_dialog_title),
                getString(R.string.invalid_device_hash_dialog_body),
                getString(R.string.invalid_device_hash_dialog_bt),
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                },
                null,
                null,
                false);
    }

    @Override
    public void showLowBatteryDialog(Integer batteryLevel) {
        // Posted to the UI thread so it can be called from other threads. batteryLevel must not be
        // null, since its toString fills the title.
        runOnUiThread(() -> {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                    String.format(getString(R.string.post_check_battery_low_dialog_title), batteryLevel.toString()),
                    getString(R.string.post_check_battery_low_dialog_message),
                    null,
                    getString(R.string.post_check_battery_low_dialog_ok), false, false);
            confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialogFragment.dismiss();
                    // Acknowledging the low-battery warning still completes the first scan through
                    // done.
                    done();
                }

                @Override
                public void onCancelDialogClick() {

                }

                @Override
                public void onExtraClick() {

                }
            });
            confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
        });
    }

    @Override
    public void onSelectedScanner(BaseScanner scanner) {
        // Discovery is stopped before connecting to the chosen scanner.
        mPresenter.stopDiscovering();
        mPresenter.connectToDevice(scanner);
    }

    @Override
    public void onRetryDiscovery() {
        mPresenter.retryDiscovery();
        // Slides in from the left, which does not update mCurrentFragment, so the previous tag
        // stays recorded.
        startFragmentFromLeft(SearchingFragment.newInstance(mPresenter.isMetricUser()), "SearchingFragment");
    }

    @Override
    public void initSearchingFragment(boolean fromSelectFragment) {
        // Restarts the search only when the generic error screen is the visible fragment.
        if (isFragmentVisible(CONTAINER_ERROR_GENERIC)) {
            searchForScanner();
        }
    }

    @Override
    public boolean isSelectScannerFragmentVisible() {
        // Matches the exact class, so a subclass of PickScannerFragment would not count; the null
        // check comes first because the container can be empty.
        return getSupportFragmentManager().findFragmentById(R.id.container) != null &&
                getSupportFragmentManager().findFragmentById(R.id.container).getClass() == PickScannerFragment.class;
    }

    @Override
    public void showSelectScannerFragment(ArrayList<BaseScanner> devices) {
        if (!mScanInterrupted) {
            startFragmentFromRight(PickScannerFragment.newInstance(devices), "PickScannerFragment");
        }
    }

    @Override
    public void updateSelectScannerFragmentList(ArrayList<BaseScanner> devices) {
        // Callers must first check isSelectScannerFragmentVisible: the cast throws if another
        // fragment is in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            ((PickScannerFragment) getSupportFragmentManager().findFragmentById(R.id.container)).updateScannerList(devices);
        }
    }

    @Override
    public void initConnectingFragment(String macAddress) {
        if (!mScanInterrupted) {
            startFragmentFromRight(ConnectingFragment.newInstance(macAddress), "ConnectingFragment");
        }
    }

    @Override
    public void initNoScannerFoundFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(NoScannerFragment.newInstance(), "NoScannerFragment");
        }
    }

    @Override
    public void initScaleAlignFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(FirstScanAlignScaleFragment.newInstance(), CONTAINER_SCALE_ALIGN);
        }
    }

    @Override
    public void initWarmingUpFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(WarmingUpFragment.newInstance(), "WarmingUpFragment");
        }
    }

    @Override
    public void initGetReadyFragment() {
        // Reuses the stored choice, so replaying this step from proceedTimingOut keeps the earlier
        // value.
        initGetReadyFragment(mShowOOBE);
    }

    @Override
    public void initGetReadyFragment(boolean showOOBE) {
        if (!mScanInterrupted) {
            runOnUiThread(() -> {
                mShowOOBE = showOOBE;
                mShowScannerInterrupted = true;
                mPresenter.checkScaleConnection();
                mPresenter.checkDeviceHash();
                startFragmentFromRight(FirstScanCheckFragment.newInstance(), CONTAINER_READY_TO_SCAN);
            });

        }
    }

    @Override
    public void initPhoneDownFragment() {
        // Skips a second replace when the phone-down screen is already showing.
        if (!mScanInterrupted && !isFragmentVisible("PhoneDownFragment")) {
            startFragmentFromRight(PhoneDownFragment.newInstance(), "PhoneDownFragment");
        }
    }

    @Override
    public void initCountdownFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(CountdownFragment.newInstance(), "CountdownFragment");
        }
    }

    @Override
    public void initScanningFragment() {
        if (!mScanInterrupted) {
            // Replaces without a tag, so mCurrentFragment still names the step shown before
            // scanning.
            startFragment(ScanningFragment.newInstance());
        }
    }

    @Override
    public void initStepOffFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(StepOffFragment.newInstance(), "StepOffFragment");
        }
    }

    @Override
    public void initCheckingForErrorsFragment() {
        if (!mScanInterrupted) {
            // From here on, Bluetooth loss and backgrounding no longer interrupt the flow.
            mStopListeningBLE = true;
            mShowScannerInterrupted = false;
            startFragmentFromRight(CheckingForErrorsFragment.newInstance(), "CheckingForErrorsFragment");
        }
    }

    @Override
    public void initSuccessFragment() {
        // Also skipped while the activity is finishing, so a late callback does not replace
        // fragments on a closing screen.
        if (!isFinishing() && !mScanInterrupted) {
            startFragmentFromRight(ScanSuccessFragment.newInstance(), "ScanSuccessFragment");
        }
    }

    @Override
    public void initErrorGenericFragment(ErrorGenericFragment.ErrorViewType errorViewType, String errorReason, ScanError scanError, String internalErrorCode) {
        if (!mScanCancelled) {
            if (!mCurrentFragment.equals(CONTAINER_ERROR_GENERIC)) {
                AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_first_scan_fails));
                mCurrentFragment = CONTAINER_ERROR_GENERIC;
                mCurrentErrorViewType = errorViewType;
                mCurrentErrorReason = errorReason;
                mCurrentScanError = scanError;
                mCurrentInternalErrorCode = internalErrorCode;
                mPresenter.setErrorOnFSF();
                runOnUiThread(() -> {
                    startFragmentFromRight(ErrorGenericFragment.newInstance(errorViewType, errorReason, scanError, internalErrorCode), CONTAINER_ERROR_GENERIC);
                });
            }
        }
    }

    @Override
    public void initErrorGenericFragmentWithTitle(ErrorGenericFragment.ErrorViewType errorViewType, String errorReason, ScanError scanError, String title, String internalErrorCode) {
        if (!mScanCancelled) {
            AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_first_scan_fails));
            mCurrentErrorViewType = errorViewType;
            mCurrentErrorReason = errorReason;
            mCurrentScanError = scanError;
            mCurrentInternalErrorCode = internalErrorCode;
            runOnUiThread(() -> {
                startFragmentFromRight(ErrorGenericFragment.newInstance(errorViewType, errorReason, scanError, title, internalErrorCode), CONTAINER_ERROR_GENERIC);
            });
        }
    }

    @Override
    public void initErrorGenericAfterCancelled(ErrorGenericFragment.ErrorViewType errorViewType, String reason, ScanError scanError, String title, String internalErrorCode) {
        AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_first_scan_fails));
        startFragmentFromRight(ErrorGenericFragment.newInstance(errorViewType, reason, scanError, title, internalErrorCode), CONTAINER_ERROR_GENERIC);
    }

    @Override
    public void initErrorFragment(ArrayList<ScannerError> scannerErrors) {
        startFragment(ErrorFragment.newInstance(scannerErrors));
    }

    @Override
    public void initScan() {
        // The presenter answers through onScaleIsNotConnected, which shows the pose step.
        mPresenter.checkIfScaleIsConnected();
    }

    @Override
    public boolean hasInternetConnection() {
        return super.hasInternetConnection();
    }

    @Override
    public void showUpdateRequiredDialog() {
        // The three outdated-scale dialogs differ only in their title and text.
        showScaleOutdatedDialog(R.string.scale_out_of_date_update_required_title, R.string.scale_out_of_date_update_required_description);
    }

    @Override
    public void showSoftwareUpdatingDialog() {
        showScaleOutdatedDialog(R.string.scale_out_of_date_software_updating_title, R.string.scale_out_of_date_software_updating_description);
    }

    @Override
    public void showSoftwareDownloadingDialog() {
        showScaleOutdatedDialog(R.string.scale_out_of_date_software_downloading_title, R.string.scale_out_of_date_software_downloading_description);
    }

    @Override
    public void onScaleIsNotConnected() {
        if (!mScanInterrupted) {
            startFragmentFromRight(FirstScanPoseFragment.newInstance(), CONTAINER_SCAN);
        }
    }

    /**
     * The OK button finishes the activity; the cancel callback only closes the dialog.
     */
    private void showScaleOutdatedDialog(@StringRes int titleStringRes, @StringRes int descriptionStringRes) {
        runOnUiThread(() -> {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                    getString(titleStringRes),
                    getString(descriptionStringRes),
                    null,
                    getString(R.string.scale_out_of_date_ok), false, false);
            confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialogFragment.dismiss();
                    finish();
                }

                @Override
                public void onCancelDialogClick() {
                    confirmDialogFragment.dismiss();
                }

                @Override
                public void onExtraClick() {

                }
            });
            confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
        });

    }

    @Override
    public void done() {
        AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_first_scan_completed));
        mPresenter.setNoErrorOnFSF();
        startActivity(PostFirstScanActivity.newInstance(this, true));
        finish();
    }

    @Override
    public String getUserSex() {
        // Read from the session's current user.
        return mSessionRepository.getCurrentUser().getSex();
    }

    @Override
    public void showTimingOutScreen() {
        // Shown without recording its tag, so mCurrentFragment keeps the step to return to.
        if (!mScanCancelled) {
            startFragmentFromRight(TimingOutFragment.newInstance(), CONTAINER_TIMING_OUT);
        }
    }

    @Override
    public void proceedTimingOut() {
        if (mCurrentFragment != null) {
            switch (mCurrentFragment) {
                case "CountdownFragment":
                    initCountdownFragment();
                    break;
                case CONTAINER_SCAN:
                    initScan();
                    break;
                case "ScaleAlignFragment":
                    startFragmentFromRight(ScaleAlignFragment.newInstance(), "ScaleAlignFragment");
                    break;
                case CONTAINER_ERROR_GENERIC:
                    ErrorGenericFragment.proceedError(mCurrentScanError, this, mCurrentErrorViewType);
                    break;
                case CONTAINER_SCALE_ALIGN:
                    initScaleAlignFragment();
                    break;
                case "GetReadyFragment":
                    showGetReadyFragment();
                    break;
                case "FirstScanTheScanFragment":
                    showTheScanFragment();
                    break;
                case CONTAINER_READY_TO_SCAN:
                    initGetReadyFragment();
                    break;
                case "PhoneDownFragment":
                    initPhoneDownFragment();
                    break;
                case "ScanSuccessFragment":
                    startFragmentFromRight(ScanSuccessFragment.newInstance(), "ScanSuccessFragment");
                    break;
            }
        }
    }

    @Override
    public void showTimeOut() {
        mPresenter.terminate();
        AnalyticsManager.recordAnalyticsEvent("userError: " + getString(R.string.time_out_title));
        AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_first_scan_fails));
        startFragmentFromRight(TimedOutFragment.newInstance(), CONTAINER_TIMED_OUT);
    }

    @Override
    public void startOOBE() {
        // cancel(false) finishes this activity, and the OOBE screen is opened in its place. If the
        // scan was already cancelled, only the OOBE start happens.
        cancel(false);
        startActivity(OOBEActivity.newInstance(this, false));
    }

    @Override
    public boolean isScannerConnected() {
        return mPresenter.isScannerConnected();
    }

    @Override
    public void showNoInternetDialog() {
        showNoInternetConnectionDialog();
    }

    @Override
    public void closeNoInternetDialog() {
        closeNoInternetConnectionDialog();
    }

    private void startFragmentFromTop(Fragment fragment) {
        // Replaces without a tag, so mCurrentFragment is unchanged.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down,
                        R.anim.slide_out_down, R.anim.slide_out_up)
                .replace(R.id.container, fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * commitNowAllowingStateLoss applies the swap at once and does not throw if state was already
     * saved, so presenter callbacks arriving while paused still change the screen. Example: a
     * PickScannerFragment tag is recorded here before the replace.
     */
    private void startFragmentFromRight(Fragment fragment, String tag) {
        // The timing-out screen keeps the previous tag so proceedTimingOut can go back to it
        if (!tag.equals(CONTAINER_TIMING_OUT)) {
            mCurrentFragment = tag;
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, fragment, tag)
                .commitNowAllowingStateLoss();
    }

    /**
     * Same replace with mirrored animations, but the tag is not recorded in mCurrentFragment.
     */
    private void startFragmentFromLeft(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                        R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.container, fragment, tag)
                .commitNowAllowingStateLoss();
    }

    /**
     * Plain replace with no animation and no tag.
     */
    private void startFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void showPrepareFragment() {
        // Recorded in mCurrentFragment but handled by no case in proceedTimingOut.
        startFragmentFromRight(FirstScanPrepareFragment.newInstance(), "FirstScanPrepareFragment");
    }

    @Override
    public void showConnectFragment() {
        startFragmentFromRight(FirstScanConnectFragment.newInstance(), "FirstScanConnectFragment");
    }

    @Override
    public void searchForScanner() {
        mScanInterrupted = false;
        mShowScannerInterrupted = false;
        mStartUserInteraction = false;
        mPresenter.resetInteractionTimer();
        startFragmentFromRight(SearchingFragment.newInstance(mPresenter.isMetricUser()), "SearchingFragment");

        checkPermissionsForConnectToScanner();

    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    protected void discoverDevices() {
        if (mConnectionStart) {
            unregisterReceiver(mBluetoothReceiver);
        }
        mConnectionStart = true;
        mPresenter.discoverDevices();
        initBluetoothReceiver();
        registerReceiver(mBluetoothReceiver, mBluetoothFilter);
    }

    @Override
    public void showGetReadyFragment() {
        if (!mScanInterrupted) {
            // Connection-change listening starts only after this screen is shown; onPause stops
            // it.
            startFragmentFromRight(GetReadyFragment.newInstance(mShowOOBE), "GetReadyFragment");
            mPresenter.listenToConnectionChanges();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls discoverDevices or one of the
        // denial handlers below.
        FirstScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    protected void onBluetoothPermissionsDenied() {
        LogDNA.d("BodyModelActivity -- Bluetooth permissions denied");
        createSettingsDialog();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    protected void onBluetoothPermissionsNeverAskAgain() {
        createSettingsDialog();
    }



    @Override
    public void showAlignScaleFragment() {
        if (!mScanInterrupted) {
            // The presenter checks the mirror state and starts alignment before the align screen
            // is shown.
            mPresenter.checkMirrorState(true, true);
            mPresenter.alignScale();
            startFragmentFromRight(ScaleAlignFragment.newInstance(), "ScaleAlignFragment");
        }
    }

    @Override
    public void showStepOffFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(FirstScanStepOffFragment.newInstance(), "FirstScanStepOffFragment");
        }
    }

    @Override
    public void showTheScanFragment(){
        if (!mScanInterrupted) {
            startFragmentFromRight(FirstScanTheScanFragment.newInstance(), "FirstScanTheScanFragment");
        }
    }

    @Override
    public void startScan() {
        // The warming-up screen is shown before the presenter starts the scan.
        initWarmingUpFragment();
        mPresenter.initScan();
    }

    @Override
    public boolean isMetricUser() {
        return mPresenter.isMetricUser();
    }

    @Override
    public SettingsManager getSettingsManager() {
        return mSettingsManager;
    }

    private void initBluetoothReceiver() {
        // This activity is the receiver's listener, and the filter comes from the receiver so the
        // two always match.
        mBluetoothReceiver = new BluetoothReceiver(this);
        mBluetoothFilter = mBluetoothReceiver.getIntentFilter();
    }

    private void showIntroFirstScan() {
        // The intro greets the current session user by name.
        startFragmentFromRight(FirstScanIntroFragment.newInstance(mSessionRepository.getCurrentUser().getName()), "FirstScanIntroFragment");
    }

    /**
     * The resume choice of the cancel dialog: the flow continues unchanged.
     */
    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Touches reach the presenter only while mStartUserInteraction is set.
        if (mStartUserInteraction) {
            mPresenter.onInteraction();
        }
    }

    @Override
    public void onCancelDialogClick() {
        // The flag makes the cancel run once. The activity finishes without waiting for the
        // presenter, which terminates in the success callback; on error nothing more happens, and
        // onDestroy skips terminate because the flag is set.
        if (!mScanCancelled) {
            mScanCancelled = true;
            mPresenter.cancel(new ScanInitiation.ScanCancelCallback() {
                @Override
                public void onSuccess() {
                    mPresenter.terminate();
                }

                @Override
                public void onError() {
                }
            });
            finish();
        }
    }

    @Override
    public void onExtraClick() {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {
        // Backgrounding interrupts the scan only between the get-ready step and the error check.
        if(mShowScannerInterrupted){
            showInterruptedError();
        }
    }

    /**
     * The flag is set before the settings screen opens so onResume rechecks the permission on
     * return; dismissing finishes the activity.
     */
    private void createSettingsDialog() {
        ConfirmDialogFragment confirmDialogFragment =
                ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_title),
                        getString(R.string.confirm_dialog_go_locations_scan_body),
                        getString(R.string.confirm_dialog_go_locations_dismiss),
                        getString(R.string.confirm_dialog_go_settings),
                        false, true, true);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                mComesFromSettingsScreen = true;
                startActivity(mSettingsManager.showEnablePermissionBySettings());
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                confirmDialogFragment.dismiss();
                finish();
            }

            @Override
            public void onExtraClick() {

            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
    }

    /**
     * A one-button explanation whose action asks for the permission through the dispatcher; it has
     * no cancel path.
     */
    private void createRationalDialog() {
        ConfirmDialogFragment confirmDialogFragment =
                ConfirmDialogFragment.newInstance(getString(R.string.location_rationale_title),
                        getString(R.string.location_rationale_description),
                        null, getString(R.string.location_rationale_action), false, false, false);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                FirstScanActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(FirstScanActivity.this);
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {

            }

            @Override
            public void onExtraClick() {

            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
    }

    /**
     * Opens device location settings and flags the return, so onResume reruns the full permission
     * check; dismissing finishes the activity.
     */
    private void createRequestLocationServiceOfDevice() {
        ConfirmDialogFragment confirmDialogFragment =
                ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_device_title),
                        getString(R.string.confirm_dialog_go_locations_device_body),
                        getString(R.string.confirm_dialog_go_locations_device_dismiss),
                        getString(R.string.confirm_dialog_go_locations_device_okay),
                        false, true, true);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                mComesFromLocationTurnOnSettings = true;
                startActivity(mSettingsManager.showLocationsSettings());
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                confirmDialogFragment.dismiss();
                finish();
            }

            @Override
            public void onExtraClick() {

            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

}
