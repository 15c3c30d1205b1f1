/*
 * Shows the scanner-connected step. Its continue button asks the host, held as OOBE.View from
 * onAttach to onDetach, to start pairing the scale and mirror.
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
 * Tells that the phone is connected to the scanner; continue goes on to pairing the scale and mirror.
 */
public class OOBEScannerConnectedFragment extends Fragment {

    private OOBE.View mListener;

    public OOBEScannerConnectedFragment() {
        // Required empty public constructor
    }

    public static OOBEScannerConnectedFragment newInstance() {
        return new OOBEScannerConnectedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_scanner_connected, container, false);
        // Binding attaches the continue_button click to onContinueButton; the view is returned as
        // inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            // Fails fast when the host activity is not an OOBE.View, instead of failing later on a
            // click.
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the activity it has left.
        mListener = null;
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButton() {
        // After onDetach the listener is null and the click is dropped.
        if (mListener != null) {
            mListener.startPairScaleAndMirror();
        }
    }
}
