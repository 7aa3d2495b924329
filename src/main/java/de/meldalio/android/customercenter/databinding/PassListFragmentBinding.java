/*
 * Declares the binding type for pass_list_fragment. It exposes the layout's RecyclerView and holds
 * an ObservableArrayList item list, which subclasses must accept through setViewModelItemList.
 * Static inflate and bind methods create an instance for that layout or attach one to it, using
 * the default binding component when none is given.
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

public abstract class PassListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView consumptionFragmentList;

  @Bindable
  protected ObservableArrayList mViewModelItemList;

  /**
   * Subclasses pass their number of observable slots and the RecyclerView taken from the inflated
   * views. The view is stored once and never reassigned.
   */
  protected PassListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView consumptionFragmentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionFragmentList = consumptionFragmentList;
  }

  public abstract void setViewModelItemList(ObservableArrayList ViewModelItemList);

  /**
   * Returns the list that was last stored. Reading it neither registers an observer nor requests a
   * rebind.
   */
  public ObservableArrayList getViewModelItemList() {
    return mViewModelItemList;
  }

  @NonNull
  public static PassListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * When attachToRoot is true the inflated view is added to root. root may be null, in which case
   * the view is inflated without a parent.
   */
  @NonNull
  @Deprecated
  public static PassListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassListFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.pass_list_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static PassListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PassListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<PassListFragmentBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.pass_list_fragment, null, false, component);
  }
  public static PassListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PassListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast assumes the view came from
    // pass_list_fragment.
    return (PassListFragmentBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.pass_list_fragment);
  }
}
