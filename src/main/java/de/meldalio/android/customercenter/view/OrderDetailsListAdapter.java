/*
 * Shows order detail items through AbstractDataBindingAdapter, using one view type, 0, and the
 * orders_details_list_item layout for every item, and supplies a null item event handler.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class OrderDetailsListAdapter extends AbstractDataBindingAdapter {
    public OrderDetailsListAdapter(List items) {
        super(items);
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int position) {
        return null;
    }

    @Override
    protected int viewTypeForItemModel(Object model) {
        return 0;
    }


    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.orders_details_list_item;
    }

}
