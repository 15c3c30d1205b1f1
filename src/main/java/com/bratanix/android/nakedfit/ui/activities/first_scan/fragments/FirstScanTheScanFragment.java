/*
 * Explains the scan with a single Next button, which hands off to the host activity. The host is
 * reached through a listener held only between attach and detach.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;

/**
 * Explains the scan itself. Next starts it: the warming-up screen, then the scan token is sent to
 * the scanner. The host activity must implement FirstScanListener.
 */
public class FirstScanTheScanFragment extends Fragment {

  /**
   * Equal to the simple class name.
   */
  public static final String TAG = FirstScanTheScanFragment.class.getSimpleName();

  /**
   * The host cast to FirstScanListener. It is null before onAttach and after onDetach.
   */
  private FirstScanListener mListener;

  public static FirstScanTheScanFragment newInstance() {
    return new FirstScanTheScanFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_first_scan_the_scan, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  /**
   * Fails fast with a RuntimeException when the host cannot receive startScan.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof FirstScanListener) {
      mListener = (FirstScanListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement ScanInitiation.View");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * This fragment keeps no scan state of its own, so every press calls the host's startScan again.
   */
  @OnClick(R.id.fragment_first_scan_the_scan_nextBtn) public void initScan() {
    mListener.startScan();
  }
}
