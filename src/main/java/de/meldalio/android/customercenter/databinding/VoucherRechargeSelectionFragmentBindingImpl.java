/*
 * Connects a voucher-recharge screen layout to a VoucherRechargeSelectionViewModel. The screen has
 * an included message layout, two buttons and a tappable text. A change to the view model
 * reference, to its isLoading or showMessage observables, or to the included message binding sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits
 * under the lock, reads only the values whose bits are set, and pushes them onto the views. Clicks
 * go through shared listener objects with source ids 1 to 3 into _internalCallbackOnClick, which
 * forwards to the view model only when one is set.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoucherRechargeSelectionFragmentBindingImpl extends VoucherRechargeSelectionFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included message layout sits under root index 0 and is stored in binding slot 4; 7
        // is the total slot count and must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {4},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        // Headline and copytext are only looked up, in slots 5 and 6; no values or listeners are
        // bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.headline, 5);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.voucher_recharge_selection_copytext, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Created with source id 3 and attached to the options booking button, so a click ends in
     * startUseOnline.
     */
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Created with source id 2 and attached to the renewal button, so a click ends in
     * startVoucherRecharge.
     */
    private final android.view.View.OnClickListener mCallback119;

    public VoucherRechargeSelectionFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the seven-element array that the private
        // constructor then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VoucherRechargeSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observation slots: 0 for the message binding, 1 for isLoading and 2
        // for showMessage, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        // mapBindings finds bound views by their tags, so the tags are cleared once the views are
        // mapped; the lookup-only headline views are not touched here.
        this.applicationItemContractOptionsBookingButton.setTag(null);
        this.applicationItemContractRenewalButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voucherRechargeSelectionMoreInfoText.setTag(null);
        // Storing this binding on the root lets a later bind or lookup on the same root return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback118 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback120 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback119 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // Invalidating last, after all fields and listeners exist, makes the first pass bind
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x10 rather than OR-ing it in, which replaces the all-ones initial
                // value; 0x10 overlaps the masks 0x18, 0x1a and 0x1c, so a full pass rereads every
                // view-model value and also attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so it is fully redrawn along with this one.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or the included message binding still
            // has its own.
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
        // 30 is the id this layout uses for its viewModel variable; any other id returns false so
        // the caller knows the variable does not apply here.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel ViewModel) {
        // Bit 0x8 is part of the masks 0x18, 0x1a and 0x1c, so a new view model causes its message
        // view model, isLoading and showMessage to be read again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The binding itself is observable, so listeners watching property 30 on it are told the
        // view model changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner so it observes lifecycle-aware data
        // for the same span as this one.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true makes the library
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed; it is recorded as bit 0x1, while the included
     * binding's own values are brought up to date by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside masks 0x1e and 0x1a, so only the isLoading read and the button's
     * enabled state are redone.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside masks 0x1e and 0x1c, so only the showMessage read and the message
     * visibility are redone.
     */
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelShowMessage = null;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        boolean viewModelShowMessageGet = false;
        int viewModelShowMessageViewVisibleViewGone = 0;
        boolean notViewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel viewModel = mViewModel;

        // 0x1e combines isLoading, showMessage, viewModel and full invalidation; if none of these
        // is set, no view-model value needs reading.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x18 is viewModel or full invalidation; for example, an isLoading-only change (0x2)
            // skips this read.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.aMessageViewModel
                    viewModelAMessageViewModel = viewModel.aMessageViewModel;
                }
            }
            // 0x1a is isLoading, viewModel or full invalidation; with only 0x2 set, 0x2 & 0x1a =
            // 0x2, so this block runs while the message view model read above does not.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // Points observation slot 1 at the current isLoading object, or drops it when
                // null, so later changes come back through onFieldChange case 1.
                updateRegistration(1, viewModelIsLoading);


                // With no view model or no observable the value stays false, so the negated value
                // below is true and the renewal button stays enabled.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }


                // read !viewModel.isLoading.get()
                notViewModelIsLoadingGet = !viewModelIsLoadingGet;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMessage
                        viewModelShowMessage = viewModel.showMessage;
                    }
                    // Points observation slot 2 at the current showMessage object so that its
                    // changes arrive as onFieldChange case 2.
                    updateRegistration(2, viewModelShowMessage);


                    if (viewModelShowMessage != null) {
                        // read viewModel.showMessage.get()
                        viewModelShowMessageGet = viewModelShowMessage.get();
                    }
                    // Bits 0x20 and 0x40 record which branch of the visibility expression was
                    // taken; they are set only on the local copy.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelShowMessageGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                        viewModelShowMessageViewVisibleViewGone = ((viewModelShowMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The included binding receives null when no view model is set.
            this.aMessage.setViewModel(viewModelAMessageViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // GONE rather than INVISIBLE, so a hidden message takes no space; it is also GONE when
            // showMessage is missing.
            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewVisibleViewGone);
        }
        // Only a full invalidation carries 0x10, so the fixed listener objects are attached once
        // rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The booking button gets source id 3, the renewal button id 2 and the more-info text
            // id 1.
            this.applicationItemContractOptionsBookingButton.setOnClickListener(mCallback120);
            this.applicationItemContractRenewalButton.setOnClickListener(mCallback119);
            this.voucherRechargeSelectionMoreInfoText.setOnClickListener(mCallback118);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Only the renewal button follows the loading state; the booking button stays enabled
            // throughout.
            this.applicationItemContractRenewalButton.setEnabled(notViewModelIsLoadingGet);
        }
        // The included binding's pending work runs in this same pass, so the message updates
        // together with the parent views.
        executeBindingsOn(aMessage);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel viewModel = mViewModel;


        // sourceId is the id given to the listener in the constructor; each case reads mViewModel
        // into a local once, so the null check and the call see the same object, and a click with
        // no view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.moreInfo();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel viewModel1 = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.startUseOnline();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel viewModel2 = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.startVoucherRecharge();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aMessage
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.showMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showMessage.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showMessage.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
