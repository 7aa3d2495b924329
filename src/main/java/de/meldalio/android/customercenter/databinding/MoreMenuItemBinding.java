/*
 * Declares the binding for one row of the more menu: six views (row area, icon layout with icon
 * and badge, title and arrow) are exposed as final fields, and four bindable variables, the
 * TabbarMoreViewModel, the MoreMenuItem, a visibility flag and a badge flag, are stored in
 * protected fields for an implementing subclass. Each abstract setter is paired with a getter that
 * returns the stored value, which may be null. The static inflate and bind methods resolve to
 * R.layout.more_menu_item, the short forms filling in the default binding component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel;

public abstract class MoreMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout moreMenuItemArea;

  @NonNull
  public final AppCompatImageView moreMenuItemArrow;

  @NonNull
  public final AppCompatImageView moreMenuItemIcon;

  @NonNull
  public final AppCompatImageView moreMenuItemIconBadge;

  @NonNull
  public final RelativeLayout moreMenuItemIconLayout;

  @NonNull
  public final TelekomTextView moreMenuItemTitle;

  @Bindable
  protected TabbarMoreViewModel mViewModel;

  @Bindable
  protected MoreMenuItem mMoreMenuItem;

  /**
   * Boxed Boolean rather than boolean, so an unset value (null) differs from false; callers
   * unboxing the getter result must handle null.
   */
  @Bindable
  protected Boolean mVisibility;

  @Bindable
  protected Boolean mShowBadge;

  /**
   * The views are stored exactly as passed; which inflated view fills which parameter is decided
   * by the implementing subclass.
   */
  protected MoreMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout moreMenuItemArea, AppCompatImageView moreMenuItemArrow,
      AppCompatImageView moreMenuItemIcon, AppCompatImageView moreMenuItemIconBadge,
      RelativeLayout moreMenuItemIconLayout, TelekomTextView moreMenuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMenuItemArea = moreMenuItemArea;
    this.moreMenuItemArrow = moreMenuItemArrow;
    this.moreMenuItemIcon = moreMenuItemIcon;
    this.moreMenuItemIconBadge = moreMenuItemIconBadge;
    this.moreMenuItemIconLayout = moreMenuItemIconLayout;
    this.moreMenuItemTitle = moreMenuItemTitle;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel; getViewModel only reads it
   * back.
   */
  public abstract void setViewModel(@Nullable TabbarMoreViewModel viewModel);

  @Nullable
  public TabbarMoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMoreMenuItem(@Nullable MoreMenuItem moreMenuItem);

  @Nullable
  public MoreMenuItem getMoreMenuItem() {
    return mMoreMenuItem;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  @Nullable
  public Boolean getShowBadge() {
    return mShowBadge;
  }

  @NonNull
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates more_menu_item, attaching it to root only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<MoreMenuItemBinding>inflateInternal(inflater, R.layout.more_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the row view to a container
    // itself.
    return ViewDataBinding.<MoreMenuItemBinding>inflateInternal(inflater, R.layout.more_menu_item, null, false, component);
  }

  public static MoreMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row; the cast assumes the view came from more_menu_item.
    return (MoreMenuItemBinding)bind(component, view, R.layout.more_menu_item);
  }
}
