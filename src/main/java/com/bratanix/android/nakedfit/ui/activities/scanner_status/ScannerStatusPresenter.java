/*
 * Relays the state of a Bluetooth scanner and its scale to the status screen. It asks the SDK for
 * Wi‑Fi, battery, scanner, OOBE, OTA, charging and scale connection state, and passes each answer
 * to the view. Some calls use the SDK callbacks directly and post to the UI thread with
 * runOnUiThread. Others wrap the callback in an RxJava Single or Observable, apply RxUtils
 * schedulers and keep the subscription in mSubscriptions. mWifiNetwork and mScannerBatteryLevel
 * cache the last answers, and the shared update receiver can only refresh Wi‑Fi once
 * getScannerWifiStatus has cached a network.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import com.google.gson.Gson;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the scanner status screen.
 */

@ActivityScoped
public class ScannerStatusPresenter extends BasePresenter implements ScannerStatus.Presenter {

    // Injected variables
    @Inject NakedBleSDK mNakedBleSDK;
    @Inject InteractionManager mInteractionManager;
    @Inject SessionRepository mSessionRepository;
    @Inject UserRepository mUserRepository;

    /**
     * Collects the Rx subscriptions from the interaction observer, the OOBE, OTA, charging and
     * connection queries and the hardware lookup, so that destroyDisposables can cancel them
     * together.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    private Timer mStatusRequestTimer;
    @Inject ScannerStatus.View mView;

    /**
     * Holds the last WifiNetwork from getWifiStatus and stays null until the first success. The
     * update receiver changes this object in place instead of replacing it.
     */
    private WifiNetwork mWifiNetwork;
    /**
     * Starts at -1 and keeps that value until a battery read succeeds, so callers of
     * getCachedScannerBatteryLevel see -1 until then.
     */
    private Integer mScannerBatteryLevel = -1;

    @Inject ScannerStatusPresenter() { }

