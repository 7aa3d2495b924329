/*
 * Holds the six included layout bindings and the view-model slot for the router setup fragment,
 * and leaves setViewModel to a concrete subclass. The constructor stores each include and
 * registers it as a contained binding. The static inflate and bind helpers build instances from
 * the fragment_router_setup layout.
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
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel;

public abstract class FragmentRouterSetupBinding extends ViewDataBinding {

  @NonNull
  public final RouterHeadMenuBinding routerHeadMenu;

  @NonNull
  public final RouterHintLayoutBinding routerHintLayout;

  @NonNull
  public final RouterNormalLayoutBinding routerNormalLayout;

  @NonNull
  public final ViewRouterProgressBinding viewRouterProgress;

  @NonNull
  public final ViewRouterSetupStatusBinding viewRouterSetupStatus;

  @NonNull
  public final ViewSetupButtonsBinding viewSetupButtons;

  @Bindable
  protected RouterSetupViewModel mViewModel;

  /**
   * Every field here is an include, so each one goes to setContainedBinding right after it is
   * stored. _localFieldCount sizes the observable slots the base class tracks.
   */
  protected FragmentRouterSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RouterHeadMenuBinding routerHeadMenu, RouterHintLayoutBinding routerHintLayout,
      RouterNormalLayoutBinding routerNormalLayout, ViewRouterProgressBinding viewRouterProgress,
      ViewRouterSetupStatusBinding viewRouterSetupStatus, ViewSetupButtonsBinding viewSetupButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routerHeadMenu = routerHeadMenu;
    setContainedBinding(this.routerHeadMenu);
    this.routerHintLayout = routerHintLayout;
    setContainedBinding(this.routerHintLayout);
    this.routerNormalLayout = routerNormalLayout;
    setContainedBinding(this.routerNormalLayout);
    this.viewRouterProgress = viewRouterProgress;
    setContainedBinding(this.viewRouterProgress);
    this.viewRouterSetupStatus = viewRouterSetupStatus;
    setContainedBinding(this.viewRouterSetupStatus);
    this.viewSetupButtons = viewSetupButtons;
    setContainedBinding(this.viewSetupButtons);
  }

  /**
   * The layout-specific subclass implements this; getViewModel then returns what was stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable RouterSetupViewModel viewModel);

  @Nullable
  public RouterSetupViewModel getViewModel() {
    // Null until setViewModel has been called with a non-null model.
    return mViewModel;
  }

  @NonNull
  public static FragmentRouterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRouterSetupBinding>inflateInternal(inflater, R.layout.fragment_router_setup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<FragmentRouterSetupBinding>inflateInternal(inflater, R.layout.fragment_router_setup, null, false, component);
  }

  public static FragmentRouterSetupBinding bind(@NonNull View view) {
    // Binds an existing view inflated from fragment_router_setup instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRouterSetupBinding)bind(component, view, R.layout.fragment_router_setup);
  }
}
