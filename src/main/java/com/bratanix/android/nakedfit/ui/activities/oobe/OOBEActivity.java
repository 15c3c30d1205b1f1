/*
 * Hosts the device setup flow as a chain of full-screen fragments in one container, switched in
 * response to presenter callbacks through the OOBE.View interface and to Bluetooth, process
 * foreground/background and firmware-update events. onCreate wires the lifecycle observer, the
 * Bluetooth receiver and the disclosure panel, then shows the first screen. The receiver is
 * registered only between onStart and onStop, and onDestroy clears pending delayed posts and stops
 * the presenter. Scanner discovery runs through a chain of location and permission checks and
 * dialogs, with two flags carried across a trip to system settings and consumed in onResume. The
 * flags mInterrupted, mStartUserInteraction and isOnScannerFlow, plus mCurrentFragment, are shared
 * by most steps to decide whether a late callback may still change the screen.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingTime;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.domain.util.PermissionsUtils;
import com.bratanix.android.nakedfit.infraestructure.manager.PermissionsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.infraestructure.service.OTAJobService;
import com.bratanix.android.nakedfit.infraestructure.service.OTAWorkManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEBLEConnectionLostFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEBluetoothPairingFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEFoundYourScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEInterruptedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBELargeBoxUnboxingFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBENamingFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBENoScannerFoundFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEPairScaleAndMirrorFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEPairingScaleAndMirrorFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScaleAndMirrorPairedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerConnectedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerIsPoweringOnFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerSetUpFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEScannerUpdatedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESelectScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESelectWiFiNetworkFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESetupFlowFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESmallBoxUnboxingFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBETimingOutFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBETwoBoxesFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEUpdateFailedFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEUpdateRequiredFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEUpdatingScannerFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEWiFiOtherNetworkFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEWiFiOtherNetworkSecurityFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEWifiEnterPasswordFragment;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEWifiNetworkConnectedFragment;
import com.bratanix.android.nakedfit.ui.broadcast.BluetoothReceiver;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.helpers.OOBEDisclosureHelper;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and also listens to Bluetooth state, app foreground/background
 * changes and firmware-update work, so screen changes can come from any of these sources.
 */
