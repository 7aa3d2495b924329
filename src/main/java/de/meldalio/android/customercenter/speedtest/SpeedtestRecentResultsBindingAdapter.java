/*
 * Adapter for the recents list. Every item model gets view type 0 and the
 * speedtest_recents_list_item layout, and getEventHandler supplies no handler.
 */
package de.meldalio.android.customercenter.speedtest;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.AbstractDataBindingAdapter;
import de.meldalio.android.customercenter.view.AbstractItemEventHandler;

import java.util.List;

public class SpeedtestRecentResultsBindingAdapter extends AbstractDataBindingAdapter {


    public SpeedtestRecentResultsBindingAdapter(List itemModels) {
        super(itemModels);
    }

    @Override
    protected int viewTypeForItemModel(Object itemModel) {
        // Only one row type exists, so the view type is constant.
        return 0;
    }

    @Override
    protected int getItemViewId(int viewType) {
        return R.layout.speedtest_recents_list_item;
    }

    @Override
    protected AbstractItemEventHandler getEventHandler(int viewType) {
        return null;
    }
}
