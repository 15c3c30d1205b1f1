package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;
import android.content.Context;

import com.bratanix.android.nakedfit.ble.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;
import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;
import com.bratanix.android.nakedfit.ble.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Singleton facade; nearly every method passes straight through to the injected
 * mNakedScannerManager. init hands the application to DaggerWrapper, so call it before the first
 * getInstance, whose constructor asks DaggerWrapper for the component.
 */
public class NakedBleSDK {
    @Inject
    INakedScannerManager mNakedScannerManager;

    private static Application mApplication;
    private CompositeDisposable mConnectionSubscription = new CompositeDisposable();
    private CompositeDisposable mConnectionTimeOutSubscription = new CompositeDisposable();
    private CompositeDisposable mConnectionTimerSubscription = new CompositeDisposable();

    private static NakedBleSDK mNakedBleSDKInstance;

    private NakedBleSDK() {
        DaggerWrapper.getComponent().inject(this);
    }

    /**
     * The instance is created on the first call, and later calls return the same one.
     */
    public static NakedBleSDK getInstance() {
        if (mNakedBleSDKInstance == null)
            mNakedBleSDKInstance = new NakedBleSDK();
        return mNakedBleSDKInstance;
    }

    public static void init(Application application) {
        mApplication = application;
        DaggerWrapper.setApplication(application);
    }

