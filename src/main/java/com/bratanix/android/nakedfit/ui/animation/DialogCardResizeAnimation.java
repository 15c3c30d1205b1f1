/*
 * Animates a dialog card between two sizes. On each frame it linearly interpolates the width and
 * height, applies them to the card and to every direct child, and rounds the children's corners.
 * It also fades an overlay and, after a short delay, scales the font size of two text views. When
 * running back, it slides the main text toward a given x. The back flag sets the direction of the
 * corner radius and the overlay alpha, so a forward instance and a back instance mirror each
 * other.
 */
package com.bratanix.android.nakedfit.ui.animation;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class DialogCardResizeAnimation extends Animation {

    private Context mContext;

    private View mView;
    private LinearLayout mChartContainer;
    private TextView mText;
    private TextView mBackText;

    private View mOverlay;

    private float mToHeight;
    private float mToWidth;
    private float mFromHeight;
    private float mFromWidth;

    private float mFromTextSize;
    private float mToTextSize;

    /**
     * The text's x is captured once at construction and is the start point for the back slide
     * toward mTextOrgX. Because it is read once, setX calls made during the frames do not move the
     * start point. The text must already be laid out when the animation is built.
     */
    private float mTextX;
    private float mTextOrgX;

    private boolean mBack;
    private boolean mBackCardVisible;

    public DialogCardResizeAnimation(Context context, View overlay, View view, TextView text, TextView backText, LinearLayout chartContainer, float fromWidth, float fromHeight, float toWidth, float toHeight,
                                     float fromTextSize, float toTextSize, float textOrgX, boolean back, boolean backCardVisible) {

        this.mContext = context;

        this.mOverlay = overlay;

        this.mToHeight = toHeight;
        this.mToWidth = toWidth;
        this.mFromHeight = fromHeight;
        this.mFromWidth = fromWidth;

        this.mFromTextSize = fromTextSize;
        this.mToTextSize = toTextSize;
        this.mTextOrgX = textOrgX;

        this.mView = view;
        this.mText = text;
        this.mBackText = backText;
        this.mChartContainer = chartContainer;

        this.mBack = back;
        this.mBackCardVisible = backCardVisible;

        mTextX = mText.getX();

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Linear blend between the start and end values. For example, at interpolatedTime 0.5 from
        // 100 to 300 this gives 200. The values are truncated to int when written into the layout
        // params.
        float height = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;
        float width = (mToWidth - mFromWidth) * interpolatedTime + mFromWidth;

        ViewGroup.LayoutParams p = mView.getLayoutParams();
        p.height = (int) height;
        p.width = (int) width;

        // With the back card showing, the card fades from 0.8 at the start to 0.4 at the halfway
        // point. After 0.5 no alpha is set, so it stays at the last value written.
        if(mBackCardVisible) {
            if (interpolatedTime < 0.5f)
                mView.setAlpha(-0.8f * interpolatedTime + 0.8f);
        }

        // The card must be a ViewGroup. Each child is sized to the card and given a corner radius
        // that runs from 0 to 50 forward, or from 50 to 0 back.
        for(int i = 0; i < ((ViewGroup)mView).getChildCount(); i++) {
            View view = ((ViewGroup)mView).getChildAt(i);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            layoutParams.height = (int) height;
            layoutParams.width = (int) width;

            float radius = (mBack ? 50f + -50f * interpolatedTime : 50f * interpolatedTime);

            UIUtils.createRoundCornersRect(view, radius);

            view.requestLayout();
        }

        // Text size is applied 50 ms after the frame, on a Handler tied to the current thread's
        // looper. The lambda uses this frame's interpolatedTime.
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> {

            float textSize = (mToTextSize - mFromTextSize) * interpolatedTime + mFromTextSize;

            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Only the forward run switches the main text to the typeface loaded from a font
            // string resource.
            if(!mBack)
                mText.setTypeface(UIUtils.getTypefaceFromFont(mContext, mContext.getAssets(), R.string.maison_neue_app_book));

        }, 50);

        if(mBack) {
            float x = (mTextOrgX - mTextX) * interpolatedTime + mTextX;
            mText.setX(x);
        }

        // Overlay alpha runs from 0 to 0.6 forward and from 0.6 to 0 back. For example, at 0.25
        // going back it is 0.45.
        float alpha = (mBack ? 0.6f + -0.6f * interpolatedTime : 0.6f * interpolatedTime);

        mOverlay.setAlpha(alpha);
    }

}
