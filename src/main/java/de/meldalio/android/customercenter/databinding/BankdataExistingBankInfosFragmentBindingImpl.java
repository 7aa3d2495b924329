/*
 * Binds a bank-info screen's view model to a scroll view that holds a header, a description, a
 * contract-name text and a RecyclerView. Setters and observable callbacks only record bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, and pushes them into the views. The view model's
 * contractName and singleContractAvailable fields and the item list are watched through listener
 * slots 0, 1 and 2, so a change to any of them reaches onFieldChange and marks only the views that
 * depend on it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class BankdataExistingBankInfosFragmentBindingImpl extends BankdataExistingBankInfosFragmentBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array,
     * so mapBindings can still find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 come after the bound views in slots 0 to 4, and the array size of 7 passed
        // in the constructor has to cover the highest slot used here.
        sViewsWithIds.put(R.id.dividerLinecontracts, 5);
        sViewsWithIds.put(R.id.dividerLine, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Walks the inflated hierarchy once to collect every bound or id-mapped view into a 7-slot
     * array, then hands that array to the private constructor.
     */
    public BankdataExistingBankInfosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BankdataExistingBankInfosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable listener slots, which matches cases 0 to 2 in
        // onFieldChange; the remaining arguments are views from the array, cast to their layout
        // types.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding marker tags on the bound views once lookup is done, which frees those
        // tags for other use.
        this.bankdataExistingBankInfosDescription.setTag(null);
        this.bankdataExistingBankInfosHeader.setTag(null);
        this.bankdataExistingBankInfosList.setTag(null);
        this.contractnames.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Schedules a first full bind, so the views receive values even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Setting 0x10 alone refreshes every view, because each mask tested in executeBindings (0x19,
     * 0x1a and 0x14) includes 0x10.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which observable callbacks and executeBindings may touch
        // from different threads.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by numeric id and returns false for any id other than 23 or 43, so
     * callers can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself gets no listener slot; only its observable fields are registered, and
     * that happens in executeBindings when bit 0x8 forces them to be reread. Replacing the view
     * model therefore rebinds the contract name, header and description, but not the list adapter,
     * whose mask 0x14 lacks 0x8.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Slot 2 now listens to the new list and drops the old one, so later changes to the list's
        // contents reach onChangeViewModelItemList.
        updateRegistration(2, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Routes a change from listener slot 0, 1 or 2 to the handler for that observable; a true
     * result tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContractName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSingleContractAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0 counts. Any other id is ignored and returns false, so no
     * rebind is requested.
     */
    private boolean onChangeViewModelContractName(androidx.databinding.ObservableField<java.lang.String> ViewModelContractName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleContractAvailable(androidx.databinding.ObservableBoolean ViewModelSingleContractAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel> ViewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the dirty bits inside the lock. A change that arrives while the views
     * are being updated then sets a fresh bit and is bound on the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContractNameGet = null;
        java.lang.String bankdataExistingBankInfosHeaderAndroidStringBankdataExistingBankInfoHeaderBankdataExistingBankInfosHeaderAndroidStringBankdataExistingBankInfosHeader = null;
        java.lang.String bankdataExistingBankInfosDescriptionAndroidStringBankdataExistingBankInfoDescriptionBankdataExistingBankInfosDescriptionAndroidStringBankdataExistingBankInfosDescription = null;
        de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSingleContractAvailable = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel> viewModelItemList = mViewModelItemList;
        androidx.databinding.ObservableField<java.lang.String> viewModelContractName = null;
        boolean ViewModelSingleContractAvailableGet = false;

        de.meldalio.android.customercenter.bankdata.view.BankDataExistingInfosDataBindingAdapter viewModelItemListViewsAdaptersBankDataExistingInfosDataBindingAdapter = null;

        // 0x19 is contractName (0x1), viewModel (0x8) and the full-refresh bit (0x10); any of them
        // causes the contract name to be reread. With a null view model the field stays null, slot
        // 0 is registered with null and the text becomes null.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contractName
                    viewModelContractName = viewModel.contractName;
                }
                // Points slot 0 at the current contractName field, so swapping view models stops
                // the listening on the old field.
                updateRegistration(0, viewModelContractName);


                if (viewModelContractName != null) {
                    // read viewModel.contractName.get()
                    viewModelContractNameGet = viewModelContractName.get();
                }
        }
        // 0x1a is singleContractAvailable (0x2), viewModel and 0x10. A null view model or a null
        // field leaves the boolean false, which picks the plural strings.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.singleContractAvailable
                    viewModelSingleContractAvailable = viewModel.singleContractAvailable;
                }
                updateRegistration(1, viewModelSingleContractAvailable);


                if (viewModelSingleContractAvailable != null) {
                    // read viewModel.singleContractAvailable.get()
                    ViewModelSingleContractAvailableGet = viewModelSingleContractAvailable.get();
                }
            // For example, true selects bankdata_existing_bank_info_header and
            // bankdata_existing_bank_info_description, while false selects the
            // bankdata_existing_bank_infos_ variants; each string is resolved through the
            // resources of its own target view.
            if((dirtyFlags & 0x1aL) != 0) {
                if(ViewModelSingleContractAvailableGet) {
                        dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                }
            }


                // read ViewModelSingleContractAvailableGet ? bankdataExistingBankInfosHeader.getResources().getString(R.string.bankdata_existing_bank_info_header) : bankdataExistingBankInfosHeader.getResources().getString(R.string.bankdata_existing_bank_infos_header)
                bankdataExistingBankInfosHeaderAndroidStringBankdataExistingBankInfoHeaderBankdataExistingBankInfosHeaderAndroidStringBankdataExistingBankInfosHeader = ((ViewModelSingleContractAvailableGet) ? (bankdataExistingBankInfosHeader.getResources().getString(R.string.bankdata_existing_bank_info_header)) : (bankdataExistingBankInfosHeader.getResources().getString(R.string.bankdata_existing_bank_infos_header)));
                // read ViewModelSingleContractAvailableGet ? bankdataExistingBankInfosDescription.getResources().getString(R.string.bankdata_existing_bank_info_description) : bankdataExistingBankInfosDescription.getResources().getString(R.string.bankdata_existing_bank_infos_description)
                bankdataExistingBankInfosDescriptionAndroidStringBankdataExistingBankInfoDescriptionBankdataExistingBankInfosDescriptionAndroidStringBankdataExistingBankInfosDescription = ((ViewModelSingleContractAvailableGet) ? (bankdataExistingBankInfosDescription.getResources().getString(R.string.bankdata_existing_bank_info_description)) : (bankdataExistingBankInfosDescription.getResources().getString(R.string.bankdata_existing_bank_infos_description)));
        }
        // 0x14 is the item list (0x4) plus 0x10, so the adapter is fetched again only when the
        // list reference or its contents change or on a full refresh, never for a new view model
        // alone.
        if ((dirtyFlags & 0x14L) != 0) {




                // read de.meldalio.android.customercenter.view.Adapters.bankDataExistingInfosDataBindingAdapter(viewModelItemList)
                viewModelItemListViewsAdaptersBankDataExistingInfosDataBindingAdapter = de.meldalio.android.customercenter.view.Adapters.bankDataExistingInfosDataBindingAdapter(viewModelItemList);
        }
        // Values reach the views only after all of them are computed. Each view is guarded by the
        // same mask that decided whether its value was read, so locals left at their defaults
        // never overwrite a view.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataExistingBankInfosDescription, bankdataExistingBankInfosDescriptionAndroidStringBankdataExistingBankInfoDescriptionBankdataExistingBankInfosDescriptionAndroidStringBankdataExistingBankInfosDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataExistingBankInfosHeader, bankdataExistingBankInfosHeaderAndroidStringBankdataExistingBankInfoHeaderBankdataExistingBankInfosHeaderAndroidStringBankdataExistingBankInfosHeader);
        }
        // Hands the RecyclerView the adapter that Adapters produced for the current item list.
        if ((dirtyFlags & 0x14L) != 0) {

            this.bankdataExistingBankInfosList.setAdapter(viewModelItemListViewsAdaptersBankDataExistingInfosDataBindingAdapter);
        }
        // Applied for the contractName, viewModel or full-refresh bits; the text is null when
        // either the view model or its field is null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractnames, viewModelContractNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contractName
        flag 1 (0x2L): viewModel.singleContractAvailable
        flag 2 (0x4L): viewModelItemList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of viewModel.singleContractAvailable ? header/description strings
    flag mapping end*/
}
