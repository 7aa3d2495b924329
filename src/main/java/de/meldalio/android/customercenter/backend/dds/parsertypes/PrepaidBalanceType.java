/*
 * Prepaid balance built from a MoneyType and a status string, with getters that substitute
 * defaults when a value is missing.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.Currency;

public class PrepaidBalanceType {
    protected MoneyType money;
    protected String status;

    public static final String PENDING      = "pending";
    public static final String OK           = "OK";
    public static final String ERROR        = "error";
    public static final String EMPTY        = "empty";

    /**
     * A null money object reads as an amount of 0.0.
     */
    public float getAmount() {
        return money != null ? money.getAmount() : 0.0f;
    }

    /**
     * Returns a Currency ordinal: derived from money through Currency.get, or EUR's ordinal when
     * money is null.
     */
    public int getCurrency() {
        return money != null ? Currency.get(money).ordinal() : Currency.EUR.ordinal();
    }

    /**
     * A null status reads as EMPTY.
     */
    public String getStatus() {
        return status != null ? status : EMPTY;
    }
}
