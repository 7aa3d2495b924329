/*
 * Declares the binding for the router UI fragment layout. It holds final references to four plain
 * views and two included child bindings, stores the bindable view model and offers static inflate
 * and bind factories. A subclass supplies setViewModel. The factories end in inflateInternal or
 * bind with R.layout.fragment_router_ui, and they use DataBindingUtil's default component when
 * none is given.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUIViewModel;

public abstract class FragmentRouterUiBinding extends ViewDataBinding {
  @NonNull
  public final RouterHintLayoutBinding routerHintLayout;

  @NonNull
  public final TelekomTextView routerUpdateDescription;

  @NonNull
  public final RouterHeadMenuBinding routerUpdateHeadMenu;

  @NonNull
  public final AppCompatImageView routerUpdateImageView;

  @NonNull
  public final TelekomTextView routerUpdateInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected RouterUIViewModel mViewModel;

  protected FragmentRouterUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RouterHintLayoutBinding routerHintLayout, TelekomTextView routerUpdateDescription,
      RouterHeadMenuBinding routerUpdateHeadMenu, AppCompatImageView routerUpdateImageView,
      TelekomTextView routerUpdateInfo, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routerHintLayout = routerHintLayout;
    // Links the included layout's binding to this one, so its rebind requests run through this
    // binding. Plain views such as the text and image views need no such link.
    setContainedBinding(this.routerHintLayout);
    this.routerUpdateDescription = routerUpdateDescription;
    this.routerUpdateHeadMenu = routerUpdateHeadMenu;
    setContainedBinding(this.routerUpdateHeadMenu);
    this.routerUpdateImageView = routerUpdateImageView;
    this.routerUpdateInfo = routerUpdateInfo;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable RouterUIViewModel viewModel);

  @Nullable
  public RouterUIViewModel getViewModel() {
    // Returns null until a subclass's setViewModel stores a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentRouterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<FragmentRouterUiBinding>inflateInternal(inflater, R.layout.fragment_router_ui, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached anywhere.
    return ViewDataBinding.<FragmentRouterUiBinding>inflateInternal(inflater, R.layout.fragment_router_ui, null, false, component);
  }

  public static FragmentRouterUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a root view already inflated from fragment_router_ui to its binding.
    return (FragmentRouterUiBinding)bind(component, view, R.layout.fragment_router_ui);
  }
}
