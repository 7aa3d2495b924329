/*
 * Connects the error-status card to an InvoiceStatusCardViewModel: the card root is shown only
 * while the status equals ERROR, and the headline and message texts follow the view model's
 * observable strings. Changes arrive through setViewModel or through onFieldChange callbacks from
 * the three registered ObservableFields; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and recomputes only the views whose
 * bits are set, re-registering listeners on the fields it reads. invalidateAll sets a catch-all
 * bit so that every view is bound once after construction.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class InvoiceOverviewStatusIsErrorBindingImpl extends InvoiceOverviewStatusIsErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is located by its id and stored at index 3 of the bindings array, which is
        // where the private constructor casts it from.
        sViewsWithIds.put(R.id.status_icon, 3);
    }
    /**
     * Root LinearLayout whose visibility follows the ERROR check.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InvoiceOverviewStatusIsErrorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of collected views: root, headline, message and icon at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewStatusIsErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields (status, statusHeadline, statusMessage), handled by
        // onFieldChange as local ids 0 to 2.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.statusHeadline.setTag(null);
        this.statusMessage.setTag(null);
        // The root tag lets a later bind call on the same view find this binding; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough, because every section mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c) contains that bit, so all three views
                // are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is taken as the view model; any other id returns false, which tells
        // the caller that this layout has no such variable.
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
            // Bit 0x8 is part of all three section masks, so swapping the view model rereads
            // status, headline and message together.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own bindable property before requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 status, 1
        // headline, 2 message; other ids return false.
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
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> ViewModelStatus, int fieldId) {
        // fieldId 0 means the whole ObservableField changed; any other id is ignored and returns
        // false, so no rebind is queued.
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
            // Copying and clearing inside the lock means a change made while the views update sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status> viewModelStatus = null;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status viewModelStatusGetStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusMessage = null;
        java.lang.String viewModelStatusMessageGet = null;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusHeadline = null;
        java.lang.String viewModelStatusHeadlineGet = null;
        boolean booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusError = false;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is status 0x1 plus view model 0x8 plus invalidate 0x10; for example, a status
            // change sets only 0x1, so only this block and the visibility update run while both
            // texts stay as they were.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Registration is renewed on each pass so the listener follows the current
                    // view model's field; passing null drops the old listener from slot 0.
                    updateRegistration(0, viewModelStatus);


                    // With no view model or no status field the value stays null, the comparison
                    // below yields false and the card is hidden.
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGetStatus = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.ERROR
                    booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusError = (viewModelStatusGetStatus) == (de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel.Status.ERROR);
            }
            // 0x1a is headline 0x2 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusHeadline
                        viewModelStatusHeadline = viewModel.getStatusHeadline();
                    }
                    updateRegistration(1, viewModelStatusHeadline);


                    if (viewModelStatusHeadline != null) {
                        // read viewModel.statusHeadline.get()
                        viewModelStatusHeadlineGet = viewModelStatusHeadline.get();
                    }
            }
            // 0x1c is message 0x4 plus 0x8 plus 0x10.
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
        // Each write repeats the mask of its read block, because otherwise the locals would still
        // hold their defaults (false or null) and would overwrite a view whose data did not
        // change.
        if ((dirtyFlags & 0x19L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, booleanViewModelStatusGetStatusEqualsDeTelekomAndroidCustomercenterInvoicesViewmodelInvoiceStatusCardViewModelStatusError);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing view model or headline field passes a null string through to the text
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusHeadline, viewModelStatusHeadlineGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessage, viewModelStatusMessageGet);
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
