/*
 * Declares typed view references and two bindable model fields for the invoice documents layout,
 * and leaves the setters to a subclass that tracks changes. Callers get an instance through the
 * static inflate or bind factories. Each factory leads to ViewDataBinding with
 * R.layout.invoice_overview_documents, and the overloads without a component pass
 * DataBindingUtil's default component. The constructor assigns the three view fields once, from
 * views the subclass looks up. The subclass setters write the two protected model fields, and the
 * getters read them back.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDocumentsViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.NestedListView;

abstract public class InvoiceOverviewDocumentsBinding extends ViewDataBinding {
    @NonNull
    public final TelekomTextView documents;
    @NonNull
    public final NestedListView invoices;
    @NonNull
    public final TelekomTextView showMore;
    @Bindable
    protected InvoiceDocumentsViewModel mViewModel;
    @Bindable
    protected ObservableArrayList mViewModelItemList;

    /**
     * _localFieldCount sets how many observable slots ViewDataBinding reserves for change
     * listeners; the subclass passes 4.
     */
    protected InvoiceOverviewDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TelekomTextView documents, NestedListView invoices, TelekomTextView showMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documents = documents;
        this.invoices = invoices;
        this.showMore = showMore;
    }

    /**
     * Abstract so the subclass can mark dirty state and request a rebind while storing mViewModel;
     * the getter below only returns the field.
     */
    public abstract void setViewModel(@Nullable InvoiceDocumentsViewModel viewModel);

    @Nullable
    public InvoiceDocumentsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ObservableArrayList getViewModelItemList() {
        return mViewModelItemList;
    }

    public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

    @NonNull
    public static InvoiceOverviewDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Fills in the default component, so only the deprecated overload calls inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvoiceOverviewDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through, so the caller decides whether the
        // inflated view is added to the container.
        return ViewDataBinding.<InvoiceOverviewDocumentsBinding>inflateInternal(inflater, R.layout.invoice_overview_documents, root, attachToRoot, component);
    }

    @NonNull
    public static InvoiceOverviewDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvoiceOverviewDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached.
        return ViewDataBinding.<InvoiceOverviewDocumentsBinding>inflateInternal(inflater, R.layout.invoice_overview_documents, null, false, component);
    }

    public static InvoiceOverviewDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceOverviewDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from the invoice_overview_documents layout, since that layout id
        // selects the binding class the result is cast to.
        return (InvoiceOverviewDocumentsBinding)bind(component, view, R.layout.invoice_overview_documents);
    }
}
