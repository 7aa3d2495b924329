/*
 * Binds order tariff items through the base data binding adapter, giving every item view type 0,
 * one shared layout and no event handler.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class OrderDetailsTarifListAdapter extends AbstractDataBindingAdapter {

	public OrderDetailsTarifListAdapter(List items) {
		super(items);
	}

	@Override
	protected AbstractItemEventHandler getEventHandler(int viewType) {
		return null;
	}

	@Override
	protected int getItemViewId(int viewType) {
		return R.layout.orders_details_tarif_list_item;
	}

	@Override
	protected int viewTypeForItemModel(Object object) {
		return 0;
	}

}
