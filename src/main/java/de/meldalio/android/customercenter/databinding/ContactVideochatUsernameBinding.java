/*
 * Declares the typed binding for the contact_videochat_username layout: four text views (cancel,
 * start, privacy and terms) and bindable slots for an activity view model, a username view model
 * and an event handler. A subclass supplies the setters, which fill the protected fields that the
 * getters return unchanged. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this one layout id and casts the result to this
 * type.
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
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactVideoChatUsernameViewModel;

public abstract class ContactVideochatUsernameBinding extends ViewDataBinding {

  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView contactVideochatCancelButton;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView contactVideochatStartButton;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView privacyTextView;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView termsTextView;
  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;
  @Bindable
  protected ContactVideoChatUsernameViewModel mContactVideoChatUsernameViewModel;
  @Bindable
  protected ContactActivityEventHandler mEventHandler;

  protected ContactVideochatUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      de.meldalio.android.customercenter.ui.views.TelekomTextView contactVideochatCancelButton,
      de.meldalio.android.customercenter.ui.views.TelekomTextView contactVideochatStartButton,
      de.meldalio.android.customercenter.ui.views.TelekomTextView privacyTextView,
      de.meldalio.android.customercenter.ui.views.TelekomTextView termsTextView) {
    // _localFieldCount is handed to ViewDataBinding and gives the number of observable fields the
    // subclass can register. The views are stored only after the base class is set up.
    super( _bindingComponent, _root, _localFieldCount);
    this.contactVideochatCancelButton = contactVideochatCancelButton;
    this.contactVideochatStartButton = contactVideochatStartButton;
    this.privacyTextView = privacyTextView;
    this.termsTextView = termsTextView;
  }

  public abstract void setContactActivityViewModel(
      @Nullable ContactActivityViewModel contactActivityViewModel);

  public abstract void setContactVideoChatUsernameViewModel(
      @Nullable ContactVideoChatUsernameViewModel contactVideoChatUsernameViewModel);

  public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  @Nullable
  public ContactVideoChatUsernameViewModel getContactVideoChatUsernameViewModel() {
    return mContactVideoChatUsernameViewModel;
  }

  @Nullable
  public ContactActivityEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ContactVideochatUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the overload that takes the
    // component as a plain Object. With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactVideochatUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContactVideochatUsernameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_videochat_username, root, attachToRoot, component);
  }

  @NonNull
  public static ContactVideochatUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactVideochatUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContactVideochatUsernameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_videochat_username, null, false, component);
  }

  public static ContactVideochatUsernameBinding bind(@NonNull View view) {
    // Wraps a view already inflated from contact_videochat_username, using the default component.
    // The deprecated overload casts whatever ViewDataBinding.bind returns for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactVideochatUsernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContactVideochatUsernameBinding)bind(component, view, R.layout.contact_videochat_username);
  }
}
