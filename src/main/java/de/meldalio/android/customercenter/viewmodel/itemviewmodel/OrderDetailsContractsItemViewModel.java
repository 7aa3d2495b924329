/*
 * Plain holder for a contract text and a mobile number text.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class OrderDetailsContractsItemViewModel {
    public String contractText;
    public String mobileNumberText;
}
