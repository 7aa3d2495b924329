/*
 * Drives the shop screen from a ShopViewModel. It switches between a normal section and an
 * alternative section, gives the contracts RecyclerView an adapter built from the model's item
 * list, and wires the open-shop button to the model. setViewModel, and changes to the watched
 * showAlternativeLayout flag or item list, set bits in mDirtyFlags and request a rebind;
 * executeBindings then updates only the views whose masks match. Button clicks go through
 * mCallback126, which calls back into _internalCallbackOnClick, where the current model's
 * openWebshop runs.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.meldalio.android.customercenter.R;

public class ShopFragmentBindingImpl extends ShopFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the hero image and the alternative header are found by id, in slots 6 and 7.
        // Nothing in executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_hero_image_alternative, 6);
        sViewsWithIds.put(R.id.shop_alternative_header, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown while showAlternativeLayout is false.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown while showAlternativeLayout is true.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback126;
    /**
     * Bits: 0x1 means the alternative-layout flag changed, 0x2 the item list changed, 0x4 a new
     * view model, 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ShopFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills eight slots: 0, 1 and 3 are the layouts kept here, 2 the list, 4 the
        // alternative text, 5 the button, and 6 and 7 the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for showAlternativeLayout and 1 for the item
        // list.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.applicationItemOpenShopButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.orderDetailsContracts.setTag(null);
        this.shopAlternativeText.setTag(null);
        // The click listener created just below exists before invalidateAll, so the first pass can
        // attach it. Its source id 1 comes back as sourceId in _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mCallback126 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is tested once in executeBindings, to attach the button listener and
                // the scrollbars. Those are therefore set only on a full refresh, not on model or
                // data changes.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id for the view model variable. Other ids are refused with false.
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
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model re-reads the alternative flag
            // and the item list. The button listener needs no rebinding because it reads
            // mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is showAlternativeLayout and slot 1 the item list. Any other slot reports
                // no change.
                return onChangeViewModelShowAlternativeLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemModelList((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAlternativeLayout(androidx.databinding.ObservableBoolean ViewModelShowAlternativeLayout, int fieldId) {
        // A change reported for _all sets 0x1, which only mask 0xd contains, so only the two
        // section visibilities are redone.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemModelList(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewModelItemModelList, int fieldId) {
        // Sets 0x2, which only mask 0xe picks up, so a list change only resets the RecyclerView
        // adapter.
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
            // Copy and reset under the lock. Changes arriving during this pass set new bits and
            // get a pass of their own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.ShopViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowAlternativeLayout = null;
        de.meldalio.android.customercenter.view.ShopListAdapter viewModelItemModelListShopListAdapterViewModelItemModelList = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> viewModelItemModelList = null;
        boolean viewModelShowAlternativeLayoutGet = false;
        boolean viewModelShowAlternativeLayoutGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showAlternativeLayout
                    viewModelShowAlternativeLayout = viewModel.showAlternativeLayout;
                }
            if ((dirtyFlags & 0xdL) != 0) {

                        // Watches the current flag observable under slot 0. With no model the flag
                        // reads false.
                        updateRegistration(0, viewModelShowAlternativeLayout);


                        // Example: a true flag gives false for the negation, so mboundView1 gets
                        // false and mboundView3 true. With no model the values are true and false,
                        // favoring the normal section.
                        if (viewModelShowAlternativeLayout != null) {
                            // read viewModel.showAlternativeLayout.get()
                            viewModelShowAlternativeLayoutGet = viewModelShowAlternativeLayout.get();
                        }


                        // read !viewModel.showAlternativeLayout.get()
                        viewModelShowAlternativeLayoutGetBoolean = !viewModelShowAlternativeLayoutGet;
            }


            // Adapters.shopListAdapter is called even when the list is null because no model is
            // set, and its result becomes the RecyclerView adapter below.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getItemModelList()
                        viewModelItemModelList = viewModel.getItemModelList();
                    }
                    // Slot 1 follows the list returned by getItemModelList, so its change reports
                    // reach onChangeViewModelItemModelList.
                    updateRegistration(1, viewModelItemModelList);


                    // read de.meldalio.android.customercenter.view.Adapters.shopListAdapter(viewModel.getItemModelList())
                    viewModelItemModelListShopListAdapterViewModelItemModelList = de.meldalio.android.customercenter.view.Adapters.shopListAdapter(viewModelItemModelList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.applicationItemOpenShopButton.setOnClickListener(mCallback126);
            de.meldalio.android.customercenter.view.CustomizedSetters.setVerticalScrollbars(this.shopAlternativeText, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The two sections receive opposite flags, computed from one read of the observable.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelShowAlternativeLayoutGetBoolean);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView3, viewModelShowAlternativeLayoutGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.orderDetailsContracts.setAdapter(viewModelItemModelListShopListAdapterViewModelItemModelList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.ShopViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so the most recent model handles the click, and with
        // no model the click does nothing. sourceId is not checked because mCallback126 is the
        // only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openWebshop();
        }
    }
}
