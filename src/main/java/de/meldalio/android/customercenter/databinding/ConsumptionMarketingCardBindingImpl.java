/*
 * Keeps the views of the consumption marketing card in step with a
 * ConsumptionMarketingCardViewModel. The pager receives the model's adapter and page listener. The
 * indicator receives the page count, the current position and a bottom padding chosen by isTop.
 * The ConstraintLayout root is passed to setIsVisible with whether the count is above zero.
 * setViewModel, the two observable-field callbacks and invalidateAll only set bits in mDirtyFlags
 * under the object's lock and ask for a rebind; executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ConsumptionMarketingCardBindingImpl extends ConsumptionMarketingCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings collects the three views of the layout, which the private constructor casts as
     * root (index 0), pager (index 1) and indicator (index 2).
     */
    public ConsumptionMarketingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConsumptionMarketingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch: local id 0 for
        // numberOfPages and local id 1 for currentPosition, as used in onFieldChange.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.view.telekomviewpager.TelekomMarketingViewPagerIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.indicator.setTag(null);
        this.marketingPager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view gets an initial value even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 on its own falls inside each
                // of the 0xc, 0xd and 0xe masks and so selects every branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a view model change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc, 0xd and 0xe masks, so a new model, or null, makes
            // executeBindings re-read every value taken from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case maps a registered ObservableInt back to its dirty bit. A true result
                // has the base class schedule a rebind.
                return onChangeViewModelNumberOfPages((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfPages(androidx.databinding.ObservableInt ViewModelNumberOfPages, int fieldId) {
        // Only whole-value notifications set the bit; any other field id is ignored and no rebind
        // follows.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableInt ViewModelCurrentPosition, int fieldId) {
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
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNumberOfPagesGet = 0;
        androidx.databinding.ObservableInt viewModelNumberOfPages = null;
        androidx.databinding.ObservableInt viewModelCurrentPosition = null;
        int viewModelCurrentPositionGet = 0;
        boolean booleanGetter = false;
        boolean viewModelNumberOfPagesGreaterThan0 = false;
        de.meldalio.android.customercenter.view.MarketingCardPagerAdapter viewModelMarketingCardPagerAdapter = null;
        boolean viewModelIsTop = false;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageListener = null;
        float viewModelIsTopIndicatorAndroidDimenBu1IndicatorAndroidDimenBu025 = 0f;

        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel viewModel = mViewModel;

        // Worked case: numberOfPages changes, so dirtyFlags is 0x1. 0x1 & 0xd is non-zero, so the
        // page count is re-read. 0x1 & 0xc and 0x1 & 0xe are zero, so the adapter, listener,
        // padding and position are left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    // With no view model, the adapter and listener stay null and isTop stays
                    // false. The pager then receives null values and the indicator gets the bu0_25
                    // padding.
                    if (viewModel != null) {
                        // read viewModel.marketingCardPagerAdapter
                        viewModelMarketingCardPagerAdapter = viewModel.getMarketingCardPagerAdapter();
                        // read viewModel.isTop
                        viewModelIsTop = viewModel.getIsTop();
                        // read viewModel.pageListener
                        viewModelPageListener = viewModel.getPageListener();
                    }

                    // read viewModel.isTop
                    booleanGetter = viewModelIsTop;
                if((dirtyFlags & 0xcL) != 0) {
                    if(booleanGetter) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isTop ? @dimen/bu1 : @dimen/bu0_25
                    viewModelIsTopIndicatorAndroidDimenBu1IndicatorAndroidDimenBu025 = ((float) (indicator.getResources().getDimension(booleanGetter ? R.dimen.bu1 : R.dimen.bu0_25)));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberOfPages
                        viewModelNumberOfPages = viewModel.getNumberOfPages();
                    }
                    // Registering under local id 0 replaces the observable held in that slot, so
                    // after a view model swap only the new model's numberOfPages reaches
                    // onFieldChange.
                    updateRegistration(0, viewModelNumberOfPages);


                    // A missing observable leaves the count at 0, which later passes false to
                    // setIsVisible.
                    if (viewModelNumberOfPages != null) {
                        // read viewModel.numberOfPages.get()
                        viewModelNumberOfPagesGet = viewModelNumberOfPages.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPosition
                        viewModelCurrentPosition = viewModel.getCurrentPosition();
                    }
                    updateRegistration(1, viewModelCurrentPosition);


                    if (viewModelCurrentPosition != null) {
                        // read viewModel.currentPosition.get()
                        viewModelCurrentPositionGet = viewModelCurrentPosition.get();
                    }
            }
        }

        // The comparison uses the same 0xd mask as the read, so it is computed only when the count
        // was re-read. For example, a count of 3 gives true, while 0 or a missing observable gives
        // false.
        if ((dirtyFlags & 0xdL) != 0) {
                viewModelNumberOfPagesGreaterThan0 = (viewModelNumberOfPagesGet) > (0);
        }
        // The adapter, listener and padding depend only on the view model reference, so they are
        // reapplied only on a view model change or a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.indicator, viewModelIsTopIndicatorAndroidDimenBu1IndicatorAndroidDimenBu025);
            de.meldalio.android.customercenter.view.CustomizedSetters.setPagerAdapter(this.marketingPager, viewModelMarketingCardPagerAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setOnPageChangeListener(this.marketingPager, viewModelPageListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.indicator.setCurrentPosition(viewModelCurrentPositionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.indicator.setItemCount(viewModelNumberOfPagesGet);
            // Visibility is applied to the root container, so an empty pager makes setIsVisible
            // receive false for the whole card.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelNumberOfPagesGreaterThan0);
        }
    }
    /**
     * Every bit is set at the start, until the constructor's invalidateAll replaces the value with
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.numberOfPages
        flag 1 (0x2L): viewModel.currentPosition
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isTop ? @dimen/bu1 : @dimen/bu0_25
        flag 5 (0x20L): viewModel.isTop ? @dimen/bu1 : @dimen/bu0_25
    flag mapping end*/
}
