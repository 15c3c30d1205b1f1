/*
 * Expands or collapses one card. On each frame it interpolates the card's height and y position,
 * sets its corner radius, and fades an overlay. EXPAND takes the radius from 0 to 50 and the
 * overlay alpha from 0 to 0.6, while COLLAPSE runs both backward. At interpolatedTime 0.5 either
 * direction gives radius 25 and alpha 0.3.
 */
package com.bratanix.android.nakedfit.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class SingleReminderCardResizeAnimation extends Animation {

    private ViewGroup mView;

    private View mOverlay;

    private float mToHeight;
    private float mFromHeight;

    private float mFromY;
    private float mToY;

    private AnimationType mAnimationType;

    public SingleReminderCardResizeAnimation(View overlay, ViewGroup view, float fromHeight, float toHeight, float fromY, float toY, AnimationType animationType) {

        this.mOverlay = overlay;
        this.mView = view;
        this.mToHeight = toHeight;
        this.mFromHeight = fromHeight;
        this.mFromY = fromY;
        this.mToY = toY;
        this.mAnimationType = animationType;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float newHeight = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;
        // Height is written directly into the existing layout params. The requestLayout call below
        // applies it together with the new y.
        mView.getLayoutParams().height = (int) newHeight;

        float newY = (mToY - mFromY) * interpolatedTime + mFromY;

        mView.setY(newY);

        mView.requestLayout();

        float radius = (mAnimationType == AnimationType.EXPAND ? 50f * interpolatedTime : 50f + -50f * interpolatedTime);

        UIUtils.createRoundCornersRect(mView, radius);

        float alpha = mAnimationType == AnimationType.EXPAND ? 0.6f * interpolatedTime : 0.6f + -0.6f * interpolatedTime;

        mOverlay.setAlpha(alpha);

    }

    public enum  AnimationType {
        EXPAND,
        COLLAPSE
    }

}
