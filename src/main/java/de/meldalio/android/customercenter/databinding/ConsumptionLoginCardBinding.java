/*
 * Declares the binding type for the login card layout. It holds the button text, the message text,
 * the image view and the bindable view model, and it offers inflate and bind factories that all
 * pass R.layout.consumption_login_card to the library. A subclass supplies setViewModel and the
 * actual binding work.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel;

public abstract class ConsumptionLoginCardBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView consumptionLoginButton;

  @NonNull
  public final TelekomTextView consumptionLoginText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected ConsumptionLoginCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses.
   */
  protected ConsumptionLoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView consumptionLoginButton, TelekomTextView consumptionLoginText,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionLoginButton = consumptionLoginButton;
    this.consumptionLoginText = consumptionLoginText;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable ConsumptionLoginCardViewModel viewModel);

  @Nullable
  public ConsumptionLoginCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConsumptionLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ConsumptionLoginCardBinding>inflateInternal(inflater, R.layout.consumption_login_card, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ConsumptionLoginCardBinding>inflateInternal(inflater, R.layout.consumption_login_card, null, false, component);
  }

  public static ConsumptionLoginCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionLoginCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout instead of inflating a new one.
    return (ConsumptionLoginCardBinding)bind(component, view, R.layout.consumption_login_card);
  }
}
