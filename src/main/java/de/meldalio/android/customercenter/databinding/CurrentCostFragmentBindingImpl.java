/*
 * Binds a CurrentCostViewModel to a FrameLayout root that holds the swipe-refresh container and a
 * RecyclerView. mDirtyFlags takes 0x1 when currentCosts changes, 0x2 when isReloading changes, 0x4
 * for a new view model and 0x8 from invalidateAll. executeBindings chooses work by mask: the
 * RecyclerView adapter is built from currentCosts on 0xd, the refreshing spinner follows
 * isReloading on 0xe, and the refresh listener is attached only on 0x8. A pull-to-refresh comes
 * back through mCallback143 to _internalCallbackOnRefresh, which calls reload on the current view
 * model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CurrentCostFragmentBindingImpl extends CurrentCostFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback143;

    public CurrentCostFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from the view tree: 0 is the root FrameLayout, 1 the swipe container
        // and 2 the RecyclerView, with no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CurrentCostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is viewModel.currentCosts and slot 1 is
        // viewModel.isReloading.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback143 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // mCallback143 already exists when this first pass is requested, so that pass can attach
        // it because 0x8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes all three masks tested in executeBindings (0xd, 0xe and 0x8),
                // so a full invalidation redoes every binding, including the listener.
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
        // Only variable id 30 is accepted; other ids return false and leave the binding untouched.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.CurrentCostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.CurrentCostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe but not in 0x8, so a new view model refreshes the adapter
            // and spinner without reattaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations in executeBindings: 0 is the currentCosts
        // ObservableField and 1 is the isReloading ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCosts((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.CurrentCosts>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCosts(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.CurrentCosts> ViewModelCurrentCosts, int fieldId) {
        // Only fieldId 0 marks currentCosts dirty with 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloading(androidx.databinding.ObservableBoolean ViewModelIsReloading, int fieldId) {
        // Only fieldId 0 marks isReloading dirty with 0x2; any other id returns false.
        if (fieldId == 0) {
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
            // Snapshotting and clearing under the lock keeps any flag set after this point for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.CurrentCostViewModel viewModel = mViewModel;
        // viewModel.isReloading.get()
        boolean viewModelIsReloadingGet = false;
        // viewModel.currentCosts
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.CurrentCosts> viewModelCurrentCosts = null;
        // viewModel.currentCosts.get()
        de.meldalio.android.customercenter.viewmodel.CurrentCosts viewModelCurrentCostsGet = null;
        // adapters.currentCostRecyclerViewAdapter(viewModel.currentCosts.get())
        de.meldalio.android.customercenter.view.currentcostlist.CurrentCostRecyclerViewAdapter adaptersCurrentCostRecyclerViewAdapterViewModelCurrentCostsGet = null;
        // viewModel.isReloading
        androidx.databinding.ObservableBoolean viewModelIsReloading = null;

        // 0xd covers currentCosts, a new view model or invalidation. For example, a new value in
        // currentCosts sets 0x1; 0x1 & 0xd = 1 rebuilds the adapter, while 0x1 & 0xe = 0 leaves
        // the spinner alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentCosts
                    viewModelCurrentCosts = viewModel.currentCosts;
                }
                // Observing the current field means each later value set on it marks 0x1; with a
                // null view model, null is registered and the old field is no longer observed.
                updateRegistration(0, viewModelCurrentCosts);


                // Without a view model or field, the adapter factory receives null.
                if (viewModelCurrentCosts != null) {
                    // read viewModel.currentCosts.get()
                    viewModelCurrentCostsGet = viewModelCurrentCosts.get();
                }
                // read adapters.currentCostRecyclerViewAdapter(viewModel.currentCosts.get())
                adaptersCurrentCostRecyclerViewAdapterViewModelCurrentCostsGet = de.meldalio.android.customercenter.view.Adapters.currentCostRecyclerViewAdapter(viewModelCurrentCostsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isReloading
                    viewModelIsReloading = viewModel.isReloading;
                }
                // Moves the slot 1 observer to the current isReloading; with a null view model,
                // null is registered.
                updateRegistration(1, viewModelIsReloading);


                // A missing view model or field leaves the value false, so the spinner is switched
                // off.
                if (viewModelIsReloading != null) {
                    // read viewModel.isReloading.get()
                    viewModelIsReloadingGet = viewModelIsReloading.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setAdapter(adaptersCurrentCostRecyclerViewAdapterViewModelCurrentCostsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeContainer.setRefreshing(viewModelIsReloadingGet);
        }
        // 0x8 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation, not on ordinary changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeContainer.setOnRefreshListener(mCallback143);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.CurrentCostViewModel viewModel = mViewModel;



        // mViewModel is read into a local once; a refresh gesture while no view model is set does
        // nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            // If reload updates isReloading, onChangeViewModelIsReloading marks 0x2 and the next
            // pass applies it through setRefreshing.
            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
