/*
 * Binds one menu row in its sw504dp layout variant. Six setters store title, drawable, view model,
 * service id, subtitle and visibility; each marks its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set, with bit 0x40 meaning everything is stale. A tap on the root layout
 * goes through mCallback63 into _internalCallbackOnClick, which reads the view model and service
 * id at tap time and forwards the id. The flag word is only touched inside synchronized(this), so
 * setters and the binding pass can run on different threads.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ViewDslMenuItemBindingSw504dpImpl extends ViewDslMenuItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds gives the text container, which has an id but
     * no bound value, slot 4 in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dsl_menu_item_text_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback63;

    /**
     * Maps the inflated tree into a five-slot array, slots 0 to 4, which the private constructor
     * then casts into typed view fields.
     */
    public ViewDslMenuItemBindingSw504dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDslMenuItemBindingSw504dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slots 1, 3, 4 and 2
        // become the image, subtitle, text container and title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        // Clears the tags the mapping step relied on, which leaves each view's tag free for other
        // code.
        this.dslMenuItemImage.setTag(null);
        this.dslMenuItemSubtitle.setTag(null);
        this.dslMenuItemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Sets the all-stale bit so that the first executeBindings fills every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, because 0x40 is part of every mask in
                // executeBindings. It also discards the all-ones start value.
                mDirtyFlags = 0x40L;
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
        if (31 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel) variable);
        }
        else if (32 == variableId) {
            setDslServicesId((de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId) variable);
        }
        else if (20 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 is tested together with 0x40 as mask 0x41, so only the title text is
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // View model and service id (bits 0x4 and 0x8) drive no view in executeBindings. They
            // are only read when the row is clicked, so setting them just stores the value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setDslServicesId(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId DslServicesId) {
        this.mDslServicesId = DslServicesId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. A setter running during the update
        // then marks a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable drawable = mDrawable;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId dslServicesId = mDslServicesId;
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean visibility = mVisibility;

        // Each mask pairs one variable bit with 0x40. Example: after setSubtitle alone the flags
        // are 0x10. 0x10 & 0x50 is nonzero, so the subtitle is set, while 0x10 & 0x42 and 0x10 &
        // 0x41 are zero, so image and title stay as they are.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dslMenuItemImage, drawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dslMenuItemSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dslMenuItemTitle, title);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Visibility uses bit 0x20. A null Boolean is passed unchanged to setIsVisible.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel viewModel = mViewModel;
        // dslServicesId
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId dslServicesId = mDslServicesId;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the tap is dropped. A null service id is still forwarded as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(dslServicesId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
