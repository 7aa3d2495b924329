/*
 * Plain holder for the text of a single order position.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class OrderDetailsPositionItemViewModel {
    public String positionText;
}
