/*
 * Binds the head menu layout to a single static observable,
 * MainActivityViewModel.showHeaderSpinner. While it is true the spinner image is visible and
 * rotating and the help button is disabled; while it is false the spinner is hidden and help is
 * enabled. The observable is registered under local field id 0, and a change marks bit 0x1.
 * executeBindings runs on bit 0x1 or the full-invalidation bit 0x4 and reapplies both views. The
 * view model instance set on the binding is stored but not read by the bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class MainActivityHeadMenuBindingImpl extends MainActivityHeadMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views found by id fill slots 3 to 6. Slots 1 and 2 are the spinner and help
        // buttons, reached through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_activity_head_menu_button_back, 3);
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 4);
        sViewsWithIds.put(R.id.main_activity_head_menu_button_share, 5);
        sViewsWithIds.put(R.id.main_activity_head_menu_button_close, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainActivityHeadMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 spinner, 2 help, 3 back, 4 title, 5 share and 6 close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityHeadMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by showHeaderSpinner.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            );
        this.mainActivityHeadMenuButtonHelp.setTag(null);
        this.mainActivityHeadMenuButtonSpinner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 test in executeBindings, so the first pass sets both
                // views.
                mDirtyFlags = 0x4L;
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
        // Only variable id 23 is accepted. Other ids return false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        // Only stores the reference, with no dirty bit and no rebind. executeBindings reads the
        // static field instead of this instance.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHeaderSpinner((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHeaderSpinner(androidx.databinding.ObservableBoolean ViewModelShowHeaderSpinner, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1. Other ids return false and request
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowHeaderSpinnerBooleanFalse = false;
        androidx.databinding.ObservableBoolean viewModelShowHeaderSpinner = null;
        boolean viewModelShowHeaderSpinnerGet = false;

        // 0x5 covers the observable bit and the full-invalidation bit. The view model bit 0x2 is
        // not included.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read MainActivityViewModel.showHeaderSpinner
                    viewModelShowHeaderSpinner = MainActivityViewModel.showHeaderSpinner;
                    // Registers the static observable. If it is null, the spinner flag stays false
                    // and help stays enabled.
                    updateRegistration(0, viewModelShowHeaderSpinner);


                    if (viewModelShowHeaderSpinner != null) {
                        // read MainActivityViewModel.showHeaderSpinner.get()
                        viewModelShowHeaderSpinnerGet = viewModelShowHeaderSpinner.get();
                    }


                // viewModel.showHeaderSpinner == false
                viewModelShowHeaderSpinnerBooleanFalse = (viewModelShowHeaderSpinnerGet) == (false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setting showHeaderSpinner to true marks 0x1, so this pass disables help and
            // shows the rotating spinner. Setting it back to false reverses both.
            this.mainActivityHeadMenuButtonHelp.setEnabled(viewModelShowHeaderSpinnerBooleanFalse);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndRotating(this.mainActivityHeadMenuButtonSpinner, viewModelShowHeaderSpinnerGet);
        }
    }
    // dirty flag
    @NonNull
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHeaderSpinner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
