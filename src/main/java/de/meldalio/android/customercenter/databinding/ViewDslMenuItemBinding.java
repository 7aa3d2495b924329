/*
 * Abstract binding for one Dsl menu item row. It holds final references to the item's image,
 * title, subtitle and text container, and six bindable values: drawable, view model, services id,
 * subtitle, visibility flag and title. Getters live here and setters are left to a concrete
 * subclass, which turns the values into view updates. The static factories inflate
 * R.layout.view_dsl_menu_item or attach to an existing view, using DataBindingUtil's default
 * component in the non-deprecated overloads.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public abstract class ViewDslMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dslMenuItemImage;

  @NonNull
  public final TelekomTextView dslMenuItemSubtitle;

  @NonNull
  public final LinearLayout dslMenuItemTextContainer;

  @NonNull
  public final TelekomTextView dslMenuItemTitle;

  /**
   * Each bindable field is only read by its getter in this class and written by the subclass
   * setters, so each is null until set.
   */
  @Bindable
  protected Drawable mDrawable;

  @Bindable
  protected DslMenuViewModel mViewModel;

  /**
   * The subclass hands this id to the view model when the row is clicked.
   */
  @Bindable
  protected DslMenuViewModel.DslServicesId mDslServicesId;

  @Bindable
  protected String mSubtitle;

  /**
   * A boxed Boolean, so it can hold null as well as true and false.
   */
  @Bindable
  protected Boolean mVisibility;

  @Bindable
  protected String mTitle;

  /**
   * Parameters arrive in the order the subclass reads them from its mapped array. Title and
   * subtitle share a type, so swapping them would compile yet bind the wrong view.
   */
  protected ViewDslMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dslMenuItemImage, TelekomTextView dslMenuItemSubtitle,
      LinearLayout dslMenuItemTextContainer, TelekomTextView dslMenuItemTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dslMenuItemImage = dslMenuItemImage;
    this.dslMenuItemSubtitle = dslMenuItemSubtitle;
    this.dslMenuItemTextContainer = dslMenuItemTextContainer;
    this.dslMenuItemTitle = dslMenuItemTitle;
  }

  @Nullable
  public Drawable getDrawable() {
    return mDrawable;
  }

  public abstract void setDrawable(@Nullable Drawable drawable);

  @Nullable
  public DslMenuViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DslMenuViewModel viewModel);

  @Nullable
  public DslMenuViewModel.DslServicesId getDslServicesId() {
    return mDslServicesId;
  }

  public abstract void setDslServicesId(@Nullable DslMenuViewModel.DslServicesId dslServicesId);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ViewDslMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload of the deprecated variant below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewDslMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewDslMenuItemBinding>inflateInternal(inflater, R.layout.view_dsl_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDslMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewDslMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ViewDslMenuItemBinding>inflateInternal(inflater, R.layout.view_dsl_menu_item, null, false, component);
  }

  @NonNull
  public static ViewDslMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewDslMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from view_dsl_menu_item; a binding for any other layout would
    // fail the cast.
    return (ViewDslMenuItemBinding)bind(component, view, R.layout.view_dsl_menu_item);
  }
}
