/*
 * A GridLayoutManager that sizes its RecyclerView to fit its items instead of filling the parent.
 * onMeasure measures every adapter item through measureScrapChild and sums them span by span into
 * a content width and height. It then clips those totals by the parent's measure spec. The
 * measuredSize array is shared scratch space that measureScrapChild fills for each item before
 * onMeasure reads it.
 */
package de.meldalio.android.magentaservice.util.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extension to the {@link GridLayoutManager} for wrapping content inside the given window size.
 */

public class WrappableGridLayoutManager extends GridLayoutManager {

    private int[] measuredSize = new int[2];

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler,RecyclerView.State state,
                          final int widthSpec, final int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        final int spanCount = getSpanCount();
        int width = 0;
        int height = 0;

        int rowCount = 0;
        int columnCount = 0;
        int childHeight = 0;
        int childWidth = 0;
        // With no items the loop is skipped and both totals stay 0.
        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    measuredSize);

            // Items are grouped spanCount at a time. In vertical orientation a group is a row:
            // widths add up and the tallest item sets its height. Horizontal orientation swaps the
            // two roles.
            int childIndex = i % spanCount;
            if (childIndex == 0) {
                childWidth = measuredSize[0];
                childHeight = measuredSize[1];
            } else {
                if (getOrientation() == VERTICAL) {
                    childWidth += measuredSize[0];
                    childHeight = Math.max(childHeight, measuredSize[1]);
                } else {
                    childWidth = Math.max(childWidth, measuredSize[0]);
                    childHeight += measuredSize[1];
                }
            }

            // A group closes on its last span or on the last item, so a short final group still
            // counts. Example, vertical with 2 spans and items 100x50, 120x60 and 90x40: row 0 is
            // 220x60 and row 1 is 90x40, giving width 220 and height 100.
            if (childIndex == (spanCount - 1) || i == getItemCount() - 1) {
                if (getOrientation() == VERTICAL) {
                    // These totals are pixel sizes, holding the widest row and the sum of row
                    // heights.
                    columnCount = Math.max(columnCount, childWidth);
                    rowCount += childHeight;
                } else {
                    columnCount += childWidth;
                    rowCount = Math.max(rowCount, childHeight);
                }
            }
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                // AT_MOST clips the content size to the offered size, so content 220 with 200
                // offered gives 200. EXACTLY ignores the content size.
                width = Math.min(widthSize,columnCount);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                width = columnCount;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(heightSize,rowCount);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                height = rowCount;
        }
        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position,
                                   int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = null;
        try {
            // A failure to obtain a view is swallowed. The item is then not measured, and the
            // array keeps its earlier values.
            view = recycler.getViewForPosition(position);
        } catch (Exception e) {
        }
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Padding is taken off the spec, and the item's layout width or height applies as in
            // any ViewGroup.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins and decoration insets, such as divider offsets from an ItemDecoration, are
            // added so each size matches the space the item takes in the grid.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            Rect decorRect = new Rect();
            calculateItemDecorationsForChild(view, decorRect);
            measuredDimension[0] += decorRect.left;
            measuredDimension[0] += decorRect.right;
            measuredDimension[1] += decorRect.top;
            measuredDimension[1] += decorRect.bottom;
            // The view goes back to the recycler so it can be reused in the real layout pass.
            recycler.recycleView(view);
        }
    }
}
