/*
 * Declares the typed view handles and the bindable item model for the pass list item layout, and
 * leaves setItemModel to an implementing subclass. The static inflate methods inflate
 * R.layout.view_list_item_pass, and bind wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Once a binding exists, callers read its @NonNull view fields directly.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel;

public abstract class ViewListItemPassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TelekomTextView bookingButton;

  @NonNull
  public final RelativeLayout durationInfoArea;

  @NonNull
  public final AppCompatImageView durationInfoIcon;

  @NonNull
  public final TelekomTextView durationInfoText;

  @NonNull
  public final RelativeLayout footnoteInfoArea;

  @NonNull
  public final AppCompatImageView footnoteInfoIcon;

  @NonNull
  public final TelekomTextView footnoteInfoText;

  @NonNull
  public final TelekomTextView passHeaderText;

  @NonNull
  public final TelekomTextView passSublineText;

  @NonNull
  public final RelativeLayout priceInfoArea;

  @NonNull
  public final AppCompatImageView priceInfoIcon;

  @NonNull
  public final TelekomTextView priceInfoText;

  @Bindable
  protected PassListItemViewModel mItemModel;

  /**
   * Receives every view, already cast by the subclass from its mapped bindings array, and stores
   * them. _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ViewListItemPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImage, TelekomTextView bookingButton,
      RelativeLayout durationInfoArea, AppCompatImageView durationInfoIcon,
      TelekomTextView durationInfoText, RelativeLayout footnoteInfoArea,
      AppCompatImageView footnoteInfoIcon, TelekomTextView footnoteInfoText,
      TelekomTextView passHeaderText, TelekomTextView passSublineText,
      RelativeLayout priceInfoArea, AppCompatImageView priceInfoIcon,
      TelekomTextView priceInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bookingButton = bookingButton;
    this.durationInfoArea = durationInfoArea;
    this.durationInfoIcon = durationInfoIcon;
    this.durationInfoText = durationInfoText;
    this.footnoteInfoArea = footnoteInfoArea;
    this.footnoteInfoIcon = footnoteInfoIcon;
    this.footnoteInfoText = footnoteInfoText;
    this.passHeaderText = passHeaderText;
    this.passSublineText = passSublineText;
    this.priceInfoArea = priceInfoArea;
    this.priceInfoIcon = priceInfoIcon;
    this.priceInfoText = priceInfoText;
  }

  /**
   * Implementations store the model and schedule a rebind. The views change on the next binding
   * pass, not inside this call.
   */
  public abstract void setItemModel(@Nullable PassListItemViewModel itemModel);

  @Nullable
  public PassListItemViewModel getItemModel() {
    // Returns the stored reference, which stays null until setItemModel is called with a model.
    return mItemModel;
  }

  @NonNull
  public static ViewListItemPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ViewListItemPassBinding)ViewDataBinding.<ViewListItemPassBinding>inflateInternal(inflater, R.layout.view_list_item_pass, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewListItemPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the root view gets no parent layout parameters until it is
    // added somewhere.
    return (ViewListItemPassBinding)ViewDataBinding.<ViewListItemPassBinding>inflateInternal(inflater, R.layout.view_list_item_pass, null, false, _bindingComponent);
  }

  public static ViewListItemPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPassBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view passed in must be the root of an inflated view_list_item_pass layout.
    return (ViewListItemPassBinding)bind(_bindingComponent, view, R.layout.view_list_item_pass);
  }
}
