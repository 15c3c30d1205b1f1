/*
 * Drives the setup flow for a scanner through the BLE SDK: finding it, connecting, renaming it,
 * joining it to a Wi-Fi network and preparing an OTA update. Each step calls an SDK method with a
 * callback, and that callback updates the injected view and often starts the next step, so the
 * calls run in a chain rather than in sequence. After the Wi-Fi request, the result arrives later
 * through status notifications to mIScannerUpdateReceiver, which compare mWifiNetwork against
 * mWifiNetworkAttempt. A 60-second timeout watches mConnectToWifiResponse to catch a missing
 * answer. Once OTA is enabled, background reads fill mDeviceHash and mTimeForChargeScale, and
 * checkScannerUpdateState tears everything down and passes those values to the view.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import android.bluetooth.BluetoothDevice;

import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.OOBEState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingTime;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKConnectionCallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEFoundYourScannerFragment;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity-scoped presenter whose dependencies are field-injected after the constructor runs, so
 * the constructor can't use any of the injected fields.
 */
@ActivityScoped
public class OOBEPresenter extends BasePresenter implements OOBE.Presenter {

    @Inject
    UserRepository mUserRepository;
    @Inject
    SessionRepository mSessionRepository;
    @Inject
    NakedBleSDK mNakedBleSDK;
    @Inject
    InteractionManager mInteractionManager;
    @Inject
    OOBE.View mView;
    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Holds the rename subscription; terminate calls clear() rather than dispose(), so the
     * composite stays usable for later additions.
     */
    protected CompositeDisposable mSubscriptions;
    /**
     * Holds the interaction-state chain started by observeInteractionWithUI;
     * destroyTimingOutDisposable disposes it for good, and RxJava disposes anything added to a
     * disposed composite right away.
     */
    private CompositeDisposable mTimingOutDisposable;
    /**
     * Stays empty until the hash polling receives a value other than "0000";
     * checkScannerUpdateState only starts the update when this is non-empty.
     */
    private String mDeviceHash = "";
    private Timer mScaleChargingStateRequestTimer;
    private Timer mScaleConnectionStateRequestTimer;
    /**
     * Filled from the integer the scanner reports, used as an index into OOBEState.values(); it
     * falls back to INVALID on a read error.
     */
    private OOBEState mOOBEState = OOBEState.INVALID;
    /**
     * Makes the timing-out warning appear at most once until terminate resets it.
     */
    private boolean mTimingOutShowed = false;
    /**
     * Set when the timed-out state is handled; the view reads it through isTimedOutShowed and
     * clears it with resetShowTimedOut.
     */
    private boolean mTimedOutShowed = false;
    private boolean mUnsubscribedToConnectionState = false;
    /**
     * Set to false when a 60 s Wi-Fi timeout is armed and to true once a definite answer
     * (connected or bad password) has been handled, so the timeout callback stays silent.
     */
    private boolean mConnectToWifiResponse = false;
    /**
     * The SSID the user picked; checkScannerWifiStatus writes it onto both network objects before
     * status notifications are compared.
     */
    private String mCurrentSSID = "";
    private String mScannerVersion;
    /**
     * Null until a battery request answers; getTimeForUpdateFirmware dereferences it, so it must
     * only be called after that.
     */
    private ScaleChargingTime mTimeForChargeScale;
    /**
     * Status object returned by the scanner; each Wi-Fi notification overwrites its connection
     * status in place.
     */
    private WifiNetwork mWifiNetwork;
    private WifiNetwork mWifiNetworkAttempt;
    private Disposable mGetDeviceHashDisposable;
    private Disposable mWifiTimeoutDisposable;

    /**
     * Only the two composites are created here, because injected fields are still null at this
     * point.
     */
    @Inject
    OOBEPresenter() {
        mSubscriptions = new CompositeDisposable();
        mTimingOutDisposable = new CompositeDisposable();
    }

