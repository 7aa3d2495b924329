/*
 * Declares the typed view handles and the view-model property for the in-process invoice status
 * layout, together with the static ways to create or attach an instance. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated siblings, which hand
 * the layout resource to ViewDataBinding. A concrete subclass supplies setViewModel and the code
 * that moves values into the views.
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

public abstract class InvoiceOverviewStatusInProcessBinding extends ViewDataBinding {

    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView statusHeadline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView statusMessage;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView statusShowAccountHistory;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The four views
     * arrive already located in the inflated layout and stay fixed for the binding's lifetime.
     */
    protected InvoiceOverviewStatusInProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.meldalio.android.customercenter.ui.views.TelekomTextView statusHeadline
        , androidx.appcompat.widget.AppCompatImageView statusIcon
        , de.meldalio.android.customercenter.ui.views.TelekomTextView statusMessage
        , de.meldalio.android.customercenter.ui.views.TelekomTextView statusShowAccountHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusHeadline = statusHeadline;
        this.statusIcon = statusIcon;
        this.statusMessage = statusMessage;
        this.statusShowAccountHistory = statusShowAccountHistory;
    }
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static InvoiceOverviewStatusInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InvoiceOverviewStatusInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<InvoiceOverviewStatusInProcessBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.invoice_overview_status_in_process, root, attachToRoot, component);
    }
    @NonNull
    public static InvoiceOverviewStatusInProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InvoiceOverviewStatusInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<InvoiceOverviewStatusInProcessBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.invoice_overview_status_in_process, null, false, component);
    }
    public static InvoiceOverviewStatusInProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InvoiceOverviewStatusInProcessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of invoice_overview_status_in_process; the cast
        // assumes the binding found for it has this type.
        return (InvoiceOverviewStatusInProcessBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.invoice_overview_status_in_process);
    }
}
