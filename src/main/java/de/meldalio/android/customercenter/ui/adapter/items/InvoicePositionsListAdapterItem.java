package de.meldalio.android.customercenter.ui.adapter.items;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;

/**
 *         <p>
 *         Implementation of a generic indicator with sum item list item.
 *         This class implements the items of a {@link android.widget.ListView}.
 *         This class displays 1 row with a single indicator.
 */
public class InvoicePositionsListAdapterItem extends AbstractListAdapterItem {

    /**
     * sumText
     * <p>
     * The sum of of the row.
     */
    private String sumText;

    /**
     * providedServices
     * <p>
     * The service description.
     */
    private String providedServicesDescription;

    /**
     * productIdentifier
     * <p>
     * The product identifier of the position item.
     */
    private String productIdentifier;

    /**
     * productFamily
     * <p>
     * The product family or category of the position item.
     */
    private String productFamily;

    /**
     * startDateTillEndDate
     * <p>
     * The time frame this invoice position occurred.
     */
    private String startDateTillEndDate;

    /**
     * helpText
     * <p>
     * The help text to display for this position.
     */
    private String helptext;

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
     * @param sumText                  The sum of of the row.
     * @param providedServicesDescription        The service description.
     * @param productIdentifier The product identifier of this invoice position.
     * @param productFamily The product family or category of this invoice position.
     * @param startDateTillEndDate The time frame this invoice position is valid for.
     * @param helptext The help text to display for this position.
     * @param clickListener            The onclick listener to execute, when the item is pressed.
     */
    public InvoicePositionsListAdapterItem(String sumText, String providedServicesDescription, String productIdentifier, String productFamily, String startDateTillEndDate, String helptext, View.OnClickListener clickListener) {
        this.sumText = sumText;
        this.providedServicesDescription = providedServicesDescription;
        this.productIdentifier = productIdentifier;
        this.productFamily = productFamily;
        this.startDateTillEndDate = startDateTillEndDate;
        this.helptext = helptext;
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
            convertView = inflater.inflate(R.layout.application_item_invoice_position_item, null);
        }
        // Each text below is set on every call, so a reused row shows nothing left over from its
        // previous item.
        TextView servicesView = (TextView) convertView.findViewById(R.id.application_item_invoice_position_provided_services);
        servicesView.setText(this.providedServicesDescription);
        /* Set TextView to multiple line / maximum of 3 lines plus ellipsize at end */
        servicesView.setSingleLine(false);
        servicesView.setMaxLines(3);
        servicesView.setEllipsize(TextUtils.TruncateAt.END);

        TextView productFamilyView = (TextView) convertView.findViewById(R.id.application_item_invoice_position_product_family);
        productFamilyView.setText(this.productFamily);
        productFamilyView.setVisibility(View.GONE);

        ((TextView)convertView.findViewById(R.id.application_item_invoice_position_product_identifier)).setText(this.productIdentifier);
        ((TextView) convertView.findViewById(R.id.application_item_invoice_position_product_timeframe)).setText(this.startDateTillEndDate);

        TextView helpView = (TextView)convertView.findViewById(R.id.application_item_invoice_position_help_text);
        helpView.setText(this.helptext);
        /* Set TextView to multiple line / maximum of 10 lines plus ellipsize at end */
        helpView.setSingleLine(false);
        helpView.setMaxLines(10);
        helpView.setEllipsize(TextUtils.TruncateAt.END);

        View helpIcon = convertView.findViewById(R.id.application_item_invoice_position_help_icon);
        // The help icon shows only when a listener exists; the listener is attached to the whole
        // row, not to the icon.
        if (this.clickListener != null) {
            helpIcon.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(this.clickListener);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row lays out the same with
            // or without a listener.
            helpIcon.setVisibility(View.INVISIBLE);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        ((TextView) convertView.findViewById(R.id.application_item_invoice_position_sum)).setText(this.sumText);

        return convertView;
    }
}
