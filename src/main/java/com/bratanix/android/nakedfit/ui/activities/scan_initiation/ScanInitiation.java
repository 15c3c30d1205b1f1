/*
 * Defines the contract between the scan initiation presenter and its screen, plus a Dagger module
 * that supplies the screen. The Presenter side covers the scan session: starting and ending it,
 * discovering and connecting to a BaseScanner, watching connection and scale state, the
 * user-interaction timer and the error flag. The View side answers state queries and moves the
 * screen between steps, dialogs and the scanner picker list. ViewModule hands one View instance to
 * the dependency graph so that injected objects can reach the screen.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.model.ScannerError;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ErrorGenericFragment;

import dagger.Provides;

import java.util.ArrayList;

/**
 *     Scan Initiation screen springboard.
 */
public interface ScanInitiation {

    interface Presenter {
        void initScan();
        void terminate();
        void connectToDevice(BaseScanner scanner);
        void listenToConnectionChanges();
        void stopListeningToConnectionChanges();
        void pollScanState();
        boolean isMetricUser();
        boolean isDeviceBonded();
        boolean isScannerConnected();
        /**
         * The outcome of the cancel request comes back through the callback's onSuccess or
         * onError.
         */
        void cancel(ScanInitiation.ScanCancelCallback cancelCallback);
        void checkScaleConnection();
        void stopCheckingScaleConnection();
        void checkDeviceHash();
        void discoverDevices();
        void stopDiscovering();
        void observeInteractionWithUI();
        void onInteraction();
        void resetInteractionTimer();
        void setNoErrorOnFSF();
        void setErrorOnFSF();
        void retryDiscovery();
        void alignScale();
        void checkIfScaleIsConnected();
        boolean wasPermissionRequested();
        String getUserUnit();
    }

    /**
     * getContext returns an Activity, so every implementation of this screen can hand out an
     * Activity.
     */
    interface View {

        Activity getContext();
        boolean isNoInternetDialogVisible();
        boolean isActivityPaused();
        boolean isSelectScannerFragmentVisible();

        void initScan();
        void initGetReadyFragment();
        void initGetReadyFragment(boolean skipVideo);
        void initNoScannerFoundFragment();
        void initCheckingForErrorsFragment();
        void initSearchingFragment(boolean hasBeenSearchingForLong);
        void initStepOffFragment();
        void initWarmingUpFragment();
        void initConnectingFragment(String interruption);
        void initScanningFragment();
        void initScaleAlignFragment();
        void initCountdownFragment();
        /**
         * Error screens come in two forms: a list of ScannerError values, or a generic view type
         * with button text, a ScanError and a cause string, with an optional title.
         */
        void initErrorFragment(ArrayList<ScannerError> errors);
        void initErrorGenericFragment(ErrorGenericFragment.ErrorViewType errorViewType, String buttonText, ScanError scanError, String cause);
        void initErrorGenericFragmentWithTitle(ErrorGenericFragment.ErrorViewType errorViewType, String buttonText, ScanError scanError, String cause, String title);
        void initErrorGenericAfterCancelled(ErrorGenericFragment.ErrorViewType errorViewType, String buttonText, ScanError scanError, String cause, String title);
        void initSuccessFragment();
        boolean isDeviceBonded();
        void initPhoneDownFragment();
        boolean isScannerConnected();

        void cancel(boolean switchCameEnabled);
        void cancelDeviceSearching();
        void done();

        boolean hasInternetConnection();
        void closeNoInternetDialog();
        void handleNoInternetOnScan();
        void showNoInternetDialog();

        void showNotBondedDialog();
        void showSoftwareUpdatingDialog();
        void showSoftwareDownloadingDialog();
        void showInvalidDeviceHashDialog();
        void showUpdateRequiredDialog();

        void updateSelectScannerFragmentList(ArrayList<BaseScanner> deviceList);
        void showSelectScannerFragment(ArrayList<BaseScanner> deviceList);

        void onSelectedScanner(BaseScanner scannerId);

        void showTimeOut();
        void showTimingOutScreen();
        void proceedTimingOut();
        void showLowBatteryDialog(Integer integer);
        void onBluetoothOff();
        void onScaleIsNotConnected();
        void onRetryDiscovery();

        void startOOBE();
        void terminateConnection();

        String getUserSex();
    }

    /**
     * Result channel for Presenter.cancel, with one method for each outcome.
     */
    interface ScanCancelCallback {
        void onSuccess();
        void onError();
    }

    /**
     *     Dagger operational classes.
     */
    @dagger.Module
    class ViewModule {
        /**
         * Holds the View given at construction; provideView returns it unchanged on every call, so
         * everything injected from this module shares that one screen instance.
         */
        private final View mView;
        public ViewModule(View presenter) {
            mView = presenter;
        }
        @Provides View provideView() { return mView; }
    }

}
