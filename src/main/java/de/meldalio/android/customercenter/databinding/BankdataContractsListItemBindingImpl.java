/*
 * Keeps one contract list row in step with a BankDataContractsItemViewModel. The model arrives
 * through setItemModel or setVariable. During executeBindings each of its eight observables (the
 * not-available and error flags and six strings) is registered in a numbered slot. A change in
 * slot N sets bit 1<<N of mDirtyFlags through onFieldChange, a new model sets 0x100 and
 * invalidateAll sets 0x200. executeBindings then snapshots and clears those bits and rewrites only
 * the views whose masks meet them: texts, visibilities, row alpha and the click listener.
 * OnClickListenerImpl forwards row clicks to the current model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class BankdataContractsListItemBindingImpl extends BankdataContractsListItemBinding  {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id instead; these two icons land
        // in slots 12 and 13 of the bindings array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bankdata_contract_item_in_process_icon, 12);
        sViewsWithIds.put(R.id.bankdata_contract_item_warning_icon, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    // listeners
    @Nullable
    private OnClickListenerImpl mItemModelOnContractClickAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 to 0x80 mark the observable slots 0 to 7 in onFieldChange order, 0x100 marks
     * a new item model and 0x200 a full invalidation. The all-ones start value is overwritten by
     * the constructor's invalidateAll call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry used when the row is inflated; mapBindings walks the root and fills an array of 14
     * views, indices 0 to 13, before the private constructor takes them apart.
     */
    public BankdataContractsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BankdataContractsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed as the local field count sizes the observable registration table, matching
        // the slots 0 to 7 used by updateRegistration and onFieldChange; each cast takes a named
        // view from its fixed index in the bindings array.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            );
        // Once the views are held in fields, the tags used to find them are reset to null.
        this.bankdataContractItemAccountHolder.setTag(null);
        this.bankdataContractItemBankname.setTag(null);
        this.bankdataContractItemButtonIcon.setTag(null);
        this.bankdataContractItemIban.setTag(null);
        this.bankdataContractItemInProcess.setTag(null);
        this.bankdataContractItemInProcessText.setTag(null);
        this.bankdataContractItemMain.setTag(null);
        this.bankdataContractItemName.setTag(null);
        this.bankdataContractItemWarningText.setTag(null);
        // The three RelativeLayouts without a public field are held privately; slots 1 and 10 are
        // the pair that isError toggles in executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Associates the root view with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, yet every mask tested in executeBindings includes it (0x3ff
                // and each 0x3xx mask), so a full invalidation recomputes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the writers use; any bit still set, such as one whose
            // scheduled rebind has not run yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id this binding accepts; any other id leaves the model untouched
        // and returns false.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel ItemModel) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model. A null model is accepted: the next pass clears all texts, removes the click
        // listener and applies the false branch of both flags.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of the binding itself under id 41; requestRebind below separately
        // schedules the view update.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so these cases must match the
        // registration order in executeBindings: 0 isNotAvailable, 1 contractDisplayName, 2
        // notAvailableDescription, 3 accountBankName, 4 accountIban, 5 isError, 6
        // errorDescription, 7 accountHolder.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIsNotAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemModelContractDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemModelNotAvailableDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemModelAccountBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemModelAccountIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemModelErrorDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemModelAccountHolder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeItemModelIsNotAvailable(androidx.databinding.ObservableBoolean ItemModelIsNotAvailable, int fieldId) {
        // Observable fields report a value change with property id 0, meaning the whole value
        // changed. Only then is the slot's bit set and true returned so a rebind follows. The
        // eight handlers share this pattern, each with its own bit from 0x1 to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelContractDisplayName(androidx.databinding.ObservableField<java.lang.String> ItemModelContractDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelNotAvailableDescription(androidx.databinding.ObservableField<java.lang.String> ItemModelNotAvailableDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAccountBankName(androidx.databinding.ObservableField<java.lang.String> ItemModelAccountBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAccountIban(androidx.databinding.ObservableField<java.lang.String> ItemModelAccountIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsError(androidx.databinding.ObservableBoolean ItemModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelErrorDescription(androidx.databinding.ObservableField<java.lang.String> ItemModelErrorDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAccountHolder(androidx.databinding.ObservableField<java.lang.String> ItemModelAccountHolder, int fieldId) {
        // Slot 7 uses the highest of the eight bits; 0x80 together with 0x300 forms the 0x380 mask
        // that guards the account holder views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost to a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its observables is
        // null: no text, a false length check, and the false branch of each flag.
        java.lang.String itemModelContractDisplayNameGet = null;
        int ItemModelIsNotAvailableViewINVISIBLEViewVISIBLE = 0;
        boolean ItemModelContractDisplayNameInt0 = false;
        boolean ItemModelIsNotAvailable = false;
        boolean ItemModelAccountIbanInt0 = false;
        float ItemModelIsNotAvailableFloat1Float05 = 0.0f;
        boolean ItemModelIsError = false;
        java.lang.String itemModelErrorDescriptionGet = null;
        java.lang.String itemModelAccountIbanGet = null;
        boolean ItemModelAccountHolderInt0 = false;
        java.lang.String itemModelAccountHolderGet = null;
        de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel itemModel = mItemModel;
        java.lang.String itemModelAccountBankNameGet = null;
        int ItemModelIsErrorViewGONEViewVISIBLE = 0;
        boolean ItemModelAccountBankNameInt0 = false;
        int ItemModelIsNotAvailableViewVISIBLEViewGONE = 0;
        java.lang.String itemModelNotAvailableDescriptionGet = null;
        int ItemModelIsErrorViewVISIBLEViewGONE = 0;
        OnClickListenerImpl itemModelOnContractClickAndroidViewViewOnClickListener = null;

        // 0x3ff covers all ten meaningful bits, so any dirty bit enters the read phase. Each inner
        // mask pairs one slot bit with 0x300, so a new model or a full invalidation re-reads every
        // observable.
        if ((dirtyFlags & 0x3ffL) != 0L) {

                // The listener is rebuilt only when the model itself changes or on a full
                // invalidation; the one OnClickListenerImpl instance is reused and pointed at the
                // new model. With a null model the local stays null and the row's listener is
                // removed further down.
                if ((dirtyFlags & 0x300L) != 0L && itemModel != null) {
                    // read itemModel.onContractClick
                    itemModelOnContractClickAndroidViewViewOnClickListener = (((mItemModelOnContractClickAndroidViewViewOnClickListener == null) ? (mItemModelOnContractClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOnContractClickAndroidViewViewOnClickListener).setValue(itemModel));
                }
                // Example: isNotAvailable true gives the button icon INVISIBLE, the in-process
                // view VISIBLE and the main row alpha 0.5f. False, or a missing observable, gives
                // VISIBLE, GONE and 1.0f.
                if ((dirtyFlags & 0x301L) != 0L) {
                    ObservableBoolean itemModelIsNotAvailableField = null;
                    if (itemModel != null) {
                        // read itemModel.isNotAvailable
                        itemModelIsNotAvailableField = itemModel.isNotAvailable;
                    }
                    // Moves slot 0's listener from any earlier observable to this one, or drops it
                    // when null, so later isNotAvailable changes reach onFieldChange case 0.
                    updateRegistration(0, itemModelIsNotAvailableField);
                    if (itemModelIsNotAvailableField != null) {
                        ItemModelIsNotAvailable = itemModelIsNotAvailableField.get();
                    }
                    if((dirtyFlags & 0x301L) != 0L) {
                        if(ItemModelIsNotAvailable) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read itemModel.isNotAvailable ? View.VISIBLE : View.GONE
                        ItemModelIsNotAvailableViewVISIBLEViewGONE = ((ItemModelIsNotAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read itemModel.isNotAvailable ? View.INVISIBLE : View.VISIBLE
                        ItemModelIsNotAvailableViewINVISIBLEViewVISIBLE = ((ItemModelIsNotAvailable) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read itemModel.isNotAvailable ? 0.5f : 1.0f
                        ItemModelIsNotAvailableFloat1Float05 = ((ItemModelIsNotAvailable) ? (0.5f) : (1.0f));
                }
                // A null or empty display name gives length 0, so the name view is passed false
                // for visibility; a one-character name gives 1 and true.
                if ((dirtyFlags & 0x302L) != 0L) {
                    ObservableField<String> itemModelContractDisplayName = null;
                    if (itemModel != null) {
                        // read itemModel.contractDisplayName
                        itemModelContractDisplayName = itemModel.contractDisplayName;
                    }
                    // Re-registers slot 1 so display name changes set bit 0x2.
                    updateRegistration(1, itemModelContractDisplayName);
                    if (itemModelContractDisplayName != null) {
                        itemModelContractDisplayNameGet = itemModelContractDisplayName.get();
                    }
                    // read itemModel.contractDisplayName.length() > 0
                    ItemModelContractDisplayNameInt0 = (itemModelContractDisplayNameGet != null ? itemModelContractDisplayNameGet.length() : 0) > 0;
                }
                // Only the text is read for slot 2; unlike the other strings, this one has no
                // length check driving its visibility.
                if ((dirtyFlags & 0x304L) != 0L) {
                    ObservableField<String> itemModelNotAvailableDescription = null;
                    if (itemModel != null) {
                        // read itemModel.notAvailableDescription
                        itemModelNotAvailableDescription = itemModel.notAvailableDescription;
                    }
                    updateRegistration(2, itemModelNotAvailableDescription);
                    if (itemModelNotAvailableDescription != null) {
                        itemModelNotAvailableDescriptionGet = itemModelNotAvailableDescription.get();
                    }
                }
                // Same read-register-length pattern as the display name, for slot 3 and bit 0x8.
                if ((dirtyFlags & 0x308L) != 0L) {
                    ObservableField<String> itemModelAccountBankName = null;
                    if (itemModel != null) {
                        // read itemModel.accountBankName
                        itemModelAccountBankName = itemModel.accountBankName;
                    }
                    updateRegistration(3, itemModelAccountBankName);
                    if (itemModelAccountBankName != null) {
                        itemModelAccountBankNameGet = itemModelAccountBankName.get();
                    }
                    // read itemModel.accountBankName.length() > 0
                    ItemModelAccountBankNameInt0 = (itemModelAccountBankNameGet != null ? itemModelAccountBankNameGet.length() : 0) > 0;
                }
                // Same pattern for the IBAN, slot 4 and bit 0x10.
                if ((dirtyFlags & 0x310L) != 0L) {
                    ObservableField<String> itemModelAccountIban = null;
                    if (itemModel != null) {
                        // read itemModel.accountIban
                        itemModelAccountIban = itemModel.accountIban;
                    }
                    updateRegistration(4, itemModelAccountIban);
                    if (itemModelAccountIban != null) {
                        itemModelAccountIbanGet = itemModelAccountIban.get();
                    }
                    // read itemModel.accountIban.length() > 0
                    ItemModelAccountIbanInt0 = (itemModelAccountIbanGet != null ? itemModelAccountIbanGet.length() : 0) > 0;
                }
                // Example: isError true gives mboundView1 GONE and mboundView10 VISIBLE; false
                // swaps them. The two are never both shown.
                if ((dirtyFlags & 0x320L) != 0L) {
                    ObservableBoolean itemModelIsErrorField = null;
                    if (itemModel != null) {
                        // read itemModel.isError
                        itemModelIsErrorField = itemModel.isError;
                    }
                    updateRegistration(5, itemModelIsErrorField);
                    if (itemModelIsErrorField != null) {
                        ItemModelIsError = itemModelIsErrorField.get();
                    }
                    if((dirtyFlags & 0x320L) != 0L) {
                        if(ItemModelIsError) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read itemModel.isError ? View.GONE : View.VISIBLE
                        ItemModelIsErrorViewGONEViewVISIBLE = ((ItemModelIsError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read itemModel.isError ? View.VISIBLE : View.GONE
                        ItemModelIsErrorViewVISIBLEViewGONE = ((ItemModelIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Slot 6 supplies only the warning text; when that text shows is governed by
                // isError through mboundView10's visibility, as far as the bound views go.
                if ((dirtyFlags & 0x340L) != 0L) {
                    ObservableField<String> itemModelErrorDescription = null;
                    if (itemModel != null) {
                        // read itemModel.errorDescription
                        itemModelErrorDescription = itemModel.errorDescription;
                    }
                    updateRegistration(6, itemModelErrorDescription);
                    if (itemModelErrorDescription != null) {
                        itemModelErrorDescriptionGet = itemModelErrorDescription.get();
                    }
                }
                // Slot 7, bit 0x80: account holder text and its non-empty check.
                if ((dirtyFlags & 0x380L) != 0L) {
                    ObservableField<String> itemModelAccountHolder = null;
                    if (itemModel != null) {
                        // read itemModel.accountHolder
                        itemModelAccountHolder = itemModel.accountHolder;
                    }
                    updateRegistration(7, itemModelAccountHolder);
                    if (itemModelAccountHolder != null) {
                        itemModelAccountHolderGet = itemModelAccountHolder.get();
                    }
                    // read itemModel.accountHolder.length() > 0
                    ItemModelAccountHolderInt0 = (itemModelAccountHolderGet != null ? itemModelAccountHolderGet.length() : 0) > 0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0L) {
            // Text and visibility come from the same snapshot, so clearing the holder both empties
            // and hides the view. Each block in this phase touches a view only when its mask meets
            // the snapshot.
            TextViewBindingAdapter.setText(this.bankdataContractItemAccountHolder, itemModelAccountHolderGet);
            CustomizedSetters.setIsVisible(this.bankdataContractItemAccountHolder, ItemModelAccountHolderInt0);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.bankdataContractItemBankname, itemModelAccountBankNameGet);
            CustomizedSetters.setIsVisible(this.bankdataContractItemBankname, ItemModelAccountBankNameInt0);
        }
        if ((dirtyFlags & 0x301L) != 0L) {

                // The button icon uses INVISIBLE rather than GONE, so it keeps its place in the
                // row while the in-process view is shown.
                this.bankdataContractItemButtonIcon.setVisibility(ItemModelIsNotAvailableViewINVISIBLEViewVISIBLE);
                this.bankdataContractItemInProcess.setVisibility(ItemModelIsNotAvailableViewVISIBLEViewGONE);
            // View.setAlpha exists from API level 11; on older builds the dimming is skipped and
            // only the visibility changes apply.
            if(getBuildSdkInt() >= 11) {

                this.bankdataContractItemMain.setAlpha(ItemModelIsNotAvailableFloat1Float05);
            }
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.bankdataContractItemIban, itemModelAccountIbanGet);
            CustomizedSetters.setIsVisible(this.bankdataContractItemIban, ItemModelAccountIbanInt0);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.bankdataContractItemInProcessText, itemModelNotAvailableDescriptionGet);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Runs only for a new model or a full invalidation; a null listener here detaches
            // clicks from a row bound to no model.
            this.bankdataContractItemMain.setOnClickListener(itemModelOnContractClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.bankdataContractItemName, itemModelContractDisplayNameGet);
            CustomizedSetters.setIsVisible(this.bankdataContractItemName, ItemModelContractDisplayNameInt0);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.bankdataContractItemWarningText, itemModelErrorDescriptionGet);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // The two layouts get opposite visibilities, computed together in the slot 5 block.
            this.mboundView1.setVisibility(ItemModelIsErrorViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(ItemModelIsErrorViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. The binding keeps one instance and repoints it
         * here instead of creating a new listener on each rebind.
         */
        private de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener and onClick runs only
         * while value is non-null.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's onContractClick.
            this.value.onContractClick(view); 
        }
    }
}
