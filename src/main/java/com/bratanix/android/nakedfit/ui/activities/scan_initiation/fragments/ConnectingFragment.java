/*
 * Shows a connecting screen whose body text names the scanner passed to newInstance, and lets the
 * user cancel. The name travels in the fragment arguments so it survives recreation; onCreate
 * reads it and onCreateView formats it into the body. The host activity must implement
 * ScanInitiation.View, which receives the cancel request while the fragment is attached.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;

public class ConnectingFragment extends Fragment {

    public static final String TAG = ConnectingFragment.class.getSimpleName();

    private static final String ARG_SCANNER_NAME = "ArgScannerName";

    @BindView(R.id.body)
    TextView mBodyTv;

    private String mScannerName;
    private ScanInitiation.View mListener;

    public ConnectingFragment() {}

    /**
     * Arguments are used instead of a constructor parameter because the framework recreates
     * fragments through the empty constructor and restores only their arguments.
     */
    public static ConnectingFragment newInstance(String scannerName) {
        ConnectingFragment fragment = new ConnectingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SCANNER_NAME, scannerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mScannerName = getArguments().getString(ARG_SCANNER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_connecting, container, false);

        ButterKnife.bind(this, view);

        setDataInView();

        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other host throws at once, so onCancelClick can call mListener without
        // a null or type check while the fragment is attached.
        if (context instanceof ScanInitiation.View) {
            mListener = (ScanInitiation.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ScanInitiation.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        mListener.cancel(true);
    }

    private void setDataInView() {
        // If no arguments were set, mScannerName is null, and a %s placeholder in the string
        // prints the text null.
        mBodyTv.setText(String.format(getString(R.string.connecting_body), mScannerName));
    }

}
