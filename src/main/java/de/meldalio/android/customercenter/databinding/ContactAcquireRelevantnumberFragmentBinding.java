/*
 * Declares the typed handle to the relevant-number contact fragment layout: four public view
 * references, three bindable variables with getters, abstract setters that a concrete subclass
 * implements, and static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, so callers get an
 * instance whose views are already looked up. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

/**
 * Subclasses must implement the three setters. The getters only return the protected fields, so
 * they show whatever the last setter stored, and null until a setter is called.
 */
public abstract class ContactAcquireRelevantnumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView contactAcquirePhonenumberDescription;

  @NonNull
  public final TelekomTextView contactAcquirePhonenumberHeader;

  @NonNull
  public final TelekomTextView editPhoneNumberContinueButton;

  @NonNull
  public final TelekomEditText inputDeviceNumber;

  /**
   * These are the variables the layout expressions can read; each stays null until its matching
   * setter runs.
   */
  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;

  @Bindable
  protected ContactAcquireRelevantNumberViewModel mContactAcquireRelevantNumberViewModel;

  @Bindable
  protected ContactActivityEventHandler mEventHandler;

  /**
   * Receives the views the subclass has already found and hands the component, the root and the
   * count of observable fields to track to ViewDataBinding.
   */
  protected ContactAcquireRelevantnumberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView contactAcquirePhonenumberDescription,
      TelekomTextView contactAcquirePhonenumberHeader,
      TelekomTextView editPhoneNumberContinueButton, TelekomEditText inputDeviceNumber) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.contactAcquirePhonenumberDescription = contactAcquirePhonenumberDescription;
    this.contactAcquirePhonenumberHeader = contactAcquirePhonenumberHeader;
    this.editPhoneNumberContinueButton = editPhoneNumberContinueButton;
    this.inputDeviceNumber = inputDeviceNumber;
  }

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  @Nullable
  public ContactAcquireRelevantNumberViewModel getContactAcquireRelevantNumberViewModel() {
    return mContactAcquireRelevantNumberViewModel;
  }

  @Nullable
  public ContactActivityEventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setContactActivityViewModel(
      @Nullable ContactActivityViewModel contactActivityViewModel);

  public abstract void setContactAcquireRelevantNumberViewModel(
      @Nullable ContactAcquireRelevantNumberViewModel contactAcquireRelevantNumberViewModel);

  public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

  @NonNull
  public static ContactAcquireRelevantnumberFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so a component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquireRelevantnumberFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContactAcquireRelevantnumberFragmentBinding>inflateInternal(inflater, R.layout.contact_acquire_relevantnumber_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactAcquireRelevantnumberFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no layout parameters from a container are
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquireRelevantnumberFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContactAcquireRelevantnumberFragmentBinding>inflateInternal(inflater, R.layout.contact_acquire_relevantnumber_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new tree; the lookup is keyed by
   * R.layout.contact_acquire_relevantnumber_fragment.
   */
  public static ContactAcquireRelevantnumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactAcquireRelevantnumberFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the bind call resolves the binding class registered for this layout
    // resource.
    return (ContactAcquireRelevantnumberFragmentBinding)bind(component, view, R.layout.contact_acquire_relevantnumber_fragment);
  }
}
