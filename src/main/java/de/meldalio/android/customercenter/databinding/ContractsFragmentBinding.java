/*
 * Declares the binding type for the contracts_fragment layout. It exposes the included message
 * binding aMessage and the sticky-header list contractsFragmentList, and holds the bindable
 * ContractsViewModel that the implementing subclass applies to the views. All the static inflate
 * and bind methods end in ViewDataBinding.inflateInternal or bind with
 * R.layout.contracts_fragment, and they use the default DataBindingUtil component when none is
 * passed.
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
import de.meldalio.android.customercenter.viewmodel.ContractsViewModel;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class ContractsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AMessageBinding aMessage;

  @NonNull
  public final StickyListHeadersListView contractsFragmentList;

  @Bindable
  protected ContractsViewModel mViewModel;

  protected ContractsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMessageBinding aMessage, StickyListHeadersListView contractsFragmentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMessage = aMessage;
    // Registering aMessage as a contained binding makes this binding its parent, so rebind
    // requests from the included layout are handled through this one.
    setContainedBinding(this.aMessage);
    this.contractsFragmentList = contractsFragmentList;
  }

  /**
   * Abstract here; storing the view model and flagging it dirty happen in the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable ContractsViewModel viewModel);

  @Nullable
  public ContractsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload, which does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return ViewDataBinding.<ContractsFragmentBinding>inflateInternal(inflater, R.layout.contracts_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContractsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view that is sized only by its own
    // layout parameters.
    return ViewDataBinding.<ContractsFragmentBinding>inflateInternal(inflater, R.layout.contracts_fragment, null, false, component);
  }

  public static ContractsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from contracts_fragment; the cast assumes the matching
    // binding type.
    return (ContractsFragmentBinding)bind(component, view, R.layout.contracts_fragment);
  }
}
