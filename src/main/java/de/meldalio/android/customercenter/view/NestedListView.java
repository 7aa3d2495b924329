/*
 * Lets a ListView set its height from its items when the parent does not fix it. onMeasure first
 * lets ListView measure itself. Then, unless the height mode is EXACTLY, it measures up to 99
 * adapter rows, adds one divider height per row, and caps the sum at the offered size when that
 * size is a limit.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView {

    /**
     * Caps how many rows onMeasure measures and adds up, so rows beyond it add no height.
     */
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;

    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyle, int styleResource) {
        super(context, attrs, defStyle, styleResource);
    }

    @Override
    @SuppressWarnings("all")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that getMeasuredWidth, and getMeasuredHeight in EXACTLY mode, hold
        // ListView's own result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {

            int totalHeight = 0;
            ListAdapter listAdapter = getAdapter();
            if (listAdapter != null && !listAdapter.isEmpty()) {

                int listPosition;

                for (listPosition = 0; listPosition < listAdapter.getCount() && listPosition < MAXIMUM_LIST_ITEMS_VIEWABLE; listPosition++) {
                    // The adapter gets no convertView to reuse, so each counted row is built anew
                    // just for measuring.
                    View listItem = listAdapter.getView(listPosition, null, this);
                    // MATCH_PARENT makes no sense for wrapping content
                    if (listItem instanceof ViewGroup) {
                        listItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    totalHeight += listItem.getMeasuredHeight();
                }

                // listPosition ends as the number of rows measured, so three rows of 40 px with 2
                // px dividers give 120 + 6 = 126.
                totalHeight += getDividerHeight() * listPosition;
            }

            // If height size is limited.
            if (heightMode != MeasureSpec.UNSPECIFIED && totalHeight > heightSize) {
                // In AT_MOST mode, a 500 px total with 300 px offered becomes 300, while
                // UNSPECIFIED keeps the full sum.
                totalHeight = heightSize;
            }

            heightSize = totalHeight;
        } else {
            heightSize = getMeasuredHeight();
        }

        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, heightSize);
    }
}
