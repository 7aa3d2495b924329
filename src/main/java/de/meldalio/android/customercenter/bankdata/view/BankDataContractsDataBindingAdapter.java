/*
 * Binds contract list items to the bankdata_contracts_list_item layout, using one view type and no
 * per-item event handler.
 */
package de.meldalio.android.customercenter.bankdata.view;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.AbstractDataBindingAdapter;
import de.meldalio.android.customercenter.view.AbstractItemEventHandler;

import java.util.List;

public class BankDataContractsDataBindingAdapter extends AbstractDataBindingAdapter {

    public BankDataContractsDataBindingAdapter(List items) {
        super(items);
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }

    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.bankdata_contracts_list_item;
    }

    @Override
    protected int viewTypeForItemModel(Object model) {
        // Every model maps to view type 0, so every row uses the one layout.
        return 0;
    }
}
