/*
 * Keeps the hint section of a consumption card in step with a view model that exposes two
 * observable booleans: insufficient funds and reduced download bandwidth. Setting the view model,
 * or a change in either observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the current values and
 * re-registers the observables. It then toggles the visibility of the funds row, the bandwidth
 * row, the divider and the whole section. A click on the insufficient-funds link goes through a
 * single callback object to the view model. The lock on this object guards mDirtyFlags only;
 * mViewModel is read into a local at each use.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class ConsumptionCardHintSectionBindingImpl extends ConsumptionCardHintSectionBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two icons and two texts that have no bound expression to slots 5 through
     * 8 of the bindings array, so mapBindings still hands them to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consumption_hint_bandwidth_reduced_icon, 5);
        sViewsWithIds.put(R.id.consumption_hint_bandwidth_reduced_text, 6);
        sViewsWithIds.put(R.id.consumption_hint_insufficient_fund_icon, 7);
        sViewsWithIds.put(R.id.consumption_hint_insufficient_fund_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback62;

    /**
     * mapBindings walks the inflated tree and fills a nine-slot array: slots 0 to 4 hold the views
     * with bound expressions, and slots 5 to 8 come from sViewsWithIds.
     */
    public ConsumptionCardHintSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardHintSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: slot 0 is
        // hasInsufficientFunds and slot 1 is downloadBandWidthReduced, matching updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            );
        // Clears the tags that mapBindings read to place each bound view in the array; the root's
        // tag is handled by setRootTag.
        this.consumptionHintBandwidthReducedContainer.setTag(null);
        this.consumptionHintDividerColor.setTag(null);
        this.consumptionHintInsufficientFundLink.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Replaces the field's initial -1 with the full-rebind bit 0x8, so the first pass applies
        // every value and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops other pending bits, which loses nothing because 0x8
        // alone enters every block of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id under which setViewModel announces the view model; any other id changes
        // nothing and returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xf and 0xe, so both observables are read and
            // re-registered on the next pass, moving the watch to the new view model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasInsufficientFunds((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadBandWidthReduced((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasInsufficientFunds(androidx.databinding.ObservableBoolean ViewModelHasInsufficientFunds, int fieldId) {
        // ObservableBoolean reports a new value with BR._all, so every set lands here; 0x1 then
        // runs the 0xf, 0x210 and 0xd blocks but skips the bandwidth row and the listener.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadBandWidthReduced(androidx.databinding.ObservableBoolean ViewModelDownloadBandWidthReduced, int fieldId) {
        // Bit 0x2 runs the 0xe and 0xf blocks but not the 0xd one, because the funds row depends
        // only on the funds flag.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasInsufficientFunds = null;
        androidx.databinding.ObservableBoolean viewModelDownloadBandWidthReduced = null;
        boolean viewModelHasInsufficientFunds_get = false;
        boolean viewModelDownloadBandWidthReduced_get = false;
        boolean hasAnyHint = false;
        boolean isDividerVisible = false;
        boolean isHintSectionVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
                    // read viewModel.hasInsufficientFunds
                    viewModelHasInsufficientFunds = viewModel != null ? viewModel.hasInsufficientFunds : null;
                    // Registering slot 0 on each read makes later changes reach onFieldChange;
                    // with no view model, null is registered and the slot stops watching.
                    updateRegistration(0, viewModelHasInsufficientFunds);

                    if (viewModelHasInsufficientFunds != null) {
                        // read viewModel.hasInsufficientFunds.get()
                        viewModelHasInsufficientFunds_get = viewModelHasInsufficientFunds.get();
                    }
                    // Bits from 0x10 upward are local to this pass and record the branch taken:
                    // 0x20 and 0x200 for funds true, 0x10 and 0x100 for false.
                    if(viewModelHasInsufficientFunds_get) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                // Skipped only when 0x1 is the sole external bit; even then, the block below reads
                // the bandwidth flag.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.downloadBandWidthReduced
                        viewModelDownloadBandWidthReduced = viewModel.downloadBandWidthReduced;
                    }
                    updateRegistration(1, viewModelDownloadBandWidthReduced);

                    if (viewModelDownloadBandWidthReduced != null) {
                        // read viewModel.downloadBandWidthReduced.get()
                        viewModelDownloadBandWidthReduced_get = viewModelDownloadBandWidthReduced.get();
                    }
                }
        }
        // One of 0x10 and 0x200 is always set above, so this runs whenever that block ran. For
        // example, with only 0x1 dirty and funds true, 0x200 is set and the bandwidth flag is
        // still read for hasAnyHint.
        if ((dirtyFlags & 0x210L) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloadBandWidthReduced
                    viewModelDownloadBandWidthReduced = viewModel.downloadBandWidthReduced;
                }
                updateRegistration(1, viewModelDownloadBandWidthReduced);

                if (viewModelDownloadBandWidthReduced != null) {
                    // read viewModel.downloadBandWidthReduced.get()
                    viewModelDownloadBandWidthReduced_get = viewModelDownloadBandWidthReduced.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Funds OR bandwidth: with funds false and bandwidth true, this gives true, so the
            // section shows with only the bandwidth row and no divider.
            hasAnyHint = viewModelHasInsufficientFunds_get ? true : viewModelDownloadBandWidthReduced_get;
            // the divider only separates the two hints when both are shown
            isDividerVisible = viewModelHasInsufficientFunds_get ? viewModelDownloadBandWidthReduced_get : false;
            // 0x80 or 0x40 records hasAnyHint for the check just below.
            if (hasAnyHint) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0 && hasAnyHint) {
            // Reduces to hasAnyHint with a non-null view model, since 0x80 was set exactly when
            // hasAnyHint is true; otherwise the section stays hidden.
            isHintSectionVisible = (dirtyFlags & 0x80L) != 0 && viewModel != null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the 0x2, 0x4 and 0x8 bits reach here; when only the funds flag changed, the
            // bandwidth row keeps its last visibility.
            CustomizedSetters.setIsVisible(this.consumptionHintBandwidthReducedContainer, viewModelDownloadBandWidthReduced_get);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            CustomizedSetters.setIsVisible(this.consumptionHintDividerColor, isDividerVisible);
            CustomizedSetters.setIsVisible(this.mboundView0, isHintSectionVisible);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.consumptionHintInsufficientFundLink.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView3, viewModelHasInsufficientFunds_get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks made before any view model is set, or after it is set to null, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onInsufficientFundsClicked();
        }
    }
    // dirty flag: 0x1 hasInsufficientFunds, 0x2 downloadBandWidthReduced, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = -1L;
}
