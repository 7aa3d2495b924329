/*
 * Exposes the area, arrow and title views of the wecare_selection_item layout together with three
 * variables: the shared view model, a title string and a WeCareDeviceType value. Static inflate
 * overloads create the layout and bind overloads wrap an inflated view; overloads lacking a
 * component argument forward to deprecated variants with DataBindingUtil.getDefaultComponent().
 * The abstract setters are where the subclass stores each variable and schedules a rebind, while
 * the getters only return the fields.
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
import de.meldalio.android.customercenter.viewmodel.WeCareDeviceType;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public abstract class WecareSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout moreMenuItemArea;

  @NonNull
  public final AppCompatImageView moreMenuItemArrow;

  @NonNull
  public final TelekomTextView moreMenuItemTitle;

  @Bindable
  protected WeCarePagerViewModel mViewModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected WeCareDeviceType mValue;

  protected WecareSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout moreMenuItemArea, AppCompatImageView moreMenuItemArrow,
      TelekomTextView moreMenuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMenuItemArea = moreMenuItemArea;
    this.moreMenuItemArrow = moreMenuItemArrow;
    this.moreMenuItemTitle = moreMenuItemTitle;
  }

  /**
   * Implementations store the model for use at click time.
   */
  public abstract void setViewModel(@Nullable WeCarePagerViewModel viewModel);

  @Nullable
  public WeCarePagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the text and schedule the title view update.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Implementations store the value; it is read only when the row is clicked.
   */
  public abstract void setValue(@Nullable WeCareDeviceType value);

  @Nullable
  public WeCareDeviceType getValue() {
    return mValue;
  }

  @NonNull
  public static WecareSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item root to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id is fixed, so every result wraps wecare_selection_item.
    return ViewDataBinding.<WecareSelectionItemBinding>inflateInternal(inflater, R.layout.wecare_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static WecareSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout params.
    return ViewDataBinding.<WecareSelectionItemBinding>inflateInternal(inflater, R.layout.wecare_selection_item, null, false, component);
  }

  /**
   * Binds the given root view using the default data binding component.
   *
   * @param view The root view of the inflated layout.
   * @return The binding object.
   */
  @NonNull
  public static WecareSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given root view using the given data binding component.
   *
   * @param view The root view of the inflated layout.
   * @return The binding object.
   */
  @NonNull
  @Deprecated
  public static WecareSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a wecare_selection_item layout.
    return (WecareSelectionItemBinding)bind(component, view, R.layout.wecare_selection_item);
  }
}
