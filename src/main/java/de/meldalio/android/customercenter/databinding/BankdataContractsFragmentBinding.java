/*
 * Declares the typed binding for the bank data contracts fragment layout. It holds the layout's
 * four views as final fields, two bindable variables (a view model and an observable item list),
 * and static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component argument forwards to its deprecated twin with the default component from
 * DataBindingUtil. Every path therefore ends in ViewDataBinding with
 * R.layout.bankdata_contracts_fragment. Storing the variables is left to a subclass; the getters
 * here only return what the subclass last stored.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataContractsViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class BankdataContractsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView bankdataContractDescription;

  @NonNull
  public final RecyclerView bankdataContractList;

  @NonNull
  public final TelekomTextView contactAcquireContractHeader;

  @NonNull
  public final View dividerLine;

  /**
   * Holds the view model last passed to setViewModel; protected so the concrete binding writes it
   * and reads it when binding.
   */
  @Bindable
  protected BankDataContractsViewModel mViewModel;

  /**
   * Raw ObservableArrayList with no element type; the concrete binding reads it when it rebuilds
   * the contract list adapter.
   */
  @Bindable
  protected ObservableArrayList mViewModelItemList;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register for
   * change callbacks; the views arrive already resolved from the subclass's mapped view array.
   */
  protected BankdataContractsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView bankdataContractDescription, RecyclerView bankdataContractList,
      TelekomTextView contactAcquireContractHeader, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankdataContractDescription = bankdataContractDescription;
    this.bankdataContractList = bankdataContractList;
    this.contactAcquireContractHeader = contactAcquireContractHeader;
    this.dividerLine = dividerLine;
  }

  /**
   * Abstract so the concrete binding decides how a new view model marks the views for rebinding.
   */
  public abstract void setViewModel(@Nullable BankDataContractsViewModel viewModel);

  @Nullable
  public BankDataContractsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

  @Nullable
  public ObservableArrayList getViewModelItemList() {
    return mViewModelItemList;
  }

  @NonNull
  public static BankdataContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<BankdataContractsFragmentBinding>inflateInternal(inflater, R.layout.bankdata_contracts_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BankdataContractsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataContractsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<BankdataContractsFragmentBinding>inflateInternal(inflater, R.layout.bankdata_contracts_fragment, null, false, component);
  }

  public static BankdataContractsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankdataContractsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the lookup to this layout, which is what lets the cast hold.
    return (BankdataContractsFragmentBinding)bind(component, view, R.layout.bankdata_contracts_fragment);
  }
}
