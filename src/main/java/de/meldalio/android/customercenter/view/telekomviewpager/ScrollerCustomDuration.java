/*
 * Scales the duration of each five-argument scroll the pager starts by a factor. The factor
 * applies to scrolls started after setScrollDurationFactor changes it.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The pager's scroller with its scroll duration multiplied by a factor (1: unchanged).
 */
public class ScrollerCustomDuration extends Scroller {

    private double scrollFactor = 1;

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int: factor 2 turns 250 ms into 500, and factor 0.5 turns
        // 333 ms (166.5) into 166.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
