/*
 * Binds a reduced variant of the shop_fragment layout, holding only a FrameLayout root and the
 * contracts RecyclerView, to a ShopViewModel. Setting the model, or a change in its item list,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then fetches the list, builds an
 * adapter through Adapters.shopListAdapter and installs it on the RecyclerView. There is no click
 * callback and no section switching.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ShopFragmentBindingLargeImpl extends ShopFragmentBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id. mapBindings fills both slots from the layout: 0 for the
        // FrameLayout root and 1 for the list.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 means the item list changed, 0x2 a new view model, 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ShopFragmentBindingLargeImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShopFragmentBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is needed, for the item list. The button, header, text and hero
        // image passed to the base are null because this layout binds none of them.
        super(bindingComponent, root, 1
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailsContracts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit in this variant, where ShopFragmentBindingImpl uses
                // 0x8.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 30, the view model, and returns false for anything else.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable de.meldalio.android.customercenter.viewmodel.ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Here a new model is bit 0x2, while ShopFragmentBindingImpl uses 0x4. The bit layouts
            // differ between the variants, so masks cannot be copied from one to the other.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemModelList((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemModelList(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelItemModelList, int fieldId) {
        // A change reported for _all by the watched list sets 0x1.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.ShopViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.view.ShopListAdapter viewModelItemModelListShopListAdapterViewModelItemModelList = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> viewModelItemModelList = null;

        // Mask 0x7 covers all three bits, so any change re-reads the list and resets the adapter.
        // Example: a list change alone gives 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getItemModelList()
                    viewModelItemModelList = viewModel.getItemModelList();
                }
                // Slot 0 follows the current list. With no model, both the list and the adapter
                // input are null.
                updateRegistration(0, viewModelItemModelList);


                // read de.meldalio.android.customercenter.view.Adapters.shopListAdapter(viewModel.getItemModelList())
                viewModelItemModelListShopListAdapterViewModelItemModelList = de.meldalio.android.customercenter.view.Adapters.shopListAdapter(viewModelItemModelList);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.orderDetailsContracts.setAdapter(viewModelItemModelListShopListAdapterViewModelItemModelList);
        }
    }
}
