/*
 * Binds a list of CheckBoxListItemModel entries to view_switch_item rows in a RecyclerView. Each
 * ViewHolder keeps its data binding, and binding a position hands that row's model and the one
 * shared ISwitchItemEventHandler to the layout.
 */
package de.meldalio.android.customercenter.view;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ViewSwitchItemBinding;
import de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler;

import java.util.List;

public class CheckBoxListAdapter extends RecyclerView.Adapter<CheckBoxListAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. After changing it, the caller must notify the
     * adapter so that RecyclerView redraws.
     */
    List<CheckBoxListItemModel> items;
    ISwitchItemEventHandler eventHandler;

    @Override
    public CheckBoxListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewSwitchItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_switch_item, parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CheckBoxListAdapter.ViewHolder holder, int position) {
        // Rebinding a recycled holder overwrites both binding variables, so nothing from the row
        // it showed before carries over.
        CheckBoxListItemModel item = items.get(position);
        holder.viewSwitchItemBinding.setItem(item);
        holder.viewSwitchItemBinding.setEventHandler(eventHandler);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CheckBoxListAdapter(List<CheckBoxListItemModel> items, ISwitchItemEventHandler eventHandler) {
        super();
        this.items = items;
        this.eventHandler = eventHandler;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewSwitchItemBinding viewSwitchItemBinding;

        public ViewHolder(ViewSwitchItemBinding viewSwitchItemBinding) {
            super(viewSwitchItemBinding.getRoot());
            this.viewSwitchItemBinding = viewSwitchItemBinding;
        }
    }
}
