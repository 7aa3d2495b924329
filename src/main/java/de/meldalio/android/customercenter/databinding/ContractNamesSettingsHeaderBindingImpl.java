/*
 * Keeps the visibility of this settings header's root LinearLayout in step with the view model's
 * hasContracts flag. Setting a view model, or a change to that observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * lock, re-registers the observable, and applies its value through CustomizedSetters.setIsVisible.
 * The divider and the two text views are only looked up by id and handed to the superclass; no
 * values are bound to them here.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public class ContractNamesSettingsHeaderBindingImpl extends ContractNamesSettingsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root layout read in
        // the private constructor, so these three views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.application_item_contract_detail_header_contract_divider, 1);
        sViewsWithIds.put(R.id.application_item_contract_detail_header_text, 2);
        sViewsWithIds.put(R.id.application_item_contract_detail_header_subtext, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContractNamesSettingsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContractNamesSettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register; only slot 0, for
        // hasContracts, is used.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (TelekomTextView) bindings[3]
            , (TelekomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no view model yet, bit 0x8 still passes the 0xb mask in executeBindings, so the
        // first pass reads no observable and calls setIsVisible(root, false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x8 alone already passes every mask and so
                // covers any bits pending before.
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
        // Ids 48 and 45 route to the two setters; any other id returns false, so the caller can
        // tell the variable was not taken.
        if (48 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.SettingsViewModel) variable);
        }
        else if (45 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.SettingsFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.SettingsFragment EventHandler) {
        // Only stores the handler; no dirty bit is set, and executeBindings never reads it.
        this.mEventHandler = EventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasContracts((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true to ask for a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeViewModelHasContracts(androidx.databinding.ObservableBoolean ViewModelHasContracts, int fieldId) {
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
        // localize variables for thread safety
        // viewModel.hasContracts
        androidx.databinding.ObservableBoolean viewModelHasContracts = null;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.hasContracts.get()
        boolean viewModelHasContractsGet = false;

        // 0xb is 0x1 | 0x2 | 0x8: a hasContracts change, a new view model, or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelHasContracts = viewModel.hasContracts;
            }
            // Re-registers slot 0 on every pass so the listener follows the current observable; a
            // null view model passes null here.
            updateRegistration(0, viewModelHasContracts);

            if (viewModelHasContracts != null) {
                // read viewModel.hasContracts.get()
                viewModelHasContractsGet = viewModelHasContracts.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null view model or a null observable leaves the value false, so the root goes
            // through setIsVisible with false.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelHasContractsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasContracts
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
