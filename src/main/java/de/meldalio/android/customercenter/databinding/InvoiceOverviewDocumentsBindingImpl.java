/*
 * Keeps the documents list, the show-more label and its visibility in step with an
 * InvoiceDocumentsViewModel. Setting the view model, or a change in a watched observable (content
 * list, extended flag, moreInvoiceVisible flag), ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the lock and updates only the views
 * whose inputs changed. A tap on showMore reaches _internalCallbackOnClick, which calls
 * toggleExtended on the view model. The flag mapping at the end lists what each bit means.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewAdapter;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDocumentsViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.view.NestedListView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

public class InvoiceOverviewDocumentsBindingImpl extends InvoiceOverviewDocumentsBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts R.id.documents into slot 3 of the bindings array; the constructor reads the root,
        // list and show-more views from slots 0, 1 and 2.
        sViewsWithIds.put(R.id.documents, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback64;
    /**
     * Pending-update bitmask, read and written only inside synchronized(this). It starts as all
     * bits set, but invalidateAll in the constructor narrows it to the initial-binding bit.
     */
    private long mDirtyFlags = -1L;

    public InvoiceOverviewDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views, one per slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoiceOverviewDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (TelekomTextView) bindings[3]
                , (NestedListView) bindings[1]
                , (TelekomTextView) bindings[2]
        );
        // Clears the tags on the bound views, leaving them free for other uses.
        this.invoices.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMore.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // A single listener with source id 1 is kept for the binding's lifetime; its clicks arrive
        // at _internalCallbackOnClick.
        mCallback64 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which every mask in executeBindings includes (0x3b, 0x31, 0x32,
            // 0x38, 0x20), so the next pass refreshes all views and attaches the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 routes to setViewModel and 43 to setViewModelItemList; any other id returns false
        // so the caller knows this layout has no such variable.
        if (23 == variableId) {
            setViewModel((InvoiceDocumentsViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((ObservableArrayList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoiceDocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in the 0x31, 0x32 and 0x38 masks, so a new view model makes the next pass
            // re-read content, extended and moreInvoiceVisible and move the listeners to the new
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModelItemList(@Nullable ObservableArrayList ViewModelItemList) {
        this.mViewModelItemList = ViewModelItemList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateRegistration; a true result tells
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableArrayList<AbstractItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelExtended((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemList((ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeViewModelMoreInvoiceVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableArrayList<AbstractItemViewModel> ViewModelContent, int fieldId) {
        // Only field id 0 marks the content bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtended(ObservableBoolean ViewModelExtended, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(ObservableArrayList ViewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreInvoiceVisible(ObservableBoolean ViewModelMoreInvoiceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the rest of this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every branch works with the same view model even if it is
        // replaced during the pass.
        InvoiceDocumentsViewModel viewModel = mViewModel;
        InvoiceOverviewAdapter viewModelContentAdapter = null;
        String showMoreText = null;
        boolean viewModelMoreInvoiceVisibleGet = false;

        // 0x3b is the union of the three read masks below; if none of those bits is set, nothing
        // is read from the view model.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableArrayList<AbstractItemViewModel> viewModelContent = null;
                if (viewModel != null) {
                    // read ViewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Moves slot 0's listener from any earlier list to this one; a null list leaves
                // the slot unregistered.
                updateRegistration(0, viewModelContent);
                // A null list still reaches Adapters.invoiceOverviewAdapter, and whatever it
                // returns goes to the list view.
                viewModelContentAdapter = Adapters.invoiceOverviewAdapter(viewModelContent);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelExtended = null;
                // Stays false when the view model or its flag is null, which yields the show-more
                // label.
                boolean viewModelExtendedGet = false;
                if (viewModel != null) {
                    // read ViewModel.extended
                    viewModelExtended = viewModel.getExtended();
                }
                updateRegistration(1, viewModelExtended);

                if (viewModelExtended != null) {
                    // read ViewModel.extended.get()
                    viewModelExtendedGet = viewModelExtended.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // Example: extended true sets 0x80 and picks invoice_overview_showLess; false
                    // sets 0x40 and picks invoice_overview_showMore.
                    if (viewModelExtendedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read ViewModel.extended.get() ? @string/invoice_overview_showLess : @string/invoice_overview_showMore
                showMoreText = showMore.getResources().getString(viewModelExtendedGet ? R.string.invoice_overview_showLess : R.string.invoice_overview_showMore);
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean viewModelMoreInvoiceVisible = null;
                if (viewModel != null) {
                    // read ViewModel.moreInvoiceVisible
                    viewModelMoreInvoiceVisible = viewModel.getMoreInvoiceVisible();
                }
                updateRegistration(3, viewModelMoreInvoiceVisible);

                // With a null view model or flag, viewModelMoreInvoiceVisibleGet stays false.
                if (viewModelMoreInvoiceVisible != null) {
                    // read ViewModel.moreInvoiceVisible.get()
                    viewModelMoreInvoiceVisibleGet = viewModelMoreInvoiceVisible.get();
                }
            }
        }
        // Example: only 0x1 set (content changed) matches 0x3b and 0x31 but not 0x32 or 0x38, so
        // only the adapter is replaced.
        if ((dirtyFlags & 0x31L) != 0) {
            this.invoices.setAdapter(viewModelContentAdapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the initial pass; the same listener object stays attached after that.
            this.showMore.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.showMore, showMoreText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A false value caused by a missing view model or flag is passed to setIsVisible as
            // well.
            CustomizedSetters.setIsVisible(this.showMore, viewModelMoreInvoiceVisibleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        InvoiceDocumentsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A tap before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // If this changes the registered extended flag, the change arrives at onFieldChange
            // slot 1, sets 0x2, and the label is recomputed.
            viewModel.toggleExtended();
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.content
        flag 1 (0x2L): ViewModel.extended
        flag 2 (0x4L): ViewModel.itemList
        flag 3 (0x8L): ViewModel.moreInvoiceVisible
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): ViewModel.extended.get() is false -> @string/invoice_overview_showMore
        flag 7 (0x80L): ViewModel.extended.get() is true -> @string/invoice_overview_showLess
    flag mapping end*/
}
