/*
 * Binds the permission request screen: a root FrameLayout with two included layouts, a head menu
 * and a fluid design panel, both filled from a PermissionRequestViewModel. The header text,
 * explanation text and click handler are plain view-model fields read only when the model is set
 * or everything is invalidated. The continue button text comes from an observed ObservableInt and
 * updates on its own. Dirty bits are set under the lock and consumed in executeBindings, which
 * pushes values into both included bindings and then runs them.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;

public class PermissionRequestActivityBindingImpl extends PermissionRequestActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at index 0, the head menu binding at index 1 and the fluid design
        // binding at index 2; both includes sit inside view 0. The count must match the 3 passed
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"permission_request_head_menu", "fluid_design_standard_include"},
                new int[] {1, 2},
                new int[] {R.layout.permission_request_head_menu, R.layout.fluid_design_standard_include});
        sViewsWithIds = null;
    }
    @Nullable
    private final de.meldalio.android.customercenter.databinding.PermissionRequestHeadMenuBinding mboundView01;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding mboundView02;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PermissionRequestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PermissionRequestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot, slot 0, holds continueButtonResourceId.
        super(bindingComponent, root, 1
        );
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.PermissionRequestHeadMenuBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of masks 0x6, 0x4 and 0x7, so a full refresh pushes every value
                // to both included bindings.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers masks 0x6 and 0x7. A new model therefore resends the head menu
            // model, both texts, the click handler and the button text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both included bindings so they observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContinueButtonResourceId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonResourceId(androidx.databinding.ObservableInt ViewModelContinueButtonResourceId, int fieldId) {
        // Only field id 0 marks bit 0x1. That bit is in mask 0x7 alone, so only the button text is
        // recomputed.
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
            // Flags are taken and cleared in one locked step, so concurrent changes are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelContinueButtonResourceId = null;
        de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler viewModelButtonClickHandler = null;
        int viewModelExplanationTextResourceId = 0;
        int viewModelHeaderTextResourceId = 0;
        int viewModelContinueButtonResourceIdGet = 0;
        java.lang.String viewModelExplanationTextResourceIdViewGetContextString = null;
        java.lang.String viewModelHeaderTextResourceIdViewGetContextString = null;
        java.lang.String viewModelContinueButtonResourceIdGetViewGetContextString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 is a model change or a full refresh. A change to one of these plain fields
            // inside the same model is not seen until one of those happens.
            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null model the handler stays null and both resource ids stay 0 before
                    // the getString calls below.
                    if (viewModel != null) {
                        // read viewModel.buttonClickHandler
                        viewModelButtonClickHandler = viewModel.buttonClickHandler;
                        // read viewModel.explanationTextResourceId
                        viewModelExplanationTextResourceId = viewModel.explanationTextResourceId;
                        // read viewModel.headerTextResourceId
                        viewModelHeaderTextResourceId = viewModel.headerTextResourceId;
                    }


                    // read getRoot().getContext().getString(viewModel.explanationTextResourceId)
                    viewModelExplanationTextResourceIdViewGetContextString = getRoot().getContext().getString(viewModelExplanationTextResourceId);
                    // read getRoot().getContext().getString(viewModel.headerTextResourceId)
                    viewModelHeaderTextResourceIdViewGetContextString = getRoot().getContext().getString(viewModelHeaderTextResourceId);
            }


                    // This part runs for any bit in 0x7, so the button text is read again even
                    // when only the model or the refresh bit is set.
                    if (viewModel != null) {
                        // read viewModel.continueButtonResourceId
                        viewModelContinueButtonResourceId = viewModel.continueButtonResourceId;
                    }
                    // Slot 0 moves to the current continueButtonResourceId, or is cleared when the
                    // model is null, so a later set on it reaches
                    // onChangeViewModelContinueButtonResourceId.
                    updateRegistration(0, viewModelContinueButtonResourceId);

                    if (viewModelContinueButtonResourceId != null) {
                        // read viewModel.continueButtonResourceId.get()
                        viewModelContinueButtonResourceIdGet = viewModelContinueButtonResourceId.get();
                    }


                    // read getRoot().getContext().getString(viewModel.continueButtonResourceId.get())
                    viewModelContinueButtonResourceIdGetViewGetContextString = getRoot().getContext().getString(viewModelContinueButtonResourceIdGet);
        }
        // The head menu gets the whole view model, while the panel gets only the resolved strings
        // and the click handler.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView01.setViewModel(viewModel);
                this.mboundView02.setClickEventHandler(viewModelButtonClickHandler);
                this.mboundView02.setCopyText(viewModelExplanationTextResourceIdViewGetContextString);
                this.mboundView02.setHeaderText(viewModelHeaderTextResourceIdViewGetContextString);
        }
        // The icon is a fixed drawable, so only a full refresh sets it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView02.setIconResourceId(R.drawable.ic_information_graphical);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView02.setApplicationButtonText(viewModelContinueButtonResourceIdGetViewGetContextString);
        }
        // Runs both included bindings now so the values set above reach their views in this same
        // pass, in head-menu-then-panel order.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.continueButtonResourceId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
