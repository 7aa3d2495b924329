/*
 * Plain holder pairing an option key with its display text.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class OrderDetailsOptionItemViewModel {
    public String optionsKey;
    public String optionsText;
}
