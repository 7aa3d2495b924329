/*
 * Declares the contact screen header binding: public final fields for the back, close and
 * close-chat image views and the title text view, plus bindable event handler and view model
 * fields with getters and abstract setters. The parent contact binding pushes both values into it
 * through those setters. The static inflate overloads inflate contact_activity_head, and the bind
 * overloads wrap an already inflated view of that layout. The overloads that omit the component
 * use DataBindingUtil's default component.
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

public abstract class ContactActivityHeadBinding extends ViewDataBinding {
    /**
     * The header views are fixed at construction and exposed directly, so callers reach them
     * without a findViewById lookup.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView magicButtonActivityHeadMenuButtonBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView magicButtonActivityHeadMenuButtonClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView magicButtonActivityHeadMenuButtonCloseChat;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView magicButtonActivityHeadMenuTitle;
    /**
     * Written only by the subclass's setEventHandler. The getter returns whatever was last set,
     * possibly null.
     */
    @Bindable
    protected de.meldalio.android.customercenter.view.ContactActivityEventHandler mEventHandler;
    /**
     * Filled from outside, for example by the contact activity binding's executeBindings when its
     * view model bit or full-rebind bit is set.
     */
    @Bindable
    protected de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel mViewModel;

    protected ContactActivityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView magicButtonActivityHeadMenuButtonBack
        , androidx.appcompat.widget.AppCompatImageView magicButtonActivityHeadMenuButtonClose
        , androidx.appcompat.widget.AppCompatImageView magicButtonActivityHeadMenuButtonCloseChat
        , de.meldalio.android.customercenter.ui.views.TelekomTextView magicButtonActivityHeadMenuTitle
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicButtonActivityHeadMenuButtonBack = magicButtonActivityHeadMenuButtonBack;
        this.magicButtonActivityHeadMenuButtonClose = magicButtonActivityHeadMenuButtonClose;
        this.magicButtonActivityHeadMenuButtonCloseChat = magicButtonActivityHeadMenuButtonCloseChat;
        this.magicButtonActivityHeadMenuTitle = magicButtonActivityHeadMenuTitle;
    }
    /**
     * Implementations store the handler, mark it dirty and schedule a rebind. Its effect on the
     * views shows up only after executeBindings runs.
     */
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
    public static ContactActivityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null, for the full overload
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactActivityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates contact_activity_head under root, attaching only when attachToRoot is true. The
        // cast assumes the layout maps to this binding class.
        return (ContactActivityHeadBinding)ViewDataBinding.<ContactActivityHeadBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.contact_activity_head, root, attachToRoot, component);
    }
    @NonNull
    public static ContactActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactActivityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a hierarchy.
        return (ContactActivityHeadBinding)ViewDataBinding.<ContactActivityHeadBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.contact_activity_head, null, false, component);
    }
    @NonNull
    public static ContactActivityHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactActivityHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view tree from this layout rather than inflating a new one.
        return (ContactActivityHeadBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.contact_activity_head);
    }
}
