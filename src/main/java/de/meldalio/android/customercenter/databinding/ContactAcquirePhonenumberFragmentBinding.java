/*
 * Declares the binding for the phone number fragment layout: it exposes the four views the
 * subclass maps, holds three bindable variables whose setters are left abstract for the subclass,
 * and offers static inflate and bind factories. Each factory goes through ViewDataBinding with
 * R.layout.contact_acquire_phonenumber_fragment; the overloads without a component use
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

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

public abstract class ContactAcquirePhonenumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView contactAcquirePhonenumberDescription;

  @NonNull
  public final TelekomTextView contactAcquirePhonenumberHeader;

  @NonNull
  public final TelekomTextView editPhoneNumberContinueButton;

  @NonNull
  public final TelekomEditText inputDeviceNumber;

  /**
   * The subclass setters assign these variables, and the getters below return them as stored.
   */
  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;

  @Bindable
  protected ContactAcquirePhoneNumberViewModel mContactAcquirePhoneNumberViewModel;

  @Bindable
  protected ContactActivityEventHandler mEventHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected ContactAcquirePhonenumberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView contactAcquirePhonenumberDescription,
      TelekomTextView contactAcquirePhonenumberHeader, TelekomTextView editPhoneNumberContinueButton,
      TelekomEditText inputDeviceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAcquirePhonenumberDescription = contactAcquirePhonenumberDescription;
    this.contactAcquirePhonenumberHeader = contactAcquirePhonenumberHeader;
    this.editPhoneNumberContinueButton = editPhoneNumberContinueButton;
    this.inputDeviceNumber = inputDeviceNumber;
  }

  public abstract void setContactActivityViewModel(@Nullable ContactActivityViewModel contactActivityViewModel);

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  public abstract void setContactAcquirePhoneNumberViewModel(@Nullable ContactAcquirePhoneNumberViewModel contactAcquirePhoneNumberViewModel);

  @Nullable
  public ContactAcquirePhoneNumberViewModel getContactAcquirePhoneNumberViewModel() {
    return mContactAcquirePhoneNumberViewModel;
  }

  public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

  @Nullable
  public ContactActivityEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ContactAcquirePhonenumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquirePhonenumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; when attachToRoot is true the
    // inflated view is also added to root, following LayoutInflater.
    return ViewDataBinding.<ContactAcquirePhonenumberFragmentBinding>inflateInternal(inflater, R.layout.contact_acquire_phonenumber_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactAcquirePhonenumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquirePhonenumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ContactAcquirePhonenumberFragmentBinding>inflateInternal(inflater, R.layout.contact_acquire_phonenumber_fragment, null, false, component);
  }

  @NonNull
  public static ContactAcquirePhonenumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquirePhonenumberFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast relies on the view
    // coming from that layout.
    return (ContactAcquirePhonenumberFragmentBinding)bind(component, view, R.layout.contact_acquire_phonenumber_fragment);
  }
}
