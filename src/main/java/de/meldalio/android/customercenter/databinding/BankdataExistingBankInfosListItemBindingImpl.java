/*
 * Binds one bank-info list row to a BankDataExistingBankInfoItemViewModel. It fills the contract
 * name, account holder, IBAN and bank name texts, chooses which of two alternative rows shows, and
 * sets the click handler on both rows. Five observable fields of the item model are watched
 * through listener slots 0 to 4; their callbacks and setItemModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, rereads only the affected
 * fields, derives visibilities from them and applies the results. A single reusable
 * OnClickListenerImpl forwards clicks to the current item model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class BankdataExistingBankInfosListItemBindingImpl extends BankdataExistingBankInfosListItemBinding  {

    /**
     * Null since the row includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and text inside the in-process row have ids but no expressions, so they get
        // slots 8 and 9, after the bound views in slots 0 to 7.
        sViewsWithIds.put(R.id.bankdata_contract_item_in_process_icon, 8);
        sViewsWithIds.put(R.id.bankdata_contract_item_in_process_text, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private BankdataExistingBankInfosListItemBindingImpl.OnClickListenerImpl onContractClickListener;

    /**
     * Collects the row's views into a 10-slot array, which covers indices up to the highest slot,
     * 9, before the private constructor casts them.
     */
    public BankdataExistingBankInfosListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BankdataExistingBankInfosListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five cases in onFieldChange. Slots map as
        // follows: 4 is the account holder, 6 the bank name, 7 the button icon, 5 the IBAN, 1 the
        // in-process row, 8 and 9 its icon and text, 2 the main row, 3 the contract name and 0 the
        // root layout.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        // Only the bound views have their binding marker tag cleared; slots 8 and 9 were found by
        // id, not by tag.
        this.bankdataContractItemAccountHolder.setTag(null);
        this.bankdataContractItemBankname.setTag(null);
        this.bankdataContractItemButtonIcon.setTag(null);
        this.bankdataContractItemIban.setTag(null);
        this.bankdataContractItemInProcess.setTag(null);
        this.bankdataContractItemMain.setTag(null);
        this.bankdataContractItemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full bind. With no item model yet, the texts become null and the
        // visibilities follow the false case of isCreateNew.
        invalidateAll();
    }

    /**
     * 0x40 alone refreshes every view, because each mask tested in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still awaits executeBindings.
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
     * Only id 41 belongs to this layout; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item model itself is not observed. Bit 0x20 makes executeBindings reread all five
     * fields, register slots 0 to 4 on the new model's observables and retarget the click
     * listener.
     */
    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Maps listener slots 0 to 4 to the handler for each field. Each handler sets one dirty bit
     * and returns true, so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelContractDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelAccountBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemModelAccountIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemModelAccountHolder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemModelIsCreateNew((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the contract name dirty; other ids return false without a rebind.
     */
    private boolean onChangeItemModelContractDisplayName(androidx.databinding.ObservableField<java.lang.String> ItemModelContractDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAccountBankName(androidx.databinding.ObservableField<java.lang.String> ItemModelAccountBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAccountIban(androidx.databinding.ObservableField<java.lang.String> ItemModelAccountIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAccountHolder(androidx.databinding.ObservableField<java.lang.String> ItemModelAccountHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsCreateNew(androidx.databinding.ObservableBoolean ItemModelIsCreateNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot and clear happen under the lock, so a field that changes while the views are
     * being written sets a new bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelAccountBankNameGet = null;
        boolean stringUtilsIsBlankItemModelAccountBankNameGet = false;
        java.lang.String itemModelAccountIbanGet = null;
        java.lang.String itemModelAccountHolderGet = null;
        int itemModelIsCreateNewGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> itemModelAccountHolder = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelAccountIban = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelAccountBankName = null;
        boolean itemModelIsCreateNewGet = false;
        int stringUtilsIsBlankItemModelAccountBankNameGetViewGONEViewVISIBLE = 0;
        de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel itemModel = mItemModel;
        androidx.databinding.ObservableField<java.lang.String> itemModelContractDisplayName = null;
        int itemModelIsCreateNewGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemModelIsCreateNew = null;
        java.lang.String itemModelContractDisplayNameGet = null;
        android.view.View.OnClickListener itemModelOnContractClickAndroidDatabindingViewAdapterOnClickListener = null;
        int itemModelIsCreateNewGetViewINVISIBLEViewVISIBLE = 0;

        // 0x7f covers bits 0x1 through 0x40, which is every field bit plus the model and
        // full-refresh bits, so any real change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 is the model bit plus full refresh, so field changes never touch the listener.
            // The single OnClickListenerImpl is created on first use and then retargeted with
            // setValue. With a null model the listener stays null, and it is cleared from both
            // rows below.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (itemModel != null) {
                        // read (itemModel::onContractClick)
                        itemModelOnContractClickAndroidDatabindingViewAdapterOnClickListener = (((onContractClickListener == null) ? (onContractClickListener = new BankdataExistingBankInfosListItemBindingImpl.OnClickListenerImpl()) : onContractClickListener).setValue(itemModel));
                    }
            }
            // 0x61 adds the contract-name bit 0x1 to the model and refresh bits. The same pattern
            // of one field bit plus 0x60 guards each field below: 0x62, 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (itemModel != null) {
                        // read itemModel.contractDisplayName
                        itemModelContractDisplayName = itemModel.contractDisplayName;
                    }
                    // Re-points slot 0 at the current contractDisplayName field, which drops the
                    // listener on the field of any earlier model.
                    updateRegistration(0, itemModelContractDisplayName);


                    if (itemModelContractDisplayName != null) {
                        // read itemModel.contractDisplayName.get()
                        itemModelContractDisplayNameGet = itemModelContractDisplayName.get();
                    }
            }
            // The bank name feeds both its text and its visibility. When StringUtils.isBlank
            // returns true for the value read, the bank name view becomes GONE; otherwise it is
            // VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (itemModel != null) {
                        // read itemModel.accountBankName
                        itemModelAccountBankName = itemModel.accountBankName;
                    }
                    updateRegistration(1, itemModelAccountBankName);


                    if (itemModelAccountBankName != null) {
                        // read itemModel.accountBankName.get()
                        itemModelAccountBankNameGet = itemModelAccountBankName.get();
                    }


                    // read de.meldalio.android.customercenter.util.StringUtils.isBlank(itemModelAccountBankNameGet)
                    stringUtilsIsBlankItemModelAccountBankNameGet = de.meldalio.android.customercenter.util.StringUtils.isBlank(itemModelAccountBankNameGet);
                if((dirtyFlags & 0x62L) != 0) {
                    if(stringUtilsIsBlankItemModelAccountBankNameGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read stringUtilsIsBlankItemModelAccountBankNameGet ? View.GONE : View.VISIBLE
                stringUtilsIsBlankItemModelAccountBankNameGetViewGONEViewVISIBLE = (stringUtilsIsBlankItemModelAccountBankNameGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // A null model or a null field leaves the IBAN text null, and the same holds for the
            // account holder below.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (itemModel != null) {
                        // read itemModel.accountIban
                        itemModelAccountIban = itemModel.accountIban;
                    }
                    updateRegistration(2, itemModelAccountIban);


                    if (itemModelAccountIban != null) {
                        // read itemModel.accountIban.get()
                        itemModelAccountIbanGet = itemModelAccountIban.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (itemModel != null) {
                        // read itemModel.accountHolder
                        itemModelAccountHolder = itemModel.accountHolder;
                    }
                    updateRegistration(3, itemModelAccountHolder);


                    if (itemModelAccountHolder != null) {
                        // read itemModel.accountHolder.get()
                        itemModelAccountHolderGet = itemModelAccountHolder.get();
                    }
            }
            // One boolean drives three views, and it stays false when the model or field is null.
            // For example, true gives the button icon INVISIBLE, the in-process row VISIBLE and
            // the main row GONE; false gives VISIBLE, GONE and VISIBLE. Exactly one of the two
            // rows shows, and INVISIBLE keeps the icon's space in the layout.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (itemModel != null) {
                        // read itemModel.isCreateNew
                        itemModelIsCreateNew = itemModel.isCreateNew;
                    }
                    updateRegistration(4, itemModelIsCreateNew);


                    if (itemModelIsCreateNew != null) {
                        // read itemModel.isCreateNew.get()
                        itemModelIsCreateNewGet = itemModelIsCreateNew.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(itemModelIsCreateNewGet) {
                            dirtyFlags |= 0x100L;
                                        dirtyFlags |= 0x400L;
                                        dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                                        dirtyFlags |= 0x200L;
                                        dirtyFlags |= 0x800L;
                    }
                }


                // read itemModelIsCreateNewGet ? View.GONE : View.VISIBLE
                itemModelIsCreateNewGetViewGONEViewVISIBLE = (itemModelIsCreateNewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read itemModelIsCreateNewGet ? View.INVISIBLE : View.VISIBLE
                itemModelIsCreateNewGetViewINVISIBLEViewVISIBLE = (itemModelIsCreateNewGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                // read itemModelIsCreateNewGet ? View.VISIBLE : View.GONE
                itemModelIsCreateNewGetViewVISIBLEViewGONE = (itemModelIsCreateNewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Each view is written under the same mask that decided whether its value was read, so a
        // view whose inputs did not change keeps its current text or visibility.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataContractItemAccountHolder, itemModelAccountHolderGet);
        }
        // Both the text and the visibility come from the single read of accountBankName above.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataContractItemBankname, itemModelAccountBankNameGet);
            this.bankdataContractItemBankname.setVisibility(stringUtilsIsBlankItemModelAccountBankNameGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataContractItemIban, itemModelAccountIbanGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.bankdataContractItemButtonIcon.setVisibility(itemModelIsCreateNewGetViewINVISIBLEViewVISIBLE);
            this.bankdataContractItemInProcess.setVisibility(itemModelIsCreateNewGetViewVISIBLEViewGONE);
            this.bankdataContractItemMain.setVisibility(itemModelIsCreateNewGetViewGONEViewVISIBLE);
        }
        // Both rows get the same listener, so a click on either row reaches the same item model; a
        // null listener clears the handlers.
        if ((dirtyFlags & 0x60L) != 0) {

            this.bankdataContractItemInProcess.setOnClickListener(itemModelOnContractClickAndroidDatabindingViewAdapterOnClickListener);
            this.bankdataContractItemMain.setOnClickListener(itemModelOnContractClickAndroidDatabindingViewAdapterOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankdataContractItemName, itemModelContractDisplayNameGet);
        }
    }
    /**
     * A reusable click adapter that forwards to whichever item model it currently holds. The
     * binding keeps one instance and swaps its target instead of creating a listener on every
     * bind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, so onClick cannot be
            // reached through this binding with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along, which lets the handler tell whether the main row or
            // the in-process row was tapped.
            this.value.onContractClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.contractDisplayName
        flag 1 (0x2L): itemModel.accountBankName
        flag 2 (0x4L): itemModel.accountIban
        flag 3 (0x8L): itemModel.accountHolder
        flag 4 (0x10L): itemModel.isCreateNew
        flag 5 (0x20L): itemModel
        flag 6 (0x40L): null
        flags 7-12 (0x80L-0x1000L): branches of itemModel.isCreateNew.get()
        flags 13-14 (0x2000L-0x4000L): branches of StringUtils.isBlank(itemModel.accountBankName.get())
    flag mapping end*/
}
