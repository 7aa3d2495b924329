/*
 * Connects the orders overview layout to its view model and exposes the layout's views as typed,
 * non-null fields. The static inflate and bind methods pass the layout resource and a binding
 * component to ViewDataBinding, which builds the concrete subclass. The constructor stores each
 * view and registers the nested banner notification binding. The view model and its item list sit
 * in bindable fields whose setters are abstract, so the subclass decides how a new value is bound.
 * Overloads without a component use DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;

public abstract class OrdersOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final BannerNotificationListBinding bannerNotification;

  @NonNull
  public final AppCompatImageView ordersOverviewCloseFilterIcon;

  @NonNull
  public final TelekomTextView ordersOverviewCloseFilterText;

  @NonNull
  public final AppCompatImageView ordersOverviewFilterIcon;

  @NonNull
  public final TelekomTextView ordersOverviewFilterText;

  @NonNull
  public final RelativeLayout ordersOverviewFilters;

  @NonNull
  public final TelekomTextView ordersOverviewHeader;

  @NonNull
  public final RecyclerView ordersOverviewList;

  @NonNull
  public final RelativeLayout ordersOverviewTop;

  @NonNull
  public final FrameLayout ordersOverwiewContent;

  @NonNull
  public final TelekomSwipeRefreshLayout swipeContainer;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel only reads it back.
   */
  @Bindable
  protected OrdersOverviewViewModel mViewModel;

  /**
   * Raw ObservableArrayList, so element types are not checked when the list is set or read.
   */
  @Bindable
  protected ObservableArrayList mViewModelItemList;

  protected OrdersOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout banner, BannerNotificationListBinding bannerNotification,
      AppCompatImageView ordersOverviewCloseFilterIcon,
      TelekomTextView ordersOverviewCloseFilterText, AppCompatImageView ordersOverviewFilterIcon,
      TelekomTextView ordersOverviewFilterText, RelativeLayout ordersOverviewFilters,
      TelekomTextView ordersOverviewHeader, RecyclerView ordersOverviewList,
      RelativeLayout ordersOverviewTop, FrameLayout ordersOverwiewContent,
      TelekomSwipeRefreshLayout swipeContainer) {
    // The local field count tells the base class how many observable fields this binding tracks
    // for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerNotification = bannerNotification;
    // Registers the included banner binding as a child, so that running this binding's pending
    // bindings also runs the child's.
    setContainedBinding(this.bannerNotification);
    this.ordersOverviewCloseFilterIcon = ordersOverviewCloseFilterIcon;
    this.ordersOverviewCloseFilterText = ordersOverviewCloseFilterText;
    this.ordersOverviewFilterIcon = ordersOverviewFilterIcon;
    this.ordersOverviewFilterText = ordersOverviewFilterText;
    this.ordersOverviewFilters = ordersOverviewFilters;
    this.ordersOverviewHeader = ordersOverviewHeader;
    this.ordersOverviewList = ordersOverviewList;
    this.ordersOverviewTop = ordersOverviewTop;
    this.ordersOverwiewContent = ordersOverwiewContent;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Abstract because the subclass must store the value and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable OrdersOverviewViewModel viewModel);

  @Nullable
  public OrdersOverviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null, in which case getViewModelItemList returns null afterwards.
   */
  public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

  @Nullable
  public ObservableArrayList getViewModelItemList() {
    return mViewModelItemList;
  }

  @NonNull
  public static OrdersOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. When
    // root is null, no parent layout params are applied.
    return ViewDataBinding.<OrdersOverviewFragmentBinding>inflateInternal(inflater, R.layout.orders_overview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the view is never attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<OrdersOverviewFragmentBinding>inflateInternal(inflater, R.layout.orders_overview_fragment, null, false, component);
  }

  @NonNull
  public static OrdersOverviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from orders_overview_fragment, since the layout id
    // selects which binding class is built.
    return (OrdersOverviewFragmentBinding)bind(component, view, R.layout.orders_overview_fragment);
  }
}
