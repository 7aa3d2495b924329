/*
 * Exposes the invoice overview fragment layout's view model and its included message layout as
 * typed fields, and leaves the view model setter to a subclass. The subclass passes in the message
 * binding, and the constructor registers it as a contained binding, so its rebind requests go
 * through this binding. The static inflate and bind methods all resolve to
 * R.layout.invoice_overview_fragment. Those without a component use DataBindingUtil's default one.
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
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceOverviewViewModel;

abstract public class InvoiceOverviewFragmentBinding extends ViewDataBinding {
    // included message layout
    @NonNull
    public final AMessageBinding aMessage;
    @Bindable
    protected InvoiceOverviewViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable listener slots ViewDataBinding keeps; aMessage is the
     * binding of the included message layout.
     */
    protected InvoiceOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AMessageBinding aMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aMessage = aMessage;
        // Registers this binding as the container of aMessage, so rebind requests from the message
        // binding are routed through this one.
        setContainedBinding(this.aMessage);
    }

    /**
     * The getter below only returns the stored field; storing it and scheduling a rebind are left
     * to the subclass.
     */
    public abstract void setViewModel(@Nullable InvoiceOverviewViewModel viewModel);

    @Nullable
    public InvoiceOverviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static InvoiceOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvoiceOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through, so the caller decides whether the
        // inflated view joins the container.
        return ViewDataBinding.<InvoiceOverviewFragmentBinding>inflateInternal(inflater, R.layout.invoice_overview_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static InvoiceOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvoiceOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached.
        return ViewDataBinding.<InvoiceOverviewFragmentBinding>inflateInternal(inflater, R.layout.invoice_overview_fragment, null, false, component);
    }

    public static InvoiceOverviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceOverviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from the invoice_overview_fragment layout, since that layout id
        // selects the binding class the result is cast to.
        return (InvoiceOverviewFragmentBinding)bind(component, view, R.layout.invoice_overview_fragment);
    }
}
