/*
 * Gives typed access to the views of the tabbar_menu_item layout, a row whose icon, title, badge
 * and background are driven by a LeftMenuItemViewModel. The static inflate overloads build the row
 * through DataBindingUtil. The bind overloads attach to an existing view of that layout. Both
 * return a concrete subclass whose setItemModel schedules a rebind. Overloads without a
 * DataBindingComponent use the library default, and the forms without a parent return a detached
 * root that the caller must add to a container.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel;

public abstract class TabbarMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout leftMenuFragmentListItemArea;

  @NonNull
  public final AppCompatImageView leftMenuFragmentListItemIcon;

  @NonNull
  public final TelekomTextView leftMenuFragmentListItemTitle;

  @NonNull
  public final AppCompatImageView tabbarMenuItemArrow;

  @NonNull
  public final AppCompatImageView viewTabbarItemIconBadge;

  @NonNull
  public final RelativeLayout viewTabbarMoreServicesItemIconLayout;

  /**
   * Null until setItemModel runs; while it is null the subclass binds default values and ignores
   * clicks on the row.
   */
  @Bindable
  protected LeftMenuItemViewModel mItemModel;

  /**
   * Takes the views already resolved by the subclass; the fields are final, so code holding the
   * binding always sees the same view instances.
   */
  protected TabbarMenuItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout leftMenuFragmentListItemArea,
      AppCompatImageView leftMenuFragmentListItemIcon, TelekomTextView leftMenuFragmentListItemTitle,
      AppCompatImageView tabbarMenuItemArrow, AppCompatImageView viewTabbarItemIconBadge,
      RelativeLayout viewTabbarMoreServicesItemIconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftMenuFragmentListItemArea = leftMenuFragmentListItemArea;
    this.leftMenuFragmentListItemIcon = leftMenuFragmentListItemIcon;
    this.leftMenuFragmentListItemTitle = leftMenuFragmentListItemTitle;
    this.tabbarMenuItemArrow = tabbarMenuItemArrow;
    this.viewTabbarItemIconBadge = viewTabbarItemIconBadge;
    this.viewTabbarMoreServicesItemIconLayout = viewTabbarMoreServicesItemIconLayout;
  }

  public abstract void setItemModel(@Nullable LeftMenuItemViewModel itemModel);

  @Nullable
  public LeftMenuItemViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static TabbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed to tabbar_menu_item. With attachToRoot false, root only supplies
    // layout parameters and the caller adds the row itself.
    return DataBindingUtil.<TabbarMenuItemBinding>inflate(inflater, R.layout.tabbar_menu_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TabbarMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabbarMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the row has no layout parameters from a container
    // until it is added.
    return DataBindingUtil.<TabbarMenuItemBinding>inflate(inflater, R.layout.tabbar_menu_item, null, false, bindingComponent);
  }

  public static TabbarMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabbarMenuItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the fixed layout id, so the library builds the binding that belongs to
    // tabbar_menu_item, then casts it to this type.
    return (TabbarMenuItemBinding)bind(bindingComponent, view, R.layout.tabbar_menu_item);
  }
}
