/*
 * Implements the status card binding: it finds the card, an empty-state view and seven included
 * status layouts, passes one InvoiceStatusCardViewModel to every included binding, and shows
 * either the card or the empty view depending on whether the model's status equals Status.NONE. It
 * observes the model's status ObservableField; change callbacks from it or from the included
 * bindings set bits in mDirtyFlags, as do setViewModel and invalidateAll, which also request a
 * rebind. executeBindings snapshots the bits, updates only what they cover, then flushes every
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to
 * all seven children.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InvoiceOverviewStatusCardBindingImpl extends InvoiceOverviewStatusCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots. Slot 2, the LinearLayout mboundView2, hosts all seven includes, which
        // land in slots 4 to 10 in the listed order: loading, balanced, in_process, positive,
        // negative, debiting_failed, error.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"invoice_overview_status_is_loading", "invoice_overview_status_is_balanced", "invoice_overview_status_in_process", "invoice_overview_status_is_positive", "invoice_overview_status_is_negative", "invoice_overview_status_debiting_failed", "invoice_overview_status_is_error"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_loading,
                de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_balanced,
                de.meldalio.android.customercenter.R.layout.invoice_overview_status_in_process,
                de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_positive,
                de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_negative,
                de.meldalio.android.customercenter.R.layout.invoice_overview_status_debiting_failed,
                de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_error});
        // No views are looked up by id; every slot is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public InvoiceOverviewStatusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields: index 1 is the model's status ObservableField and the other seven
        // are the included bindings, matching the switch in onFieldChange.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusDebitingFailedBinding) bindings[9]
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusInProcessBinding) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsBalancedBinding) bindings[5]
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsErrorBinding) bindings[10]
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsLoadingBinding) bindings[4]
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsNegativeBinding) bindings[8]
            , (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsPositiveBinding) bindings[7]
            );
        this.invoiceStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        // Slot 3 is the view marked visible when the status is NONE, the opposite of the card.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, which passes both executeBindings masks (0x302 and 0x300),
                // so it acts like a change of both the model and its status.
                mDirtyFlags = 0x200L;
        }
        // Each child is invalidated too, so a full refresh also reaches the included layouts, not
        // only this card.
        isLoading.invalidateAll();
        isBalanced.invalidateAll();
        inProcess.invalidateAll();
        isPositive.invalidateAll();
        isNegative.invalidateAll();
        debitingFailed.invalidateAll();
        isError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the children in include order; any single pending
        // child makes the whole card pending.
        if (isLoading.hasPendingBindings()) {
            return true;
        }
        if (isBalanced.hasPendingBindings()) {
            return true;
        }
        if (inProcess.hasPendingBindings()) {
            return true;
        }
        if (isPositive.hasPendingBindings()) {
            return true;
        }
        if (isNegative.hasPendingBindings()) {
            return true;
        }
        if (debitingFailed.hasPendingBindings()) {
            return true;
        }
        if (isError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; other ids return false and leave the model unchanged.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 triggers both re-reading the status and pushing the model into the seven
            // children.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all seven children so each included binding uses the same
        // owner as the card.
        super.setLifecycleOwner(lifecycleOwner);
        isLoading.setLifecycleOwner(lifecycleOwner);
        isBalanced.setLifecycleOwner(lifecycleOwner);
        inProcess.setLifecycleOwner(lifecycleOwner);
        isPositive.setLifecycleOwner(lifecycleOwner);
        isNegative.setLifecycleOwner(lifecycleOwner);
        debitingFailed.setLifecycleOwner(lifecycleOwner);
        isError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field index to its dirty bit; for example, a change reported for index 1,
        // the status field, sets 0x2. An unknown index returns false, meaning no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIsNegative((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsNegativeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status>) object, fieldId);
            case 2 :
                return onChangeIsPositive((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsPositiveBinding) object, fieldId);
            case 3 :
                return onChangeDebitingFailed((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusDebitingFailedBinding) object, fieldId);
            case 4 :
                return onChangeIsError((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsErrorBinding) object, fieldId);
            case 5 :
                return onChangeInProcess((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusInProcessBinding) object, fieldId);
            case 6 :
                return onChangeIsLoading((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsLoadingBinding) object, fieldId);
            case 7 :
                return onChangeIsBalanced((de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsBalancedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsNegative(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsNegativeBinding IsNegative, int fieldId) {
        // Only field id 0 marks the card dirty and returns true; any other field id returns false
        // and requests no rebind. Every onChange helper below follows the same rule with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        // Bit 0x2 re-runs the visibility logic without passing the model to the children again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPositive(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsPositiveBinding IsPositive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDebitingFailed(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusDebitingFailedBinding DebitingFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsError(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsErrorBinding IsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInProcess(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusInProcessBinding InProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsLoadingBinding IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBalanced(de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusIsBalancedBinding IsBalanced, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while views are updated wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean invoiceStatusIsVisible = false;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusGet = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;
        boolean emptyViewIsVisible = false;

        // Mask 0x302 matches a status change (0x2), a new model (0x100) or full invalidation
        // (0x200).
        if ((dirtyFlags & 0x302L) != 0) {


            if (viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
            }
            // Re-registers field slot 1 on the current status field each pass, so observation
            // follows a replaced model or field; with no model the null argument leaves slot 1
            // unobserved.
            updateRegistration(1, viewModelStatus);


            // With no model, or a field holding null, the status value stays null; null != NONE
            // then marks the card visible and the empty view hidden.
            if (viewModelStatus != null) {
                // read viewModel.status.get()
                viewModelStatusGet = viewModelStatus.get();
            }


            // read ((viewModel.status.get()) != (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.NONE))
            invoiceStatusIsVisible = ((viewModelStatusGet) != (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.NONE));
            // read ((viewModel.status.get()) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.NONE))
            emptyViewIsVisible = ((viewModelStatusGet) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.NONE));
        }
        // Mask 0x300 leaves out the status bit. Example: a status-only change gives dirty 0x2; 0x2
        // & 0x300 is 0, so the children keep their model, while 0x2 & 0x302 is nonzero, so
        // visibility is recomputed.
        if ((dirtyFlags & 0x300L) != 0) {

            this.debitingFailed.setViewModel(viewModel);
            this.inProcess.setViewModel(viewModel);
            this.isBalanced.setViewModel(viewModel);
            this.isError.setViewModel(viewModel);
            this.isLoading.setViewModel(viewModel);
            this.isNegative.setViewModel(viewModel);
            this.isPositive.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The card and the empty view receive opposite booleans. Example: status NONE passes
            // false for the card and true for the empty view.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.invoiceStatus, invoiceStatusIsVisible);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView3, emptyViewIsVisible);
        }
        // Children are flushed on every pass, even when none of this card's bits were set, so a
        // model pushed to them above is applied within this same pass.
        executeBindingsOn(isLoading);
        executeBindingsOn(isBalanced);
        executeBindingsOn(inProcess);
        executeBindingsOn(isPositive);
        executeBindingsOn(isNegative);
        executeBindingsOn(debitingFailed);
        executeBindingsOn(isError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNegative
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): isPositive
        flag 3 (0x8L): debitingFailed
        flag 4 (0x10L): isError
        flag 5 (0x20L): inProcess
        flag 6 (0x40L): isLoading
        flag 7 (0x80L): isBalanced
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
