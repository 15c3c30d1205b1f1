/*
 * Sets the contract between the Wi‑Fi scanner screen and its presenter, and supplies a module that
 * hands the screen's View to the dependency graph.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import android.app.Activity;

import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;

import dagger.Module;
import dagger.Provides;

import java.util.List;

public interface ScannerWifi {

  interface View{

    Activity getContext();

    void showNetworkList(List<WifiNetwork> wifiNetworks);
  }

  interface Presenter{
    void destroy();

    void listenToConnectionChanges();

    void stopListeningToConnectionChanges();

    void getAvailableWifiNetworks();

    void observeInteractionWithUI();

    void onInteraction();

    void terminate();

    long getTimeWithoutInteraction();

    boolean getHasTimingOut();

    /**
     * Takes an int, while getTimeWithoutInteraction returns a long. The activity narrows the long
     * back to int when it builds its result.
     */
    void updateInteractionValues(int timeWithoutInteraction, boolean hasTimingOut);
  }

  @Module
  class ViewModule {

    /**
     * The same View instance is returned on every provide call. ScannerWifiActivity passes itself
     * in here.
     */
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
