/*
 * Binds the layout photo_help_live_session_fragment to a PhotoHelpLiveSessionViewModel. It holds
 * four views as final fields: an image, a text-styled button for choosing another image, a drawing
 * overlay and a text view. It also keeps the current view model for getViewModel. A subclass
 * implements setViewModel and applies the values. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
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
import de.meldalio.android.customercenter.ui.views.PhotoHelpDrawingView;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel;

public abstract class PhotoHelpLiveSessionFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are filled once in the constructor from views the subclass has already
   * located, so they are usable as soon as inflate or bind returns.
   */
  @NonNull
  public final AppCompatImageView photoHelpLiveSessionFragmentImage;

  @NonNull
  public final TelekomTextView photoHelpLiveSessionFragmentOtherImageButton;

  @NonNull
  public final PhotoHelpDrawingView photoHelpLiveSessionFragmentOverlay;

  @NonNull
  public final TelekomTextView photoHelpLiveSessionFragmentText;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel reads it back and returns
   * null until a view model is set.
   */
  @Bindable
  protected PhotoHelpLiveSessionViewModel mViewModel;

  protected PhotoHelpLiveSessionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView photoHelpLiveSessionFragmentImage,
      TelekomTextView photoHelpLiveSessionFragmentOtherImageButton,
      PhotoHelpDrawingView photoHelpLiveSessionFragmentOverlay,
      TelekomTextView photoHelpLiveSessionFragmentText) {
    // Unlike the acquire-session binding, this constructor takes no included binding, so none is
    // registered as contained.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoHelpLiveSessionFragmentImage = photoHelpLiveSessionFragmentImage;
    this.photoHelpLiveSessionFragmentOtherImageButton = photoHelpLiveSessionFragmentOtherImageButton;
    this.photoHelpLiveSessionFragmentOverlay = photoHelpLiveSessionFragmentOverlay;
    this.photoHelpLiveSessionFragmentText = photoHelpLiveSessionFragmentText;
  }

  /**
   * Null is accepted; the views then show whatever defaults the subclass applies.
   */
  public abstract void setViewModel(@Nullable PhotoHelpLiveSessionViewModel viewModel);

  @Nullable
  public PhotoHelpLiveSessionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhotoHelpLiveSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoHelpLiveSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoHelpLiveSessionFragmentBinding>inflateInternal(inflater, R.layout.photo_help_live_session_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoHelpLiveSessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoHelpLiveSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is inflated unattached and without layout params from a
    // container.
    return ViewDataBinding.<PhotoHelpLiveSessionFragmentBinding>inflateInternal(inflater, R.layout.photo_help_live_session_fragment, null, false, component);
  }

  public static PhotoHelpLiveSessionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoHelpLiveSessionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout; the layout id is passed to bind
    // for that check.
    return (PhotoHelpLiveSessionFragmentBinding)bind(component, view, R.layout.photo_help_live_session_fragment);
  }
}
