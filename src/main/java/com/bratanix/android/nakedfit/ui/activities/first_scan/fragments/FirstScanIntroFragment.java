/*
 * Shows the opening screen of the first-scan flow, greeting the user by the name passed to
 * newInstance, with buttons to cancel the flow or go on to the prepare step. The name travels in
 * the argument bundle under KEY_NAME, so it survives re-creation of the fragment, and is read in
 * onViewCreated after the views are bound. The host must implement FirstScanListener, stored in
 * onAttach and cleared in onDetach.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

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
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;

public class FirstScanIntroFragment extends Fragment {

  public static final String TAG = FirstScanIntroFragment.class.getSimpleName();

  private static final String KEY_NAME = "key_name";

  @BindView(R.id.fragment_first_scan_nameTv) TextView mNameTextView;

  private FirstScanListener mListener;

  public static FirstScanIntroFragment newInstance(String name) {
    FirstScanIntroFragment fragment = new FirstScanIntroFragment();
    Bundle params = new Bundle();
    // A null name is stored as it is; initUI then leaves the layout's default title text.
    params.putString(KEY_NAME, name);
    fragment.setArguments(params);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_first_scan_intro, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound mNameTextView, so the text view is ready here.
    initUI();
  }

  private void initUI() {
    Bundle params = getArguments();
    // Relies on the arguments set by newInstance, because getArguments returns null when none were
    // set.
    String name = params.getString(KEY_NAME);
    if (name != null) {
      mNameTextView.setText(getString(R.string.first_scan_flow_intro_title, name));
    }
  }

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

  @OnClick(R.id.fragment_first_scan_intro_cancel_bt) public void onCancelClick() {
    mListener.cancel(false);
  }

  @OnClick(R.id.fragment_first_scan_intro_nextBtn) public void onNextClick() {
    mListener.showPrepareFragment();
  }
}
