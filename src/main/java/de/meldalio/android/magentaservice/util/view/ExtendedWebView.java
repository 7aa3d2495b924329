/*
 * A WebView that tells a listener when the user scrolls near the bottom of the page and when they
 * scroll away again. The notifiedBottom flag makes each event fire once per crossing. The gap
 * between the two thresholds keeps small scroll jitters from flipping between them.
 */
package de.meldalio.android.magentaservice.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Extended {@link android.webkit.WebView} with ability to intercept onScroll and calculate.
 */

public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ScrollingListener scrollingListener;
    private boolean notifiedBottom;
    private float minDistance;
    private float awayDistance;

    /**
     * Both distances use the same pixel units as the scroll position. No events are sent until
     * this is called.
     */
    public void setScrolledToBottomListener(ScrollingListener scrollingListener, float minDistance,
                                            float awayDistance) {
        this.scrollingListener = scrollingListener;
        this.minDistance = minDistance;
        this.awayDistance = awayDistance;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollingListener != null) {
            // Content height is multiplied by the zoom scale so it can be compared with scroll
            // positions. Example: content 2000, view 800, minDistance 50 and awayDistance 100 give
            // the bottom event at scrollY 1150 or more, and the away event only at 1050 or less.
            int webViewContentHeight = (int)Math.floor(getContentHeight() * getScale());
            if (!notifiedBottom && getScrollY() + getMeasuredHeight() >= webViewContentHeight - minDistance) {
                notifiedBottom = true;
                scrollingListener.onScrolledToBottom();
            } else if (notifiedBottom && getScrollY() + getMeasuredHeight() <= webViewContentHeight - (minDistance + awayDistance)) {
                scrollingListener.onScrolledFromBottomAway();
                notifiedBottom = false;
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Listener interface to inform the parent about scrolling progress.
     */
    public interface ScrollingListener {

        public void onScrolledToBottom();

        public void onScrolledFromBottomAway();
    }
}
