/*
 * Shows the Wi-Fi networks reported by the host in a vertical list, with a progress view until
 * they arrive. The host activity must implement OOBE.View. It is asked for networks when the view
 * is created, and it pushes them back through showWiFiNetworks, which appends them to the list the
 * adapter shares. Tapping a row asks the host for the password step for that network. The two
 * bound clicks forward disclosure and other-network requests to the host.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.adapters.WifiNetworksListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OOBESelectWiFiNetworkFragment extends Fragment{
    @BindView(R.id.wifi_networks) RecyclerView mWifiNetworksRv;
    @BindView(R.id.progress) LinearLayout mProgress;

    /**
     * The fragment owns this list and hands the same instance to the adapter, so changes made here
     * appear after notifyDataSetChanged.
     */
    private List<WifiNetwork> mWifiNetworks = new ArrayList<>();
    private OOBE.View mListener;
    private WifiNetworksListAdapter mListAdapter;
    private WifiNetwork mConnectedNetwork;
    private Unbinder mUnbinder;

    public OOBESelectWiFiNetworkFragment() {
    }

    public static OOBESelectWiFiNetworkFragment newInstance() {
        OOBESelectWiFiNetworkFragment fragment = new OOBESelectWiFiNetworkFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_wi_fi_network, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        initUI();
        // Cleared before the adapter is built because showWiFiNetworks only appends; otherwise a
        // recreated view would still list the networks from its previous one.
        mWifiNetworks.clear();
        initWifiNetworkList();

        // There is no null check here because onAttach runs before onCreateView and throws unless
        // the host implements OOBE.View. The request is sent after the adapter exists, so networks
        // pushed back can notify it.
        mListener.getAvailableWiFiNetworks();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so the binder is dropped after its one use.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void showWiFiNetworks(List<WifiNetwork> wifiNetworks){
        // Hides the progress view and appends without de-duplicating, so delivering the same
        // networks twice lists them twice.
        mProgress.setVisibility(View.GONE);
        mWifiNetworks.addAll(wifiNetworks);
        mListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.action_text)
    public void onDisclosureClick(){
        if (mListener != null) {
            mListener.onOpenDisclosure();
        }
    }

    @OnClick(R.id.wifi_other)
    public void onOtherClick(){
        if (mListener != null) {
            mListener.showOtherNetworkFragment();
        }
    }

    private void initWifiNetworkList() {
        mWifiNetworksRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mWifiNetworksRv.setLayoutManager(layoutManager);
        mListAdapter = new WifiNetworksListAdapter(mWifiNetworks,
                x -> mListener.showEnterWifiPassword(mListAdapter.getItem(x)));
        mWifiNetworksRv.setAdapter(mListAdapter);
    }

    public void setConnectedNetwork(String connectedNetwork) {
        // Needs the view to have been created, since the adapter is only built in onCreateView.
        mListAdapter.setConnected(connectedNetwork);
    }

    private void initUI(){
        if(mListener != null){
            mListener.onSetDisclosureUI(R.string.oobe_disclosure_wifi_title, R.string.oobe_disclosure_wifi_description);
        }
    }

}
