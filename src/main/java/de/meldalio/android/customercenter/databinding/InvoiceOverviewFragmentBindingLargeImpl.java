/*
 * Binds an invoice overview layout to an InvoiceOverviewViewModel with the AndroidX data binding
 * library. Setting the view model, or a change in any of its eight observed fields, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads only the view-model values whose bits are set, and pushes them into the
 * chart, the legend rows, the no-access message and the swipe-refresh layout. A pull to refresh
 * comes back through the OnRefreshListener callback and calls reload on the current view model.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.R;

/**
 * Implements the OnRefreshListener callback interface so that one instance can both hold the views
 * and receive the refresh events from the swipe layout it binds.
 */
public class InvoiceOverviewFragmentBindingLargeImpl extends InvoiceOverviewFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener {

    /**
     * No included sub-layouts are bound, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; here only the invoice list, which lands in slot 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoice_overview_fragment_list, 12);
    }
    /**
     * Bit set of pending work: 0x1 to 0x80 are the eight observed view-model fields in
     * onFieldChange order, 0x100 is the view-model variable and 0x200 is a full invalidation. It
     * starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    /**
     * Single listener instance handed to the swipe layout in executeBindings; it forwards refresh
     * events to _internalCallbackOnRefresh with source id 1.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback60;

    public InvoiceOverviewFragmentBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an array of 13 slots (0 to 12) that
        // the private constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewFragmentBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many observable slots to reserve for updateRegistration,
        // one for each case 0 to 7 in onFieldChange. Slots 1, 11, 12 and 2 become the public
        // fields of the base binding.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.invoices.view.InvoiceOverviewBarChartView) bindings[11]
            , (de.meldalio.android.customercenter.view.NestedListView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags removes the layout markers used by mapBindings, so later tag lookups
        // do not see them.
        this.invoiceNoAccessMessage.setTag(null);
        this.invoiceOverviewFragmentChart.setTag(null);
        this.invoiceOverviewMainLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback60 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // Queues the first full bind; without it nothing would be shown until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 appears in every mask that executeBindings
                // tests, so it alone forces every view to be rebound and covers any finer bits.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports whether the id belongs to this layout; an unknown id leaves the binding
        // unchanged and returns false. A value of the wrong type for a known id fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (46 == variableId) {
            // 46 and 44 are the BR ids also used by notifyPropertyChanged in the setters below.
            setInvoiceOverviewVM((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel) variable);
        }
        else if (44 == variableId) {
            setInvoiceOverviewData((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoiceOverviewVM(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel InvoiceOverviewVM) {
        this.mInvoiceOverviewVM = InvoiceOverviewVM;
        synchronized(this) {
            // Bit 0x100 is part of every update mask except the bare 0x200 one, so a new view
            // model rebinds all the derived values and re-registers the listeners on the new
            // model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding itself that variable 46 has changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setInvoiceOverviewData(@Nullable androidx.databinding.ObservableArrayList InvoiceOverviewData) {
        // Only stores the list; it sets no dirty bit and schedules no rebind.
        this.mInvoiceOverviewData = InvoiceOverviewData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must keep the same number as its registration. Returning true asks the base class to
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInvoiceOverviewVMMonthLegendData((androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.MonthLegendData>) object, fieldId);
            case 1 :
                return onChangeInvoiceOverviewVMHasAnyReoAccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInvoiceOverviewData((androidx.databinding.ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeInvoiceOverviewVMInvoiceOverviewChartData((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.InvoiceOverviewChartDatablock>) object, fieldId);
            case 4 :
                return onChangeInvoiceOverviewVMSelectedMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInvoiceOverviewVMChartViewInteractionAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeInvoiceOverviewVMIsScrolledToTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeInvoiceOverviewVMIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvoiceOverviewVMMonthLegendData(androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.MonthLegendData> InvoiceOverviewVMMonthLegendData, int fieldId) {
        // Only a notification for the whole object (BR._all) marks it dirty; property-specific ids
        // are ignored and return false, so no rebind is requested for them. Each handler below
        // follows the same rule with its own bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Marks the month legend as changed; executeBindings tests this bit through mask
            // 0x301.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewVMHasAnyReoAccess(androidx.databinding.ObservableBoolean InvoiceOverviewVMHasAnyReoAccess, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2, tested through mask 0x302, drives the visibility of the no-access message
            // and the main layout.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewData(androidx.databinding.ObservableArrayList InvoiceOverviewData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 for the overview data list.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewVMInvoiceOverviewChartData(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.InvoiceOverviewChartDatablock> InvoiceOverviewVMInvoiceOverviewChartData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8, tested through mask 0x308, re-reads the chart data list.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewVMSelectedMonth(androidx.databinding.ObservableField<java.lang.String> InvoiceOverviewVMSelectedMonth, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10, tested through mask 0x310, re-reads the selected month string.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewVMChartViewInteractionAllowed(androidx.databinding.ObservableBoolean InvoiceOverviewVMChartViewInteractionAllowed, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x20, tested through mask 0x320, updates whether the chart accepts interaction.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewVMIsScrolledToTop(androidx.databinding.ObservableBoolean InvoiceOverviewVMIsScrolledToTop, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x40, tested through mask 0x340, toggles whether the swipe layout is enabled.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeInvoiceOverviewVMIsReloading(androidx.databinding.ObservableBoolean InvoiceOverviewVMIsReloading, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0x80, tested through mask 0x380, drives the refresh spinner.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags inside the lock, so a change that arrives while binding runs
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so one pass uses a single model even if the
        // setter runs at the same time.
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel invoiceOverviewVM = mInvoiceOverviewVM;
        // The defaults below are what views receive when the view model or one of its fields is
        // null: null text, false flags and the visibilities derived from false.
        java.lang.String invoiceOverviewVMSelectedMonthGet = null;
        java.lang.String invoiceOverviewVMMonthLegendDataGetTitle = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.MonthLegendData> invoiceOverviewVMMonthLegendData = null;
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.MonthLegendData invoiceOverviewVMMonthLegendDataGet = null;
        boolean invoiceOverviewVMMonthLegendDataGetHasMobileSum = false;
        boolean invoiceOverviewVMMonthLegendDataGetHasFixedLineSum = false;
        boolean invoiceOverviewVMMonthLegendDataGetHasCreditSum = false;
        int invoiceOverviewVMMonthLegendDataGetHasMobileSumViewVISIBLEViewGONE = 0;
        int invoiceOverviewVMMonthLegendDataGetHasFixedLineSumViewVISIBLEViewGONE = 0;
        int invoiceOverviewVMMonthLegendDataGetHasCreditSumViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean invoiceOverviewVMHasAnyReoAccess = null;
        boolean invoiceOverviewVMHasAnyReoAccessGet = false;
        int invoiceOverviewVMHasAnyReoAccessViewVISIBLEViewGONE = 0;
        int invoiceOverviewVMHasAnyReoAccessViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel.InvoiceOverviewChartDatablock> invoiceOverviewVMInvoiceOverviewChartData = null;
        androidx.databinding.ObservableField<java.lang.String> invoiceOverviewVMSelectedMonth = null;
        androidx.databinding.ObservableBoolean invoiceOverviewVMChartViewInteractionAllowed = null;
        boolean invoiceOverviewVMChartViewInteractionAllowedGet = false;
        androidx.databinding.ObservableBoolean invoiceOverviewVMIsScrolledToTop = null;
        boolean invoiceOverviewVMIsScrolledToTopGet = false;
        androidx.databinding.ObservableBoolean invoiceOverviewVMIsReloading = null;
        boolean invoiceOverviewVMIsReloadingGet = false;

        // Each mask is the field's own bit plus 0x100 and 0x200; for example 0x301 is 0x200 |
        // 0x100 | 0x1, so the legend is recomputed on a full invalidation, a new view model or a
        // legend change.
        if ((dirtyFlags & 0x301L) != 0) {



                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.monthLegendData
                    invoiceOverviewVMMonthLegendData = invoiceOverviewVM.monthLegendData;
                }
                // Points slot 0's listener at the ObservableField the view model currently holds,
                // or at nothing when it is null, so a replaced field object is observed from then
                // on.
                updateRegistration(0, invoiceOverviewVMMonthLegendData);


                // A null field or a null value leaves the title null and all three flags false,
                // which hides all three legend rows below.
                if (invoiceOverviewVMMonthLegendData != null) {
                    // read invoiceOverviewVM.monthLegendData.get()
                    invoiceOverviewVMMonthLegendDataGet = invoiceOverviewVMMonthLegendData.get();
                }


                // Each sum flag later becomes VISIBLE when true and GONE when false, and each pair
                // of legend views shares one of these values.
                if (invoiceOverviewVMMonthLegendDataGet != null) {
                    // read invoiceOverviewVM.monthLegendData.get().getHasMobileSum()
                    invoiceOverviewVMMonthLegendDataGetHasMobileSum = invoiceOverviewVMMonthLegendDataGet.getHasMobileSum();
                    // read invoiceOverviewVM.monthLegendData.get().title
                    invoiceOverviewVMMonthLegendDataGetTitle = invoiceOverviewVMMonthLegendDataGet.title;
                    // read invoiceOverviewVM.monthLegendData.get().getHasFixedLineSum()
                    invoiceOverviewVMMonthLegendDataGetHasFixedLineSum = invoiceOverviewVMMonthLegendDataGet.getHasFixedLineSum();
                    // read invoiceOverviewVM.monthLegendData.get().getHasCreditSum()
                    invoiceOverviewVMMonthLegendDataGetHasCreditSum = invoiceOverviewVMMonthLegendDataGet.getHasCreditSum();
                }
            if((dirtyFlags & 0x301L) != 0) {
                if(invoiceOverviewVMMonthLegendDataGetHasMobileSum) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x301L) != 0) {
                if(invoiceOverviewVMMonthLegendDataGetHasFixedLineSum) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x301L) != 0) {
                if(invoiceOverviewVMMonthLegendDataGetHasCreditSum) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read invoiceOverviewVM.monthLegendData.get().getHasMobileSum() ? View.VISIBLE : View.GONE
                invoiceOverviewVMMonthLegendDataGetHasMobileSumViewVISIBLEViewGONE = ((invoiceOverviewVMMonthLegendDataGetHasMobileSum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read invoiceOverviewVM.monthLegendData.get().getHasCreditSum() ? View.VISIBLE : View.GONE
                invoiceOverviewVMMonthLegendDataGetHasCreditSumViewVISIBLEViewGONE = ((invoiceOverviewVMMonthLegendDataGetHasCreditSum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read invoiceOverviewVM.monthLegendData.get().getHasFixedLineSum() ? View.VISIBLE : View.GONE
                invoiceOverviewVMMonthLegendDataGetHasFixedLineSumViewVISIBLEViewGONE = ((invoiceOverviewVMMonthLegendDataGetHasFixedLineSum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x302L) != 0) {



                // With no view model the flag stays false, so the no-access message is shown and
                // the main layout is hidden.
                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.hasAnyReoAccess
                    invoiceOverviewVMHasAnyReoAccess = invoiceOverviewVM.hasAnyReoAccess;
                }
                // Re-registers slot 1 so later changes to the access flag set bit 0x2.
                updateRegistration(1, invoiceOverviewVMHasAnyReoAccess);


                if (invoiceOverviewVMHasAnyReoAccess != null) {
                    // read invoiceOverviewVM.hasAnyReoAccess.get()
                    invoiceOverviewVMHasAnyReoAccessGet = invoiceOverviewVMHasAnyReoAccess.get();
                }
            if((dirtyFlags & 0x302L) != 0) {
                if(invoiceOverviewVMHasAnyReoAccessGet) {
                        dirtyFlags |= 0x8000L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x40000L;
                }
            }


                // read invoiceOverviewVM.hasAnyReoAccess.get() ? View.VISIBLE : View.GONE
                invoiceOverviewVMHasAnyReoAccessViewVISIBLEViewGONE = ((invoiceOverviewVMHasAnyReoAccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read invoiceOverviewVM.hasAnyReoAccess.get() ? View.GONE : View.VISIBLE
                invoiceOverviewVMHasAnyReoAccessViewGONEViewVISIBLE = ((invoiceOverviewVMHasAnyReoAccessGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x308L) != 0) {



                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.invoiceOverviewChartData
                    invoiceOverviewVMInvoiceOverviewChartData = invoiceOverviewVM.invoiceOverviewChartData;
                }
                // The list is only re-registered and passed on; its contents are handed to the
                // chart adapter below.
                updateRegistration(3, invoiceOverviewVMInvoiceOverviewChartData);
        }
        if ((dirtyFlags & 0x310L) != 0) {



                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.selectedMonth
                    invoiceOverviewVMSelectedMonth = invoiceOverviewVM.selectedMonth;
                }
                // Re-registers slot 4 so later changes to the selected month set bit 0x10.
                updateRegistration(4, invoiceOverviewVMSelectedMonth);


                if (invoiceOverviewVMSelectedMonth != null) {
                    // read invoiceOverviewVM.selectedMonth.get()
                    invoiceOverviewVMSelectedMonthGet = invoiceOverviewVMSelectedMonth.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {



                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.chartViewInteractionAllowed
                    invoiceOverviewVMChartViewInteractionAllowed = invoiceOverviewVM.chartViewInteractionAllowed;
                }
                // Re-registers slot 5 so later changes to the interaction flag set bit 0x20.
                updateRegistration(5, invoiceOverviewVMChartViewInteractionAllowed);


                if (invoiceOverviewVMChartViewInteractionAllowed != null) {
                    // read invoiceOverviewVM.chartViewInteractionAllowed.get()
                    invoiceOverviewVMChartViewInteractionAllowedGet = invoiceOverviewVMChartViewInteractionAllowed.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {



                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.isScrolledToTop
                    invoiceOverviewVMIsScrolledToTop = invoiceOverviewVM.isScrolledToTop;
                }
                // Re-registers slot 6 so later changes to the scroll flag set bit 0x40.
                updateRegistration(6, invoiceOverviewVMIsScrolledToTop);


                if (invoiceOverviewVMIsScrolledToTop != null) {
                    // read invoiceOverviewVM.isScrolledToTop.get()
                    invoiceOverviewVMIsScrolledToTopGet = invoiceOverviewVMIsScrolledToTop.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {



                if (invoiceOverviewVM != null) {
                    // read invoiceOverviewVM.isReloading
                    invoiceOverviewVMIsReloading = invoiceOverviewVM.isReloading;
                }
                // Re-registers slot 7 so later changes to the reload flag set bit 0x80.
                updateRegistration(7, invoiceOverviewVMIsReloading);


                if (invoiceOverviewVMIsReloading != null) {
                    // read invoiceOverviewVM.isReloading.get()
                    invoiceOverviewVMIsReloadingGet = invoiceOverviewVMIsReloading.get();
                }
        }
        // The views are written only after all values are read, each under the same mask that
        // computed its value, so a view keeps its old state when its bits are clear.
        if ((dirtyFlags & 0x302L) != 0) {

            this.invoiceNoAccessMessage.setVisibility(invoiceOverviewVMHasAnyReoAccessViewGONEViewVISIBLE);
            this.invoiceOverviewMainLayout.setVisibility(invoiceOverviewVMHasAnyReoAccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The chart is updated through static binding adapters on InvoiceOverviewBarChartView
            // rather than through setters on the view.
            de.meldalio.android.customercenter.invoices.view.InvoiceOverviewBarChartView.setInteractionAllowed(this.invoiceOverviewFragmentChart, invoiceOverviewVMChartViewInteractionAllowedGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            de.meldalio.android.customercenter.invoices.view.InvoiceOverviewBarChartView.setInvoiceOverviewData(this.invoiceOverviewFragmentChart, invoiceOverviewVMInvoiceOverviewChartData);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The view model itself is handed over as the month selection listener; mask 0x300
            // means this runs only on a full invalidation or a new view model, not on field
            // changes.
            de.meldalio.android.customercenter.invoices.view.InvoiceOverviewBarChartView.setMonthSelectionListener(this.invoiceOverviewFragmentChart, ((de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel)invoiceOverviewVM));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            de.meldalio.android.customercenter.invoices.view.InvoiceOverviewBarChartView.setSelectedMonth(this.invoiceOverviewFragmentChart, invoiceOverviewVMSelectedMonthGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView10.setVisibility(invoiceOverviewVMMonthLegendDataGetHasCreditSumViewVISIBLEViewGONE);
            // The title goes through the TextViewBindingAdapter, which receives null when the
            // legend data is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invoiceOverviewVMMonthLegendDataGetTitle);
            this.mboundView5.setVisibility(invoiceOverviewVMMonthLegendDataGetHasMobileSumViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(invoiceOverviewVMMonthLegendDataGetHasMobileSumViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(invoiceOverviewVMMonthLegendDataGetHasFixedLineSumViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(invoiceOverviewVMMonthLegendDataGetHasFixedLineSumViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(invoiceOverviewVMMonthLegendDataGetHasCreditSumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The spinner follows isReloading, so it stops only when the view model clears that
            // flag, not when the refresh callback returns.
            this.mboundView3.setRefreshing(invoiceOverviewVMIsReloadingGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Pull to refresh is allowed only while isScrolledToTop is true; with a null view
            // model the layout is disabled.
            this.mboundView3.setEnabled(invoiceOverviewVMIsScrolledToTopGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener never changes, so it is set only on a full invalidation, which happens
            // once from the constructor unless invalidateAll is called again.
            this.mboundView3.setOnRefreshListener(mCallback60);
        }
    }

    /**
     * Runs when the swipe layout reports a refresh; sourceId is not checked, as this binding
     * registers only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // invoiceOverviewVM != null
        boolean invoiceOverviewVMJavaLangObjectNull = false;
        // invoiceOverviewVM
        de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel invoiceOverviewVM = mInvoiceOverviewVM;



        // A refresh with no view model set does nothing, and the spinner state is then left to the
        // next bind.
        invoiceOverviewVMJavaLangObjectNull = (invoiceOverviewVM) != (null);
        if (invoiceOverviewVMJavaLangObjectNull) {


            // reload is expected to update isReloading, whose bit 0x80 then drives setRefreshing
            // on the next pass.
            invoiceOverviewVM.reload();
        }
    }
}
