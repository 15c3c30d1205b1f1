/*
 * Runs the scan-start flow for a Bluetooth LE scanner through the SDK, turning each device reply
 * into a view call. First it discovers scanners, then connects, waits for bonding and checks the
 * OOBE and OTA state. Then it checks the scanner state and follows scan states until COMPLETE.
 * Control moves by SDK callbacks: discoverDevices, connectToDevice,
 * advanceToCheckOOBEStateIfBonded, checkIfOOBEIsCompleted, checkOTASTate, checkMirrorState, then
 * observeInteractionWithUI or pollScanState and handleScanState. Rx work goes into mSubscriptions
 * and terminate clears it, and several boolean flags stop the same screen or dialog from showing
 * twice. mIScannerUpdateReceiver passes pushed updates into the same handlers, and getUserToken
 * sends the hash that checkDeviceHash stored.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.InternalError;
import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.model.OTAStatus;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKConnectionCallback;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.infraestructure.util.SimpleRxRetryWithDelay;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ErrorGenericFragment;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScoped
public class ScanInitiationPresenter extends BasePresenter implements ScanInitiation.Presenter {

    @Inject UserRepository mUserRepository;
    @Inject SessionRepository mSessionRepository;
    @Inject NakedBleSDK mNakedBleSDK;
    @Inject InteractionManager mInteractionManager;
    @Inject SharedPreferencesManager mSharedPreferencesManager;

    @Inject ScanInitiation.View mView;
    /**
     * Holds the bond-poll timers, the OOBE request, the user-token request and the interaction
     * observer. terminate clears it, which disposes them all and still lets new work be added.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Latches after the timing-out screen is shown, so repeated timing-out states show it once. It
     * is reset by terminate, resetInteractionTimer and the POST_CHECK scan state.
     */
    private boolean mTimingOutShowed = false;
    /**
     * The last scan state handleScanState acted on. A state equal to it is ignored, so a polled
     * state and a pushed copy of it reach the view only once. It starts as INVALID, so any other
     * first state is acted on.
     */
    private ScanState mCurrentScanState = ScanState.INVALID;
    /**
     * Set by checkDeviceHash for any reply other than "0000" and sent with the token request in
     * getUserToken. Until a hash is stored it keeps its initial value.
     */
    private String mDeviceHash = "";
    /**
     * Reset at the start of each connectToDevice. The first connect success sets it and moves the
     * flow on, and later successes are ignored. Once it is set, connect errors no longer show the
     * failure screen.
     */
    private boolean mAlreadyConnected = false;
    /**
     * Set just before the low-battery dialog is shown after POST_CHECK. While it is true, a
     * COMPLETE state does not call done(), and nothing in this class clears it.
     */
    private boolean mBatteryLowDialogVisible = false;
    /**
     * Set by the receiver when ScanError.INTERNAL_ERROR arrives. It arms
     * onInternalErrorCodeReceived to handle exactly one following code, then that method clears
     * it.
     */
    private boolean mIsScanErrorInternal = false;


    @Inject
    ScanInitiationPresenter() {
    }

    @Override
    public String getUserUnit() {
        // Dereferences the current session user directly, so a user must be logged in.
        return mSessionRepository.getCurrentUser().getUnit();
    }

    @Override
    public void listenToConnectionChanges() {
        // Only disconnection is acted on, by telling the view Bluetooth is off. Connecting and
        // connected events and the subscription result are ignored, and
        // stopListeningToConnectionChanges undoes the subscription.
        mNakedBleSDK.subscribeToConnectionStateChanges(new IDeviceConnectionState() {
            @Override
            public void onDisconnected() {
                mView.onBluetoothOff();
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onConnecting() {
            }
        }, new BLECallback() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(Object e) {
            }
        });
    }

    @Override
    public void stopListeningToConnectionChanges() {
        mNakedBleSDK.unsubscribeFromConnectionStateChanges();
    }


    /**
     * Ends a session: it disposes pending Rx work, clears the timing-out latch and releases the
     * interaction manager's disposables. It then terminates the SDK and resets the receiver's
     * scan-error latch so a later session can report errors again.
     */
    @Override
    public void terminate() {
        LogDNA.d("ScanInitiationPresenter terminate");
        mSubscriptions.clear();
        mTimingOutShowed = false;
        mInteractionManager.destroyDisposables();
        mNakedBleSDK.terminate();
        mIScannerUpdateReceiver.resetScannerReceiver();
    }

    /**
     * With a callback, the caller decides what follows the cancel. With null, a successful cancel
     * tears everything down through terminate, and a failed cancel does nothing.
     */
    @Override
    public void cancel(ScanInitiation.ScanCancelCallback scanCancelCallback) {
        LogDNA.d("ScanInitiationPresenter cancel");
        mNakedBleSDK.cancelScan(new NakedBleSDKCallback<Object, BLESdkError>() {
            @Override
            public void onSuccess(Object result) {
                if (scanCancelCallback != null) {
                    scanCancelCallback.onSuccess();
                } else {
                    terminate();
                }
            }

            @Override
            public void onError(BLESdkError e) {
                if (scanCancelCallback != null) {
                    scanCancelCallback.onError();
                }
            }
        });
    }

    @Override
    public void discoverDevices() {
        LogDNA.d("ScanInitiationPresenter discoverDevices");
        mNakedBleSDK.scanDevices(new NakedBleSDKCallback<ArrayList<BaseScanner>, BLESdkError>() {
            @Override
            public void onSuccess(ArrayList<BaseScanner> devices) {
                // Results can arrive after the activity has started finishing, and then the view
                // is left alone. Exactly one device is connected to at once. Any other count,
                // including zero, goes to the selection list, which is refreshed in place if it is
                // already showing.
                if (mView.getContext() != null && !mView.getContext().isFinishing()) {
                    if (devices.size() == 1) {
                        connectToDevice(devices.get(0));
                    } else {
                        if (!mView.isSelectScannerFragmentVisible()) {
                            mView.showSelectScannerFragment(devices);
                        } else {
                            mView.updateSelectScannerFragmentList(devices);
                        }
                    }
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Device discover error: %s", e.getMessage());
                if (mView.getContext() != null && !mView.getContext().isFinishing()) {
                    // Missing location access closes the flow without an error screen, and any
                    // other reason shows the no-scanner-found screen.
                    if (e.getReason() == BLESdkError.REASON_LOCATION_UNAVAILABLE) {
                        mView.cancel(false);
                    } else {
                        mView.initNoScannerFoundFragment();
                    }
                }
            }
        });
    }

    @Override
    public void stopDiscovering() {
        mNakedBleSDK.stopScanning();
    }


    @Override
    public boolean isDeviceBonded() {
        // Only BOND_BONDED counts; the bonding and unbonded states both give false.
        return mNakedBleSDK.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    @Override
    public void connectToDevice(BaseScanner baseScanner) {
        // The name is picked in order: the BLE device name, then the platform BluetoothDevice
        // name, else the literal "Unnamed Scanner". TextUtils.isEmpty treats null and "" alike, so
        // a null BLE name with "X" underneath picks "X". The name is only shown and logged; the
        // MAC address picks the device.
        String name = baseScanner.getBLEDevice().getName();

        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(baseScanner.getBLEDevice().getBluetoothDevice().getName())) {
                name = "Unnamed Scanner";
            } else {
                name = baseScanner.getBLEDevice().getBluetoothDevice().getName();
            }
        }

        connectToDevice(name, baseScanner.getBLEDevice().getMacAddress());
    }

    @Override
    public void retryDiscovery() {
        LogDNA.d("ScanInitiationPresenter retryDiscovery");
        discoverDevices();
    }

    @Override
    public void checkScaleConnection() {
        LogDNA.d("ScanInitiationPresenter checkScaleConnection");
        // Reads the scale connection once and shows the scale-not-detected screen for DISCONNECTED
        // or INVALID. It then subscribes the receiver, whose onScaleConnectionStateReceived
        // applies the same test to later changes. stopCheckingScaleConnection ends that
        // subscription.
        mNakedBleSDK.getScaleConnectionState(new NakedBleSDKCallback<ScaleConnectionState, BLESdkError>() {
            @Override
            public void onSuccess(ScaleConnectionState connectionState) {
                if (connectionState == ScaleConnectionState.DISCONNECTED || connectionState == ScaleConnectionState.INVALID) {
                    mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, "", ScanError.SCALE_NOT_DETECTED, "");
                } 
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Check scale connection error: %s", e.getMessage());
            }
        });

        mNakedBleSDK.subscribeToScaleConnectionState(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(BLESdkError e) {
            }
        });
    }

    /**
     * Handles internal codes in the scale-connectivity group. A connected scale hands off to the
     * battery reading, which picks the message. Any other connection state shows the connectivity
     * screen with the second battery message, and a read failure is only logged.
     */
    private void checkScaleConnectionAndThrowError(ErrorGenericFragment.ErrorViewType errorViewType, String internalErrorCode) {
        mNakedBleSDK.getScaleConnectionState(new NakedBleSDKCallback<ScaleConnectionState, BLESdkError>() {
            @Override
            public void onSuccess(ScaleConnectionState connectionState) {
                if (connectionState == ScaleConnectionState.CONNECTED) {
                    checkScaleBatteryAndThrowError(errorViewType, internalErrorCode);
                } else {
                    mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.SCALE_CONNECTIVITY,
                            mView.getContext().getString(R.string.scale_connectivity_battery_message_2), null, internalErrorCode);
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Check scale connection error: %s", e.getMessage());
            }
        });
    }

    @Override
    public void stopCheckingScaleConnection() {
        LogDNA.d("ScanInitiationPresenter stopCheckingScaleConnection");
        mNakedBleSDK.unsubscribeFromScaleConnectionState(new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(BLESdkError e) {
            }
        });
    }

    private void connectToDevice(String name, String macAddress) {
        LogDNA.d("ScanInitiationPresenter connectToDevice " + name + " " + macAddress);
        // Shows the connecting screen before the connect request, so the user sees it for the
        // whole attempt.
        mView.initConnectingFragment(name);
        mAlreadyConnected = false;

        mNakedBleSDK.connect(mView.getContext(), macAddress, new NakedBleSDKConnectionCallback<String, BLESdkError>() {

            @Override
            public void onSuccess(String deviceHash) {
                if (!mAlreadyConnected) {
                    mAlreadyConnected = true;
                    LogDNA.setScannerFriendlyName(name);
                    // Starts the bond wait at counter 0; it ends in the OOBE check.
                    advanceToCheckOOBEStateIfBonded(0);
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Error connecting to device: %s", e.getMessage());
                LogDNA.d("ScanInitiationPresenter - Error connecting to device: " + e.getMessage());
                if (!mAlreadyConnected) {
                    mView.initErrorGenericFragmentWithTitle(ErrorGenericFragment.ErrorViewType.BLE_CONNECTION_FAILED, mView.getContext().getString(R.string.scan_flow_error_failed_to_connect), null, "", mView.getContext().getString(R.string.scan_flow_error_title));
                }
            }

            @Override
            public void onTimeOut() {
                // Shows the same failure screen as onError, whatever mAlreadyConnected holds.
                mView.initErrorGenericFragmentWithTitle(ErrorGenericFragment.ErrorViewType.BLE_CONNECTION_FAILED, mView.getContext().getString(R.string.scan_flow_error_failed_to_connect), null, "", mView.getContext().getString(R.string.scan_flow_error_title));
            }
        });
    }

    /**
     * Only an IDLE or INVALID scanner goes ahead. There, skipProcessor false starts the
     * interaction observer and pollScanState true starts scan-state tracking. ERROR asks for the
     * mirror error, BUSY and NOT_CONFIGURED show fixed screens, CRITICAL_BATTERY reads the battery
     * for the low-battery screen, and any other state fetches the internal error code.
     * checkOTASTate calls this with (false, false): observer yes, polling no.
     */
    public void checkMirrorState(final boolean skipProcessor, final boolean pollScanState) {
        LogDNA.d("ScanInitiationPresenter checkMirrorState ");
        mNakedBleSDK.getScannerState(new NakedBleSDKCallback<DeviceState, BLESdkError>() {
            @Override
            public void onSuccess(DeviceState scannerState) {
                mView.getContext().runOnUiThread(() -> {

                    Timber.d("Mirror state: %s", scannerState.toString());
                    if (scannerState == DeviceState.IDLE || scannerState == DeviceState.INVALID) {
                        if (!skipProcessor) {
                            observeInteractionWithUI();
                        }
                        if (pollScanState) {
                            pollScanState();
                        }
                    } else if (scannerState == DeviceState.ERROR) {
                        getMirrorError();
                    } else if (scannerState == DeviceState.BUSY) {
                        mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, "", ScanError.PROCESSOR_BUSY, "");
                    } else if (scannerState == DeviceState.NOT_CONFIGURED) {
                        mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, "", ScanError.NO_SCANNER_WIFI, "");
                    } else if (scannerState == DeviceState.CRITICAL_BATTERY) {
                        checkScaleBatteryAndThrowError(ErrorGenericFragment.ErrorViewType.EXTERNAL, "");
                    } else {
                        getInternalErrorCode();
                    }
                });
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not get scanner status: %s", e.getMessage());
            }
        });
    }

    @Override
    public void checkDeviceHash() {
        LogDNA.d("ScanInitiationPresenter checkDeviceHash ");
        mNakedBleSDK.getDeviceHash(new NakedBleSDKCallback<String, BLESdkError>() {
            @Override
            public void onSuccess(String deviceHash) {
                // A "0000" reply shows the invalid-hash dialog and leaves mDeviceHash as it was;
                // any other value is stored. Errors are only logged.
                if (deviceHash.equals("0000")) {
                    mView.showInvalidDeviceHashDialog();
                } else {
                    mDeviceHash = deviceHash;
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not get device hash from the scanner: %s", e.getMessage());
            }
        });
    }

    private void advanceToCheckOOBEStateIfBonded(final int counter) {
        LogDNA.d("advanceToCheckOOBEStateIfBonded " + counter);
        // The device is polled every 500 ms until it reports BOND_BONDED, the same value
        // isDeviceBonded checks. After counter passes 30 the flow goes on unbonded: timers at
        // counters 0 through 30 make 31 waits, so about 15.5 s at most.
        if (mNakedBleSDK.getBondState() == BluetoothDevice.BOND_BONDED || counter > 30) {
            checkIfOOBEIsCompleted();
        } else {
            mSubscriptions.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.applyObservableSchedulers())
                    .subscribe(aLong -> advanceToCheckOOBEStateIfBonded(counter + 1)));
        }
    }


    private void checkIfOOBEIsCompleted() {
        LogDNA.d("ScanInitiationPresenter checkIfOOBEIsCompleted ");
        // Wraps the callback in a Single so SimpleRxRetryWithDelay(1, 2000) can resubscribe before
        // a failure reaches the subscriber. onError checks isDisposed because RxJava 2 sends an
        // error emitted after disposal to the global error handler. A result of 1 goes straight to
        // the get-ready screen and skips the OTA check; any other value goes to checkOTASTate. A
        // final failure shows the connect-failed screen.
        mSubscriptions.add(Single.<Integer>create(emitter -> mNakedBleSDK.checkOOBEState(new NakedBleSDKCallback<Integer, BLESdkError>() {

            @Override
            public void onSuccess(Integer oobeIsDone) {
                emitter.onSuccess(oobeIsDone);
            }

            @Override
            public void onError(BLESdkError e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }))
                .retryWhen(new SimpleRxRetryWithDelay(1, 2000))
                .compose(RxUtils.applySingleSchedulers())
                .subscribe(oobeIsDone -> {
                    if (oobeIsDone == 1) {
                        mView.initGetReadyFragment(true);
                    } else {
                        checkOTASTate(oobeIsDone);
                    }
                }, throwable -> {
                    Timber.d("Get OOBE state error: %s", throwable.getMessage());
                    LogDNA.e("Get OOBE state error: ", throwable);
                    mView.initErrorGenericFragmentWithTitle(ErrorGenericFragment.ErrorViewType.BLE_CONNECTION_FAILED, mView.getContext().getString(R.string.scan_flow_error_failed_to_connect), null, "", mView.getContext().getString(R.string.scan_flow_error_title));
                }));
    }

    @Override
    public void checkIfScaleIsConnected() {
        LogDNA.d("ScanInitiationPresenter checkIfScaleIsConnected ");
        mNakedBleSDK.getScaleChargingState(new NakedBleSDKCallback<ScaleChargingState, BLESdkError>() {
            @Override
            public void onSuccess(ScaleChargingState scaleChargingState) {
                // A CHARGING state is read as a connected scale and shows the SCALE_CONNECTED
                // screen; every other state calls onScaleIsNotConnected. A failed read ends the
                // flow through mView.cancel(false).
                mView.getContext().runOnUiThread(() -> {
                    if (scaleChargingState == ScaleChargingState.CHARGING) {
                        mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.SCALE_CONNECTED, "", null, "");
                    } else {
                        mView.onScaleIsNotConnected();
                    }
                });
            }

            @Override
            public void onError(BLESdkError e) {
                LogDNA.d("ScanInitiationPresenter Could not get if scale is connected");
                mView.cancel(false);
            }
        });
    }

    @Override
    public void setNoErrorOnFSF() {
        mSessionRepository.setErrorOnFSF(false);
    }

    @Override
    public void setErrorOnFSF() {
        mSessionRepository.setErrorOnFSF(true);
    }

    /**
     * Its only caller passes values other than 1, so oobeIsDone == 1 is false in both
     * initGetReadyFragment calls below. DOWNLOADING and IN_PROGRESS show only a dialog, and the
     * flow stops there. NEED_TT_UPDATE shows get-ready plus the update dialog. Any other status
     * shows get-ready and checks the scanner state, which starts the interaction observer without
     * polling.
     */
    private void checkOTASTate(int oobeIsDone) {
        mNakedBleSDK.checkOTAUpdates(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer otaStatus) {
                // otaStatus is used as an ordinal index into OTAStatus.values(), so it must lie
                // between 0 and the constant count minus one.
                switch (OTAStatus.values()[otaStatus]) {
                    case DOWNLOADING:
                        mView.showSoftwareDownloadingDialog();
                        break;
                    case IN_PROGRESS:
                        mView.showSoftwareUpdatingDialog();
                        break;
                    case NEED_TT_UPDATE:
                        mView.initGetReadyFragment(oobeIsDone == 1);
                        mView.showUpdateRequiredDialog();
                        break;
                    default:
                        mView.initGetReadyFragment(oobeIsDone == 1);
                        checkMirrorState(false, false);
                        break;
                }
            }

            @Override
            public void onError(BLESdkError e) {
                LogDNA.e("Error getting OTA state:", e);
            }
        });
    }

    private void getMirrorError() {
        LogDNA.d("ScanInitiationPresenter getMirrorError");
        mNakedBleSDK.getMirrorError(new NakedBleSDKCallback<MirrorError, BLESdkError>() {
            @Override
            public void onSuccess(MirrorError mirrorError) {
                // INTERNAL_ERROR is passed to the internal-code lookup. Any other mirror error
                // shows the external screen, using the enum constant name as the message text.
                if (mirrorError == MirrorError.INTERNAL_ERROR) {
                    getInternalErrorCode();
                } else {
                    if (mView.getContext() != null && !mView.getContext().isFinishing()) {
                        mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, mirrorError.name(), null, "");
                    }
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not get mirror error: %s", e.getMessage());
            }
        });
    }

    private void getInternalErrorCode() {
        LogDNA.d("ScanInitiationPresenter getInternalErrorCode ");
        mNakedBleSDK.getInternalErrorCode(new NakedBleSDKCallback<String, BLESdkError>() {

            @Override
            public void onSuccess(String errorCode) {
                LogDNA.d("ScanInitiationPresenter getInternalErrorCode onSuccess " + errorCode);
                if (mView.getContext() != null) {
                    // The code is handled on the UI thread. If fetching it fails, onError shows a
                    // generic internal screen with an empty code instead.
                    mView.getContext().runOnUiThread(() -> handleInternalErrorCode(errorCode));
                }
            }

            @Override
            public void onError(BLESdkError e) {
                LogDNA.e("ScanInitiationPresenter getInternalErrorCode onError ", e);
                Timber.d("Could not get internal error code: %s", e.getMessage());
                if (mView.getContext() != null && !mView.getContext().isFinishing()) {
                    mView.getContext().runOnUiThread(() -> mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.INTERNAL, "", null, ""));
                }
            }
        });
    }

    private void handleInternalErrorCode(String errorCode) {
        LogDNA.d("ScanInitiationPresenter handleInternalErrorCode " + errorCode);
        // Codes in InternalError.INVALID are dropped without a screen. Otherwise the first match
        // wins, in the order camera, scale connectivity, lighting. So a code in two groups takes
        // the earlier branch, and a code in no group shows the internal screen with the raw code.
        if (InternalError.INVALID.containsCode(errorCode)) {
            return;
        }

        if (mView.getContext() != null && !mView.getContext().isFinishing()) {
            if (InternalError.CAMERA.containsCode(errorCode)) {
                mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.CAMERA, "", null, errorCode);
            } else if (InternalError.SCALE_CONNECTIVITY.containsCode(errorCode)) {
                checkScaleConnectionAndThrowError(ErrorGenericFragment.ErrorViewType.SCALE_CONNECTIVITY, errorCode);
            } else if (InternalError.LIGHTING.containsCode(errorCode)) {
                mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, "", ScanError.LIGHTING_CONDITIONS, "");
            } else {
                mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.INTERNAL, "", null, errorCode);
            }
        }
    }

    private void checkScaleBatteryAndThrowError(ErrorGenericFragment.ErrorViewType errorType, String internalErrorCode) {
        mNakedBleSDK.getScannerBattery(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer battery) {
                // errorType picks the message. EXTERNAL shows BATTERY_LOW with the battery as
                // text, such as "15". SCALE_CONNECTIVITY puts that "15" into message_1 through
                // String.format. Any other type shows nothing.
                if (errorType == ErrorGenericFragment.ErrorViewType.EXTERNAL) {
                    mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, battery.toString(), ScanError.BATTERY_LOW, "");
                } else if (errorType == ErrorGenericFragment.ErrorViewType.SCALE_CONNECTIVITY) {
                    mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.SCALE_CONNECTIVITY, String.format(mView.getContext().getString(R.string.scale_connectivity_battery_message_1), battery.toString()), null, internalErrorCode);
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Scanner battery status error: %s", e.getMessage());
            }
        });
    }

    private void checkScaleBatteryOnPostCheck() {
        mNakedBleSDK.getScannerBattery(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer battery) {
                // Runs at POST_CHECK. A reading of 19 goes on to the charging check and 20 does
                // not; the dialog then shows only if the scale is not charging.
                if (battery < 20) {
                    checkScaleConnectionStateAndShowBatteryLowDialog(battery);
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Scanner battery status error: %s", e.getMessage());
            }
        });
    }


    private void checkScaleConnectionStateAndShowBatteryLowDialog(Integer battery) {
        mNakedBleSDK.getScaleChargingState(new NakedBleSDKCallback<ScaleChargingState, BLESdkError>() {
            @Override
            public void onSuccess(ScaleChargingState scaleChargingState) {
                if (!scaleChargingState.equals(ScaleChargingState.CHARGING)) {
                    // The flag is set before the dialog shows, so a COMPLETE that arrives
                    // afterwards does not call done().
                    mBatteryLowDialogVisible = true;
                    mView.showLowBatteryDialog(battery);
                }
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Scale connection state error: %s", e.getMessage());
            }
        });
    }

    @Override
    public void alignScale() {
        LogDNA.d("ScanInitiationPresenter alignScale ");
        // Does nothing when the SDK is not connected. Success is silent and failure ends the flow.
        if (mNakedBleSDK.isConnected()) {
            mNakedBleSDK.alignScale(new NakedBleSDKCallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onError(BLESdkError e) {
                    Timber.d("Align scale error: %s", e.getMessage());
                    mView.cancel(false);
                }
            });
        }
    }

    @Override
    public void initScan() {
        LogDNA.d("ScanInitiationPresenter initScan ");
        // Chains initDevice, then the cloud token request with mDeviceHash, then
        // sendTokenToDevice; any failing step calls mView.cancel(false). The connection is checked
        // here and again before the token is sent. When it is down, that step returns without any
        // callback.
        if (mNakedBleSDK.isConnected()) {
            mNakedBleSDK.initDevice(new NakedBleSDKCallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object result) {
                    getUserToken();
                }

                @Override
                public void onError(BLESdkError e) {
                    Timber.d("Could not initiate scan: %s", e.getMessage());
                    mView.cancel(false);
                }
            });
        }
    }

    private void getUserToken() {
        LogDNA.d("ScanInitiationPresenter getUserToken ");
        // The disposable goes into mSubscriptions, so terminate stops a token request still in
        // flight.
        mSubscriptions.add(mUserRepository.getUserToken(mDeviceHash)
                .subscribe(userTokenDTO -> {
                    sendTokenToDevice(userTokenDTO.getUserToken());
                }, error -> {
                    Timber.d("Couldn't get user token from cloud: %s", error.getMessage());
                    mView.cancel(false);
                }));
    }

    private void sendTokenToDevice(String userToken) {
        LogDNA.d("ScanInitiationPresenter sendTokenToDevice ");
        if (mNakedBleSDK.isConnected()) {
            mNakedBleSDK.sendScanTokenToDevice(userToken, new NakedBleSDKCallback<Object, BLESdkError>() {
                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onError(BLESdkError e) {
                    Timber.d("Could not send token to device: %s", e.getMessage());
                    mView.cancel(false);
                }
            });
        }
    }

    @Override
    public void pollScanState() {
        LogDNA.d("ScanInitiationPresenter pollScanState ");
        // Reads the current scan state once, then subscribes the receiver to scan states, scan
        // errors and internal error codes. The read and the pushes both go through
        // handleScanState, whose change check stops the same state from being handled twice.
        mNakedBleSDK.getScanState(new NakedBleSDKCallback<ScanState, BLESdkError>() {
            @Override
            public void onSuccess(ScanState scannerState) {
                handleScanState(scannerState);
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not get scan state: %s", e.getMessage());
            }
        });

        mNakedBleSDK.subscribeToScanState(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not subscribe to scan state: %s", e.getMessage());
            }
        });

        mNakedBleSDK.subscribeToScanErrors(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not subscribe to scan errors: %s", e.getMessage());
            }
        });

        mNakedBleSDK.subscribeToInternalErrors(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(BLESdkError e) {
                Timber.d("Could not subscribe to internal errors: %s", e.getMessage());
            }
        });
    }

    private void handleScanState(ScanState scannerState) {
        LogDNA.d("ScanInitiationPresenter handleScanState ");
        Timber.d("ScanInitiationPresenter ScanState -- %s", scannerState.name());
        // The context is checked before posting and again on the UI thread, because the activity
        // can start finishing in between.
        if (mView.getContext() == null) {
            return;
        }
        mView.getContext().runOnUiThread(() -> {
            if (mView.getContext() != null && !mView.getContext().isFinishing()) {
                // Only a change from the last handled state acts. Each state is stored before its
                // case runs, and a state with no case below is stored and nothing else happens.
                if (mCurrentScanState != scannerState) {
                    mCurrentScanState = scannerState;
                    LogDNA.d("ScanInitiationPresenter ScanState " + scannerState.name());
                    switch (scannerState) {
                        case WAITING_FOR_WEIGHT:
                            mView.initPhoneDownFragment();
                            break;
                        case COUNT_DOWN:
                            mView.initCountdownFragment();
                            break;
                        case SCANNING:
                            mView.initScanningFragment();
                            break;
                        case WAIT_STEP_OFF:
                            mView.initStepOffFragment();
                            break;
                        // POST_CHECK shows the checking screen and starts the battery check. It
                        // also clears the timing-out latch and destroys the interaction manager's
                        // disposables.
                        case POST_CHECK:
                            mView.initCheckingForErrorsFragment();
                            checkScaleBatteryOnPostCheck();
                            mTimingOutShowed = false;
                            mInteractionManager.destroyDisposables();
                            break;
                        case COMPLETE:
                            // COMPLETE is held back while the low-battery dialog flag is set.
                            if (!mBatteryLowDialogVisible){
                                mView.done();
                            }
                            break;
                        case ERROR:
                            // ERROR itself shows nothing and only stops scan-state pushes; error
                            // screens come from onScanErrorReceived and the internal-code path.
                            unsubscribeFromScanState();
                            break;
                    }
                }
            }

        });
    }

    @Override
    public void onInteraction() {
        mInteractionManager.onInteraction();
    }

    @Override
    public void resetInteractionTimer() {
        // Clearing the latch lets the timing-out screen show again on the next timing-out state.
        mTimingOutShowed = false;
        mInteractionManager.resetValues();
    }

    @Override
    public void observeInteractionWithUI() {
        LogDNA.d("ScanInitiationPresenter observeInteractionWithUI ");
        // Each interaction state from the manager is first sent to the scanner with updateState,
        // and it reaches the switch below only after that succeeds. An updateState failure ends
        // the whole chain through flatMap, so interaction tracking stops and the error is only
        // logged. Values other than 2 and 3 are ignored.
        mSubscriptions.add(mInteractionManager.setInteractionObserver()
                .flatMap(interactionState ->
                        Observable.create(emitter -> mNakedBleSDK.updateState(interactionState, new NakedBleSDKCallback<Object, BLESdkError>() {
                            @Override
                            public void onSuccess(Object result) {
                                LogDNA.d("observeInteractionWithUI success ");
                                emitter.onNext(interactionState);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(BLESdkError e) {
                                LogDNA.d("observeInteractionWithUI error ");
                                emitter.onError(e);
                            }
                        })))
                .compose(RxUtils.applyObservableSchedulers())
                .subscribe(aVoid -> {
                    // 2: interaction is timing out, 3: interaction timed out
                    switch ((Integer) aVoid) {
                        case 2:
                            if (!mTimingOutShowed) {
                                mView.showTimingOutScreen();
                                mTimingOutShowed = true;
                            }
                            break;
                        case 3:
                            mView.showTimeOut();
                            break;
                    }
                }, error -> LogDNA.d("Couldn't update scanner state: " + error.getMessage())));
    }

    @Override
    public boolean isScannerConnected() {
        return mNakedBleSDK.isConnected();
    }

    @Override
    public boolean isMetricUser() {
        return mSessionRepository.getCurrentUser().isMetric();
    }

    @Override
    public boolean wasPermissionRequested() {
        // Returns the earlier value and marks the prompt as shown, so the first call returns false
        // and later calls return true.
        boolean wasShowed = mSessionRepository.wasPermissionLocationShowed();
        mSessionRepository.setPermissionLocationShowed(true);
        return wasShowed;
    }

    /**
     * One receiver backs every SDK subscription made here: scan states, scan errors, internal
     * error codes and scale connection. terminate resets its scan-error latch.
     */
    private IScannerUpdateReceiver mIScannerUpdateReceiver = new IScannerUpdateReceiver() {

        // Scan-error latch: after the first non-INVALID error, later errors are ignored until an
        // INVALID arrives or resetScannerReceiver runs.
        private boolean mIsScanStateError = false;


        @Override
        public void onScannerStateReceived(DeviceState state) {

        }

        @Override
        public void onScanStateReceived(ScanState state) {
            handleScanState(state);
        }

        @Override
        public void onScanErrorReceived(ScanError e) {
            // Locks on the receiver instance so two errors arriving together cannot both pass the
            // latch. For example, LIGHTING_CONDITIONS shows its screen and latches, a second error
            // is ignored, and INVALID unlatches. INTERNAL_ERROR shows nothing here; it arms
            // mIsScanErrorInternal and waits for the code.
            synchronized (this) {
                Timber.d("ScanInitiationPresenter -- " + e.name() + " " + String.valueOf(mIsScanStateError));
                if (!mIsScanStateError && e != ScanError.INVALID) {
                    LogDNA.d("ScanInitiationPresenter - onScanErrorReceived: " + e);
                    if (e == ScanError.INTERNAL_ERROR) {
                        mIsScanErrorInternal = true;
                    } else {
                        mView.getContext().runOnUiThread(() -> mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, "", e, ""));
                    }
                    mIsScanStateError = true;
                }
                if (e == ScanError.INVALID && mIsScanStateError) {
                    mIsScanStateError = false;
                }
            }
        }

        @Override
        public void onInternalErrorCodeReceived(String errorCode) {
            // Acts only when an earlier INTERNAL_ERROR armed the flag, and handles one code per
            // arming; codes that arrive otherwise are dropped.
            if (mIsScanErrorInternal) {
                mIsScanErrorInternal = false;
                mView.getContext().runOnUiThread(() -> handleInternalErrorCode(errorCode));
            }
        }

        @Override
        public void onWifiStatusReceived(int wifiStatus) {

        }

        @Override
        public void resetScannerReceiver() {
            mIsScanStateError = false;
        }

        @Override
        public void onScaleConnectionStateReceived(ScaleConnectionState connectionState) {
            // Applies the same DISCONNECTED or INVALID test as the first read in
            // checkScaleConnection.
            if (connectionState == ScaleConnectionState.DISCONNECTED || connectionState == ScaleConnectionState.INVALID) {
                mView.getContext().runOnUiThread(() -> mView.initErrorGenericFragment(ErrorGenericFragment.ErrorViewType.EXTERNAL, "", ScanError.SCALE_NOT_DETECTED, ""));
            }
        }
    };


    /**
     * Reached from the ERROR scan state. It stops only scan-state pushes, and the scan-error and
     * internal-error subscriptions stay in place. Its results are ignored.
     */
    private void unsubscribeFromScanState() {
        LogDNA.d("ScanInitiationPresenter unsubscribeFromScanState");
        mNakedBleSDK.unsubscribeFromScanState(new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(BLESdkError e) {

            }
        });
    }
}
