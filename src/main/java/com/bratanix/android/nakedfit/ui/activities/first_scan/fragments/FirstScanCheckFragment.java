/*
 * Shows the check step of the first-scan flow, whose only action moves the host on to the
 * get-ready screen. The hosting context must implement FirstScanListener; onAttach checks this and
 * onDetach clears the reference. Internet changes go to the listener. Unlike the loss path, the
 * regain path acts only while the no-internet dialog is visible, so a reconnect with no dialog
 * shown starts no new scanner search.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;

public class FirstScanCheckFragment extends BaseFragment {

  public static final String TAG = FirstScanCheckFragment.class.getSimpleName();

  private FirstScanListener mListener;

  public static FirstScanCheckFragment newInstance() {
    return new FirstScanCheckFragment();
  }

  @Override protected void injectDependencies() {

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_first_scan_check, container, false);
    // Binds only the click handler, because this layout has no bound view fields.
    ButterKnife.bind(this, v);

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
    // Closing the dialog and searching for the scanner happen only while the dialog is showing, so
    // a repeated online event does nothing.
    if (mListener.isNoInternetDialogVisible()) {
      mListener.closeNoInternetDialog();
      mListener.searchForScanner();
    }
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

  @OnClick(R.id.fragment_first_scan_check_nextBtn) public void onGoodToGoClick() {
    mListener.showGetReadyFragment();
  }
}
