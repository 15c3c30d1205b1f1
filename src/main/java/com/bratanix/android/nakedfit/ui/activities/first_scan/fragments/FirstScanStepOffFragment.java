/*
 * Asks the user to step off the scale, with an animation and a continue button. The press is
 * handed to the host activity through a listener that is held only while the fragment is attached.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;

/**
 * Asks the user to step off the scale before the scan, with an animation. Continue moves on to
 * the explanation of the scan. The host activity must implement FirstScanListener.
 */
public class FirstScanStepOffFragment extends Fragment {

  public static final String TAG = FirstScanStepOffFragment.class.getSimpleName();

  /**
   * ButterKnife fills this in onCreateView. It is the animation view declared in the layout.
   */
  @BindView(R.id.step_off_body_animation_view) LottieAnimationView mStepOffAnimation;
  /**
   * The continue button, also bound in onCreateView. The same view id carries the click handler
   * below, so the field and the handler refer to one button.
   */
  @BindView(R.id.fragment_first_scan_step_off_nextBtn) AppCompatButton mContinueBt;

  private FirstScanListener mListener;

  public static FirstScanStepOffFragment newInstance() {
    return new FirstScanStepOffFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_first_scan_step_off, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  /**
   * Attaching to a host that is not a FirstScanListener throws. This keeps mListener non-null for
   * as long as the view can receive clicks.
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
   * Continue asks the host for showTheScanFragment, the same call the pose fragment's Next makes.
   * Both screens therefore lead into the scan explanation.
   */
  @OnClick(R.id.fragment_first_scan_step_off_nextBtn) public void onContinueClick() {
    mListener.showTheScanFragment();
  }
}
