/*
 * Moves a view in a straight line from one x,y position to another by setting its position on each
 * frame.
 */
package com.bratanix.android.nakedfit.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TranslationAnimation extends Animation {

    private View mView;
    private boolean mBack;

    private float mFromY;
    private float mToY;

    private float mFromX;
    private float mToX;

    public TranslationAnimation(View view, float fromX, float fromY, float toX, float toY) {

        this.mView = view;
        this.mToY = toY;
        this.mToX = toX;
        this.mFromY = fromY;
        this.mFromX = fromX;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // For example, at interpolatedTime 0.25 from (0, 0) to (100, 40) this places the view at
        // (25, 10).
        float y = (mToY - mFromY) * interpolatedTime + mFromY;
        float x = (mToX - mFromX) * interpolatedTime + mFromX;

        mView.setX(x);
        mView.setY(y);
        mView.requestLayout();
    }

}
