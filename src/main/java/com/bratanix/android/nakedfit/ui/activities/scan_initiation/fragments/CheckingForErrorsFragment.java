/*
 * Shows the fragment_checking_for_errors layout inside a host that implements ScanInitiation.View,
 * and attaching to any other host throws. Its one action, the ok button, calls the host's done().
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
 * Shown while the scanner checks the scan for errors (post-check). The scan no longer needs the
 * phone, so OK completes the flow through the host.
 */
public class CheckingForErrorsFragment extends Fragment {

    public static final String TAG = CheckingForErrorsFragment.class.getSimpleName();

    private ScanInitiation.View mListener;

    public static CheckingForErrorsFragment newInstance() {
        return new CheckingForErrorsFragment();
    }

    public CheckingForErrorsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checking_for_errors, container, false);
        // Binding connects the button with id ok to onOkClick through the @OnClick annotation.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach time, so a wrong host fails at once rather than on the first
        // click.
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
        // Dropping the host reference after detach keeps the fragment from holding on to the host.
        mListener = null;
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        // mListener is set only between onAttach and onDetach, and the view that delivers this
        // click exists only within that span.
        mListener.done();
    }
}