    public void scanDevices(final NakedBleSDKCallback<ArrayList<BaseScanner>, BLESdkError> callback) {
        // The current device is disconnected first, and the scan starts 2000 ms later. The timer
        // subscription is not stored, so terminate does not dispose it. Results reach the callback
        // from the manager, not from this method.
        disconnectDevice();
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyObservableSchedulers())
                .subscribe(time -> mNakedScannerManager.scanDevices(callback));
    }

    /**
     * This method connects to a scanner that was found during a previous scan.
     *
     * @param context       Context used to read the connection timeout
     * @param macAddress    Mac address of the scanner we want to connect
     * @param callback      A NakedBleSDKConnectionCallback which contains:
     *                      - onTimeOut: when the connection timeout has been reached before the scanner ACK'd
     *                      - onError: when the scanner ACK'd the communication, but something went wrong
     *                      - onSuccess: when everything went fine, the scanner is connected
     */
    public void connect(final Context context, final String macAddress, final NakedBleSDKConnectionCallback<String, BLESdkError> callback) {
        // Scanning is stopped before connecting. Passing repeat = true allows exactly one retry.
        stopScanning();
        connectToScanner(context, macAddress, callback, true);
    }

    private void connectToScanner(final Context context, final String macAddress, final NakedBleSDKConnectionCallback<String, BLESdkError> callback, boolean repeat) {
        // One-element arrays let the timer lambda and the anonymous callback set these flags. Each
        // attempt gets its own pair, so a retry never sees the flags of the earlier attempt.
        final boolean[] connectCallbackResponse = {false};
        final boolean[] raisedTimeout = {false};
        // The timeout is read in milliseconds from R.integer.connection_attempt_time_out on every
        // attempt, so a retry gets a full new timeout.
        Observable.timer(context.getResources().getInteger(R.integer.connection_attempt_time_out), TimeUnit.MILLISECONDS)
                .compose(RxUtils.applyObservableSchedulers())
                .subscribe(time -> {
                    // The timer acts only if the manager has not answered yet and no device is
                    // connected. If the device is already connected, there is no timeout and no
                    // retry.
                    if (!connectCallbackResponse[0]) {
                        if (!mNakedScannerManager.isConnected()) {
                            // Once this is set, a late onSuccess or onError for this attempt is
                            // ignored. The retry or onTimeOut below becomes the only outcome.
                            raisedTimeout[0] = true;
                            if (repeat) {
                                // The retry passes repeat = false, so there are at most two
                                // attempts and onTimeOut comes only from the second.
                                connectToScanner(context, macAddress, callback, false);
                            } else {
                                callback.onTimeOut();
                            }
                        }
                    }
                });

        mNakedScannerManager.connect(macAddress, new NakedBleSDKCallback<String, BLESdkError>() {
            @Override
            public void onSuccess(String connectedDevice) {
                LogDNA.d("BLE Device connected: ".concat(connectedDevice));
                connectCallbackResponse[0] = true;
                // Success is delivered 500 ms after the manager reports it. If this attempt's
                // timeout already fired, its success is not delivered and the outcome comes from
                // the retry instead.
                if (!raisedTimeout[0]) {
                    LogDNA.d("Reaching postDelayed after connection callback");
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.applyObservableSchedulers())
                            .subscribe(l -> callback.onSuccess(connectedDevice));
                }
            }

            @Override
            public void onError(BLESdkError bleSdkError) {
                LogDNA.d("BLE Error connecting");
                connectCallbackResponse[0] = true;
                // An error on the first attempt starts the retry, and on the second it is passed
                // to the caller. The first attempt's timer still fires later, but the flag set
                // above makes it do nothing.
                if (!raisedTimeout[0]) {
                    if (repeat) {
                        connectToScanner(context, macAddress, callback, false);
                    } else {
                        callback.onError(bleSdkError);
                    }
                }
            }
        });
    }

    /**
     * After dispose, anything later added to mConnectionSubscription is disposed immediately.
     */
    public void terminate() {
        stopScanning();
        mConnectionSubscription.dispose();

        // Teardown runs only while connected: unsubscribe, wait 500 ms, send updateState(4), then
        // disconnect.
        if (mNakedScannerManager.isConnected()) {
            // The disconnect runs on both success and error, so a failed state update still ends
            // the connection.
            NakedBleSDKCallback<Object, BLESdkError> disconnectCallback = new NakedBleSDKCallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object response) {
                    mNakedScannerManager.disconnectDevice();
                }

                @Override
                public void onError(BLESdkError error) {
                    mNakedScannerManager.disconnectDevice();
                }
            };

            unsubscribeFromConnectionStateChanges();
            unsubscribeAllOperations();

            // Blocks the calling thread for 500 ms. An interruption only ends the wait early.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // NO thread interruption handling
            }

            // The disconnect happens only once the device answers this updateState call.
            updateState(4, disconnectCallback);
        }
    }

    // Device Connection State Change Subscription

    /**
     * Subscribe to the connection state of the scanner.
     *
     * @param receiver The subscriber receiver which triggers when the connection state changes.
     * @param callback Callback to notify the result of setting the subscription
     */
    public void subscribeToConnectionStateChanges(final IDeviceConnectionState receiver, final BLECallback callback) {
        mNakedScannerManager.subscribeToConnectionStateChanges(receiver, callback);
    }

    /**
     * Remove a previous subscription to the device connection state changes
     */
    public void unsubscribeFromConnectionStateChanges() {
        mNakedScannerManager.unsubscribeFromConnectionStateChanges();
    }

    /**
     * Method used to confirm if SDK is bonded to a scanner or not
     *
     * @return the bond state reported by the scanner manager
     */
    public int getBondState() {
        return mNakedScannerManager.getBondState();
    }

    // Get WiFi Networks

    public void getWifiNetworks(final NakedBleSDKCallback<List<WifiNetwork>, BLESdkError> callback) {
        mNakedScannerManager.getWifiNetworks(callback);
    }

    public void startWifiConfiguration(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.startWifiConfiguration(callback);
    }

    /**
     * Connect to a WiFi Network that was previously obtained by the scanner.
     *
     * @param network  WifiNetwork that contains the ssid of the network
     * @param password Password of the network.
     * @param callback NakedBleSDKCallback which returns if the wifi connection has been established or not
     */
    public void connectToWifiNetwork(final WifiNetwork network, final String password, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.connectToNetwork(network, password, callback);
    }

    /**
     * Connect to WiFi Network using SSID, SecurityMode and Password
     *
     * @param ssid     WiFi Network's ssid
     * @param password WiFi Network password
     * @param security WiFi Network security mode
     * @param callback NakedBleSDKCallback which returns if the wifi connection has been established or not
     */
    public void connectToOtherWifiNetwork(final String ssid, final String password, final String security, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.connectToOtherWiFiNetwork(ssid, password, security, callback);
    }

    /**
     * Retrieve the WiFi network the scanner is currently connected to
     *
     * @param callback NakedBleSDKCallback which returns the current WiFi network of the scanner
     */
    public void getWifiStatus(final NakedBleSDKCallback<WifiNetwork, BLESdkError> callback) {
        mNakedScannerManager.getWifiStatus(callback);
    }

    /**
     *  Get WiFi Status subscription
     */
    public void subscribeToWifiStatus(final IScannerUpdateReceiver scannerUpdateReceiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.subscribeToWifiStatus(scannerUpdateReceiver, callback);
    }

    /**
     *  Get WiFi Status unsubscription
     */
    public void unsubscribeFromWifiStatus(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.unsubscribeFromWifiStatus(callback);
    }

    /**
     * Returns the manager's result boxed as a Boolean.
     */
    public Boolean isConnected() {
        return mNakedScannerManager.isConnected();
    }

    public void disconnectDevice() {
        mNakedScannerManager.disconnectDevice();
    }

    public void requestScannerDisconnection(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.requestScannerDisconnection(callback);
    }

    public void stopScanning() {
        mNakedScannerManager.stopScanning();
    }

    public void initDevice(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.initDevice(callback);
    }

    public void cancelScan(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.cancelScan(callback);
    }

    public void alignScale(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.alignScale(callback);
    }

    public void getDeviceHash(final NakedBleSDKCallback<String, BLESdkError> callback) {
        mNakedScannerManager.getDeviceHash(callback);
    }

    // Request OOBE State

    public void checkOOBEState(final NakedBleSDKCallback<Integer, BLESdkError> callback) {
        mNakedScannerManager.checkOOBEState(callback);
    }

    public void sendScanTokenToDevice(final String scanToken, final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.sendScanTokenToDevice(scanToken, callback);
    }

    /**
     * ScanState indicates the progress of the scan
     *
     * @param callback A NakedBleSDKCallback which returns a ScanState instance
     */
    public void getScanState(final NakedBleSDKCallback<ScanState, BLESdkError> callback) {
        mNakedScannerManager.getScanState(callback);
    }

    /**
     * Subscribe to get scan progress notifications
     *
     * @param scannerUpdateReceiver scanner update receiver to get the data
     * @param callback              callback that indicates the result of subscription process
     */
    public void subscribeToScanState(final IScannerUpdateReceiver scannerUpdateReceiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.subscribeToScanState(scannerUpdateReceiver, callback);
    }

    public void unsubscribeAllOperations() {
        mNakedScannerManager.unsubscribeAllOperations();
    }

    /**
     * Unsubscribe from Scan state
     */
    public void unsubscribeFromScanState(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.unsubscribeFromScanState(callback);
    }

    public void getScannerBattery(final NakedBleSDKCallback<Integer, BLESdkError> callback) {
        mNakedScannerManager.getScannerBattery(callback);
    }

    public void getScannerState(final NakedBleSDKCallback<DeviceState, BLESdkError> callback) {
        mNakedScannerManager.getScannerState(callback);
    }

    /**
     * Subscribe to listen for scanner state changes
     *
     * @param scannerUpdateReceiver subscriber receiver that will listen for scanner state updates
     * @param callback              callback that indicates the result of the subscription process
     */
    public void subscribeToScannerState(final IScannerUpdateReceiver scannerUpdateReceiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.subscribeToScannerState(scannerUpdateReceiver, callback);
    }

    /**
     * Unsubscribe from Device State subscription
     */
    public void unsubscribeFromScannerState(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.unsubscribeFromScannerState(callback);
    }

    /**
     * Get Mirror Error Code
     */
    public void getMirrorError(final NakedBleSDKCallback<MirrorError, BLESdkError> callback) {
        mNakedScannerManager.getMirrorError(callback);
    }

    public void getScanError(final NakedBleSDKCallback<ScanError, BLESdkError> callback) {
        mNakedScannerManager.getScanError(callback);
    }

    public void subscribeToScanErrors(final IScannerUpdateReceiver scannerUpdateReceiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.subscribeToScanErrors(scannerUpdateReceiver, callback);
    }

    public void unsubscribeFromScanErrors(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.unsubscribeFromScanErrors(callback);
    }

    public void getInternalErrorCode(final NakedBleSDKCallback<String, BLESdkError> callback) {
        mNakedScannerManager.getInternalErrorCode(callback);
    }

    public void subscribeToInternalErrors(final IScannerUpdateReceiver scannerUpdateReceiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.subscribeToInternalErrors(scannerUpdateReceiver, callback);
    }

    public void unsubscribeFromInternalErrors(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.unsubscribeFromInternalErrors(callback);
    }

    public void getDeviceAdditionalInformation(final NakedBleSDKCallback<DeviceAdditionalInformation, BLESdkError> callback) {
        mNakedScannerManager.getDeviceAdditionalInformation(callback);
    }

    public void renameDevice(final String newName, final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.renameDevice(newName, callback);
    }

    public void getFriendlyName(final NakedBleSDKCallback<String, BLESdkError> callback) {
        mNakedScannerManager.getFriendlyName(callback);

    }
    public void getScaleChargingState(final NakedBleSDKCallback<ScaleChargingState, BLESdkError> callback) {
        mNakedScannerManager.getScaleChargingState(callback);
    }

    public void getScaleConnectionState(final NakedBleSDKCallback<ScaleConnectionState, BLESdkError> callback) {
        mNakedScannerManager.getScaleConnectionState(callback);
    }

    /**
     * Get updates for scaleConnectionState
     */
    public void subscribeToScaleConnectionState(final IScannerUpdateReceiver scannerUpdateReceiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.subscribeToScaleConnectionState(scannerUpdateReceiver, callback);
    }

    public void unsubscribeFromScaleConnectionState(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        mNakedScannerManager.unsubscribeFromScaleConnectionState(callback);
    }

    /**
     * The state value is passed on unchanged; terminate uses 4.
     */
    public void updateState(final int state, final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.updateState(state, callback);
    }

    // OTA Availability

    public void checkOTAUpdates(final NakedBleSDKCallback<Integer, BLESdkError> callback) {
        mNakedScannerManager.checkOTAUpdates(callback);
    }

    public void setFactoryReset(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.setFactoryReset(callback);
    }

    public void rebootScan(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.rebootScan(callback);
    }

    /**
     * Complete Out Of Box Experience process
     *
     * @param callback NakedBleSDKCallback that returns the result of the operation
     */
    public void setOOBECompleted(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.setOOBECompleted(callback);
    }

    public void pauseOOBEOTA(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.pauseOOBEOTA(callback);
    }
    public void enableNowOTA(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        mNakedScannerManager.enableNowOTA(callback);
    }



}
