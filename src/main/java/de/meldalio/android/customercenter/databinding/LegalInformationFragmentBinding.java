/*
 * Declares the binding type for the legal_information_fragment layout and the static ways to get
 * one. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id; the overloads without a component fill in DataBindingUtil's default component. The
 * @Bindable mViewModel field is held here and read by getViewModel, while subclasses decide what
 * setViewModel does with it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LegalInformationFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public static LegalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LegalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; attachToRoot decides whether the view is
        // added to root or root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<LegalInformationFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.legal_information_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LegalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LegalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return androidx.databinding.ViewDataBinding.<LegalInformationFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.legal_information_fragment, null, false, component);
    }
    public static LegalInformationFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LegalInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a legal_information_fragment layout, because the result is
        // cast to this type.
        return (LegalInformationFragmentBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.legal_information_fragment);
    }
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.LegalInformationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations decide whether assigning a view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.LegalInformationViewModel viewModel);

    /**
     * _localFieldCount is the number of observable slots the subclass reserves for
     * updateRegistration.
     */
    protected LegalInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected de.meldalio.android.customercenter.viewmodel.LegalInformationViewModel mViewModel;
}
