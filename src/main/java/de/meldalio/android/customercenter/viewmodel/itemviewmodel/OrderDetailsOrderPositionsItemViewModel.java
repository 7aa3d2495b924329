/*
 * Plain holder for the activation date, mnp date and msisdn texts of an order position.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class OrderDetailsOrderPositionsItemViewModel{
    public String activationDateText;
    public String mnpDateText;
    public String msisdnText;
    public String msisdnNumber;
}
