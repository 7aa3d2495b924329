/*
 * Shows mobile order tariff items as rows of the orders_details_mobile_order_tarif_list_item
 * layout through AbstractDataBindingAdapter, using the given list. Each item gets view type 0, and
 * getEventHandler returns null.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class OrderDetailsMobileOrderTarifListAdapter extends AbstractDataBindingAdapter {

    public OrderDetailsMobileOrderTarifListAdapter(List data) {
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
        return R.layout.orders_details_mobile_order_tarif_list_item;
    }

}
