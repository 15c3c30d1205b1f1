/*
 * Runs the scanner part of the More screen through NakedBleSDK. handleScannerStatus checks
 * Bluetooth and then scans: a single result is connected to at once, while zero or several results
 * are cached and reported by count. A successful connection stores the scanner in
 * ScannerRepository and then chains the OOBE check, the scanner status, the battery level and the
 * scale charging state, each started from the previous step's success callback. The current
 * scanner in ScannerRepository is shared state: getScannerStatus stops silently if it is missing,
 * and terminate clears it. A status failure is shown with a retry whose tag retryAction maps back
 * to getScannerStatus.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.util.Log;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKConnectionCallback;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.util.RxRetryWithDelay;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScoped
public class MorePresenter extends BasePresenter implements More.Presenter, RxRetryWithDelay.RxRetryWithDelayListener {

    /**
     * Retry tag passed with the status error and matched in retryAction; both uses must keep this
     * same constant.
     */
    private static final String GET_SCANNER_STATUS = "get_scanner_status_key";

    /**
     * clear disposes the held subscriptions but leaves the container usable, so subscribing again
     * after terminate or clearQueries still works.
     */
    protected CompositeDisposable mSubscriptions;

    /**
     * Replaced by the discovery result only when it holds zero or several scanners; a single
     * scanner is connected to directly and leaves this list unchanged.
     */
    private ArrayList<BaseScanner> mScannersFound;
    @Inject
    More.View mView;
    @Inject
    NakedBleSDK mNakedBleSDK;
    @Inject
    UserRepository mUserRepository;
    @Inject
    SessionRepository mSessionRepository;
    @Inject
    ScannerRepository mScannerRepository;

    /**
     * Injected fields are set after the constructor runs, so it only creates the two collections
     * that do not come from injection.
     */
    @Inject
    MorePresenter() {
        mSubscriptions = new CompositeDisposable();
        mScannersFound = new ArrayList<>();
    }

    @Override
    public void terminate() {
        // Resets the shared scanner state, so a later getScannerStatus finds no current scanner
        // and stops early, then shuts the SDK down; checkIfOOBEIsCompleted also calls this on
        // failure.
        mSubscriptions.clear();
        mScannerRepository.setCurrentScanner(null);
        mScannerRepository.setCachedScanners(null);
        mNakedBleSDK.terminate();
    }

    @Override
    public void disconnect() {
        mNakedBleSDK.disconnectDevice();
    }

    @Override
    public void listenToConnectionChanges() {
        // Pairs with stopListeningToConnectionChanges, which removes the subscription made here.
        mNakedBleSDK.subscribeToConnectionStateChanges(new IDeviceConnectionState() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onConnecting() {

            }
        }, new BLECallback() {
            @Override
            public void onSuccess(Object connected) {

            }
            @Override
            public void onError(Object error) {

            }
        });
    }

    @Override
    public void stopListeningToConnectionChanges() {
        mNakedBleSDK.unsubscribeFromConnectionStateChanges();
    }

    @Override
    public void handleScannerStatus() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth must be on before scanning; when it is off, no scan starts and the view shows
        // the disabled state instead.
        if (bluetoothAdapter.isEnabled()) {
            searchDevices();
        } else {
            mView.showBluetoothStateDisabled();
        }
    }

    @Override
    public void searchDevices() {
        // The scan result arrives through the callbacks in discoverDevices, which move the view on
        // to a found, connecting or no-scanners state unless the activity is gone.
        discoverDevices();
        mView.showSearchingState();
    }

    @Override
    public ArrayList<BaseScanner> getScannersFound() {
        // Returns the field itself rather than a copy; a later discovery assigns a new list, which
        // callers holding the old one do not see.
        return mScannersFound;
    }

    @Override
    public boolean wasPermissionRequested() {
        // Returns the flag as it was before this call, then stores true, so the caller learns
        // whether the location prompt had already been shown.
        final boolean wasPermissionLocationShowed = mSessionRepository.wasPermissionLocationShowed();
        mSessionRepository.setPermissionLocationShowed(true);
        return wasPermissionLocationShowed;
    }

    public void clearQueries() {
        // Unlike terminate, this only drops subscriptions and leaves the SDK and the cached
        // scanners in place.
        mSubscriptions.clear();
    }

    private void discoverDevices() {
        mNakedBleSDK.scanDevices(new NakedBleSDKCallback<ArrayList<BaseScanner>, BLESdkError>() {
            @Override
            public void onSuccess(ArrayList<BaseScanner> scanners) {
                Log.d("BLE", "Devices discovered");

                // The callback may arrive after the activity has closed; with no live context
                // there is nothing to update, and the getString call below needs one.
                if (mView.getViewContext() == null || mView.getViewContext().isFinishing()) {
                    return;
                }

                if (scanners.size() == 1) {
                    // Scanner is unique, connect to it automatically
                    connectToDevice(scanners.get(0));
                    return;
                }
                // Zero scanners also reach here, so the list and cache become empty and the
                // message shows 0; with three scanners, for example, the format string is filled
                // with "3".
                mScannersFound = scanners;
                mScannerRepository.setCachedScanners(scanners);
                mView.showDevicesFoundState(String.format(
                        mView.getViewContext().getString(R.string.more_scanner_scanners_found), String.valueOf(scanners.size())));
            }

            @Override
            public void onError(BLESdkError throwable) {
                Log.d("BLE", "Device discovered error");
                if (mView.getViewContext() == null || mView.getViewContext().isFinishing()) {
                    return;
                }
                // A scan error uses the same found-state view, with the no-scanners text in place
                // of a count.
                mView.showDevicesFoundState(
                        mView.getViewContext().getString(R.string.more_scanner_connect_no_scanners_found));
            }

        });
    }

    private void connectToDevice(final BaseScanner scanner) {
        // Posted with runOnUiThread so the view change runs on the main thread, whichever thread
        // delivered the scan result.
        mView.getViewContext().runOnUiThread(() -> {
            mView.showConnectingState();
        });

        mNakedBleSDK.connect(mView.getViewContext(), scanner.getBLEDevice().getMacAddress(), new NakedBleSDKConnectionCallback<String, BLESdkError>() {
            @Override
            public void onSuccess(String s) {
                LogDNA.setScannerFriendlyName(scanner.getBLEDevice().getName());
                // The current scanner must be stored before checkIfOOBEIsCompleted, because
                // getScannerStatus, reached from there, stops silently when no current scanner is
                // set. Scanning is stopped only after the connection succeeds.
                mScannerRepository.setCurrentScanner(scanner);
                checkIfOOBEIsCompleted();
                stopScanning();
            }

            @Override
            public void onError(BLESdkError error) {
                mView.showCouldNotConnectDialog();
            }

            @Override
            public void onTimeOut() {
                mView.getViewContext().runOnUiThread(() -> {
                    mView.showCouldNotConnectDialog();
                });
            }
        });
    }

    @Override
    public void stopScanning() {
        mNakedBleSDK.stopScanning();
    }

    /**
     * Public so that retryAction can run it again after an error.
     */
    public void getScannerStatus() {
        mNakedBleSDK.getScannerState(new NakedBleSDKCallback<DeviceState, BLESdkError>() {
            @Override
            public void onSuccess(DeviceState state) {
                if (mView.getViewContext() == null || mView.getViewContext().isFinishing()) {
                    return;
                }

                mView.getViewContext().runOnUiThread(() -> {
                    // Both checks run on the main thread just before use; a missing scanner or BLE
                    // device ends the chain without showing a state or checking the battery.
                    if ((mScannerRepository.getCurrentScanner() == null
                            || mScannerRepository.getCurrentScanner().getBLEDevice() == null)) {
                        return;
                    }
                    mView.showConnectedState(mScannerRepository.getCurrentScanner().getBLEDevice().getName(),
                            state);
                    checkBatteryLevel();
                });
            }

            @Override
            public void onError(BLESdkError throwable) {
                Log.d("Error", "Get scanner status error");
                if (mView.getViewContext() == null || mView.getViewContext().isFinishing()) {
                    return;
                }
                // The tag lets retryAction run this method again when the user retries; the null
                // bundle carries no extra data.
                showErrorMessageAndRetry(R.string.more_scanner_get_status_error, GET_SCANNER_STATUS, null);
            }
        });
    }

    private void checkIfOOBEIsCompleted() {
        mNakedBleSDK.checkOOBEState(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer oobeState) {
                if (mView == null) {
                    return;
                }
                // Only a state of exactly 1 turns the OOBE flag on, and any other value turns it
                // off; the status query starts only once the OOBE state is known.
                mView.setShowOOBE(oobeState == 1);
                getScannerStatus();
            }

            @Override
            public void onError(BLESdkError throwable) {
                LogDNA.e("Error getting OOBE State", throwable);
                // terminate clears the current scanner that connectToDevice has just stored and
                // shuts down the SDK before the failure dialog appears.
                terminate();
                mView.showCouldNotConnectDialog();
            }
        });
    }

    private void checkBatteryLevel() {
        mNakedBleSDK.getScannerBattery(new NakedBleSDKCallback<Integer, BLESdkError>() {
            @Override
            public void onSuccess(Integer batteryLevel) {
                // The threshold is strict: a level of 19 leads to the charging check, while 20
                // does not. A failed battery read is only logged.
                if (batteryLevel < 20) {
                    checkScaleConnectionStateAndShowBatteryLowDialog(batteryLevel);
                }
            }

            @Override
            public void onError(BLESdkError throwable) {
                Timber.d("Scanner battery status error: %s", throwable.getMessage());
            }
        });
    }

    private void checkScaleConnectionStateAndShowBatteryLowDialog(final Integer batteryLevel) {
        mNakedBleSDK.getScaleChargingState(new NakedBleSDKCallback<ScaleChargingState, BLESdkError>() {
            @Override
            public void onSuccess(ScaleChargingState scaleChargingState) {
                // The dialog appears for any state other than CHARGING, and not at all when the
                // state cannot be read.
                if (scaleChargingState.equals(ScaleChargingState.CHARGING)) {
                    //the scale is charging no need to notify
                    return;
                }
                mView.showBatteryLowDialog(batteryLevel);
            }

            @Override
            public void onError(BLESdkError throwable) {
                Timber.d("Scale connection state error: %s", throwable.getMessage());
            }
        });
    }


    @Override
    public boolean handledErrors(Throwable throwable) {
        // Claims only a BLESdkError whose reason is 2; every other throwable, including a
        // BLESdkError with another reason, is left to the caller.
        return throwable instanceof BLESdkError && ((BLESdkError) throwable).getReason() == 2;
    }

    @Override
    public void retryAction(String tag, Bundle bundle) {
        // Tags other than GET_SCANNER_STATUS are ignored, and the bundle is not used for this tag.
        switch (tag) {
            case GET_SCANNER_STATUS:
                getScannerStatus();
                break;
        }
    }

    @Override
    public boolean handledErrors(Throwable throwable, SessionRepositoryImpl.GoogleSilentSignInListener listener) {
        return false;
    }
}
