/*
 * Connects a header layout with a back button and a close button to a PermissionRequestViewModel.
 * Two dirty bits drive the work: setViewModel raises 0x1 and invalidateAll sets 0x2.
 * executeBindings consumes them to copy the view model's showBackButton and showCancelButton flags
 * into the buttons' visibility, and it attaches the click listeners only on a full invalidation.
 * Each listener carries a source id, 1 for back and 2 for close, and routes clicks through
 * _internalCallbackOnClick to the matching view model method.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel;

public class PermissionRequestHeadMenuBindingImpl extends PermissionRequestHeadMenuBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expressions, so this id lookup is what lets mapBindings place
        // it in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.permission_request_head_menu_title, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback155;
    @NonNull
    private final View.OnClickListener mCallback154;

    public PermissionRequestHeadMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root in 0, the two buttons in 1 and 2, and the title in 3,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PermissionRequestHeadMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionRequestHeadMenuButtonBack.setTag(null);
        this.permissionRequestHeadMenuButtonClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback155 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback154 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Setting 0x2 makes the first executeBindings pass wire the listeners and also evaluate
        // visibility, because 0x2 falls inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone already
                // passes the 0x3 check.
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
        // 30 is the binding id of viewModel
        if (30 == variableId) {
            setViewModel((PermissionRequestViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PermissionRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is raised, so the next pass refreshes visibility but leaves the click
            // listeners as they are; a null view model is accepted.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero), so no field change
        // can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel arriving mid-pass marks a
            // new pending bind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowCancelButton = false;
        boolean viewModelShowBackButton = false;
        de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model both flags stay false, and false is passed to setIsVisible
                // for both buttons.
                if (viewModel != null) {
                    // read viewModel.showCancelButton
                    viewModelShowCancelButton = viewModel.showCancelButton;
                    // read viewModel.showBackButton
                    viewModelShowBackButton = viewModel.showBackButton;
                }

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.permissionRequestHeadMenuButtonBack, viewModelShowBackButton);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.permissionRequestHeadMenuButtonClose, viewModelShowCancelButton);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners read mViewModel at click time, so they need attaching once, not on
            // every view model change.
            this.permissionRequestHeadMenuButtonBack.setOnClickListener(mCallback154);
            this.permissionRequestHeadMenuButtonClose.setOnClickListener(mCallback155);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelPressed();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
