/*
 * Declares the contact dialog window binding: public final fields for its root layout and question
 * text view, and two bindable fields for the event handler and view model, which subclasses set
 * through the abstract setters. The static inflate overloads inflate
 * contact_activity_dialog_window and return its binding. The bind overloads attach a binding to a
 * view already inflated from that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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

public abstract class ContactActivityDialogWindowBinding extends ViewDataBinding {
    /**
     * The layout's root view, reachable directly without a findViewById lookup.
     */
    @NonNull
    public final android.widget.RelativeLayout contactActivityDialogWindow;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView question;
    /**
     * Held here so getEventHandler can read it. Only the subclass setter writes it, and it also
     * schedules the rebind.
     */
    @Bindable
    protected de.meldalio.android.customercenter.view.ContactActivityEventHandler mEventHandler;
    @Bindable
    protected de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel mViewModel;

    protected ContactActivityDialogWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contactActivityDialogWindow
        , de.meldalio.android.customercenter.ui.views.TelekomTextView question
        ) {
        // _localFieldCount sizes the base class's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactActivityDialogWindow = contactActivityDialogWindow;
        this.question = question;
    }
    public abstract void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler);
    @Nullable
    public de.meldalio.android.customercenter.view.ContactActivityEventHandler getEventHandler() {
        return mEventHandler;
    }
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContactActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default component set through
        // DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root. It attaches the result only when
        // attachToRoot is true, and the cast relies on the layout resolving to this binding type.
        return (ContactActivityDialogWindowBinding)ViewDataBinding.<ContactActivityDialogWindowBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.contact_activity_dialog_window, root, attachToRoot, component);
    }
    @NonNull
    public static ContactActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the result is a detached view tree that
        // the caller must add itself.
        return (ContactActivityDialogWindowBinding)ViewDataBinding.<ContactActivityDialogWindowBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.contact_activity_dialog_window, null, false, component);
    }
    @NonNull
    public static ContactActivityDialogWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactActivityDialogWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view from this layout to its binding instead of inflating a new one.
        return (ContactActivityDialogWindowBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.contact_activity_dialog_window);
    }
}
