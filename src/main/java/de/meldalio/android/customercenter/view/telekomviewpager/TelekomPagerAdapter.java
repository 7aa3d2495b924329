/*
 * Pager adapter base class that remembers the object last made primary and an optional saved page
 * index. The pager reads both when this adapter is attached to restore the visible page, and
 * INVALID_POSITION (-1) means no index was saved.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class TelekomPagerAdapter extends PagerAdapter
{
    public static final int INVALID_POSITION = -1;

    private Object currentPrimaryItem;
    private int savedPosition = INVALID_POSITION;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        // The primary object is recorded so that, after an adapter swap, the pager can ask the new
        // adapter where this object moved.
        currentPrimaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public Object getCurrentPrimaryItem()
    {
        return currentPrimaryItem;
    }

    public void setSavedPosition(int savedPosition)
    {
        this.savedPosition = savedPosition;
    }

    public int getSavedPosition()
    {
        return savedPosition;
    }
}
