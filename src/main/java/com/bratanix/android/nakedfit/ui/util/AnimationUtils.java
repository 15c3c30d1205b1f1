package com.bratanix.android.nakedfit.ui.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;

public class AnimationUtils {


    // FADE ANIMATIONS

    /**
     * Fade in params for the View animation
     *
     * @param target
     *            View to be animated
     * @param duration
     *            Duration of the animation
     * @param interpolator
     *            Interpolator of the animation
     */
    public static void fadeInView(View target, long duration,
                                  Interpolator interpolator) {
        // Starting this animation replaces any animation the view is already running.
        target.startAnimation(getFadeInViewAnimation(target, duration,
                interpolator));
    }

    /**
     * Holder for the Fade in animation. Use for subsequent fading of the view
     * with the same preferences
     *
     * @param target
     *            View to be animated
     * @param duration
     *            Duration of the animation
     * @param interpolator
     *            Interpolator of the animation
     * @return Alpha animation with given preferences
     */
    public static AlphaAnimation getFadeInViewAnimation(View target,
                                                        long duration, Interpolator interpolator) {
        return newAlphaAnimation(0f, 1f, duration, interpolator);
    }

    /**
     * Fade out params for the View animation
     *
     * @param target
     *            View to be animated
     * @param duration
     *            Duration of the animation
     * @param interpolator
     *            Interpolator of the animation
     */
    public static void fadeOutView(View target, long duration,
                                   Interpolator interpolator) {
        target.startAnimation(getFadeOutViewAnimation(target, duration,
                interpolator));
    }

    /**
     * Holder for the Fade out animation. Use for subsequent fading of the view
     * with the same preferences
     *
     * @param target
     *            View to be animated
     * @param duration
     *            Duration of the animation
     * @param interpolator
     *            Interpolator of the animation
     * @return Alpha animation with given preferences
     */
    public static AlphaAnimation getFadeOutViewAnimation(View target,
                                                         long duration, Interpolator interpolator) {
        return newAlphaAnimation(1f, 0f, duration, interpolator);
    }

    /**
     * Alpha runs from "from" to "to", where 0 is transparent and 1 is opaque. Fill-after is not
     * set, so the view goes back to its own alpha when the animation ends. A fade-out alone does
     * not leave the view hidden.
     */
    private static AlphaAnimation newAlphaAnimation(float from, float to,
                                                    long duration, Interpolator interpolator) {
        AlphaAnimation anim = new AlphaAnimation(from, to);
        // The duration is in milliseconds, so 300 gives a 0.3 second fade.
        anim.setDuration(duration);
        // A null interpolator keeps the animation's default interpolator.
        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }
        return anim;
    }
}
