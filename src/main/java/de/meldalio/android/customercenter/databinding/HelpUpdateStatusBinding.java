/*
 * Abstract binding for the help update-status layout. It exposes the spinner image and the root
 * LinearLayout as final fields and declares no variables. The inflate overloads create
 * R.layout.help_update_status through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it; overloads without a component pass DataBindingUtil's default
 * component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public abstract class HelpUpdateStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView helpUpdateSpinner;

  @NonNull
  public final LinearLayout helpUpdateStatus;

  /**
   * _localFieldCount sizes the base class's observable registration slots. The concrete class
   * passes 0 because nothing here is observed.
   */
  protected HelpUpdateStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView helpUpdateSpinner, LinearLayout helpUpdateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpUpdateSpinner = helpUpdateSpinner;
    this.helpUpdateStatus = helpUpdateStatus;
  }

  @NonNull
  public static HelpUpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpUpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<HelpUpdateStatusBinding>inflateInternal(inflater, R.layout.help_update_status, root, attachToRoot, component);
  }

  @NonNull
  public static HelpUpdateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpUpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated on its own and gets no parent
    // layout parameters.
    return ViewDataBinding.<HelpUpdateStatusBinding>inflateInternal(inflater, R.layout.help_update_status, null, false, component);
  }

  public static HelpUpdateStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpUpdateStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpUpdateStatusBinding)bind(component, view, R.layout.help_update_status);
  }
}
