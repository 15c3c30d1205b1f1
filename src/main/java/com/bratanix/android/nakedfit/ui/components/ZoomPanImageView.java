package com.bratanix.android.nakedfit.ui.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fits the view and can be zoomed with two fingers, between the minimum and maximum
 * zoom, and dragged with one. The zoom is relative to the fitted image; the focus is the point of
 * the image, in fractions of its width and height, that is kept at the centre of the view.
 */
public class ZoomPanImageView extends AppCompatImageView {

    private final Matrix mMatrix = new Matrix();
    private final PointF mLastTouch = new PointF();
    private final ScaleGestureDetector mScaleDetector;

    private float mMinZoom = 1f;
    private float mMaxZoom = 3f;
    private float mZoom = 1f;
    private float mFocusX = 0.5f;
    private float mFocusY = 0.5f;

    public ZoomPanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(mZoom * detector.getScaleFactor(), mFocusX, mFocusY);
                return true;
            }
        });
    }

    public void setMinZoom(float minZoom) {
        mMinZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        mMaxZoom = maxZoom;
    }

    /**
     * The zoom is kept between the minimum and maximum zoom, and the focus within the image.
     */
    public void setZoom(float scale, float focusX, float focusY) {
        mZoom = Math.max(mMinZoom, Math.min(scale, mMaxZoom));
        mFocusX = Math.max(0f, Math.min(focusX, 1f));
        mFocusY = Math.max(0f, Math.min(focusY, 1f));
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float scale = getImageScale();
                if (scale > 0) {
                    setZoom(mZoom, mFocusX - (event.getX() - mLastTouch.x) / (scale * getDrawable().getIntrinsicWidth()),
                            mFocusY - (event.getY() - mLastTouch.y) / (scale * getDrawable().getIntrinsicHeight()));
                }
            }
            mLastTouch.set(event.getX(), event.getY());
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            int index = event.getActionIndex() == 0 ? 1 : 0;
            mLastTouch.set(event.getX(index), event.getY(index));
        }
        return true;
    }

    /**
     * Screen pixels per image pixel at the current zoom, or 0 while there is no image or no size.
     */
    private float getImageScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return 0;
        }
        return mZoom * Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    /**
     * Centres the focus point, without showing more than the image where it fills the view.
     */
    private void updateMatrix() {
        float scale = getImageScale();
        if (scale == 0) {
            return;
        }
        float imageWidth = scale * getDrawable().getIntrinsicWidth();
        float imageHeight = scale * getDrawable().getIntrinsicHeight();
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(translation(getWidth(), imageWidth, mFocusX), translation(getHeight(), imageHeight, mFocusY));
        setImageMatrix(mMatrix);
    }

    private static float translation(float viewSize, float imageSize, float focus) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2;
        }
        return Math.max(viewSize - imageSize, Math.min(0, viewSize / 2 - focus * imageSize));
    }
}
