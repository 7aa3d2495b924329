/*
 * Binds one table cell layout to a ShopTableFieldViewModel: a RelativeLayout root, an icon image
 * view and a text label. setItemModel stores the model, sets dirty flag 0x1 and asks for a rebind,
 * while invalidateAll replaces the flags with 0x2. executeBindings later takes and clears the
 * flags under the object's lock. It then reads icon, title, border and a click handler from the
 * model and applies them to the three views. One reusable OnClickListenerImpl forwards root clicks
 * to whichever model was bound last.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShopTableFieldBindingImpl extends ShopTableFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra id-only views, so both lookup tables stay
        // null and mapBindings uses only the layout's own binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mItemModelOnClickAndroidViewViewOnClickListener;

    public ShopTableFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array; the private constructor reads index 0 as the root,
        // 1 as the icon and 2 as the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopTableFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        // The root and both child views have their tags cleared once they have been mapped into
        // fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopCategoryIcon.setTag(null);
        this.shopCategoryLabel.setTag(null);
        setRootTag(root);
        // Calling this in the constructor guarantees a first binding pass, so the views get values
        // (nulls if no model is set yet) before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces a pending 0x1; 0x2 still passes the
                // 0x3 mask in executeBindings, so the model is re-read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value the field holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only id this binding accepts; the value is cast, so an object of another type
        // throws ClassCastException, and other ids return false.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable item model property before the rebind is scheduled.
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setItemModel arriving
            // during this pass sets a new flag and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelIcon = null;
        java.lang.String itemModelTitle = null;
        android.graphics.drawable.Drawable itemModelBorder = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel itemModel = mItemModel;
        android.view.View.OnClickListener itemModelOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both a new model (0x1) and a full refresh (0x2); for example after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null, so the root loses its background
                // and click listener and the icon and label are set to null.
                if (itemModel != null) {
                    // read itemModel::onClick
                    itemModelOnClickAndroidViewViewOnClickListener = (((mItemModelOnClickAndroidViewViewOnClickListener == null) ? (mItemModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOnClickAndroidViewViewOnClickListener).setValue(itemModel));
                    // read itemModel.icon
                    itemModelIcon = itemModel.icon;
                    // read itemModel.title
                    itemModelTitle = itemModel.title;
                    // read itemModel.border
                    itemModelBorder = itemModel.border;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are only touched when one of the two flags was set, so a pass with clear flags
            // leaves them unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemModelBorder);
            this.mboundView0.setOnClickListener(itemModelOnClickAndroidViewViewOnClickListener);
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.shopCategoryIcon, itemModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopCategoryLabel, itemModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel value;
        /**
         * Returning null for a null model leaves the root without a listener; the same instance is
         * reused and only its target model changes.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
