/*
 * Binds one ConsumptionCardPrimarySectionViewModel to the views of a consumption card section and
 * keeps them in step with its observable fields. A single long, mDirtyFlags, records what changed.
 * Bits 0 to 22 stand for the observables with the same local ids, bit 23 for a new view model, and
 * bit 24 for a full refresh. setViewModel, invalidateAll and the onChange handlers set bits and
 * ask for a rebind. executeBindings then takes and clears the flags, re-reads and re-registers
 * only the affected observables, works out the combined visibility rules through extra branch
 * bits, and writes the results to the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardPrimarySectionViewModel;

/**
 * Holds no state beyond the bound views, two cached click listeners and the dirty bitmask. The
 * view model field and the view fields come from the superclass.
 */
public class ConsumptionCardPrimarySectionBindingImpl extends ConsumptionCardPrimarySectionBinding  {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no binding expression, so mapBindings can still place
     * them in the bindings array by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 22 and 23 follow the 22 expression-bound views (0 to 21), which is why
        // mapBindings is asked for 24 slots.
        sViewsWithIds.put(R.id.primary_data_volume_info, 22);
        sViewsWithIds.put(R.id.loading_progress_text, 23);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * mboundView1 is the content layout whose visibility is the inverse of the loading
     * container's, see executeBindings.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl costAreaClickListener;
    /**
     * Both listener objects are created lazily, once, and then reused across rebinds. Only the
     * view model they delegate to is swapped.
     */
    @Nullable
    private OnClickListenerImpl1 dataVolumeInfoClickListener;
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with the single
     * full-refresh bit before any binding pass reads it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. It resolves every view under root into an array of 24 slots, then hands
     * that array to the private constructor.
     */
    public ConsumptionCardPrimarySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Maps array slots to typed view fields. The slot numbers must match the order mapBindings
     * used, or the casts below fail or bind the wrong views.
     */
    private ConsumptionCardPrimarySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observable local ids (0 to 22) that this binding can register
        // through updateRegistration. onFieldChange switches over the same range.
        super(bindingComponent, root, 23
            , (RelativeLayout) bindings[21]
            , (TelekomTextView) bindings[23]
            , (TelekomTextView) bindings[10]
            , (TelekomTextView) bindings[22]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[17]
            , (AppCompatImageView) bindings[18]
            , (TelekomTextView) bindings[19]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TelekomTextView) bindings[4]
            , (TelekomTextView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (RelativeLayout) bindings[6]
            , (TelekomTextView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (TelekomTextView) bindings[5]
            , (ProgressBar) bindings[14]
            , (TelekomTextView) bindings[15]
            , (TelekomTextView) bindings[12]
            , (View) bindings[16]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // tags are free for other uses.
        this.loadingProgressContainer.setTag(null);
        // The two root-level containers are not exposed by the superclass, so they are kept here
        // as private fields.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryCenterText.setTag(null);
        this.primaryDataVolumeInfoContainer.setTag(null);
        this.primaryFooterHintContainer.setTag(null);
        this.primaryFooterHintSvg.setTag(null);
        this.primaryFooterHintText.setTag(null);
        this.primaryInfoContainer.setTag(null);
        this.primaryInfoHintContainer.setTag(null);
        this.primaryInfoHintPicture.setTag(null);
        this.primaryInfoHintText.setTag(null);
        this.primaryLeftText.setTag(null);
        this.primaryMagentaButtonIcon.setTag(null);
        this.primaryPassDatasnackContainer.setTag(null);
        this.primaryPassDatasnackName.setTag(null);
        this.primaryPassDatasnackSvg.setTag(null);
        this.primaryPassSpeedonName.setTag(null);
        this.primaryProgressBar.setTag(null);
        this.primaryProgressText.setTag(null);
        this.primaryRightText.setTag(null);
        this.primarySpacer.setTag(null);
        // Marks root as owned by this binding, so the view can be mapped back to it.
        setRootTag(root);
        // Forces the first binding pass to push every value, since nothing has been written to the
        // views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 24 alone is enough, because every block mask in
                // executeBindings includes 0x1000000, so every block runs.
                mDirtyFlags = 0x1000000L;
        }
        // Schedules a binding pass. The flags are only read when executeBindings runs, so repeated
        // calls before then merge into one pass.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including the full-refresh bit left by invalidateAll,
     * until executeBindings clears them.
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
     * Generic setter used by the binding framework. It accepts the view model under variable id 30
     * and reports false for any other id, so the caller knows that variable does not exist in this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value under id 30 of any other type fails the cast inside this branch with a
        // ClassCastException.
        if (30 == variableId) {
            setViewModel((ConsumptionCardPrimarySectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 23, which every read block in executeBindings tests. The
     * next pass therefore re-reads and re-registers all 23 observables from the new object, or
     * clears them to defaults when it is null.
     */
    @Override
    public void setViewModel(@Nullable ConsumptionCardPrimarySectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock guards only the flag update. Other threads can also set flags or take them
            // in executeBindings.
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that variable 30 changed, before the rebind is even
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Called by the registered listeners when an observable fires. localFieldId is the slot given
     * to updateRegistration, and each handler marks the matching dirty bit, 1 shifted left by the
     * slot number.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. An unknown slot falls through to
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintDrawable((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLeftText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDetailsButton((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowPassNameDatasnack((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelProgressEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowDataVolumeInfo((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHintSectionActive((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelProgressValue((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelCenterTextSize((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelProgressTextSize((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelPassName((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelCenterText((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelPassIcon((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelRightText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelFooterHint((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelPrimaryColor((ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelProgressText((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelShowLoadingInvoiceMessage((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelShowFooterHint((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelShowPassName((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelHintText((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelProgressTextColor((ObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelProgressDrawable((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1. fieldId 0 means the whole observable changed, which is the only
     * notification ObservableInt and the other plain observables send through set().
     */
    private boolean onChangeViewModelHintDrawable(ObservableInt ViewModelHintDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true here is what leads to a rebind. Only blocks in executeBindings whose
            // masks include 0x1 re-read this value.
            return true;
        }
        // A notification for any other property id is ignored and leaves the flags as they were.
        return false;
    }
    private boolean onChangeViewModelLeftText(ObservableField<String> ViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDetailsButton(ObservableBoolean ViewModelShowDetailsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPassNameDatasnack(ObservableBoolean ViewModelShowPassNameDatasnack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. It affects only the progress bar's visibility block.
     */
    private boolean onChangeViewModelProgressEnabled(ObservableBoolean ViewModelProgressEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDataVolumeInfo(ObservableBoolean ViewModelShowDataVolumeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintSectionActive(ObservableBoolean ViewModelHintSectionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressValue(ObservableInt ViewModelProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterTextSize(ObservableInt ViewModelCenterTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressTextSize(ObservableInt ViewModelProgressTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassName(ObservableField<String> ViewModelPassName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterText(ObservableField<String> ViewModelCenterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassIcon(ObservableInt ViewModelPassIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightText(ObservableField<String> ViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterHint(ObservableField<String> ViewModelFooterHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColor(ObservableInt ViewModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(ObservableField<String> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000. This one bit drives two views at once: the loading container and the
     * content layout.
     */
    private boolean onChangeViewModelShowLoadingInvoiceMessage(ObservableBoolean ViewModelShowLoadingInvoiceMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFooterHint(ObservableBoolean ViewModelShowFooterHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPassName(ObservableBoolean ViewModelShowPassName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(ObservableField<String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressTextColor(ObservableInt ViewModelProgressTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000, the last per-field bit. Bit 23 belongs to the view model variable and
     * bit 24 to the full refresh.
     */
    private boolean onChangeViewModelProgressDrawable(ObservableInt ViewModelProgressDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes the dirty bits, reads the affected observable values into
     * locals, derives combined visibility flags through extra branch bits above bit 24, and then
     * applies only the setters whose dependency masks intersect the taken flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass. It is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        ConsumptionCardPrimarySectionViewModel viewModel = mViewModel;
        // These defaults (0, null, false) are what the views receive when the view model or one of
        // its observables is null, because the reads below are skipped in that case.
        int viewModelHintDrawableGet = 0;
        String viewModelLeftTextGet = null;
        OnClickListenerImpl viewModelOnCostAreaClickAndroidViewViewOnClickListener = null;
        boolean viewModelShowDetailsButtonGet = false;
        boolean viewModelShowDataVolumeInfoGet = false;
        boolean viewModelHintSectionActiveGet = false;
        boolean viewModelHintSectionActiveNot = false;
        boolean viewModelNotNull = false;
        OnClickListenerImpl1 viewModelOnDataVolumeInfoClickAndroidViewViewOnClickListener = null;
        boolean viewModelShowLoadingInvoiceMessageGet = false;
        boolean viewModelShowLoadingInvoiceMessageNot = false;
        boolean viewModelShowFooterHintGet = false;
        boolean viewModelShowFooterHintNot = false;
        boolean viewModelShowPassNameGet = false;
        int viewModelProgressTextColorGet = 0;
        boolean viewModelShowPassNameDatasnackGet = false;
        int viewModelCenterTextSizeGet = 0;
        int viewModelProgressTextSizeGet = 0;
        String viewModelPassNameGet = null;
        String viewModelRightTextGet = null;
        String viewModelFooterHintGet = null;
        int viewModelPrimaryColorGet = 0;
        String viewModelProgressTextGet = null;
        boolean viewModelProgressEnabledGet = false;
        boolean viewModelProgressTextNotNull = false;
        String viewModelHintTextGet = null;
        String viewModelCenterTextGet = null;
        int viewModelProgressDrawableGet = 0;
        ObservableBoolean viewModelShowDataVolumeInfo = null;
        int viewModelProgressValueGet = 0;
        ObservableBoolean viewModelShowPassNameDatasnack = null;
        int viewModelPassIconGet = 0;
        ObservableBoolean viewModelHintSectionActive = null;

        // 0x1ffffff covers bits 0 to 24, every externally set flag. The branch bits above it are
        // set only inside this method.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Each block mask is the field's own bit plus 0x1800000, bits 23 and 24. For example,
            // a leftText change sets only 0x2, so of these blocks only the 0x1800002 one re-reads;
            // a new view model sets 0x800000 and every block runs.
            if ((dirtyFlags & 0x1800001L) != 0) {
                    ObservableInt viewModelHintDrawable = null;
                    if (viewModel != null) {
                        // read viewModel.hintDrawable
                        viewModelHintDrawable = viewModel.hintDrawable;
                    }
                    // Registering under slot 0 swaps any listener on a previous observable for the
                    // current one. Passing null drops the registration, so a removed view model
                    // stops driving updates.
                    updateRegistration(0, viewModelHintDrawable);

                    if (viewModelHintDrawable != null) {
                        // read viewModel.hintDrawable.get()
                        viewModelHintDrawableGet = viewModelHintDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x1800002L) != 0) {
                    ObservableField<String> viewModelLeftText = null;
                    if (viewModel != null) {
                        // read viewModel.leftText
                        viewModelLeftText = viewModel.leftText;
                    }
                    updateRegistration(1, viewModelLeftText);

                    if (viewModelLeftText != null) {
                        // read viewModel.leftText.get()
                        viewModelLeftTextGet = viewModelLeftText.get();
                    }
            }
            // showDetailsButton and the cost area listener share a block because both feed the
            // single setOnClick call on primaryInfoContainer.
            if ((dirtyFlags & 0x1800004L) != 0) {
                    ObservableBoolean viewModelShowDetailsButton = null;
                    if (viewModel != null) {
                        // read viewModel.showDetailsButton
                        viewModelShowDetailsButton = viewModel.showDetailsButton;
                        if (costAreaClickListener == null) {
                            costAreaClickListener = new OnClickListenerImpl();
                        }
                        // setValue rebinds the cached listener to the current view model. Inside
                        // this non-null branch it always returns the listener itself.
                        viewModelOnCostAreaClickAndroidViewViewOnClickListener = costAreaClickListener.setValue(viewModel);
                    }
                    updateRegistration(2, viewModelShowDetailsButton);

                    if (viewModelShowDetailsButton != null) {
                        // read viewModel.showDetailsButton.get()
                        viewModelShowDetailsButtonGet = viewModelShowDetailsButton.get();
                    }
            }
            // Mask 0x1800048 includes bit 0x40, hintSectionActive, as well as this field's own
            // bit. The datasnack container's visibility depends on both, so a change to either
            // re-reads this value.
            if ((dirtyFlags & 0x1800048L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPassNameDatasnack
                        viewModelShowPassNameDatasnack = viewModel.showPassNameDatasnack;
                    }
                    updateRegistration(3, viewModelShowPassNameDatasnack);

                    if (viewModelShowPassNameDatasnack != null) {
                        // read viewModel.showPassNameDatasnack.get()
                        viewModelShowPassNameDatasnackGet = viewModelShowPassNameDatasnack.get();
                    }
                    // Records which branch the datasnack flag took. Bit 0x100000000 later triggers
                    // a read of hintSectionActive, which the datasnack container visibility needs
                    // only when this flag is true.
                    if (viewModelShowPassNameDatasnackGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                    ObservableBoolean viewModelProgressEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.progressEnabled
                        viewModelProgressEnabled = viewModel.progressEnabled;
                    }
                    updateRegistration(4, viewModelProgressEnabled);

                    if (viewModelProgressEnabled != null) {
                        // read viewModel.progressEnabled.get()
                        viewModelProgressEnabledGet = viewModelProgressEnabled.get();
                    }
            }
            // Reads showDataVolumeInfo for its own container. It may be read again lazily further
            // down for the spacer rule.
            if ((dirtyFlags & 0x1800020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDataVolumeInfo
                        viewModelShowDataVolumeInfo = viewModel.showDataVolumeInfo;
                    }
                    updateRegistration(5, viewModelShowDataVolumeInfo);

                    if (viewModelShowDataVolumeInfo != null) {
                        // read viewModel.showDataVolumeInfo.get()
                        viewModelShowDataVolumeInfoGet = viewModelShowDataVolumeInfo.get();
                    }
            }
            // Both the flag and its negation are kept, because the info container and the hint
            // container use opposite values.
            if ((dirtyFlags & 0x1800040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintSectionActive
                        viewModelHintSectionActive = viewModel.hintSectionActive;
                    }
                    updateRegistration(6, viewModelHintSectionActive);

                    if (viewModelHintSectionActive != null) {
                        // read viewModel.hintSectionActive.get()
                        viewModelHintSectionActiveGet = viewModelHintSectionActive.get();
                    }
                    // read !viewModel.hintSectionActive.get()
                    viewModelHintSectionActiveNot = !viewModelHintSectionActiveGet;
            }
            // Bits 23 and 24 only: root visibility and the data volume click listener depend on
            // nothing but the view model reference itself.
            if ((dirtyFlags & 0x1800000L) != 0) {
                    // read viewModel != null
                    viewModelNotNull = viewModel != null;
                    // With a null view model the listener local stays null, so the click handler
                    // is removed from the data volume container.
                    if (viewModel != null) {
                        if (dataVolumeInfoClickListener == null) {
                            dataVolumeInfoClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnDataVolumeInfoClickAndroidViewViewOnClickListener = dataVolumeInfoClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1800080L) != 0) {
                    ObservableInt viewModelProgressValue = null;
                    if (viewModel != null) {
                        // read viewModel.progressValue
                        viewModelProgressValue = viewModel.progressValue;
                    }
                    updateRegistration(7, viewModelProgressValue);

                    if (viewModelProgressValue != null) {
                        // read viewModel.progressValue.get()
                        viewModelProgressValueGet = viewModelProgressValue.get();
                    }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {
                    ObservableInt viewModelCenterTextSize = null;
                    if (viewModel != null) {
                        // read viewModel.centerTextSize
                        viewModelCenterTextSize = viewModel.centerTextSize;
                    }
                    updateRegistration(8, viewModelCenterTextSize);

                    if (viewModelCenterTextSize != null) {
                        // read viewModel.centerTextSize.get()
                        viewModelCenterTextSizeGet = viewModelCenterTextSize.get();
                    }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                    ObservableInt viewModelProgressTextSize = null;
                    if (viewModel != null) {
                        // read viewModel.progressTextSize
                        viewModelProgressTextSize = viewModel.progressTextSize;
                    }
                    updateRegistration(9, viewModelProgressTextSize);

                    if (viewModelProgressTextSize != null) {
                        // read viewModel.progressTextSize.get()
                        viewModelProgressTextSizeGet = viewModelProgressTextSize.get();
                    }
            }
            if ((dirtyFlags & 0x1800400L) != 0) {
                    ObservableField<String> viewModelPassName = null;
                    if (viewModel != null) {
                        // read viewModel.passName
                        viewModelPassName = viewModel.passName;
                    }
                    updateRegistration(10, viewModelPassName);

                    if (viewModelPassName != null) {
                        // read viewModel.passName.get()
                        viewModelPassNameGet = viewModelPassName.get();
                    }
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                    ObservableField<String> viewModelCenterText = null;
                    if (viewModel != null) {
                        // read viewModel.centerText
                        viewModelCenterText = viewModel.centerText;
                    }
                    updateRegistration(11, viewModelCenterText);

                    if (viewModelCenterText != null) {
                        // read viewModel.centerText.get()
                        viewModelCenterTextGet = viewModelCenterText.get();
                    }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                    ObservableInt viewModelPassIcon = null;
                    if (viewModel != null) {
                        // read viewModel.passIcon
                        viewModelPassIcon = viewModel.passIcon;
                    }
                    updateRegistration(12, viewModelPassIcon);

                    if (viewModelPassIcon != null) {
                        // read viewModel.passIcon.get()
                        viewModelPassIconGet = viewModelPassIcon.get();
                    }
            }
            if ((dirtyFlags & 0x1802000L) != 0) {
                    ObservableField<String> viewModelRightText = null;
                    if (viewModel != null) {
                        // read viewModel.rightText
                        viewModelRightText = viewModel.rightText;
                    }
                    updateRegistration(13, viewModelRightText);

                    if (viewModelRightText != null) {
                        // read viewModel.rightText.get()
                        viewModelRightTextGet = viewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x1804000L) != 0) {
                    ObservableField<String> viewModelFooterHint = null;
                    if (viewModel != null) {
                        // read viewModel.footerHint
                        viewModelFooterHint = viewModel.footerHint;
                    }
                    updateRegistration(14, viewModelFooterHint);

                    if (viewModelFooterHint != null) {
                        // read viewModel.footerHint.get()
                        viewModelFooterHintGet = viewModelFooterHint.get();
                    }
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                    ObservableInt viewModelPrimaryColor = null;
                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.primaryColor;
                    }
                    updateRegistration(15, viewModelPrimaryColor);

                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.get()
                        viewModelPrimaryColorGet = viewModelPrimaryColor.get();
                    }
            }
            // The null test is computed here so the progress text's visibility follows whether the
            // string exists. An empty string still counts as present.
            if ((dirtyFlags & 0x1810000L) != 0) {
                    ObservableField<String> viewModelProgressText = null;
                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.progressText;
                    }
                    updateRegistration(16, viewModelProgressText);

                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.get()
                        viewModelProgressTextGet = viewModelProgressText.get();
                    }
                    // read viewModel.progressText.get() != null
                    viewModelProgressTextNotNull = viewModelProgressTextGet != null;
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                    ObservableBoolean viewModelShowLoadingInvoiceMessage = null;
                    if (viewModel != null) {
                        // read viewModel.showLoadingInvoiceMessage
                        viewModelShowLoadingInvoiceMessage = viewModel.showLoadingInvoiceMessage;
                    }
                    updateRegistration(17, viewModelShowLoadingInvoiceMessage);

                    if (viewModelShowLoadingInvoiceMessage != null) {
                        // read viewModel.showLoadingInvoiceMessage.get()
                        viewModelShowLoadingInvoiceMessageGet = viewModelShowLoadingInvoiceMessage.get();
                    }
                    // read !viewModel.showLoadingInvoiceMessage.get()
                    viewModelShowLoadingInvoiceMessageNot = !viewModelShowLoadingInvoiceMessageGet;
            }
            // Mask 0x1840020 covers showFooterHint (0x40000) and showDataVolumeInfo (0x20): the
            // spacer rule below combines them.
            if ((dirtyFlags & 0x1840020L) != 0) {
                    ObservableBoolean viewModelShowFooterHint = null;
                    if (viewModel != null) {
                        // read viewModel.showFooterHint
                        viewModelShowFooterHint = viewModel.showFooterHint;
                    }
                    updateRegistration(18, viewModelShowFooterHint);

                    if (viewModelShowFooterHint != null) {
                        // read viewModel.showFooterHint.get()
                        viewModelShowFooterHintGet = viewModelShowFooterHint.get();
                    }
                    // read !viewModel.showFooterHint.get()
                    viewModelShowFooterHintNot = !viewModelShowFooterHintGet;
                    // Only when the footer hint is hidden does the spacer rule need
                    // showDataVolumeInfo, so bit 0x40000000 requests that lazy read.
                    if (viewModelShowFooterHintNot) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
            }
            // 0x1880048 joins showPassName (0x80000), showPassNameDatasnack (0x8) and
            // hintSectionActive (0x40). Together these three decide whether the speedon name is
            // shown.
            if ((dirtyFlags & 0x1880048L) != 0) {
                    ObservableBoolean viewModelShowPassName = null;
                    if (viewModel != null) {
                        // read viewModel.showPassName
                        viewModelShowPassName = viewModel.showPassName;
                    }
                    updateRegistration(19, viewModelShowPassName);

                    if (viewModelShowPassName != null) {
                        // read viewModel.showPassName.get()
                        viewModelShowPassNameGet = viewModelShowPassName.get();
                    }
                    // Bit 0x10000000 marks that showPassName is true, which is the only case in
                    // which hintSectionActive must be read for the speedon rule.
                    if (viewModelShowPassNameGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
            }
            // The last three masks hold only one field bit each (0x100000, 0x200000, 0x400000)
            // with the view model and refresh bits.
            if ((dirtyFlags & 0x1900000L) != 0) {
                    ObservableField<String> viewModelHintText = null;
                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintText = viewModel.hintText;
                    }
                    updateRegistration(20, viewModelHintText);

                    if (viewModelHintText != null) {
                        // read viewModel.hintText.get()
                        viewModelHintTextGet = viewModelHintText.get();
                    }
            }
            if ((dirtyFlags & 0x1a00000L) != 0) {
                    ObservableInt viewModelProgressTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.progressTextColor
                        viewModelProgressTextColor = viewModel.progressTextColor;
                    }
                    updateRegistration(21, viewModelProgressTextColor);

                    if (viewModelProgressTextColor != null) {
                        // read viewModel.progressTextColor.get()
                        viewModelProgressTextColorGet = viewModelProgressTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x1c00000L) != 0) {
                    ObservableInt viewModelProgressDrawable = null;
                    if (viewModel != null) {
                        // read viewModel.progressDrawable
                        viewModelProgressDrawable = viewModel.progressDrawable;
                    }
                    updateRegistration(22, viewModelProgressDrawable);

                    if (viewModelProgressDrawable != null) {
                        // read viewModel.progressDrawable.get()
                        viewModelProgressDrawableGet = viewModelProgressDrawable.get();
                    }
            }
        }
        // lazily read values that the combined visibility expressions below depend on
        if ((dirtyFlags & 0x40000000L) != 0) {
                // Runs only when the footer hint was found hidden. It fills showDataVolumeInfoGet
                // even if its own block above was skipped, so the spacer rule sees the live value.
                if (viewModel != null) {
                    // read viewModel.showDataVolumeInfo
                    viewModelShowDataVolumeInfo = viewModel.showDataVolumeInfo;
                }
                // Registering slot 5 again with the same observable keeps one listener and does
                // not add a duplicate.
                updateRegistration(5, viewModelShowDataVolumeInfo);

                if (viewModelShowDataVolumeInfo != null) {
                    // read viewModel.showDataVolumeInfo.get()
                    viewModelShowDataVolumeInfoGet = viewModelShowDataVolumeInfo.get();
                }
        }
        // Lazy read of hintSectionActive for the speedon rule. It runs when showPassName is true,
        // whether or not the hint flag itself changed.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintSectionActive
                    viewModelHintSectionActive = viewModel.hintSectionActive;
                }
                updateRegistration(6, viewModelHintSectionActive);

                if (viewModelHintSectionActive != null) {
                    // read viewModel.hintSectionActive.get()
                    viewModelHintSectionActiveGet = viewModelHintSectionActive.get();
                }
                // The negation is refreshed here so later combined rules see it even when the
                // 0x1800040 block did not run in this pass.
                viewModelHintSectionActiveNot = !viewModelHintSectionActiveGet;
        }

        // read viewModel.showPassName.get() && !viewModel.hintSectionActive.get()
        boolean showPassNameWithoutHint = false;
        // Example: showPassName true, hintSectionActive false gives true and sets branch bit
        // 0x4000000. If hintSectionActive were true, the result would be false.
        if ((dirtyFlags & 0x1880048L) != 0) {
            showPassNameWithoutHint = viewModelShowPassNameGet ? viewModelHintSectionActiveNot : false;
            dirtyFlags |= showPassNameWithoutHint ? 0x4000000L : 0x2000000L;
        }
        // read !viewModel.showFooterHint.get() && viewModel.showDataVolumeInfo.get()
        boolean spacerVisible = false;
        // Spacer is shown only when the footer hint is hidden and the data volume info is shown.
        // With the footer hint visible it stays false whatever showDataVolumeInfo is.
        if ((dirtyFlags & 0x1840020L) != 0 && viewModelShowFooterHintNot) {
            spacerVisible = viewModelShowDataVolumeInfoGet;
        }
        // Stays false unless the pass name is shown with no hint section, as set through bit
        // 0x4000000 below.
        boolean speedonNameVisible = false;
        // The datasnack flag is read only when the pass name is shown without a hint, because only
        // then does it affect the speedon name.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showPassNameDatasnack
                    viewModelShowPassNameDatasnack = viewModel.showPassNameDatasnack;
                }
                updateRegistration(3, viewModelShowPassNameDatasnack);

                if (viewModelShowPassNameDatasnack != null) {
                    // read viewModel.showPassNameDatasnack.get()
                    viewModelShowPassNameDatasnackGet = viewModelShowPassNameDatasnack.get();
                }
            // Refreshes the datasnack branch bits from the value just read, so the check at
            // 0x100000000 below follows the current flag.
            if ((dirtyFlags & 0x1800048L) != 0) {
                if (viewModelShowPassNameDatasnackGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // The speedon name and the datasnack container never show together: the speedon name
            // needs the datasnack flag to be false.
            speedonNameVisible = !viewModelShowPassNameDatasnackGet;
        }
        // Forces false when the pass name is hidden or the hint section is active. Example:
        // showPassName true, hintSectionActive false, datasnack false gives true; datasnack true
        // gives false.
        if ((dirtyFlags & 0x1880048L) == 0 || !showPassNameWithoutHint) {
            speedonNameVisible = false;
        }
        // When the datasnack flag is true, hintSectionActive must be current, because that flag
        // alone decides the container's visibility.
        if ((dirtyFlags & 0x100000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintSectionActive
                    viewModelHintSectionActive = viewModel.hintSectionActive;
                }
                updateRegistration(6, viewModelHintSectionActive);

                if (viewModelHintSectionActive != null) {
                    // read viewModel.hintSectionActive.get()
                    viewModelHintSectionActiveGet = viewModelHintSectionActive.get();
                }
                viewModelHintSectionActiveNot = !viewModelHintSectionActiveGet;
        }
        // read viewModel.showPassNameDatasnack.get() && !viewModel.hintSectionActive.get()
        boolean datasnackContainerVisible = (dirtyFlags & 0x1800048L) != 0 && viewModelShowPassNameDatasnackGet ? viewModelHintSectionActiveNot : false;

        // The loading container and the content layout get opposite values from one flag, so
        // exactly one of them is visible.
        if ((dirtyFlags & 0x1820000L) != 0) {
            CustomizedSetters.setIsVisible(this.loadingProgressContainer, viewModelShowLoadingInvoiceMessageGet);
            // With a null view model both flags are false, so the loading container stays hidden
            // and the content layout's flag is true.
            CustomizedSetters.setIsVisible(this.mboundView1, viewModelShowLoadingInvoiceMessageNot);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            // The whole section is hidden while no view model is set and shown as soon as one is.
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelNotNull);
            // Gets null when the view model is null, so no stale listener keeps pointing at an old
            // model.
            this.primaryDataVolumeInfoContainer.setOnClickListener(viewModelOnDataVolumeInfoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            TextViewBindingAdapter.setText(this.primaryCenterText, viewModelCenterTextGet);
        }
        // One primaryColor value colours all three value texts, left, centre and right.
        if ((dirtyFlags & 0x1808000L) != 0) {
            this.primaryCenterText.setTextColor(viewModelPrimaryColorGet);
            this.primaryLeftText.setTextColor(viewModelPrimaryColorGet);
            this.primaryRightText.setTextColor(viewModelPrimaryColorGet);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            CustomizedSetters.setTextSize(this.primaryCenterText, viewModelCenterTextSizeGet);
        }
        // Its mask omits showFooterHint, so a footer change alone leaves this container's
        // visibility untouched and updates only the spacer.
        if ((dirtyFlags & 0x1800020L) != 0) {
            CustomizedSetters.setIsVisible(this.primaryDataVolumeInfoContainer, viewModelShowDataVolumeInfoGet);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            CustomizedSetters.setIsVisible(this.primaryFooterHintContainer, viewModelShowFooterHintGet);
        }
        // Bit 24 alone, so the fixed warning drawable is applied on a full refresh only. It
        // depends on no view model value.
        if ((dirtyFlags & 0x1000000L) != 0) {
            CustomizedSetters.setImageViewResource(this.primaryFooterHintSvg, R.drawable.ic_warning_solid);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            TextViewBindingAdapter.setText(this.primaryFooterHintText, viewModelFooterHintGet);
        }
        // The info container and the hint container are mutually exclusive: hintSectionActive
        // shows the hint and hides the info area.
        if ((dirtyFlags & 0x1800040L) != 0) {
            CustomizedSetters.setIsVisible(this.primaryInfoContainer, viewModelHintSectionActiveNot);
            CustomizedSetters.setIsVisible(this.primaryInfoHintContainer, viewModelHintSectionActiveGet);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            // The listener is attached together with clickable set to showDetailsButton, so when
            // the details button is hidden the info area does not take taps.
            ViewBindingAdapter.setOnClick(this.primaryInfoContainer, viewModelOnCostAreaClickAndroidViewViewOnClickListener, viewModelShowDetailsButtonGet);
            CustomizedSetters.setIsVisible(this.primaryMagentaButtonIcon, viewModelShowDetailsButtonGet);
        }
        // The drawable value is passed as is to CustomizedSetters, including the default 0 when
        // there is no view model.
        if ((dirtyFlags & 0x1800001L) != 0) {
            CustomizedSetters.setImageViewResource(this.primaryInfoHintPicture, viewModelHintDrawableGet);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            TextViewBindingAdapter.setText(this.primaryInfoHintText, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLeftText, viewModelLeftTextGet);
        }
        // Example: datasnack true, hintSectionActive false shows the container. If either is
        // changed, it hides.
        if ((dirtyFlags & 0x1800048L) != 0) {
            CustomizedSetters.setIsVisible(this.primaryPassDatasnackContainer, datasnackContainerVisible);
        }
        // The same passName string labels both the datasnack name and the speedon name. Only one
        // of the two is visible at a time.
        if ((dirtyFlags & 0x1800400L) != 0) {
            TextViewBindingAdapter.setText(this.primaryPassDatasnackName, viewModelPassNameGet);
            TextViewBindingAdapter.setText(this.primaryPassSpeedonName, viewModelPassNameGet);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            CustomizedSetters.setImageViewResource(this.primaryPassDatasnackSvg, viewModelPassIconGet);
        }
        // Uses the same three-field mask as the speedon rule, so a change in any of those fields
        // rewrites this visibility.
        if ((dirtyFlags & 0x1880048L) != 0) {
            CustomizedSetters.setIsVisible(this.primaryPassSpeedonName, speedonNameVisible);
        }
        // Sets the raw progress value. Any range handling is left to ProgressBar and the view
        // model.
        if ((dirtyFlags & 0x1800080L) != 0) {
            this.primaryProgressBar.setProgress(viewModelProgressValueGet);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            CustomizedSetters.setIsVisible(this.primaryProgressBar, viewModelProgressEnabledGet);
        }
        // Mask 0x1c00000 holds only the progressDrawable bit (0x400000) plus bits 23 and 24.
        if ((dirtyFlags & 0x1c00000L) != 0) {
            CustomizedSetters.setProgressDrawable(this.primaryProgressBar, viewModelProgressDrawableGet);
        }
        // Text and visibility are updated together, so a null progress text also hides the view.
        if ((dirtyFlags & 0x1810000L) != 0) {
            TextViewBindingAdapter.setText(this.primaryProgressText, viewModelProgressTextGet);
            CustomizedSetters.setIsVisible(this.primaryProgressText, viewModelProgressTextNotNull);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            this.primaryProgressText.setTextColor(viewModelProgressTextColorGet);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            CustomizedSetters.setTextSize(this.primaryProgressText, viewModelProgressTextSizeGet);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
            TextViewBindingAdapter.setText(this.primaryRightText, viewModelRightTextGet);
        }
        // Written in the same pass as the footer hint container whenever the footer flag or data
        // volume flag changes.
        if ((dirtyFlags & 0x1840020L) != 0) {
            CustomizedSetters.setIsVisible(this.primarySpacer, spacerVisible);
        }
    }
    // callback impls
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * The view model that click events are forwarded to. It is replaced on every rebind
         * through setValue.
         */
        private ConsumptionCardPrimarySectionViewModel value;
        /**
         * Returns null for a null view model, so the caller ends up setting no listener rather
         * than one that forwards nowhere.
         */
        public OnClickListenerImpl1 setValue(ConsumptionCardPrimarySectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click on the data volume info container, with the clicked view, to the
            // view model.
            this.value.onDataVolumeInfoClick(arg0); 
        }
    }
    /**
     * Same pattern as the data volume listener, used for taps on the cost area,
     * primaryInfoContainer.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ConsumptionCardPrimarySectionViewModel value;
        public OnClickListenerImpl setValue(ConsumptionCardPrimarySectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's cost area handler. Taps arrive only
            // while showDetailsButton keeps the container clickable.
            this.value.onCostAreaClick(arg0); 
        }
    }
}
