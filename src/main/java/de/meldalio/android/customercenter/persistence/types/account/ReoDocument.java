/*
 * Holds one document record as a mutable bean: an id, access and invoice numbers with their years,
 * status and type codes, two flags, three amounts and one further id. Years, dates and amounts are
 * all kept as strings exactly as set, with no parsing, checks or derived fields. Each instance
 * starts empty from the only constructor, and setters fill it.
 */
package de.meldalio.android.customercenter.persistence.types.account;

/**
 * There is no equals or hashCode, so two instances holding the same values are still unequal under
 * equals, which falls back to identity.
 */
public class ReoDocument {

    /**
     * The Id of the document
     */
    private Long id;


    /**
     * The year and number fields are strings, so leading zeros and non-numeric text are kept
     * unchanged, and comparing or sorting them compares text: for example "9" sorts after "10".
     */
    private String documentAccessYear;
    private String documentAccessNumber;
    private String invoiceYear;
    private String invoiceNumber;
    private String originalInvoiceYear;
    private String originalInvoiceNumber;
    private String rbvStatus;
    private String billingMonthYear;
    private String invoiceCounter;
    /**
     * No date format is enforced, so callers must agree on how invoiceDate and billingMonthYear
     * are written before parsing them.
     */
    private String invoiceDate;
    private String documentType;
    /**
     * Like all boxed Booleans, these can be null as well as true or false, and unboxing a null
     * throws NullPointerException.
     */
    private Boolean envAvailable;
    private Boolean signed;
    private String currencyPreferenceCode;
    /**
     * The three amounts are independent strings; nothing here checks that they add up, and a
     * caller must parse them, with no decimal separator fixed by this class.
     */
    private String netAmount;
    private String grossAmount;
    private String totalAmount;

    /**
     * Holds only a numeric id, not a reference to another object, so nothing here checks that a
     * matching record exists.
     */
    private Long reoDocListId;

    /**
     * Leaves every field null, including id, until setters fill them.
     */
    public ReoDocument() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDocumentAccessYear() {
        return documentAccessYear;
    }

    public void setDocumentAccessYear(String documentAccessYear) {
        this.documentAccessYear = documentAccessYear;
    }


    public String getDocumentAccessNumber() {
        return documentAccessNumber;
    }

    public void setDocumentAccessNumber(String documentAccessNumber) {
        this.documentAccessNumber = documentAccessNumber;
    }

    public String getInvoiceYear() {
        return invoiceYear;
    }

    public void setInvoiceYear(String invoiceYear) {
        this.invoiceYear = invoiceYear;
    }


    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getOriginalInvoiceYear() {
        return originalInvoiceYear;
    }

    public void setOriginalInvoiceYear(String originalInvoiceYear) {
        this.originalInvoiceYear = originalInvoiceYear;
    }

    public String getOriginalInvoiceNumber() {
        return originalInvoiceNumber;
    }

    public void setOriginalInvoiceNumber(String originalInvoiceNumber) {
        this.originalInvoiceNumber = originalInvoiceNumber;
    }

    public String getRbvStatus() {
        return rbvStatus;
    }

    public void setRbvStatus(String rbvStatus) {
        this.rbvStatus = rbvStatus;
    }

    public String getBillingMonthYear() {
        return billingMonthYear;
    }

    public void setBillingMonthYear(String billingMonthYear) {
        this.billingMonthYear = billingMonthYear;
    }

    public String getInvoiceCounter() {
        return invoiceCounter;
    }

    public void setInvoiceCounter(String invoiceCounter) {
        this.invoiceCounter = invoiceCounter;
    }


    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }


    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public Boolean getEnvAvailable() {
        return envAvailable;
    }

    public void setEnvAvailable(Boolean envAvailable) {
        this.envAvailable = envAvailable;
    }

    public Boolean getSigned() {
        return signed;
    }

    public void setSigned(Boolean signed) {
        this.signed = signed;
    }


    public String getCurrencyPreferenceCode() {
        return currencyPreferenceCode;
    }

    public void setCurrencyPreferenceCode(String currencyPreferenceCode) {
        this.currencyPreferenceCode = currencyPreferenceCode;
    }


    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }


    public String getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public Long getReoDocListId() {
        return reoDocListId;
    }

    public void setReoDocListId(Long reoDocListId) {
        this.reoDocListId = reoDocListId;
    }
}
