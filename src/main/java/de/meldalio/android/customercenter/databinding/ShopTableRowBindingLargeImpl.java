/*
 * Binds a three-column row: a LinearLayout root that includes three shop_table_field layouts, each
 * driven by its own ShopTableFieldBinding. setItemModel stores a ShopTableRowViewModel, sets flag
 * 0x1 and schedules a rebind. executeBindings hands columns[0], columns[1] and columns[2] to the
 * three cells in order, then runs each cell's pending bindings. Refresh requests, pending-state
 * checks and the lifecycle owner are passed on to all three cells, so the row and its cells stay
 * in step.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShopTableRowBindingLargeImpl extends ShopTableRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root and 1 to 3 are the included cells, as declared by setIncludes
        // on slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"shop_table_field", "shop_table_field", "shop_table_field"},
            new int[] {1, 2, 3},
            new int[] { de.meldalio.android.customercenter.R.layout.shop_table_field,
                de.meldalio.android.customercenter.R.layout.shop_table_field,
                de.meldalio.android.customercenter.R.layout.shop_table_field});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ShopTableFieldBinding mboundView01;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ShopTableFieldBinding mboundView02;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ShopTableFieldBinding mboundView03;

    public ShopTableRowBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 matches the slot count in sIncludes; with a smaller number the casts of bindings[3]
        // below would have no slot to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopTableRowBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Only the root's tag is cleared here; the included cells are handled through their own
        // bindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.ShopTableFieldBinding) bindings[1];
        // Each of the three cells is registered as a contained binding of this row, so its binding
        // pass runs from this row's executeBindings.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (de.meldalio.android.customercenter.databinding.ShopTableFieldBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (de.meldalio.android.customercenter.databinding.ShopTableFieldBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 with 0x2; both satisfy the 0x3 mask, so the
                // columns are re-read either way.
                mDirtyFlags = 0x2L;
        }
        // All three cells are invalidated as well, so a full refresh reaches every cell's views.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Cells are checked in order, and the first one with pending work ends the check with
        // true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same id 41 as the field binding uses for its item model; a value of another type fails
        // the cast with ClassCastException.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableRowViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item model property are notified before the rebind request.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is stored on the row first, then given to every cell so that each observes
        // with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock keeps a concurrent
            // setItemModel from being lost; it starts a new pass instead.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel itemModelColumnsGetColumnIx1 = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel itemModelColumnsGetColumnIx2 = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel itemModelColumnsGetColumnIx0 = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableRowViewModel itemModel = mItemModel;

        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel[] itemModelColumns = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null row model leaves columns null, and all three cells then receive null and
                // clear their views.
                if (itemModel != null) {
                    // read itemModel.columns
                    itemModelColumns = itemModel.columns;
                }


                // For a two-element array, cells 0 and 1 get columns[0] and columns[1] and cell 2
                // gets null; a longer array shows only its first three entries.
                if (itemModelColumns != null) {
                    // getFromArray yields null for a missing column
                    // read itemModel.columns.get(0)
                    itemModelColumnsGetColumnIx0 = getFromArray(itemModelColumns, 0);
                    // read itemModel.columns.get(1)
                    itemModelColumnsGetColumnIx1 = getFromArray(itemModelColumns, 1);
                    // read itemModel.columns.get(2)
                    itemModelColumnsGetColumnIx2 = getFromArray(itemModelColumns, 2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Cells are assigned in column order; their views change only when executeBindingsOn
            // runs below.
            this.mboundView01.setItemModel(itemModelColumnsGetColumnIx0);
            this.mboundView02.setItemModel(itemModelColumnsGetColumnIx1);
            this.mboundView03.setItemModel(itemModelColumnsGetColumnIx2);
        }
        // Runs on every pass regardless of this row's flags, so work already pending in a cell is
        // still carried out.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
