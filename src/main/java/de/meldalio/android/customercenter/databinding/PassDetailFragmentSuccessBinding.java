/*
 * Declares the base binding for the pass detail success layout: a bindable view model and event
 * handler with getters, abstract setters, and static factories that inflate
 * pass_detail_fragment_success or bind an existing view to it. It exposes no view fields, so all
 * view access stays inside the concrete subclass. Each factory without a component argument
 * forwards to the overload that takes one, using DataBindingUtil's default component.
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
import de.meldalio.android.customercenter.view.PassDetailEventHandler;
import de.meldalio.android.customercenter.viewmodel.PassDetailViewModel;

public abstract class PassDetailFragmentSuccessBinding extends ViewDataBinding {
  /**
   * Set only through the abstract setter in a subclass; the getter returns whatever was stored
   * last, null included.
   */
  @Bindable
  protected PassDetailViewModel mViewModel;

  @Bindable
  protected PassDetailEventHandler mEventHandler;

  /**
   * No views are passed in; the subclass supplies only the root and its number of listener slots.
   */
  protected PassDetailFragmentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Whether setting the view model triggers a rebind depends on the subclass.
   */
  public abstract void setViewModel(@Nullable PassDetailViewModel viewModel);

  @Nullable
  public PassDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable PassDetailEventHandler eventHandler);

  @Nullable
  public PassDetailEventHandler getEventHandler() {
    return mEventHandler;
  }

  /**
   * Inflates into root, attaching when attachToRoot is true, with the default binding component.
   */
  @NonNull
  public static PassDetailFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassDetailFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is whichever concrete binding is created for
    // pass_detail_fragment_success.
    return ViewDataBinding.<PassDetailFragmentSuccessBinding>inflateInternal(inflater, R.layout.pass_detail_fragment_success, root, attachToRoot, component);
  }

  @NonNull
  public static PassDetailFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassDetailFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PassDetailFragmentSuccessBinding>inflateInternal(inflater, R.layout.pass_detail_fragment_success, null, false, component);
  }

  /**
   * Binds a view that already exists, without inflating anything, using the default component.
   */
  public static PassDetailFragmentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassDetailFragmentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from the pass_detail_fragment_success layout.
    return (PassDetailFragmentSuccessBinding)bind(component, view, R.layout.pass_detail_fragment_success);
  }
}
