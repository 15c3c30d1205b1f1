/*
 * Shows the pairing-in-progress step as a looping Lottie segment and, as soon as its view is
 * built, asks the host to move to the paired state. onAttach stores the host as OOBE.View.
 * onCreateView binds the animation view and runs initUI, which sets looping, clamps the segment
 * and calls the host. The fragment holds no other state.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.LottieUtils;

public class OOBEPairingScaleAndMirrorFragment extends Fragment {

    // region Variables
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    private OOBE.View mListener;
    // endregion

    // region Lifecycle Methods
    public OOBEPairingScaleAndMirrorFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the segment bounds come from NakedConfiguration.
     */
    public static OOBEPairingScaleAndMirrorFragment newInstance() {
        return new OOBEPairingScaleAndMirrorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oobe_pairing_scale_and_mirror,
                container, false);
        // Must come before initUI, which uses the bound animation view.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    // endregion

    // region UI Methods
    private void initUI() {
        // 100 repeats keep the segment cycling while pairing is shown, a finite number of loops
        // rather than endless playback.
        mLottieAnimationView.setRepeatCount(100);
        // The segment runs from entry 2 to entry 3 of STEPS_ANIMATION_SCALE, starting where the
        // pair step's segment (entries 1 to 2) stops. Entry 3 is also the first argument to each
        // getMillisecondsToFrame call.
        mLottieAnimationView.setMinAndMaxProgress(
                (float) LottieUtils.getMillisecondsToFrame(
                        NakedConfiguration.STEPS_ANIMATION_SCALE[3],
                        NakedConfiguration.STEPS_ANIMATION_SCALE[2]),
                (float) LottieUtils.getMillisecondsToFrame(
                        NakedConfiguration.STEPS_ANIMATION_SCALE[3],
                        NakedConfiguration.STEPS_ANIMATION_SCALE[3])
        );
        // onAttach runs before onCreateView, so mListener is normally set here. The host is told
        // during view creation, not after any animation run ends.
        if (mListener != null) {
            mListener.showScaleAndMirrorPaired();
        }
    }
    // endregion
}
