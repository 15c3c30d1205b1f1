/*
 * Asks the user to confirm they have both boxes by tapping on parts of an animation. Four overlaid
 * Lottie views each show one state: none, small, large or both selected. Two toggle flags decide
 * which view is visible. Touches inside the container are hit-tested against fractional regions to
 * flip a flag, and the confirmation button appears only when both flags are set. Confirming clears
 * the views' animations and asks the host to start the setup flow. The host must implement
 * OOBE.View, which also receives disclosure text and open-disclosure requests.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

public class OOBETwoBoxesFragment extends Fragment {

	@BindView(R.id.boxes_animation_none)
	LottieAnimationView mBoxesAnimationNone;

	@BindView(R.id.boxes_animation_small)
	LottieAnimationView mBoxesAnimationSmall;

	@BindView(R.id.boxes_animation_large)
	LottieAnimationView mBoxesAnimationLarge;

	@BindView(R.id.boxes_animation_both)
	LottieAnimationView mBoxesAnimationBoth;

	@BindView(R.id.boxes_animation_touch_container)
	RelativeLayout mBoxesAnimationTouchContainer;

	@BindView(R.id.confirmation_button)
	TextView mConfirmationButton;

	/**
	 * These two flags are the only selection state. handleBoxesState maps their four combinations
	 * to the four animation views.
	 */
	private boolean mSmallBoxSelected = false;
	private boolean mLargeBoxSelected = false;

	private OOBE.View mListener;

	public static OOBETwoBoxesFragment newInstance() {
		return new OOBETwoBoxesFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_oobe_two_boxes, container, false);
		ButterKnife.bind(this, view);
		// onAttach runs before onCreateView, so mListener is normally set when initUI and
		// loadAnimations use it. handleBoxesState then shows the initial "none" view.
		initUI();
		loadAnimations();
		handleBoxesState();

		return view;
	}

	private void initUI() {
		if (mListener != null) {
			mListener.onSetDisclosureUI(R.string.oobe_disclosure_two_boxes_title,
										R.string.oobe_disclosure_two_boxes_description);
		}
	}

	@OnClick(R.id.help_text)
	public void onDisclosureClick() {
		if (mListener != null) {
			mListener.onOpenDisclosure();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OOBE.View) {
			mListener = (OOBE.View) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OOBE.View");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * Only ACTION_DOWN acts, so each touch toggles at most once. Returning true consumes the whole
	 * gesture. For a 1000x800 container, a touch at (600, 400) is at 0.6 of the width and 0.5 of
	 * the height, which falls inside the large-box region, so the large flag flips.
	 */
	@OnTouch(R.id.boxes_animation_touch_container)
	protected boolean onBoxesAnimationTouchContainerClick(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The two regions do not overlap horizontally (0.3–0.45 versus 0.5–0.7 of the
				// width), so testing large first changes nothing. A touch outside both regions
				// flips no flag and just redraws the same state.
				if (isSelectingLargeBox(event.getX(), event.getY())) {
					mLargeBoxSelected = !mLargeBoxSelected;
				} else if (isSelectingSmallBox(event.getX(), event.getY())) {
					mSmallBoxSelected = !mSmallBoxSelected;
				}

				handleBoxesState();
				break;
		}

		return true;
	}

	@OnClick(R.id.confirmation_button)
	protected void onConfirmationButtonClick() {
		mBoxesAnimationBoth.clearAnimation();
		mBoxesAnimationNone.clearAnimation();
		mBoxesAnimationLarge.clearAnimation();
		mBoxesAnimationSmall.clearAnimation();
		// Calls the listener without a null check, so this relies on the fragment still being
		// attached when the button is tapped.
		mListener.startSetupFlow();
	}

	private void handleBoxesState() {
		// Everything is hidden first so exactly one animation view ends up visible. The
		// confirmation button only reappears in the both-selected branch.
		mConfirmationButton.setVisibility(View.GONE);
		mBoxesAnimationBoth.setVisibility(View.GONE);
		mBoxesAnimationSmall.setVisibility(View.GONE);
		mBoxesAnimationLarge.setVisibility(View.GONE);
		mBoxesAnimationNone.setVisibility(View.GONE);

		if (mSmallBoxSelected && mLargeBoxSelected) {
			mBoxesAnimationBoth.setVisibility(View.VISIBLE);
			mConfirmationButton.setVisibility(View.VISIBLE);
		} else if (mSmallBoxSelected) {
			mBoxesAnimationSmall.setVisibility(View.VISIBLE);
		} else if (mLargeBoxSelected) {
			mBoxesAnimationLarge.setVisibility(View.VISIBLE);
		} else {
			mBoxesAnimationNone.setVisibility(View.VISIBLE);
		}
	}

	private void loadAnimations() {
		loadAnimationInView(getString(R.string.oobe_two_boxes_both_boxes), mBoxesAnimationBoth);
		loadAnimationInView(getString(R.string.oobe_two_boxes_small_box), mBoxesAnimationSmall);
		loadAnimationInView(getString(R.string.oobe_two_boxes_large_box), mBoxesAnimationLarge);
		loadAnimationInView(getString(R.string.oobe_two_boxes_confirm_boxes), mBoxesAnimationNone);
	}

	/**
	 * The composition loads from assets asynchronously, and the view is filled and started in the
	 * callback. A null composition leaves that view empty. mListener supplies the Context, so this
	 * must run while attached.
	 */
	private void loadAnimationInView(String animationFilePath, LottieAnimationView lottieAnimationView) {
		LottieComposition.Factory.fromAssetFileName(mListener.getContext(), animationFilePath,
					    											   (LottieComposition composition) -> {
					    												   if (composition != null) {
					    												   	lottieAnimationView.setComposition(composition);
					    												   	lottieAnimationView.playAnimation();
					    												   }
					    											   });
	}

	/**
	 * The bounds are fractions of the container's current size. On a 1000x800 container, the small
	 * box spans x 300–450 and y 400–560.
	 */
	private boolean isSelectingSmallBox(float x, float y) {
		return y >= mBoxesAnimationTouchContainer.getHeight() * 0.5f &&
			   y <= mBoxesAnimationTouchContainer.getHeight() * 0.7f &&
			   x >= mBoxesAnimationTouchContainer.getWidth() * 0.3f &&
			   x <= mBoxesAnimationTouchContainer.getWidth() * 0.45f;
	}

	/**
	 * On a 1000x800 container, the large box spans x 500–700 and y 240–640.
	 */
	private boolean isSelectingLargeBox(float x, float y) {
		return y >= mBoxesAnimationTouchContainer.getHeight() * 0.3f &&
			   y <= mBoxesAnimationTouchContainer.getHeight() * 0.8f &&
			   x >= mBoxesAnimationTouchContainer.getWidth() * 0.5f &&
			   x <= mBoxesAnimationTouchContainer.getWidth() * 0.7f;
	}
}
