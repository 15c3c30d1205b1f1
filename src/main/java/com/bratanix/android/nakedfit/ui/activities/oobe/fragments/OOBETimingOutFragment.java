/*
 * Asks the user to confirm they are still present. Its continue button calls onStillWithFlow on
 * the host, held as OOBE.View from onAttach to onDetach.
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
 * Asks whether the user is still there after a long idle time; the button takes the flow back to where it was.
 */
public class OOBETimingOutFragment extends Fragment {

    private OOBE.View mListener;

    public OOBETimingOutFragment() {
        // Required empty public constructor
    }

    public static OOBETimingOutFragment newInstance() {
        return new OOBETimingOutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_timing_out, container, false);
        // Binding attaches the button_continue click to onBackToFlow.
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
        mListener = null;
    }

    @OnClick(R.id.button_continue)
    protected void onBackToFlow() {
        if (mListener != null) {
            // The fragment keeps no record of the earlier step; the host decides where the flow
            // resumes.
            mListener.onStillWithFlow();
        }
    }
}
