/*
 * Abstract binding for the info-flash settings screen that gives typed access to its views. These
 * are the main option switch, several header and label text views, a NestedListView for the
 * categories, an overlay LinearLayout and a SpinnerView. It also holds a bindable
 * InfoFlashSettingsViewModel, whose setter is left to a subclass; getViewModel returns the stored
 * value, which is null before one is assigned. The inflate overloads load
 * R.layout.infoflash_settings_fragment, and the bind overloads wrap a view already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.NestedListView;
import de.meldalio.android.customercenter.viewmodel.InfoFlashSettingsViewModel;

public abstract class InfoflashSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat infoflashSettingOptionSwitch;

  @NonNull
  public final TelekomTextView infoflashSettingsCategoriesHeader;

  @NonNull
  public final TelekomTextView infoflashSettingsCategoriesHeader2;

  @NonNull
  public final TelekomTextView infoflashSettingsCategoriesHeader3;

  @NonNull
  public final TelekomTextView infoflashSettingsMaintenanceHeader;

  @NonNull
  public final TelekomTextView infoflashSettingsMessagesLabel;

  @NonNull
  public final NestedListView infoflashSettingsRecyclerView;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final SpinnerView overlayProgressbar;

  @NonNull
  public final TelekomTextView title;

  @Bindable
  protected InfoFlashSettingsViewModel mViewModel;

  /**
   * The views arrive already cast by the concrete class and are each assigned once, so these
   * fields stay fixed for the life of the binding. _localFieldCount sizes the base class's
   * observable registration slots.
   */
  protected InfoflashSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat infoflashSettingOptionSwitch,
      TelekomTextView infoflashSettingsCategoriesHeader,
      TelekomTextView infoflashSettingsCategoriesHeader2,
      TelekomTextView infoflashSettingsCategoriesHeader3,
      TelekomTextView infoflashSettingsMaintenanceHeader,
      TelekomTextView infoflashSettingsMessagesLabel, NestedListView infoflashSettingsRecyclerView,
      LinearLayout overlay, SpinnerView overlayProgressbar, TelekomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoflashSettingOptionSwitch = infoflashSettingOptionSwitch;
    this.infoflashSettingsCategoriesHeader = infoflashSettingsCategoriesHeader;
    this.infoflashSettingsCategoriesHeader2 = infoflashSettingsCategoriesHeader2;
    this.infoflashSettingsCategoriesHeader3 = infoflashSettingsCategoriesHeader3;
    this.infoflashSettingsMaintenanceHeader = infoflashSettingsMaintenanceHeader;
    this.infoflashSettingsMessagesLabel = infoflashSettingsMessagesLabel;
    this.infoflashSettingsRecyclerView = infoflashSettingsRecyclerView;
    this.overlay = overlay;
    this.overlayProgressbar = overlayProgressbar;
    this.title = title;
  }

  /**
   * getViewModel only returns mViewModel, so it stays null until the concrete class's version of
   * this method assigns it.
   */
  public abstract void setViewModel(@Nullable InfoFlashSettingsViewModel viewModel);

  @Nullable
  public InfoFlashSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InfoflashSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, the layout still takes layout
    // parameters from root when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoflashSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoflashSettingsFragmentBinding>inflateInternal(inflater, R.layout.infoflash_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoflashSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoflashSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<InfoflashSettingsFragmentBinding>inflateInternal(inflater, R.layout.infoflash_settings_fragment, null, false, component);
  }

  public static InfoflashSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoflashSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout id. The cast relies on
    // the view having come from R.layout.infoflash_settings_fragment.
    return (InfoflashSettingsFragmentBinding)bind(component, view, R.layout.infoflash_settings_fragment);
  }
}
