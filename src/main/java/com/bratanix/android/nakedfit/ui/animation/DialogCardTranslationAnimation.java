/*
 * Moves a card view in a straight line between two positions. At the same time it shifts a pair of
 * header layouts vertically by 20 dp: down on the forward run, up on the back run. The header
 * offset is fixed from the header's y at construction, and both headers get the same y on every
 * frame.
 */
package com.bratanix.android.nakedfit.ui.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class DialogCardTranslationAnimation extends Animation {

    private Context mContext;
    private boolean mBack;

    private View mView;

    private LinearLayout mHeader;
    private LinearLayout mHeaderBack;

    private float mFromY;
    private float mToY;

    private float mFromX;
    private float mToX;

    private float mHeaderFromY;
    private float mHeaderToY;

    public DialogCardTranslationAnimation(Context context, View view, LinearLayout header, LinearLayout headerBack, float fromX, float fromY, float toX, float toY, boolean back) {

        this.mContext = context;

        this.mView = view;
        this.mHeader = header;
        this.mHeaderBack = headerBack;

        this.mToY = toY;
        this.mToX = toX;
        this.mFromY = fromY;
        this.mFromX = fromX;

        this.mBack = back;

        // The header target is its current y plus or minus 20 dp converted to pixels. The header
        // must therefore be laid out before this animation is built.
        if (!mBack) mHeaderToY = header.getY() + UIUtils.convertDipToPixels(mContext, 20);
        else mHeaderToY = header.getY() - UIUtils.convertDipToPixels(mContext, 20);

        mHeaderFromY = header.getY();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float y = (mToY - mFromY) * interpolatedTime + mFromY;
        float x = (mToX - mFromX) * interpolatedTime + mFromX;
        float headerY = (mHeaderToY - mHeaderFromY) * interpolatedTime + mHeaderFromY;

        mView.setX(x);
        mView.setY(y);

        mHeader.setY(headerY);
        // The back header follows the front header's interpolated y, not its own starting
        // position.
        mHeaderBack.setY(headerY);

        mView.requestLayout();
    }

}
