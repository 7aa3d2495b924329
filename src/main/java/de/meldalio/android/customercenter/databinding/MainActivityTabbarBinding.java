/*
 * Declares the typed binding for the main_activity_tabbar layout. It holds one final field per
 * view (two RelativeLayout containers, five tab buttons and two badge images) plus a bindable
 * MainActivityViewModel. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.main_activity_tabbar. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Subclasses fill the view fields through the protected constructor and implement
 * setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public abstract class MainActivityTabbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainActivityTabbar;
  @NonNull
  public final AppCompatButton mainActivityTabbarBills;
  @NonNull
  public final AppCompatImageView mainActivityTabbarBillsBadge;
  @NonNull
  public final RelativeLayout mainActivityTabbarBillsContainer;
  @NonNull
  public final AppCompatButton mainActivityTabbarHelpContact;
  @NonNull
  public final AppCompatButton mainActivityTabbarMore;
  @NonNull
  public final AppCompatImageView mainActivityTabbarMoreBadge;
  @NonNull
  public final AppCompatButton mainActivityTabbarShop;
  @NonNull
  public final AppCompatButton mainActivityTabbarStart;
  /**
   * Stored by a subclass's setViewModel; getViewModel returns it as is, and it is null until a
   * model is set.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The views arrive already looked up and are only stored here. _localFieldCount goes to
   * ViewDataBinding as the number of observable registration slots.
   */
  protected MainActivityTabbarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout mainActivityTabbar, AppCompatButton mainActivityTabbarBills,
      AppCompatImageView mainActivityTabbarBillsBadge, RelativeLayout mainActivityTabbarBillsContainer,
      AppCompatButton mainActivityTabbarHelpContact, AppCompatButton mainActivityTabbarMore,
      AppCompatImageView mainActivityTabbarMoreBadge, AppCompatButton mainActivityTabbarShop,
      AppCompatButton mainActivityTabbarStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityTabbar = mainActivityTabbar;
    this.mainActivityTabbarBills = mainActivityTabbarBills;
    this.mainActivityTabbarBillsBadge = mainActivityTabbarBillsBadge;
    this.mainActivityTabbarBillsContainer = mainActivityTabbarBillsContainer;
    this.mainActivityTabbarHelpContact = mainActivityTabbarHelpContact;
    this.mainActivityTabbarMore = mainActivityTabbarMore;
    this.mainActivityTabbarMoreBadge = mainActivityTabbarMoreBadge;
    this.mainActivityTabbarShop = mainActivityTabbarShop;
    this.mainActivityTabbarStart = mainActivityTabbarStart;
  }

  /**
   * Implementations store the model in mViewModel so that getViewModel can return it.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is always main_activity_tabbar. With attachToRoot false, the root only
    // supplies layout parameters and the view stays detached.
    return ViewDataBinding.<MainActivityTabbarBinding>inflateInternal(inflater, R.layout.main_activity_tabbar, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<MainActivityTabbarBinding>inflateInternal(inflater, R.layout.main_activity_tabbar, null, false, component);
  }

  public static MainActivityTabbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityTabbarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind receives the tabbar layout id along with the view, and its result is cast to this type.
    return (MainActivityTabbarBinding)bind(component, view, R.layout.main_activity_tabbar);
  }
}
