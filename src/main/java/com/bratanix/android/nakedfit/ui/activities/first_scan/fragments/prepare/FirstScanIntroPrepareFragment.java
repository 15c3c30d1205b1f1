package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;

/**
 * First page of the prepare pager: introduces the reminder pages that follow. It has no actions;
 * the user swipes on.
 */
public class FirstScanIntroPrepareFragment extends Fragment {

    public static final String TAG = "FirstScanIntroPrepareFragment";

    public static FirstScanIntroPrepareFragment newInstance() {
        return new FirstScanIntroPrepareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_scan_intro_prepare, container, false);
    }
}
