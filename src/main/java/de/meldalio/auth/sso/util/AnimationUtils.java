/*
 * Builds one shared rotation that turns a view about its own centre; any view that starts the
 * public static instance uses the same animation object.
 */
package de.meldalio.auth.sso.util;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtils {

    /**
     * Pivot values of 0.5 relative to self put the rotation centre at the middle of the view's
     * width and height.
     */
    public final static RotateAnimation ROTATE_ANIMATION = new SSORotateAnimation(0.0f, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f);

    private static class SSORotateAnimation extends RotateAnimation {

        public SSORotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);

            // Without a linear interpolator, each turn would ease in and out, so the spin would
            // visibly stutter at every repeat.
            setInterpolator(new LinearInterpolator());
            // With an INFINITE repeat count the view spins until cleared, one turn every 700 ms at
            // constant speed.
            setRepeatCount(RotateAnimation.INFINITE);
            setDuration(700);
        }

    }
}
