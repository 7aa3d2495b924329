/*
 * Draws grid dividers for a RecyclerView laid out in a fixed number of columns, with positions in
 * row-major order. getItemOffsets reserves space around each item, and onDraw fills that same
 * rectangle with the divider color. Both use the same column and row checks, so the two must stay
 * in step. Every item gets a bottom divider, and only the first row gets a top one.
 */
package de.meldalio.android.magentaservice.util.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration class to render dividers along offsets of the entire home item grid.
 */

public class HomeListItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerWidth;
    private int dividerColor;
    private int numberOfColumns;
    /**
     * When false, the leftmost column gets no left divider and the rightmost column no right one.
     */
    private boolean drawVerticalBorders;

    public HomeListItemDecoration(int dividerWidth, int dividerColor, int numberOfColumns) {
        this(dividerWidth, dividerColor, numberOfColumns, true);
    }

    public HomeListItemDecoration(int dividerWidth, int dividerColor, int numberOfColumns, boolean drawVerticalBorders) {
        this.dividerWidth = dividerWidth;
        this.dividerColor = dividerColor;
        this.numberOfColumns = numberOfColumns;
        this.drawVerticalBorders = drawVerticalBorders;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemIndex = parent.getChildAdapterPosition(view);
        // Example with 3 columns and vertical borders on: item 0 gets offsets on all four sides,
        // while item 4 gets only right and bottom.
        outRect.set(
                isLeftmostColumn(itemIndex) && drawVerticalBorders ? dividerWidth : 0,
                isFirstRow(itemIndex) ? dividerWidth : 0,
                isRightmostColumn(itemIndex) && !drawVerticalBorders ? 0 : dividerWidth,
                dividerWidth);
    }

    private boolean isRightmostColumn(int itemIndex) {
        return itemIndex % numberOfColumns == (numberOfColumns - 1);
    }

    private boolean isFirstRow(int itemIndex) {
        return itemIndex < numberOfColumns;
    }

    private boolean isLeftmostColumn(int itemIndex) {
        return (itemIndex % numberOfColumns == 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int itemIndex = parent.getChildAdapterPosition(child);
            // The color rectangle covers the child plus its offsets. onDraw paints beneath the
            // items, so only the offset gap shows as the divider.
            final Drawable drawable = new ColorDrawable(dividerColor);
            drawable.setBounds(
                    child.getLeft() - (isLeftmostColumn(itemIndex) && drawVerticalBorders ? dividerWidth : 0),
                    child.getTop() - (isFirstRow(itemIndex) ? dividerWidth : 0),
                    child.getRight() + (isRightmostColumn(itemIndex) && !drawVerticalBorders ? 0 : dividerWidth),
                    child.getBottom() + dividerWidth);
            drawable.draw(canvas);
        }
    }
}
