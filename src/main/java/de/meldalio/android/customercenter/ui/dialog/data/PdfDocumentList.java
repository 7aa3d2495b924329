/*
 * Collects the selectable invoice documents from several accounts into six parallel lists, where
 * index i of every list describes the same document. The constructor keeps only documents of type
 * R or B whose month-year matches the selected invoice, and also whose counter matches when a
 * counter is given. removeVouchers then drops the B entries, and getPdfDocumentLabels turns each
 * index into a four-string display row. All six lists must always have equal length and matching
 * order, since every read goes by position.
 */
package de.meldalio.android.customercenter.ui.dialog.data;

import android.content.Context;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PdfDocumentList {

    /**
     * These fields are public and parallel; any code that adds or removes entries must do so at
     * the same index in all six.
     */
    public ArrayList<ReoDocumentType> selectableDocumentList    = new ArrayList<>();
    public ArrayList<String> bktoNumbers                        = new ArrayList<>();
    public ArrayList<String> bktoLabels                         = new ArrayList<>();
    /**
     * True when the document type, trimmed and ignoring case, is "B".
     */
    public ArrayList<Boolean> isVoucher                         = new ArrayList<>();
    public ArrayList<Boolean> isMobile                          = new ArrayList<>();
    public ArrayList<String> phoneNumber                        = new ArrayList<>();

    public PdfDocumentList() {
    }

    /**
     * For each document list, the phone label is the display number of its first contract when
     * there are fewer than two contracts, and otherwise the literal "multiple contracts". The
     * account label is the customer account for mobile lists with a non-empty customer account,
     * and the bkto otherwise.
     */
    public PdfDocumentList(final List<ReoDocListType> reoDocLists, final String currentSelectedInvoice, final String documentCounter) {
        for(ReoDocListType reoDocList : reoDocLists){
            final String bkto               = reoDocList.getBkto();
            final List<ReoDocumentType> reoDocuments = reoDocList.getReoDocumentList();
            final boolean isMobileType          = reoDocList.isMobile;
            final String number;

            if(reoDocList.getContracts().size() < 2){
                ReoDocContractType contract = reoDocList.getContracts().get(0);
                number = contract.getDisplayPhoneNumber();
            }else{
                number = "multiple contracts";
            }

            final String bktoDisplay;

            // For example, a mobile list with customerAccount "X" is labelled X, while a
            // fixed-line list always shows its bkto.
            if(isMobileType && StringUtils.notEmpty(reoDocList.customerAccount))
                bktoDisplay = reoDocList.customerAccount;
            else
                bktoDisplay = bkto;

            extractReoDocumentsForSelectedMonth(
                    bkto,
                    reoDocuments,
                    currentSelectedInvoice,
                    documentCounter,
                    isMobileType,
                    bktoDisplay,
                    number);
        }
    }

    /**
     * Each row is [document label, account label, billing type, phone label]. For example, a
     * mobile bill gives [mobile label, customer account, mobile string, number].
     */
    public List<String[]> getPdfDocumentLabels(final Context context){
        final List<String[]> labelList = new ArrayList<String[]>();

        for(int position = 0; position < selectableDocumentList.size(); position++){
            final String label = getDocumentLabel(position, context);
            labelList.add(new String[]{label, bktoLabels.get(position), getBillingsType(position, context), phoneNumber.get(position)});
        }

        return labelList;
    }

    /**
     * Rebuilds all six lists, keeping only the positions where isVoucher is false; with flags
     * [false, true, false], positions 0 and 2 remain. The fields are replaced with new lists
     * rather than edited, so list references taken earlier keep their old contents.
     */
    public void removeVouchers() {
        final ArrayList<ReoDocumentType> tempDocumentList   = new ArrayList<>();
        final ArrayList<String> bktoNumbers                 = new ArrayList<>();
        final ArrayList<String> bktoLabels                  = new ArrayList<>();
        final ArrayList<Boolean> isVoucher                  = new ArrayList<>();
        final ArrayList<Boolean> isMobile                   = new ArrayList<>();
        final ArrayList<String> phoneNumber                 = new ArrayList<>();

        for(int position = 0; position < selectableDocumentList.size(); position++){
            if(!this.isVoucher.get(position)){
                tempDocumentList.add(this.selectableDocumentList.get(position));
                bktoNumbers.add(this.bktoNumbers.get(position));
                bktoLabels.add(this.bktoLabels.get(position));
                // Always false, since only non-vouchers reach this point.
                isVoucher.add(false);
                isMobile.add(this.isMobile.get(position));
                phoneNumber.add(this.phoneNumber.get(position));
            }
        }

        this.selectableDocumentList = tempDocumentList;
        this.bktoNumbers = bktoNumbers;
        this.bktoLabels = bktoLabels;
        this.isVoucher = isVoucher;
        this.isMobile = isMobile;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Appends to all six lists together for each matching document, which keeps them aligned. bkto
     * goes into bktoNumbers, and bktoLabel is the display form of the account.
     */
    private void extractReoDocumentsForSelectedMonth(String bkto, List<ReoDocumentType> reoDocuments, String currentSelectedInvoice, final String documentCounter, Boolean isMobile, final String bktoLabel, final String number) {
        for(ReoDocumentType reoDocument : reoDocuments){
            if(reoDocumentIsSelectable(reoDocument, currentSelectedInvoice, documentCounter)){
                bktoNumbers.add(bkto);
                bktoLabels.add(bktoLabel);
                selectableDocumentList.add(reoDocument);
                // Because of the trim and case-insensitive check, a type written as " b" also
                // counts as a voucher.
                isVoucher.add(reoDocument.getDocumentType().trim().equalsIgnoreCase("B"));
                this.isMobile.add(isMobile);
                phoneNumber.add(number);
            }
        }
    }

    private String getDocumentLabel(int position, final Context context) {
        final String label;

        // The voucher check runs first, so a mobile voucher gets the voucher label, not the mobile
        // one.
        if(isVoucher.get(position))
            label = context.getString(R.string.invoice_overview_fragment_voucher_label);
        else if(isMobile.get(position))
            label = context.getString(R.string.invoice_overview_fragment_mobile_label);
        else // isBill
            label = context.getString(R.string.invoice_overview_fragment_invoice_label);

        return label;
    }

    /**
     * Depends only on the mobile flag, so vouchers are also typed as mobile or fixed line.
     */
    private String getBillingsType(final int position, final Context context){
        final String billingType;

        if(isMobile.get(position))
            billingType = context.getString(R.string.invoice_overview_fragment_mobile);
        else
            billingType = context.getString(R.string.invoice_overview_fragment_fixedline);

        return billingType;
    }

    /**
     * With a null counter, only the month-year and the type are checked. For example, with counter
     * "2", a document of type "R" in the selected month passes if its counter is "2" and fails if
     * it is "3". The type must be R or B after trimming, ignoring case.
     */
    private boolean reoDocumentIsSelectable(final ReoDocumentType reoDocument, final String currentSelectedInvoice, final String documentCounter){
        if(documentCounter != null){
            return (  InvoicesUtil.getInvoiceMonthYear(reoDocument).equalsIgnoreCase(currentSelectedInvoice)
                    && reoDocument.getInvoiceCounter().equalsIgnoreCase(documentCounter))
                    && (reoDocument.getDocumentType().trim().equalsIgnoreCase("R")
                    || reoDocument.getDocumentType().trim().equalsIgnoreCase("B")
            );
        }else{
            return (  InvoicesUtil.getInvoiceMonthYear(reoDocument).equalsIgnoreCase(currentSelectedInvoice)
                    && (reoDocument.getDocumentType().trim().equalsIgnoreCase("R")
                    || reoDocument.getDocumentType().trim().equalsIgnoreCase("B"))
            );
        }
    }
}
