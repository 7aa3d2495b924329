/*
 * Binds the number selection layout to its view model. It reads the model's contracts list and
 * useGoBack flag, passes them to Adapters.voucherRechargeNumberSelectionAdapter, and sets the
 * result on the recycler view. Both observables are watched through slots 0 and 1, so a change to
 * the list or the flag sets a dirty bit and schedules another pass. The bits are 0x1 for
 * contracts, 0x2 for useGoBack, 0x4 for a new model and 0x8 for a full refresh. Any one of them
 * makes executeBindings rebuild the adapter.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.VoucherRechargeNumberSelectionAdapter;

public class VoucherRechargeNumberSelectionFragmentBindingImpl extends VoucherRechargeNumberSelectionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only headline (slot 2) and copy text (slot 3) are found by id. The root (0) and recycler (1)
     * are found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.voucher_recharge_number_selection_copytext, 3);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;


    public VoucherRechargeNumberSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, recycler, headline, copy text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoucherRechargeNumberSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: slot 0 is the contracts list and slot 1 the useGoBack flag,
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.consumptionRecyclerView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces the first pass to set an adapter even with no model, built from a
                // null list and false.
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
        // 30 is the viewModel id, the same one passed to notifyPropertyChanged.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.VoucherRechargeNumberSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.VoucherRechargeNumberSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit lies inside the 0xf mask in executeBindings, so a new model rebuilds the
            // adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is a slot passed to updateRegistration. Returning true tells the
        // superclass to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContracts((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType>) object, fieldId);
            case 1 :
                return onChangeViewModelUseGoBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContracts(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType> ViewModelContracts, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other id returns false and
        // schedules nothing.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseGoBack(androidx.databinding.ObservableBoolean ViewModelUseGoBack, int fieldId) {
        // The same rule as for contracts applies, but here the 0x2 bit is set.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType> viewModelContracts = null;
        boolean viewModelUseGoBack = false;
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeNumberSelectionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelUseGoBackGet = null;
        VoucherRechargeNumberSelectionAdapter apiBookingAdapterObjectConsumptionRecyclerViewAndroidxDatabindingObservableObjectListViewModelContractsViewModelUseGoBackJavaLangBooleanGet = null;
        androidx.databinding.ObservableBoolean viewModelUseGoBack1 = null;

        // The mask covers all four bits. For example, a flag change alone (0x2) still rereads both
        // fields and rebuilds the adapter.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no model, both observables stay null, and the adapter is built from a null
                // list and false.
                if (viewModel != null) {
                    // read viewModel.contracts
                    viewModelContracts = viewModel.contracts;
                    // read viewModel.useGoBack
                    viewModelUseGoBack1 = viewModel.useGoBack;
                }
                // Registering on every pass moves the listeners to the current model's
                // observables. A null value clears the slot.
                updateRegistration(0, viewModelContracts);
                updateRegistration(1, viewModelUseGoBack1);


                if (viewModelUseGoBack1 != null) {
                    // read viewModel.useGoBack.get()
                    viewModelUseGoBackGet = viewModelUseGoBack1.get();
                }

                // safeUnbox turns a null Boolean into false.
                viewModelUseGoBack = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseGoBackGet);
            // Runs on every pass with any dirty bit. Whatever it returns replaces the recycler's
            // adapter below.
            apiBookingAdapterObjectConsumptionRecyclerViewAndroidxDatabindingObservableObjectListViewModelContractsViewModelUseGoBackJavaLangBooleanGet = de.meldalio.android.customercenter.view.Adapters.voucherRechargeNumberSelectionAdapter(viewModelContracts, viewModelUseGoBack);
        }
        // Uses the same mask as the block above, so the adapter set here is always the one just
        // computed.
        if ((dirtyFlags & 0xfL) != 0) {
            this.consumptionRecyclerView.setAdapter(apiBookingAdapterObjectConsumptionRecyclerViewAndroidxDatabindingObservableObjectListViewModelContractsViewModelUseGoBackJavaLangBooleanGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contracts
        flag 1 (0x2L): viewModel.useGoBack
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
