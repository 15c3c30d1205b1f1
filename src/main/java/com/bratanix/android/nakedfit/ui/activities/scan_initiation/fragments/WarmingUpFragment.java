/*
 * Displays the warm-up screen and forwards its Cancel button to the host activity as cancel(true).
 * The host, which must implement ScanInitiation.View, is held as the listener from onAttach until
 * onDetach, and ButterKnife connects the button once the layout is inflated.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;

/**
 * Shown while the scanner warms up and the scan token is sent to it. Cancel asks for confirmation
 * through the host.
 */
public class WarmingUpFragment extends Fragment {

    public static final String TAG = WarmingUpFragment.class.getSimpleName();

    private ScanInitiation.View mListener;

    public static WarmingUpFragment newInstance() {
        return new WarmingUpFragment();
    }

    public WarmingUpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, since the fragment manager
        // adds it; binding must follow so the cancel button reaches onCancelClick.
        View rootView = inflater.inflate(R.layout.fragment_warming_up, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScanInitiation.View makes attaching throw at once rather than on
        // the first click.
        if (context instanceof ScanInitiation.View) {
            mListener = (ScanInitiation.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ScanInitiation.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Passes true, the same as the scanning screen, so cancelling here goes through the host's
        // confirming path.
        mListener.cancel(true);
    }
}
