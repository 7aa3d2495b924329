package de.meldalio.android.customercenter.view.scrolling;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import de.meldalio.android.customercenter.view.TelekomFragmentHeaderView;

/**
 * Ties a screen's header to its scrolling: at the top, dragging resizes the header (and it snaps
 * to its full or small height on release); once the content scrolls, the header collapses and the
 * hairline below it fades in.
 */
public final class ScrollAnimator {

    private ScrollAnimator() {
    }

    public static void applyScroll(View scrollView, TelekomFragmentHeaderView header, ScrollState state) {
        if (header != null && state.scrollOffset > 0 && header.isCollapsible()) {
            header.collapse();
        }
    }

    public static void updateHairline(View hairline, float hairlineHeight, int scrollOffset) {
        if (hairline != null) {
            hairline.setAlpha(Math.min(1f, scrollOffset / hairlineHeight));
        }
    }

    /** Returns whether the scroll view should handle the touch too (false: the header took it). */
    public static boolean handleTouch(View view, NestedScrollView scrollView, MotionEvent event,
                                      TelekomFragmentHeaderView header, ScrollState state) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                state.lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - state.lastTouchY;
                state.lastTouchY = event.getY();
                return header == null || state.scrollOffset > 0 || !header.adjustHeight(Math.round(dy));
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (header != null && state.scrollOffset == 0) {
                    header.snapToNearest();
                }
                return true;
            default:
                return true;
        }
    }
}
