/*
 * Declares the binding for the general maintenance layout. It holds final references to the
 * layout's container, button, icon, message and title views, plus a bindable MainActivityViewModel
 * that a concrete subclass stores through setViewModel. The static inflate and bind methods create
 * or attach an instance for R.layout.main_activity_general_maintenance. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public abstract class MainActivityGeneralMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainActivityGeneralMaintenance;

  @NonNull
  public final TelekomButton maintenanceButton;

  @NonNull
  public final AppCompatImageView maintenanceIcon;

  @NonNull
  public final TelekomTextView maintenanceMessage;

  @NonNull
  public final TelekomTextView maintenanceTitle;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The subclass supplies views it has already located. _localFieldCount is the number of
   * observable slots that subclass registers.
   */
  protected MainActivityGeneralMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainActivityGeneralMaintenance,
      TelekomButton maintenanceButton, AppCompatImageView maintenanceIcon,
      TelekomTextView maintenanceMessage, TelekomTextView maintenanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityGeneralMaintenance = mainActivityGeneralMaintenance;
    this.maintenanceButton = maintenanceButton;
    this.maintenanceIcon = maintenanceIcon;
    this.maintenanceMessage = maintenanceMessage;
    this.maintenanceTitle = maintenanceTitle;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot mean what they mean for LayoutInflater: root supplies layout parameters
   * and, when attachToRoot is true, also becomes the parent.
   */
  @NonNull
  public static MainActivityGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MainActivityGeneralMaintenanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_general_maintenance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainActivityGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * somewhere itself.
   */
  @NonNull
  @Deprecated
  public static MainActivityGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MainActivityGeneralMaintenanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_general_maintenance, null, false, bindingComponent);
  }

  @NonNull
  public static MainActivityGeneralMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated from this layout, rather than inflating a new one.
   */
  @NonNull
  @Deprecated
  public static MainActivityGeneralMaintenanceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MainActivityGeneralMaintenanceBinding)bind(bindingComponent, view, R.layout.main_activity_general_maintenance);
  }
}
