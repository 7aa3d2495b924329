/*
 * Declares the bindable type for the pass_detail_fragment_failure layout, holding a
 * PassDetailViewModel and a PassDetailEventHandler in protected fields. Subclasses implement the
 * setters, and the getters return whatever was stored. Every inflate and bind helper resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.pass_detail_fragment_failure. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PassDetailFragmentFailureBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable protected de.meldalio.android.customercenter.viewmodel.PassDetailViewModel mViewModel;
    @Bindable protected de.meldalio.android.customercenter.view.PassDetailEventHandler mEventHandler;

    /**
     * The local field count goes to ViewDataBinding, which sizes its observable-field registration
     * tracking from it.
     */
    protected PassDetailFragmentFailureBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The parent screen binding calls this for the failure include with the same view model it
     * gives the other two includes.
     */
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.PassDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The parent screen binding passes its own event handler here, so all three state layouts
     * share one handler.
     */
    public abstract void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler);
    @Nullable
    public de.meldalio.android.customercenter.view.PassDetailEventHandler getEventHandler() {
        return mEventHandler;
    }
    @NonNull
    public static PassDetailFragmentFailureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassDetailFragmentFailureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast assumes this layout id yields a binding of this type. A mismatch fails at the
        // cast.
        return (PassDetailFragmentFailureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.pass_detail_fragment_failure, root, attachToRoot, component);
    }
    @NonNull
    public static PassDetailFragmentFailureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassDetailFragmentFailureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with attach set to false returns the inflated root without adding it to
        // any view group.
        return (PassDetailFragmentFailureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.pass_detail_fragment_failure, null, false, component);
    }
    @NonNull
    public static PassDetailFragmentFailureBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassDetailFragmentFailureBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an existing view by layout id instead of inflating a new one.
        return (PassDetailFragmentFailureBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.pass_detail_fragment_failure);
    }
}
