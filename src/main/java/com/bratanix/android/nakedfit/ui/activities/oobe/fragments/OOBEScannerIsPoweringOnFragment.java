/*
 * Shows a waiting screen with no controls. When its view is created, it asks the host to set the
 * disclosure title and description for setup. The host is taken as OOBE.View in onAttach and
 * released in onDetach.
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
 * Shown while the scanner powers on; the activity starts the Bluetooth pairing 30 s later.
 */
public class OOBEScannerIsPoweringOnFragment extends Fragment {

    private OOBE.View mListener;

    public OOBEScannerIsPoweringOnFragment() {
        // Required empty public constructor
    }

    public static OOBEScannerIsPoweringOnFragment newInstance() {
        return new OOBEScannerIsPoweringOnFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_scanner_is_powering_on, container, false);
        // No null check is needed, because onAttach has already set mListener before onCreateView
        // runs. The disclosure is set again each time the view is created, not once per fragment.
        mListener.onSetDisclosureUI(R.string.oobe_disclosure_set_up_title, R.string.oobe_disclosure_set_up_description);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            // A host without OOBE.View is rejected here, before onCreateView could reach the
            // listener.
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