public class OOBEActivity extends BaseActivity<OOBEPresenter>
        implements OOBE.View, BluetoothReceiver.BluetoothConnectionListener,
                    ForegroundBackgroundObserver.ForegroundBackgroundInterface,
                    OTAWorkManager.OTAWorkListener {

    private static final String TAG = "OOBEActivity";

    /**
     * Filled by injectDependencies; it supplies the intents for the app-permission and location
     * settings screens and is also handed out through getSettingsManager.
     */
    @Inject
    SettingsManager mSettingsManager;

    /**
     * The filter and receiver are built once in onCreate; onStart registers them and onStop
     * unregisters them, so Bluetooth events only arrive while the activity is started.
     */
    private IntentFilter mBluetoothFilter;
    private BluetoothReceiver mBluetoothReceiver;
    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate added to the process
     * lifecycle.
     */
    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    /**
     * Created in initUI and drives the sliding disclosure panel whose overlay this activity shows
     * and hides.
     */
    private OOBEDisclosureHelper mOOBEDisclosureHelper;
    /**
     * Replaced by a new instance on every initOTAUpdate call.
     */
    private OTAWorkManager mOTAWorkManager;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to
     * that thread's looper; every delayed screen switch goes through it, so onDestroy can cancel
     * them all at once.
     */
    private final Handler mDelayHandler = new Handler();

    /**
     * Resolved by ButterKnife.bind in onCreate and toggled by the disclosure open and close
     * handlers.
     */
    @BindView(R.id.overlay_disclosure)
    View mOverlayDisclosureView;

    /**
     * True only from showScannerConnected until startBluetoothPairing, showScannerUpdateFragment
     * or onBackground clears it; while true, touches are forwarded to the presenter and going to
     * the background counts as an interruption.
     */
    private boolean mStartUserInteraction = false;

    /**
     * Set only by startFragmentFromRight and addFragmentFromRight, never by startFragment, so it
     * can differ from what the container shows; onStillWithFlow and showMessageAfterTimer rely on
     * that.
     */
    private Fragment mCurrentFragment = null;

    /**
     * Set in discoverDevices and cleared in showNoScannerFound; onBluetoothOff only reacts while
     * it is true.
     */
    private boolean isOnScannerFlow = false;
    /**
     * Set by onBackground and cleared by startBluetoothPairing and showScannerUpdateFragment;
     * later flow steps and delayed posts check it so they do not cover the interrupted screen.
     */
    private boolean mInterrupted = false;

    /**
     * Each of these two flags is set just before leaving for a system settings screen and read
     * once in onResume to resume the right check.
     */
    private boolean mComesFromSettingsScreen = false;
    private boolean mComesFromLocationTurnOnSettings = false;

    /**
     * Builds the launch intent through the base class helper, passing the reordered flag through.
     */
    public static Intent newInstance(Context context, boolean reorderedFlag)
    {
        return BaseActivity.newActivityInstance(context, reorderedFlag,
                OOBEActivity.class);
    }


    /**
     * Builds the injection component from the app component, the base view module and a view
     * module bound to this activity, then injects this activity's fields.
     */
    @Override
    protected void injectDependencies() {
        DaggerOOBEActivityComponent.builder()
                .appComponent(this.getAppComponent())
                .baseViewModule(this.getBaseActivityModule())
                .viewModule(new OOBE.ViewModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this window is visible, so long steps such as pairing or
        // updating are not cut off by the screen turning off.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /* Cache the observer */
        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);

        /* Register the observer */
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

        setContentView(R.layout.activity_oobe);
        // Binding must follow setContentView, otherwise the overlay view and the click handler
        // have no views to attach to.
        ButterKnife.bind(this);

        initBluetoothReceiver();
        // initUI needs the layout set above, because the disclosure helper sets up its sliding
        // panel from it.
        initUI();

        // Goes through startFragmentFromRight so mCurrentFragment holds the first screen from the
        // start.
        startFragmentFromRight(OOBETwoBoxesFragment.newInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flags are cleared before acting so a later resume does not repeat the check. Returning
        // from app settings with the permission granted goes straight to discovery; without it the
        // settings dialog is shown again. Returning from location settings re-runs the whole
        // check, because location may still be off.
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

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Pairs with registerReceiver in onStart; each start registers once and each stop
        // unregisters once.
        unregisterReceiver(mBluetoothReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        /* Remove observer */
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        // The null token drops every pending post on this handler, such as the 30 s powering-on
        // timer or the 5 s screen switches, so none runs after destroy.
        mDelayHandler.removeCallbacksAndMessages(null);

        mPresenter.terminate();
        /* Cancel scheduled Job */
        OTAJobService.cancelJob(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed with its request code to the dispatcher class, which decides the
        // follow-up for the permission request started by discoverDevicesWithPermissionCheck.
        OOBEActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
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
    public void onBackClick() {
        // onBackPressed first pops entries added to the back stack by addFragmentNotState, such as
        // the password screen, before it would close the activity.
        this.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        /* Configure bluetooth state changed */
        registerReceiver(mBluetoothReceiver, mBluetoothFilter);
    }

    @Override
    public void onBluetoothOff() {
        // Bluetooth going off only matters once discovery has started and while the timed-out
        // state is not showing; otherwise the event is ignored.
        if (isOnScannerFlow && !mPresenter.isTimedOutShowed()) {
            // Posting through runOnUiThread keeps the fragment transaction on the main thread,
            // whatever thread delivers the callback.
            runOnUiThread(() -> {
                startFragmentFromRight(OOBEBLEConnectionLostFragment.newInstance());
            });
        }
    }

    @Override
    public void onBluetoothOn() {
        /* Do nothing */
    }

    @Override
    public void onBonded() {
        // A completed bond is treated like a scanner connection, which only changes the
        // found-your-scanner screen if it is showing.
        onScannerConnected();
    }

    @Override
    public void onBondCancelled() {
        /* Do nothing */
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startSetupFlow() {
        // The setup flow screen is given the presenter's unit choice, metric or not.
        startFragmentFromRight(OOBESetupFlowFragment.newInstance(mPresenter.isMetricMeasurement()));
    }

    @Override
    public void startSmallBoxUnboxing() {
        startFragmentFromRight(OOBESmallBoxUnboxingFragment.newInstance());
    }

    @Override
    public void startLargeBoxUnboxing() {
        startFragmentFromRight(OOBELargeBoxUnboxingFragment.newInstance());
    }

    @Override
    public void startPoweringOn() {
        startFragmentFromRight(OOBEScannerIsPoweringOnFragment.newInstance());
        this.runOnUiThread(() -> {
            // startBluetoothPairing runs 30 s (30000 ms) later, if the powering-on screen is
            // still showing by then.
            mDelayHandler.postDelayed(() -> {
                // The class check makes the timer a no-op when the user has already moved past the
                // powering-on screen, for example by starting pairing by hand.
                if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof OOBEScannerIsPoweringOnFragment) {
                    startBluetoothPairing();
                }
            }, 30000L);
        });
    }

    @Override
    public void startBluetoothPairing() {
        // A retry starts clean: the timed-out mark and both flags are reset before the pairing
        // screen appears and the permission check runs.
        mPresenter.resetShowTimedOut();
        mStartUserInteraction = false;
        mInterrupted = false;
        startFragmentFromRight(OOBEBluetoothPairingFragment.newInstance());
        checkPermissionsForConnectToScanner();
    }

    /**
     * Chooses the path to discovery. Example: location on, permission missing, never asked before
     * gives the rationale dialog; asked before and the never-ask-again check true calls the
     * dispatcher directly; asked before and false shows the rationale again. Location off shows
     * the device location dialog, whose return re-enters this method through onResume.
     */
    private void checkPermissionsForConnectToScanner() {
        /* First we need to check if the location services is turned on */
        if (PermissionsUtils.canGetLocation(this)) {
            if (!PermissionsManager.hasPermission(this,
                    NakedConfiguration.BLE_PERMISSIONS)) {
                if (!mPresenter.wasPermissionRequested()) {
                    /* First time request */
                    createRationalDialog();
                } else {
                    // Only the first entry of BLE_PERMISSIONS is tested for the never-ask-again
                    // state.
                    if (PermissionsManager.onNeverAskAgainEnabled(this,
                            NakedConfiguration.BLE_PERMISSIONS[0])) {
                        OOBEActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(this);
                    } else {
                        createRationalDialog();
                    }
                }
            } else {
                /* We have permissions, so search for the devices */
                OOBEActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(this);
            }
        } else {
            /* Request to the user to turn on the location service of the device */
            createRequestLocationServiceOfDevice();
        }
    }

    @Override
    public boolean isSelectScannerVisible() {
        // Compares the exact class, so a subclass of the select-scanner screen would not count;
        // the null check guards an empty container.
        return getSupportFragmentManager().findFragmentById(R.id.container) != null &&
                getSupportFragmentManager().findFragmentById(R.id.container).getClass() == OOBESelectScannerFragment.class;
    }

    @Override
    public void showSelectScanner(ArrayList<BaseScanner> scanners) {
        startFragmentFromRight(OOBESelectScannerFragment.newInstance(scanners));
    }

    @Override
    public void updateSelectScannerFragmentList(ArrayList<BaseScanner> scanners) {
        // When another screen is showing, the new list is dropped rather than queued.
        if (isSelectScannerVisible()) {
            /* Update the list */
            ((OOBESelectScannerFragment) getSupportFragmentManager().findFragmentById(R.id.container)).
                    updateScannerList(scanners);
        }
    }

    @Override
    public void onSelectedScanner(final BaseScanner selectedDevice) {
        /* Connect to Device */
        mPresenter.connectToDevice(selectedDevice, OOBEFoundYourScannerFragment.ScreenType.FROM_MULTIPLE_SCANNERS_SELECTION);
    }

    @Override
    public void showNoScannerFound() {
        startFragmentFromRight(OOBENoScannerFoundFragment.newInstance(mPresenter.isMetricMeasurement()));
        // Clearing the flag stops a later Bluetooth-off event from replacing the no-scanner screen
        // with the connection-lost screen.
        isOnScannerFlow = false;
    }

    @Override
    public void onRetryDiscover() {
        startBluetoothPairing();
    }

    @Override
    public void showFoundYourScanner(OOBEFoundYourScannerFragment.ScreenType screenType) {
        // The interaction timer is reset before the screen changes, so the time spent finding the
        // scanner does not count against the user.
        mPresenter.resetInteractionTimer();
        this.runOnUiThread(() -> {
            startFragmentFromRight(OOBEFoundYourScannerFragment.newInstance(screenType));
        });
    }

    @Override
    public void showFailedToConnect() {
        // The presenter is stopped before the no-scanner screen is posted, so it sends no further
        // flow callbacks after the failure.
        mPresenter.terminate();
        this.runOnUiThread(() -> {
            startFragmentFromRight(OOBENoScannerFoundFragment.newInstance(mPresenter.isMetricMeasurement()));
        });
    }

    @Override
    public void onScannerConnected() {
        LogDNA.d("OOBEActivity - onScannerConnected");
        /* Get the current fragment */
        Fragment temp = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only the found-your-scanner screen reacts, by showing its paired button; on any other
        // screen the event has no effect.
        if (temp.getClass() == OOBEFoundYourScannerFragment.class) {
            LogDNA.d("OOBEActivity - onScannerConnected - OOBEFoundYourScannerFragment");
            /* SHow the Paired button */
            this.runOnUiThread(() -> {
                ((OOBEFoundYourScannerFragment)temp).showPairedButton();
            });
        }
    }

    @Override
    public void showScannerConnected() {
        /* Start observing the user interaction */
        mStartUserInteraction = true;
        // The flag is set before observation starts, so the first touches the presenter expects
        // already pass through onUserInteraction.
        mPresenter.observeInteractionWithUI();

        this.runOnUiThread(() -> {
            startFragmentFromRight(OOBEScannerConnectedFragment.newInstance());
        });
    }

    @Override
    public boolean isScannerBonded() {
        // Answers from the presenter's bond state rather than from any flag kept here.
        return mPresenter.isDeviceBonded();
    }

    @Override
    public void startPairScaleAndMirror() {
        // Both entry points check mInterrupted, so a presenter callback arriving after the app
        // went to the background does not reopen the flow.
        if (!mInterrupted) {
            showConnectScaleAndMirror();
        }
    }

    @Override
    public void showConnectScaleAndMirror() {
        if (!mInterrupted) {
            // The presenter starts listening to the scale charging state before the pairing screen
            // is shown.
            mPresenter.listenToScaleChargingState();
            this.runOnUiThread(() -> {
                startFragmentFromRight(OOBEPairScaleAndMirrorFragment.newInstance());
            });
        }
    }

    @Override
    public void showPairingScaleAndMirror() {
        this.runOnUiThread(() -> {
            // The mInterrupted check runs when the 5000 ms post fires, not when it is posted, so
            // backgrounding the app within those 5 s cancels the switch.
            mDelayHandler.postDelayed(() -> {
                if (!mInterrupted) {
                    startFragmentFromRight(OOBEPairingScaleAndMirrorFragment.newInstance());
                }
            }, 5000L);
        });
    }

    @Override
    public void showScaleAndMirrorPaired() {
        this.runOnUiThread(() -> {
            // Same 5000 ms delay and fire-time interruption check as the pairing screen above.
            mDelayHandler.postDelayed(() -> {
                if (!mInterrupted) {
                    startFragmentFromRight(OOBEScaleAndMirrorPairedFragment.newInstance());
                }
            }, 5000L);
        });
    }


    @Override
    public void startSelectWiFiNetwork() {
        if (!mInterrupted) {
            startFragmentFromRight(OOBESelectWiFiNetworkFragment.newInstance());
        }
    }

    @Override
    public void getAvailableWiFiNetworks() {
        mPresenter.getAvailableWiFiNetworks();
    }

    @Override
    public void showWiFiNetworks(final List<WifiNetwork> wiFiNetworks) {
        if (!mInterrupted) {
            // Networks go only to the select Wi-Fi screen when it is the one in the container;
            // otherwise the result is discarded.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment.getClass() == OOBESelectWiFiNetworkFragment.class) {
                this.runOnUiThread(() -> ((OOBESelectWiFiNetworkFragment) fragment).showWiFiNetworks(wiFiNetworks));
            }
        }
    }

    @Override
    public void showEnterWifiPassword(WifiNetwork wiFiNetwork) {
        if (!mInterrupted) {
            // Added on top of the network list and put on the back stack rather than replacing it,
            // so going back returns to the same list.
            addFragmentFromRight(OOBEWifiEnterPasswordFragment.newInstance(wiFiNetwork));
        }
    }

    @Override
    public void connectToWiFiNetwork(@NonNull WifiNetwork network, @Nullable String password) {
        mPresenter.connectToWiFiNetwork(network, password);
    }

    @Override
    public void showConnectingProgress(String ssid) {
        // The SSID is put into the localized connecting message through its format placeholder.
        showProgressDialog(String.format(getString(R.string.rejoin_network_connecting_message), ssid));
    }

    @Override
    public void dismissConnectingProgress() {
        super.hideProgressDialog();
    }

    @Override
    public void showIncorrectPasswordPopUp() {
        this.runOnUiThread(() -> {
            showAlertDialog(getString(R.string.rejoin_network_connection_error_incorrect_password_title),
                    getString(R.string.rejoin_network_connection_error_incorrect_password_body),
                    getString(R.string.rejoin_network_connection_error_incorrect_password_bt),
                    (dialog, which) -> dialog.dismiss(), null, null, false);
        });
    }

    @Override
    public void showWifiTimeoutError() {
        this.runOnUiThread(() -> {
            showAlertDialog(null,
                    getString(R.string.oobe_wifi_timeout_description),
                    getString(R.string.oobe_wifi_timeout_dismiss),
                    (dialog, which) -> dialog.dismiss(), null, null, false);
        });

    }

    @Override
    public void displayWifiConnectionResult(String ssid, boolean isSuccess) {
        if (!mInterrupted) {
            this.runOnUiThread(() -> {

                // On success, onBackPressed pops the password or other-network screen from the
                // back stack, revealing the network list, which is then found by its class-string
                // tag and marked connected; 1500 ms later the connected screen replaces it.
                if (isSuccess) {
                    onBackPressed();
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(OOBESelectWiFiNetworkFragment.class.toString());
                    if (fragment.getClass() == OOBESelectWiFiNetworkFragment.class) {
                        ((OOBESelectWiFiNetworkFragment) fragment).setConnectedNetwork(ssid);
                    }
                    mDelayHandler.postDelayed(() -> {
                        startFragmentFromRight(OOBEWifiNetworkConnectedFragment.newInstance(ssid));
                    }, 1500);
                } else {
                    // On failure, the retry button repeats the join of whichever input screen is
                    // visible, the password screen or the other-network screen; if neither is
                    // visible the listener stays null.
                    DialogInterface.OnClickListener listener = null;
                    if (isFragmentVisible(OOBEWifiEnterPasswordFragment.class.toString())) {
                        listener = (dialog, which) -> ((OOBEWifiEnterPasswordFragment) getFragment(OOBEWifiEnterPasswordFragment.class.toString())).onJoinClick();
                    } else if (isFragmentVisible(OOBEWiFiOtherNetworkFragment.class.toString())) {
                        listener = (dialog, which) -> ((OOBEWiFiOtherNetworkFragment) getFragment(OOBEWiFiOtherNetworkFragment.class.toString())).onJoinOtherNetwork();
                    }
                    showAlertDialog(getString(R.string.rejoin_network_connection_error_connecting_wifi_title),
                            getString(R.string.rejoin_network_connection_error_connecting_wifi_body),
                            getString(R.string.rejoin_network_connection_error_connecting_wifi_dismiss),
                            (dialog, which) -> {
                                dialog.dismiss();
                            }, getString(R.string.rejoin_network_connection_error_connecting_wifi_retry),
                            listener, false);
                }
            });
        }
    }

    @Override
    public void setNameScanner(String name) {
        // The chosen name is passed straight to the presenter.
        mPresenter.setScannerName(name);
    }

    @Override
    public void showNameScannerFragment() {
        if (!mInterrupted) {
            startFragmentFromRight(OOBENamingFragment.newInstance());
        }
    }

    @Override
    public void showScannerUpdateFragment() {
        // Both flags are reset, and after 5000 ms, if the update-required screen is still showing,
        // the updating screen replaces it and the presenter is asked for the scanner's update
        // state.
        startFragmentFromRight(OOBEUpdateRequiredFragment.newInstance());
        /* Reset the Initial flags  */
        mStartUserInteraction = false;
        mInterrupted = false;
        this.runOnUiThread(() -> {
            mDelayHandler.postDelayed(() -> {
                if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof OOBEUpdateRequiredFragment) {
                    showUpdatingScannerFragment();
                    mPresenter.checkScannerUpdateState();
                }
            }, 5000L);
        });
    }

    /**
     * Uses mCurrentFragment instead of the container, so the message reaches the updating screen
     * only when it was the last one set through startFragmentFromRight or addFragmentFromRight.
     */
    @Override
    public void showMessageAfterTimer() {
        /* Check if this Fragment is OOBEUpdatingScannerFragment */
        if (mCurrentFragment != null &&
                mCurrentFragment instanceof OOBEUpdatingScannerFragment) {
            ((OOBEUpdatingScannerFragment) mCurrentFragment).showMessageAfterTimer();
        }
    }

    @Override
    public void showUpdateFailedFragment() {
        startFragmentFromRight(OOBEUpdateFailedFragment.newInstance());
    }

    @Override
    public void showScannerSetUpFragment() {
        startFragmentFromRight(OOBEScannerSetUpFragment.newInstance());
    }

    @Override
    public void showScannerUpdated() {
        // Completion of the flow is recorded as an analytics event before the final screen is
        // shown.
        AnalyticsManager.recordAnalyticsEvent(getString(R.string.event_oobe_completed));
        startFragmentFromRight(OOBEScannerUpdatedFragment.newInstance());
    }

    @Override
    public void showUpdatingScannerFragment() {
        startFragmentFromRight(OOBEUpdatingScannerFragment.newInstance());
    }

    @Override
    public void showDownloadingFirmWare() {
        // Shows the same updating screen as showUpdatingScannerFragment.
        startFragmentFromRight(OOBEUpdatingScannerFragment.newInstance());
    }

    @Override
    public void showUpdateFailed() {
        startFragmentFromRight(OOBEUpdateFailedFragment.newInstance());
    }

    @Override
    public void showContinueWithOOBEDialog(String price) {
        this.runOnUiThread(() -> {
            // The price is put into the localized message through its format placeholder.
            String message = String.format(getString(R.string.continue_with_oobe_dialog_message), price);
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                    getString(R.string.continue_with_oobe_dialog_title),
                    message,
                    null,
                    getString(R.string.continue_with_oobe_dialog_cancel),
                    false, false);
            dialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    // Confirming dismisses the dialog and ends the flow through onOOBEFinished;
                    // cancel and the extra button do nothing.
                    dialogFragment.dismiss();
                    onOOBEFinished();
                }

                @Override
                public void onCancelDialogClick() {
                    // Do Nothing
                }

                @Override
                public void onExtraClick() {

                }
            });
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        });
    }

    @Override
    public void initOTAUpdate(String firmwareURL, ScaleChargingTime scaleChargingTime) {
        // A new work manager is built on every call, with this activity passed as both context and
        // listener together with the firmware URL and the scale charging time.
        mOTAWorkManager = new OTAWorkManager();
        mOTAWorkManager.createOTAWorkManager(firmwareURL, this, scaleChargingTime, this);
    }

    @Override
    public int getTimeForUpdateFirmware() {
        return mPresenter.getTimeForUpdateFirmware();
    }

    @Override
    public void onStillWithFlow() {
        // Works because showTimingOutOOBE uses startFragment, which leaves mCurrentFragment
        // pointing at the screen shown before the timeout warning; that same instance is put back.
        // After a full timeout, pairing restarts instead.
        if (!mPresenter.isTimedOutShowed()) {
            startFragmentFromRight(mCurrentFragment);
        } else {
            startBluetoothPairing();
        }
    }

    @Override
    public void showTimingOutOOBE() {
        // startFragment instead of startFragmentFromRight keeps mCurrentFragment unchanged, so
        // onStillWithFlow can restore the earlier screen.
        startFragment(OOBETimingOutFragment.newInstance());
    }

    @Override
    public void showTimedOut() {
        // Only stops the presenter; the screen on display stays as it is.
        mPresenter.terminate();
    }

    @Override
    public void showOOBEInterruptedFragment() {
        // The interrupted screen is shown before the presenter is stopped.
        startFragmentFromRight(OOBEInterruptedFragment.newInstance());
        mPresenter.terminate();
    }

    @Override
    public void onSetDisclosureUI(int currentPosition, int total){
        // Passes the panel position and page count through to the disclosure helper.
        this.mOOBEDisclosureHelper.setUI(currentPosition, total);
    }

    /**
     * Bound to the close button by ButterKnife; INVISIBLE hides the overlay but keeps its place in
     * the layout.
     */
    @OnClick(R.id.btn_close_disclosure)
    public void onCloseDisclosure(){
        this.mOOBEDisclosureHelper.onCloseClick();
        mOverlayDisclosureView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onOpenDisclosure(){
        this.mOOBEDisclosureHelper.onOpenClick();
        mOverlayDisclosureView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOtherNetworkFragment() {
        // Added on the back stack like the password screen, so a successful join or going back
        // returns to the network list.
        addFragmentFromRight(OOBEWiFiOtherNetworkFragment.newInstance());
    }

    @Override
    public void showSetSecurityNetworkFragment() {
        addFragmentFromRight(OOBEWiFiOtherNetworkSecurityFragment.newInstance());
    }

    @Override
    public void setNewWiFiNetwork(@NonNull String ssid, @Nullable String password, @NonNull String security) {
        // The SSID, optional password and security type typed on the other-network screen go
        // straight to the presenter.
        mPresenter.connectToOtherWiFiNetwork(ssid, password, security);
    }

    @Override
    public void setSecurityNetworkResponse(String securityName) {
        // Pops the security screen off the back stack, then finds the other-network screen by its
        // class-string tag and gives it the chosen security name.
        onBackPressed();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OOBEWiFiOtherNetworkFragment.class.toString());
        if (fragment.getClass() == OOBEWiFiOtherNetworkFragment.class) {
            ((OOBEWiFiOtherNetworkFragment) fragment).setSecurityName(securityName);
        }
    }

    @Override
    public void onOOBEFinished() {
        // The finished flag is stored through the presenter before the activity closes.
        mPresenter.setOOBEFinishedFlag();
        /* Finish activity */
        finish();
    }

    @Override
    public void showSnackBarError(int messageId){
        showSnackBar(messageId);
    }

    @Override
    public SettingsManager getSettingsManager() {
        return mSettingsManager;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The activity receives a call for each user input event; it is forwarded to the presenter
        // only once the scanner is connected.
        if (mStartUserInteraction) {
            mPresenter.onInteraction();
        }
    }

    @Override
    public void onForeground() {
        /* Do nothing */
    }

    @Override
    public void onBackground() {
        // Only counts when interaction tracking is on; turning tracking off afterwards keeps
        // repeated background events from showing the interrupted screen twice.
        if (mStartUserInteraction) {
            mInterrupted = true;
            showOOBEInterruptedFragment();
            mStartUserInteraction = false;
        }
    }

    private void initUI() {
        // The helper is built with this activity and then sets up its sliding panel.
        mOOBEDisclosureHelper = new OOBEDisclosureHelper(this);
        mOOBEDisclosureHelper.initSlidingPanel();
    }

    /**
     * Starts discovery, marks the scanner flow so Bluetooth-off now shows the connection-lost
     * screen, and clears any earlier timed-out mark.
     */
    protected void discoverDevices() {
        mPresenter.discoverDevices();
        isOnScannerFlow = true;
        mPresenter.resetShowTimedOut();
    }

    /**
     * Denied and never-ask-again permissions both lead to the same settings dialog.
     */
    protected void onBluetoothPermissionsDenied() {
        createSettingsDialog();
    }

    protected void onBluetoothPermissionsNeverAskAgain() {
        createSettingsDialog();
    }

    /**
     * Replaces the container and records the fragment as mCurrentFragment; only startFragment
     * itself skips that record.
     */
    private void startFragmentFromRight(Fragment fragment) {
        mCurrentFragment = fragment;
        startFragment(fragment);
    }

    private void startFragment(Fragment fragment) {
        // Each fragment is tagged with its Class.toString(), so the tag for the Wi-Fi list reads
        // "class " plus its full class name, for example "class
        // com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBESelectWiFiNetworkFragment";
        // findFragmentByTag elsewhere builds the same string. The commit runs at once so a
        // findFragmentById right after sees the new screen, and allowing state loss keeps delayed
        // posts from throwing once state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.container, fragment,
                        fragment.getClass().toString())
                .commitNowAllowingStateLoss();
    }

    /**
     * Like startFragmentFromRight, but the fragment is layered on the current one and recorded in
     * mCurrentFragment.
     */
    private void addFragmentFromRight(Fragment fragment) {
        mCurrentFragment = fragment;
        addFragmentNotState(fragment);
    }

    /**
     * Adds on top with a back-stack entry so onBackPressed removes it. The commit is asynchronous,
     * unlike commitNowAllowingStateLoss in startFragment, so a lookup right after may not see the
     * new fragment yet.
     */
    private void addFragmentNotState(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .add(R.id.container, fragment,
                        fragment.getClass().toString())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private void initBluetoothReceiver() {
        mBluetoothReceiver = new BluetoothReceiver(this);
        // The receiver provides its own intent filter, kept for registration in onStart.
        mBluetoothFilter = mBluetoothReceiver.getIntentFilter();
    }


    /**
     * Shown when Bluetooth permissions are missing after the system prompt; the flow cannot
     * continue without them.
     */
    private void createSettingsDialog() {
        final ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_title),
                getString(R.string.confirm_dialog_go_locations_oobe_body),
                getString(R.string.oobe_required_dismiss),
                getString(R.string.confirm_dialog_go_settings),
                false, true, true);
        cdf.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // Open the app permission settings
                mComesFromSettingsScreen = true;
                startActivity(mSettingsManager.showEnablePermissionBySettings());
            }

            @Override
            public void onCancelDialogClick() {
                cdf.dismiss();
                // Dismissing closes the activity, ending the setup flow.
                finish();
            }

            @Override
            public void onExtraClick() {
            }
        });
        cdf.show(getSupportFragmentManager(), cdf.getTag());
    }

    /**
     * Explains the permission before the system prompt; only the confirm path continues, by
     * requesting through the dispatcher.
     */
    private void createRationalDialog() {
        final ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance(getString(R.string.location_rationale_title),
                getString(R.string.location_rationale_description), null,
                getString(R.string.location_rationale_action),
                false, false, false);
        cdf.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                OOBEActivityPermissionsDispatcher.discoverDevicesWithPermissionCheck(OOBEActivity.this);
                cdf.dismiss();
            }

            @Override
            public void onCancelDialogClick() {

            }

            @Override
            public void onExtraClick() {

            }
        });
        cdf.show(getSupportFragmentManager(), cdf.getTag());
    }

    /**
     * Asks the user to turn on device location, which checkPermissionsForConnectToScanner requires
     * before any permission check.
     */
    private void createRequestLocationServiceOfDevice() {
        final ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_device_title),
                getString(R.string.confirm_dialog_go_locations_device_body),
                getString(R.string.confirm_dialog_go_locations_device_dismiss),
                getString(R.string.confirm_dialog_go_locations_device_okay),
                false, true, true);
        cdf.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // Go Locations Settings from Oobe
                mComesFromLocationTurnOnSettings = true;
                startActivity(mSettingsManager.showLocationsSettings());
                cdf.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                cdf.dismiss();
                // Declining closes the activity, because discovery is never started without
                // location.
                finish();
            }

            @Override
            public void onExtraClick() {

            }
        });
        cdf.show(getSupportFragmentManager(), cdf.getTag());
    }
}
