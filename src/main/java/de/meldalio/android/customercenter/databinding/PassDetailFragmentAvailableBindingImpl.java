/*
 * Binds a PassDetailViewModel and a PassDetailEventHandler onto a layout that shows a pass's name,
 * volume, duration and costs, two clickable text views, and an included info-text binding. Setters
 * and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask under the lock, then refreshes just the views
 * whose bits are set. The included PassDetailFragmentInfoTextBinding receives the same view model
 * and handler, and invalidation, the lifecycle owner and pending-binding checks are forwarded to
 * it. The root's visibility input is whether passOrderState equals AVAILABLE.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PassDetailFragmentAvailableBindingImpl extends PassDetailFragmentAvailableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 12 binding slots that mapBindings fills. Slot 7, the
        // LinearLayout, hosts the included info-text layout, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7, 
            new String[] {"pass_detail_fragment_info_text"},
            new int[] {8},
            new int[] {de.meldalio.android.customercenter.R.layout.pass_detail_fragment_info_text});
        // Views that have ids but no binding expressions get slots 9 to 11, so mapBindings can
        // hand them to the superclass constructor without tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.pass_detail_background, 9);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.pass_detail_duration_icon, 10);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.pass_detail_amount_icon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView5;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PassDetailFragmentInfoTextBinding mboundView71;
    // listeners
    private OnClickListenerImpl mEventHandlerOnActionButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventHandlerOnBuySpeedOnButtonClickAndroidViewViewOnClickListener;

    public PassDetailFragmentAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-element array indexed by the slot
        // numbers above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PassDetailFragmentAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable fields this binding tracks, matching registration ids 0
        // to 4 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null, while the root instead gets setRootTag so the
        // binding can later be looked up from its root view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (de.meldalio.android.customercenter.databinding.PassDetailFragmentInfoTextBinding) bindings[8];
        // Registering the included binding as a contained child ties it to this binding, which
        // later drives its execution through executeBindingsOn.
        setContainedBinding(this.mboundView71);
        this.passDetailAmount.setTag(null);
        this.passDetailDuration.setTag(null);
        this.passDetailName.setTag(null);
        this.passDetailVolume.setTag(null);
        setRootTag(root);
        // Invalidating here sets the catch-all flag, so the first executeBindings pass refreshes
        // every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x80 is part of every mask tested in
                // executeBindings (0xbf, 0xa1 through 0xb0, 0xc0 and 0xa0), so one bit forces a
                // full refresh.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would keep stale values.
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the included binding still has
            // work, checked in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 routes to setViewModel and id 27 to setEventHandler. Any other id returns false so
        // the caller knows this layout does not use it. A value of the wrong type fails at the
        // cast.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PassDetailViewModel) variable);
        }
        else if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.PassDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every view-model field mask. For example, 0xa1 is 0x80, 0x20 and 0x01
     * combined, so a new view model re-reads and re-registers all five observable fields.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told about the variable change before requestRebind
        // schedules the executeBindings pass.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in the 0xc0 masks, so a new handler refreshes the two click listeners
     * and the child's handler and leaves all text untouched.
     */
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner as its parent, so the owner is
        // passed down after the superclass stores it.
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each id sets
        // bit 1 shifted left by that id. A true result reports that a dirty bit was set. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassOrderState((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState>) object, fieldId);
            case 2 :
                return onChangeViewModelDurationString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelVolume((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCosts((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassName(androidx.databinding.ObservableField<java.lang.String> ViewModelPassName, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set. Any other
        // property id is ignored and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassOrderState(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState> ViewModelPassOrderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationString(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDurationString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolume(androidx.databinding.ObservableField<java.lang.String> ViewModelVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCosts(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelCosts, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassNameGet = null;
        boolean viewModelPassOrderStateAvailable = false;
        java.lang.CharSequence durationStringGet = null;
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelVolumeGet = null;
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState viewModelPassOrderStateGet = null;
        de.meldalio.android.customercenter.view.PassDetailEventHandler eventHandler = mEventHandler;
        java.lang.CharSequence costsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassName = null;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState> viewModelPassOrderState = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDurationString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVolume = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelCosts = null;
        OnClickListenerImpl eventHandlerOnActionButtonClick = null;
        OnClickListenerImpl1 eventHandlerOnBuySpeedOnButtonClick = null;

        // 0xbf is every bit except 0x40, so a handler-only change skips reading the view model
        // entirely.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {


                    // With no view model the field stays null, updateRegistration(0, null) drops
                    // any earlier listener, and the name text is later set to null.
                    if (viewModel != null) {
                        // read viewModel.passName
                        viewModelPassName = viewModel.passName;
                    }
                    // Registering under id 0 makes later changes to passName arrive as
                    // onFieldChange(0, ...), which sets bit 0x1.
                    updateRegistration(0, viewModelPassName);


                    if (viewModelPassName != null) {
                        viewModelPassNameGet = viewModelPassName.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passOrderState
                        viewModelPassOrderState = viewModel.passOrderState;
                    }
                    updateRegistration(1, viewModelPassOrderState);


                    if (viewModelPassOrderState != null) {
                        viewModelPassOrderStateGet = viewModelPassOrderState.get();
                    }
                    // read viewModel.passOrderState == PassOrderState.AVAILABLE
                    viewModelPassOrderStateAvailable = (viewModelPassOrderStateGet) == (de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState.AVAILABLE);
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.durationString
                        viewModelDurationString = viewModel.durationString;
                    }
                    updateRegistration(2, viewModelDurationString);


                    if (viewModelDurationString != null) {
                        durationStringGet = viewModelDurationString.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.volume
                        viewModelVolume = viewModel.volume;
                    }
                    updateRegistration(3, viewModelVolume);


                    if (viewModelVolume != null) {
                        viewModelVolumeGet = viewModelVolume.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.costs
                        viewModelCosts = viewModel.costs;
                    }
                    updateRegistration(4, viewModelCosts);


                    if (viewModelCosts != null) {
                        costsGet = viewModelCosts.get();
                    }
            }
        }
        // This block runs on a new handler (0x40) or a full invalidation (0x80). A null handler
        // leaves both listener locals null, which removes the click listeners below.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (eventHandler != null) {
                // read eventHandler::onActionButtonClick
                eventHandlerOnActionButtonClick = (((mEventHandlerOnActionButtonClickAndroidViewViewOnClickListener == null) ? (mEventHandlerOnActionButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnActionButtonClickAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onBuySpeedOnButtonClick
                eventHandlerOnBuySpeedOnButtonClick = (((mEventHandlerOnBuySpeedOnButtonClickAndroidViewViewOnClickListener == null) ? (mEventHandlerOnBuySpeedOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventHandlerOnBuySpeedOnButtonClickAndroidViewViewOnClickListener).setValue(eventHandler));
            }
        }
        // The root receives false whenever there is no view model or the state is anything other
        // than AVAILABLE.
        if ((dirtyFlags & 0xa2L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelPassOrderStateAvailable);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // mboundView5 forwards clicks to onBuySpeedOnButtonClick and mboundView6 forwards
            // clicks to onActionButtonClick.
            this.mboundView5.setOnClickListener(eventHandlerOnBuySpeedOnButtonClick);
            this.mboundView6.setOnClickListener(eventHandlerOnActionButtonClick);
            this.mboundView71.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The child is handed the view model only when the view model itself changes or on
            // full invalidation. Single field changes here do not push it again.
            this.mboundView71.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Each text view updates only for its own field bit, the view-model bit or the full
            // bit. For example, a costs change sets 0x10, which among the text masks matches only
            // 0xb0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passDetailAmount, costsGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passDetailDuration, durationStringGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passDetailName, viewModelPassNameGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passDetailVolume, viewModelVolumeGet);
        }
        // The child runs its pending bindings in this same pass, after it has received the
        // variables set above.
        executeBindingsOn(mboundView71);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.PassDetailEventHandler value;
        /**
         * Returns null for a null handler, so the caller would attach no listener instead of one
         * that fails when clicked.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.PassDetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here, because the listener is only attached after setValue
            // received a non-null handler.
            this.value.onActionButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.PassDetailEventHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.PassDetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBuySpeedOnButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passName
        flag 1 (0x2L): viewModel.passOrderState
        flag 2 (0x4L): viewModel.durationString
        flag 3 (0x8L): viewModel.volume
        flag 4 (0x10L): viewModel.costs
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): null
    flag mapping end*/
}
