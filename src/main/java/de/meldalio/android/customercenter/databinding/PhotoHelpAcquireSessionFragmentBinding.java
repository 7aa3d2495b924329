/*
 * Binds the layout photo_help_acquire_session_fragment to a PhotoHelpAcquireSessionViewModel. The
 * class holds the layout's views as final fields, including the binding of an included message
 * layout, and keeps the current view model for getViewModel. The concrete subclass implements
 * setViewModel and does the actual view updates. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel;

public abstract class PhotoHelpAcquireSessionFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views the subclass has already
   * located, so they can be used directly after inflate or bind returns.
   */
  @NonNull
  public final AMessageBinding aMessage;

  @NonNull
  public final TelekomTextView photoHelpAcquireSessionFragmentDescription;

  @NonNull
  public final TelekomTextView photoHelpAcquireSessionFragmentHeader;

  @NonNull
  public final AppCompatImageView photoHelpAcquireSessionFragmentIcon;

  @NonNull
  public final TelekomTextView photoHelpAcquireSessionFragmentPolicyLink;

  @NonNull
  public final TelekomTextView photoHelpAcquireSessionFragmentStartButton;

  @NonNull
  public final TelekomEditText photoHelpAcquireSessionFragmentWebcode;

  @NonNull
  public final TelekomTextView photoHelpAcquireSessionFragmentWebcodeWarning;

  /**
   * Only setViewModel in the subclass assigns this field; getViewModel just reads it back, so it
   * is null until a view model is set.
   */
  @Bindable
  protected PhotoHelpAcquireSessionViewModel mViewModel;

  protected PhotoHelpAcquireSessionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AMessageBinding aMessage,
      TelekomTextView photoHelpAcquireSessionFragmentDescription,
      TelekomTextView photoHelpAcquireSessionFragmentHeader,
      AppCompatImageView photoHelpAcquireSessionFragmentIcon,
      TelekomTextView photoHelpAcquireSessionFragmentPolicyLink,
      TelekomTextView photoHelpAcquireSessionFragmentStartButton,
      TelekomEditText photoHelpAcquireSessionFragmentWebcode,
      TelekomTextView photoHelpAcquireSessionFragmentWebcodeWarning) {
    // _localFieldCount is the number of observable slots the subclass registers, passed through to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.aMessage = aMessage;
    // Registering the included message binding as a contained binding ties it to this binding
    // rather than leaving it standalone.
    setContainedBinding(this.aMessage);
    this.photoHelpAcquireSessionFragmentDescription = photoHelpAcquireSessionFragmentDescription;
    this.photoHelpAcquireSessionFragmentHeader = photoHelpAcquireSessionFragmentHeader;
    this.photoHelpAcquireSessionFragmentIcon = photoHelpAcquireSessionFragmentIcon;
    this.photoHelpAcquireSessionFragmentPolicyLink = photoHelpAcquireSessionFragmentPolicyLink;
    this.photoHelpAcquireSessionFragmentStartButton = photoHelpAcquireSessionFragmentStartButton;
    this.photoHelpAcquireSessionFragmentWebcode = photoHelpAcquireSessionFragmentWebcode;
    this.photoHelpAcquireSessionFragmentWebcodeWarning = photoHelpAcquireSessionFragmentWebcodeWarning;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind. Passing null is
   * allowed; the views then fall back to their default values.
   */
  public abstract void setViewModel(@Nullable PhotoHelpAcquireSessionViewModel viewModel);

  @Nullable
  public PhotoHelpAcquireSessionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhotoHelpAcquireSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoHelpAcquireSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which XML this binding type can inflate.
    return ViewDataBinding.<PhotoHelpAcquireSessionFragmentBinding>inflateInternal(inflater, R.layout.photo_help_acquire_session_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoHelpAcquireSessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoHelpAcquireSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<PhotoHelpAcquireSessionFragmentBinding>inflateInternal(inflater, R.layout.photo_help_acquire_session_fragment, null, false, component);
  }

  public static PhotoHelpAcquireSessionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoHelpAcquireSessionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout; bind is given the layout
    // id to check against.
    return (PhotoHelpAcquireSessionFragmentBinding)bind(component, view, R.layout.photo_help_acquire_session_fragment);
  }
}
