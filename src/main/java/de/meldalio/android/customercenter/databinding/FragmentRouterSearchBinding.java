/*
 * Declares the view references and the view-model slot for the router search fragment layout, and
 * leaves setViewModel to a concrete subclass. A subclass constructor resolves the plain views and
 * four included bindings and passes them up; each include is then registered as a contained
 * binding. The static inflate and bind helpers create instances from the fragment_router_search
 * layout, with or without a parent, using the default or a given binding component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSearchViewModel;

public abstract class FragmentRouterSearchBinding extends ViewDataBinding {

  @NonNull
  public final TelekomTextView buttonHelp;

  @NonNull
  public final LinearLayout helpButtonLinearLayout;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final AppCompatImageView helpImageButton;

  @NonNull
  public final TelekomTextView helpTitle;

  /**
   * Included layout bindings such as this one are registered with setContainedBinding in the
   * constructor; the plain views are only stored.
   */
  @NonNull
  public final RouterHintLayoutBinding routerHintLayout;

  @NonNull
  public final TelekomTextView routerSearchDescription;

  @NonNull
  public final RouterHeadMenuBinding routerSearchHeadMenu;

  @NonNull
  public final AppCompatImageView routerSearchImageView;

  @NonNull
  public final TelekomTextView routerSearchInfo;

  @NonNull
  public final TelekomClearableEditText routerSearchInput;

  @NonNull
  public final TelekomTextView routerSearchInputHint;

  @NonNull
  public final AppCompatImageView routerSearchInputPasswordImage;

  @NonNull
  public final CheckBox routerSearchStorePasswordCheckbox;

  @NonNull
  public final TelekomTextView routerSearchStorePasswordText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewRouterProgressBinding viewRouterProgress;

  @NonNull
  public final ViewSetupButtonsBinding viewSetupButtons;

  @Bindable
  protected RouterSearchViewModel mViewModel;

  /**
   * _localFieldCount fixes how many observable slots the base class tracks. The views arrive
   * already resolved, so this constructor only stores them. It also registers routerHintLayout,
   * routerSearchHeadMenu, viewRouterProgress and viewSetupButtons as children, in that order.
   */
  protected FragmentRouterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView buttonHelp, LinearLayout helpButtonLinearLayout,
      AppCompatImageView helpImage, AppCompatImageView helpImageButton, TelekomTextView helpTitle,
      RouterHintLayoutBinding routerHintLayout, TelekomTextView routerSearchDescription,
      RouterHeadMenuBinding routerSearchHeadMenu, AppCompatImageView routerSearchImageView,
      TelekomTextView routerSearchInfo, TelekomClearableEditText routerSearchInput,
      TelekomTextView routerSearchInputHint, AppCompatImageView routerSearchInputPasswordImage,
      CheckBox routerSearchStorePasswordCheckbox, TelekomTextView routerSearchStorePasswordText,
      NestedScrollView scrollView, ViewRouterProgressBinding viewRouterProgress,
      ViewSetupButtonsBinding viewSetupButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHelp = buttonHelp;
    this.helpButtonLinearLayout = helpButtonLinearLayout;
    this.helpImage = helpImage;
    this.helpImageButton = helpImageButton;
    this.helpTitle = helpTitle;
    this.routerHintLayout = routerHintLayout;
    setContainedBinding(this.routerHintLayout);
    this.routerSearchDescription = routerSearchDescription;
    this.routerSearchHeadMenu = routerSearchHeadMenu;
    setContainedBinding(this.routerSearchHeadMenu);
    this.routerSearchImageView = routerSearchImageView;
    this.routerSearchInfo = routerSearchInfo;
    this.routerSearchInput = routerSearchInput;
    this.routerSearchInputHint = routerSearchInputHint;
    this.routerSearchInputPasswordImage = routerSearchInputPasswordImage;
    this.routerSearchStorePasswordCheckbox = routerSearchStorePasswordCheckbox;
    this.routerSearchStorePasswordText = routerSearchStorePasswordText;
    this.scrollView = scrollView;
    this.viewRouterProgress = viewRouterProgress;
    setContainedBinding(this.viewRouterProgress);
    this.viewSetupButtons = viewSetupButtons;
    setContainedBinding(this.viewSetupButtons);
  }

  /**
   * The layout-specific subclass implements this and stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable RouterSearchViewModel viewModel);

  @Nullable
  public RouterSearchViewModel getViewModel() {
    // Returns whatever setViewModel last stored: null before the first call, or after null was
    // passed.
    return mViewModel;
  }

  @NonNull
  public static FragmentRouterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRouterSearchBinding>inflateInternal(inflater, R.layout.fragment_router_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root view is not attached anywhere.
    return ViewDataBinding.<FragmentRouterSearchBinding>inflateInternal(inflater, R.layout.fragment_router_search, null, false, component);
  }

  public static FragmentRouterSearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouterSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_router_search.
    return (FragmentRouterSearchBinding)bind(component, view, R.layout.fragment_router_search);
  }
}
