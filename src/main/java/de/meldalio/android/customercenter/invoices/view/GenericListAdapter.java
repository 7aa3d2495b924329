/*
 * List adapter that shows item view models through one data-binding layout chosen at construction.
 * Every getView call inflates that layout anew and binds the item at that position, so the
 * recycled view passed in is not reused. A null content list behaves as an empty one.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.List;

public class GenericListAdapter extends BaseAdapter{

    private List<AbstractItemViewModel> content;
    private int layoutResource;

    public GenericListAdapter(List<AbstractItemViewModel> content, int layoutResource)
    {
        this.content = content;
        this.layoutResource = layoutResource;
    }

    @Override
    public int getCount() {
        if(content == null)
            return 0;
        return content.size();
    }

    @Override
    public Object getItem(int position) {
        return content.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they only stay valid while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The layout is inflated without attaching it to parent, as adapter rows require; the
        // parent's context supplies the inflater.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResource, parent, false);
        // generated binding variable id of the item view model
        binding.setVariable(37, content.get(position));

        // The returned view is the root inflated above, now holding the bound item.
        ViewDataBinding rowView = DataBindingUtil.bind(binding.getRoot());

        return rowView.getRoot();
    }
}
