/*
 * Defines the typed view holder for the router setup layout: one final field per view that carries
 * binding data, plus the bound RouterBaseViewModel. The static inflate and bind methods create an
 * instance from the layout resource or from an already inflated view, and all of them end in the
 * data binding library's inflateInternal or bind. Subclasses supply setViewModel and the work that
 * pushes view model values into these views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel;

public abstract class RouterNormalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView buttonHelp;

  @NonNull
  public final LinearLayout helpButtonLinearLayout;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final AppCompatImageView helpImageAbove;

  @NonNull
  public final AppCompatImageView helpImageButton;

  @NonNull
  public final TelekomTextView helpTitle;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TelekomTextView infoHeadline;

  @NonNull
  public final TelekomTextView infoSubline;

  @NonNull
  public final TelekomTextView infoTopSubline;

  @NonNull
  public final RecyclerView routerSetupOptionList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TelekomTextView tips;

  /**
   * Holds the view model last passed to setViewModel; it is null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected RouterBaseViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy;
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected RouterNormalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView buttonHelp, LinearLayout helpButtonLinearLayout,
      AppCompatImageView helpImage, AppCompatImageView helpImageAbove,
      AppCompatImageView helpImageButton, TelekomTextView helpTitle, AppCompatImageView imageView,
      TelekomTextView infoHeadline, TelekomTextView infoSubline, TelekomTextView infoTopSubline,
      RecyclerView routerSetupOptionList, NestedScrollView scrollView, TelekomTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHelp = buttonHelp;
    this.helpButtonLinearLayout = helpButtonLinearLayout;
    this.helpImage = helpImage;
    this.helpImageAbove = helpImageAbove;
    this.helpImageButton = helpImageButton;
    this.helpTitle = helpTitle;
    this.imageView = imageView;
    this.infoHeadline = infoHeadline;
    this.infoSubline = infoSubline;
    this.infoTopSubline = infoTopSubline;
    this.routerSetupOptionList = routerSetupOptionList;
    this.scrollView = scrollView;
    this.tips = tips;
  }

  /**
   * Subclasses store the model, mark it changed and schedule a rebind; passing null detaches the
   * views from any model.
   */
  public abstract void setViewModel(@Nullable RouterBaseViewModel viewModel);

  @Nullable
  public RouterBaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so no custom component is involved in creating the
   * binding.
   */
  @NonNull
  public static RouterNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the router layout and returns the binding for its root; attachToRoot follows
   * LayoutInflater's meaning for the given parent.
   */
  @NonNull
  @Deprecated
  public static RouterNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouterNormalLayoutBinding>inflateInternal(inflater, R.layout.router_normal_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached anywhere and its layout params are
   * not resolved against a parent.
   */
  @NonNull
  public static RouterNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouterNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouterNormalLayoutBinding>inflateInternal(inflater, R.layout.router_normal_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from the router layout, using the
   * default component.
   */
  public static RouterNormalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have come from the router layout, because the result of bind is cast to this
   * type.
   */
  @Deprecated
  public static RouterNormalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouterNormalLayoutBinding)bind(component, view, R.layout.router_normal_layout);
  }
}
