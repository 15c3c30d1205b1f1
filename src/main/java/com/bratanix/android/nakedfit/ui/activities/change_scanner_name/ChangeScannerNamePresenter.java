/*
 * Passes rename and shutdown requests from the screen to the injected NakedBleSDK. Both branches
 * of the rename callback are empty, so no outcome reaches the view.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDKCallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class ChangeScannerNamePresenter extends BasePresenter implements ChangeScannerName.Presenter {

    @Inject
    ChangeScannerName.View mView;

    @Inject
    NakedBleSDK mNakedBleSDK;

    /**
     * Created in the constructor, so it is non-null before any injection runs.
     */
    protected CompositeDisposable mSubscriptions;

    @Inject
    ChangeScannerNamePresenter() {
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void changeScannerName(String scannerName) {

        // The outcome of the rename arrives only through this callback, and neither branch acts on
        // it.
        mNakedBleSDK.renameDevice(scannerName, new NakedBleSDKCallback<Object, BLESdkError>() {
            @Override
            public void onSuccess(Object result) {
                //nothing
            }

            @Override
            public void onError(BLESdkError error) {
               //nothing to do
            }
        });

    }

    @Override
    public void terminate() {
        mNakedBleSDK.terminate();
    }
}
