/*
 * Drives the Wi-Fi scanner screen by linking the injected view, the NakedBleSDK and an
 * InteractionManager. Network lists fetched from the SDK go straight to the view. A disconnect
 * reported through the connection-state subscription finishes the activity on the UI thread.
 * Interaction statuses from the InteractionManager are each sent to the SDK with updateState, and
 * a confirmed status 3 calls terminate. mSubscriptions is shared by observeInteractionWithUI,
 * which adds to it, and destroy, which disposes it.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScoped
public class ScannerWifiPresenter
    extends BasePresenter
    implements ScannerWifi.Presenter {
  @Inject ScannerWifi.View mView;
  @Inject NakedBleSDK mNakedBleSDK;
  @Inject InteractionManager mInteractionManager;

  /**
   * Once destroy disposes this CompositeDisposable, RxJava disposes any later addition
   * immediately, so observing again needs a new presenter.
   */
  protected CompositeDisposable mSubscriptions = new CompositeDisposable();

  @Inject
  ScannerWifiPresenter() {

  }

  @Override public void listenToConnectionChanges() {
    // Only disconnection is acted on; connected, connecting and the callback's success or error
    // are ignored.
    mNakedBleSDK.subscribeToConnectionStateChanges(
        new IDeviceConnectionState() {
          @Override public void onDisconnected() {
            ScannerWifiPresenter.this.onDisconnected();
          }

          @Override public void onConnected() {

          }

          @Override public void onConnecting() {

          }
        },
        new BLECallback() {
          @Override public void onSuccess(Object status) {

          }

          @Override public void onError(Object error) {

          }
        }
    );
  }

  @Override public void stopListeningToConnectionChanges() {
    mNakedBleSDK.unsubscribeFromConnectionStateChanges();
  }

  @Override public void getAvailableWifiNetworks() {
    mNakedBleSDK.getWifiNetworks(new NakedBleSDKCallback<List<WifiNetwork>, BLESdkError>() {
      @Override public void onSuccess(List<WifiNetwork> networks) {
        Timber.d("Get Wifi Networks success: %s", networks.toString());
        // The list goes to the view unchanged, empty or not. Errors are only logged, so on failure
        // the view receives nothing.
        mView.showNetworkList(networks);
      }

      @Override public void onError(BLESdkError error) {
        Timber.d("Error getting networks: %s", error.getMessage());
      }
    });
  }

  @Override public void terminate() {
    // Clears the interaction disposables before shutting down the SDK. Unlike destroy, it leaves
    // mSubscriptions undisposed.
    mInteractionManager.destroyDisposables();
    mNakedBleSDK.terminate();
  }

  private void onDisconnected() {
    // runOnUiThread runs the block at once on the main thread and otherwise posts it there, so
    // finish always happens on the UI thread.
    mView.getContext().runOnUiThread(() -> {
      // Cleanup runs before finish, so the interaction subscriptions are already gone while the
      // activity closes.
      destroy();
      mView.getContext().finish();
    });
  }

  @Override public void destroy() {
    mInteractionManager.destroyDisposables();
    // The guard lets destroy be called more than once without effect.
    if (!mSubscriptions.isDisposed()) {
      mSubscriptions.dispose();
    }
  }

  @Override public void updateInteractionValues(int updatePeriod, boolean hasTimingOut) {
    mInteractionManager.updateValues(updatePeriod, hasTimingOut);
  }

  @Override public long getTimeWithoutInteraction() {
    return mInteractionManager.getTimeWithoutInteraction();
  }

  @Override public boolean getHasTimingOut() {
    return mInteractionManager.getHasTimingOut();
  }

  @Override public void observeInteractionWithUI() {
    // Each status from the interaction observer becomes a one-shot Observable that emits that
    // status only after updateState succeeds, and flatMap merges these Observables. For example,
    // with statuses 1 and then 3, both are sent to the SDK, and terminate runs only once 3 is
    // confirmed. An SDK error ends the whole stream through onError, so no later statuses are
    // sent.
    mSubscriptions.add(
        mInteractionManager.setInteractionObserver().flatMap(status -> Observable.<Integer>create(
            emitter -> mNakedBleSDK.updateState(status, new NakedBleSDKCallback<Object, BLESdkError>() {
              @Override public void onSuccess(Object o) {
                emitter.onNext(status);
                emitter.onComplete();
              }

              @Override public void onError(BLESdkError error) {
                emitter.onError(error);
              }
            })))
            .compose(RxUtils.applyObservableSchedulers())
            .subscribe(status -> {
              // Status 3 ends the BLE session
              if (status.intValue() == 3) {
                terminate();
              }
            }, error -> Timber.d("Error updating state: %s", error.getMessage()))
    );
  }

  @Override public void onInteraction() {
    mInteractionManager.onInteraction();
  }
}
