/*
 * Displays the finished-scan screen and forwards its Done button to the host activity, which must
 * implement ScanInitiation.View. The host is held as the listener from onAttach until onDetach,
 * and ButterKnife binds onDoneClick to the inflated layout.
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
 * Scan finished screen. Done completes the flow through the host.
 */
public class ScanSuccessFragment extends Fragment {

    public static final String TAG = ScanSuccessFragment.class.getSimpleName();

    private ScanInitiation.View mListener;

    public static ScanSuccessFragment newInstance() {
        return new ScanSuccessFragment();
    }

    public ScanSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is inflated detached from the container because the fragment manager attaches
        // the returned view; binding afterwards connects the done button to onDoneClick.
        View rootView = inflater.inflate(R.layout.fragment_scan_success, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not a ScanInitiation.View throws, so onDoneClick can count
        // on a listener while the fragment is attached.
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
        // Clearing the reference lets the fragment drop its hold on the host once detached.
        mListener = null;
    }

    @OnClick(R.id.done)
    public void onDoneClick() {
        mListener.done();
    }
}
