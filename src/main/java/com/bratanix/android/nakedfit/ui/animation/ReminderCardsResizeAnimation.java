package com.bratanix.android.nakedfit.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Changes a RecyclerView's height, fades an overlay and scrolls the list horizontally on every
 * frame.
 */
public class ReminderCardsResizeAnimation extends Animation {

    private RecyclerView mView;

    private View mOverlay;

    private float mToHeight;
    private float mFromHeight;

    private float mScrollPosition;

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
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float newHeight = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;

        ViewGroup.LayoutParams p = mView.getLayoutParams();
        p.height = (int) newHeight;

        mView.requestLayout();

        // EXPAND fades the overlay in from 0 to 0.6; COLLAPSE fades it out from 0.6 to 0.
        float alpha = mAnimationType == AnimationType.EXPAND ? 0.6f * interpolatedTime : 0.6f + -0.6f * interpolatedTime;

        mOverlay.setAlpha(alpha);

        // smoothScrollBy adds to the current offset, so the scrolls add up across frames. For
        // example, mScrollPosition 400 at time 0.5 scrolls 400 px more.
        mView.smoothScrollBy(Math.round(mScrollPosition * interpolatedTime) + 200, 0);

    }

    public enum  AnimationType {
        EXPAND,
        COLLAPSE
    }

}
