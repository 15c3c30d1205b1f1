/*
 * Connects the SDK's public scanner API to the BLE layer and to a single connected scanner object.
 * Discovery and connection go through IBLEManager. A successful connect asks ScannerDeviceFactory
 * for a BaseScanner, and most later operations are forwarded to that object, with its BLECallback
 * result relayed, mostly unchanged, to the caller's NakedBleSDKCallback. Before forwarding,
 * canDoOperation checks that the link is up and that the scanner has not been marked done; when
 * the check fails, most methods report an error without touching the scanner. The done flag is set
 * only by a successful updateState with state 4 and is cleared by each connect attempt, so connect
 * has to run before scanner operations, and again after a done state.
 */
package com.bratanix.android.nakedfit.ble.internal.implementation;

import android.content.Context;
import android.util.Log;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.repository.interfaces.ISessionRepository;
import com.bratanix.android.nakedfit.ble.domain.scanner.ScannerDeviceFactory;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;
import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds at most one BaseScanner at a time. Each successful connect overwrites the previous
 * instance without making any call on it, and every gated method talks only to the current one.
 */
public class NakedScannerManagerImpl implements INakedScannerManager {

    /**
     * getName yields the fully qualified class name, so Logcat entries carry the whole package
     * path as their tag.
     */
    private static final String TAG = NakedScannerManagerImpl.class.getName();
    /**
     * This is the message of every error the class builds itself. It is used both when the link is
     * down and when the scanner is marked done, so callers cannot tell those two cases apart from
     * the message.
     */
    private static final String ERROR_DEVICE_NOT_CONNECTED = "Device not connected";
    /**
     * Passed to IBLEManager.scanDevices as the second argument, next to the fitness device
     * filters; how the value is applied to results is decided inside that call.
     */
    private static final int RSSI_SCAN_FILTER = -70;

    /**
     * Field injection fills these three, but the constructor overwrites them straight afterwards,
     * so the constructor arguments are the values the class actually uses.
     */
    @Inject protected IBLEManager mBleManager;
    @Inject protected Context mContext;
    @Inject protected ISessionRepository mSessionRepository;

    /**
     * Assigned only in connect's success path and never reset to null, so after a disconnect it
     * still points at the last connected scanner. Whether it may be used is decided by
     * canDoOperation, not by this field.
     */
    private BaseScanner mBaseScanner;
    /**
     * Guard around writes to mIsScannerDone: while it is true, setScannerDone ignores its argument
     * and leaves the flag as it was.
     */
    private boolean mIsScannerDoneLock = false;
    /**
     * True once a successful updateState(4) has run; while it holds, canDoOperation rejects every
     * gated call. Only setScannerDone writes it, with false from connect and with the state-4 test
     * from updateState.
     */
    private boolean mIsScannerDone = false;

    public NakedScannerManagerImpl(final IBLEManager bleManager,
                                   final ISessionRepository sessionRepository,
                                   final Context context) {
        // Injection runs first so that the three assignments below replace whatever the component
        // supplied; with the order reversed, the injected values would win over the arguments.
        DaggerWrapper.getComponent().inject(this);
        mBleManager = bleManager;
        mContext = context;
        mSessionRepository = sessionRepository;
        Log.d(TAG, "Initializing Scanner Manager");
        LogDNA.d("Initializing scanner manager");
    }

    /**
     * Not gated by canDoOperation, so it runs whether or not a scanner is connected. Each found
     * RxBleDevice is wrapped in its own BaseScanner, in list order, and the whole list goes to the
     * caller. None is stored in mBaseScanner, so connect is still needed before any scanner
     * operation.
     */
    @Override
    public void scanDevices(final NakedBleSDKCallback callback) {
        Log.d(TAG, "Scanning devices");
        LogDNA.d("About to begin scanning for devices");
        // callback is the raw NakedBleSDKCallback type, so the List<BaseScanner> and the error
        // object pass to it without generic type checks.
        mBleManager.scanDevices(ScannerDeviceFactory.getFitnessDeviceFilters(), RSSI_SCAN_FILTER, new BLECallback<List<RxBleDevice>, Object>() {
            @Override
            public void onSuccess(List<RxBleDevice> devices) {
                // If IBLEManager reports success with an empty list, this list stays empty and the
                // caller receives an empty success, although the log line below still speaks of
                // matches.
                List<BaseScanner> fitnessDevices = new ArrayList<>();
                for(RxBleDevice device : devices){
                    fitnessDevices.add(ScannerDeviceFactory.getFitnessDevice(device));
                }
                LogDNA.d("Found matching scanners! Going to process results");
                callback.onSuccess(fitnessDevices);
            }

            @Override
            public void onError(Object data) {
                // Every scan failure arrives here and is handed on with the error object
                // unchanged; the log wording is the same whatever the actual cause.
                LogDNA.d("Did not find any matching scanners in our ble search!");
                callback.onError(data);
            }
        });

    }

