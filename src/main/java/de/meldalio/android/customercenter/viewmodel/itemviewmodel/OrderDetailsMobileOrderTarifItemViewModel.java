/*
 * Plain holder for a mobile tariff name and the texts for added, deleted and changed options.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class OrderDetailsMobileOrderTarifItemViewModel {
    public String tariffDisplayName;
    public String addedOptionsText;
    public String deletedOptionsText;
    public String changedOptionsText;
}
