/*
 * Shows the first-scan step that asks the user to align the scale, with body text worded for
 * metric or imperial units, and passes every action to the hosting activity through
 * FirstScanListener. The host must implement that listener: onAttach casts the context and throws
 * otherwise, and onDetach clears the reference, so the listener can only be used between those two
 * callbacks. Internet changes reported through the BaseFragment hooks go to the listener.
 * Regaining a connection always closes the dialog and starts a scanner search. Losing it shows the
 * dialog, then either handles the loss during a scan or ends the connection.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;

public class FirstScanAlignScaleFragment extends BaseFragment {

  /**
   * Holds the simple class name, "FirstScanAlignScaleFragment".
   */
  public static final String TAG = FirstScanAlignScaleFragment.class.getSimpleName();

  @BindView(R.id.fragment_first_scan_align_scale_body_tv) TextView mBodyTv;

  private FirstScanListener mListener;

  public static FirstScanAlignScaleFragment newInstance() {
    return new FirstScanAlignScaleFragment();
  }

  @Override protected void injectDependencies() {

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_first_scan_align_scale, container, false);
    // Binding must come before initUI, which writes to mBodyTv; initUI also reads mListener, which
    // is set because onAttach always runs before onCreateView.
    ButterKnife.bind(this, v);

    initUI();

    return v;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof FirstScanListener) {
      mListener = (FirstScanListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement ScanInitiation.View");
    }
  }

  @Override public boolean shouldFragmentHandleInternetIssues() {
    return true;
  }

  @Override public void onInternetServiceEnabled() {
    mListener.closeNoInternetDialog();
    mListener.searchForScanner();
  }

  @Override public void onInternetServiceDisabled() {
    mListener.showNoInternetDialog();
    if (mListener.isScannerConnected()) {
      mListener.handleNoInternetOnScan();
    } else {
      mListener.terminateConnection();
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @OnClick(R.id.fragment_first_scan_align_scale_nextBtn) public void showAlignScale() {
    mListener.showAlignScaleFragment();
  }

  private void initUI() {
    // Substitutes the metric or imperial phrase into the description format string, chosen by the
    // host's isMetricUser answer.
    mBodyTv.setText(String.format(getString(R.string.first_scan_flow_align_scale_description),
        mListener.isMetricUser() ? getString(R.string.first_scan_flow_align_scale_description_metric)
            : getString(R.string.first_scan_flow_align_scale_description_imperial)));

    String boldTv = getString(R.string.first_scan_flow_align_scale_description_bold);

    // Gives the bold phrase inside the body text a bold, black, non-underlined style.
    Link link = new Link(boldTv).setUnderlined(false)
        .setBold(true)
        .setTextColor(getResources().getColor(android.R.color.black))
        .setOnClickListener(clickedText -> {

        });

    LinkBuilder.on(mBodyTv).addLink(link).build();
  }
}
