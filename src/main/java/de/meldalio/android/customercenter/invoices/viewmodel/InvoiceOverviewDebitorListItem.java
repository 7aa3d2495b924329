/*
 * Builds the invoice overview row for one debitor from its REO contracts and documents. The
 * constructor first computes the flags: REO access, whether the contract list is empty, and
 * whether the single document is a credit. It then turns contracts and documents into the nested
 * ContractItem and DocumentItem rows. Field order matters: isMobile is assigned before
 * checkReoAccess and createContractItems read it, and hasINOV004Error before createDocumentItems
 * reads it.
 */
package de.meldalio.android.customercenter.invoices.viewmodel;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceOverviewDebitorListItem {

    public boolean isMobile;
    public boolean isCreditItem;
    public boolean hasReoAccess;
    public boolean hasINOV004Error;
    public boolean hasOnlyOneCreditDocument;
    public List<ContractItem> contracts = new ArrayList<>();
    public List<DocumentItem> documentItems = new ArrayList<>();
    /**
     * Fixed at construction; the other fields stay public and writable.
     */
    public final String debitorId;
    public long reoDocListId;

    /**
     * Inner class for one contract row; the custom name comes from preferences and is empty when
     * the user set none.
     */
    public class ContractItem {
        public String customContractName;
        public String displayPhoneNumber;
        public String tariffName;
        public boolean isMobile;

        public ContractItem(
                final String contractName,
                final String displayName,
                final String tariffName,
                final boolean isMobile){
            this.customContractName = contractName;
            this.displayPhoneNumber = displayName;
            this.tariffName = tariffName;
            this.isMobile = isMobile;
        }
    }

    /**
     * Inner class for one document row; selectedDocument is the document's repository id, and
     * itemType is its document type code.
     */
    public class DocumentItem {
        public String counter;
        public String selectedMonth;
        public Double sum;
        public Long selectedDocument;
        public String itemType;
        public DocumentItem(
                final String selectedMonth,
                final String counter,
                final Double sum,
                final Long selectedDocument,
                final String itemType){
            this.counter = counter;
            this.selectedMonth = selectedMonth;
            this.sum = sum;
            this.selectedDocument = selectedDocument;
            this.itemType = itemType;
        }
    }

    public InvoiceOverviewDebitorListItem(
            final String debitorId,
            final long reoDocListId,
            final List<ReoDocContractType> reoContracts,
            final List<ReoDocumentType> documents,
            final List<ContractType> contractTypeList,
            final boolean isMobile) {

        this.debitorId = debitorId;
        this.reoDocListId = reoDocListId;
        this.isMobile = isMobile;
        this.isCreditItem = isCreditItem;
        this.hasReoAccess = checkReoAccess(reoContracts, contractTypeList);
        // An empty contract list sets this flag, which suppresses all document rows.
        this.hasINOV004Error = reoContracts.size() == 0;
        this.hasOnlyOneCreditDocument = hasOnlyOneCreditDocument(documents);


        createContractItems(reoContracts);
        createDocumentItems(documents);
    }

    /**
     * True only for a non-null list with exactly one document whose type is exactly "B",
     * case-sensitively.
     */
    private boolean hasOnlyOneCreditDocument(List<ReoDocumentType> documents) {
        if(documents!=null && documents.size() ==1 && documents.get(0).getDocumentType().equals("B"))
            return true;
        return false;
    }

    private void createContractItems(final List<ReoDocContractType> reoContracts){
        for (final ReoDocContractType reoContract : reoContracts) {
            contracts.add(new ContractItem(
                    SharedPreferencesModel.getContractName(reoContract.getContractId(), isMobile),
                    reoContract.getDisplayPhoneNumber(),
                    reoContract.getTariffName(),
                    isMobile));
        }
    }

    /**
     * Does nothing when there are no contracts. A null or empty document list leaves documentItems
     * empty.
     */
    private void createDocumentItems(final List<ReoDocumentType> documents){
        if(hasINOV004Error)
            return;
        if (documents != null && !documents.isEmpty()) {
            for (ReoDocumentType document : documents) {
                documentItems.add(new DocumentItem(
                        InvoicesUtil.getInvoiceMonthYear(document),
                        document.getInvoiceCounter(),
                        Double.valueOf(InvoicesUtil.getTotalAmount(document)),
                        Long.valueOf(document.repositoryId),
                        document.getDocumentType()));
            }
        }
    }

    /**
     * For mobile, the role of the ContractType matching the first REO contract must be one of the
     * two roles below. Any exception, such as no matching contract, counts as no access. For fixed
     * line, both general info flags "reo" and "master" must parse as true; Boolean.parseBoolean
     * treats null or any text other than "true" as false.
     */
    public boolean checkReoAccess(List<ReoDocContractType> contracts, List<ContractType> contractTypeList) {
        if (isMobile) {
            if (contracts.size() == 0) {
                return false;
            }
            try {
                // the correct role will be taken from the first elemnet of mobile list within reo account
                ContractType contractType = getContractForReoContract(contracts.get(0), contractTypeList);
                String role = contractType.mobileRole;
                if (role.equals("Vertragspartner") || role.equals("Rechnungsempfaenger")) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        } else {
            if (Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("reo")) &&
                    Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("master"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first contract with an equal contract id, or null when none matches.
     */
    public ContractType getContractForReoContract(ReoDocContractType reoContract, List<ContractType> contractTypeList) {
        for (ContractType contract : contractTypeList) {
            if (contract.contractId.equals(reoContract.getContractId())) {
                return contract;
            }
        }
        return null;
    }
}
