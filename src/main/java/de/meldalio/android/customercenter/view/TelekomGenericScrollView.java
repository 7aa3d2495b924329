/*
 * A NestedScrollView that records its vertical offset in a ScrollState on every scroll. It hands
 * that state, together with a header and a hairline view found by ids from XML attributes, to
 * ScrollAnimator. Touch events are first passed to ScrollAnimator.handleTouch, and the view
 * scrolls itself only when that call returns true. Both helper views are looked up lazily in the
 * root view and cached.
 */
package de.meldalio.android.customercenter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.scrolling.ScrollAnimator;
import de.meldalio.android.customercenter.view.scrolling.ScrollState;

public class TelekomGenericScrollView extends NestedScrollView {

    /**
     * Shared between scroll and touch handling, so both see the same offset.
     */
    ScrollState scrollState;
    final float hairlineHeight;

    private int headerViewId = -1;
    private int hairlineViewId = -1;
    private TelekomFragmentHeaderView headerView;
    private View hairlineView;

    public TelekomGenericScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollState = new ScrollState();
        hairlineHeight = getResources().getDimension(R.dimen.bu1);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TelekomGenericScrollView);

        // Attribute indices follow the styleable array: 1 is the header id and 0 is the hairline
        // id.
        headerViewId = typedArray.getResourceId(1, -1);
        hairlineViewId = typedArray.getResourceId(0, -1);

        typedArray.recycle();
    }

    /**
     * Cached once found. It returns null when no id was given, and a failed lookup is retried on
     * the next call.
     */
    private View getHairlineView() {
        if (hairlineView == null && hairlineViewId != -1)
            hairlineView = getRootView().findViewById(hairlineViewId);

        return hairlineView;
    }


    private TelekomFragmentHeaderView getHeaderForAnimation() {
        if (headerViewId == -1)
            return null;

        // Looked up once and reused. It returns null when no header id was set.
        if (headerView == null)
            headerView = getRootView().findViewById(headerViewId);

        return headerView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The offset is read after the superclass has applied the scroll, so the animator sees the
        // new position.
        this.scrollState.scrollOffset = this.computeVerticalScrollOffset();

        ScrollAnimator.applyScroll(this, getHeaderForAnimation(), scrollState);
        ScrollAnimator.updateHairline(getHairlineView(), hairlineHeight, scrollState.scrollOffset);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent event) {
        boolean manageTouch = ScrollAnimator.handleTouch(this, this, event, getHeaderForAnimation(), scrollState);
        // Scrolling happens only when the animator allows it. The event is still reported as
        // consumed either way.
        if (manageTouch)
            super.onTouchEvent(event);
        return true;
    }


}
