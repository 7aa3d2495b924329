package de.meldalio.android.customercenter.invoices.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;

import java.util.List;

/**
 * Realisiert einen Listeneintrag f√ºr die Rechnungs√ºbersicht:
 * <pre>
 * -------------------------- --------------------------
 * | Miini                  | | ‚Ç¨15,88                 |
 * | Mini L mit Allnet Fl.  | |                        |
 * |------------------------| | Zur Teilrechnung >     |
 * | iPhone                 | | ‚Ç¨25,10                 |
 * | iPhone 7               | | alle Teilr. ausklappen |
 * -------------------------- --------------------------
 * </pre>
 *
 */
public class InvoiceOverviewListAdapterGroupAlternativeItem extends AbstractListAdapterItem {

    // Folgend die Subrechnungen im rechten Bereich.
    private List<AbstractListAdapterItem> subInvoiceItems;
    // Folgend die zugeordneten Vertr√§ge im linken Bereich 
    private List<InvoiceOverviewListAdapterItem> contractItems;

/**
 * Konstruktor; hier ist auch die Darstellung in der Liste √ºberschrieben, es k√∂nnen also ggf. statt
 * der BillAlternativeItems aus rightPart beliebige andere Lines √ºbergeben werden.
 *
 * @param rightPart  Subrechnungen (BillAlternativeItems k√∂nnen √ºbergeben werden oder anderes)
 * @param leftPart  Vertragsbeschreibungen
 */
    public InvoiceOverviewListAdapterGroupAlternativeItem(List<AbstractListAdapterItem> rightPart, List<InvoiceOverviewListAdapterItem> leftPart) {
        subInvoiceItems = rightPart;
        contractItems = leftPart;
    }

/**
 * Liefert eine View f√ºr die ListView.
 *
 * @param inflater
 *            LayoutInflater.
 * @param convertView
 *            View.
 * @return View Ein View-Element.
 */
@SuppressLint("InflateParams")
@Override
public View getView(LayoutInflater inflater, View convertView) {

    // A recycled row is used as it is. The layout is inflated, without a parent, only when
    // convertView is null.
    if (convertView == null) {
        convertView = inflater.inflate(R.layout.application_groupitem_invoice_overview_alternative, null);
    }

    // Stellt linken Bereich dar
    LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.application_item_invoice_overview_group_alternative_container);
    // A recycled row still holds the child views of the item it showed before, so they are removed
    // before this item's contracts are added.
    layout.removeAllViews();
    for (InvoiceOverviewListAdapterItem item : contractItems) {
        // Each child gets null as convertView, so its view is always inflated new. Neither list
        // may be null, because both are iterated directly.
        View view = item.getView(inflater, null);
        layout.addView(view);
    }

    // Stellt rechten Bereich dar
    layout = (LinearLayout)convertView.findViewById(R.id.application_item_invoice_overview_group_alternative_right_side_container);
    layout.removeAllViews();
    for (AbstractListAdapterItem item : subInvoiceItems) {
        View view = item.getView(inflater, null);
        layout.addView(view);
    }

    View line =  convertView.findViewById(R.id.application_item_debitor_contract_divider);
    // Visibility is set in both branches because a recycled row keeps whatever the previous item
    // set. GONE also removes the divider's space.
    if(showDivider)
        line.setVisibility(View.VISIBLE);
    else  line.setVisibility(View.GONE);

    return convertView;
}


}
