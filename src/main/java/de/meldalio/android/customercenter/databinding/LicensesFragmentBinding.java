/*
 * Declares the binding type for the licenses_fragment layout and the static ways to get one. Each
 * inflate and bind overload passes that layout id to ViewDataBinding.inflateInternal or bind, and
 * the shorter overloads supply DataBindingUtil's default component. The @Bindable mViewModel field
 * holds a LicensesViewModel and is returned by getViewModel; the subclass implements setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LicensesFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the component overload, but with the default data binding component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates licenses_fragment; with attachToRoot false, root only provides layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<LicensesFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.licenses_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to place the root
        // view.
        return androidx.databinding.ViewDataBinding.<LicensesFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.licenses_fragment, null, false, component);
    }
    public static LicensesFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LicensesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a licenses_fragment layout.
        return (LicensesFragmentBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.licenses_fragment);
    }
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.LicensesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations decide whether assigning a view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.LicensesViewModel viewModel);

    /**
     * _localFieldCount tells the base class how many observables the subclass will track.
     */
    protected LicensesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Set by the subclass's setViewModel; getViewModel returns it, or null when none was set.
     */
    @Bindable
    protected de.meldalio.android.customercenter.viewmodel.LicensesViewModel mViewModel;
}
