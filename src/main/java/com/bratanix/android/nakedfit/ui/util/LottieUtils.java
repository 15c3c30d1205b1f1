package com.bratanix.android.nakedfit.ui.util;

/**
 * Conversions between animation times and Lottie positions.
 */
public class LottieUtils {

    /**
     * The position of a time in an animation as the progress fraction Lottie takes (0 to 1): 1500
     * ms of a 6000 ms animation is 0.25.
     */
    public static double getMillisecondsToFrame(int totalMilliseconds, int milliseconds) {
        return (double) milliseconds / totalMilliseconds;
    }
}
