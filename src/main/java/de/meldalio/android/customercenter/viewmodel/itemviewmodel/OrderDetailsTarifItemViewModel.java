/*
 * Plain holder for a tariff display name and its option text.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class OrderDetailsTarifItemViewModel {
    public String tariffDisplayName;
    public String tarifOptionText;
}
