/*
 * Binds an invoice area header made of a mobile tab and a fixline tab, each with a text view and
 * an indicator view, plus a container and a tab row. The highlighted tab follows the model's
 * currentArea, each tab's visibility follows hasMobileContent or hasFixlineContent, the container
 * is shown unless the area is NONE, and the tab row only when both kinds of content exist. Setters
 * and observable callbacks OR bits into mDirtyFlags, and executeBindings takes and clears them,
 * re-reads only the affected values, re-registers the observables and updates the views. Tab
 * clicks call selectTab with MF or FN.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceAreaViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class InvoiceOverviewAreaBindingImpl extends InvoiceOverviewAreaBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Container at index 1, shown whenever currentArea is anything other than NONE, including
     * null.
     */
    private final LinearLayout mboundView1;
    /**
     * Mobile tab text: its click has source id 1 and its color follows currentArea == MF.
     */
    private final TelekomTextView mboundView2;
    /**
     * Fixline tab text: its click has source id 2 and its color follows currentArea == FN.
     */
    private final TelekomTextView mboundView3;
    /**
     * Tab row, shown only when both mobile and fixline content are present.
     */
    private final LinearLayout mboundView4;
    /**
     * Mobile tab indicator, colored with the selected or background color by the MF check; index 6
     * does the same for FN.
     */
    private final View mboundView5;
    private final View mboundView6;
    // listeners
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;

    public InvoiceOverviewAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the 7 bound views, indices 0 to 6, which the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InvoiceOverviewAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three registration slots: 0 is hasMobileContent, 1 is hasFixlineContent and 2 is
        // currentArea, matching onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 1);
        mCallback73 = new OnClickListener(this, 2);
        // Runs after the views and listeners exist, so the first pass can attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is in every executeBindings mask (0x1b, 0x1a, 0x1c, 0x19), so all
                // views are recomputed and both click listeners reattached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted here; any other id returns false.
        if (23 == variableId) {
            setViewModel((InvoiceAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(InvoiceAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all value masks, so a new model refreshes every tab view and
            // re-registers its three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings; an unknown slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMobileContent((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasFixlineContent((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentArea((ObservableField<InvoiceAreaViewModel.AreaState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMobileContent(ObservableBoolean ViewModelHasMobileContent, int fieldId) {
        // Only whole-value changes (fieldId 0) count; flag 0 feeds masks 0x1b and 0x19, which
        // refresh the mobile tab's visibility and the tab row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFixlineContent(ObservableBoolean ViewModelHasFixlineContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 feeds masks 0x1b and 0x1a, which cover the fixline tab's visibility
                    // and the tab row.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentArea(ObservableField<InvoiceAreaViewModel.AreaState> ViewModelCurrentArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 feeds mask 0x1c, which recolors both tabs and indicators and updates
                    // the container's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so changes that arrive mid-pass set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceAreaViewModel viewModel = mViewModel;
        boolean viewModelHasMobileContentGet = false;
        ObservableBoolean viewModelHasFixlineContent = null;
        boolean viewModelHasFixlineContentGet = false;
        boolean viewModelCurrentAreaNotNone = false;
        int mobileTabTextColor = 0;
        int fixlineTabTextColor = 0;
        int mobileTabIndicatorColor = 0;
        int fixlineTabIndicatorColor = 0;
        ObservableField<InvoiceAreaViewModel.AreaState> viewModelCurrentArea = null;
        InvoiceAreaViewModel.AreaState viewModelCurrentAreaGet = null;
        ObservableBoolean viewModelHasMobileContent = null;

        // 0x1f covers flags 0 to 4, so any source change or invalidation enters; the inner masks
        // choose what to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x1b = invalidate 0x10 | model 0x8 | fixline 0x2 | mobile 0x1. Fixline is in it
                // because the tab row also needs the mobile value, so a fixline change alone still
                // re-reads mobile content.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasMobileContent
                            viewModelHasMobileContent = viewModel.getHasMobileContent();
                        }
                        updateRegistration(0, viewModelHasMobileContent);
                        if (viewModelHasMobileContent != null) {
                            // read viewModel.hasMobileContent.get()
                            viewModelHasMobileContentGet = viewModelHasMobileContent.get();
                        }
                    // A true value sets bit 0x4000, which the block after this if-chain tests.
                    if(viewModelHasMobileContentGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x1a = 0x10 | 0x8 | 0x2, so a change to mobile content alone skips this read.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasFixlineContent
                            viewModelHasFixlineContent = viewModel.getHasFixlineContent();
                        }
                        updateRegistration(1, viewModelHasFixlineContent);
                        if (viewModelHasFixlineContent != null) {
                            // read viewModel.hasFixlineContent.get()
                            viewModelHasFixlineContentGet = viewModelHasFixlineContent.get();
                        }
                }
                // 0x1c = 0x10 | 0x8 | 0x4: only an area change, a new model or a full invalidation
                // recompute the colors and the container's visibility.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentArea
                            viewModelCurrentArea = viewModel.getCurrentArea();
                        }
                        updateRegistration(2, viewModelCurrentArea);
                        if (viewModelCurrentArea != null) {
                            // read viewModel.currentArea.get()
                            viewModelCurrentAreaGet = viewModelCurrentArea.get();
                        }

                        // A null area, or a null model, matches neither MF nor FN, so both tabs
                        // get their default colors, yet it differs from NONE, so the container is
                        // shown. For FN, the fixline text and indicator get the selected color
                        // while the mobile ones get default and background.
                        boolean viewModelCurrentAreaGetMF = (viewModelCurrentAreaGet) == (InvoiceAreaViewModel.AreaState.MF);
                        boolean viewModelCurrentAreaGetFN = (viewModelCurrentAreaGet) == (InvoiceAreaViewModel.AreaState.FN);
                        viewModelCurrentAreaNotNone = (viewModelCurrentAreaGet) != (InvoiceAreaViewModel.AreaState.NONE);
                    if(viewModelCurrentAreaGetMF) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    if(viewModelCurrentAreaGetFN) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                        // read viewModel.currentArea.get() == MF ? @color/invoice_overview_tab_selected : @color/invoice_overview_tab_background
                        mobileTabIndicatorColor = getColorFromResource(mboundView5, viewModelCurrentAreaGetMF ? R.color.invoice_overview_tab_selected : R.color.invoice_overview_tab_background);
                        // read viewModel.currentArea.get() == MF ? @color/invoice_overview_tab_selected : @color/invoice_overview_tab_default
                        mobileTabTextColor = getColorFromResource(mboundView2, viewModelCurrentAreaGetMF ? R.color.invoice_overview_tab_selected : R.color.invoice_overview_tab_default);
                        // read viewModel.currentArea.get() == FN ? @color/invoice_overview_tab_selected : @color/invoice_overview_tab_default
                        fixlineTabTextColor = getColorFromResource(mboundView3, viewModelCurrentAreaGetFN ? R.color.invoice_overview_tab_selected : R.color.invoice_overview_tab_default);
                        // read viewModel.currentArea.get() == FN ? @color/invoice_overview_tab_selected : @color/invoice_overview_tab_background
                        fixlineTabIndicatorColor = getColorFromResource(mboundView6, viewModelCurrentAreaGetFN ? R.color.invoice_overview_tab_selected : R.color.invoice_overview_tab_background);
                }
        }
        // the fixline flag is also needed for the tab row once mobile content is present
        if ((dirtyFlags & 0x4000L) != 0) {
                // This repeats the 0x1a read so the value exists even when that block was skipped:
                // if only flag 0x1 changed and mobile content is now true, 0x4000 is set and
                // fixline is read here.
                if (viewModel != null) {
                    // read viewModel.hasFixlineContent
                    viewModelHasFixlineContent = viewModel.getHasFixlineContent();
                }
                updateRegistration(1, viewModelHasFixlineContent);
                if (viewModelHasFixlineContent != null) {
                    // read viewModel.hasFixlineContent.get()
                    viewModelHasFixlineContentGet = viewModelHasFixlineContent.get();
                }
        }
        // read viewModel.hasMobileContent.get() ? viewModel.hasFixlineContent.get() : false
        boolean showTabRow = ((dirtyFlags & 0x1bL) != 0) ? (viewModelHasMobileContentGet ? viewModelHasFixlineContentGet : false) : false;

        // Container visibility, both text colors and both indicator backgrounds all come from
        // currentArea, so they share mask 0x1c.
        if ((dirtyFlags & 0x1cL) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView1, viewModelCurrentAreaNotNone);
            this.mboundView2.setTextColor(mobileTabTextColor);
            this.mboundView3.setTextColor(fixlineTabTextColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mobileTabIndicatorColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(fixlineTabIndicatorColor));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on an invalidate-all; the callback reads mViewModel when clicked, so a
            // model swap needs no reattachment.
            this.mboundView2.setOnClickListener(mCallback72);
            this.mboundView3.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, so the mobile tab is rewritten only when mobile content,
            // the model or everything changed.
            CustomizedSetters.setIsVisible(this.mboundView2, viewModelHasMobileContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView3, viewModelHasFixlineContentGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // If mobile content is false, the row gets false without checking fixline; it gets
            // true only when both are true.
            CustomizedSetters.setIsVisible(this.mboundView4, showTabRow);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Read once into a local so the null check and the call see the same model.
        InvoiceAreaViewModel viewModel = mViewModel;

        // Source id 1 is the mobile tab text and 2 the fixline tab text, matching the
        // constructor's listeners; nothing happens while no model is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTab(InvoiceAreaViewModel.AreaState.MF);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTab(InvoiceAreaViewModel.AreaState.FN);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasMobileContent
        flag 1 (0x2L): viewModel.hasFixlineContent
        flag 2 (0x4L): viewModel.currentArea
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.currentArea.get() == FN
        flag 6 (0x40L): viewModel.currentArea.get() == FN
        flag 7 (0x80L): viewModel.currentArea.get() == MF
        flag 8 (0x100L): viewModel.currentArea.get() == MF
        flag 9 (0x200L): viewModel.currentArea.get() == MF
        flag 10 (0x400L): viewModel.currentArea.get() == MF
        flag 11 (0x800L): viewModel.currentArea.get() == FN
        flag 12 (0x1000L): viewModel.currentArea.get() == FN
        flag 13 (0x2000L): viewModel.hasMobileContent.get() ? viewModel.hasFixlineContent.get() : false
        flag 14 (0x4000L): viewModel.hasMobileContent.get() ? viewModel.hasFixlineContent.get() : false
    flag mapping end*/
}
