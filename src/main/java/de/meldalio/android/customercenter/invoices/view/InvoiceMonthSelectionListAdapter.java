/*
 * Builds the rows of an invoice month picker from one document list. createListItems collects the
 * distinct year-month keys of all documents, sorts them newest first and emits one button row per
 * listed invoice document of each month, adding a sticky year header whenever the year changes.
 * Each row shows the month name, an optional invoice counter and the total amount with the
 * currency taken from the first document. createListItems also stores the list and the currency
 * code in fields that createBillItem reads, so it has to run before any row is created.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.ui.adapter.AbstractListAdapter;
import de.meldalio.android.customercenter.ui.adapter.StickyHeaderBean;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.ButtonListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.ContractDetailHeaderListAdapterItem;
import de.meldalio.android.customercenter.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InvoiceMonthSelectionListAdapter extends AbstractListAdapter<ReoDocListType> {

    private Fragment parentFragment;
    /**
     * The currency code comes from the first document and is applied to every row; for an empty
     * list it keeps its previous value.
     */
    private String currencyCode;
    private ReoDocListType reoDocList;


    public InvoiceMonthSelectionListAdapter(Context context, Fragment invoieListFragment){
        super(context);
        parentFragment = invoieListFragment;

    }

    @Override
    protected List<AbstractListAdapterItem> createListItems(ReoDocListType   reoDocListType) {
        reoDocList = reoDocListType;
        List<AbstractListAdapterItem> uiList = new ArrayList<>();

        // create headers
        stickyHeader = new ArrayList<>();

        // references
        List<ReoDocumentType> reoList = null;
        //get list
        ArrayList<String> monthList = new ArrayList<>();
        Map<String, List<ReoDocumentType>> groupedReoList = new HashMap<>();
        // reoList may be null; then monthList stays empty and the loop below does not run, so
        // getReoDocsForMonthYear never receives the null.
        reoList = reoDocList.getReoDocumentList();

        // prepare list
        if(reoList != null && !reoList.isEmpty()) {
            //group for months
            currencyCode =  reoList.get(0).getCurrencyPreferenceCode();
            for(ReoDocumentType reoDocumentType : reoList) {
                String invoicePeriode = InvoicesUtil.getInvoiceMonthYear(reoDocumentType);
                // contains keeps the keys distinct, so documents of the same month add only one
                // key.
                if(!monthList.contains(invoicePeriode)) {
                    monthList.add(invoicePeriode);
                }
            }
        }

        // sort list
        Collections.sort(monthList);
        // A string sort of "yyyy-MM" keys is chronological, and reversing it puts later months
        // first.
        Collections.reverse(monthList);
        String afterYear = null;
        //create listadapter items
        for(String monthYear : monthList) {
            // Only type "R" documents with a total or gross amount are listed, so a month holding
            // only other documents yields no rows and no header.
            List<ReoDocumentType> reoListPerMonth = getReoDocsForMonthYear(reoList, monthYear);
            for(ReoDocumentType reoDocumentType : reoListPerMonth) {
                double amount = InvoicesUtil.getTotalAmount(reoDocumentType);

                // The first emitted row gets a header, and afterYear is updated per row, so a
                // further header is added only when a row's year differs from the previous row's.
                // Each header records uiList.size(), the index of the row that follows it, and is
                // kept in stickyHeader rather than in uiList.
                if(afterYear == null) {
                    // remove the last divider
                    removeLastDivider(uiList);
                    // create selection sticky header
                    stickyHeader.add(new StickyHeaderBean(uiList.size(), createHeaderItem(getPeriodeYear(monthYear))));
                }
                // create new year header if needed
                else if(!afterYear.equalsIgnoreCase(getPeriodeYear(monthYear))) {
                    // remove the last divider
                    removeLastDivider(uiList);
                    // create selection sticky header
                    stickyHeader.add(new StickyHeaderBean(uiList.size(), createHeaderItem(getPeriodeYear(monthYear))));
                }

                // save last date
                afterYear = getPeriodeYear(monthYear);


                // Several documents in the same month get separate rows, told apart by their
                // invoice counter.
                AbstractListAdapterItem item = createBillItem(amount, monthYear, reoDocumentType.getInvoiceCounter());
                uiList.add(item);
            }
        }
        return uiList;
    }

    private AbstractListAdapterItem createHeaderItem(String year) {

        return new ContractDetailHeaderListAdapterItem(year);
    }

    /**
     * A counter that is not empty and not "0" is appended to the month label, e.g. the month name
     * followed by " - Rechnung 2"; the listener receives the raw counter in both cases.
     */
    private AbstractListAdapterItem createBillItem(Double amount, String keydate, String invoiceCounter) {
        String label = getPeriodeMonth(keydate);
        String counter = "";
        // append invoice counter if given
        if(!StringUtils.isEmpty(invoiceCounter) && !invoiceCounter.equals("0")) {
            counter = " - Rechnung " + invoiceCounter;
            label = label + counter;
        }
        // The amount and the currency's display name fill the bill amount format string.
        return new ButtonListAdapterItem(label,
                context.getString(R.string.application_item_bill_amount_text_format,
                        amount, context.getString(Currency.getByName(currencyCode).getDisplayNameRes())
                ),
                new InvoiceMonthSelectionButtonListener(reoDocList, keydate, invoiceCounter),
                true, 0);
    }


    /**
     * Parses a "yyyy-MM" key and returns the full German month name; unparsable input is logged
     * and yields an empty string.
     */
    public String getPeriodeMonth(String periode){
        try {
            SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM", Locale.GERMANY);

            // convert date string to desired localized SimpleDateFormat
            SimpleDateFormat destDf = new SimpleDateFormat("MMMM", Locale.GERMANY);

            // parse the date string into Date object
            Date date = srcDf.parse(periode);

            // format the date into another format
            return destDf.format(date);
        } catch (Exception e) {
            LogUtils.logError(e);
            return "";
        }
    }

    /**
     * Parses the same key and returns the four-digit year, which drives the header changes;
     * failures are logged and yield an empty string.
     */
    public String getPeriodeYear(String periode){
        try {
            SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM", Locale.GERMANY);

            // convert date string to desired localized SimpleDateFormat
            SimpleDateFormat destDf = new SimpleDateFormat("yyyy", Locale.GERMANY);

            // parse the date string into Date object
            Date date = srcDf.parse(periode);

            // format the date into another format
            return destDf.format(date);
        } catch (Exception e) {
            LogUtils.logError(e);
            return "";
        }
    }

    private class InvoiceMonthSelectionButtonListener implements View.OnClickListener {
        private ReoDocListType reoDocumentList;
        private String counter;
        private String selectedMonth;
        public InvoiceMonthSelectionButtonListener(ReoDocListType reoDocument, String month, String invoiceCounter){
            this.reoDocumentList = reoDocument;
            this.selectedMonth = month;
            this.counter = invoiceCounter;
        }

        @Override
        public void onClick(View v) {
        }

    }

    private List<ReoDocumentType> getReoDocsForMonthYear(List<ReoDocumentType> reoList, String monthYear) {
        List<ReoDocumentType> reoListMonth = new ArrayList<>();
        for (ReoDocumentType reoDocumentType : reoList) {
            // A document is kept when its year-month matches, its type is "R" and at least one of
            // total and gross amount is non-empty.
            if(InvoicesUtil.getInvoiceMonthYear(reoDocumentType).equalsIgnoreCase(monthYear) && reoDocumentType.getDocumentType().equals("R") 
            		&& (!StringUtils.isEmpty(reoDocumentType.getTotalAmount()) || !StringUtils.isEmpty(reoDocumentType.getGrossAmount()))) {
                reoListMonth.add(reoDocumentType);
            }
        }
        return reoListMonth;
    }


    /**
     * Hides the divider of the last row before a new year header follows it; a null or empty list
     * is left alone.
     */
    private void removeLastDivider(List<AbstractListAdapterItem> uiList) {
        if(uiList != null && !uiList.isEmpty())
            uiList.get(uiList.size() - 1).showElementDivider(false);
    }
}
