/*
 * Binds order overview items through the base data binding adapter with a single view type (0),
 * one layout and no event handler; the constructor is package-private.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class OrdersDataBindingAdapter extends AbstractDataBindingAdapter {


	OrdersDataBindingAdapter(List items) {
		super(items);
	}

	@Override
	protected AbstractItemEventHandler getEventHandler(int viewType) {
		return null;
	}

	@Override
	protected int getItemViewId(int viewType) {
		return R.layout.orders_overview_list_item;
	}

	@Override
	protected int viewTypeForItemModel(Object object) {
		return 0;
	}
}
