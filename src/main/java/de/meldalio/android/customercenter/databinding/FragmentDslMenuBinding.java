/*
 * Declares the binding type for the fragment_dsl_menu layout, which exposes a bindable
 * DslMenuViewModel that subclasses set. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads pass
 * DataBindingUtil's default component, and the deprecated ones take it explicitly.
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
import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public abstract class FragmentDslMenuBinding extends ViewDataBinding {

  /**
   * Subclasses assign this field in setViewModel, and getViewModel only reads it back.
   */
  @Bindable
  protected DslMenuViewModel mViewModel;

  protected FragmentDslMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DslMenuViewModel viewModel);

  @Nullable
  public DslMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDslMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot and root arguments are passed through unchanged, along with the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDslMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDslMenuBinding>inflateInternal(inflater, R.layout.fragment_dsl_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDslMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDslMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with no attachment, so the caller must add the returned root view
    // to the hierarchy.
    return ViewDataBinding.<FragmentDslMenuBinding>inflateInternal(inflater, R.layout.fragment_dsl_menu, null, false, component);
  }

  @NonNull
  public static FragmentDslMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDslMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on an already inflated view instead of inflating one, and casts the result to
    // this type.
    return (FragmentDslMenuBinding)bind(component, view, R.layout.fragment_dsl_menu);
  }
}
