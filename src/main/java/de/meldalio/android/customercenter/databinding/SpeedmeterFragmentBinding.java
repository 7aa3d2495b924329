/*
 * Declares the binding type for the speedmeter_fragment layout: it holds a SpeedmeterViewModel and
 * exposes the layout's DialGaugeView as a public final field. Subclasses supply setViewmodel, and
 * the static inflate and bind methods create or attach an instance for
 * R.layout.speedmeter_fragment, using DataBindingUtil's default component unless one is given.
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
import de.meldalio.android.customercenter.speedmetertest.SpeedmeterViewModel;
import de.meldalio.android.customercenter.view.DialGaugeView;

public abstract class SpeedmeterFragmentBinding extends ViewDataBinding {
    @Bindable
    protected SpeedmeterViewModel mViewmodel;
    /**
     * The gauge view is handed in once by the subclass constructor and stays fixed for the
     * binding's lifetime.
     */
    @NonNull
    public final DialGaugeView invoiceOverviewFragmentChart;

    protected SpeedmeterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DialGaugeView invoiceOverviewFragmentChart) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the gauge after the base constructor has set up the root view.
        this.invoiceOverviewFragmentChart = invoiceOverviewFragmentChart;
    }

    public SpeedmeterViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setViewmodel(@Nullable SpeedmeterViewModel viewmodel);
    @NonNull
    public static SpeedmeterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SpeedmeterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id maps to a subclass of this type.
        return (SpeedmeterFragmentBinding)inflateInternal(inflater, R.layout.speedmeter_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SpeedmeterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SpeedmeterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return (SpeedmeterFragmentBinding)inflateInternal(inflater, R.layout.speedmeter_fragment, null, false, bindingComponent);
    }
    public static SpeedmeterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpeedmeterFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; it must come from the speedmeter_fragment layout for
        // the cast to succeed.
        return (SpeedmeterFragmentBinding)bind(bindingComponent, view, R.layout.speedmeter_fragment);
    }
}
