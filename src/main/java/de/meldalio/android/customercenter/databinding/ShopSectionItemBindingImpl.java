/*
 * Binds the shop_section_item layout to a ShopSectionViewModel, setting the area view's click
 * listener and the title text from the model. setItemModel sets dirty bit 0x1 and schedules a
 * pass. executeBindings snapshots and zeroes the flags under the binding's lock, then applies the
 * values. The icon view is located by resource id, and executeBindings does not touch it. One
 * cached OnClickListenerImpl per binding is repointed at each new model and forwards clicks to it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopSectionViewModel;

public class ShopSectionItemBindingImpl extends ShopSectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the icon's resource id to slot 3, so mapBindings locates it by id; it is then
        // passed to the base class and not touched in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_section_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ShopSectionItemBindingImpl.OnClickListenerImpl mItemModelOnClickListener;

    public ShopSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the area, 2 the title and 3 the icon. The
        // super call lists them in the base constructor's parameter order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The icon, located through sViewsWithIds, is the one mapped view whose tag is left alone.
        this.myServicesItemArea.setTag(null);
        this.shopSectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 maps to a setter; the return value reports whether this binding took
        // the variable.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopSectionViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Set under the lock so it cannot interleave with executeBindings reading and clearing
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing together means a setItemModel that races this pass leaves a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelTitle = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopSectionViewModel itemModel = mItemModel;
        ShopSectionItemBindingImpl.OnClickListenerImpl itemModelOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the pass removes the click listener
                // and sets null text.
                if (itemModel != null) {
                    // read itemModel::onClick, reusing the cached listener
                    if (mItemModelOnClickListener == null) {
                        mItemModelOnClickListener = new ShopSectionItemBindingImpl.OnClickListenerImpl();
                    }
                    // For a non-null model setValue returns the cached instance itself, now
                    // pointing at this model.
                    itemModelOnClickListener = mItemModelOnClickListener.setValue(itemModel);
                    // read itemModel.title
                    itemModelTitle = itemModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only clicks on the area view reach the model; the title and icon get no listener
            // here.
            this.myServicesItemArea.setOnClickListener(itemModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopSectionTitle, itemModelTitle);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShopSectionViewModel value;
        public OnClickListenerImpl setValue(ShopSectionViewModel value) {
            this.value = value;
            // The null return lets a cleared model detach the listener in executeBindings.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model setValue last stored.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
