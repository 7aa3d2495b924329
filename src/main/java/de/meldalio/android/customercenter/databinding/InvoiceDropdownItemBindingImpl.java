/*
 * Binds one invoice dropdown row to an InvoiceOverviewDropdownItem. The account and number text
 * views show the item's observable account and number strings, and a click on the row's
 * LinearLayout root calls the item's onClick. Changes to the item or to either string only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads
 * just the affected strings, moves the change listeners to the current observables and sets the
 * text. The click listener is made once in the constructor, attached on a full refresh, and
 * forwards clicks through _internalCallbackOnClick.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InvoiceDropdownItemBindingImpl extends InvoiceDropdownItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public InvoiceDropdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: the root LinearLayout at 0, the number text at 1 and the
        // account text at 2. The constructor below passes bindings[2] first because the superclass
        // takes the account view before the number view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoiceDropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the number field and 1 for the account field.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.invoiceDropdownAccount.setTag(null);
        this.invoiceDropdownNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick. That method does not look
        // at it, since the root is the only clickable view here.
        mCallback1 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the click listener, so without it here the row
                // would not respond to clicks.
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
        // 37 is the variable id for itemViewModel, the same id announced in setItemViewModel. Any
        // other id is refused with false.
        if (37 == variableId) {
            setItemViewModel((de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem ItemViewModel) {
        // Replacing the item raises 0x4, which is in both text masks, so both strings are re-read.
        // It is not in the 0x8 check, so the listener stays as it is; it still reaches the new
        // item because it reads mItemViewModel only at click time.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the number field and slot 1 the account field, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelNumber(androidx.databinding.ObservableField<java.lang.String> ItemViewModelNumber, int fieldId) {
        // Only a change with field id 0 marks bit 0x1; other ids return false and do not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ItemViewModelAccount, int fieldId) {
        // Same rule for the account field, marking bit 0x2.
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
        // Taking and clearing the bits under the lock keeps a change made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelNumber = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelAccount = null;
        java.lang.String itemViewModelNumberGet = null;
        de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem itemViewModel = mItemViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xe is 0x2, 0x4 and 0x8: account is re-read when it changed, when the item was
                // replaced, or on a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.account
                        itemViewModelAccount = itemViewModel.getAccount();
                    }
                    // Moves the slot-1 listener to the current account field, or drops it when
                    // null, so an old item's field stops triggering rebinds.
                    updateRegistration(1, itemViewModelAccount);


                    if (itemViewModelAccount != null) {
                        // read itemViewModel.account.get()
                        itemViewModelAccountGet = itemViewModelAccount.get();
                    }
                }


                // 0xd is 0x1, 0x4 and 0x8. Example: number.set on the item gives 0x1, so only this
                // block and the number text update run, and the account text is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.number
                        itemViewModelNumber = itemViewModel.getNumber();
                    }
                    updateRegistration(0, itemViewModelNumber);


                    if (itemViewModelNumber != null) {
                        // read itemViewModel.number.get()
                        itemViewModelNumberGet = itemViewModelNumber.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // itemViewModelAccountGet stays null when there is no item or no account field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDropdownAccount, itemViewModelAccountGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDropdownNumber, itemViewModelNumberGet);
        }
        // Runs only on a full refresh, such as the constructor's invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        // With no item set, a click does nothing.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {
            itemViewModel.onClick();
        }
    }
    /**
     * Replaced by 0x8 in the constructor's invalidateAll call. Every read and write goes through
     * this binding's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.number
        flag 1 (0x2L): itemViewModel.account
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
