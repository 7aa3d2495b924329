/*
 * Shows up to three banner rows inside a LinearLayout and feeds each row the first, second or
 * third entry of the model's bannerViewModels list. Dirty bits record the cause of a rebind: 0x1
 * for a list change reported through onFieldChange, 0x2 for setViewModel and 0x4 for
 * invalidateAll. executeBindings re-registers the list, tests its size against three thresholds,
 * hands each child a row or null, and then runs the children's pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are all passed down to the three child
 * bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BannerNotificationListBindingImpl extends BannerNotificationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the four binding slots. setIncludes on slot 0, the root, records that three
        // banner_notification includes fill slots 1, 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"banner_notification", "banner_notification", "banner_notification"},
            new int[] {1, 2, 3},
            new int[] {de.meldalio.android.customercenter.R.layout.banner_notification,
                de.meldalio.android.customercenter.R.layout.banner_notification,
                de.meldalio.android.customercenter.R.layout.banner_notification});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.BannerNotificationBinding mboundView0;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.BannerNotificationBinding mboundView02;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.BannerNotificationBinding mboundView03;

    public BannerNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the bannerViewModels list, used by updateRegistration(0, ...)
        // and case 0 of onFieldChange.
        super(bindingComponent, root, 1
        );
        // Slot 1 holds the first row's binding, slot 2 the second and slot 3 the third. The
        // LinearLayout root sits in slot 0. Each child is registered as contained in this binding.
        this.mboundView0 = (de.meldalio.android.customercenter.databinding.BannerNotificationBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (de.meldalio.android.customercenter.databinding.BannerNotificationBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (de.meldalio.android.customercenter.databinding.BannerNotificationBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The children are invalidated too, so a full refresh also rebinds their listeners
                // and views.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three children has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses id 30, the same id as the single banner binding, but here the value must be an
        // AbstractViewModel.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.AbstractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.AbstractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new model leads executeBindings to re-read
            // its list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the banner list, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerViewModels((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.BannerViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerViewModels(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.BannerViewModel> ViewModelBannerViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids are ignored and report no change.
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
            // Snapshot and clear under the lock, so changes that arrive during binding trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.BannerViewModel> viewModelBannerViewModels = null;
        int viewModelBannerViewModelsSize = 0;
        de.meldalio.android.customercenter.viewmodel.AbstractViewModel viewModel = mViewModel;
        boolean viewModelBannerViewModelsSizeInt0 = false;
        boolean viewModelBannerViewModelsSizeInt1 = false;
        boolean viewModelBannerViewModelsSizeInt2 = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bannerViewModels
                    viewModelBannerViewModels = viewModel.bannerViewModels;
                }
                // Observation slot 0 is pointed at the current model's list, so later changes to
                // that list reach onFieldChange. A null model passes null here.
                updateRegistration(0, viewModelBannerViewModels);


                if (viewModelBannerViewModels != null) {
                    // read viewModel.bannerViewModels.size()
                    viewModelBannerViewModelsSize = viewModelBannerViewModels.size();
                }


                // read viewModel.bannerViewModels.size() > 0
                viewModelBannerViewModelsSizeInt0 = (viewModelBannerViewModelsSize) > (0);
                // read viewModel.bannerViewModels.size() > 2
                viewModelBannerViewModelsSizeInt2 = (viewModelBannerViewModelsSize) > (2);
                // read viewModel.bannerViewModels.size() > 1
                viewModelBannerViewModelsSizeInt1 = (viewModelBannerViewModelsSize) > (1);
                // Each size test sets either its true bit or its false bit. For example, with size
                // 2 the tests set 0x40 (>0 true), 0x80 (>2 false) and 0x10 (>1 true), so only rows
                // 0 and 1 are read. The inner checks of 0x7 always hold at this point.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelBannerViewModelsSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelBannerViewModelsSizeInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelBannerViewModelsSizeInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModelBannerViewModelsGetInt2 = null;
        de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModelBannerViewModelsGetInt1 = null;
        de.meldalio.android.customercenter.viewmodel.BannerViewModel viewModelBannerViewModelsGetInt0 = null;
        // get(i) runs only when the matching true bit is set, so a short list is never indexed
        // past its end. With size 2, get(2) is skipped.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelBannerViewModels != null) {
                    // read viewModel.bannerViewModels[2]
                    viewModelBannerViewModelsGetInt2 = viewModelBannerViewModels.get(2);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelBannerViewModels != null) {
                    // read viewModel.bannerViewModels[0]
                    viewModelBannerViewModelsGetInt0 = viewModelBannerViewModels.get(0);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelBannerViewModels != null) {
                    // read viewModel.bannerViewModels[1]
                    viewModelBannerViewModelsGetInt1 = viewModelBannerViewModels.get(1);
                }
        }

        // A row with no entry stays null. For example, an empty list gives null to all three
        // children.
        de.meldalio.android.customercenter.viewmodel.BannerViewModel firstBannerViewModel = null;
        de.meldalio.android.customercenter.viewmodel.BannerViewModel secondBannerViewModel = null;
        de.meldalio.android.customercenter.viewmodel.BannerViewModel thirdBannerViewModel = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.bannerViewModels.size() > 0 ? viewModel.bannerViewModels[0] : null
                firstBannerViewModel = ((viewModelBannerViewModelsSizeInt0) ? (viewModelBannerViewModelsGetInt0) : (null));
                // read viewModel.bannerViewModels.size() > 1 ? viewModel.bannerViewModels[1] : null
                secondBannerViewModel = ((viewModelBannerViewModelsSizeInt1) ? (viewModelBannerViewModelsGetInt1) : (null));
                // read viewModel.bannerViewModels.size() > 2 ? viewModel.bannerViewModels[2] : null
                thirdBannerViewModel = ((viewModelBannerViewModelsSizeInt2) ? (viewModelBannerViewModelsGetInt2) : (null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A child given null passes false to setIsVisible for its root during its own
            // executeBindings.
            this.mboundView0.setViewModel(firstBannerViewModel);
            this.mboundView02.setViewModel(secondBannerViewModel);
            this.mboundView03.setViewModel(thirdBannerViewModel);
        }
        // Runs outside the mask check, so the children flush any pending bindings of their own
        // even when this binding changed nothing.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bannerViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.bannerViewModels.size() > 1 is false
        flag 4 (0x10L): viewModel.bannerViewModels.size() > 1 is true
        flag 5 (0x20L): viewModel.bannerViewModels.size() > 0 is false
        flag 6 (0x40L): viewModel.bannerViewModels.size() > 0 is true
        flag 7 (0x80L): viewModel.bannerViewModels.size() > 2 is false
        flag 8 (0x100L): viewModel.bannerViewModels.size() > 2 is true
    flag mapping end*/
}
