/*
 * Declares the contract between the OOBE screen and its presenter, plus the Dagger module that
 * hands the screen to the object graph. View lists what the presenter can ask the screen to do:
 * show each setup step, report scanner and Wi-Fi results, show time-out notices, and supply its
 * Activity and SettingsManager. Presenter lists the operations the screen drives: device discovery
 * and connection, Wi-Fi listing and joining, update and charging checks, interaction timing,
 * scanner naming and shutdown through terminate. Neither interface fixes an order of calls.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingTime;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.oobe.fragments.OOBEFoundYourScannerFragment;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

public interface OOBE {

    /**
     * Wraps the one View given at construction. provideView returns that same instance on every
     * call, so a component built with this module injects a single shared view.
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

    interface View {
        /**
         * Five methods return values the presenter can read back: getTimeForUpdateFirmware,
         * isSelectScannerVisible, isScannerBonded, getContext and getSettingsManager. Every other
         * View method is void.
         */
        int getTimeForUpdateFirmware();

        boolean isSelectScannerVisible();

        void onSelectedScanner(BaseScanner scanner);

        void getAvailableWiFiNetworks();

        void onRetryDiscover();

        boolean isScannerBonded();

        void startSetupFlow();

        void updateSelectScannerFragmentList(ArrayList<BaseScanner> scanners);

        void showMessageAfterTimer();

        void showTimingOutOOBE();

        void showTimedOut();

        void onOOBEFinished();

        void onBackClick();

        void onStillWithFlow();

        void showContinueWithOOBEDialog(String streakMessage);

        void showOOBEInterruptedFragment();

        void showEnterWifiPassword(WifiNetwork selectedNetwork);

        void showFoundYourScanner(OOBEFoundYourScannerFragment.ScreenType screenType);

        void showScannerSetUpFragment();

        void showUpdateFailedFragment();

        void showUpdatingScannerFragment();

        void showOtherNetworkFragment();

        void showIncorrectPasswordPopUp();

        void showFailedToConnect();

        void setSecurityNetworkResponse(String security);

        void connectToWiFiNetwork(WifiNetwork selectedWifiNetwork, String apiKey);

        void setNewWiFiNetwork(String ssid, String security, String apiKey);

        void dismissConnectingProgress();

        void displayWifiConnectionResult(String connectionResultJSON, boolean error);

        Activity getContext();

        SettingsManager getSettingsManager();

        void showScaleAndMirrorPaired();

        void startPairScaleAndMirror();

        void startPoweringOn();

        void startSmallBoxUnboxing();

        void startLargeBoxUnboxing();

        void showToastMessage(String s);

        void showSelectScanner(ArrayList<BaseScanner> scanners);

        void startSelectWiFiNetwork();

        void showWiFiNetworks(List<WifiNetwork> availableWiFiNetworks);

        void onScannerConnected();

        void showNoScannerFound();

        void showPairingScaleAndMirror();

        void startBluetoothPairing();

        void showScannerConnected();

        void showConnectingProgress(String apiKey);

        void showScannerUpdateFragment();

        void showWifiTimeoutError();

        void setNameScanner(String nameScanner);

        void initOTAUpdate(String name, ScaleChargingTime isChargingEnabled);

        void showSetSecurityNetworkFragment();

        void showNameScannerFragment();

        void showConnectScaleAndMirror();

        void onOpenDisclosure();

        void showSnackBarError(int message);

        void onSetDisclosureUI(int title, int subtitle);
    }

    /**
     * Six methods return state the screen can query: getTimeForUpdateFirmware, isTimedOutShowed,
     * isConnectedToDevice, wasPermissionRequested, isDeviceBonded and isMetricMeasurement. The
     * rest are void commands.
     */
    interface Presenter {

        void getAvailableWiFiNetworks();

        int getTimeForUpdateFirmware();

        void discoverDevices();

        void onInteraction();

        boolean isTimedOutShowed();

        void setOOBEFinishedFlag();

        void resetShowTimedOut();

        void stopDiscovering();

        /**
         * The second argument is the same screen-type enum that View.showFoundYourScanner takes.
         */
        void connectToDevice(BaseScanner connectedDevice, OOBEFoundYourScannerFragment.ScreenType paired);

        boolean isConnectedToDevice();

        boolean wasPermissionRequested();

        void connectToWiFiNetwork(WifiNetwork selectedWifiNetwork, String apiKey);

        /**
         * Unlike connectToWiFiNetwork, this takes the ssid and security as plain strings instead
         * of a WifiNetwork object.
         */
        void connectToOtherWiFiNetwork(String ssid, String security, String apiKey);

        void observeInteractionWithUI();

        void checkScannerUpdateState();

        void listenToScaleChargingState();

        boolean isDeviceBonded();

        void disconnectFromDevice();

        void resetInteractionTimer();

        void terminate();

        void setScannerName(String scannerName);

        boolean isMetricMeasurement();
    }

}
