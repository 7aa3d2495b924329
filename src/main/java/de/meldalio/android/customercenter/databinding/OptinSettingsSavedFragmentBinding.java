/*
 * Abstract binding type for the opt-in-settings-saved layout, holding its view model variable and
 * static factories. The inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's resource id. The bind overloads attach to a root view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and a
 * subclass supplies setViewModel and the binding logic.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.OptInSettingsSavedViewModel;

public abstract class OptinSettingsSavedFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OptInSettingsSavedViewModel mViewModel;
    // region getter/setter

    public OptInSettingsSavedViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null before any call.
        return mViewModel;
    }

    /**
     * Whether setting the model triggers a rebind is up to the implementation.
     */
    public abstract void setViewModel(@Nullable OptInSettingsSavedViewModel ViewModel);

    // endregion

    protected OptinSettingsSavedFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static OptinSettingsSavedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot follows the usual LayoutInflater
        // rules for the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptinSettingsSavedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout's resource and casts the result to this binding type.
        return (OptinSettingsSavedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.optin_settings_saved_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OptinSettingsSavedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptinSettingsSavedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the inflated root gets no layout
        // parameters from a parent.
        return (OptinSettingsSavedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.optin_settings_saved_fragment, null, false, bindingComponent);
    }

    /**
     * bind to layout provided by resource id
     * @param rootView view root of the layout
     * @return Binding instance bound to the layout
     */
    @NonNull
    public static OptinSettingsSavedFragmentBinding bind(@NonNull View rootView) {
        // Used when the view tree already exists, for example when it was inflated without data
        // binding.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind to layout provided by resource id
     * @param rootView view root of the layout
     * @param bindingComponent component for current binding
     * @return Binding instance bound to the layout
     */
    @Nullable
    @Deprecated
    public static OptinSettingsSavedFragmentBinding bind(@NonNull View rootView, @Nullable Object bindingComponent) {
        // Looks up the binding for rootView against this layout's resource id and casts the
        // result.
        return (OptinSettingsSavedFragmentBinding)bind(bindingComponent, rootView, R.layout.optin_settings_saved_fragment);
    }

}
