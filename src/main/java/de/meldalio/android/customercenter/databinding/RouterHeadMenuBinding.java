/*
 * Describes the contract for binding the router_head_menu layout. It holds references to a back
 * button, a close button and a title view, and one bindable view model. setViewModel is abstract,
 * so storing the model and refreshing views belong to a subclass, while getViewModel returns the
 * protected field. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the variants that name the
 * router_head_menu layout.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel;

/**
 * The three view fields are public so callers can reach the buttons and the title directly,
 * alongside whatever the view model binds.
 */
public abstract class RouterHeadMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView routerCabelingHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView routerHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView routerHeadMenuTitle;

  /**
   * The field's declared type is RouterBaseViewModel, so a subclass instance of it can also be
   * bound here.
   */
  @Bindable
  protected RouterBaseViewModel mViewModel;

  /**
   * The three views are assigned once here and stay final for the life of the binding.
   */
  protected RouterHeadMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView routerCabelingHeadMenuButtonBack,
      AppCompatImageView routerHeadMenuButtonClose, TelekomTextView routerHeadMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routerCabelingHeadMenuButtonBack = routerCabelingHeadMenuButtonBack;
    this.routerHeadMenuButtonClose = routerHeadMenuButtonClose;
    this.routerHeadMenuTitle = routerHeadMenuTitle;
  }

  /**
   * This is the only bindable property, so all data reaching this layout through binding comes
   * from this model.
   */
  public abstract void setViewModel(@Nullable RouterBaseViewModel viewModel);

  @Nullable
  public RouterBaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent and attach flag are passed through unchanged, together with the default component.
   */
  @NonNull
  public static RouterHeadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouterHeadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends in inflateInternal with this same layout resource.
    return ViewDataBinding.<RouterHeadMenuBinding>inflateInternal(inflater, R.layout.router_head_menu, root, attachToRoot, component);
  }

  /**
   * Because no parent is given, the root is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static RouterHeadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouterHeadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouterHeadMenuBinding>inflateInternal(inflater, R.layout.router_head_menu, null, false, component);
  }

  /**
   * The given view must come from router_head_menu, because the result is cast to this type.
   */
  @NonNull
  public static RouterHeadMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouterHeadMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouterHeadMenuBinding)bind(component, view, R.layout.router_head_menu);
  }
}
