/*
 * Binds pass list items in two view types: PassListItemViewModelGroup items become headers (1) and
 * every other item a pass row (2). Each type has its own layout, and no event handler is given.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModelGroup;

import java.util.List;

public class PassListDataBindingAdapter extends AbstractDataBindingAdapter {

    public static final int HEADER_ITEM_TYPE = 1;
    public static final int PASS_ITEM_TYPE = 2;

    ContractType contract;

    public PassListDataBindingAdapter(List items) {
        super(items);
    }

    @Override
    protected int viewTypeForItemModel(Object object) {
        if(object instanceof PassListItemViewModelGroup){
            return HEADER_ITEM_TYPE;
        }
        return PASS_ITEM_TYPE;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }

    @Override
    protected int getItemViewId(int viewType){
        int id = R.layout.view_list_item_pass_group;
        // Any type other than HEADER_ITEM_TYPE, not only PASS_ITEM_TYPE, falls back to the pass
        // row layout.
        if(viewType != HEADER_ITEM_TYPE){
            id = R.layout.view_list_item_pass;
        }
        return id;
    }
}
