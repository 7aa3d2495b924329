/*
 * Horizontal slider list that, on tablets, shows or hides two indicator views found by resource
 * ID. Their state depends on whether items remain past the right edge and whether the list has
 * moved from its left edge. The first onSizeChanged sets the indicators and installs one scroll
 * listener. That listener forwards the first visible position and its offset, reports a start and
 * an end boundary once each, and refreshes the indicators.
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

public class ShopFunctionsSliderRecyclerView extends RecyclerView {

    /**
     * isStart is true when the list scrolls past the threshold and false when it reaches the right
     * edge; each value is delivered at most once per view instance.
     */
    public interface ShopFunctionsTrackingListener {
        void onBoundaryReached(boolean isStart);
    }

    /**
     * offset is the first child's left edge minus the left padding, so it is zero or negative when
     * that item is partly scrolled out.
     */
    public interface ShopFunctionsScrollPositionListener {
        void onScrollPositionChanged(int firstVisiblePosition, int offset);
    }

    private ShopFunctionsTrackingListener trackingListener;
    private ShopFunctionsScrollPositionListener scrollPositionListener;


    boolean isTablet = false;
    boolean sizeApplied = false;
    private int firstViewId = -1;
    private int secondViewId = -1;
    /**
     * Fraction of the horizontal scroll range: with a range of 2000 px, the start boundary fires
     * once the offset passes 200 px.
     */
    private float scrollThreshold = 0.1f; // 10 %
    /**
     * Neither flag is ever reset, so each boundary is reported only once per instance.
     */
    private boolean startReported = false;
    private boolean endReported = false;
    private boolean scrollListenerAdded = false;
    private boolean initialScrollDone = false;

    public ShopFunctionsSliderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isTablet = !context.getApplicationContext().getResources().getBoolean(R.bool.isSmartphone);
        readAttributes(context, attrs);
    }

    /**
     * Example: with 6 items, a last fully visible position of 3 gives 5 > 3 and firstView is
     * shown; position 5 hides it, and -1 (nothing fully visible) shows it. secondView appears for
     * any positive value.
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
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShopFunctionsSliderRecyclerView);
        // Indices 1 and 0 are positions in the generated styleable array and must match its
        // attribute order.
        firstViewId = attributes.getResourceId(1, -1);
        secondViewId = attributes.getResourceId(0, -1);
        attributes.recycle();
    }


    /**
     * Only the first call scrolls, and later calls are ignored whatever their arguments. A
     * LinearLayoutManager must already be set.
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
        if (isTablet && !sizeApplied) {
            View firstView = getRootView().findViewById(firstViewId);
            View secondView = getRootView().findViewById(secondViewId);
            // Setting sizeApplied here means the indicator setup is never retried. The return
            // skips listener installation, which then happens on the next size change.
            if (secondView == null || firstView == null) {
                sizeApplied = true;
                return;
            }
            int lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
            ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            updateSliderVisibility(secondView, firstView, lastVisiblePosition, 0, getLayoutManager().getItemCount());
            // If the grandparent is an outer RecyclerView with an adapter, a full item-range
            // change is posted so that list rebinds after the current layout pass rather than
            // during it.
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

        if (!scrollListenerAdded) {
            // Captured once, so the start threshold keeps the range measured at install time even
            // if the content width changes later.
            int totalWidth = computeHorizontalScrollRange();
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollPositionListener != null) {
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        View firstVisibleItem = recyclerView.getChildAt(0);
                        int offset = firstVisibleItem == null ? 0 : firstVisibleItem.getLeft() - recyclerView.getPaddingLeft();
                        scrollPositionListener.onScrollPositionChanged(firstVisibleItemPosition, offset);
                    }
                    if (trackingListener != null) {
                        int scrollX = recyclerView.computeHorizontalScrollOffset();
                        // Because of the else-if, one scroll event reports at most one boundary: a
                        // jump straight to the end reports start first, and end can only follow on
                        // a later scroll event.
                        if (scrollX > totalWidth * scrollThreshold && !startReported) {
                            startReported = true;
                            trackingListener.onBoundaryReached(true);
                        } else if (!recyclerView.canScrollHorizontally(1) && !endReported) {
                            endReported = true;
                            trackingListener.onBoundaryReached(false);
                        }
                    }
                    if (isTablet) {
                        int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        View firstView = recyclerView.getRootView().findViewById(firstViewId);
                        View secondView = recyclerView.getRootView().findViewById(secondViewId);
                        int itemCount = recyclerView.getLayoutManager().getItemCount();
                        // The pixel scroll offset is passed as the first-visible argument, so
                        // secondView shows as soon as the list has moved from its left edge.
                        updateSliderVisibility(secondView, firstView, lastVisiblePosition, recyclerView.computeHorizontalScrollOffset(), itemCount);
                    }
                }
            });
            scrollListenerAdded = true;
        }
    }

    public void setShopFunctionSliderTrackingListener(ShopFunctionsTrackingListener listener) {
        this.trackingListener = listener;
    }

    public void setShopFunctionsLastScrollPositionListener(ShopFunctionsScrollPositionListener listener) {
        this.scrollPositionListener = listener;
    }

}
