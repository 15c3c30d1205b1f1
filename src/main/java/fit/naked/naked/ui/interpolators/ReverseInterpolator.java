package fit.naked.naked.ui.interpolators;

import android.view.animation.Interpolator;

/**
 * Plays an animation backwards: the value at time t is the value a plain animation has at 1 - t.
 * The card managers set it on their flip animators to turn a card back over.
 */
public class ReverseInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return 1f - input;
    }
}
