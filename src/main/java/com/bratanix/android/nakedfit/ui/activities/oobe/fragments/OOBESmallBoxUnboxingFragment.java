/*
 * Runs a paged sequence of Lottie animations for the small-box unboxing step. Each page has a
 * header, and may also have a subheader or action text. The screen also has a dot indicator, a
 * replay control, and a continue button that only appears on the last page. onCreateView binds the
 * views, then initUI gives the pager its animation paths and decoration items, registers this
 * fragment for page-change and animation events, and attaches the indicator to the same ViewPager.
 * Each page selection swaps the indicator for the continue button (or back), moves the replay
 * control, and sends the host any disclosure text keyed to that page.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.DisclosureModel;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lv.joaquin.lottieviewpagercomponent.LottiePager;
import lv.joaquin.lottieviewpagercomponent.LottieViewPagerDecorationItem;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

public class OOBESmallBoxUnboxingFragment extends Fragment implements ViewPager.OnPageChangeListener, LottiePager.AnimationListener {

	/**
	 * Assigned by ButterKnife.bind in onCreateView, so the bound fields are null before that call
	 * and the code that uses them runs after it.
	 */
	@BindView(R.id.lottie_view_pager)
	LottiePager mLottiePager;

	@BindView(R.id.page_indicator)
	ScrollingPagerIndicator mPagerIndicator;

	@BindView(R.id.continue_button)
	TextView mContinueButton;

	/**
	 * Hidden while a page animation plays and shown when it ends. onPageSelected also moves its
	 * bottom margin so it sits above whichever bottom control is visible.
	 */
	@BindView(R.id.replay_animation)
	View mReplyAnimationView;

	/**
	 * The host activity, set in onAttach and cleared in onDetach. Callbacks that can arrive after
	 * detach check it for null before use.
	 */
	private OOBE.View mListener;
	/**
	 * Maps zero-based page positions to disclosure text. It is built in initUI before the pager is
	 * set up, so it exists before any page can be selected.
	 */
	private HashMap<Integer, DisclosureModel> mDisclosureModelHashMap;

	public static OOBESmallBoxUnboxingFragment newInstance() {
		return new OOBESmallBoxUnboxingFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_oobe_small_box_unboxing, container, false);
		// Binding must come before initUI, because initUI reads every bound view.
		ButterKnife.bind(this, view);
		initUI();
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement OOBE.View. Any other host fails fast here instead of failing
		// later at the first callback.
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

	@OnClick(R.id.replay_animation)
	public void onReplyAnimationClick() {
		mLottiePager.replayAnimation();
	}

	/**
	 * Starts the large-box step. This button is only made visible on the last page.
	 */
	@OnClick(R.id.continue_button)
	protected void onContinueButtonClick(){
		mListener.startLargeBoxUnboxing();
	}

	private void initUI() {
		// The disclosure map has to exist before setUpView, because a page-selected callback reads
		// it through setDisclosureUI.
		setDisclosure();
		mLottiePager.setUpView(getAnimationPaths(), getPagerDecorationItems());
		mLottiePager.getViewPager().addOnPageChangeListener(this);
		// Only the third decoration item has action text, so this handler is reachable from that
		// page only. The null check covers a tap that arrives after onDetach.
		mLottiePager.setOnActionTextClickLister(() -> {
			if (mListener != null) {
				mListener.onOpenDisclosure();
			}
		});

		setPageIndicator();

		mLottiePager.setAnimationListener(this);
	}

	private void setPageIndicator() {
		mPagerIndicator.setDotColor(UIUtils.getColorFromRes(getActivity(), R.color.gray_dot));
		mPagerIndicator.setSelectedDotColor(UIUtils.getColorFromRes(getActivity(), R.color.item_blue));
		// ViewPagerAttacher makes the dot count and the selected dot follow the pager's adapter
		// and current item.
		mPagerIndicator.attachToPager(mLottiePager.getViewPager(), new ViewPagerAttacher());
	}

	/**
	 * Returns a new list on each call. onPageSelected also uses its size to find the last page, so
	 * adding or removing a path changes where the continue button appears.
	 */
	private List<String> getAnimationPaths() {
		List<String> animationPathList = new ArrayList<>();
		animationPathList.add(getString(R.string.oobe_small_box_open));
		animationPathList.add(getString(R.string.oobe_small_box_remove_scale));
		animationPathList.add(getString(R.string.oobe_pre_small_box_remove_weighted_cover));
		animationPathList.add(getString(R.string.oobe_pre_small_box_remove_carpet_feet));
		animationPathList.add(getString(R.string.oobe_pre_small_box_turn_over_scale));
		animationPathList.add(getString(R.string.oobe_pre_small_box_replace_feet));

		return animationPathList;
	}

	/**
	 * Each item takes header, subheader and action text, and null means that piece is absent. The
	 * third item (position 2) is the only one with action text, and it matches the disclosure map
	 * key 2.
	 */
	private List<LottieViewPagerDecorationItem> getPagerDecorationItems() {
		List<LottieViewPagerDecorationItem> decorationItemList = new ArrayList<>();
		LottieViewPagerDecorationItem screen1decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen1_header),
																										   null, null);
		LottieViewPagerDecorationItem screen2decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen2_header),
																										   null, null);
		LottieViewPagerDecorationItem screen3decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen3_header),
																										   null, getString(R.string.oobe_small_box_screen3_action_text));
		LottieViewPagerDecorationItem screen4decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen4_header),
																										   null, null);
		LottieViewPagerDecorationItem screen5decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen5_header),
																										   getString(R.string.oobe_small_box_screen5_subheader), null);
		LottieViewPagerDecorationItem screen6decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen6_header),
																										   getString(R.string.oobe_small_box_screen6_subheader), null);
		LottieViewPagerDecorationItem screen7decorationItem = new LottieViewPagerDecorationItem(getString(R.string.oobe_small_box_screen7_header),
																										   getString(R.string.oobe_small_box_screen7_subheader), null);

		decorationItemList.add(screen1decorationItem);
		decorationItemList.add(screen2decorationItem);
		decorationItemList.add(screen3decorationItem);
		decorationItemList.add(screen4decorationItem);
		decorationItemList.add(screen5decorationItem);
		decorationItemList.add(screen6decorationItem);
		decorationItemList.add(screen7decorationItem);

		return decorationItemList;
	}

	/**
	 * Left empty: only page selection matters here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The cast assumes the replay view's parent is a RelativeLayout; any other parent type
		// throws ClassCastException. The params are changed in place.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReplyAnimationView.getLayoutParams();
		// With six animation paths the last page is position 5, so only position 5 shows the
		// continue button.
		if (position == getAnimationPaths().size() - 1) {
			mPagerIndicator.setVisibility(View.INVISIBLE);
			mContinueButton.setVisibility(View.VISIBLE);
			// Lifts the replay control 29dp above the top of the continue button. INVISIBLE keeps
			// both bottom views measured, so getHeight gives their laid-out size here.
			layoutParams.bottomMargin = UIUtils.convertDipToPixels(getContext(), 29) + mContinueButton.getHeight();
		} else {
			mPagerIndicator.setVisibility(View.VISIBLE);
			mContinueButton.setVisibility(View.INVISIBLE);
			layoutParams.bottomMargin = UIUtils.convertDipToPixels(getContext(), 34) + mPagerIndicator.getHeight();
		}

		// Pages without a map entry cause no host call.
		setDisclosureUI(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onAnimationStart() {
		// Hidden during playback so a replay cannot be requested mid-animation.
		mReplyAnimationView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(int position) {
		mReplyAnimationView.setVisibility(View.VISIBLE);
	}

	private void setDisclosure() {
		mDisclosureModelHashMap = new HashMap<>();
		// Only position 2, the page with action text, has disclosure content.
		mDisclosureModelHashMap.put(2, new DisclosureModel(R.string.oobe_disclosure_weighted_cover_title,
														   R.string.oobe_disclosure_weighted_cover_description));
	}

	private void setDisclosureUI(int animationPosition) {
		final DisclosureModel disclosureModel = mDisclosureModelHashMap.get(animationPosition);
		// The lookup returns null for positions with no entry, and the listener is null after
		// detach; either case skips the host call.
		if (disclosureModel != null && mListener != null) {
			mListener.onSetDisclosureUI(disclosureModel.getTitle(), disclosureModel.getDescription());
		}
	}
}
