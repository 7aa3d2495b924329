package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView - can be observed for the current vertical offset
 */

public class OrdersOverviewScrollview extends ScrollView {
	/**
	 * Scrolled listener
	 */
	private OnScrolledListener onScrolledListener;

	/**
	 * Set onScrolledListener for this scroll view
	 */
	public static void setOnScrolledListener(OrdersOverviewScrollview scrollview, OnScrolledListener listener) {
		// Only one listener is held, so a new one replaces the old one, and passing null stops the
		// callbacks.
		scrollview.onScrolledListener = listener;
	}

	/**
	 * Scrolled listener interface
	 */
	public interface OnScrolledListener {
		/**
		 * Invoked whenever the content of this ScrollView was scrolled.
		 *
		 * @param y current vertical scroll origin.
		 */
		void onVerticalScrolled(int y);
	}

	/**
	 * Super method call
	 */
	public OrdersOverviewScrollview(Context context) {
		super(context);
	}

	/**
	 * Super method call
	 */
	public OrdersOverviewScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Observe current Y scroll position and inform if any listener has been set
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The super call keeps the normal scroll handling. The listener then gets only the new top
		// offset t; horizontal and old values are dropped.
		super.onScrollChanged(l, t, oldl, oldt);
		// No callback is made until a listener is set.
		if (onScrolledListener != null) {
			onScrolledListener.onVerticalScrolled(t);
		}
	}
}
