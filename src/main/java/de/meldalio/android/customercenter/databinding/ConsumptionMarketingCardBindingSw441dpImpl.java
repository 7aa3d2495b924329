/*
 * Binds the same ConsumptionMarketingCardViewModel to a layout of the marketing card whose root is
 * a LinearLayout. The pager gets the model's adapter and page listener, the indicator gets the
 * page count and current position, and the pager itself is passed to setIsVisible with whether the
 * count is above zero. Unlike ConsumptionMarketingCardBindingImpl, it reads no isTop value and
 * sets no padding. Changes only set bits in mDirtyFlags under the object's lock and request a
 * rebind; executeBindings then takes and clears the bits and updates only the affected views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsumptionMarketingCardBindingSw441dpImpl extends ConsumptionMarketingCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConsumptionMarketingCardBindingSw441dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, which the private constructor casts as root (index 0),
        // pager (index 1) and indicator (index 2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConsumptionMarketingCardBindingSw441dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: local id 0 for numberOfPages and local id 1 for
        // currentPosition.
        super(bindingComponent, root, 2
            , (de.meldalio.android.customercenter.view.telekomviewpager.TelekomMarketingViewPagerIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.indicator.setTag(null);
        this.marketingPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial full pass, so the pager and indicator are set up even if no view model
        // is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own falls inside each of the 0xc, 0xd and 0xe masks, so it makes
                // every branch of executeBindings run.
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
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel) variable);
        }
        else {
            // False signals that the id names no variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in all three masks, so a new model, or null, causes the adapter,
            // listener, page count and position all to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case maps a registered ObservableInt back to its dirty bit. Returning true
                // has the base class schedule a rebind.
                return onChangeViewModelNumberOfPages((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfPages(androidx.databinding.ObservableInt ViewModelNumberOfPages, int fieldId) {
        // Only whole-value changes set the bit; notifications with any other field id are ignored.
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
            // The flags are snapshot and reset under the lock, so bits set by a concurrent change
            // are kept for the next pass rather than cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNumberOfPagesGet = 0;
        androidx.databinding.ObservableInt viewModelNumberOfPages = null;
        androidx.databinding.ObservableInt viewModelCurrentPosition = null;
        int viewModelCurrentPositionGet = 0;
        boolean viewModelNumberOfPagesGreaterThan0 = false;
        de.meldalio.android.customercenter.view.MarketingCardPagerAdapter viewModelMarketingCardPagerAdapter = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageListener = null;

        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    // A null view model leaves the adapter and listener null, and both are still
                    // passed to the pager below.
                    if (viewModel != null) {
                        // read viewModel.marketingCardPagerAdapter
                        viewModelMarketingCardPagerAdapter = viewModel.getMarketingCardPagerAdapter();
                        // read viewModel.pageListener
                        viewModelPageListener = viewModel.getPageListener();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberOfPages
                        viewModelNumberOfPages = viewModel.getNumberOfPages();
                    }
                    // Re-registering under local id 0 moves observation from the old model's
                    // numberOfPages to the new model's.
                    updateRegistration(0, viewModelNumberOfPages);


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


                    // A missing observable leaves the position at 0.
                    if (viewModelCurrentPosition != null) {
                        // read viewModel.currentPosition.get()
                        viewModelCurrentPositionGet = viewModelCurrentPosition.get();
                    }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
                // For example, a count of 4 gives true, while a count of 0, or no observable at
                // all, gives false.
                viewModelNumberOfPagesGreaterThan0 = (viewModelNumberOfPagesGet) > (0);
        }
        // Worked case: only currentPosition changed, so dirtyFlags is 0x2. 0x2 & 0xe is non-zero,
        // so the position is pushed. 0x2 & 0xd and 0x2 & 0xc are zero, so the count, visibility,
        // adapter and listener are untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            this.indicator.setCurrentPosition(viewModelCurrentPositionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.indicator.setItemCount(viewModelNumberOfPagesGet);
            // Visibility is applied to the pager, not the root, so this binding never sets the
            // LinearLayout's own visibility.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.marketingPager, viewModelNumberOfPagesGreaterThan0);
        }
        // In this variant the adapter and listener are set after the indicator updates. They
        // depend only on the view model reference.
        if ((dirtyFlags & 0xcL) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setPagerAdapter(this.marketingPager, viewModelMarketingCardPagerAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setOnPageChangeListener(this.marketingPager, viewModelPageListener);
        }
    }
    /**
     * Every bit is set at the start, until the constructor's invalidateAll narrows the value to
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.numberOfPages
        flag 1 (0x2L): viewModel.currentPosition
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
