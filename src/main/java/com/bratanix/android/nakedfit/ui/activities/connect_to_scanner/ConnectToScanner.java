/*
 * Defines the contract between the connect-to-scanner screen and its presenter. The View redraws,
 * reports connection outcomes and clears the connecting mark, while the Presenter discovers
 * devices, connects, stops scanning and cleans up.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;

import dagger.Provides;

public interface ConnectToScanner {

    interface View {
        void startScannerStatusActivity(BaseScanner scanner, boolean scannerWasConnected);

        void refreshView();

        void showCouldNotConnectDialog();

        void resetConnectingState();

        Activity getContext();

    }

    interface Presenter {
        void clearQueries();

        void connectToDevice(BaseScanner naked);

        void discoverDevices();

        void destroy();

        void stopScanning();
    }

    /**
     * Hands the activity given to the constructor to Dagger, so the presenter receives it wherever
     * a ConnectToScanner.View is required; the same instance is returned every time.
     */
    @dagger.Module
    class ViewModule {

        private final View mView;

        public ViewModule(View view) {
            mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }

}
