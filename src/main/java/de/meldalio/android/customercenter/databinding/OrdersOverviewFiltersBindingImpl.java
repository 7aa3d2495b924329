/*
 * Drives a row of five filter cards from an OrdersOverviewViewModel. Each card's background tint
 * and its label's text colour follow one observable boolean of the view model, and a click on a
 * card passes that card's filter to onFilterClick. The five booleans sit in local slots 0 to 4; a
 * change sets its slot's bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits, re-reads only the matching booleans and restyles only their cards and labels.
 * The click listeners are built once in the constructor, attached only on a full refresh, and look
 * up mViewModel at the moment of the click.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;

/**
 * Implements the callback Listener so the five click listeners built in the constructor can route
 * every click back into _internalCallbackOnClick, together with their source id.
 */
public class OrdersOverviewFiltersBindingImpl extends OrdersOverviewFiltersBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView10;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * The numbers in the names do not match the source ids: mCallback47 has id 1, 48 has 2, 49 has
     * 3, 50 has 4 and 51 has 5. Follow the ids, which are the cases of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    public OrdersOverviewFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 view slots, indices 0 to 10; no included layouts or id-only
        // views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrdersOverviewFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots, one per filter boolean, matching
        // onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id reported back on click. Example: mCallback49
        // carries 3, is attached to card 5 and triggers the CLOSED filter.
        mCallback47 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback50 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        mCallback48 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback51 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        // Comes last, after the listeners exist, so the first pass can attach them; it replaces
        // the all-ones field initializer with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used by executeBindings, and it is the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, the full-refresh bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the view model's variable id, also used in notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five field masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new or null
            // view model restyles every card. It is not part of 0x40, so the listeners are not
            // attached again; they do not need to be, because they read mViewModel when clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots come from updateRegistration and are not in card order: 0 isMobile, 1
        // isStateInProgress, 2 isStateClosed, 3 isFixed, 4 isStateCanceled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMobile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsStateInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsStateClosed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsFixed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsStateCanceled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMobile(androidx.databinding.ObservableBoolean ViewModelIsMobile, int fieldId) {
        // Only fieldId 0, the id an ObservableBoolean reports when it is set, marks isMobile
        // dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStateInProgress(androidx.databinding.ObservableBoolean ViewModelIsStateInProgress, int fieldId) {
        // Bit 0x2 is tested by mask 0x62, which restyles card 7 and label 8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStateClosed(androidx.databinding.ObservableBoolean ViewModelIsStateClosed, int fieldId) {
        // Bit 0x4 is tested by mask 0x64, which restyles card 5 and label 6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFixed(androidx.databinding.ObservableBoolean ViewModelIsFixed, int fieldId) {
        // Bit 0x8 is tested by mask 0x68, which restyles card 3 and label 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStateCanceled(androidx.databinding.ObservableBoolean ViewModelIsStateCanceled, int fieldId) {
        // Bit 0x10 is tested by mask 0x70, which restyles card 9 and label 10.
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
        synchronized(this) {
            // Copies and clears the bits under the lock, so a flag that flips during this pass
            // sets fresh bits and is applied by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMobileGet = false;
        int viewModelIsMobileMboundView1AndroidColorOrderStateFilterActiveMboundView1AndroidColorOrderStateFilterInactive = 0;
        int viewModelIsMobileMboundView2AndroidColorWhiteMboundView2AndroidColorDTGrey5 = 0;
        boolean viewModelIsStateInProgressGet = false;
        int viewModelIsStateInProgressMboundView7AndroidColorOrderStateFilterActiveMboundView7AndroidColorOrderStateFilterInactive = 0;
        int viewModelIsStateInProgressMboundView8AndroidColorWhiteMboundView8AndroidColorDTGrey5 = 0;
        boolean viewModelIsStateClosedGet = false;
        int viewModelIsStateClosedMboundView5AndroidColorOrderStateFilterActiveMboundView5AndroidColorOrderStateFilterInactive = 0;
        int viewModelIsStateClosedMboundView6AndroidColorWhiteMboundView6AndroidColorDTGrey5 = 0;
        boolean viewModelIsFixedGet = false;
        int viewModelIsFixedMboundView3AndroidColorOrderStateFilterActiveMboundView3AndroidColorOrderStateFilterInactive = 0;
        int viewModelIsFixedMboundView4AndroidColorWhiteMboundView4AndroidColorDTGrey5 = 0;
        boolean viewModelIsStateCanceledGet = false;
        int viewModelIsStateCanceledMboundView9AndroidColorOrderStateFilterActiveMboundView9AndroidColorOrderStateFilterInactive = 0;
        int viewModelIsStateCanceledMboundView10AndroidColorWhiteMboundView10AndroidColorDTGrey5 = 0;
        androidx.databinding.ObservableBoolean viewModelIsMobile = null;
        androidx.databinding.ObservableBoolean viewModelIsStateInProgress = null;
        androidx.databinding.ObservableBoolean viewModelIsStateClosed = null;
        androidx.databinding.ObservableBoolean viewModelIsFixed = null;
        androidx.databinding.ObservableBoolean viewModelIsStateCanceled = null;

        // Each block below re-reads one boolean when its own bit, the view model bit 0x20 or the
        // full-refresh bit 0x40 is set. When mViewModel is null every boolean reads false, so
        // every card gets the inactive tint and every label gets DTGrey5.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isMobile
                    viewModelIsMobile = null;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_1 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsMobile = viewModel_1.isMobile;
                    }

                    // Moves slot 0's listener to the current isMobile observable, or removes it
                    // when there is none, so later changes to the flag reach
                    // onChangeViewModelIsMobile.
                    updateRegistration(0, viewModelIsMobile);


                    if (viewModelIsMobile != null) {
                        // read viewModel.isMobile.get()
                        viewModelIsMobileGet = viewModelIsMobile.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsMobileGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                        // read viewModel.isMobile.get() ? @color/order_state_filter_active : @color/order_state_filter_inactive
                        viewModelIsMobileMboundView1AndroidColorOrderStateFilterActiveMboundView1AndroidColorOrderStateFilterInactive = ((viewModelIsMobileGet) ? (getColorFromResource(mboundView1, de.meldalio.android.customercenter.R.color.order_state_filter_active)) : (getColorFromResource(mboundView1, de.meldalio.android.customercenter.R.color.order_state_filter_inactive)));
                        // read viewModel.isMobile.get() ? @color/white : @color/DTGrey5
                        viewModelIsMobileMboundView2AndroidColorWhiteMboundView2AndroidColorDTGrey5 = ((viewModelIsMobileGet) ? (getColorFromResource(mboundView2, de.meldalio.android.customercenter.R.color.white)) : (getColorFromResource(mboundView2, de.meldalio.android.customercenter.R.color.DTGrey5)));
                }
            // Same steps for isStateInProgress in slot 1; the colours go to card 7 and label 8.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // read viewModel.isStateInProgress
                    viewModelIsStateInProgress = null;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_2 = mViewModel;



                    viewModelJavaLangObjectNull_1 = (viewModel_2) != (null);
                    if (viewModelJavaLangObjectNull_1) {


                        viewModelIsStateInProgress = viewModel_2.isStateInProgress;
                    }

                    updateRegistration(1, viewModelIsStateInProgress);


                    if (viewModelIsStateInProgress != null) {
                        // read viewModel.isStateInProgress.get()
                        viewModelIsStateInProgressGet = viewModelIsStateInProgress.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsStateInProgressGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                        // read viewModel.isStateInProgress.get() ? @color/order_state_filter_active : @color/order_state_filter_inactive
                        viewModelIsStateInProgressMboundView7AndroidColorOrderStateFilterActiveMboundView7AndroidColorOrderStateFilterInactive = ((viewModelIsStateInProgressGet) ? (getColorFromResource(mboundView7, de.meldalio.android.customercenter.R.color.order_state_filter_active)) : (getColorFromResource(mboundView7, de.meldalio.android.customercenter.R.color.order_state_filter_inactive)));
                        // read viewModel.isStateInProgress.get() ? @color/white : @color/DTGrey5
                        viewModelIsStateInProgressMboundView8AndroidColorWhiteMboundView8AndroidColorDTGrey5 = ((viewModelIsStateInProgressGet) ? (getColorFromResource(mboundView8, de.meldalio.android.customercenter.R.color.white)) : (getColorFromResource(mboundView8, de.meldalio.android.customercenter.R.color.DTGrey5)));
                }
            // Same steps for isStateClosed in slot 2; the colours go to card 5 and label 6.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // read viewModel.isStateClosed
                    viewModelIsStateClosed = null;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_3 = mViewModel;



                    viewModelJavaLangObjectNull_2 = (viewModel_3) != (null);
                    if (viewModelJavaLangObjectNull_2) {


                        viewModelIsStateClosed = viewModel_3.isStateClosed;
                    }

                    updateRegistration(2, viewModelIsStateClosed);


                    if (viewModelIsStateClosed != null) {
                        // read viewModel.isStateClosed.get()
                        viewModelIsStateClosedGet = viewModelIsStateClosed.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsStateClosedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                        // read viewModel.isStateClosed.get() ? @color/order_state_filter_active : @color/order_state_filter_inactive
                        viewModelIsStateClosedMboundView5AndroidColorOrderStateFilterActiveMboundView5AndroidColorOrderStateFilterInactive = ((viewModelIsStateClosedGet) ? (getColorFromResource(mboundView5, de.meldalio.android.customercenter.R.color.order_state_filter_active)) : (getColorFromResource(mboundView5, de.meldalio.android.customercenter.R.color.order_state_filter_inactive)));
                        // read viewModel.isStateClosed.get() ? @color/white : @color/DTGrey5
                        viewModelIsStateClosedMboundView6AndroidColorWhiteMboundView6AndroidColorDTGrey5 = ((viewModelIsStateClosedGet) ? (getColorFromResource(mboundView6, de.meldalio.android.customercenter.R.color.white)) : (getColorFromResource(mboundView6, de.meldalio.android.customercenter.R.color.DTGrey5)));
                }
            // Example: setting isFixed to true raises 0x8, and only mask 0x68 matches. Card 3 gets
            // order_state_filter_active and label 4 gets white, while the other four cards keep
            // their colours. Setting it to false gives order_state_filter_inactive and DTGrey5.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_3 = false;
                    // read viewModel.isFixed
                    viewModelIsFixed = null;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_4 = mViewModel;



                    viewModelJavaLangObjectNull_3 = (viewModel_4) != (null);
                    if (viewModelJavaLangObjectNull_3) {


                        viewModelIsFixed = viewModel_4.isFixed;
                    }

                    updateRegistration(3, viewModelIsFixed);


                    if (viewModelIsFixed != null) {
                        // read viewModel.isFixed.get()
                        viewModelIsFixedGet = viewModelIsFixed.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsFixedGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                        // read viewModel.isFixed.get() ? @color/order_state_filter_active : @color/order_state_filter_inactive
                        viewModelIsFixedMboundView3AndroidColorOrderStateFilterActiveMboundView3AndroidColorOrderStateFilterInactive = ((viewModelIsFixedGet) ? (getColorFromResource(mboundView3, de.meldalio.android.customercenter.R.color.order_state_filter_active)) : (getColorFromResource(mboundView3, de.meldalio.android.customercenter.R.color.order_state_filter_inactive)));
                        // read viewModel.isFixed.get() ? @color/white : @color/DTGrey5
                        viewModelIsFixedMboundView4AndroidColorWhiteMboundView4AndroidColorDTGrey5 = ((viewModelIsFixedGet) ? (getColorFromResource(mboundView4, de.meldalio.android.customercenter.R.color.white)) : (getColorFromResource(mboundView4, de.meldalio.android.customercenter.R.color.DTGrey5)));
                }
            // Same steps for isStateCanceled in slot 4; the colours go to card 9 and label 10.
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_4 = false;
                    // read viewModel.isStateCanceled
                    viewModelIsStateCanceled = null;
                    // read viewModel
                    de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel viewModel_5 = mViewModel;



                    viewModelJavaLangObjectNull_4 = (viewModel_5) != (null);
                    if (viewModelJavaLangObjectNull_4) {


                        viewModelIsStateCanceled = viewModel_5.isStateCanceled;
                    }

                    updateRegistration(4, viewModelIsStateCanceled);


                    if (viewModelIsStateCanceled != null) {
                        // read viewModel.isStateCanceled.get()
                        viewModelIsStateCanceledGet = viewModelIsStateCanceled.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsStateCanceledGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                        // read viewModel.isStateCanceled.get() ? @color/order_state_filter_active : @color/order_state_filter_inactive
                        viewModelIsStateCanceledMboundView9AndroidColorOrderStateFilterActiveMboundView9AndroidColorOrderStateFilterInactive = ((viewModelIsStateCanceledGet) ? (getColorFromResource(mboundView9, de.meldalio.android.customercenter.R.color.order_state_filter_active)) : (getColorFromResource(mboundView9, de.meldalio.android.customercenter.R.color.order_state_filter_inactive)));
                        // read viewModel.isStateCanceled.get() ? @color/white : @color/DTGrey5
                        viewModelIsStateCanceledMboundView10AndroidColorWhiteMboundView10AndroidColorDTGrey5 = ((viewModelIsStateCanceledGet) ? (getColorFromResource(mboundView10, de.meldalio.android.customercenter.R.color.white)) : (getColorFromResource(mboundView10, de.meldalio.android.customercenter.R.color.DTGrey5)));
                }
        }
        // The listeners are attached only when 0x40 is present, which means on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback47);
            this.mboundView3.setOnClickListener(mCallback48);
            this.mboundView5.setOnClickListener(mCallback49);
            this.mboundView7.setOnClickListener(mCallback50);
            this.mboundView9.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setBackgroundTintList exists only from API level 21, so on older devices the card
            // tint is skipped while the label colour still changes.
            if (getBuildSdkInt() >= 21) {
                // Converters.convertColorToColorStateList wraps the single colour, so the tint is
                // the same in every view state.
                this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelIsMobileMboundView1AndroidColorOrderStateFilterActiveMboundView1AndroidColorOrderStateFilterInactive));
            }
            this.mboundView2.setTextColor(viewModelIsMobileMboundView2AndroidColorWhiteMboundView2AndroidColorDTGrey5);
        }
        // The writes run in a different order from the reads, but each block touches only its own
        // card and label, so the order has no effect.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView10.setTextColor(viewModelIsStateCanceledMboundView10AndroidColorWhiteMboundView10AndroidColorDTGrey5);
            if (getBuildSdkInt() >= 21) {
                this.mboundView9.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelIsStateCanceledMboundView9AndroidColorOrderStateFilterActiveMboundView9AndroidColorOrderStateFilterInactive));
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelIsFixedMboundView3AndroidColorOrderStateFilterActiveMboundView3AndroidColorOrderStateFilterInactive));
            }
            this.mboundView4.setTextColor(viewModelIsFixedMboundView4AndroidColorWhiteMboundView4AndroidColorDTGrey5);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView5.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelIsStateClosedMboundView5AndroidColorOrderStateFilterActiveMboundView5AndroidColorOrderStateFilterInactive));
            }
            this.mboundView6.setTextColor(viewModelIsStateClosedMboundView6AndroidColorWhiteMboundView6AndroidColorDTGrey5);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView7.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelIsStateInProgressMboundView7AndroidColorOrderStateFilterActiveMboundView7AndroidColorOrderStateFilterInactive));
            }
            this.mboundView8.setTextColor(viewModelIsStateInProgressMboundView8AndroidColorWhiteMboundView8AndroidColorDTGrey5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // each filter card passes its filter to the view model
        OrdersOverviewViewModel viewModel = mViewModel;
        // A click that comes before a view model is set, or after it is set to null, does nothing.
        if (viewModel == null) {
            return;
        }
        // An id outside 1 to 5 matches no case and makes no call.
        switch (sourceId) {
            case 1:
                viewModel.onFilterClick(OrdersOverviewViewModel.Filter.MOBILE);
                break;
            case 2:
                viewModel.onFilterClick(OrdersOverviewViewModel.Filter.FIXED);
                break;
            case 3:
                viewModel.onFilterClick(OrdersOverviewViewModel.Filter.CLOSED);
                break;
            case 4:
                viewModel.onFilterClick(OrdersOverviewViewModel.Filter.IN_PROGRESS);
                break;
            case 5:
                viewModel.onFilterClick(OrdersOverviewViewModel.Filter.CANCELED);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMobile
        flag 1 (0x2L): viewModel.isStateInProgress
        flag 2 (0x4L): viewModel.isStateClosed
        flag 3 (0x8L): viewModel.isFixed
        flag 4 (0x10L): viewModel.isStateCanceled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.isMobile
        flag 8 (0x100L): viewModel.isMobile
        flag 9 (0x200L): !viewModel.isStateClosed
        flag 10 (0x400L): viewModel.isStateClosed
        flag 11 (0x800L): !viewModel.isStateInProgress
        flag 12 (0x1000L): viewModel.isStateInProgress
        flag 13 (0x2000L): !viewModel.isStateCanceled
        flag 14 (0x4000L): viewModel.isStateCanceled
        flag 15 (0x8000L): !viewModel.isFixed
        flag 16 (0x10000L): viewModel.isFixed
        flag 17 (0x20000L): !viewModel.isStateInProgress
        flag 18 (0x40000L): viewModel.isStateInProgress
        flag 19 (0x80000L): !viewModel.isStateCanceled
        flag 20 (0x100000L): viewModel.isStateCanceled
        flag 21 (0x200000L): !viewModel.isStateClosed
        flag 22 (0x400000L): viewModel.isStateClosed
        flag 23 (0x800000L): !viewModel.isMobile
        flag 24 (0x1000000L): viewModel.isMobile
        flag 25 (0x2000000L): !viewModel.isFixed
        flag 26 (0x4000000L): viewModel.isFixed
    flag mapping end*/
}
