package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;

import dagger.Provides;

/**
 * Contract between the rejoin-network screen and its presenter.
 */
public interface RejoinNetwork {

    interface View {

        /**
         * Show a pop-up indicating that the Wi-Fi connection is in process.
         *
         * @param wiFiNetworkName the name of the Wi-Fi network that is being
         *                        connected.
         */
        void showConnectingDialog(String wiFiNetworkName);

        /**
         * Close the connecting Wi-Fi pop-up.
         */
        void dismissConnectingDialog();

        /**
         * Show a pop-up indicating the connection result of the Wi-Fi network.
         *
         * @param isConnected True if the connection was successful.
         * @param rssi        The signal strength of the Wi-Fi.
         */
        void displayWifiConnectionResult(
                boolean isConnected,
                int rssi
        );

        /**
         * Show a pop-up indicating that the given password for the Wi-Fi is
         * not valid.
         */
        void showIncorrectPasswordPopUp();

        /**
         * Get the context of the activity.
         *
         * @return the context.
         */
        Activity getContext();

    }

    /**
     * Implemented by the presenter, which the component creates once per component instance.
     */
    interface Presenter {

        /**
         * Try to connect to the Wi-Fi network with the given password.
         *
         * @param wiFiNetwork the Wi-Fi network to connect.
         * @param password    the given password.
         */
        void connectToNetwork(WifiNetwork wiFiNetwork, String password);

        /**
         * Get the Wi-Fi network that is being connected.
         *
         * @return the Wi-Fi network.
         */
        WifiNetwork getWifiNetwork();

        /**
         * Stop following the attempt's status, as the screen is destroyed.
         */
        void terminate();

    }

    /**
     * Supplies the given View as this screen's View binding. The constructor accepts null, and
     * provideView() returns whatever was passed in.
     */
    @dagger.Module
    class ViewModule {
        private final View mView;

        public ViewModule(View view) {
            this.mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }

}
