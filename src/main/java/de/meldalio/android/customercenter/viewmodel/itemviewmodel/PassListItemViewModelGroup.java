/*
 * Pairs up to two pass items as one row, with columnCount telling the layout how many columns to
 * fill.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public class PassListItemViewModelGroup extends AbstractItemViewModel {

    public PassListItemViewModel column1;
    public PassListItemViewModel column2;
    public int columnCount;

    public PassListItemViewModelGroup(PassListItemViewModel column1, PassListItemViewModel column2){
        super();
        this.column1 = column1;
        this.column2 = column2;

        // columnCount is 0 when both are null, 1 with only column1, and 2 whenever column2 is set,
        // even if column1 is null.
        if(column1 != null){
            columnCount = 1;
        }

        if(column2 != null) {
            columnCount = 2;
        }
    }
}
