/*
 * Shows or hides the loading screen container from the view model's loadingScreenVisible
 * observable, using View.VISIBLE when it is true and View.GONE otherwise. setViewModel marks bit
 * 0x2, and the observable, registered under local field id 0, marks bit 0x1. Either of these, or
 * the full-invalidation bit 0x4, makes executeBindings re-read the observable and set the
 * visibility. Bits are read and cleared under the binding's lock, so a change made during a pass
 * waits for the next one.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainActivityLoadingScreenBindingImpl extends MainActivityLoadingScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id. The root is the only bound view.
        sViewsWithIds = null;
    }

    public MainActivityLoadingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainActivityLoadingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mainActivityLoadingScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so the first pass sets the visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted. Other ids return false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit, notifies observers of property 23 and requests a rebind,
            // so the new model's observable gets registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingScreenVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingScreenVisible(androidx.databinding.ObservableBoolean ViewModelLoadingScreenVisible, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingScreenVisibleViewGONEViewVISIBLE = 0;
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoadingScreenVisible = null;
        boolean viewModelLoadingScreenVisibleGet = false;

        // 0x7 is every input bit, so any change re-reads the observable.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingScreenVisible
                    viewModelLoadingScreenVisible = viewModel.loadingScreenVisible;
                }
                // With a null view model this registers nothing at slot 0, so no earlier model's
                // observable stays tied to this binding.
                updateRegistration(0, viewModelLoadingScreenVisible);


                // No view model or no observable leaves the flag false, which hides the screen.
                if (viewModelLoadingScreenVisible != null) {
                    // read viewModel.loadingScreenVisible.get()
                    viewModelLoadingScreenVisibleGet = viewModelLoadingScreenVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingScreenVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loadingScreenVisible.get() ? View.VISIBLE : View.GONE
                viewModelLoadingScreenVisibleViewGONEViewVISIBLE = ((viewModelLoadingScreenVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setting loadingScreenVisible to true marks 0x1, and the pass reads true and
        // applies View.VISIBLE. Setting the view model to null marks 0x2 and yields View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainActivityLoadingScreen.setVisibility(viewModelLoadingScreenVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    @NonNull
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingScreenVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loadingScreenVisible? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.loadingScreenVisible? View.VISIBLE : View.GONE
    flag mapping end*/
}
