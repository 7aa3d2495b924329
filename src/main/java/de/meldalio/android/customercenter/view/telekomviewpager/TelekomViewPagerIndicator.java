/*
 * A row of dots that marks the current pager page. setItemCount inflates one dot per page into the
 * container, setCurrentPosition picks one, and updateImageViews gives that dot the selected
 * drawable and every other dot the empty one. setup must run before any dot is added, since it
 * creates the inflater and finds the container. Subclasses change the dot layout and drawables by
 * overriding initDot and setColorMode.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import de.meldalio.android.customercenter.R;

import java.util.ArrayList;
import java.util.List;

public class TelekomViewPagerIndicator extends LinearLayout
{
    /**
     * While this is true, setColorMode leaves the drawables unchanged.
     */
    protected boolean attributesDone = false;
    protected int selectedIndicatorId;
    protected int emptyIndicatorId;
    protected LinearLayout itemContainer;
    protected List<AppCompatImageView> imageViews = new ArrayList<>();
    protected int currentPosition;

    LayoutInflater layoutInflater;

	public TelekomViewPagerIndicator(Context context)
	{
		super(context);
		setup(context);
	}

	public TelekomViewPagerIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributeSet(context, attrs);
		setup(context);
	}

	public TelekomViewPagerIndicator(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initAttributeSet(context, attrs);
		setup(context);
	}

    /**
     * Runs before setup in the attribute constructors, and because it is called from a
     * constructor, a subclass override runs before the subclass's own fields are initialised.
     */
    protected void initAttributeSet(Context context, AttributeSet attrs)
    {
        // to be overridden
    }

    public int getSelectedIndicatorId()
	{
		return selectedIndicatorId;
	}

	public void setSelectedIndicatorId(int selectedIndicatorId)
	{
		this.selectedIndicatorId = selectedIndicatorId;
		updateImageViews();
	}

	public int getEmptyIndicatorId()
	{
		return emptyIndicatorId;
	}

	public void setEmptyIndicatorId(int emptyIndicatorId)
	{
		this.emptyIndicatorId = emptyIndicatorId;
		updateImageViews();
	}

	public void setColorMode(boolean isWhite)
	{
		if (attributesDone)
		{
			return;
		}

		if (isWhite)
		{
			selectedIndicatorId = R.drawable.pager_white_full_18x18;
			emptyIndicatorId = R.drawable.pager_white_empty_18x18;
		}
		else
		{
			selectedIndicatorId = R.drawable.pager_magenta_full_48x48;
			emptyIndicatorId = R.drawable.pager_magenta_empty_48x48;
		}
		updateImageViews();
	}

	public void setCurrentPosition(int position)
	{
		// -1 maps to 0, so the first dot is marked; any other out-of-range value leaves every dot
		// empty.
		currentPosition = position == -1 ? 0 : position;
		updateImageViews();
	}

	public void setItemCount(int itemCount)
	{
		// A count of zero or less keeps the existing dots, but the visibility check below still
		// runs.
		if (itemCount > 0)
		{
			itemContainer.removeAllViews();
			imageViews.clear();

			for (int i = 0; i < itemCount; i++)
			{
				initDot();
			}
		}

		// A single dot hides the row while keeping its space, and zero dots leave it visible.
		if (imageViews.size() == 1)
		{
			this.setVisibility(View.INVISIBLE);
		}
		else
		{
			this.setVisibility(View.VISIBLE);
			updateImageViews();
		}
	}

	protected void initDot()
	{
        View view = layoutInflater.inflate(R.layout.view_pager_indicator_item, null);
		itemContainer.addView(view);
        imageViews.add((AppCompatImageView) view.findViewById(R.id.dot));
	}

	protected void updateImageViews()
	{
		for (int i = 0; i < imageViews.size(); i++)
		{
            // Example: with 3 dots and currentPosition 1, dot 1 gets selectedIndicatorId and dots
            // 0 and 2 get emptyIndicatorId.
            imageViews.get(i).setImageResource(i == currentPosition ? selectedIndicatorId : emptyIndicatorId);
		}
	}

	protected void setup(Context context)
	{
		layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.view_pager_indicator, this);
		itemContainer = findViewById(R.id.pager_indicator_container);

		// Default non-white mode; in a subclass this call goes to the override, which sets its own
		// drawables.
		setColorMode(false);
	}
}
