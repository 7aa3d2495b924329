/*
 * Adapter for the invoice overview list that inflates a fixed item layout for each row and binds
 * the view model at that position to it. The divider of the last row is hidden, so the list ends
 * without one. A null content list counts as empty.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.InvoiceOverviewItemBinding;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.List;

public class InvoiceOverviewAdapter extends BaseAdapter {

	List<AbstractItemViewModel> content;

	public InvoiceOverviewAdapter(List<AbstractItemViewModel> content) {
		this.content = content;
	}

    @Override
    public int getCount() {
        if(content == null)
            return 0;
        return content.size();
    }

    @Override
    public Object getItem(int i) {
        return content.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions.
        return i;
    }

	@Override
	public View getView(int position, View view, ViewGroup parent) {

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.invoice_overview_item, parent, false);

        // Every row is freshly inflated, so only the row at the last position loses its divider;
        // e.g. with 5 items only position 4 does.
        if(position == getCount() - 1){
            View divider = binding.getRoot().findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }
        // generated binding variable id of the item view model
        binding.setVariable(36, content.get(position));

        // Binding the inflated root again yields the typed binding for this layout; its root is
        // the view inflated above.
        InvoiceOverviewItemBinding rowView = DataBindingUtil.bind(binding.getRoot());

        return rowView.getRoot();
    }
}
