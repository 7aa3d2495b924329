/*
 * Binds the pass-detail screen: a ScrollView root holding a LinearLayout that includes three child
 * layouts, for the available, success and failure states. This binding observes no fields itself.
 * It passes its view model and event handler down to all three child bindings and forwards
 * invalidation, the lifecycle owner, pending checks and execution to each of them. Setters only
 * set a dirty bit and request a rebind, and executeBindings then pushes the changed variables to
 * the children before running their bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PassDetailFragmentBindingImpl extends PassDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the ScrollView, 1 is the LinearLayout that hosts the includes, and 2 to
        // 4 are the available, success and failure child bindings in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"pass_detail_fragment_available", "pass_detail_fragment_success", "pass_detail_fragment_failure"},
            new int[] {2, 3, 4},
            new int[] {de.meldalio.android.customercenter.R.layout.pass_detail_fragment_available,
                de.meldalio.android.customercenter.R.layout.pass_detail_fragment_success,
                de.meldalio.android.customercenter.R.layout.pass_detail_fragment_failure});
        // No untagged views with ids are needed, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PassDetailFragmentAvailableBinding mboundView11;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PassDetailFragmentSuccessBinding mboundView12;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PassDetailFragmentFailureBinding mboundView13;

    public PassDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PassDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange, since this binding registers
        // no observable fields of its own.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.PassDetailFragmentAvailableBinding) bindings[2];
        // Each include is registered as a contained child so this binding drives its execution.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.meldalio.android.customercenter.databinding.PassDetailFragmentSuccessBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (de.meldalio.android.customercenter.databinding.PassDetailFragmentFailureBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Invalidation at construction makes the first pass push the variables, even if they are
        // still null, to all three children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks tested in executeBindings (0x5 and 0x6), so it forces
                // both the view model and the handler down to every child.
                mDirtyFlags = 0x4L;
        }
        // The children keep their own flags, so each one is invalidated as well.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has set bits or any child still has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the child bindings, 30 for the view model and 27 for the
        // handler. Any other id returns false.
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

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only triggers the view-model push in executeBindings. The handler push is
            // left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 only triggers the handler push.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three children get the owner too, so their lifecycle-aware bindings follow the
        // parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because nothing is registered, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during the pass set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PassDetailViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.view.PassDetailEventHandler eventHandler = mEventHandler;
        // All three children always receive the same view model, whether it is null or not.
        // Deciding which state shows is left to the children; the available child, for example,
        // hides its root unless the state is AVAILABLE.
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView11.setViewModel(viewModel);
                this.mboundView12.setViewModel(viewModel);
                this.mboundView13.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView11.setEventHandler(eventHandler);
                this.mboundView12.setEventHandler(eventHandler);
                this.mboundView13.setEventHandler(eventHandler);
        }
        // The children run after receiving their variables, so each sees the values set just above
        // within the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
