/*
 * Holds one sum line of a document: key, captions, net and gross amounts and a VAT rate as
 * strings, a flag, and the id of its parent document. Besides the settable id, each instance
 * receives a repositoryId from a static counter when it is created, so instances can be told apart
 * even before id is set.
 */
package de.meldalio.android.customercenter.persistence.types.account;

public class ReoItemsSumsPosition {


    /**
     * Stays null until set and is independent of repositoryId.
     */
    private Long id;

    private String keySumType;
    private String caption;
    private String sumTypeText;

    /**
     * The amounts and vatRate are unparsed strings, and nothing checks that gross matches net plus
     * VAT.
     */
    private String netAmount;
    private String grossAmount;
    private String vatRate;
    private Boolean hasInvoicePos;

    /*Id of the parent document*/
    private Long reoDocId;


    public ReoItemsSumsPosition() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeySumType() {
        return keySumType;
    }

    public void setKeySumType(String keySumType) {
        this.keySumType = keySumType;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSumTypeText() {
        return sumTypeText;
    }

    public void setSumTypeText(String sumTypeText) {
        this.sumTypeText = sumTypeText;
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

    public String getVatRate() {
        return vatRate;
    }

    public void setVatRate(String vatRate) {
        this.vatRate = vatRate;
    }

    public Boolean getHasInvoicePos() {
        return hasInvoicePos;
    }

    public void setHasInvoicePos(Boolean hasInvoicePos) {
        this.hasInvoicePos = hasInvoicePos;
    }

    public Long getReoDocId() {
        return reoDocId;
    }

    public void setReoDocId(Long reoDocId) {
        this.reoDocId = reoDocId;
    }




    /*Sequential number assigned to each created instance*/
    private static long idCounter = 0;
    /**
     * Post-increment hands out the current count and then raises it: the first instance gets 0,
     * the next 1, and so on. The count restarts at 0 whenever the class is loaded again, so these
     * values are not stable across runs, and the field is public and non-final, so any code can
     * overwrite it.
     */
    public long repositoryId = ReoItemsSumsPosition.idCounter++;
}
