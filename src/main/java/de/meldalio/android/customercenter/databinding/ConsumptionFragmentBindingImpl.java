/*
 * Connects the consumption screen layout to a ConsumptionViewModel and to a separately supplied
 * ObservableArrayList of items. Setters and observable-change handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * rewrites only the views whose mask overlaps them. Three included layouts (logout info section,
 * message and banner list) are invalidated, given the lifecycle owner and executed together with
 * this binding. The refresh gesture and the limit button reach the view model through
 * _internalCallbackOnRefresh and _internalCallbackOnClick, and both do nothing while no view model
 * is set.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsumptionFragmentBindingImpl extends ConsumptionFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener, de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener {

    /**
     * Root slot 0 holds three included layouts whose bindings land in slots 8, 9 and 10 of the
     * 12-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"consumption_card_logout_info_section", "a_message", "banner_notification_list"},
            new int[] {8, 9, 10},
            new int[] {de.meldalio.android.customercenter.R.layout.consumption_card_logout_info_section,
                de.meldalio.android.customercenter.R.layout.a_message,
                de.meldalio.android.customercenter.R.layout.banner_notification_list});
        // The limit icon has no binding expression, so it is found by its id and stored in slot 11
        // rather than located through a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.limit01_icon, 11);
    }
    // views
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardLogoutInfoSectionBinding mboundView0;
    /**
     * mboundView01 is the root LinearLayout from slot 0, and mboundView3 is the slot-3 panel whose
     * visibility follows isShowingLimit01Error.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.BannerNotificationListBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Click listener for the limit button; it forwards to _internalCallbackOnClick with source id
     * 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Refresh listener for the swipe container; it forwards to _internalCallbackOnRefresh with
     * source id 1.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback105;
    /**
     * Dirty bits: 0x1 showMessage, 0x2 limitHeadline, 0x4 limitButtonEnabled, 0x8 item list, 0x10
     * message include, 0x20 isReloading, 0x40 limitMessage, 0x80 isShowingLimit01Error, 0x100
     * limitCountDownProgress, 0x200 new view model, 0x400 full invalidation. The start value of -1
     * marks everything dirty until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public ConsumptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the 12 slots read below: the tagged
        // views, the included bindings and the id-mapped icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConsumptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable registration slots, ids 0 to 8, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 9
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[9]
            , (de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags that mapBindings used to find these views leaves the views' tags free
        // for other code.
        this.consumptionRecyclerView.setTag(null);
        this.limit01Button.setTag(null);
        this.limit01Message.setTag(null);
        this.limit01ProgressBar.setTag(null);
        this.limit01Title.setTag(null);
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        this.mboundView0 = (de.meldalio.android.customercenter.databinding.ConsumptionCardLogoutInfoSectionBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (de.meldalio.android.customercenter.databinding.BannerNotificationListBinding) bindings[10];
        setContainedBinding(this.mboundView02);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeContainer.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback106 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // The numeric ids come back as sourceId in the callbacks, but only one listener of each
        // kind exists, so the callbacks never read them.
        mCallback105 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // Marks every expression dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x400 is part of every mask in
                // executeBindings, so all views are rewritten and the one-time listeners and
                // progress-bar visibility are applied.
                mDirtyFlags = 0x400L;
        }
        // The includes are invalidated too; without this they would keep their old values when
        // this binding fully refreshes.
        this.mboundView0.invalidateAll();
        this.aMessage.invalidateAll();
        this.mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or if any of the three includes
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30 and 43 are viewModel and viewModelItemList. Any other id returns false, which
        // tells the caller that this layout has no such variable. A value of the wrong type fails
        // with a ClassCastException at the cast.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.consumptions.ConsumptionViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.consumptions.ConsumptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Only bit 0x200 is set here. executeBindings reacts to it by re-reading and
        // re-registering every observable of the new model, so no registration is made in this
        // method.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Registration slot 3 subscribes to the list, so later list changes arrive through
        // onFieldChange and set 0x8 again. Passing null drops the previous subscription.
        updateRegistration(3, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that the included bindings observe with the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        aMessage.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true makes the
        // library schedule a rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLimitHeadline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLimitButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 4 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLimitMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowingLimit01Error((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelLimitCountDownProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        // set() on ObservableBoolean, ObservableField and ObservableInt reports fieldId 0, so only
        // whole-value changes mark bit 0x1. Every handler below follows the same pattern with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitHeadline(androidx.databinding.ObservableField<java.lang.String> ViewModelLimitHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitButtonEnabled(androidx.databinding.ObservableBoolean ViewModelLimitButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloading(androidx.databinding.ObservableBoolean ViewModelIsReloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelLimitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowingLimit01Error(androidx.databinding.ObservableBoolean ViewModelIsShowingLimit01Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitCountDownProgress(androidx.databinding.ObservableInt ViewModelLimitCountDownProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel or one of its observables is null, the booleans stay false, the strings
        // null and the progress 0. As a result, the message include becomes GONE and the button is
        // disabled.
        int viewModelShowMessageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLimitHeadline = null;
        de.meldalio.android.customercenter.consumptions.ConsumptionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelItemList = mViewModelItemList;
        boolean viewModelLimitButtonEnabledBoolean = false;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel viewModelLogoutInfoSectionViewModel = null;
        boolean viewModelIsReloadingBoolean = false;
        java.lang.String viewModelLimitMessage = null;
        int viewModelLimitCountDownProgress = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowingLimit01Error = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLimitHeadline1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLimitMessage1 = null;
        de.meldalio.android.customercenter.view.ConsumptionCardListAdapter viewModelItemListConsumptionCardListAdapter = null;
        androidx.databinding.ObservableInt viewModelLimitCountDownProgress1 = null;
        boolean viewModelIsShowingLimit01ErrorBoolean = false;
        androidx.databinding.ObservableBoolean viewModelLimitButtonEnabled1 = null;
        androidx.databinding.ObservableBoolean viewModelIsReloading = null;
        boolean viewModelShowMessageBoolean = false;
        boolean viewModelIsShowingLimit01ErrorInverse = false;
        androidx.databinding.ObservableBoolean viewModelShowMessage1 = null;

        // 0x7e7 covers every bit that needs a view-model read; the item list bit 0x8 is handled
        // separately below. Example: if only limitMessage changed, the flags are 0x40, only the
        // 0x640 block runs, and only limit01Message gets new text.
        if ((dirtyFlags & 0x7e7L) != 0) {


                // Each block runs when its own bit, 0x200 (new view model) or 0x400 (full
                // invalidation) is set, so swapping the model re-reads every field.
                if((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showMessage
                        viewModelShowMessage1 = viewModel.showMessage;
                    }
                    // Registering again on every read moves the listener from the previous model's
                    // observable to the current one. With null, it only drops the old listener.
                    updateRegistration(0, viewModelShowMessage1);

                    if (viewModelShowMessage1 != null) {
                        // read viewModel.showMessage.get()
                        viewModelShowMessageBoolean = viewModelShowMessage1.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelShowMessageBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                    viewModelShowMessageViewVISIBLEViewGONE = ((viewModelShowMessageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.limitHeadline
                        viewModelLimitHeadline1 = viewModel.limitHeadline;
                    }
                    updateRegistration(1, viewModelLimitHeadline1);
                    if (viewModelLimitHeadline1 != null) {
                        // read viewModel.limitHeadline.get()
                        viewModelLimitHeadline = viewModelLimitHeadline1.get();
                    }
                }


                if((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.limitButtonEnabled
                        viewModelLimitButtonEnabled1 = viewModel.limitButtonEnabled;
                    }
                    updateRegistration(2, viewModelLimitButtonEnabled1);
                    if (viewModelLimitButtonEnabled1 != null) {
                        // read viewModel.limitButtonEnabled.get()
                        viewModelLimitButtonEnabledBoolean = viewModelLimitButtonEnabled1.get();
                    }
                }
                // aMessageViewModel and logoutInfoSectionViewModel are plain fields without a
                // registration. Reassigning them on the same model has no visible effect until
                // setViewModel or invalidateAll runs.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.aMessageViewModel
                        viewModelAMessageViewModel = viewModel.aMessageViewModel;
                        // read viewModel.logoutInfoSectionViewModel
                        viewModelLogoutInfoSectionViewModel = viewModel.logoutInfoSectionViewModel;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReloading
                        viewModelIsReloading = viewModel.isReloading;
                    }
                    updateRegistration(5, viewModelIsReloading);
                    if (viewModelIsReloading != null) {
                        // read viewModel.isReloading.get()
                        viewModelIsReloadingBoolean = viewModelIsReloading.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.limitMessage
                        viewModelLimitMessage1 = viewModel.limitMessage;
                    }
                    updateRegistration(6, viewModelLimitMessage1);
                    if (viewModelLimitMessage1 != null) {
                        // read viewModel.limitMessage.get()
                        viewModelLimitMessage = viewModelLimitMessage1.get();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowingLimit01Error
                        viewModelIsShowingLimit01Error = viewModel.isShowingLimit01Error;
                    }
                    updateRegistration(7, viewModelIsShowingLimit01Error);


                    if (viewModelIsShowingLimit01Error != null) {
                        // read viewModel.isShowingLimit01Error.get()
                        viewModelIsShowingLimit01ErrorBoolean = viewModelIsShowingLimit01Error.get();
                    }


                    // read !viewModel.isShowingLimit01Error.get()
                    viewModelIsShowingLimit01ErrorInverse = !viewModelIsShowingLimit01ErrorBoolean;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.limitCountDownProgress
                        viewModelLimitCountDownProgress1 = viewModel.limitCountDownProgress;
                    }
                    updateRegistration(8, viewModelLimitCountDownProgress1);
                    if (viewModelLimitCountDownProgress1 != null) {
                        // read viewModel.limitCountDownProgress.get()
                        viewModelLimitCountDownProgress = viewModelLimitCountDownProgress1.get();
                    }
                }
        }
            // The item list is its own variable, so its adapter depends only on 0x8 and 0x400, not
            // on the view model. Adapters.consumptionCardListAdapter receives the list even when
            // it is null.
            if ((dirtyFlags & 0x408L) != 0) {
                // adapter for viewModel.itemList
                viewModelItemListConsumptionCardListAdapter = de.meldalio.android.customercenter.view.Adapters.consumptionCardListAdapter(viewModelItemList);
            }
        // The banner list include receives the whole view model, while the other two includes
        // receive only their sub-models.
        if ((dirtyFlags & 0x600L) != 0) {
            this.aMessage.setViewModel(viewModelAMessageViewModel);
            this.mboundView0.setViewModel(viewModelLogoutInfoSectionViewModel);
            this.mboundView02.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.consumptionRecyclerView.setAdapter(viewModelItemListConsumptionCardListAdapter);
        }
        // Only a full invalidation (0x400) installs both listeners and shows the progress bar;
        // setViewModel alone never touches them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.limit01Button.setOnClickListener(mCallback106);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.limit01ProgressBar, true);
            this.swipeContainer.setOnRefreshListener(mCallback105);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.limit01Button.setEnabled(viewModelLimitButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limit01Message, viewModelLimitMessage);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.limit01ProgressBar.setProgress(viewModelLimitCountDownProgress);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limit01Title, viewModelLimitHeadline);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView3, viewModelIsShowingLimit01ErrorBoolean);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.swipeContainer, viewModelIsShowingLimit01ErrorInverse);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.swipeContainer.setRefreshing(viewModelIsReloadingBoolean);
        }
        // Flushing the includes here applies the view models just handed to them within this pass,
        // instead of waiting for a separate pass of their own.
        executeBindingsOn(mboundView0);
        executeBindingsOn(aMessage);
        executeBindingsOn(mboundView02);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.consumptions.ConsumptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel(null) cannot clear it
        // between the check and the call. With no model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.limit01Reload();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.consumptions.ConsumptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same pattern for the pull-to-refresh gesture: with no view model, the gesture is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.reloadManually();
        }
    }
}
