/*
 * Holds the three included bindings (head menu, hint and normal layout) of the
 * fragment_router_homenetwork layout and the view model shown in it. Static factories inflate that
 * layout or bind a view that is already inflated. A subclass that maps the views and implements
 * setViewModel is obtained through the library's lookup by layout id; this class only stores what
 * it is given.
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
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterHomenetworkViewModel;

public abstract class FragmentRouterHomenetworkBinding extends ViewDataBinding {

  @NonNull
  public final RouterHeadMenuBinding routerHeadMenu;

  @NonNull
  public final RouterHintLayoutBinding routerHintLayout;

  @NonNull
  public final RouterNormalLayoutBinding routerNormalLayout;

  @Bindable
  protected RouterHomenetworkViewModel mViewModel;

  protected FragmentRouterHomenetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RouterHeadMenuBinding routerHeadMenu,
      RouterHintLayoutBinding routerHintLayout, RouterNormalLayoutBinding routerNormalLayout) {
    // Each include is registered with setContainedBinding so that its rebind requests are routed
    // through this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.routerHeadMenu = routerHeadMenu;
    setContainedBinding(this.routerHeadMenu);
    this.routerHintLayout = routerHintLayout;
    setContainedBinding(this.routerHintLayout);
    this.routerNormalLayout = routerNormalLayout;
    setContainedBinding(this.routerNormalLayout);
  }

  /**
   * Declared here so callers can set the model without knowing the concrete subclass.
   */
  public abstract void setViewModel(@Nullable RouterHomenetworkViewModel viewModel);

  @Nullable
  public RouterHomenetworkViewModel getViewModel() {
    // Returns the model last stored, which is null until one is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentRouterHomenetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterHomenetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterHomenetworkBinding>inflateInternal(inflater, R.layout.fragment_router_homenetwork, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterHomenetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterHomenetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterHomenetworkBinding>inflateInternal(inflater, R.layout.fragment_router_homenetwork, null, false, component);
  }

  public static FragmentRouterHomenetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterHomenetworkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for fragment_router_homenetwork to be of this type.
    return (FragmentRouterHomenetworkBinding)bind(component, view, R.layout.fragment_router_homenetwork);
  }
}
