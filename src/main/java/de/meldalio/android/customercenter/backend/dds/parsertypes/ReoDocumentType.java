/*
 * Describes one invoice document and converts it into a ReoDocument database entity. Money amounts
 * are kept as strings, and validate, the amount getters and getDatabaseObject each turn their
 * comma decimal separator into a dot. The result is therefore the same whether or not validate ran
 * first. documentList points back to the owning ReoDocListType and is set by that list's validate.
 * Each instance takes a sequential repositoryId from a class-wide counter.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.account.ReoDocument;

import java.util.ArrayList;
import java.util.List;

public class ReoDocumentType {
    private String billingMonthYear;
    private String currencyPreferenceCode;
    private String documentAccessNumber;
    private String documentAccessYear;
    private String documentType;
    private boolean envAvailable;
    private String grossAmount;
    /**
     * invoiceCounter starts as an empty string rather than null, unlike the other string fields.
     */
    private String invoiceCounter = "";
    private String invoiceDate;
    private String invoiceNumber;
    private String invoiceYear;
    private String netAmount;
    private String originalInvoiceNumber;
    private String originalInvoiceYear;
    private String rbvStatus;
    private boolean signed;
    private String totalAmount;
    /**
     * reoItemSums starts as an empty list and is public, so callers fill it directly.
     */
    public List<ReoSumsPosition> reoItemSums = new ArrayList<>();

    public String getBillingMonthYear() {

        return billingMonthYear;
    }

    public String getCurrencyPreferenceCode() {
        return currencyPreferenceCode;
    }

    /**
     * Copies every field into a new ReoDocument and normalises the three amounts; for grossAmount
     * "19,99" the entity receives "19.99". grossAmount, netAmount and totalAmount must be non-null
     * here.
     */
    public ReoDocument getDatabaseObject() {
        ReoDocument reoItem = new ReoDocument();
        reoItem.setBillingMonthYear(billingMonthYear);
        reoItem.setCurrencyPreferenceCode(currencyPreferenceCode);
        reoItem.setDocumentAccessNumber(documentAccessNumber);
        reoItem.setDocumentAccessYear(documentAccessYear);
        reoItem.setDocumentType(documentType);
        reoItem.setEnvAvailable(envAvailable);
        reoItem.setGrossAmount(grossAmount.replace(',', '.'));
        reoItem.setInvoiceCounter(invoiceCounter);
        reoItem.setInvoiceDate(invoiceDate);
        reoItem.setInvoiceNumber(invoiceNumber);
        reoItem.setInvoiceYear(invoiceYear);
        reoItem.setNetAmount(netAmount.replace(',', '.'));
        reoItem.setOriginalInvoiceNumber(originalInvoiceNumber);
        reoItem.setOriginalInvoiceYear(originalInvoiceYear);
        reoItem.setRbvStatus(rbvStatus);
        reoItem.setSigned(signed);
        reoItem.setTotalAmount(totalAmount.replace(',', '.'));
        return reoItem;
    }

    public String getDocumentAccessNumber() {
        return documentAccessNumber;
    }

    public String getDocumentAccessYear() {
        return documentAccessYear;
    }

    public String getDocumentType() {
        return documentType;
    }

    /**
     * Normalises on every read, so a value without commas, such as "5.00", comes back unchanged.
     */
    public String getGrossAmount() {
        return grossAmount.replace(',', '.');
    }

    public String getInvoiceCounter() {
        return invoiceCounter;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceYear() {
        return invoiceYear;
    }

    public String getNetAmount() {
        return netAmount.replace(',', '.');
    }

    public String getOriginalInvoiceNumber() {
        return originalInvoiceNumber;
    }

    public String getOriginalInvoiceYear() {
        return originalInvoiceYear;
    }

    public String getRbvStatus() {
        return rbvStatus;
    }

    public String getTotalAmount() {
        return totalAmount.replace(',', '.');
    }

    public boolean isEnvAvailable() {
        return envAvailable;
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * Back-reference set by ReoDocListType.validate; it stays null until that runs.
     */
    public ReoDocListType documentList;

    /**
     * Setters store values as given; commas in amounts are replaced only when the amounts are
     * read, validated or converted.
     */
    public void setBillingMonthYear(String billingMonthYear) {
        this.billingMonthYear = billingMonthYear;
    }

    public void setCurrencyPreferenceCode(String currencyPreferenceCode) {
        this.currencyPreferenceCode = currencyPreferenceCode;
    }

    public void setDocumentAccessNumber(String documentAccessNumber) {
        this.documentAccessNumber = documentAccessNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEnvAvailable(boolean envAvailable) {
        this.envAvailable = envAvailable;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setInvoiceCounter(String invoiceCounter) {
        this.invoiceCounter = invoiceCounter;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceYear(String invoiceYear) {
        this.invoiceYear = invoiceYear;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setOriginalInvoiceNumber(String originalInvoiceNumber) {
        this.originalInvoiceNumber = originalInvoiceNumber;
    }

    public void setOriginalInvoiceYear(String originalInvoiceYear) {
        this.originalInvoiceYear = originalInvoiceYear;
    }

    public void setRbvStatus(String rbvStatus) {
        this.rbvStatus = rbvStatus;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Normalises the amounts in place. Replacing commas is idempotent, so a second call has no
     * further effect. All three amounts must be non-null.
     */
    public void validate() {
        this.grossAmount = grossAmount.replace(',', '.');
        this.netAmount = netAmount.replace(',', '.');
        this.totalAmount = totalAmount.replace(',', '.');
    }

    public long repositoryId;
    private static long idCounter;

    /**
     * Numbers instances 0, 1, 2 and so on in creation order, with a lock on the class around the
     * counter.
     */
    public ReoDocumentType() {
        synchronized (getClass()) {
            repositoryId = idCounter++;
        }
    }
}
