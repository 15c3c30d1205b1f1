/*
 * Hosts an OpenGL ES 2.0 surface with 8-bit RGBA, 16-bit depth and 8-bit stencil, drawn by an
 * IonRenderer, and forwards one-finger touches and pinch zoom to that renderer.
 */
package com.bratanix.android.nakedfit.fresh;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class FreshGLSurfaceView extends GLSurfaceView {
    public IonRenderer mRenderer;
    ScaleGestureDetector mScaleDetector;
    float mScaleFactor = 1.f;

    public FreshGLSurfaceView(Context context){
        super(context);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        // Before layout, getWidth and getHeight return 0, so the renderer starts with a 0 by 0
        // size.
        mRenderer = new IonRenderer(this.getWidth(), this.getHeight());
        setPreserveEGLContextOnPause(true);
        setRenderer(mRenderer);

        // Setup scale detector.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(event);

        if (!mScaleDetector.isInProgress() && event.getAction() != MotionEvent.ACTION_UP) {
            mRenderer.processMotion(event.getX(0), event.getY(0), event.getAction() == MotionEvent.ACTION_DOWN);
        }
        return true;
    }

    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Each step multiplies the running zoom by the gesture factor, at least 0.1, then
            // clamps it to 1 through 5: at 4.5, a factor of 1.3 gives 5.85, stored as 5.0.
            mScaleFactor *= Math.max(0.1f, detector.getScaleFactor());
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, 5.0f));
            mRenderer.processScale(mScaleFactor);
            return true;
        }
    }
}
