/*
 * Variant of the page indicator that inflates its own dot layout and always uses a filled magenta
 * dot for the selected page and a filled white dot for the others, whatever colour mode is
 * requested.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.meldalio.android.customercenter.R;

public class TelekomMarketingViewPagerIndicator extends TelekomViewPagerIndicator
{
    @Override
    public void setColorMode(boolean isWhite)
    {
        if (attributesDone)
        {
            return;
        }

        // Unlike the base version, this does not call updateImageViews, so the new ids only appear
        // after the next position or item-count update.
        selectedIndicatorId = R.drawable.pager_magenta_full_48x48;
        emptyIndicatorId = R.drawable.pager_white_full_18x18;
    }

    @Override
    protected void initDot()
    {
        // The dot is inflated with no parent, so its root layout_ attributes are ignored and
        // addView applies the container's default params.
        View view = layoutInflater.inflate(R.layout.view_pager_indicator_item_marketing, null);
        itemContainer.addView(view);
        imageViews.add(view.findViewById(R.id.dot));
    }

    public TelekomMarketingViewPagerIndicator(Context context)
    {
        super(context);
        setup(context);
    }

    public TelekomMarketingViewPagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributeSet(context, attrs);
        setup(context);
    }

    public TelekomMarketingViewPagerIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributeSet(context, attrs);
        setup(context);
    }
}
