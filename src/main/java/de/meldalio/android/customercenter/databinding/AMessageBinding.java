/*
 * Holds typed handles for the message layout's headline, copy text, icon, link and three buttons,
 * plus one bindable AMessageViewModel slot. Static inflate and bind methods create or attach a
 * binding for R.layout.a_message and return this abstract type. A subclass receives the views
 * through the constructor and implements setViewModel, which is expected to store the model in
 * mViewModel; getViewModel simply returns that field, so it is null until a model is set.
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
import de.meldalio.android.customercenter.viewmodel.AMessageViewModel;

public abstract class AMessageBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView messageCopytext;

  @NonNull
  public final TelekomTextView messageHeadline;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final TelekomTextView messageLink;

  @NonNull
  public final TelekomTextView messageNegativeButton;

  @NonNull
  public final TelekomTextView messageNeutralButton;

  @NonNull
  public final TelekomTextView messagePositiveButton;

  /**
   * Written only through the subclass's setViewModel; until then the subclass binds default
   * values.
   */
  @Bindable
  protected AMessageViewModel mViewModel;

  /**
   * Each view is stored as given, so the caller must keep this parameter order; six arguments
   * share the TelekomTextView type, so swapped arguments still compile.
   */
  protected AMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView messageCopytext, TelekomTextView messageHeadline,
      AppCompatImageView messageIcon, TelekomTextView messageLink,
      TelekomTextView messageNegativeButton, TelekomTextView messageNeutralButton,
      TelekomTextView messagePositiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCopytext = messageCopytext;
    this.messageHeadline = messageHeadline;
    this.messageIcon = messageIcon;
    this.messageLink = messageLink;
    this.messageNegativeButton = messageNegativeButton;
    this.messageNeutralButton = messageNeutralButton;
    this.messagePositiveButton = messagePositiveButton;
  }

  public abstract void setViewModel(@Nullable AMessageViewModel viewModel);

  @Nullable
  public AMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AMessageBinding>inflateInternal(inflater, R.layout.a_message, root, attachToRoot, component);
  }

  @NonNull
  public static AMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<AMessageBinding>inflateInternal(inflater, R.layout.a_message, null, false, component);
  }

  public static AMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.a_message.
    return (AMessageBinding)bind(component, view, R.layout.a_message);
  }
}
