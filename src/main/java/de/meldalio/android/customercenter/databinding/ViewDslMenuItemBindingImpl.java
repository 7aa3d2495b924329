/*
 * Concrete binding for a Dsl menu item row that tracks its six bindable values with one dirty bit
 * each and pushes them into the views on the next rebind. Each setter stores its value, ORs its
 * bit into mDirtyFlags under the lock, notifies property observers and requests a rebind.
 * executeBindings then updates only the views whose bits are set, with bit 0x40 standing for a
 * full invalidation. Clicks on the root row go through a callback to _internalCallbackOnClick,
 * which reads the view model and services id at click time.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class ViewDslMenuItemBindingImpl extends ViewDslMenuItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text container has an id but no bound expression, so it is mapped by id to slot 4 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dsl_menu_item_text_container, 4);
    }
    /**
     * Root RelativeLayout, held here because the abstract class exposes no root field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listener created with source id 1; it forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback134;

    private long mDirtyFlags = -1L;

    public ViewDslMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 root, 1 image, 2 title, 3 subtitle, 4 text container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDslMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.dslMenuItemImage.setTag(null);
        this.dslMenuItemSubtitle.setTag(null);
        this.dslMenuItemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback134 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks everything invalid. Every mask in executeBindings includes it, so a
                // full pass refreshes all views and attaches the click listener.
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
        // Variable ids map to setters as follows: 31 title, 11 drawable, 23 view model, 32
        // services id, 20 subtitle, 13 visibility. Any other id returns false.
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
            // The bits are title 0x1, drawable 0x2, view model 0x4, services id 0x8, subtitle 0x10
            // and visibility 0x20. Setting one and calling requestRebind schedules a pass that
            // touches only the matching views.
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
            // Bit 0x4 appears in no executeBindings mask, because the view model is read only when
            // the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setDslServicesId(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId DslServicesId) {
        this.mDslServicesId = DslServicesId;
        synchronized(this) {
            // Like 0x4, bit 0x8 drives no view update, because the id is read at click time.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and clear happen under the lock, so a setter running during the pass sets
            // bits for the next pass rather than having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable drawable = mDrawable;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId dslServicesId = mDslServicesId;
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean visibility = mVisibility;

        // Example: calling setTitle and then setSubtitle before the pass gives flags 0x11. The
        // title and subtitle texts update, while the image and visibility are left alone.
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
            // The listener is attached only on a full invalidation, because it never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback134);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, visibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId dslServicesId = mDslServicesId;
        boolean viewModelJavaLangObjectNull = false;

        // A null view model makes the click do nothing; the services id is forwarded even when it
        // is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(dslServicesId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never requests
        // a rebind.
        return false;
    }
}
