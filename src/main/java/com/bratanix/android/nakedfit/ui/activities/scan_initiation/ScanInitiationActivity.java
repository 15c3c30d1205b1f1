/*
 * Runs the scan-start flow in one container view, swapping a screen fragment into R.id.container
 * for each step, while the injected presenter drives discovery, connection and scanning and calls
 * back into the ScanInitiation.View methods here to move between screens. Boolean flags shared
 * across these callbacks decide whether a move happens: once mScanInterrupted is set, most
 * init...Fragment methods do nothing, and once mScanCancelled is set, error and timing-out screens
 * are suppressed. mCurrentFragment records the last key screen so proceedTimingOut can return to
 * it after a timing-out prompt. Bluetooth state arrives through a receiver registered from onStart
 * to onStop, app backgrounding through a process lifecycle observer added in onCreate and removed
 * in onDestroy, and touches through onUserInteraction.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.domain.model.ScannerError;
import com.bratanix.android.nakedfit.infraestructure.manager.PermissionsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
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

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The same instance serves as the ConfirmDialogListener for the cancel-scan dialog, while every
 * other dialog here gets its own anonymous listener.
 */
public class ScanInitiationActivity extends BaseActivity<ScanInitiationPresenter>
        implements ScanInitiation.View, BluetoothReceiver.BluetoothConnectionListener,
        ForegroundBackgroundObserver.ForegroundBackgroundInterface, ConfirmDialogFragment.ConfirmDialogListener {

    public static final String TAG = "ScanInitiationActivity";

    /**
     * Delegates to the BaseActivity helper, which receives the OOBE flag together with this class.
     */
    public static Intent newInstance(Context context, boolean isOobeFlow) {
        return BaseActivity.newActivityInstance(context, isOobeFlow, ScanInitiationActivity.class);
    }

    /**
     * Created in onCreate by initBluetoothReceiver, so it is non-null by the time onStart
     * registers it with mBluetoothFilter.
     */
    private BluetoothReceiver mBluetoothReceiver;
    private IntentFilter mBluetoothFilter;

    /**
     * These four fields are written together only by initErrorGenericFragment, so that
     * proceedTimingOut can rerun ErrorGenericFragment.proceedError with the same scan error and
     * view type; the WithTitle and AfterCancelled variants leave them untouched.
     */
    private String mCurrentErrorReason;
    private String mCurrentInternalErrorCode;
    private ScanError mCurrentScanError;
    private ErrorGenericFragment.ErrorViewType mCurrentErrorViewType;

    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    /**
     * True from onPause until the next onResume; the presenter reads it through isActivityPaused.
     */
    private boolean mActivityPaused = false;
    /**
     * Set by showInterruptedError and cleared by initSearchingFragment; while it is true,
     * presenter callbacks that arrive late cannot replace the interrupted-error screen, because
     * the screen methods skip their transitions.
     */
    private boolean mScanInterrupted = false;
    /**
     * Switched on when the get-ready screen is shown and off again at checking-for-errors or on a
     * new search; it decides whether going to the background counts as an interruption.
     */
    private boolean mShowScannerInterrupted = false;
    /**
     * Set only once, in onCancelDialogClick; it blocks a second cancel, suppresses generic error
     * and timing-out screens, and stops onDestroy from terminating the presenter a second time.
     */
    private boolean mScanCancelled = false;
    /**
     * Touches are forwarded to the presenter only while this is true, that is from the get-ready
     * screen until a new search resets it.
     */
    private boolean mStartUserInteraction = false;
    /**
     * Once checking-for-errors starts, Bluetooth turning off no longer shows the connection-lost
     * error.
     */
    private boolean mStopListeningBLE = false;
    /**
     * String key of the last tracked screen; only the scale-align, get-ready, phone-down and
     * generic-error paths write it, and the initial value matches no case in proceedTimingOut, so
     * a timeout during searching leads nowhere.
     */
    private String mCurrentFragment = "SearchingFragment";
    /**
     * Set just before opening system settings from the permission dialog, and consumed once in
     * onResume.
     */
    private boolean mComesFromSettingsScreen = false;

    /**
     * Last OOBE flag given to initGetReadyFragment(boolean); the no-argument overload reuses it,
     * so it starts as false after onCreate.
     */
    private boolean mShowOOBE;

    /**
     * Filled by the Dagger component in injectDependencies; it supplies the intent for the app's
     * permission settings.
     */
    @Inject
    SettingsManager mSettingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPresenter is used by initSearchingFragment below, so it must be available once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole scan flow, which the user follows with the phone
        // put down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Android only accepts window features requested before content is added, so this has to
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Registered on the process lifecycle, so onBackground fires when the whole app leaves the
        // foreground, not merely when this activity pauses.
        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

        setContentView(R.layout.activity_scan_initiation);
        // The first screen slides in from the top, and this call also starts the permission check
        // and device discovery.
        initSearchingFragment(false);
        // The receiver and its filter are built here so that onStart can register them.
        initBluetoothReceiver();
        mShowOOBE = false;
    }

    @Override
    protected void injectDependencies() {
        // Wires this activity in as the view of the component and fills the @Inject fields such as
        // mSettingsManager.
        DaggerScanInitiationActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ScanInitiation.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so Bluetooth events are received only while
        // the activity is visible.
        registerReceiver(mBluetoothReceiver, mBluetoothFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityPaused = false;
        // Runs only when returning from system settings; the flag is cleared first so that a later
        // resume does not repeat the check, then discovery starts if the permission is now
        // granted, or else the settings dialog is shown again.
        if (mComesFromSettingsScreen) {
            mComesFromSettingsScreen = false;
            if (PermissionsManager.hasPermission(this, NakedConfiguration.BLE_PERMISSIONS))
                discoverDevices();
            else createSettingsDialog();
        }
    }

    /**
     * Acts only while the scan is armed, between the get-ready screen and checking-for-errors: it
     * terminates the presenter, blocks further screen changes and shows the SCAN_FLOW_INTERRUPTED
     * error.
     */
    public void showInterruptedError() {
        if (mShowScannerInterrupted) {
            mPresenter.terminate();
            mScanInterrupted = true;
            initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.SCAN_FLOW_INTERRUPTED, "", null, "");
        }
    }

    @Override
    protected void onPause() {
        // The flag is set before the base class handles the pause.
        mActivityPaused = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(mBluetoothReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // ProcessLifecycleOwner outlives this activity, so the observer must be removed here, or
        // it would keep calling into a destroyed instance.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        // After a cancel, the cancel callback has already been given the job of terminating, so
        // termination here is skipped.
        if (!mScanCancelled)
            mPresenter.terminate();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animations in the reverse direction of the slide-from-top entry.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onBondCancelled() {

    }

    @Override
    public void onBonded() {

    }

    @Override
    public void onBluetoothOff() {
        // Ignored after checking-for-errors has begun; the fragment change is posted with
        // runOnUiThread so it happens on the main thread whichever thread calls this.
        if (!mStopListeningBLE) {
            runOnUiThread(() -> initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.BLE_CONNECTION_LOST, "", null, ""));
        }
    }

    @Override
    public void onBluetoothOn() {
    }

    @Override
    public boolean isActivityPaused() {
        return mActivityPaused;
    }

    /***
     * Cancels the scan and finishes the activity, asking for confirmation first when displayDialog is set
     */
    @Override
    public void cancel(boolean displayDialog) {
        // With a dialog, this activity is the listener, so the dialog's cancel action reaches
        // onCancelDialogClick; without one, that method is called directly.
        if (displayDialog) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.cancel_scan_title),
                    getString(R.string.cancel_scan_description),
                    getString(R.string.cancel_scan_cancel),
                    getString(R.string.cancel_scan_resume),
                    true,
                    true);
            dialogFragment.setListener(this);
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        } else {
            onCancelDialogClick();
        }
    }

    @Override
    public void cancelDeviceSearching() {
        // Stops discovery and finishes; onDestroy then terminates the presenter, because
        // mScanCancelled is still false.
        mPresenter.stopDiscovering();
        finish();
    }

    @Override
    public void handleNoInternetOnScan() {
        // Passes a null callback, so nothing on this path terminates the presenter after the
        // cancel.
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
        String title = getString(R.string.not_bonded_dialog_title);
        // Only the exact string "Imperial" selects the imperial text; any other unit value,
        // including null being impossible here since equals is called on it, falls back to the
        // metric text, which is then inserted into the body template with String.format.
        String bondPhrase = mPresenter.getUserUnit().equals("Imperial")
                ? getString(R.string.not_bonded_dialog_body_imperial)
                : getString(R.string.not_bonded_dialog_body_metric);
        String content = String.format(getString(R.string.not_bonded_dialog_body), bondPhrase);

        showAlertDialog(
                title,
                content,
                getString(R.string.not_bonded_ok_button),
                (dialog, id) -> {
                    dialog.dismiss();
                    // The current connection is torn down before discovery is restarted, so the
                    // user can pick a scanner again.
                    mPresenter.terminate();
                    onRetryDiscovery();
                },
                getString(R.string.not_bonded_cancel_button),
                (dialog, id) -> {
                    dialog.dismiss();
                    // Cancels without the confirmation dialog, which finishes the activity.
                    cancel(false);
                },
                false);
    }

    @Override
    public void showInvalidDeviceHashDialog() {
        // Single-button dialog; acknowledging it ends the activity.
        showAlertDialog(
                getString(R.string.invalid_device_hash_dialog_title),
                getString(R.string.invalid_device_hash_dialog_body),
                getString(R.string.invalid_device_hash_dialog_bt),
                (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                },
                null,
                null,
                false);
    }

    @Override
    public void showLowBatteryDialog(Integer batteryPercentage) {

        // Posted to the main thread because the dialog is shown through the fragment manager;
        // batteryPercentage must not be null, since toString is called on it.
        runOnUiThread(() -> {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                    String.format(getString(R.string.post_check_battery_low_dialog_title), batteryPercentage.toString()),
                    getString(R.string.post_check_battery_low_dialog_message),
                    null,
                    getString(R.string.post_check_battery_low_dialog_ok),
                    false,
                    false);

            dialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    dialogFragment.dismiss();
                    // Confirming accepts the low battery and completes the scan through done(),
                    // returning RESULT_OK.
                    done();
                }

                @Override
                public void onExtraClick() {

                }

                @Override
                public void onCancelDialogClick() {}
                });
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        });
    }

    /***
     * When the device searching is over and the user has selected a scaler device
     *
     * @param scaler
     */
    @Override
    public void onSelectedScanner(BaseScanner scaler) {
        mPresenter.connectToDevice(scaler);
    }

    /****
     * Restarts the device discovery and shows the searching screen again
     */
    @Override
    public void onRetryDiscovery() {
        // Unlike initSearchingFragment, this leaves the flags and the permission check alone and
        // only restarts discovery and shows the searching screen from the left.
        mPresenter.retryDiscovery();
        startFragmentFromLeft(SearchingFragment.newInstance(mPresenter.isMetricUser()));
    }

    /***
     * Shows the searching screen and starts discovering devices once the permissions are granted
     */
    @Override
    public void initSearchingFragment(boolean forward) {
        // Clearing these flags makes sure that a previous interruption or interaction state does
        // not block the new attempt.
        mScanInterrupted = false;
        mShowScannerInterrupted = false;
        mStartUserInteraction = false;
        // forward=true slides in from the left, as when returning to the search; false slides in
        // from the top, as on first creation.
        if (forward)
            startFragmentFromLeft(SearchingFragment.newInstance(mPresenter.isMetricUser()));
        else
            startFragmentFromTop(SearchingFragment.newInstance(mPresenter.isMetricUser()));
        // Without permission, the rationale dialog comes first and its confirm button goes through
        // the dispatcher; otherwise the dispatcher checks or requests the permissions before
        // discoverDevices runs.
        if (!PermissionsManager.hasPermission(this, NakedConfiguration.BLE_PERMISSIONS))
            createRationalDialog();
        else ScanInitiationActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(this);
    }

    /**
     * Reached through the permissions dispatcher once access is granted, or from onResume; the
     * interaction timer is reset before discovery begins.
     */
    protected void discoverDevices() {
        mPresenter.resetInteractionTimer();
        mPresenter.discoverDevices();
    }

    /**
     * A refused permission leads to the dialog that offers the system settings screen.
     */
    protected void onBluetoothPermissionsDenied() {
        LogDNA.d("BodyModelActivity -- Bluetooth permissions denied");
        createSettingsDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which then calls discoverDevices or
        // onBluetoothPermissionsDenied.
        ScanInitiationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean isSelectScannerFragmentVisible() {
        // Compares the exact class, so a subclass of PickScannerFragment would not count as
        // visible.
        return getSupportFragmentManager().findFragmentById(R.id.container) != null &&
                getSupportFragmentManager().findFragmentById(R.id.container).getClass() == PickScannerFragment.class;
    }

    @Override
    public void showSelectScannerFragment(ArrayList<BaseScanner> scanners) {
        if (!mScanInterrupted)
            startFragmentFromRight(PickScannerFragment.newInstance(scanners));
    }

    @Override
    public void updateSelectScannerFragmentList(ArrayList<BaseScanner> devices) {
        // Casts whatever fragment is in the container, so callers must make sure the picker is
        // showing (for example with isSelectScannerFragmentVisible), or a ClassCastException
        // follows.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null)
            ((PickScannerFragment) getSupportFragmentManager().findFragmentById(R.id.container)).updateScannerList(devices);
    }

    @Override
    public void initConnectingFragment(String deviceName) {
        if (!mScanInterrupted)
            startFragmentFromRight(ConnectingFragment.newInstance(deviceName));
    }

    @Override
    public void initNoScannerFoundFragment() {
        if (!mScanInterrupted)
            startFragmentFromRight(NoScannerFragment.newInstance());
    }

    @Override
    public void initScaleAlignFragment() {
        // The presenter steps run before the screen changes; the key is recorded so that a timeout
        // during alignment returns to this screen.
        if (!mScanInterrupted) {
            mPresenter.stopCheckingScaleConnection();
            mPresenter.checkMirrorState(true, true);
            mPresenter.alignScale();
            startFragmentFromRight(ScaleAlignFragment.newInstance());
            mCurrentFragment = "ScaleAlignFragment";
        }
    }

    @Override
    public void initWarmingUpFragment() {
        if (!mScanInterrupted)
            startFragmentFromRight(WarmingUpFragment.newInstance());
    }

    @Override
    public void initGetReadyFragment() {
        // Reuses the flag stored by the previous call to the boolean overload.
        initGetReadyFragment(mShowOOBE);
    }

    @Override
    public void initGetReadyFragment(boolean isOOBE) {
        // mScanInterrupted is checked before the work is posted to the main thread, not inside it;
        // the posted block arms interruption, starts the connection and device-hash checks, shows
        // the screen, enables touch forwarding and then listens for connection changes.
        if (!mScanInterrupted) {
            runOnUiThread(() -> {
                mShowOOBE = isOOBE;
                mShowScannerInterrupted = true;
                mPresenter.checkScaleConnection();
                mPresenter.checkDeviceHash();
                startFragmentFromRight(GetReadyFragment.newInstance(isOOBE));
                mStartUserInteraction = true;
                mCurrentFragment = "GetReadyFragment";
                mPresenter.listenToConnectionChanges();
            });
        }
    }

    @Override
    public void initPhoneDownFragment() {
        if (!mScanInterrupted) {
            startFragmentFromRight(PhoneDownFragment.newInstance());
            // Recorded so that proceedTimingOut can call this method again.
            mCurrentFragment = "PhoneDownFragment";
        }
    }

    @Override
    public void initCountdownFragment() {
        if (!mScanInterrupted)
            startFragmentFromRight(CountdownFragment.newInstance());
    }

    @Override
    public void initScanningFragment() {
        // Swapped in with no animation, unlike the neighbouring steps.
        if (!mScanInterrupted)
            startFragment(ScanningFragment.newInstance());
    }

    @Override
    public void initStepOffFragment() {
        if (!mScanInterrupted)
            startFragmentFromRight(StepOffFragment.newInstance());
    }

    @Override
    public void initCheckingForErrorsFragment() {
        if (!mScanInterrupted) {
            // From here on, Bluetooth turning off and the app going to the background no longer
            // produce errors.
            mStopListeningBLE = true;
            mShowScannerInterrupted = false;
            startFragmentFromRight(CheckingForErrorsFragment.newInstance());
        }
    }

    @Override
    public void initSuccessFragment() {
        // Also skipped when the activity is already finishing.
        if (!isFinishing() && !mScanInterrupted)
            startFragmentFromRight(ScanSuccessFragment.newInstance());
    }

    @Override
    public void initErrorGenericFragment(ErrorGenericFragment.ErrorViewType viewType, String errorReason, ScanError scanError, String ErrorDetails) {
        // Ignored after a cancel or while the generic error screen is already the tracked screen,
        // so errors reported by several sources at once are shown and counted in analytics only
        // once; the analytics call runs on the calling thread and the transaction is posted to the
        // main thread.
        if (!mScanCancelled && !mCurrentFragment.equals("ErrorGenericFragment")) {
            AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_regular_scan_fails));
            mCurrentFragment = "ErrorGenericFragment";
            mCurrentErrorViewType = viewType;
            mCurrentErrorReason = errorReason;
            mCurrentScanError = scanError;
            mCurrentInternalErrorCode = ErrorDetails;
            runOnUiThread(() -> startFragment(ErrorGenericFragment.newInstance(viewType, errorReason, scanError, ErrorDetails)));
        }
    }

    @Override
    public void initErrorGenericFragmentWithTitle(ErrorGenericFragment.ErrorViewType viewType, String errorReason, ScanError scanError, String ErrorDetails, String buttonText) {
        // Unlike initErrorGenericFragment, this neither checks for a duplicate nor updates
        // mCurrentFragment or the stored error, so proceedTimingOut will not return to this
        // screen.
        if (!mScanCancelled) {
            AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_regular_scan_fails));
            runOnUiThread(() -> startFragment(ErrorGenericFragment.newInstance(viewType, errorReason, scanError, ErrorDetails, buttonText)));
        }
    }

    @Override
    public void initErrorGenericAfterCancelled(ErrorGenericFragment.ErrorViewType viewType, String errorReason, ScanError scanError, String ErrorDetails, String buttonText) {
        // No mScanCancelled check and no runOnUiThread, so this is meant for after a cancel and
        // must be called on the main thread.
        AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_regular_scan_fails));
        startFragment(ErrorGenericFragment.newInstance(viewType, errorReason, scanError, ErrorDetails, buttonText));
    }

    @Override
    public boolean hasInternetConnection() {
        // Exposes the BaseActivity connectivity check through the View interface for the
        // presenter.
        return super.hasInternetConnection();
    }

    @Override
    public void showUpdateRequiredDialog() {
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
        initWarmingUpFragment();
        mPresenter.initScan();
    }

    /**
     * title and message are string resource ids; confirming finishes the activity, while the
     * cancel action only dismisses the dialog.
     */
    private void showScaleOutdatedDialog(int title, int message) {
        runOnUiThread(() -> {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                    getString(title),
                    getString(message),
                    null,
                    getString(R.string.scale_out_of_date_ok),
                    false,
                    false);

            dialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    dialogFragment.dismiss();
                    finish();
                }

                @Override
                public void onExtraClick() {

                }

                @Override
                public void onCancelDialogClick() {
                    dialogFragment.dismiss();
                }
            });
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        });
    }

    @Override
    public void initErrorFragment(ArrayList<ScannerError> errors) {
        // Unlike the other screen methods, this is not gated by mScanInterrupted.
        startFragment(ErrorFragment.newInstance(errors));
    }

    @Override
    public void initScan() {
        mPresenter.checkIfScaleIsConnected();
    }

    @Override
    public void done() {
        // Records completion, hands RESULT_OK to the caller, terminates the presenter and closes
        // the activity, in that order.
        AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_regular_scan_completed));
        setResult(Activity.RESULT_OK);
        mPresenter.terminate();
        finish();
    }

    @Override
    public String getUserSex() {
        // Read from the session repository provided by BaseActivity.
        return mSessionRepository.getCurrentUser().getSex();
    }

    @Override
    public void showTimingOutScreen() {
        // mCurrentFragment is left unchanged here, so proceedTimingOut can later find the screen
        // that was showing before the prompt.
        if (!mScanCancelled)
            startFragmentFromRight(TimingOutFragment.newInstance());
    }

    @Override
    public void proceedTimingOut() {
        // Returns to the screen recorded in mCurrentFragment: for example, if a timeout hits on
        // the phone-down screen, the key is "PhoneDownFragment" and initPhoneDownFragment runs
        // again; get-ready reruns its full setup, including the presenter checks, and generic
        // errors are replayed from the stored fields.
        switch (String.valueOf(mCurrentFragment)) {
            case "ErrorGenericFragment":
                ErrorGenericFragment.proceedError(mCurrentScanError, this, mCurrentErrorViewType);
                break;
            case "ScaleAlignFragment":
                startFragmentFromRight(ScaleAlignFragment.newInstance());
                break;
            case "GetReadyFragment":
                initGetReadyFragment();
                break;
            case "ScanSuccessFragment":
                startFragmentFromRight(ScanSuccessFragment.newInstance());
                break;
            case "PhoneDownFragment":
                initPhoneDownFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void showTimeOut() {
        // Not gated by any flag: the presenter is terminated first, then two analytics events are
        // recorded and the timed-out screen is shown.
        mPresenter.terminate();
        AnalyticsManager.recordAnalyticsEvent("userError: " + getString(R.string.time_out_title));
        AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_regular_scan_fails));
        startFragmentFromRight(TimedOutFragment.newInstance());
    }

    @Override
    public void startOOBE() {
        // The activity is cancelled and finishing before OOBE starts; starting the new activity
        // still works because finish only schedules the teardown.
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


    /**
     * ******************* UTILS ****************************
     */
    private void startFragmentFromTop(Fragment f) {
        // Each of the four helpers replaces the container and commits synchronously while allowing
        // state loss, so a presenter callback arriving after onSaveInstanceState still changes the
        // screen instead of throwing, and an immediate findFragmentById sees the new fragment;
        // nothing is added to the back stack, so Back leaves the activity.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_up,
                        R.anim.slide_out_down,
                        R.anim.slide_in_down,
                        R.anim.slide_out_up)
                .replace(R.id.container, f)
                .commitNowAllowingStateLoss();
    }

    /**
     * Slides in from the right, used for forward steps through the flow.
     */
    private void startFragmentFromRight(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.container, f)
                .commitNowAllowingStateLoss();
    }

    /**
     * Slides in from the left, used when going back to the searching screen.
     */
    private void startFragmentFromLeft(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left)
                .replace(R.id.container, f)
                .commitNowAllowingStateLoss();
    }

    /**
     * Replaces the screen with no animation.
     */
    private void startFragment(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, f)
                .commitNowAllowingStateLoss();
    }

    private void initBluetoothReceiver() {
        mBluetoothReceiver = new BluetoothReceiver(this);
        // The receiver supplies the filter it needs, which onStart passes to registerReceiver.
        mBluetoothFilter = mBluetoothReceiver.getIntentFilter();
    }

    @Override
    public void onBackground() {
        // When the app goes to the background, the scan is interrupted only if it is armed.
        showInterruptedError();
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Touches before the get-ready screen are not reported to the presenter.
        if (mStartUserInteraction)
            mPresenter.onInteraction();
    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onExtraClick() {

    }

    @Override
    public void onCancelDialogClick() {
        // Only the first cancel acts; the activity finishes at once without waiting for the
        // callback, and onSuccess terminates the presenter, which is why onDestroy skips its own
        // terminate once mScanCancelled is set.
        if(!mScanCancelled) {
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

    /**
     * Offers the system settings when the permissions are missing; dismissing it ends the
     * activity, since no scan can run without them.
     */
    private void createSettingsDialog() {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_title),
                getString(R.string.confirm_dialog_go_locations_scan_body),
                getString(R.string.confirm_dialog_go_locations_dismiss),
                getString(R.string.confirm_dialog_go_settings),
                false,
                true,
                true);
        dialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // The flag must be set before leaving, so that onResume re-checks the permission
                // when the user comes back.
                mComesFromSettingsScreen = true;
                startActivity(mSettingsManager.showEnablePermissionBySettings());
                dialogFragment.dismiss();
            }

            @Override
            public void onExtraClick() {

            }

            @Override
            public void onCancelDialogClick() {
                dialogFragment.dismiss();
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Explains why the permission is needed before the system prompt appears; its confirm button
     * sends the request through the dispatcher, and its cancel callback does nothing.
     */
    private void createRationalDialog() {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.location_rationale_title),
                getString(R.string.location_rationale_description),
                null,
                getString(R.string.location_rationale_action),
                false,
                false,
                false);
        dialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                ScanInitiationActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(ScanInitiationActivity.this);
                dialogFragment.dismiss();
            }

            @Override
            public void onExtraClick() {

            }

            @Override
            public void onCancelDialogClick() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
    }

}
