/*
 * Base binding type for consumption_warning_card. Its static inflate and bind factories all pass
 * R.layout.consumption_warning_card to the data binding library and cast what it returns. Callers
 * then supply the view model through setViewModel. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionWarningCardViewModel;

/**
 * Holds the view model of consumption_warning_card, whose title and message are bound; the subclass
 * supplies setViewModel.
 */
public abstract class ConsumptionWarningCardBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected ConsumptionWarningCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, two in the
   * implementation below.
   */
  protected ConsumptionWarningCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; a null model clears both
   * texts.
   */
  public abstract void setViewModel(@Nullable ConsumptionWarningCardViewModel viewModel);

  @Nullable
  public ConsumptionWarningCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConsumptionWarningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionWarningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ConsumptionWarningCardBinding>inflateInternal(inflater, R.layout.consumption_warning_card, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionWarningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionWarningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is not attached anywhere.
    return ViewDataBinding.<ConsumptionWarningCardBinding>inflateInternal(inflater, R.layout.consumption_warning_card, null, false, component);
  }

  public static ConsumptionWarningCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionWarningCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout rather than inflating a new
    // one.
    return (ConsumptionWarningCardBinding)bind(component, view, R.layout.consumption_warning_card);
  }
}
