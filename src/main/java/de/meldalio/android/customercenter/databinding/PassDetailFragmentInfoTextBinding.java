/*
 * Declares the public face of the pass detail info-text layout: three views, a bindable view model
 * and a bindable event handler, plus static factories that inflate the layout or bind an existing
 * view to it. The setters are abstract, so each concrete subclass decides which changes mark work
 * and request a rebind. Each factory resolves to one of two library calls, inflateInternal or
 * bind, always with R.layout.pass_detail_fragment_info_text.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.PassDetailEventHandler;
import de.meldalio.android.customercenter.viewmodel.PassDetailViewModel;

public abstract class PassDetailFragmentInfoTextBinding extends ViewDataBinding {
  /**
   * Root container of the layout, passed in by the subclass from its mapped views.
   */
  @NonNull
  public final LinearLayout passDetailInformation;

  @NonNull
  public final AppCompatImageView passDetailInformationIcon;

  /**
   * The text view that subclasses fill with the view model's footnote.
   */
  @NonNull
  public final TelekomTextView passDetailInformationText;

  /**
   * Read by the getters below and written by the abstract setters in subclasses.
   */
  @Bindable
  protected PassDetailViewModel mViewModel;

  @Bindable
  protected PassDetailEventHandler mEventHandler;

  /**
   * _localFieldCount is the number of observable listener slots the subclass will register.
   */
  protected PassDetailFragmentInfoTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout passDetailInformation, AppCompatImageView passDetailInformationIcon,
      TelekomTextView passDetailInformationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passDetailInformation = passDetailInformation;
    this.passDetailInformationIcon = passDetailInformationIcon;
    this.passDetailInformationText = passDetailInformationText;
  }

  /**
   * Subclasses decide whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PassDetailViewModel viewModel);

  @Nullable
  public PassDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable PassDetailEventHandler eventHandler);

  @Nullable
  public PassDetailEventHandler getEventHandler() {
    return mEventHandler;
  }

  /**
   * Uses the default component set through DataBindingUtil; attachToRoot applies as in a plain
   * layout inflation.
   */
  @NonNull
  public static PassDetailFragmentInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassDetailFragmentInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding created for this layout, which is a concrete subclass
    // of this type.
    return ViewDataBinding.<PassDetailFragmentInfoTextBinding>inflateInternal(inflater, R.layout.pass_detail_fragment_info_text, root, attachToRoot, component);
  }

  @NonNull
  public static PassDetailFragmentInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassDetailFragmentInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PassDetailFragmentInfoTextBinding>inflateInternal(inflater, R.layout.pass_detail_fragment_info_text, null, false, component);
  }

  public static PassDetailFragmentInfoTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from pass_detail_fragment_info_text.
   */
  @Deprecated
  public static PassDetailFragmentInfoTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PassDetailFragmentInfoTextBinding)bind(component, view, R.layout.pass_detail_fragment_info_text);
  }
}
