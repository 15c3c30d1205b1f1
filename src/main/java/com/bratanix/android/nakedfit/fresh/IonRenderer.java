/*
 * Wraps a native rendering engine behind one handle, nativeDemo, where 0 means no engine.
 * GLSurfaceView drives its lifecycle on the render thread: onSurfaceCreated releases any old
 * handle and makes a new one, onSurfaceChanged resizes it and onDrawFrame renders it. The other
 * public methods forward to native calls with that handle, and most return early or a default
 * value while it is 0. changeView and changeViewAndNoRotation also wait until loaded body data
 * reports ready.
 */
package com.bratanix.android.nakedfit.fresh;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class IonRenderer implements GLSurfaceView.Renderer {
    // Requests a frame, waits briefly and requests another one.
    public void wakeupRenderer () {
        System.out.println("Asking for updating RenderFrame() in Fresh ...");
        requestRenderFrame();
        // The 60 ms sleep blocks whichever thread calls this method.
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            System.out.println("Sleeping was interrupted!");
            e.printStackTrace();
        }
        System.out.println("Asking for updating RenderFrame() in Fresh AGAIN ...");
        requestRenderFrame();
    }

    /**
     * Called by FreshGLSurfaceView for touch input; touches arriving before onSurfaceCreated sets
     * the handle are dropped.
     */
    public void processMotion(float x, float y, boolean isDown) {
        if(nativeDemo != 0) {
            nativeMotion(nativeDemo, x, y, isDown);
        }
    }

    public void processScale(float scale){
        if (nativeDemo != 0){
            nativeScale(nativeDemo, scale);
        }
    }

    /**
     * The window size is kept only for nativeInit; later sizes reach the engine through
     * onSurfaceChanged, not through these fields.
     */
    public IonRenderer(int windowWidth, int windowHeight) {
        width = windowWidth;
        height = windowHeight;
    }

    /**
     * Resetting the handle to 0 after nativeDone makes repeated calls no-ops, so onSurfaceCreated
     * and finalize can both call this.
     */
    public void shutdown() {
        if (nativeDemo != 0) {
            nativeDone(nativeDemo);
            nativeDemo = 0;
        }
    }

    public boolean isBodyDataReady(){
        if (nativeDemo == 0) {
            return false;
        }
        return nativeIsBodyDataReady(nativeDemo);
    }

    public void changeView(int viewNum, float minAngle, float maxAngle, float minHeight, float maxHeight, float mills) {
        // isBodyDataReady is false when there is no handle, so this one check covers both a
        // missing engine and data not yet loaded.
        if(!isBodyDataReady()){
            return;
        }
        nativeChangeView(nativeDemo, viewNum, minAngle, maxAngle, minHeight, maxHeight, mills);
    }

    public void changeViewAndNoRotation(int viewNum, float minAngle, float maxAngle, float minHeight, float maxHeight, float mills) {
        Log.d("tag", "mode = " + viewNum + ",  left = " + minAngle + ", right = " + maxAngle + ", bottom = " + minHeight
                + ", top =" + maxHeight + ", milliseconds=" + mills + ", bodyDataReady=" + isBodyDataReady());
        if(!isBodyDataReady()){
            return;
        }
        nativeChangeViewAndNoRotation(nativeDemo, viewNum, minAngle, maxAngle, minHeight, maxHeight, mills);
    }

    public void changeCompareView(float minAngle1, float minAngle2, float maxAngle1, float maxAngle2, float minHeight, float maxHeight, float mills) {
        nativeChangeCompareView(nativeDemo, minAngle1, minAngle2, maxAngle1, maxAngle2, minHeight, maxHeight, mills);
    }

    public boolean loadBodyData(String dataPath, String dataFile) {
        if (nativeDemo == 0)
            return false;
        return nativeLoadBodyData(nativeDemo, dataPath, dataFile);
    }

    public Bitmap getQuadImage() {
        //---- get image from Ion ----
        ByteBuffer image = nativeGetQuadImage(nativeDemo);
        // Polls for a non-empty image buffer up to 100 times, 40 ms apart, about 4 seconds at
        // most; once a non-empty buffer is seen, the image is fetched once more before leaving the
        // loop.
        for (int i = 0; i < 100; ++i) {
            System.out.println("Sleeping...");
            if (image.capacity() != 0) {
                image = nativeGetQuadImage(nativeDemo);
                break;
            }
            try {
                System.out.printf ("Trying getQuadImage attempt#%d ...\n", i);
                Thread.sleep(40);
                System.out.println("Done sleeping, no interrupt.");
                image = nativeGetQuadImage(nativeDemo);
            } catch (InterruptedException e) {
                System.out.println("Sleeping was interrupted!");
                e.printStackTrace();
            }
        }

        // The buffer is still empty after all attempts, so no bitmap is made.
        if (image.capacity () == 0)
            return null;

        // ARGB_8888 uses 4 bytes per pixel, so the buffer must hold width times height times 4
        // bytes, for example 1,600 bytes for 20 by 20; copyPixelsFromBuffer throws if it is
        // smaller.
        Bitmap bitmap = Bitmap.createBitmap (nativeGetQuadImageWidth(nativeDemo), nativeGetQuadImageHeight(nativeDemo),
                Bitmap.Config.ARGB_8888);
        if (image != null) {
            // Rewinding makes the copy start at the first byte, whatever position the buffer was
            // left at.
            image.rewind();
            bitmap.copyPixelsFromBuffer(image);
        }

        return bitmap;
    }

    public boolean loadCompareBodyData(int index, String dataPath, String dataFile) {
        if (nativeDemo == 0)
            return false;
        return nativeLoadCompareBodyData(nativeDemo, index, dataPath, dataFile);
    }

    /**
     * Returns an empty string, not null, when there is no engine.
     */
    public String getHitBandGroup() {
        if (nativeDemo == 0)
            return "";
        return nativeGetHitBandGroup(nativeDemo);
    }

    public boolean hitBandGroup (String group, boolean hit) {
        if (nativeDemo == 0)
            return false;
        return nativeHitBandGroup (nativeDemo, group, hit);
    }

    /**
     * Frees the native engine if the object is garbage collected without an explicit shutdown;
     * when collection happens is not guaranteed.
     */
    @Override
    public void finalize() {
        shutdown();
    }

    /**
     * A new surface comes with a new GL context, so any engine built for the old one is released
     * before a new one replaces it.
     */
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        shutdown();
        nativeDemo = nativeInit(width, height);
    }

    /**
     * These parameters shadow the width and height fields, which keep their constructor values;
     * GLSurfaceView calls this after onSurfaceCreated, so the handle is already set.
     */
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeResize(nativeDemo, width, height);
    }

    public void onDrawFrame(GL10 gl) {
        nativeRender(nativeDemo);
    }

    public void renderForced() {
        if(nativeDemo == 0)
            return;
        nativeRenderForced(nativeDemo);
    }

    public void requestRenderFrame() {
        if(nativeDemo == 0)
            return;
        nativeRequestRenderFrame(nativeDemo);
    }

    /**
     * Each native entry point except nativeInit takes, as a long, the handle that nativeInit
     * returned.
     */
    private static native long nativeInit(int windowWidth, int windowHeight);
    private static native void nativeDone(long nativeDemoPointer);
    private static native void nativeResize(long nativeDemoPointer, int windowWidth, int windowHeight);
    private static native void nativeRender(long nativeDemoPointer);
    private static native void nativeRenderForced(long nativeDemoPointer);
    private static native void nativeRequestRenderFrame(long nativeDemoPointer);
    private static native void nativeMotion(long nativeDemoPointer, float x, float y, boolean isDown);
    private static native boolean nativeIsBodyDataReady(long nativeDemoPointer);
    private static native void nativeChangeView(long nativeDemoPointer, int view, float angle1, float angle2,
                                                float height1, float height2, float mills);
    private static native void nativeChangeViewAndNoRotation(long nativeDemoPointer, int view, float angle1,
                                                float angle2, float height1, float height2, float mills);
    private static native void nativeChangeCompareView(long nativeDemoPointer, float angle1a, float angle1b, float angle2a,
                                                       float angle2b, float height1, float height2, float mills);
    private static native boolean nativeLoadBodyData(long nativeDemoPointer, String dataPath, String dataFile);
    private static native ByteBuffer nativeGetQuadImage(long nativeDemoPointer);
    private static native int nativeGetQuadImageWidth(long nativeDemoPointer);
    private static native int nativeGetQuadImageHeight(long nativeDemoPointer);
    private static native boolean nativeLoadCompareBodyData(long nativeDemoPointer, int index, String dataPath, String dataFile);
    private static native String nativeGetHitBandGroup(long nativeDemoPointer);
    private static native boolean nativeHitBandGroup(long nativeDemoPointer, String group, boolean hit);
    private static native void nativeScale(long nativeDemoPointer, float scale);

    /**
     * Written in onSurfaceCreated on the GL thread, and read by methods such as processMotion that
     * the view calls on its UI thread.
     */
    private long nativeDemo = 0;
    private int width;
    private int height;
}
