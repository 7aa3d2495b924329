/*
 * A ViewPager whose page-change animation can be lengthened or shortened and whose swiping can be
 * turned off. At construction it replaces ViewPager's private scroller, through reflection, with a
 * ScrollerCustomDuration that uses ViewPager's own interpolator. setScrollDurationFactor forwards
 * the factor to that scroller.
 */
package de.meldalio.android.customercenter.view.telekomviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class TelekomViewPagerCustomDuration extends ViewPager
{
	private double scrollFactor = 1;

	public boolean disableTouchScroll = false;
	private ScrollerCustomDuration mScroller = null;

	public TelekomViewPagerCustomDuration(Context context)
	{
		super(context);
		postInitViewPager();
	}

	public TelekomViewPagerCustomDuration(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		postInitViewPager();
	}

	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// Returning false here and in onTouchEvent means the pager neither takes touches from its
		// pages nor follows drags, while setCurrentItem still works.
		if (disableTouchScroll)
		{
			return false;
		}

		return super.onInterceptTouchEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		if (disableTouchScroll)
		{
			return false;
		}

		return super.onTouchEvent(event);

	}

	// Replaces the ViewPager's internal scroller by reflection to allow a custom scroll duration
	private void postInitViewPager()
	{
		try
		{
			// Any reflection failure is swallowed, leaving mScroller null and the stock scroller
			// in place.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);

			// interpolator.get(null) reads the static field, so no instance is needed.
			mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
			mScroller.setScrollDurationFactor(scrollFactor);
			scroller.set(this, mScroller);
		}
		catch (Exception e)
		{ }
	}

	public void setScrollDurationFactor(double scrollFactor)
	{
		this.scrollFactor = scrollFactor;
		// mScroller is used directly here, so this needs the reflection in the constructor to have
		// succeeded.
		mScroller.setScrollDurationFactor(this.scrollFactor);
	}

}
