package de.meldalio.android.customercenter.persistence.types.account;

/**
 * Monthly cost breakdown in which each Amount field pairs with the Currency field of the same
 * prefix. Nothing here links or checks the pairs. Every field is a wrapper type, so any of them
 * may be null.
 */
public class ContractCosts {
    private Long id;
    /**
     * Kept as a plain String; no format is checked or parsed here.
     */
    private String month;
    /**
     * Amounts are Float, so cent values are approximate. For example, 19.99f is stored as about
     * 19.98999977, which shows when printed with more than two decimals or when summed.
     */
    private Float basicChargeAmount;
    /**
     * Integer currency code for the amount above. Its meaning is not defined in this class.
     */
    private Integer basicChargeCurrency;
    private Float phoneAmount;
    private Integer phoneCurrency;
    private Float smsAmount;
    private Integer smsCurrency;
    private Float mmsAmount;
    private Integer mmsCurrency;
    private Float dataAmount;
    private Integer dataCurrency;
    private Float hotspotAmount;
    private Integer hotspotCurrency;
    private Float optionsAmount;
    private Integer optionsCurrency;
    private Float prepaidChargesAmount;
    private Integer prepaidChargesCurrency;
    private Float specialServicesAmount;
    private Integer specialServicesCurrency;
    private Float otherAmount;
    private Integer otherCurrency;
    /**
     * Stored as given. This class never computes it from the other amounts, so it need not equal
     * their sum.
     */
    private Float totalAmount;
    private Integer totalCurrency;

    /**
     * This is the only constructor, so every instance needs all 24 values, alternating Amount then
     * Currency per category. Because Float and Integer alternate, swapping an amount with its
     * currency does not compile. Shifting a whole category pair by one position does compile.
     */
    public ContractCosts(Long id, String month, Float basicChargeAmount, Integer basicChargeCurrency, Float phoneAmount, Integer phoneCurrency, Float smsAmount, Integer smsCurrency, Float mmsAmount, Integer mmsCurrency, Float dataAmount, Integer dataCurrency, Float hotspotAmount, Integer hotspotCurrency, Float optionsAmount, Integer optionsCurrency, Float prepaidChargesAmount, Integer prepaidChargesCurrency, Float specialServicesAmount, Integer specialServicesCurrency, Float otherAmount, Integer otherCurrency, Float totalAmount, Integer totalCurrency) {
        // Values are stored as passed. No rounding, range or sign check is applied, and null is
        // accepted for any of them.
        this.id = id;
        this.month = month;
        this.basicChargeAmount = basicChargeAmount;
        this.basicChargeCurrency = basicChargeCurrency;
        this.phoneAmount = phoneAmount;
        this.phoneCurrency = phoneCurrency;
        this.smsAmount = smsAmount;
        this.smsCurrency = smsCurrency;
        this.mmsAmount = mmsAmount;
        this.mmsCurrency = mmsCurrency;
        this.dataAmount = dataAmount;
        this.dataCurrency = dataCurrency;
        this.hotspotAmount = hotspotAmount;
        this.hotspotCurrency = hotspotCurrency;
        this.optionsAmount = optionsAmount;
        this.optionsCurrency = optionsCurrency;
        this.prepaidChargesAmount = prepaidChargesAmount;
        this.prepaidChargesCurrency = prepaidChargesCurrency;
        this.specialServicesAmount = specialServicesAmount;
        this.specialServicesCurrency = specialServicesCurrency;
        this.otherAmount = otherAmount;
        this.otherCurrency = otherCurrency;
        this.totalAmount = totalAmount;
        this.totalCurrency = totalCurrency;
    }

