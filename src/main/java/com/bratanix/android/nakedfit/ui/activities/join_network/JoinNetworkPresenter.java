/*
 * Runs one attempt to join a Wi-Fi network the user typed in. The name, password and security go
 * through NakedBleSDK; once the SDK accepts them, the presenter reads the Wi-Fi status and
 * registers a receiver for status updates. The attempt ends on CONNECTED, on CONFIGURED_BAD_AUTH,
 * or when a 60-second timer fires. mConnectToWifiResponse decides which of the timer and the
 * status updates reports the result. mUnsubscribedToConnectionState makes later updates, and
 * terminate, do nothing once listening has stopped. Each new attempt resets both flags and
 * replaces the earlier timer.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScoped
public class JoinNetworkPresenter extends BasePresenter implements JoinNetwork.Presenter {

    @Inject
    NakedBleSDK mNakedBleSDK;

    @Inject
    JoinNetwork.View mView;

    /**
     * SSID of the latest attempt. It is copied into both networks when the status arrives, and it
     * names the network in the timeout log.
     */
    private String mCurrentSSID = "";

    /**
     * Status last read from the SDK. It stays null until the first getWifiStatus success, which is
     * also when the update receiver is registered, so null means this presenter never subscribed.
     */
    private WifiNetwork mWifiNetwork;
    /**
     * Network built from the user's input for the current attempt. checkWifiState compares its
     * SSID with mWifiNetwork's before acting on an update.
     */
    private WifiNetwork mWifiNetworkAttempt;

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Set true by whichever comes first, a final status or the timer, so the other one reports
     * nothing.
     */
    private boolean mConnectToWifiResponse = false;
    /**
     * True once this presenter has stopped listening. checkWifiState ignores updates while it is
     * set, and each new attempt clears it.
     */
    private boolean mUnsubscribedToConnectionState = false;

    @Inject
    JoinNetworkPresenter() {
    }

    @Override
    public void connectToOtherWifiNetwork(String wifiNetworkName, String wifiPassword,
                                          String wifiSecurity) {
        mCurrentSSID = wifiNetworkName;
        // Cleared per attempt so that status updates count again after an earlier timeout or
        // result.
        mUnsubscribedToConnectionState = false;
        mView.showConnectingProgress(wifiNetworkName);
        mNakedBleSDK.connectToOtherWifiNetwork(wifiNetworkName, wifiPassword, wifiSecurity,
                new NakedBleSDKCallback<Boolean, BLESdkError>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // The new attempt starts unanswered, so its timer can still report a
                        // timeout.
                        mConnectToWifiResponse = false;
                        // The 60000 ms (60 s) is counted from the SDK accepting the credentials,
                        // not from the user's request.
                        Observable<Long> timeoutObservable = Observable.timer(60000, TimeUnit.MILLISECONDS);
                        // Clearing first disposes any timer left from an earlier attempt, so only
                        // this attempt's timer can fire.
                        mSubscriptions.clear();
                        mSubscriptions.add(timeoutObservable.compose(RxUtils.applyObservableSchedulers())
                                .subscribe(aLong -> {
                                    // If CONNECTED or CONFIGURED_BAD_AUTH was handled first, the
                                    // flag is already true and the timer shows nothing.
                                    if (!mConnectToWifiResponse) {
                                        mConnectToWifiResponse = true;
                                        mView.dismissConnectingProgress();
                                        mView.showWifiTimeoutError();
                                        LogDNA.d("Timeout error when connecting to Wifi: " + mCurrentSSID);
                                        unsubscribeFromWifiConnectionState();
                                        mUnsubscribedToConnectionState = true;
                                    }
                                }));
                        // The status is read only after the SDK accepted the request. The attempt
                        // network carries the entered name and security.
                        checkScannerWifiStatus(new WifiNetwork(
                                "0", wifiNetworkName, "0", wifiSecurity));
                    }

                    @Override
                    public void onError(BLESdkError e) {
                        LogDNA.e("Error connecting to other networ", e);
                        mView.dismissConnectingProgress();
                        mView.displayConnectionResult(Boolean.FALSE, mWifiNetwork);
                    }
                });
    }

    @Override
    public void terminate() {
        // Disposing the subscriptions cancels a pending timer, so no timeout is shown after
        // terminate.
        mSubscriptions.clear();
        // An attempt still waiting for its status stops listening, as in RejoinNetworkPresenter.
        if (mWifiNetwork != null && !mUnsubscribedToConnectionState) {
            unsubscribeFromWifiConnectionState();
        }
        // Set even when nothing was subscribed, so that any later update is ignored by
        // checkWifiState.
        mUnsubscribedToConnectionState = true;
    }

    private void checkScannerWifiStatus(WifiNetwork wifiNetworkAttempt) {
        mNakedBleSDK.getWifiStatus(new NakedBleSDKCallback<WifiNetwork, BLESdkError>() {
            @Override
            public void onSuccess(WifiNetwork wifiNetwork) {
                LogDNA.d("ConnectionStatus: " +
                        wifiNetwork.getWifiStatus().getConnectionStatus().name() +
                        " - Network SSID: " + wifiNetwork.getNetworkSignalStrengh());
                mWifiNetwork = wifiNetwork;
                mWifiNetworkAttempt = wifiNetworkAttempt;
                // Both networks get the SSID from mCurrentSSID at this moment, so checkWifiState
                // compares the same value for this attempt.
                mWifiNetwork.setNetworkSSID(mCurrentSSID);
                mWifiNetworkAttempt.setNetworkSSID(mCurrentSSID);
                // The receiver is registered only after mWifiNetwork is stored, so its null check
                // passes. A failed subscription is only logged, which leaves the timer to end the
                // attempt.
                mNakedBleSDK.subscribeToWifiStatus(mIScannerUpdateReceiver,
                        new NakedBleSDKCallback<Boolean, BLESdkError>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                LogDNA.d("Subscribe to Wifi status: " + result);
                            }

                            @Override
                            public void onError(BLESdkError e) {
                                LogDNA.e("Subscribe to Wifi status error", e);
                            }
                        });
            }

            @Override
            public void onError(BLESdkError e) {
                LogDNA.e("Wifi status error", e);
                // A failed status read closes the progress and shows a failed result. The timer
                // started in onSuccess keeps running.
                mView.dismissConnectingProgress();
                mView.displayConnectionResult(Boolean.FALSE, mWifiNetwork);
            }
        });
    }

    /**
     * Both outcomes are ignored. Each caller sets mUnsubscribedToConnectionState itself right
     * after calling this.
     */
    private void unsubscribeFromWifiConnectionState() {
        mNakedBleSDK.unsubscribeFromWifiStatus(new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onError(BLESdkError e) {
            }
        });
    }

    private void checkWifiState() {
        // Updates arriving after a timeout, a final result or terminate are ignored through the
        // flag.
        if ((!mUnsubscribedToConnectionState) &&
                (mWifiNetworkAttempt.getNetworkSSID().equals(mWifiNetwork.getNetworkSSID()))) {
            // Any other status leaves the attempt open, waiting for further updates or the timer.
            switch (mWifiNetwork.getWifiStatus().getConnectionStatus()) {
                case CONNECTED: {
                    // Setting the flag before showing the result keeps the pending timer from also
                    // reporting a timeout.
                    mConnectToWifiResponse = true;
                    mView.displayConnectionResult(Boolean.TRUE, mWifiNetwork);
                    mView.dismissConnectingProgress();
                    unsubscribeFromWifiConnectionState();
                    mUnsubscribedToConnectionState = true;
                    break;
                }
                // A bad-password status ends the attempt the same way as CONNECTED, but shows the
                // password pop-up instead of a result.
                case CONFIGURED_BAD_AUTH: {
                    mConnectToWifiResponse = true;
                    mView.dismissConnectingProgress();
                    mView.showIncorrectPasswordPopUp();
                    unsubscribeFromWifiConnectionState();
                    mUnsubscribedToConnectionState = true;
                    break;
                }
            }
        }
    }

    /**
     * The only callback that acts is onWifiStatusReceived; the others are left empty.
     */
    private IScannerUpdateReceiver mIScannerUpdateReceiver = new IScannerUpdateReceiver() {

        @Override
        public void onScannerStateReceived(DeviceState deviceState) {

        }

        @Override
        public void onWifiStatusReceived(int wifiStatus) {
            // Updates that arrive before the first status read are dropped, because there is no
            // network to update yet.
            if (mWifiNetwork != null) {
                // The raw status code is stored in the last-read network, and checkWifiState then
                // judges that network.
                mWifiNetwork.getWifiStatus().setConnectionStatus(wifiStatus);
                checkWifiState();
            }
        }

        @Override
        public void onInternalErrorCodeReceived(String internalErrorCode) {
        }

        @Override
        public void onScaleConnectionStateReceived(ScaleConnectionState scaleConnectionState) {
        }

        @Override
        public void onScanErrorReceived(ScanError scanError) {
        }

        @Override
        public void onScanStateReceived(ScanState scanState) {
        }

        @Override
        public void resetScannerReceiver() {
        }
    };
}
