/*
 * Binds an invoice overview view model to a screen made of two refresh layouts, a top dropdown
 * item with an expanded version, an area section, a message include, a status card and a documents
 * list. Observable changes and setter calls set bits in mDirtyFlags under a lock, and
 * requestRebind then leads to executeBindings. That method reads only the view model values whose
 * bits are set, pushes child view models into the six included bindings, and derives visibility
 * from the message state. Both refresh layouts route their pull-to-refresh events through
 * _internalCallbackOnRefresh to the view model's reload. invalidateAll requests a full rebind and
 * cascades to every include.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceAreaViewModel;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDocumentsViewModel;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.AMessageViewModel;

/**
 * Receives pull-to-refresh events from its two listener wrappers through
 * _internalCallbackOnRefresh, which it implements as the wrappers' Listener.
 */
public class InvoiceOverviewFragmentBindingImpl extends InvoiceOverviewFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots are mapped. Each setIncludes call names the parent slot, the included
        // layout names, the slots their bindings land in and their layout resources. So slot 0
        // (the root) holds the area and top item, slot 1 (the top item container) holds the
        // expanded dropdown, slot 2 (the first refresh layout) holds the message, and slot 4 (the
        // view switcher) holds the status card and documents.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"invoice_overview_area", "invoice_dropdown_top_item"},
            new int[] {5, 6},
            new int[] {de.meldalio.android.customercenter.R.layout.invoice_overview_area,
                de.meldalio.android.customercenter.R.layout.invoice_dropdown_top_item});
        sIncludes.setIncludes(1, 
            new String[] {"invoice_dropdown_expanded"},
            new int[] {10},
            new int[] {de.meldalio.android.customercenter.R.layout.invoice_dropdown_expanded});
        sIncludes.setIncludes(2, 
            new String[] {"a_message"},
            new int[] {7},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        sIncludes.setIncludes(4, 
            new String[] {"invoice_overview_status_card", "invoice_overview_documents"},
            new int[] {8, 9},
            new int[] {de.meldalio.android.customercenter.R.layout.invoice_overview_status_card,
                de.meldalio.android.customercenter.R.layout.invoice_overview_documents});
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work: 0x1 dropdown selection, 0x2 message binding, 0x4 reloadOnError, 0x8
     * isReloading, 0x10 messageStatus, 0x20 viewModel and 0x40 full invalidation. Starting at -1
     * keeps every bit set until the constructor's invalidateAll replaces it with 0x40. Reads and
     * writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final InvoiceOverviewAreaBinding areaInclude;
    @NonNull
    private final LinearLayout invoiceOverviewLayout;
    @NonNull
    private final InvoiceDropdownTopItemBinding invoiceOverviewTopItem;
    @NonNull
    private final FrameLayout invoiceOverviewTopItemContainer;
    @NonNull
    private final InvoiceDropdownExpandedBinding invoiceOverviewTopItemExpanded;
    @NonNull
    private final TelekomSwipeRefreshLayout refreshLayout;
    @NonNull
    private final TelekomSwipeRefreshLayout secondRefreshLayout;
    @NonNull
    private final LinearLayout viewSwitcher;
    @NonNull
    private final InvoiceOverviewStatusCardBinding viewinvoiceOverviewStatusCard;
    @NonNull
    private final InvoiceOverviewDocumentsBinding viewinvoiceOverviewTariffOptionsLayout;
    /**
     * Listener for secondRefreshLayout, built with source id 2, while mCallback1 with id 1 serves
     * refreshLayout; both ids end in the same reload call.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public InvoiceOverviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array with the views and include bindings
        // described by sIncludes before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private InvoiceOverviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots (0 to 4) back updateRegistration and onFieldChange; slot 7 of the
        // array holds the message include, which the superclass keeps as aMessage.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[7]
            );
        // Each include binding is attached as a child with setContainedBinding, while plain views
        // have their layout tags cleared with setTag(null).
        this.areaInclude = (de.meldalio.android.customercenter.databinding.InvoiceOverviewAreaBinding) bindings[5];
        setContainedBinding(this.areaInclude);
        this.invoiceOverviewLayout = (android.widget.LinearLayout) bindings[0];
        this.invoiceOverviewLayout.setTag(null);
        this.invoiceOverviewTopItem = (de.meldalio.android.customercenter.databinding.InvoiceDropdownTopItemBinding) bindings[6];
        setContainedBinding(this.invoiceOverviewTopItem);
        this.invoiceOverviewTopItemContainer = (android.widget.FrameLayout) bindings[1];
        this.invoiceOverviewTopItemContainer.setTag(null);
        this.invoiceOverviewTopItemExpanded = (de.meldalio.android.customercenter.databinding.InvoiceDropdownExpandedBinding) bindings[10];
        setContainedBinding(this.invoiceOverviewTopItemExpanded);
        this.refreshLayout = (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.secondRefreshLayout = (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[3];
        this.secondRefreshLayout.setTag(null);
        this.viewSwitcher = (android.widget.LinearLayout) bindings[4];
        this.viewSwitcher.setTag(null);
        this.viewinvoiceOverviewStatusCard = (de.meldalio.android.customercenter.databinding.InvoiceOverviewStatusCardBinding) bindings[8];
        setContainedBinding(this.viewinvoiceOverviewStatusCard);
        this.viewinvoiceOverviewTariffOptionsLayout = (de.meldalio.android.customercenter.databinding.InvoiceOverviewDocumentsBinding) bindings[9];
        setContainedBinding(this.viewinvoiceOverviewTariffOptionsLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 2);
        mCallback1 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // Called last, after every final field is assigned, because invalidateAll touches each
        // include and the flags; it queues the first complete bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is matched by every mask in executeBindings, so
                // one full pass rereads all values and attaches the refresh listeners.
                mDirtyFlags = 0x40L;
        }
        areaInclude.invalidateAll();
        invoiceOverviewTopItem.invalidateAll();
        aMessage.invalidateAll();
        viewinvoiceOverviewStatusCard.invalidateAll();
        viewinvoiceOverviewTariffOptionsLayout.invalidateAll();
        invoiceOverviewTopItemExpanded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked under the lock first, then each include in turn. The
            // first one with pending work returns true, so the result is false only when none of
            // the seven bindings has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (areaInclude.hasPendingBindings()) {
            return true;
        }
        if (invoiceOverviewTopItem.hasPendingBindings()) {
            return true;
        }
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        if (viewinvoiceOverviewStatusCard.hasPendingBindings()) {
            return true;
        }
        if (viewinvoiceOverviewTariffOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (invoiceOverviewTopItemExpanded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel id, so the caller learns the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 23 is the id of the viewModel variable
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel ViewModel) {
        // Bit 0x20 is part of every view-model mask, so the next pass rereads all child view
        // models and re-registers slots 0, 2, 3 and 4 against the new object's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Announces the viewModel property change to observers of this binding before
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * @param lifecycleOwner The LifecycleOwner to which this Binding and its included bindings bind.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to all six includes, including the message binding held by the
        // superclass.
        areaInclude.setLifecycleOwner(lifecycleOwner);
        invoiceOverviewTopItem.setLifecycleOwner(lifecycleOwner);
        aMessage.setLifecycleOwner(lifecycleOwner);
        viewinvoiceOverviewStatusCard.setLifecycleOwner(lifecycleOwner);
        viewinvoiceOverviewTariffOptionsLayout.setLifecycleOwner(lifecycleOwner);
        invoiceOverviewTopItemExpanded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot filled by updateRegistration to its handler. A true return
        // means the change was recorded and a rebind follows, and false ignores it; for example,
        // toggling isReloading arrives as slot 3 and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoiceDropdownViewModelDropdownSelection((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem>) object, fieldId);
            case 1 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 2 :
                return onChangeViewModelReloadOnError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMessageStatus((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.MessageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceDropdownViewModelDropdownSelection(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem> ViewModelInvoiceDropdownViewModelDropdownSelection, int fieldId) {
        // Only field id 0, the whole-value change of the observable, is acted on; any other id
        // returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No value-reading mask in executeBindings includes 0x2, so this bit alone only leads to the
     * include rebinds at the end of the pass.
     */
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives refreshLayout.setEnabled on the next pass.
     */
    private boolean onChangeViewModelReloadOnError(androidx.databinding.ObservableBoolean ViewModelReloadOnError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives setRefreshing on both refresh layouts.
     */
    private boolean onChangeViewModelIsReloading(androidx.databinding.ObservableBoolean ViewModelIsReloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the visibility logic for the area, the top item and both refresh layouts.
     */
    private boolean onChangeViewModelMessageStatus(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.MessageState> ViewModelMessageStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that land while views are
        // updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every read in this pass uses the same
        // object.
        InvoiceOverviewViewModel viewModel = mViewModel;
        AMessageViewModel aMessageViewModel = null;
        InvoiceAreaViewModel invoiceAreaViewModel = null;
        InvoiceStatusCardViewModel invoiceOverviewStatusCardVM = null;
        InvoiceDocumentsViewModel invoiceOverviewTariffOptionVM = null;
        InvoiceDropdownViewModel invoiceDropdownViewModel = null;
        InvoiceOverviewDropdownItem dropdownSelectionGet = null;
        boolean viewModelReloadOnErrorGet = false;
        boolean viewModelIsReloadingGet = false;
        InvoiceOverviewViewModel.MessageState messageStatusGet = null;
        boolean messageStatusNotFullscreen = false;
        boolean messageStatusNotNone = false;
        boolean messageStatusIsNone = false;
        int areaIncludeVisibility = 0;

        // 0x7d combines every reading mask: all bits from 0x1 to 0x40 except 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Child view models depend only on which view model is bound, so they are reread only
            // on 0x20 or 0x40; a null view model leaves them null and the includes receive null.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.aMessageViewModel
                        aMessageViewModel = viewModel.aMessageViewModel;
                        // read viewModel.invoiceDocumentsViewModel
                        invoiceOverviewTariffOptionVM = viewModel.getInvoiceDocumentsViewModel();
                        // read viewModel.invoiceStatusCardViewModel
                        invoiceOverviewStatusCardVM = viewModel.getInvoiceStatusCardViewModel();
                        // read viewModel.invoiceAreaViewModel
                        invoiceAreaViewModel = viewModel.getInvoiceAreaViewModel();
                    }
                }
            // Runs when the selection changed (0x1) or the view model changed. updateRegistration
            // points slot 0 at the current selection field, or at null when any link in the chain
            // is missing.
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField<InvoiceOverviewDropdownItem> dropdownSelection = null;

                    if (viewModel != null) {
                        // read viewModel.invoiceDropdownViewModel
                        invoiceDropdownViewModel = viewModel.getInvoiceDropdownViewModel();
                    }
                    if (invoiceDropdownViewModel != null) {
                        // read invoiceDropdownViewModel.dropdownSelection
                        dropdownSelection = invoiceDropdownViewModel.getDropdownSelection();
                    }
                    updateRegistration(0, dropdownSelection);

                    if (dropdownSelection != null) {
                        // read invoiceDropdownViewModel.dropdownSelection.get()
                        dropdownSelectionGet = dropdownSelection.get();
                    }
                }
            // A null view model or field leaves viewModelReloadOnErrorGet false, which disables
            // refreshLayout's pull gesture below.
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableBoolean viewModelReloadOnError = null;

                    if (viewModel != null) {
                        // read viewModel.reloadOnError
                        viewModelReloadOnError = viewModel.getReloadOnError();
                    }
                    updateRegistration(2, viewModelReloadOnError);

                    if (viewModelReloadOnError != null) {
                        // read viewModel.reloadOnError.get()
                        viewModelReloadOnErrorGet = viewModelReloadOnError.get();
                    }
                }
            // A null field leaves viewModelIsReloadingGet false, so both layouts are told to stop
            // refreshing.
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableBoolean viewModelIsReloading = null;

                    if (viewModel != null) {
                        // read viewModel.isReloading
                        viewModelIsReloading = viewModel.isReloading();
                    }
                    updateRegistration(3, viewModelIsReloading);

                    if (viewModelIsReloading != null) {
                        // read viewModel.isReloading.get()
                        viewModelIsReloadingGet = viewModelIsReloading.get();
                    }
                }
            if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField<InvoiceOverviewViewModel.MessageState> messageStatus = null;

                    if (viewModel != null) {
                        // read viewModel.messageStatus
                        messageStatus = viewModel.getMessageStatus();
                    }
                    updateRegistration(4, messageStatus);

                    if (messageStatus != null) {
                        // read viewModel.messageStatus.get()
                        messageStatusGet = messageStatus.get();
                    }

                    // Worked cases: FULLSCREEN gives notFullscreen false, notNone true, isNone
                    // false. NONE gives true, false, true. A null state equals neither constant,
                    // giving true, true, false.
                    messageStatusNotFullscreen = messageStatusGet != InvoiceOverviewViewModel.MessageState.FULLSCREEN;
                    messageStatusNotNone = messageStatusGet != InvoiceOverviewViewModel.MessageState.NONE;
                    messageStatusIsNone = messageStatusGet == InvoiceOverviewViewModel.MessageState.NONE;
                    // Bit 0x100 records the not-fullscreen branch and is the bit the top item
                    // check below reads.
                    if (messageStatusNotFullscreen) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }

                    // The area include is GONE only for FULLSCREEN; NONE, BELOW_AREA and a null
                    // state keep it VISIBLE.
                    areaIncludeVisibility = messageStatusNotFullscreen ? View.VISIBLE : View.GONE;
                }
        }
        // the top item is shown only if the message is neither fullscreen nor below the area
        boolean topItemVisible = (dirtyFlags & 0x100L) != 0 && messageStatusGet != InvoiceOverviewViewModel.MessageState.BELOW_AREA;
        // Stays 0 when the message state was not reread; it is only applied inside the 0x70 block
        // below, so that default never reaches the view.
        int topItemVisibility = 0;
        if ((dirtyFlags & 0x70L) != 0) {
            // Forcing false for FULLSCREEN makes the result independent of whether 0x100 was set.
            if (!messageStatusNotFullscreen) {
                topItemVisible = false;
            }
            dirtyFlags |= topItemVisible ? 0x1000L : 0x800L;
            // Worked cases: NONE or a null state yields VISIBLE, while BELOW_AREA and FULLSCREEN
            // yield GONE.
            topItemVisibility = topItemVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // All six includes get their view models together; the same dropdown view model feeds
            // both the collapsed top item and the expanded dropdown.
            this.aMessage.setViewModel(aMessageViewModel);
            this.areaInclude.setViewModel(invoiceAreaViewModel);
            this.invoiceOverviewTopItem.setViewModel(invoiceDropdownViewModel);
            this.invoiceOverviewTopItemExpanded.setViewModel(invoiceDropdownViewModel);
            this.viewinvoiceOverviewStatusCard.setViewModel(invoiceOverviewStatusCardVM);
            this.viewinvoiceOverviewTariffOptionsLayout.setViewModel(invoiceOverviewTariffOptionVM);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // For NONE, the area and top item are visible, refreshLayout gets false and
            // secondRefreshLayout gets true. For FULLSCREEN, both are gone, with refreshLayout
            // true and secondRefreshLayout false. notNone and isNone are always opposite, so
            // exactly one refresh layout gets true.
            this.areaInclude.getRoot().setVisibility(areaIncludeVisibility);
            this.invoiceOverviewTopItem.getRoot().setVisibility(topItemVisibility);
            CustomizedSetters.setIsVisible(this.refreshLayout, messageStatusNotNone);
            CustomizedSetters.setIsVisible(this.secondRefreshLayout, messageStatusIsNone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Hands the selected dropdown item to the top item; it is null when the view model,
            // the dropdown view model or the selection field is missing.
            this.invoiceOverviewTopItem.setItemViewModel(dropdownSelectionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // refreshLayout's pull gesture follows reloadOnError, while secondRefreshLayout is
            // enabled unconditionally below.
            this.refreshLayout.setEnabled(viewModelReloadOnErrorGet);
        }
        // Only a full invalidation sets 0x40, so listeners are attached on the first bind and
        // after invalidateAll, not on a view model swap. No new listener is needed then, because
        // the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback1);
            this.secondRefreshLayout.setEnabled(true);
            this.secondRefreshLayout.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Both layouts mirror the same isReloading value, whichever of them is currently
            // shown.
            this.refreshLayout.setRefreshing(viewModelIsReloadingGet);
            this.secondRefreshLayout.setRefreshing(viewModelIsReloadingGet);
        }
        // Includes run their pending bindings after this binding has pushed new view models into
        // them, so they bind with those values in the same pass.
        executeBindingsOn(areaInclude);
        executeBindingsOn(invoiceOverviewTopItem);
        executeBindingsOn(aMessage);
        executeBindingsOn(viewinvoiceOverviewStatusCard);
        executeBindingsOn(viewinvoiceOverviewTariffOptionsLayout);
        executeBindingsOn(invoiceOverviewTopItemExpanded);
    }

    /**
     * Source id 1 comes from refreshLayout and id 2 from secondRefreshLayout. Both call reload on
     * the current view model and do nothing when it is null, and any other id passes through the
     * switch with no effect.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.reload();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.reload();
                }
                break;
            }
        }
    }
}
