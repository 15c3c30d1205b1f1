/*
 * Shows the scale-and-mirror pairing step as one segment of a Lottie animation and reveals a
 * replay control once that segment's time has passed. The host activity must implement OOBE.View,
 * which onAttach checks. onCreateView then binds the views through ButterKnife and runs initUI,
 * which clamps the animation to the segment and starts the reveal timer. A replay click hides the
 * control, plays the clamped segment again and restarts the same timer.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.LottieUtils;

public class OOBEPairScaleAndMirrorFragment extends Fragment {

    // region Variables
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    // region Views
    @BindView(R.id.replay_animation)
    View mReplayAnimationView;
    // endregion

    private OOBE.View mListener;
    // endregion

    // region Lifecycle Methods
    public OOBEPairScaleAndMirrorFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so all of this step's setup comes from NakedConfiguration constants and
     * the layout.
     */
    public static OOBEPairScaleAndMirrorFragment newInstance() {
        return new OOBEPairScaleAndMirrorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oobe_pair_scale_and_mirror,
                container, false);
        // Binding must come before initUI, because initUI reads both bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at once if the host cannot receive OOBE.View callbacks; onAttach runs before
        // onCreateView in the fragment lifecycle.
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
        // Entries 1 and 2 of STEPS_ANIMATION_SCALE bound this step, and their difference is used
        // below as a delay in milliseconds. Entry 3 is passed with each bound to
        // LottieUtils.getMillisecondsToFrame, and the two results become the min and max progress,
        // so playback stays inside this segment.
        int from = NakedConfiguration.STEPS_ANIMATION_SCALE[1];
        int to = NakedConfiguration.STEPS_ANIMATION_SCALE[2];
        mLottieAnimationView.setMinAndMaxProgress(
                (float) LottieUtils.getMillisecondsToFrame(
                        NakedConfiguration.STEPS_ANIMATION_SCALE[3],
                        from),
                (float) LottieUtils.getMillisecondsToFrame(
                        NakedConfiguration.STEPS_ANIMATION_SCALE[3],
                        to));
        // Schedules the replay control to appear after to - from milliseconds, counted from view
        // creation rather than from a playback callback.
        onAnimationEnd(from, to);
    }
    // endregion

    // region On Click Methods
    @OnClick(R.id.replay_animation)
    public void onReplayAnimationClick() {
        // Hidden first so the control is gone while the segment replays; the delayed post in
        // onAnimationEnd brings it back.
        mReplayAnimationView.setVisibility(View.INVISIBLE);
        mLottieAnimationView.playAnimation();
        onAnimationEnd(NakedConfiguration.STEPS_ANIMATION_SCALE[1],
                NakedConfiguration.STEPS_ANIMATION_SCALE[2]);
    }
    // endregion

    // region Animation Methods
    private void onAnimationEnd(int from, int to) {
        Handler handler = new Handler();
        // Handler() binds to the calling thread's Looper, here the main thread, so the visibility
        // change runs on the UI thread. Example: from 2000 and to 5000 give a 3000 ms delay. Each
        // call posts a new runnable, and earlier ones stay queued.
        handler.postDelayed(() -> mReplayAnimationView.setVisibility(View.VISIBLE), to - from);
    }
    // endregion
}
