/*
 * Binds an InfoFlashSettingsViewModel to the info-flash settings screen. It watches four
 * observables of the view model, records which of them changed as bits in mDirtyFlags, and on each
 * rebind pass reads only the affected values and pushes them into the views. A switch shows the
 * messages setting, a list gets an adapter built from the category items, five container layouts
 * are shown or hidden by the current state, and an overlay with a progress bar is shown while an
 * opt-in process runs. Clicks on the switch go to the view model's messagesClicked through the
 * single callback created in the constructor.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

/**
 * Implements the callback Listener so that mCallback122 can route switch clicks back into
 * _internalCallbackOnClick on this instance.
 */
public class InfoflashSettingsFragmentBindingImpl extends InfoflashSettingsFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry an id but no binding expression to slots 9 to 14
     * of the bindings array, so they reach the superclass together with the tagged views in slots
     * 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.infoflash_settings_messages_label, 9);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.infoflash_settings_categories_header, 10);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.infoflash_settings_categories_header2, 11);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.infoflash_settings_maintenance_header, 12);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.infoflash_settings_categories_header3, 13);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.title, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * One listener instance with source id 1, created once in the constructor and reattached only
     * on full invalidation rather than being rebuilt on each pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback122;

    public InfoflashSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 entries from the inflated tree; the length must cover
        // the highest slot used, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InfoflashSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding watches, matching slots 0 to 3 in
        // onFieldChange; each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.view.NestedListView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[14]
            );
        this.infoflashSettingOptionSwitch.setTag(null);
        this.infoflashSettingsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.overlay.setTag(null);
        this.overlayProgressbar.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can find the binding from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback122 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback122 is assigned, so the first pass, which sees bit 0x20, attaches a
        // non-null click listener to the switch.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of OR-ing it in. Every mask tested in executeBindings
     * contains 0x20, so this forces all views to refresh and the click listener to be reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example right after construction or after a watched
     * observable fires; executeBindings resets the flags to 0.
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
     * Only variable id 30 is accepted, and its value must be an InfoFlashSettingsViewModel or the
     * cast throws; any other id returns false so callers can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in all four read masks (0x31, 0x32, 0x34, 0x38), so a new or null view
     * model causes every observable to be read again and every listener to be moved to the new
     * model's objects.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 category items,
     * 1 opt-in running, 2 messages checked, 3 state). Returning true tells the base class that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoFlashCategoryItems((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOptInProcessRunning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelInfoFlashMessagesChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelInfoFlashState((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on fieldId 0, which stands for a change of the whole object; any other id returns
     * false and leaves the flags alone. The four handlers differ only in their bit: 0x1 here, then
     * 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelInfoFlashCategoryItems(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelInfoFlashCategoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOptInProcessRunning(androidx.databinding.ObservableBoolean ViewModelIsOptInProcessRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoFlashMessagesChecked(androidx.databinding.ObservableBoolean ViewModelInfoFlashMessagesChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoFlashState(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState> ViewModelInfoFlashState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any value is read, so a change that
     * arrives during the pass sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelInfoFlashMessagesCheckedGet = false;
        de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.invoices.view.GenericListAdapter ViewModelInfoFlashCategoryItemsAdapter = null;
        androidx.databinding.ObservableBoolean ViewModelInfoFlashMessagesChecked = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelInfoFlashCategoryItems = null;
        androidx.databinding.ObservableBoolean ViewModelIsOptInProcessRunning = null;
        boolean ViewModelIsOptInProcessRunningGet = false;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState> ViewModelInfoFlashState = null;
        de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState ViewModelInfoFlashStateGet = null;
        boolean ViewModelInfoFlashStateIsDisabled = false;
        boolean ViewModelInfoFlashStateIsNotInMaintenance = false;
        boolean ViewModelInfoFlashStateIsNotDeactivated = false;
        boolean ViewModelInfoFlashStateIsInMaintenance = false;
        boolean ViewModelInfoFlashStateIsCategoriesAvailable = false;
        boolean ViewModelInfoFlashStateIsCategoriesNotAvailable = false;

        // 0x3f is the union of all six bits; when none is set the read phase is skipped entirely.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is full invalidation 0x20, a new view model 0x10, and a list change 0x1. For
            // example, adding an item fires slot 0 and sets only 0x1, so only this block and the
            // setAdapter block at the end run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInfoFlashCategoryItems()
                        ViewModelInfoFlashCategoryItems = viewModel.getInfoFlashCategoryItems();
                    }
                    // Moves the slot-0 listener to the list just read; when there is no view model
                    // the list is null and the slot's listener is removed.
                    updateRegistration(0, ViewModelInfoFlashCategoryItems);


                    // read Adapters.genericListAdapter(viewModel.getInfoFlashCategoryItems(), @layout/infoflash_category_item)
                    ViewModelInfoFlashCategoryItemsAdapter = de.meldalio.android.customercenter.view.Adapters.genericListAdapter(ViewModelInfoFlashCategoryItems, R.layout.infoflash_category_item);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOptInProcessRunning()
                        ViewModelIsOptInProcessRunning = viewModel.isOptInProcessRunning();
                    }
                    updateRegistration(1, ViewModelIsOptInProcessRunning);


                    // With no view model or no observable, the value stays false, so the overlay
                    // and the progress bar are hidden.
                    if (ViewModelIsOptInProcessRunning != null) {
                        // read viewModel.isOptInProcessRunning().get()
                        ViewModelIsOptInProcessRunningGet = ViewModelIsOptInProcessRunning.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInfoFlashMessagesChecked()
                        ViewModelInfoFlashMessagesChecked = viewModel.getInfoFlashMessagesChecked();
                    }
                    updateRegistration(2, ViewModelInfoFlashMessagesChecked);


                    // A missing view model or observable leaves the switch unchecked.
                    if (ViewModelInfoFlashMessagesChecked != null) {
                        // read viewModel.getInfoFlashMessagesChecked().get()
                        ViewModelInfoFlashMessagesCheckedGet = ViewModelInfoFlashMessagesChecked.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInfoFlashState()
                        ViewModelInfoFlashState = viewModel.getInfoFlashState();
                    }
                    updateRegistration(3, ViewModelInfoFlashState);


                    if (ViewModelInfoFlashState != null) {
                        // read viewModel.getInfoFlashState().get()
                        ViewModelInfoFlashStateGet = ViewModelInfoFlashState.get();
                    }


                    // Examples: with the state IS_IN_MAINTENANCE, the switch is hidden and only
                    // mboundView5 among the state containers is shown. With a null state, both
                    // "Not" flags are true and the four equality flags are false, so the root and
                    // the switch stay visible while mboundView2, 4, 5 and 6 are hidden.
                    ViewModelInfoFlashStateIsDisabled = ViewModelInfoFlashStateGet == de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState.DISABLED;
                    ViewModelInfoFlashStateIsNotInMaintenance = ViewModelInfoFlashStateGet != de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState.IS_IN_MAINTENANCE;
                    ViewModelInfoFlashStateIsNotDeactivated = ViewModelInfoFlashStateGet != de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState.DEACTIVATED;
                    ViewModelInfoFlashStateIsInMaintenance = ViewModelInfoFlashStateGet == de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState.IS_IN_MAINTENANCE;
                    ViewModelInfoFlashStateIsCategoriesAvailable = ViewModelInfoFlashStateGet == de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState.CATEGORIES_AVAILABLE;
                    ViewModelInfoFlashStateIsCategoriesNotAvailable = ViewModelInfoFlashStateGet == de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel.InfoFlashState.CATEGORIES_NOT_AVAILABLE;
            }
        }
        // The checked state comes from the view model on each pass that touches slot 2; a click is
        // handed to messagesClicked, and any new value returns through the slot-2 observable.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.infoflashSettingOptionSwitch, ViewModelInfoFlashMessagesCheckedGet);
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first pass and after
        // each full invalidation, not on ordinary value changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.infoflashSettingOptionSwitch.setOnClickListener(mCallback122);
        }
        // The root and the switch are driven by negated comparisons and the four inner containers
        // by equality tests, so at most one of mboundView2, 4, 5 and 6 is visible for any single
        // state.
        if ((dirtyFlags & 0x38L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.infoflashSettingOptionSwitch, ViewModelInfoFlashStateIsNotInMaintenance);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, ViewModelInfoFlashStateIsNotDeactivated);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, ViewModelInfoFlashStateIsCategoriesAvailable);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, ViewModelInfoFlashStateIsCategoriesNotAvailable);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView5, ViewModelInfoFlashStateIsInMaintenance);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, ViewModelInfoFlashStateIsDisabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.infoflashSettingsRecyclerView.setAdapter(ViewModelInfoFlashCategoryItemsAdapter);
        }
        // The overlay and its progress bar follow the same flag; the bar also receives a rotating
        // state through setIsVisibleAndRotating.
        if ((dirtyFlags & 0x32L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.overlay, ViewModelIsOptInProcessRunningGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndRotating(this.overlayProgressbar, ViewModelIsOptInProcessRunningGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.messagesClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
