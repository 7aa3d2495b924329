/*
 * Holds the button, the two included bindings and the view model of the fragment_router_cabeling
 * layout, and offers static factories that inflate that layout or bind a view that is already
 * inflated. A concrete subclass fills these fields from the mapped views and implements
 * setViewModel; the factories obtain it through the library's lookup by layout id.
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterCabelingViewModel;

public abstract class FragmentRouterCabelingBinding extends ViewDataBinding {

  @NonNull
  public final TelekomButton actionButton2;

  @NonNull
  public final RouterHeadMenuBinding routerHeadHeadMenu;

  @NonNull
  public final RouterNormalLayoutBinding routerNormalLayout;

  @Bindable
  protected RouterCabelingViewModel mViewModel;

  protected FragmentRouterCabelingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomButton actionButton2, RouterHeadMenuBinding routerHeadHeadMenu,
      RouterNormalLayoutBinding routerNormalLayout) {
    // setContainedBinding links each include to this binding so that its rebind requests are
    // routed through this one.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton2 = actionButton2;
    this.routerHeadHeadMenu = routerHeadHeadMenu;
    setContainedBinding(this.routerHeadHeadMenu);
    this.routerNormalLayout = routerNormalLayout;
    setContainedBinding(this.routerNormalLayout);
  }

  /**
   * FragmentRouterCabelingBindingImpl implements this by storing the model, setting its dirty bit
   * and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable RouterCabelingViewModel viewModel);

  @Nullable
  public RouterCabelingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRouterCabelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterCabelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterCabelingBinding>inflateInternal(inflater, R.layout.fragment_router_cabeling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterCabelingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterCabelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouterCabelingBinding>inflateInternal(inflater, R.layout.fragment_router_cabeling, null, false, component);
  }

  /**
   * The view must come from fragment_router_cabeling; the cast expects the binding found for that
   * layout to be of this type.
   */
  public static FragmentRouterCabelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterCabelingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRouterCabelingBinding)bind(component, view, R.layout.fragment_router_cabeling);
  }
}
