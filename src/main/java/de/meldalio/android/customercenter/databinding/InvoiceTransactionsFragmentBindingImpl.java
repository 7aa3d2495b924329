/*
 * Binds an InvoiceTransactionsViewModel to the invoice transactions screen: a bank balance header,
 * a dropdown list of open balance items, a show-all text, a loading overlay and an included
 * message layout. Observable fields of the view model are registered under local ids 0 to 7. When
 * one of them fires, onFieldChange sets its dirty bit and a rebind is requested; setViewModel sets
 * bit 0x100 and invalidateAll sets bit 0x200. executeBindings then takes a snapshot of
 * mDirtyFlags, reads only the view-model values whose bits are set, pushes them to the views and
 * finishes with the included message binding. A tap on the show-all text reaches the view model
 * through the one click callback.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.view.Adapters;

/**
 * Implements the click Listener so that the OnClickListener created with source id 1 routes taps
 * back into _internalCallbackOnClick.
 */
public class InvoiceTransactionsFragmentBindingImpl extends InvoiceTransactionsFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include: the root view, at index 0, contains the a_message layout, and its
     * binding lands in slot 9 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {9},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        // No extra views are mapped by id, so mapBindings fills only the tagged slots and the
        // included slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    /**
     * mapBindings walks the inflated tree and returns ten slots indexed by each view's binding
     * tag, plus the include at slot 9; the private constructor unpacks them.
     */
    public InvoiceTransactionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InvoiceTransactionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, ids 0 to 7, used by updateRegistration
        // and onFieldChange. Slots 9, 5, 1 and 7 become the public fields held by the superclass.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[9]
            , (de.meldalio.android.customercenter.view.NestedListView) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[7]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.invoiceDropdownList.setTag(null);
        this.invoiceTransactionScrollView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.overlayProgressbar.setTag(null);
        // Links the root view to this binding so that a lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback114 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Ending with invalidateAll sets bit 0x200, so the first pass binds every view, including
        // the click listener, which no other bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x200 is part of every mask
                // tested on the stored bits, so the pass refreshes every value whatever else was
                // pending. It also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // The included message binding keeps its own flags, so it is invalidated separately.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the lock first; a pending change in the included
            // message binding also counts.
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
        // 23 is the only variable id this binding accepts. Any other id is left unset and reported
        // by returning false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceTransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceTransactionsViewModel ViewModel) {
        // The field is written before the lock. Bit 0x100 then makes the next pass reread every
        // view-model field, since every per-field mask includes 0x100.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners under the same id that setVariable routes here.
        notifyPropertyChanged(23);
        // Schedules a later executeBindings pass instead of running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included message binding on the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id that executeBindings gives to updateRegistration
        // for that observable. Each handler casts the source back to that type and marks its own
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOpenBankBalanceItems((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowArchive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBankBalanceColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBankBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id leaves the flags untouched and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelOpenBankBalanceItems(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelOpenBankBalanceItems, int fieldId) {
        // Only the catch-all BR._all id marks the field dirty. Any narrower property id is ignored
        // and returns false, and each handler below follows the same rule.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls under masks 0x305 and 0x301, so a list change recomputes both
                    // the dropdown adapter and the show-all visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMobile(androidx.databinding.ObservableBoolean ViewModelIsMobile, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls under mask 0x302, which rereads isMobile and resets both
                    // header strings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowArchive(androidx.databinding.ObservableBoolean ViewModelShowArchive, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls under mask 0x305 but not 0x301, so toggling the archive flag
                    // recomputes the show-all visibility without rebuilding the adapter.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x8 is left out of mask 0x3f7 and every other tested mask. The included
                    // binding refreshes itself through executeBindingsOn instead.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankBalanceColor(androidx.databinding.ObservableInt ViewModelBankBalanceColor, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x10 falls under mask 0x310, which only resets the balance text color.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x20 falls under mask 0x320, which drives the message visibility and the
                    // scroll view.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelBankBalance, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x40 falls under mask 0x340, which only resets the balance text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    // Bit 0x80 falls under mask 0x380, which feeds the loading label and the
                    // overlay.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelShowMessageViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelBankBalance_1 = null;
        int ViewModelIsMobileMfFnInvoiceTransactionsBankBalanceMfInt0 = 0;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelOpenBankBalanceItems = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceTransactionsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelShowArchive = null;
        androidx.databinding.ObservableInt ViewModelBankBalanceColor = null;
        boolean ViewModelOpenBankBalanceItemsIsEmpty = false;
        de.meldalio.android.customercenter.invoices.view.GenericListAdapter openBankBalanceItems = null;
        int ViewModelIsMobileMfFnInvoiceTransactionsDescriptionMfInt0 = 0;
        androidx.databinding.ObservableBoolean ViewModelIsMobile = null;
        int ViewModelBankBalanceColor_1 = 0;
        androidx.databinding.ObservableBoolean ViewModelShowMessage = null;
        boolean ViewModelShowMessage1 = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBankBalance = null;
        androidx.databinding.ObservableBoolean ViewModelIsLoading = null;
        boolean ViewModelShowArchive_1 = false;
        boolean ViewModelShowArchiveGet = false;
        boolean viewModelOpenBankBalanceItemsIsEmptyViewModelShowArchiveGet = false;
        boolean ViewModelIsMobileGet = false;
        boolean notViewModelShowMessage1 = false;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel aMessageViewModel = null;
        boolean ViewModelIsLoadingUnboxViewModelIsLoading = false;
        boolean invoiceTransactionsDropdownListIsVisible = false;

        // Mask 0x3f7 covers bits 0x1 to 0x200 except 0x8, so a change in the included binding
        // alone skips every view-model read. Example: right after setViewModel the snapshot is
        // 0x100, which matches every group below.
        if ((dirtyFlags & 0x3f7L) != 0) {


                if ((dirtyFlags & 0x305L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.openBankBalanceItems
                            ViewModelOpenBankBalanceItems = viewModel.openBankBalanceItems;
                        }
                        // Moves the observation under id 0 to the current list; with no view
                        // model, null is registered.
                        updateRegistration(0, ViewModelOpenBankBalanceItems);



                        // A null list leaves isEmpty false, so the dropdown counts as visible.
                        if (ViewModelOpenBankBalanceItems != null) {
                            // read viewModel.openBankBalanceItems.isEmpty()
                            ViewModelOpenBankBalanceItemsIsEmpty = ViewModelOpenBankBalanceItems.isEmpty();
                        }


                        // read !viewModel.openBankBalanceItems.isEmpty()
                        invoiceTransactionsDropdownListIsVisible = !ViewModelOpenBankBalanceItemsIsEmpty;
                    // Records the outcome in bits above the stored range: 0x8000 for a non-empty
                    // list, 0x4000 for an empty one. Only 0x8000 is tested later, to decide
                    // whether showArchive must be read.
                    if((dirtyFlags & 0x305L) != 0) {
                        if(invoiceTransactionsDropdownListIsVisible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // The adapter is rebuilt only when the list or the view model changed
                        // (mask 0x301).
                        if ((dirtyFlags & 0x301L) != 0) {

                                // adapter for viewModel.openBankBalanceItems
                                openBankBalanceItems = Adapters.genericListAdapter(ViewModelOpenBankBalanceItems, de.meldalio.android.customercenter.R.layout.invoice_bank_balance_item);
                        }
                }

                if ((dirtyFlags & 0x300L) != 0) {



                        // aMessageViewModel is a plain field, so it is reread only for a new view
                        // model or a full invalidation (0x300) and is never observed.
                        if (viewModel != null) {
                            // read viewModel.aMessageViewModel
                            aMessageViewModel = viewModel.aMessageViewModel;
                        }
                }

                if ((dirtyFlags & 0x302L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isMobile
                            ViewModelIsMobile = viewModel.isMobile;
                        }
                        // Same registration pattern under id 1.
                        updateRegistration(1, ViewModelIsMobile);



                        // A null view model or flag leaves it false, which selects the two _fn
                        // string resources; true selects the _mf ones.
                        if (ViewModelIsMobile != null) {
                            // read viewModel.isMobile.get()
                            ViewModelIsMobileGet = ViewModelIsMobile.get()        ;
                        }
                    if((dirtyFlags & 0x302L) != 0) {
                        if(ViewModelIsMobileGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.isMobile.get() ? @string/invoice_transactions_description_mf : @string/invoice_transactions_description_fn
                        ViewModelIsMobileMfFnInvoiceTransactionsDescriptionMfInt0 = ViewModelIsMobileGet ? de.meldalio.android.customercenter.R.string.invoice_transactions_description_mf : de.meldalio.android.customercenter.R.string.invoice_transactions_description_fn;
                        // read viewModel.isMobile.get() ? @string/invoice_transactions_bank_balance_mf : @string/invoice_transactions_bank_balance_fn
                        ViewModelIsMobileMfFnInvoiceTransactionsBankBalanceMfInt0 = ViewModelIsMobileGet ? de.meldalio.android.customercenter.R.string.invoice_transactions_bank_balance_mf : de.meldalio.android.customercenter.R.string.invoice_transactions_bank_balance_fn;
                }

                if ((dirtyFlags & 0x310L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.bankBalanceColor
                            ViewModelBankBalanceColor = viewModel.bankBalanceColor;
                        }
                        // Registered under id 4; a null observable leaves the color at 0.
                        updateRegistration(4, ViewModelBankBalanceColor);


                        if (ViewModelBankBalanceColor != null) {
                            // read viewModel.bankBalanceColor.get()
                            ViewModelBankBalanceColor_1 = ViewModelBankBalanceColor.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.showMessage
                            ViewModelShowMessage = viewModel.showMessage;
                        }
                        // Registered under id 5. False yields GONE for the message and true for
                        // the scroll-view flag; true reverses both.
                        updateRegistration(5, ViewModelShowMessage);


                        if (ViewModelShowMessage != null) {
                            // read viewModel.showMessage.get()
                            ViewModelShowMessage1 = ViewModelShowMessage.get();
                        }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(ViewModelShowMessage1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                        ViewModelShowMessageViewVISIBLEViewGONE = ViewModelShowMessage1 ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read !viewModel.showMessage.get()
                        notViewModelShowMessage1 = !ViewModelShowMessage1;
                }
                if ((dirtyFlags & 0x340L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.bankBalance
                            ViewModelBankBalance = viewModel.bankBalance;
                        }
                        // Registered under id 6; a null observable leaves the text null.
                        updateRegistration(6, ViewModelBankBalance);


                        if (ViewModelBankBalance != null) {
                            // read viewModel.bankBalance.get()
                            ViewModelBankBalance_1 = ViewModelBankBalance.get();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isLoading
                            ViewModelIsLoading = viewModel.isLoading;
                        }
                        // Registered under id 7; a null observable passes false to the loading
                        // setters.
                        updateRegistration(7, ViewModelIsLoading);


                        if (ViewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            ViewModelIsLoadingUnboxViewModelIsLoading = ViewModelIsLoading.get();
                        }
                }
        }
        // Runs only when the list was found non-empty. With an empty list, showArchive is neither
        // read nor registered in this pass, since the result is forced to false anyway.
        if ((dirtyFlags & 0x8000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showArchive
                            ViewModelShowArchive = viewModel.showArchive;
                        }
                        updateRegistration(2, ViewModelShowArchive);



                        if (ViewModelShowArchive != null) {
                            // read viewModel.showArchive.get()
                            ViewModelShowArchive_1 = ViewModelShowArchive.get();
                        }


                        // read !viewModel.showArchive.get()
                        ViewModelShowArchiveGet = !ViewModelShowArchive_1;
                }

                // Example: a list of three items with showArchive false gives true for the
                // show-all text. showArchive true, or an empty list, gives false.
                if ((dirtyFlags & 0x305L) != 0) {


                        // read !viewModel.openBankBalanceItems.isEmpty() ? !viewModel.showArchive.get() : false
                        viewModelOpenBankBalanceItemsIsEmptyViewModelShowArchiveGet = invoiceTransactionsDropdownListIsVisible ? ViewModelShowArchiveGet : false    ;
                }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            // The nested view model is handed over only when the outer one was replaced or
            // everything was invalidated.
            this.aMessage.setViewModel(aMessageViewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The include's root is GONE unless showMessage is true, and the scroll view below
            // receives the opposite flag.
            this.aMessage.getRoot().setVisibility(ViewModelShowMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.invoiceTransactionScrollView, notViewModelShowMessage1);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The adapter is replaced only when the list or the view model changed, so an archive
            // toggle keeps the current one.
            this.invoiceDropdownList.setAdapter(openBankBalanceItems);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // setText with an int resolves a string resource, so the mf or fn choice made above
            // lands here.
            this.mboundView2.setText(ViewModelIsMobileMfFnInvoiceTransactionsBankBalanceMfInt0);
            this.mboundView4.setText(ViewModelIsMobileMfFnInvoiceTransactionsDescriptionMfInt0);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Applies the color read from bankBalanceColor, 0 when it was absent.
            this.mboundView3.setTextColor(ViewModelBankBalanceColor_1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Hands the balance string to the library text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelBankBalance_1);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Installed only under 0x200, because the listener object never changes; setViewModel
            // alone does not reinstall it.
            this.mboundView6.setOnClickListener(mCallback114);
        }
        if ((dirtyFlags & 0x305L) != 0) {

            // Receives the combined list-and-archive result computed above.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, viewModelOpenBankBalanceItemsIsEmptyViewModelShowArchiveGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // All three setters get the same loading flag, so the label and the overlay follow one
            // value.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView8, ViewModelIsLoadingUnboxViewModelIsLoading);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.overlayProgressbar, ViewModelIsLoadingUnboxViewModelIsLoading);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndRotating(this.overlayProgressbar, ViewModelIsLoadingUnboxViewModelIsLoading);
        }
        // Runs the included message binding's pending work at the end of this pass, after its view
        // model was set above.
        executeBindingsOn(aMessage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceTransactionsViewModel viewModel = mViewModel;



        // sourceId is ignored because this binding has one callback, id 1. mViewModel is read once
        // into a local, and the tap is dropped when no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onShowAllClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
