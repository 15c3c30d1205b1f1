/*
 * Shows a no-control screen saying the scanner's software must be updated. When its view is
 * created, it asks the host to set the firmware-update disclosure title and description. The host
 * is taken as OOBE.View in onAttach and released in onDetach.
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
 * Tells that the scanner's software is updated next; the activity moves to the updating screen 5 s later.
 */
public class OOBEUpdateRequiredFragment extends Fragment {

    private OOBE.View mListener;

    public OOBEUpdateRequiredFragment() {
        // Required empty public constructor
    }

    public static OOBEUpdateRequiredFragment newInstance() {
        return new OOBEUpdateRequiredFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_update_required, container, false);
        // No null check is needed, because onAttach runs before onCreateView. The disclosure is
        // set each time the view is created.
        mListener.onSetDisclosureUI(R.string.oobe_disclosure_updating_firmware_title, R.string.oobe_disclosure_updating_firmware_description);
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
