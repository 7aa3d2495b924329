/*
 * Declares the binding for the contact_call_in_fragment layout. It holds the textChatIcon view and
 * three bindable variables: the activity view model, the call-in view model and the event handler.
 * Subclasses implement the setters, and the getters return the stored fields. The static inflate
 * and bind methods create or attach a binding through ViewDataBinding using that layout resource;
 * the default-component overloads delegate to the deprecated ones that take an explicit component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallInViewModel;

public abstract class ContactCallInFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView textChatIcon;

    @Bindable
    protected ContactActivityViewModel mContactActivityViewModel;
    @Bindable
    protected ContactCallInViewModel mContactCallInViewModel;
    @Bindable
    protected ContactActivityEventHandler mEventHandler;

    /**
     * Subclasses pass the number of observable slots they register and the icon view they found in
     * the layout.
     */
    protected ContactCallInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView textChatIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textChatIcon = textChatIcon;
    }
    /**
     * Setters are abstract so that each concrete binding decides which dirty bits to set and
     * whether to rebind.
     */
    public abstract void setContactActivityViewModel(@Nullable ContactActivityViewModel ContactActivityViewModel);
    @Nullable
    public ContactActivityViewModel getContactActivityViewModel() {
        return mContactActivityViewModel;
    }
    public abstract void setContactCallInViewModel(@Nullable ContactCallInViewModel ContactCallInViewModel);
    @Nullable
    public ContactCallInViewModel getContactCallInViewModel() {
        return mContactCallInViewModel;
    }
    public abstract void setEventHandler(@Nullable ContactActivityEventHandler EventHandler);
    @Nullable
    public ContactActivityEventHandler getEventHandler() {
        return mEventHandler;
    }
    /**
     * Uses the app-wide default component from DataBindingUtil.
     */
    @NonNull
    public static ContactCallInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactCallInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout with parent as context and returns its binding;
        // attachToParent decides whether the root view is added to parent.
        return ViewDataBinding.<ContactCallInFragmentBinding>inflateInternal(inflater, R.layout.contact_call_in_fragment, parent, attachToParent, component);
    }
    @NonNull
    public static ContactCallInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactCallInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the root view itself.
        return ViewDataBinding.<ContactCallInFragmentBinding>inflateInternal(inflater, R.layout.contact_call_in_fragment, null, false, component);
    }
    @NonNull
    public static ContactCallInFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContactCallInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a contact_call_in_fragment layout; the result is
        // cast to this type.
        return (ContactCallInFragmentBinding)bind(component, view, R.layout.contact_call_in_fragment);
    }
}
