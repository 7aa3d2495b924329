/*
 * Binds a single-view position row in which the root itself is the text view: setting the item
 * model or invalidating marks mDirtyFlags, and executeBindings later copies itemModel.positionText
 * into orderDetailsPositionText. There are no ID-only views and no observed fields, so the dirty
 * bits are the only state carried between calls.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsPositionItemViewModel;

public class OrdersDetailsPositionListItemBindingImpl extends OrdersDetailsPositionListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public OrdersDetailsPositionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root, slot 0, is the only view with a binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OrdersDetailsPositionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TelekomTextView) bindings[0]
        );
        // initialize
        this.orderDetailsPositionText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first bind sees the view already mapped and tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with flag 1 alone; either flag matches the 0x3
            // mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 41 and returns false for any other id, leaving state unchanged.
        boolean variableSet = true;
        // 41 is the binding id of itemModel
        if (41 == variableId) {
            setItemModel((OrderDetailsPositionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable OrderDetailsPositionItemViewModel ItemModel) {
        // Stores the model, sets flag 0 under the lock, announces property 41 and schedules a
        // rebind; if it is called twice before the bind runs, only the latest model is bound.
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock so a change made during this pass sets a new bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelPositionText = null;
        OrderDetailsPositionItemViewModel itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves positionText null, which empties the text view.
                if (itemModel != null) {
                    // read itemModel.positionText
                    itemModelPositionText = itemModel.positionText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsPositionText, itemModelPositionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
