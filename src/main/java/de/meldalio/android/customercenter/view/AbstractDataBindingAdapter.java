package de.meldalio.android.customercenter.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Inflates a layout for each view type and binds each item model to its holder through data
 * binding.
 */
public abstract class AbstractDataBindingAdapter extends
        RecyclerView.Adapter<GenericDataBindingViewHolder> {

    List itemViewModelList;

    protected AbstractDataBindingAdapter(List itemViewModelList) {
        this.itemViewModelList = itemViewModelList;
    }

    /**
     * The view type from getItemViewType is passed to getItemViewId, so subclasses map each type
     * to a layout.
     */
    @Override
    public GenericDataBindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create layout for the given layout id (presented by variable i)
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(getItemViewId(i), viewGroup, false);
        // let viewholder hold given databinding (for setting the individual item view model to)
        return new GenericDataBindingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GenericDataBindingViewHolder viewHolder, int position) {
        Object itemViewModel = itemViewModelList.get(position);
        // set individual item view model to the databinding of the viewholder (binding variable id 41)
        viewHolder.getBinding().setVariable(41, itemViewModel);

        // if item view contains a button, set other event handler instance (binding variable id 27)
        AbstractItemEventHandler eventHandler = getEventHandler(position);
        // A handler is bound only when it is non-null, so a reused holder keeps the handler from
        // its earlier item.
        if (eventHandler != null) {

            viewHolder.getBinding().setVariable(27, eventHandler);
        }

        // force data binding to be executed directly
        viewHolder.getBinding().executePendingBindings();
    }

    protected abstract int getItemViewId(int viewType);

    protected abstract AbstractItemEventHandler getEventHandler(int position);

    @Override
    public int getItemCount()
    {
        // A null list counts as empty. The list is then never read by getItemViewType or
        // onBindViewHolder.
        if ( itemViewModelList != null)
            return itemViewModelList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeForItemModel(itemViewModelList.get(position));
    }

    /**
     * The value returned here becomes the view type handed to getItemViewId.
     */
    protected abstract int viewTypeForItemModel(Object itemViewModel);
}
