/*
 * Concrete binding for the contracts fragment layout. It finds the five views once, then keeps a
 * bit set of dirty flags that setters and observable callbacks raise and executeBindings consumes.
 * Setting the view model or item list raises a flag and asks for a rebind. The next pass snapshots
 * and clears the flags, shows or hides the root layout from viewModel.changeBankDataUsable, and
 * swaps the RecyclerView adapter built from the item list. Slot 0 watches changeBankDataUsable and
 * slot 1 the item list, so their changes also raise flags and start a new pass; flag access is
 * always under the instance lock.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class BankdataContractsFragmentBindingImpl extends BankdataContractsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each with its index in the bindings array;
        // indexes 0 and 1 (root layout and contract list) are resolved by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_acquire_contract_header, 2);
        sViewsWithIds.put(R.id.bankdata_contract_description, 3);
        sViewsWithIds.put(R.id.dividerLine, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRelativeLayout;

    public BankdataContractsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one entry per view index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankdataContractsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots: 0 for changeBankDataUsable and 1 for the item list.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the tag mapBindings used to locate this view.
        this.bankdataContractList.setTag(null);
        this.boundRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.boundRelativeLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, which lies in both masks tested in executeBindings, so the first pass
        // writes both the visibility and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 alone already selects every binding branch.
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
        // Any id other than 23 or 43 leaves all state untouched and returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.bankdata.viewmodel.BankDataContractsViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataContractsViewModel ViewModel) {
        // The field is written before the flag so the pass requested below reads the new value; no
        // observer is registered here, since the registration on changeBankDataUsable is renewed
        // in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Moves slot 1 to the new list, dropping the callback on the previous one.
        updateRegistration(1, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts rely on the slot numbers used in executeBindings and
                // setViewModelItemList.
                return onChangeViewModelChangeBankDataUsable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change raises flag 0x1; any other field id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModelChangeBankDataUsable(androidx.databinding.ObservableBoolean ViewModelChangeBankDataUsable, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
        // List mutations arrive with field id 0 and raise the same flag as a new list, so the
        // adapter is rebuilt on each change.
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
        // Snapshot and reset under the lock, so a setter running during this pass raises fresh
        // flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.bankdata.viewmodel.BankDataContractsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelItemList = mViewModelItemList;
        de.meldalio.android.customercenter.bankdata.view.BankDataContractsDataBindingAdapter viewModelItemListViewModelItemListComBankDataViewBankDataContractsDataBindingAdapter = null;
        int viewModelChangeBankDataUsableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelChangeBankDataUsable = null;
        boolean viewModelChangeBankDataUsableGet = false;

        // 0xd = 0x1 | 0x4 | 0x8. After setViewModel, dirtyFlags is 0x4 and 0x4 & 0xd = 0x4, so
        // visibility is recomputed; after only a list change, 0x2 & 0xd = 0 and this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read viewModel.changeBankDataUsable
                    viewModelChangeBankDataUsable = viewModel != null ? viewModel.changeBankDataUsable : null;
                    // Re-registers slot 0 on the current observable, so replacing the view model
                    // also moves the listener; a null view model or field clears the slot.
                    updateRegistration(0, viewModelChangeBankDataUsable);


                    if (viewModelChangeBankDataUsable != null) {
                        // read viewModel.changeBankDataUsable.get()
                        viewModelChangeBankDataUsableGet = viewModelChangeBankDataUsable.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelChangeBankDataUsableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.changeBankDataUsable.get() ? View.VISIBLE : View.GONE
                    viewModelChangeBankDataUsableViewVISIBLEViewGONE = ((viewModelChangeBankDataUsableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0xa = 0x2 | 0x8: a new or mutated item list, or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {



                // read de.meldalio.android.customercenter.view.Adapters.bankDataContractsDataBindingAdapter(viewModelItemList)
                viewModelItemListViewModelItemListComBankDataViewBankDataContractsDataBindingAdapter = de.meldalio.android.customercenter.view.Adapters.bankDataContractsDataBindingAdapter(viewModelItemList);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A fresh adapter is set on every list change, not only when the list object is
            // replaced.
            this.bankdataContractList.setAdapter(viewModelItemListViewModelItemListComBankDataViewBankDataContractsDataBindingAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility goes on the root layout view itself, bindings[0].
            this.boundRelativeLayout.setVisibility(viewModelChangeBankDataUsableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changeBankDataUsable
        flag 1 (0x2L): viewModelItemList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.changeBankDataUsable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.changeBankDataUsable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
