// Stand-in for the native library "fresh", the GL body renderer behind IonRenderer, which can't be
// had here: it gives IonRenderer's JNI functions a plain replacement that keeps each renderer's
// state (the body and compare models it was handed, the view, the highlighted band) and hands
// back a solid picture as the quad views. It renders nothing. The Robolectric host runs it in
// place of the library (robolectric.properties lists it as a shadow of IonRenderer); there the
// library load itself is a no-op.
package com.bratanix.android.nakedfit.fresh;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The natives of IonRenderer. Handle 0 is no renderer: calls with it change nothing, as the
 * guarded calls of IonRenderer never make them.
 */
@Implements(IonRenderer.class)
public class FreshLibrary {

    private static final int QUAD_IMAGE_SIZE = 64;
    private static final byte QUAD_IMAGE_GRAY = (byte) 0x9E;

    /**
     * What one renderer holds.
     */
    public static class Scene {
        public int width;
        public int height;
        public String bodyDataPath;
        public String bodyBands;
        public final String[] compareDataPaths = new String[2];
        public int view;
        public String hitBandGroup = "";
        public int frames;
    }

    private static final Map<Long, Scene> sScenes = new HashMap<>();
    private static long sLastHandle;

    /**
     * The scene of the renderer whose surface was created last, or null before any.
     */
    public static Scene getLastScene() {
        return sScenes.get(sLastHandle);
    }

    private static Scene scene(long handle) {
        Scene scene = sScenes.get(handle);
        return scene != null ? scene : new Scene();
    }

    @Implementation
    protected static long nativeInit(int windowWidth, int windowHeight) {
        Scene scene = new Scene();
        scene.width = windowWidth;
        scene.height = windowHeight;
        sScenes.put(++sLastHandle, scene);
        return sLastHandle;
    }

    @Implementation
    protected static void nativeDone(long handle) {
        sScenes.remove(handle);
    }

    @Implementation
    protected static void nativeResize(long handle, int windowWidth, int windowHeight) {
        scene(handle).width = windowWidth;
        scene(handle).height = windowHeight;
    }

    @Implementation
    protected static void nativeRender(long handle) {
        scene(handle).frames++;
    }

    @Implementation
    protected static void nativeRenderForced(long handle) {
        scene(handle).frames++;
    }

    @Implementation
    protected static void nativeRequestRenderFrame(long handle) {
        scene(handle).frames++;
    }

    @Implementation
    protected static void nativeMotion(long handle, float x, float y, boolean isDown) {
    }

    @Implementation
    protected static void nativeScale(long handle, float scale) {
    }

    /**
     * Ready once a model was handed over that exists as a file.
     */
    @Implementation
    protected static boolean nativeIsBodyDataReady(long handle) {
        String path = scene(handle).bodyDataPath;
        return path != null && new File(path).isFile();
    }

    @Implementation
    protected static void nativeChangeView(long handle, int view, float angle1, float angle2, float height1, float height2,
                                           float mills) {
        scene(handle).view = view;
    }

    @Implementation
    protected static void nativeChangeViewAndNoRotation(long handle, int view, float angle1, float angle2, float height1,
                                                        float height2, float mills) {
        scene(handle).view = view;
    }

    @Implementation
    protected static void nativeChangeCompareView(long handle, float angle1a, float angle1b, float angle2a, float angle2b,
                                                  float height1, float height2, float mills) {
    }

    /**
     * An empty path clears the model.
     */
    @Implementation
    protected static boolean nativeLoadBodyData(long handle, String dataPath, String dataFile) {
        scene(handle).bodyDataPath = dataPath == null || dataPath.isEmpty() ? null : dataPath;
        scene(handle).bodyBands = dataFile;
        return nativeIsBodyDataReady(handle);
    }

    @Implementation
    protected static boolean nativeLoadCompareBodyData(long handle, int index, String dataPath, String dataFile) {
        scene(handle).compareDataPaths[index] = dataPath;
        return dataPath != null && new File(dataPath).isFile();
    }

    /**
     * A solid gray picture, RGBA, the size of the surface (or 64 x 64 before it has one), while a
     * model is loaded; an empty buffer otherwise.
     */
    @Implementation
    protected static ByteBuffer nativeGetQuadImage(long handle) {
        if (!nativeIsBodyDataReady(handle)) {
            return ByteBuffer.allocateDirect(0);
        }
        ByteBuffer image = ByteBuffer.allocateDirect(nativeGetQuadImageWidth(handle) * nativeGetQuadImageHeight(handle) * 4);
        while (image.hasRemaining()) {
            image.put(QUAD_IMAGE_GRAY).put(QUAD_IMAGE_GRAY).put(QUAD_IMAGE_GRAY).put((byte) 0xFF);
        }
        return image;
    }

    @Implementation
    protected static int nativeGetQuadImageWidth(long handle) {
        return scene(handle).width > 0 ? scene(handle).width : QUAD_IMAGE_SIZE;
    }

    @Implementation
    protected static int nativeGetQuadImageHeight(long handle) {
        return scene(handle).height > 0 ? scene(handle).height : QUAD_IMAGE_SIZE;
    }

    @Implementation
    protected static String nativeGetHitBandGroup(long handle) {
        return scene(handle).hitBandGroup;
    }

    @Implementation
    protected static boolean nativeHitBandGroup(long handle, String group, boolean hit) {
        scene(handle).hitBandGroup = group;
        return true;
    }
}
