/*
 * Defines the contract between the scanner information screen and its presenter, plus a Dagger
 * module that puts a given View instance into the graph.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;

import dagger.Provides;

public interface ScannerAdditionalInformation {

    interface View {
        void setFriendlyName(String friendlyName);
        void loadInformationInView(DeviceAdditionalInformation additionalInformation);
        Activity getContext();
    }

    interface Presenter {
        /**
         * Receives the inactivity counters that the calling screen passed in, so timing continues
         * from where it stopped.
         */
        void updateInteractionValues(int timeWithoutInteraction, boolean hasTimingOut);
        void onInteraction();
        void listenToConnectionChanges();
        void stopListeningToConnectionChanges();
        void terminate();
        void destroy();
        void getScannerAdditionalInformation();
        void getFriendlyName();
        void observeInteractionWithUI();
        long getTimeWithoutInteraction();
        boolean getHasTimingOut();
    }

    /**
     * Returns the exact View passed to its constructor each time. The screen's component cannot be
     * built without one.
     */
    @dagger.Module
    public class ViewModule {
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
