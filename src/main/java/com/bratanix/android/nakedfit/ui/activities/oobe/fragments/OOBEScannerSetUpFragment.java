/*
 * Shows the scanner set-up step as a Lottie animation played once with its speed negated, and lets
 * the user replay it or finish the out-of-box flow. The fragment listens to its own animation: a
 * start hides the replay control and an end shows it, so the control is visible only between runs.
 * The host must implement OOBE.View and receives onOOBEFinished when continue is pressed while the
 * fragment is attached.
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

public class OOBEScannerSetUpFragment extends Fragment implements Animator.AnimatorListener {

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
    public OOBEScannerSetUpFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments.
     */
    public static OOBEScannerSetUpFragment newInstance() {
        return new OOBEScannerSetUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oobe_scanner_set_up, container, false);
        // Must come before initUI, which uses the bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }
    // endregion

    // region UI Methods
    private void initUI() {
        // Registered before playAnimation so the very first run already fires onAnimationStart and
        // hides the replay control.
        mLottieAnimationView.addAnimatorListener(this);
        // Flips the sign of the view's current speed, so 1 becomes -1 and the animation runs
        // backwards. Each newly inflated view is flipped once, from its own starting speed.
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
    @OnClick(R.id.continue_button)
    public void onContinueButtonClick() {
        // A click after onDetach is ignored, because mListener is then null.
        if (mListener != null) {
            mListener.onOOBEFinished();
        }
    }

    @OnClick(R.id.replay_animation)
    public void onReplayAnimationClick() {
        // Keeps the speed negated in initUI, so every replay runs in the same direction as the
        // first run.
        mLottieAnimationView.playAnimation();
    }
    // endregion

    // region Animator Listener Methods
    @Override
    public void onAnimationStart(Animator animator) {
        // Hidden for the length of a run; onAnimationEnd brings it back.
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
