/*
 * Resizes a RecyclerView's height between two values. Over the same run it fades an overlay and
 * scrolls the list horizontally by a set total. The enum sets the fade direction: EXPAND raises
 * the overlay from 0 to 0.6, and COLLAPSE lowers it from 0.6 to 0. mScrolled holds the horizontal
 * scroll already applied, so initialize resets it before each run.
 */
package com.bratanix.android.nakedfit.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

public class ReminderCardsResizeAnimation extends Animation {

    private RecyclerView mView;

    private View mOverlay;

    private float mToHeight;
    private float mFromHeight;

    private float mScrollPosition;

    /**
     * Pixels scrolled so far in this run. It is reset to zero in initialize so that a restarted
     * animation does not subtract the previous run's total.
     */
    private int mScrolled;

    private AnimationType mAnimationType;

    public ReminderCardsResizeAnimation(View overlay, RecyclerView view, float fromHeight, float toHeight, float scrollPosition, AnimationType animationType) {

        this.mOverlay = overlay;

        this.mView = view;
        this.mToHeight = toHeight;
        this.mFromHeight = fromHeight;
        this.mScrollPosition = scrollPosition;
        this.mAnimationType = animationType;

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mScrolled = 0;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float newHeight = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;

        ViewGroup.LayoutParams p = mView.getLayoutParams();
        p.height = (int) newHeight;

        mView.requestLayout();

        float alpha = mAnimationType == AnimationType.EXPAND ? 0.6f * interpolatedTime : 0.6f + -0.6f * interpolatedTime;

        mOverlay.setAlpha(alpha);

        // Scrolls only by the part of mScrollPosition not yet applied, so the frames add up to
        // mScrollPosition at the end.
        int target = Math.round(mScrollPosition * interpolatedTime);
        // For example, with mScrollPosition 100 and frames at 0.3 and then 0.7, this scrolls by 30
        // and then by 40.
        mView.scrollBy(target - mScrolled, 0);
        mScrolled = target;

    }

    public enum  AnimationType {
        EXPAND,
        COLLAPSE
    }

}
