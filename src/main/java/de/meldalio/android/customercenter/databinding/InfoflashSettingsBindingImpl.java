/*
 * Binds the infoflash settings screen to a SettingsViewModel and an ISwitchItemEventHandler. The
 * view model's infoFlashState enum selects which sections are shown, and its
 * infoFlashMessagesChecked boolean drives the switch. Its infoFlashInOptOutCategoryItems list,
 * together with the event handler, becomes the recycler view's adapter. Setters and
 * observable-change callbacks set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings takes and clears those bits and updates only the dependent views. Each
 * observable is registered under a local id 0 to 2, and its callback sets the matching bit.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.Adapters;

public class InfoflashSettingsBindingImpl extends InfoflashSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six headers and the label have ids but no bound expressions, so mapBindings finds
        // them by id and stores them at array slots 7 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screenshot_option_header, 7);
        sViewsWithIds.put(R.id.infoflash_settings_messages_label, 8);
        sViewsWithIds.put(R.id.infoflash_settings_categories_header, 9);
        sViewsWithIds.put(R.id.infoflash_settings_categories_header2, 10);
        sViewsWithIds.put(R.id.infoflash_settings_maintenance_header, 11);
        sViewsWithIds.put(R.id.infoflash_settings_categories_header3, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout layout2;
    @NonNull
    private final android.widget.LinearLayout layout4;
    @NonNull
    private final android.widget.LinearLayout layout5;
    @NonNull
    private final android.widget.LinearLayout layout6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public InfoflashSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold root 0, switch 1, layout2 2, recycler view 3, layout4 to layout6 at 4
        // to 6, and the id-only views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InfoflashSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables registered in executeBindings: state 0, checked flag 1,
        // category list 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            );
        this.infoflashSettingOptionSwitch.setTag(null);
        this.infoflashSettingsRecyclerView.setTag(null);
        // The root and four inner layouts have no field in the base class, yet their visibility is
        // bound, so they are kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layout2 = (android.widget.LinearLayout) bindings[2];
        this.layout2.setTag(null);
        this.layout4 = (android.widget.LinearLayout) bindings[4];
        this.layout4.setTag(null);
        this.layout5 = (android.widget.LinearLayout) bindings[5];
        this.layout5.setTag(null);
        this.layout6 = (android.widget.LinearLayout) bindings[6];
        this.layout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask used in executeBindings (0x29, 0x2a, 0x3c),
                // so assigning it alone still refreshes every view.
                mDirtyFlags = 0x20L;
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
        // 48 routes to setViewModel and 45 to setEventHandler; any other id returns false.
        if (48 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.SettingsViewModel) variable);
        }
        else if (45 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model rereads the state, the checked
            // flag and the list, and moves each listener to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x3c, so changing the handler rebuilds just the
            // adapter and leaves visibility and the switch alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration; a true result makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoFlashState((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoFlashMessagesChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelInfoFlashInOptOutCategoryItems((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.view.CheckBoxListItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoFlashState(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState> ViewModelInfoFlashState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoFlashMessagesChecked(androidx.databinding.ObservableBoolean ViewModelInfoFlashMessagesChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoFlashInOptOutCategoryItems(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.view.CheckBoxListItemModel> ViewModelInfoFlashInOptOutCategoryItems, int fieldId) {
        // List change notices, including additions and removals, arrive with field id 0. Any
        // change to the category list therefore sets 0x4, and mask 0x3c then builds a new adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a notification arriving mid-pass sets
            // new bits and yields another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler eventHandler = mEventHandler;
        boolean viewModelInfoFlashStateIsDisabled = false;
        boolean viewModelInfoFlashStateIsNotInMaintenance = false;
        boolean viewModelInfoFlashStateIsNotDeactivated = false;
        boolean viewModelInfoFlashStateIsCategoriesAvailable = false;
        boolean viewModelInfoFlashStateIsInMaintenance = false;
        boolean viewModelInfoFlashStateIsCategoriesNotAvailable = false;
        boolean viewModelMessagesChecked = false;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.view.CheckBoxListItemModel> viewModelInfoFlashInOptOutCategoryItems = null;
        de.meldalio.android.customercenter.view.CheckBoxListAdapter checkBoxListAdapterEventHandlerViewModelInfoFlashInOptOutCategoryItems = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x29 is state 0x1, view model 0x8 and full refresh 0x20.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.infoFlashState
                    androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState> viewModelInfoFlashState = viewModel != null ? viewModel.infoFlashState : null;
                    updateRegistration(0, viewModelInfoFlashState);
                    // read viewModel.infoFlashState.get()
                    de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState viewModelInfoFlashStateGet = viewModelInfoFlashState != null ? viewModelInfoFlashState.get() : null;

                    // With a null model or null state, every equality test is false and every
                    // inequality true: the switch and root get true, while layout2, layout4,
                    // layout5 and layout6 get false. For IS_IN_MAINTENANCE, the switch gets false
                    // while root and layout5 get true.
                    viewModelInfoFlashStateIsDisabled = (viewModelInfoFlashStateGet) == (de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState.DISABLED);
                    viewModelInfoFlashStateIsNotInMaintenance = (viewModelInfoFlashStateGet) != (de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState.IS_IN_MAINTENANCE);
                    viewModelInfoFlashStateIsNotDeactivated = (viewModelInfoFlashStateGet) != (de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState.DEACTIVATED);
                    viewModelInfoFlashStateIsCategoriesAvailable = (viewModelInfoFlashStateGet) == (de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState.CATEGORIES_AVAILABLE);
                    viewModelInfoFlashStateIsInMaintenance = (viewModelInfoFlashStateGet) == (de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState.IS_IN_MAINTENANCE);
                    viewModelInfoFlashStateIsCategoriesNotAvailable = (viewModelInfoFlashStateGet) == (de.meldalio.android.customercenter.viewmodel.SettingsViewModel.InfoFlashState.CATEGORIES_NOT_AVAILABLE);
            }
            // Mask 0x2a is checked flag 0x2, view model 0x8 and full refresh 0x20; a missing model
            // or field yields false.
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read viewModel.infoFlashMessagesChecked
                    androidx.databinding.ObservableBoolean viewModelInfoFlashMessagesChecked = viewModel != null ? viewModel.infoFlashMessagesChecked : null;
                    updateRegistration(1, viewModelInfoFlashMessagesChecked);

                    // read viewModel.infoFlashMessagesChecked.get()
                    viewModelMessagesChecked = viewModelInfoFlashMessagesChecked != null ? viewModelInfoFlashMessagesChecked.get() : false;

            }
            // Mask 0x3c adds the event-handler bit 0x10, since the adapter depends on both the
            // list and the handler.
            if ((dirtyFlags & 0x3cL) != 0) {

                    // read viewModel.infoFlashInOptOutCategoryItems
                    viewModelInfoFlashInOptOutCategoryItems = viewModel != null ? viewModel.infoFlashInOptOutCategoryItems : null;
                    updateRegistration(2, viewModelInfoFlashInOptOutCategoryItems);
            }
        }
        // This block sits outside the 0x3f guard but needs none: any bit in 0x3c is also in 0x3f,
        // so the list has already been read above.
        if ((dirtyFlags & 0x3cL) != 0) {
            // Receives the list and the handler, either of which may be null; whatever it returns
            // is set as the recycler view's adapter below.
            checkBoxListAdapterEventHandlerViewModelInfoFlashInOptOutCategoryItems = Adapters.checkBoxListAdapter(viewModelInfoFlashInOptOutCategoryItems, eventHandler);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.infoflashSettingOptionSwitch, viewModelMessagesChecked);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The root follows "not DEACTIVATED" and the switch "not IS_IN_MAINTENANCE". layout2
            // follows CATEGORIES_AVAILABLE, layout4 CATEGORIES_NOT_AVAILABLE, layout5
            // IS_IN_MAINTENANCE and layout6 DISABLED.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.infoflashSettingOptionSwitch, viewModelInfoFlashStateIsNotInMaintenance);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.rootLayout, viewModelInfoFlashStateIsNotDeactivated);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.layout2, viewModelInfoFlashStateIsCategoriesAvailable);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.layout4, viewModelInfoFlashStateIsCategoriesNotAvailable);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.layout5, viewModelInfoFlashStateIsInMaintenance);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.layout6, viewModelInfoFlashStateIsDisabled);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Runs whenever the list, handler, view-model or full-refresh bit is set, replacing
            // the previous adapter with the one built above.
            this.infoflashSettingsRecyclerView.setAdapter(checkBoxListAdapterEventHandlerViewModelInfoFlashInOptOutCategoryItems);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.infoFlashState
        flag 1 (0x2L): viewModel.infoFlashMessagesChecked
        flag 2 (0x4L): viewModel.infoFlashInOptOutCategoryItems
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): eventHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
