/*
 * A ViewPager that sizes itself to its tallest page under wrap_content, tilts pages with a -30
 * degree transformer, and reports the current page to a ViewPagerViewModel. On an adapter change,
 * it first jumps to the new adapter's saved position. Otherwise it asks the new adapter where the
 * old adapter's primary item went and follows it. Page selections and a post after each adapter
 * change push the current index into the view model.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.meldalio.android.customercenter.viewmodel.ViewPagerViewModel;

public class TelekomViewPager extends ViewPager
{
    public TelekomViewPager(Context context)
    {
        super(context);
        setupPageChangeListener();
        setupPageTransformer();
    }

    public TelekomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupPageChangeListener();
        setupPageTransformer();
    }

    ViewPagerViewModel viewPagerViewModel;

    @Override
    public void setAdapter(PagerAdapter adapter)
    {
        // Both casts require that every adapter passed in, and any already set, extends the pager
        // adapter base class; a null adapter casts without error.
        TelekomPagerAdapter oldAdapter = (TelekomPagerAdapter) getAdapter();
        // The old index is read before super.setAdapter, which can reset the current item when an
        // adapter is replaced.
        int currentItem = getCurrentItem();
        TelekomPagerAdapter newAdapter = (TelekomPagerAdapter) adapter;

        // With no previous adapter, an empty adapter with a null primary item is queried instead.
        // Under the default getItemPosition, which reports POSITION_UNCHANGED, the pager returns
        // to the index read above.
        if (getAdapter() == null)
        {
            oldAdapter = createEmptyTelekomPagerAdapter();
        }

        super.setAdapter(newAdapter);

        // A saved position takes precedence, and the old-item lookup runs only when the new
        // adapter has none. A null adapter skips both but is still reported below.
        if (newAdapter != null && !tryToScrollToSavedPosition(newAdapter))
        {
            tryToScrollToOldPosition(oldAdapter, currentItem);
        }

        sendCurrentItemToViewModel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Each attached page is measured with unlimited height so the tallest one can set the
        // pager's height under wrap_content.
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childMeasureHeight = child.getMeasuredHeight();
            if (childMeasureHeight > maxChildHeight)
            {
                maxChildHeight = childMeasureHeight;
            }
        }

        // Finaly, the best caclculated height is set in the final onMeasure
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredHeight;

        switch (getLayoutParams().height)
        {
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                measuredHeight = maxChildHeight;
                break;
            case ViewGroup.LayoutParams.MATCH_PARENT:
                measuredHeight = -1;
                break;
            default:
                measuredHeight = getLayoutParams().height;
        }

        // match_parent takes the parent's size, and other heights are capped by the parent unless
        // the mode is UNSPECIFIED. Example: a fixed height of 400 under AT_MOST 300 gives 300, and
        // under UNSPECIFIED gives 400.
        int newHeightSpec = measuredHeight == -1 ? heightSize
                : (heightMode == MeasureSpec.UNSPECIFIED ? measuredHeight : Math.min(measuredHeight, heightSize));
        // The spec is always EXACTLY, so the superclass receives the resolved height rather than
        // the parent's mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeightSpec, MeasureSpec.EXACTLY));
    }

    public void setViewModel(ViewPagerViewModel viewPagerViewModel)
    {
        this.viewPagerViewModel = viewPagerViewModel;
    }

    private boolean tryToScrollToSavedPosition(TelekomPagerAdapter adapter)
    {
        boolean hasScrolledToSavedPosition = false;
        int savedPosition = adapter.getSavedPosition();

        if (savedPosition != TelekomPagerAdapter.INVALID_POSITION)
        {
            // The jump is made without animation, and true tells setAdapter to skip the old-item
            // lookup.
            scrollToPosition(savedPosition);
            hasScrolledToSavedPosition = true;
        }

        return hasScrolledToSavedPosition;
    }

    private void tryToScrollToOldPosition(TelekomPagerAdapter oldAdapter, int oldPosition)
    {
        Object oldPrimaryItem = oldAdapter.getCurrentPrimaryItem();
        scrollToCurrentPage(oldPrimaryItem, oldPosition);
    }

    //region private methods

    private void setupPageChangeListener()
    {
        this.addOnPageChangeListener(new OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // The view model is used without a null check, so setViewModel must come before
                // the first page selection.
                viewPagerViewModel.setCurrentPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }

    private void sendCurrentItemToViewModel()
    {
        // Posted, so getCurrentItem is read when the message runs on the UI thread rather than
        // inside setAdapter, and the view model must be set by then.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                viewPagerViewModel.setCurrentPosition(TelekomViewPager.this.getCurrentItem());
            }
        });
    }

    private void setupPageTransformer()
    {
        // With a negative angle, pages to the right (positive position) get a negative Y rotation.
        this.setPageTransformer(false, new TelekomPageTransformer(-30));
    }

    /**
     * Has zero pages and matches no view; setAdapter queries it as the old adapter when none was
     * set, so its primary item is null.
     */
    TelekomPagerAdapter createEmptyTelekomPagerAdapter()
    {
        return new TelekomPagerAdapter()
        {
            @Override
            public int getCount()
            {
                return 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object o)
            {
                return false;
            }
        };
    }

    private void scrollToCurrentPage(Object oldPrimaryItem, int oldPosition)
    {
        // The new adapter reports where the old primary object now sits, or one of PagerAdapter's
        // two marker constants for unchanged or removed.
        int newPosition = getAdapter().getItemPosition(oldPrimaryItem);

        switch (newPosition)
        {
            case PagerAdapter.POSITION_UNCHANGED:
                //item keeps its place, go back to the old position
                scrollToPosition(oldPosition);
                break;
            case PagerAdapter.POSITION_NONE:
                //old item is not here anymore do nothing
                break;
            default:
                //old item moved, follow it to its new position
                scrollToPosition(newPosition);
                break;
        }
    }

    private void scrollToPosition(int position)
    {
        setCurrentItem(position, false);
    }
    //endregion
}
