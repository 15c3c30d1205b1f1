/*
 * Lists nearby Wi‑Fi networks sent by the presenter and shows the connected network in its own
 * row, removed from the list. Tapping a row opens RejoinNetworkActivity and the other-network
 * button opens JoinNetworkActivity. On RESULT_OK from either, the returned network becomes the
 * connected one and the list is fetched again. Interaction-timer values come in with the start
 * intent, are passed to the presenter, and go back to the caller in the result extras. That
 * happens when the screen is left by back press or by the app going to the background.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.model.WifiStatus;
import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.join_network.JoinNetworkActivity;
import com.bratanix.android.nakedfit.ui.activities.rejoin_network.RejoinNetworkActivity;
import com.bratanix.android.nakedfit.ui.adapters.WifiNetworksListAdapter;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScannerWifiActivity extends BaseActivity<ScannerWifiPresenter>  implements ScannerWifi.View, ForegroundBackgroundObserver.ForegroundBackgroundInterface {

  public static final String TAG = "ScannerWifiActivity";

  /**
   * Key for the incoming start intent, and also for the network returned by the join and rejoin
   * screens in onActivityResult.
   */
  public static final String EXTRA_WIFI_NETWORK = "EWifiNetwork";
  public static final String EXTRA_WIFI_NETWORK_PASSWORD = "EWifiPassword";

  /**
   * Keys for reading the start intent only. The result built in onBackPressed uses different
   * literal keys, so a caller must read those instead.
   */
  private static final String KEY_TIME_WITHOUT_INTERACTION = "key_time_without_interaction";
  private static final String KEY_HAS_TIMING_OUT = "key_has_timing_out";

  private static final int RC_REJOIN_NETWORK = 101;
  private static final int RC_JOIN_NETWORK = 102;

  private WifiNetworksListAdapter mListAdapter;

  /**
   * Backs the adapter. showNetworkList only appends to it, so a refetch depends on
   * mListAdapter.clearData being called first, as onActivityResult does.
   */
  private List<WifiNetwork> mWifiNetworks = new ArrayList<>();

  private ForegroundBackgroundObserver mForegroundBackgroundObserver;

  @Inject
  ScannerRepository mScannerRepository;

  @BindView(R.id.wifi_networks)
  RecyclerView mWifiNetworksRv;

  @BindView(R.id.connected_network_container)
  LinearLayout mConnectedNetworkContainer;

  @BindView(R.id.connected_network_name)
  TextView mConnectedNetworkNameTv;

  @BindView(R.id.progress)
  LinearLayout mProgress;

  /**
   * Null when no network was passed in. When it is null, the connected row stays hidden and the
   * list is not filtered.
   */
  private WifiNetwork mConnectedNetwork;

  /**
   * Stays RESULT_OK on a normal back press. onBackground changes it before leaving.
   */
  private int mResultCode = Activity.RESULT_OK;

  /**
   * The network extra is optional and left out when null. Both timer values are always written, so
   * updateInteractionValues always finds extras in an intent built here.
   */
  public static Intent newInstance(Context context, WifiNetwork wifiNetwork, boolean newTask, int timeWithoutInteraction, boolean hasTimingOut) {
    Bundle extras = new Bundle();
    if(wifiNetwork!=null)
      extras.putSerializable(EXTRA_WIFI_NETWORK, wifiNetwork);
    extras.putInt(KEY_TIME_WITHOUT_INTERACTION, timeWithoutInteraction);
    extras.putBoolean(KEY_HAS_TIMING_OUT, hasTimingOut);
    Intent intent = newActivityInstance(context, newTask, ScannerWifiActivity.class);
    intent.putExtras(extras);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scanner_wifi);

    ButterKnife.bind(this);

    // Observes the whole process lifecycle, so onBackground fires when the app as a whole leaves
    // the foreground. onDestroy removes the observer so it stops calling this activity.
    mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

    initializeToolbar(true, getString(R.string.scanner_wifi_title));

    // getSerializableExtra gives null when the extra is absent, which leaves mConnectedNetwork
    // null.
    if(getIntent()!=null)
      mConnectedNetwork = (WifiNetwork) getIntent().getSerializableExtra(EXTRA_WIFI_NETWORK);

    mPresenter.listenToConnectionChanges();

    // Runs before observeInteractionWithUI, so the presenter has the carried-over timer values
    // before it starts observing.
    updateInteractionValues();

    setDataInView();
    initWifiNetworkList();

    mPresenter.observeInteractionWithUI();

    // The fetch comes last because showNetworkList uses mListAdapter, which only exists after
    // initWifiNetworkList.
    mPresenter.getAvailableWifiNetworks();
  }

  private void updateInteractionValues() {
    Bundle extras = getIntent().getExtras();
    if(extras!=null){
      // Defaults of 0 and false are used when an intent carries extras but not these keys.
      int timeWithoutInteraction = getIntent().getIntExtra(KEY_TIME_WITHOUT_INTERACTION,0);
      boolean hasTimingOut = getIntent().getBooleanExtra(KEY_HAS_TIMING_OUT, false);
      mPresenter.updateInteractionValues(timeWithoutInteraction, hasTimingOut);
    }
  }

  @Override
  protected void injectDependencies() {
    // All three inputs are set before build(), which would otherwise throw IllegalStateException.
    DaggerScannerWifiActivityComponent.builder()
        .appComponent(getAppComponent())
        .baseViewModule(getBaseActivityModule())
        .viewModule(new ScannerWifi.ViewModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void onDestroy() {
    // The presenter is torn down and the process observer removed before super.onDestroy.
    mPresenter.destroy();
    ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
    super.onDestroy();
  }

  @OnClick(R.id.other_network_btn)
  public void onOtherClick(){
    startActivityForResult(JoinNetworkActivity.newInstance(this, false),RC_JOIN_NETWORK);
  }

  @Override
  public Activity getContext() {
    return this;
  }

  @Override
  public void showNetworkList(final List<WifiNetwork> wifiNetworks) {
    // The views and adapter are touched inside a Runnable on the UI thread. If the caller is
    // already on that thread, it runs at once.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mProgress.setVisibility(View.GONE);
        // Filtering happens only when the connected network's status is CONNECTED. It edits the
        // caller's list in place before copying it in.
        if(mConnectedNetwork!=null && mConnectedNetwork.getWifiStatus().getConnectionStatus()== WifiStatus.WifiConnectionStatus.CONNECTED)
          removeConnectedNetworkFromList(wifiNetworks);
        mWifiNetworks.addAll(wifiNetworks);
        mListAdapter.notifyDataSetChanged();
      }
    });
  }

  private void removeConnectedNetworkFromList(List<WifiNetwork> wifiNetworks){
    int index = 0;
    for (WifiNetwork wifiNetwork : wifiNetworks) {
      // Compares each SSID with the normalized connected SSID and removes only the first match.
      // For example, [A, B, C] with B connected removes index 1 and leaves [A, C]. The break stops
      // the for-each right after the removal, so iteration never continues over the changed list.
      if(wifiNetwork.getNetworkSSID().equals(BLEUtils.normalizeString(mConnectedNetwork.getNetworkSSID()))){
        wifiNetworks.remove(index);
        break;
      }
      index++;
    }
  }

  private void setDataInView() {
    // The connected row is shown only for a network whose status is CONNECTED, and hidden in every
    // other case, including null.
    if(mConnectedNetwork!=null && mConnectedNetwork.getWifiStatus().getConnectionStatus()== WifiStatus.WifiConnectionStatus.CONNECTED){
      mConnectedNetworkNameTv.setText(mConnectedNetwork.getNetworkSSID());
      mConnectedNetworkContainer.setVisibility(View.VISIBLE);
    } else {
      mConnectedNetworkContainer.setVisibility(View.GONE);
    }
  }

  private void initWifiNetworkList() {
    mWifiNetworksRv.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mWifiNetworksRv.setLayoutManager(layoutManager);
    // The click gives a position, and the network is looked up through the adapter at the moment
    // of the click. mListAdapter is assigned before any click can happen.
    mListAdapter = new WifiNetworksListAdapter(mWifiNetworks,
        position -> startRejoinNetwork(mListAdapter.getItem(position)));
    mWifiNetworksRv.setAdapter(mListAdapter);
  }

  private void startRejoinNetwork(WifiNetwork wifiNetwork) {
    startActivityForResult(RejoinNetworkActivity.newInstance(this, wifiNetwork, false), RC_REJOIN_NETWORK);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or other results change nothing. For RESULT_OK the returned intent is expected to
    // carry EXTRA_WIFI_NETWORK.
    if(resultCode == Activity.RESULT_OK){
      if(requestCode == RC_REJOIN_NETWORK){
        mConnectedNetwork = (WifiNetwork) data.getSerializableExtra(EXTRA_WIFI_NETWORK);
        setDataInView();
      } else if(requestCode == RC_JOIN_NETWORK){
        mConnectedNetwork = (WifiNetwork) data.getSerializableExtra(EXTRA_WIFI_NETWORK);
        setDataInView();
        mListAdapter.notifyDataSetChanged();
      }
      // Both request codes end here: the old list is cleared, the spinner is shown, and
      // showNetworkList hides it again once the new networks arrive.
      mListAdapter.clearData();
      mProgress.setVisibility(View.VISIBLE);
      mPresenter.getAvailableWifiNetworks();
    }
  }

  @Override
  public String getTAG() {
    return TAG;
  }

  @Override
  public void onForeground() {

  }

  @Override
  public void onBackground() {
    // The presenter is stopped before the screen finishes through onBackPressed.
    mPresenter.terminate();
    // onBackPressed below calls setResult with this result code and the timing extras.
    mResultCode = 10;
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    Bundle extras = new Bundle();
    // The long from the presenter is cast to int, so values above Integer.MAX_VALUE would wrap.
    extras.putInt("key_extra_time_without_interaction", (int) mPresenter.getTimeWithoutInteraction());
    extras.putBoolean("key_extra_has_timing_out", mPresenter.getHasTimingOut());
    Intent returnIntent = new Intent();
    returnIntent.putExtras(extras);
    // The code is RESULT_OK after a normal back press and 10 after onBackground. The timer extras
    // are attached in both cases.
    setResult(mResultCode, returnIntent);
    super.onBackPressed();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Each touch or key event Android reports goes to the presenter, which is how the interaction
    // timer learns the user is active.
    mPresenter.onInteraction();
  }
}
