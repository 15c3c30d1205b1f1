/*
 * Shows the scanner-updated step as a Lottie animation played once with negated speed, with a
 * replay control that is visible only between runs. The fragment is its own animator listener: a
 * start hides the control and an end shows it. When continue is pressed, the host, which must
 * implement OOBE.View, is asked to show the scanner set-up step.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

public class OOBEScannerUpdatedFragment extends Fragment implements Animator.AnimatorListener {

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
    public OOBEScannerUpdatedFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments.
     */
    public static OOBEScannerUpdatedFragment newInstance() {
        return new OOBEScannerUpdatedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oobe_scanner_updated, container, false);
        // Must come before initUI, which uses the bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }
    // endregion

    // region UI Methods
    private void initUI() {
        // Registered before playAnimation so the first run already fires onAnimationStart and
        // hides the replay control.
        mLottieAnimationView.addAnimatorListener(this);
        // Negates the view's current speed, so 1 becomes -1 and playback runs backwards, once for
        // each newly inflated view.
        mLottieAnimationView.setSpeed(-mLottieAnimationView.getSpeed());
        mLottieAnimationView.playAnimation();
    }
    // endregion

    // region Lifecycle Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host cannot receive OOBE.View callbacks.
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

    // region On Click Methods
    @OnClick(R.id.continue_bt)
    protected void onContinueClick() {
        // Calls mListener without a null check, so it must run only while the fragment is
        // attached, between onAttach and onDetach. It is protected, and the binding class in the
        // same package still reaches it.
        mListener.showScannerSetUpFragment();
    }

    @OnClick(R.id.replay_animation)
    public void onReplayAnimationClick() {
        // Replays with the speed already negated, in the same direction as the first run.
        mLottieAnimationView.playAnimation();
    }
    // endregion

    // region Animator Listener Methods
    @Override
    public void onAnimationStart(Animator animator) {
        // Hidden while a run is in progress; onAnimationEnd shows it again.
        mReplayAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        mReplayAnimationView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel and repeat events leave the replay control unchanged.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
    // endregion
}
