/*
 * Shows a timing-out warning with proceed and cancel buttons and forwards each click to the host
 * activity. The host must implement ScanInitiation.View and is held from onAttach to onDetach;
 * both click handlers check it for null first. It extends the library Fragment directly and,
 * unlike the fragments built on BaseFragment, overrides no internet-handling hooks.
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

public class TimingOutFragment extends Fragment {

    public static final String TAG = TimingOutFragment.class.getSimpleName();

    private ScanInitiation.View mListener;

    public static TimingOutFragment newInstance() {
        return new TimingOutFragment();
    }

    public TimingOutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_warning_timing_out, container, false);
        // Binding here only wires the click handlers, since the fragment has no bound fields.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException if the host cannot receive the flow callbacks.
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

    @OnClick(R.id.proceed_bt)
    public void onProceedClick() {
        if (mListener != null) {
            // Skipped when the fragment is detached and mListener is null.
            mListener.proceedTimingOut();
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        if (mListener != null) {
            // Passes true, as the cancel handlers in the other fragments do.
            mListener.cancel(true);
        }
    }
}
