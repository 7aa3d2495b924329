/*
 * Horizontal slider list that reports each item position to a tracking listener at most once as it
 * comes into view, and on tablets toggles two indicator views found by resource ID. Every
 * onSizeChanged reports the positions before the last visible one. The first call also sets the
 * indicators and installs a single scroll listener. That listener forwards the first visible
 * position and offset, reports the last visible item once most of it is on screen, and refreshes
 * the indicators.
 */
package de.meldalio.android.customercenter.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;

import java.util.ArrayList;

public class ShopHeroesSliderRecyclerView extends RecyclerView {

    public interface ShopHeroesTrackingListener {
        /**
         * @param index The position of the item that has come into view
         */
        void onItemVisible(int index);
    }

    public interface ShopHeroesScrollPositionListener {
        void onScrollPositionChanged(int firstVisiblePosition, int offset);
    }

    private ShopHeroesTrackingListener trackingListener;
    private ShopHeroesScrollPositionListener scrollPositionListener;


    boolean isTablet = false;
    boolean sizeApplied = false;
    private int firstViewId = -1;
    private int secondViewId = -1;
    /**
     * Share of an item's width that must lie inside the list before the scroll listener reports
     * that item.
     */
    private float visibleFraction = 0.75f;
    /**
     * Positions already reported. The list is never cleared, so each position is reported only
     * once per instance, and lookups scan it linearly.
     */
    private ArrayList<Integer> reportedPositions = new ArrayList<>();
    private boolean initialScrollDone = false;
    private boolean scrollListenerAdded = false;

    public ShopHeroesSliderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isTablet = !context.getApplicationContext().getResources().getBoolean(R.bool.isSmartphone);
        readAttributes(context, attrs);
    }

    /**
     * Example: with 5 items, a last fully visible position of 2 shows firstView and position 4
     * hides it. secondView appears for any positive value; callers pass 0 on first sizing and the
     * pixel scroll offset while scrolling.
     */
    private void updateSliderVisibility(View secondView, View firstView, int lastVisiblePosition, int firstVisiblePosition, int itemCount) {
        // First view is shown while items remain after the last fully visible one
        if ((itemCount) - 1 > lastVisiblePosition) {
            firstView.setVisibility(View.VISIBLE);
            firstView.refreshDrawableState();
        } else {
            firstView.setVisibility(View.GONE);
            firstView.requestLayout();
        }
        if (firstVisiblePosition > 0) {
            secondView.setVisibility(View.VISIBLE);
            secondView.requestLayout();
        } else {
            secondView.setVisibility(View.GONE);
            secondView.requestLayout();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices 1 and 0 are positions in the generated styleable array and must match its
        // attribute order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShopHeroesSliderRecyclerView);
        firstViewId = attributes.getResourceId(1, -1);
        secondViewId = attributes.getResourceId(0, -1);
        attributes.recycle();
    }

    /**
     * Only the first call scrolls, and later calls are ignored.
     */
    public void scrollToPositionOnce(int position, int offset) {
        if (!initialScrollDone) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, offset);
            initialScrollDone = true;
        }
    }

    @Override
    protected void onSizeChanged(final int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change, before any other check. The bound is exclusive: with a last
        // visible position of 3, positions 0 to 2 are reported and 3 is left to the scroll check.
        // Before the first layout the bound is -1 and the loop does not run. Positions are
        // recorded only while a listener is set.
        for (int i = 0; i < ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition(); i++) {
            if (trackingListener != null && !reportedPositions.contains(i)) {
                trackingListener.onItemVisible(i);
                reportedPositions.add(i);
            }
        }
        if (isTablet && !sizeApplied) {
            View firstView = getRootView().findViewById(firstViewId);
            View secondView = getRootView().findViewById(secondViewId);
            // The return also skips listener installation, which then happens on the next size
            // change, and sizeApplied stops the indicator setup from being retried.
            if (secondView == null || firstView == null) {
                sizeApplied = true;
                return;
            }
            int lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
            ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            updateSliderVisibility(secondView, firstView, lastVisiblePosition, 0, getLayoutManager().getItemCount());
            // If the grandparent is an outer RecyclerView with an adapter, a full item-range
            // change is posted so it rebinds after the current layout pass.
            ViewParent parent =  getParent().getParent();
            if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ((RecyclerView) parent).getAdapter().notifyItemRangeChanged(0, ((RecyclerView) parent).getAdapter().getItemCount());
                    }
                });
            }
            sizeApplied = true;
        }

        // Keeps later size changes from stacking another scroll listener.
        if (scrollListenerAdded) {
            return;
        }
        scrollListenerAdded = true;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollPositionListener != null) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    View firstVisibleItem = recyclerView.getChildAt(0);
                    int offset = firstVisibleItem != null ? firstVisibleItem.getLeft() - recyclerView.getPaddingLeft() : 0;
                    scrollPositionListener.onScrollPositionChanged(firstVisibleItemPosition, offset);
                }

                if (trackingListener != null) {
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    View item = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(lastPosition);
                    // Equivalent to item.getX() + 0.75 * itemWidth < list width. With a 1000 px
                    // list and a 400 px item the cutoff is 700, so x = 650 is reported and x = 750
                    // is not.
                    if (item != null && recyclerView.getWidth() - item.getWidth() * visibleFraction > item.getX()) {
                        // Last item is more than visibleFraction visible on the screen
                        if (!reportedPositions.contains(lastPosition)) {
                            trackingListener.onItemVisible(lastPosition);
                            reportedPositions.add(lastPosition);
                        }
                    }
                }

                if (isTablet) {
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    View firstView = recyclerView.getRootView().findViewById(firstViewId);
                    View secondView = recyclerView.getRootView().findViewById(secondViewId);
                    int itemCount = recyclerView.getLayoutManager().getItemCount();
                    // Passing the pixel offset makes secondView visible once the list has moved
                    // from its left edge.
                    updateSliderVisibility(secondView, firstView, lastVisiblePosition, recyclerView.computeHorizontalScrollOffset(), itemCount);
                }
            }
        });
    }

    public void setShopHeroesLastScrollPositionListener(ShopHeroesScrollPositionListener listener) {
        this.scrollPositionListener = listener;
    }

    public void setShopHeroesSliderTrackingListener(ShopHeroesTrackingListener listener) {
        this.trackingListener = listener;
    }
}
