/*
 * Declares the bindable type for the pass_detail_fragment layout, holding a PassDetailViewModel
 * and a PassDetailEventHandler in protected fields that subclasses set and the getters simply
 * return. Every inflate and bind helper resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.pass_detail_fragment. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PassDetailFragmentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable protected de.meldalio.android.customercenter.viewmodel.PassDetailViewModel mViewModel;
    @Bindable protected de.meldalio.android.customercenter.view.PassDetailEventHandler mEventHandler;

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its per-field
     * registration tracking from it.
     */
    protected PassDetailFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Subclasses must store the value, mark it dirty and request a rebind. The getter only
     * reflects what they stored.
     */
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PassDetailViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.PassDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEventHandler(@Nullable de.meldalio.android.customercenter.view.PassDetailEventHandler EventHandler);
    @Nullable
    public de.meldalio.android.customercenter.view.PassDetailEventHandler getEventHandler() {
        return mEventHandler;
    }
    @NonNull
    public static PassDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast assumes the layout resolves to a binding of this type. A view whose layout
        // differs would fail at the cast.
        return (PassDetailFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.pass_detail_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PassDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with attach set to false means the inflated root is returned without being
        // added to any view group.
        return (PassDetailFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.pass_detail_fragment, null, false, component);
    }
    @NonNull
    public static PassDetailFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassDetailFragmentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view rather than inflating a new one. The layout id tells the
        // library which binding to build.
        return (PassDetailFragmentBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.pass_detail_fragment);
    }
}
