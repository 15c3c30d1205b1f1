/*
 * Defines the contract between the More screen's view and its presenter, plus a Dagger module that
 * puts a caller-supplied View into the object graph. The fragment component's presenter factory
 * receives that View through moreViewProvider.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;

import dagger.Provides;

import java.util.ArrayList;

public interface More {

    interface View {
        void setShowOOBE(boolean showOOBE);

        void startConnectToScannerActivity(ArrayList<BaseScanner> scannerList);

        void showConnectingState();

        void showSearchingState();

        void showDevicesFoundState(String deviceName);

        void showConnectedState(String deviceName, DeviceState deviceState);

        void showBluetoothStateDisabled();

        void showCouldNotConnectMessage();

        void showCouldNotConnectDialog();

        void showToastMessage(String message);

        void showBatteryLowDialog(Integer deviceBatteryLevel);

        Activity getViewContext();
    }

    /**
     * Only the method names are declared here, so the order in which callers use them is not fixed
     * by this interface.
     */
    interface Presenter {
        void handleScannerStatus();

        void searchDevices();

        void disconnect();

        ArrayList<BaseScanner> getScannersFound();

        void stopScanning();

        boolean wasPermissionRequested();

        void listenToConnectionChanges();

        void stopListeningToConnectionChanges();

        void terminate();
    }

    @dagger.Module
    class ViewModule {
        /**
         * The constructor accepts any View, including null, and provideView returns this same
         * reference on every call.
         */
        private final View mView;

        public ViewModule(View mView) {
            this.mView = mView;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }
}
