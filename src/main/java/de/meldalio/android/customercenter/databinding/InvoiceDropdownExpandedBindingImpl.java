/*
 * Keeps an expanded invoice dropdown in step with an InvoiceDropdownViewModel. The RelativeLayout
 * root's visibility follows the view model's dropdownExpanded flag, and the ListView gets an
 * adapter built from its dropdownItems list. Setters and observable-change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the affected properties, moves its change listeners to the current
 * observables and pushes the values to the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.view.GenericListAdapter;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class InvoiceDropdownExpandedBindingImpl extends InvoiceDropdownExpandedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InvoiceDropdownExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: the root at index 0 and the list at index 1. The private
        // constructor then casts them by index; no included layouts or extra id views are mapped
        // because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InvoiceDropdownExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for
        // dropdownExpanded and slot 1 for dropdownItems, matching the ids in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ListView) bindings[1]
            );
        this.invoiceDropdownList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings sets both the visibility
        // and the adapter even before a view model is given. In that case setIsVisible receives
        // false and the adapter is built from a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because both masks in executeBindings (0xd and
                // 0xe) contain it, so every view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any change until the next executeBindings clears the bits.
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
        // 23 is the variable id this binding maps to viewModel, the same id announced in
        // setViewModel. Any other id leaves the binding unchanged and returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel ViewModel) {
        // A null view model is accepted; the next pass then reads both properties as null. Raising
        // 0x4 refreshes both visibility and adapter, since 0x4 is in both masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 for the expanded flag, 1 for the
        // item list). A true result tells the binding framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDropdownExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDropdownItems((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDropdownExpanded(androidx.databinding.ObservableBoolean ViewModelDropdownExpanded, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1. Any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropdownItems(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelDropdownItems, int fieldId) {
        // As for the flag, only field id 0 counts; it marks bit 0x2 so the adapter is rebuilt.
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
        // Copying and clearing the bits under the lock means a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDropdownExpandedGet = false;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> viewModelDropdownItems = null;
        androidx.databinding.ObservableBoolean viewModelDropdownExpanded = null;
        GenericListAdapter viewModelDropdownItemsAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1, 0x4 and 0x8: the flag is re-read when it changed, when the view
                // model was replaced, or on a full refresh. Example: a change to the list alone
                // (0x2) skips this block and leaves viewModelDropdownExpandedGet false, but the
                // visibility setter below is skipped too, so that default is never applied.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dropdownExpanded
                        viewModelDropdownExpanded = viewModel.getDropdownExpanded();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when null,
                    // so the old view model's flag no longer triggers rebinds.
                    updateRegistration(0, viewModelDropdownExpanded);

                    if (viewModelDropdownExpanded != null) {
                        // read viewModel.dropdownExpanded.get()
                        viewModelDropdownExpandedGet = viewModelDropdownExpanded.get();
                    }
                }

                // 0xe is 0x2, 0x4 and 0x8: the list is re-read when it changed, when the view
                // model was replaced, or on a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dropdownItems
                        viewModelDropdownItems = viewModel.getDropdownItems();
                    }
                    updateRegistration(1, viewModelDropdownItems);

                    // A new adapter is built on every such pass, with invoice_dropdown_item as the
                    // row layout; that layout is the one InvoiceDropdownItemBinding binds.
                    viewModelDropdownItemsAdapter = Adapters.genericListAdapter(viewModelDropdownItems, R.layout.invoice_dropdown_item);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.invoiceDropdownList.setAdapter(viewModelDropdownItemsAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelDropdownExpandedGet);
        }
    }
    /**
     * Replaced by 0x8 in the constructor's invalidateAll call. Every read and write goes through
     * this binding's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dropdownExpanded
        flag 1 (0x2L): viewModel.dropdownItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
