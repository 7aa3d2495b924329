/*
 * Swipe-to-refresh layout that sets a single progress colour from a resource in both constructors
 * and can be paused.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.meldalio.android.customercenter.R;

public class TelekomSwipeRefreshLayout extends SwipeRefreshLayout {

    boolean paused;

    public TelekomSwipeRefreshLayout(Context context) {
        super(context);
        setColorScheme();
    }

    public TelekomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorScheme();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paused it never intercepts touches, so children receive every gesture and no
        // pull-to-refresh starts.
        if (paused) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * With one resource given, the progress spinner uses that one colour throughout.
     */
    private void setColorScheme()
    {
        this.setColorSchemeResources(
                R.color.default_text_color
                );
    }
}
