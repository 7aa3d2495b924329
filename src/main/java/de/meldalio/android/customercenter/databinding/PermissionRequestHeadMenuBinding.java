/*
 * Declares the binding type for permission_request_head_menu. It exposes the back button, the
 * close button and the title view of that layout, and it holds a PermissionRequestViewModel that
 * subclasses accept through setViewModel. Static inflate and bind methods create an instance for
 * that layout or attach one to it, using the default binding component when none is given.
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

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel;

public abstract class PermissionRequestHeadMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView permissionRequestHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView permissionRequestHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView permissionRequestHeadMenuTitle;

  @Bindable
  protected PermissionRequestViewModel mViewModel;

  /**
   * The three views come from the inflated layout and are assigned once. They are final and
   * annotated non-null, so subclasses must supply all of them.
   */
  protected PermissionRequestHeadMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView permissionRequestHeadMenuButtonBack,
      AppCompatImageView permissionRequestHeadMenuButtonClose,
      TelekomTextView permissionRequestHeadMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionRequestHeadMenuButtonBack = permissionRequestHeadMenuButtonBack;
    this.permissionRequestHeadMenuButtonClose = permissionRequestHeadMenuButtonClose;
    this.permissionRequestHeadMenuTitle = permissionRequestHeadMenuTitle;
  }

  /**
   * In the activity binding this is called with the activity's own view model whenever that model
   * changes or all values are invalidated.
   */
  public abstract void setViewModel(PermissionRequestViewModel ViewModel);

  public PermissionRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PermissionRequestHeadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PermissionRequestHeadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionRequestHeadMenuBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.permission_request_head_menu, root, attachToRoot, component);
  }
  @NonNull
  public static PermissionRequestHeadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PermissionRequestHeadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<PermissionRequestHeadMenuBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.permission_request_head_menu, null, false, component);
  }
  public static PermissionRequestHeadMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PermissionRequestHeadMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from permission_request_head_menu.
    return (PermissionRequestHeadMenuBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.permission_request_head_menu);
  }
}
