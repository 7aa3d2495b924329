/*
 * Declares the binding type for permission_request_activity. It stores a
 * PermissionRequestViewModel that subclasses must accept through setViewModel, and it exposes no
 * view fields. Static inflate and bind methods create an instance for that layout or attach one to
 * it, using the default binding component when none is given.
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

import de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel;

public abstract class PermissionRequestActivityBinding extends ViewDataBinding {
  @Bindable
  protected PermissionRequestViewModel mViewModel;

  /**
   * Only the binding component, the root and the number of observable slots are passed; this
   * layout has no id-bearing views to hand over.
   */
  protected PermissionRequestActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getViewModel returns the value stored by this setter. The getter itself neither observes nor
   * rebinds.
   */
  public abstract void setViewModel(PermissionRequestViewModel ViewModel);

  public PermissionRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PermissionRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PermissionRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionRequestActivityBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.permission_request_activity, root, attachToRoot, component);
  }
  @NonNull
  public static PermissionRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PermissionRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<PermissionRequestActivityBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.permission_request_activity, null, false, component);
  }
  public static PermissionRequestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PermissionRequestActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from permission_request_activity.
    return (PermissionRequestActivityBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.permission_request_activity);
  }
}
