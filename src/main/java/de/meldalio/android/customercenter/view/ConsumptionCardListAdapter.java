/*
 * Feeds a RecyclerView from a raw list of card view models, choosing one of six card layouts per
 * item by its view-model class and data-binding the item into the row. getItemViewType maps each
 * class to a type number that onCreateViewHolder turns into a layout. It also hands small warning
 * cards this adapter as their event handler, so their onClose call removes the card from the
 * shared list.
 */
package de.meldalio.android.customercenter.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionSmallWarningCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionWarningCardViewModel;

import java.util.List;

public class ConsumptionCardListAdapter extends RecyclerView.Adapter<ConsumptionCardListAdapter.MyViewHolder>
        implements IComsumptionCardEventHandler {

    /**
     * Held by reference from the constructor, so removals made in onClose are visible to whoever
     * passed the list in.
     */
    private List itemViewModelList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(ViewGroup parent, View view) {
            super(view);
        }
    }

    public ConsumptionCardListAdapter(List itemViewModelList) {
        this.itemViewModelList = itemViewModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // Type numbers must match those returned by getItemViewType; 0 and any unknown type both
        // use the plain consumption card layout.
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.consumption_card, parent, false);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.consumption_warning_card, parent, false);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.consumption_login_card, parent, false);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.consumption_small_warning_card, parent, false);
                break;
            case 4:
                view = layoutInflater.inflate(R.layout.consumption_marketing_card, parent, false);
                break;
            case 5:
                view = layoutInflater.inflate(R.layout.consumption_card_add_new_contract, parent, false);
                break;
            default:
                view = layoutInflater.inflate(R.layout.consumption_card, parent, false);
                break;
        }
        return new MyViewHolder(parent, view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binds the row's existing view each time; binding variable id 30 receives the item, and
        // executePendingBindings applies it now rather than on the next frame, so a recycled row
        // does not briefly show its previous item.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(holder.itemView);
        viewDataBinding.setVariable(30,itemViewModelList.get(position));
        viewDataBinding.executePendingBindings();;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order, so an item matching more than one class gets the first
        // matching type; any other object falls through to 0.
        Object itemViewModel = itemViewModelList.get(position);
        if (itemViewModel instanceof ConsumptionMarketingCardViewModel) {
            return 4;
        }
        if (itemViewModel instanceof ConsumptionSmallWarningCardViewModel)
        {
            ((ConsumptionSmallWarningCardViewModel)itemViewModelList.get(position)).consumptionCardEventHandler = this;
            return 3;
        }
        if (itemViewModel instanceof ConsumptionLoginCardViewModel) {
            return 2;
        }
        if (itemViewModel instanceof ConsumptionWarningCardViewModel) {
            return 1;
        }
        if (itemViewModel instanceof ConsumptionCardAddNewContractViewModel)
        {
            return 5;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return itemViewModelList.size();
    }


    @Override
    public void onClose(int itemPos) {
        // Example: with 5 items, closing position 1 removes it, reports that row removed, then
        // marks positions from 1 onward changed so the rows after it rebind at their new
        // positions.
        itemViewModelList.remove(itemPos);
        this.notifyItemRemoved(itemPos);
        this.notifyItemRangeChanged(itemPos, itemViewModelList.size());
    }
}
