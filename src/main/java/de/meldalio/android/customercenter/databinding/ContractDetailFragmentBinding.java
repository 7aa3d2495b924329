/*
 * Declares the typed binding for the contract_detail_fragment layout: four buttons, a header text,
 * a customer number text and a NestedRecyclerView for contract details and options, plus one
 * bindable ContractDetailsViewModel. The constructor only stores the views a subclass hands in
 * once ViewDataBinding is set up. setViewModel is left to that subclass, and getViewModel returns
 * what it stored. The static inflate and bind methods resolve the binding for this layout id and
 * cast it to this type.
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
import de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel;

public abstract class ContractDetailFragmentBinding extends ViewDataBinding {

  /**
   * The view fields are final and assigned once in the constructor. Callers reach the buttons and
   * texts directly through them, for example to attach click listeners.
   */
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractChangeButton;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractIsfupButton;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractOptionsBookingButton;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractRenewalButton;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView applicationItemHeaderText;
  @NonNull
  public final de.meldalio.android.customercenter.ui.views.TelekomTextView contractDetailCustomerNumber;
  @NonNull
  public final de.meldalio.android.customercenter.view.NestedRecyclerView contractDetailsAndOptions;
  @Bindable
  protected ContractDetailsViewModel mViewModel;

  protected ContractDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractChangeButton,
      de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractIsfupButton,
      de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractOptionsBookingButton,
      de.meldalio.android.customercenter.ui.views.TelekomButton applicationItemContractRenewalButton,
      de.meldalio.android.customercenter.ui.views.TelekomTextView applicationItemHeaderText,
      de.meldalio.android.customercenter.ui.views.TelekomTextView contractDetailCustomerNumber,
      de.meldalio.android.customercenter.view.NestedRecyclerView contractDetailsAndOptions) {
    // The views arrive already typed from the subclass in the same order as the fields above.
    // super must run first, so the base binding exists before any view is stored.
    super( _bindingComponent, _root, _localFieldCount);
    this.applicationItemContractChangeButton = applicationItemContractChangeButton;
    this.applicationItemContractIsfupButton = applicationItemContractIsfupButton;
    this.applicationItemContractOptionsBookingButton = applicationItemContractOptionsBookingButton;
    this.applicationItemContractRenewalButton = applicationItemContractRenewalButton;
    this.applicationItemHeaderText = applicationItemHeaderText;
    this.contractDetailCustomerNumber = contractDetailCustomerNumber;
    this.contractDetailsAndOptions = contractDetailsAndOptions;
  }

  public abstract void setViewModel(@Nullable ContractDetailsViewModel viewModel);

  @Nullable
  public ContractDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload, which
    // takes the component as a plain Object. attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContractDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contract_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContractDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contract_detail_fragment, null, false, component);
  }

  public static ContractDetailFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from contract_detail_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this binding type.
    return (ContractDetailFragmentBinding)bind(component, view, R.layout.contract_detail_fragment);
  }
}
