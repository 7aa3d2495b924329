/*
 * Binds a list of items to rows that all use the contact acquire-contract item layout, with a
 * single view type and no per-item event handler attached to any row.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;

import java.util.List;

public class ContactContractsDataBindingAdapter extends AbstractDataBindingAdapter {
    public ContactContractsDataBindingAdapter(List objects){
        super(objects);

    }

    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.contact_acquire_contract_list_item;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }

    @Override
    protected int viewTypeForItemModel(Object itemModel) {
        return 0;
    }
}
