/*
 * Binds one hero list item layout to a ShopHeroItemViewModel. The constructor captures seven
 * mapped views. setItemModel stores the model and marks it dirty, and executeBindings later copies
 * the model's image source, alignment, icon, text, text color, button label and click handler onto
 * those views. A long of dirty bits, updated while synchronized on the binding, records what
 * changed between a setter call and the next bind pass. Setting a null model still triggers a
 * pass, which pushes null values, color 0 and a null click listener to the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel;

public class ShopHeroListItemBindingImpl extends ShopHeroListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    // listeners
    private ShopHeroListItemBindingImpl.OnClickListenerImpl mItemModelOnClickListener;

    public ShopHeroListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the root's view tree into seven slots, indexed to match the casts
        // in the private constructor; sIncludes and sViewsWithIds being null means no included
        // layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShopHeroListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so nothing is observed, which matches
        // onFieldChange always returning false; slot 1 becomes the base class's shopHeroImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        // shopHeroImage is held by the base class from slot 1, so its tag is cleared here
        // alongside the locally held views.
        this.shopHeroImage.setTag(null);
        // setRootTag associates this binding with the root view so a later bind call on the same
        // view can find it.
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x2, so the first pass applies
        // values even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any model bit, but the 0x3 mask in
                // executeBindings treats 0x2 alone as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value before invalidateAll runs,
            // counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id this layout accepts; any other id leaves the binding
        // untouched and returns false so the caller can tell the variable does not belong here.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel ItemModel) {
        // Only the flag update is synchronized; executeBindings reads mItemModel after taking its
        // snapshot of the flags.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's itemModel property are told it changed, then requestRebind
        // schedules a bind pass.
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
        // Taking and zeroing the flags in one synchronized block means a setter called during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelImageSource = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel itemModel = mItemModel;
        java.lang.String itemModelAlignment = null;
        java.lang.String itemModelIcon = null;
        java.lang.String itemModelButton = null;
        java.lang.String itemModelText = null;
        boolean itemModelIconNotNull = false;
        boolean itemModelButtonNotNull = false;
        int colorValue = 0;
        boolean itemModelTextNotNull = false;
        ShopHeroListItemBindingImpl.OnClickListenerImpl itemModelOnClickListener = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit; after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the block runs. With a null model every read is
        // skipped and the locals keep their defaults: null strings, color 0, false flags, null
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.imageSource
                    itemModelImageSource = itemModel.imageSource;
                    // read itemModel.alignment
                    itemModelAlignment = itemModel.alignment;
                    // read itemModel.icon
                    itemModelIcon = itemModel.icon;
                    // read itemModel.button
                    itemModelButton = itemModel.button;
                    // read itemModel.text
                    itemModelText = itemModel.text;
                    // read itemModel::onClick, reusing the cached listener
                    if (mItemModelOnClickListener == null) {
                        // The listener is created once per binding and reused across model
                        // changes; setValue only repoints it at the new model.
                        mItemModelOnClickListener = new ShopHeroListItemBindingImpl.OnClickListenerImpl();
                    }
                    itemModelOnClickListener = mItemModelOnClickListener.setValue(itemModel);
                    // read itemModel.getTextColorAttribute()
                    colorValue = itemModel.getTextColorAttribute();
                }


                // read itemModel.icon != null
                itemModelIconNotNull = itemModelIcon != null;
                // read itemModel.button != null
                itemModelButtonNotNull = itemModelButton != null;
                // read itemModel.text != null
                itemModelTextNotNull = itemModelText != null;
        }
        // Views are touched only here, after every value has been read, and all setters run
        // together because every value depends on the same model bit.
        if ((dirtyFlags & 0x3L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setFrameLayoutPosition(this.mboundView2, itemModelAlignment);
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.mboundView3, itemModelIcon);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView3, itemModelIconNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemModelText);
            // With a null model this passes 0, a fully transparent ARGB color.
            this.mboundView4.setTextColor(colorValue);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, itemModelTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemModelButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView5, itemModelButtonNotNull);
            // A null listener from a null model removes any listener previously set on this view.
            this.mboundView6.setOnClickListener(itemModelOnClickListener);
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.shopHeroImage, itemModelImageSource);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShopHeroItemViewModel value;
        public OnClickListenerImpl setValue(ShopHeroItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings hand null straight to
            // setOnClickListener, while the instance keeps the null it was given.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever model setValue last stored.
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
