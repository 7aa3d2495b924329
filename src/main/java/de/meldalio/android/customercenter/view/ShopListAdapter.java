/*
 * A data-binding adapter that picks each row's layout from the class of the item's view model:
 * hero rows, table rows, and section rows for everything else. The layout id itself serves as the
 * view type, so getItemViewId hands it back unchanged. No row gets an event handler.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableRowViewModel;

import java.util.List;

public class ShopListAdapter extends AbstractDataBindingAdapter {
    public ShopListAdapter(List items) {
        super(items);
    }

    @Override
    protected int viewTypeForItemModel(Object model) {
        if (model instanceof ShopHeroItemViewModel) {
            return R.layout.shop_hero_list_item;
        } else if (model instanceof ShopTableRowViewModel){
            return R.layout.shop_table_row;
        } else {
            // The fallback catches every other model, including null, because instanceof is false
            // for null.
            return R.layout.shop_section_item;
        }
    }

    @Override
    protected int getItemViewId(int viewType) {
        return viewType;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }
}
