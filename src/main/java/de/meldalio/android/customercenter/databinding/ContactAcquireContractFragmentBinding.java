/*
 * Base binding type for contact_acquire_contract_fragment. It exposes the header and contract list
 * views to callers and holds three bindable variables. Its static factories all pass
 * R.layout.contact_acquire_contract_fragment to the data binding library and cast the result. The
 * subclass supplies the setters and decides which variables reach the views. In the implementation
 * below only the item list does, and it becomes the list's adapter.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.ContactAcquireContractViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

/**
 * Holds the views of contact_acquire_contract_fragment (the header and the contract list) and its
 * three bindable variables; the subclass supplies the setters.
 */
public abstract class ContactAcquireContractFragmentBinding extends ViewDataBinding {
  /**
   * Public so that callers can reach the header directly. The implementation finds it by view id,
   * since no expression binds it.
   */
  @NonNull
  public final TelekomTextView contactAcquireContractHeader;

  /**
   * Receives its adapter from the item list on each binding pass; callers can also reach it
   * directly.
   */
  @NonNull
  public final RecyclerView contactContractList;

  /**
   * Only stored by the implementation's setter; no binding expression reads it.
   */
  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;

  /**
   * Likewise only stored; setting it neither dirties nor rebinds anything.
   */
  @Bindable
  protected ContactAcquireContractViewModel mContactAcquireContractViewModel;

  /**
   * A raw ObservableArrayList, so the type of its elements is not checked here; it is the one
   * variable that drives a binding.
   */
  @Bindable
  protected ObservableArrayList mViewModelItemList;

  /**
   * The two views arrive already resolved from the binding array and are kept as final fields.
   */
  protected ContactAcquireContractFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView contactAcquireContractHeader,
      RecyclerView contactContractList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAcquireContractHeader = contactAcquireContractHeader;
    this.contactContractList = contactContractList;
  }

  public abstract void setContactActivityViewModel(
      @Nullable ContactActivityViewModel contactActivityViewModel);

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  public abstract void setContactAcquireContractViewModel(
      @Nullable ContactAcquireContractViewModel contactAcquireContractViewModel);

  @Nullable
  public ContactAcquireContractViewModel getContactAcquireContractViewModel() {
    return mContactAcquireContractViewModel;
  }

  /**
   * Implementations re-register the change listener on the new list before storing it.
   */
  public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

  @Nullable
  public ObservableArrayList getViewModelItemList() {
    return mViewModelItemList;
  }

  @NonNull
  public static ContactAcquireContractFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquireContractFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ContactAcquireContractFragmentBinding>inflateInternal(inflater, R.layout.contact_acquire_contract_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactAcquireContractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquireContractFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ContactAcquireContractFragmentBinding>inflateInternal(inflater, R.layout.contact_acquire_contract_fragment, null, false, component);
  }

  public static ContactAcquireContractFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactAcquireContractFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, instead of inflating a new
    // one.
    return (ContactAcquireContractFragmentBinding)bind(component, view, R.layout.contact_acquire_contract_fragment);
  }
}
