/*
 * Provides a typed holder for the TV box fragment layout, which is built from five included
 * sub-layouts whose own bindings are exposed as final fields. The constructor stores each child
 * binding and registers it with this one through setContainedBinding. The view model sits in a
 * protected bindable field, and a concrete subclass supplies setViewModel. Static inflate and bind
 * factories pass the default component to deprecated overloads, which call the base class with the
 * fragment_magenta_tv_box layout id.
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
import de.meldalio.android.customercenter.viewmodel.dslhilfe.MagentaTvBoxViewModel;

public abstract class FragmentMagentaTvBoxBinding extends ViewDataBinding {
  @NonNull
  public final RouterHeadMenuBinding routerHeadMenu;

  @NonNull
  public final RouterHintLayoutBinding routerHintLayout;

  @NonNull
  public final RouterNormalLayoutBinding routerNormalLayout;

  @NonNull
  public final ViewRouterProgressBinding viewRouterProgress;

  @NonNull
  public final ViewSetupButtonsBinding viewSetupButtons;

  @Bindable
  protected MagentaTvBoxViewModel mViewModel;

  protected FragmentMagentaTvBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RouterHeadMenuBinding routerHeadMenu, RouterHintLayoutBinding routerHintLayout,
      RouterNormalLayoutBinding routerNormalLayout, ViewRouterProgressBinding viewRouterProgress,
      ViewSetupButtonsBinding viewSetupButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routerHeadMenu = routerHeadMenu;
    // Each child is registered right after it is assigned. The fields are final, so every included
    // binding must be handed in through this constructor.
    setContainedBinding(this.routerHeadMenu);
    this.routerHintLayout = routerHintLayout;
    setContainedBinding(this.routerHintLayout);
    this.routerNormalLayout = routerNormalLayout;
    setContainedBinding(this.routerNormalLayout);
    this.viewRouterProgress = viewRouterProgress;
    setContainedBinding(this.viewRouterProgress);
    this.viewSetupButtons = viewSetupButtons;
    setContainedBinding(this.viewSetupButtons);
  }

  /**
   * Abstract: the concrete subclass decides how the model is stored and passed on to the views.
   */
  public abstract void setViewModel(@Nullable MagentaTvBoxViewModel viewModel);

  @Nullable
  public MagentaTvBoxViewModel getViewModel() {
    // Returns whatever the subclass last stored, or null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMagentaTvBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagentaTvBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_magenta_tv_box under the given parent, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentMagentaTvBoxBinding>inflateInternal(inflater, R.layout.fragment_magenta_tv_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMagentaTvBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagentaTvBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentMagentaTvBoxBinding>inflateInternal(inflater, R.layout.fragment_magenta_tv_box, null, false, component);
  }

  @NonNull
  public static FragmentMagentaTvBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagentaTvBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_magenta_tv_box; the cast holds only when the
    // base bind returns the binding registered for that layout.
    return (FragmentMagentaTvBoxBinding)bind(component, view, R.layout.fragment_magenta_tv_box);
  }
}
