/*
 * Keeps the secondary section of a consumption card in step with its view model. It holds fourteen
 * views located in the inflated layout, watches fourteen observable fields of the view model, and
 * writes their values into those views. Each observable is registered under a local id from 0 to
 * 13, and its dirty bit is 1 shifted left by that id. A change sets that bit and requests a
 * rebind; executeBindings then reads only the dirty values and updates only the views that depend
 * on them. Binding a new view model sets 0x4000 and invalidateAll sets 0x8000; every update mask
 * includes both bits, so either one refreshes every view. mDirtyFlags is the shared state, and
 * every read or write of it synchronizes on this binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSecondarySectionViewModel;

/**
 * The view fields and mViewModel used below are inherited from
 * ConsumptionCardSecondarySectionBinding, which receives the cast views through the super call in
 * the private constructor.
 */
public class ConsumptionCardSecondarySectionBindingImpl extends ConsumptionCardSecondarySectionBinding  {

    /**
     * The layout includes no other layouts, so mapBindings is given no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array for views that carry an id but no binding
     * expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two infotext views are pinned to slots 12 and 13, after the twelve views with
        // expressions in slots 0 to 11; the array size of 14 passed to mapBindings must cover the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondary_info_remaining_phone_amount_infotext, 12);
        sViewsWithIds.put(R.id.secondary_info_remaining_sms_amount_infotext, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // OnClickListener
    private de.meldalio.android.customercenter.databinding.ConsumptionCardSecondarySectionBindingImpl.OnClickListenerImpl mViewModelOnCostAreaClickAndroidViewViewOnClickListener;

    /**
     * Walks the root view once with mapBindings to collect the fourteen views into an array, then
     * hands that array to the private constructor.
     */
    public ConsumptionCardSecondarySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order of the super call must match the superclass constructor, and each index
     * must match the slot mapBindings filled, or a cast fails or a view is bound to the wrong
     * field.
     */
    private ConsumptionCardSecondarySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            );
        // Slot 0 is the root LinearLayout, which the section's visibility binding shows or hides
        // as a whole.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the views frees them for other use;
        // slots 12 and 13 are not cleared because they were located by id, not by tag.
        this.mboundView0.setTag(null);
        this.secondaryInfoCosts.setTag(null);
        this.secondaryInfoCostsContainer.setTag(null);
        this.secondaryInfoCostsDetailsButton.setTag(null);
        this.secondaryInfoCostsInfotext.setTag(null);
        this.secondaryInfoCostsSpacer.setTag(null);
        this.secondaryInfoInfotext.setTag(null);
        this.secondaryInfoInfotextContainer.setTag(null);
        this.secondaryInfoRemainingPhoneAmount.setTag(null);
        this.secondaryInfoRemainingPhoneAmountContainer.setTag(null);
        this.secondaryInfoRemainingSmsAmount.setTag(null);
        this.secondaryInfoRemainingSmsAmountContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views show view-model values before any observable
        // has changed.
        invalidateAll();
    }

    /**
     * Marks everything dirty by setting only the invalidateAll bit; since every mask in
     * executeBindings contains 0x8000, one bit is enough to refresh all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which is harmless because
                // 0x8000 already covers them all.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind defers the work; executeBindings runs later and consumes the flags.
        requestRebind();
    }

    /**
     * Reports pending work from the dirty flags alone, since this layout has no child bindings
     * whose state would also need checking.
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
     * Generic entry point for setting a layout variable by numeric id; id 30 is routed to
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a ConsumptionCardSecondarySectionViewModel makes the cast throw
        // ClassCastException, while null is accepted and unbinds the view model.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSecondarySectionViewModel) variable);
        }
        else {
            // Any other id is reported as unhandled so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model and schedules a refresh of every view that depends on it.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSecondarySectionViewModel ViewModel) {
        // The field is written before the lock is taken, and executeBindings reads it without a
        // lock, so the new value is picked up by the next bind pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is in every update mask, so all fourteen observables of the new view
            // model are re-read and re-registered, and the listeners on the previous model's
            // observables are replaced.
            mDirtyFlags |= 0x4000L;
        }
        // Uses the same id 30 that setVariable accepts, telling property-change listeners on this
        // binding that the view model changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the index that
     * executeBindings passed to updateRegistration, so each case casts to the type registered at
     * that index.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: an ObservableBoolean registered at index 5 calls in with localFieldId 5, which
        // sets bit 0x20 and refreshes the SMS container visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingSMSAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemainingDepositVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentCostsInfotextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentCosts((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemainingPhoneAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRemainingSMSAmountVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSecondarySectionActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentCostsInfotext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelInfotextActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCurrentCostsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelCurrentCostsColor((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRemainingPhoneAmountVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelInfotext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDepositIsLow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 13 is not registered by this binding and causes no rebind.
        return false;
    }
    /**
     * A true result asks the library to schedule a rebind; false ignores the notification.
     */
    private boolean onChangeViewModelRemainingSMSAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelRemainingSMSAmount, int fieldId) {
        // Field id 0 is what an observable reports when its whole value changes; other ids name
        // single properties, which these simple holders do not raise, so they are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 limits the next bind to reading remainingSMSAmount and setting the
                    // SMS amount text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives two views at once, the details button and the spacer, which are shown in
     * opposite states.
     */
    private boolean onChangeViewModelRemainingDepositVisible(androidx.databinding.ObservableBoolean ViewModelRemainingDepositVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the text color of the cost infotext, not its text.
     */
    private boolean onChangeViewModelCurrentCostsInfotextColor(androidx.databinding.ObservableInt ViewModelCurrentCostsInfotextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the cost text; its color is tracked separately under bit 0x400.
     */
    private boolean onChangeViewModelCurrentCosts(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentCosts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the remaining phone amount text.
     */
    private boolean onChangeViewModelRemainingPhoneAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelRemainingPhoneAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the visibility of the remaining SMS amount container.
     */
    private boolean onChangeViewModelRemainingSMSAmountVisible(androidx.databinding.ObservableBoolean ViewModelRemainingSMSAmountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 controls visibility of the whole section root, and executeBindings derives a
     * further local bit from the new value.
     */
    private boolean onChangeViewModelSecondarySectionActive(androidx.databinding.ObservableBoolean ViewModelSecondarySectionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the cost infotext, whose color comes from bit 0x4.
     */
    private boolean onChangeViewModelCurrentCostsInfotext(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentCostsInfotext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the visibility of the infotext container.
     */
    private boolean onChangeViewModelInfotextActive(androidx.databinding.ObservableBoolean ViewModelInfotextActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the visibility of the costs container.
     */
    private boolean onChangeViewModelCurrentCostsVisible(androidx.databinding.ObservableBoolean ViewModelCurrentCostsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the text color of the cost value.
     */
    private boolean onChangeViewModelCurrentCostsColor(androidx.databinding.ObservableInt ViewModelCurrentCostsColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the visibility of the remaining phone amount container.
     */
    private boolean onChangeViewModelRemainingPhoneAmountVisible(androidx.databinding.ObservableBoolean ViewModelRemainingPhoneAmountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the infotext text; its group mask is written 0xd000, which is 0xc000
     * plus this bit.
     */
    private boolean onChangeViewModelInfotext(androidx.databinding.ObservableField<java.lang.String> ViewModelInfotext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 switches the font style name applied to both cost text views; its group mask is
     * 0xe000, which is 0xc000 plus this bit.
     */
    private boolean onChangeViewModelDepositIsLow(androidx.databinding.ObservableBoolean ViewModelDepositIsLow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass. It reads each observable whose bit, or the view-model or invalidate bit,
     * is set, re-registers it, and then writes only the affected views. Locals keep their defaults
     * of null, false or 0 when the view model or an observable is null, so those defaults are what
     * the views receive.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // concurrently.
        ConsumptionCardSecondarySectionViewModel viewModel = mViewModel;
        ObservableField<String> viewModelRemainingSMSAmount = null;
        String viewModelRemainingSMSAmountGetValue = null;
        ObservableBoolean viewModelRemainingDepositVisible = null;
        boolean viewModelRemainingDepositVisibleGetValue = false;
        boolean notViewModelRemainingDepositVisibleGetValue = false;
        ObservableInt viewModelCurrentCostsInfotextColor = null;
        int viewModelCurrentCostsInfotextColorGetValue = 0;
        ObservableField<String> viewModelCurrentCosts = null;
        String viewModelCurrentCostsGetValue = null;
        ObservableField<String> viewModelRemainingPhoneAmount = null;
        String viewModelRemainingPhoneAmountGetValue = null;
        ObservableBoolean viewModelRemainingSMSAmountVisible = null;
        boolean viewModelRemainingSMSAmountVisibleGetValue = false;
        ObservableBoolean viewModelSecondarySectionActive = null;
        boolean viewModelSecondarySectionActiveGetValue = false;
        OnClickListenerImpl viewModelOnCostAreaClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelCurrentCostsInfotext = null;
        String viewModelCurrentCostsInfotextGetValue = null;
        ObservableBoolean viewModelInfotextActive = null;
        boolean viewModelInfotextActiveGetValue = false;
        ObservableBoolean viewModelCurrentCostsVisible = null;
        boolean viewModelCurrentCostsVisibleGetValue = false;
        ObservableInt viewModelCurrentCostsColor = null;
        int viewModelCurrentCostsColorGetValue = 0;
        ObservableBoolean viewModelRemainingPhoneAmountVisible = null;
        boolean viewModelRemainingPhoneAmountVisibleGetValue = false;
        ObservableField<String> viewModelInfotext = null;
        String viewModelInfotextGetValue = null;
        ObservableBoolean viewModelDepositIsLow = null;
        boolean viewModelDepositIsLowGetValue = false;
        String viewModelDepositIsLowTeleHalTeleNor = null;

        // 0xffff covers the sixteen bits that can be set from outside; the higher bits are only
        // ever added to the local copy below.
        if ((dirtyFlags & 0xffffL) != 0) {


                // Each group mask combines one observable's bit with 0xc000, so it fires either
                // when that observable changed or when everything must be refreshed.
                if ((dirtyFlags & 0xc001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remainingSMSAmount
                            viewModelRemainingSMSAmount = viewModel.remainingSMSAmount;
                        }
                        // Registration happens even when the field is null: passing null drops the
                        // listener on any previously watched observable at index 0, and otherwise
                        // the new one is watched.
                        updateRegistration(0, viewModelRemainingSMSAmount);


                        // Only a non-null holder is read; otherwise the text stays null and the
                        // SMS amount text is cleared.
                        if (viewModelRemainingSMSAmount != null) {
                            // read viewModel.remainingSMSAmount.get()
                            viewModelRemainingSMSAmountGetValue = viewModelRemainingSMSAmount.get();
                        }
                }
                // The negated value computed in this block feeds the details button, so button and
                // spacer always receive opposite visibilities.
                if ((dirtyFlags & 0xc002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remainingDepositVisible
                            viewModelRemainingDepositVisible = viewModel.remainingDepositVisible;
                        }
                        updateRegistration(1, viewModelRemainingDepositVisible);


                        // Example: remainingDepositVisible true gives the spacer true and the
                        // button false; a null view model leaves both defaults, spacer false and
                        // button true.
                        if (viewModelRemainingDepositVisible != null) {
                            // read viewModel.remainingDepositVisible.get()
                            viewModelRemainingDepositVisibleGetValue = viewModelRemainingDepositVisible.get();
                        }
                    // read !viewModel.remainingDepositVisible.get()
                    notViewModelRemainingDepositVisibleGetValue = !viewModelRemainingDepositVisibleGetValue;
                }
                // The remaining blocks up to depositIsLow repeat the same read, register and get
                // pattern for one observable each, under index n and bit 1 shifted by n.
                if ((dirtyFlags & 0xc004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentCostsInfotextColor
                            viewModelCurrentCostsInfotextColor = viewModel.currentCostsInfotextColor;
                        }
                        updateRegistration(2, viewModelCurrentCostsInfotextColor);


                        if (viewModelCurrentCostsInfotextColor != null) {
                            // read viewModel.currentCostsInfotextColor.get()
                            viewModelCurrentCostsInfotextColorGetValue = viewModelCurrentCostsInfotextColor.get();
                        }
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentCosts
                            viewModelCurrentCosts = viewModel.currentCosts;
                        }
                        updateRegistration(3, viewModelCurrentCosts);


                        if (viewModelCurrentCosts != null) {
                            // read viewModel.currentCosts.get()
                            viewModelCurrentCostsGetValue = viewModelCurrentCosts.get();
                        }
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remainingPhoneAmount
                            viewModelRemainingPhoneAmount = viewModel.remainingPhoneAmount;
                        }
                        updateRegistration(4, viewModelRemainingPhoneAmount);


                        if (viewModelRemainingPhoneAmount != null) {
                            // read viewModel.remainingPhoneAmount.get()
                            viewModelRemainingPhoneAmountGetValue = viewModelRemainingPhoneAmount.get();
                        }
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remainingSMSAmountVisible
                            viewModelRemainingSMSAmountVisible = viewModel.remainingSMSAmountVisible;
                        }
                        updateRegistration(5, viewModelRemainingSMSAmountVisible);


                        if (viewModelRemainingSMSAmountVisible != null) {
                            // read viewModel.remainingSMSAmountVisible.get()
                            viewModelRemainingSMSAmountVisibleGetValue = viewModelRemainingSMSAmountVisible.get();
                        }
                }
                // This block also records the outcome of secondarySectionActive in bit 0x20000 for
                // true or 0x10000 for false, for use when the root visibility is decided.
                if ((dirtyFlags & 0xc040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondarySectionActive
                            viewModelSecondarySectionActive = viewModel.secondarySectionActive;
                        }
                        updateRegistration(6, viewModelSecondarySectionActive);


                        if (viewModelSecondarySectionActive != null) {
                            // read viewModel.secondarySectionActive.get()
                            viewModelSecondarySectionActiveGetValue = viewModelSecondarySectionActive.get();
                        }
                    // Example: only 0x40 is dirty and the value is true, so 0x20000 is added
                    // locally; these extra bits are never written back to mDirtyFlags.
                    if((dirtyFlags & 0xc040L) != 0) {
                        if(viewModelSecondarySectionActiveGetValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
            // The click listener depends only on which view model is bound, so it is rebuilt only
            // on the view-model or invalidate bits.
            if ((dirtyFlags & 0xc000L) != 0) {


                    // The single cached listener instance is reused and pointed at the current
                    // view model rather than allocated on every pass; with a null view model the
                    // local stays null and the container loses its listener.
                    if (viewModel != null) {
                        // read viewModel::onCostAreaClick
                        viewModelOnCostAreaClickAndroidViewViewOnClickListener = (((mViewModelOnCostAreaClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCostAreaClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCostAreaClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // The blocks from here on are nested directly under the 0xffff check rather than under
            // the earlier blocks, but they follow the same read, register and get pattern.
            if ((dirtyFlags & 0xc080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentCostsInfotext
                            viewModelCurrentCostsInfotext = viewModel.currentCostsInfotext;
                        }
                        updateRegistration(7, viewModelCurrentCostsInfotext);


                        if (viewModelCurrentCostsInfotext != null) {
                            // read viewModel.currentCostsInfotext.get()
                            viewModelCurrentCostsInfotextGetValue = viewModelCurrentCostsInfotext.get();
                        }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infotextActive
                            viewModelInfotextActive = viewModel.infotextActive;
                        }
                        updateRegistration(8, viewModelInfotextActive);


                        if (viewModelInfotextActive != null) {
                            // read viewModel.infotextActive.get()
                            viewModelInfotextActiveGetValue = viewModelInfotextActive.get();
                        }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentCostsVisible
                            viewModelCurrentCostsVisible = viewModel.currentCostsVisible;
                        }
                        updateRegistration(9, viewModelCurrentCostsVisible);


                        if (viewModelCurrentCostsVisible != null) {
                            // read viewModel.currentCostsVisible.get()
                            viewModelCurrentCostsVisibleGetValue = viewModelCurrentCostsVisible.get();
                        }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentCostsColor
                            viewModelCurrentCostsColor = viewModel.currentCostsColor;
                        }
                        updateRegistration(10, viewModelCurrentCostsColor);


                        if (viewModelCurrentCostsColor != null) {
                            // read viewModel.currentCostsColor.get()
                            viewModelCurrentCostsColorGetValue = viewModelCurrentCostsColor.get();
                        }
                }
            if ((dirtyFlags & 0xc800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remainingPhoneAmountVisible
                            viewModelRemainingPhoneAmountVisible = viewModel.remainingPhoneAmountVisible;
                        }
                        updateRegistration(11, viewModelRemainingPhoneAmountVisible);


                        if (viewModelRemainingPhoneAmountVisible != null) {
                            // read viewModel.remainingPhoneAmountVisible.get()
                            viewModelRemainingPhoneAmountVisibleGetValue = viewModelRemainingPhoneAmountVisible.get();
                        }
                }
            if ((dirtyFlags & 0xd000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infotext
                            viewModelInfotext = viewModel.infotext;
                        }
                        updateRegistration(12, viewModelInfotext);


                        if (viewModelInfotext != null) {
                            // read viewModel.infotext.get()
                            viewModelInfotextGetValue = viewModelInfotext.get();
                        }
                }
            // depositIsLow is read here, and its result is also recorded in local bit 0x80000 for
            // true or 0x40000 for false.
            if ((dirtyFlags & 0xe000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.depositIsLow
                            viewModelDepositIsLow = viewModel.depositIsLow;
                        }
                        // Index 13 is the last registration slot, matching the fourteen local
                        // field ids handled in onFieldChange.
                        updateRegistration(13, viewModelDepositIsLow);


                        if (viewModelDepositIsLow != null) {
                            // read viewModel.depositIsLow.get()
                            viewModelDepositIsLowGetValue = viewModelDepositIsLow.get();
                        }
                // With a null view model or holder the value stays false, so the second of the two
                // style names is chosen.
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewModelDepositIsLowGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // read viewModel.depositIsLow.get() ? "tele_hal" : "tele_nor"
                        viewModelDepositIsLowTeleHalTeleNor = ((viewModelDepositIsLowGetValue) ? ("tele_hal") : ("tele_nor"));
                }
        }
        // batch finished

        // the section is only shown while it is active and a view model is bound
        boolean viewModelSecondarySectionActiveViewModelNotNull = ((dirtyFlags & 0x20000L) != 0) && viewModel != null;
        // Example: 0x40 dirty, value true and view model present gives true; if the 0xc040 bits
        // are clear, the result is forced false, but it is then not applied, because the same
        // condition guards the setter below.
        if ((dirtyFlags & 0xc040L) == 0 || !viewModelSecondarySectionActiveGetValue) {
            viewModelSecondarySectionActiveViewModelNotNull = false;
        }
        // Every view write below is guarded by the same mask used to read its value, so a view is
        // only touched when its input was read in this pass.
        if ((dirtyFlags & 0xc040L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelSecondarySectionActiveViewModelNotNull);
        }
        // TextViewBindingAdapter.setText is used rather than calling setText directly, so the text
        // is not reset when it is unchanged.
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInfoCosts, viewModelCurrentCostsGetValue);
        }
        // The color is applied as the raw int the view model holds; 0 is used when the view model
        // or holder is null.
        if ((dirtyFlags & 0xc400L) != 0) {
            this.secondaryInfoCosts.setTextColor(viewModelCurrentCostsColorGetValue);
        }
        // Both cost text views receive the same style name, so they switch together whenever
        // depositIsLow changes.
        if((dirtyFlags & 0xe000L) != 0) {
            CustomizedSetters.setCustomFontStyle(this.secondaryInfoCosts, viewModelDepositIsLowTeleHalTeleNor);
            CustomizedSetters.setCustomFontStyle(this.secondaryInfoCostsInfotext, viewModelDepositIsLowTeleHalTeleNor);
        }
        // Attaches the cost-area click handler to the costs container, or removes it when no view
        // model is bound.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.secondaryInfoCostsContainer.setOnClickListener(viewModelOnCostAreaClickAndroidViewViewOnClickListener);
        }
        // Visibility of the costs container follows currentCostsVisible and is independent of its
        // click listener.
        if((dirtyFlags & 0xc200L) != 0) {
            CustomizedSetters.setIsVisible(this.secondaryInfoCostsContainer, viewModelCurrentCostsVisibleGetValue);
        }
        // The details button and the spacer share bit 0x2 and receive opposite values, so exactly
        // one of them is set visible.
        if((dirtyFlags & 0xc002L) != 0) {
            CustomizedSetters.setIsVisible(this.secondaryInfoCostsDetailsButton, notViewModelRemainingDepositVisibleGetValue);
            CustomizedSetters.setIsVisible(this.secondaryInfoCostsSpacer, viewModelRemainingDepositVisibleGetValue);
        }
        // The cost infotext's text and color come from separate observables, bits 0x80 and 0x4,
        // and are updated independently.
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInfoCostsInfotext, viewModelCurrentCostsInfotextGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.secondaryInfoCostsInfotext.setTextColor(viewModelCurrentCostsInfotextColorGetValue);
        }
        // Uses the 0xd000 mask, the same one that guarded the read of infotext above.
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInfoInfotext, viewModelInfotextGetValue);
        }
        // Container visibility uses infotextActive, a separate flag from the infotext text.
        if ((dirtyFlags & 0xc100L) != 0) {
            CustomizedSetters.setIsVisible(this.secondaryInfoInfotextContainer, viewModelInfotextActiveGetValue);
        }
        // The phone amount text and its container visibility are driven by separate bits, 0x10 and
        // 0x800.
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInfoRemainingPhoneAmount, viewModelRemainingPhoneAmountGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            CustomizedSetters.setIsVisible(this.secondaryInfoRemainingPhoneAmountContainer, viewModelRemainingPhoneAmountVisibleGetValue);
        }
        // The SMS amount text and its container visibility are driven by separate bits, 0x1 and
        // 0x20.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInfoRemainingSmsAmount, viewModelRemainingSMSAmountGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            CustomizedSetters.setIsVisible(this.secondaryInfoRemainingSmsAmountContainer, viewModelRemainingSMSAmountVisibleGetValue);
        }
    }

    /**
     * Bridges a view click to the view model's onCostAreaClick while letting one listener object
     * be reused across bind passes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model current at the last setValue call; a click always reaches this
         * instance.
         */
        private ConsumptionCardSecondarySectionViewModel value;

        /**
         * Returns this listener when a view model is given, and null when it is not, so the caller
         * can pass the result straight to setOnClickListener and clear the listener when no view
         * model is bound.
         */
        public OnClickListenerImpl setValue(ConsumptionCardSecondarySectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view is passed through unchanged to the view model.
            this.value.onCostAreaClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remainingSMSAmount
        flag 1 (0x2L): viewModel.remainingDepositVisible
        flag 2 (0x4L): viewModel.currentCostsInfotextColor
        flag 3 (0x8L): viewModel.currentCosts
        flag 4 (0x10L): viewModel.remainingPhoneAmount
        flag 5 (0x20L): viewModel.remainingSMSAmountVisible
        flag 6 (0x40L): viewModel.secondarySectionActive
        flag 7 (0x80L): viewModel.currentCostsInfotext
        flag 8 (0x100L): viewModel.infotextActive
        flag 9 (0x200L): viewModel.currentCostsVisible
        flag 10 (0x400L): viewModel.currentCostsColor
        flag 11 (0x800L): viewModel.remainingPhoneAmountVisible
        flag 12 (0x1000L): viewModel.infotext
        flag 13 (0x2000L): viewModel.depositIsLow
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidateAll
        flag 16 (0x10000L): viewModel.secondarySectionActive.get() is false
        flag 17 (0x20000L): viewModel.secondarySectionActive.get() is true
        flag 18 (0x40000L): viewModel.depositIsLow.get() is false
        flag 19 (0x80000L): viewModel.depositIsLow.get() is true
    flag mapping end*/
}
