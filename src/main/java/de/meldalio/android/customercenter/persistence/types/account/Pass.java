package de.meldalio.android.customercenter.persistence.types.account;

/**
 * One pass, linked to a contract entity through contractEntityId. The boxed fields start null,
 * while contractEntityId, a primitive long, starts at 0.
 */
public class Pass {
    /**
     * The Id of the Pass
     */
    private Long id;
    /**
     * The pass code of the pass
     */
    private String passCode;
    /**
     * A label representing the pass
     */
    private String name;
    /**
     * The Price of the pass
     */
    private Float priceAmount;
    /**
     * Currency code for priceAmount. The two are set and read independently, so a price can be
     * present with a null currency.
     */
    private Integer priceCurrency;
    /**
     * The volume included in the pass
     */
    private String volume;
    /**
     * The remaining time until this pass expires
     */
    private String remainingTime;
    /**
     * Indicates the sortation weighting of the pass in relation to all other passes
     */
    private Integer sortValue;
    /**
     * Type of the pass
     */
    private Integer passType;
    /**
     * Footnote for the overview page
     */
    private String overviewPageFootnote;
    /**
     * Footnote for the detail page
     */
    private String detailsPageFootnote;
    /**
     * This pass will only work in domestic countries
     */
    private Boolean domesticOnly;

    /**
     * Primitive, so it is never null. Unset means 0, which reads the same as a real id of 0.
     */
    private long contractEntityId;

    /**
     * Leaves every field at its default: null for the boxed ones and 0 for contractEntityId.
     */
    public Pass() {
    }

    /**
     * Sets only id. contractEntityId stays 0 until setContractEntityId is called.
     */
    public Pass(Long id) {
        this.id = id;
    }

    /**
     * contractEntityId is the only primitive parameter, so passing a null Long there throws
     * NullPointerException on unboxing. Several String parameters sit side by side, so swapping,
     * say, volume and remainingTime still compiles.
     */
    public Pass(Long id, String passCode, String name, Float priceAmount, Integer priceCurrency, String volume, String remainingTime, Integer sortValue, Integer passType, String overviewPageFootnote, String detailsPageFootnote, Boolean domesticOnly, long contractEntityId) {
        this.id = id;
        this.passCode = passCode;
        this.name = name;
        this.priceAmount = priceAmount;
        this.priceCurrency = priceCurrency;
        this.volume = volume;
        this.remainingTime = remainingTime;
        this.sortValue = sortValue;
        this.passType = passType;
        this.overviewPageFootnote = overviewPageFootnote;
        this.detailsPageFootnote = detailsPageFootnote;
        this.domesticOnly = domesticOnly;
        this.contractEntityId = contractEntityId;
    }


    /**
     * Gets the current value of id
     *
     * @return id
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of id
     *
     * @param id The new value
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets the current value of passCode
     *
     * @return passCode
     */
    public String getPassCode() {
        return passCode;
    }

    /**
     * Sets the value of passCode
     *
     * @param passCode The new value
     */
    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    /**
     * Gets the current value of name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of name
     *
     * @param name The new value
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the current value of priceAmount
     *
     * @return priceAmount
     */
    public Float getPriceAmount() {
        // Float holds prices approximately; for example, 1.99f is not exactly 1.99.
        return priceAmount;
    }

    /**
     * Sets the value of priceAmount
     *
     * @param priceAmount The new value
     */
    public void setPriceAmount(Float priceAmount) {
        this.priceAmount = priceAmount;
    }

    /**
     * Gets the current value of priceCurrency
     *
     * @return priceCurrency
     */
    public Integer getPriceCurrency() {
        return priceCurrency;
    }

    /**
     * Sets the value of priceCurrency
     *
     * @param priceCurrency The new value
     */
    public void setPriceCurrency(Integer priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    /**
     * Gets the current value of volume
     *
     * @return volume
     */
    public String getVolume() {
        return volume;
    }

    /**
     * Sets the value of volume
     *
     * @param volume The new value
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Gets the current value of remainingTime
     *
     * @return remainingTime
     */
    public String getRemainingTime() {
        return remainingTime;
    }

    /**
     * Sets the value of remainingTime
     *
     * @param remainingTime The new value
     */
    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * Gets the current value of sortValue
     *
     * @return sortValue
     */
    public Integer getSortValue() {
        return sortValue;
    }

    /**
     * Sets the value of sortValue
     *
     * @param sortValue The new value
     */
    public void setSortValue(Integer sortValue) {
        // Stored as given. No ordering is applied in this class, and null is accepted.
        this.sortValue = sortValue;
    }

    /**
     * Gets the current value of passType
     *
     * @return passType
     */
    public Integer getPassType() {
        return passType;
    }

    /**
     * Sets the value of passType
     *
     * @param passType The new value
     */
    public void setPassType(Integer passType) {
        this.passType = passType;
    }

    /**
     * Gets the current value of overviewPageFootnote
     *
     * @return overviewPageFootnote
     */
    public String getOverviewPageFootnote() {
        return overviewPageFootnote;
    }

    /**
     * Sets the value of overviewPageFootnote
     *
     * @param overviewPageFootnote The new value
     */
    public void setOverviewPageFootnote(String overviewPageFootnote) {
        this.overviewPageFootnote = overviewPageFootnote;
    }

    /**
     * Gets the current value of detailsPageFootnote
     *
     * @return detailsPageFootnote
     */
    public String getDetailsPageFootnote() {
        return detailsPageFootnote;
    }

    /**
     * Sets the value of detailsPageFootnote
     *
     * @param detailsPageFootnote The new value
     */
    public void setDetailsPageFootnote(String detailsPageFootnote) {
        this.detailsPageFootnote = detailsPageFootnote;
    }

    /**
     * Gets the current value of domesticOnly
     *
     * @return domesticOnly
     */
    public Boolean getDomesticOnly() {
        // Null means unknown. Unboxing it in a condition throws NullPointerException.
        return domesticOnly;
    }

    /**
     * Sets the value of domesticOnly
     *
     * @param domesticOnly The new value
     */
    public void setDomesticOnly(Boolean domesticOnly) {
        this.domesticOnly = domesticOnly;
    }

    /**
     * Gets the Id of the contractEntity of the pass
     *
     * @return contractEntityId
     */
    public long getContractEntityId() {
        return contractEntityId;
    }

    /**
     * Sets the value of contractEntityId
     *
     * @param contractEntityId
     */
    public void setContractEntityId(long contractEntityId) {
        this.contractEntityId = contractEntityId;
    }
}
