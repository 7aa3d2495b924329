/*
 * Binds a ContractsViewModel to a FrameLayout root that includes the a_message layout and holds a
 * sticky-header list. mDirtyFlags takes 0x1 when the included aMessage binding reports a change,
 * 0x2 when the view model's showMessage flag changes, 0x4 for a new view model and 0x8 from
 * invalidateAll. executeBindings snapshots the flags, passes viewModel.aMessageViewModel to the
 * included binding and shows or hides the included layout from showMessage. At the end it runs the
 * included binding's own pending work, so parent and child update in one pass.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContractsFragmentBindingImpl extends ContractsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three bindings slots: index 0 is the root, which includes a_message at index
        // 1, and index 2 is the list found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {1},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.contracts_fragment_list, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContractsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContractsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the included aMessage binding and slot 1 is
        // viewModel.showMessage.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[1]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well makes both layouts rebind fully after a reset;
        // hasPendingBindings likewise reports work pending in either one.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 maps to viewModel; any other id returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.ContractsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContractsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xe and 0xc masks, so a new view model refreshes both the
            // message visibility and the message view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so that it can observe
        // lifecycle-aware data itself.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is reported by the contained aMessage binding, and slot 1 by the showMessage
        // ObservableBoolean registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in neither mask that executeBindings tests, so an aMessage change
                    // only leads to a rebind; the child's own work runs through executeBindingsOn
                    // at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        // Only fieldId 0 marks showMessage dirty with 0x2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes arriving later are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowMessageViewGONEViewVISIBLE = 0;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.ContractsViewModel viewModel = mViewModel;
        // viewModel.showMessage
        androidx.databinding.ObservableBoolean viewModelShowMessage = null;
        // viewModel.showMessage.get()
        boolean viewModelShowMessageGet = false;
        // viewModel.aMessageViewModel
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel_1 = null;
        // viewModel.showMessage != null
        boolean viewModelShowMessageJavaLangObjectNull = false;

        // 0xe covers showMessage, a new view model or a full invalidation. For example,
        // showMessage turning true sets 0x2; 0x2 & 0xe = 2 recomputes visibility, while 0x2 & 0xc
        // = 0 leaves the message view model alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showMessage
                    viewModelShowMessage = viewModel.showMessage;
                }
                // Observes the showMessage held by the current view model; with a null view model,
                // null is registered and the old observer is dropped.
                updateRegistration(1, viewModelShowMessage);


                if (viewModel != null) {
                    // read viewModel.aMessageViewModel
                    viewModelAMessageViewModel_1 = viewModel.aMessageViewModel;
                    // read viewModel.showMessage != null
                    viewModelShowMessageJavaLangObjectNull = (viewModelShowMessage) != (null);
                }
                // A null view model or a null showMessage leaves viewModelShowMessageGet false, so
                // the message layout ends up GONE.
                if (viewModelShowMessageJavaLangObjectNull) {
                    // read viewModel.showMessage.get()
                    viewModelShowMessageGet = viewModelShowMessage.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowMessageGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if (viewModelShowMessageGet) {
                    viewModelShowMessageViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    viewModelShowMessageViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // 0xc covers only a new view model or a full invalidation, so showMessage changes alone
        // never reassign the message view model.
        if ((dirtyFlags & 0xcL) != 0) {

            // read viewModel.aMessageViewModel
            viewModelAMessageViewModel = viewModelAMessageViewModel_1;
            this.aMessage.setViewModel(viewModelAMessageViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is applied to the root view of the included layout as a whole.
            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewGONEViewVISIBLE);
        }
        // Runs on every pass regardless of the flags, so the included binding applies the view
        // model just handed to it within this same pass.
        executeBindingsOn(aMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
