/*
 * Declares the binding type for the fragment_speed_home_wifi layout, holding the bindings of five
 * included layouts and a SpeedHomeWifiViewModel, while FragmentSpeedHomeWifiBindingImpl supplies
 * setViewModel and the binding logic. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using the default binding component unless one is passed in.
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
import de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel;

public abstract class FragmentSpeedHomeWifiBinding extends ViewDataBinding {
  @NonNull
  public final RouterHeadMenuBinding routerHeadMenu;

  @NonNull
  public final RouterNormalLayoutBinding routerNormalLayout;

  @NonNull
  public final ViewRouterProgressBinding viewRouterProgress;

  @NonNull
  public final ViewSetupButtonsBinding viewSetupButtons;

  @NonNull
  public final ViewSpeedHomeWifiStatusBinding viewSpeedHomeWifiStatus;

  /**
   * Written by the implementation's setViewModel; getViewModel only returns it.
   */
  @Bindable
  protected SpeedHomeWifiViewModel mViewModel;

  protected FragmentSpeedHomeWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RouterHeadMenuBinding routerHeadMenu, RouterNormalLayoutBinding routerNormalLayout,
      ViewRouterProgressBinding viewRouterProgress, ViewSetupButtonsBinding viewSetupButtons,
      ViewSpeedHomeWifiStatusBinding viewSpeedHomeWifiStatus) {
    // Each included binding is registered as contained in this one; the fields are final, so the
    // set of children is fixed at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.routerHeadMenu = routerHeadMenu;
    setContainedBinding(this.routerHeadMenu);
    this.routerNormalLayout = routerNormalLayout;
    setContainedBinding(this.routerNormalLayout);
    this.viewRouterProgress = viewRouterProgress;
    setContainedBinding(this.viewRouterProgress);
    this.viewSetupButtons = viewSetupButtons;
    setContainedBinding(this.viewSetupButtons);
    this.viewSpeedHomeWifiStatus = viewSpeedHomeWifiStatus;
    setContainedBinding(this.viewSpeedHomeWifiStatus);
  }

  /**
   * The implementation stores the value in mViewModel, which is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable SpeedHomeWifiViewModel viewModel);

  @Nullable
  public SpeedHomeWifiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpeedHomeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate overloads without a component delegate to their counterparts with the default
    // component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedHomeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot pass straight through; with a null root the layout is inflated without
    // a parent.
    return ViewDataBinding.<FragmentSpeedHomeWifiBinding>inflateInternal(inflater, R.layout.fragment_speed_home_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedHomeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeedHomeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with root null and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentSpeedHomeWifiBinding>inflateInternal(inflater, R.layout.fragment_speed_home_wifi, null, false, component);
  }

  public static FragmentSpeedHomeWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedHomeWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create for the view, and the result is cast
    // to this type.
    return (FragmentSpeedHomeWifiBinding)bind(component, view, R.layout.fragment_speed_home_wifi);
  }
}
