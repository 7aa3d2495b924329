/*
 * Keeps the offers screen's pager, page indicator and back and next arrows in step with an
 * OffersViewModel, and routes arrow clicks to an IOffersEventHandler. The model's adapter, page
 * count, showArrows, isOnLastPage and currentPosition observables are registered under local field
 * ids 0 to 4. A change in one of them sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings takes those bits, re-reads only the affected observables and updates the
 * matching views. Setting the model, setting the handler and invalidating set 0x20, 0x40 and 0x80,
 * while bits 0x100 to 0x800 are chosen during binding to record the arrow conditions.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.view.IOffersEventHandler;
import de.meldalio.android.customercenter.view.OffersDataBindingAdapter;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPager;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerIndicator;
import de.meldalio.android.customercenter.viewmodel.OffersViewModel;

/**
 * Implementing the listener callback lets both arrow listeners funnel into
 * _internalCallbackOnClick, each with its own source id.
 */
public class OffersFragmentBindingImpl extends OffersFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Back-arrow listener with source id 1; mCallback125 below is the next-arrow listener with
     * source id 2.
     */
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;

    public OffersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views, cast below as: 0 the root layout, 1 the pager, 2 the
        // indicator, 3 the back arrow, 4 the next arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OffersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves one observable slot for each id handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TelekomViewPagerIndicator) bindings[2]
            , (TelekomViewPager) bindings[1]
            );
        this.btnPagerBack.setTag(null);
        this.btnPagerNext.setTag(null);
        this.indicator.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        mCallback125 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests against the incoming flags, so
                // a full refresh updates all views and attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Id 30 is the view model and 27 the event handler, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (30 == variableId) {
            setViewModel((OffersViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((IOffersEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OffersViewModel ViewModel) {
        // 0x20 is part of every model-derived mask, so a new model re-reads all observables that
        // are read and moves their registrations to the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable IOffersEventHandler EventHandler) {
        // 0x40 appears in no mask executeBindings tests, so a new handler causes a pass that
        // updates no view; clicks read mEventHandler themselves when they happen.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 adapter, 1 page count, 2
        // showArrows, 3 isOnLastPage, 4 currentPosition.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((ObservableField<OffersDataBindingAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelNumberOfPages((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowArrows((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsOnLastPage((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(ObservableField<OffersDataBindingAdapter> ViewModelAdapter, int fieldId) {
        // Only fieldId 0, the id these observables report for a value change, marks the binding
        // dirty; returning true makes the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfPages(ObservableInt ViewModelNumberOfPages, int fieldId) {
        // Bit 0x2 feeds only the indicator's item count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowArrows(ObservableBoolean ViewModelShowArrows, int fieldId) {
        // Bit 0x4 is in both arrow masks, 0xac and 0xb4, because each arrow's visibility depends
        // on showArrows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOnLastPage(ObservableBoolean ViewModelIsOnLastPage, int fieldId) {
        // Bit 0x8 affects only the next arrow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(ObservableInt ViewModelCurrentPosition, int fieldId) {
        // Bit 0x10 affects the back arrow and the indicator position.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so an observable change during binding
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OffersDataBindingAdapter viewModelAdapterGet = null;
        boolean viewModelIsOnLastPageGet = false;
        ObservableField<OffersDataBindingAdapter> viewModelAdapter = null;
        boolean viewModelShowArrowsGet = false;
        int viewModelCurrentPositionGet = 0;
        boolean viewModelCurrentPositionGetInt0 = false;
        boolean viewModelIsOnLastPageGetViewModelShowArrowsGet = false;
        boolean viewModelCurrentPositionGetInt0ViewModelShowArrowsGet = false;
        int viewModelNumberOfPagesGet = 0;
        ObservableBoolean viewModelShowArrows = null;
        OffersViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsOnLastPage = null;
        ObservableInt viewModelCurrentPosition = null;
        ObservableInt viewModelNumberOfPages = null;

        // 0xbf is every input bit except the handler's 0x40.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0xa1 means the adapter changed, the model was replaced or a full refresh is due.
            if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                        // Called even with null, so losing the model or its adapter also drops the
                        // old registration.
                        updateRegistration(0, viewModelAdapter);

                        if (viewModelAdapter != null) {
                            // read viewModel.adapter.get()
                            viewModelAdapterGet = viewModelAdapter.get();
                        }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.numberOfPages
                            viewModelNumberOfPages = viewModel.numberOfPages;
                        }
                        updateRegistration(1, viewModelNumberOfPages);

                        if (viewModelNumberOfPages != null) {
                            // read viewModel.numberOfPages.get()
                            viewModelNumberOfPagesGet = viewModelNumberOfPages.get();
                        }
            }
            // 0xac means isOnLastPage or showArrows changed, or the model or a full refresh
            // requires it.
            if ((dirtyFlags & 0xacL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isOnLastPage
                            viewModelIsOnLastPage = viewModel.isOnLastPage;
                        }
                        updateRegistration(3, viewModelIsOnLastPage);

                        if (viewModelIsOnLastPage != null) {
                            // read viewModel.isOnLastPage.get()
                            viewModelIsOnLastPageGet = viewModelIsOnLastPage.get();
                        }
                    // read !viewModel.isOnLastPage.get()
                    viewModelIsOnLastPageGet = !viewModelIsOnLastPageGet;
                // After the negation the value means not on the last page: 0x800 records true and
                // 0x400 records false.
                if((dirtyFlags & 0xacL) != 0) {
                    if(viewModelIsOnLastPageGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xb4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentPosition
                            viewModelCurrentPosition = viewModel.currentPosition;
                        }
                        updateRegistration(4, viewModelCurrentPosition);

                        if (viewModelCurrentPosition != null) {
                            // read viewModel.currentPosition.get()
                            viewModelCurrentPositionGet = viewModelCurrentPosition.get();
                        }
                    // read viewModel.currentPosition.get() != 0
                    viewModelCurrentPositionGetInt0 = (viewModelCurrentPositionGet) != (0);
                // 0x200 records a position other than 0 and 0x100 records position 0; at position
                // 0 the back arrow is hidden without needing showArrows.
                if((dirtyFlags & 0xb4L) != 0) {
                    if(viewModelCurrentPositionGetInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // showArrows is only read when one of the arrow conditions above holds
        if ((dirtyFlags & 0xa00L) != 0) {

                    // When neither 0x800 nor 0x200 was set, showArrows is neither read nor
                    // registered and stays false, which changes nothing, since both arrow
                    // conditions are already false.
                    if (viewModel != null) {
                        // read viewModel.showArrows
                        viewModelShowArrows = viewModel.showArrows;
                    }
                    updateRegistration(2, viewModelShowArrows);

                    if (viewModelShowArrows != null) {
                        // read viewModel.showArrows.get()
                        viewModelShowArrowsGet = viewModelShowArrows.get();
                    }
        }

            // Next-arrow condition: isOnLastPage false with showArrows true gives true, while
            // isOnLastPage true gives false whatever showArrows holds.
            if((dirtyFlags & 0xacL) != 0) {
                    // read !viewModel.isOnLastPage.get() && viewModel.showArrows.get()
                    viewModelIsOnLastPageGetViewModelShowArrowsGet = viewModelIsOnLastPageGet ? viewModelShowArrowsGet : false;
            }

            // Back-arrow condition: position 2 with showArrows true gives true, while position 0
            // gives false.
            if((dirtyFlags & 0xb4L) != 0) {
                    // read viewModel.currentPosition.get() != 0 && viewModel.showArrows.get()
                    viewModelCurrentPositionGetInt0ViewModelShowArrowsGet = viewModelCurrentPositionGetInt0 ? viewModelShowArrowsGet : false;
            }

        if ((dirtyFlags & 0xb4L) != 0) {

                    // read setIsVisible(btnPagerBack, viewModel.currentPosition.get() != 0 && viewModel.showArrows.get())
                    CustomizedSetters.setIsVisible(this.btnPagerBack, viewModelCurrentPositionGetInt0ViewModelShowArrowsGet);
        }
        if ((dirtyFlags & 0xacL) != 0) {

                    // read setIsVisible(btnPagerNext, !viewModel.isOnLastPage.get() && viewModel.showArrows.get())
                    CustomizedSetters.setIsVisible(this.btnPagerNext, viewModelIsOnLastPageGetViewModelShowArrowsGet);
        }
        // The listeners are attached only on a full refresh; they can stay in place because each
        // click looks up the current handler.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnPagerBack.setOnClickListener(mCallback124);
            this.btnPagerNext.setOnClickListener(mCallback125);
        }
        // 0xb0 leaves out showArrows' 0x4 because the indicator position does not depend on it;
        // the position value was already read under the wider 0xb4 mask.
        if ((dirtyFlags & 0xb0L) != 0) {

                    // read indicator.setCurrentPosition(viewModel.currentPosition.get())
                    this.indicator.setCurrentPosition(viewModelCurrentPositionGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                    // read indicator.setItemCount(viewModel.numberOfPages.get())
                    this.indicator.setItemCount(viewModelNumberOfPagesGet);
        }
        // Passes both the adapter value and the model; the adapter value is null when the model or
        // its adapter observable is null.
        if ((dirtyFlags & 0xa1L) != 0) {

                    // read setPagerAdapterWithViewModel(pager, adapter, viewModel)
                    CustomizedSetters.setPagerAdapterWithViewModel(this.pager, viewModelAdapterGet, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        IOffersEventHandler eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // sourceId comes from the OnClickListener built in the constructor: 1 is the back arrow
        // and 2 the next arrow. Each case reads mEventHandler into a local and skips the call when
        // it is null, so a click before a handler is set does nothing; the handler receives the
        // pager.
        switch(sourceId) {
            case 1: {
                // eventHandler
                eventHandler = mEventHandler;
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onBackButtonClick(pager);
                }
                break;
            }
            case 2: {
                // eventHandler
                eventHandler = mEventHandler;
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onNextButtonClick(pager);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
