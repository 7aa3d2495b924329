/*
 * Declares the binding type for the dias_fragment layout. It holds the content frame, two image
 * views from that layout and the bound DiasViewModel, and leaves setViewModel to a subclass. The
 * static inflate and bind methods build an instance from a LayoutInflater or from an existing
 * view, and the overloads without a component pass DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.DiasViewModel;

public abstract class DiasFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout diasContent;

  @NonNull
  public final ImageView diasDisabledIcon;

  @NonNull
  public final ImageView diasPdfDownloadErrorBox;

  @Bindable
  protected DiasViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register.
   */
  protected DiasFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout diasContent, ImageView diasDisabledIcon, ImageView diasPdfDownloadErrorBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diasContent = diasContent;
    this.diasDisabledIcon = diasDisabledIcon;
    this.diasPdfDownloadErrorBox = diasPdfDownloadErrorBox;
  }

  public abstract void setViewModel(@Nullable DiasViewModel viewModel);

  @Nullable
  public DiasViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiasFragmentBinding>inflateInternal(inflater, R.layout.dias_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<DiasFragmentBinding>inflateInternal(inflater, R.layout.dias_fragment, null, false, component);
  }

  public static DiasFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiasFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from dias_fragment, the layout id handed to
    // bind.
    return (DiasFragmentBinding)bind(component, view, R.layout.dias_fragment);
  }
}
