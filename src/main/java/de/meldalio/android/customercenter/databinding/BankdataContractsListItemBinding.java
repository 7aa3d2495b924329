/*
 * Declares the typed binding for one contract row of the bank data contracts list. It holds eleven
 * views of the bankdata_contracts_list_item layout as final fields, one bindable item model, and
 * static inflate and bind factories. The factories without a component argument pass the default
 * component from DataBindingUtil to their deprecated overloads, which hand the layout id to
 * ViewDataBinding. Storing a new item model is left to a concrete subclass through setItemModel,
 * while getItemModel only returns the stored field.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class BankdataContractsListItemBinding extends ViewDataBinding {
  /**
   * Six text views, three image views and two linear layouts follow, each assigned once in the
   * constructor and marked non-null.
   */
  @NonNull
  public final TelekomTextView bankdataContractItemAccountHolder;

  @NonNull
  public final TelekomTextView bankdataContractItemBankname;

  @NonNull
  public final AppCompatImageView bankdataContractItemButtonIcon;

  @NonNull
  public final TelekomTextView bankdataContractItemIban;

  @NonNull
  public final LinearLayout bankdataContractItemInProcess;

  @NonNull
  public final AppCompatImageView bankdataContractItemInProcessIcon;

  @NonNull
  public final TelekomTextView bankdataContractItemInProcessText;

  @NonNull
  public final LinearLayout bankdataContractItemMain;

  @NonNull
  public final TelekomTextView bankdataContractItemName;

  @NonNull
  public final AppCompatImageView bankdataContractItemWarningIcon;

  @NonNull
  public final TelekomTextView bankdataContractItemWarningText;

  /**
   * Holds whatever model the concrete binding last stored; null until one is stored.
   */
  @Bindable
  protected BankDataContractsItemViewModel mItemModel;

  /**
   * Parameters follow the alphabetical field order. A subclass must pass each view in its matching
   * position, because many share a type and a swapped pair would still compile.
   */
  protected BankdataContractsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView bankdataContractItemAccountHolder,
      TelekomTextView bankdataContractItemBankname, AppCompatImageView bankdataContractItemButtonIcon,
      TelekomTextView bankdataContractItemIban, LinearLayout bankdataContractItemInProcess,
      AppCompatImageView bankdataContractItemInProcessIcon,
      TelekomTextView bankdataContractItemInProcessText, LinearLayout bankdataContractItemMain,
      TelekomTextView bankdataContractItemName, AppCompatImageView bankdataContractItemWarningIcon,
      TelekomTextView bankdataContractItemWarningText) {
    // _localFieldCount fixes how many observables the subclass can watch for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankdataContractItemAccountHolder = bankdataContractItemAccountHolder;
    this.bankdataContractItemBankname = bankdataContractItemBankname;
    this.bankdataContractItemButtonIcon = bankdataContractItemButtonIcon;
    this.bankdataContractItemIban = bankdataContractItemIban;
    this.bankdataContractItemInProcess = bankdataContractItemInProcess;
    this.bankdataContractItemInProcessIcon = bankdataContractItemInProcessIcon;
    this.bankdataContractItemInProcessText = bankdataContractItemInProcessText;
    this.bankdataContractItemMain = bankdataContractItemMain;
    this.bankdataContractItemName = bankdataContractItemName;
    this.bankdataContractItemWarningIcon = bankdataContractItemWarningIcon;
    this.bankdataContractItemWarningText = bankdataContractItemWarningText;
  }

  /**
   * Left to the concrete binding, which decides how a new model triggers rebinding.
   */
  public abstract void setItemModel(@Nullable BankDataContractsItemViewModel itemModel);

  @Nullable
  public BankDataContractsItemViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static BankdataContractsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the row is added to root at
    // once, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataContractsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankdataContractsListItemBinding>inflateInternal(inflater, R.layout.bankdata_contracts_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BankdataContractsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataContractsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankdataContractsListItemBinding>inflateInternal(inflater, R.layout.bankdata_contracts_list_item, null, false, component);
  }

  public static BankdataContractsListItemBinding bind(@NonNull View view) {
    // Wraps a row view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankdataContractsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the lookup to this row layout, which is what lets the cast hold.
    return (BankdataContractsListItemBinding)bind(component, view, R.layout.bankdata_contracts_list_item);
  }
}
