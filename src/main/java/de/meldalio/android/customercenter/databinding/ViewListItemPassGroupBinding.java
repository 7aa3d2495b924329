/*
 * Declares the bindable group model for the pass group layout and leaves setItemModel to the
 * implementing subclass. The static inflate and bind helpers use
 * R.layout.view_list_item_pass_group and DataBindingUtil's default component unless a component is
 * given. No view handles are exposed, so callers work through getRoot() and the item model.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModelGroup;

public abstract class ViewListItemPassGroupBinding extends ViewDataBinding {
  @Bindable
  protected PassListItemViewModelGroup mItemModel;

  /**
   * Passes no views to the base class, because the nested card bindings stay private to the
   * subclass.
   */
  protected ViewListItemPassGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable PassListItemViewModelGroup itemModel);

  @Nullable
  public PassListItemViewModelGroup getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ViewListItemPassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot true adds the inflated row to root right away; false uses root only for layout
    // parameters.
    return (ViewListItemPassGroupBinding)ViewDataBinding.<ViewListItemPassGroupBinding>inflateInternal(inflater, R.layout.view_list_item_pass_group, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewListItemPassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return (ViewListItemPassGroupBinding)ViewDataBinding.<ViewListItemPassGroupBinding>inflateInternal(inflater, R.layout.view_list_item_pass_group, null, false, _bindingComponent);
  }

  public static ViewListItemPassGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPassGroupBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view passed in must be the root of an inflated view_list_item_pass_group layout.
    return (ViewListItemPassGroupBinding)bind(_bindingComponent, view, R.layout.view_list_item_pass_group);
  }
}
