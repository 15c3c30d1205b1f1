/*
 * A retry screen shown when Bluetooth is lost. Its one button asks the host to start pairing
 * again, through the OOBE.View captured on attach. The generated binding class wires that button
 * to onRetryClick.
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
 * Shown when Bluetooth goes off during the scanner part of setup; retry looks for the scanner again.
 */
public class OOBEBLEConnectionLostFragment extends Fragment {

    /**
     * The host cast to OOBE.View. It is null outside the span from onAttach to onDetach.
     */
    private OOBE.View mListener;

    public OOBEBLEConnectionLostFragment() {
        // Required empty public constructor
    }

    public static OOBEBLEConnectionLostFragment newInstance() {
        return new OOBEBLEConnectionLostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_ble_connection_lost, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not an OOBE.View throws at once.
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Protected rather than private because the generated binding class in this package calls it
     * directly.
     */
    @OnClick(R.id.button_retry)
    protected void onRetryClick() {
        // If a click arrives after detach, mListener is null and the press does nothing instead of
        // throwing.
        if (mListener != null) {
            mListener.startBluetoothPairing();
        }
    }
}
