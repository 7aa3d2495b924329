/*
 * Declares the abstract binding for the consumption_card layout: it exposes the content container
 * view, stores the item view model, and provides static factories that inflate or bind that layout
 * through the data binding runtime. Subclasses supply setViewModel, and the factories without a
 * component argument pass the default component to their deprecated counterparts.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardItemViewModel;

public abstract class ConsumptionCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;

    @Bindable
    protected ConsumptionCardItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass will register.
     */
    protected ConsumptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
    }

    public abstract void setViewModel(@Nullable ConsumptionCardItemViewModel viewModel);

    @Nullable
    public ConsumptionCardItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConsumptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.consumption_card into root, attaching only when attachToRoot is true,
        // and casts the result to this type.
        return (ConsumptionCardBinding)ViewDataBinding.<ConsumptionCardBinding>inflateInternal(inflater, R.layout.consumption_card, root, attachToRoot, component);
    }
    @NonNull
    public static ConsumptionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (ConsumptionCardBinding)ViewDataBinding.<ConsumptionCardBinding>inflateInternal(inflater, R.layout.consumption_card, null, false, component);
    }
    @NonNull
    public static ConsumptionCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of the consumption_card layout rather than inflating a
        // new one.
        return (ConsumptionCardBinding)bind(component, view, R.layout.consumption_card);
    }
}