    /**
     * Plain delegation with no gate, reporting link state only. It ignores the done flag, so it
     * can return true while canDoOperation returns false.
     */
    @Override
    public boolean isConnected() {
        return mBleManager.isConnected();
    }

    /**
     * Delegates straight to IBLEManager; no local state is read or changed.
     */
    @Override
    public boolean isConnecting() {
        return mBleManager.isConnecting();
    }

    /**
     * Does not check for an existing link or scanner before asking IBLEManager to connect; how a
     * second connect while already connected behaves is up to IBLEManager.
     */
    @Override
    public void connect(String macAddress, final NakedBleSDKCallback<String, BLESdkError> callback) {
        Log.d(TAG, "Attempt connect: ".concat(macAddress));
        LogDNA.d("Attempting to connect to scanner with mac " + macAddress);
        mBleManager.connectToDevice(macAddress, new BLECallback<RxBleDevice, BLESdkError>() {
            @Override
            public void onSuccess(RxBleDevice device) {
                Log.d(TAG, "Scanner connected");
                LogDNA.d("We have successfully connected to scanner " + macAddress);
                // Replaces the active scanner, so every gated call from here on goes to this
                // instance rather than to any earlier one.
                mBaseScanner = ScannerDeviceFactory.getFitnessDevice(device);
                // The state is read at callback time and sent to the caller as text, not as the
                // connection-state object itself.
                String state = device.getConnectionState().toString();
                // Clears any done mark left by an earlier session. Without this, canDoOperation
                // would keep rejecting every call after reconnecting to a scanner that had reached
                // state 4.
                setScannerDone(false);
                callback.onSuccess(state);
            }

            @Override
            public void onError(BLESdkError error) {
                LogDNA.d("Scanner connection error " + error.getMessage());
                // Failure also clears the done flag, but mBaseScanner keeps the previous scanner,
                // so a later gated call goes to that older instance if IBLEManager still reports a
                // link.
                setScannerDone(false);
                callback.onError(error);
            }
        });
    }

    /**
     * Closes only the BLE link, and only when one is reported. mBaseScanner and the done flag are
     * left as they are, so later gated calls are refused only because isConnected reports the link
     * as down.
     */
    @Override
    public void disconnectDevice () {
        if (mBleManager.isConnected()) {
            mBleManager.disconnectDevice();
        }
    }

