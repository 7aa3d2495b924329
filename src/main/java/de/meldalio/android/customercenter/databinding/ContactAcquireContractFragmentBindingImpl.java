/*
 * Keeps the contract RecyclerView's adapter in step with the item list. Setting the list, or any
 * change to the list it watches in local slot 0, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then builds a new adapter from the list through
 * Adapters.contactContractsDataBindingAdapter and installs it. The two view-model setters only
 * store their values. Changing them updates no view.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Binds the contract list of the contact flow: the item list becomes the RecyclerView's adapter.
 * Dirty bits: 0x1 item list, 0x2 full rebind. The two view models are only held; no expression
 * reads them.
 */
public class ContactAcquireContractFragmentBindingImpl extends ContactAcquireContractFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the header's view id to binding slot 2, so mapBindings can find it even though it
        // carries no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_acquire_contract_header, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactAcquireContractFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the list (by tag), 2 the header (by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactAcquireContractFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the item list.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.contactContractList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the list gets an adapter even before any item list is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; the 0x3 mask covers any bits it replaces.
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
        // Variable ids 8, 47 and 43 select the setter; any other id returns false.
        if (8 == variableId) {
            setContactActivityViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else if (47 == variableId) {
            setContactAcquireContractViewModel((de.meldalio.android.customercenter.viewmodel.ContactAcquireContractViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        // Stored without dirty bits, notifyPropertyChanged or a rebind, so a later change here
        // reaches no view.
        this.mContactActivityViewModel = ContactActivityViewModel;
    }
    public void setContactAcquireContractViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactAcquireContractViewModel ContactAcquireContractViewModel) {
        // Also stored only, like the activity view model.
        this.mContactAcquireContractViewModel = ContactAcquireContractViewModel;
    }
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Moves the change listener from the old list to the new one; null only drops it.
        updateRegistration(0, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 43 changed, then schedules the rebind.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
        // Changes to the list's contents are reported with field id 0, so adding or removing one
        // item sets 0x1 just as replacing the list does.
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
            // Taking and clearing the bits under the lock keeps a change made during this pass
            // pending for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList viewModelItemList = mViewModelItemList;
        de.meldalio.android.customercenter.view.ContactContractsDataBindingAdapter viewModelItemListAdaptersContactContractsDataBindingAdapter = null;

        // 0x3 is the item list (0x1) or a full rebind (0x2). Each such pass calls the adapter
        // factory again, even for a single added item.
        if ((dirtyFlags & 0x3L) != 0) {



                // read de.meldalio.android.customercenter.view.Adapters.contactContractsDataBindingAdapter(viewModelItemList)
                viewModelItemListAdaptersContactContractsDataBindingAdapter = de.meldalio.android.customercenter.view.Adapters.contactContractsDataBindingAdapter(viewModelItemList);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Replaces the RecyclerView's adapter with the one just built.
            this.contactContractList.setAdapter(viewModelItemListAdaptersContactContractsDataBindingAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModelItemList
        flag 1 (0x2L): null
    flag mapping end*/
}
