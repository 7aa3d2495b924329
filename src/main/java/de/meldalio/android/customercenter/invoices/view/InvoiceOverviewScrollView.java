/*
 * Nested scroll view that stops intercepting gestures that are mostly horizontal, so child views
 * receive horizontal swipes while vertical drags still scroll. Movement is summed per gesture from
 * the down event on, and the fields carry the last position and the running totals between calls.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class InvoiceOverviewScrollView extends NestedScrollView{

    private int slop;

    private float currentX;
    private float lastX;
    private float currentY;
    private float lastY;
    private float distanceX;
    private float distanceY;

    public InvoiceOverviewScrollView(Context context) {
        super(context);

        init(context);
    }

    public InvoiceOverviewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public InvoiceOverviewScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context){
        slop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the totals and records its starting point.
                distanceX = 0f;
                distanceY = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX();
                currentY = ev.getY();
                // Absolute steps are summed, so back-and-forth movement also counts; e.g. 10 px
                // right then 10 px left add 20 to distanceX.
                distanceX += Math.abs(currentX - lastX);
                distanceY += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;

                // leave mostly horizontal gestures to the children
                if(distanceX > distanceY)
                    return false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
