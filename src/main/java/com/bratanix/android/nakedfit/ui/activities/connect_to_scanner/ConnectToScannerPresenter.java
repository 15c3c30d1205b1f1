/*
 * Drives the connect-to-scanner screen: it scans for scanners, caches the results for the view,
 * connects to the one the user picks by MAC address, waits for the Bluetooth bond, then asks the
 * SDK for the OOBE state and opens the scanner status screen. Control runs discoverDevices, then
 * connectToDevice, then advanceToCheckOOBEStateIfBonded polling itself on a timer, then
 * checkIfOOBEIsCompleted, then the view's startScannerStatusActivity. The polling timers and the
 * OOBE query share mSubscriptions, so clearQueries stops whichever step is pending. Connection
 * errors, timeouts and OOBE query failures all end in the same could-not-connect dialog.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKConnectionCallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.util.RxRetryWithDelay;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScoped
public class ConnectToScannerPresenter extends BasePresenter implements ConnectToScanner.Presenter, RxRetryWithDelay.RxRetryWithDelayListener {

    /**
     * Used for the context, list refresh, dialogs and navigation; it is null until injection runs,
     * and every method except the OOBE success path calls it without a check.
     */
    @Inject
    ConnectToScanner.View mView;

    @Inject
    NakedBleSDK mNakedBleSDK;

    @Inject
    ScannerRepository mScannerRepository;

    @Inject
    UserRepository mUserRepository;


    /**
     * The bond polling timer and the OOBE query are added here, so clearQueries and destroy cancel both.
     * clear() disposes what it holds but leaves the composite usable for later adds.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Takes no arguments because every collaborator arrives by field injection afterwards, so no
     * method may be called before injection completes.
     */
    @Inject
    ConnectToScannerPresenter() {
    }

    @Override
    public void discoverDevices() {
        // On success the cached list is replaced before refreshView, so the view reads the new
        // scanners; on error the failure is only logged, the cache keeps its previous contents and
        // the view is not refreshed.
        mNakedBleSDK.scanDevices(new NakedBleSDKCallback<ArrayList<BaseScanner>, BLESdkError>() {
            @Override
            public void onSuccess(ArrayList<BaseScanner> baseScanners) {
                Log.d("BLE", "Devices discovered");
                mScannerRepository.setCachedScanners(baseScanners);
                mView.refreshView();
            }

            @Override
            public void onError(BLESdkError bleSdkError) {
                Log.d("BLE", "Device discovered error");
            }
        });
    }

    @Override
    public void connectToDevice(final BaseScanner scanner) {
        // The current scanner is stored before bond polling starts, so it is already set when the
        // status screen opens; errors and timeouts both show the same dialog and leave scanning
        // running.
        mNakedBleSDK.connect(mView.getContext(), scanner.getBLEDevice().getMacAddress(), new NakedBleSDKConnectionCallback<String, BLESdkError>() {
            @Override
            public void onSuccess(String s) {
                mScannerRepository.setCurrentScanner(scanner);
                // Starts the attempt count at 0 for the bond polling loop.
                advanceToCheckOOBEStateIfBonded(scanner, 0);
                stopScanning();
            }

            @Override
            public void onError(BLESdkError e) {
                mView.showCouldNotConnectDialog();
            }

            @Override
            public void onTimeOut() {
                mView.showCouldNotConnectDialog();
            }
        });
    }

    @Override
    public void stopScanning() {
        mNakedBleSDK.stopScanning();
    }

    @Override
    public void clearQueries() {
        // clear() disposes the pending timer or query but keeps the composite usable, so the same
        // presenter can start a new connection afterwards.
        if(mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }

    @Override
    public void destroy() {
        // Only cancels pending timers and queries; it does not stop an active scan.
        clearQueries();
    }

    // Polls the bond state every 500 ms, giving up waiting after 30 retries
    private void advanceToCheckOOBEStateIfBonded(BaseScanner baseScanner, int attempt) {
        // The bond check runs first, so an already bonded device proceeds with no delay; if it
        // never bonds, attempts 0 through 30 each schedule a 500 ms timer and attempt 31 proceeds
        // anyway, about 31 × 500 ms = 15.5 s later.
        if (baseScanner.getBLEDevice().getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDED || attempt > 30) {
            checkIfOOBEIsCompleted(baseScanner);
        }
        else {
            // This timer is added to mSubscriptions, so clearQueries and destroy stop the polling
            // chain.
            mSubscriptions.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.applyObservableSchedulers())
                    .subscribe(aLong -> advanceToCheckOOBEStateIfBonded(baseScanner, attempt + 1)));
        }
    }

    private void checkIfOOBEIsCompleted(BaseScanner baseScanner) {
        mSubscriptions.add(
                Single.create((SingleOnSubscribe<Integer>) emitter -> {
                    mNakedBleSDK.checkOOBEState(new NakedBleSDKCallback<Integer, BLESdkError>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            emitter.onSuccess(integer);
                        }

                        @Override
                        public void onError(BLESdkError e) {
                            if (!emitter.isDisposed()) emitter.onError(e);
                        }
                    });
                })
                .compose(RxUtils.applySingleSchedulers())
                .subscribe(integer -> {
                    // The flag passed on is true only when the SDK reported 1; the navigation call
                    // is posted through the context's runOnUiThread.
                    if (mView != null)
                        mView.getContext().runOnUiThread(() -> mView.startScannerStatusActivity(baseScanner, integer == 1));
                }, throwable -> {
                    // Any failure of the OOBE query is logged and then reported with the same
                    // dialog as a failed connection.
                    Log.d("Get device hash", throwable.getMessage());
                    mView.showCouldNotConnectDialog();
                })
        );
    }

    @Override
    public boolean handledErrors(Throwable e) {
        // True only for a BLESdkError whose getReason() is 2; any other throwable, and null, fails
        // the instanceof test and returns false.
        return e instanceof BLESdkError && ((BLESdkError) e).getReason() == 2;
    }

    @Override
    public boolean handledErrors(Throwable e, SessionRepositoryImpl.GoogleSilentSignInListener googleSilentSignInListener) {
        // This overload reports no error as handled, whatever is passed.
        return false;
    }
}
