/*
 * Shows the device-search step, with a body text chosen by unit system and a cancel button that
 * asks the host to stop searching. newInstance stores the metric flag in the fragment arguments,
 * and onCreateView reads it back after binding the views. The host must implement
 * ScanInitiation.View and is held only between onAttach and onDetach.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;

public class SearchingFragment extends BaseFragment {

    public static final String TAG = SearchingFragment.class.getSimpleName();

    /**
     * Argument key for the metric flag; newInstance writes it and getExtras reads it.
     */
    private static final String IS_METRIC = "is_metric";


    @BindView(R.id.searching_body)
    TextView mSearchingBodyTextView;

    private ScanInitiation.View mListener;

    /**
     * Passing the flag through setArguments, rather than a field, keeps it when the system
     * recreates the fragment through its empty constructor.
     */
    public static SearchingFragment newInstance(boolean isMetricSystem) {
        SearchingFragment searchingFragment = new SearchingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_METRIC, isMetricSystem);
        searchingFragment.setArguments(bundle);
        return searchingFragment;
    }

    public SearchingFragment() {
        // Required empty public constructor
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_searching, container, false);
        ButterKnife.bind(this, rootView);

        // Must follow ButterKnife.bind, since it writes to mSearchingBodyTextView.
        getExtras();

        return rootView;
    }

    /**
     * With no arguments, the text stays as the layout sets it. A bundle without the key reads
     * false and picks the imperial text. Example: newInstance(true) stores true, so
     * searching_body_metric is shown.
     */
    private void getExtras() {
        if (getArguments() != null) {
            boolean isMetric = getArguments().getBoolean(IS_METRIC);
            mSearchingBodyTextView.setText(isMetric ? R.string.searching_body_metric :
                R.string.searching_body_imperial);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Calls the host without a null check; clicks come only while the view exists, inside the
        // attached window.
        mListener.cancelDeviceSearching();
    }

}
