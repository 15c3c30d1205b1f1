/*
 * Displays the screen shown after the interaction timer ran out and passes its two buttons to the
 * host activity, which must implement ScanInitiation.View. Start over calls onRetryDiscovery and
 * cancel calls cancel(false). The host is held as the listener from onAttach until onDetach, and
 * ButterKnife binds both handlers after the layout is inflated.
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
 * Shown once the interaction timer has timed out and the connection was ended. Start over searches
 * for the scanner again; cancel leaves the flow without confirmation.
 */
public class TimedOutFragment extends Fragment {

    public static final String TAG = TimedOutFragment.class.getSimpleName();

    private ScanInitiation.View mListener;

    public static TimedOutFragment newInstance() {
        return new TimedOutFragment();
    }

    public TimedOutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is inflated detached from the container because the fragment manager attaches
        // it; binding afterwards connects start_over_bt and cancel to their handlers.
        View rootView = inflater.inflate(R.layout.fragment_timed_out, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScanInitiation.View makes attaching throw, so both handlers can
        // count on a listener while attached.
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

    @OnClick(R.id.start_over_bt)
    public void onProceedClick() {
        // Uses the same host call as retry on the no-scanner screen.
        mListener.onRetryDiscovery();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Passes false, unlike the scanning and warming-up screens, which pass true.
        mListener.cancel(false);
    }
}
