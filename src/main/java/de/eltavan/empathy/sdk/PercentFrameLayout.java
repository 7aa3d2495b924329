/*
 * Lays out children inside a sub-rectangle of this view whose position and size are given as
 * percentages of the view's own size. onMeasure claims all the space it is offered and lets each
 * visible child measure up to the percent area. onLayout then centers each visible child in that
 * area. The defaults (0, 0, 100, 100) make the area the whole view.
 */
package de.eltavan.empathy.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentFrameLayout extends ViewGroup
{
    /**
     * Percent values are stored unchecked; keeping left plus width and top plus height at or below
     * 100 keeps the area inside the view.
     */
    private int percentLeft;
    private int percentTop;
    private int percentWidth;
    private int percentHeight;

    public PercentFrameLayout(Context context) {
        super(context);
        percentLeft = 0;
        percentTop = 0;
        percentWidth = 100;
        percentHeight = 100;
    }

    public PercentFrameLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        percentLeft = 0;
        percentTop = 0;
        percentWidth = 100;
        percentHeight = 100;
    }

    public PercentFrameLayout(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        percentLeft = 0;
        percentTop = 0;
        percentWidth = 100;
        percentHeight = 100;
    }

    @Override
    public boolean shouldDelayChildPressedState()
    {
        // Returning false lets children show their pressed state at once instead of after the
        // delay used inside scrolling containers.
        return false;
    }

    /**
     * Only stores the values; they take effect at the next measure and layout pass.
     */
    public void setPercentBounds(int left, int top, int width, int height)
    {
        percentLeft = left;
        percentTop = top;
        percentWidth = width;
        percentHeight = height;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int width = right - left;
        int height = bottom - top;
        // Integer division truncates, e.g. width 1000 with percentWidth 50 and percentLeft 25
        // gives areaWidth 500 and areaLeft 250 + left.
        int areaWidth = (width * percentWidth) / 100;
        int areaHeight = (height * percentHeight) / 100;
        int areaLeft = ((width * percentLeft) / 100) + left;
        int areaTop = top + ((height * percentTop) / 100);
        // Each visible child is centered within the percent area
        for(int index = 0; index < getChildCount(); index++)
        {
            View view = getChildAt(index);
            if(view.getVisibility() != View.GONE)
            {
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                // Centers the child, e.g. areaWidth 500 and childWidth 300 give childLeft = 100 +
                // areaLeft; a child wider than the area gets a negative offset and extends past
                // both sides equally.
                int childLeft = ((areaWidth - childWidth) / 2) + areaLeft;
                int childTop = ((areaHeight - childHeight) / 2) + areaTop;
                view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With the default size set to Integer.MAX_VALUE, an UNSPECIFIED spec yields MAX_VALUE,
        // while AT_MOST and EXACTLY yield the spec size.
        int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        setMeasuredDimension(android.view.View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Children get AT_MOST the percent area, so they may come out smaller; onLayout centers
        // them in the space left over.
        int childWidthSpec = android.view.View.MeasureSpec.makeMeasureSpec((width * percentWidth) / 100, View.MeasureSpec.AT_MOST);
        int childHeightSpec = android.view.View.MeasureSpec.makeMeasureSpec((height * percentHeight) / 100, View.MeasureSpec.AT_MOST);
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            // GONE children are neither measured here nor placed in onLayout.
            if (view.getVisibility() != View.GONE) {
                view.measure(childWidthSpec, childHeightSpec);
            }
        }
    }
}
