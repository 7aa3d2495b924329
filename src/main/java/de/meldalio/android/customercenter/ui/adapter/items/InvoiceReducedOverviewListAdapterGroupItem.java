package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

import java.util.List;

/**
 *         <p>
 *         Implementation of a generic item list item.
 *         This class implements the items of a {@link android.widget.ListView}.
 *         This class displays a sum and a group containing several sub-items.
 */
public class InvoiceReducedOverviewListAdapterGroupItem extends AbstractListAdapterItem {

    /**
     * sumText
     * <p>
     * The sum of of the row.
     */
    private String sumText;

    /**
     * contractItems
     * <p>
     * The list of items to display.
     */
    private List<AbstractListAdapterItem> contractItems;

    /**
     * clickListener
     * <p>
     * The onclick listener to execute, when the item is pressed.
     */
    private View.OnClickListener clickListener;

    /**
     * Constructor
     * <p>
     *
     * @param sumText       The sum of of the row.
     * @param contractItems The list of items to display.
     * @param clickListener The onclick listener to execute, when the item is pressed.
     */
    public InvoiceReducedOverviewListAdapterGroupItem(String sumText, List<AbstractListAdapterItem> contractItems, View.OnClickListener clickListener) {
        // contractItems must not be null; its entries are turned into views on every getView call,
        // so changes to the list show on the next bind.
        this.sumText = sumText;
        this.contractItems = contractItems;
        this.clickListener = clickListener;
    }

    /**
     * @param inflater    The {@link LayoutInflater} to use to inflate or reuse views.
     * @param convertView The old view of this {@link AbstractListAdapterItem} object in the list {@link android.widget.ListView}.
     * @return The inflated or reused view.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.application_groupitem_invoice_reduced_overview, null);
        }
        TextView sumTextView = (TextView) convertView.findViewById(R.id.application_item_invoice_reduced_overview_group_sum);
        LinearLayout itemsContainerView = (LinearLayout) convertView.findViewById(R.id.application_item_invoice_reduced_overview_group_container);
        sumTextView.setText(this.sumText);
        // Lets a long sum text wrap instead of being cut to one line.
        sumTextView.setSingleLine(false);
        //Clear the container so that we have no remains
        itemsContainerView.removeAllViews();
        // Sub-items always get a fresh view, since the container was just emptied and nothing is
        // passed in for reuse.
        for (AbstractListAdapterItem contractItem : this.contractItems) {
            itemsContainerView.addView(contractItem.getView(inflater, null));
        }
        // A null listener is passed on as well, so a reused row does not keep the listener of its
        // previous item.
        convertView.setOnClickListener(this.clickListener);
        View contractDivider = convertView.findViewById(R.id.application_item_debitor_contract_divider);
        if (this.showDivider) {
            contractDivider.setVisibility(View.VISIBLE);
        } else {
            contractDivider.setVisibility(View.GONE);
        }
        ImageView positionsNextIcon = (ImageView) convertView.findViewById(R.id.application_item_invoice_overview_group_next_icon);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row lays out the same whether
        // it is clickable or not.
        if (this.clickListener == null) {
            positionsNextIcon.setVisibility(View.INVISIBLE);
        } else {
            positionsNextIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
