/*
 * Declares the view references and bindable variables for the order-details screen layout, plus
 * static factories that inflate that layout or attach to an already inflated view. Each factory
 * returns this type, and the concrete binding that implements it passes the views in through the
 * protected constructor. The screen has text views for order number, dates, status, logistics
 * address and section headers, and recycler views for positions, tariff details, options,
 * contracts and deliveries, all inside one scroll view. The two setters are abstract, while the
 * getters simply return the protected fields.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.OrdersDetailsViewModel;

/**
 * Abstract: the setters and the work of pushing values to views are left to a subclass, while
 * callers work with this type as returned by inflate and bind.
 */
public abstract class OrdersDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Only the reference is stored here; nothing in this class sets an adapter or layout manager on
   * any of the recycler views.
   */
  @NonNull
  public final RecyclerView orderDetailsContracts;

  @NonNull
  public final RecyclerView orderDetailsDeliveries;

  @NonNull
  public final TelekomTextView orderDetailsInformationHeader;

  @NonNull
  public final TelekomTextView orderDetailsItemStatus;

  /**
   * An image view, unlike the text views around it; it is held as the AppCompat type, so callers
   * get that API directly.
   */
  @NonNull
  public final AppCompatImageView orderDetailsItemStatusImage;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsAddressCity;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsAddressKey;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsAddressName;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsAddressStreet;

  /**
   * Label views like this one are held the same way as the value views and receive no data from
   * this class.
   */
  @NonNull
  public final TelekomTextView orderDetailsLogisticsDateKey;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsDatePrioText;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsDateValue;

  @NonNull
  public final TelekomTextView orderDetailsLogisticsHeaderText;

  @NonNull
  public final RecyclerView orderDetailsMobileOrderPositions;

  @NonNull
  public final RecyclerView orderDetailsMobileOrderTarifDetails;

  @NonNull
  public final TelekomTextView orderDetailsName;

  @NonNull
  public final RecyclerView orderDetailsOptionsDetails;

  @NonNull
  public final TelekomTextView orderDetailsOptionsHeaderText;

  @NonNull
  public final TelekomTextView orderDetailsOrderDate;

  @NonNull
  public final TelekomTextView orderDetailsOrderDateKey;

  @NonNull
  public final TelekomTextView orderDetailsOrderNumber;

  @NonNull
  public final TelekomTextView orderDetailsOrderNumberKey;

  @NonNull
  public final TelekomTextView orderDetailsOrderProvisioningDateKey;

  @NonNull
  public final RecyclerView orderDetailsPositions;

  @NonNull
  public final TelekomTextView orderDetailsProductPositionsHeaderText;

  @NonNull
  public final TelekomTextView orderDetailsProvisioningDate;

  @NonNull
  public final TelekomTextView orderDetailsStateDate;

  @NonNull
  public final TelekomTextView orderDetailsStateDateKey;

  @NonNull
  public final RecyclerView orderDetailsTarifDetails;

  @NonNull
  public final TelekomTextView orderDetailsTarifHeaderText;

  /**
   * The scroll container is passed last to the constructor and stored like every other view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected OrdersDetailsViewModel mViewModel;

  /**
   * A raw ObservableArrayList, so the element type is not fixed here and callers must cast what
   * they read from it.
   */
  @Bindable
  protected ObservableArrayList mViewModelItemList;

  protected OrdersDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderDetailsContracts, RecyclerView orderDetailsDeliveries,
      TelekomTextView orderDetailsInformationHeader, TelekomTextView orderDetailsItemStatus,
      AppCompatImageView orderDetailsItemStatusImage,
      TelekomTextView orderDetailsLogisticsAddressCity,
      TelekomTextView orderDetailsLogisticsAddressKey,
      TelekomTextView orderDetailsLogisticsAddressName,
      TelekomTextView orderDetailsLogisticsAddressStreet,
      TelekomTextView orderDetailsLogisticsDateKey, TelekomTextView orderDetailsLogisticsDatePrioText,
      TelekomTextView orderDetailsLogisticsDateValue, TelekomTextView orderDetailsLogisticsHeaderText,
      RecyclerView orderDetailsMobileOrderPositions,
      RecyclerView orderDetailsMobileOrderTarifDetails, TelekomTextView orderDetailsName,
      RecyclerView orderDetailsOptionsDetails, TelekomTextView orderDetailsOptionsHeaderText,
      TelekomTextView orderDetailsOrderDate, TelekomTextView orderDetailsOrderDateKey,
      TelekomTextView orderDetailsOrderNumber, TelekomTextView orderDetailsOrderNumberKey,
      TelekomTextView orderDetailsOrderProvisioningDateKey, RecyclerView orderDetailsPositions,
      TelekomTextView orderDetailsProductPositionsHeaderText,
      TelekomTextView orderDetailsProvisioningDate, TelekomTextView orderDetailsStateDate,
      TelekomTextView orderDetailsStateDateKey, RecyclerView orderDetailsTarifDetails,
      TelekomTextView orderDetailsTarifHeaderText, NestedScrollView scrollView) {
    // _localFieldCount tells the base class how many observable fields the subclass may watch. All
    // other arguments are stored as final references, so a binding keeps the same views for its
    // whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsContracts = orderDetailsContracts;
    this.orderDetailsDeliveries = orderDetailsDeliveries;
    this.orderDetailsInformationHeader = orderDetailsInformationHeader;
    this.orderDetailsItemStatus = orderDetailsItemStatus;
    this.orderDetailsItemStatusImage = orderDetailsItemStatusImage;
    this.orderDetailsLogisticsAddressCity = orderDetailsLogisticsAddressCity;
    this.orderDetailsLogisticsAddressKey = orderDetailsLogisticsAddressKey;
    this.orderDetailsLogisticsAddressName = orderDetailsLogisticsAddressName;
    this.orderDetailsLogisticsAddressStreet = orderDetailsLogisticsAddressStreet;
    this.orderDetailsLogisticsDateKey = orderDetailsLogisticsDateKey;
    this.orderDetailsLogisticsDatePrioText = orderDetailsLogisticsDatePrioText;
    this.orderDetailsLogisticsDateValue = orderDetailsLogisticsDateValue;
    this.orderDetailsLogisticsHeaderText = orderDetailsLogisticsHeaderText;
    this.orderDetailsMobileOrderPositions = orderDetailsMobileOrderPositions;
    this.orderDetailsMobileOrderTarifDetails = orderDetailsMobileOrderTarifDetails;
    this.orderDetailsName = orderDetailsName;
    this.orderDetailsOptionsDetails = orderDetailsOptionsDetails;
    this.orderDetailsOptionsHeaderText = orderDetailsOptionsHeaderText;
    this.orderDetailsOrderDate = orderDetailsOrderDate;
    this.orderDetailsOrderDateKey = orderDetailsOrderDateKey;
    this.orderDetailsOrderNumber = orderDetailsOrderNumber;
    this.orderDetailsOrderNumberKey = orderDetailsOrderNumberKey;
    this.orderDetailsOrderProvisioningDateKey = orderDetailsOrderProvisioningDateKey;
    this.orderDetailsPositions = orderDetailsPositions;
    this.orderDetailsProductPositionsHeaderText = orderDetailsProductPositionsHeaderText;
    this.orderDetailsProvisioningDate = orderDetailsProvisioningDate;
    this.orderDetailsStateDate = orderDetailsStateDate;
    this.orderDetailsStateDateKey = orderDetailsStateDateKey;
    this.orderDetailsTarifDetails = orderDetailsTarifDetails;
    this.orderDetailsTarifHeaderText = orderDetailsTarifHeaderText;
    this.scrollView = scrollView;
  }

  /**
   * Subclass hook: callers set the screen's view model through this and read it back through
   * getViewModel.
   */
  public abstract void setViewModel(@Nullable OrdersDetailsViewModel viewModel);

  @Nullable
  public OrdersDetailsViewModel getViewModel() {
    // Returns whatever the subclass last stored, which is null until a view model has been set.
    return mViewModel;
  }

  /**
   * Companion setter for the item list, implemented by the subclass in the same way as
   * setViewModel.
   */
  public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

  @Nullable
  public ObservableArrayList getViewModelItemList() {
    // Returns the last stored list or null; the getter does not create or copy a list.
    return mViewModelItemList;
  }

  @NonNull
  public static OrdersDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrdersDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; with false, root, if given, only
    // provides layout parameters for the inflated view.
    return ViewDataBinding.<OrdersDetailsFragmentBinding>inflateInternal(inflater, R.layout.orders_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrdersDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<OrdersDetailsFragmentBinding>inflateInternal(inflater, R.layout.orders_details_fragment, null, false, component);
  }

  @NonNull
  public static OrdersDetailsFragmentBinding bind(@NonNull View view) {
    // For a view that was already inflated from orders_details_fragment; uses the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrdersDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a ViewDataBinding, hence the cast; the layout id tells it which
    // binding to create for the view.
    return (OrdersDetailsFragmentBinding)bind(component, view, R.layout.orders_details_fragment);
  }
}
