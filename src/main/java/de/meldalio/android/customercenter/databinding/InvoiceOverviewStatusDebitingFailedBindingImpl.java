/*
 * Keeps an invoice status card layout in step with an InvoiceStatusCardViewModel. The root row's
 * visibility follows whether the status equals DEBITING_FAILED, two text views show the headline
 * and the message, and clicks on the account-history view go to the view model. Changes arrive
 * through setViewModel or through onFieldChange when one of the three observed fields fires, and
 * each path only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads just the values whose bits are set, re-registers the observables and
 * pushes the results into the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvoiceOverviewStatusDebitingFailedBindingImpl extends InvoiceOverviewStatusDebitingFailedBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // status_icon has no binding expression, so it is found by id and lands in slot 4 of the
        // five-slot array built by mapBindings; slots 0 to 3 hold the root row and the three views
        // that carry binding tags.
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.status_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public InvoiceOverviewStatusDebitingFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusDebitingFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: status, headline and
        // message, in slots 0 to 2. The casts take the headline from slot 1, the icon from 4, the
        // message from 2 and the account-history view from 3, so these indexes must match the
        // layout.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views; the icon was found
        // by id and has no tag to clear.
        this.mboundView0.setTag(null);
        this.statusHeadline.setTag(null);
        this.statusMessage.setTag(null);
        this.statusShowAccountHistory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Starts from the invalidate-all bit alone, so the first executeBindings evaluates every
        // expression and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x10 by itself matches every mask in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10), so one pass refreshes all the
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside the status, headline and message masks but not inside 0x10. A
            // new view model therefore re-reads all three fields but does not attach the click
            // listener again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 30 changed before the rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for status, 1
        // for headline, 2 for message. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusHeadline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        // Any field id other than 0 is ignored and reported as no change, so it schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusHeadline(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusMessage, int fieldId) {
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
            // Snapshots the bits and clears them under the lock. A change reported while the views
            // are being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusHeadlineGet = null;
        java.lang.String viewModelStatusMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusHeadline = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusMessage = null;
        boolean viewModelStatusEqualsStatusDebitingFailed = false;
        // Read once into a local so the whole pass works with one view model, even if setViewModel
        // replaces it meanwhile.
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusGet = null;

        // 0x1f is the union of all five bits; each block below tests its own narrower mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a status change sets 0x1, which matches 0x19 but neither 0x1a nor 0x1c, so
            // only the visibility is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Points slot 0 at the current status observable so its later changes reach
                    // onChangeViewModelStatus. With no view model, null is passed and the slot is
                    // cleared.
                    updateRegistration(0, viewModelStatus);


                    // A missing view model or a null status leaves viewModelStatusGet null, so the
                    // comparison with DEBITING_FAILED below yields false.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.DEBITING_FAILED
                    viewModelStatusEqualsStatusDebitingFailed = (viewModelStatusGet) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.DEBITING_FAILED);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusHeadline
                        viewModelStatusHeadline = viewModel.getStatusHeadline();
                    }
                    // Same registration scheme for the headline in slot 1; a null headline is
                    // later handed to setText unchanged.
                    updateRegistration(1, viewModelStatusHeadline);


                    if (viewModelStatusHeadline != null) {
                        // read viewModel.statusHeadline.get()
                        viewModelStatusHeadlineGet = viewModelStatusHeadline.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusMessage
                        viewModelStatusMessage = viewModel.getStatusMessage();
                    }
                    updateRegistration(2, viewModelStatusMessage);


                    if (viewModelStatusMessage != null) {
                        // read viewModel.statusMessage.get()
                        viewModelStatusMessageGet = viewModelStatusMessage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The root row is given true only when the status is DEBITING_FAILED;
            // CustomizedSetters.setIsVisible decides what false does to it.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelStatusEqualsStatusDebitingFailed);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusHeadline, viewModelStatusHeadlineGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessage, viewModelStatusMessageGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Guarded by the invalidate-all bit alone, so the listener is attached on the first
            // pass and after invalidateAll, not on every data change.
            this.statusShowAccountHistory.setOnClickListener(mCallback95);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;



        // mViewModel is read once at click time, so a click before any view model is set does
        // nothing. sourceId is not checked because this binding creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onInvoiceTransactionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.statusHeadline
        flag 2 (0x4L): viewModel.statusMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
