/*
 * Declares the typed binding for the photo-help policy layout. It exposes three text views and a
 * bindable view model, and its static factories inflate or bind that layout and return this type.
 * Every factory funnels into ViewDataBinding, passing the default component when the caller gives
 * none.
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
import de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel;

public abstract class PhotoHelpPolicyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView photoHelpPolicyFragmentDescription;

  @NonNull
  public final TelekomTextView photoHelpPolicyFragmentHeader;

  @NonNull
  public final TelekomTextView photoHelpPolicyFragmentStartButton;

  /**
   * This is set only through the subclass's setViewModel, which also schedules the rebind.
   * getViewModel just reads it back.
   */
  @Bindable
  protected PhotoHelpPolicyViewModel mViewModel;

  protected PhotoHelpPolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView photoHelpPolicyFragmentDescription, TelekomTextView photoHelpPolicyFragmentHeader,
      TelekomTextView photoHelpPolicyFragmentStartButton) {
    // _localFieldCount is the number of observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoHelpPolicyFragmentDescription = photoHelpPolicyFragmentDescription;
    this.photoHelpPolicyFragmentHeader = photoHelpPolicyFragmentHeader;
    this.photoHelpPolicyFragmentStartButton = photoHelpPolicyFragmentStartButton;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views update on a
   * later pass.
   */
  public abstract void setViewModel(@Nullable PhotoHelpPolicyViewModel viewModel);

  @Nullable
  public PhotoHelpPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhotoHelpPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual inflater meaning: when it is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoHelpPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The returned binding's concrete class depends
    // on that layout.
    return ViewDataBinding.<PhotoHelpPolicyFragmentBinding>inflateInternal(inflater, R.layout.photo_help_policy_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoHelpPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoHelpPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the result is a detached view tree.
    return ViewDataBinding.<PhotoHelpPolicyFragmentBinding>inflateInternal(inflater, R.layout.photo_help_policy_fragment, null, false, component);
  }

  public static PhotoHelpPolicyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoHelpPolicyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (PhotoHelpPolicyFragmentBinding)bind(component, view, R.layout.photo_help_policy_fragment);
  }
}
