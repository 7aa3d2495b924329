/*
 * A horizontal list that forwards scroll positions to an optional ScrollListener and, on tablets,
 * shows or hides start and end arrow views. The arrow views are found in the root view by ids
 * taken from XML attributes. On its first size change the list sets the initial arrow visibility
 * and posts a full rebind of a RecyclerView two parents up. It also attaches one scroll listener
 * that reports the first visible item with its pixel offset and refreshes the arrows. The layout
 * manager is cast to LinearLayoutManager throughout.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;

public class GenericFunctionsSliderRecyclerView extends RecyclerView {


    /**
     * index is the first visible item position. offset is that child's left edge minus the left
     * padding, which is negative once the child is partly scrolled past the start.
     */
    public interface ScrollListener {
        void onPositionChanged(int index, int offset);
    }

    /**
     * Guards the one-time tablet setup. It is also set when the arrows cannot be found, so the
     * lookup is not repeated on later size changes.
     */
    boolean layoutDone = false;
    /**
     * Arrow view ids from the layout attributes, or -1 when an attribute is absent.
     */
    private int startViewId = -1;
    private int endViewId = -1;
    /**
     * The inverse of the isSmartphone boolean resource, read once in the constructor.
     */
    boolean isTablet;

    // Scroll position listener
    private GenericFunctionsSliderRecyclerView.ScrollListener scrollListener;

    // True if the scroll listener has been initially attached
    private boolean scrollListenerAttached = false;

    public GenericFunctionsSliderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        isTablet = !context.getApplicationContext().getResources().getBoolean(R.bool.isSmartphone);
        readAttributes(context, attrs);
    }

    /**
     * The end arrow shows while the last fully visible position is before the last item. With 5
     * items, a last position of 2 shows it and a last position of 4 hides it. The start arrow
     * shows only when the offset is positive.
     */
    private void updateArrowVisibility(View arrowStart, View arrowEnd, int lastVisibleItem, int offset, int itemCount) {
        if((itemCount - 1) > lastVisibleItem){
            arrowEnd.setVisibility(View.VISIBLE);
            arrowEnd.refreshDrawableState();
        }else {
            arrowEnd.setVisibility(GONE);
            arrowEnd.requestLayout();
        }


        if(offset > 0){
            arrowStart.setVisibility(View.VISIBLE);
            arrowStart.requestLayout();
        }else {
            arrowStart.setVisibility(GONE);
            arrowStart.requestLayout();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenericFunctionsSliderRecyclerView);

        // The indices follow the attribute order of the generated styleable array: 1 holds the
        // start view and 0 holds the end view.
        startViewId = typedArray.getResourceId(1, -1);
        endViewId = typedArray.getResourceId(0, -1);

        typedArray.recycle();
    }

    /**
     * Updates the arrow views once and attaches the scroll listener
     */
    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {

        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // Tablet only, done once
        if (isTablet && !layoutDone ) {
            final View startArrowView = getRootView().findViewById(startViewId);
            final View endArrowView = getRootView().findViewById(endViewId);

            if (endArrowView == null || startArrowView == null) {
                layoutDone = true;
                return;
            }


            // On this first pass the offset is passed as 0, so the start arrow begins hidden.
            int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
            int firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();

            // Views are passed in start-then-end order, the same as in onScrolled, so keep both
            // calls matching.
            updateArrowVisibility(startArrowView, endArrowView, lastVisibleItem, 0, getLayoutManager().getItemCount());


            // The rebind of the enclosing list is posted rather than called directly, because
            // RecyclerView rejects adapter notifications made while it is computing a layout.
            ViewParent grandparent = this.getParent().getParent();
            if (grandparent instanceof RecyclerView && ((RecyclerView) grandparent).getAdapter() != null)
                this.post(new Runnable() {
                    public void run() {
                        ((RecyclerView) grandparent).getAdapter().notifyItemRangeChanged(0, ((RecyclerView) grandparent).getAdapter().getItemCount());
                    }
                });


            layoutDone = true;
        }

        // Attach the scroll listener once
        if (!scrollListenerAttached ) {
            computeHorizontalScrollRange();
            // Added once only, because scrollListenerAttached stops later size changes from
            // stacking duplicate listeners.
            addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (scrollListener != null) {
                        // Uses the first partly visible position and the first attached child, so
                        // the offset describes how far that item has slid out.
                        int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        View firstVisibleView = recyclerView.getChildAt(0);
                        int offset = firstVisibleView != null
                                ? firstVisibleView.getLeft() - recyclerView.getPaddingLeft() : 0;

                        scrollListener.onPositionChanged(index, offset);
                    }

                    if (isTablet) {
                        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                        View startArrowView = recyclerView.getRootView().findViewById(startViewId);
                        View endArrowView = recyclerView.getRootView().findViewById(endViewId);
                        // A pixel offset, so the start arrow appears as soon as the list has
                        // scrolled by any amount.
                        int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                        int itemCount = recyclerView.getLayoutManager().getItemCount();

                        // The arrows are looked up again on every scroll and skipped when either
                        // is missing.
                        if (startArrowView != null && endArrowView != null) {
                            updateArrowVisibility(startArrowView, endArrowView, lastVisibleItem, scrollOffset, itemCount);
                        }
                    }
                }
            });

            scrollListenerAttached = true;
        }
    }
}
