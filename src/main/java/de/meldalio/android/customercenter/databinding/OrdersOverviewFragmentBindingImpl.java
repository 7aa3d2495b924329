/*
 * Binds the orders overview screen's views to an OrdersOverviewViewModel and its item list, using
 * one long bit mask of dirty flags to decide what to refresh. Setters and observable-change
 * handlers only set bits and ask for a rebind. executeBindings later reads and clears the mask,
 * re-reads only the affected view-model fields and pushes the results into visibility setters, the
 * swipe container, the list adapter and six included layout bindings. Bits 0x1 to 0x80 follow the
 * eight observed fields in onFieldChange order, 0x100 marks a new view model and 0x200 marks a
 * full invalidation. Scroll and pull-to-refresh events come back through two numbered callback
 * objects that forward to the current view model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.view.OrdersDataBindingAdapter;
import de.meldalio.android.customercenter.view.OrdersOverviewScrollview;
import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;

/**
 * Implements both callback Listener interfaces so the scroll and refresh callback objects built in
 * the constructor can call back into this binding, passing their numeric source ID.
 */
public class OrdersOverviewFragmentBindingImpl extends OrdersOverviewFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnScrolledListener.Listener, de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 slots match the count passed to mapBindings: indexes 0 to 11 are views with
        // binding expressions, 12 to 17 are included layout bindings and 18 to 24 are views found
        // only by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Each call names the parent view index that holds the include, the included layout's
        // name, the slot its binding is stored in and its layout resource; here the progress
        // layout sits in view 0 and its binding lands in slot 17.
        sIncludes.setIncludes(0, new String[] {"orders_overview_progress"}, new int[] {17}, new int[] {R.layout.orders_overview_progress});
        sIncludes.setIncludes(4, new String[] {"banner_notification_list"}, new int[] {12}, new int[] {R.layout.banner_notification_list});
        sIncludes.setIncludes(7, new String[] {"orders_overview_filters"}, new int[] {13}, new int[] {R.layout.orders_overview_filters});
        // Three separate copies of the same error layout are included, in views 9, 10 and 11, so
        // each gets its own binding (slots 14, 15, 16) and its own visibility.
        sIncludes.setIncludes(9, new String[] {"orders_overview_error"}, new int[] {14}, new int[] {R.layout.orders_overview_error});
        sIncludes.setIncludes(10, new String[] {"orders_overview_error"}, new int[] {15}, new int[] {R.layout.orders_overview_error});
        sIncludes.setIncludes(11, new String[] {"orders_overview_error"}, new int[] {16}, new int[] {R.layout.orders_overview_error});
        // Views listed here carry no expressions; they are mapped by resource ID to slots 18 to 24
        // only so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orders_overview_top, 18);
        sViewsWithIds.put(R.id.orders_overview_filter_icon, 19);
        sViewsWithIds.put(R.id.orders_overview_filter_text, 20);
        sViewsWithIds.put(R.id.orders_overview_header, 21);
        sViewsWithIds.put(R.id.orders_overview_close_filter_icon, 22);
        sViewsWithIds.put(R.id.orders_overview_close_filter_text, 23);
        sViewsWithIds.put(R.id.orders_overwiew_content, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the progress layout included in the root FrameLayout; its showLayout flag is
     * driven from viewModel.showProgress.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.OrdersOverviewProgressBinding mboundView01;
    @Nullable
    private final android.widget.RelativeLayout mboundView10;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBinding mboundView101;
    @Nullable
    private final android.widget.RelativeLayout mboundView11;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBinding mboundView111;
    @NonNull
    private final de.meldalio.android.customercenter.view.OrdersOverviewScrollview mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @Nullable
    private final android.widget.RelativeLayout mboundView5;
    @Nullable
    private final android.widget.RelativeLayout mboundView6;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.OrdersOverviewFiltersBinding mboundView7;
    @Nullable
    private final android.widget.RelativeLayout mboundView9;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBinding mboundView91;
    // listeners
    private OnClickListenerImpl mViewModelOnFilterButtonClickAndroidViewViewOnClickListener;
    /**
     * Created once in the constructor and attached only when bit 0x200 is set, so they survive
     * view-model changes and always read the latest mViewModel when fired.
     */
    private final OrdersOverviewScrollview.OnScrolledListener mCallback150;
    private final SwipeRefreshLayout.OnRefreshListener mCallback149;

    /**
     * mapBindings walks the inflated view tree and fills an array of 25 entries using the include
     * and ID tables above; the private constructor then casts each slot to its view or binding
     * type.
     */
    public OrdersOverviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrdersOverviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can register, matching cases 0 to
        // 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[4]
            , (de.meldalio.android.customercenter.databinding.BannerNotificationListBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags on bound views drops the markers used while mapping, so they are not
        // mistaken for binding roots later.
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.OrdersOverviewProgressBinding) bindings[17];
        // Registering each included binding as contained ties it to this binding, which also
        // invalidates, checks and executes it explicitly below.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBinding) bindings[15];
        setContainedBinding(this.mboundView101);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBinding) bindings[16];
        setContainedBinding(this.mboundView111);
        this.mboundView2 = (de.meldalio.android.customercenter.view.OrdersOverviewScrollview) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.databinding.OrdersOverviewFiltersBinding) bindings[13];
        setContainedBinding(this.mboundView7);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (de.meldalio.android.customercenter.databinding.OrdersOverviewErrorBinding) bindings[14];
        setContainedBinding(this.mboundView91);
        this.ordersOverviewFilters.setTag(null);
        this.ordersOverviewList.setTag(null);
        this.swipeContainer.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to this
        // binding object.
        setRootTag(root);
        // listeners
        mCallback150 = new de.meldalio.android.customercenter.generated.callback.OnScrolledListener(this, 2);
        // Source IDs 1 and 2 are handed back in the _internalCallback methods; the listeners must
        // exist before invalidateAll so the first pass can attach them.
        mCallback149 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // Forces the first full binding pass, which sets bit 0x200 and with it every mask tested
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; 0x200 alone is
                // enough because every mask in executeBindings includes it, so each block runs
                // once.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately to
        // be fully refreshed too.
        bannerNotification.invalidateAll();
        mboundView7.invalidateAll();
        mboundView91.invalidateAll();
        mboundView101.invalidateAll();
        mboundView111.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or if any of the six included
            // bindings still has changes of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerNotification.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // ID 43 routes to the item list and ID 23 to the view model; any other ID returns false so
        // the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModelItemList((ObservableArrayList) variable);
        }
        else if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelItemList(@Nullable ObservableArrayList ViewModelItemList) {
        // Registers the list in observer slot 1, replacing any previously registered list, so
        // later list changes reach onFieldChange case 1 and set bit 0x2.
        updateRegistration(1, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel ViewModel) {
        // The view model itself is not observed; its observable fields are registered one by one
        // inside executeBindings, where bit 0x100 forces them all to be re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so they all follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        bannerNotification.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot passed to updateRegistration onto the handler for that field; for
        // example slot 7 (filterIsOpen) sets bit 0x80, and an unknown slot returns false so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowErrorLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowNoDataLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBannerNotification((de.meldalio.android.customercenter.databinding.BannerNotificationListBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsReloadingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFilterIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelShowErrorLayout(androidx.databinding.ObservableBoolean ViewModelShowErrorLayout, int fieldId) {
        // Returning true tells the base class a rebind is needed; the set bit then limits which
        // blocks of executeBindings run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(ObservableArrayList ViewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoDataLayout(androidx.databinding.ObservableBoolean ViewModelShowNoDataLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerNotification(de.meldalio.android.customercenter.databinding.BannerNotificationListBinding BannerNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloadingEnabled(androidx.databinding.ObservableBoolean ViewModelIsReloadingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloading(androidx.databinding.ObservableBoolean ViewModelIsReloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterIsOpen(androidx.databinding.ObservableBoolean ViewModelFilterIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList viewModelItemList = mViewModelItemList;
        OrdersOverviewViewModel viewModel = mViewModel;
        OrdersDataBindingAdapter ordersOverviewListAdapter = null;
        OnClickListenerImpl viewModelOnFilterButtonClickListener = null;
        boolean viewModelShowErrorLayoutGet = false;
        boolean viewModelShowErrorLayoutInv = false;
        boolean viewModelShowProgressGet = false;
        boolean viewModelShowNoDataLayoutGet = false;
        boolean viewModelIsReloadingEnabledInv = false;
        boolean viewModelIsReloadingGet = false;
        ObservableBoolean viewModelFilterIsOpen = null;
        boolean viewModelFilterIsOpenGet = false;
        boolean viewModelFilterIsOpenInv = false;
        boolean noDataLayoutWithFilterOpen = false;
        boolean noDataLayoutWithFilterClosed = false;

        // The adapter is rebuilt only for a new item list or full invalidation; a new view model
        // (0x100) alone does not touch the list adapter.
        if ((dirtyFlags & 0x202L) != 0) {
            // read viewModel.itemList
            ordersOverviewListAdapter = Adapters.ordersDataBindingAdapter(viewModelItemList);
        }
        // 0x3ED is the union of all view-model-derived masks below: bits 0x200, 0x100, 0x80, 0x40,
        // 0x20, 0x8, 0x4 and 0x1, leaving out the item list (0x2) and banner (0x10) bits.
        if ((dirtyFlags & 0x3edL) != 0) {

            // A single OnClickListenerImpl instance is reused across passes and only retargeted at
            // the current view model, so no new listener is allocated per rebind.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel::onFilterButtonClick
                if (mViewModelOnFilterButtonClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnFilterButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnFilterButtonClickListener = mViewModelOnFilterButtonClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.showErrorLayout
                ObservableBoolean viewModelShowErrorLayout = (viewModel != null) ? viewModel.showErrorLayout : null;
                updateRegistration(0, viewModelShowErrorLayout);
                viewModelShowErrorLayoutGet = (viewModelShowErrorLayout != null) ? viewModelShowErrorLayout.get() : false;
                viewModelShowErrorLayoutInv = !viewModelShowErrorLayoutGet;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.showProgress
                ObservableBoolean viewModelShowProgress = (viewModel != null) ? viewModel.showProgress : null;
                updateRegistration(2, viewModelShowProgress);
                viewModelShowProgressGet = (viewModelShowProgress != null) ? viewModelShowProgress.get() : false;
            }
            // The extra bits record which side of the no-data condition is active: when
            // showNoDataLayout is true, 0x800 and 0x2000 are set, which lets the block at 0x2800
            // read filterIsOpen even when its own bit is clear.
            if ((dirtyFlags & 0x388L) != 0) {
                // read viewModel.showNoDataLayout
                ObservableBoolean viewModelShowNoDataLayout = (viewModel != null) ? viewModel.showNoDataLayout : null;
                updateRegistration(3, viewModelShowNoDataLayout);
                viewModelShowNoDataLayoutGet = (viewModelShowNoDataLayout != null) ? viewModelShowNoDataLayout.get() : false;

                if (viewModelShowNoDataLayoutGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.isReloadingEnabled
                ObservableBoolean viewModelIsReloadingEnabled = (viewModel != null) ? viewModel.isReloadingEnabled : null;
                updateRegistration(5, viewModelIsReloadingEnabled);
                viewModelIsReloadingEnabledInv = !(viewModelIsReloadingEnabled != null ? viewModelIsReloadingEnabled.get() : false);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.isReloading
                ObservableBoolean viewModelIsReloading = (viewModel != null) ? viewModel.isReloading : null;
                updateRegistration(6, viewModelIsReloading);
                viewModelIsReloadingGet = (viewModelIsReloading != null) ? viewModelIsReloading.get() : false;
            }
            // Reached for a filter change, new view model or full pass; it also registers
            // filterIsOpen in slot 7 so later toggles set bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.filterIsOpen
                viewModelFilterIsOpen = (viewModel != null) ? viewModel.filterIsOpen : null;
                updateRegistration(7, viewModelFilterIsOpen);
                viewModelFilterIsOpenGet = (viewModelFilterIsOpen != null) ? viewModelFilterIsOpen.get() : false;
                viewModelFilterIsOpenInv = !viewModelFilterIsOpenGet;
            }
        }
        // Runs only when showNoDataLayout was just read as true; filterIsOpen is re-read so the
        // two no-data flags below never use a stale false default.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read viewModel.filterIsOpen, needed for the no-data layouts
            if (viewModel != null) {
                viewModelFilterIsOpen = viewModel.filterIsOpen;
            }
            updateRegistration(7, viewModelFilterIsOpen);
            if (viewModelFilterIsOpen != null) {
                viewModelFilterIsOpenGet = viewModelFilterIsOpen.get();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                viewModelFilterIsOpenInv = !viewModelFilterIsOpenGet;
            }
        }
        // Example: showNoDataLayout true and filterIsOpen true give noDataLayoutWithFilterOpen
        // true and noDataLayoutWithFilterClosed false, so view 9 shows and view 10 hides; with
        // showNoDataLayout false both are false and both layouts hide.
        if ((dirtyFlags & 0x388L) != 0) {
            // read viewModel.showNoDataLayout ? viewModel.filterIsOpen : false
            noDataLayoutWithFilterOpen = viewModelShowNoDataLayoutGet ? viewModelFilterIsOpenGet : false;
            // read viewModel.showNoDataLayout ? !viewModel.filterIsOpen : false
            noDataLayoutWithFilterClosed = viewModelShowNoDataLayoutGet ? viewModelFilterIsOpenInv : false;
        }

        // A new view model is pushed into five included bindings and the two filter buttons get
        // the click listener, or null when the view model is null.
        if ((dirtyFlags & 0x300L) != 0) {
            this.bannerNotification.setViewModel(viewModel);
            this.mboundView101.setViewModel(viewModel);
            this.mboundView111.setViewModel(viewModel);
            this.mboundView5.setOnClickListener(viewModelOnFilterButtonClickListener);
            this.mboundView6.setOnClickListener(viewModelOnFilterButtonClickListener);
            this.mboundView7.setViewModel(viewModel);
            this.mboundView91.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView01.setShowLayout(viewModelShowProgressGet);
        }
        // Views 9 and 10 are the no-data layouts for open and closed filters; at most one is
        // visible because the flags come from opposite values of filterIsOpen.
        if ((dirtyFlags & 0x388L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView10, noDataLayoutWithFilterClosed);
            CustomizedSetters.setIsVisible(this.mboundView9, noDataLayoutWithFilterOpen);
        }
        // The error layout (view 11) and the normal content (view 3) get opposite visibility, so
        // exactly one of them shows.
        if ((dirtyFlags & 0x301L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView11, viewModelShowErrorLayoutGet);
            CustomizedSetters.setIsVisible(this.mboundView3, viewModelShowErrorLayoutInv);
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x200L) != 0) {
                OrdersOverviewScrollview.setOnScrolledListener(this.mboundView2, mCallback150);
                this.swipeContainer.setOnRefreshListener(mCallback149);
        }
        // With filterIsOpen true the filter panel and view 5 show and view 6 hides; with false it
        // is the reverse.
        if ((dirtyFlags & 0x380L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView5, viewModelFilterIsOpenGet);
            CustomizedSetters.setIsVisible(this.mboundView6, viewModelFilterIsOpenInv);
            CustomizedSetters.setIsVisible(this.ordersOverviewFilters, viewModelFilterIsOpenGet);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.ordersOverviewList.setAdapter(ordersOverviewListAdapter);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Refreshing is paused whenever isReloadingEnabled is false or missing, because the
            // value is negated after defaulting to false.
            this.swipeContainer.setPaused(viewModelIsReloadingEnabledInv);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.swipeContainer.setRefreshing(viewModelIsReloadingGet);
        }
        // Each included binding then runs its own pending work in the same pass, after this
        // binding has set its variables.
        executeBindingsOn(bannerNotification);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnVerticalScrolled(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel = mViewModel;

        // The view model is read once into a local so a concurrent setViewModel cannot swap it
        // between the null check and the call; the scroll offset is forwarded so the view model
        // can decide whether reloading is allowed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setReloadingEnabledForOffset(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Pull-to-refresh triggers a reload on the current view model; with no view model bound
        // the gesture is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.reload();
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener on the
            // buttons instead of attaching a target-less listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFilterButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
