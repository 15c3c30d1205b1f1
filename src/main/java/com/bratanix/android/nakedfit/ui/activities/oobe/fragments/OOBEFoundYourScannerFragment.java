/*
 * Runs the found-scanner step of setup. It picks a header text from a ScreenType and makes the
 * continue button visible either when the view is built, if the host reports the scanner as
 * bonded, or later through showPairedButton. newInstance puts the type into the arguments, and
 * onCreate reads it back. onAttach takes the host activity as OOBE.View. onCreateView binds the
 * views and then runs initUI, which sets the header, hands the disclosure strings to the host and
 * checks the bond. A click on the continue button asks the host to show the connected screen.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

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
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

/**
 * Shown once the phone is connected to a scanner, while it pairs. The continue button appears
 * when the host calls showPairedButton (connected or bonded), or at once when the scanner is
 * already bonded; it goes on to the connected screen.
 */
public class OOBEFoundYourScannerFragment extends Fragment {

    /**
     * How the scanner was reached: the only one found, or picked from a list of several.
     */
    public enum ScreenType {
        FROM_AUTO_CONNECT,
        FROM_MULTIPLE_SCANNERS_SELECTION
    }

    private static final String ARG_SCREEN_TYPE = "ScreenType";

    @BindView(R.id.header)
    TextView mHeaderTv;
    @BindView(R.id.button_paired)
    View mPairedButton;

    private OOBE.View mListener;
    /**
     * Default used when the arguments hold no type, for example when the fragment is created
     * through the empty constructor rather than newInstance.
     */
    private ScreenType mScreenType = ScreenType.FROM_AUTO_CONNECT;

    public OOBEFoundYourScannerFragment() {
        // Required empty public constructor
    }

    public static OOBEFoundYourScannerFragment newInstance(ScreenType screenType) {
        OOBEFoundYourScannerFragment fragment = new OOBEFoundYourScannerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SCREEN_TYPE, screenType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks keep the default if the fragment was built without arguments. The enum is
        // read back from the arguments bundle, so the chosen type survives the framework
        // recreating the fragment.
        if (getArguments() != null && getArguments().getSerializable(ARG_SCREEN_TYPE) != null) {
            mScreenType = (ScreenType) getArguments().getSerializable(ARG_SCREEN_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_found_your_scanner, container, false);
        // Binding must come before initUI, which writes to mHeaderTv and mPairedButton.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejects a host without OOBE.View at attach time, so initUI can call the listener without
        // checking its type.
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click after detach does nothing, which is why onPairedButtonClick
        // checks for null.
        mListener = null;
    }

    public void showPairedButton() {
        // The button is null until onCreateView has bound it. A call made before that is dropped,
        // and the button then appears only if initUI finds the scanner bonded.
        if (mPairedButton != null) {
            mPairedButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_paired)
    protected void onPairedButtonClick() {
        if (mListener != null) {
            mListener.showScannerConnected();
        }
    }

    private void initUI() {
        // Example: a fragment made with FROM_MULTIPLE_SCANNERS_SELECTION shows the selected
        // header. FROM_AUTO_CONNECT, or no type at all, shows the plain header.
        mHeaderTv.setText(mScreenType == ScreenType.FROM_MULTIPLE_SCANNERS_SELECTION
                ? R.string.oobe_found_your_scanner_selected_header
                : R.string.oobe_found_your_scanner_header);
        // mListener is set here with no null check because onAttach runs before onCreateView in
        // the fragment lifecycle.
        mListener.onSetDisclosureUI(R.string.oobe_failed_to_connect_help_text, R.string.oobe_failed_to_connect_disclosure_body);
        if (mListener.isScannerBonded()) {
            showPairedButton();
        }
    }
}
