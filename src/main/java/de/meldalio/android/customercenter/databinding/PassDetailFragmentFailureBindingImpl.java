/*
 * Binds the pass detail failure layout: a frame root that holds an included standard block, whose
 * header, body text, button text, icon and click handler this class fills from a
 * PassDetailViewModel and a PassDetailEventHandler. Setters and observable-field callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the view model fields whose bits are set, and pushes the results into the included
 * binding before running it. The view model's errorHeaderText, passOrderState and errorMessage are
 * watched through listener slots 0 to 2, and the frame's visibility follows whether the order
 * state is FAILURE.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class PassDetailFragmentFailureBindingImpl extends PassDetailFragmentFailureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout sits at index 1 under the root view at index 0, so mapBindings fills
        // a two-slot array with the frame and the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"fluid_design_standard_include"},
            new int[] {1},
            new int[] {R.layout.fluid_design_standard_include});
        // No view needs lookup by id, because every view reached here is either the root or the
        // included block.
        sViewsWithIds = null;
    }
    /**
     * The root frame; its visibility is the only property bound on it directly.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included standard block; the texts, the icon and the click handler are all
     * set through its setters rather than on raw views.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding mboundView01;

    // long (as int) field with each bit representing a dirty variable. complex data values make this a long to
    // cover operations with more variable values.
    private long mDirtyFlags = -1L;

    public PassDetailFragmentFailureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 2 must match the largest binding index plus one, since index 1 is cast to the
        // included binding in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PassDetailFragmentFailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable listener slots, which matches the cases 0 to 2
        // in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag on the root frame drops the marker that mapBindings used to locate it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding) bindings[1];
        // Links the included binding to this one as its container, so it is driven from this
        // binding rather than on its own.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the initial-binding flag so that the first executeBindings pass reads every field
        // and sets the constant button text and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone makes every branch in executeBindings run,
                // so other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the views
        // inside it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts here and also in the included binding; either one returning true
            // means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 30 routes to setViewModel and id 27 to setEventHandler; any other id returns
        // false so the caller knows the variable is not part of this layout.
        if (30 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 30;
            // null is accepted.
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

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside all three read masks (0x29, 0x2a, 0x2c), so a new view model
            // re-reads the header, the order state and the message.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable 30 changed, before the rebind is
        // requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x10 falls only in mask 0x30, so a new handler skips every view model read and
            // only re-sets the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware data inside it follows
        // the host.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot given to updateRegistration; slot 0 is the header text,
            // slot 1 the order state and slot 2 the message.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelErrorHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeViewModelPassOrderState((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState>) object, fieldId);
                case 2 :
                    return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        return false;
    }
    private boolean onChangeViewModelErrorHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorHeaderText, int fieldId) {
        // Only a change reported with field id 0 marks the header dirty; any other id returns
        // false, and no rebind is requested for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPassOrderState(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState> ViewModelPassOrderState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives while
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.view.PassDetailEventHandler eventHandler = mEventHandler;
        java.lang.String viewModelErrorHeaderTextGet = null;
        boolean viewModelErrorHeaderTextNotEmpty = false;
        boolean viewModelPassOrderStateFAILURE = false;
        java.lang.String viewModelErrorMessageGet = null;
        boolean viewModelErrorMessageNotEmpty = false;

        // 0x2f covers the three field bits, the view model bit and the initial bit; a handler-only
        // change (0x10) fails this test and reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 = header field, view model or initial. For example, only 0x4 set (message
                // changed): 0x4 & 0x29 = 0, so the header is skipped, and 0x4 & 0x2c = 4, so only
                // the message is re-read.
                if ((dirtyFlags & 0x29L) != 0) {
                        // read viewModel.errorHeaderText
                        androidx.databinding.ObservableField<java.lang.String> viewModelErrorHeaderText = null;
                        if (viewModel != null) {
                                viewModelErrorHeaderText = viewModel.errorHeaderText;
                        }
                        // Moves listener slot 0 onto the current field, or detaches it when the
                        // view model or field is null, so later header changes arrive through
                        // onFieldChange case 0.
                        updateRegistration(0, viewModelErrorHeaderText);
                        if (viewModelErrorHeaderText != null) {
                                viewModelErrorHeaderTextGet = viewModelErrorHeaderText.get();
                        }
                        // A null string and an empty string both count as empty, so both later
                        // fall back to the default header resource.
                        viewModelErrorHeaderTextNotEmpty = (viewModelErrorHeaderTextGet != null ? viewModelErrorHeaderTextGet.length() : 0) > 0;
                        if(viewModelErrorHeaderTextNotEmpty) {
                                dirtyFlags|= 0x200L;
                        }
                        else {
                                dirtyFlags|= 0x100L;
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        // read viewModel.passOrderState == PassOrderState.FAILURE
                        androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState> viewModelPassOrderState = null;
                        if (viewModel != null) {
                                viewModelPassOrderState = viewModel.passOrderState;
                        }
                        updateRegistration(1, viewModelPassOrderState);
                        // With no view model, or a null field or value, the comparison is null ==
                        // FAILURE and gives false.
                        viewModelPassOrderStateFAILURE = (viewModelPassOrderState != null ? viewModelPassOrderState.get() : null)
                                == de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState.FAILURE;
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        // read viewModel.errorMessage
                        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
                        if (viewModel != null) {
                                viewModelErrorMessage = viewModel.errorMessage;
                        }
                        // Slot 2 follows the message field the same way slot 0 follows the header.
                        updateRegistration(2, viewModelErrorMessage);
                        if (viewModelErrorMessage != null) {
                                viewModelErrorMessageGet = viewModelErrorMessage.get();
                        }
                        viewModelErrorMessageNotEmpty = (viewModelErrorMessageGet != null ? viewModelErrorMessageGet.length() : 0) > 0;
                        if(viewModelErrorMessageNotEmpty) {
                                dirtyFlags|= 0x80L;
                        }
                        else {
                                dirtyFlags|= 0x40L;
                        }
                }
        }

        // fall back to the default texts when the view model provides none
        java.lang.String copyText = null;
        // Example: errorMessage holds "" → length 0 → NotEmpty false → copyText is the failure
        // message string resource; "Card blocked" would be used as it is.
        if ((dirtyFlags & 0x2cL) != 0) {
                copyText = viewModelErrorMessageNotEmpty ? viewModelErrorMessageGet
                        : getRoot().getResources().getString(R.string.pass_detail_fragment_failure_message_text);
        }
        java.lang.String headerText = null;
        // The fallback is resolved only when a header-related bit is set; otherwise headerText
        // stays null and is not pushed.
        if ((dirtyFlags & 0x29L) != 0) {
                headerText = viewModelErrorHeaderTextNotEmpty ? viewModelErrorHeaderTextGet
                        : getRoot().getResources().getString(R.string.pass_detail_fragment_failure_message_header);
        }

        // Only a full invalidation sets 0x20, so the back button text and the error icon are set
        // on the first pass and after invalidateAll, never on field changes.
        if ((dirtyFlags & 0x20L) != 0) {
                this.mboundView01.setApplicationButtonText(getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dialog_button_back));
                this.mboundView01.setIconResourceId(de.meldalio.android.customercenter.R.drawable.ic_error_graphical);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // The frame receives the FAILURE comparison result, so it gets false when there is
                // no view model or when the state is anything else.
                CustomizedSetters.setIsVisible(this.mboundView0, viewModelPassOrderStateFAILURE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                this.mboundView01.setHeaderText(headerText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                this.mboundView01.setCopyText(copyText);
        }
        // 0x30 covers the handler bit and the initial bit, so the handler is pushed once at the
        // start even when it is still null.
        if ((dirtyFlags & 0x30L) != 0) {

                this.mboundView01.setClickEventHandler(eventHandler);
        }
        // Runs the included binding after its setters above, so its views show the values just
        // given to it in this same pass.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorHeaderText
        flag 1 (0x2L): viewModel.passOrderState
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): eventHandler
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): viewModel.errorMessage is empty
        flag 7 (0x80L): viewModel.errorMessage is not empty
        flag 8 (0x100L): viewModel.errorHeaderText is empty
        flag 9 (0x200L): viewModel.errorHeaderText is not empty
    flag mapping end*/
}
