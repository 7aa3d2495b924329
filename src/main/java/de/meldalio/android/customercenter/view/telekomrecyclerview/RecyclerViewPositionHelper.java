/*
 * Finds adapter positions and pixel offsets of a RecyclerView's visible items by walking the
 * layout manager's attached children and comparing each child's decorated edges with the padded
 * start and end of the list. Every find method calls findOneVisibleChild with a different set of
 * flags and maps the child it returns to an adapter position, giving -1 when no child qualifies.
 * The layout manager is read once, in the constructor, so the helper must be created after the
 * view has its layout manager.
 */
package de.meldalio.android.customercenter.view.telekomrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPositionHelper
{
    final RecyclerView.LayoutManager layoutManager;
    final RecyclerView recyclerView;

    RecyclerViewPositionHelper(RecyclerView view)
    {
        recyclerView = view;
        // If the view has no layout manager yet, this stays null; getItemCount allows for that,
        // but the find and offset methods need a non-null manager.
        layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView)
    {
        if (recyclerView == null)
        {
            throw new NullPointerException("Recycler View is null");
        }
        else
        {
            return new RecyclerViewPositionHelper(recyclerView);
        }
    }

    public int getItemCount()
    {
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    public int findFirstBestVisibleItemPosition()
    {
        // Best-visible mode scans from the first attached child and returns the first child that
        // overlaps the viewport and whose 42% point lies at or after the padded start.
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), false, false, true);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int getFirstBestVisibleItemPositionOffset()
    {
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), false, false, true);
        // The offset is always measured on the vertical axis, while findOneVisibleChild picks its
        // axis from canScrollVertically.
        OrientationHelper orientationHelper = OrientationHelper.createVerticalHelper(this.layoutManager);

        return child == null ? 0 : orientationHelper.getDecoratedStart(child);
    }

    public int getItemPositionOffset(int childIndex)
    {
        // childIndex indexes the attached children, not adapter positions; when getChildAt gives
        // null the offset is 0.
        View child = this.layoutManager.getChildAt(childIndex);
        OrientationHelper orientationHelper = OrientationHelper.createVerticalHelper(this.layoutManager);
        return child == null ? 0 : orientationHelper.getDecoratedStart(child);
    }

    public int findFirstVisibleItemPosition()
    {
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), false, true, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int findFirstCompletelyVisibleItemPosition()
    {
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), true, false, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int findLastVisibleItemPosition()
    {
        // Scans backward from the last attached child, and the loop stops after index 0 because
        // toIndex is -1. With no children, fromIndex is also -1, so the loop never runs and the
        // method returns -1.
        View child = findOneVisibleChild(layoutManager.getChildCount() - 1, -1, false, true, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int findLastCompletelyVisibleItemPosition()
    {
        View child = findOneVisibleChild(layoutManager.getChildCount() - 1, -1, true, false, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Walks attached children from fromIndex toward toIndex (exclusive) and returns the first
     * child that overlaps the viewport in the chosen mode. completelyVisible requires both edges
     * inside the viewport, and with acceptPartiallyVisible the first overlapping child is kept as
     * a fallback. bestVisible requires isMainlyVisible, and with neither flag the first
     * overlapping child wins.
     */
    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible, boolean bestVisible)
    {
        OrientationHelper helper;
        if (layoutManager.canScrollVertically())
        {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        else
        {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        // The step sign follows the direction of the range, so one loop serves both forward and
        // backward scans.
        int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;

        for (int i = fromIndex; i != toIndex; i += next)
        {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);

            // The comparisons are strict, so a child that only touches an edge is skipped. For
            // example, with start 0 and end 1000, a child spanning 1000..1200 does not count.
            if (childStart < end && childEnd > start)
            {
                if (completelyVisible)
                {
                    if (childStart >= start && childEnd <= end)
                    {
                        return child;
                    }
                    else if (acceptPartiallyVisible && partiallyVisible == null)
                    {
                        partiallyVisible = child;
                    }
                }
                else
                {
                    // An overlapping child that fails the 42% test is passed over, and the scan
                    // goes on to the next child.
                    if (bestVisible && isMainlyVisible(start, end, childStart, childEnd))
                    {
                        return child;
                    }
                    if (!bestVisible)
                    {
                        return child;
                    }
                }
            }
        }

        return partiallyVisible;
    }

    /**
     * Tells whether the point at 42% of the child view's length lies at or after the start of the list view.
     *
     * @param start Start of the list view.
     * @param end   End of the list view.
     * @param cs    Start of the child view.
     * @param ce    End of the child view.
     * @return {@code true} if the child view is mainly visible, {@code false} otherwise.
     */
    private boolean isMainlyVisible(int start, int end, int cs, int ce)
    {
        // Example: a child spanning -100..200 has length 300, and 42% of 300 is 126, so the point
        // is 26, which is at or after start 0 and counts. A child spanning -200..100 gives -74 and
        // does not count.
        int csCount = (int) (cs + (ce - cs) * 0.42F);

        return csCount >= start;
    }
}
