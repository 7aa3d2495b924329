/*
 * Provides the typed binding for the troubleshooting menu layout. It holds one bindable menu view
 * model, which getViewModel reads back and which the abstract setViewModel in the concrete binding
 * writes. Every static inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with the fragment_troubleshooting_menu layout, so callers get a binding
 * without naming the subclass.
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

public abstract class FragmentTroubleshootingMenuBinding extends ViewDataBinding {
  @Bindable
  protected DslMenuViewModel mViewModel;

  protected FragmentTroubleshootingMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DslMenuViewModel viewModel);

  @Nullable
  public DslMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTroubleshootingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTroubleshootingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTroubleshootingMenuBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTroubleshootingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTroubleshootingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach inflate the view detached, so no parent layout params are
    // generated and the caller must add the root itself.
    return ViewDataBinding.<FragmentTroubleshootingMenuBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_menu, null, false, component);
  }

  @NonNull
  public static FragmentTroubleshootingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTroubleshootingMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result; the view is expected to be the root of a
    // fragment_troubleshooting_menu inflation.
    return (FragmentTroubleshootingMenuBinding)bind(component, view, R.layout.fragment_troubleshooting_menu);
  }
}
