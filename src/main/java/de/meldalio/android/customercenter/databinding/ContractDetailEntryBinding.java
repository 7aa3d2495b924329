/*
 * Declares the typed binding for the contract_detail_entry layout: a name text view and a value
 * text view inside a RelativeLayout, plus two bindable strings, mName and mValue. Subclasses
 * implement the setters; the getters only return the stored strings. The inflate and bind
 * factories resolve the binding through ViewDataBinding with that layout id and cast it to this
 * type.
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

public abstract class ContractDetailEntryBinding extends ViewDataBinding {

  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView contractDetailEntryName;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView contractDetailEntryValue;
  @NonNull
  public final android.widget.RelativeLayout listCardConsumptionHeader;
  @Bindable
  protected String mName;
  @Bindable
  protected String mValue;

  protected ContractDetailEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      de.meldalio.android.customercenter.ui.views.TelekomTextView contractDetailEntryName,
      de.meldalio.android.customercenter.ui.views.TelekomTextView contractDetailEntryValue,
      android.widget.RelativeLayout listCardConsumptionHeader) {
    super( _bindingComponent, _root, _localFieldCount);
    this.contractDetailEntryName = contractDetailEntryName;
    this.contractDetailEntryValue = contractDetailEntryValue;
    this.listCardConsumptionHeader = listCardConsumptionHeader;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ContractDetailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated row is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractDetailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContractDetailEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contract_detail_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ContractDetailEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the row in a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractDetailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContractDetailEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contract_detail_entry, null, false, component);
  }

  public static ContractDetailEntryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from contract_detail_entry. The deprecated overload casts the
    // result of ViewDataBinding.bind for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractDetailEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContractDetailEntryBinding)bind(component, view, R.layout.contract_detail_entry);
  }
}
