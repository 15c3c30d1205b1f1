/*
 * Drives one rejoin attempt over the BLE SDK as a chain of callbacks: start Wi-Fi configuration,
 * send network and password, read the scanner's Wi-Fi status, then subscribe to pushed status
 * updates. Each pushed status is written into mWifiNetwork and checked. CONNECTED or
 * CONFIGURED_BAD_AUTH for the attempted SSID ends the attempt and unsubscribes; other statuses
 * keep the connecting dialog up. Any SDK error along the way dismisses the dialog and reports
 * failure. mUnsubscribedToConnectionState is shared between this flow and terminate so that late
 * updates are dropped.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScoped
public class RejoinNetworkPresenter extends BasePresenter implements RejoinNetwork.Presenter {

    @Inject
    RejoinNetwork.View mView;
    @Inject
    NakedBleSDK mNakedBleSDK;

    /**
     * Scanner status from getWifiStatus. It is null until the first successful read and stays set
     * across later attempts; pushed updates change its status in place.
     */
    private WifiNetwork mWifiNetwork;
    /**
     * Network the user asked to join, compared by SSID against mWifiNetwork.
     */
    private WifiNetwork mWifiNetworkAttempt;
    /**
     * True once an attempt has ended or the screen was terminated. Reset at the start of each
     * connectToNetwork so a retry acts on statuses again.
     */
    private boolean mUnsubscribedToConnectionState = false;



    @Inject
    RejoinNetworkPresenter() {
    }

    @Override
    public void connectToNetwork(WifiNetwork wifiNetwork, String password) {
        mView.showConnectingDialog(wifiNetwork.getNetworkSSID());
        // Reset so that updates for this attempt are acted on even if an earlier attempt or
        // terminate set the flag.
        mUnsubscribedToConnectionState = false;
        mNakedBleSDK.startWifiConfiguration(new NakedBleSDKCallback<Object, BLESdkError>() {
            @Override
            public void onSuccess(Object data) {
                // Runs only after configuration has started; the nesting fixes the order
                // configure, connect, read status.
                mNakedBleSDK.connectToWifiNetwork(wifiNetwork, password,
                        new NakedBleSDKCallback<Boolean, BLESdkError>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                // The Boolean result is not used. The outcome comes only from the
                                // status updates that follow.
                                checkScannerWifiStatus(wifiNetwork);
                            }

                            @Override
                            public void onError(BLESdkError error) {
                                Timber.d("Error connecting to network: %s", error.getMessage());
                                mView.dismissConnectingDialog();
                                mView.displayWifiConnectionResult(false, R.string.rejoin_network_connection_error);
                            }
                        });
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Error connecting to network: %s", error.getMessage());
                mView.dismissConnectingDialog();
                mView.displayWifiConnectionResult(false, R.string.rejoin_network_connection_error);
            }
        });
    }

    @Override
    public WifiNetwork getWifiNetwork(){
        return mWifiNetwork;
    }

    /**
     * An attempt still waiting for its status stops listening, and a status already on its way is
     * ignored, so nothing reaches the closed screen.
     */
    @Override
    public void terminate() {
        // mWifiNetwork is set only just before subscribeToWifiStatus, so null means no
        // subscription was ever requested.
        if (mWifiNetwork != null && !mUnsubscribedToConnectionState) {
            unsubscribeFromWifiConnectionState();
        }
        // Set in every case so checkWifiState ignores anything that arrives after this.
        mUnsubscribedToConnectionState = true;
    }

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Keeps the current status as mWifiNetwork and the attempted network before subscribing.
     * Pushed updates are ignored until mWifiNetwork is set. Subscription failures are reported to the view.
     */
    private void checkScannerWifiStatus(WifiNetwork wifiNetworkAttempt) {
        mNakedBleSDK.getWifiStatus(new NakedBleSDKCallback<WifiNetwork, BLESdkError>() {
            @Override
            public void onSuccess(WifiNetwork data) {
                Timber.d("ConnectionStatus: %s", data.getWifiStatus().getConnectionStatus().name());
                Timber.d("Network SSID: %s", data.getNetworkSignalStrengh());
                mWifiNetwork = data;
                mWifiNetworkAttempt = wifiNetworkAttempt;
                mNakedBleSDK.subscribeToWifiStatus(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        Timber.d("Subscribe to Wifi status: %b", data);
                    }

                    @Override
                    public void onError(BLESdkError error) {
                        Timber.d("Subscribe to Wifi status error: %s", error.getMessage());
                        mView.dismissConnectingDialog();
                        mView.displayWifiConnectionResult(false, R.string.rejoin_network_connection_error);
                    }
                });
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Wifi status error");
                Timber.d("ErrorWifiStatus: %s", error.getMessage());
                mView.dismissConnectingDialog();
                mView.displayWifiConnectionResult(false, R.string.rejoin_network_connection_error);
            }
        });
    }

    /**
     * Only Wi-Fi status is acted on; every other scanner event is ignored by this screen.
     */
    private IScannerUpdateReceiver mIScannerUpdateReceiver = new IScannerUpdateReceiver() {

        @Override
        public void onScanStateReceived(ScanState state) {

        }

        @Override
        public void onScannerStateReceived(DeviceState state) {

        }

        @Override
        public void onInternalErrorCodeReceived(String errorCode) {
        }

        @Override
        public void onScanErrorReceived(ScanError errorCode) {

        }

        @Override
        public void onScaleConnectionStateReceived(ScaleConnectionState connectionState) {

        }

        @Override
        public void onWifiStatusReceived(int status) {
            // Updates arriving before the first status read are dropped, since there is no object
            // to update yet.
            if (mWifiNetwork != null) {
                mWifiNetwork.getWifiStatus().setConnectionStatus(status);
                checkWifiState();
            }
        }

        @Override
        public void resetScannerReceiver() {

        }
    };

    /**
     * The outcome of the unsubscribe request is ignored in both callbacks.
     */
    private void unsubscribeFromWifiConnectionState() {
        mNakedBleSDK.unsubscribeFromWifiStatus(new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onError(BLESdkError error) {

            }
        });
    }

    private void checkWifiState() {
        // Acts only while the attempt is live and the scanner reports the attempted SSID. Example:
        // an attempt for "Home" while the status names "Office" changes nothing and waits for more
        // updates.
        if(!mUnsubscribedToConnectionState && mWifiNetworkAttempt.getNetworkSSID().equals(mWifiNetwork.getNetworkSSID())) {
            switch (mWifiNetwork.getWifiStatus().getConnectionStatus()) {
                case CONNECTED:
                    // View calls are posted to the UI thread because updates arrive through the
                    // SDK receiver; the result is delivered before the dialog is dismissed.
                    mView.getContext().runOnUiThread(() -> {
                        mView.displayWifiConnectionResult(true, R.string.rejoin_network_connection_success);
                        mView.dismissConnectingDialog();
                    });
                    unsubscribeFromWifiConnectionState();
                    // Once set, any update still arriving is ignored, so the result is not
                    // reported twice.
                    mUnsubscribedToConnectionState = true;
                    break;
                case CONFIGURED_BAD_AUTH:
                    mView.getContext().runOnUiThread(() -> {
                        mView.dismissConnectingDialog();
                        mView.showIncorrectPasswordPopUp();
                    });
                    unsubscribeFromWifiConnectionState();
                    mUnsubscribedToConnectionState = true;
                    break;
                // Any other status is treated as intermediate: the dialog and the subscription
                // both stay open.
                default:
                    break;
            }
        }
    }
}