    /**
     * Clears subscriptions, stops hash polling and both timers, drops the interaction manager's
     * disposables, and ends the SDK connection last. mTimingOutDisposable is left alone, so
     * interaction handling keeps running after this.
     */
    @Override
    public void terminate() {
        mSubscriptions.clear();
        stopDeviceHash();

        // Both timers are created lazily, so they may be null here; Timer.cancel lets a task that
        // is already running finish.
        if (mScaleChargingStateRequestTimer != null) {
            mScaleChargingStateRequestTimer.cancel();
        }

        if (mScaleConnectionStateRequestTimer != null) {
            mScaleConnectionStateRequestTimer.cancel();
        }

        mInteractionManager.destroyDisposables();
        mTimingOutShowed = false;
        disconnectFromDevice();
    }

    @Override
    public void disconnectFromDevice() {
        mNakedBleSDK.terminate();
    }

    @Override
    public void discoverDevices() {
        // The scan callback can report several times as the device list changes, so the selection
        // screen is opened once and then refreshed.
        mNakedBleSDK.scanDevices(new NakedBleSDKCallback<ArrayList<BaseScanner>, BLESdkError>() {

            // Tracks, for this scan only, whether any success reported at least one device, so a
            // later error doesn't replace the list with the no-scanner screen.
            boolean foundDevices = false;

            @Override
            public void onSuccess(ArrayList<BaseScanner> scanners) {
                Timber.d("Devices discovered: %s", scanners.toString());

                // A finishing or missing activity means the results are dropped instead of
                // touching a dead UI.
                if (mView.getContext() == null || mView.getContext().isFinishing()) {
                    return;
                }

                foundDevices = scanners.size() > 0;

                // Exactly one scanner connects automatically; zero or two or more go to the
                // selection screen. For example, a list of 3 opens the list, while a list of 1
                // calls connectToDevice with FROM_AUTO_CONNECT.
                if (scanners.size() == 1) {
                    LogDNA.d("Only one scanner found");
                    connectToDevice(scanners.get(0), OOBEFoundYourScannerFragment.ScreenType.FROM_AUTO_CONNECT);
                } else {
                    if (!mView.isSelectScannerVisible()) {
                        mView.showSelectScanner(scanners);
                    } else {
                        mView.updateSelectScannerFragmentList(scanners);
                    }
                }
            }

            @Override
            public void onError(BLESdkError error) {

                if (mView.getContext() == null || mView.getContext().isFinishing()) {
                    return;
                }

                Timber.d("Device discovered error %s", error.getMessage());

                // A location error is only logged, with no screen change; any other error shows
                // the no-scanner screen only if this scan never found a device.
                if (error.getReason() == BLESdkError.REASON_LOCATION_UNAVAILABLE) {
                    Timber.d("Device discovered error: Location permission disabled");
                } else if (!foundDevices) {
                    mView.showNoScannerFound();
                }
            }
        });
    }

    @Override
    public void stopDiscovering() {
        mNakedBleSDK.stopScanning();
    }

    @Override
    public void connectToDevice(BaseScanner scanner, OOBEFoundYourScannerFragment.ScreenType screenType){
        // Unpacks the scanner's BLE name and MAC address and delegates to the private overload
        // that does the connecting.
        connectToDevice(scanner.getBLEDevice().getName(), scanner.getBLEDevice().getMacAddress(), screenType);
    }

    @Override
    public boolean isConnectedToDevice() {
        return mNakedBleSDK.isConnected();
    }

