/*
 * Base type for the binding of the invoice_overview_area layout: it holds the bindable
 * InvoiceAreaViewModel and offers static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated versions that take one.
 * Those hand R.layout.invoice_overview_area to ViewDataBinding, and the returned object is the
 * concrete subclass that binds the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceAreaViewModel;

public abstract class InvoiceOverviewAreaBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel and returned as-is by getViewModel; null until a
     * model is set.
     */
    @Bindable
    protected InvoiceAreaViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers, 3 in
     * InvoiceOverviewAreaBindingImpl.
     */
    protected InvoiceOverviewAreaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Deprecated
    public static InvoiceOverviewAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.invoice_overview_area, root, attachToRoot,
                component);
    }

    @Deprecated
    public static InvoiceOverviewAreaBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.invoice_overview_area, null,
                false, component);
    }

    @Deprecated
    public static InvoiceOverviewAreaBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from invoice_overview_area, whose layout id is
        // used to resolve the binding.
        return (InvoiceOverviewAreaBinding) ViewDataBinding.bind(component, view, R.layout.invoice_overview_area);
    }

    /**
     * Implemented by the subclass, which also marks the model dirty and schedules a rebind.
     */
    public abstract void setViewModel(
            InvoiceAreaViewModel viewModel);

    public InvoiceAreaViewModel getViewModel() {
        return mViewModel;
    }

    public static InvoiceOverviewAreaBinding inflate(LayoutInflater inflater) {
        return InvoiceOverviewAreaBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InvoiceOverviewAreaBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return InvoiceOverviewAreaBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static InvoiceOverviewAreaBinding bind(View view) {
        return InvoiceOverviewAreaBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
