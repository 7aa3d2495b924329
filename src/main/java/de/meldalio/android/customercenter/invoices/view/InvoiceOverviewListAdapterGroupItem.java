package de.meldalio.android.customercenter.invoices.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;

import java.util.List;

/**
 * Realisiert einen Listeneintrag f√ºr die Rechnungs√ºbersicht:
 * <pre>
 * ------------------------------------
 * | Miini                  |  | ‚Ç¨15,88  |
 * | Mini L mit Allnet Fl.  |  |         |
 * |------------------------|  |     >   |
 * | iPhone                 |  | ‚Ç¨25,10  |
 * | iPhone 7               |  |         |
 * ------------------------------------
 * </pre>
 *
 */
public class InvoiceOverviewListAdapterGroupItem extends AbstractListAdapterItem {

    // Betrag
    private String sumText;

    // Folgend die zugeordneten Vertr√§ge 
    private List<InvoiceOverviewListAdapterItem> contractItems;
    private View.OnClickListener clickListener; 
    private boolean reoDataAccessAllowed;
/**
 * Konstruktor; hier wird Text f√ºr Summe wird direkt als Text √ºbergeben; dafuer sollte dann noch das Waehrungszeichen mitgegeben werden
 *
 * @param sumText  Summe
 * @param leftPart  Vertragsbeschreibungen
 * @param clickListener  Reaktion auf klick 
 */
    public InvoiceOverviewListAdapterGroupItem(String sumText, List<InvoiceOverviewListAdapterItem> leftPart, View.OnClickListener clickListener, boolean reoDataAccessAllowed) {
        this.sumText = sumText;
        contractItems = leftPart;
        this.clickListener = clickListener;
        this.reoDataAccessAllowed  = reoDataAccessAllowed ;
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

    if (convertView == null) {
        convertView = inflater.inflate(R.layout.application_groupitem_invoice_overview, null);
    }

    TextView sumTextView = (TextView)convertView.findViewById(R.id.application_item_invoice_overview_group_sum);

    // Rechter Bereich mit Summe
    LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.application_item_invoice_overview_group_container);
    sumTextView.setText(sumText);

    // Linker Bereich mit Vertragsliste
    layout.removeAllViews();
    // The old contract views were removed just above. Each contract view is inflated new because
    // null is passed as convertView.
    for (InvoiceOverviewListAdapterItem item : contractItems) {
        View view = item.getView(inflater, null);
        layout.addView(view);
    }
    // This is set even when clickListener is null, so a recycled row drops the listener of the
    // item it showed before.
    convertView.setOnClickListener(clickListener);

    View line = convertView.findViewById(R.id.application_item_debitor_contract_divider);
    // Both states are set because a recycled row keeps the divider visibility of the previous
    // item.
    if (showDivider)
        line.setVisibility(View.VISIBLE);
    else
        line.setVisibility(View.GONE);

    ImageView nextIcon = (ImageView) convertView.findViewById(R.id.application_item_invoice_overview_group_next_icon);
    // Without reo data access, the amount and arrow are hidden with INVISIBLE, not GONE, so the
    // row keeps its layout. The click listener stays set either way.
    if  (!reoDataAccessAllowed) {
		nextIcon.setVisibility(View.INVISIBLE);
		sumTextView.setVisibility(View.INVISIBLE);
    } else {
    	// The arrow appears only when data access is allowed and the row has a click listener.
    	if(clickListener == null)
		    nextIcon.setVisibility(View.INVISIBLE);
		else 
		    nextIcon.setVisibility(View.VISIBLE);
		sumTextView.setVisibility(View.VISIBLE);
	    }


    return convertView;
}

}
