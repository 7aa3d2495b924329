/*
 * Binds a contract-name settings view model to a layout whose root ScrollView holds one
 * NestedListView, contractNameList. Each trigger sets a bit in mDirtyFlags and requests a rebind:
 * 0x1 for a change to the view model's contractItems list, 0x2 for a new view model, and 0x4 for
 * invalidateAll. executeBindings then snapshots and clears the flags, reads contractItems again,
 * moves the list observer onto it and sets a new list adapter built with the contract_name_item
 * layout.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.view.Adapters;

public class ContractNameSettingsFragmentBindingImpl extends ContractNameSettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContractNameSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 2-entry array: index 0 is the root ScrollView and
        // index 1 the list, with no included layouts or id-only views declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContractNameSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is
        // viewModel.contractItems, registered in executeBindings.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.view.NestedListView) bindings[1]
            );
        // Clears the tag mapBindings used to locate this view, now that the view is held in a
        // field.
        this.contractNameList.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag value with 0x4, so the first pass
        // builds an adapter even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 mask that
                // executeBindings tests.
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
        // Only variable id 23 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.ContractNameSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContractNameSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the new view model; notifyPropertyChanged(23) informs observers of
            // this binding and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds only the contractItems list registered in executeBindings, which is
                // why this cast holds.
                return onChangeViewModelContractItems((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContractItems(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelContractItems, int fieldId) {
        // Only fieldId 0 marks the list dirty with 0x1 and returns true; other ids are ignored and
        // return false, so no rebind follows.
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
            // Snapshotting and clearing under the lock keeps any flag another thread sets after
            // this point for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.ContractNameSettingsViewModel viewModel = mViewModel;
        // viewModel.contractItems
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> viewModelContractItems = null;
        // adapters.genericListAdapter(viewModel.contractItems, @layout/contract_name_item)
        de.meldalio.android.customercenter.invoices.view.GenericListAdapter adaptersGenericListAdapterViewModelContractItemsContractNameItem = null;

        // 0x7 covers all three bits, so any trigger rebuilds the adapter; for example, a list edit
        // sets 0x1 and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contractItems
                    viewModelContractItems = viewModel.getContractItems();
                }
                // Moves the slot 0 observer to the current list; with a null view model, null is
                // registered, which drops the listener on the earlier list.
                updateRegistration(0, viewModelContractItems);


                // read adapters.genericListAdapter(viewModel.contractItems, @layout/contract_name_item)
                adaptersGenericListAdapterViewModelContractItemsContractNameItem = Adapters.<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>genericListAdapter(viewModelContractItems, de.meldalio.android.customercenter.R.layout.contract_name_item);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A fresh adapter is set on every pass, even when only the list contents changed.
            this.contractNameList.setAdapter(adaptersGenericListAdapterViewModelContractItemsContractNameItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