    @Override
    public void listenToConnectionChanges() {

        // Only the disconnect event does anything here. The connected and connecting events, and
        // the success or failure of the subscription itself, are ignored.
        mNakedBleSDK.subscribeToConnectionStateChanges(new IDeviceConnectionState() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {
                // The qualified this is needed because a plain onDisconnected() inside this
                // anonymous class would call itself and recurse forever. The qualified call
                // reaches the presenter's method, which shows the lost-connection message.
                ScannerStatusPresenter.this.onDisconnected();
            }

            @Override
            public void onConnecting() {

            }
        }, new BLECallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(Object o) {

            }
        });
    }

    @Override
    public void onInteraction() {
        mInteractionManager.onInteraction();
    }

    @Override
    public void stopListeningToConnectionChanges() {

        // Undoes listenToConnectionChanges, so disconnects stop reaching the screen after this
        // call.
        mNakedBleSDK.unsubscribeFromConnectionStateChanges();
    }

    @Override
    public boolean isConnectedToScanner() {
        return mNakedBleSDK.isConnected();
    }

    /**
     * This method is the one that updates the Wifi status.
     */
    @Override
    public void getScannerWifiStatus() {

        // Makes one read for an immediate value, then subscribes below for pushed changes.
        // runOnUiThread is used because Android only allows views to be changed on the main
        // thread.
        mNakedBleSDK.getWifiStatus(new NakedBleSDKCallback<WifiNetwork, BLESdkError>() {

            @Override
            public void onSuccess(WifiNetwork wifiNetwork) {
                // The network is cached before it is shown so that later pushes to
                // onWifiStatusReceived have an object to update.
                mWifiNetwork = wifiNetwork;
                mView.getContext().runOnUiThread(() -> {
                    mView.showWifiStatus(wifiNetwork);
                });
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Wifi status error: %s", error.getMessage());
            }
        });


        // The result of subscribing is ignored. Pushed Wi‑Fi changes arrive in
        // mIScannerUpdateReceiver.onWifiStatusReceived, and getScannerStatus passes this same
        // receiver to subscribeToScannerState.
        mNakedBleSDK.subscribeToWifiStatus(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean state) {

            }

            @Override
            public void onError(BLESdkError error) {

            }
        });
    }

    /**
     * This method calls the battery status method from the SDK object.
     */
    @Override
    public void getScannerBatteryLevel() {

        mNakedBleSDK.getScannerBattery(new NakedBleSDKCallback<Integer,BLESdkError>() {
            @Override
            public void onSuccess(Integer battery) {
                // The level is cached on every successful read, low or not, so
                // getCachedScannerBatteryLevel returns the latest value.
                mScannerBatteryLevel = battery;
                // The limit is strict: 19 starts the charging check and 20 does not. The check
                // runs alongside showing the level, so the dialog can appear before or after the
                // level is shown.
                if (battery < 20) {
                    checkScaleConnectionStateAndShowBatteryLowDialog();
                }
                mView.getContext().runOnUiThread(() -> {
                    Timber.d("Scanner battery level: %d", battery);
                    mView.showBatteryLevel(battery);
                });
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Scanner battery status error: %s", error.getMessage());
            }
        });
    }

    // Shows the low battery dialog only when the scale is not charging
    private void checkScaleConnectionStateAndShowBatteryLowDialog(){
        mNakedBleSDK.getScaleChargingState(new NakedBleSDKCallback<ScaleChargingState, BLESdkError>() {
            @Override
            public void onSuccess(ScaleChargingState scaleChargingState) {
                // Any state other than CHARGING shows the dialog, so NOT_CHARGING and INVALID both
                // do. If the charging query fails, only a log line is written and no dialog
                // appears.
                if (!scaleChargingState.equals(ScaleChargingState.CHARGING)) {
                    mView.getContext().runOnUiThread(() -> {
                        mView.showBatteryLowDialog();
                    });
                }
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Scale connection state error: %s", error.getMessage());
            }
        });
    }

    @Override
    public Integer getCachedScannerBatteryLevel() {
        // Returns the value cached by getScannerBatteryLevel, or -1 if no read has succeeded yet.
        return mScannerBatteryLevel;
    }

    /**
     * This method calls the SDK to get the Scanner State.
     */
    @Override
    public void getScannerStatus() {
        // The one-off snapshot and the pushed updates from subscribeToScannerState both end in
        // showScannerState, so the view sees the first state and every later change.
        mNakedBleSDK.getScannerState(new NakedBleSDKCallback<DeviceState, BLESdkError>() {

            @Override
            public void onSuccess(DeviceState deviceState) {
                mView.getContext().runOnUiThread(() -> {
                    mView.showScannerState(deviceState);
                });
            }

            @Override
            public void onError(BLESdkError error) {

                Timber.d("Scanner status error: %s", error.getMessage());
            }
        });
        mNakedBleSDK.subscribeToScannerState(mIScannerUpdateReceiver, new NakedBleSDKCallback<Boolean, BLESdkError>() {
            @Override
            public void onSuccess(Boolean subscribed) {
                Timber.d("Subscribe scanner state success");
            }

            @Override
            public void onError(BLESdkError error) {
                Timber.d("Subscribe scanner state error: %s", error.getMessage());
            }
        });
    }

    /**
     * One receiver is shared by the Wi‑Fi and scanner-state subscriptions. Only the scanner-state
     * and Wi‑Fi callbacks act; all the other callbacks do nothing.
     */
    private IScannerUpdateReceiver mIScannerUpdateReceiver = new IScannerUpdateReceiver() {
        @Override
        public void onScaleConnectionStateReceived(ScaleConnectionState scaleConnectionState) {
        }

        @Override
        public void onScanErrorReceived(ScanError scanError) {
        }

        @Override
        public void onScannerStateReceived(DeviceState deviceState) {
            mView.getContext().runOnUiThread(() -> {
                mView.showScannerState(deviceState);
            });
        }

        @Override
        public void onWifiStatusReceived(int wifiStatus) {
            // Pushes that arrive before the first getWifiStatus success are dropped. Otherwise
            // only the connection status integer on the cached network is overwritten, and the
            // whole network is shown again.
            if (mWifiNetwork != null) {
                mWifiNetwork.getWifiStatus().setConnectionStatus(wifiStatus);
                mView.getContext().runOnUiThread(() -> {
                    mView.showWifiStatus(mWifiNetwork);
                });
            }
        }

        @Override
        public void onInternalErrorCodeReceived(String errorCode) {
        }

        @Override
        public void resetScannerReceiver() {
        }

        @Override
        public void onScanStateReceived(ScanState scanState) {

        }
    };

    @Override
    public void terminate() {
        // Also called from observeInteractionWithUI when the scanner confirms state 3.
        mNakedBleSDK.terminate();
    }

    @Override
    public void onDisconnected() {
        // Notify the user that the bluetooth connection was lost.
        mView.getContext().runOnUiThread(() -> {
            mView.showConnectionLostMessage();
        });
    }

    @Override
    public void destroy() {
        destroyDisposables();
    }

    private void destroyDisposables(){
        // The interaction manager's own subscriptions are released first, then the ones this
        // presenter collected.
        mInteractionManager.destroyDisposables();

        // clear() rather than dispose() keeps mSubscriptions usable, so the interaction observer
        // started again on return from a child screen keeps running.
        if(!mSubscriptions.isDisposed()){
            mSubscriptions.clear();
        }
    }

    @Override
    public long getTimeWithoutInteraction() {
        return mInteractionManager.getTimeWithoutInteraction();
    }

    @Override
    public boolean getHasTimingOut() {
        return mInteractionManager.getHasTimingOut();
    }

    @Override
    public void updateValuesInteractionManager(int mRefreshTime, boolean mTimedOut) {
        // Passes the screen's refresh time and timed-out flag straight to the interaction manager,
        // which getTimeWithoutInteraction and getHasTimingOut then report from.
        mInteractionManager.updateValues(mRefreshTime, mTimedOut);
    }

    @Override
    public void doFactoryReset() {

        // Both callbacks are empty, so the view is never told whether the reset worked.
        mNakedBleSDK.setFactoryReset(new NakedBleSDKCallback<Object, BLESdkError>() {

            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(BLESdkError error) {

            }
        });

    }

    @Override
    public boolean isFactoryTestUser() {
        // Returns false when the repository was not injected. Otherwise the answer is the current
        // user's factory-test flag.
        return mSessionRepository != null &&
                mSessionRepository.getCurrentUser().isFactoryTestUser();
    }

    @Override
    public void doRebootScan() {

        // As with the factory reset, success and failure are not reported to the view.
        mNakedBleSDK.rebootScan(new NakedBleSDKCallback<Object, BLESdkError>() {

            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(BLESdkError error) {

            }
        });
    }

    @Override
    public void doOOBECompleted() {

        // Neither outcome is logged or shown.
        mNakedBleSDK.setOOBECompleted(new NakedBleSDKCallback<Object, BLESdkError>() {

            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(BLESdkError error) {

            }
        });
    }

    @Override
    public void doPauseOTA() {
        // The outcome is only written to LogDNA and the view is not updated.
        mNakedBleSDK.pauseOOBEOTA(new NakedBleSDKCallback<Object, BLESdkError>() {

            @Override
            public void onSuccess(Object object) {
                LogDNA.d("God Mode - doPauseOTA Success");
            }

            @Override
            public void onError(BLESdkError error) {
                LogDNA.d("God Mode - doPauseOTA: Error");
            }
        });
    }

    @Override
    public void doEnableOTA() {

        mNakedBleSDK.enableNowOTA(new NakedBleSDKCallback<Object, BLESdkError>() {

            @Override
            public void onSuccess(Object object) {
                LogDNA.d("God Mode - doEnableOTA Success");
            }

            @Override
            public void onError(BLESdkError error) {
                LogDNA.d("God Mode - doEnableOTA: Error");
            }
        });
    }

    @Override
    public void observeInteractionWithUI(){
        // Each interaction state from the manager is sent to the scanner with updateState. The
        // inner Observable emits that same state only when the SDK confirms, so the subscriber
        // only sees states the scanner accepted. flatMap lets several updates be in flight at
        // once. An SDK error ends the whole chain under Rx rules, so later interactions are not
        // forwarded until this method is called again.
        mSubscriptions.add(mInteractionManager.setInteractionObserver()
                .flatMap((interactionModelState) -> Observable.<Integer>create(emitter -> {
                    mNakedBleSDK.updateState(interactionModelState, new NakedBleSDKCallback<Object, BLESdkError>() {
                        @Override
                        public void onSuccess(Object o) {
                            emitter.onNext(interactionModelState);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(BLESdkError error) {
                            emitter.onError(error);
                        }
                    });
                }))
                .compose(RxUtils.applyObservableSchedulers())
                .subscribe(
                        state -> {
                            // Only a confirmed state of 3 leads to terminate(); every other
                            // confirmed state is ignored.
                            if(state == 3){
                                terminate();
                            }
                        },
                        error -> Timber.d("Get scan error: %s", error.getMessage())
                )
        );
    }

    @Override
    public void getOOBEStatus() {
        // The SDK callback is wrapped in a Single so that the scheduler change and the
        // cancellation through mSubscriptions apply. The result goes to showOOBEState as an
        // unmapped integer.
        mSubscriptions.add(Single.<Integer>create(emitter -> {
            mNakedBleSDK.checkOOBEState(new NakedBleSDKCallback<Integer, BLESdkError>() {
                @Override
                public void onSuccess(Integer response) {
                    emitter.onSuccess(response);
                }
                @Override
                public void onError(BLESdkError error) {
                    // The error is only delivered while the subscriber is still attached. In
                    // RxJava 2, an error sent to a disposed emitter is routed to the global error
                    // handler as undeliverable.
                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            });
        })
                .compose(RxUtils.applySingleSchedulers())
                .subscribe(
                        state -> mView.showOOBEState(state),
                        error -> {
                            Timber.d("Get OOBE state error: %s", error.getMessage());
                            LogDNA.d("God Mode - getOOBEStatus Error!!!");
                        }
                )
        );
    }

    @Override
    public void getOTAStatus() {
        mSubscriptions.add(Single.<Integer>create(emitter -> {
            mNakedBleSDK.checkOTAUpdates(new NakedBleSDKCallback<Integer, BLESdkError>() {
                @Override
                public void onSuccess(Integer response) {
                    emitter.onSuccess(response);
                }
                @Override
                public void onError(BLESdkError error) {
                    // An SDK failure skips the switch and is logged through LogDNA.e.
                    emitter.onError(error);
                }
            });
        })
                .compose(RxUtils.applySingleSchedulers())
                .subscribe(
                        state -> {
                            // Codes 0 to 6 each map to a string resource and a log line; for
                            // example, 4 shows god_mode_ota_state_finished. Any other value falls
                            // through the switch, so nothing is shown or logged.
                            switch (state) {
                                case 0:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_invalid);
                                    LogDNA.d("God Mode - getOTAStatus Success: Invalid");
                                    break;
                                case 1:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_update_available);
                                    LogDNA.d("God Mode - getOTAStatus Success: Updated Available");
                                    break;
                                case 2:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_downloading_update);
                                    LogDNA.d("God Mode - getOTAStatus Success: Downloading update");
                                    break;
                                case 3:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_in_progress);
                                    LogDNA.d("God Mode - getOTAStatus Success: In progress");
                                    break;
                                case 4:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_finished);
                                    LogDNA.d("God Mode - getOTAStatus Success: Finished");
                                    break;
                                case 5:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_failed);
                                    LogDNA.d("God Mode - getOTAStatus Success: Failed");
                                    break;
                                case 6:
                                    mView.showOTAStatus(R.string.god_mode_ota_state_rebooting_in_oobe);
                                    LogDNA.d("God Mode - getOTAStatus Success: Rebooting in OOBE");
                                    break;
                            }
                        },
                        error -> {
                            LogDNA.e("God Mode - getOTAStatus: Error!!!", error);
                        }
                )
        );
    }

    @Override
    public void getScaleChargingState() {
        // Unlike checkScaleConnectionStateAndShowBatteryLowDialog, this query shows the charging
        // state as text and never opens the battery dialog.
        mSubscriptions.add(Single.<ScaleChargingState>create(emitter -> {
            mNakedBleSDK.getScaleChargingState(new NakedBleSDKCallback<ScaleChargingState, BLESdkError>() {
                @Override
                public void onSuccess(ScaleChargingState response) {
                    emitter.onSuccess(response);
                }
                @Override
                public void onError(BLESdkError error) {
                    emitter.onError(error);
                }
            });
        })
                .compose(RxUtils.applySingleSchedulers())
                .subscribe(
                        chargingState -> {
                            // Each of the three states has its own string. The name is logged
                            // after the switch whatever the state is.
                            switch (chargingState) {
                                case CHARGING:
                                    mView.showScaleChargingState(R.string.god_mode_charging_state_charging);
                                    break;
                                case NOT_CHARGING:
                                    mView.showScaleChargingState(R.string.god_mode_charging_state_not_charging);
                                    break;
                                case INVALID:
                                    mView.showScaleChargingState(R.string.god_mode_charging_state_invalid);
                                    break;
                            }
                            Timber.d("ScaleCharging: %s", chargingState.name());
                            LogDNA.d("God Mode - ScaleCharging Success: " + chargingState.name());
                        },
                        error -> {
                            LogDNA.e("God Mode - ScaleCharging: Error!!!", error);
                        }
                )
        );
    }

    @Override
    public void getScaleConnectionState() {
        // Same Single pattern as the charging query. The answer is shown as one of three strings
        // and logged by enum name.
        mSubscriptions.add(Single.<ScaleConnectionState>create(emitter -> {
            mNakedBleSDK.getScaleConnectionState(new NakedBleSDKCallback<ScaleConnectionState, BLESdkError>() {
                @Override
                public void onSuccess(ScaleConnectionState response) {
                    emitter.onSuccess(response);
                }
                @Override
                public void onError(BLESdkError error) {
                    emitter.onError(error);
                }
            });
        })
                .compose(RxUtils.applySingleSchedulers())
                .subscribe(
                        connectionState -> {
                            // CONNECTED, DISCONNECTED and INVALID each choose a string resource
                            // for showScaleConnectionState.
                            switch (connectionState) {
                                case CONNECTED:
                                    mView.showScaleConnectionState(R.string.god_mode_scale_connection_state_connected);
                                    break;
                                case DISCONNECTED:
                                    mView.showScaleConnectionState(R.string.god_mode_scale_connection_state_disconnected);
                                    break;
                                case INVALID:
                                    mView.showScaleConnectionState(R.string.god_mode_scale_connection_state_invalid);
                                    break;
                            }
                            LogDNA.d("God Mode - Connection State Success: " + connectionState.name());
                        },
                        error -> {
                            LogDNA.e("God Mode - Connection State: Error!!!", error);
                        }
                )
        );
    }

    @Override
    public void getHardwareDetails() {
        // This is a two-step lookup: the device hash is read from the scanner over BLE, then
        // passed to getHardwareInformation, which asks the user repository for details.
        mNakedBleSDK.getDeviceHash(new NakedBleSDKCallback<String, BLESdkError>() {
            @Override
            public void onSuccess(String deviceHash) {
                LogDNA.d("God Mode - getDeviceHash: " + deviceHash);
                // A hash equal to "0000" is only logged, and no repository lookup is made.
                if (!deviceHash.equals("0000")) {
                    getHardwareInformation(deviceHash);
                }
            }
            @Override
            public void onError(BLESdkError error) {
                LogDNA.e("God Mode - getHardwareDetails: Error!!!", error);
            }
        });
    }

    private void getHardwareInformation(String deviceHash) {
        // No scheduler is applied here, so the lookup and the call to showHardwareDetails run on
        // whatever threads the repository's stream uses.
        mSubscriptions.add(mUserRepository
                .getScannerHardwareInformation(deviceHash)
                .subscribe(
                        hardwareInformation -> {
                            LogDNA.d("God Mode - getDeviceHash: " + hardwareInformation.toString());
                            // The hardware information is turned into a JSON string, and the view
                            // shows that text as it is.
                            Gson gson = new Gson();
                            mView.showHardwareDetails(gson.toJson(hardwareInformation));
                        }, error -> {
                            LogDNA.e("God Mode - getHardwareDetails: Error!!!", error);
                        }
                )
        );
    }
}
