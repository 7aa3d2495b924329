/*
 * Wraps an array of table cells as one list row.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class ShopTableRowViewModel extends AbstractItemViewModel {

    public ShopTableFieldViewModel[] columns;

    public ShopTableRowViewModel(ShopTableFieldViewModel[] columns) {
        super();
        // The caller's array is stored as is, so later changes to it show in the row.
        this.columns = columns;
    }
}
