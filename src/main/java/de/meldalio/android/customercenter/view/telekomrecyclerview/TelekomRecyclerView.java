/*
 * A RecyclerView that saves its scroll position to a ConsumptionViewModel when scrolling stops and
 * restores that position when a ConsumptionCardListAdapter is attached. onScrollStateChanged
 * stores an adapter position and a top pixel offset. setAdapter passes those two values to the
 * layout manager's scrollToPositionWithOffset, which only happens if setViewModel was called
 * first.
 */
package de.meldalio.android.customercenter.view.telekomrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.view.ConsumptionCardListAdapter;

public class TelekomRecyclerView extends RecyclerView
{
    public TelekomRecyclerView(Context context)
    {
        super(context);
    }

    public TelekomRecyclerView(Context context,
                               AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TelekomRecyclerView(Context context,
                               AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private ConsumptionViewModel viewPagerViewModel;
    /**
     * The initializer runs after the superclass constructor, so the helper captures only a layout
     * manager created from XML attributes. A manager set later through setLayoutManager is not
     * seen by the helper.
     */
    private RecyclerViewPositionHelper recyclerViewPositionHelper = new RecyclerViewPositionHelper(this);
    private int firstVisibleItem;

    public void setViewModel(ConsumptionViewModel viewPagerViewModel)
    {
        this.viewPagerViewModel = viewPagerViewModel;
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        super.setAdapter(adapter);
        // The restore needs a view model, an adapter with more items than the saved position, and
        // an adapter of the card-list type; the cast below requires a LinearLayoutManager.
        if (viewPagerViewModel != null && adapter != null && adapter.getItemCount() > viewPagerViewModel.currentPosition.get() && adapter instanceof
                ConsumptionCardListAdapter)
        {
            Log.i("kolog", "scroll to position");
            int position = viewPagerViewModel.currentPosition.get();
            int offset = viewPagerViewModel.offset.get();
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);

        if (state == SCROLL_STATE_IDLE)
        {
            // The position is only recorded once scrolling settles, so intermediate positions
            // during a fling are never stored.
            firstVisibleItem = recyclerViewPositionHelper.findFirstBestVisibleItemPosition();

            if (viewPagerViewModel != null)
            {
                try
                {
                    // getChildAt takes an attached-child index, so the adapter position is reduced
                    // modulo 2, and the stored position is read back from that child. When nothing
                    // is found, -1 % 2 is -1, getChildAt gives null, and the catch leaves both
                    // stored values unchanged.
                    viewPagerViewModel.offset.set(getChildAt(firstVisibleItem % 2).getTop());
                    viewPagerViewModel.currentPosition.set(getLayoutManager().getPosition(getChildAt(firstVisibleItem % 2)));
                }
                catch (Exception e)
                {
                    Log.d("AutoScrollError", "Couldn`t get child View at index");
                }
            }
        }
    }
}