    @Override
    public boolean isDeviceBonded() {
        LogDNA.d("NakedBleSDK.getBondState: " + mNakedBleSDK.getBondState());
        // Reads the bond state twice, once for the log and once for the comparison, and counts
        // only Android's BOND_BONDED as bonded.
        return mNakedBleSDK.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    @Override
    public void listenToScaleChargingState() {

        // Polls every 2000 ms starting at once; each tick sends a new request without waiting for
        // the previous answer.
        mScaleChargingStateRequestTimer = new Timer();

        mScaleChargingStateRequestTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {

                mNakedBleSDK.getScaleChargingState(new NakedBleSDKCallback<ScaleChargingState, BLESdkError>() {

                    @Override
                    public void onSuccess(ScaleChargingState state) {
                        Timber.d("ScaleCharging: %s", state.name());
                        // Only CHARGING ends polling successfully and moves on; any other state
                        // leaves the timer to ask again on the next tick.
                        if (state == ScaleChargingState.CHARGING) {
                            mScaleChargingStateRequestTimer.cancel();
                            // Starts the battery read that sets mTimeForChargeScale before the
                            // pairing screen is shown.
                            getScaleBatteryLevel();
                            mView.showPairingScaleAndMirror();
                        }
                    }

                    @Override
                    public void onError(BLESdkError error) {
                        Timber.d("Error Listent to Scale Charging: %s", error.getMessage());
                        // Any error stops polling for good, and the view isn't told about it.
                        mScaleChargingStateRequestTimer.cancel();
                    }
                });

            }
        }, 0, 2000);
    }

    /**
     * Maps the battery level through ScaleChargingTime.getCurrentTime; an error falls back to
     * SCALE_DRAINED, so after any answer mTimeForChargeScale is non-null.
     */
    private void getScaleBatteryLevel(){
        mNakedBleSDK.getScannerBattery(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer batteryLevel) {
                LogDNA.d("OOBE TT battery level: " + batteryLevel);
                mTimeForChargeScale = ScaleChargingTime.getCurrentTime(batteryLevel);
            }

            @Override
            public void onError(BLESdkError error) {
                LogDNA.d("OOBE TT battery level error: " + error.getMessage());
                mTimeForChargeScale = ScaleChargingTime.SCALE_DRAINED;
            }
        });
    }

    @Override
    public void getAvailableWiFiNetworks() {
        // Errors are only logged, so the view receives no list and no error signal.
        mNakedBleSDK.getWifiNetworks(new NakedBleSDKCallback<List<WifiNetwork>, BLESdkError>() {
            @Override
            public void onSuccess(List<WifiNetwork> networkList) {
                Timber.d("Get Wifi Networks success: %s", networkList.toString());
                mView.showWiFiNetworks(networkList);
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Error getting networks: %s", error.getMessage());
            }
        });
    }

    @Override
    public void setScannerName(final String scannerName) {
        // Wraps the rename callback in an Observable so the result runs on the schedulers chosen
        // by RxUtils and is disposed by terminate. On success the view moves to Wi-Fi selection;
        // on error only a log is written and the screen stays.
        mSubscriptions.add(Observable.create((ObservableOnSubscribe<Object>) emitter -> mNakedBleSDK.renameDevice(scannerName, new NakedBleSDKCallback<Object, BLESdkError>() {
            @Override
            public void onSuccess(Object object) {
                emitter.onNext(object);
                emitter.onComplete();
            }

            @Override
            public void onError(BLESdkError error) {
                emitter.onError(error);
            }
        })).compose(RxUtils.applyObservableSchedulers())
                .subscribe(aVoid -> mView.startSelectWiFiNetwork(),
                        throwable -> Timber.d("Error setting the name: %s", throwable.getMessage()) ));
    }

    /**
     * Runs in two stages, startWifiConfiguration and then connectToWifiNetwork. Success of the
     * second stage only means the request was accepted; the real outcome comes later through
     * status notifications.
     */
    @Override
    public void connectToWiFiNetwork(WifiNetwork wifiNetwork, String passphrase) {

        mCurrentSSID  = wifiNetwork.getNetworkSSID();
        mView.showConnectingProgress(wifiNetwork.getNetworkSSID());
        // Re-arms checkWifiState for this attempt.
        mUnsubscribedToConnectionState = false;

        mNakedBleSDK.startWifiConfiguration(new NakedBleSDKCallback<Object, BLESdkError>(){
            @Override
            public void onSuccess(Object o) {
                mNakedBleSDK.connectToWifiNetwork(wifiNetwork, passphrase, new NakedBleSDKCallback<Boolean, BLESdkError>(){
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        mConnectToWifiResponse = false;

                        // Cancels any earlier timeout so only one 60000 ms (60 s) timer is active;
                        // if no answer has been handled when it fires, the view shows the timeout
                        // error.
                        stopWifiTimeout();
                        mWifiTimeoutDisposable = Observable.timer(60000, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.applyObservableSchedulers())
                                .subscribe(l -> {
                                    if(!mConnectToWifiResponse) {
                                        mView.dismissConnectingProgress();
                                        mView.showWifiTimeoutError();

                                        LogDNA.d("Timeout error when connecting to Wifi: " + wifiNetwork.getNetworkSSID());
                                    }
                                });
                        // Reads the current status once and then subscribes to notifications,
                        // which drive checkWifiState.
                        checkScannerWifiStatus(wifiNetwork);
                    }

                    @Override
                    public void onError(BLESdkError bleSdkError) {
                        Timber.d("Error connecting to network: %s", bleSdkError.getMessage());
                        mView.dismissConnectingProgress();
                        // A failure at either stage dismisses progress and reports failure for the
                        // selected SSID.
                        mView.displayWifiConnectionResult(wifiNetwork.getNetworkSSID(), false);
                    }
                });
            }

            @Override
            public void onError(BLESdkError bleSdkError) {
                Timber.d("Error connecting to network: %s", bleSdkError.getMessage());
                mView.dismissConnectingProgress();
                mView.displayWifiConnectionResult(wifiNetwork.getNetworkSSID(), false);
            }
        });
    }

    /**
     * A single SDK call for a network the user typed in; there is no startWifiConfiguration stage
     * here.
     */
    @Override
    public void connectToOtherWiFiNetwork(String networkName, String passphrase, String security) {

        mCurrentSSID  = networkName;
        mView.showConnectingProgress(networkName);
        mUnsubscribedToConnectionState = false;

        mNakedBleSDK.connectToOtherWifiNetwork(networkName, passphrase, security, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                mConnectToWifiResponse = false;

                stopWifiTimeout();
                mWifiTimeoutDisposable = Observable.timer(60000, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.applyObservableSchedulers())
                        .subscribe(l -> {
                            if(!mConnectToWifiResponse) {
                                mView.dismissConnectingProgress();
                                mView.showWifiTimeoutError();

                                LogDNA.d("Timeout error when connecting to Wifi: " + networkName);
                            }
                        });

                // Builds the attempt object from the typed name and security, passing "0" for the
                // remaining constructor fields.
                checkScannerWifiStatus(new WifiNetwork("0", networkName, "0", security));
            }

            @Override
            public void onError(BLESdkError bleSdkError) {
                Timber.d("Error connecting to other network: %s", bleSdkError.getMessage());
                mView.dismissConnectingProgress();
                mView.displayWifiConnectionResult(networkName, false);
            }
        });
    }

    /**
     * Stores the returned status object and the attempt, giving both the chosen SSID, and only
     * then subscribes the receiver. If the subscription fails, that is only logged, and the 60 s
     * timeout becomes the only outcome the user sees.
     */
    private void checkScannerWifiStatus(WifiNetwork wifiNetworkAttempt) {
        mNakedBleSDK.getWifiStatus(new NakedBleSDKCallback<WifiNetwork, BLESdkError>() {
            @Override
            public void onSuccess(WifiNetwork networkId) {
                Timber.d("ConnectionStatus: %s", networkId.getWifiStatus().getConnectionStatus().name());
                Timber.d("Network SSID: %s", networkId.getNetworkSignalStrengh());

                mWifiNetwork = networkId;
                mWifiNetworkAttempt = wifiNetworkAttempt;

                mWifiNetwork.setNetworkSSID(mCurrentSSID);
                mWifiNetworkAttempt.setNetworkSSID(mCurrentSSID);

                mNakedBleSDK.subscribeToWifiStatus(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Timber.d("Subscribe to Wifi status: %b", aBoolean);
                    }

                    @Override
                    public void onError(BLESdkError bleSdkError) {
                        Timber.d("Subscribe to Wifi status error: %s", bleSdkError.getMessage());
                    }
                });
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Wifi status error");
                Timber.d("ErrorWifiStatus: %s", error.getMessage());
                mView.dismissConnectingProgress();
                // If the initial status read fails, no subscription is made and failure is
                // reported for the attempted SSID.
                mView.displayWifiConnectionResult(wifiNetworkAttempt.getNetworkSSID(), false);
            }
        });
    }


    @Override
    public void onInteraction() {
        mInteractionManager.onInteraction();
    }

    @Override
    public void resetInteractionTimer() {
        mInteractionManager.resetValues();
    }

    /**
     * Each state integer from the interaction manager is first sent to the scanner with
     * updateState; it goes downstream only after the scanner acknowledges it. An SDK error ends
     * the whole chain through onError, so later states are no longer handled.
     */
    @Override
    public void observeInteractionWithUI() {
        mTimingOutDisposable.add(mInteractionManager.setInteractionObserver()
            .flatMap(integer -> Observable.create(emitter -> {

                mNakedBleSDK.updateState(integer, new NakedBleSDKCallback<Object, BLESdkError>() {
                    @Override
                    public void onSuccess(Object object) {
                        emitter.onNext(integer);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(BLESdkError error) {
                        emitter.onError(error);
                    }
                });
            })).compose(RxUtils.applyObservableSchedulers())
            .subscribe(
                    aVoid -> {
                        // 2: timing out, 3: timed out
                        switch ((Integer) aVoid) {
                            case 2:
                                // State 2 shows the warning only if this flow has a timing-out
                                // step and the warning hasn't been shown; a second 2 is ignored
                                // until terminate resets the flag.
                                if (mInteractionManager.hasTimingOutOnOOBE() && !mTimingOutShowed) {
                                    mTimingOutShowed = true;
                                    mView.showTimingOutOOBE();
                                }
                                break;

                            // State 3 shows the timed-out screen every time it arrives and records
                            // this for isTimedOutShowed.
                            case 3:
                                mTimedOutShowed = true;
                                mView.showTimedOut();
                                break;
                        }
                    },
                    throwable -> Timber.d("Status error: %s", throwable.getMessage()) ));
    }

    @Override
    public boolean isTimedOutShowed() {
        return mTimedOutShowed;
    }

    @Override
    public void resetShowTimedOut() {
        mTimedOutShowed = false;
    }

    @Override
    public boolean isMetricMeasurement() {
        return mSessionRepository.getCurrentUser().isMetric();
    }

    @Override
    public int getTimeForUpdateFirmware() {
        // Needs the battery read to have answered, otherwise mTimeForChargeScale is still null.
        return mTimeForChargeScale.getTextMinutes();
    }

    @Override
    public boolean wasPermissionRequested() {
        // Returns the stored value and then marks it as shown, so every call after the first
        // returns true.
        boolean selectScannerPermissionShowed = mSessionRepository.wasPermissionLocationShowed();
        mSessionRepository.setPermissionLocationShowed(true);
        return selectScannerPermissionShowed;
    }

    private void connectToDevice(String deviceName, String macAddress, OOBEFoundYourScannerFragment.ScreenType screenType){

        // Only a choice from the multi-scanner list shows progress; the auto-connect path connects
        // without it.
        if(screenType == OOBEFoundYourScannerFragment.ScreenType.FROM_MULTIPLE_SCANNERS_SELECTION){
            mView.showConnectingProgress(deviceName);
        }

        LogDNA.d("NakedBleSDK.connect called for mac address: " + macAddress);

        mNakedBleSDK.connect(mView.getContext(), macAddress, new NakedBleSDKConnectionCallback<String, BLESdkError>(){

            boolean connected = false;

            @Override
            public void onSuccess(String name) {
                LogDNA.setScannerFriendlyName(deviceName);
                LogDNA.d("NakedBleSDK.connect - onSuccess: Device connected: " + name);
                Timber.d("Device connected: %s", name);

                // Once this connect has succeeded, its later errors no longer show the failure
                // screen. Timeouts always show it.
                connected = true;
                mView.dismissConnectingProgress();
                // The found-scanner screen appears whatever the bond state; the OOBE state check
                // runs only when the device is bonded.
                mView.showFoundYourScanner(screenType);
                mView.onScannerConnected();

                if(isDeviceBonded()) {
                    checkOOBEStatus(deviceName);
                }
            }

            @Override
            public void onError(BLESdkError error) {
                LogDNA.d("NakedBleSDK.connect - onError: Error connecting: " + error.getMessage());
                Timber.d("Error connecting: %s", error.getMessage());

                if(!connected) {
                    mView.dismissConnectingProgress();
                    mView.showFailedToConnect();
                }
            }

            @Override
            public void onTimeOut() {
                mView.dismissConnectingProgress();
                mView.showFailedToConnect();
            }
        });
    }

    /**
     * The scanner's integer must fall within the ordinals of OOBEState; for example, the ordinal
     * of FINISHED opens the continue dialog for this device name, and any other valid state is
     * stored silently.
     */
    private void checkOOBEStatus(String name) {
        mNakedBleSDK.checkOOBEState(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer value) {
                mOOBEState = OOBEState.values()[value];
                if (mOOBEState == OOBEState.FINISHED) {
                    mView.showContinueWithOOBEDialog(name);
                }
            }

            @Override
            public void onError(BLESdkError error) {
                if (mOOBEState != OOBEState.INVALID) {
                    mOOBEState = OOBEState.INVALID;
                }
                Timber.d("Read error: %s", error.getMessage());
            }
        });
    }

    /**
     * Asks the scanner only when no OS version is stored under "SPScannerOSVersion"; once saved,
     * later calls make no request. Success also records the serial number with the logger.
     */
    private void getMirrorOSVersion() {
        if (mSharedPreferencesManager.getString("SPScannerOSVersion") == null ||
                mSharedPreferencesManager.getString("SPScannerOSVersion").isEmpty()) {

            mNakedBleSDK.getDeviceAdditionalInformation(new NakedBleSDKCallback<DeviceAdditionalInformation, BLESdkError>(){
                @Override
                public void onSuccess(DeviceAdditionalInformation object) {
                    LogDNA.setScannerSerialNumber(object.getMirrorSerialNumber());

                    mSharedPreferencesManager.save("SPScannerOSVersion", object.getScannerOS());
                    mScannerVersion = object.getScannerOS();
                }

                @Override
                public void onError(BLESdkError error) {
                    Timber.d("Mirror version error: %s", error.getMessage());
                }
            });
        }
    }

    /**
     * Every 5 units of NakedConfiguration.TIME_UNIT_SECONDS, a new hash request starts. A "0000"
     * answer completes that tick with no value, so the interval goes on. The first real hash is
     * stored and polling stops. An error passes through flatMap and ends the polling with a log
     * entry.
     */
    private void getDeviceHash() {

        mGetDeviceHashDisposable = Observable.interval(5L, NakedConfiguration.TIME_UNIT_SECONDS)
                .flatMap(aLong -> Observable.create((ObservableEmitter<String> emitter) -> {

                    mNakedBleSDK.getDeviceHash(new NakedBleSDKCallback<String, BLESdkError>(){

                        @Override
                        public void onSuccess(String deviceHash) {
                            // "0000" means no valid hash yet
                            if (!deviceHash.equals("0000")) {
                                emitter.onNext(deviceHash);
                            } else {
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onError(BLESdkError error) {
                            // When the tick's emitter is already disposed, the error can't be
                            // delivered downstream, so it is only logged.
                            if (!emitter.isDisposed()) {
                                emitter.onError(error);
                            }else{
                                LogDNA.d("OOBE -- Error getting the device hash");
                            }
                        }
                    });

                })).subscribe(deviceHash -> {
                            mDeviceHash = deviceHash;

                            stopDeviceHash();

                        }, throwable -> LogDNA.d("OOBE -- Error getting the device hash: " + throwable.getMessage()));
    }

    /**
     * Polling starts only after OTA is enabled, so this is often null when terminate calls it.
     */
    private void stopDeviceHash(){
        if(mGetDeviceHashDisposable != null && !mGetDeviceHashDisposable.isDisposed()){
            mGetDeviceHashDisposable.dispose();
        }
    }

    private void stopWifiTimeout(){
        if(mWifiTimeoutDisposable != null && !mWifiTimeoutDisposable.isDisposed()){
            mWifiTimeoutDisposable.dispose();
        }
    }

    /**
     * Tears down everything, including the SDK connection and the interaction chain, before the
     * handoff. For example, with mDeviceHash still "" no update starts and the view gets no call.
     */
    @Override
    public void checkScannerUpdateState() {
        terminate();
        destroyTimingOutDisposable();
        if (mDeviceHash != null && !mDeviceHash.isEmpty()) {
            mView.initOTAUpdate(mDeviceHash, mTimeForChargeScale);
        }

    }

    @Override
    public void setOOBEFinishedFlag() {
        mSessionRepository.setIsOOBECompleted(true);
    }

    /**
     * dispose() rather than clear(), so this composite can't be reused for the rest of the
     * presenter's life.
     */
    private void destroyTimingOutDisposable(){
        mTimingOutDisposable.dispose();
    }

    private void checkWifiState() {
        // Status notifications are ignored once bad-auth handling or OTA start has run, until
        // the next connect attempt clears this flag again.
        if (!mUnsubscribedToConnectionState) {
            // Compares the attempt with the status object by SSID before acting on the status.
            if (mWifiNetworkAttempt.getNetworkSSID().equals(mWifiNetwork.getNetworkSSID())) {
                switch (mWifiNetwork.getWifiStatus().getConnectionStatus()) {
                    case CONNECTED:
                        // The flag is set before OTA is enabled so repeated CONNECTED
                        // notifications can't start it twice.
                        mUnsubscribedToConnectionState = true;
                        doEnableOTA();
                        break;
                    case CONFIGURED_BAD_AUTH:

                        // Marks the attempt as answered so the pending 60 s timeout doesn't also
                        // show its error on top of the password pop-up.
                        mConnectToWifiResponse = true;

                        mView.dismissConnectingProgress();
                        mView.showIncorrectPasswordPopUp();
                        unsubscribeFromWifiConnectionState();
                        mUnsubscribedToConnectionState = true;
                        break;
                    // Other statuses are ignored while the flow waits for a later notification or
                    // the timeout.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only Wi-Fi status notifications are acted on; the other receiver callbacks are left empty.
     */
    private IScannerUpdateReceiver mIScannerUpdateReceiver = new IScannerUpdateReceiver() {

        @Override
        public void onWifiStatusReceived(int status) {

            // Notifications that arrive before checkScannerWifiStatus has stored a network are
            // dropped.
            if (mWifiNetwork != null) {
                mWifiNetwork.getWifiStatus().setConnectionStatus(status);
                checkWifiState();
            }
        }

        @Override
        public void resetScannerReceiver() {

        }

        @Override
        public void onScaleConnectionStateReceived(ScaleConnectionState state) {

        }

        @Override
        public void onScannerStateReceived(DeviceState state) {

        }

        @Override
        public void onScanErrorReceived(ScanError error) {

        }

        @Override
        public void onScanStateReceived(ScanState state) {

        }

        @Override
        public void onInternalErrorCodeReceived(String errorCode) {


        }
    };

    /**
     * Both results are ignored; callers set mUnsubscribedToConnectionState themselves, so later
     * notifications are ignored either way.
     */
    private void unsubscribeFromWifiConnectionState() {
        mNakedBleSDK.unsubscribeFromWifiStatus(new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean object) {

            }

            @Override
            public void onError(BLESdkError error) {

            }
        });
    }

    /**
     * Success and failure both continue to onInitOTA, so an enable error only adds a log entry and
     * doesn't stop the flow.
     */
    private void doEnableOTA() {
        mNakedBleSDK.enableNowOTA(new NakedBleSDKCallback<Object, BLESdkError>() {
            @Override
            public void onSuccess(Object object) {
                onInitOTA();
            }

            @Override
            public void onError(BLESdkError error) {
                LogDNA.d("God Mode - doEnableOTA: Error");
                onInitOTA();
            }
        });
    }

    /**
     * Marks the Wi-Fi attempt as answered, posts the success result to the activity's UI thread,
     * and stops status notifications. It then starts the three background reads (hash polling, OS
     * version, battery level) whose results checkScannerUpdateState and getTimeForUpdateFirmware
     * use later.
     */
    private void onInitOTA() {
        mConnectToWifiResponse = true;
        mView.getContext().runOnUiThread(() -> {
            mView.displayWifiConnectionResult(mWifiNetwork.getNetworkSSID(), true);
            mView.dismissConnectingProgress();
        });

        unsubscribeFromWifiConnectionState();
        mUnsubscribedToConnectionState = true;

        getDeviceHash();
        getMirrorOSVersion();
        getScaleBatteryLevel();
    }
}
