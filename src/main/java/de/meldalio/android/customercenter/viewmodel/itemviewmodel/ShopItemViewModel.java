/*
 * Shop list item holding only a title.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class ShopItemViewModel extends AbstractItemViewModel {

    public String title;
}
