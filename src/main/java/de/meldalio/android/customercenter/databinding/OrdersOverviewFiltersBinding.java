/*
 * Declares the binding type for the orders_overview_filters layout, which holds the
 * OrdersOverviewViewModel the layout shows and leaves setViewModel to a subclass. The static
 * inflate methods create an instance by inflating the layout, and bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads that take one.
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

import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;

public abstract class OrdersOverviewFiltersBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read by getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected OrdersOverviewViewModel mViewModel;

    protected OrdersOverviewFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrdersOverviewViewModel viewModel);
    @Nullable
    public OrdersOverviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OrdersOverviewFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrdersOverviewFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrdersOverviewFiltersBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.orders_overview_filters, root, attachToRoot, component);
    }
    @NonNull
    public static OrdersOverviewFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrdersOverviewFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<OrdersOverviewFiltersBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.orders_overview_filters, null, false, component);
    }
    @NonNull
    public static OrdersOverviewFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrdersOverviewFiltersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an orders_overview_filters layout.
        return (OrdersOverviewFiltersBinding) ViewDataBinding.bind(component, view, de.meldalio.android.customercenter.R.layout.orders_overview_filters);
    }
}
