/*
 * Posts ScrollingActive on the default EventBus on every scroll change, and additionally
 * ScrollingHitsBottom whenever the first child's bottom edge is at or above the bottom of the
 * visible area.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.Bus;

/**
 * Scroll view that posts scroll events and notifies when the bottom is reached.
 */
public class MagicButtonChatScrollView extends ScrollView {
    public MagicButtonChatScrollView(Context context) {
        super(context);
    }

    public MagicButtonChatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicButtonChatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Posted for every scroll step, so subscribers receive many events during one fling.
        EventBus.getDefault().post(new Bus.UI.ScrollingActive());

        // Requires a first child. With a child bottom of 2000, height 800 and scrollY 1200, diff
        // is 0 and the bottom event is posted; it keeps being posted on each scroll change while
        // the bottom stays reached.
        int diff = (getChildAt(0).getBottom() - (getHeight() + getScrollY()));
        if (diff <= 0) {
            EventBus.getDefault().post(new Bus.UI.ScrollingHitsBottom());
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
