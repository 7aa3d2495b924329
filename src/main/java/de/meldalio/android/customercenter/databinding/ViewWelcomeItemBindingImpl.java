/*
 * Binds a welcome item row: the icon comes from the menu item's default icon resource, the text
 * from the label, and clicks on the inner layout go to the view model together with the current
 * menu item. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and updates only the views whose inputs changed. The
 * view model is read only at click time, so its bit changes no view.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ViewWelcomeItemBindingImpl extends ViewWelcomeItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id alone; all four are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // 1 << 0 - menuItem
    // 1 << 1 - label
    // 1 << 2 - viewModel
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewWelcomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 clickable inner layout, 2 icon, 3 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWelcomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.welcomeItemIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0x9, 0x8 and 0xa). So the first pass
                // sets the icon, the text and the listener.
                mDirtyFlags = 0x8L;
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
        // Three ids are accepted. Any other id returns false and changes nothing.
        if (63 == variableId) {
            setMenuItem((de.meldalio.android.customercenter.persistence.data.MenuItem) variable);
        }
        else if (62 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuItem(@Nullable de.meldalio.android.customercenter.persistence.data.MenuItem MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches none of the masks in executeBindings, because the view model is read
            // only when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setter that runs during this pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.persistence.data.MenuItem menuItem = mMenuItem;
        java.lang.String label = mLabel;
        de.meldalio.android.customercenter.viewmodel.WelcomeViewModel viewModel = mViewModel;
        // Stays 0 when menuItem is null, and that 0 is then passed to the icon setter.
        int menuItemDefaultIconRes = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                if (menuItem != null) {
                    // read menuItem.defaultIconRes
                    menuItemDefaultIconRes = menuItem.getDefaultIconRes();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener goes on the inner layout in slot 1, not on the root. It is installed
            // only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback4);
        }
        // Example: setLabel alone gives 0x2. Since 0x2 & 0xa = 0x2, the text updates; 0x2 & 0x9
        // and 0x2 & 0x8 are both 0, so the icon and listener are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, label);
        }
        // Uses the same 0x9 mask as the read above, so the icon is set only in a pass where
        // menuItemDefaultIconRes was freshly computed.
        if ((dirtyFlags & 0x9L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.welcomeItemIcon, menuItemDefaultIconRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.WelcomeViewModel viewModel = mViewModel;
        // menuItem
        de.meldalio.android.customercenter.persistence.data.MenuItem menuItem = mMenuItem;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Only a missing view model stops the call; a null menu item is passed on as it is.
            // The menu item is whatever is current at click time, which may differ from the one
            // last shown if a rebind is still pending.
            viewModel.onWelcomeItemClick(menuItem);
        }
    }
}
