/*
 * Builds the invoice-details list: one row per sum item, showing its amount in euros, its title
 * and its color, then a PDF download button row that always comes last. Only sum rows that report
 * item positions get a click listener. A click records a tracking event with the sum's title, then
 * shows an InvoicePositionsFragment for that sum through the presenting fragment's fragment
 * manager, adding it to the back stack. Each listener copies the contracts and the mobile flag
 * from the document list when it is created. So whenever any sum has positions,
 * setReoDocListForClickListener must be given a non-null list before the items are built.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.ui.adapter.AbstractListAdapter;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.InvoiceDetailsSumItemsAdapterItem;
import de.meldalio.android.customercenter.ui.adapter.items.PdfDownloadButtonListAdapterItem;
import de.meldalio.android.customercenter.util.FragmentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceItemsSumsListAdapter extends AbstractListAdapter<List<InvoiceSumsItem>> {

    private Fragment parentFragment;
    private ReoDocListType reoDocList;
    private boolean pdfButtonIsEnabled;

    /**
     * Constructor
     *  @param presentingFragment Fragment View.
     *
     */
    public InvoiceItemsSumsListAdapter(Context context, Fragment presentingFragment) {
        super(context);
        parentFragment = presentingFragment;
        // The button starts disabled until setPdfButtonIsEnabled(true) is called.
        pdfButtonIsEnabled = false;

    }

    @Override
    protected List<AbstractListAdapterItem> createListItems(List<InvoiceSumsItem> reoItemsSums) {
        List<AbstractListAdapterItem> invoiceSumsListItems = new ArrayList<>();

        for(InvoiceSumsItem sumsItem : reoItemsSums)
            invoiceSumsListItems.add(createSumItemListItem(sumsItem));

        // The flag is passed by value when items are built, so a later change to it shows only
        // after the items are rebuilt.
        invoiceSumsListItems.add(new PdfDownloadButtonListAdapterItem(parentFragment, pdfButtonIsEnabled));

        return invoiceSumsListItems;
    }

    private AbstractListAdapterItem createSumItemListItem(InvoiceSumsItem reoItemsSums) {

        // The euro sign goes in as the second format argument, after the amount, and fills the
        // currency slot of the string resource.
        String amount = context.getString(R.string.application_item_bill_amount_text_format, reoItemsSums.getAmount(), "\u20ac");
        String title = reoItemsSums.getTitle();
        int color = reoItemsSums.getColor();

        //Only create an OnClickListener, if the sums section has some items
        
        if(reoItemsSums.getHasInvoiceItemPosition())
        {
            InvoiceItemsSumButtonListener listener = new InvoiceItemsSumButtonListener(reoDocList, reoItemsSums);
            return new InvoiceDetailsSumItemsAdapterItem(amount, title, color, listener);
        }
        // Rows without positions get a null listener.
        return new InvoiceDetailsSumItemsAdapterItem(amount, title, color, null);
    }

    public void setPdfButtonIsEnabled(boolean pdfButtonIsEnabled) {
        this.pdfButtonIsEnabled = pdfButtonIsEnabled;
    }

    public void setReoDocListForClickListener(ReoDocListType reoDocList) {
        this.reoDocList = reoDocList;
    }

    private class InvoiceItemsSumButtonListener implements View.OnClickListener{

        /**
         * These values are taken from the document list when the listener is created, so replacing
         * the list afterwards does not affect listeners that already exist.
         */
        private List<ReoDocContractType> reoDocumentContracts;
        private Boolean isMobile;
        private InvoiceSumsItem reoItemsSumsPosition;

        public InvoiceItemsSumButtonListener( ReoDocListType reoDocumentResult,  InvoiceSumsItem reoItemsSumsPosition) {
            this.reoDocumentContracts = reoDocumentResult.getContracts();
            this.isMobile = reoDocumentResult.isMobile;
            this.reoItemsSumsPosition = reoItemsSumsPosition;
        }

        @Override
        public void onClick(View view) {
            // Tracking runs before navigation, so the event is recorded even if showing the
            // fragment fails.
            trackEvent();
            InvoicePositionsFragment fragment = InvoicePositionsFragment.newInstance(reoDocumentContracts, reoItemsSumsPosition, isMobile);
            // Adding the fragment to the back stack lets the back button return the user to the
            // sums list.
            FragmentUtil.showFragmentAndAddToBackStack(fragment, parentFragment.getFragmentManager(), true);
        }
        private void trackEvent() {
            Map<String, String> trackData = new HashMap<>();
            // The event's "teilsumme" key holds the title of the sum that was clicked.
            trackData.put("teilsumme", reoItemsSumsPosition.getTitle());
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnungsdetails.summe", trackData);
        }
    }

}
