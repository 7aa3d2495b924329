package de.meldalio.android.magentaservice.util.view;

import android.view.animation.Animation;

/**
 * Animation listener that does nothing; subclasses override the callbacks they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
