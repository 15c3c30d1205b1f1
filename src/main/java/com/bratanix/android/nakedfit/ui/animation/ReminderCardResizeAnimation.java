/*
 * Animates only a view's width, by linear interpolation between two values, and leaves its height
 * unchanged.
 */
package com.bratanix.android.nakedfit.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ReminderCardResizeAnimation extends Animation {

    private View mView;

    private float mToWidth;
    private float mFromWidth;

    public ReminderCardResizeAnimation(View view, float fromWidth, float toWidth) {

        this.mToWidth = toWidth;
        this.mFromWidth = fromWidth;
        this.mView = view;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // For example, at interpolatedTime 0.5 from 200 to 600 this yields 400. The float is
        // truncated when stored, and requestLayout makes the new width take effect.
        float newWidth = (mToWidth - mFromWidth) * interpolatedTime + mFromWidth;

        ViewGroup.LayoutParams p = mView.getLayoutParams();
        p.width = (int) newWidth;

        mView.requestLayout();
    }

}
