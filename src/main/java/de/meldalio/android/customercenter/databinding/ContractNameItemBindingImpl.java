/*
 * Fills one contract name row from a ContractNameItem. The input shows contractUsername, the two
 * texts show number and tarifname, and the item's TextWatcher is attached to the input. The three
 * observable fields are registered in slots 0 to 2. A change in one of them, a new item or
 * invalidateAll only sets a bit in mDirtyFlags and asks for a rebind, and executeBindings takes
 * and clears the bits under the lock. Each view has its own mask, so a change to one field
 * rewrites only its own view.
 */
package de.meldalio.android.customercenter.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContractNameItem;

public class ContractNameItemBindingImpl extends ContractNameItemBinding  {

    // includes and views with ids
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the divider is found by its id, in slot 4; the other views are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.application_item_contract_username_setup_element_divider, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    // constructors
    public ContractNameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the input, 2 the number, 3 the tariff name and 4 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContractNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: contractUsername, tarifname and number.
        super(bindingComponent, root, 3
                , (View) bindings[4]
                , (TelekomClearableEditText) bindings[1]
                , (TelekomTextView) bindings[2]
                , (TelekomTextView) bindings[3]
        );

        this.applicationItemContractUsernameSetupInput.setTag(null);
        this.applicationItemContractUsernameSetupNumber.setTag(null);
        this.applicationItemContractUsernameSetupTarifname.setTag(null);
        // The root has no field in the base class, so it is kept here to clear its tag.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    // base methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x18, 0x1c), so all four
            // view updates run.
            mDirtyFlags = 0x10L;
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
        // 37 is the binding id of itemViewModel
        if (37 == variableId) {
            setItemViewModel((ContractNameItem) variable);
        }
        else {
            // An unknown id is reported back as not handled; no exception is thrown.
            variableSet = false;
        }
        return variableSet;
    }

    // getters and setters
    @Override
    public void setItemViewModel(@Nullable ContractNameItem ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x8 is also part of every mask, so a new item refreshes all three texts and attaches
            // its watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is contractUsername, 1 is
        // tarifname and 2 is number.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelContractUsername((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelTarifname((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelNumber((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // observable fields
    private boolean onChangeItemViewModelContractUsername(ObservableField<String> ItemViewModelContractUsername, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTarifname(ObservableField<String> ItemViewModelTarifname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelNumber(ObservableField<String> ItemViewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelContractUsernameGet = null;
        ObservableField<String> itemViewModelTarifname = null;
        ObservableField<String> itemViewModelContractUsername = null;
        TextWatcher itemViewModelWatcher = null;
        java.lang.String itemViewModelTarifnameGet = null;
        java.lang.String itemViewModelNumberGet = null;
        ContractNameItem itemViewModel = mItemViewModel;
        ObservableField<String> itemViewModelNumber = null;

        // 0x19 covers contractUsername (0x1), a new item (0x8) or everything (0x10).
        if ((dirtyFlags & 0x19L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.contractUsername
                    itemViewModelContractUsername = itemViewModel.getContractUsername();
                }
            // Slot 0 now watches the current contractUsername field, so a later set on it marks
            // 0x1. When the value is null, the slot is left unwatched.
            updateRegistration(0, itemViewModelContractUsername);


                if (itemViewModelContractUsername != null) {
                    // read itemViewModel.contractUsername.get()
                    itemViewModelContractUsernameGet = itemViewModelContractUsername.get();
                }
        }
        // 0x1a covers tarifname, a new item or everything.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.tarifname
                    itemViewModelTarifname = itemViewModel.getTarifname();
                }
            updateRegistration(1, itemViewModelTarifname);


                if (itemViewModelTarifname != null) {
                    // read itemViewModel.tarifname.get()
                    itemViewModelTarifnameGet = itemViewModelTarifname.get();
                }
        }
        // The watcher is not observable, so it is read only for a new item or a full invalidate
        // (0x18).
        if ((dirtyFlags & 0x18L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.watcher
                    itemViewModelWatcher = itemViewModel.getWatcher();
                }
        }
        // 0x1c covers number, a new item or everything.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.number
                    itemViewModelNumber = itemViewModel.getNumber();
                }
            updateRegistration(2, itemViewModelNumber);


                if (itemViewModelNumber != null) {
                    // read itemViewModel.number.get()
                    itemViewModelNumberGet = itemViewModelNumber.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: after only contractUsername changes, dirtyFlags is 0x1. That matches 0x19
            // alone, so the number, the tariff name and the watcher are left as they are.
            TextViewBindingAdapter.setText(this.applicationItemContractUsernameSetupInput, itemViewModelContractUsernameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only for a new item or a full invalidate, never for a change to one of the
            // three fields.
            this.applicationItemContractUsernameSetupInput.addTextChangedListener(itemViewModelWatcher);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.applicationItemContractUsernameSetupNumber, itemViewModelNumberGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.applicationItemContractUsernameSetupTarifname, itemViewModelTarifnameGet);
        }
    }

}
