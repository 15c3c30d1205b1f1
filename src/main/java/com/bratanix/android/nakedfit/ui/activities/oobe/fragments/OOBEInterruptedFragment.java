/*
 * Shows a reconnect screen whose only action asks the host, through OOBE.View, to start Bluetooth
 * pairing. The host is captured in onAttach and released in onDetach, and onCreateView inflates
 * the layout and binds the reconnect click.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

/**
 * Shown when the app went to the background after the scanner connected (the connection is closed); reconnecting looks for the scanner again.
 */
public class OOBEInterruptedFragment extends Fragment {

    private OOBE.View mListener;

    public OOBEInterruptedFragment() {
        // Required empty public constructor
    }

    public static OOBEInterruptedFragment newInstance() {
        return new OOBEInterruptedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_interrupted, container, false);
        // Binding wires the reconnect button's click to onReconnectClick; without it the button
        // does nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            // Fails at attach time rather than at the first click when the host activity lacks
            // OOBE.View.
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.button_reconnect)
    protected void onReconnectClick() {
        // A click that arrives after onDetach finds mListener null and is ignored.
        if (mListener != null) {
            mListener.startBluetoothPairing();
        }
    }
}
