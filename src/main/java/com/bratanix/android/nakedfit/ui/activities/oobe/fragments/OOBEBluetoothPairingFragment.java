/*
 * A searching screen shown while the phone looks for scanners. When its view is created, it points
 * the host's disclosure area at the help text and body for a failed connection.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

/**
 * Shown while the phone looks for scanners; the activity moves on with what the search finds.
 */
public class OOBEBluetoothPairingFragment extends Fragment {

    /**
     * The host cast to OOBE.View. onCreateView uses it without a null check, which depends on
     * onAttach running before onCreateView in the fragment lifecycle.
     */
    private OOBE.View mListener;

    public OOBEBluetoothPairingFragment() {
        // Required empty public constructor
    }

    public static OOBEBluetoothPairingFragment newInstance() {
        return new OOBEBluetoothPairingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_bluetooth_pairing, container, false);
        // Runs on every view creation, so coming back to this screen sets these disclosure texts
        // again.
        mListener.onSetDisclosureUI(R.string.oobe_failed_to_connect_help_text, R.string.oobe_failed_to_connect_disclosure_body);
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