    /**
     * Gets the current value of id
     *
     * @return id
     */
    public Long getId() {
        // Null until the constructor or setId assigns a value.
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
     * Gets the current value of month
     *
     * @return month
     */
    public String getMonth() {
        return month;
    }

    /**
     * Sets the value of month
     *
     * @param month The new value
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Gets the current value of basicChargeAmount
     *
     * @return basicChargeAmount
     */
    public Float getBasicChargeAmount() {
        // Assigning this to a float unboxes it and throws NullPointerException when the field is
        // null.
        return basicChargeAmount;
    }

    /**
     * Sets the value of basicChargeAmount
     *
     * @param basicChargeAmount The new value
     */
    public void setBasicChargeAmount(Float basicChargeAmount) {
        // Replaces only the amount. The matching currency and totalAmount are left unchanged.
        this.basicChargeAmount = basicChargeAmount;
    }

    /**
     * Gets the current value of basicChargeCurrency
     *
     * @return basicChargeCurrency
     */
    public Integer getBasicChargeCurrency() {
        return basicChargeCurrency;
    }

    /**
     * Sets the value of basicChargeCurrency
     *
     * @param basicChargeCurrency The new value
     */
    public void setBasicChargeCurrency(Integer basicChargeCurrency) {
        this.basicChargeCurrency = basicChargeCurrency;
    }

    /**
     * Gets the current value of phoneAmount
     *
     * @return phoneAmount
     */
    public Float getPhoneAmount() {
        return phoneAmount;
    }

    /**
     * Sets the value of phoneAmount
     *
     * @param phoneAmount The new value
     */
    public void setPhoneAmount(Float phoneAmount) {
        this.phoneAmount = phoneAmount;
    }

    /**
     * Gets the current value of phoneCurrency
     *
     * @return phoneCurrency
     */
    public Integer getPhoneCurrency() {
        return phoneCurrency;
    }

    /**
     * Sets the value of phoneCurrency
     *
     * @param phoneCurrency The new value
     */
    public void setPhoneCurrency(Integer phoneCurrency) {
        this.phoneCurrency = phoneCurrency;
    }

    /**
     * Gets the current value of smsAmount
     *
     * @return smsAmount
     */
    public Float getSmsAmount() {
        return smsAmount;
    }

    /**
     * Sets the value of smsAmount
     *
     * @param smsAmount The new value
     */
    public void setSmsAmount(Float smsAmount) {
        this.smsAmount = smsAmount;
    }

    /**
     * Gets the current value of smsCurrency
     *
     * @return smsCurrency
     */
    public Integer getSmsCurrency() {
        return smsCurrency;
    }

    /**
     * Sets the value of smsCurrency
     *
     * @param smsCurrency The new value
     */
    public void setSmsCurrency(Integer smsCurrency) {
        this.smsCurrency = smsCurrency;
    }

    /**
     * Gets the current value of mmsAmount
     *
     * @return mmsAmount
     */
    public Float getMmsAmount() {
        return mmsAmount;
    }

    /**
     * Sets the value of mmsAmount
     *
     * @param mmsAmount The new value
     */
    public void setMmsAmount(Float mmsAmount) {
        this.mmsAmount = mmsAmount;
    }

    /**
     * Gets the current value of mmsCurrency
     *
     * @return mmsCurrency
     */
    public Integer getMmsCurrency() {
        return mmsCurrency;
    }

    /**
     * Sets the value of mmsCurrency
     *
     * @param mmsCurrency The new value
     */
    public void setMmsCurrency(Integer mmsCurrency) {
        this.mmsCurrency = mmsCurrency;
    }

    /**
     * Gets the current value of dataAmount
     *
     * @return dataAmount
     */
    public Float getDataAmount() {
        return dataAmount;
    }

    /**
     * Sets the value of dataAmount
     *
     * @param dataAmount The new value
     */
    public void setDataAmount(Float dataAmount) {
        this.dataAmount = dataAmount;
    }

    /**
     * Gets the current value of dataCurrency
     *
     * @return dataCurrency
     */
    public Integer getDataCurrency() {
        return dataCurrency;
    }

    /**
     * Sets the value of dataCurrency
     *
     * @param dataCurrency The new value
     */
    public void setDataCurrency(Integer dataCurrency) {
        this.dataCurrency = dataCurrency;
    }

    /**
     * Gets the current value of hotspotAmount
     *
     * @return hotspotAmount
     */
    public Float getHotspotAmount() {
        return hotspotAmount;
    }

    /**
     * Sets the value of hotspotAmount
     *
     * @param hotspotAmount The new value
     */
    public void setHotspotAmount(Float hotspotAmount) {
        this.hotspotAmount = hotspotAmount;
    }

    /**
     * Gets the current value of hotspotCurrency
     *
     * @return hotspotCurrency
     */
    public Integer getHotspotCurrency() {
        return hotspotCurrency;
    }

    /**
     * Sets the value of hotspotCurrency
     *
     * @param hotspotCurrency The new value
     */
    public void setHotspotCurrency(Integer hotspotCurrency) {
        this.hotspotCurrency = hotspotCurrency;
    }

    /**
     * Gets the current value of optionsAmount
     *
     * @return optionsAmount
     */
    public Float getOptionsAmount() {
        return optionsAmount;
    }

    /**
     * Sets the value of optionsAmount
     *
     * @param optionsAmount The new value
     */
    public void setOptionsAmount(Float optionsAmount) {
        this.optionsAmount = optionsAmount;
    }

    /**
     * Gets the current value of optionsCurrency
     *
     * @return optionsCurrency
     */
    public Integer getOptionsCurrency() {
        return optionsCurrency;
    }

    /**
     * Sets the value of optionsCurrency
     *
     * @param optionsCurrency The new value
     */
    public void setOptionsCurrency(Integer optionsCurrency) {
        this.optionsCurrency = optionsCurrency;
    }

    /**
     * Gets the current value of prepaidChargesAmount
     *
     * @return prepaidChargesAmount
     */
    public Float getPrepaidChargesAmount() {
        return prepaidChargesAmount;
    }

    /**
     * Sets the value of prepaidChargesAmount
     *
     * @param prepaidChargesAmount The new value
     */
    public void setPrepaidChargesAmount(Float prepaidChargesAmount) {
        this.prepaidChargesAmount = prepaidChargesAmount;
    }

    /**
     * Gets the current value of prepaidChargesCurrency
     *
     * @return prepaidChargesCurrency
     */
    public Integer getPrepaidChargesCurrency() {
        return prepaidChargesCurrency;
    }

    /**
     * Sets the value of prepaidChargesCurrency
     *
     * @param prepaidChargesCurrency The new value
     */
    public void setPrepaidChargesCurrency(Integer prepaidChargesCurrency) {
        this.prepaidChargesCurrency = prepaidChargesCurrency;
    }

    /**
     * Gets the current value of specialServicesAmount
     *
     * @return specialServicesAmount
     */
    public Float getSpecialServicesAmount() {
        return specialServicesAmount;
    }

    /**
     * Sets the value of specialServicesAmount
     *
     * @param specialServicesAmount The new value
     */
    public void setSpecialServicesAmount(Float specialServicesAmount) {
        this.specialServicesAmount = specialServicesAmount;
    }

    /**
     * Gets the current value of specialServicesCurrency
     *
     * @return specialServicesCurrency
     */
    public Integer getSpecialServicesCurrency() {
        return specialServicesCurrency;
    }

    /**
     * Sets the value of specialServicesCurrency
     *
     * @param specialServicesCurrency The new value
     */
    public void setSpecialServicesCurrency(Integer specialServicesCurrency) {
        this.specialServicesCurrency = specialServicesCurrency;
    }

    /**
     * Gets the current value of otherAmount
     *
     * @return otherAmount
     */
    public Float getOtherAmount() {
        return otherAmount;
    }

    /**
     * Sets the value of otherAmount
     *
     * @param otherAmount The new value
     */
    public void setOtherAmount(Float otherAmount) {
        this.otherAmount = otherAmount;
    }

    /**
     * Gets the current value of otherCurrency
     *
     * @return otherCurrency
     */
    public Integer getOtherCurrency() {
        return otherCurrency;
    }

    /**
     * Sets the value of otherCurrency
     *
     * @param otherCurrency The new value
     */
    public void setOtherCurrency(Integer otherCurrency) {
        this.otherCurrency = otherCurrency;
    }

    /**
     * Gets the current value of totalAmount
     *
     * @return totalAmount
     */
    public Float getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of totalAmount
     *
     * @param totalAmount The new value
     */
    public void setTotalAmount(Float totalAmount) {
        // Setting the total does not adjust the parts, and changing a part does not recalculate
        // the total.
        this.totalAmount = totalAmount;
    }

    /**
     * Gets the current value of totalCurrency
     *
     * @return totalCurrency
     */
    public Integer getTotalCurrency() {
        return totalCurrency;
    }

    /**
     * Sets the value of totalCurrency
     *
     * @param totalCurrency The new value
     */
    public void setTotalCurrency(Integer totalCurrency) {
        this.totalCurrency = totalCurrency;
    }
}
