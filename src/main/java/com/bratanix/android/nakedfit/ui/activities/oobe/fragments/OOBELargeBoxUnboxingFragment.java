/*
 * Walks the user through unpacking and assembling the large box as a pager of twelve animation
 * pages, each with its own header text. initUI gives the animation paths and the matching
 * decoration items to the LottiePager, then registers this fragment for page changes and animation
 * events. When a page is selected, the last page swaps the dot indicator for the continue button,
 * and the replay button moves up to clear whichever control is showing. Animation callbacks hide
 * the replay button while an animation plays and show it afterwards only on the pages listed in
 * mReplayStepPositions. The continue button passes control to the host activity through
 * OOBE.View.startPoweringOn.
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
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lv.joaquin.lottieviewpagercomponent.LottiePager;
import lv.joaquin.lottieviewpagercomponent.LottieViewPagerDecorationItem;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

public class OOBELargeBoxUnboxingFragment extends Fragment implements ViewPager.OnPageChangeListener, LottiePager.AnimationListener {

    @BindView(R.id.lottie_view_pager)
    LottiePager mLottiePager;
    @BindView(R.id.page_indicator)
    ScrollingPagerIndicator mPagerIndicator;
    @BindView(R.id.continue_button)
    TextView mContinueButton;
    @BindView(R.id.replay_animation)
    View mReplyAnimationView;

    /**
     * Host activity, set in onAttach and reset to null in onDetach; it receives the
     * startPoweringOn call from the continue button.
     */
    private OOBE.View mListener;

    /**
     * Zero-based page positions after whose animation the replay button comes back; filled in
     * initUI with 1 to 7, 9 and 10, so on pages 0, 8 and 11 it stays hidden once their animation
     * has started.
     */
    private Set<Integer> mReplayStepPositions;


    public OOBELargeBoxUnboxingFragment() {
        // Required empty public constructor
    }

    public static OOBELargeBoxUnboxingFragment newInstance() {
        return new OOBELargeBoxUnboxingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to happen before initUI, which uses the bound mLottiePager, mPagerIndicator
        // and mReplyAnimationView fields.
        View view = inflater.inflate(R.layout.fragment_oobe_large_box_unboxing, container, false);
        ButterKnife.bind(this, view);
        initUI();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OOBE.View; any other host fails at once with a RuntimeException
        // that names it.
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

    /**
     * Only page selection matters here; ViewPager.OnPageChangeListener requires this callback and
     * the next one, and both do nothing.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick() {
        // Reached from the continue button, which onPageSelected makes visible only on the last
        // page.
        mListener.startPoweringOn();
    }


    private void initUI() {
        // Filled before the animation listener is registered at the end of this method, so
        // onAnimationEnd never runs against a null set.
        mReplayStepPositions = new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 9, 10));
        // Paths and decoration items are paired by list index, so both lists must keep the same
        // order and length, twelve each.
        mLottiePager.setUpView(getAnimationPaths(), getPagerDecorationItems());
        // Registered on the inner ViewPager so that onPageSelected below drives the indicator, the
        // continue button and the replay button's position.
        mLottiePager.getViewPager().addOnPageChangeListener(this);
        setPageIndicator();
        mLottiePager.setAnimationListener(this);
    }

    /**
     * Returns a new list of twelve string resources in page order. onPageSelected also calls this
     * to find the last index, 11, so adding or removing a path changes the page on which the
     * continue button appears.
     */
    private List<String> getAnimationPaths() {
        List<String> paths = new ArrayList<>();
        paths.add(getString(R.string.oobe_large_box_open_large_box));
        paths.add(getString(R.string.oobe_large_box_take_out_assembly));
        paths.add(getString(R.string.oobe_large_box_screw_pins_in));
        paths.add(getString(R.string.oobe_large_box_return_wrench_to_baseplate));
        paths.add(getString(R.string.oobe_large_box_attach_baseplate_to_pins));
        paths.add(getString(R.string.oobe_large_box_remove_power_cord));
        paths.add(getString(R.string.oobe_large_box_insert_power_cord));
        paths.add(getString(R.string.oobe_large_box_remove_mirror_from_box));
        paths.add(getString(R.string.oobe_large_box_position_the_scanner));
        paths.add(getString(R.string.oobe_large_box_snap_cord_into_baseplate));
        paths.add(getString(R.string.oobe_large_box_set_weighted_cover));
        paths.add(getString(R.string.oobe_large_box_plug_power_cord_in));

        return paths;
    }

    /**
     * Builds one header and subheader item per page, in the same order as getAnimationPaths. Pages
     * without a subheader pass null, and the third argument is null for every item.
     */
    private List<LottieViewPagerDecorationItem> getPagerDecorationItems() {
        List<LottieViewPagerDecorationItem> decorationItems = new ArrayList<>();
        LottieViewPagerDecorationItem decorationItem1 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen1_header),
                getString(R.string.oobe_large_box_screen1_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem3 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen3_header),
                getString(R.string.oobe_large_box_screen3_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem4 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen4_header),
                getString(R.string.oobe_large_box_screen4_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem5 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen5_header),
                getString(R.string.oobe_large_box_screen5_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem6 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen6_header),
                getString(R.string.oobe_large_box_screen6_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem7 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen7_header),
                null,
                null);
        LottieViewPagerDecorationItem decorationItem8 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen8_header),
                null,
                null);
        LottieViewPagerDecorationItem decorationItem9 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen9_header),
                getString(R.string.oobe_large_box_screen9_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem10 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen10_header),
                getString(R.string.oobe_large_box_screen10_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem11 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen11_header),
                null,
                null);
        LottieViewPagerDecorationItem decorationItem12 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen12_header),
                getString(R.string.oobe_large_box_screen12_subheader),
                null);
        LottieViewPagerDecorationItem decorationItem13 = new LottieViewPagerDecorationItem(
                getString(R.string.oobe_large_box_screen13_header),
                getString(R.string.oobe_large_box_screen13_subheader),
                null);

        // The add order, not the variable names, decides which page each text appears on.
        decorationItems.add(decorationItem1);
        decorationItems.add(decorationItem3);
        decorationItems.add(decorationItem4);
        decorationItems.add(decorationItem5);
        decorationItems.add(decorationItem6);
        decorationItems.add(decorationItem7);
        decorationItems.add(decorationItem8);
        decorationItems.add(decorationItem9);
        decorationItems.add(decorationItem10);
        decorationItems.add(decorationItem11);
        decorationItems.add(decorationItem12);
        decorationItems.add(decorationItem13);

        return decorationItems;
    }

    private void setPageIndicator() {
        // Gray dots for the other pages and a blue dot for the current page, with the colors
        // resolved against the host activity.
        mPagerIndicator.setDotColor(UIUtils.getColorFromRes(getActivity(), R.color.gray_dot));
        mPagerIndicator.setSelectedDotColor(UIUtils.getColorFromRes(getActivity(), R.color.item_blue));
        // The indicator follows the same inner ViewPager that onPageSelected listens to.
        mPagerIndicator.attachToPager(mLottiePager.getViewPager(), new ViewPagerAttacher());
    }

    @Override
    public void onPageSelected(int position) {
        // The cast to RelativeLayout.LayoutParams means the replay button must stay a direct child
        // of a RelativeLayout in the layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReplyAnimationView.getLayoutParams();
        // Example: with twelve paths the last position is 11. Selecting page 11 hides the dots and
        // shows the continue button; any other position does the reverse.
        if (position == getAnimationPaths().size() - 1) {
            mPagerIndicator.setVisibility(View.INVISIBLE);
            mContinueButton.setVisibility(View.VISIBLE);
            // The bottom margin is 29 dp, converted to pixels, plus the continue button's height,
            // which keeps the replay button clear of it. The other branch uses 34 dp plus the
            // indicator's height.
            layoutParams.bottomMargin = UIUtils.convertDipToPixels(getContext(), 29) + mContinueButton.getHeight();
        } else {
            mPagerIndicator.setVisibility(View.VISIBLE);
            mContinueButton.setVisibility(View.INVISIBLE);
            layoutParams.bottomMargin = UIUtils.convertDipToPixels(getContext(), 34) + mPagerIndicator.getHeight();
        }
        // Setting the params again is what applies the changed margin to the view.
        mReplyAnimationView.setLayoutParams(layoutParams);
    }


    @OnClick(R.id.replay_animation)
    public void onReplyAnimationClick() {
        // Replays the current page's animation; onAnimationStart then hides this button until the
        // animation ends.
        mLottiePager.replayAnimation();
    }


    @Override
    public void onAnimationStart() {
        // Hidden at the start of every animation, so replay is not offered while an animation is
        // playing.
        mReplyAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(int position) {
        // Only positions in mReplayStepPositions bring the button back. For example, after the
        // animation on page 8 ends, the button stays hidden.
        if (mReplayStepPositions.contains(position)) {
            mReplyAnimationView.setVisibility(View.VISIBLE);
        }
    }
}
