/*
 * Links the scanner information screen to the BLE SDK and the interaction manager. Device
 * information and the friendly name are fetched asynchronously, and each result goes both to the
 * logger and to the view. A connection-state subscription reacts only to disconnection: it tears
 * down subscriptions and closes the activity on the UI thread. observeInteractionWithUI turns each
 * interaction value into an SDK state update and terminates the SDK once the value 3 is confirmed.
 * destroy disposes the shared CompositeDisposable, after which any new subscription added to it is
 * disposed at once.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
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

import javax.inject.Inject;

@ActivityScoped
public class ScannerAdditionalInformationPresenter
    extends BasePresenter
    implements ScannerAdditionalInformation.Presenter {

  @Inject
  NakedBleSDK mNakedBleSDK;
  @Inject
  ScannerAdditionalInformation.View mView;
  @Inject
  InteractionManager mInteractionManager;

  /**
   * Holds the interaction pipeline; once destroy disposes it, RxJava disposes anything added later
   * right away, so observeInteractionWithUI has no lasting effect after destroy.
   */
  protected CompositeDisposable mSubscriptions = new CompositeDisposable();

  @Inject
  ScannerAdditionalInformationPresenter() {
  }

  @Override
  public void listenToConnectionChanges() {
    // Only the disconnected event does anything; connecting, connected and the subscription's own
    // success or error results are ignored.
    mNakedBleSDK.subscribeToConnectionStateChanges(new IDeviceConnectionState() {
      @Override
      public void onDisconnected() {
        ScannerAdditionalInformationPresenter.this.onDisconnected();
      }

      @Override
      public void onConnecting() {
        //Empty block
      }

      @Override
      public void onConnected() {
        //Empty block
      }
    }, new BLECallback() {
      @Override
      public void onSuccess(Object response) {
        //Empty block
      }

      @Override
      public void onError(Object error) {
        //Empty block
      }
    });
  }

  private void onDisconnected() {
    // Teardown and finish both run on the UI thread, and destroy runs before finish so the
    // interaction subscriptions are released before the activity closes.
    mView.getContext().runOnUiThread(() -> {
      destroy();
      mView.getContext().finish();
    });
  }

  @Override
  public void stopListeningToConnectionChanges() {
    mNakedBleSDK.unsubscribeFromConnectionStateChanges();
  }

  @Override
  public void getScannerAdditionalInformation() {
    mNakedBleSDK.getDeviceAdditionalInformation(new NakedBleSDKCallback<DeviceAdditionalInformation, BLESdkError>() {
      @Override
      public void onSuccess(DeviceAdditionalInformation information) {
        // On error nothing happens, so the view keeps whatever it showed before; a null view also
        // skips the logger update.
        if (mView != null) {
          LogDNA.setScannerSerialNumber(information.getMirrorSerialNumber());
          mView.loadInformationInView(information);
        }
      }

      @Override
      public void onError(BLESdkError error) {
        //Empty block
      }
    });
  }

  @Override
  public void getFriendlyName() {
    mNakedBleSDK.getFriendlyName(new NakedBleSDKCallback<String, BLESdkError>() {
      @Override
      public void onSuccess(String friendlyName) {
        // Unlike the device information path there is no null check here, so the view must still
        // be injected when the name arrives.
        LogDNA.setScannerFriendlyName(friendlyName);
        mView.setFriendlyName(friendlyName);
      }

      @Override
      public void onError(BLESdkError error) {
        //Empty block
      }
    });
  }

  @Override
  public void terminate() {
    mNakedBleSDK.terminate();
  }

  @Override
  public void onInteraction() {
    mInteractionManager.onInteraction();
  }

  @Override
  public void observeInteractionWithUI() {
    mSubscriptions.add(
        mInteractionManager.setInteractionObserver()
            .flatMap(value1 -> Observable.<Integer>create(emitter -> mNakedBleSDK.updateState(
                value1,
                new NakedBleSDKCallback<Object, BLESdkError>() {
                  @Override
                  public void onSuccess(Object result) {
                    emitter.onNext(value1);
                    emitter.onComplete();
                  }

                  @Override
                  public void onError(BLESdkError error) {
                    emitter.onError(error);
                  }
                })))
            .compose(RxUtils.applyObservableSchedulers())
            .subscribe(value -> {
              // Example: an interaction value of 3 whose update succeeded reaches here and
              // terminates the SDK; any other value only sends the state update.
              if (value == 3) {
                terminate();
              }
            }, error -> {
              //Empty block
            }));
  }

  @Override
  public void destroy() {
    mInteractionManager.destroyDisposables();
    // Guards against disposing twice when destroy runs from both the disconnect handler and the
    // screen's own teardown.
    if (!mSubscriptions.isDisposed()) {
      mSubscriptions.dispose();
    }
  }

  @Override
  public void updateInteractionValues(int activeSeconds, boolean forced) {
    mInteractionManager.updateValues(activeSeconds, forced);
  }

  @Override
  public long getTimeWithoutInteraction() {
    return mInteractionManager.getTimeWithoutInteraction();
  }

  @Override
  public boolean getHasTimingOut() {
    return mInteractionManager.getHasTimingOut();
  }
}
