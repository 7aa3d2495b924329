/*
 * Abstract base for the binding of the banner_notification_list layout, holding a bindable
 * AbstractViewModel that a subclass applies through setViewModel. The static inflate and bind
 * factories all resolve to R.layout.banner_notification_list. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

public abstract class BannerNotificationListBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field. getViewModel just returns it.
   */
  @Bindable
  protected AbstractViewModel mViewModel;

  protected BannerNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the model and schedule a rebind.
   */
  public abstract void setViewModel(AbstractViewModel viewModel);

  public AbstractViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  public static BannerNotificationListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerNotificationListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates through the given binding component.
    return ViewDataBinding.<BannerNotificationListBinding>inflateInternal(inflater, R.layout.banner_notification_list, root, attachToRoot, component);
  }

  public static BannerNotificationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerNotificationListBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and false, so the view is inflated detached.
    return ViewDataBinding.<BannerNotificationListBinding>inflateInternal(inflater, R.layout.banner_notification_list, null, false, component);
  }

  public static BannerNotificationListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerNotificationListBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from banner_notification_list.
    return (BannerNotificationListBinding)bind(component, view, R.layout.banner_notification_list);
  }
}
