/*
 * Binds the voucher recharge screen to a VoucherRechargeViewModel in both directions. View model
 * observables become text, visibility, enabled state, backgrounds and icons, and text typed into
 * four inputs is written back into the view model's string fields. Each observable gets a local
 * field id from 0 to 13 and the dirty bit at the same position; a new view model uses bit 0x4000
 * and a full refresh uses 0x8000. setViewModel, invalidateAll and the onChange handlers only
 * record bits in mDirtyFlags, and executeBindings later takes and clears those bits, recomputes
 * only the affected values and pushes them into the views. Three buttons send clicks through
 * _internalCallbackOnClick to the view model, and an included message layout is kept in step
 * through its own binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.R;

/**
 * Implements the click listener interface so the three button callbacks built in the constructor
 * can call back into _internalCallbackOnClick with their source id, 1, 2 or 3.
 */
public class VoucherRechargeFragmentBindingImpl extends VoucherRechargeFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: in the 22-slot bindings array, root slot 0 contains
     * the a_message include, whose binding is stored in slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that take no binding expression to slots 19 to 21, so mapBindings still
     * hands them to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0
            , new String[] {"a_message"}
            , new int[] {18}
            , new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.voucher_recharge_header, 19);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.headline, 20);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.voucher_recharge_selection_copytext, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container that receives a true visibility flag only while useCustomNumber is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container whose background switches to the error drawable while markPhoneNumber1 is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Container whose background switches to the error drawable while markPhoneNumber2 is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Counterpart of mboundView1: it receives a true visibility flag while useCustomNumber is
     * true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Source id 1, attached to the first renewal button; a click starts a voucher recharge.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Source id 2, attached to the options booking button; a click starts a phone number change.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback78;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener voucherRechargeCodeInputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the first voucher code input's text changes. It reads the current text and
        // writes it into viewModel.voucherID. If the view model or its voucherID field is null,
        // the typed text is dropped and the view model is not touched. The write comes back
        // through onChangeViewModelVoucherID as bit 0x1, so the next pass sets the same text on
        // both code inputs.
        @Override
        public void onChange() {
            // Inverse of viewModel.voucherID.get()
            //         is viewModel.voucherID.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(voucherRechargeCodeInputText);
            // localize variables for thread safety
            // viewModel.voucherID
            androidx.databinding.ObservableField<java.lang.String> viewModelVoucherID = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel viewModel = mViewModel;
            // viewModel.voucherID != null
            boolean viewModelVoucherIDJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVoucherID = viewModel.voucherID;

                viewModelVoucherIDJavaLangObjectNull = (viewModelVoucherID) != (null);
                if (viewModelVoucherIDJavaLangObjectNull) {




                    viewModelVoucherID.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener voucherRechargeCodeInputText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the first code listener, but it reads the second code input. Both
        // listeners target voucherID, so after the next binding pass both inputs show the text
        // typed last.
        @Override
        public void onChange() {
            // Inverse of viewModel.voucherID.get()
            //         is viewModel.voucherID.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(voucherRechargeCodeInputText2);
            // localize variables for thread safety
            // viewModel.voucherID
            androidx.databinding.ObservableField<java.lang.String> viewModelVoucherID = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel viewModel = mViewModel;
            // viewModel.voucherID != null
            boolean viewModelVoucherIDJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVoucherID = viewModel.voucherID;

                viewModelVoucherIDJavaLangObjectNull = (viewModelVoucherID) != (null);
                if (viewModelVoucherIDJavaLangObjectNull) {




                    viewModelVoucherID.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener voucherRechargePhoneNumber1InputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the first phone number input's text into viewModel.customPhoneNumber1 and skips
        // the write when the view model or that field is null. The change returns to this binding
        // as field id 4, dirty bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.customPhoneNumber1.get()
            //         is viewModel.customPhoneNumber1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(voucherRechargePhoneNumber1Input);
            // localize variables for thread safety
            // viewModel.customPhoneNumber1 != null
            boolean viewModelCustomPhoneNumber1JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel viewModel = mViewModel;
            // viewModel.customPhoneNumber1
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomPhoneNumber1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomPhoneNumber1 = viewModel.customPhoneNumber1;

                viewModelCustomPhoneNumber1JavaLangObjectNull = (viewModelCustomPhoneNumber1) != (null);
                if (viewModelCustomPhoneNumber1JavaLangObjectNull) {


                    viewModelCustomPhoneNumber1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener voucherRechargePhoneNumber2InputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the second phone number input's text into viewModel.customPhoneNumber2 under the
        // same null checks. The change returns as field id 12, dirty bit 0x1000.
        @Override
        public void onChange() {
            // Inverse of viewModel.customPhoneNumber2.get()
            //         is viewModel.customPhoneNumber2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(voucherRechargePhoneNumber2Input);
            // localize variables for thread safety
            // viewModel.customPhoneNumber2 != null
            boolean viewModelCustomPhoneNumber2JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel viewModel = mViewModel;
            // viewModel.customPhoneNumber2
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomPhoneNumber2 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomPhoneNumber2 = viewModel.customPhoneNumber2;

                viewModelCustomPhoneNumber2JavaLangObjectNull = (viewModelCustomPhoneNumber2) != (null);
                if (viewModelCustomPhoneNumber2JavaLangObjectNull) {


                    viewModelCustomPhoneNumber2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending work as a bit set. Bits 0x1 to 0x2000 mark changed observables by local field id,
     * 0x4000 marks a new view model and 0x8000 marks a full refresh. It starts as -1L, with every
     * bit set, until the constructor's invalidateAll narrows it to 0x8000. After construction it
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array. It uses sIncludes for the
     * include in slot 18 and sViewsWithIds for slots 19 to 21.
     */
    public VoucherRechargeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VoucherRechargeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable local field ids, 0 to 13, that onFieldChange
        // dispatches on. The views follow by slot: slot 18 is the included message binding, and
        // slots 19 to 21 are the views bound only by id.
        super(bindingComponent, root, 14
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[18]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[17]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[20]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[21]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            );
        // Each bound view's tag, which marked it for mapBindings in the layout, is reset to null
        // now that its slot has been taken.
        this.applicationItemContractOptionsBookingButton.setTag(null);
        this.applicationItemContractRenewalButton.setTag(null);
        this.applicationItemContractRenewalButton2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.voucherRechargeCodeInputText.setTag(null);
        this.voucherRechargeCodeInputText2.setTag(null);
        this.voucherRechargeContractName.setTag(null);
        this.voucherRechargeCountInfo.setTag(null);
        this.voucherRechargeCountInfo2.setTag(null);
        this.voucherRechargeHeaderIcon.setTag(null);
        this.voucherRechargeHeaderPhoneNumber.setTag(null);
        this.voucherRechargePhoneNumber1Input.setTag(null);
        this.voucherRechargePhoneNumber2Input.setTag(null);
        this.voucherRechargeSelectionNumbersNotEqualInfo.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback79 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        // These source ids must match the cases in _internalCallbackOnClick: ids 1 and 3 start a
        // voucher recharge and id 2 starts a phone number change.
        mCallback77 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback78 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass; no view shows model data
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8000 instead of ORing it in. Every group mask in executeBindings contains
        // 0x8000, so that one bit makes every value recompute, and it is the only bit that
        // attaches the click listeners and the inverse text watchers.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included message binding is invalidated as well, so its views refresh in the same
        // pass through executeBindingsOn.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the included message
        // binding still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and it is routed to setViewModel. Any other id changes
        // nothing and returns false, which tells the caller the variable does not belong to this
        // layout.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel ViewModel) {
        // Stores the reference first, then sets bit 0x4000. That bit appears in every group mask,
        // so the next pass rereads each observable from the new view model and moves each
        // registration to it. notifyPropertyChanged(30) reports the change under the same id that
        // setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the included message binding so both follow the same
        // lifecycle.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 voucherID, 1 useCustomNumber, 2 recharchingEnabled, 3
        // the included aMessage binding, 4 and 12 the custom phone numbers, 5
        // userDefinedContractName, 6 and 13 the mark flags, 7 counterInfo, 8 contract, 9
        // showMessage, 10 isFixedLine, 11 wrongPhoneNumberMessage. Returning true tells the base
        // class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoucherID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUseCustomNumber((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRecharchingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCustomPhoneNumber1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserDefinedContractName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMarkPhoneNumber2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCounterInfo((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelContract((androidx.databinding.ObservableField<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType>) object, fieldId);
            case 9 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsFixedLine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelWrongPhoneNumberMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelCustomPhoneNumber2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelMarkPhoneNumber1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only the dirty bit whose position equals its field id, here 0x1 for id 0.
     * It does so only for the whole-object change BR._all; any other property id reports no
     * change.
     */
    private boolean onChangeViewModelVoucherID(androidx.databinding.ObservableField<java.lang.String> ViewModelVoucherID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility flags of the two containers mboundView1 and mboundView9.
     */
    private boolean onChangeViewModelUseCustomNumber(androidx.databinding.ObservableBoolean ViewModelUseCustomNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the enabled state of both recharge buttons.
     */
    private boolean onChangeViewModelRecharchingEnabled(androidx.databinding.ObservableBoolean ViewModelRecharchingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is outside the 0xfff7 mask in executeBindings, so a change inside the included
     * binding causes no recomputation here; the include updates itself through executeBindingsOn.
     */
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the text of the first phone number input.
     */
    private boolean onChangeViewModelCustomPhoneNumber1(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomPhoneNumber1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes the shown contract name, which may fall back to the tariff name from
     * contract.
     */
    private boolean onChangeViewModelUserDefinedContractName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserDefinedContractName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 picks the background drawable of mboundView13.
     */
    private boolean onChangeViewModelMarkPhoneNumber2(androidx.databinding.ObservableBoolean ViewModelMarkPhoneNumber2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rebuilds the counter text shown on both count info views.
     */
    private boolean onChangeViewModelCounterInfo(androidx.databinding.ObservableInt ViewModelCounterInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is part of three masks, 0xc100, 0xc120 and 0xc500, because the contract feeds the
     * header phone number, the contract name and the header icon.
     */
    private boolean onChangeViewModelContract(androidx.databinding.ObservableField<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType> ViewModelContract, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 controls the message include's visibility and the focus flag passed for the first
     * code input.
     */
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 makes the header icon be chosen again.
     */
    private boolean onChangeViewModelIsFixedLine(androidx.databinding.ObservableBoolean ViewModelIsFixedLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the text of the numbers-not-equal info view.
     */
    private boolean onChangeViewModelWrongPhoneNumberMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelWrongPhoneNumberMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the second phone number input; its group mask is 0xd000.
     */
    private boolean onChangeViewModelCustomPhoneNumber2(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomPhoneNumber2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, with group mask 0xe000, updates mboundView10's background and the visibility of
     * the numbers-not-equal info view.
     */
    private boolean onChangeViewModelMarkPhoneNumber1(androidx.databinding.ObservableBoolean ViewModelMarkPhoneNumber1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets a fresh bit and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVoucherIDGet = null;
        android.graphics.drawable.Drawable viewModelMarkPhoneNumber2Background = null;
        // The view model is read once into a local. If it is null, every observable stays null and
        // every value keeps the default declared below: null text, false, 0, the normal input
        // background and the mobile header icon.
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel viewModel = mViewModel;
        int viewModelShowMessageGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelWrongPhoneNumberMessage = null;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        androidx.databinding.ObservableInt viewModelCounterInfo = null;
        int viewModelCounterInfoGet = 0;
        java.lang.String viewModelCounterInfoText = null;
        boolean viewModelShowMessageGet = false;
        boolean viewModelShowMessageGet1 = false;
        java.lang.String viewModelCustomPhoneNumber2Get = null;
        androidx.databinding.ObservableBoolean viewModelRecharchingEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserDefinedContractName = null;
        android.graphics.drawable.Drawable viewModelMarkPhoneNumber1Background = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType> viewModelContract = null;
        java.lang.String viewModelUserDefinedContractNameGet = null;
        boolean viewModelUserDefinedContractNameNotEmpty = false;
        android.text.TextWatcher viewModelPhoneNumberWatcher = null;
        androidx.databinding.ObservableBoolean viewModelUseCustomNumber = null;
        androidx.databinding.ObservableBoolean viewModelIsFixedLine = null;
        boolean viewModelIsFixedLineGet = false;
        boolean viewModelRecharchingEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVoucherID = null;
        java.lang.String viewModelContractGetDisplayPhoneNumber = null;
        boolean viewModelUseCustomNumberGet = false;
        boolean viewModelUseCustomNumberGet1 = false;
        de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType viewModelContractGet = null;
        java.lang.String viewModelWrongPhoneNumberMessageGet = null;
        android.text.TextWatcher viewModelVoucherCodeWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomPhoneNumber2 = null;
        androidx.databinding.ObservableBoolean viewModelShowMessage = null;
        java.lang.String viewModelContractGetTariffName = null;
        java.lang.String viewModelContractName = null;
        java.lang.String viewModelCustomPhoneNumber1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomPhoneNumber1 = null;
        boolean viewModelContractGetDisplayPhoneNumberEmpty = false;
        int fixedLineIcon = 0;
        int headerIcon = 0;
        androidx.databinding.ObservableBoolean viewModelMarkPhoneNumber2 = null;
        androidx.databinding.ObservableBoolean viewModelMarkPhoneNumber1 = null;
        boolean viewModelMarkPhoneNumber2Get = false;
        boolean viewModelMarkPhoneNumber1Get = false;

        // 0xfff7 is every low bit except 0x8, the included binding's bit, so a change only inside
        // aMessage skips this whole compute phase.
        if ((dirtyFlags & 0xfff7L) != 0) {
                // Each group mask pairs the observable's own bit with 0xc000, the new-view-model
                // and full-refresh bits. A group therefore recomputes when its observable fired or
                // when everything must be rebound.
                if ((dirtyFlags & 0xc001L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.voucherID
                            viewModelVoucherID = viewModel.voucherID;
                        }
                        // updateRegistration attaches this binding's listener to the current
                        // voucherID object under id 0 and drops any earlier registration at that
                        // id. When the view model is absent, the null argument just drops the
                        // registration.
                        updateRegistration(0, viewModelVoucherID);


                        if (viewModelVoucherID != null) {
                            // read viewModel.voucherID.get()
                            viewModelVoucherIDGet = viewModelVoucherID.get();
                        }
                }

                        // Both useCustomNumber and its negation are kept because the two
                        // containers take opposite states.
                        if ((dirtyFlags & 0xc002L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.useCustomNumber
                            viewModelUseCustomNumber = viewModel.useCustomNumber;
                        }
                        updateRegistration(1, viewModelUseCustomNumber);


                        if (viewModelUseCustomNumber != null) {
                            // read viewModel.useCustomNumber.get()
                            viewModelUseCustomNumberGet = viewModelUseCustomNumber.get();
                        }


                        // read !viewModel.useCustomNumber.get()
                        viewModelUseCustomNumberGet1 = !viewModelUseCustomNumberGet;
                }

                        if ((dirtyFlags & 0xc004L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.recharchingEnabled
                            viewModelRecharchingEnabled = viewModel.recharchingEnabled;
                        }
                        updateRegistration(2, viewModelRecharchingEnabled);


                        if (viewModelRecharchingEnabled != null) {
                            // read viewModel.recharchingEnabled.get()
                            viewModelRecharchingEnabledGet = viewModelRecharchingEnabled.get();
                        }
                }

                        // The two watchers and the message view model are plain fields, not
                        // observables. They are reread only when the view model is replaced or
                        // everything is invalidated, and no registration is made for them.
                        if ((dirtyFlags & 0xc000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phoneNumberWatcher
                            viewModelPhoneNumberWatcher = viewModel.phoneNumberWatcher;
                            // read viewModel.aMessageViewModel
                            viewModelAMessageViewModel = viewModel.aMessageViewModel;
                            // read viewModel.voucherCodeWatcher
                            viewModelVoucherCodeWatcher = viewModel.voucherCodeWatcher;
                        }
                }

                        if ((dirtyFlags & 0xc010L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.customPhoneNumber1
                            viewModelCustomPhoneNumber1 = viewModel.customPhoneNumber1;
                        }
                        updateRegistration(4, viewModelCustomPhoneNumber1);


                        if (viewModelCustomPhoneNumber1 != null) {
                            // read viewModel.customPhoneNumber1.get()
                            viewModelCustomPhoneNumber1Get = viewModelCustomPhoneNumber1.get();
                        }
                }

                        // Runs when the user-defined name or contract changes, because the shown
                        // name falls back to the contract's tariff name.
                        if ((dirtyFlags & 0xc120L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.userDefinedContractName
                            viewModelUserDefinedContractName = viewModel.userDefinedContractName;
                        }
                        updateRegistration(5, viewModelUserDefinedContractName);


                        if (viewModelUserDefinedContractName != null) {
                            // read viewModel.userDefinedContractName.get()
                            viewModelUserDefinedContractNameGet = viewModelUserDefinedContractName.get();
                        }


                        // read viewModel.userDefinedContractName.get().length() > 0
                        viewModelUserDefinedContractNameNotEmpty = (viewModelUserDefinedContractNameGet != null ? viewModelUserDefinedContractNameGet.length() : 0) > 0;
                        // A null or empty name counts as empty. Bit 0x10000 asks the second phase
                        // to read the tariff name, and 0x20000 records the non-empty case.
                        // Example: a name of "" has length 0, so 0x10000 is set and the tariff
                        // name is shown.
                        if((dirtyFlags & 0xc120L) != 0) {
                            if(viewModelUserDefinedContractNameNotEmpty) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                }

                        // On each run of this group the drawable is looked up again: the error
                        // background when markPhoneNumber2 is true, otherwise the normal input
                        // background.
                        if ((dirtyFlags & 0xc040L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.markPhoneNumber2
                            viewModelMarkPhoneNumber2 = viewModel.markPhoneNumber2;
                        }
                        updateRegistration(6, viewModelMarkPhoneNumber2);


                        if (viewModelMarkPhoneNumber2 != null) {
                            // read viewModel.markPhoneNumber2.get()
                            viewModelMarkPhoneNumber2Get = viewModelMarkPhoneNumber2.get();
                        }
                        if((dirtyFlags & 0xc040L) != 0) {
                            if(viewModelMarkPhoneNumber2Get) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }



                        // read viewModel.markPhoneNumber2.get() ? R.drawable.application_input_background_error : R.drawable.application_input_background
                        viewModelMarkPhoneNumber2Background = getDrawableFromResource(mboundView13, viewModelMarkPhoneNumber2Get ? R.drawable.application_input_background_error : R.drawable.application_input_background);
                }

                        // Example: counterInfo holding 7 gives the text "7/13 Ziffern"; a null
                        // counter or a null view model gives "0/13 Ziffern".
                        if ((dirtyFlags & 0xc080L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.counterInfo
                            viewModelCounterInfo = viewModel.counterInfo;
                        }
                        updateRegistration(7, viewModelCounterInfo);


                        if (viewModelCounterInfo != null) {
                            // read viewModel.counterInfo.get()
                            viewModelCounterInfoGet = viewModelCounterInfo.get();
                        }


                        // read (viewModel.counterInfo.get()) + ("/13 Ziffern")
                        viewModelCounterInfoText = (viewModelCounterInfoGet) + ("/13 Ziffern");
                }

                        // Only the display phone number is read here. The tariff name is read in
                        // the second phase, and only when the user-defined name is empty.
                        if ((dirtyFlags & 0xc100L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contract
                            viewModelContract = viewModel.contract;
                        }
                        updateRegistration(8, viewModelContract);


                        if (viewModelContract != null) {
                            // read viewModel.contract.get()
                            viewModelContractGet = viewModelContract.get();
                        }


                        if (viewModelContractGet != null) {
                            // read viewModel.contract.get().displayPhoneNumber
                            viewModelContractGetDisplayPhoneNumber = viewModelContractGet.displayPhoneNumber;
                        }
                }

                        // showMessage yields two values: VISIBLE or GONE for the included message
                        // root, and its negation for the focus call on the first code input.
                        if ((dirtyFlags & 0xc200L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showMessage
                            viewModelShowMessage = viewModel.showMessage;
                        }
                        updateRegistration(9, viewModelShowMessage);


                        if (viewModelShowMessage != null) {
                            // read viewModel.showMessage.get()
                            viewModelShowMessageGet = viewModelShowMessage.get();
                        }
                        if((dirtyFlags & 0xc200L) != 0) {
                            if(viewModelShowMessageGet) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }



                        // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                        viewModelShowMessageGetViewVISIBLEViewGONE = ((viewModelShowMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !viewModel.showMessage.get()
                        viewModelShowMessageGet1 = !viewModelShowMessageGet;
                }

                        // isFixedLine is recomputed when either it or contract changes, because
                        // the header icon depends on both.
                        if ((dirtyFlags & 0xc500L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isFixedLine
                            viewModelIsFixedLine = viewModel.isFixedLine;
                        }
                        updateRegistration(10, viewModelIsFixedLine);


                        if (viewModelIsFixedLine != null) {
                            // read viewModel.isFixedLine.get()
                            viewModelIsFixedLineGet = viewModelIsFixedLine.get();
                        }
                        // True sets 0x200000, which sends the second phase to work out the
                        // fixed-line icon; false leaves the mobile icon to be used.
                        if((dirtyFlags & 0xc500L) != 0) {
                            if(viewModelIsFixedLineGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                }

                        if ((dirtyFlags & 0xc800L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.wrongPhoneNumberMessage
                            viewModelWrongPhoneNumberMessage = viewModel.wrongPhoneNumberMessage;
                        }
                        updateRegistration(11, viewModelWrongPhoneNumberMessage);


                        if (viewModelWrongPhoneNumberMessage != null) {
                            // read viewModel.wrongPhoneNumberMessage.get()
                            viewModelWrongPhoneNumberMessageGet = viewModelWrongPhoneNumberMessage.get();
                        }
                }

                        if ((dirtyFlags & 0xd000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.customPhoneNumber2
                            viewModelCustomPhoneNumber2 = viewModel.customPhoneNumber2;
                        }
                        updateRegistration(12, viewModelCustomPhoneNumber2);


                        if (viewModelCustomPhoneNumber2 != null) {
                            // read viewModel.customPhoneNumber2.get()
                            viewModelCustomPhoneNumber2Get = viewModelCustomPhoneNumber2.get();
                        }
                }

                        // markPhoneNumber1 drives two things: mboundView10's background and the
                        // visibility of the numbers-not-equal info view.
                        if ((dirtyFlags & 0xe000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.markPhoneNumber1
                            viewModelMarkPhoneNumber1 = viewModel.markPhoneNumber1;
                        }
                        updateRegistration(13, viewModelMarkPhoneNumber1);


                        if (viewModelMarkPhoneNumber1 != null) {
                            // read viewModel.markPhoneNumber1.get()
                            viewModelMarkPhoneNumber1Get = viewModelMarkPhoneNumber1.get();
                        }
                        if((dirtyFlags & 0xe000L) != 0) {
                            if(viewModelMarkPhoneNumber1Get) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }



                        // read viewModel.markPhoneNumber1.get() ? R.drawable.application_input_background_error : R.drawable.application_input_background
                        viewModelMarkPhoneNumber1Background = getDrawableFromResource(mboundView10, viewModelMarkPhoneNumber1Get ? R.drawable.application_input_background_error : R.drawable.application_input_background);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x210000L) != 0) {


                // Second phase, entered when the tariff name (0x10000) or the fixed-line icon
                // (0x200000) is needed. contract is read again here because it can be needed while
                // its own bit is clean, for example when only the user-defined name became empty.
                if (viewModel != null) {
                    // read viewModel.contract
                    viewModelContract = viewModel.contract;
                }
                updateRegistration(8, viewModelContract);


                if (viewModelContract != null) {
                    // read viewModel.contract.get()
                    viewModelContractGet = viewModelContract.get();
                }
                // The tariff name is read only in the 0x10000 case. A null contract leaves it
                // null, and the name view then shows no text.
                if((dirtyFlags & 0x10000L) != 0) {


                        if (viewModelContractGet != null) {
                            // read viewModel.contract.get().getTariffName()
                            viewModelContractGetTariffName = viewModelContractGet.getTariffName();
                        }
                }
                // For a fixed line, the display phone number picks the icon, and a null number
                // counts as empty. Example: isFixedLine true with displayPhoneNumber "" gives
                // ic_doppelvertrag_graphical, while a non-empty number gives ic_icon_fixed_line.
                if((dirtyFlags & 0x200000L) != 0) {


                        if (viewModelContractGet != null) {
                            // read viewModel.contract.get().displayPhoneNumber
                            viewModelContractGetDisplayPhoneNumber = viewModelContractGet.displayPhoneNumber;
                        }


                        // read viewModel.contract.get().displayPhoneNumber is empty
                        viewModelContractGetDisplayPhoneNumberEmpty = (viewModelContractGetDisplayPhoneNumber != null ? viewModelContractGetDisplayPhoneNumber.length() : 0) == 0;
                        if(viewModelContractGetDisplayPhoneNumberEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }


                        // fixed line without own phone number is shown as a double contract
                        fixedLineIcon = ((viewModelContractGetDisplayPhoneNumberEmpty)
                    ? (de.meldalio.android.customercenter.R.drawable.ic_doppelvertrag_graphical)
                    : (de.meldalio.android.customercenter.R.drawable.ic_icon_fixed_line));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc120L) != 0) {

                // user defined name wins over the tariff name
                if (viewModelUserDefinedContractNameNotEmpty) {
                        viewModelContractName = viewModelUserDefinedContractNameGet;
                }
                else {
                        // With an empty user-defined name and a null contract, the shown contract
                        // name is null.
                        viewModelContractName = viewModelContractGetTariffName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc500L) != 0) {

                // fixedLineIcon is computed only when isFixedLine is true, which is exactly the
                // branch that reads it, so its default 0 never reaches headerIcon.
                if (viewModelIsFixedLineGet) {
                        headerIcon = fixedLineIcon;
                }
                else {
                        headerIcon = de.meldalio.android.customercenter.R.drawable.ic_icon_mobile;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc000L) != 0) {
            // Third phase. A new view model or a full refresh passes the message view model to the
            // include and adds the watchers. One voucher code watcher is shared by both code
            // inputs, and one phone number watcher by both phone inputs.
            this.aMessage.setViewModel(viewModelAMessageViewModel);
            this.voucherRechargeCodeInputText.addTextChangedListener(viewModelVoucherCodeWatcher);
            this.voucherRechargeCodeInputText2.addTextChangedListener(viewModelVoucherCodeWatcher);
            this.voucherRechargePhoneNumber1Input.addTextChangedListener(viewModelPhoneNumberWatcher);
            this.voucherRechargePhoneNumber2Input.addTextChangedListener(viewModelPhoneNumberWatcher);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // GONE removes the message layout from layout entirely. While the message is hidden,
            // the first code input receives true for requestFocusAndShowKeyboard.
            this.aMessage.getRoot().setVisibility(viewModelShowMessageGetViewVISIBLEViewGONE);
            de.meldalio.android.customercenter.view.CustomizedSetters.requestFocusAndShowKeyboard(this.voucherRechargeCodeInputText, viewModelShowMessageGet1);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Bit 0x8000 comes only from a full invalidation, so click listeners and inverse text
            // watchers are attached then and not on setViewModel. They read mViewModel at the
            // moment they fire, so they still reach a later view model.
            this.applicationItemContractOptionsBookingButton.setOnClickListener(mCallback78);
            this.applicationItemContractRenewalButton.setOnClickListener(mCallback77);
            this.applicationItemContractRenewalButton2.setOnClickListener(mCallback79);
            // setTextWatcher with only the inverse listener installs a watcher that calls it after
            // each text change, which feeds typed text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.voucherRechargeCodeInputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, voucherRechargeCodeInputTextandroidTextAttrChanged);
            // The second code input receives false here regardless of showMessage, and this call
            // sits only in the full-refresh block.
            de.meldalio.android.customercenter.view.CustomizedSetters.requestFocusAndShowKeyboard(this.voucherRechargeCodeInputText2, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.voucherRechargeCodeInputText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, voucherRechargeCodeInputText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.voucherRechargePhoneNumber1Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, voucherRechargePhoneNumber1InputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.voucherRechargePhoneNumber2Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, voucherRechargePhoneNumber2InputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Both recharge buttons follow recharchingEnabled; with no view model they are
            // disabled because the default is false.
            this.applicationItemContractRenewalButton.setEnabled(viewModelRecharchingEnabledGet);
            this.applicationItemContractRenewalButton2.setEnabled(viewModelRecharchingEnabledGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Exactly one of the two containers receives a true flag: mboundView1 while
            // useCustomNumber is false, mboundView9 while it is true.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelUseCustomNumberGet1);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView9, viewModelUseCustomNumberGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // The same markPhoneNumber1 flag that marks the first number container also shows the
            // info view, whose text is wrongPhoneNumberMessage.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, viewModelMarkPhoneNumber1Background);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.voucherRechargeSelectionNumbersNotEqualInfo, viewModelMarkPhoneNumber1Get);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, viewModelMarkPhoneNumber2Background);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Setting the text can fire the inverse listeners again.
            // TextViewBindingAdapter.setText skips the update when the view already shows the same
            // text, which ends that loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeCodeInputText, viewModelVoucherIDGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeCodeInputText2, viewModelVoucherIDGet);
        }
        if ((dirtyFlags & 0xc120L) != 0) {
            // Shows the user-defined name when it is non-empty, otherwise the tariff name from the
            // second phase.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeContractName, viewModelContractName);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeCountInfo, viewModelCounterInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeCountInfo2, viewModelCounterInfoText);
        }
        if ((dirtyFlags & 0xc500L) != 0) {
            // headerIcon is a drawable resource id: fixedLineIcon for a fixed line, otherwise the
            // mobile icon.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.voucherRechargeHeaderIcon, headerIcon);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The header phone number comes from the contract's displayPhoneNumber and is
            // refreshed whenever contract, the view model or everything changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeHeaderPhoneNumber, viewModelContractGetDisplayPhoneNumber);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // Pushes customPhoneNumber1 back into its input, including text that came from the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargePhoneNumber1Input, viewModelCustomPhoneNumber1Get);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Pushes customPhoneNumber2 into the second phone input under group mask 0xd000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargePhoneNumber2Input, viewModelCustomPhoneNumber2Get);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // The info view's text comes from wrongPhoneNumberMessage, and its visibility comes
            // from markPhoneNumber1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherRechargeSelectionNumbersNotEqualInfo, viewModelWrongPhoneNumberMessageGet);
        }
        // Runs the included message binding's pending work after this binding's views are set, so
        // the message view model passed to it above takes effect in the same pass.
        executeBindingsOn(aMessage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each click callback in the constructor. Clicks with no view
        // model are ignored, and an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Ids 3 and 1 both start a voucher recharge; they belong to the second and the
                    // first renewal button.
                    viewModel.startVoucherRecharge();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startVoucherRecharge();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2, the options booking button, starts a phone number change instead.
                    viewModel.startChangePhoneNumber();
                }
                break;
            }
        }
    }
}
