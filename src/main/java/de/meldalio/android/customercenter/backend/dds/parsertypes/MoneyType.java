/*
 * Amount as a float paired with a currency string, both read through getters.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class MoneyType {
    private float amount;

    public float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    private String currency;
}
