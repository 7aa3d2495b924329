/*
 * A data-binding adapter that renders every item with setup_list_item and no event handler,
 * whatever the item's type, so all rows share a single view type.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class SetupItemListAdapter extends AbstractDataBindingAdapter{
    public SetupItemListAdapter(List items) {
        super(items);
    }

    @Override
    protected int viewTypeForItemModel(Object model) {
        return R.layout.setup_list_item;
    }

    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.setup_list_item;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }
}
