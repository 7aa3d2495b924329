/*
 * Concrete binding for a contract row that copies two plain strings from an
 * OrderDetailsContractsItemViewModel into the row's text views. setItemModel sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings acts when either is set (mask 0x3): it reads
 * mobileNumberText and contractText straight from the model and writes them to the two views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrdersDetailsContractListItemBindingImpl extends OrdersDetailsContractListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public OrdersDetailsContractListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrdersDetailsContractListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so later changes to the model's text fields show only
        // after setItemModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailsContractMobileNumberText.setTag(null);
        this.orderDetailsContractNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and the 0x3 mask in executeBindings picks it up
                // together with 0x1 from setItemModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the itemModel variable id, also passed to notifyPropertyChanged; other ids return
        // false.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsContractsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsContractsItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // The bit is OR-ed in so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setItemModel that arrives during the pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String itemModelMobileNumberText = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsContractsItemViewModel itemModel = mItemModel;
        java.lang.String itemModelContractText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and the texts are cleared; a recycled
                // row therefore shows no leftover text.
                if (itemModel != null) {
                    // read itemModel.mobileNumberText
                    itemModelMobileNumberText = itemModel.mobileNumberText;
                    // read itemModel.contractText
                    itemModelContractText = itemModel.contractText;
                }
        }
        // Same mask as above, so the texts are written exactly when they were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsContractMobileNumberText, itemModelMobileNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsContractNameText, itemModelContractText);
        }
    }
}
