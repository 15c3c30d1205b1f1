package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;

/**
 * Shown once the scan is taken, asking the user to step off the scale. It has no actions: the
 * scanner moves on to checking for errors by itself.
 */
public class StepOffFragment extends Fragment {

    public static final String TAG = StepOffFragment.class.getSimpleName();

    public static StepOffFragment newInstance() {
        return new StepOffFragment();
    }

    public StepOffFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_off, container, false);
    }
}
