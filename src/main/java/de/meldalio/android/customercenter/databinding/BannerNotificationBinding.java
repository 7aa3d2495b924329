/*
 * Declares the base binding for the banner_notification layout. It holds the four views the layout
 * exposes and the BannerViewModel variable, and offers static inflate and bind factories that
 * locate the layout resource and return a binding instance. setViewModel is left abstract for a
 * subclass to implement.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.BannerViewModel;

public abstract class BannerNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView applicationItemNotificationClose;

  @NonNull
  public final AppCompatImageView applicationItemNotificationIcon;

  @NonNull
  public final TelekomTextView applicationItemNotificationLinkText;

  @NonNull
  public final RelativeLayout applicationItemNotificationText;

  @Bindable
  protected BannerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The view
   * references are assigned once and are final.
   */
  protected BannerNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView applicationItemNotificationClose,
      AppCompatImageView applicationItemNotificationIcon,
      TelekomTextView applicationItemNotificationLinkText,
      RelativeLayout applicationItemNotificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationItemNotificationClose = applicationItemNotificationClose;
    this.applicationItemNotificationIcon = applicationItemNotificationIcon;
    this.applicationItemNotificationLinkText = applicationItemNotificationLinkText;
    this.applicationItemNotificationText = applicationItemNotificationText;
  }

  public abstract void setViewModel(@Nullable BannerViewModel viewModel);

  @Nullable
  public BannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BannerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.banner_notification under root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<BannerNotificationBinding>inflateInternal(inflater, R.layout.banner_notification, root, attachToRoot, component);
  }

  @NonNull
  public static BannerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<BannerNotificationBinding>inflateInternal(inflater, R.layout.banner_notification, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the two-argument form assumes the view came from
   * banner_notification.
   */
  public static BannerNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerNotificationBinding)bind(component, view, R.layout.banner_notification);
  }
}
