/*
 * Declares the typed binding for the call-back fragment layout: it holds the call-back button view
 * and three bindable variables, two view models and an event handler. Setters are abstract, so a
 * concrete subclass decides how a new value marks views for rebinding, while getters here just
 * return the protected fields. Static inflate and bind methods create or attach the binding for
 * that layout, with the short overloads using the default binding component.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallBackViewModel;

public abstract class ContactCallBackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView contactCallBackButton;

  /**
   * Protected so the subclass setters can assign it before requesting a rebind.
   */
  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;

  @Bindable
  protected ContactCallBackViewModel mContactCallBackViewModel;

  @Bindable
  protected ContactActivityEventHandler mEventHandler;

  /**
   * _localFieldCount is passed on unchanged and gives the number of observable slots the subclass
   * may register.
   */
  protected ContactCallBackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView contactCallBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCallBackButton = contactCallBackButton;
  }

  public abstract void setContactActivityViewModel(
      @Nullable ContactActivityViewModel contactActivityViewModel);

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  public abstract void setContactCallBackViewModel(
      @Nullable ContactCallBackViewModel contactCallBackViewModel);

  @Nullable
  public ContactCallBackViewModel getContactCallBackViewModel() {
    return mContactCallBackViewModel;
  }

  public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

  @Nullable
  public ContactActivityEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ContactCallBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactCallBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the call-back fragment layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ContactCallBackFragmentBinding>inflateInternal(inflater, R.layout.contact_call_back_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactCallBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactCallBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ContactCallBackFragmentBinding>inflateInternal(inflater, R.layout.contact_call_back_fragment, null, false, component);
  }

  @NonNull
  public static ContactCallBackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactCallBackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ContactCallBackFragmentBinding)bind(component, view, R.layout.contact_call_back_fragment);
  }
}
