/*
 * Gives typed access to the label and switch of the view_switch_item layout. It also holds two
 * bindable variables, a CheckBoxListItemModel item and an ISwitchItemEventHandler. The static
 * inflate overloads build the layout through DataBindingUtil, and the bind overloads attach to an
 * existing view of it. Both return a concrete subclass that implements the two setters. Overloads
 * without a DataBindingComponent use the library default, and those without a parent return a
 * detached root.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CheckBoxListItemModel;

public abstract class ViewSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView viewSwitchItemLabel;

  @NonNull
  public final SwitchCompat viewSwitchItemOptionSwitch;

  /**
   * Set through setEventHandler in the subclass; getEventHandler returns null until then.
   */
  @Bindable
  protected ISwitchItemEventHandler mEventHandler;

  /**
   * Set through setItem in the subclass; getItem returns null until then.
   */
  @Bindable
  protected CheckBoxListItemModel mItem;

  /**
   * Views are resolved by the subclass and stored in final fields, so they stay the same for the
   * life of the binding.
   */
  protected ViewSwitchItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView viewSwitchItemLabel,
      SwitchCompat viewSwitchItemOptionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSwitchItemLabel = viewSwitchItemLabel;
    this.viewSwitchItemOptionSwitch = viewSwitchItemOptionSwitch;
  }

  public abstract void setEventHandler(@Nullable ISwitchItemEventHandler eventHandler);

  @Nullable
  public ISwitchItemEventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setItem(@Nullable CheckBoxListItemModel item);

  @Nullable
  public CheckBoxListItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed to view_switch_item; attachToRoot decides whether root receives the
    // new tree or only supplies layout parameters.
    return DataBindingUtil.<ViewSwitchItemBinding>inflate(inflater, R.layout.view_switch_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the root has no layout parameters from a container
    // until it is added.
    return DataBindingUtil.<ViewSwitchItemBinding>inflate(inflater, R.layout.view_switch_item, null, false, bindingComponent);
  }

  public static ViewSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSwitchItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the fixed layout id so the library creates the binding that belongs to
    // view_switch_item, then casts it to this type.
    return (ViewSwitchItemBinding)bind(bindingComponent, view, R.layout.view_switch_item);
  }
}
