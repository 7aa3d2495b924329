/*
 * Plain data holder pairing an order detail's title with its state.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

/**
 * Item view model
 */
public class OrderDetailsItemViewModel {

    public String title;

    public String state;

}
