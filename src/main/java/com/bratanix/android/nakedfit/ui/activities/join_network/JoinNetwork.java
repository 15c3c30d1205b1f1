/*
 * Defines the contract between the join-network presenter and its screen: the presenter takes the
 * connection request and a terminate call, and the view takes progress, result and error
 * callbacks. ViewModule hands Dagger the view given to its constructor.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;

import dagger.Provides;

public interface JoinNetwork {

    interface Presenter {

        void connectToOtherWifiNetwork(String ssid, String password, String securityType);

        void terminate();
    }

    interface View {

        void showConnectingProgress(String ssid);

        void dismissConnectingProgress();

        void displayConnectionResult(Boolean success, WifiNetwork wifiNetwork);

        void showWifiTimeoutError();

        void showIncorrectPasswordPopUp();

    }

    @dagger.Module
    class ViewModule {

        private final JoinNetwork.View mView;


        public ViewModule(JoinNetwork.View view) {
            mView = view;
        }

        @Provides
        JoinNetwork.View provideView() {
            return mView;
        }
    }
}
