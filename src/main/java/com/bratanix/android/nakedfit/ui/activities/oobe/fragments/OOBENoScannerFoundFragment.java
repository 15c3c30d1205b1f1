/*
 * Shows the no-scanner-found screen with a metric or imperial message and lets the user retry
 * discovery or open the disclosure. The unit choice travels in the fragment arguments: newInstance
 * stores it, initExtras reads it back when the view is created, and initUI picks the subtitle from
 * it. For that reason initExtras must run before initUI. initUI also tells the host which help and
 * disclosure strings to show.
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

public class OOBENoScannerFoundFragment extends Fragment {

    /**
     * Argument key shared by newInstance and initExtras.
     */
    private static final String PARAM_IS_METRIC = "IsMetric";

    @BindView(R.id.subtitle)
    TextView mSubtitleTv;
    private OOBE.View mListener;

    /**
     * False unless the arguments say otherwise, including when no arguments were set.
     */
    private boolean mIsMetric;


    public OOBENoScannerFoundFragment() {
        // Required empty public constructor
    }

    public static OOBENoScannerFoundFragment newInstance(boolean isMetric) {
        OOBENoScannerFoundFragment fragment = new OOBENoScannerFoundFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_IS_METRIC, isMetric);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_no_scanner_found, container, false);
        ButterKnife.bind(this, view);
        initExtras();
        initUI();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OOBE.View, or attaching throws.
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.help_text)
    public void onDisclosureClick() {
        if (mListener != null) {
            mListener.onOpenDisclosure();
        }
    }

    @OnClick(R.id.retry_button)
    protected void onRetryClick() {
        // Asks the host to run scanner discovery again.
        mListener.onRetryDiscover();
    }


    private void initExtras() {
        if (getArguments() != null) {
            mIsMetric = getArguments().getBoolean(PARAM_IS_METRIC, false);
        }
    }

    private void initUI() {
        if (mIsMetric) {
            mSubtitleTv.setText(getString(R.string.oobe_no_scanner_found_body_metric));
        }
        else {
            mSubtitleTv.setText(getString(R.string.oobe_no_scanner_found_body_imperial));
        }
        // Needs mListener to be set, which onAttach does before onCreateView calls this method.
        mListener.onSetDisclosureUI(R.string.oobe_failed_to_connect_help_text, R.string.oobe_failed_to_connect_disclosure_body);
    }
}
