/*
 * Shows order delivery items as rows of the orders_details_delivery_list_item layout through
 * AbstractDataBindingAdapter, using the given list. All items share view type 0, and no row event
 * handler is supplied.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class OrderDetailsDeliveryListAdapter extends AbstractDataBindingAdapter {

    public OrderDetailsDeliveryListAdapter(List data) {
        super(data);
    }

    @Override
    protected int viewTypeForItemModel(Object item) {
        return 0;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }

    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.orders_details_delivery_list_item;

    }

}
