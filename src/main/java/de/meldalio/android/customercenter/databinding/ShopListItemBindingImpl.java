/*
 * Binds the shop_list_item layout to a ShopItemViewModel: the root frame's visibility follows
 * whether the model has a title, and the title view shows that title. setItemModel sets bit 0x1
 * and schedules a pass, while invalidateAll sets 0x2. executeBindings snapshots and clears the
 * flags under the binding's lock, then reads and applies the values. No fields are observed, so
 * later changes inside the model reach the views only through another setItemModel or
 * invalidateAll call.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShopListItemBindingImpl extends ShopListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShopListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the title view handed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShopListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopListItemTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first scheduled pass applies values even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 41 is the only one accepted; other ids return false without touching state.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind, consistent with zero
        // observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelTitle = null;
        boolean itemModelTitleNotNull = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopItemViewModel itemModel = mItemModel;

        // Mask 0x3 fires on either bit; for example, flags of 0x1 after setItemModel give 0x1 &
        // 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title null, so the not-null flag below is false.
                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle = itemModel.title;
                }


                // read itemModel.title != null
                itemModelTitleNotNull = itemModelTitle != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's visibility is driven by whether a title is present, so an item without a
            // title passes false here while its text is set to null.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, itemModelTitleNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopListItemTitle, itemModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
