/*
 * Declares the contract between the scanner status screen and its presenter. View receives device
 * readings to display, such as battery level, OTA status, Wi-Fi network and device state.
 * Presenter exposes requests that fetch those readings, send commands, and track connection and
 * user interaction. ViewModule hands the supplied View to the dependency graph.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;

import dagger.Provides;

public interface ScannerStatus {

    interface View {

        void showHardwareDetails(String version);

        void showToastMessage(String msg);

        void showBatteryLevel(int level);

        void showBatteryLowDialog();

        void showOTAStatus(int level);

        void showScaleChargingState(int charging);

        void showScaleConnectionState(int connectionState);

        void showWifiStatus(WifiNetwork network);

        void showOOBEState(Integer state);

        void showConnectionLostMessage();

        Activity getContext();

        void showScannerState(DeviceState deviceState);

    }

    interface Presenter {

        void onInteraction();

        void destroy();

        void getHardwareDetails();

        void terminate();

        void observeInteractionWithUI();

        void getScannerStatus();

        void getScaleChargingState();

        void getScannerBatteryLevel();

        /**
         * Unlike the void getters, this returns a value directly instead of pushing it to the
         * View.
         */
        Integer getCachedScannerBatteryLevel();

        void onDisconnected();

        void getOTAStatus();

        void updateValuesInteractionManager(int sec, boolean app_in_background);

        void getScannerWifiStatus();

        void getScaleConnectionState();

        void getOOBEStatus();

        void listenToConnectionChanges();

        boolean isConnectedToScanner();

        void stopListeningToConnectionChanges();

        void doEnableOTA();

        void doPauseOTA();

        void doRebootScan();

        void doOOBECompleted();

        void doFactoryReset();

        boolean isFactoryTestUser();

        long getTimeWithoutInteraction();

        boolean getHasTimingOut();

    }

    /**
     * Holds whatever View it was constructed with and returns that same reference from provideView
     * on each call, so every presenter built from this module talks to that one view.
     */
    @dagger.Module
    class ViewModule {

        // Fields
        private final View mView;

        // Constructor
        public ViewModule(View view) {
            this.mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }

    }

}
