/*
 * Binds an invoice details screen to an InvoiceDetailsViewModel. It maps the inflated views by
 * index, tracks fifteen observable fields of the view model, and copies their values into text,
 * visibility and text-color setters. Each observable field owns one bit in mDirtyFlags, from 0x1
 * to 0x4000; replacing the view model sets 0x8000, and a full invalidation sets 0x10000.
 * onFieldChange and setViewModel only set bits and request a rebind, while executeBindings later
 * reads and clears the bits and updates just the views whose bits are set. Three click listeners
 * route taps back through _internalCallbackOnClick to the view model that is present at click
 * time.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Implements the Listener interface so the three OnClickListener instances created in the
 * constructor can call back into _internalCallbackOnClick with their source ids.
 */
public class InvoiceDetailsFragmentBindingImpl extends InvoiceDetailsFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression but
     * are still exposed as fields; these take slots 15 to 19, after the bound views at 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes the slot the constructor later reads; for example R.id.line_invoice_pdf
        // lands in bindings[19], which is passed to the base class as a plain View.
        sViewsWithIds.put(R.id.invoice_number_linear_layout, 15);
        sViewsWithIds.put(R.id.customer_account_linear_layout, 16);
        sViewsWithIds.put(R.id.phone_number_linear_layout, 17);
        sViewsWithIds.put(R.id.payment_method_linear_layout, 18);
        sViewsWithIds.put(R.id.line_invoice_pdf, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Text view at slot 13 that shows the PDF link string. Like the root ScrollView above it, it
     * has no field in the base binding, so this class keeps its own reference.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback152;
    /**
     * Listener with source id 3, attached to invoiceEvnLinearLayout; mCallback152 above carries id
     * 2 for invoicePdfLinearLayout.
     */
    private final android.view.View.OnClickListener mCallback153;
    /**
     * Listener with source id 1, attached to the invoiceLink text view.
     */
    private final android.view.View.OnClickListener mCallback151;

    /**
     * mapBindings walks the root view tree and fills a 20-slot array. It places bound views at
     * their indices and id-only views at the indices given by sViewsWithIds.
     */
    public InvoiceDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed to the base class is the number of local observable slots, matching cases
        // 0 to 14 in onFieldChange; the other arguments hand the base class its view fields, cast
        // from their array slots.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Resets the tag on every bound view once its slot has been read, since the views were
        // located through those tags.
        this.ibanLinearLayout.setTag(null);
        this.invoiceAccount.setTag(null);
        this.invoiceAccountNumber.setTag(null);
        this.invoiceAmount.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceEvnLinearLayout.setTag(null);
        this.invoiceIban.setTag(null);
        this.invoiceLink.setTag(null);
        this.invoiceNumber.setTag(null);
        this.invoicePaymentMethod.setTag(null);
        this.invoicePdfLinearLayout.setTag(null);
        this.invoicePhoneNumber.setTag(null);
        this.invoiceType.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13];
        this.mboundView13.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root can
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback152 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id handed back to _internalCallbackOnClick, which uses
        // it to pick the view model method; creating the listeners once keeps the same instances
        // across rebinds.
        mCallback153 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback151 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x10000 bit. This
        // makes the first executeBindings read every field and attach the click listeners.
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit, which every block mask in executeBindings includes, so the
     * next pass re-reads and re-registers all fields. Assigning instead of OR-ing drops narrower
     * bits, because the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, including a full invalidation that has not yet run, is
     * still waiting for executeBindings to clear it.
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
     * Accepts only variable id 30, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id returns false, so a caller can tell the variable is not part of this layout; a
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model without any check, then sets bit 0x8000. Every field block mask
     * includes that bit, so the next pass re-reads all fifteen observables from the new instance
     * and moves the registrations over to them; null is accepted and leads to null texts and false
     * flags.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that the view model property changed, then schedules
        // a rebind; the observable fields themselves are read only in executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot given to updateRegistration, from 0 for paymentMethod to 14 for
     * evnVisible, and the return value tells the caller whether a rebind is needed; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsSEPA((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPdfLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInvoiceNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIban((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPaymentMethodTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelEvnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule. fieldId 0 is the whole-value change an observable
     * reports on set, so the handler sets the field's bit (here 0x1) and returns true; any other
     * property id is ignored and returns false.
     */
    private boolean onChangeViewModelPaymentMethod(androidx.databinding.ObservableField<java.lang.String> ViewModelPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLink(androidx.databinding.ObservableField<java.lang.String> ViewModelLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The isError bit 0x8 is also part of the isSEPA mask 0x18018, so an error change re-evaluates
     * the IBAN row as well as the visibility of the link.
     */
    private boolean onChangeViewModelIsError(androidx.databinding.ObservableBoolean ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the IBAN row through the isSEPA block, which may in turn force a second read
     * of isError.
     */
    private boolean onChangeViewModelIsSEPA(androidx.databinding.ObservableBoolean ViewModelIsSEPA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPdfLink(androidx.databinding.ObservableField<java.lang.String> ViewModelPdfLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelInvoiceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIban(androidx.databinding.ObservableField<java.lang.String> ViewModelIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested in its own mask 0x1a000 and affects only the text color of the payment
     * method, not its text.
     */
    private boolean onChangeViewModelPaymentMethodTextColor(androidx.databinding.ObservableInt ViewModelPaymentMethodTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000, with mask 0x1c000, controls only the visibility of invoiceEvnLinearLayout.
     */
    private boolean onChangeViewModelEvnVisible(androidx.databinding.ObservableBoolean ViewModelEvnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the observables whose bits are set and re-registers listeners on them, then calls
     * each setter guarded by the same mask. A null view model, or a null observable field on it,
     * leaves the local defaults in place: null text, false flags and color 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost. The local copy also
        // lets this method add branch bits above 0x10000 without touching shared state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentMethodGet = null;
        java.lang.String viewModelLinkGet = null;
        java.lang.String viewModelAccountGet = null;
        boolean viewModelIsErrorGet = false;
        int viewModelPaymentMethodTextColorGet = 0;
        androidx.databinding.ObservableBoolean viewModelIsSEPA = null;
        boolean viewModelIsSEPAGet = false;
        java.lang.String viewModelPdfLinkGet = null;
        java.lang.String viewModelInvoiceNumberGet = null;
        java.lang.String viewModelIbanGet = null;
        java.lang.String viewModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaymentMethod = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLink = null;
        java.lang.String viewModelAccountNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        androidx.databinding.ObservableBoolean viewModelEvnVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPdfLink = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvoiceNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIban = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        androidx.databinding.ObservableInt viewModelPaymentMethodTextColor = null;
        java.lang.String viewModelPhoneNumberGet = null;
        boolean viewModelEvnVisibleGet = false;
        boolean viewModelIsSEPAObViewModelIsSEPAGet = false;

        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel viewModel = mViewModel;
        boolean notViewModelIsErrorGet = false;

        // 0x1ffff covers all seventeen bits: the fifteen fields plus the view model and
        // full-invalidation bits. When none of them is set, the read phase is skipped.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each block tests its own field bit together with 0x18000, so a field is re-read when
            // it changed, when the view model was replaced, or on full invalidation. For example,
            // dirty 0x8000 passes 0x18001 and every other block mask.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethod
                        viewModelPaymentMethod = viewModel.paymentMethod;
                    }
                    // Re-registers slot 0 on the current observable and drops the listener on any
                    // previous one, so later set calls on it reach onFieldChange; passing null
                    // leaves the slot without a listener.
                    updateRegistration(0, viewModelPaymentMethod);


                    if (viewModelPaymentMethod != null) {
                        // read viewModel.paymentMethod.get()
                        viewModelPaymentMethodGet = viewModelPaymentMethod.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.link
                        viewModelLink = viewModel.link;
                    }
                    updateRegistration(1, viewModelLink);


                    if (viewModelLink != null) {
                        // read viewModel.link.get()
                        viewModelLinkGet = viewModelLink.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isError
                        viewModelIsError = viewModel.isError;
                    }
                    updateRegistration(3, viewModelIsError);


                    if (viewModelIsError != null) {
                        // read viewModel.isError.get()
                        viewModelIsErrorGet = viewModelIsError.get();
                    }


                    // read !viewModel.isError.get()
                    notViewModelIsErrorGet = !viewModelIsErrorGet;
            }
            // The mask includes the isError bit, since the IBAN row depends on both flags.
            if ((dirtyFlags & 0x18018L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSEPA
                        viewModelIsSEPA = viewModel.isSEPA;
                    }
                    updateRegistration(4, viewModelIsSEPA);


                    if (viewModelIsSEPA != null) {
                        // read viewModel.isSEPA.get()
                        viewModelIsSEPAGet = viewModelIsSEPA.get();
                    }
                // Records which branch the IBAN condition takes. For isSEPA true, bit 0x40000 is
                // set so isError is read after this batch; for false, bit 0x20000 is set and the
                // result is already known without isError.
                if((dirtyFlags & 0x18018L) != 0) {
                    if(viewModelIsSEPAGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pdfLink
                        viewModelPdfLink = viewModel.pdfLink;
                    }
                    updateRegistration(5, viewModelPdfLink);


                    if (viewModelPdfLink != null) {
                        // read viewModel.pdfLink.get()
                        viewModelPdfLinkGet = viewModelPdfLink.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoiceNumber
                        viewModelInvoiceNumber = viewModel.invoiceNumber;
                    }
                    updateRegistration(6, viewModelInvoiceNumber);


                    if (viewModelInvoiceNumber != null) {
                        // read viewModel.invoiceNumber.get()
                        viewModelInvoiceNumberGet = viewModelInvoiceNumber.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iban
                        viewModelIban = viewModel.iban;
                    }
                    updateRegistration(7, viewModelIban);


                    if (viewModelIban != null) {
                        // read viewModel.iban.get()
                        viewModelIbanGet = viewModelIban.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(8, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        viewModelAccountNumber = viewModel.accountNumber;
                    }
                    updateRegistration(9, viewModelAccountNumber);


                    if (viewModelAccountNumber != null) {
                        // read viewModel.accountNumber.get()
                        viewModelAccountNumberGet = viewModelAccountNumber.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(10, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(11, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    updateRegistration(12, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodTextColor
                        viewModelPaymentMethodTextColor = viewModel.paymentMethodTextColor;
                    }
                    updateRegistration(13, viewModelPaymentMethodTextColor);


                    if (viewModelPaymentMethodTextColor != null) {
                        // read viewModel.paymentMethodTextColor.get()
                        viewModelPaymentMethodTextColorGet = viewModelPaymentMethodTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.evnVisible
                        viewModelEvnVisible = viewModel.evnVisible;
                    }
                    updateRegistration(14, viewModelEvnVisible);


                    if (viewModelEvnVisible != null) {
                        // read viewModel.evnVisible.get()
                        viewModelEvnVisibleGet = viewModelEvnVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000L) != 0) {

                // Runs when isSEPA is true. This covers the case where only isSEPA changed (dirty
                // 0x10): the isError block above was skipped, and notViewModelIsErrorGet would
                // otherwise stay false.
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.isError;
                }
            // Keeps the isError listener in slot 3 registered even when this branch, not the
            // isError block, did the read.
            updateRegistration(3, viewModelIsError);


                if (viewModelIsError != null) {
                    // read viewModel.isError.get()
                    viewModelIsErrorGet = viewModelIsError.get();
                }


                // read !viewModel.isError.get()
                notViewModelIsErrorGet = !viewModelIsErrorGet;
        }

        // Example: setting isSEPA to true while isError is false gives dirty 0x10. The isSEPA
        // block then sets 0x40000, the isError read yields false, and the row gets true; with
        // isError true it gets false.
        if ((dirtyFlags & 0x18018L) != 0) {
            // the IBAN row is shown only for SEPA payments without an error
            viewModelIsSEPAObViewModelIsSEPAGet = viewModelIsSEPAGet ? notViewModelIsErrorGet : false;

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.ibanLinearLayout, viewModelIsSEPAObViewModelIsSEPAGet);
        }
        // Each setter below uses the same mask as the read block for its field, so a view is
        // touched only when its value may have changed.
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceAccount, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceAccountNumber, viewModelAccountNumberGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceAmount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDate, viewModelDateGet);
        }
        // Click listeners are attached only on full invalidation, which is the first pass. They
        // look up mViewModel at click time, so replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.invoiceEvnLinearLayout.setOnClickListener(mCallback153);
            this.invoiceLink.setOnClickListener(mCallback151);
            this.invoicePdfLinearLayout.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.invoiceEvnLinearLayout, viewModelEvnVisibleGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceIban, viewModelIbanGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceLink, viewModelLinkGet);
        }
        // The link stays visible whenever isError is false. With no view model, dirty 0x8000 runs
        // the isError block with the false default, so notViewModelIsErrorGet is true and the link
        // shows.
        if ((dirtyFlags & 0x18008L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.invoiceLink, notViewModelIsErrorGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumber, viewModelInvoiceNumberGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoicePaymentMethod, viewModelPaymentMethodGet);
        }
        // Passes the raw int from paymentMethodTextColor to setTextColorFromResource; with no view
        // model this is 0.
        if ((dirtyFlags & 0x1a000L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setTextColorFromResource(this.invoicePaymentMethod, viewModelPaymentMethodTextColorGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoicePhoneNumber, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceType, viewModelTypeGet);
        }
        // The PDF link string is shown in mboundView13, the text view at slot 13.
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPdfLinkGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel viewModel = mViewModel;



        // Reads mViewModel once into a local, so the reference cannot change between the null
        // check and the call. Source id 1 comes from invoiceLink, 2 from invoicePdfLinearLayout
        // and 3 from invoiceEvnLinearLayout; a click with no view model does nothing, and an
        // unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLinkButtonClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onInvoicePdfClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onInvoiceEvnPdfClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
