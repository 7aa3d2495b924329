/*
 * Turns grouped invoice positions into a flat list of row items and records, for each group, a
 * sticky header that points at the index of the group's first row. Each row gets a formatted net
 * price, a shortened date range and the service text, with the quantity in front when one is
 * given. Help texts are matched to rows by product identifier. A row with a matching help text
 * also gets a click listener that shows or hides its help area and sends a tracking event when it
 * opens. Help texts and the mobile flag are read while each row is built, so they only affect rows
 * created after they are set.
 */
package de.meldalio.android.customercenter.invoices.viewmodel;

import android.content.Context;
import android.view.View;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EditorialContentResult.HelpTextInvoiceItemsType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceItemsPositionsResult.PositionGroup;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoInvoicePosition;
import de.meldalio.android.customercenter.ui.adapter.AbstractListAdapter;
import de.meldalio.android.customercenter.ui.adapter.StickyHeaderBean;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.HeaderListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.InvoicePositionsListAdapterItem;
import de.meldalio.android.customercenter.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvoicePositionsListAdapter extends AbstractListAdapter<List<PositionGroup>> {

    /**
     * A null or empty list means no row gets a help text or an info button listener.
     */
    private List<HelpTextInvoiceItemsType> helpTexts = null;
    /**
     * Copied into each listener when its row is built, so it decides which tracking event that row
     * sends.
     */
    private boolean isMobile = false;

    public InvoicePositionsListAdapter(Context context) {
        super(context);
    }

    private AbstractListAdapterItem createHeaderItem(PositionGroup positionGroup) {
        String title = positionGroup.getGroupByValue();

        return new HeaderListAdapterItem(title);
    }

    @Override
    protected List<AbstractListAdapterItem> createListItems(List<PositionGroup> positionGroupList) {
        List<AbstractListAdapterItem> items = new ArrayList<>();
        // The inherited header list is replaced on every build, so headers from earlier data do
        // not remain.
        stickyHeader = new ArrayList<>();

        for (PositionGroup positionGroup : positionGroupList) {
            // Headers are not added to items, so items.size() is the index of this group's first
            // row. With groups of 2 and 3 positions, the headers point at rows 0 and 2. An empty
            // group gets the same index as the group after it.
            stickyHeader.add(new StickyHeaderBean(items.size(), createHeaderItem(positionGroup)));

            for (ReoInvoicePosition position : positionGroup.getInvoicePositionsList()) {
                items.add(createPositionListItem(position));
            }
        }

        return items;
    }

    private AbstractListAdapterItem createPositionListItem(ReoInvoicePosition invoicePosition) {
        // This is the fallback text. If the amount does not parse, the raw amount string is shown
        // with a euro sign.
        String price = invoicePosition.getNetTotalAmount() + " €";

        try {
            // Double.parseDouble only accepts a dot as the decimal separator. "12.5" is formatted
            // through the string resource, but "12,50" throws and stays as "12,50 €".
            Double priceDouble = Double.parseDouble(invoicePosition.getNetTotalAmount());
            price = context.getString(R.string.application_item_bill_amount_text_format, priceDouble, "€");
        }
        catch (Exception e) { /* a non-numeric amount leaves the price as it was. */ }

        String startDate = invoicePosition.getStartDate();
        String endDate = invoicePosition.getEndDate();
        // Dates are tried as dashed day-month-year first, then dotted. Both are rendered as dotted
        // dates with a two-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMANY);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
        SimpleDateFormat sdfTarget = new SimpleDateFormat("dd.MM.yy", Locale.GERMANY);
        String dateText = "";
        // Start and end must both parse with the same pattern. If the start uses dashes and the
        // end uses dots, both attempts fail and the raw values are shown.
        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);

            dateText = sdfTarget.format(start) + " - " + sdfTarget.format(end);
        }
        catch (Exception e) {
            // fall back to the dotted date format, then to the raw values
            try {
                Date start = sdf2.parse(startDate);
                Date end = sdf2.parse(endDate);

                dateText = sdfTarget.format(start) + " - " + sdfTarget.format(end);
            }
            catch (Exception ex) {
                LogUtils.logError(e);
                // If neither pattern parses, the unformatted start and end strings are joined with
                // the same separator.
                dateText = invoicePosition.getStartDate() + " - " + invoicePosition.getEndDate();
            }
        }

        String helpText = getHelpText(invoicePosition.getProduktIdentifier());
        InvoicePositionInfoButtonListener infoButtonListener = null;
        // Rows without a help text get a null listener.
        if (helpText != null) {
            infoButtonListener = new InvoicePositionInfoButtonListener(isMobile, invoicePosition.getProduktIdentifier());
        }

        String text = invoicePosition.getProvidedServicesDescription();
        // "---" marks a position with no quantity. Otherwise the text becomes, for example, "3 x "
        // followed by the description.
        if (!invoicePosition.getAmount().equals("---")){
            text = invoicePosition.getAmount() + " x " + text;
        }

        return new InvoicePositionsListAdapterItem(price, text, invoicePosition.getProductFamily(), invoicePosition.getProduktIdentifier(), dateText, helpText, infoButtonListener);
    }

    /**
     * Holds its own copy of the mobile flag and product id, so a later setIsMobile call does not
     * change rows that already exist.
     */
    private class InvoicePositionInfoButtonListener implements View.OnClickListener {
        private boolean isMobile = false;
        private String productId = "";
        public InvoicePositionInfoButtonListener(boolean isMobile, String productId) {
            super();
            this.isMobile = isMobile;
            this.productId = productId;
        }

        @Override
        public void onClick(View view) {
            // The help area is looked up inside the clicked view. If the view has no such child,
            // the click does nothing.
            View helpArea = view.findViewById(R.id.application_item_invoice_position_help_area);
            if (helpArea != null) {
                if (helpArea.getVisibility() == View.VISIBLE) {
                    helpArea.setVisibility(View.GONE);
                }
                else {
                    // A tracking event is sent only when the area opens, never when it closes. The
                    // event name differs for mobile and fixline and ends with the product id.
                    if (isMobile) {
                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.details.mobile.hilfe." + productId);
                    }
                    else {
                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnung.details.fixline.hilfe." + productId);
                    }
                    helpArea.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Compares identifiers without regard to case and returns the first match. It returns null
     * when there are no help texts, the code is empty, or nothing matches.
     */
    private String getHelpText(String productCode) {
        if (helpTexts == null || helpTexts.size() == 0 || StringUtils.isEmpty(productCode)) {
            return null;
        }

        for (HelpTextInvoiceItemsType helpText : helpTexts) {
            if (helpText.id.equalsIgnoreCase(productCode)) {
                return helpText.helpText;
            }
        }

        return null;
    }

    public void setHelpTexts(List<HelpTextInvoiceItemsType> helpTexts) {
        this.helpTexts = helpTexts;
    }

    public void setIsMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }
}
