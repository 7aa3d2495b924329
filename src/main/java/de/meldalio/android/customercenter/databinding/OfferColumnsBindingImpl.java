/*
 * Fills the two-column offer layout by placing two copies of offer_item_design side by side and
 * giving each copy its own view model. setItemModel1 and setItemModel2 set bits 0x2 and 0x1.
 * executeBindings passes each model to its child binding and then runs the children's pending
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all reach
 * both children, which keeps the three bindings in step.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

public class OfferColumnsBindingImpl extends OfferColumnsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes two offer_item_design layouts, which mapBindings places in
        // slots 1 and 2 of a three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"offer_item_design", "offer_item_design"},
            new int[] {1, 2},
            new int[] {de.meldalio.android.customercenter.R.layout.offer_item_design,
                de.meldalio.android.customercenter.R.layout.offer_item_design});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final OfferItemDesignBinding mboundView01;
    @NonNull
    private final OfferItemDesignBinding mboundView02;

    public OfferColumnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfferColumnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (OfferItemDesignBinding) bindings[1];
        // Registering each child as contained ties its rebinding to this binding's passes.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (OfferItemDesignBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it matches both masks 0x5 and 0x6 in
                // executeBindings, so both children get their model again. Each child is also
                // invalidated in full.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either child has some, even if this binding's own flags are
        // clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 goes to the second model and id 24 to the first; any other id returns false.
        if (25 == variableId) {
            setItemModel2((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel) variable);
        }
        else if (24 == variableId) {
            setItemModel1((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The second model owns bit 0x1 and the first owns 0x2, the reverse of their numbering.
     */
    public void setItemModel2(@Nullable OfferItemViewModel ItemModel2) {
        this.mItemModel2 = ItemModel2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setItemModel1(@Nullable OfferItemViewModel ItemModel1) {
        this.mItemModel1 = ItemModel1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps both children on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel itemModel2 = mItemModel2;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel itemModel1 = mItemModel1;

        // Example: after only setItemModel2, dirtyFlags is 0x1, so 0x1 & 0x5 is set and 0x1 & 0x6
        // is 0, and only mboundView02 receives a model.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView02.setItemViewModel(itemModel2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setItemViewModel(itemModel1);
        }
        // The children run after their models are assigned, so they draw the new values in this
        // same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel2
        flag 1 (0x2L): itemModel1
    flag mapping end*/
}
