/*
 * Abstract binding for a category row made of a label text view and an option switch, plus the
 * bindable InfoflashCategoryItem that drives them. Storing the item and scheduling a rebind are
 * left to setItemViewModel in the implementation; getItemViewModel just returns the stored field,
 * which is null until set. The inflate and bind overloads load or wrap
 * R.layout.infoflash_category_item, using DataBindingUtil's default component when none is given.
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
import de.meldalio.android.customercenter.ui.views.TelekomSwitchCompat;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.InfoflashCategoryItem;

public abstract class InfoflashCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView viewSwitchItemLabel;

  @NonNull
  public final TelekomSwitchCompat viewSwitchItemOptionSwitch;

  /**
   * Marked bindable; the concrete class calls notifyPropertyChanged with id 37 whenever this field
   * is replaced.
   */
  @Bindable
  protected InfoflashCategoryItem mItemViewModel;

  protected InfoflashCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView viewSwitchItemLabel, TelekomSwitchCompat viewSwitchItemOptionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSwitchItemLabel = viewSwitchItemLabel;
    this.viewSwitchItemOptionSwitch = viewSwitchItemOptionSwitch;
  }

  /**
   * In the concrete class this stores the item and requests a rebind, so the label and switch
   * change on the next executeBindings pass, not at once.
   */
  public abstract void setItemViewModel(@Nullable InfoflashCategoryItem itemViewModel);

  @Nullable
  public InfoflashCategoryItem getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static InfoflashCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoflashCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on to inflateInternal, so binding adapters are looked up through it.
    return ViewDataBinding.<InfoflashCategoryItemBinding>inflateInternal(inflater, R.layout.infoflash_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static InfoflashCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoflashCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoflashCategoryItemBinding>inflateInternal(inflater, R.layout.infoflash_category_item, null, false, component);
  }

  public static InfoflashCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoflashCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoflashCategoryItemBinding)bind(component, view, R.layout.infoflash_category_item);
  }
}
