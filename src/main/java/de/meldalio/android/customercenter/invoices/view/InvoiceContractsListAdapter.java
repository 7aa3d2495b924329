/*
 * Turns a list of contracts into one group item that has no heading text, with one row per
 * contract inside it, for display by the base list adapter. Each row uses a contract name saved in
 * shared preferences as its header when one exists. The adapter's mobile flag picks both the name
 * lookup and the row icon, and it is read only while items are built, so setMobile must be called
 * before then.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.content.Context;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.ui.adapter.AbstractListAdapter;
import de.meldalio.android.customercenter.ui.adapter.items.AbstractListAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class InvoiceContractsListAdapter extends AbstractListAdapter<List<ReoDocContractType>> {

    private boolean isMobile;

    public InvoiceContractsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<AbstractListAdapterItem> createListItems(List<ReoDocContractType> contracts) {
        List<AbstractListAdapterItem> listItems = new ArrayList<AbstractListAdapterItem>();

        // The whole contract list becomes a single group entry, so an empty list still yields the
        // group, just with no inner rows.
        listItems.add(createDebitorListItem(contracts));
        return  listItems;
    }

    private InvoiceOverviewListAdapterGroupItem createDebitorListItem(List<ReoDocContractType> contracts) {

        final List<InvoiceOverviewListAdapterItem> innerItems = new ArrayList<InvoiceOverviewListAdapterItem>();

        // iterate over all contracts to create contract entry items
        for (ReoDocContractType contract : contracts) {

            // Every row gets the adapter-wide mobile flag, not a per-contract value.
            innerItems.add(createContractListItem(contract, this.isMobile));
        }

        return new InvoiceOverviewListAdapterGroupItem("", innerItems, null, false);
    }

    private InvoiceOverviewListAdapterItem createContractListItem(ReoDocContractType contract, boolean isMobile) {

        String header = SharedPreferencesModel.getContractName(contract.getContractId(), isMobile);
        String title;
        String subtitle = null;

        // With saved name "Home", the rows read header "Home", title the phone number and subtitle
        // the tariff; with no saved name, the header is the phone number, the title is the tariff
        // and the subtitle stays null.
        if(TextUtils.isEmpty(header)) {
            header = contract.getDisplayPhoneNumber();
            title = contract.getTariffName();
        }
        else {
            title = contract.getDisplayPhoneNumber();
            subtitle = contract.getTariffName();
        }

        // The icon follows the same flag as the name lookup, so all rows in one list share one
        // icon.
        int iconResId = (isMobile) ? ContractSource.MOBILE.getIconRes() : ContractSource.FIXED_LINE.getIconRes();
        return new  InvoiceOverviewListAdapterItem(header, title, subtitle, iconResId);
    }


    public void setMobile(boolean mobile) {
        this.isMobile = mobile;
    }
}
