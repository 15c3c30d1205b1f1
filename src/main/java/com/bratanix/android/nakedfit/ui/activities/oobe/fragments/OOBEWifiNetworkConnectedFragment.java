/*
 * Shows the screen that confirms a Wi-Fi join, naming the SSID passed in the arguments, and
 * advances to the scanner-update screen after a delay. The host activity must implement OOBE.View.
 * onAttach stores it as the listener, which onCreateView uses to set the disclosure texts and to
 * schedule the advance on a Handler. onDestroyView cancels anything still pending, and onDetach
 * drops the listener. Taps on the disclosure link are forwarded to the listener only while it is
 * set.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

public class OOBEWifiNetworkConnectedFragment extends Fragment {

    /**
     * Key shared by newInstance, which writes the SSID, and onCreate, which reads it back.
     */
    private static final String ARG_PARAM_SSID = "ParamSSID";

    //region VIEW CONTROLS
    @BindView(R.id.header)
    TextView mHeaderTv;
    //endregion VIEW CONTROLS

    private String mSSID;
    private OOBE.View mListener;
    /**
     * Built with the creating thread's Looper, so the delayed advance runs on that thread;
     * onDestroyView empties its queue.
     */
    private final Handler mHandler = new Handler();

    /**
     * The framework recreates fragments through this constructor, so the SSID has to travel in the
     * arguments bundle rather than a field.
     */
    public OOBEWifiNetworkConnectedFragment() {
        // Required empty public constructor
    }

    public static OOBEWifiNetworkConnectedFragment newInstance(String ssid) {
        OOBEWifiNetworkConnectedFragment fragment = new OOBEWifiNetworkConnectedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_SSID, ssid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and mSSID stays null.
        if (getArguments() != null) {
            mSSID = getArguments().getString(ARG_PARAM_SSID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oobe_wifi_network_connected,
                container,
                false);

        ButterKnife.bind(this, view);

        // Must follow bind, because initUI writes to mHeaderTv.
        initUI();

        // The method reference binds the listener held at this moment, and `onAttach` has already
        // set it. The screen advances after 3000 ms unless the view is destroyed in the meantime.
        // This runs on every view creation.
        mHandler.postDelayed(mListener::showScannerUpdateFragment, 3000);

        return view;
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback, including the scheduled advance, so it
        // cannot fire after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on a host that cannot receive the screen's callbacks.
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding the activity; initUI and
        // onDisclosureClick check for null.
        mListener = null;
    }

    private void initUI() {
        if (mListener != null) {
            mListener.onSetDisclosureUI(R.string.oobe_disclosure_connected_wifi_title,
                    R.string.oobe_disclosure_connected_wifi_description);

        }

        // The SSID from the arguments is substituted into the localized header template.
        mHeaderTv.setText(String.format(getString(R.string.oobe_wifi_connected_header), mSSID));
    }

    @OnClick(R.id.action_text)
    public void onDisclosureClick(){
        // A tap that lands after detach is dropped.
        if(mListener != null){
            mListener.onOpenDisclosure();
        }
    }
}
