/*
 * Displays the failed-search screen and turns its three buttons into calls on the host activity,
 * which must implement ScanInitiation.View. onAttach takes the host as the listener and onDetach
 * drops it, so the click handlers reach the host only while the fragment is attached. onCreateView
 * inflates the layout and lets ButterKnife wire the @OnClick methods to its views.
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
import com.bratanix.android.nakedfit.ui.util.UIUtils;

/**
 * Shown when discovery fails. Retry searches again, cancel stops searching and closes the flow,
 * and the troubleshooting link opens the Bluetooth help page.
 */
public class NoScannerFragment extends Fragment {

    public static final String TAG = NoScannerFragment.class.getSimpleName();

    private ScanInitiation.View mListener;

    /**
     * Builds the fragment with no arguments bundle, because the screen needs no input of its own.
     */
    public static NoScannerFragment newInstance() {
        return new NoScannerFragment();
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public NoScannerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container because the fragment manager
        // adds the returned view itself; ButterKnife.bind must come after inflating so the
        // handlers find their buttons in this layout.
        View rootView = inflater.inflate(R.layout.fragment_no_scanner, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScanInitiation.View makes attaching throw at once, instead of
        // failing later on the first click.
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

    @OnClick(R.id.ble_troubleshooting)
    public void onBleTroubleshootingLinkClick() {
        // The address comes from a string resource; getContext() is the attached host while a
        // click can arrive.
        UIUtils.openURL(getContext(), getString(R.string.no_scanner_troubleshooting_url));
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        mListener.cancelDeviceSearching();
    }

    @OnClick(R.id.retry)
    public void onRetryClick() {
        mListener.onRetryDiscovery();
    }
}