    /**
     * Asks the scanner itself, over the link, to end the session, whereas disconnectDevice drops
     * the link from this side. The scanner's result object is forwarded untouched.
     */
    @Override
    public void requestScannerDisconnection(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        LogDNA.d("Trying to disconnect from scanner");
        if (canDoOperation()) {
            mBaseScanner.requestScannerDisconnection(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            LogDNA.d("Nothing to disconnect from, no scanners connected");
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Unlike most gated methods, a rejected call here returns without touching callback, so the
     * caller is never told. The raw BLECallback goes straight to IBLEManager without being
     * wrapped, and no scanner object is involved.
     */
    @Override
    public void subscribeToConnectionStateChanges(final IDeviceConnectionState receiver,
                                                  final BLECallback callback) {
        if (canDoOperation()) {
            mBleManager.subscribeToConnectionStateUpdates(receiver, callback);
        }
    }

    /**
     * Also silent when rejected. A done scanner blocks this call too, so after state 4 the request
     * never reaches IBLEManager until the next connect clears the flag.
     */
    @Override
    public void unsubscribeFromConnectionStateChanges() {
        if (canDoOperation()) {
            mBleManager.unsuscribeFromConnectionStateUpdates();
        }
    }

    /**
     * Not gated; returns whatever bond state IBLEManager reports, as a plain int, with no
     * interpretation here.
     */
    @Override
    public int getBondState(){
        return mBleManager.getBondState();
    }

    /**
     * The list from the scanner is forwarded unchanged, so an empty list arrives as a success, not
     * as an error.
     */
    @Override
    public void getWifiNetworks(final NakedBleSDKCallback<List<WifiNetwork>, BLESdkError> callback) {
        Log.d(TAG, "Get Wifi Networks...");
        LogDNA.d("Retrieving wifi networks from scanner");
        if (canDoOperation()) {
            mBaseScanner.getWifiNetworks(new
             BLECallback<List<WifiNetwork>, BLESdkError>() {
                 @Override
                 public void onSuccess(final List<WifiNetwork> data) {
                     Log.d(TAG, "Get wifi networks success");
                     callback.onSuccess(data);
                 }

                 @Override
                 public void onError(BLESdkError data) {
                     Log.d(TAG, "Get wifi networks error");
                     callback.onError(data);
                 }
            });
        } else {
            LogDNA.d("Unable to retrieve wifi networks from scanner, device disconnected");
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated like the other scanner calls; the scanner's Object result is passed through without
     * interpretation, and its errors reach the caller as they are.
     */
    @Override
    public void startWifiConfiguration(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        Log.d(TAG, "Connect to network...");
        LogDNA.d("Attempting to connect to wifi network");
        if (canDoOperation()) {
            mBaseScanner.startWifiConfiguration(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    Log.d(TAG, "Connect To network success");
                    LogDNA.d("Successfully connected to new ssid");
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    Log.d(TAG, "Connect To network error");
                    LogDNA.d("Unable to connect to new ssid");
                    callback.onError(data);
                }
            });
        } else {
            LogDNA.d("Unable to connect to network, no scanner connected");
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The network and password are handed to the scanner as given; this method neither checks them
     * nor writes the password to either log.
     */
    @Override
    public void connectToNetwork(WifiNetwork wifiNetwork, String wifiPassword, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        Log.d(TAG, "Connect to network...");
        LogDNA.d("Attempting to connect to wifi network");
        if (canDoOperation()) {
            mBaseScanner.connectToNetwork(wifiNetwork, wifiPassword, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean data) {
                    Log.d(TAG, "Connect To network success");
                    LogDNA.d("Successfully connected to new ssid");
                    // Success always reports true, whatever Boolean the scanner delivered,
                    // including false or null.
                    callback.onSuccess(true);
                }

                @Override
                public void onError(BLESdkError data) {
                    Log.d(TAG, "Connect To network error");
                    LogDNA.d("Unable to connect to new ssid");
                    callback.onError(data);
                }
            });
        } else {
            LogDNA.d("Unable to connect to network, no scanner connected");
            // Same text as ERROR_DEVICE_NOT_CONNECTED but written as a literal, so changing the
            // constant would not change this message.
            callback.onError(new BLESdkError("Device not connected"));
        }
    }

    /**
     * ssid, width and security pass through as plain strings with no checks here. Unlike
     * connectToNetwork, this method writes nothing to LogDNA on any path.
     */
    @Override
    public void connectToOtherWiFiNetwork(String ssid,
                                          String width,
                                          String security,
                                          final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        Log.d(TAG, "Connect to network...");
        if (canDoOperation()) {
            mBaseScanner.connectToOtherWiFiNetwork(ssid, width, security, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean data) {
                    Log.d(TAG, "Connect To network success");
                    // As in connectToNetwork, success becomes a literal true regardless of the
                    // Boolean that came back.
                    callback.onSuccess(true);
                }

                @Override
                public void onError(BLESdkError data) {
                    Log.d(TAG, "Connect To network error");
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Returns the scanner's current WifiNetwork as it is reported. The log lines reuse the
     * connect-to-network wording, so search for that text when tracing this call in Logcat.
     */
    @Override
    public void getWifiStatus(final NakedBleSDKCallback<WifiNetwork, BLESdkError> callback) {
        Log.d(TAG, "Getting Wifi Status...");
        if (canDoOperation()) {
            mBaseScanner.getWifiStatus(new BLECallback<WifiNetwork, BLESdkError>() {
                @Override
                public void onSuccess(WifiNetwork data) {
                    Log.d(TAG, "Connect To network success");
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    Log.d(TAG, "Connect To network error");
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * receiver is handed to the scanner as it is, while callback only reports the outcome of the
     * subscribe request itself.
     */
    @Override
    public void subscribeToWifiStatus(IScannerUpdateReceiver receiver, final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()){
            mBaseScanner.subscribeToWifiStatus(receiver, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Rejected when done, like every gated call, so after a successful state 4 this unsubscribe
     * cannot reach the scanner until connect runs again.
     */
    @Override
    public void unsubscribeFromWifiStatus(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.unsubscribeFromWifiStatus(new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Not gated; asks IBLEManager to stop discovery and leaves mBaseScanner and the done flag
     * untouched.
     */
    @Override
    public void stopScanning() {
        Log.d(TAG, "Stop scanning");
        mBleManager.stopScanning();
    }

    /**
     * Calls init on the current scanner. This class enforces no order between init and the other
     * operations, so callers must sequence them themselves.
     */
    @Override
    public void initDevice(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.init(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Once updateState(4) has marked the scanner done, a cancel request gets the not-connected
     * error instead of reaching the scanner.
     */
    @Override
    public void cancelScan(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        if(canDoOperation()){
            LogDNA.d("Attemptign to cancel scan for connected scanner");
            mBaseScanner.cancelScan(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            LogDNA.d("Unable to cancel scan, scanner is not connected");
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated pass-through; both the result and any scanner error reach the caller unchanged.
     */
    @Override
    public void alignScale(final NakedBleSDKCallback<Object, BLESdkError> callback) {
        if(canDoOperation()){
            LogDNA.d("Attempting to align scale with connected scanner");
            mBaseScanner.alignScale(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            LogDNA.d("Unable to align scale, scanner is not connected");
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The hash string is relayed as the scanner returns it; an empty string would reach the caller
     * as a success.
     */
    @Override
    public void getDeviceHash(final NakedBleSDKCallback<String, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getDeviceHash(new BLECallback<String, BLESdkError>() {
                @Override
                public void onSuccess(String data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The token is passed to the scanner's setScanToken as given; this class does not inspect or
     * store it.
     */
    @Override
    public void sendScanTokenToDevice(String scanToken, final NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.setScanToken(scanToken, new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    Log.d(TAG, "Send scan token success");
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    Log.d(TAG, "Send scan token error");
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gives a one-off reading of the scan state; subscribeToScanState below is the way to be told
     * of changes.
     */
    @Override
    public void getScanState(final NakedBleSDKCallback<ScanState, BLESdkError> callback) {
        if(canDoOperation()){
            mBaseScanner.getScanState(new BLECallback<ScanState, BLESdkError>() {
                @Override
                public void onSuccess(ScanState data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Same subscription pattern as subscribeToWifiStatus: receiver goes to the scanner, and
     * callback reports only whether subscribing worked.
     */
    @Override
    public void subscribeToScanState(final IScannerUpdateReceiver receiver,
                                     final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if(canDoOperation())
        {
            mBaseScanner.subscribeToScanState(receiver, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    @Override
    public void unsubscribeAllOperations() {
        // There is no connection check here. The call goes straight to mBaseScanner, and does
        // nothing before the first successful connect, the only place that assigns the field.
        if (mBaseScanner != null) {
            mBaseScanner.unsubscribeAllOperations();
        }
    }

    /**
     * Removes only the scan-state subscription; unsubscribeAllOperations is the ungated call that
     * covers everything the scanner has open.
     */
    @Override
    public void unsubscribeFromScanState(final NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if(canDoOperation()) {
            mBaseScanner.unsubscribeFromScanState(new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError data) {
                    callback.onError(data);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The Integer is forwarded as the scanner reports it; no scaling or range check is done here.
     */
    @Override
    public void getScannerBattery(final NakedBleSDKCallback<Integer, BLESdkError> callback) {
        if(canDoOperation()) {
            mBaseScanner.getBatteryLevel(new BLECallback<Integer, BLESdkError>() {
                @Override
                public void onSuccess(Integer batteryLevel) {
                    callback.onSuccess(batteryLevel);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * From here on, several callback parameters are not declared final but are never reassigned,
     * which Java 8 accepts for use inside the anonymous classes.
     */
    @Override
    public void getScannerState(NakedBleSDKCallback<DeviceState, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getDeviceState(new BLECallback<DeviceState, BLESdkError>() {
                @Override
                public void onSuccess(DeviceState deviceState) {
                    callback.onSuccess(deviceState);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated subscription; a rejected call reports the not-connected error through callback, and
     * receiver is not passed on.
     */
    @Override
    public void subscribeToScannerState(IScannerUpdateReceiver receiver,
                                        NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.subscribeToScannerState(receiver, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Mirror of subscribeToScannerState; the scanner's Boolean result is forwarded as it is, not
     * replaced with true.
     */
    @Override
    public void unsubscribeFromScannerState(NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.unsubscribeFromScannerState(new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * On success the caller receives a MirrorError value as data; a failure of the request itself
     * arrives separately as a BLESdkError.
     */
    @Override
    public void getMirrorError(final NakedBleSDKCallback<MirrorError, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getMirrorError(new BLECallback<MirrorError, BLESdkError>() {
                @Override
                public void onSuccess(MirrorError error) {
                    callback.onSuccess(error);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * A ScanError is ordinary success data here, distinct from the BLESdkError that signals a
     * failed request.
     */
    @Override
    public void getScanError(NakedBleSDKCallback<ScanError, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getScanError(new BLECallback<ScanError, BLESdkError>() {
                @Override
                public void onSuccess(ScanError scanError) {
                    callback.onSuccess(scanError);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Same pattern as the other subscriptions: the scanner gets receiver, and the caller gets only
     * the subscribe outcome.
     */
    @Override
    public void subscribeToScanErrors(IScannerUpdateReceiver receiver,
                                      NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.subscribeToScanErrors(receiver, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated; while the scanner is marked done, this request never reaches it.
     */
    @Override
    public void unsubscribeFromScanErrors(NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.unsubscribeFromScanErrors(new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The code arrives as a String exactly as the scanner returns it; nothing here parses or maps
     * it.
     */
    @Override
    public void getInternalErrorCode(NakedBleSDKCallback<String, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getInternalErrorCode(new BLECallback<String, BLESdkError>() {
                @Override
                public void onSuccess(String code) {
                    callback.onSuccess(code);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Subscription counterpart of getInternalErrorCode, with the same gate and the same
     * pass-through of results.
     */
    @Override
    public void subscribeToInternalErrors(IScannerUpdateReceiver receiver,
                                          NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.subscribeToInternalErrors(receiver, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated pass-through that removes the internal-error subscription on the scanner.
     */
    @Override
    public void unsubscribeFromInternalErrors(NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.unsubscribeFromInternalErrors(new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Forwards the scanner's DeviceAdditionalInformation unchanged; nothing is cached here, so
     * each call goes to the scanner.
     */
    @Override
    public void getDeviceAdditionalInformation(NakedBleSDKCallback<DeviceAdditionalInformation, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getDeviceAdditionalInformation(new BLECallback<DeviceAdditionalInformation, BLESdkError>() {
                @Override
                public void onSuccess(DeviceAdditionalInformation information) {
                    callback.onSuccess(information);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The new name is passed as given; this class enforces no length or character rules.
     */
    @Override
    public void renameDevice(String name, NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.renameDevice(name, new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Reads the name back from the scanner on every call, with no local copy.
     */
    @Override
    public void getFriendlyName(NakedBleSDKCallback<String, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getFriendlyName(new BLECallback<String, BLESdkError>() {
                @Override
                public void onSuccess(String friendlyName) {
                    callback.onSuccess(friendlyName);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * One-off read of the scale link state as the scanner reports it, with
     * subscribeToScaleConnectionState below for changes.
     */
    @Override
    public void getScaleConnectionState(NakedBleSDKCallback<ScaleConnectionState, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getScaleConnectionState(new BLECallback<ScaleConnectionState, BLESdkError>() {
                @Override
                public void onSuccess(ScaleConnectionState connectionState) {
                    callback.onSuccess(connectionState);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Same subscribe pattern; the Boolean from the scanner is relayed unchanged.
     */
    @Override
    public void subscribeToScaleConnectionState(IScannerUpdateReceiver receiver,
                                                NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.subscribeToScaleConnectionState(receiver, new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated pass-through that ends the scale-connection subscription.
     */
    @Override
    public void unsubscribeFromScaleConnectionState(NakedBleSDKCallback<Boolean, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.unsubscribeFromScaleConnectionState(new BLECallback<Boolean, BLESdkError>() {
                @Override
                public void onSuccess(Boolean success) {
                    callback.onSuccess(success);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Forwards the scanner's ScaleChargingState unchanged; this class keeps no state of its own
     * for it.
     */
    @Override
    public void getScaleChargingState(NakedBleSDKCallback<ScaleChargingState, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.getScaleChargingState(new BLECallback<ScaleChargingState, BLESdkError>() {
                @Override
                public void onSuccess(ScaleChargingState chargingState) {
                    callback.onSuccess(chargingState);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * State 4 has extra effects. On success, the done flag is set and IBLEManager's operation
     * queue is cleared; on failure, only the queue is cleared. Example: updateState(4) succeeds,
     * so the caller is notified, mIsScannerDone becomes true and the queue is emptied; a following
     * getScanState then fails with the not-connected error until connect runs again. Any other
     * successful state writes false, which changes nothing, because a done scanner never gets past
     * the gate.
     */
    @Override
    public void updateState(int state, NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.updateState(state, new BLECallback<Object, BLESdkError>() {
                // State 4 marks the scanner as done
                @Override
                public void onSuccess(Object success) {
                    // The caller is notified before the flag changes, so a gated call made from
                    // inside its onSuccess still passes canDoOperation.
                    callback.onSuccess(success);
                    setScannerDone(state == 4);
                    if(state == 4){
                        mBleManager.clearOperationsQueue();
                    }
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                    // After a failed state 4 the queue is still cleared, but the done flag stays
                    // false, so later gated calls are still accepted.
                    if(state == 4){
                        mBleManager.clearOperationsQueue();
                    }
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * The Integer result is forwarded as the scanner reports it; its meaning is not interpreted in
     * this class.
     */
    @Override
    public void checkOTAUpdates(NakedBleSDKCallback<Integer, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.checkOTAUpdates(new BLECallback<Integer, BLESdkError>() {
                @Override
                public void onSuccess(Integer data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Same pass-through as checkOTAUpdates, with the scanner's Integer going straight to the
     * caller.
     */
    @Override
    public void checkOOBEState(NakedBleSDKCallback<Integer, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.checkOOBEState(new BLECallback<Integer, BLESdkError>() {
                @Override
                public void onSuccess(Integer data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated like the rest, so a reset cannot be requested while the scanner is marked done or the
     * link is down.
     */
    @Override
    public void setFactoryReset(NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.setFactoryReset(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated pass-through; the link and the done flag are left as they are after the request.
     */
    @Override
    public void rebootScan(NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.rebootScan(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated pass-through; the scanner's Object result is relayed unchanged.
     */
    @Override
    public void setOOBECompleted(NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.setOOBECompleted(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Same gate and relay pattern as the other OTA calls.
     */
    @Override
    public void pauseOOBEOTA(NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.pauseOOBEOTA(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gated pass-through to the scanner, with the result and any error reaching the caller as they
     * are.
     */
    @Override
    public void enableNowOTA(NakedBleSDKCallback<Object, BLESdkError> callback) {
        if (canDoOperation()) {
            mBaseScanner.enableNowOTA(new BLECallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(BLESdkError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onError(new BLESdkError(ERROR_DEVICE_NOT_CONNECTED));
        }
    }

    /**
     * Gate for nearly every scanner operation. Examples: connected and not done gives true;
     * connected and done gives false; link down gives false whatever the flag. When both reasons
     * hold, both are logged.
     */
    private boolean canDoOperation() {
        if (mBleManager != null
                && (!mBleManager.isConnected() || mIsScannerDone)) {

            // isConnected is asked a second time here only to pick the log line; the result was
            // already decided by the test above.
            if (!mBleManager.isConnected()) {
                Log.d(TAG, "Device is not connected");
            }

            if (mIsScannerDone) {
                LogDNA.d("NakedScannerManagerImpl -- Scanner is in Status DONE");
            }
            return false;
        }
        return true;
    }

    /**
     * Writes the flag only when no other write holds the lock; a call that arrives while
     * mIsScannerDoneLock is true is dropped, not queued. When called from one thread at a time,
     * the lock is taken and released around a single assignment, so the value is always stored.
     */
    private void setScannerDone(boolean scannerDone) {
        if (!mIsScannerDoneLock) {
            mIsScannerDoneLock = true;
            mIsScannerDone = scannerDone;
            mIsScannerDoneLock = false;
        }
    }
}
