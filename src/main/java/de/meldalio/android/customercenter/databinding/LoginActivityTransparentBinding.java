/*
 * Creates or looks up the binding for login_activity_transparent. inflate builds the layout from
 * its resource id, and bind wraps a view already built from it. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads that accept one.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

/**
 * Binding of login_activity_transparent, a layout without variables or bound views.
 */
public abstract class LoginActivityTransparentBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; the layout exposes no views, so nothing else is stored.
   */
  protected LoginActivityTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller attaches the view.
   */
  @NonNull
  public static LoginActivityTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id, which decides the layout
    // that is built.
    return ViewDataBinding.<LoginActivityTransparentBinding>inflateInternal(inflater, R.layout.login_activity_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view is built unattached and without layout params from a
    // parent.
    return ViewDataBinding.<LoginActivityTransparentBinding>inflateInternal(inflater, R.layout.login_activity_transparent, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout rather than inflating a new one.
   */
  public static LoginActivityTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding class to create for the view, which is
    // why the cast to this type holds.
    return (LoginActivityTransparentBinding)bind(component, view, R.layout.login_activity_transparent);
  }
}
