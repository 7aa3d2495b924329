/*
 * Binds a pass-detail success overlay: a root FrameLayout that wraps one included
 * fluid_design_standard_include layout, fed by a PassDetailViewModel and a PassDetailEventHandler.
 * Setters and observable callbacks only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later swaps the flags to zero and recomputes only the values
 * whose bits were set. The header text wraps the observed pass name in two string resources, and
 * the root's visibility follows whether the observed order state is SUCCESS. The included binding
 * is invalidated, checked for pending work, given the lifecycle owner and executed together with
 * this one.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;

public class PassDetailFragmentSuccessBindingImpl extends PassDetailFragmentSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside view 0, the root FrameLayout, and its binding is placed at index
        // 1 of the array that mapBindings returns. The 2 here must match the view count passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"fluid_design_standard_include"},
                new int[] {1},
                new int[] {R.layout.fluid_design_standard_include});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding mboundView01;

    public PassDetailFragmentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a two-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PassDetailFragmentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the registration slots 0 (passName)
        // and 1 (passOrderState) used in executeBindings.
        super(bindingComponent, root, 2
        );
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.FluidDesignStandardIncludeBinding) bindings[1];
        // Marks the included binding as contained by this one, so it is treated as a child of this
        // binding and not as a separate top-level binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, including the
        // fixed icon and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits instead of OR-ing them. This does no harm,
                // because 0x10 is part of every mask tested in executeBindings (0x17, 0x15, 0x16,
                // 0x18 and 0x10), so every value is recomputed anyway.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its own views are refreshed in the same
        // pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of this binding's flags; the included binding is
            // checked outside it.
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
        // Variable id 30 goes to setViewModel and 27 to setEventHandler. Any other id returns
        // false, telling the caller that this layout does not use that variable. A value of the
        // wrong type fails with a ClassCastException.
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

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x15 and 0x16, so both the header and the visibility are
            // recomputed, and the observers move to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18. A dirty value of 0x8 gives 0x8 & 0x17 == 0, so no
            // text or visibility work is done and only the click handler is pushed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 holds
        // passName and slot 1 holds passOrderState; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassOrderState((androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassName(androidx.databinding.ObservableField<java.lang.String> ViewModelPassName, int fieldId) {
        // Only field id 0 marks bit 0x1. Returning true lets the base class schedule a rebind;
        // false leaves the binding as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassOrderState(androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState> ViewModelPassOrderState, int fieldId) {
        // Same rule as for the pass name, but it marks bit 0x2, which only masks 0x16 and 0x17
        // test, so only the visibility is recomputed.
        if (fieldId == 0) {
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
            // The flags are copied and cleared in one locked step. A change that arrives while
            // this method runs sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelPassNameMessage = null;
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState viewModelPassOrderState = null;
        boolean visibilitySuccessOverlay = false;
        de.meldalio.android.customercenter.view.PassDetailEventHandler eventHandler = mEventHandler;

        // Mask 0x17 covers passName, passOrderState, viewModel and the full refresh. The
        // event-handler bit 0x8 on its own skips this whole block.
        if ((dirtyFlags & 0x17L) != 0) {


            // Mask 0x15 covers the pass name, the view model and the full refresh. The header is
            // the prefix resource, then the current name, then the postfix resource; for a name X
            // it reads prefix text, X, postfix text.
            if ((dirtyFlags & 0x15L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelPassName = null;
                    if (viewModel != null) {
                        // read viewModel.passName
                        viewModelPassName = viewModel.passName;
                    }
                    // Moves the slot-0 listener to the current passName field, or clears it when
                    // the model is null. A later change to that field then arrives in
                    // onChangeViewModelPassName.
                    updateRegistration(0, viewModelPassName);

                    java.lang.String viewModelPassNameGet = null;
                    if (viewModelPassName != null) {
                        // read viewModel.passName.get()
                        viewModelPassNameGet = viewModelPassName.get();
                    }

                    // read (@string/pass_detail_fragment_success_message_header_prefix) + (viewModel.passName.get())
                    java.lang.String viewModelPassNameMessageViewModelPassNameGet0 = (getRoot().getResources().getString(R.string.pass_detail_fragment_success_message_header_prefix)) + (viewModelPassNameGet);

                    // read (((@string/pass_detail_fragment_success_message_header_prefix) + (viewModel.passName.get()))) + (@string/pass_detail_fragment_success_message_header_postfix)
                    viewModelPassNameMessage = (viewModelPassNameMessageViewModelPassNameGet0) + (getRoot().getResources().getString(R.string.pass_detail_fragment_success_message_header_postfix));
            }
            // Mask 0x16 covers the order state, the view model and the full refresh.
            if ((dirtyFlags & 0x16L) != 0) {


                    androidx.databinding.ObservableField<de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState> viewModelPassOrderState1 = null;
                    if (viewModel != null) {
                        // read viewModel.passOrderState
                        viewModelPassOrderState1 = viewModel.passOrderState;
                    }

                    // Slot 1 now listens to the current passOrderState field, so a later change to
                    // it marks bit 0x2.
                    updateRegistration(1, viewModelPassOrderState1);
                    // With no view model or an empty state field the value stays null, the
                    // comparison with SUCCESS below is false, and the overlay is hidden.
                    if (viewModelPassOrderState1 != null) {
                        // read viewModel.passOrderState.get()
                        viewModelPassOrderState = viewModelPassOrderState1.get();
                    }


                    // read (viewModel.passOrderState.get()) == (de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState.SUCCESS)
                    visibilitySuccessOverlay = (viewModelPassOrderState == de.meldalio.android.customercenter.viewmodel.PassDetailViewModel.PassOrderState.SUCCESS);
            }
        }
        // The icon, the copy text and the button text are fixed resources, so they are pushed only
        // on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView01.setIconResourceId(R.drawable.ic_confirm_graphical);
                this.mboundView01.setCopyText(getRoot().getResources().getString(R.string.pass_detail_fragment_success_message_text));
                this.mboundView01.setApplicationButtonText(getRoot().getResources().getString(R.string.dialog_button_ok));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView01.setHeaderText(viewModelPassNameMessage);
        }
        // Mask 0x18 is the event-handler bit or a full refresh; the handler is passed on as the
        // included layout's click handler.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setClickEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The flag goes to CustomizedSetters.setIsVisible together with the root FrameLayout.
            // Only masks 0x16 reach here, so the flag computed above is current.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, visibilitySuccessOverlay);
        }
        // Runs the included binding's pending work now, so the values just set on it reach its
        // views in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passName
        flag 1 (0x2L): viewModel.passOrderState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
