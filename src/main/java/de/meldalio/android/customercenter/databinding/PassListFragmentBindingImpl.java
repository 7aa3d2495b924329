/*
 * Binds the pass list screen: whenever its ObservableArrayList is replaced or changes, it passes
 * the list to Adapters.passListDataBindingAdapter and sets the result as the RecyclerView's
 * adapter. Bit 0x1 in mDirtyFlags stands for the list and bit 0x2 for a full refresh. The setter
 * and the list observer only set bits and request a rebind, and executeBindings does the actual
 * work.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PassListFragmentBindingImpl extends PassListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PassListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root FrameLayout at index 0 and the RecyclerView at index 1,
        // which the private constructor casts and passes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PassListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, used for the item list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Tags are cleared on both bound views, leaving the root tag set just below as the only
        // one.
        this.consumptionFragmentList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so a full refresh also recomputes and resets the
                // adapter.
                mDirtyFlags = 0x2L;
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
        // Only variable id 43, the item list, is accepted. Any other id returns false, and a value
        // that is not an ObservableArrayList throws a ClassCastException.
        if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Registers the new list in slot 0 before storing it, so changes to its contents mark bit
        // 0x1. Passing null clears the registration.
        updateRegistration(0, ViewModelItemList);
        this.mViewModelItemList = ViewModelItemList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item list registered in setViewModelItemList; any other slot
                // returns false and causes no rebind.
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
        // A change report with field id 0 marks the list dirty. The return value decides whether
        // the base class schedules a rebind.
        if (fieldId == 0) {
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
            // Copying and clearing the flags under the lock means a list change during this method
            // is kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList viewModelItemList = mViewModelItemList;
        de.meldalio.android.customercenter.view.PassListDataBindingAdapter viewModelItemListPassListDataBindingAdapter = null;

        // Mask 0x3 is a list change or a full refresh. Each such pass calls the adapter factory
        // again with the current list, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Adapters.passListDataBindingAdapter(ViewModelItemList)
                viewModelItemListPassListDataBindingAdapter = de.meldalio.android.customercenter.view.Adapters.passListDataBindingAdapter(viewModelItemList);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the block above, so the adapter set here is always the one
            // just obtained.
            this.consumptionFragmentList.setAdapter(viewModelItemListPassListDataBindingAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelItemList
        flag 1 (0x2L): null
    flag mapping end*/
}
