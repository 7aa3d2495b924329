/*
 * Binds the offer_item layout: a frame holding a placement debug label and one included
 * offer_item_design layout. setItemModel sets bit 0x1. executeBindings gives the model to the
 * included binding, copies the model's placement into the label and then runs the child's
 * bindings. A full refresh (bit 0x2) also hides the label.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

public class OfferItemBindingImpl extends OfferItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root frame at 0, the label at 1 and the included layout at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"offer_item_design"},
            new int[] {2},
            new int[] {de.meldalio.android.customercenter.R.layout.offer_item_design});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final OfferItemDesignBinding mboundView01;

    public OfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (OfferItemDesignBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.placementDebugLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both mask 0x2 and mask 0x3 in executeBindings, so the label is
                // hidden and the model is re-applied, and the child is fully invalidated too.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable OfferItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel itemModel = mItemModel;
        java.lang.String itemModelGetPlacement = null;

        // Mask 0x3 covers a model change or a full refresh; with a null model the placement stays
        // null and the label text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemModel != null) {
                // read itemModel.placement
                itemModelGetPlacement = itemModel.placement;
            }
        }

        // The label is hidden only on a full refresh, which the constructor triggers, but its text
        // is still written below on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.placementDebugLabel, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setItemViewModel(itemModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placementDebugLabel, itemModelGetPlacement);
        }
        // The child runs after receiving the model, so it draws the new values in this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
